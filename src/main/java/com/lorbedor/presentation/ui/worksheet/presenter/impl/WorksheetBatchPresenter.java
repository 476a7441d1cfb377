/*
 * Drives a paged worksheet record list and lets the user mark selected rows as read or delete them
 * in one batch, sending results and messages to an IWorksheetBatchView. getWorkSheetRecordHistory
 * either restarts at page 1 or hands off to getMoreData, which moves the shared pageIndex forward.
 * Both fetch 20 records per page through WorksheetViewData and pass each page through
 * generateRecordTemplate before the view receives it. The two batch methods flatten the selected
 * rows' ids into one comma-separated string, call WorksheetViewData, and report the outcome
 * through showMsg. Every request is bound to the view's destroy event and runs on RxUtil's async
 * schedulers.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetBatchView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorksheetBatchPresenter<T extends IWorksheetBatchView> extends BasePresenter<T> implements IWorksheetBatchPresenter {

    /**
     * Source of all record, read and delete requests; it also shapes each fetched page through
     * generateRecordTemplate.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * 1-based number of the last requested page. A fresh load resets it to 1, each load-more
     * request raises it before sending, and a failed load-more lowers it again, so the next
     * attempt asks for the same page.
     */
    private int pageIndex = 1;

    @Inject
    public WorksheetBatchPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * Fresh-load path: resets paging and requests page 1 of 20 records behind a cancellable
     * loading dialog. When isLoadMore is true the call goes to getMoreData with the same filters
     * instead, and no dialog is shown.
     */
    @Override
    public void getWorkSheetRecordHistory(final String workSheetId, String viewId, int historyType, final int searchStatus, String searchText, String keyWord, boolean descSort,
                                          final boolean isLoadMore, final int orderBy, String sortTypeText, String sortId,
                                          final WorksheetTemplateEntity template, final WorkSheetView workSheetView) {
        if (isLoadMore) {
            getMoreData(workSheetId, viewId, historyType, searchStatus, searchText, keyWord, descSort, orderBy, sortTypeText, sortId, template, workSheetView);
            return;
        }
        pageIndex = 1;
        // The page size of 20 here is the same constant the full-page check below compares
        // against; changing one without the other breaks load-more detection.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, viewId, historyType, searchText, keyWord, getString(R.string.title),
                searchStatus, pageIndex, 20, descSort, orderBy, getString(R.string.unnamed), sortTypeText, sortId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        // Runs before the emptiness check, so the template is applied to the
                        // entity even when it holds no records.
                        mWorkSheetViewData.generateRecordTemplate(data, template, getString(R.string.unnamed), searchStatus, null, workSheetView);
                        if (data.mRecordListEntities!=null &&!data.mRecordListEntities.isEmpty()) {
                            // The third argument says whether more pages may exist. A page of
                            // exactly 20 rows (for example 20 of mCount 45) signals more; 13 rows
                            // signals the last page. isLoadMore is false on this path, so the last
                            // argument is always true.
                            mView.loadData(data.mRecordListEntities, data.mCount, data.mRecordListEntities.size() == 20, !isLoadMore);
                        }else {
                            // An empty or null first page is reported through showError with no
                            // throwable.
                            mView.showError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Marks the selected rows as read in one request. The ids string is built by serialising the
     * row ids to JSON and stripping brackets and quotes, so rows a1 and b2 give ["a1","b2"] and
     * then a1,b2. A single row uses its id directly. An empty list reaches the else branch and
     * yields an empty string.
     */
    @Override
    public void batchReadRows(String worksheetId, ArrayList<WorksheetRecordListEntity> datas) {
        String ids;
        if (datas.size() == 1) {
            ids = datas.get(0).mRowId;
        } else {
            List<String> rowIds = new ArrayList<>();
            for (WorksheetRecordListEntity recordListEntity : datas) {
                rowIds.add(recordListEntity.mRowId);
            }
            ids = new Gson().toJson(rowIds);
            rowIds.clear();
        }
        ids = ids.replaceAll("\\[", "");
        ids = ids.replaceAll("\\]", "");
        ids = ids.replaceAll("\"", "");
        mWorkSheetViewData.batchReadRows(worksheetId, ids)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // Only a true result calls batchReadSuccess; false just shows the failure
                        // message.
                        if (result) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.batchReadSuccess();
                        }else
                            mView.showMsg(getString(R.string.execute_fail));

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // MessageFactory maps the throwable to a displayable message using the app
                        // resources.
                        String msg = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(msg);
                    }

                });
    }

    /**
     * Deletes the selected rows in one request and reports full, partial or no success by
     * comparing the server's deleted count with the number of rows selected. permissionName is
     * used only to fill the permission messages.
     */
    @Override
    public void deleteWorksheetRows(String worksheetId, ArrayList<WorksheetRecordListEntity> datas,
                                    String permissionName, String sortTypeText, String sortId) {
        List<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity recordListEntity : datas) {
            rowIds.add(recordListEntity.mRowId);
        }
        // rowIds is empty only when datas is empty, because each entity adds its mRowId even when
        // that is null; no request is sent in that case.
        if (rowIds.isEmpty()) {
            //没有权限删除
            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.delete), permissionName));
            return;
        }

        // Uses the same JSON-then-strip encoding as batchReadRows: ids r1, r2, r3 become r1,r2,r3.
        String ids = new Gson().toJson(rowIds);
        rowIds.clear();
        ids = ids.replaceAll("\\[", "");
        ids = ids.replaceAll("\\]", "");
        ids = ids.replaceAll("\"", "");
        // The current socket id from socketManager is sent with the request, along with the sort
        // settings.
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, ids, util().socketManager().getSocketId(), sortTypeText, sortId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        // count is compared with datas.size(). 0 of 3 shows the no-permission
                        // message, 3 of 3 is full success, and 2 of 3 shows the partial-permission
                        // message. Both non-zero cases call deleteRowsSuccess.
                        if (count == 0) {
                            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.delete), permissionName));
                        } else if (count == datas.size()) {
                            mView.showMsg(getString(R.string.delete_success));
                            mView.deleteRowsSuccess();
                        } else {
                            mView.showMsg(getString(R.string.execute_operation_with_permission, getString(R.string.delete), permissionName,
                                    getString(R.string.delete)));
                            mView.deleteRowsSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String msg = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(msg);
                    }
                });
    }

    /**
     * Loads the next page without a loading dialog. pageIndex is incremented before the request,
     * so the call asks for page n+1. The extra false argument selects a different parameter list
     * of getNewWorkSheetRecordHistory than the fresh load uses.
     */
    private void getMoreData(String workSheetId, String viewId, int type, int searchStatus, String word, String worksheetTitle,
                             boolean desc, int orderBy, String sortTypeText, String sortId, final WorksheetTemplateEntity template, final WorkSheetView workSheetView) {
        pageIndex++;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, viewId, type, word, worksheetTitle, getString(R.string.title), searchStatus,
                pageIndex, 20, desc, orderBy, getString(R.string.unnamed), false, sortTypeText, sortId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        mWorkSheetViewData.generateRecordTemplate(data, template, getString(R.string.unnamed), searchStatus, null, workSheetView);
                        // An empty page leaves pageIndex advanced and reports
                        // showLoadMoreError(false). A failure instead rolls pageIndex back and
                        // reports showLoadMoreError(true).
                        if (data.mRecordListEntities!=null  && !data.mRecordListEntities.isEmpty()) {
                            mView.loadData(data.mRecordListEntities, data.mCount, data.mRecordListEntities.size() == 20, false);
                        }else {
                            mView.showLoadMoreError(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolling back keeps the next load-more request on the page that failed;
                        // for example, a failed page 3 leaves pageIndex at 2.
                        pageIndex--;
                        mView.showLoadMoreError(true);
                    }
                });
    }
}
