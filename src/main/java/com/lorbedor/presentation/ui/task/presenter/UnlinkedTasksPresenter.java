/*
 * Loads unlinked tasks one page at a time using a filter and keyword, and collects them in mTasks,
 * which the view reads through getTasks. filterPageIndex starts at 1 and moves forward after each
 * page that arrives. initPage resets it, so the next getUnlinkedTask replaces the collected rows
 * instead of appending to them. mHasMore tells the view whether another page is worth requesting.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IUnlinkedTasksView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class UnlinkedTasksPresenter<T extends IUnlinkedTasksView> extends BasePresenter<T> implements IUnlinkedTasksPresenter {

    private boolean mHasMore = true; // 控制是否需要加载更多的标识

    /**
     * 1-based number of the next page; it is incremented only in onNext, so a failed load asks for
     * the same page again.
     */
    private int filterPageIndex = 1;

    /**
     * The same list object is returned by getTasks, so the view sees appended pages without a
     * copy.
     */
    private List<Task> mTasks = new ArrayList<>();

    private TaskViewData mTaskViewData;

    private static final int PAGE_SIZE = 20;

    public UnlinkedTasksPresenter(TaskViewData taskViewData) {
        super();
        mTaskViewData = taskViewData;
    }

    @Override
    public void getUnlinkedTask(TaskFilter filter, String keyword) {
        mTaskViewData.getUnlinkedTasks(keyword, filterPageIndex, PAGE_SIZE, filter.stageId, filter.status, filter.mTagVMList, filter.sort)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<List<Task>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Task> data) {
                        // On page 1 the old rows are cleared and the view scrolls to the top, so
                        // results for a new filter or keyword are not mixed with earlier ones.
                        if (filterPageIndex == 1) {
                            mTasks.clear();
                            mView.scrollToTop();
                        }
                        // Worked case with PAGE_SIZE 20: a page of 20 rows sets mHasMore to true
                        // and a page of 7 sets it to false. If the last page holds exactly 20
                        // rows, one more request is made and returns a short or empty page.
                        mTasks.addAll(data);
                        //数据返回条数是否不少于PAGE_SIZE
                        mHasMore = data.size() >= PAGE_SIZE;
                        mView.addData();
                        filterPageIndex ++;
                    }
                });
    }


    @Override
    public boolean getHasMore() {
        // initPage does not reset this flag; it only changes when the next page arrives.
        return mHasMore;
    }

    @Override
    public List<Task> getTasks() {
        return mTasks;
    }

    @Override
    public void initPage() {
        filterPageIndex = 1;
    }
}
