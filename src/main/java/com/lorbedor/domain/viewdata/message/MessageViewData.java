/*
 * Serves the inbox lists for system, post, task, approval, schedule, worksheet and workflow
 * messages, plus the favorite toggle, by passing each call straight to the repository given to the
 * constructor and returning its RxJava Observable. The system, post, task and approval queries fix
 * the second repository argument to true and the fourth to null, so callers choose only page type,
 * date filling, paging and, for tasks, the project. The only state kept is the repository
 * reference.
 */
package com.lorbedor.domain.viewdata.message;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.repository.message.IMessageRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MessageViewData {

    private final IMessageRepository mMessageRepository;

    public MessageViewData(IMessageRepository messageRepository) {
        this.mMessageRepository = messageRepository;
    }

    //消息-系统列表
    public Observable<List<MessageSystem>> getInboxSystemMessage(int pageType, boolean fillDate, int pageIndex, int pageSize) {
        return mMessageRepository.getInboxSystemMessage(pageType, true, fillDate, null, pageIndex, pageSize);
    }

    //消息-动态列表
    public Observable<List<MessagePost>> getInboxPostMessage(int pageType, boolean fillDate, int pageIndex, int pageSize) {
        return mMessageRepository.getInboxPostMessage(pageType, true, fillDate, null, pageIndex, pageSize);
    }

    //消息-任务列表
    public Observable<List<MessageTask>> getInboxTaskMessage(int pageType, boolean fillDate, int pageIndex, int pageSize, String projectId) {
        return mMessageRepository.getInboxTaskMessage(pageType, true, fillDate, null, pageIndex, pageSize, projectId);
    }

    //更新消息是否关注
    public Observable<Void> updateInboxMessageFavorite(final MessageBase messageBase, final boolean isFavorite) {
        // The flag on the caller's MessageBase changes only when the repository emits, so a failed
        // or unsubscribed request leaves it as it was; until then the object still holds the old
        // state.
        return mMessageRepository.updateInboxMessageFavorite(messageBase.inboxId, isFavorite).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                messageBase.isFavorite = isFavorite;
            }
        });
    }

    //消息-审批列表
    public Observable<List<MessageExamine>> getInboxExamineMessage(int pageType, boolean fillDate, int pageIndex, int pageSize) {
        return mMessageRepository.getInboxExamineMessage(pageType, true, fillDate, null, pageIndex, pageSize);
    }

    //消息-日程列表
    public Observable<List<MessageSchedule>> getInboxScheduleMessage(int pageType, int pageIndex, int pageSize,
                                                                     boolean isUpDate, boolean isWithoutInvites, String projectId) {
        // Unlike the lists above, every argument is forwarded unchanged, with no fixed values
        // added.
        return mMessageRepository.getInboxScheduleMessage(pageType, pageIndex, pageSize, isUpDate, isWithoutInvites, projectId);
    }

    //消息-工作表列表
    public Observable<List<MessageWorksheet>> getInboxWorksheet(boolean fillDate, boolean isTaskList, int pageType, int pageIndex, int pageSize) {
        // Also forwarded unchanged; note the argument order here starts with fillDate and
        // isTaskList, not pageType.
        return mMessageRepository.getInboxWorksheet(fillDate,isTaskList, pageType, pageIndex, pageSize);
    }

    // 消息-工作流列表
    public Observable<List<MessageWorkflow>> getInboxWorkflow(int pageType, int pageIndex, boolean isUnread) {
        // No page size is passed here; only page type, page index and the unread filter reach the
        // repository.
        return mMessageRepository.getInboxWorkflow(pageType, pageIndex, isUnread);
    }
}
