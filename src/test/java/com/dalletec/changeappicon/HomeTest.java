/*
 * Robolectric tests of the home screen. Selecting each bottom-bar tab shows exactly one fragment,
 * and the wallpaper tab's about button opens AboutActivity. The tests also cover the offline
 * notice on the list tabs and calling showToast from a worker thread. IconTest reuses openHome and
 * showTab to reach the icon tab.
 */
package com.dalletec.changeappicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalletec.changeappicon.ui.activity.AboutActivity;
import com.dalletec.changeappicon.ui.activity.HomeActivity;
import com.dalletec.changeappicon.ui.fragment.BaseFragment;
import com.dalletec.changeappicon.ui.fragment.CallFragment;
import com.dalletec.changeappicon.ui.fragment.IconFragment;
import com.dalletec.changeappicon.ui.fragment.ImageFragment;
import com.dalletec.changeappicon.ui.fragment.LiveFragment;
import com.dalletec.changeappicon.ui.fragment.RingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The launch goes through AppDriver.start, so the main looper has already run when this
     * returns.
     */
    static FragmentActivity openHome() {
        return (FragmentActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** Selects a tab from the bottom bar and answers the one fragment that shows. */
    static Fragment showTab(FragmentActivity home, int tab) {
        ((BottomNavigationView) home.findViewById(R.id.bnv_home)).setSelectedItemId(tab);
        // Idling runs the fragment transaction that the selection queued. Before that, the
        // previous fragment may still be the visible one.
        AppDriver.idle();
        Fragment shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Fragments that were shown before stay in the manager but hidden. The shown fragment
            // is therefore the only non-hidden BaseFragment, and a second match fails the assert.
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void homeOpensOnTheIconTabAndEachTabShowsItsFragmentAlone() {
        FragmentActivity home = openHome();
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        // Only the icon fragment exists at first. The final count of five shows that each other
        // fragment is added the first time its tab is chosen.
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof IconFragment);
        assertTrue(fragments.get(0).isVisible());

        // The icon tab comes last, so the loop also checks that returning to an existing fragment
        // shows it again.
        int[] tabs = {R.id.tab_image, R.id.tab_live, R.id.tab_ring, R.id.tab_call, R.id.tab_icon};
        Class<?>[] shown = {ImageFragment.class, LiveFragment.class, RingFragment.class, CallFragment.class, IconFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(shown[i], showTab(home, tabs[i]).getClass());
        }
        // Five tabs still give five fragments: going back to the icon tab reused its fragment
        // instead of adding a sixth.
        assertEquals(5, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aboutButtonOnTheWallpaperTabOpensAbout() {
        FragmentActivity home = openHome();
        showTab(home, R.id.tab_image).requireView().findViewById(R.id.FAB_about).performClick();
        Activity about = AppDriver.follow(home);
        assertTrue(about instanceof AboutActivity);
        // The version text only has to contain "1.0", so a longer version name still passes.
        assertTrue(((TextView) about.findViewById(R.id.tv_about_version)).getText().toString().contains("1.0"));
    }

    @Test
    public void withNoNetworkEachListTabShowsTheNoticeAndATapHidesIt() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, NetUtil.isNetConnected returns false, because info is null.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FragmentActivity home = openHome();
        for (int tab : new int[]{R.id.tab_image, R.id.tab_live, R.id.tab_ring, R.id.tab_call}) {
            // All four list tabs are checked. The icon tab is left out because it has no network
            // notice.
            View notice = showTab(home, tab).requireView().findViewById(R.id.TV_network);
            assertEquals(View.VISIBLE, notice.getVisibility());
            // A tap hides the notice at once, with no looper idle before the check.
            notice.performClick();
            assertEquals(View.GONE, notice.getVisibility());
        }
    }

    @Test
    public void aToastAskedForFromAWorkerThreadShowsAndTheThreadGoesOn() throws Exception {
        HomeActivity home = (HomeActivity) openHome();
        // The worker is a daemon, so a showToast that blocks forever cannot keep the test JVM
        // alive.
        Thread worker = new Thread(() -> home.showToast("done"));
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        // The thread must have finished within five seconds. This shows that showToast returns
        // without waiting on the main looper, which only this test thread runs.
        assertFalse(worker.isAlive());
        // Idling lets any work handed to the main looper run before the latest toast is read.
        AppDriver.idle();
        assertEquals("done", ShadowToast.getTextOfLatestToast());
    }
}
