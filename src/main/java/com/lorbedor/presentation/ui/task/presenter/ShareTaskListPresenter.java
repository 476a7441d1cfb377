/*
 * Pages through tasks that a post can be attached to, and attaches a post to a chosen task. Each
 * page request builds a new filter from fixed type, status and sort codes plus the current
 * keywords. A keyword set by search therefore takes effect on the fetch that follows the refresh
 * it triggers.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ShareTaskListPresenter<T extends IShareTaskListView> extends BaseLoadMorePresenter<T, TaskVM> implements IShareTaskListPresenter {
    private String mKeywords;
    private final TaskViewData mTaskViewData;

    public ShareTaskListPresenter(TaskViewData mTaskViewData) {
        this.mTaskViewData = mTaskViewData;
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        // Built fresh on every fetch, so mKeywords is read at call time. The numeric codes are
        // passed through as they stand.
        TaskFilter filter = new TaskFilter.Builder()
                .filterType(6)
                .keywords(mKeywords)
                .status(0)
                .sort(10)
                .build();

        return mTaskViewData.getTaskList(page, pageSize, filter)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public void search(String key) {
        // TextUtils.equals treats two nulls as equal, so repeating the same keyword, including
        // null twice, does not reload the list.
        if (TextUtils.equals(key, mKeywords)) {
            return;
        }

        mKeywords = key;
        mView.refresh();
    }

    @Override
    public void appendPostToTask(String post_id, final String task_id) {
        mTaskViewData.appendPostToTask(post_id, task_id)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // Only a true result is reported to the view. A false result completes
                        // without any callback.
                        if (isSuccess) {
                            mView.appendPostToTaskSuccess(task_id);
                        }
                    }
                });
    }
}
