/*
 * Feeds a worksheet browser grouped by company. It loads the user's companies, restores each one's
 * expanded state from preferences and fetches worksheets for the expanded ones; it also handles
 * pinned worksheets, keyword search and pin toggling. Company groups are WorkSheetsOfCompanyData
 * objects whose isExpanded, isLoading and isLoadedData flags are set here and then changed in
 * place when their worksheets arrive, after which the view is asked to refresh that group.
 * getCompanys creates the group objects that getWorksheetByCompanyId later fills. All requests are
 * tied to the view's destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;
import com.lorbedor.presentation.util.rx.RetryDelay;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class WorksheetListPresenter<T extends IWorksheetListView> extends BasePresenter<T> implements IWorksheetListPresenter {

    private final CompanyViewData mCompanyViewData;
    private final WorksheetViewData mWorkSheetViewData;

    @Inject
    public WorksheetListPresenter(CompanyViewData companyViewData, WorksheetViewData workSheetViewData) {
        mCompanyViewData = companyViewData;
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getCompanys() {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> data) {
                        ArrayList<WorkSheetsOfCompanyData> companyDatas = new ArrayList<>();
                        for (Company company : data) {
                            // Expanded state is stored per company under
                            // company_project_expand_prefix plus the company id and defaults to
                            // collapsed; for example, company 42 reads
                            // company_project_expand_prefix42.
                            boolean isExpanded = util().preferenceManager().uGet("company_project_expand_prefix" + company.companyId, false);
                            WorkSheetsOfCompanyData companyData = new WorkSheetsOfCompanyData();
                            companyData.mCompany = company;
                            companyData.isExpanded = isExpanded;
                            companyData.isLoadedData = false;
                            // A group starts in the loading state exactly when it starts expanded,
                            // because only those groups are fetched below.
                            companyData.isLoading = isExpanded;
                            companyDatas.add(companyData);
                        }
                        // The view receives every group first, so collapsed and still-loading
                        // groups are drawn before any worksheet request returns.
                        mView.loadCompanyWorkSheetData(companyDatas);
                        // Each expanded group then triggers its own worksheet request; collapsed
                        // groups stay unloaded unless getWorksheetByCompanyId is called for them.
                        Observable.from(companyDatas).filter(new Func1<WorkSheetsOfCompanyData, Boolean>() {
                            @Override
                            public Boolean call(WorkSheetsOfCompanyData data) {
                                return data.isExpanded;
                            }
                        })
                                .subscribe(new SimpleSubscriber<WorkSheetsOfCompanyData>() {
                                    @Override
                                    public void onNext(WorkSheetsOfCompanyData data) {
                                        getWorksheetByCompanyId(data);
                                    }
                                });
                    }
                });
    }

    /**
     * Fetches worksheets for one company group and fills the passed object in place. The id
     * project_mine is sent as an empty company id. Failed requests are retried through
     * RetryDelay(5, 3 * 5000).
     */
    @Override
    public void getWorksheetByCompanyId(final WorkSheetsOfCompanyData companyData) {
        String companyId = "project_mine".equals(companyData.getCompanyId()) ? "" : companyData.getCompanyId();
        mWorkSheetViewData.getWorkSheets("", false, "", companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .retryWhen(new RetryDelay(5, 3 * 5000))
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetData>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetData> data) {
                        // The flags are updated on every result, even an empty one, so the group
                        // stops showing as loading and refreshAdapter is always called.
                        companyData.isLoading = false;
                        companyData.isLoadedData = true;
                        companyData.isExpanded = true;
                        if (data != null && data.size() > 0) {
                            // For an ordinary company, only the first group in the response is
                            // used.
                            if (!companyData.getCompanyId().equals("project_mine")) {
                                companyData.mWorkSheets = data.get(0).worksheets;
                            } else {
                                // For project_mine the response may hold several groups. Only
                                // groups with an empty projectId and non-null worksheets are
                                // taken, and if several qualify, the last one wins.
                                for (WorkSheetData temp : data) {
                                    if (TextUtils.isEmpty(temp.projectId)) {
                                        if (temp.worksheets != null) {
                                            companyData.mWorkSheets = temp.worksheets;
                                        }
                                    }
                                }
                            }
                        }
                        mView.refreshAdapter(companyData);
                    }
                });
    }

    @Override
    public void getTopWorksheets() {
        mWorkSheetViewData.getTopWorkSheets()
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .retryWhen(new RetryDelay(5, 3 * 5000))
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheet>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheet> data) {
                        mView.loadTopWorkSheets(data);
                    }
                });
    }

    /**
     * Searches worksheets by keyword across companies, passing null rather than an empty company
     * id, and rebuilds each returned group as a search-only company group.
     */
    @Override
    public void searchWorksheets(String keyword) {
        mWorkSheetViewData.getWorkSheets("", false, keyword, null)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetData>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetData> data) {
                        if (data != null && !data.isEmpty()) {
                            ArrayList<WorkSheetsOfCompanyData> companyDatas = new ArrayList<>();
                            for (WorkSheetData workSheetData : data) {
                                WorkSheetsOfCompanyData companyData = new WorkSheetsOfCompanyData();
                                // A group with an empty projectId gets the same localized personal
                                // label that getCompanys passes for the personal entry, instead of
                                // its own name.
                                companyData.mCompany = new Company(workSheetData.projectId, TextUtils.isEmpty(workSheetData.projectId) ? util().res().getString(R.string.personal_project_with_friend)
                                        : workSheetData.name);
                                companyData.isLoadedData = true;
                                companyData.isExpanded = true;
                                // isSearchData marks these groups as built from a search, unlike
                                // those created in getCompanys.
                                companyData.isSearchData = true;
                                companyData.mWorkSheets = workSheetData.worksheets;
                                companyDatas.add(companyData);
                            }
                            mView.loadSearchDataList(companyDatas);
                        } else {
                            // Both an empty result and an error end in showEmpty.
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showEmpty();
                    }
                });
    }

    /**
     * Pins or unpins a worksheet. The view is updated only when the server returns true; a false
     * result leaves the view unchanged and shows nothing.
     */
    @Override
    public void editWorksheetTop(final WorkSheet workSheet, final boolean isTop) {
        mWorkSheetViewData.editWorksheetTop(workSheet.id, isTop)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            mView.renderWorkSheetTopResult(workSheet, isTop);
                        }
                    }
                });
    }
}
