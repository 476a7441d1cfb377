/*
 * Shows one project role's name in a RecyclerView row and reports long presses on that row. The
 * constructor inflates the row layout without attaching it to the parent, binds the name field,
 * then subscribes to long clicks. bind only copies the role's mOrganizeName into that field.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetProjectRoleListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;

    public WorkSheetProjectRoleListViewHolder(ViewGroup parent, OnRecyclerItemLongClickListener itemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_depart_list, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is optional, and long presses are ignored without it. The position
                // is read when the press happens, so it matches the row's current layout.
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ProjectRole department) {
        mTvDepartName.setText(department.mOrganizeName);
    }
}
