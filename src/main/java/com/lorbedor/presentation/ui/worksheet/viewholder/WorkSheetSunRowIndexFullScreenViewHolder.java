/*
 * Shows the index cell of one row in a full-screen table. bind writes a one-based number, colours
 * it by whether the row is newly added, stripes the background by layout position and decides
 * whether the delete icon appears. The delete click set up in the constructor reports the position
 * and row data stored by the most recent bind. A tap therefore always refers to whatever row this
 * holder was last bound to.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetSunRowIndexFullScreenViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Kept from bind so the delete callback can report them.
     */
    private int mOutPos;
    private SunRowData mRowData;

    public WorkSheetSunRowIndexFullScreenViewHolder(ViewGroup parent, final WorkSheetTableViewAdapter.OnRowDeleteClickListener onRowDeleteClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sun_row_index_title_full_screen, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowDeleteClickListener != null) {
                    onRowDeleteClickListener.onDeleteClick(mOutPos, mRowData);
                }
            }
        });
    }

    public void bind(SunRowData rowData, int outPos, int innerPos, boolean hasEditPermission, WorksheetTemplateControl control, boolean hasEditRecordPermission) {
        mOutPos = outPos;
        mRowData = rowData;
        // The displayed index is outPos plus one, so outPos 0 shows "1".
        mTvTitle.setText(String.valueOf(outPos + 1));
        mTvTitle.setTextColor(ResUtil.getColorRes(rowData.isNewAdd ? R.color.blue_lorbedor : R.color.text_gray_9e));
        // Even layout positions get white and odd ones the fixed hex colour, which alternates
        // neighbouring rows.
        if (getLayoutPosition() % 2 == 0) {
            mRootView.setBackgroundColor(ResUtil.getColorRes(R.color.white));
        } else {
            mRootView.setBackgroundColor(Color.parseColor("#FCFCFC"));
        }
        // A newly added row is always deletable, while an existing one defers to isSunRowCanDeelte
        // on the control. The icon also needs both permission flags true.
        boolean canDelete = rowData.isNewAdd ? true : control.isSunRowCanDeelte();
        boolean showDelete = hasEditPermission && canDelete && hasEditRecordPermission;
        mIvDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
    }
}
