/*
 * Screen for replacing an app's launcher entry: the logic lives in ChangeIconHelper, and this
 * activity only binds the views, hands them over and forwards clicks and activity results. The
 * helper depends on those results, so onActivityResult must keep forwarding every one.
 */
package com.dalletec.changeappicon.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.base.BaseActivity;
import com.dalletec.changeappicon.utils.ChangeIconHelper;
import com.google.android.material.navigation.NavigationView;

/**
 * 换图标：选应用、选新图标、填新名称，创建打开原应用的桌面快捷方式
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.textView4)
    TextView mTextView4;
    @BindView(R.id.iv_main_old)
    ImageView mIvMainOld;
    @BindView(R.id.iv_main_new)
    AppCompatImageView mIvMainNew;
    @BindView(R.id.bt_change)
    Button mBtChange;
    @BindView(R.id.tv_main_OpenAccess)
    TextView mTvMainOpenAccess;
    @BindView(R.id.iv_main_more)
    ImageView mIvMainMore;
    @BindView(R.id.tv_main_old_name)
    TextView mTvMainOldName;
    @BindView(R.id.et_main_new_name)
    EditText mEtMainNewName;
    @BindView(R.id.nv_main_more)
    NavigationView mNvMainMore;
    @BindView(R.id.dl_main_more)
    DrawerLayout mDlMainMore;
    private ChangeIconHelper changeIconHelper;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Passing this::startActivityForResult makes picker results come back to this activity;
        // the bound views must already be set when initView runs, since the helper keeps the
        // references.
        changeIconHelper = new ChangeIconHelper(this, this::startActivityForResult, mIvMainOld, mTvMainOldName,
                mIvMainNew, mEtMainNewName, mDlMainMore, mNvMainMore);
    }

    @Override
    protected void presenter() {
    }

    @Override
    protected void listener() {
    }

    /**
     * One handler for every listed id; the helper acts only on the ids it knows and ignores the
     * rest, such as the title, the new-name field or the drawer itself.
     */
    @OnClick({R.id.tv_main_title, R.id.tv_text, R.id.textView3, R.id.textView4, R.id.iv_main_old, R.id.iv_main_new,
            R.id.bt_change, R.id.tv_main_OpenAccess, R.id.iv_main_more, R.id.tv_main_old_name, R.id.et_main_new_name,
            R.id.nv_main_more, R.id.dl_main_more})
    public void onViewClicked(View view) {
        changeIconHelper.onViewClicked(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a non-OK code, no data or an unknown request code are ignored inside the
        // helper.
        changeIconHelper.onActivityResult(requestCode, resultCode, data);
    }
}
