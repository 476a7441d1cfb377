package com.evvazo.multiitem.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 一种数据的 ViewHolder 的创建与绑定, 用 BaseItemAdapter.register 注册
 *
 * @param <T> 数据类型
 */
public abstract class BaseViewHolderManager<T> {

    /**
     * 由 adapter 调用: 用 getItemLayoutId 的布局创建 holder, 再回调 onCreateViewHolder(holder)
     */
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        holder.viewHolderManager = this;
        onCreateViewHolder(holder);
        return holder;
    }

    /**
     * holder 创建后回调, 可在此查找子 view
     */
    protected void onCreateViewHolder(@NonNull BaseViewHolder holder) {
    }

    public abstract void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull T data);

    @LayoutRes
    protected abstract int getItemLayoutId();

    /**
     * item view 是否响应 adapter 的点击与长按监听
     */
    public boolean isClickable() {
        return true;
    }

    protected View getView(View itemView, @IdRes int viewId) {
        return itemView.findViewById(viewId);
    }
}
