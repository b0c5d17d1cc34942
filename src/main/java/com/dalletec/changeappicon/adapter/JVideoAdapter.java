/*
 * Shows a list of VideoBean records as image cards in a RecyclerView built on BaseRecyclerAdapter,
 * loading each card's picture from the record's image address with Glide. A tap on a card goes to
 * the one listener set through setOnSetImageClickListener with the position and the ImageView. The
 * list is replaced by setData or edited through insert, remove and clear, which hand it to the
 * base class helpers.
 */
package com.dalletec.changeappicon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class JVideoAdapter extends BaseRecyclerAdapter<JVideoAdapter.JVideoAdapterViewHolder> {
    /**
     * Empty until setData; a null list from setData counts as zero items in getAdapterItemCount.
     */
    private List<VideoBean> listvideo = new ArrayList<>();
    private Context context;

    public JVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public JVideoAdapterViewHolder getViewHolder(View view) {
        // Passing false skips the view lookups, so this holder's rootView and image are null and
        // it is not fit for onBindViewHolder.
        return new JVideoAdapterViewHolder(view, false);
    }
    @Override
    public JVideoAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jvideo_fold,parent,false);
        return new JVideoAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(JVideoAdapterViewHolder holder, int position, boolean isItem) {
        VideoBean img = listvideo.get(position);

        // The picture comes from getImg, not a video frame; load_ing shows while it loads and
        // load_fail on error.
        Glide.with(context)
                .asBitmap()
                .load(img.getImg())
                .placeholder(R.mipmap.load_ing)
                .error(R.mipmap.load_fail)
                .into(holder.image);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if no listener was set before the click. A click reports
                // the bind-time position, even if inserts or removals have shifted items since.
                listener.onItemClick(position, holder.image);
            }
        });

    }

    @Override
    public int getAdapterItemViewType(int position) {
        // One view type for all rows, matching onCreateViewHolder, which ignores viewType.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return listvideo == null ? 0 : listvideo.size();
    }

    public void setData(List<VideoBean> dataList) {
        this.listvideo = dataList;
        notifyDataSetChanged();
    }

    public void insert(VideoBean data, int position) {
        // Edits the list setData last stored, so the caller's list object changes too.
        insert(listvideo, data, position);
    }

    public void remove(int position) {
        remove(listvideo, position);
    }

    public void clear() {
        clear(listvideo);
    }

    public class JVideoAdapterViewHolder extends RecyclerView.ViewHolder{
        public CardView rootView;
        public ImageView image;

        public JVideoAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Views are looked up only for rows inflated from item_jvideo_fold.
            if (isItem) {
                rootView = itemView.findViewById(R.id.rootView);
                image = itemView.findViewById(R.id.image);
            }
        }
    }

    /**
     * Holds a single listener; setting a new one drops the old.
     */
    private JVideoAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, ImageView img);
    }

    public void setOnSetImageClickListener(JVideoAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
