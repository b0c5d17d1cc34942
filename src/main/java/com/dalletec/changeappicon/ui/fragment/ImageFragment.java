/*
 * Shows a two-column staggered grid of images fetched page by page, with pull-down refresh,
 * load-more at the bottom and a retry notice when a fetch fails. initData builds a fresh adapter
 * and refresh listener and asks for page 1. Each fetch reports back through the handler, which
 * appends to listAllData and the adapter and advances currentPage. listAllData and the adapter
 * keep the same order, so a tapped item's adapter position indexes listAllData, and that bean goes
 * to the detail screen.
 */
package com.dalletec.changeappicon.ui.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvebex.da.core.DaStar;
import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.adapter.ImageAdapter;
import com.dalletec.changeappicon.bean.ImageBean;
import com.dalletec.changeappicon.ui.activity.AboutActivity;
import com.dalletec.changeappicon.ui.activity.SetPicActivity;
import com.dalletec.changeappicon.utils.JsoupUtils;
import com.dalletec.changeappicon.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends BaseFragment implements ImageAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private ImageAdapter adapter;
    /**
     * Every item delivered since the last reset, in display order. onItemClick reads it by adapter
     * position, so it must grow only in step with the adapter.
     */
    private List<ImageBean> listAllData = new ArrayList<>();
    private XRefreshView xRefreshView;
    /**
     * Page number of the next request. Page 1 marks a fresh list that replaces the adapter's
     * contents.
     */
    private int currentPage = 1;
    private TextView TV_network;
    private FloatingActionButton FAB_about;

    /**
     * Built with no looper argument, so it runs on the thread that creates the fragment. Each
     * message carries one fetch result in obj, either a list or null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Refresh is stopped on every result, success or failure, so the pull-down header
            // never stays open.
            xRefreshView.stopRefresh();
            List<ImageBean> data = (List<ImageBean>) msg.obj;
            // No list: the request failed. Loading stops, the list shows what listAllData holds
            // (nothing after a failed refresh) and the retry notice shows.
            if (data == null) {
                adapter.setData(new ArrayList<>(listAllData));
                xRefreshView.stopLoadMore();
                TV_network.setVisibility(View.VISIBLE);
                return;
            }
            listAllData.addAll(data);
            if (currentPage == 1) {
                // Page 1 replaces the shown items, which drops anything left over from before a
                // pull-down refresh.
                adapter.setData(data);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    // Later pages go after the last data item. For example, a second page of 10
                    // after 10 shown items lands at positions 10 to 19.
                    adapter.insert(data.get(i), adapter.getAdapterItemCount());
                }
            }
            // A page with fewer than 10 items is taken as the last. 7 items marks loading
            // complete, with the footer kept visible as set in initData, while 10 items only ends
            // this one load.
            if (data.size() < 10) {
                xRefreshView.setLoadComplete(true);
            } else {
                xRefreshView.stopLoadMore();
            }
            // Reached only after a delivered page, since a failure returns earlier, so a failed
            // load-more asks for the same page again.
            currentPage++;
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) fvbi(R.id.recycler_view);
        xRefreshView = (XRefreshView) fvbi(R.id.xrefreshview);
        TV_network = (TextView) fvbi(R.id.TV_network);
        //广告
        DaStar.get().getDaBlsAd(getActivity(), "hight", 90, "containerid", "FL_wallpaper");
        FAB_about = (FloatingActionButton) fvbi(R.id.FAB_about);
        FAB_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        // Only shows the retry notice up front when offline. The data request itself is not held
        // back here.
        if (!NetUtil.isNetConnected(getActivity())) {
            TV_network.setVisibility(View.VISIBLE);
        }
        TV_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry rebuilds everything through initData and hides the notice. The handler
                // shows it again if this fetch fails too.
                initData();
                TV_network.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SuppressWarnings("all")
    public void initData() {
        // Every call rebuilds the adapter and listeners, including calls from retry taps, and
        // starts again from page 1 with no kept items, as the new adapter is empty.
        currentPage = 1;
        listAllData.clear();
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        adapter = new ImageAdapter(getActivity());
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // The footer stays visible after the last page is reached.
        xRefreshView.setHideFooterWhenComplete(false);
        XRefreshViewFooter xRefreshViewFooter = new XRefreshViewFooter(getActivity());
        adapter.setCustomLoadMoreView(xRefreshViewFooter);
        adapter.setOnSetImageClickListener(this);

        // Refresh resets to page 1 and empties listAllData before fetching, so the handler's
        // page-1 branch replaces the grid. Load-more fetches whatever page currentPage has
        // reached.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                currentPage = 1;
                listAllData.clear();
                JsoupUtils.newInstance(handler).getImageFoldByUrl(currentPage);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                JsoupUtils.newInstance(handler).getImageFoldByUrl(currentPage);
            }
        });
        // The adapter field is already set above, so the handler fills this new adapter when the
        // first result arrives.
        JsoupUtils.newInstance(handler).getImageFoldByUrl(currentPage);
    }

    @Override
    public void onItemClick(int position, ImageView iv) {
        // The position comes from the adapter and is used directly on listAllData, relying on both
        // lists having the same order.
        ImageBean imageBean = listAllData.get(position);
        Intent intent = new Intent(getActivity(), SetPicActivity.class);
        intent.putExtra("imagedata", imageBean);
        // Scene transitions exist only from API 21. Older versions start the screen without the
        // shared-image animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The tapped ImageView is the shared element under the name transitionImg. The
            // receiving screen's view must carry the same transition name for the animation to
            // link them.
            ActivityOptions ao = ActivityOptions.makeSceneTransitionAnimation(getActivity(), iv, "transitionImg");
            startActivity(intent, ao.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int initADLayout() {
        // Id of the ad container. Its name matches the string passed to the ad request in
        // initView.
        return R.id.FL_wallpaper;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_image;
    }

}
