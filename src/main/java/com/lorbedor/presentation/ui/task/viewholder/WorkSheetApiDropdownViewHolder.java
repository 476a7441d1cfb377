/*
 * Shows one worksheet dropdown control as a list row. The base holder handles the shared control
 * layout, and this holder fills the value text and forwards taps on the whole row to an item-click
 * listener with the row's position. The value shows only when actions are shown; otherwise the
 * text is blanked and only the select hint remains.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetApiDropdownViewHolder extends BaseWorkSheetControlViewHolder {
    TextView mTvValue;

    public WorkSheetApiDropdownViewHolder(ViewGroup parent,
            WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
            final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(parent, onNormalOtherClickListener);
        // The subscription is made once per holder, so the position is read at tap time through
        // getLayoutPosition and not captured at construction.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; taps are then ignored.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_api_drop_down;
    }

    public void bind(WorksheetTemplateControl control, boolean showAction) {
        // The base bind always gets false as its second argument, whatever the caller passes.
        super.bind(control, false, showAction);
        if (showAction) {
            mTvValue.setText(control.value);
        } else {
            // Blanking the text keeps a value from an earlier control on a recycled holder from
            // showing; the hint set below then appears instead.
            mTvValue.setText("");
        }
        mTvValue.setHint(ResUtil.getStringRes(R.string.please_select));
    }
}
