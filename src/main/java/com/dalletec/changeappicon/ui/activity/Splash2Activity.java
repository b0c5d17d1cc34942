/*
 * Shows a full-screen splash ad, then opens HomeActivity. onCreate sets the layout and calls
 * showSplashInThisActivity, which lays a second copy of the same layout over it and starts a
 * SplashAD fetch into that copy's container, with this activity as the listener. The ad SDK then
 * drives the flow through the callbacks. onADDismissed goes through next(), whose canJump flag is
 * cleared by onPause and set by onResume, so the jump waits until the activity is in the
 * foreground. onNoAD instead schedules the jump on handler after a minimum display time, and
 * onDestroy cancels anything still queued there.
 */
package com.dalletec.changeappicon.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalletec.changeappicon.R;
import com.talvebex.da.util.Util;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class Splash2Activity extends Activity implements SplashADListener {
    private ViewGroup container;
    private View splashView;
    private SplashAD splashAD;
    private static final String SKIP_TEXT = "跳过 %d";
    /**
     * True once the activity has been resumed and false after a pause; next() leaves for
     * HomeActivity only when it is true.
     */
    public boolean canJump = false;
    private ViewGroup zoomOutView;
    private TextView skipView;
    private boolean isZoomOuted;
    /**
     * Main-thread handler shared by both posts in onNoAD; onDestroy clears it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        container = this.findViewById(R.id.splash_container);
        container.setVisibility(View.VISIBLE);

        showSplashInThisActivity();
    }

    private void showSplashInThisActivity() {
        Log.d(ContentValues.TAG, "showSplashInThisActivity");
        Util.hideSoftInput(this);
        // The first call inflates and attaches the overlay. Later calls reuse it and return early
        // while it is still showing, so only one splash is fetched at a time.
        if (splashView == null) {
            ViewGroup parent = findViewById(android.R.id.content);
            // Inflated without a parent and then added to android.R.id.content, so it sits on top
            // of the layout set in onCreate.
            splashView = getLayoutInflater().inflate(R.layout.activity_splash, null);
            // Clickable so that touches on the overlay are consumed rather than reaching the views
            // underneath.
            splashView.setClickable(true);
            parent.addView(splashView);

            Log.d(ContentValues.TAG, "contentView child count:" + parent.getChildCount());
        } else {
            if (splashView.getVisibility() == View.VISIBLE){
                Log.d(ContentValues.TAG, "有开屏正在展示，忽略本次拉取");
                 return;
            }
            splashView.setVisibility(View.VISIBLE);
        }

        // This local shadows the field, so the ad goes into the overlay's container, not the one
        // found in onCreate; clearing it drops views left by a previous fetch.
        final ViewGroup container = splashView.findViewById(R.id.splash_container);
        container.removeAllViews();

        // No skip container is passed (null) and the fetch delay is 0.
        splashAD = new SplashAD(this, null, "YOUR_SPLASH_POS_ID", this, 0);
        Log.d(ContentValues.TAG, "fetchAndShowIn");
        isZoomOuted = false;
        // Timestamp taken just before fetching, so onNoAD can tell how long the splash has already
        // been up.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD.fetchAndShowIn(container);
    }

    private long fetchSplashADTime = 0;

    // 拉取开屏广告并展示在给定容器中，同时记录拉取时间
    private void fetchSplashAD(Activity activity, ViewGroup container, View skipContainer,
                               String adId, SplashADListener listener, int fetchDelay) {
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, adId, listener, fetchDelay);
        splashAD.fetchAndShowIn(container);
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");

    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked clickUrl: " + (this.splashAD.getExt() != null ? this.splashAD.getExt().get("clickUrl") : ""));

    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // skipView is updated only when it has been set. The text shows the remaining time rounded
        // to whole seconds: 2400 ms becomes 2 and 2600 ms becomes 3.
        if (skipView != null) {
            skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
        }
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");

    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel());
        // expireTimestamp is measured against elapsedRealtime, so it is on the since-boot clock. A
        // delta of 125000 ms gives 125 s, logged as 2 min 5 s.
        long deltaMills = expireTimestamp - SystemClock.elapsedRealtime();
        long deltaInSeconds = deltaMills / 1000;
        long mins = deltaInSeconds / 60;
        long second = deltaInSeconds - 60 * mins;
        Log.i("AD_DEMO", "加载成功," + "广告将在:" + mins + "分" + second + "秒后过期，请在此之前展示(showAd)");
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // Dismissal goes through next(), so the jump is deferred if the activity is paused at that
        // moment, for example after the user tapped the ad.
        next();

    }


    @Override
    public void onNoAD(AdError adError) {
        final String message = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                adError.getErrorCode(),
                adError.getErrorMsg());
        Log.i("AD_DEMO", message);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("AD_DEMO", message);
            }
        });


        // Pads the splash out to minSplashTimeWhenNoAD. A failure after 300 ms waits 700 ms more;
        // one after 1500 ms jumps immediately.
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;
        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on handler, so onDestroy's removeCallbacksAndMessages cancels this jump if
                // the activity is already gone.
                startActivity(new Intent(Splash2Activity.this, HomeActivity.class));
                finish();
            }
        }, shouldDelayMills);

    }

    /**
     * Two-step handshake. Called while resumed, it opens HomeActivity and finishes. Called while
     * paused, it only sets canJump; the next onResume sees the flag and calls next() again to
     * complete the jump.
     */
    private void next() {

       if (canJump){
           startActivity(new Intent(this, HomeActivity.class));
           finish();
       }else {
          canJump = true;
       }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.canJump) {
            next();
        }
        // Set after the check, so a resume jumps only when next() ran while the activity was
        // paused.
        this.canJump = true;
    }
    /**
     * Field initialisers run at construction, so this is already 1000 when onNoAD reads it, even
     * though it is declared further down.
     */
    private int minSplashTimeWhenNoAD = 1000;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 如果是back键, 或者是eventcode = 3，也就是home键 关闭应用
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            finish(); // 结束你的activity
            // Consuming the key stops the default back handling from running after finish().
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
