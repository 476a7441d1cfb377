/*
 * Footer view for a list that shows either a loading spinner or a finished message, switched by
 * showLoading and showLoadingFinish. The layout is inflated into the frame itself at construction,
 * so both child views exist before either switch method runs.
 */
package com.lorbedor.presentation.ui.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class LoadMoreView extends FrameLayout {

    private final static int VIEW_HEIGHT = 56;

    private Context mContext;

    private ProgressBar mProgressBar;

    private TextView mLoadingFinishView;


    public LoadMoreView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.item_load_more_view, this, true);
        // Width matches the parent and height is 56 dp converted to pixels by DisplayUtil.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(VIEW_HEIGHT)));
        mProgressBar = findViewById(R.id.pb_loading);
        mLoadingFinishView = findViewById(R.id.tv_loading_finish);
    }

    public void showLoading() {
        mProgressBar.setVisibility(VISIBLE);
        mLoadingFinishView.setVisibility(GONE);
    }

    public void showLoadingFinish() {
        mProgressBar.setVisibility(GONE);
        mLoadingFinishView.setVisibility(VISIBLE);
    }
}
