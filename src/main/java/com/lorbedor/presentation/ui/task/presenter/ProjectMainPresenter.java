/*
 * Loads the data for the main project screen: getData requests a company list and a top-project
 * list, pairs them with Observable.zip into a ProjectCollection, adjusts one company entry in
 * place, and hands both lists to the view through loadData. The request goes through the shared
 * RxUtil scheduling, error and loading transformers and is tied to the presenter's destroy event
 * through bindToDestroyEvent. The mView field used here comes from BasePresenter.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMainView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func2;

public class ProjectMainPresenter<T extends IProjectMainView> extends BasePresenter<T> implements IProjectMainPresenter {

    public static final String TAG = "ProjectMainPresenter";

    private CompanyViewData mCompanyViewData;
    private TaskViewData    mTaskViewData;

    /**
     * Dagger builds this through ProjectMainPresenter_Factory, which supplies the two view-data
     * sources in this order.
     */
    @Inject
    public ProjectMainPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getData() {
        // zip waits for one emission from each source and combines them pairwise, so the view gets
        // nothing until both the company and project requests have produced a value; the string
        // resource is passed to getCompaniesWithMine as is.
        Observable.zip(mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend)),
                mTaskViewData.getTopProject(),
                new Func2<List<Company>, List<Project>, ProjectCollection>() {
                    @Override
                    public ProjectCollection call(List<Company> companyList, List<Project> projectList) {
                        return new ProjectCollection(companyList, projectList);
                    }
                })
                .compose(RxUtil.<ProjectCollection>applyAsySchedulers())
                .compose(RxUtil.<ProjectCollection>error(mView))
                .compose(RxUtil.<ProjectCollection>loadingView(mView))
                .compose(this.<ProjectCollection>bindToDestroyEvent())
                .doOnNext(new Action1<ProjectCollection>() {
                    @Override
                    public void call(ProjectCollection projectCollection) {
                        // The entry is located with indexOf and a Company built from the key
                        // "project_mine", so the match depends on Company.equals; the found
                        // entry's companyId is replaced with an empty string before the list
                        // reaches the view.
                        Company myProjectCompany = new Company("project_mine");
                        int idx = projectCollection.mCompanyList.indexOf(myProjectCompany);
                        projectCollection.mCompanyList.get(idx).companyId = "";
                    }
                })
                .subscribe(new Subscriber<ProjectCollection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectCollection projectCollection) {
                        mView.loadData(projectCollection.mCompanyList, projectCollection.mProjectList);
                    }
                });
    }

    /**
     * Holder that carries the two zipped lists together down the chain; because doOnNext edits
     * mCompanyList in place, onNext passes that same modified list to the view.
     */
    static class ProjectCollection {

        public List<Company> mCompanyList;
        public List<Project> mProjectList;

        public ProjectCollection(List<Company> companyList, List<Project> projectList) {
            mCompanyList = companyList;
            mProjectList = projectList;
        }
    }
}
