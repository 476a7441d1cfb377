/*
 * Shows WorksheetRecordListEntityVM rows through BaseHeaderAndFooterAdapter, giving each data item
 * it creates the worksheet view and the page type that decides how the row is laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapter.BaseHeaderAndFooterAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class WorkSheetCalendarSchedulingAdapter extends BaseHeaderAndFooterAdapter<WorksheetRecordListEntityVM> {
    private final WorkSheetView mWorkSheetView;
    private final int mPageType;

    public WorkSheetCalendarSchedulingAdapter(Context context, List<WorksheetRecordListEntityVM> datas, WorkSheetView workSheetView, int pageType) {
        super(context, datas);
        mWorkSheetView = workSheetView;
        mPageType = pageType;
    }

    @Override
    public BaseAdapterItem onCreateItem(int viewType) {
        // View type 2 is the data row; any other view type returns null from this method.
        switch (viewType) {
            // data item view type
            case 2:
                return new WorkSheetCalendarSchedulingAdapterItem(mWorkSheetView, mPageType);

        }
        return null;
    }
}
