/*
 * Fills in the footer row of a load-more list for each load state. The base LoadMoreManager
 * supplies the footer view and the load-more listener. Each override here looks up a label and a
 * progress bar in the item_footview layout and sets them. Only the loading state shows the
 * progress bar. The initial, completed and failed states hide it and differ only in the label
 * text.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvazo.multiitem.item.LoadMoreManager;
import com.evvazo.multiitem.listener.OnLoadMoreListener;
import com.lorbedor.R;

public class BaseLoadMoreHolderMnager extends LoadMoreManager {

    public BaseLoadMoreHolderMnager(OnLoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    @Override
    protected void updateLoadInitView() {
        // The initial state sets the label to an empty string and hides the progress bar.
        TextView tvLoad = (TextView) getView(loadMoreView, R.id.tvLoad);
        tvLoad.setText("");
        ProgressBar progressBar = (ProgressBar) getView(loadMoreView, R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void updateLoadingMoreView() {
        TextView tvLoad = (TextView) getView(loadMoreView, R.id.tvLoad);
        tvLoad.setText(R.string.loading);
        ProgressBar progressBar = (ProgressBar) getView(loadMoreView, R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateLoadCompletedView(boolean loadAllCompleted) {
        TextView tvLoad = (TextView) getView(loadMoreView, R.id.tvLoad);
        // loadAllCompleted picks between the final "all loaded" message and a prompt to tap for
        // more; the progress bar is hidden in both cases.
        tvLoad.setText(loadAllCompleted ? R.string.loaded_all : R.string.click_to_load_more); //此处修改底部提示文字
        ProgressBar progressBar = (ProgressBar) getView(loadMoreView, R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void updateLoadFailedView() {
        TextView tvLoad = (TextView) getView(loadMoreView, R.id.tvLoad);
        tvLoad.setText(R.string.load_failed_retry);
        ProgressBar progressBar = (ProgressBar) getView(loadMoreView, R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected int getItemLayoutId() {
        // The layout must contain views with the ids tvLoad and progressBar, because every update
        // method looks them up and casts them without checking.
        return R.layout.item_footview;
    }
}
