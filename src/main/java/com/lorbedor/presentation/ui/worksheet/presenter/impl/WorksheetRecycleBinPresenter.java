/*
 * Drives a worksheet's recycle bin screen: paging through deleted records, restoring or
 * permanently removing selected records, clearing the whole bin, and refreshing one row.
 * getWorkSheetRecordHistory either starts again from page 1 or hands off to getMoreData. Both
 * share the pageIndex counter and request pages of 20 records. The restore and remove methods keep
 * only editable rows and join their ids into one comma-separated string. They compare the count
 * the server returns with the number of rows selected to choose the message.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecycleBinView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorksheetRecycleBinPresenter<T extends IWorksheetRecycleBinView> extends BasePresenter<T> implements IWorksheetRecycleBinPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Last page requested. A fresh load resets it to 1, getMoreData raises it, and a failed page
     * lowers it again, so a retry asks for the same page.
     */
    private int pageIndex = 1;

    @Inject
    public WorksheetRecycleBinPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }

    @Override
    public void getWorkSheetRecordHistory(String projectId, String worksheetId, int cantActionType, int includeSystemType, String workSheetName, String appId,
                                          boolean isAuthor, boolean isLoadMore, int authorSort, String appName, String appSectionName, WorksheetTemplateEntity templateEntity) {
        // Paging goes through getMoreData, which keeps pageIndex and shows no loading view.
        if (isLoadMore) {
            getMoreData(projectId, worksheetId, cantActionType, includeSystemType, workSheetName, appId, isAuthor, authorSort, appName, appSectionName, templateEntity);
            return;
        }
        pageIndex = 1;
        String unname = getString(R.string.title);
        // The page size of 20 here must match the size == 20 check in onNext, which tells the view
        // whether more pages may exist.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(projectId, worksheetId, cantActionType, workSheetName, appId, unname
                , includeSystemType, pageIndex, 20, isAuthor, authorSort, getString(R.string.unnamed), appName, appSectionName)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity temp) {
                        // generateRecordTemplate is applied to the response before its record list
                        // is read, using the template entity and the unnamed placeholder text.
                        mWorkSheetViewData.generateRecordTemplate(temp, templateEntity, getString(R.string.unnamed), includeSystemType, null, null);
                        if (temp.mRecordListEntities != null && !temp.mRecordListEntities.isEmpty()) {
                            // isLoadMore is false on this path, so the last argument is always
                            // true. A full page of 20 signals more data, while 13 records signals
                            // the end.
                            mView.loadData(temp.mRecordListEntities, temp.mCount, temp.mRecordListEntities.size() == 20, !isLoadMore);
                        } else {
                            // An empty or missing list goes to showError with no throwable, the
                            // same hook that request failures use.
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

    @Override
    public void restoreWorksheetRows(String projectId, ArrayList<WorksheetRecordListEntity> worksheetRowEntities, String entityName, String appId, String worksheetId, boolean isScanPay) {
        // Only rows with mAllowedit set are sent. If none are set, no request is made and the
        // no-permission message is shown.
        List<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity rowEntity : worksheetRowEntities) {
            if (rowEntity.mAllowedit) {
                rowIds.add(rowEntity.mRowId);
            }
        }
        if (rowIds.isEmpty()) {
            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.restore), entityName));
            return;
        }
        String result = new Gson().toJson(rowIds);
        rowIds.clear();
        // Gson gives a JSON array such as ["a1","b2"], and stripping the brackets and quotes
        // leaves a1,b2. Clearing the list after serialization does not change the string.
        String rowIdsStr = result.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
        mWorkSheetViewData.restoreWorksheetRows(projectId, rowIdsStr, util().socketManager().getSocketId(), appId, worksheetId, isScanPay)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer successSize) {
                        // successSize is compared with all selected rows, not only the editable
                        // ones. With 5 selected and 3 editable, a reply of 3 takes the partial
                        // branch, and the view is still told the restore succeeded.
                        if (successSize == 0) {
                            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.restore), entityName));
                        } else if (successSize == worksheetRowEntities.size()) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.restoreWorksheetRowsSuccess();
                        } else {
                            mView.showMsg(getString(R.string.execute_operation_with_permission, getString(R.string.restore), entityName, getString(R.string.restore)));
                            mView.restoreWorksheetRowsSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure becomes message text from MessageFactory, with an empty
                        // fallback, and is shown as a message rather than through showError.
                        String errorMsg = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(errorMsg);
                    }
                });
    }

    @Override
    public void removeWorksheetRowComplete(String projectId, ArrayList<WorksheetRecordListEntity> worksheetRowEntities, String entityName, String appId, String worksheetId) {
        // Filters rows and builds the id string the same way as restoreWorksheetRows, but sends no
        // socket id.
        List<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity rowEntity : worksheetRowEntities) {
            if (rowEntity.mAllowedit) {
                rowIds.add(rowEntity.mRowId);
            }
        }
        if (rowIds.isEmpty()) {
            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.remove_completely), entityName));
            return;
        }
        String result = new Gson().toJson(rowIds);
        String rowIdsStr = result.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
        rowIds.clear();
        mWorkSheetViewData.removeWorksheetRowComplete(projectId, rowIdsStr, appId, worksheetId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer successSize) {
                        // These are the same three outcomes as restore. Zero means no permission,
                        // a count equal to all selected rows means full success, and anything else
                        // means partial success. The last two both tell the view the removal
                        // succeeded.
                        if (successSize == 0) {
                            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.remove_completely), entityName));
                        } else if (successSize == worksheetRowEntities.size()) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.removeWorksheetRowCompleteSuccess();
                        } else {
                            mView.showMsg(getString(R.string.execute_operation_with_permission, getString(R.string.remove_completely), entityName
                                    , getString(R.string.remove_completely)));
                            mView.removeWorksheetRowCompleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMsg = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(errorMsg);
                    }
                });
    }

    @Override
    public void removeAllRows(String projectId, String appId, String worksheetId) {
        // Reuses the complete-removal request with an empty id string. The emitted count is not
        // checked, so any value is reported as success.
        mWorkSheetViewData.removeWorksheetRowComplete(projectId, "", appId, worksheetId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer removeSize) {
                        mView.showMsg(getString(R.string.execute_success));
                        mView.removeAllRowsSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMsg = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(errorMsg);
                    }
                });
    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity rowEntity, ArrayList<WorksheetTemplateControl> controls) {
        // Runs synchronously: the row is rebuilt from the given controls and put back at the same
        // list position.
        WorksheetRecordListEntity updateRow = mWorkSheetViewData.getRow(rowEntity, controls, getString(R.string.unnamed));
        mView.updateRow(position, updateRow);
    }

    private void getMoreData(String projectId, String worksheetId, int cantActionType, int includeSystemType, String workSheetName, String appId
            , boolean isAuthor, int authorSort, String appName, String appSectionName, WorksheetTemplateEntity templateEntity) {
        // Raised before the request so that it names the page being fetched; onError below undoes
        // it.
        pageIndex++;
        // Unlike the first load, this call passes an extra false argument and shows no loading
        // view.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(projectId, worksheetId, cantActionType, workSheetName, appId, getString(R.string.title)
                , includeSystemType, pageIndex, 20, isAuthor, authorSort, getString(R.string.unnamed), false, appName, appSectionName)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity temp) {
                        mWorkSheetViewData.generateRecordTemplate(temp, templateEntity, getString(R.string.unnamed), includeSystemType, null, null);
                        if (temp.mRecordListEntities != null && !temp.mRecordListEntities.isEmpty()) {
                            // The last argument is false here, where the first load passes true.
                            mView.loadData(temp.mRecordListEntities, temp.mCount, temp.mRecordListEntities.size() == 20, false);
                        } else {
                            // An empty page reports showLoadMoreError(false), while a failed
                            // request below reports true.
                            mView.showLoadMoreError(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pageIndex--;
                        mView.showLoadMoreError(true);
                    }
                });
    }
}
