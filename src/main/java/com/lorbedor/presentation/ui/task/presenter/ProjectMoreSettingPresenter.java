/*
 * Backs the project settings screen: each method sends one project action (delete, pin, archive,
 * hide, visibility, quit, save as template, copy) or one lookup (project detail, company list)
 * through TaskViewData or CompanyViewData and reports the outcome to the view. Most actions chain
 * RxUtil transformers for threading, errors and a loading indicator, bind to the destroy event,
 * and on success call the matching view update with the values the caller passed in, not values
 * read back from the server. getProjectDetailById also checks the detail's project_id against the
 * user's companies before showing it.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMoreSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProjectMoreSettingPresenter<T extends IProjectMoreSettingView> extends BasePresenter<T> implements IProjectMoreSettingPresenter {

    private TaskViewData    mTaskViewData;
    private CompanyViewData mCompanyViewData;

    public ProjectMoreSettingPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void deleteProject(ProjectDetail projectDetail, boolean deleteTask) {
        // The folder id, the deleteTask flag and the project id are taken in this order; success
        // is reported only through onDeleteProjectSuccess, and onError shows the execute_fail text
        // with the error.
        mTaskViewData.deleteProject(projectDetail.folder_id, deleteTask, projectDetail.project_id)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.onDeleteProjectSuccess();
                    }
                });
    }

    @Override
    public void makeProjectToTop(String folderId, final boolean isTop, String companyId) {
        // isTop is final so the callback can echo it: the view's pin state is set to the requested
        // value once the call succeeds.
        mTaskViewData.makeProjectToTop(folderId, isTop, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.updateIsTopStatus(isTop);
                    }
                });
    }

    @Override
    public void makeProjectArchived(String folderId, final boolean archived, String companyId) {
        // As with pinning, the requested archived value is echoed to the view after success rather
        // than read back.
        mTaskViewData.makeProjectArchived(folderId, archived, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.updateArchivedStatus(archived);
                    }
                });
    }

    @Override
    public void makeProjectHidden(String folderId, final boolean hide, String companyId) {
        // The requested hide value is echoed to the view after success.
        mTaskViewData.makeProjectHidden(folderId, hide, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.updateHiddenStatus(hide);
                    }
                });
    }

    @Override
    public void updateProjectVisibility(String folderId, final String accountIds, final int visibility, String companyId) {
        // Uses loadingDialogDelay instead of loadingView; on success the view receives the
        // requested visibility and account ids unchanged.
        mTaskViewData.updateProjectVisibility(folderId, accountIds, visibility, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingDialogDelay(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.updateProjectVisibility(visibility, accountIds);
                    }
                });
    }

    @Override
    public void quitProject(String folderId, String accountId, boolean isHideFolder, String companyId) {
        mTaskViewData.quitProject(folderId, accountId, isHideFolder, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, getString(R.string.project_exit_failed)))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.onSuccessQuitProject();
                    }
                });
    }

    @Override
    public void getProjectDetailById(String folderId) {
        // Unlike the other methods, the destroy binding comes before RxUtil.common, and errors
        // reach the view only as the exception's message text.
        mTaskViewData.getProjectDetailById(folderId)
                .flatMap(new Func1<ProjectDetail, Observable<ProjectDetail>>() {
                    @Override
                    public Observable<ProjectDetail> call(final ProjectDetail projectDetail) {
                        // A null or empty project_id skips the company lookup. Otherwise a
                        // project_id that matches no company's companyId is replaced with an empty
                        // string: with project_id c2 and companies c1 and c3, the loop finds
                        // nothing and the detail is emitted with project_id cleared, while a match
                        // emits it unchanged.
                        if (!TextUtils.isEmpty(projectDetail.project_id)) {
                            return mCompanyViewData.getCompanies().flatMap(new Func1<List<Company>, Observable<ProjectDetail>>() {
                                @Override
                                public Observable<ProjectDetail> call(List<Company> companies) {
                                    for (Company company : companies) {
                                        if (projectDetail.project_id.equals(company.companyId)) {
                                            return Observable.just(projectDetail);
                                        }
                                    }
                                    projectDetail.project_id = "";
                                    return Observable.just(projectDetail);
                                }
                            });
                        }
                        else {
                            return Observable.just(projectDetail);
                        }
                    }
                })
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .compose(RxUtil.<ProjectDetail>common(mView))
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.loadData(projectDetail);
                    }
                });
    }

    @Override
    public void saveAsMyTemplate(String folderId) {
        // commonWithDialog replaces the separate transformers used elsewhere; only a true result
        // shows save_success, and false completes with no message.
        mTaskViewData.saveAsMyFolderTemplate(folderId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.showMsg(R.string.save_success);
                        }
                    }
                });
    }

    @Override
    public void getAllCompanies() {
        // No scheduler or error transformer is applied, so this runs on the source's own thread
        // and errors are reported to the view from onError.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(List<Company> companyList) {
                        mView.loadCompaines(companyList);
                    }
                });
    }

    @Override
    public void copyFolder(String folderId, String targetCompanyId, String newFolderName, boolean userMap, boolean userTag, boolean userRole, String accountIds, boolean copyDepartments, boolean resolveSensitiveDatas, boolean copyExists, boolean copyShare, boolean copyTemplate) {
        // All ids and flags go to duplicateFolder unchanged and in the same order; only a true
        // result shows copy_success.
        mTaskViewData.duplicateFolder(folderId, targetCompanyId, newFolderName, userMap, userTag, userRole, accountIds, copyDepartments, resolveSensitiveDatas, copyExists, copyShare, copyTemplate)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.showMsg(R.string.copy_success);
                        }
                    }
                });
    }
}
