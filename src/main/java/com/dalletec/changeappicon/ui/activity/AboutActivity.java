/*
 * Fills the about screen's version line with the installed versionName through the about_version
 * format string; if the package lookup fails the text keeps its layout value.
 */
package com.dalletec.changeappicon.ui.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.base.BaseActivity;

/**
 * 关于：应用名称和版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        try {
            // Flag 0 asks for the basic package info, which already includes versionName.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.about_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void presenter() {
    }

    @Override
    protected void listener() {
    }
}
