package com.evvazo.multiitem.listener;

import android.view.View;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;

/**
 * Item 长按监听, 由 BaseItemAdapter 设给每个可点击的 item view
 */
public abstract class OnItemLongClickListener {

    /**
     * 返回绑定到 viewHolder 的长按监听, 长按时回调 onItemLongClick 并消耗事件
     */
    public final View.OnLongClickListener bind(final BaseViewHolder viewHolder) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick(viewHolder);
                return true;
            }
        };
    }

    protected abstract void onItemLongClick(BaseViewHolder viewHolder);
}
