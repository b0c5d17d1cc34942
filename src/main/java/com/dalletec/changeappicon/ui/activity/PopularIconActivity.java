/*
 * Fills thirteen image grids from app assets, each with the files of one asset folder and one
 * extension. onCreate binds the RecyclerView fields, and initView then configures each grid: a new
 * adapter, a four-column vertical layout, 5-pixel top and bottom item gaps, and the list from
 * FileUtil.getAssetPicPath. The listener, presenter and loadData hooks are left empty, so
 * everything is loaded during initView.
 */
package com.dalletec.changeappicon.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.base.BaseActivity;
import com.dalletec.changeappicon.privacyview.AppUtil;
import com.dalletec.changeappicon.ui.adapter.MyPopularIconAdapter;
import com.dalletec.changeappicon.utils.FileUtil;
import com.dalletec.changeappicon.utils.RecycleViewUtils;

import java.util.List;

public class PopularIconActivity extends BaseActivity {


    @BindView(R.id.rv_digital)
    RecyclerView mRvDigital;
    @BindView(R.id.rv_rm_dm)
    RecyclerView mRvRmDm;
    @BindView(R.id.rv_rm_mx)
    RecyclerView mRvRmMx;
    @BindView(R.id.rv_rm_ys)
    RecyclerView mRvRmYs;
    @BindView(R.id.rv_rm_wzry)
    RecyclerView mRvRmWzry;
    @BindView(R.id.rv_vip_cat)
    RecyclerView mRvVipCat;
    @BindView(R.id.rv_vip_icon)
    RecyclerView mRvVipIcon;
    @BindView(R.id.rv_zrm_vip)
    RecyclerView mRvZrmVip;
    @BindView(R.id.rv_rm_app)
    RecyclerView mRvRmApp;
    @BindView(R.id.rv_pt_img)
    RecyclerView mRvPtImg;
    @BindView(R.id.rv_qt_db)
    RecyclerView mRvQtDb;
    @BindView(R.id.rv_qt_cb)
    RecyclerView mRvQtCb;
    @BindView(R.id.rv_draw)
    RecyclerView mRvDraw;
    RecyclerView mRvPtPkq;


    private List<String> listDigital;

    @Override
    protected int initLayout() {
        return R.layout.activity_popular_icon;
    }

    @Override
    protected void listener() {

    }

    @Override
    protected void presenter() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // The digital grid, folder "0", goes through RecycleViewUtils rather than the local helper
        // below, so its layout and spacing are set there.
        RecycleViewUtils.settingBaseRecycleView(this, mRvDigital, "0", "png");
        settingBaseRecycleView(mRvPtImg, "pt", "png");
        settingBaseRecycleView(mRvQtCb, "qt_cb", "png");
        settingBaseRecycleView(mRvQtDb, "qt_db", "png");
        settingBaseRecycleView(mRvRmApp, "rm_app", "png");
        settingBaseRecycleView(mRvRmDm, "rm_dm", "png");
        settingBaseRecycleView(mRvRmMx, "rm_mx", "png");
        settingBaseRecycleView(mRvRmYs, "rm_ys", "png");
        settingBaseRecycleView(mRvRmWzry, "rm_wzry", "png");
        // Both VIP folders are read with the "jpg" extension; every other folder uses "png".
        settingBaseRecycleView(mRvVipCat, "vip_cat", "jpg");
        settingBaseRecycleView(mRvVipIcon, "vip_icon", "jpg");
        settingBaseRecycleView(mRvZrmVip, "zrm_vip", "png");
        settingBaseRecycleView(mRvDraw, "画", "png");
        AppUtil.RandomChapin(this);
    }

    private void settingBaseRecycleView(RecyclerView recyclerView, String path, String endWith) {
        // Each grid gets its own adapter instance, so the thirteen lists never share data.
        MyPopularIconAdapter adapter = new MyPopularIconAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The offsets are raw pixels, so two neighbouring rows end up 5 + 5 = 10 px apart
                // whatever the screen density.
                outRect.top = 5;
                outRect.bottom = 5;
            }
        });
        // The path and extension are passed straight to FileUtil, which supplies the list of asset
        // image paths shown in this grid.
        adapter.setData(FileUtil.getAssetPicPath(this, path, endWith));

    }

    private void settingBaseRvData(String mPath, String endWith) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated RecyclerView fields after super.onCreate returns. initView
        // dereferences them, so they must already be bound when it runs.
        ButterKnife.bind(this);
    }
}
