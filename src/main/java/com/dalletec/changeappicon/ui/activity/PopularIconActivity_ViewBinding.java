/*
 * Finds thirteen RecyclerView widgets by id and assigns them to the fields of a
 * PopularIconActivity, then clears those fields again on unbind. Lookups go through
 * Utils.findRequiredViewAsType, which throws if an id is absent from the searched views or the
 * view found is not a RecyclerView. The quoted field name in each call is used only in that error
 * message.
 */
package com.dalletec.changeappicon.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletec.changeappicon.R;

public class PopularIconActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private PopularIconActivity target;

  public PopularIconActivity_ViewBinding(PopularIconActivity target) {
    // The decor view is the window's root, so it holds every view set by setContentView; this
    // constructor must run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be searched here; it must contain all thirteen ids.
   */
  public PopularIconActivity_ViewBinding(PopularIconActivity target, View source) {
    this.target = target;

    target.mRvDigital = Utils.findRequiredViewAsType(source, R.id.rv_digital, "field 'mRvDigital'", RecyclerView.class);
    target.mRvPtImg = Utils.findRequiredViewAsType(source, R.id.rv_pt_img, "field 'mRvPtImg'", RecyclerView.class);
    target.mRvQtCb = Utils.findRequiredViewAsType(source, R.id.rv_qt_cb, "field 'mRvQtCb'", RecyclerView.class);
    target.mRvQtDb = Utils.findRequiredViewAsType(source, R.id.rv_qt_db, "field 'mRvQtDb'", RecyclerView.class);
    target.mRvRmApp = Utils.findRequiredViewAsType(source, R.id.rv_rm_app, "field 'mRvRmApp'", RecyclerView.class);
    target.mRvRmDm = Utils.findRequiredViewAsType(source, R.id.rv_rm_dm, "field 'mRvRmDm'", RecyclerView.class);
    target.mRvRmMx = Utils.findRequiredViewAsType(source, R.id.rv_rm_mx, "field 'mRvRmMx'", RecyclerView.class);
    target.mRvRmWzry = Utils.findRequiredViewAsType(source, R.id.rv_rm_wzry, "field 'mRvRmWzry'", RecyclerView.class);
    target.mRvRmYs = Utils.findRequiredViewAsType(source, R.id.rv_rm_ys, "field 'mRvRmYs'", RecyclerView.class);
    target.mRvVipCat = Utils.findRequiredViewAsType(source, R.id.rv_vip_cat, "field 'mRvVipCat'", RecyclerView.class);
    target.mRvZrmVip = Utils.findRequiredViewAsType(source, R.id.rv_zrm_vip, "field 'mRvZrmVip'", RecyclerView.class);
    target.mRvDraw = Utils.findRequiredViewAsType(source, R.id.rv_draw, "field 'mRvDraw'", RecyclerView.class);
    target.mRvVipIcon = Utils.findRequiredViewAsType(source, R.id.rv_vip_icon, "field 'mRvVipIcon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PopularIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is released even
    // though it is kept in a local until the method ends.
    this.target = null;

    // Nulling the fields lets the RecyclerViews and their adapters be collected while the activity
    // object still lives.
    target.mRvDigital = null;
    target.mRvPtImg = null;
    target.mRvQtCb = null;
    target.mRvQtDb = null;
    target.mRvRmApp = null;
    target.mRvRmDm = null;
    target.mRvRmMx = null;
    target.mRvRmWzry = null;
    target.mRvRmYs = null;
    target.mRvVipCat = null;
    target.mRvZrmVip = null;
    target.mRvDraw = null;
    target.mRvVipIcon = null;
  }
}
