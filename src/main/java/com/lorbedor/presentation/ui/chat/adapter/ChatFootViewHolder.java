/*
 * Footer row for a load-more list, showing a progress bar and a status text in one of three
 * states: loading, a reload prompt, or a text the caller supplies. Each show method sets the
 * visibility of both views itself, so whichever was called last decides how the footer looks,
 * whatever came before it.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreFootViewHolder;

public class ChatFootViewHolder extends BaseLoadMoreFootViewHolder {

    private Context mContext;
    private LinearLayout ll_foot;
    private ProgressBar progressBar;
    private TextView tvLoad;

    public ChatFootViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        ll_foot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        tvLoad = (TextView) itemView.findViewById(R.id.tvLoad);
        // The text starts hidden, and the show methods below make it visible again as they set
        // its content.
        tvLoad.setVisibility(View.GONE);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Clickability is set on the wrapping layout, which is the same view getFootViewLayout
        // returns, not on the text or the progress bar.
        ll_foot.setClickable(clickable);
    }

    @Override
    public void setLoadText(String text) {
        // This changes only the text, not its visibility, so until a show method runs the text
        // stays hidden as the constructor left it.
        tvLoad.setText(text);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        tvLoad.setVisibility(View.VISIBLE);
        // The progress bar and the loading text appear together; the reload and custom-text states
        // hide the bar again.
        tvLoad.setText(mContext.getString(R.string.loading));
    }

    @Override
    public void showClickText() {
        progressBar.setVisibility(View.GONE);
        tvLoad.setVisibility(View.VISIBLE);
        tvLoad.setText(mContext.getString(R.string.reload));
    }

    @Override
    public void showText(String text) {
        progressBar.setVisibility(View.GONE);
        tvLoad.setVisibility(View.VISIBLE);
        setLoadText(text);
    }

    @Override
    public ViewGroup getFootViewLayout() {
        return ll_foot;
    }
}
