/*
 * Declares the inbox data API as RxJava Observables: one read per message kind, each emitting a
 * list for the requested page, plus a call that sets or clears a message's favourite flag. Callers
 * pick the page with pageIndex and pageSize and narrow it with the unread, follow and
 * quickFilterType filters where they are offered. Parameter order differs from method to method,
 * so arguments must be matched by name, not by position.
 */
package com.lorbedor.data.repository.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;

import java.util.List;

import rx.Observable;

public interface IMessageRepository {
    Observable<List<MessageSystem>> getInboxSystemMessage(int pageIndex, boolean onlyUnread, boolean onlyFollow, String quickFilterType, int pageSize, int lastMsgId);

    Observable<List<MessagePost>> getInboxPostMessage(int pageIndex, boolean onlyUnread, boolean onlyFollow, String quickFilterType, int pageSize, int lastMsgId);

    /**
     * Takes the same paging and filters as the system and post reads, with an extra sortType
     * passed through last.
     */
    Observable<List<MessageTask>> getInboxTaskMessage(int pageIndex, boolean onlyUnread, boolean onlyFollow, String quickFilterType, int pageSize, int lastMsgId,String sortType);

    Observable<Void> updateInboxMessageFavorite(String id, boolean isFavorite);

    Observable<List<MessageExamine>> getInboxExamineMessage(int pageIndex, boolean onlyUnread, boolean onlyFollow, String quickFilterType, int pageSize, int lastMsgId);

    Observable<List<MessageSchedule>> getInboxScheduleMessage(int pageIndex, int pageSize, int group, boolean onlyUnread, boolean onlyFollow, String quickFilterType);

    Observable<List<MessageWorksheet>> getInboxWorksheet(boolean onlyUnread, boolean onlyFollow, int group, int pageSize, int pageIndex);

    Observable<List<MessageWorkflow>> getInboxWorkflow(int pageIndex, int pageSize, boolean onlyFollow);

}
