/*
 * Wires TextIconActivity's annotated fields and its onViewClicked handler to the views of its
 * layout, following ButterKnife's Unbinder contract. The constructor looks up each view by id and
 * assigns it to the matching activity field. For the six swatches and the confirm button, it also
 * installs a debouncing click listener that forwards to onViewClicked. Those seven views are kept
 * in fields so unbind() can detach their listeners and null every reference. After that, the
 * binding cannot be used again.
 */
package com.dalletec.changeappicon.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletec.changeappicon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TextIconActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value marks the binding as cleared.
   */
  private TextIconActivity target;

  /**
   * The clickable views are retained only so unbind() can remove their listeners.
   */
  private View viewYellow;
  private View viewPink;
  private View viewOrange;
  private View viewPurple;
  private View viewBlue;
  private View viewGreen;
  private View viewDetermine;

  public TextIconActivity_ViewBinding(TextIconActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TextIconActivity_ViewBinding(final TextIconActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted string names the
    // field in that error.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.left, "field 'mLeft'", ImageButton.class);
    target.mTvCheckpointTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkpoint_title, "field 'mTvCheckpointTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // Lookup and cast are separate steps here because the same view also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_yellow, "field 'mIvYellow' and method 'onViewClicked'");
    target.mIvYellow = Utils.castView(view, R.id.iv_yellow, "field 'mIvYellow'", CircleImageView.class);
    viewYellow = view;
    // DebouncingOnClickListener drops any click that arrives before its re-enable post runs on the
    // main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pink, "field 'mIvPink' and method 'onViewClicked'");
    target.mIvPink = Utils.castView(view, R.id.iv_pink, "field 'mIvPink'", CircleImageView.class);
    viewPink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_orange, "field 'mIvOrange' and method 'onViewClicked'");
    target.mIvOrange = Utils.castView(view, R.id.iv_orange, "field 'mIvOrange'", CircleImageView.class);
    viewOrange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_purple, "field 'mIvPurple' and method 'onViewClicked'");
    target.mIvPurple = Utils.castView(view, R.id.iv_purple, "field 'mIvPurple'", CircleImageView.class);
    viewPurple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_blue, "field 'mIvBlue' and method 'onViewClicked'");
    target.mIvBlue = Utils.castView(view, R.id.iv_blue, "field 'mIvBlue'", CircleImageView.class);
    viewBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_green, "field 'mIvGreen' and method 'onViewClicked'");
    target.mIvGreen = Utils.castView(view, R.id.iv_green, "field 'mIvGreen'", CircleImageView.class);
    viewGreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The confirm button shares the swatches' handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_determine, "field 'mBtDetermine' and method 'onViewClicked'");
    target.mBtDetermine = Utils.castView(view, R.id.bt_determine, "field 'mBtDetermine'", Button.class);
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TextIconActivity target = this.target;
    // A second unbind() throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, including mLeft, mTvCheckpointTitle and mRight, which got no
    // listener.
    target.mLeft = null;
    target.mTvCheckpointTitle = null;
    target.mRight = null;
    target.mEtContent = null;
    target.mIvYellow = null;
    target.mIvPink = null;
    target.mIvOrange = null;
    target.mIvPurple = null;
    target.mIvBlue = null;
    target.mIvGreen = null;
    target.mBtDetermine = null;

    // Removing the listeners drops their references to target, so views that outlive the binding
    // no longer hold the activity.
    viewYellow.setOnClickListener(null);
    viewYellow = null;
    viewPink.setOnClickListener(null);
    viewPink = null;
    viewOrange.setOnClickListener(null);
    viewOrange = null;
    viewPurple.setOnClickListener(null);
    viewPurple = null;
    viewBlue.setOnClickListener(null);
    viewBlue = null;
    viewGreen.setOnClickListener(null);
    viewGreen = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
