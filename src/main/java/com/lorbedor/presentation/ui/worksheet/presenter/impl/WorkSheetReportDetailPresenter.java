/*
 * Loads the chart data for one report, plus the worksheet template and share information that a
 * report-detail screen shows. Each report request is a JSON body built with Gson and sent to one
 * of three WorksheetViewData endpoints picked by OemTypeEnumBiz flags. isGYJM is checked first,
 * then isLcp, and otherwise the default endpoint is used. loadReportDetail sends only the report
 * id, while getFilterDetail also sends the report's current range and filter settings. Both
 * deliver their result through the same renderReportDetail view call.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequest;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class WorkSheetReportDetailPresenter<T extends IWorkSheetReportDetailView> extends BasePresenter<T> implements IWorkSheetReportDetailPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetReportDetailPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void loadReportDetail(WorkSheetReport report) {
        // Only the report id goes into this body, so the server applies the report's saved
        // settings rather than any filter changed on screen.
        RequestBody requestBody = generateListDetailRequestbody(report );
        Observable<WorkSheetReportDetail> observable = null;
        // isGYJM is tested before isLcp, so if both flags are true the SGHL endpoint wins. The
        // same order is used in getFilterDetail.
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

            // Errors are swallowed, so a failed load leaves the view as it was, with no message.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(WorkSheetReportDetail detail) {
                mView.renderReportDetail(detail);
            }
        });
    }

    @Override//获取筛选的数据
    public void getFilterDetail(WorkSheetReport report) {
        // This body carries filterRangeId, particleSizeType, rangeType, rangeValue and
        // filterControls as well as the id, so the returned detail reflects the filter the user
        // picked.
        RequestBody requestBody = generateRequestbody(report);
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
        // Unlike loadReportDetail, this chain is composed with RxUtil.commonWithDialog, and its
        // errors are only written to the log.
        observable
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetReportDetail>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                L.d(e.getLocalizedMessage());
            }

            @Override
            public void onNext(WorkSheetReportDetail detail) {
                mView.renderReportDetail(detail);
            }
        });
    }

    @Override
    public void getWorkSheetDetail(String appId) {
        // Passes appId, the fixed arguments true, "" and false, the web language from LanguageUtil
        // and the view's context. Only the template of the result is used.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(appId, true, "", false, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // A null detail or a detail without a template is skipped, so
                        // renderTemplate is never called with null.
                        if (workSheetDetail != null && workSheetDetail.template != null){
                            mView.renderTemplate(workSheetDetail.template);
                        }
                    }
                });
    }

    @Override
    public void getShareEntity(String shareId) {
        // Errors are ignored below, so the view gets a share entity only when the request
        // succeeds.
        mWorkSheetViewData.getCustomPageShareEntity(shareId, 31)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageShareEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CustomPageShareEntity shareEntity) {
                        mView.renderShareEntity(shareEntity);
                    }
                });
    }

    /**
     * Serializes a WorkSheetReportRequestOnlyId that carries just reportId. The logged string and
     * the body come from two toJson calls on the same object, so they hold the same JSON.
     */
    private RequestBody generateListDetailRequestbody(WorkSheetReport report){
        WorkSheetReportRequestOnlyId params = new WorkSheetReportRequestOnlyId();
        params.reportId = report.id;
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        L.d("统计json：" + jsonStr);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
    }

    /**
     * Copies the id and the five range and filter fields from the report into the request, then
     * logs the JSON and sends that same string as the body.
     */
    private RequestBody generateRequestbody(WorkSheetReport report){
        WorkSheetReportRequest params = new WorkSheetReportRequest();
        params.reportId = report.id; params.filterRangeId = report.filterRangeId;
        params.particleSizeType = report.particleSizeType; params.rangeType = report.rangeType;
        params.rangeValue = report.rangeValue; params.filterControls = report.filterControls;
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        L.d("统计json：" + jsonStr);
        // The body is labelled as UTF-8 JSON through the media type string given to OkHttp.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
    }

}
