/*
 * Drives a project's task list screen: it loads the first page of the project's tasks, fetches a
 * task's direct children on demand, reloads when a new filter arrives and sends a request to join
 * the project. Project and company ids come from init, which has to run before getTasks or
 * applyToFolderMember so those requests carry them. The last TaskFilter received shapes both the
 * task list and subtask queries; without one, fixed default arguments are sent. Each request goes
 * through the shared RxUtil transformers and is bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ProjectTaskListPresenter<T extends IProjectTaskListView> extends BasePresenter<T> implements IProjectTaskListPresenter {

    /**
     * Page size for getTasks. pageIndex is not changed anywhere in this class, so each call asks
     * for page 1 with up to 100 tasks.
     */
    private static final int PAGESIZE = 100;
    private int pageIndex = 1;

    private TaskViewData mTaskViewData;

    private String mProjectId;
    private String mCompanyId;
    private TaskFilter mTaskFilter;

    public ProjectTaskListPresenter(TaskViewData mTaskViewData) {
        this.mTaskViewData = mTaskViewData;
    }

    @Override
    public void getSubTasks(final Task task, final int position) {
        Observable<List<Task>> getSubTasksObservable = null;
        // Without a filter the children are requested with sort value 1; once a filter has
        // arrived, its subTaskSort is used instead.
        if (mTaskFilter == null) {
            getSubTasksObservable = mTaskViewData.getDirectChildrenTasks(task, 1);
        } else {
            getSubTasksObservable = mTaskViewData.getDirectChildrenTasks(task, mTaskFilter.subTaskSort);
        }
        getSubTasksObservable.compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>loadingView(mView))
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Task>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Task> tasks) {
                        // The parent task and its list position are passed back with the children
                        // so the view knows which row they belong under.
                        mView.addSubTasks(task, tasks, position);
                    }
                });
    }

    @Override
    public void getTasks() {
        Observable<ProjectDetail> projectDetailObservable = null;
        // The unfiltered call puts fixed values (status 0, sort 10, filterType 6) in the positions
        // the filtered call fills from the TaskFilter, and leaves tags, select options and charge
        // ids null.
        if (mTaskFilter == null) {
            projectDetailObservable = mTaskViewData.getTaskListOfProject(mProjectId, mCompanyId, pageIndex, PAGESIZE, null, 0, null, null, null,
                    10, null, false, null, false,
                    null, 6,true);
        } else {
            projectDetailObservable = mTaskViewData.getTaskListOfProject(mProjectId, mCompanyId, pageIndex, PAGESIZE, null, mTaskFilter.status, mTaskFilter.mTagVMList, null, null,
                    mTaskFilter.sort, null, false, mTaskFilter.getSelectOptions(), false,
                    mTaskFilter.mChargeIds, mTaskFilter.filterType,true);
        }
        if (projectDetailObservable == null) {
            return;
        }
        projectDetailObservable.compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>loadingView(mView))
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Two API error codes get their own screens: 30002 shows the no-permission
                        // state and 30015 the task-not-exist state. This subscriber does nothing
                        // for any other error.
                        if (e instanceof APIException && 30002 == ((APIException) e).errorCode) {
                            mView.showNoPermission();
                        }else if (e instanceof APIException && 30015 == ((APIException) e).errorCode) {
                            mView.showTaskNotExist(e);
                        }
                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.loadData(projectDetail);
                    }
                });

    }

    @Override
    public void onEventProjectFilter(TaskFilter filter) {
        // The filter is stored before reloading, so getTasks, later getSubTasks calls and
        // getTaskFilter all see it.
        mTaskFilter = filter;
        getTasks();
    }

    @Override
    public void applyToFolderMember() {
        // Sends an empty string as the first argument, together with the project and company ids
        // stored by init.
        mTaskViewData.applyToBeProjectMember("", mProjectId, mCompanyId)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // Success is handled in onCompleted because the Void stream carries no
                        // useful item. The toast and the closing of the screen run only when the
                        // request finishes without error.
                        util().toastor().showToast(R.string.task_apply_success);
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void init(String folderId, String companyId) {
        // folderId is stored as the project id that getTasks and applyToFolderMember send.
        this.mProjectId = folderId;
        this.mCompanyId = companyId;
    }
}
