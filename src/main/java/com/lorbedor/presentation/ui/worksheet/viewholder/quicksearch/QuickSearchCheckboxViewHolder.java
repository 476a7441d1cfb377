/*
 * Shows one checkbox-style quick filter row: a control name label above a nested list whose items
 * flow across lines with 4dp spacing. The constructor inflates the row, binds its view fields
 * through ButterKnife and hands the shared update listener to a QuickCheckBoxAdapter, which owns
 * the item list. bind looks up the template control matching the filter item's controlId in the
 * supplied list. It then passes the control, the item and the holder's current layout position to
 * that adapter.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickCheckBoxAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickSearchCheckboxViewHolder extends RecyclerView.ViewHolder {
    TextView mTvControlName;
    TextView mTvExpend;
    LinearLayout mLlRight;
    TextView mTvSelectedContent;

    NestedRecyclerView mRecyclerView;

    private QuickCheckBoxAdapter mAdapter;
    private final FlowLayoutManager mLayoutManager;
    private Context mContext;

    public QuickSearchCheckboxViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener monFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_checkbox_out_container, parent, false));
        // This must run before the recycler view is configured below, because mRecyclerView is
        // only assigned by this bind.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mAdapter = new QuickCheckBoxAdapter(monFilterValuesUpdateListener);
        mLayoutManager = new FlowLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0f)));
        mRecyclerView.setAdapter(mAdapter);
    }


    public void bind(WorkSheetFilterItem item, ArrayList<WorksheetTemplateControl> datalist) {
        mTvControlName.setText(item.mControlName);
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(datalist, item.controlId);
        // The position is read at bind time, so the adapter keeps the row index from this bind
        // rather than a live value.
        mAdapter.setData(control, item, getLayoutPosition());
    }
}
