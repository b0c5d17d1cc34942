/*
 * Robolectric tests of the change-icon flow, run both on the home screen's icon tab and in
 * MainActivity. Before each test, a user app "Notes" and a system app are installed in the package
 * manager; Notes has a green icon and a launcher activity. Screen.pick taps a view, starts the
 * activity that the tap requested for result, lets a callback drive it, and returns its result to
 * the host. pickNotes and pickPopularIcon are built on pick, and changeTo types a name and taps
 * change. The assertions read the two icon previews, toasts and pinned shortcuts.
 */
package com.dalletec.changeappicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletec.changeappicon.ui.activity.AboutActivity;
import com.dalletec.changeappicon.ui.activity.MainActivity;
import com.dalletec.changeappicon.ui.activity.PackageListActivity;
import com.dalletec.changeappicon.ui.activity.PopularIconActivity;
import com.dalletec.changeappicon.ui.activity.TextIconActivity;
import com.dalletec.changeappicon.utils.ShortCutUtils;
import com.dalletec.changeappicon.utils.TypeChangeUtils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconTest {
    /**
     * Package of the user app that each picking test selects, and that the pinned shortcut must
     * open.
     */
    private static final String NOTES = "com.example.notes";

    /** The change-icon screen: the Home's icon tab, or MainActivity. */
    static class Screen {
        /**
         * Activity that starts the pickers and receives their results. On the icon tab this is
         * HomeActivity, which hosts the fragment.
         */
        final Activity host;
        /**
         * Root that view lookups search: the tab fragment's view, or MainActivity's decor view.
         */
        final View root;

        Screen(Activity host, View root) {
            this.host = host;
            this.root = root;
        }

        <T extends View> T view(int id) {
            // Searching from root rather than from the whole activity keeps ids scoped to the
            // screen under test.
            return root.findViewById(id);
        }

        /** Taps a view that opens a picker, runs the picker, and hands its result back. */
        Activity pick(int id, Consumer<Activity> inPicker) {
            // The tap idles the main looper, so the startActivityForResult it triggers is recorded
            // before the next line reads it.
            AppDriver.tap(view(id));
            // If the tap started nothing, request is null and the next line throws.
            ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
            Activity picker = AppDriver.start(request.intent);
            inPicker.accept(picker);
            // The picker must have called finish after setting its result, as the host expects of
            // a real picker.
            assertTrue(picker.isFinishing());
            // Passing the same intent back lets the shadow find the request code that was used.
            // The host's onActivityResult then gets the picker's code and data.
            shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            return picker;
        }
    }

    @Before
    public void installApps() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Flags of 0 make Notes a user app, which the package list should show.
        shadowOf(pm).installPackage(packageInfo(NOTES, "Notes", 0));
        // FLAG_SYSTEM marks this package as a system app, which pickNotes asserts never appears in
        // the list.
        shadowOf(pm).installPackage(packageInfo("com.android.systemthing", "System Thing", ApplicationInfo.FLAG_SYSTEM));
        // A solid green icon lets a test check one pixel to see that the picked app's icon came
        // back.
        shadowOf(pm).setApplicationIcon(NOTES, new ColorDrawable(Color.GREEN));
        ComponentName main = new ComponentName(NOTES, NOTES + ".Main");
        // Registering Notes.Main with a MAIN/LAUNCHER filter lets launcher queries find it. That
        // component is the one the pinned shortcut is checked against.
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);
    }

    /**
     * Builds the smallest PackageInfo the shadow package manager needs: the package name on both
     * objects, a fixed label and the given flags.
     */
    static PackageInfo packageInfo(String name, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        // Without resources, the label comes from nonLocalizedLabel, so this is the exact text the
        // list rows show.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        return info;
    }

    /**
     * Opens Home, selects the icon tab and uses the tab fragment's view as the root.
     */
    static Screen iconTab() {
        FragmentActivity home = HomeTest.openHome();
        return new Screen(home, HomeTest.showTab(home, R.id.tab_icon).requireView());
    }

    static void pickNotes(Screen screen) {
        screen.pick(R.id.tv_main_old_name, list -> {
            assertTrue(list instanceof PackageListActivity);
            RecyclerView apps = list.findViewById(R.id.rv_package);
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // this loop relies on every row fitting on screen.
            for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
                TextView name = apps.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_package_name);
                // Every row is read, so a system app anywhere in the list fails the test.
                assertFalse(name.getText().toString().equals("System Thing"));
                if (name.getText().toString().equals("Notes")) {
                    // Tapping Notes sets the picker's result and finishes it. The loop still reads
                    // the remaining rows, whose views are still there.
                    AppDriver.tap(apps.findViewHolderForAdapterPosition(i).itemView);
                }
            }
        });
    }

    static void pickPopularIcon(Screen screen) {
        screen.pick(R.id.textView3, popular -> {
            assertTrue(popular instanceof PopularIconActivity);
            RecyclerView drawings = popular.findViewById(R.id.rv_draw);
            // The popular-icon picker is expected to list exactly three drawings.
            assertEquals(3, drawings.getAdapter().getItemCount());
            AppDriver.tap(drawings.findViewHolderForAdapterPosition(1).itemView);
            // Position 1 is the second drawing. Its result carries the asset path under
            // "assetsPath", in the "folder/name" form that FileUtil.getAssetPicPath builds, for
            // example "画" + "/" + "2.png".
            assertEquals("画/2.png", shadowOf(popular).getResultIntent().getStringExtra("assetsPath"));
        });
    }

    /**
     * Reads the bitmap behind the new-icon preview. This throws ClassCastException if the preview
     * holds a drawable other than a BitmapDrawable.
     */
    static Bitmap newIcon(Screen screen) {
        return ((BitmapDrawable) ((ImageView) screen.view(R.id.iv_main_new)).getDrawable()).getBitmap();
    }

    /**
     * Pinned shortcuts as the ShortcutManager reports them; pinning is checked here rather than
     * through any launcher.
     */
    static List<ShortcutInfo> pinned() {
        return RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    /**
     * Sets the new name first, then taps change. Validation failures come out as toasts, which the
     * callers read.
     */
    static void changeTo(Screen screen, String name) {
        ((EditText) screen.view(R.id.et_main_new_name)).setText(name);
        AppDriver.tap(screen.view(R.id.bt_change));
    }

    @Test
    public void pickedAppComesBackWithItsNameAndIconAndSystemAppsAreLeftOut() {
        Screen screen = iconTab();
        pickNotes(screen);
        // The name row now shows the label the package manager gave for Notes.
        assertEquals("Notes", ((TextView) screen.view(R.id.tv_main_old_name)).getText().toString());
        Bitmap icon = ((BitmapDrawable) ((ImageView) screen.view(R.id.iv_main_old)).getDrawable()).getBitmap();
        // Every pixel of a solid ColorDrawable is green, so (10,10) only has to fall inside the
        // bitmap.
        assertEquals(Color.GREEN, icon.getPixel(10, 10));
    }

    @Test
    public void popularTextAndLocalIconsEachBecomeTheNewIcon() {
        Screen screen = iconTab();
        pickPopularIcon(screen);
        // The second drawing is expected to be 128 pixels wide.
        assertEquals(128, newIcon(screen).getWidth());

        // Confirming with empty input gives a toast and keeps the picker open. Then the text "A"
        // with blue chosen is accepted and finishes it.
        screen.pick(R.id.tv_text, text -> {
            assertTrue(text instanceof TextIconActivity);
            AppDriver.tap(text.findViewById(R.id.bt_determine));
            assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
            assertFalse(text.isFinishing());
            ((EditText) text.findViewById(R.id.et_content)).setText("A");
            AppDriver.tap(text.findViewById(R.id.iv_blue));
            AppDriver.tap(text.findViewById(R.id.bt_determine));
        });
        // The text icon is 400 pixels wide, and its pixel at (1,1) is white.
        assertEquals(400, newIcon(screen).getWidth());
        assertEquals(Color.WHITE, newIcon(screen).getPixel(1, 1));

        // A 300x200 solid red PNG is registered for a media content URI, so the local-icon path
        // decodes real image bytes.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        AppDriver.tap(screen.view(R.id.textView4));
        ShadowActivity.IntentForResult request = shadowOf(screen.host).getNextStartedActivityForResult();
        // The local-icon choice uses the system ACTION_GET_CONTENT picker, so no app activity runs
        // here. Instead, the result with the URI as data is delivered directly.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(screen.host).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // A width of 300 shows that the picked image keeps its own size.
        assertEquals(300, newIcon(screen).getWidth());
        int picked = newIcon(screen).getPixel(150, 100);
        // The centre pixel (150, 100) only has to be close to pure red in each channel, not
        // exactly 0xFFFF0000.
        assertTrue(Color.red(picked) > 240 && Color.green(picked) < 16 && Color.blue(picked) < 16);
    }

    @Test
    public void changePinsAShortcutWithTheTypedNameThatOpensThePickedApp() {
        Screen screen = iconTab();
        pickNotes(screen);
        pickPopularIcon(screen);
        changeTo(screen, "My Notes");
        // Exactly one shortcut: the single change pins one, and nothing earlier pinned any.
        assertEquals(1, pinned().size());
        ShortcutInfo shortcut = pinned().get(0);
        assertEquals("My Notes", shortcut.getShortLabel().toString());
        assertEquals(NOTES, shortcut.getIntent().getComponent().getPackageName());
        // The shortcut opens the Notes.Main component registered in installApps, not just the
        // Notes package.
        assertEquals(NOTES + ".Main", shortcut.getIntent().getComponent().getClassName());
    }

    @Test
    public void changeWithAPartMissingSaysWhichAndPinsNothing() {
        Screen screen = iconTab();
        // The checks run in a fixed order. With nothing picked, the app is reported missing; after
        // picking the app, the icon; after both, a blank name. Each step adds only the part the
        // previous toast asked for.
        changeTo(screen, "My Notes");
        assertEquals("请先选择要更换的应用", ShadowToast.getTextOfLatestToast());
        pickNotes(screen);
        changeTo(screen, "My Notes");
        assertEquals("请先选择新图标", ShadowToast.getTextOfLatestToast());
        pickPopularIcon(screen);
        // A name of two spaces is still rejected, so the name is trimmed before it is checked.
        changeTo(screen, "  ");
        assertEquals("请输入新名称", ShadowToast.getTextOfLatestToast());
        // None of the three attempts pinned a shortcut.
        assertTrue(pinned().isEmpty());
    }

    @Test
    public void mainActivityDoesTheSameJobAndOpensTheOtherScreensAndTheShortcutSettings() {
        // MainActivity holds the same views directly, so its decor view serves as the Screen root.
        Activity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screen screen = new Screen(main, main.getWindow().getDecorView());
        pickNotes(screen);
        pickPopularIcon(screen);
        changeTo(screen, "Renamed");
        assertEquals("Renamed", pinned().get(0).getShortLabel().toString());

        AppDriver.tap(screen.view(R.id.iv_main_more));
        DrawerLayout drawer = screen.view(R.id.dl_main_more);
        // The drawer slides open over time. Each pass advances the looper by 50 ms and calls
        // computeScroll for the slide. At most 20 passes, about one second, are allowed before the
        // assert.
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll(); // the slide's frames, which a display would draw
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView more = screen.view(R.id.nv_main_more);
        // Runs the about menu item's action directly, as if it had been tapped in the open drawer.
        more.getMenu().performIdentifierAction(R.id.menu_about, 0);
        assertTrue(AppDriver.follow(main) instanceof AboutActivity);

        // The access row must open this app's own details page in system settings.
        AppDriver.tap(screen.view(R.id.tv_main_OpenAccess));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void legacyShortcutBroadcastCarriesTheGivenIcon() {
        Activity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The legacy path sends a broadcast that names the icon as a resource, so the last
        // broadcast sent is the one inspected.
        ShortCutUtils.addShortcut(main, "Notes", R.mipmap.load_fail);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent.ShortcutIconResource icon = sent.get(sent.size() - 1).getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // The broadcast refers to the icon by its full resource name, and that name must match the
        // id passed in.
        assertEquals(main.getResources().getResourceName(R.mipmap.load_fail), icon.resourceName);
    }

    @Test
    public void bytesReadAsUnsignedBaseTwoHundredFiftySix() {
        // The bytes are read high first and unsigned: {1, 0xFF} gives 1*256 + 255 = 511 = 0x01FF,
        // with 0xFF counted as 255, not -1.
        assertEquals(0x01FF, TypeChangeUtils.bytesToInt(new byte[]{1, (byte) 0xFF}));
        // A leading 0x80 followed by three zeros gives 128, so the first byte is the low one here
        // and is read unsigned, not as -128.
        assertEquals(0x80, TypeChangeUtils.byteToInt(new byte[]{(byte) 0x80, 0, 0, 0}));
    }
}
