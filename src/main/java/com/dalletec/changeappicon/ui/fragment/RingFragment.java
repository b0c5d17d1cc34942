/*
 * Shows a remote web page in a WebView and strips a fixed list of page elements by id each time a
 * page finishes loading. A retry notice appears when the device is offline, or on older Android
 * when the page title looks like an error. initData configures the WebView and loads the page. The
 * back key goes through the handler to step back in the WebView's history before the host gets it.
 * Geolocation requests are granted only to the origin of the page currently shown, and never
 * remembered.
 */
package com.dalletec.changeappicon.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talvebex.da.core.DaStar;
import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.utils.NetUtil;

@SuppressWarnings("all")
public class RingFragment extends BaseFragment {

    private WebView WV_xfring ;
    private TextView TV_network ;

    /**
     * Called only from the handler on message 1, so back navigation runs as a queued message
     * rather than inside the key callback.
     */
    private void webViewGoBack() {
        WV_xfring.goBack();
    }

    @Override
    public void initView() {
        WV_xfring = (WebView) fvbi(R.id.WV_xfring);
        TV_network = (TextView) fvbi(R.id.TV_network);
        //广告
        DaStar.get().getDaBlsAd(getActivity(), "hight", 90, "containerid", "FL_ring");
        // Being offline at build time only shows the notice. The page load is still attempted by
        // initData.
        if (!NetUtil.isNetConnected(getActivity())) {
            TV_network.setVisibility(View.VISIBLE);
        }
        TV_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry re-runs initData, which reapplies the settings and reloads the page, then
                // hides the notice.
                initData();
                TV_network.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void initData() {
        WebSettings webSettings = WV_xfring.getSettings();
        // JavaScript must be on, or the javascript: removal calls in onPageFinished have no
        // effect.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // The wide viewport and overview mode fit the page to the screen width, and narrow columns
        // reflow text to that width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        // Sets the agent to the value the settings already hold, then logs it under the tag
        // useragent.
        webSettings.setUserAgentString(WV_xfring.getSettings().getUserAgentString());
        Log.i("useragent", WV_xfring.getSettings().getUserAgentString());
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        WV_xfring.setWebChromeClient(new MyWbChromeClient());
        // Geolocation data stays in the app's own private "database" directory.
        String database = getActivity().getDir("database", Context.MODE_PRIVATE).getPath();
        WV_xfring.getSettings().setGeolocationDatabasePath(database);
        // A cached copy is used whenever one exists, even an expired one. The network is used only
        // when nothing is cached.
        WV_xfring.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WV_xfring.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                // Each element is removed in its own script. If an id is missing from the page,
                // remove is called on null and only that one script fails, while the rest still
                // run.
                view.loadUrl("javascript:document.getElementById('pmk_sj_top').remove();");
                view.loadUrl("javascript:document.getElementById('main_title').remove();");
                view.loadUrl("javascript:document.getElementById('pmk_sj_hddb').remove();");
                view.loadUrl("javascript:document.getElementById('pmk_sj_lxwm').remove();");
                view.loadUrl("javascript:document.getElementById('jie_mian_qie_huan').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___1').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___2').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___3').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___4').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___5').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___6').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___7').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___8').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___9').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___10').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___11').remove();");
                view.loadUrl("javascript:document.getElementById('ggwz___12').remove();");
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels every navigation the page starts itself, so links neither
                // leave the loaded page nor open elsewhere.
                return true;
            }
        });
        WV_xfring.loadUrl("https://iring.diyring.cc/friend/YOUR_PARTNER_ID?wno=#/");
        WV_xfring.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed only while the WebView has history. Otherwise false
                // lets the host handle it.
                if (keyCode == KeyEvent.KEYCODE_BACK && WV_xfring.canGoBack()) {
                    // Both the down and up events are consumed, but only the down event posts, so
                    // one press goes back one page.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.sendEmptyMessage(1);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private class MyWbChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The third argument, false, means the grant is not stored, so each request is judged
            // afresh against the page shown at that moment.
            callback.invoke(origin, isPageOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * Scheme and host are compared without case and the port exactly, with -1 for no port. An
         * origin with an explicit 443 checked against a page url with no port compares 443 with -1
         * and is refused.
         */
        private boolean isPageOrigin(String origin) {
            String pageUrl = WV_xfring.getUrl();
            // If either url is missing, there is no match and no location access.
            if (origin == null || pageUrl == null) {
                return false;
            }
            Uri o = Uri.parse(origin);
            Uri p = Uri.parse(pageUrl);
            return o.getScheme() != null && o.getScheme().equalsIgnoreCase(p.getScheme())
                    && o.getHost() != null && o.getHost().equalsIgnoreCase(p.getHost())
                    && o.getPort() == p.getPort();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only below API 23 does the title decide. There, any title containing 404, 500 or
            // Error shows the notice, including one that merely has 500 somewhere in its text.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                    TV_network.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    protected int initADLayout() {
        return R.id.FL_xfring;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_ring;
    }

    /**
     * Created when the fragment is constructed, so the key listener set in initData always has it
     * to post to. It runs on the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only code 1 is acted on, which is the one code the key listener sends.
            if (msg.what == 1) {
                webViewGoBack();
            }
        }


    };
}
