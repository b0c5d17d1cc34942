/*
 * Bottom-navigation host for five tab fragments. Each selection runs showTab, which adds the
 * chosen fragment the first time and afterwards only toggles visibility, so a tab keeps its views
 * and state while hidden. The icon tab is shown on start.
 */
package com.dalletec.changeappicon.ui.activity;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.base.BaseActivity;
import com.dalletec.changeappicon.ui.fragment.CallFragment;
import com.dalletec.changeappicon.ui.fragment.IconFragment;
import com.dalletec.changeappicon.ui.fragment.ImageFragment;
import com.dalletec.changeappicon.ui.fragment.LiveFragment;
import com.dalletec.changeappicon.ui.fragment.RingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 首页：底部五个页签，图标、壁纸、动态壁纸、铃声、来电秀；每个页签只添加一次，之后显示或隐藏
 */
public class HomeActivity extends BaseActivity {
    /**
     * TABS and fragments are parallel arrays: the menu id at index i selects the fragment at index
     * i, so both must keep the same order and length.
     */
    private static final int[] TABS = {R.id.tab_icon, R.id.tab_image, R.id.tab_live, R.id.tab_ring, R.id.tab_call};
    private final Fragment[] fragments = {new IconFragment(), new ImageFragment(), new LiveFragment(),
            new RingFragment(), new CallFragment()};

    @Override
    protected int initLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        BottomNavigationView bottomNavigationView = findViewById(R.id.bnv_home);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                showTab(item.getItemId());
                return true;
            }
        });
        showTab(R.id.tab_icon);
    }

    /**
     * An id not in TABS shows nothing and hides every added fragment.
     */
    private void showTab(int tabId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == tabId) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.fl_home_content, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction at once, so isAdded() is already true on the next call
        // and a fragment is never added twice.
        transaction.commitNow();
    }

    @Override
    protected void presenter() {
    }

    @Override
    protected void listener() {
    }
}
