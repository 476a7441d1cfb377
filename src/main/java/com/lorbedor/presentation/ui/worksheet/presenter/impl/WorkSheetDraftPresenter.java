/*
 * Presenter for a worksheet's drafts: it loads the sheet template, pages through draft records 20
 * at a time, deletes a chosen set of rows and builds a new local record entry. pageIndex is the
 * one piece of shared state. A refresh resets it to 1, load-more raises it, and a load-more that
 * fails or comes back empty steps it back. That way the next load-more asks for the same page
 * again.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDraftView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class WorkSheetDraftPresenter<T extends IWorkSheetDraftView> extends BasePresenter<T> implements IWorkSheetDraftPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    /**
     * Page number sent with the history request; it is 0 until the first call, so a first
     * load-more asks for page 1.
     */
    private int pageIndex;

    public WorkSheetDraftPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetTemplate(String appId, String worksheetId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId, false, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error only writes an empty debug log line; the view is not told and
                        // renderSheetInfo is not called.
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderSheetInfo(workSheetDetail);
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, final String appId, final WorksheetTemplateEntity bindEntity, boolean isLoad) {
        // Example: a refresh sets 1, and two load-mores make it 3; if the third page fails it
        // drops back to 2, so the next load-more asks for 3 again.
        if (isLoad) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // The page size of 20 must match the size() == 20 test below, which tells the view whether
        // another page may follow.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, "", 1, "", "", getString(R.string.title), 1, pageIndex, 20, false, 21, getString(R.string.unnamed), appId, "")
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {

                    @Override
                    public void onNext(final WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // The template is built from every response, empty ones included, before
                        // the list is checked.
                        mWorkSheetViewData.generateRecordTemplate(workSheetRecordHistoryEntity, bindEntity, getString(R.string.unnamed), 1, null, null);
                        // A null or empty page is shown as an error with a null cause, even on
                        // load-more. On load-more, pageIndex is stepped back so the page is
                        // asked again.
                        if (workSheetRecordHistoryEntity.mRecordListEntities == null || workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                            if (isLoad) {
                                pageIndex--;
                            }
                            mView.showError(null);
                        } else {
                            // Third argument: a full page (20 rows) means more may follow, and 7
                            // rows means this was the last. The fourth is true on refresh so the
                            // view replaces its list, and false on load-more so it appends.
                            mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount,
                                    workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, !isLoad);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isLoad) {
                            pageIndex--;
                        }
                        mView.showError(e);
                    }
                });
    }

    @Override
    public void removeWorksheetRowComplete(String appId,
                                           final ArrayList<WorksheetRecordListEntity> chooseList,
                                           String viewId) {
        // Turns the chosen rows into a comma-separated id string: Gson gives ["a","b"], and
        // stripping brackets and quotes leaves a,b.
        List<String> removeRowIdList = new ArrayList<>();
        for (WorksheetRecordListEntity e : chooseList) {
            removeRowIdList.add(e.mRowId);
        }
        Gson gson = new Gson();
        String rowIds = gson.toJson(removeRowIdList);
        removeRowIdList.clear();
        rowIds = rowIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
        mWorkSheetViewData.deleteDraftRows(appId, rowIds, viewId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {

                    @Override
                    public void onNext(Integer size) {
                        // Success is shown only when the deleted count equals the number chosen; a
                        // smaller count gives no message and no callback.
                        if (size == chooseList.size()) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.removeWorksheetRowCompleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is turned into text by MessageFactory, with an empty string as
                        // the fallback, and shown as a message.
                        String msg = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(msg);
                    }
                });
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity entity, WorkSheetView sheetView, int position) {
        // A new list is filled by generatedEntity for this position and handed to the view with
        // that same position.
        ArrayList<WorksheetRecordListEntity> mAddRecord = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(mAddRecord, entity, 1, getString(R.string.unnamed), true, null, sheetView, false, position);
        mView.renderAddSuccess(mAddRecord, position);
    }
}
