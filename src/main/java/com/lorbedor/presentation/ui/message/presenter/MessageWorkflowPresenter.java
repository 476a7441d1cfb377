package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.ui.message.view.IMessageWorkflowView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * Presenter for the workflow message list, with the count of pending approvals; loads pages and renders the first page fresh,
 * appending later ones.
 */
public class MessageWorkflowPresenter<T extends IMessageBaseView<MessageWorkflow>> extends MessageBasePresenter<T> implements IMessageBasePresenter {
    private WorkflowViewData mWorkflowViewData;

    public MessageWorkflowPresenter(MessageViewData messageViewData, WorkflowViewData workflowViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource, "workflow");
        mWorkflowViewData = workflowViewData;
    }

    @Override
    protected void loadData() {
        mMessageViewData.getInboxWorkflow(44, pageIndex, mIsFavorite)
                .compose(RxUtil.<List<MessageWorkflow>>common(this.mView))
                .compose(this.<List<MessageWorkflow>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageWorkflow>>() {
                    @Override
                    public void call(List<MessageWorkflow> messages) {
                        mHasMoreData = !messages.isEmpty();
                        if (MessageWorkflowPresenter.this.pageIndex == 1 && messages.size() > 0) {
                            clearUnReadCount(messages.get(0).createTime);
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<MessageWorkflow>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        MessageWorkflowPresenter.this.pageIndex++;
                    }

                    @Override
                    public void onNext(List<MessageWorkflow> messages) {
                        if (1 == MessageWorkflowPresenter.this.pageIndex) {
                            mView.renderData(messages);
                        } else {
                            mView.addData(messages);
                        }
                    }
                });
    }

    public void getPendingCount() {
        mWorkflowViewData.getPendingCount()
                .compose(this.<Integer>bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((IMessageWorkflowView) mView).loadPendingCountResult(false, 0);
                    }

                    @Override
                    public void onNext(Integer count) {
                        ((IMessageWorkflowView) mView).loadPendingCountResult(true, count);
                    }
                });
    }
}
