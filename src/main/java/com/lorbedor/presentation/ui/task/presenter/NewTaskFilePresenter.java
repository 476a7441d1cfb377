/*
 * Supplies a task's attachment list to a load-more view and checks access to a knowledge node.
 * onFetchListData pulls one page of attachments for mTaskId, using the page and pageSize from
 * BaseLoadMorePresenter plus the app's version name, and maps the results to
 * DiscussionAttachmentVM items. setTaskId must run before the first fetch.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class NewTaskFilePresenter<T extends ITaskFileView> extends BaseLoadMorePresenter<T, DiscussionAttachmentVM> implements INewTaskFilePresenter {

    private String mTaskId;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;

    public NewTaskFilePresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        this.mTaskViewData = taskViewData;
        this.mDiscussionViewData = discussionViewData;
    }

    @Override
    public Observable<List<DiscussionAttachmentVM>> onFetchListData() {
        // The leading 1 is passed unchanged as the first argument of getDiscussionAttachments.
        // Each call fetches only the page number the base presenter holds at that moment.
        return mDiscussionViewData.getDiscussionAttachments(1, mTaskId, page, pageSize, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }

    @Override
    public void getUserRootExist(String rootId) {
        mTaskViewData.getNodeDetail(rootId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 reports the node to the view. Every other value
                        // shows the no_permission message, so getUserRootExist is never called
                        // with false from here.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

}
