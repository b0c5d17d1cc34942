/*
 * Runs a ChangeIconHelper inside a fragment: clicks are wired by hand, and picker results come
 * back to this fragment, which forwards them to the helper.
 */
package com.dalletec.changeappicon.ui.fragment;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.utils.ChangeIconHelper;
import com.google.android.material.navigation.NavigationView;

/**
 * 首页第一个页签：和 MainActivity 一样的换图标功能
 */
public class IconFragment extends BaseFragment {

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
    protected int setLayout() {
        // Shares the layout with MainActivity, so every bound id must exist in activity_main.
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // A fragment method reference routes picker results to this fragment's onActivityResult
        // rather than the host's; getActivity() is non-null here because initView runs during
        // onCreateView.
        changeIconHelper = new ChangeIconHelper(getActivity(), this::startActivityForResult, mIvMainOld, mTvMainOldName,
                mIvMainNew, mEtMainNewName, mDlMainMore, mNvMainMore);
        // 绑定类不设点击事件，这里自己设
        for (int id : new int[]{R.id.iv_main_old, R.id.tv_main_old_name, R.id.tv_text, R.id.textView3,
                R.id.textView4, R.id.bt_change, R.id.tv_main_OpenAccess, R.id.iv_main_more}) {
            // Only these eight views get a handler, exactly the ids the helper's switch acts on.
            fvbi(id).setOnClickListener(changeIconHelper::onViewClicked);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected int initADLayout() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper ignores non-OK results and unknown request codes.
        changeIconHelper.onActivityResult(requestCode, resultCode, data);
    }
}
