/*
 * Drives the image tab and SetPicActivity under Robolectric, against the server started from the
 * stubs folder before each test. The tab's ImageAdapter takes ten items a page as the list reaches
 * its end, stops after a short page and starts over on a pull-down. A tapped item opens
 * SetPicActivity, which loads the full image, shows a fail image for a page without a download
 * link, and sets the system wallpaper. NATIVE graphics mode gives decoded bitmaps real pixels for
 * sameColour to compare.
 */
package com.dalletec.changeappicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.andview.refreshview.XRefreshView;
import com.dalletec.changeappicon.adapter.ImageAdapter;
import com.dalletec.changeappicon.bean.ImageBean;
import com.dalletec.changeappicon.ui.activity.SetPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    /** In the test, not before the class: the stand-in's TLS must start with the test's providers. */
    @Before
    public void startStandIn() throws Exception {
        StandInServer.start(new File("stubs"));
    }

    static void scrollToEnd(RecyclerView list) {
        // Once the adapter has a load-more footer, the last position is that footer. Bringing it
        // into view lets the XRefreshView's scroll listener check whether to load more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle();
    }

    /**
     * What a finished pull-down does: the layout's refresh listener is called. (Its spinner
     * animation, which calls it on a device, never ends without a real display.)
     */
    static void pullDown(XRefreshView refresh) throws Exception {
        // mListener is SwipeRefreshLayout's private field, which XRefreshView's constructor sets.
        // Its onRefresh clears the load-complete flag before it calls the tab's listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppDriver.idle();
    }

    @Test
    public void tabPagesThroughTheSiteRefreshesAndEndsOnAShortPage() throws Exception {
        FragmentActivity home = HomeTest.openHome();
        View tab = HomeTest.showTab(home, R.id.tab_image).requireView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        ImageAdapter adapter = (ImageAdapter) list.getAdapter();
        AppDriver.await("page 1", () -> adapter.getAdapterItemCount() == 10);

        scrollToEnd(list);
        AppDriver.await("page 2", () -> adapter.getAdapterItemCount() == 20);
        scrollToEnd(list);
        // The third page is short, with 5 items, so the count stops at 25 instead of 30.
        AppDriver.await("page 3", () -> adapter.getAdapterItemCount() == 25);
        scrollToEnd(list);
        // Position 25 is the footer after the 25 items, and it shows the text of its complete
        // state.
        AppDriver.await("the end shown", () -> ((TextView) list.getLayoutManager().findViewByPosition(25)).getText().toString().equals("没有更多了"));
        scrollToEnd(list);
        assertEquals(25, adapter.getAdapterItemCount());

        list.scrollToPosition(0);
        AppDriver.idle();
        // A pull-down after the end reloads page 1 and the count drops back to 10. So a refresh
        // replaces the items instead of adding to them.
        pullDown(tab.findViewById(R.id.xrefreshview));
        AppDriver.await("page 1 again", () -> adapter.getAdapterItemCount() == 10);
    }

    @Test
    public void tappedWallpaperShowsInFullAndBecomesTheHomeScreenWallpaper() throws Exception {
        FragmentActivity home = HomeTest.openHome();
        RecyclerView list = HomeTest.showTab(home, R.id.tab_image).requireView().findViewById(R.id.recycler_view);
        // A count above 10 means page 1's ten items plus the footer.
        AppDriver.await("page 1", () -> list.getAdapter().getItemCount() > 10);
        list.scrollToPosition(6);
        AppDriver.idle();
        // Row 6 is the seventh item, which is expected to lead to the image 07.jpg.
        list.getLayoutManager().findViewByPosition(6).performClick();
        Activity setPic = AppDriver.follow(home);
        assertTrue(setPic instanceof SetPicActivity);

        ImageView full = setPic.findViewById(R.id.fullscreen_content);
        byte[] file = Files.readAllBytes(Paths.get("stubs/standin/papers/07.jpg"));
        // The shown bitmap is decoded separately, so it is matched by colour at one pixel rather
        // than by bytes or identity.
        Bitmap expected = BitmapFactory.decodeByteArray(file, 0, file.length);
        AppDriver.await("the full image", () -> full.getDrawable() instanceof BitmapDrawable
                && sameColour(((BitmapDrawable) full.getDrawable()).getBitmap(), expected));

        setPic.findViewById(R.id.dummy_button).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(setPic);
        AppDriver.await("the wallpaper", () -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper must keep the image's width and height, not only its colour.
        assertEquals(expected.getWidth(), wallpaper.getWidth());
        assertEquals(expected.getHeight(), wallpaper.getHeight());
        assertTrue(sameColour(wallpaper, expected));
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** The intent the wallpaper tab sends for an item whose page is at the given address. */
    static Intent setPic(String page) {
        // Only the jump address is set on the item, which travels as the imagedata extra.
        ImageBean item = new ImageBean();
        item.setJumpUrl(page);
        return new Intent(RuntimeEnvironment.getApplication(), SetPicActivity.class).putExtra("imagedata", item);
    }

    @Test
    public void aPageWithoutTheDownloadLinkShowsTheFailImage() {
        Activity setPic = AppDriver.start(setPic("https://papers.co/page/1/"));
        ImageView full = setPic.findViewById(R.id.fullscreen_content);
        Bitmap fail = BitmapFactory.decodeResource(setPic.getResources(), R.mipmap.load_fail);
        AppDriver.await("the fail image", () -> full.getDrawable() instanceof BitmapDrawable
                && sameColour(((BitmapDrawable) full.getDrawable()).getBitmap(), fail));
    }

    @Test
    public void backBeforeThePageArrivesLeavesNothingToLoadIntoTheClosedScreen() throws Exception {
        // setup runs create, start and resume, so the page request may still be running when Back
        // is pressed and the screen is torn down.
        ActivityController<SetPicActivity> controller = Robolectric.buildActivity(SetPicActivity.class, setPic("https://papers.co/07/")).setup();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause().stop().destroy();
        Field field = SetPicActivity.class.getDeclaredField("mHttpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(controller.get());
        // The test makes no assertion of its own. It passes if nothing throws once the call is
        // over and the queued work has run.
        AppDriver.await("the page request over", () -> client.dispatcher().runningCallsCount() == 0);
        AppDriver.idle();
    }

    static boolean sameColour(Bitmap actual, Bitmap expected) {
        // Only pixel (2, 2) is compared, with red, green and blue each allowed to differ by up to
        // 11 and alpha ignored. For example, 0xFF102030 and 0xFF1A2030 differ by 10 in red and
        // count as the same. getPixel throws for a bitmap narrower or shorter than 3 pixels.
        int a = actual.getPixel(2, 2);
        int e = expected.getPixel(2, 2);
        return Math.abs((a >> 16 & 0xff) - (e >> 16 & 0xff)) < 12 && Math.abs((a >> 8 & 0xff) - (e >> 8 & 0xff)) < 12
                && Math.abs((a & 0xff) - (e & 0xff)) < 12;
    }
}
