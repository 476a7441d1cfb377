package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.ui.message.view.IMessageWorkflowView;
import com.lorbedor.presentation.util.rx.RxUtil;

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
        // paging ends at the first empty page
        loadPage(mMessageViewData.getInboxWorkflow(44, pageIndex, mIsFavorite), 1);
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
