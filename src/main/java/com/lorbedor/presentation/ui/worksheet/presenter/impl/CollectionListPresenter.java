/*
 * Feeds the favorites screen with two kinds of marked items: favorite apps from the home workbench
 * and favorite records. The records can be requested with an extra trustId. Each method derives a
 * project id from the Company and fetches through APKViewData or WorksheetViewData with
 * RxUtil.common and bindToDestroyEvent(). Each result is rendered through the view. stopRefresh is
 * called on completion and on error, so the refresh state ends whichever way the request finishes.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICollectionListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICollectionListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class CollectionListPresenter<T extends ICollectionListView> extends BasePresenter<T> implements ICollectionListPresenter {

    private final APKViewData mApkViewData;
    private final WorksheetViewData mWorksheetViewData;

    public CollectionListPresenter(APKViewData apkViewData, WorksheetViewData worksheetViewData) {
        mApkViewData = apkViewData;
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void getMarkedApp(Company company) {
        // A null company, or one whose id equals the company_outside_id resource, maps to "". Any
        // other company uses its own id, so "p1" stays "p1". The same rule is repeated in both
        // getMarkedRecord methods and should be kept in step.
        String projectId = company != null && !util().res().getString(R.string.company_outside_id).equals(company.companyId)
                ? company.companyId : "";

        mApkViewData.getHomeWorkBenchV2ByProject(
                projectId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"), LanguageUtil.getLocalWebLang())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<HomeAppsOutDataV2>() {
                    @Override
                    public void onNext(HomeAppsOutDataV2 homeAppsOutData) {
                        mView.renderMarkedList(homeAppsOutData);
                    }

                    // Refreshing stops on normal completion and on error.
                    @Override
                    public void onCompleted() {
                        mView.stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so SimpleSubscriber's own handling still
                        // happens. Rx ends a stream with either onCompleted or onError, so
                        // stopRefresh runs once per request.
                        super.onError(e);
                        mView.stopRefresh();
                    }
                });
    }

    @Override
    public void getMarkedRecord(Company company) {
        String projectId = company != null && !util().res().getString(R.string.company_outside_id).equals(company.companyId)
                ? company.companyId : "";
        // Uses the same projectId rule as getMarkedApp; the list goes straight to the view without
        // a null check.
        mWorksheetViewData.getAllFavorites(projectId, 0)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<RecordCollectionBean>>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.stopRefresh();
                    }

                    @Override
                    public void onNext(List<RecordCollectionBean> list) {
                        mView.renderMarkedRecordList(list);
                    }

                    @Override
                    public void onCompleted() {
                        mView.stopRefresh();
                    }
                });
    }

    @Override
    public void getMarkedRecordByAppId(String appId) {
    }

    @Override
    public void getMarkedRecord(Company company, int trustId) {
        String projectId = company != null && !util().res().getString(R.string.company_outside_id).equals(company.companyId)
                ? company.companyId : "";
        // Differs from the single-argument getMarkedRecord only in passing trustId through to the
        // data layer; results and refresh handling are the same.
        mWorksheetViewData.getAllFavorites(projectId, trustId, 0)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<RecordCollectionBean>>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.stopRefresh();
                    }

                    @Override
                    public void onNext(List<RecordCollectionBean> list) {
                        mView.renderMarkedRecordList(list);
                    }

                    @Override
                    public void onCompleted() {
                        mView.stopRefresh();
                    }
                });
    }
}
