package com.lorbedor.domain.interactor.passport;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import javax.inject.Inject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Loads what the home-screen widgets show: a custom page's buttons and a report's number. Each
 * load has a variant per OEM build, which asks that build's server.
 */
public class WidgetDataLoadPatch {

    private final IWorksheetRepository mWorksheetRepository;

    @Inject
    public WidgetDataLoadPatch(IWorksheetRepository worksheetRepository) {
        mWorksheetRepository = worksheetRepository;
    }

    public Observable<CustomPageData> getPage(String pageId) {
        return mWorksheetRepository.getCustomPageList(pageId);
    }

    public Observable<CustomPageData> getPageSGHL(String pageId) {
        return mWorksheetRepository.getCustomPageListSGHL(pageId);
    }

    public Observable<CustomPageData> getPageLCP(String pageId) {
        return mWorksheetRepository.getCustomPageListByLCP(pageId);
    }

    public Observable<WorkSheetReportDetail> getNumerDetail(String reportId, String pageId) {
        return mWorksheetRepository.getWorkSheetReportDetail(reportBody(reportId, pageId));
    }

    public Observable<WorkSheetReportDetail> getNumerDetailSGHL(String reportId, String pageId) {
        return mWorksheetRepository.getWorkSheetReportDetailSGHL(reportBody(reportId, pageId));
    }

    public Observable<WorkSheetReportDetail> getNumerDetailLCP(String reportId, String pageId) {
        return mWorksheetRepository.getWorkSheetReportDetailLCP(reportBody(reportId, pageId));
    }

    private RequestBody reportBody(String reportId, String pageId) {
        WorkSheetReportRequestOnlyId requestOnlyId = new WorkSheetReportRequestOnlyId();
        requestOnlyId.reportId = reportId;
        requestOnlyId.pageId = pageId;
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestOnlyId));
    }
}
