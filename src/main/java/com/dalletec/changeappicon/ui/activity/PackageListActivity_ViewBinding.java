/*
 * Binds the four PackageListActivity views (back button, title, right text and package grid) into
 * the activity's fields. It sends a click on any of them to
 * PackageListActivity.onViewClicked(View) through a debouncing listener. A private View handle is
 * kept for each one so that unbind(), which may run only once, can clear both the activity fields
 * and the listeners.
 */
package com.dalletec.changeappicon.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletec.changeappicon.R;

public class PackageListActivity_ViewBinding implements Unbinder {
  private PackageListActivity target;

  private View mLeftView;

  private View mTvCheckpointTitleView;

  private View mRightView;

  private View mRvPackageView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public PackageListActivity_ViewBinding(PackageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageListActivity_ViewBinding(final PackageListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, and the cast throws if the view is not the field's
    // type. Views handled before the failing one stay bound.
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeft' and method 'onViewClicked'");
    target.mLeft = Utils.castView(view, R.id.left, "field 'mLeft'", ImageButton.class);
    mLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkpoint_title, "field 'mTvCheckpointTitle' and method 'onViewClicked'");
    target.mTvCheckpointTitle = Utils.castView(view, R.id.tv_checkpoint_title, "field 'mTvCheckpointTitle'", TextView.class);
    mTvCheckpointTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", TextView.class);
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_package, "field 'mRvPackage' and method 'onViewClicked'");
    target.mRvPackage = Utils.castView(view, R.id.rv_package, "field 'mRvPackage'", RecyclerView.class);
    mRvPackageView = view;
    // The RecyclerView itself also gets a click listener. Taps on its items are handled by the
    // adapter's own listener, not by this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking the target into a local and clearing the field makes any later unbind() throw
    // "Bindings already cleared."
    PackageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mTvCheckpointTitle = null;
    target.mRight = null;
    target.mRvPackage = null;

    // Listeners are removed before the handles are dropped, so the views stop referring to the
    // activity through the anonymous listeners.
    mLeftView.setOnClickListener(null);
    mLeftView = null;
    mTvCheckpointTitleView.setOnClickListener(null);
    mTvCheckpointTitleView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
    mRvPackageView.setOnClickListener(null);
    mRvPackageView = null;
  }
}
