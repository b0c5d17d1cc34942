/*
 * Shows the device's installed non-system apps in a four-column grid and returns the tapped one to
 * the caller. initView queries the PackageManager for every installed package and builds a
 * BeanNewPackageMod holding the icon, label and package name for each. It keeps only those without
 * FLAG_SYSTEM in datas. loadData hands datas to the adapter, so datas has to be built first. On an
 * item tap, the entry is packed into the result Intent as "name", "packageName" and icon bytes,
 * and the activity finishes with RESULT_OK.
 */
package com.dalletec.changeappicon.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.base.BaseActivity;
import com.dalletec.changeappicon.model.bean.BeanNewPackageMod;
import com.dalletec.changeappicon.privacyview.AppUtil;
import com.dalletec.changeappicon.ui.adapter.MyPackageAdapter;
import com.dalletec.changeappicon.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class PackageListActivity extends BaseActivity {


    @BindView(R.id.left)
    ImageButton mLeft;
    @BindView(R.id.tv_checkpoint_title)
    TextView mTvCheckpointTitle;
    @BindView(R.id.right)
    TextView mRight;
    @BindView(R.id.rv_package)
    RecyclerView mRvPackage;
    private MyPackageAdapter myPackageAdapter;
    private PackageManager pManager;
    private List<PackageInfo> appList;
    /**
     * Shared list: filled in initView, given to the adapter in loadData, and indexed by the
     * clicked position in the item listener.
     */
    private List<BeanNewPackageMod> datas;


    @Override
    protected int initLayout() {
        return R.layout.activity_package_list;
    }

    @Override
    protected void initView() {
        myPackageAdapter = new MyPackageAdapter(this);
        mRvPackage.setAdapter(myPackageAdapter);
        mRvPackage.setLayoutManager(new GridLayoutManager(this, 4));
        //获取packagemanager
        pManager = getPackageManager();
        //获取手机内所有应用
        appList = getAllApps(this);
        datas = new ArrayList<BeanNewPackageMod>();
        /**
         * 循环遍历获取所有第三方应用相关信息
         */
        for (int i = 0; i < appList.size(); i++) {
            // The icon and label are loaded for every package, including system ones that the flag
            // test below then drops.
            PackageInfo pinfo = appList.get(i);
            //定义一个app信息管理对象
            BeanNewPackageMod newInfo = new BeanNewPackageMod();
            //设置图标
            newInfo.setIcon(pManager.getApplicationIcon(pinfo.applicationInfo));
            //设置名称
            newInfo.setAppName(pManager.getApplicationLabel(pinfo.applicationInfo).toString());
            //设置包名
            newInfo.setPackageName(pinfo.applicationInfo.packageName);
            // The AND leaves either 0 or the FLAG_SYSTEM bit, so "<= 0" keeps packages without it.
            // For example, flags 0x81 & 0x1 = 1 drops the app, while 0x80 & 0x1 = 0 keeps it.
            if ((pinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                //第三方应用
                datas.add(newInfo);
            }
        }
        AppUtil.RandomChapin(PackageListActivity.this);

    }

    @Override
    protected void presenter() {

    }

    @Override
    protected void loadData() {
        myPackageAdapter.setData(datas);
    }

    @Override
    protected void listener() {
        myPackageAdapter.setOnItemClickListener(new MyPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, MyPackageAdapter.ViewName viewName, int position) {
                Intent intent = new Intent();
                // The position is read against datas, the same list passed to the adapter, so the
                // two have to stay in the same order.
                String name = datas.get(position).getAppName();
                Drawable icon = datas.get(position).getIcon();
                String pname = datas.get(position).getPackageName();
                // The Drawable is turned into a bitmap and then into a byte array, because an
                // Intent extra can carry bytes but not a Drawable.
                byte[] ByteIcon = DrawableUtils.bitmap2Bytes(DrawableUtils.drawableToBitamp(icon));
                intent.putExtra("name", name);
                intent.putExtra("packageName", pname);
                intent.putExtra("icon", ByteIcon);
                // Concatenating the byte array logs its type and identity hash, not its contents.
                Log.d(TAG, "onItemClick: \n" + name + "\n" + pname + "\n" + ByteIcon);
                // The caller reads the extras "name", "packageName" and "icon".
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
    }

    @OnClick({R.id.left, R.id.tv_checkpoint_title, R.id.right, R.id.rv_package})
    public void onViewClicked(View view) {
        // Only the back button acts. Clicks on the title, the right text and the list fall through
        // the switch and do nothing.
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }

    /**
     * 获取该手机内安装所有应用
     *
     * @param context 传入上下文
     * @return 返回该应用数据
     */
    public static List<PackageInfo> getAllApps(Context context) {
        /* 所有安装的APP应用集合 */
        List<PackageInfo> appList = new ArrayList<PackageInfo>();
        /* 通过PackageManager对象获取安装包数据集合 */
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        // Copies the PackageManager's list into a new ArrayList. Flags 0 request no extra package
        // details, and applicationInfo is still filled in.
        for (int i = 0; i < packages.size(); i++) {
            appList.add(packages.get(i));
        }
        return appList;
    }
}
