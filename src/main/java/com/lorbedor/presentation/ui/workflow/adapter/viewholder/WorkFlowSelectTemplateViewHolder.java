/*
 * Shows the text of one opinion template in a selectable row and reports taps on the row, with the
 * row's position, to an optional item-click listener. The click subscription is made once in the
 * constructor, while bind only updates the text for each template shown.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.OpinionTemplate;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkFlowSelectTemplateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkFlowSelectTemplateViewHolder(ViewGroup parent, final OnRecyclerItemClickListener mOnItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_template, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, so a recycled row reports where
                    // it sits now; with a null listener, taps do nothing.
                    mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(OpinionTemplate opinionTemplate) {
        mTvValue.setText(opinionTemplate.value);
    }
}
