/*
 * Drives the live-video tab under Robolectric, against the server started from the stubs folder
 * before each test. The home screen is opened and the tab's RecyclerView fills through
 * JVideoAdapter in batches. Each new batch is asked for when scrollToEnd brings the last row into
 * view. A tapped item opens SetVideoActivity, its player and the live-wallpaper picker.
 * VideoJsonUtils is also called directly with a main-looper Handler that collects each Message's
 * obj, which is a list of VideoBean or null.
 */
package com.dalletec.changeappicon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletec.changeappicon.adapter.JVideoAdapter;
import com.dalletec.changeappicon.bean.VideoBean;
import com.dalletec.changeappicon.service.VideoWallpaperService;
import com.dalletec.changeappicon.ui.activity.SetVideoActivity;
import com.dalletec.changeappicon.utils.VideoJsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void startStandIn() throws Exception {
        StandInServer.start(new File("stubs"));
    }

    @SuppressWarnings("unchecked")
    static List<String> names(JVideoAdapter adapter) throws Exception {
        // The adapter's private list is read by reflection. If listvideo is renamed,
        // getDeclaredField throws NoSuchFieldException and every test that calls names fails.
        Field field = JVideoAdapter.class.getDeclaredField("listvideo");
        field.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (VideoBean video : (List<VideoBean>) field.get(adapter)) {
            names.add(video.getName());
        }
        return names;
    }

    static RecyclerView openTab() {
        FragmentActivity home = HomeTest.openHome();
        RecyclerView list = HomeTest.showTab(home, R.id.tab_live).requireView().findViewById(R.id.recycler_view);
        // getAdapterItemCount counts only the videos, while getItemCount also counts the load-more
        // footer once the adapter has one.
        AppDriver.await("the first batch", () -> ((JVideoAdapter) list.getAdapter()).getAdapterItemCount() == 20);
        return list;
    }

    @Test
    public void tabLoadsBatchesOfTwentyWithNoRepeatsUntilAnEmptyOne() throws Exception {
        RecyclerView list = openTab();
        JVideoAdapter adapter = (JVideoAdapter) list.getAdapter();
        // Scrolling to the last row makes the XRefreshView's scroll listener ask for the next
        // batch. A full batch adds 20, which takes the count to 40.
        WallpaperTest.scrollToEnd(list);
        AppDriver.await("the second batch", () -> adapter.getAdapterItemCount() == 40);
        WallpaperTest.scrollToEnd(list);
        AppDriver.await("the third batch", () -> adapter.getAdapterItemCount() == 45);
        List<String> expected = new ArrayList<>();
        // In requestsInARowEachGetTheirOwnBatch, pager 40 brings names 41 to 60. By the same rule
        // the three batches here are expected as 21–40, 41–60 and 61–65, in order and with no name
        // twice.
        for (int i = 21; i <= 65; i++) {
            expected.add(String.valueOf(i));
        }
        assertEquals(expected, names(adapter));

        WallpaperTest.scrollToEnd(list);
        // Position 45 is the footer right after the 45 videos. This is the text XRefreshViewFooter
        // shows in its complete state, so the tab has marked loading as complete.
        AppDriver.await("the end shown", () -> ((TextView) list.getLayoutManager().findViewByPosition(45)).getText().toString().equals("没有更多了"));
        // Once loading is complete the scroll listener asks for nothing more, so another scroll
        // leaves the count at 45.
        WallpaperTest.scrollToEnd(list);
        assertEquals(45, adapter.getAdapterItemCount());
    }

    @Test
    public void tappedVideoPlaysAndIsDownloadedForTheAppsLiveWallpaper() throws Exception {
        RecyclerView list = openTab();
        list.scrollToPosition(3);
        AppDriver.idle();
        list.getLayoutManager().findViewByPosition(3).performClick();
        Activity home = (Activity) list.getContext();
        Activity setVideo = AppDriver.follow(home);
        assertTrue(setVideo instanceof SetVideoActivity);
        // The first batch starts at 21, so row 3 holds the video named 24, and its file is the one
        // expected in the player.
        assertEquals("https://service.videowp.adesk.com/files/24.mp4",
                shadowOf((VideoView) setVideo.findViewById(R.id.vv_video)).getVideoURIString());

        setVideo.findViewById(R.id.bt_set_video).performClick();
        AppDriver.await("the picker", () -> shadowOf(setVideo).peekNextStartedActivity() != null);
        Intent picker = shadowOf(setVideo).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(setVideo, VideoWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/videowp/24.mp4")),
                Files.readAllBytes(VideoWallpaperService.videoFile(setVideo).toPath()));
    }

    /** Asks the tab's fetcher for batches one right after another; answers what each message carried. */
    static List<Object> fetch(String url, int... pagers) {
        List<Object> answers = new ArrayList<>();
        // All requests start before the wait, so they overlap. This Handler adds each answer in
        // whatever order the answers come.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add(msg.obj);
            }
        };
        for (int pager : pagers) {
            VideoJsonUtils.newInstance(handler).getImageFoldByUrl(pager, url);
        }
        AppDriver.await("an answer to each request", () -> answers.size() == pagers.length);
        return answers;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestsInARowEachGetTheirOwnBatch() {
        List<String> names = new ArrayList<>();
        for (Object batch : fetch(null, 40, 60)) {
            for (VideoBean video : (List<VideoBean>) batch) {
                names.add(video.getName());
            }
        }
        // Answers may come in either order, so the names are sorted. Natural String order matches
        // number order here only because every name, 41 to 65, has two digits.
        names.sort(null);
        List<String> expected = new ArrayList<>();
        for (int i = 41; i <= 65; i++) {
            expected.add(String.valueOf(i));
        }
        assertEquals(expected, names);
    }

    @Test
    public void aBodyThatIsNotTheBatchStillAnswersWithNoList() {
        // The cast makes asList build a one-element list holding null. A bare null would be taken
        // as the varargs array itself.
        assertEquals(Arrays.asList((Object) null), fetch("https://service.videowp.adesk.com/page/1/", 20));
    }
}
