/*
 * Presenter for a worksheet's change log, paged by BaseLoadMorePresenter through onFetchListData.
 * The log is for the whole sheet, or for one row when a row id is set. setWorkSheetId and setRowId
 * must be called before the first fetch, because each page reads both fields. Results are mapped
 * to WorkSheetLogVm items.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class WorkSheetLogPresenter<T extends IWorkSheetLogView> extends BaseLoadMorePresenter<T, WorkSheetLogVm> implements IWorkSheetLogPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    private final TaskViewData mTaskViewData;

    /**
     * Sheet whose log is read; it is sent with every page and is null until setWorkSheetId runs.
     */
    private String mWorkSheetId;

    /**
     * Optional row filter; when it is null or empty the whole sheet's log is fetched.
     */
    private String mRowId;

    public WorkSheetLogPresenter(WorksheetViewData workSheetViewData, TaskViewData taskViewData) {
        mWorkSheetViewData = workSheetViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<WorkSheetLogVm>> onFetchListData() {
        // TextUtils.isEmpty treats null and "" alike, so a missing row id is sent as "" and never
        // as null. pageSize goes before page in this call.
        if (TextUtils.isEmpty(mRowId)) {
            return mWorkSheetViewData.getWorkSheetLogs(mWorkSheetId, pageSize, page, "")
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .compose(VMUtil.toVMList(WorkSheetLogVm.class));
        } else {
            return mWorkSheetViewData.getWorkSheetLogs(mWorkSheetId, pageSize, page, mRowId)
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .compose(VMUtil.toVMList(WorkSheetLogVm.class));
        }
    }

    @Override
    public void setRowId(String rowId) {
        mRowId = rowId;
    }

    @Override
    public void setWorkSheetId(String worksheetId) {
        mWorkSheetId = worksheetId;
    }

}
