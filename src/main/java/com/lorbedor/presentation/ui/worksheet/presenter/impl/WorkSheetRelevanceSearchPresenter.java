/*
 * Lets a user search the rows a relation control can link to, and saves the chosen rows back as
 * links. getRowRelationRows keeps a page counter, asks WorksheetViewData for 20 rows per page
 * matching the keywords, and hands each page to the view together with a has-more flag.
 * upodateRowRelationRows joins the chosen rows' ids into one comma-separated string and sends it
 * in a single update call. When that update reports true, the view is told which rows were saved.
 * The three set*SpecialValue methods pass their arguments straight through to the same
 * WorksheetViewData.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRelevanceRowSearchView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetRelevanceSearchPresenter<T extends IWorkSheetRelevanceRowSearchView> extends BasePresenter<T> implements IWorkSheetRelevanceSearchPresenter {

    /**
     * Number of the last page requested. It starts at 0 and is set to 1 by any fresh search, so
     * only load-more calls move it past 1.
     */
    private int pageIndex;
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetRelevanceSearchPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }
    @Override
    public void getRowRelationRows(String appId, String worksheetId, String controlId, boolean removeFailControls, WorksheetTemplateControl control, boolean isLoadMore, WorksheetTemplateEntity template, String keyWords, boolean isSingle) {
        // A load-more call asks for the next page and a fresh search restarts at page 1. For
        // example, a search followed by two load-more calls requests pages 1, 2 and 3.
        if (isLoadMore) {
            pageIndex += 1;
        } else {
            pageIndex = 1;
        }

        // isSingle picks 21 and otherwise 1, and the value is passed unchanged to the view data as
        // the local item type. upodateRowRelationRows makes the same choice.
        int localItemType = isSingle ? 21 : 1;

        // The page size of 20 sent here must match the 20 used in onNext, or the has-more flag
        // will be wrong.
        mWorkSheetViewData.getRowRelationRows(appId, worksheetId, controlId, pageIndex, 20, true, control, template, keyWords, false, localItemType, null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.2.0"))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps the counter back, so the next load-more asks
                        // for the same page again, and the view shows a load-more error. A failed
                        // fresh search leaves the counter at 1 and passes the throwable to the
                        // view.
                        if (isLoadMore) {
                            pageIndex--;
                            mView.showLoadMoreError(true);
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // The has-more flag is true only when a full page of 20 came back. A final
                        // page that holds exactly 20 rows still reports more, so one further
                        // load-more returns fewer rows, possibly none.
                        mView.renderRowEntity(workSheetRecordHistoryEntity, isLoadMore, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20);
                    }
                });
    }

    @Override
    public void setSpecialSubValue(WorksheetRecordListEntity recordListEntity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setSecondSpecialValue(recordListEntity, control);
    }

    @Override
    public void setThirdSpecialValue(WorksheetRecordListEntity recordListEntity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setThirdSpecialValue(recordListEntity, control);
    }

    @Override
    public void setFourSpecialValue(WorksheetRecordListEntity recordListEntity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setFourSpecialValue(recordListEntity, control);
    }

    @Override
    public void upodateRowRelationRows(String appId, String worksheetId, String viewId, boolean isAddCell, ArrayList<WorksheetRecordListEntity> dataList, String controlId, String rowId, ArrayList<String> deleteRowIds,
                                       WorkSheetRecordHistoryEntity entity, WorksheetTemplateControl control, String relationMaxCount, String sourceControlId, boolean isSingle) {
        int localItemType = isSingle ? 21 : 1;

        // Builds a comma-separated id list with a trailing comma that is removed below. For
        // example, rows with ids a and b give "a,b,", which becomes "a,b".
        StringBuilder sbId = new StringBuilder();
        for (WorksheetRecordListEntity workSheetRecordListEntity : dataList) {
            sbId.append(workSheetRecordListEntity.mRowId).append(",");
        }

        // An empty dataList leaves the builder empty, so an empty string is sent instead of
        // calling substring with length minus one equal to -1.
        String str = sbId.length() > 0 ? sbId.substring(0, sbId.length() - 1) : "";

        mWorkSheetViewData.updateRowRelationRows(appId, worksheetId, viewId, isAddCell, str, controlId, rowId, relationMaxCount, sourceControlId, localItemType)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped, so the view is not told when the update fails.
                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result notifies the view, and it receives the same dataList
                        // whose ids were sent.
                        if (aBoolean) {
                            mView.deleteNewRowSuccess(dataList);
                        }
                    }
                });
    }
}
