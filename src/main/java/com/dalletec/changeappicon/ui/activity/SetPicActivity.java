/*
 * Displays one picture chosen elsewhere and sets it as the home-screen wallpaper. onCreate reads
 * an ImageBean and fetches its jump page with OkHttp. spiderData then scrapes the full-size image
 * link into href on the network thread and hands it to Glide on the main thread for the preview.
 * The button loads href again as a Bitmap for setDeskImage. The class also implements the
 * interstitial and reward ad listeners; those callbacks only log, and the helpers below load,
 * check and show the ads.
 */
package com.dalletec.changeappicon.ui.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.bean.ImageBean;
import com.dalletec.changeappicon.privacyview.AppUtil;
import com.dalletec.changeappicon.privacyview.SetimgDialog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SetPicActivity  extends AppCompatActivity implements UnifiedInterstitialADListener,UnifiedInterstitialMediaListener,
        ADRewardListener {
    private final static String TAG = "ImageInfoActivity.class";
    private boolean adLoaded;
    /**
     * The full-screen preview, cast to ImageView wherever an image goes into it, so
     * fullscreen_content in the layout must be an ImageView.
     */
    private View mContentView;
    /**
     * The current interstitial; getIAD closes and destroys it before making a new one.
     */
    private UnifiedInterstitialAD iad;

    private ImageBean imageBean;

    private WallpaperManager mWallpaperManager;
    /**
     * Created in getBigPic and kept so onDestroy can cancel the call still in flight.
     */
    private OkHttpClient mHttpClient;
    /**
     * Full-size image URL. It stays null until spiderData finds it. It is written on the OkHttp
     * thread and read on the main thread by the preview and the button.
     */
    private  String href;
    private RewardVideoAD rewardVideoAD;
    /**
     * Set only by onVideoCached.
     */
    private boolean videoCached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_info);

        mContentView = findViewById(R.id.fullscreen_content);
        //加载图片
        imageBean = (ImageBean) getIntent().getSerializableExtra("imagedata");
        // Callers must put an ImageBean under "imagedata". Without it, this line throws
        // NullPointerException before any layout work is visible. It starts an asynchronous
        // fetch: the full-size image URL in href becomes available only after spiderData has run.
        getBigPic(imageBean.getJumpUrl());

        AppUtil.RandomChapin(SetPicActivity.this);
        // A tap before the page has been fetched and parsed finds href still null. In that case
        // nothing is loaded, no wallpaper is set and the failure toast shows.
        findViewById(R.id.dummy_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // WallpaperManager needs a Bitmap, while the preview only holds the image inside
                // an ImageView, so each tap loads href again as a Bitmap.
                Glide.with(SetPicActivity.this)
                        .asBitmap()
                        .load(href)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Glide calls back on the main thread, which the toasts in
                                // setDeskImage need.
                                setDeskImage(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                Toast.makeText(SetPicActivity.this,"壁纸设置失败",Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });

    }


    /**
     * Each call builds a new client and enqueues the request. Both callbacks run on an OkHttp
     * background thread, so any view work in them is posted with runOnUiThread.
     */
    private void getBigPic(String jumpUrl) {
        Log.d("html++","123"+jumpUrl);
        mHttpClient=new OkHttpClient();
        Request request = new Request.Builder()
                .url(jumpUrl)
                .build();
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No page: the preview shows the failure image.
                runOnUiThread(() -> ((ImageView) mContentView).setImageResource(R.mipmap.load_fail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //response可以一个流被调用一次，
                //如果想再次调用，需要复制一个response来进行回调
                final String html = response.body().string();
                Log.d("json++", "123" +"加载成功"+html);
                // Still on the network thread; spiderData posts its own UI work.
                spiderData(html);
            }
        });

    }

    /**
     * Runs on the OkHttp thread. It takes the second "div.downloadbox" (index 1) and the href of
     * its first anchor. A page with fewer than two such boxes, or with no anchor inside the second
     * one, leaves href null, and the preview shows the failure image.
     */
    private void spiderData(String html) {
        // Jsoup.parse builds a document even from malformed HTML, so parsing itself does not throw
        // here.
        Document document= Jsoup.parse(html);
        Element body = document.body();
        try {
            // Each select searches the elements matched by the step before, including those
            // elements themselves. The repeated div.singlemid step therefore keeps the same boxes.
            // get(1) throws IndexOutOfBoundsException when fewer than two download boxes exist.
            Element first = body.select("div.container").select("div.singlecontainer")
                    .select("div.singlebottom").select("div.singlemid")
                    .select("div.singlemid").select("div.downloadbox").get(1);
            Elements select = first.select("a");
             // select("a") on an anchor also matches the anchor itself; an anchor with no href
             // attribute gives an empty string rather than null.
             href = select.get(0).select("a").attr("href");
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        Log.d("json++href", href + "!!!");
        // The preview is loaded even when href stayed null, so Glide's error image is what shows
        // in that case.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Back may have closed this screen while the page was on its way.
                if (isDestroyed()) {
                    return;
                }
                // load_ing shows while the image downloads and load_fail replaces it on error.
                Glide.with(SetPicActivity.this)
                        .asBitmap()
                        .load(href)
                        .placeholder(R.mipmap.load_ing)
                        .error(R.mipmap.load_fail)
                        .into((ImageView) mContentView);
            }
        });
    }


    /**
     * Runs on the main thread. FLAG_SYSTEM sets only the home-screen wallpaper, not the lock
     * screen. The null crop hint uses the whole bitmap, and false turns off backup of the
     * wallpaper.
     */
    private void setDeskImage(Bitmap b) {

        Toast.makeText(SetPicActivity.this,"请稍后....",Toast.LENGTH_SHORT).show();
        try {
            mWallpaperManager = WallpaperManager.getInstance(this);
            mWallpaperManager.setBitmap(b, null, false,
                    WallpaperManager.FLAG_SYSTEM);
            Toast.makeText(SetPicActivity.this,"壁纸设置成功",Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(SetPicActivity.this,"壁纸设置失败",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows an agree/close dialog that can play a reward video before setting the given bitmap as
     * wallpaper.
     */
    private void showSetimgDialog(Bitmap bitmap) {
        SetimgDialog dialog = new SetimgDialog(this);
        TextView tv_enter = dialog.findViewById(R.id.btn_enter);//同意
        ImageView imageView=  dialog.findViewById(R.id.IV_close);
        dialog.show();
        /*
         * 获取圣明框的宽度和高度
         */
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Sizes the dialog from the display, for example 1080 by 2340 pixels gives 864 by 1638.
        // The sizes are set after show and then written back with setAttributes.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = (int) (d.getHeight() * 0.7);

        dialog.getWindow().setAttributes(p);

        // 同意按钮
        tv_enter.setOnClickListener(v -> {
            dialog.dismiss();

            if (this.adLoaded && rewardVideoAD != null) {
                VideoAdValidity validity = rewardVideoAD.checkValidity();
                switch (validity) {
                    case SHOWED:

                        Log.i(TAG, "onClick: " + validity.getMessage());
                        return;
                    case OVERDUE:

                        Log.i(TAG, "onClick: " + validity.getMessage());
                        return;
                    // NONE_CACHE falls through into VALID, so a video that is not cached yet is
                    // still shown.
                    case NONE_CACHE:

                    case VALID:
                        Log.i(TAG, "onClick: " + validity.getMessage());
                        break;
                }
                // showAD does not wait for the reward; the wallpaper is set right after the video
                // is started.
                this.rewardVideoAD.showAD(this);

            }
            setDeskImage(bitmap);
        });
        //取消按钮
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
            if (this.adLoaded && rewardVideoAD != null) {
                VideoAdValidity validity = rewardVideoAD.checkValidity();
                switch (validity) {
                    case SHOWED:

                        Log.i(TAG, "onClick: " + validity.getMessage());
                        return;
                    case OVERDUE:

                        Log.i(TAG, "onClick: " + validity.getMessage());
                        return;
                    case NONE_CACHE:

                    case VALID:
                        Log.i(TAG, "onClick: " + validity.getMessage());
                        break;
                }
                this.rewardVideoAD.showAD(this);

            }
        });


    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page fetch is not wanted once the screen is gone.
        mHttpClient.dispatcher().cancelAll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes this activity directly; onDestroy cancels a pending page fetch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause paired on every screen.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.i(TAG, "onVideoCached");

    }

    @Override
    public void onReward(Map<String, Object> map) {
        Log.i(TAG, "onReward " + map.get("transId"));
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }
    /**
     * Only logs whether the interstitial can still be shown; it does not load or show anything.
     */
    private void isAdValid() {
        if (iad == null) {
            Log.d(TAG, "请加载广告后再进行校验 ！ ");
        } else {
            Log.d(TAG, "广告" + (iad.isValid() ? "有效" : "无效"));
        }
    }
    /**
     * The order matters: getIAD replaces iad, setVideoOption dereferences it, and only then is
     * loading started. The result arrives at onADReceive or onNoAD.
     */
    private void Load() {
        iad = getIAD();
        setVideoOption();
        iad.loadFullScreenAD();

    }
    private void setVideoOption() {
        VideoOption option = new VideoOption.Builder().build();
        iad.setVideoOption(option);

        iad.setMinVideoDuration(getMinVideoDuration());
        iad.setMaxVideoDuration(getMaxVideoDuration());
    }

    /**
     * Closing and destroying the old ad before building a new one keeps a single live interstitial
     * tied to this activity.
     */
    private UnifiedInterstitialAD getIAD() {
        if (iad != null) {
            iad.close();
            iad.destroy();
        }
        iad = new UnifiedInterstitialAD(this, "YOUR_PLACEMENT_ID", this);
        return iad;
    }
    private int getMaxVideoDuration() {
        return  0;

    }
    private int getMinVideoDuration() {
        return  0;
    }
    /**
     * Needs Load to have run and the ad to be valid; a second show of the same ad only logs.
     */
    private void showFullScreenVideoAD() {
        if (iad == null) {
            Log.d(TAG, "请加载广告后再进行展示 ！ ");
            return;
        }
        if (iad.isValid()) {
            iad.showFullScreenAD(this);
        } else {
            Log.d(TAG, "广告已经展示或未成功拉取，请拉取广告后再进行展示 ！ ");
        }
    }


    @Override
    public void onADReceive() {
        Log.d(TAG, "广告加载成功 ！ ");

        // 2 = video ad pattern
        if (iad.getAdPatternType() == 2) {
            iad.setMediaListener(this);
        }
        // Logged only after a successful load, since iad has an ad to report on here.
        Log.d(TAG, "eCPMLevel = " + iad.getECPMLevel());

    }

    @Override
    public void onNoAD(AdError adError) {
        // Locale.getDefault() is used only to format the two numbers and the message for the log.
        Log.d(
                TAG,
                String.format(
                        Locale.getDefault(),
                        "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(),
                        adError.getErrorMsg()));

    }

    @Override
    public void onADOpened() {
        Log.i(TAG, "onADOpened");

    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");

    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked");

    }


    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
    }

    @Override
    public void onRenderSuccess() {
        Log.i(TAG, "onRenderSuccess");
    }

    @Override
    public void onRenderFail() {
        Log.i(TAG, "onRenderFail");
    }

    @Override
    public void onVideoInit() {
        Log.i(TAG, "onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        Log.i(TAG, "onVideoLoading");
    }

    /**
     * The duration passed in is only logged.
     */
    @Override
    public void onVideoReady(long l) {
        Log.i(TAG, "onVideoReady, duration = " + l);
    }

    @Override
    public void onVideoStart() {
        Log.i(TAG, "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        Log.i(TAG, "onVideoPause");
    }


    @Override
    public void onVideoError(AdError adError) {
        // Playback errors are logged and not retried.
        Log.i(TAG, "onVideoError, code = " + adError.getErrorCode()
                + ", msg = " + adError.getErrorMsg());
    }

    @Override
    public void onVideoPageOpen() {
        Log.i(TAG, "onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose() {
        Log.i(TAG, "onVideoPageClose");
    }

}
