/*
 * Displays one selected department as a row of a worksheet department list. The constructor
 * inflates the row, binds the name view and forwards long presses, with the row view and its
 * layout position at press time, to an optional listener. bind sets the name text, and the control
 * decides whether the full department path or the plain name is shown.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetDepartListViewHolder extends RecyclerView.ViewHolder {

    TextView mTvDepartName;

    public WorkSheetDepartListViewHolder(ViewGroup parent, OnRecyclerItemLongClickListener itemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_depart_list, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener turns long presses into no-ops.
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(SelectDepartment departmentInfo, WorksheetTemplateControl control) {
        // A null control counts as not showing the full path, so only a non-null control with
        // isDepartmentShowAllPath true gets the full path.
        mTvDepartName.setText(departmentInfo.getDepartmentShowName(control != null && control.isDepartmentShowAllPath()));
    }
}
