/*
 * Fetches further pages of record row ids so a detail screen can step across records.
 * getMoreDataIds pages a plain record list; getStageMoreData pages a staged list, in which each
 * data entry holds a stage with its own rows. Both parse JSON strings with Gson, keep the row ids
 * in server order and call renderMoreRowIds, even when the list is empty. Both run on the async
 * schedulers and are bound to the destroy event; only the stage path shows a loading view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkSheetDetailActivityPresenter<T extends IWorkSheetDetailActivityView> extends BasePresenter<T> implements IWorkSheetDetailActivityPresenter {
    /**
     * Data layer used for both the plain and the staged row-id requests.
     */
    private final WorksheetViewData workSheetViewData;

    public WorkSheetDetailActivityPresenter(WorksheetViewData worksheetViewData) {
        this.workSheetViewData = worksheetViewData;
    }

    @Override
    public void getMoreDataIds(int pageIndex, int sortStyle, String worksheetId, String sortControlId, String filterJson, WorkSheetView workSheetView) {
        // Requests the given page at 20 rows. It sends an empty view id and empty start and end
        // times, view and tab type 1, and pageReload false.
        workSheetViewData.getNewWorkSheetRecordHistoryFaster(worksheetId, "", 1, "", "", getString(R.string.title),
                1, pageIndex, 20, false,
                sortStyle, getString(R.string.unnamed), false, sortControlId, filterJson, workSheetView, null)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        ArrayList<String> rowIds = new ArrayList<>();
                        // A null entity or null mDatas still produces a render, with an empty id
                        // list, so the view always gets an answer on success.
                        if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null) {
                            for (String mData : workSheetRecordHistoryEntity.mDatas) {
                                // Each entry is a JSON string for one record; only its row id is
                                // kept, so 20 entries give up to 20 ids in order.
                                WorksheetRecordListEntity data = new Gson().fromJson(mData, WorksheetRecordListEntity.class);
                                rowIds.add(data.getRowId());
                            }
                        }
                        //获取完毕 记录
                        mView.renderMoreRowIds(rowIds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach only the base subscriber, so renderMoreRowIds is not
                        // called and the view is not told.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getStageMoreData(String worksheetId, String viewId, int viewType, int tabType,
                                 String startTime, String endTime, boolean pageReload, boolean isAll,
                                 int sortStyle, String sortControlId, String filterData,
                                 ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView viewField,
                                 WorksheetTemplateEntity templates, String keywords, String completeCondition, int pageIndex) {
        // The caller supplies pageIndex; each page holds 20 rows.
        workSheetViewData.getWorkSheetStageRecordHistory(worksheetId, viewId, viewType, startTime, endTime, getString(R.string.title),
                tabType, pageIndex, 20, pageReload,
                sortStyle, getString(R.string.unnamed), sortControlId, filterData, controlPermissions, viewField, keywords, completeCondition, "", null, null)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        ArrayList<String> rowIds = new ArrayList<>();
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // Parsing is nested: each data string is a JSON object for a
                        // WorkSheetRowStage, and each of its rows is another JSON string for a
                        // record. For example, stages with 3 and 2 rows give 5 ids, in stage
                        // order. Rows that parse to null are skipped.
                        try {
                            for (String mData : workSheetRecordHistoryEntity.mDatas) {
                                JsonObject jsonObj = parser.parse(mData).getAsJsonObject();
                                WorkSheetRowStage workSheetRowStage = gson.fromJson(jsonObj, WorkSheetRowStage.class);
                                for (String row : workSheetRowStage.rows) {
                                    WorksheetRecordListEntity data = gson.fromJson(row, WorksheetRecordListEntity.class);
                                    if (data != null) {
                                        rowIds.add(data.getRowId());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mView.renderMoreRowIds(rowIds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to the base subscriber; the view is not told.
                        super.onError(e);
                    }
                });
    }
}
