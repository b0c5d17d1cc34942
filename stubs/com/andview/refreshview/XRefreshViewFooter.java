/*
 * Small replacement for the com.andview.refreshview pull-to-refresh library, which no package
 * registry serves: hands on to androidx SwipeRefreshLayout and loads more at the end of the list.
 */
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class XRefreshViewFooter extends TextView {
    static final int STATE_HIDDEN = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_COMPLETE = 2;

    public XRefreshViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setState(STATE_HIDDEN);
    }

    void setState(int state) {
        setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        setText(state == STATE_COMPLETE ? "没有更多了" : "正在加载...");
    }
}
