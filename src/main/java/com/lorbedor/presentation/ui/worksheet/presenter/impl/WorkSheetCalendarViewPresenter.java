/*
 * Loads every record of a calendar view in one request and renders it, and converts a single added
 * record for display. Both paths fill a new empty list through WorksheetViewData.generatedEntity.
 * The fetch path stores that list on the response entity and then passes it to loadData. addRecord
 * makes no request and hands its list straight to renderAddSuccess. The fetch is bound to the
 * destroy event, runs on the async schedulers and shows a loading view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarViewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkSheetCalendarViewPresenter<T extends IWorkSheetCalendarViewView> extends BasePresenter<T> implements IWorkSheetCalendarViewPresenter {

    /**
     * Data layer shared by the calendar fetch and the conversion of fetched and added records.
     */
    private final WorksheetViewData workSheetViewData;

    public WorkSheetCalendarViewPresenter(WorksheetViewData worksheetViewData) {
        this.workSheetViewData = worksheetViewData;
    }

    /**
     * tabType is used twice, once as a request argument and again as the display type for
     * conversion. The view's URL parameters are read from mView at the moment the request is
     * built.
     */
    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String viewId, int viewType, int tabType,
                                          boolean pageReload,
                                          int sortStyle, String viewControl, String viewControlValue,
                                          WorkSheetView viewField, WorksheetTemplateEntity templates, String keywords, String completeCondition, String startTime, String urlparam) {
        // The page size is Integer.MAX_VALUE, so one call returns every record with no paging; the
        // sort is passed as an empty string, and no app id and no control permissions are sent.
        // Positions as in the list's request: keyWords, searchType, sortControls, filterControls, ...,
        // appId, viewId, ..., BeginTime, EndTime, fastFilters, requestParams.
        workSheetViewData.getCalendarWorkSheetRecordHistory(worksheetId, keywords, viewType, "", viewControl, getString(R.string.title),
                tabType, 1, Integer.MAX_VALUE, pageReload,
                sortStyle, getString(R.string.unnamed), null, viewId, null, viewField, completeCondition, startTime, viewControlValue, mView.getUrlParams())
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // Control permissions are null here, matching the request, which sent
                        // none.
                        generateRecordTemplate(workSheetRecordHistoryEntity, templates, tabType, null, viewField);
                        // loadData must run after generateRecordTemplate, because only that call
                        // sets mRecordListEntities to the converted list.
                        mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error before the view shows it.
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Sets the templates, then replaces mRecordListEntities with a new list filled by
     * generatedEntity rather than appending to the old one.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity templates,
                                        int viewShowType, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView viewField) {
        workSheetRecordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> mWorksheetRowEntityList = new ArrayList<>();
        workSheetViewData.generatedEntity(mWorksheetRowEntityList, workSheetRecordHistoryEntity, viewShowType, getString(R.string.unnamed),
                false, controlPermissions, viewField, true);
        workSheetRecordHistoryEntity.mRecordListEntities = mWorksheetRowEntityList;
    }

    /**
     * Converts one record entity without a network call. It uses display type 1 and passes true as
     * the fifth generatedEntity argument, where the fetch path passes false. Each call yields a
     * fresh list for the view.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView viewField, ArrayList<WorkSheetControlPermission> controlPermissions) {
        ArrayList<WorksheetRecordListEntity> mWorksheetRowEntityList = new ArrayList<>();
        workSheetViewData.generatedEntity(mWorksheetRowEntityList, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed),
                true, controlPermissions, viewField, true);
        mView.renderAddSuccess(mWorksheetRowEntityList);
    }
}
