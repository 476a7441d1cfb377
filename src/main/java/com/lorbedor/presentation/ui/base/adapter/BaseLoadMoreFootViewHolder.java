/*
 * Contract for the footer row of BaseLoadMoreRecyclerViewAdapter, which binds the footer by
 * casting to this type, drives its progress, text and clickability, and puts its click listener on
 * getFootViewLayout().
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLoadMoreFootViewHolder extends RecyclerView.ViewHolder{

    public BaseLoadMoreFootViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setLoadText(String loadText);

    public abstract void showProgress();

    public abstract void setClickable(boolean clickable);

    public abstract ViewGroup getFootViewLayout();

    public abstract void showClickText();

    public abstract void showText(String text);
}
