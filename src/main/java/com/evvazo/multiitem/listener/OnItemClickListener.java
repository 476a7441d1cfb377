package com.evvazo.multiitem.listener;

import android.view.View;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;

/**
 * Item 点击监听, 由 BaseItemAdapter 设给每个可点击的 item view
 */
public abstract class OnItemClickListener {

    /**
     * 返回绑定到 viewHolder 的点击监听, 点击时回调 onItemClick
     */
    public final View.OnClickListener bind(final BaseViewHolder viewHolder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(viewHolder);
            }
        };
    }

    protected abstract void onItemClick(BaseViewHolder viewHolder);
}
