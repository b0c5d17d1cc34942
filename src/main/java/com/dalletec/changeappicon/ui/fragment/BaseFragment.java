/*
 * Keeps rootView for fvbi lookups and the Unbinder so bound fields are released in onDestroyView;
 * the two init hooks run again each time the view is recreated.
 */
package com.dalletec.changeappicon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 首页各页签的基类：加载 setLayout() 的布局并绑定 ButterKnife，然后依次 initView、initData
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    /**
     * 在本页签的布局里查找 View
     */
    protected View fvbi(int id) {
        // rootView is set only once onCreateView has run, so calling this earlier throws a
        // NullPointerException.
        return rootView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int setLayout();

    public abstract void initView();

    public abstract void initData();

    /**
     * 广告容器的 id
     */
    protected abstract int initADLayout();
}
