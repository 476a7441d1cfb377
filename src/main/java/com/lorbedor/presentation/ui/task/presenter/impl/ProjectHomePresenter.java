/*
 * Builds the project home screen by zipping the company list (with an extra entry labelled from a
 * string resource) and the top-project list into one ProjectHomeCollection. It then restores each
 * company's saved expanded flag and passes both lists to the view. getCompanyProjects walks the
 * company entries and calls getProjectOfCompany for each expanded one, which fetches that
 * company's folders and projects, fills the same CompanyProjectData object in place and asks the
 * view to redraw it. The expanded flags getCompanyProjects reads are the ones restored in
 * getTopProjectWithCompany's onNext.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.model.ProjectHomeCollection;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ProjectHomePresenter extends BasePresenter<IProjectHomeView> implements IProjectHomePresenter {
    private CompanyViewData mCompanyViewData;
    private TaskViewData mTaskViewData;

    public ProjectHomePresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        mCompanyViewData = companyViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTopProjectWithCompany() {

        // zip emits only once both sources have emitted and pairs their emissions in order; if
        // either source fails, the combined stream fails and onError reaches loadDataFailed.
        Observable.zip(mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend)),
                        mTaskViewData.getTopProject(), new Func2<List<Company>, List<Project>, ProjectHomeCollection>() {
                            @Override
                            public ProjectHomeCollection call(List<Company> companyList, List<Project> projectList) {
                                // Companies are wrapped one by one in list order, so the resulting
                                // list keeps companyList's order and has the same length.
                                List<CompanyProjectData> companyProjectDataList = new ArrayList<>();
                                for (Company company : companyList) {
                                    companyProjectDataList.add(new CompanyProjectData(company));
                                }
                                return new ProjectHomeCollection(companyProjectDataList, projectList);
                            }
                        })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ProjectHomeCollection>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs first so SimpleSubscriber's own error handling still
                        // happens before the view is told the load failed.
                        super.onError(throwable);

                        mView.loadDataFailed();
                    }

                    @Override
                    public void onNext(ProjectHomeCollection projectHomeCollection) {
                        for (CompanyProjectData data : projectHomeCollection.mCompanyProjectDataList) {
                            // The key is the prefix joined with the company id, e.g. id "42" reads
                            // "company_project_expand_prefix42". The default false means a company
                            // with no stored value starts collapsed.
                            data.isExpanded = util().preferenceManager().uGet("company_project_expand_prefix" + data.getCompanyId(), false);
                            // An expanded company has not had its projects fetched yet, so it is
                            // marked as loading exactly when it is expanded.
                            data.isLoading = data.isExpanded;
                        }

                        mView.loadData(projectHomeCollection.mCompanyProjectDataList, projectHomeCollection.mTopProjectList);
                    }
                });
    }

    @Override
    public void getProjectOfCompany(CompanyProjectData companyProjectData) {
        // A friend company is requested with an empty id; any other company uses its own
        // companyId.
        String companyId = companyProjectData.mCompany.isMyFriendCompany() ? "" :companyProjectData.mCompany.companyId ;
        mTaskViewData.getProjectAndDirectoryByCompanyId(companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<FolderAndFileCollection>() {
                    @Override
                    public void onNext(FolderAndFileCollection folderAndFileCollection) {
                        // Both lists are cleared before refilling, so repeated fetches for the
                        // same company replace rather than duplicate entries. They are filled in
                        // place, so holders of these list references see the new contents.
                        companyProjectData.isLoadedData = true;
                        companyProjectData.mProjectFolderList.clear();
                        companyProjectData.mProjectFolderList.addAll(folderAndFileCollection.mProjectFolders);
                        companyProjectData.mProjectList.clear();
                        companyProjectData.mProjectList.addAll(folderAndFileCollection.mProjects);
                        mView.updateCompanyProject(companyProjectData);
                    }
                });
    }

    @Override
    public void getCompanyProjects(List<CompanyProjectData> allCompanyProjectData) {
        // Observable.from emits the entries in list order on the calling thread. Collapsed entries
        // are filtered out, each expanded one starts its own independent request, and an empty
        // list does nothing.
        Observable.from(allCompanyProjectData)
                .filter(new Func1<CompanyProjectData, Boolean>() {
                    @Override
                    public Boolean call(CompanyProjectData companyProjectData) {
                        return companyProjectData.isExpanded;
                    }
                })
                .subscribe(new SimpleSubscriber<CompanyProjectData>() {
                    @Override
                    public void onNext(CompanyProjectData companyProjectData) {
                        getProjectOfCompany(companyProjectData);
                    }
                });
    }
}
