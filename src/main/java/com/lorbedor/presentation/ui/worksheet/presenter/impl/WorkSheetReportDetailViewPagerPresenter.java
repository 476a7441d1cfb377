/*
 * Fetches one page of up to maxNum reports for a worksheet and hands it to a view that pages
 * through charts. The report-list endpoint is chosen by OemTypeEnumBiz flags in the same order
 * used elsewhere: isGYJM first, then isLcp, then the default. Before rendering, handleCustomDate
 * rewrites custom date ranges in place. A null or empty result is never passed to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import rx.Observable;
import rx.Subscriber;

public class WorkSheetReportDetailViewPagerPresenter<T extends IWorkSheetReportDetailViewPagerView> extends BasePresenter<T> implements IWorkSheetReportDetailViewPagerPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetReportDetailViewPagerPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getReportList(String worksheetId, boolean getSystem, int maxNum) {
        // Always requests page 1, using maxNum as the page size, so reports beyond the first
        // maxNum are not fetched here.
        Observable<WorkSheetReportListData> observable = null;
        if (OemTypeEnumBiz.isGYJM()){
            observable = mWorkSheetViewData.getWorkSheetReportListSGHL(worksheetId, getSystem, 1, maxNum);
        }else {
            if (OemTypeEnumBiz.isLcp()) {
                observable = mWorkSheetViewData.getWorkSheetReportListLCP(worksheetId, getSystem, 1, maxNum);
            } else {
                observable = mWorkSheetViewData.getWorkSheetReportList(worksheetId, getSystem, 1, maxNum);
            }
        }
        observable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportListData>() {
            @Override
            public void onCompleted() {
            }

            // Errors are ignored, and the view keeps whatever it showed before.
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(WorkSheetReportListData workSheetReportListData) {
                L.d("加载图表列表");
                // Date rewriting runs before the empty check. It does nothing on an empty list,
                // and the empty list is then kept from the view.
                if (workSheetReportListData == null || workSheetReportListData.mReports == null) {
                    return;
                }
                handleCustomDate(workSheetReportListData);
                if (workSheetReportListData.mReports.isEmpty()) {
                    return;
                }
                mView.renderData(workSheetReportListData);
            }
        });
    }
    /**
     * For each report with rangeType 20 and a non-empty rangeValue, splits the value on "-" and
     * passes each part through DateUtil.getDateStrFromAPI with the pattern yyyy/MM/dd. The parts
     * are then joined back with "-", for example "A-B" becomes the converted A, a dash and the
     * converted B. A value of just "-" splits into an empty array, which is why the length check
     * exists. A value with no dash gives an empty end part that is converted too.
     */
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
}
