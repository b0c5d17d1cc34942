/*
 * Titleless dialog from dialog_privacy that cannot be cancelled, so code has to call dismiss();
 * the no-title request must come before setContentView.
 */
package com.dalletec.changeappicon.privacyview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.dalletec.changeappicon.R;

/**
 * 隐私协议弹窗：点对话框外或返回键都不能关掉，只能选同意或退出
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
