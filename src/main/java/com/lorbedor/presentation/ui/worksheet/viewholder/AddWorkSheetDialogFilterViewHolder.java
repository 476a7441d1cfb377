/*
 * A row in the worksheet filter dialog for adding a custom filter. A tap anywhere on the row calls
 * the listener's onClick, and a tap on the save text calls onSaveClick. bind takes the current
 * list of filter conditions and only toggles visibility. It does not show the filters themselves:
 * the selected mark and the save button appear when the list has at least one item, and are
 * removed from layout otherwise.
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
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDialogFilterAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class AddWorkSheetDialogFilterViewHolder extends RecyclerView.ViewHolder {


    /**
     * The name view is bound but not changed by bind; its text comes from the layout.
     */
    ImageView mIvSelected;
    TextView mTvFilterName;
    TextView mTvSave;

    public AddWorkSheetDialogFilterViewHolder(ViewGroup parent, final WorkSheetDialogFilterAdapter.OnAddCustomFilterClickListener onAddCustomFilterClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_worksheet_filter_sizer, parent, false));
        ButterKnife.bind(this, itemView);
        // Row taps carry no data; the listener decides what opening a custom filter means.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAddCustomFilterClickListener != null) {
                    onAddCustomFilterClickListener.onClick();
                }
            }
        });
        // Save has its own subscription; it can be tapped only while bind has made mTvSave
        // visible, that is, while the list has items.
        RxViewUtil.clicks(mTvSave).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAddCustomFilterClickListener != null) {
                    onAddCustomFilterClickListener.onSaveClick();
                }
            }
        });
    }

    public void bind(ArrayList<WorkSheetFilterItem> workSheetFilterItems) {
        // Null and empty count alike: a list of 2 items shows both views, while null or an empty
        // list sets them GONE so they take no space in the row.
        if (workSheetFilterItems != null && !workSheetFilterItems.isEmpty()) {
            mIvSelected.setVisibility(View.VISIBLE);
            mTvSave.setVisibility(View.VISIBLE);
        } else {
            mIvSelected.setVisibility(View.GONE);
            mTvSave.setVisibility(View.GONE);
        }
    }
}
