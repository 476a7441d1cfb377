package com.lorbedor.data.repository.discussion;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;

import java.util.List;

import rx.Observable;

public interface IDiscussionRepository {

    Observable<DiscussionData> getDiscussions(String sourceId, int discussionType, int pageIndex, int pageSize, boolean ascending, String attachmentIds);

    Observable<Discussion> getReplyDiscussions(String sourceId, int pageIndex);

    Observable<Discussion> addDiscussion(String sourceId, int pageIndex, String content, String replyId, String entityId, String attachmentIds, String mentionedAccountIds, String addRealtime, String realtimeDailyId);

    Observable<Discussion> addDiscussion(String sourceId, int pageIndex, String content, String replyId, String entityId, String attachmentIds, String mentionedAccountIds, String realtimeDailyId);

    Observable<Boolean> removeDiscussion(int type, String discussionId);

    Observable<List<DiscussionAttachment>> getDiscussionAttachments(int attachmentType, String sourceId, int pageIndex, int pageSize, String keywords);
}
