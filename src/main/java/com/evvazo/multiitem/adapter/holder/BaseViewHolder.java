package com.evvazo.multiitem.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseItemAdapter 的 ViewHolder, 记住绑定的数据与它的管理类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 当前绑定的数据
     */
    public Object itemData;

    /**
     * 创建并绑定本 holder 的管理类
     */
    public BaseViewHolderManager viewHolderManager;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public Object getItemData() {
        return itemData;
    }

    /**
     * 数据在 adapter 中的位置
     */
    public int getItemPosition() {
        return getAdapterPosition();
    }
}
