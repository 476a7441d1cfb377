/*
 * Backs a stage (board) view of a project. It loads each stage with its first page of tasks, pages
 * more tasks into one stage, and adds, renames, reorders, deletes and assigns owners to stages; it
 * also creates tasks and moves them between stages. mProjectDetail holds the latest detail from
 * getProjectDetailById, getAllTasksOfProject or loadMoreByBoard. createTask reads its ids from
 * that detail, and filter reloads are skipped while it is null. mProjectId and mConpanyId are set
 * only by getAllTasksOfProject and are reused by loadMoreByBoard. handleProjectDetail turns each
 * task list response into PresentationProjectBoard objects before it reaches the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Context;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.view.IProjectTasksStageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProjectTasksStageViewPresenter<T extends IProjectTasksStageView> extends BasePresenter<T>
        implements IProjectTasksStageViewPresenter {

    private String mProjectId;

    /**
     * Company id saved by getAllTasksOfProject and reused by later loadMoreByBoard requests.
     */
    private String mConpanyId;

    private final TaskViewData mTaskViewData;
    private TaskFilter mTaskFilter;
    /**
     * Latest project detail. It is also replaced by each loadMoreByBoard response, whose request
     * names a single stage, so getProjectDetail returns whichever load finished last.
     */
    private ProjectDetail mProjectDetail;

    /**
     * Number of tasks per stage page. A stage that comes back with exactly this many tasks is
     * treated as having more to load.
     */
    private static final int PAGESIZE = 20;

    public ProjectTasksStageViewPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    @Subscribe(sticky = false)
    public void onEventProjectFilter(TaskFilter filter) {
        mTaskFilter = filter;
        // Before any project detail has loaded there are no ids to reload with, so the filter is
        // only stored and applies to the next load.
        if (mProjectDetail != null) {
            // Reloads page 1 of every stage using the ids of the last loaded detail.
            getAllTasksOfProject(mProjectDetail.folder_id, mProjectDetail.project_id);
        }
    }

    @Override
    public void deleteProjectBoard(String folderId, String projectId, final int position, final String boardId) {
        // On success the view refreshes all its data instead of removing the board at the given
        // position.
        mTaskViewData.deleteProjectBoard(folderId, projectId, boardId)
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

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.refreshData();
                    }
                });
    }

    @Override
    public void addProjectBoard(String folderId, String projectId, int sortIndex, String stageName) {
        mTaskViewData.addProjectBoard(folderId, projectId, sortIndex, stageName)
                .compose(RxUtil.<ProjectBoard>applyAsySchedulers())
                .compose(RxUtil.<ProjectBoard>error(mView))
                .compose(RxUtil.<ProjectBoard>loadingView(mView))
                .compose(this.<ProjectBoard>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectBoard>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectBoard projectBoard) {
                        // The ProjectBoard the request emits is not read; the view reloads
                        // everything instead.
                        mView.refreshData();
                    }
                });
    }

    @Override
    public void modifyProjectBoardName(final int position, String folderId, String projectId, final String stageName, String stageId) {
        // The sort index sent is the board's one-based place: position 2 gives "3".
        mTaskViewData.modifyProjectBoard(folderId, projectId, stageName, String.valueOf(position + 1), stageId)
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

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Only the renamed board is updated in the view, using the name that was
                        // sent, with no full refresh.
                        mView.onModifyBoardNameSuccess(position, stageName);
                    }
                });
    }

    @Override
    public void createTask(PresentationProjectBoard projectBoard, TaskCreateOptions options, final int position) {

        // Uses a loading dialog, where the stage edits use the loading view.
        mTaskViewData.addTask(options).compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>error(mView))
                .compose(RxUtil.<Task>loadingDialog(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task task) {
                        mView.taskCreateSuccess(task);
                        // Requires mProjectDetail to have been set by an earlier load. The whole
                        // board list is fetched again so the new task appears in its stage.
                        getAllTasksOfProject(mProjectDetail.folder_id, mProjectDetail.project_id);
                    }
                });
    }

    @Override
    public void modifyProjectBoard(final int oldIndex, final int index, final String folderId, String projectId, final String stageName, String sortIndex, String stageId) {
        // Here the caller supplies the sort index directly as a string; oldIndex and index are
        // used only in the failure callback.
        mTaskViewData.modifyProjectBoard(folderId, projectId, stageName, sortIndex, stageId)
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
                        // On failure the view gets both indices of the attempted move; on success
                        // it refreshes all data instead.
                        mView.onModifyBoardFailed(oldIndex, index);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.refreshData();
                    }
                });
    }

    @Override
    public void updateTaskStage(String taskId, String stageId, String projectId, String oldStageId) {
        mTaskViewData.updateTaskStage(taskId, stageId, projectId, oldStageId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onEditTaskStageFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result calls neither the success nor the failure callback; only
                        // an error reports failure.
                        if (aBoolean) {
                            mView.onEditTaskStageSuccess();
                        }
                    }
                });
    }

    @Override
    public void getAllTasksOfProject(String projectId, String companyId) {
        // Saved for loadMoreByBoard, which pages a single stage with the same ids.
        mProjectId = projectId;
        mConpanyId = companyId;
        Observable<ProjectDetail> projectDetailObservable = null;
        if (mTaskFilter == null) {
            // Always requests page 1 with PAGESIZE tasks per stage. Without a filter, fixed values
            // (status 0, sort 10, filterType 6) go where the filter's fields would be. The
            // fourteenth argument is true here, where ProjectTaskListPresenter passes false.
            projectDetailObservable = mTaskViewData.getTaskListOfProject(projectId, companyId, 1L, PAGESIZE, null, 0, null, null, null,
                    10, null, false, null,
                    true, null, 6,true);
        } else {
            projectDetailObservable = mTaskViewData.getTaskListOfProject(projectId, companyId, 1L, PAGESIZE, null, mTaskFilter.status, mTaskFilter.mTagVMList, null, null,
                    mTaskFilter.sort, null, false, mTaskFilter.getSelectOptions(), true, mTaskFilter.mChargeIds, mTaskFilter.filterType,true);
        }
        if (projectDetailObservable == null) {
            return;
        }
        projectDetailObservable.compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>loadingDialog(mView))
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .map(new Func1<ProjectDetail, List<PresentationProjectBoard>>() {
                    @Override
                    public List<PresentationProjectBoard> call(ProjectDetail projectDetail) {
                        mProjectDetail = projectDetail;
                        return handleProjectDetail(getAppComponent().context(), projectDetail);
                    }
                })
                .subscribe(new Subscriber<List<PresentationProjectBoard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<PresentationProjectBoard> presentationProjectBoards) {
                        // A stage that returns exactly 20 tasks has nextPage moved on by one and
                        // load-more shown. A stage with 13 tasks keeps both values as constructed.
                        for (PresentationProjectBoard stage : presentationProjectBoards) {
                            if (stage.tasks.size() == PAGESIZE) {
                                stage.nextPage++;
                                stage.showLoadMore = true;
                            }
                        }
                        mView.loadData(presentationProjectBoards);
                    }
                });
    }

    @Override
    public void loadMoreByBoard(final PresentationProjectBoard presentationProjectBoard) {

        Observable<ProjectDetail> projectDetailObservable = null;
        if (mTaskFilter == null) {
            // Requests only this board's stage, at its nextPage, with the same filter-or-default
            // arguments as getAllTasksOfProject.
            projectDetailObservable = mTaskViewData.getTaskListOfProject(mProjectId, mConpanyId, presentationProjectBoard.nextPage, PAGESIZE, presentationProjectBoard.stage_id, 0, null, null, null,
                    10, null, false, null,
                    true, null, 6, true);
        } else {
            projectDetailObservable = mTaskViewData.getTaskListOfProject(mProjectId, mConpanyId, presentationProjectBoard.nextPage, PAGESIZE, presentationProjectBoard.stage_id, mTaskFilter.status, mTaskFilter.mTagVMList, null, null,
                    mTaskFilter.sort, null, false, mTaskFilter.getSelectOptions(), true, mTaskFilter.mChargeIds, mTaskFilter.filterType,true);
        }
        if (projectDetailObservable == null) {
            return;
        }
        projectDetailObservable.compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>loadingDialog(mView))
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .map(new Func1<ProjectDetail, List<PresentationProjectBoard>>() {
                    @Override
                    public List<PresentationProjectBoard> call(ProjectDetail projectDetail) {
                        mProjectDetail = projectDetail;
                        return handleProjectDetail(getAppComponent().context(), projectDetail);
                    }
                })
                .subscribe(new Subscriber<List<PresentationProjectBoard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<PresentationProjectBoard> presentationProjectBoards) {
                        for (PresentationProjectBoard presentationProjectBoardResponse : presentationProjectBoards) {
                            // Only the response stage matching the requested board is applied, and
                            // the board passed in is updated in place.
                            if (presentationProjectBoard.stage_id.equals(presentationProjectBoardResponse.stage_id)) {
                                // A full page moves nextPage on for the following request, so
                                // nextPage 2 becomes 3 after 20 tasks. A shorter page hides
                                // load-more and leaves nextPage as it was.
                                if (presentationProjectBoardResponse.tasks.size() == PAGESIZE) {
                                    presentationProjectBoard.nextPage++;
                                    presentationProjectBoard.showLoadMore = true;
                                } else {
                                    presentationProjectBoard.showLoadMore = false;
                                }
                                // The view receives both the existing board with its updated
                                // paging state and the freshly parsed board holding the new tasks.
                                mView.loadOneBoardData(presentationProjectBoard, presentationProjectBoardResponse);
                            }
                        }
                    }
                });

    }

    @Override
    public void setStageOwner(String projectId, final String stageID, final String ownerId) {
        mTaskViewData.setStageOwner(projectId, stageID, ownerId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result leaves the view unchanged; only true reports the new
                        // owner for the stage.
                        if (aBoolean) {
                            mView.setStageOwnerSuccess(stageID, ownerId);
                        }
                    }
                });
    }

    /**
     * Converts a detail's stages into presentation boards, keeping their order. The parameter
     * shadows the field of the same name, so only the argument is read here.
     */
    private List<PresentationProjectBoard> handleProjectDetail(Context context, ProjectDetail mProjectDetail) {
        List<ProjectBoard> boards = mProjectDetail.stages;
        List<PresentationProjectBoard> presentationProjectBoards = new ArrayList<>();
        // A detail holding one empty stage whose name equals the localized processing label is
        // wrapped on its own, and that stage's stage_name must be non-null because equals is
        // called on it. Any other stage list is wrapped stage by stage.
        if (boards != null && boards.size() == 1 && boards.get(0).stage_name.equals(context.getString(R.string.task_drop_down_list_processing))
                && (boards.get(0).tasks == null || boards.get(0).tasks.size() == 0)) {
            presentationProjectBoards.add(new PresentationProjectBoard(boards.get(0)));
        } else if (boards != null) {
            // Iterates stages directly; a null stages list yields no boards.
            for (ProjectBoard projectBoard : mProjectDetail.stages) {
                presentationProjectBoards.add(new PresentationProjectBoard(projectBoard));
            }
        }
        return presentationProjectBoards;
    }

    @Override
    public void getProjectDetailById(String folderId) {
        mTaskViewData.getProjectDetailById(folderId)
                .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(RxUtil.<ProjectDetail>loadingView(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail projectDetails) {
                        // Only the stage configuration goes to the view. The stored detail also
                        // lets later filter reloads and createTask find their ids.
                        mProjectDetail = projectDetails;
                        mView.updateStageConfig(projectDetails);
                    }
                });
    }

    @Override
    public ProjectDetail getProjectDetail() {
        // Returns whichever detail was stored last, or null before any load has succeeded.
        return mProjectDetail;
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }
}
