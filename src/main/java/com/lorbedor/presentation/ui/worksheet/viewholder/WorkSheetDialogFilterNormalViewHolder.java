/*
 * Shows one saved worksheet filter in a filter dialog list, with a mark when it is selected and an
 * edit or view action label. The holder keeps the last bound filter in mWorkSheetFilterList, and
 * both click handlers pass that object rather than a position, so a click only carries a filter
 * after bind has run. Row taps go to onClick and taps on the action label go to onEditClick, each
 * only when a listener was given.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDialogFilterAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetDialogFilterNormalViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvSelected;
    TextView mTvFilterName;
    TextView mTvEdit;

    /**
     * Replaced on every bind; before the first bind it is null, and a click would hand null to the
     * listener.
     */
    private WorkSheetFilterList mWorkSheetFilterList;

    public WorkSheetDialogFilterNormalViewHolder(ViewGroup parent, WorkSheetDialogFilterAdapter.OnFilterClickListener onFilterClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_sizer, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onClick(mWorkSheetFilterList);
                }
            }
        });
        RxViewUtil.clicks(mTvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onEditClick(mWorkSheetFilterList);
                }
            }
        });
    }

    public void bind(WorkSheetFilterList workSheetFilterList, boolean hasEdit) {
        mWorkSheetFilterList = workSheetFilterList;
        mTvFilterName.setText(workSheetFilterList.name);
        mIvSelected.setVisibility(workSheetFilterList.isSelected ? View.VISIBLE : View.GONE);
        // The "unread" and "own" filters never show the action label. filterId must be non-null
        // here, since equals is called on it.
        if (workSheetFilterList.filterId.equals("unread") || workSheetFilterList.filterId
                .equals("own")) {
            mTvEdit.setVisibility(View.GONE);
        } else {
            // Otherwise the label shows only on the selected filter. Type 1 always reads "edit";
            // other types read "edit" only when hasEdit is true and "view" otherwise. Example: a
            // selected filter of type 2 with hasEdit false shows a visible "view" label.
            mTvEdit.setVisibility(workSheetFilterList.isSelected ? View.VISIBLE : View.GONE);
            if (workSheetFilterList.type == 1) {
                mTvEdit.setText(R.string.edit);
            } else {
                mTvEdit.setText(hasEdit ? R.string.edit : R.string.view);
            }
        }
    }
}
