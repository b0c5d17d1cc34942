/*
 * Live wallpaper that loops one fixed file from internal storage, which SetVideoActivity writes
 * before opening the system chooser for this service. Each engine creates its MediaPlayer when its
 * surface appears, pauses and resumes it with visibility, and releases it when the surface goes
 * away.
 */
package com.dalletec.changeappicon.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

/**
 * 动态壁纸：静音循环播放 SetVideoActivity 下载好的视频
 */
public class VideoWallpaperService extends WallpaperService {

    /**
     * One shared path, so each new download replaces the video for every engine created
     * afterwards.
     */
    public static File videoFile(Context context) {
        return new File(context.getFilesDir(), "video_wallpaper.mp4");
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        private MediaPlayer mediaPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The local player goes into the field only after start succeeds, so mediaPlayer stays
            // null when the file is missing or unreadable and the other callbacks do nothing.
            MediaPlayer player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                player.setDataSource(videoFile(VideoWallpaperService.this).getPath());
                player.setLooping(true);
                player.setVolume(0, 0);
                player.prepare();
                player.start();
                mediaPlayer = player;
            } catch (IOException e) {
                e.printStackTrace();
                player.release();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (mediaPlayer == null) {
                return;
            }
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Cleared so a later visibility change does not touch a released player.
                mediaPlayer = null;
            }
        }
    }
}
