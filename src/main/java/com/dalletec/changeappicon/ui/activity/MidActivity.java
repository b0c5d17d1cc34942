/*
 * Hosts a component obtained through DaStar for a class named in the launching Intent. In onCreate
 * it resolves the "cname" extra to a Class and hands it, with this activity, to
 * DaStar.get().getDaKp. After that it asks DaStar for the current DaKpInter bean at resume, at
 * destroy and on back/home key presses. It forwards resume and destroy to the bean and
 * pause/resume to Umeng's MobclickAgent.
 */
package com.dalletec.changeappicon.ui.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.talvebex.da.DaKpInter;
import com.talvebex.da.core.DaStar;
import com.umeng.analytics.MobclickAgent;

public class MidActivity extends Activity {

    /**
     * Re-read from DaStar in onResume and onDestroy. onKeyDown fetches it only while it is still
     * null.
     */
    private DaKpInter daKpBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class advClass = null;
        try {
            // An unknown class name is only logged. advClass then stays null and is still passed
            // to getDaKp below.
            advClass = Class.forName(getIntent().getStringExtra("cname"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        DaStar.get().getDaKp(this, advClass);
    }

    /**
     * Returns false on the first PERMISSION_DENIED entry. An empty array returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Back and home are always consumed, whether or not the activity finishes. The activity
        // closes only when a bean exists and its getNeedFinish() is true.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            if (daKpBean == null) daKpBean = DaStar.get().getDaKpBean();
            if (daKpBean != null) {
                if (daKpBean.getNeedFinish()) {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
