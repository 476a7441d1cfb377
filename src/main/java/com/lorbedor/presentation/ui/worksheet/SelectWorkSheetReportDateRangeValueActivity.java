/*
 * Lets the user pick one number for a WorkSheetReport's range type and sends the report back over
 * the event bus. setView titles the screen from rangeType, lists a fixed set of numbers and passes
 * the report's current value to the adapter. A tap writes the chosen number into rangeValue as
 * text, closes the screen and posts EventUpdateReportFilterTypeValue, which
 * SelectWorkSheetReportDateRangeActivity matches by report id.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetReportDateRangeValueAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterTypeValue;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectWorkSheetReportDateRangeValueActivity extends BaseActivityV2 {

    RecyclerView mRecyclerView;

    /**
     * Package-private so the parser can assign it from the launch extras. Its rangeType must be
     * set, because the title is derived from it.
     */
    WorkSheetReport mWorkSheetReport;

    private ArrayList<Integer> mTimeRangeValuesIds = new ArrayList<>();

    private SelectWorkSheetReportDateRangeValueAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(WorkSheetReportUtils.getRangeTypeFilterStr(mWorkSheetReport.rangeType));
        // Positions map to these values in order; for example, position 2 is 30.
        mTimeRangeValuesIds.add(7);
        mTimeRangeValuesIds.add(14);
        mTimeRangeValuesIds.add(30);
        mTimeRangeValuesIds.add(90);
        mTimeRangeValuesIds.add(180);
        mTimeRangeValuesIds.add(365);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // rangeValue is text and may be empty, since the range screen clears it when the type
        // changes. A failed parse leaves 0, which equals none of the listed values.
        int selectedValue = 0;
        try {
            selectedValue = Integer.parseInt(mWorkSheetReport.rangeValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter = new SelectWorkSheetReportDateRangeValueAdapter(mTimeRangeValuesIds, selectedValue);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // toString gives the number's digits; for example, position 5 stores "365".
                mWorkSheetReport.rangeValue = mTimeRangeValuesIds.get(position).toString();
                finishView();
                // The event carries this report with its new value, and the range screen copies
                // only rangeValue from it.
                submitValue();
            }
        });
    }

    private void submitValue() {
        MDEventBus.getBus().post(new EventUpdateReportFilterTypeValue(mWorkSheetReport));
    }
}
