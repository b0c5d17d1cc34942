/*
 * Titleless dialog from dialog_setimg that neither the back key nor an outside tap can cancel, so
 * its own buttons must dismiss it in code.
 */
package com.dalletec.changeappicon.privacyview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.dalletec.changeappicon.R;

/**
 * 设置壁纸前的提示弹窗：只能点按钮或关闭图标关掉
 */
public class SetimgDialog extends Dialog {

    public SetimgDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_setimg);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
