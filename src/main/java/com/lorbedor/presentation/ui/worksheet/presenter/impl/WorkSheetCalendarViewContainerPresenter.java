/*
 * Loads one page of worksheet records for a calendar container and reports how many records came
 * back. getWorkSheetRecordHistory sends the request through the injected WorksheetViewData. The
 * request runs on the async schedulers, shows the view's loading indicator and is tied to the
 * presenter's destroy event. On success, generateRecordTemplate turns the raw response into list
 * entities on the same response object, and then the view receives only mCount. On failure the
 * base subscriber handles the error first, and then the view shows it.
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkSheetCalendarViewContainerPresenter<T extends INewWorkSheetViewRecordListView> extends BasePresenter<T> implements IWorkSheetCalendarViewContainerPresenter {

    /**
     * Data layer used both to fetch the records and to turn the raw response into list entities.
     */
    private final WorksheetViewData workSheetViewData;

    public WorkSheetCalendarViewContainerPresenter(WorksheetViewData worksheetViewData) {
        this.workSheetViewData = worksheetViewData;
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String viewId, int viewType, int tabType, String startTime, String endTime,
                                          boolean pageReload, boolean isAll,
                                          int sortStyle, String sortControlId, String filterData, ArrayList<WorkSheetControlPermission> controlPermissions,
                                          WorkSheetView viewField, WorksheetTemplateEntity templates, String keywords, String completeCondition) {
        // The request always asks for page 1 with 20 rows, so later pages are never fetched from
        // here. The localized title and unnamed strings go along as default labels.
        workSheetViewData.getNewWorkSheetRecordHistoryChartId(worksheetId, viewId, viewType, startTime, endTime, getString(R.string.title),
                tabType, 1, 20, pageReload,
                sortStyle, getString(R.string.unnamed), sortControlId, filterData, controlPermissions, viewField, keywords, completeCondition)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // The conversion fills mTemplates and mRecordListEntities on the received
                        // entity in place; nothing here passes that list to the view.
                        generateRecordTemplate(workSheetRecordHistoryEntity, templates, tabType, controlPermissions, viewField);
                        mView.loadNoScheduledCount(workSheetRecordHistoryEntity.mCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the view is told, so the base subscriber's
                        // handling happens on every failure.
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Attaches the templates, then fills a new empty list through generatedEntity and assigns it
     * to mRecordListEntities, so any earlier list on the entity is replaced, not extended.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity templates,
                                        int viewShowType, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView viewField) {
        workSheetRecordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> mWorksheetRowEntityList = new ArrayList<>();
        workSheetViewData.generatedEntity(mWorksheetRowEntityList, workSheetRecordHistoryEntity, viewShowType, getString(R.string.unnamed),
                false, controlPermissions, viewField, true);
        workSheetRecordHistoryEntity.mRecordListEntities = mWorksheetRowEntityList;
    }
}
