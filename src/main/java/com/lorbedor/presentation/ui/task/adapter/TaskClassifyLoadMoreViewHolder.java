/*
 * A load-more footer row whose single title text follows the paging status. It shows a load-more
 * label at INIT, a loading label while LOADING, and is hidden once FINISH arrives.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.R;

public class TaskClassifyLoadMoreViewHolder extends LoadMoreViewHolder {

    public TextView mTvTitle;

    public TaskClassifyLoadMoreViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_task_classify_footer, parent, false));
        // Binding must follow the super call, since itemView is set by the superclass constructor.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void update(LoadMoreStatus status) {
        switch (status) {
            case INIT:
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.load_more);
                break;
            case LOADING:
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.loading);
                break;
            case FINISH:
                // GONE makes the finished footer take no space. Any status not listed leaves the
                // text as it is.
                mTvTitle.setVisibility(View.GONE);
                break;
        }
    }
}
