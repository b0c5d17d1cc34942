package android.app.wallpaper;

/**
 * Test-only placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which
 * SDK 35 lacks, so WallpaperManager can't load under sdk=35 without it. It is never used.
 */
public final class WallpaperDescription {
}
