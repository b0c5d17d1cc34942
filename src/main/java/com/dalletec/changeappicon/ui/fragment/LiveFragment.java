/*
 * Shows a two-column grid of video items fetched in batches, with pull-down refresh, load-more and
 * a retry notice on failure. initData resets the skip and builds a new adapter. Each request then
 * reports to the handler, which adds the batch to listAllData and the adapter and raises
 * currentSkip. A tapped item's position indexes listAllData, and its VideoBean goes to the video
 * screen.
 */
package com.dalletec.changeappicon.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.talvebex.da.core.DaStar;
import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.adapter.JVideoAdapter;
import com.dalletec.changeappicon.bean.VideoBean;
import com.dalletec.changeappicon.ui.activity.SetVideoActivity;
import com.dalletec.changeappicon.utils.NetUtil;
import com.dalletec.changeappicon.utils.VideoJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment implements JVideoAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private JVideoAdapter adapter;
    /**
     * Items delivered since the last reset, in display order. A tap reads it by adapter position,
     * so it must change only in step with the adapter.
     */
    private List<VideoBean> listAllData = new ArrayList<>();
    private XRefreshView xRefreshView;
    /**
     * The skip of the next batch. It starts at 20 and grows by 20 per delivered batch, so requests
     * see 20, 40, 60 and so on. The value 20 marks the first batch.
     */
    private int currentSkip = 20;
    private View rootView;

    /**
     * Runs on the thread that creates the fragment. msg.obj is the batch list, or null on failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Refresh is stopped on every result, so the header closes even when the request
            // fails.
            xRefreshView.stopRefresh();
            List<VideoBean> data = (List<VideoBean>) msg.obj;
            // No list: the request failed. Loading stops, the list shows what listAllData holds
            // (nothing after a failed refresh) and the retry notice shows.
            if (data == null) {
                adapter.setData(new ArrayList<>(listAllData));
                xRefreshView.stopLoadMore();
                TV_network.setVisibility(View.VISIBLE);
                return;
            }
            listAllData.addAll(data);
            // The first batch replaces the shown items. Later batches are appended after the last
            // item, keeping the adapter in the same order as listAllData.
            if (currentSkip == 20) {
                adapter.setData(data);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    adapter.insert(data.get(i), adapter.getAdapterItemCount());
                }
            }
            // Only an empty batch ends loading. A short batch of 3 still allows another load-more,
            // and only a batch of 0 marks loading complete.
            if (data.size() < 1) {
                xRefreshView.setLoadComplete(true);
            } else {
                xRefreshView.stopLoadMore();
            }
            // A failed batch returns before this line, so load-more repeats the same skip.
            currentSkip += 20;
        }
    };

    /**
     * Retry notice, shown when offline at build time or after a failed request, and hidden again
     * on tap.
     */
    private TextView TV_network;

    @Override
    public void initView() {
        recyclerView = (RecyclerView) fvbi(R.id.recycler_view);
        xRefreshView = (XRefreshView) fvbi(R.id.xrefreshview);
        TV_network = (TextView) fvbi(R.id.TV_network);
        //广告
        DaStar.get().getDaBlsAd(getActivity(), "hight", 90, "containerid", "FL_video_new");
        // Being offline here only shows the notice. Nothing else is skipped.
        if (!NetUtil.isNetConnected(getActivity())) {
            TV_network.setVisibility(View.VISIBLE);
        }
        TV_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap re-runs initData and hides the notice until another failure shows it.
                initData();
                TV_network.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        // A retry tap calls this again: the new adapter is empty, so it starts from the first
        // batch.
        currentSkip = 20;
        listAllData.clear();
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        adapter = new JVideoAdapter(getActivity());
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Keeps the footer visible once loading is complete.
        xRefreshView.setHideFooterWhenComplete(false);
        XRefreshViewFooter xRefreshViewFooter = new XRefreshViewFooter(getActivity());
        adapter.setCustomLoadMoreView(xRefreshViewFooter);
        adapter.setOnSetImageClickListener(this);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Reset before the request, so the handler's first-batch branch replaces the grid
                // with the fresh batch.
                currentSkip = 20;
                listAllData.clear();
                String url = "https://service.videowp.adesk.com/v1/aibizhi/featured?limit=20&skip=20&adult=false&first=0&order=hot";
                // The url is the same constant in all three requests, and currentSkip is passed
                // alongside it.
                VideoJsonUtils.newInstance(handler).getImageFoldByUrl(currentSkip, url);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                String url = "https://service.videowp.adesk.com/v1/aibizhi/featured?limit=20&skip=20&adult=false&first=0&order=hot";
                // Load-more sends the current skip unchanged. The handler raises it only after the
                // result arrives.
                VideoJsonUtils.newInstance(handler).getImageFoldByUrl(currentSkip, url);
            }
        });
        String url = "https://service.videowp.adesk.com/v1/aibizhi/featured?limit=20&skip=20&adult=false&first=0&order=hot";
        // The first request goes out after the adapter and listeners are in place, so its result
        // fills this adapter.
        VideoJsonUtils.newInstance(handler).getImageFoldByUrl(currentSkip, url);
    }

    @Override
    public void onItemClick(int position, ImageView iv) {
        // The adapter position indexes listAllData directly, relying on both holding the same
        // items in the same order.
        VideoBean videoBean = listAllData.get(position);
        Intent intent = new Intent(getActivity(), SetVideoActivity.class);
        intent.putExtra("imagedata", videoBean);
        startActivity(intent);
    }

    @Override
    protected int initADLayout() {
        // Id of the ad container. Its name matches the string given to the ad request in initView.
        return R.id.FL_video_new;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_live;
    }
}
