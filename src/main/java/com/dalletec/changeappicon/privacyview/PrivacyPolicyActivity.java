/*
 * Shows the privacy_policy_text string as padded scrollable text, built in code by
 * TermsActivity.textPage instead of a layout file.
 */
package com.dalletec.changeappicon.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.dalletec.changeappicon.R;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(TermsActivity.textPage(this, R.string.privacy_policy_text));
    }
}
