/*
 * Holds the views of one transmission row as public fields for an adapter to fill. One constructor
 * passes click and long-click listeners to the base holder. The other takes only a flag, which it
 * uses to hide the on/off button and the size text. In both, ButterKnife.bind must run before any
 * field is used.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;

public class TransmissionViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.img_file_type)
    public ImageView mImgFileType;

    @BindView(R.id.img_up_or_down)
    public ImageView typeSignal;

    @BindView(R.id.progress_linear)
    public ProgressBar mProgressLinear;

    @BindView(R.id.tv_file)
    public TextView mTvFile;

    @BindView(R.id.tv_progress_file_size)
    public TextView mTvProgressFileSize;

    @BindView(R.id.tv_task_status)
    public TextView mTvTaskStatus;

    @BindView(R.id.btn_on_off)
    public ImageView mBtnOnOff;

    @BindView(R.id.check_rect)
    public View mCheckRect;

    public TransmissionViewHolder(View itemView, OnRecyclerItemClickListener clickListener, OnRecyclerItemLongClickListener longClickListener) {
        super(itemView, clickListener, longClickListener);
        ButterKnife.bind(this, itemView);
    }

    public TransmissionViewHolder(View itemView, boolean isUpOrDown) {
        // No listeners reach the base holder through this constructor.
        super(itemView);
        ButterKnife.bind(this, itemView);
        // A true flag makes both the on/off button and the size text INVISIBLE, which keeps their
        // space in the layout. A false flag makes both visible.
        if (isUpOrDown)
            mBtnOnOff.setVisibility(View.INVISIBLE);
        else
            mBtnOnOff.setVisibility(View.VISIBLE);
        if (isUpOrDown)
            mTvProgressFileSize.setVisibility(View.INVISIBLE);
        else
            mTvProgressFileSize.setVisibility(View.VISIBLE);
    }
}
