/*
 * Backs the create-project form by loading the selectable companies, remembering the last company
 * chosen, holding the visibility setting and submitting the new project. initCompanyData fills the
 * companies list and asks CompanyBiz which company to preselect, using the stored last id;
 * updateProjectVisibility records the visibility and group ids that createProject later sends. The
 * string "project_mine" stands for the personal choice: saveCompanyId stores it for an empty id,
 * and createProject turns it back into a null company id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class CreateProjectPresenter<T extends ICreateProjectView> extends
        BasePresenter<T> implements ICreateProjectPresenter {

    private TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    /**
     * Shared with the view through getLocalCompanies and refilled in place by initCompanyData;
     * after setCompanies, that refill clears and fills the list the caller passed in.
     */
    public List<Company> companies = new ArrayList<>();
    /**
     * Starts at 0, with groupIDs null, until updateProjectVisibility or setVisibility changes it;
     * createProject reads both at submit time.
     */
    public int visibility = 0;
    public String groupIDs;

    @Inject
    public CreateProjectPresenter(
            TaskViewData taskViewData,
            CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void saveCompanyId(String companyId) {
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        // Example: saveCompanyId("") or saveCompanyId(null) stores "project_mine", so the next
        // getLastCompanyId returns that sentinel rather than an empty string.
        util().preferenceManager().uPut("last_create_project_company_id", companyId);
    }

    @Override
    public String getLastCompanyId() {
        // Returns the empty string when nothing has been saved under this key yet.
        return util().preferenceManager().uGet("last_create_project_company_id", "");
    }

    @Override
    public void initCompanyData(final String defaultCompanyId) {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<List<Company>>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> list) {
                        companies.clear();
                        companies.addAll(list);
                        // The caller's default id and the stored last id both go to CompanyBiz,
                        // which chooses the company to render from the fresh list.
                        mView.renderCompany(CompanyBiz.getSuggestCompany(defaultCompanyId, getLastCompanyId(), companies));
                    }
                });
    }

    @Override
    public void createProject(String title, String description, String companyId) {
        // Reverses the mapping in saveCompanyId so the personal choice is sent as a null company
        // id.
        if (TextUtils.equals(companyId, "project_mine")) {
            companyId = null;
        }
        // The two trailing nulls are the slots CreateTemplateProjectPresenter fills with an app id
        // and a template id.
        mTaskViewData.createProject(title, description, visibility, groupIDs, companyId, null, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<CreateProjectResponse>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 30032: folder count limit reached
                        if (e instanceof APIException
                                && ((APIException) e).errorCode == 30032) {
                            mView.showFolderCountErrorDialog();
                        }
                    }

                    @Override
                    public void onNext(CreateProjectResponse response) {
                        mView.onSuccessCreate(response);
                    }
                });
    }

    @Override
    public void updateProjectVisibility(int v, String ids) {
        visibility = v;
        groupIDs = ids;
        mView.onProjectVisibilityUpdated(visibility, ids);
    }

    @Override
    public List<Company> getLocalCompanies() {
        return companies;
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
