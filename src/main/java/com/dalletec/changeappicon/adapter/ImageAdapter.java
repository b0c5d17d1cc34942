/*
 * Feeds a list of ImageBean records into a RecyclerView built on the refresh-view library's
 * BaseRecyclerAdapter, loads each item's picture from its URL with Glide, and passes taps to one
 * registered listener. setData replaces the whole list. insert, remove and clear pass the current
 * list to the base class helpers of the same names. The base class gets item rows from
 * onCreateViewHolder and other rows from getViewHolder, and the holder's flag decides whether
 * child views are looked up.
 */
package com.dalletec.changeappicon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter<ImageAdapter.MyAdapterViewHolder> {
    /**
     * Starts empty, so the count is zero before setData; setData may later store null, which
     * getAdapterItemCount turns into zero items.
     */
    private List<ImageBean> listData = new ArrayList<>();
    private Context context;

    public ImageAdapter(Context context) {
            this.context = context;
        }

    @Override
    public MyAdapterViewHolder getViewHolder(View view) {
        // Holders made here get false, so rootView and image stay null; only holders from
        // onCreateViewHolder have their views found.
        return new MyAdapterViewHolder(view, false);
    }
    @Override
    public MyAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_fold,parent,false);
        return new MyAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(MyAdapterViewHolder holder, int position, boolean isItem) {
        ImageBean img = listData.get(position);

        // Shows load_ing while the URL loads and load_fail if loading fails; asBitmap decodes a
        // still bitmap, so an animated image shows one frame.
        Glide.with(context)
                .asBitmap()
                .load(img.getImgUrl())
                .placeholder(R.mipmap.load_ing)
                .error(R.mipmap.load_fail)
                .into(holder.image);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnSetImageClickListener must be called before the first click, or this throws
                // NullPointerException. position is the one at bind time and goes stale if items
                // move without a rebind.
                listener.onItemClick(position, holder.image);
            }
        });

    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every item shares one view type; onCreateViewHolder ignores viewType and always inflates
        // item_image_fold.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public void setData(List<ImageBean> dataList) {
        this.listData = dataList;
        notifyDataSetChanged();
    }

    public void insert(ImageBean data, int position) {
        // Works on whatever list setData last stored, so a list handed to setData is the one
        // edited here.
        insert(listData, data, position);
    }

    public void remove(int position) {
        remove(listData, position);
    }

    public void clear() {
        clear(listData);
    }


    public class MyAdapterViewHolder extends RecyclerView.ViewHolder{
        public CardView rootView;
        public ImageView image;
        public Button button;

        public MyAdapterViewHolder(View itemView, boolean isItem) {
                super(itemView);
                // Only item rows from item_image_fold are searched; for other rows all three
                // fields stay null.
                if (isItem) {
                    rootView = itemView.findViewById(R.id.rootView);
                    image = itemView.findViewById(R.id.image);
                    button = itemView.findViewById(R.id.button);
                }
            }
    }

    /**
     * One listener per adapter; a later setOnSetImageClickListener call replaces the earlier one.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, ImageView img);
    }

    public void setOnSetImageClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
