/*
 * Checks the ring and call tabs of the home screen, each holding a WebView with id WV_xfring,
 * under Robolectric shadows. Each test loops over both tabs and reaches the view's WebViewClient
 * and WebChromeClient through the shadow. It covers page load and script injection, Back through
 * the view's key listener, and geolocation prompts.
 */
package com.dalletec.changeappicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {
    private static final int[] TABS = {R.id.tab_ring, R.id.tab_call};

    static WebView openTab(int tab) {
        FragmentActivity home = HomeTest.openHome();
        return HomeTest.showTab(home, tab).requireView().findViewById(R.id.WV_xfring);
    }

    @Test
    public void eachTabLoadsItsPageAndStripsItWhenLoaded() {
        // These addresses are in TABS order, with the ring tab first.
        String[] pages = {"https://iring.diyring.cc/", "https://vring.kuyin123.com/"};
        for (int i = 0; i < TABS.length; i++) {
            WebView web = openTab(TABS[i]);
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(pages[i]));
            assertTrue(web.getSettings().getJavaScriptEnabled());

            List<String> asked = new ArrayList<>();
            // This WebView only records what loadUrl is asked to open. Passed to onPageFinished,
            // it lets the injected scripts be counted without running them.
            WebView recorder = new WebView(RuntimeEnvironment.getApplication()) {
                @Override
                public void loadUrl(String url) {
                    asked.add(url);
                }
            };
            shadowOf(web).getWebViewClient().onPageFinished(recorder, shadowOf(web).getLastLoadedUrl());
            assertEquals(17, asked.size());
            assertEquals("javascript:document.getElementById('pmk_sj_top').remove();", asked.get(0));
            // Returning true means the client handles the address itself, so the web view does not
            // open a link to another host.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        }
    }

    @Test
    public void backStepsThroughThePageHistoryAndIsPassedOnWithout() throws Exception {
        for (int tab : TABS) {
            WebView web = openTab(tab);
            shadowOf(web).setCanGoBack(true);
            // Down and Up are both consumed while there is history, yet goBack is counted once. So
            // only one of the two key actions steps back.
            assertTrue(pressBack(web, KeyEvent.ACTION_DOWN));
            assertTrue(pressBack(web, KeyEvent.ACTION_UP));
            AppDriver.idle();
            assertEquals(1, shadowOf(web).getGoBackInvocations());

            shadowOf(web).setCanGoBack(false);
            // With no history the key is not consumed and passes on to the activity, and goBack is
            // not called again.
            assertFalse(pressBack(web, KeyEvent.ACTION_DOWN));
            AppDriver.idle();
            assertEquals(1, shadowOf(web).getGoBackInvocations());
        }
    }

    /**
     * The Back key as a WebView hands it to its key listener (the web engine, which does that on a
     * device, does not run here).
     */
    static boolean pressBack(WebView web, int action) throws Exception {
        // mListenerInfo and mOnKeyListener are private framework fields. If no key listener was
        // set, listeners is null and this throws NullPointerException.
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(web);
        Field onKey = listeners.getClass().getDeclaredField("mOnKeyListener");
        onKey.setAccessible(true);
        return ((View.OnKeyListener) onKey.get(listeners)).onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void geolocationIsGrantedOnlyToThePagesOwnOrigin() {
        for (int tab : TABS) {
            WebView web = openTab(tab);
            String page = shadowOf(web).getLastLoadedUrl();
            String origin = page.substring(0, page.indexOf('/', "https://".length()));
            assertTrue(prompt(web, origin));
            assertFalse(prompt(web, "https://elsewhere.example"));
            // The same host over http is refused as well, so the match includes the scheme.
            assertFalse(prompt(web, origin.replace("https:", "http:")));
        }
    }

    static boolean prompt(WebView web, String origin) {
        // A one-element array lets the callback set the result. It stays false if the client never
        // calls invoke, so an unanswered prompt counts as refused.
        boolean[] granted = new boolean[1];
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(origin, new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String asked, boolean allow, boolean retain) {
                assertEquals(origin, asked);
                granted[0] = allow;
            }
        });
        return granted[0];
    }
}
