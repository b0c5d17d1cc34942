/*
 * Gates app start on a privacy consent dialog, then initialises the DaStar and Umeng SDKs and
 * hands off through DaStar.get().getDaKp with HomeActivity as the target. check() compares the
 * consent flag and version code stored through SPUtil with the running version. Consent counts
 * only for the version it was given on, so an update shows the dialog again. Accepting stores both
 * values and calls initCSJ; declining stores the flag as false and finishes. Lifecycle and key
 * events go to the DaKpInter object DaStar currently holds, and pause/resume are reported to
 * MobclickAgent.
 */
package com.dalletec.changeappicon.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvebex.da.DaKpInter;
import com.talvebex.da.DataListener;
import com.talvebex.da.core.DaStar;
import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.base.MyApplication;
import com.dalletec.changeappicon.privacyview.AppUtil;
import com.dalletec.changeappicon.privacyview.PrivacyDialog;
import com.dalletec.changeappicon.privacyview.PrivacyPolicyActivity;
import com.dalletec.changeappicon.privacyview.SPUtil;
import com.dalletec.changeappicon.privacyview.TermsActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class SplashActivity extends Activity {

    /**
     * Can be null, so it is looked up from DaStar again in onResume and onDestroy and lazily in
     * onKeyDown, and every use is null-checked.
     */
    private DaKpInter daKpBean = null;
    /**
     * Key under which SPUtil stores whether the user accepted the dialog.
     */
    private String SP_PRIVACY = "sp_privacy";
    /**
     * Key for the app version code recorded when the dialog was last answered.
     */
    private String SP_VERSION_CODE = "sp_version_code";
    private boolean isCheckPrivacy = false;
    private long currentVersionCode;
    private long versionCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        check();
    }

    private void check() {
        currentVersionCode = AppUtil.getAppVersionCode(this);
        // The 0L default covers first launch. A stored 5 against a current 6 fails the equality
        // test below, and the dialog is shown again.
        versionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (Boolean) SPUtil.get(this, SP_PRIVACY, false);
        // Both conditions are needed: a declined dialog stores false, and an app update changes
        // currentVersionCode.
        if (isCheckPrivacy && versionCode == currentVersionCode) {
            initCSJ();
        } else {
            showPrivacy();
        }
    }
    /**
     * 初始化广告SDK，成功后初始化友盟并展示开屏
     */
    private void initCSJ() {
        DaStar.get().init(getApplicationContext(), "YOUR_DA_APP_KEY",
                AppUtil.getMetaDataFromApp(this),new DataListener() {
                    @Override
                    public void success() {
                        Log.d("splash", "成功,,,,");
                        // Umeng and the DaStar splash start only inside success(), so neither runs
                        // unless DaStar initialisation reports success.
                        initUmeng();
                        DaStar.get().getDaKp(SplashActivity.this, HomeActivity.class);
                    }
                });

    }

    private void showPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(this);
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String contentStr = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Both key strings must occur inside privacy_tips; only their first occurrence is
        // coloured, resized and linked.
        int key1Start = contentStr.indexOf(key1);
        int key2Start = contentStr.indexOf(key2);
        SpannableString spannableString = new SpannableString(contentStr);
        //设置key文字颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().
                getColor(R.color.colorBlue)), key1Start, key1Start + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().
                getColor(R.color.colorBlue)), key2Start, key2Start + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置key文字大小
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), key1Start, key1Start + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), key2Start, key2Start + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Opens TermsActivity for the first key. updateDrawState removes the underline and does
        // not call super, so the ForegroundColorSpan colour stays instead of the default link
        // colour.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, TermsActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Same as above for the second key, opening PrivacyPolicyActivity.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan1, key1Start, key1Start + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, key2Start, key2Start + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the background flash on tapped spans. LinkMovementMethod
        // is what lets the ClickableSpans receive taps at all.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannableString);


        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80% of the display width, for example 864 px on a 1080 px screen.
        lp.width = (int) (display.getWidth() * 0.80); //设置宽度
        dialog.getWindow().setAttributes(lp);

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Recording the current version with false means check() shows the dialog again on
                // the next launch.
                SPUtil.put(SplashActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(SplashActivity.this, SP_PRIVACY, false);
                finish();


            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Storing the current version with true lets later launches on this version go
                // straight to initCSJ.
                SPUtil.put(SplashActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(SplashActivity.this, SP_PRIVACY, true);
                initCSJ();

            }
        });
    }

    /*
     * 初始化友盟
     */
    private void initUmeng() {
        // Umeng init runs on a new thread, while MyApplication.config runs right away on the
        // calling thread, so config does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UMConfigure.init(SplashActivity.this,
                        "YOUR_UMENG_APP_KEY",
                        AppUtil.getMetaDataFromApp(SplashActivity.this),
                        UMConfigure.DEVICE_TYPE_PHONE, "");
            }
        }).start();
        MyApplication.config(getApplication());
    }

    /**
     * 获取测试设备信息（设备ID与MAC地址）
     */
    public static String[] getTestDeviceInfo(Context context) {
        // Always returns two slots. Either slot stays null when context is null or DeviceConfig
        // throws, since the exception is swallowed.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so Umeng can track the session.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Looked up from DaStar on every resume rather than relying on the cached field.
        daKpBean = DaStar.get().getDaKpBean();
        if (daKpBean != null) {
            daKpBean.resume();
        }
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        daKpBean = DaStar.get().getDaKpBean();
        if (daKpBean != null) {
            daKpBean.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are always consumed. The activity finishes only when the DaStar object
        // exists and its getNeedFinish() is true; otherwise the key is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (daKpBean == null) {
                daKpBean = DaStar.get().getDaKpBean();
            }
            if (daKpBean != null && daKpBean.getNeedFinish()) {
                finish(); // 结束你的activity
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
