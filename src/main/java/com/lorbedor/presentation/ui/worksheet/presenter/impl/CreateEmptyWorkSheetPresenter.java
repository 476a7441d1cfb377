/*
 * Lets the user create an empty worksheet under a chosen company. initCompanyData loads the
 * company list, including a personal entry labelled from a string resource, and caches it in
 * companies. It then asks the view to render a suggestion computed from that list and the last
 * used company id. saveCompanyId and getLastCompanyId share one preference key, and "project_mine"
 * marks the personal entry. createWorkSheet turns that marker back into an empty company id before
 * sending the request.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICreateEmptyWorksheetView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateEmptyWorkSheetPresenter<T extends ICreateEmptyWorksheetView> extends BasePresenter<T> implements ICreateEmptyWorkSheetPresenter {

    private final CompanyViewData mCompanyViewData;
    private final WorksheetViewData mWorkSheetViewData;

    /**
     * This list is public and refilled on each successful load. It is the list passed to
     * getSuggestCompany.
     */
    public List<Company> companies = new ArrayList<>();

    public CreateEmptyWorkSheetPresenter(CompanyViewData companyViewData, WorksheetViewData workSheetViewData) {
        this.mCompanyViewData = companyViewData;
        this.mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void initCompanyData() {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.personal_project_with_friend))
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> list) {
                        // Clearing before addAll keeps a repeated load from duplicating entries.
                        companies.clear();
                        companies.addAll(list);
                        // The suggestion is computed with null as the first argument, the stored
                        // last company id and the freshly cached list.
                        mView.renderCompany(CompanyBiz.getSuggestCompany(null, getLastCompanyId(), companies));
                    }
                });
    }

    @Override
    public String getLastCompanyId() {
        // This returns "" when nothing has been saved yet, which differs from the stored
        // "project_mine" marker.
        String lastCompanyId = util().preferenceManager().uGet("last_create_worksheet_company_id", "");
        return lastCompanyId;
    }

    @Override
    public void saveCompanyId(String companyId) {
        // A null or empty id, meaning the personal entry, is stored as "project_mine" so it reads
        // back as a real choice rather than as the "" default.
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_worksheet_company_id", companyId);
    }

    @Override
    public void createWorkSheet(String name, String companyId, String iconUrl) {
        // This reverses the saveCompanyId mapping, so the personal entry reaches the request as
        // "".
        if (TextUtils.equals(companyId, "project_mine")) {
            companyId = "";
        }
        // 1: plain worksheet, 4: worksheet with an icon url
        int flag = 1;
        // For example, an iconUrl of null or "" keeps flag 1, while any non-empty URL sends 4.
        if (!TextUtils.isEmpty(iconUrl)) {
            flag = 4;
        }
        mWorkSheetViewData.addWorkSheet(name, companyId, flag, iconUrl)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheet>() {
                    @Override
                    public void onNext(WorkSheet workSheet) {
                        // Success is reported only for a non-null worksheet with a non-empty id;
                        // any other result leaves the view without a callback.
                        if (workSheet != null && !TextUtils.isEmpty(workSheet.id)) {
                            mView.onSuccessCreate(workSheet);
                        }
                    }
                });
    }
}
