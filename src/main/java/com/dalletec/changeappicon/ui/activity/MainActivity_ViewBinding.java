/*
 * Binds thirteen MainActivity views by resource id into the activity's fields and routes a click
 * on any of them to the single MainActivity.onViewClicked(View) handler. The constructor does the
 * lookups and wiring. unbind() undoes them and can run only once per binding. Besides setting the
 * activity's typed field, each view is also kept in a private View field of this class, so
 * unbind() can detach its listener after the activity fields are cleared. Every listener is a
 * Butter Knife DebouncingOnClickListener, so a rapid repeat click is dropped before it reaches the
 * handler.
 */
package com.dalletec.changeappicon.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dalletec.changeappicon.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as already
   * cleared.
   */
  private MainActivity target;

  /**
   * Raw handle to the title view, kept only so unbind() can remove its click listener; the other
   * View fields below serve the same purpose for their views.
   */
  private View mTvMainTitleView;

  private View mTvTextView;

  private View mTextView3View;

  private View mTextView4View;

  private View mIvMainOldView;

  private View mIvMainNewView;

  private View mBtChangeView;

  private View mTvMainOpenAccessView;

  private View mIvMainMoreView;

  private View mTvMainOldNameView;

  private View mEtMainNewNameView;

  private View mNvMainMoreView;

  private View mDlMainMoreView;

  /**
   * Searches the window's decor view, so every id must exist somewhere in the activity's whole
   * view tree.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each id, the view is looked up, cast to the field's type, stored in both places and then
   * given a listener. A missing id or a wrong view type throws from Butter Knife's Utils part way
   * through, leaving the earlier views already bound.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_main_title, "field 'mTvMainTitle' and method 'onViewClicked'");
    target.mTvMainTitle = Utils.castView(view, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    mTvMainTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same handler with the clicked view, so the activity must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'mTvText' and method 'onViewClicked'");
    target.mTvText = Utils.castView(view, R.id.tv_text, "field 'mTvText'", TextView.class);
    mTvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView3, "field 'mTextView3' and method 'onViewClicked'");
    target.mTextView3 = Utils.castView(view, R.id.textView3, "field 'mTextView3'", TextView.class);
    mTextView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView4, "field 'mTextView4' and method 'onViewClicked'");
    target.mTextView4 = Utils.castView(view, R.id.textView4, "field 'mTextView4'", TextView.class);
    mTextView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_old, "field 'mIvMainOld' and method 'onViewClicked'");
    target.mIvMainOld = Utils.castView(view, R.id.iv_main_old, "field 'mIvMainOld'", ImageView.class);
    mIvMainOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_new, "field 'mIvMainNew' and method 'onViewClicked'");
    target.mIvMainNew = Utils.castView(view, R.id.iv_main_new, "field 'mIvMainNew'", AppCompatImageView.class);
    mIvMainNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change, "field 'mBtChange' and method 'onViewClicked'");
    target.mBtChange = Utils.castView(view, R.id.bt_change, "field 'mBtChange'", Button.class);
    mBtChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_OpenAccess, "field 'mTvMainOpenAccess' and method 'onViewClicked'");
    target.mTvMainOpenAccess = Utils.castView(view, R.id.tv_main_OpenAccess, "field 'mTvMainOpenAccess'", TextView.class);
    mTvMainOpenAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_more, "field 'mIvMainMore' and method 'onViewClicked'");
    target.mIvMainMore = Utils.castView(view, R.id.iv_main_more, "field 'mIvMainMore'", ImageView.class);
    mIvMainMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_old_name, "field 'mTvMainOldName' and method 'onViewClicked'");
    target.mTvMainOldName = Utils.castView(view, R.id.tv_main_old_name, "field 'mTvMainOldName'", TextView.class);
    mTvMainOldNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_main_new_name, "field 'mEtMainNewName' and method 'onViewClicked'");
    // The EditText is also given a click listener, so tapping the name field reaches onViewClicked
    // as well as focusing it.
    target.mEtMainNewName = Utils.castView(view, R.id.et_main_new_name, "field 'mEtMainNewName'", EditText.class);
    mEtMainNewNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_main_more, "field 'mNvMainMore' and method 'onViewClicked'");
    // The NavigationView and the DrawerLayout below are wired the same way as the plain views,
    // with a click listener on the container itself.
    target.mNvMainMore = Utils.castView(view, R.id.nv_main_more, "field 'mNvMainMore'", NavigationView.class);
    mNvMainMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dl_main_more, "field 'mDlMainMore' and method 'onViewClicked'");
    target.mDlMainMore = Utils.castView(view, R.id.dl_main_more, "field 'mDlMainMore'", DrawerLayout.class);
    mDlMainMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind() throw instead of
    // clearing the fields twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references are dropped before the listeners, so afterwards the activity no
    // longer holds its view fields.
    target.mTvMainTitle = null;
    target.mTvText = null;
    target.mTextView3 = null;
    target.mTextView4 = null;
    target.mIvMainOld = null;
    target.mIvMainNew = null;
    target.mBtChange = null;
    target.mTvMainOpenAccess = null;
    target.mIvMainMore = null;
    target.mTvMainOldName = null;
    target.mEtMainNewName = null;
    target.mNvMainMore = null;
    target.mDlMainMore = null;

    // Each listener is removed before its handle is nulled; the anonymous listeners capture the
    // activity, so leaving them attached would keep it reachable from the views.
    mTvMainTitleView.setOnClickListener(null);
    mTvMainTitleView = null;
    mTvTextView.setOnClickListener(null);
    mTvTextView = null;
    mTextView3View.setOnClickListener(null);
    mTextView3View = null;
    mTextView4View.setOnClickListener(null);
    mTextView4View = null;
    mIvMainOldView.setOnClickListener(null);
    mIvMainOldView = null;
    mIvMainNewView.setOnClickListener(null);
    mIvMainNewView = null;
    mBtChangeView.setOnClickListener(null);
    mBtChangeView = null;
    mTvMainOpenAccessView.setOnClickListener(null);
    mTvMainOpenAccessView = null;
    mIvMainMoreView.setOnClickListener(null);
    mIvMainMoreView = null;
    mTvMainOldNameView.setOnClickListener(null);
    mTvMainOldNameView = null;
    mEtMainNewNameView.setOnClickListener(null);
    mEtMainNewNameView = null;
    mNvMainMoreView.setOnClickListener(null);
    mNvMainMoreView = null;
    mDlMainMoreView.setOnClickListener(null);
    mDlMainMoreView = null;
  }
}
