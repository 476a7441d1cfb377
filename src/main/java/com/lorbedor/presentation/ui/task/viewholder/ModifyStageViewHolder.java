/*
 * Row in a stage picker that shows a ProjectBoardVM's stage name, with a mark when the stage is
 * selected. Clicks report the view and the current layout position to the listener passed in. That
 * listener is called without a null check, so callers must supply a non-null one.
 */
package com.lorbedor.presentation.ui.task.viewholder;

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
import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ModifyStageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_stage_name)
    TextView mTvStageName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public ModifyStageViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_stage, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(ProjectBoardVM viewData) {
        // When there is no data, both views keep whatever they showed before.
        if (viewData.getData() != null) {
            mTvStageName.setText(viewData.getData().stage_name);
            // INVISIBLE rather than GONE, so the icon keeps its space when the stage is
            // unselected.
            mIvSelected.setVisibility(viewData.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
