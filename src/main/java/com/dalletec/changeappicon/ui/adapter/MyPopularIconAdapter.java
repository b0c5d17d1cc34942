/*
 * Grid adapter over asset file paths: each bind decodes the asset into the row's ImageView,
 * falling back to load_fail when it cannot be opened, and a tap returns the path as the activity
 * result and closes the screen.
 */
package com.dalletec.changeappicon.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.utils.ConstantsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * assets 图标网格：点一个图标把它的路径作为 assetsPath 返回给上一页
 */
public class MyPopularIconAdapter extends RecyclerView.Adapter<MyPopularIconAdapter.ViewHolder> {
    private final Context context;
    private List<String> data = new ArrayList<>();

    public MyPopularIconAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popular_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Paths are relative to the assets folder, the form ChangeIconHelper later passes to
        // getAssets().open.
        final String path = data.get(position);
        // Decoding runs on the main thread on every bind, with no cache.
        try (InputStream in = context.getAssets().open(path)) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            ((ImageView) holder.itemView).setImageResource(R.mipmap.load_fail);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor's context must be the Activity that was started for a result, or
                // this cast fails.
                Activity activity = (Activity) context;
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ConstantsUtils.INTENT_ASSETS_PATH, path));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inflated row root is itself the ImageView that onBindViewHolder casts to.
         */
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
