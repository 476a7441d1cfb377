/*
 * Drives the main task list, which has two paging modes chosen by mTaskFilter.sort. With sort 0,
 * tasks come grouped into four classifications, and each has its own page number in
 * mClassifyPageIndexArray and its own more-data flag in mHasMoreDataClassifyArray. With any other
 * sort, a single pageIndex and mHasMoreData track one flat list, which is loaded by folder when
 * sort is 4. refreshData resets the active mode and loads page one, getMoreData and
 * getMoreDataByClassify append the next page, and hasMoreData reads whichever flag the mode uses.
 * search changes the shared filter and then refreshes; setTaskFilter leaves the refresh to the
 * caller.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class TaskListPresenter<T extends ITaskListView> extends BasePresenter<T> implements ITaskListPresenter {
    private final TaskViewData mTaskViewData;

    /**
     * More-data flag for the flat modes; it is true only when the last page came back full (size
     * >= PAGE_SIZE).
     */
    private boolean mHasMoreData;
    //用来记录分类列表每个分类是否有更多数据 {key:分类,value:是否有更多},初始化 4 个位置,默认值:false
    private SparseBooleanArray mHasMoreDataClassifyArray = new SparseBooleanArray(4);
    //用来记录分类每个分类的页码 {key:分类,value:页码},初始化 4 个位置,默认值:0
    private SparseIntArray mClassifyPageIndexArray = new SparseIntArray(4);

    /**
     * Last loaded page in the flat modes; refreshData sets it back to 1, and getMoreData advances
     * it only after a page arrives.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 20;
    // 过滤器
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    /**
     * Set by onDataCached; once true, isLoadCache answers false for the rest of this presenter's
     * life.
     */
    private boolean mHasDataCached;

    @Inject
    public TaskListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateUnreadCount() {
        // Asks UnReadCountIntentService to recount, using the view's context and an empty Intent.
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    @Override
    public void refreshData() {
        // Stores the current sort under "task_sort" on every refresh, before any request is made.
        util().preferenceManager().uPut("task_sort", mTaskFilter.sort);
        if (mTaskFilter.sort == 0) {//如果是按分类显示
            //重置 4 个分类的页码
            mClassifyPageIndexArray.put(0, 1);
            mClassifyPageIndexArray.put(1, 1);
            mClassifyPageIndexArray.put(2, 1);
            mClassifyPageIndexArray.put(3, 1);
            // Clears any classification set by getMoreDataByClassify, so the request is not
            // limited to one. In this mode hasMoreData then looks up key -1, which
            // SparseBooleanArray answers with false because nothing stores that key.
            mTaskFilter.classifys = -1;
            mTaskViewData.getTaskListByClassify(1, PAGE_SIZE, mTaskFilter)
                    .compose(RxUtil.<List<TaskClassify>>common(mView))
                    .compose(bindToDestroyEvent())
                    .doOnNext(new Action1<List<TaskClassify>>() {
                        @Override
                        public void call(List<TaskClassify> taskClassifies) {
                            for (TaskClassify taskClassify : taskClassifies) {
                                // A full page means there is more: with PAGE_SIZE 20, a count of
                                // 20 marks the classification as having more, and a count of 13
                                // marks it as done. doOnNext runs before the subscriber, so the
                                // flags are set before rendering.
                                mHasMoreDataClassifyArray.put(taskClassify.classify, taskClassify.getCount() >= PAGE_SIZE);
                            }
                        }
                    })
                    .subscribe(new SimpleSubscriber<List<TaskClassify>>() {
                        @Override
                        public void onNext(List<TaskClassify> taskClassifies) {
                            mView.resetRecyclerView();
                            mView.renderTaskClassifyList(taskClassifies);
                        }
                    });
        } else {
            // The flat modes start over at page one and report no more data until the first page
            // says otherwise.
            pageIndex = 1;
            mHasMoreData = false;
            Observable<List<Task>> observable;
            if (mTaskFilter.sort == 4) {//多项目排序
                observable = mTaskViewData.getTaskListByFolder(pageIndex, PAGE_SIZE, mTaskFilter);
            } else {
                // Only the plain list goes through the cache, under the key
                // "cache_main_task_list"; the folder sort does not.
                observable = mTaskViewData.getTaskList(pageIndex, PAGE_SIZE, mTaskFilter)
                        .compose(RxUtil.cacheList(mView, Task.class,
                                "cache_main_task_list", new RxUtil.DataCacheInterface<List<Task>>() {
                                    @Override
                                    public boolean isCached() {
                                        // pageIndex is read when this callback runs, so it answers
                                        // true only while the first page is the current one.
                                        return pageIndex == 1;
                                    }

                                    @Override
                                    public boolean isLoadCache() {
                                        return !mHasDataCached;
                                    }

                                    @Override
                                    public void onCacheLoaded(List<Task> tasks) {
                                        // Cached tasks go straight to renderTaskList, without the
                                        // resetRecyclerView call that the fresh result gets.
                                        mView.renderTaskList(tasks);
                                    }

                                    @Override
                                    public void onDataCached() {
                                        mHasDataCached = true;
                                    }
                                }));
            }
            observable.compose(RxUtil.<List<Task>>common(mView))
                    .compose(bindToDestroyEvent())
                    .doOnNext(new Action1<List<Task>>() {
                        @Override
                        public void call(List<Task> tasks) {
                            mHasMoreData = tasks.size() >= PAGE_SIZE;
                        }
                    })
                    .subscribe(new SimpleSubscriber<List<Task>>() {
                        @Override
                        public void onNext(List<Task> tasks) {
                            mView.resetRecyclerView();
                            mView.renderTaskList(tasks);
                        }
                    });
        }
    }

    @Override
    public void getMoreData() {
        if (mView.isRefreshing()) {
            return;
        }
        //如果是按分类显示，则通过判断当前分类是否有更多数据来判断是否加载更多；如果不是按分类显示，则通过 mHasMoreData 来判断是否加载更多
        if (!hasMoreData()) {
            return;
        }

        Observable<List<Task>> observable;
        if (mTaskFilter.sort == 4) {//多项目排序
            // Requests the page after the last loaded one without changing pageIndex yet; for
            // example, pageIndex 3 asks for page 4.
            observable = mTaskViewData.getTaskListByFolder(pageIndex + 1, PAGE_SIZE, mTaskFilter);
        } else {
            observable = mTaskViewData.getTaskList(pageIndex + 1, PAGE_SIZE, mTaskFilter);
        }
        observable.compose(RxUtil.<List<Task>>common(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<List<Task>>() {
                    @Override
                    public void call(List<Task> tasks) {
                        // pageIndex advances only once a page arrives, so a failed request leaves
                        // it unchanged and the next call asks for the same page again.
                        ++pageIndex;
                        mHasMoreData = tasks.size() >= PAGE_SIZE;
                    }
                })
                .subscribe(new SimpleSubscriber<List<Task>>() {
                    @Override
                    public void onNext(List<Task> tasks) {
                        mView.addTaskList(tasks);
                    }
                });
    }

    @Override
    public void getMoreDataByClassify(final int classify) {
        if (mView.isRefreshing()) {
            return;
        }

        // The filter keeps this classification after the call, so hasMoreData reports this
        // classification's flag until refreshData sets the filter back to -1.
        mTaskFilter.classifys = classify;

        // The more-data check applies only with sort 0; with other sorts this method requests the
        // page regardless.
        if (mTaskFilter.sort == 0) {
            //如果当前分类没有更多数据,则不需要进行下拉分页
            if (!mHasMoreDataClassifyArray.get(mTaskFilter.classifys)) {
                return;
            }
        }

        // This local shadows the field pageIndex. SparseIntArray returns 0 for a classification
        // never stored, so without a prior refresh page 1 is requested; after a refresh has stored
        // 1, page 2 is requested.
        final int pageIndex = mClassifyPageIndexArray.get(classify) + 1;//需要加载更多的页码
        mTaskViewData.getTaskListByClassify(pageIndex, PAGE_SIZE, mTaskFilter)
                .doOnNext(new Action1<List<TaskClassify>>() {
                    @Override
                    public void call(List<TaskClassify> taskClassifies) {
                        //更新当前分类的页码
                        mClassifyPageIndexArray.put(classify, pageIndex);
                        //更新当前分类是否有更多
                        for (TaskClassify taskClassify : taskClassifies) {
                            // Only the entry for the requested classification updates its flag;
                            // other entries in the response are ignored.
                            if (classify == taskClassify.classify) {
                                mHasMoreDataClassifyArray.put(taskClassify.classify, taskClassify.getCount() >= PAGE_SIZE);
                                break;
                            }
                        }
                    }
                })
                .flatMap(new Func1<List<TaskClassify>, Observable<List<Task>>>() {//获取对应的 task 列表
                    @Override
                    public Observable<List<Task>> call(List<TaskClassify> taskClassifies) {
                        // Emits an empty list when the response has no entry for this
                        // classification or when that entry's task list is null.
                        List<Task> tasks = new ArrayList<>();
                        for (TaskClassify taskClassify : taskClassifies) {
                            if (classify == taskClassify.classify) {
                                if (taskClassify.tasks != null) {
                                    tasks.addAll(taskClassify.tasks);
                                }
                                break;
                            }
                        }
                        return Observable.just(tasks);
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Task>>() {
                    @Override
                    public void onNext(List<Task> tasks) {
                        mView.addTaskClassifyList(classify, tasks);
                    }
                });
    }

    @Override
    public boolean hasMoreData() {
        if (mTaskFilter.sort == 0) {
            return mHasMoreDataClassifyArray.get(mTaskFilter.classifys);
        } else {
            return mHasMoreData;
        }
    }

    @Override
    public void search(String search) {
        if (search == null) {
            search = "";
        }
        // null has already become "", so an unchanged query returns here without a refresh.
        if (search.equals(mTaskFilter.keywords)) {
            return;
        }
        // Covers keywords that are still null while the search is "": both count as empty, so no
        // refresh is made.
        if (TextUtils.isEmpty(mTaskFilter.keywords) && TextUtils.isEmpty(search)) {
            return;
        }
        mTaskFilter.keywords = search;
        refreshData();
    }

    @Override
    public boolean isEmpty(List<TaskClassify> taskClassifies) {
        return mTaskViewData.isEmpty(taskClassifies);
    }

    @Override
    public void toggleTaskStatus(final Task task) {
        // Flips the status: 1 becomes 0, and any other value becomes 1. Success is signalled in
        // onCompleted, and onNext is ignored.
        mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.taskStatusUpdateSuccess(task);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the view redraws the task from its current data and shows
                        // the execute_fail message.
                        mView.refreshTask(task);
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public Observable<Boolean> cancelToggleTaskStatus(final Task task) {
        // Sends the same flip as toggleTaskStatus, based on task_status at call time, but returns
        // the chain unsubscribed, so nothing is sent until the caller subscribes.
        return mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent());
    }

    @Override
    public void updateTaskClassify(final Task task, final int classify) {
        if (classify == task.classify) {
            return;
        }
        // Captured before the request, so moveTask receives the source classification.
        final int oldClassify = task.classify;
        mTaskViewData.updateTaskClassify(task, classify)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.moveTask(task, oldClassify, classify);
                        // Maps the target to a label: 1 is today, 2 is recently and 3 is later,
                        // while any other value leaves res at 0. The message is marked_as followed
                        // by that label.
                        int res = 0;
                        if (classify == 1) {
                            res = R.string.task_classify_today;
                        } else if (classify == 2) {
                            res = R.string.task_classify_recently;
                        } else if (classify == 3) {
                            res = R.string.task_classify_later;
                        }
                        mView.showCompleteMsg(util().res().getString(R.string.marked_as) + util().res().getString(res));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.refreshTask(task);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }

    @Override
    public List<TaskClassifyVM> getDefaultTaskClassifyVMList() {
        List<TaskClassify> taskClassifies = new ArrayList<>();
        // Four placeholders, classifications 0 through 3, with no tasks or counts set.
        for (int i = 0; i < 4; i++) {
            TaskClassify taskClassify = new TaskClassify();
            taskClassify.classify = i;
            taskClassifies.add(taskClassify);
        }
        return TaskClassifyVM.getTaskClassifyVMByTaskClassifyList(taskClassifies);
    }

    @Override
    public SparseBooleanArray getClassifyHasMoreDataArray() {
        // Returns the field itself, so the caller sees later updates, and any change the caller
        // makes affects hasMoreData.
        return mHasMoreDataClassifyArray;
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        // Replaces the filter without touching page numbers or flags; refreshData is what loads
        // with it.
        mTaskFilter = taskFilter;
    }
}
