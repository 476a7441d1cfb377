package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

/**
 * Row in the duration-time list. type is this row's own duration type, compared against the one
 * currently chosen.
 */
public class SelectWorkFlowDurationTimeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;


    public SelectWorkFlowDurationTimeViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_duration_time, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }


    /**
     * The row counts as selected only when type equals workFlowDurationTimeType. It then shows the
     * mark and blue_lorbedor text; otherwise the mark is gone and the text uses text_main. Both are
     * set on every bind, so recycled rows never keep an old state.
     */
    public void bind(int type, int workFlowDurationTimeType) {
        mIvSelected.setVisibility(type == workFlowDurationTimeType ? View.VISIBLE : View.GONE);
        mTvTime.setTextColor(type == workFlowDurationTimeType ?  ResUtil.getColorRes(R.color.blue_lorbedor) : ResUtil.getColorRes(R.color.text_main));
        mTvTime.setText(WorkSheetControlUtils.getWorkFlowDurationByTypeEnum(type));
    }
}
