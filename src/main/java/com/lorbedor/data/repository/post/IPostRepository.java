package com.lorbedor.data.repository.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;

import java.util.List;

import rx.Observable;

public interface IPostRepository {

    Observable<PostData> getAllPost(int pageIndex, String startDate, String endDate, long lastId, int datadirection, String keyword, String groupId);

    Observable<PostSelectableRange> getSelectableRange();

    Observable<PostSelectableRange> getSendRange();

    Observable<Post> sendPost(String title, int shareRange, String groupId, String content, String tagIds, String userIds, String token, String accountId, String conversationId);

    Observable<Post> comment2Post(String title, int shareRange, String groupId, String content, String tagIds, String userIds, String token, String accountId, String conversationId, int commentPost, String commentPostId, String executeTime);

    Observable<PostTagData> getCommonTag(String group);

    Observable<Post> getPostDetail(String postId);

    Observable<List<PostReply>> getPostReply(String postId);

    Observable<Void> sendPostReply(String noticeContacts, String commentPostId, int commentPost, String content, String accountId, Boolean attachmentType, String conversationId, String key, String second, String values);

    Observable<Void> updateLikePost(String id, boolean like);

    Observable<Void> updateCollectPost(String id, boolean collect);

    Observable<Post> sendVotePost(String content, String title, String groupId, String categoryIds, String optionsContent, boolean isSingle, String mask, int status, String topExpireTime);

    Observable<Void> vote(String postId, String optionsIds);

    Observable<PostData> getTagPost(String groupId, long lastId);

    Observable<PostData> getGroupPost(String groupId, long lastId);

    Observable<PostData> getUserPost(String accountId, long lastId);

    Observable<PostRepliedByMeData> getPostRepliedByMe(String startTime);

    Observable<Void> deletePost(String postId);

    Observable<Void> deleteReply(String postId, String commentId);

    Observable<Node> getUserExitRoot(String entityId);

    Observable<Node> getNodeDetail(String noteId);

    Observable<PostReply> getPostReplyMessage(String commentPostId, String commentId);
}
