/*
 * Copies references to twelve views of an inflated layout into an IconFragment's fields and later
 * clears them. The constructor looks up each view by id under the given root and stores it with
 * the required type. unbind then drops the references, and it can run only once per binding.
 */
package com.dalletec.changeappicon.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dalletec.changeappicon.R;

public class IconFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null afterwards, which marks the binding as already cleared.
   */
  private IconFragment target;

  public IconFragment_ViewBinding(IconFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent under source or the view
    // is not of the given class, so the layout must contain all twelve ids with these types.
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    target.mIvMainOld = Utils.findRequiredViewAsType(source, R.id.iv_main_old, "field 'mIvMainOld'", ImageView.class);
    target.mIvMainNew = Utils.findRequiredViewAsType(source, R.id.iv_main_new, "field 'mIvMainNew'", AppCompatImageView.class);
    target.mBtChange = Utils.findRequiredViewAsType(source, R.id.bt_change, "field 'mBtChange'", Button.class);
    target.mTvMainOpenAccess = Utils.findRequiredViewAsType(source, R.id.tv_main_OpenAccess, "field 'mTvMainOpenAccess'", TextView.class);
    target.mTvMainOldName = Utils.findRequiredViewAsType(source, R.id.tv_main_old_name, "field 'mTvMainOldName'", TextView.class);
    target.mEtMainNewName = Utils.findRequiredViewAsType(source, R.id.et_main_new_name, "field 'mEtMainNewName'", EditText.class);
    target.mNvMainMore = Utils.findRequiredViewAsType(source, R.id.nv_main_more, "field 'mNvMainMore'", NavigationView.class);
    target.mDlMainMore = Utils.findRequiredViewAsType(source, R.id.dl_main_more, "field 'mDlMainMore'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    IconFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is dropped before the fields, so even if a later line failed, the binding would
    // already count as cleared.
    this.target = null;

    // After these lines the fragment holds no views of the torn-down layout, though the fragment
    // object itself lives on.
    target.mTvMainTitle = null;
    target.mTvText = null;
    target.mTextView3 = null;
    target.mTextView4 = null;
    target.mIvMainOld = null;
    target.mIvMainNew = null;
    target.mBtChange = null;
    target.mTvMainOpenAccess = null;
    target.mTvMainOldName = null;
    target.mEtMainNewName = null;
    target.mNvMainMore = null;
    target.mDlMainMore = null;
  }
}
