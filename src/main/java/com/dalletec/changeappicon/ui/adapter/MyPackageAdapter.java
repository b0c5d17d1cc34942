/*
 * RecyclerView adapter over BeanNewPackageMod items: setData swaps the whole list and redraws,
 * each bind shows the bean's icon and name, and clicks go to one optional listener with the ITEM
 * tag and the holder's current position.
 */
package com.dalletec.changeappicon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.model.bean.BeanNewPackageMod;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装应用列表：每项显示图标和名称
 */
public class MyPackageAdapter extends RecyclerView.Adapter<MyPackageAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty so the list can bind before setData; setData may also pass null, which
     * getItemCount treats as zero rows.
     */
    private List<BeanNewPackageMod> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public enum ViewName {
        ITEM
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    public MyPackageAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so later changes by the caller show up only after another
     * notify.
     */
    public void setData(List<BeanNewPackageMod> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BeanNewPackageMod bean = data.get(position);
        holder.icon.setImageDrawable(bean.getIcon());
        holder.name.setText(bean.getAppName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time so it stays right after items move; it is
                    // -1 (NO_POSITION) while the row is being removed.
                    onItemClickListener.onItemClick(v, ViewName.ITEM, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(v);
                }
                // Returning true consumes the long press, so the normal click does not fire
                // afterwards.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_package_icon);
            name = itemView.findViewById(R.id.tv_package_name);
        }
    }
}
