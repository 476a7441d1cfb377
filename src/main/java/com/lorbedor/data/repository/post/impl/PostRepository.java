/*
 * Serves the post feature by forwarding every call to a post or knowledge service interface and
 * returning that service's RxJava Observable unchanged. Each method asks the ApiServiceProxy for
 * the interface and reads the session token from the shared GlobalEntity at call time, so a token
 * changed there is used on the next call without rebuilding this object. Nothing is cached, mapped
 * or combined here. List calls fix the page size at 20, and some service positions are filled with
 * null or constants the caller cannot set.
 */
package com.lorbedor.data.repository.post.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.net.post.IPostService;
import com.lorbedor.data.repository.post.IPostRepository;

import java.util.List;

import rx.Observable;

public class PostRepository implements IPostRepository {

    /**
     * Supplies service interfaces on demand and is queried again inside every method.
     */
    ApiServiceProxy mProxy;
    /**
     * Shared holder of the session token, read at call time rather than copied at construction.
     */
    GlobalEntity mGlobalEntity;

    public PostRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        this.mProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private IPostService getPostService() {
        return mProxy.getProxy(IPostService.class);
    }

    private IKnowledgeService getKnowledgeService() {
        return mProxy.getProxy(IKnowledgeService.class);
    }

    @Override
    public Observable<PostData> getAllPost(int pageIndex, String startDate, String endDate, long lastId, int datadirection, String keyword, String groupId) {
        // Forwards the caller's paging and filter values in order. Null fills the second position,
        // and a fixed page size of 20 sits between lastId and datadirection, so callers cannot
        // change it.
        return getPostService().getAllPosts(getToken(), null, pageIndex, startDate, endDate, lastId, 20, datadirection, keyword, groupId);
    }

    @Override
    public Observable<PostSelectableRange> getSelectableRange() {
        // Same service call as getSendRange. Only the boolean flag differs, false here and true
        // there.
        return getPostService().getPostSelectGroups(getToken(), false);
    }

    @Override
    public Observable<PostSelectableRange> getSendRange() {
        return getPostService().getPostSelectGroups(getToken(), true);
    }

    @Override
    public Observable<Post> sendPost(String title, int shareRange, String groupId, String content, String tagIds, String userIds, String token, String accountId, String conversationId) {
        // The service takes groupId, content, title in that order, unlike this method's signature,
        // so keep the mapping when adding parameters. The session token goes first, and the
        // caller's own token argument travels separately in the sixth position.
        return getPostService().sendPost(getToken(), groupId, content, title, shareRange, token, accountId, tagIds, userIds, conversationId);
    }

    @Override
    public Observable<Post> comment2Post(String title, int shareRange, String groupId, String content, String tagIds, String userIds, String token, String accountId, String conversationId, int commentPost, String commentPostId, String executeTime) {
        // Uses the same argument mapping as sendPost, with commentPost, commentPostId and
        // executeTime appended at the end.
        return getPostService().comment2Post(getToken(), groupId, content, title, shareRange, token, accountId, tagIds, userIds, conversationId, commentPost, commentPostId, executeTime);
    }

    @Override
    public Observable<PostTagData> getCommonTag(String group) {
        return getPostService().getCommonCategories(getToken(), group);
    }

    @Override
    public Observable<Post> getPostDetail(String postId) {
        return getPostService().getPostDetail(getToken(), postId);
    }

    @Override
    public Observable<List<PostReply>> getPostReply(String postId) {
        return getPostService().getPostReply(getToken(), postId);
    }

    @Override
    public Observable<Void> sendPostReply(String noticeContacts,
                                          String commentPostId, int commentPost,
                                          String content, String accountId, Boolean attachmentType,
                                          String conversationId, String key, String second, String values) {
        // Arguments pass through in signature order after the session token. attachmentType is a
        // boxed Boolean, so a null value reaches the service as null.
        return getPostService().addPostReply(getToken(), noticeContacts, commentPostId, commentPost, content, accountId, attachmentType, conversationId, key, second, values);
    }

    @Override
    public Observable<Void> updateLikePost(String id, boolean like) {
        return getPostService().updateLikeOrCancelLikePost(getToken(), id, like);
    }

    @Override
    public Observable<Void> updateCollectPost(String id, boolean collect) {
        return getPostService().updateCollectOrCancelCollectPost(getToken(), id, collect);
    }

    @Override
    public Observable<Post> sendVotePost(String content, String title, String groupId, String categoryIds, String optionsContent, boolean isSingle, String mask, int status, String topExpireTime) {
        // Reorders arguments for the service: title moves ahead of groupId and content, and
        // optionsContent moves after status. The fixed value 7 fills the fifth position, which
        // callers cannot set.
        return getPostService().sendVotePost(getToken(), title, groupId, content, 7, categoryIds, isSingle, mask, status, optionsContent, topExpireTime);
    }

    @Override
    public Observable<Void> vote(String postId, String optionsIds) {
        // The service expects optionsIds before postId, the reverse of this method's parameters.
        return getPostService().addCastOptions(getToken(), optionsIds, postId);
    }

    @Override
    public Observable<PostData> getTagPost(String groupId, long lastId) {
        // Tag and group listings mirror each other: here groupId is second and null third, while
        // getGroupPost puts null second and groupId third. Both page from lastId with a fixed size
        // of 20.
        return getPostService().getTagPosts(getToken(), groupId, null, lastId, 20);
    }

    @Override
    public Observable<PostData> getGroupPost(String groupId, long lastId) {
        return getPostService().getGroupPosts(getToken(), null, groupId, lastId, 20);
    }

    @Override
    public Observable<PostData> getUserPost(String accountId, long lastId) {
        return getPostService().getUserPosts(getToken(), accountId, lastId, 20);
    }

    @Override
    public Observable<PostRepliedByMeData> getPostRepliedByMe(String startTime) {
        // Pages by startTime rather than by an id, with null in the second position and a page
        // size of 20.
        return getPostService().getReplyByMePosts(getToken(), null, startTime, 20);
    }

    @Override
    public Observable<Void> deletePost(String postId) {
        return getPostService().deletePost(getToken(),postId);
    }

    @Override
    public Observable<Void> deleteReply(String postId, String commentId) {
        return getPostService().deletePostReply(getToken(),postId,commentId);
    }

    @Override
    public Observable<Node> getUserExitRoot(String entityId) {
        // Resolved through the post service, while getNodeDetail below uses the knowledge service.
        // Both return a Node.
        return getPostService().getUserExitRoot(getToken(), entityId);
    }

    @Override
    public Observable<Node> getNodeDetail(String noteId) {
        return getKnowledgeService().getNodeDetail(getToken(), noteId);
    }

    @Override
    public Observable<PostReply> getPostReplyMessage(String commentPostId, String commentId) {
        return getPostService().getPostReplyMessage(getToken(), commentPostId, commentId);
    }
}
