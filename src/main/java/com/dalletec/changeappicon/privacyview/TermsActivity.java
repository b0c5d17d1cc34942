/*
 * Shows terms_text as scrollable text; textPage builds that page in code and is shared with
 * PrivacyPolicyActivity.
 */
package com.dalletec.changeappicon.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalletec.changeappicon.R;

/**
 * 用户协议
 */
public class TermsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(textPage(this, R.string.terms_text));
    }

    /**
     * Takes a string resource id and wraps its TextView in a ScrollView so long text can scroll.
     */
    static ScrollView textPage(Activity activity, int text) {
        TextView textView = new TextView(activity);
        // 16 dp converted to pixels, for example 32 px at density 2.0.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(textView);
        return scrollView;
    }
}
