/*
 * Pages through a worksheet's reports five at a time and then starts a chart-data request for
 * every report on the page that is not shown as H5. getReportList keeps the page counter, picks
 * the endpoint by OemTypeEnumBiz flags (isGYJM first, then isLcp, then the default), and rewrites
 * custom date ranges before rendering. It shows the empty view when the first page fails or comes
 * back empty, and hides it otherwise. loadReportDetail then sends one request per report and
 * reports each result or failure against that report.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class WorkSheetReportListPresenter<T extends IWorkSheetReportListView> extends BasePresenter<T> implements IWorkSheetReportListPresenter {
    /**
     * Page size for each list request. It is also the count a page must reach for the view to be
     * told more may follow.
     */
    private int pageSize = 5;
    private int pageIndex;
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetReportListPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getReportList(String worksheetId, boolean getSystem, boolean isLoadMore) {
        // A failed load-more steps the page back in onError, so the next load-more asks for the
        // same page again.
        if (isLoadMore) {
            // pageIndex starts at 0, so a load-more before any fresh load asks for page 1.
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // isGYJM is tested before isLcp, so the SGHL endpoint wins if both flags are true.
        Observable<WorkSheetReportListData> observable = null;
        if (OemTypeEnumBiz.isGYJM()){
            observable = mWorkSheetViewData.getWorkSheetReportListSGHL(worksheetId, getSystem, pageIndex, pageSize);

        }else {
            if (OemTypeEnumBiz.isLcp()) {
                observable = mWorkSheetViewData.getWorkSheetReportListLCP(worksheetId, getSystem, pageIndex, pageSize);

            } else {
                observable = mWorkSheetViewData.getWorkSheetReportList(worksheetId, getSystem, pageIndex, pageSize);

            }
        }
        observable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportListData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The empty view appears only when page 1 fails, whether that was a fresh
                        // load or a load-more started from 0. A failed load-more of a later page
                        // leaves the list already shown in place.
                        if (pageIndex == 1){
                            mView.showEmptyView();
                        }
                        if (isLoadMore) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onNext(WorkSheetReportListData workSheetReportListData) {
                        L.d("加载图表列表");
                        if (workSheetReportListData == null || workSheetReportListData.mReports == null) {
                            return;
                        }
                        handleCustomDate(workSheetReportListData);
                        // Any non-null response first clears an earlier empty state, and the check
                        // below shows it again only when page 1 is empty.
                        mView.hideEmptyView();

                        if (workSheetReportListData.mReports.isEmpty()) {
                            if (pageIndex == 1){
                                mView.showEmptyView();
                            }
                        }

                        // An empty page is neither rendered nor followed by detail requests.
                        if (workSheetReportListData.mReports.isEmpty()) {
                            return;
                        }
                        // The has-more flag is true only when exactly pageSize reports arrived.
                        // For example, 5 reports report more and 3 do not.
                        mView.renderData(workSheetReportListData, isLoadMore, workSheetReportListData.mReports.size() == pageSize);
                        //加载完报表之后，加载图表具体数据
                        loadReportDetail(workSheetReportListData.mReports);
                    }
                });
    }

    private void handleCustomDate(WorkSheetReportListData workSheetReportListData){
        for (WorkSheetReport report : workSheetReportListData.mReports){
          if (report.rangeType == 20 && !TextUtils.isEmpty(report.rangeValue)){
              String[] split = report.rangeValue.split("-");
              if (split.length > 0){
                  String timeStart = split[0];
                  String timeEnd = split.length > 1? split[1]:"";
                  timeStart = DateUtil.getDateStrFromAPI(timeStart, "yyyy/MM/dd");
                  timeEnd = DateUtil.getDateStrFromAPI(timeEnd, "yyyy/MM/dd");
                  String newTimeRange = timeStart + "-" + timeEnd;
                  report.rangeValue = newTimeRange;
              }
          }
        }
    }

    /**
     * 为非 H5 展示的报表逐个加载图表数据
     */
    private void loadReportDetail(ArrayList<WorkSheetReport> result){
            // The requests run side by side with no ordering. Each subscriber captures its own
            // report, so a result or failure is matched to the right chart even when replies
            // arrive out of order.
            for (final WorkSheetReport report : result){
                if (report.isH5TypeShow()) {
                    continue;
                }
                // The body is built by WorksheetViewData.generateRequestbody, not by this class's
                // private method of the same name.
                RequestBody requestBody = mWorkSheetViewData.generateRequestbody(report);
                Observable<WorkSheetReportDetail> observable = null;

                if (OemTypeEnumBiz.isGYJM()){
                    observable = mWorkSheetViewData.getWorkSheetReportDetailSGHL(requestBody);

                }else {

                    if (OemTypeEnumBiz.isLcp()) {
                         observable = mWorkSheetViewData.getWorkSheetReportDetailLCP(requestBody);
                    } else {
                         observable = mWorkSheetViewData.getWorkSheetReportDetail(requestBody);
                    }

                }

                observable
                        .compose(RxUtil.common(mView))
                        .compose(bindToDestroyEvent())
                        .subscribe(new Subscriber<WorkSheetReportDetail>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure is reported for just this report, so the other charts
                                // still render.
                                mView.renderReportDetailError(report);
                            }

                            @Override
                            public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                                mView.renderReportDetail(report, workSheetReportDetail);
                            }
                        });
            }

    }

    /**
     * Serializes a WorkSheetReportRequestOnlyId holding only reportId into a UTF-8 JSON request
     * body.
     */
    private RequestBody generateRequestbody(WorkSheetReport report){
        WorkSheetReportRequestOnlyId params = new WorkSheetReportRequestOnlyId();
        params.reportId = report.id;
        Gson gson = new Gson();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
    }
}
