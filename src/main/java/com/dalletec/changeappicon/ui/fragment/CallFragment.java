/*
 * Shows a remote web page inside a WebView and shows a text banner when the device is offline.
 * initView finds the views, makes the DaStar call that names the FL_xfring container, and shows
 * the banner if there is no connection. Tapping the banner calls initData and hides the banner.
 * initData sets up the WebView, attaches a client that removes named page elements after each load
 * and keeps taps from navigating, loads the page, and sends the back key through the Handler.
 * Geolocation prompts are granted only when the requesting origin matches the current page.
 */
package com.dalletec.changeappicon.ui.fragment;

import android.content.Context;
import android.net.Uri;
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

public class CallFragment extends BaseFragment {
    private WebView WV_xfring;
    private TextView TV_network;
    /**
     * Built without a Looper argument, so the Handler runs on the thread that creates the
     * fragment. Only message 1 is acted on, and only the back-key listener sends it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webViewGoBack();
            }
        }
    };

    private void webViewGoBack() {
        WV_xfring.goBack();
    }

    @Override
    public void initView() {
        WV_xfring = (WebView) fvbi(R.id.WV_xfring);
        TV_network = (TextView) fvbi(R.id.TV_network);
        // The last argument is the same container id, as a string, that initADLayout returns as a
        // resource id.
        DaStar.get().getDaBlsAd(getActivity(), "hight", 90, "containerid", "FL_xfring");
        if (!NetUtil.isNetConnected(getActivity())) {
            TV_network.setVisibility(View.VISIBLE);
        }
        TV_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping re-runs the whole WebView setup and reload. The banner is then hidden
                // without checking connectivity again.
                initData();
                TV_network.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        WV_xfring.getSettings().setJavaScriptEnabled(true);
        WV_xfring.getSettings().setUseWideViewPort(true);
        WV_xfring.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //缩放到屏幕大小
        WV_xfring.getSettings().setLoadWithOverviewMode(true);
        // Setting the user agent to its own current value leaves it unchanged. The log line
        // records that value.
        WV_xfring.getSettings().setUserAgentString(WV_xfring.getSettings().getUserAgentString());
        Log.i("useragent", WV_xfring.getSettings().getUserAgentString());
        WV_xfring.getSettings().setSupportZoom(true);
        WV_xfring.getSettings().setBuiltInZoomControls(true);
        WV_xfring.getSettings().setUseWideViewPort(true); //设定缩放屏幕大小

        WV_xfring.setWebChromeClient(new MyWbChromeClient());
        String dir = getActivity().getDir("database", Context.MODE_PRIVATE).getPath();
        WV_xfring.getSettings().setGeolocationDatabasePath(dir);
        // In cache-first mode the WebView uses a stored copy, even an expired one, before it goes
        // to the network.
        WV_xfring.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WV_xfring.setWebViewClient(new WebViewClient() {
            // Strip the page's header, footer and ad blocks once it has loaded
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each removal runs as its own javascript: load. If an id is absent,
                // getElementById returns null and that one statement throws in the page, but the
                // other removals still run.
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
                // Returning true tells the WebView the URL was handled, so links tapped inside the
                // page never load.
                return true;
            }
        });
        WV_xfring.loadUrl("https://vring.kuyin123.com/friend/49f34746fb6a5409?videoId=#/");
        //  设置返回监听
        WV_xfring.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // When there is history, both the down and the up events are consumed, but only
                // the down event posts message 1, so one press steps back one page. Without
                // history the method returns false and the host handles back as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (WV_xfring.canGoBack()) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            handler.sendEmptyMessage(1);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private class MyWbChromeClient extends WebChromeClient {
        //配置权限
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The same flag is passed as both the grant and the retain value, so the decision is
            // remembered for that origin.
            boolean allow = isPageOrigin(origin);
            callback.invoke(origin, allow, allow);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        private boolean isPageOrigin(String origin) {
            String pageUrl = WV_xfring.getUrl();
            if (origin == null || pageUrl == null) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            Uri requester = Uri.parse(origin);
            return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requester.getScheme())
                    && page.getHost() != null && page.getHost().equalsIgnoreCase(requester.getHost())
                    && page.getPort() == requester.getPort();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected int initADLayout() {
        // The resource id of the container whose name the DaStar call in initView passes as a
        // string.
        return R.id.FL_xfring;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_call;
    }
}
