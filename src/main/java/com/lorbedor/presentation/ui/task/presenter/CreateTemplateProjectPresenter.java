/*
 * Backs the form that creates a project from a template by loading companies, picking one to show,
 * tracking visibility and submitting the project with its app and template ids. initCompanyData
 * either suggests a company from the stored last choice or, when an app id is given, looks up the
 * company matching projectId. It stores the last company under the same preference key as
 * CreateProjectPresenter, so both forms share that choice, and it maps "project_mine" to a null
 * company id on submit.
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
import com.lorbedor.presentation.ui.task.view.ICreateTemplateProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CreateTemplateProjectPresenter <T extends ICreateTemplateProjectView>
        extends BasePresenter<T> implements ICreateTemplateProjectPresenter {

    private final TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    /**
     * Refilled in place on each initCompanyData result; the lookup by projectId searches only this
     * list.
     */
    public List<Company> companies = new ArrayList<>();
    public int visibility = 0;
    /**
     * Set only through updateProjectVisibility and sent unchanged with createProject; null until
     * then.
     */
    private String groupIDs;

    public CreateTemplateProjectPresenter(
            TaskViewData taskViewData,
            CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompanyData(final String appId, final String projectId) {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<List<Company>>() {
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
                        // Without an app id, the suggestion uses no default id, only the stored
                        // last company.
                        if (TextUtils.isEmpty(appId)) {
                            mView.renderCompany(CompanyBiz.getSuggestCompany(null, getLastCompanyId(), companies));
                        } else {
                            // With an app id but no projectId, nothing is rendered.
                            if (TextUtils.isEmpty(projectId)) {
                                return;
                            }
                            // Renders the first company whose id equals projectId and stops; if
                            // none matches, the view gets no company.
                            for (Company company : companies) {
                                if (company.companyId.equals(projectId)) {
                                    mView.renderCompany(company);
                                    return;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public String getLastCompanyId() {
        return util().preferenceManager().uGet("last_create_project_company_id", "");
    }

    @Override
    public void saveCompanyId(String companyId) {
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_project_company_id", companyId);
    }

    @Override
    public void updateProjectVisibility(int v, String ids) {
        visibility = v;
        groupIDs = ids;
        mView.onProjectVisibilityUpdated(visibility, ids);
    }

    @Override
    public void createProject(String title, String description, String companyId, String appId, String templateId) {
        // As in CreateProjectPresenter, the personal sentinel is sent as a null company id.
        if (TextUtils.equals(companyId, "project_mine")) {
            companyId = null;
        }
        mTaskViewData.createProject(title, description, visibility, groupIDs, companyId, appId, templateId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new Subscriber<CreateProjectResponse>(){
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract this runs after onNext, so the view has the
                        // response before it is finished; an error ends the stream without this
                        // call and leaves the view open.
                        mView.finishView();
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
                        // The dialog is hidden here on success; on error, only the 30032 case gets
                        // a view callback in this subscriber.
                        mView.hideLoadingDialog();
                        mView.onSuccessCreate(response);
                    }
                });
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
