/*
 * Loads content for a comment-reply dialog from three sources. A discussion reply is converted
 * into a DiscussionVM, and a post reply arrives as a PostReplyVM. A knowledge node is checked by
 * its visibility to decide whether the user may open it. The two reply fetches call renderData for
 * each item and hideLoadingPb when they finish, whether they succeed or fail. The node check uses
 * the dialog transformer and reports through getUserRootExist or a message.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICommentReplyDialogView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;
import rx.functions.Func1;

public class CommentReplyDialogPresenter<T extends ICommentReplyDialogView> extends BasePresenter<T> implements ICommentReplyDialogPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final DiscussionViewData mDiscussionViewData;
    private final TaskViewData mTaskViewData;
    private final PostViewData mPostViewData;

    public CommentReplyDialogPresenter(WorksheetViewData worksheetViewData,
                                       DiscussionViewData discussionViewData,
                                       TaskViewData taskViewData,
                                       PostViewData postViewData) {
        mWorkSheetViewData = worksheetViewData;
        mDiscussionViewData = discussionViewData;
        mTaskViewData = taskViewData;
        mPostViewData = postViewData;
    }

    @Override
    public void getReplyDiscussionDetail(String id, int position) {
        // VMUtil.toVM converts each Discussion into a DiscussionVM, so the view only receives view
        // models.
        mDiscussionViewData.getReplyDiscussions(id, position)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<Discussion, DiscussionVM>() {
                    @Override
                    public DiscussionVM call(Discussion discussion) {
                        return VMUtil.toVM(discussion,DiscussionVM.class);
                    }
                })
                .subscribe(new Subscriber<DiscussionVM>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoadingPb();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only hides the progress bar; no message is shown from this
                        // subscriber.
                        mView.hideLoadingPb();
                    }

                    @Override
                    public void onNext(DiscussionVM discussionVM) {
                        mView.renderData(discussionVM);
                    }
                });
    }

    @Override
    public void getUserRootExist(String rootId) {
        mTaskViewData.getNodeDetail(rootId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>(){
                    @Override
                    public void onNext(Node node) {
                        // Only a node whose visible_type equals 4 is reported as existing. Any
                        // other value shows the no_permission message instead.
                        if (node.visible_type == 4){
                            mView.getUserRootExist(true,node);
                        }else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public void getPostReplyMessage(String itemId, String replyId) {
        // The data layer takes replyId first and then itemId, the reverse of this method's
        // parameter order.
        mPostViewData.getPostReplyMessage(replyId, itemId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<PostReplyVM>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoadingPb();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Just as for discussions, failure only hides the progress bar, so the
                        // dialog is left without rendered data.
                        mView.hideLoadingPb();

                    }

                    @Override
                    public void onNext(PostReplyVM postReplyVM) {
                        mView.renderData(postReplyVM);
                    }
                });
    }
}
