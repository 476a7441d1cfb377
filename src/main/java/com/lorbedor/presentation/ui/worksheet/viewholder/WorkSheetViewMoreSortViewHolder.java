/*
 * Shows one sort rule: the name of the control it sorts by, its direction text, and an optional
 * delete icon. The constructor attaches click handlers once and reports the row's current layout
 * position to the listener, for a tap on the delete icon or anywhere on the row. On each reuse,
 * bind looks up the rule's control id in the given control list.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewMoreSortAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetViewMoreSortViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_sort_value)
    TextView mTvSortValue;

    /**
     * Kept from the parent so bind can ask the control for its sort text.
     */
    private final Context mContext;

    public WorkSheetViewMoreSortViewHolder(ViewGroup parent, WorkSheetViewMoreSortAdapter.OnItemActionListener onItemActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_view_more_sort, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onItemActionListener) {
                    onItemActionListener.onDeleteClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onItemActionListener) {
                    onItemActionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetFilterItem data, boolean showAction, ArrayList<WorksheetTemplateControl> data1) {
        // showAction only toggles the delete icon; a click on the row is still reported either
        // way.
        mIvDelete.setVisibility(showAction ? View.VISIBLE : View.GONE);
        // A rule whose control id has no match in the list is shown with the deleted label, and
        // its sort text is cleared and hidden.
        WorksheetTemplateControl worksheetTemplateControl = getControlById(data.controlId, data1);
        if (null != worksheetTemplateControl) {
            mTvControlName.setText(worksheetTemplateControl.mControlName);
            // Ascending maps to sort type 2 and descending to 1 before asking the control for its
            // label.
            mTvSortValue.setText(worksheetTemplateControl.getSortStingBySortType(mContext, data.isAsc ? 2 : 1));
            mTvSortValue.setVisibility(View.VISIBLE);
        } else {
            mTvControlName.setText(R.string.deleted);
            mTvSortValue.setText("");
            mTvSortValue.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the list in order and returns the first control whose id equals controlId, so with
     * duplicate ids the earliest wins. An empty list gives null, and so does a null controlId,
     * because equals(null) is false.
     */
    public WorksheetTemplateControl getControlById(String controlId, ArrayList<WorksheetTemplateControl> worksheetTemplateControls) {
        for (WorksheetTemplateControl item : worksheetTemplateControls) {
            if (item.mControlId.equals(controlId)) {
                return item;
            }
        }
        return null;
    }
}
