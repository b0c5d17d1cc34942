/*
 * Sets up a RecyclerView as a four-column vertical grid backed by a new MyPopularIconAdapter, adds
 * spacing above and below each item, and fills the adapter with the asset picture paths FileUtil
 * returns for the given location and quality.
 */
package com.dalletec.changeappicon.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletec.changeappicon.ui.adapter.MyPopularIconAdapter;

public class RecycleViewUtils {

    public static void settingBaseRecycleView(Context context, RecyclerView recycleView, String location, String quality) {
        MyPopularIconAdapter adapter = new MyPopularIconAdapter(context);
        recycleView.setAdapter(adapter);
        // Four columns, vertical scrolling, not reversed.
        GridLayoutManager manager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // RecyclerView sums offsets from all decorations, so calling this again on the same view
        // adds another 5 above and below each item.
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Plain pixels, not density-scaled, so the gap looks smaller on denser screens.
                outRect.top = 5;
                outRect.bottom = 5;
            }
        });

        // Data is set last, after the adapter and layout manager are attached.
        adapter.setData(FileUtil.getAssetPicPath(context, location, quality));
    }
}
