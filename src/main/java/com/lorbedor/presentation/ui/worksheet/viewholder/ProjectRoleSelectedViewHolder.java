/*
 * Inflates the selected-department row layout, shows one ProjectRole's mOrganizeName in it, and
 * forwards taps on the whole row to an OnRecyclerItemClickListener. The adapter builds the holder
 * once with the listener and calls bind for each position it shows.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class ProjectRoleSelectedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_child_count)
    DrawableBoundsTextView mTvChildCount;

    public ProjectRoleSelectedViewHolder(ViewGroup container, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_worksheet_selected_department, container, false));
        ButterKnife.bind(this, itemView);

        // The position is read with getLayoutPosition when the tap arrives rather than stored at
        // bind time, so a recycled holder reports the row it shows now. A null listener makes taps
        // do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ProjectRole selectedProjectRole) {
        mTvValue.setText(selectedProjectRole.mOrganizeName);
        // The shared layout's child-count view is always hidden for roles.
        mTvChildCount.setVisibility(View.GONE);
    }
}
