/*
 * Supplies the feed screens with post data: listing, sending, commenting, voting, liking,
 * collecting, deleting and replying are forwarded to the post repository, while a few methods
 * reshape the results. The selectable and send ranges are zipped with the company list so each
 * project gets its company name, then wrapped into view-model lists; tags fall back to an empty
 * list, replies are converted to PostReplyVM objects, and posts the user replied to are rebuilt as
 * Post objects with the replied-to content as their repost. The two injected sources are the only
 * state.
 */
package com.lorbedor.domain.viewdata.post;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostDetails;
import com.lorbedor.data.model.net.post.PostProject;
import com.lorbedor.data.model.net.post.PostRepliedByMe;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.data.model.net.post.PostTagData;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class PostViewData extends BaseViewData<Post> {

    /**
     * Package-private, unlike the company source, so other classes in this package can reach the
     * repository directly.
     */
    IPostRepository mPostRepository;
    private final ICompanyDataSource mCompanyDataSource;

    @Inject
    public PostViewData(IPostRepository postRepository, ICompanyDataSource companyDataSource) {
        this.mPostRepository = postRepository;
        this.mCompanyDataSource = companyDataSource;
    }

    public Observable<PostData> getAllPost(int groupType, String keyword, String tagId, long trendId,
                                           int type, String projectId, String groupId) {
        // All seven filter arguments go to the repository unchanged.
        return mPostRepository.getAllPost(groupType, keyword, tagId, trendId, type,  projectId, groupId);
    }

    public Observable<PostSelectableRangeVM> getSelectableRange() {
        // zip waits for one item from each source and pairs them in order, so the range is emitted
        // only after both the company list and the repository response arrive; if either completes
        // empty, nothing is emitted.
        return Observable.zip(mCompanyDataSource.getCompanyList(), mPostRepository.getSelectableRange(), new Func2<List<Company>, PostSelectableRange, PostSelectableRange>() {
            @Override
            public PostSelectableRange call(List<Company> companies, PostSelectableRange postSelectableRange) {
                // Names are filled only when there is at least one company and a project list;
                // otherwise the range passes through unchanged and projects keep whatever
                // companyName they came with.
                if(companies != null && companies.size() > 0 && postSelectableRange.projectList != null){
                    for(PostProject postProject:postSelectableRange.projectList){
                        for(Company company: companies){
                            // Projects are matched to companies by projectId equal to companyId;
                            // each project checks every company, so with duplicate ids the last
                            // match in the company list wins, and a project with a null projectId
                            // throws here.
                            if(postProject.projectId.equals(company.companyId))
                                postProject.companyName = company.getCompanyName();
                        }
                    }
                }
                return postSelectableRange;
            }
        }).flatMap(new Func1<PostSelectableRange, Observable<PostSelectableRangeVM>>() {
            @Override
            public Observable<PostSelectableRangeVM> call(PostSelectableRange postSelectableRange) {
                PostSelectableRangeVM postSelectableRangeVM = new PostSelectableRangeVM();
                // Each of the three range lists is converted by VMUtil into its view-model class;
                // the common range and personal groups both become PostGroupVM lists.
                postSelectableRangeVM.setCommonPostGroupVMList(VMUtil.toVMList(postSelectableRange.commonRange, PostGroupVM.class));
                postSelectableRangeVM.setPersonalPostGroupVMList(VMUtil.toVMList(postSelectableRange.personalGroup, PostGroupVM.class));
                postSelectableRangeVM.setPostProjectVMList(VMUtil.toVMList(postSelectableRange.projectList, PostProjectVM.class));
                return Observable.just(postSelectableRangeVM);
            }
        });
    }

    public Observable<PostSelectableRangeVM> getSendRange() {
        // Same company-name join and view-model conversion as getSelectableRange, differing only
        // in the repository call that supplies the range.
        return Observable.zip(mCompanyDataSource.getCompanyList(), mPostRepository.getSendRange(), new Func2<List<Company>, PostSelectableRange, PostSelectableRange>() {
            @Override
            public PostSelectableRange call(List<Company> companies, PostSelectableRange postSelectableRange) {
                if(companies != null && companies.size() > 0 && postSelectableRange.projectList != null){
                    for(PostProject postProject:postSelectableRange.projectList){
                        for(Company company: companies){
                            if(postProject.projectId.equals(company.companyId))
                                postProject.companyName = company.getCompanyName();
                        }
                    }
                }
                return postSelectableRange;
            }
        }).flatMap(new Func1<PostSelectableRange, Observable<PostSelectableRangeVM>>() {
            @Override
            public Observable<PostSelectableRangeVM> call(PostSelectableRange postSelectableRange) {
                PostSelectableRangeVM postSelectableRangeVM = new PostSelectableRangeVM();
                postSelectableRangeVM.setCommonPostGroupVMList(VMUtil.toVMList(postSelectableRange.commonRange, PostGroupVM.class));
                postSelectableRangeVM.setPersonalPostGroupVMList(VMUtil.toVMList(postSelectableRange.personalGroup, PostGroupVM.class));
                postSelectableRangeVM.setPostProjectVMList(VMUtil.toVMList(postSelectableRange.projectList, PostProjectVM.class));
                return Observable.just(postSelectableRangeVM);
            }
        });
    }

    public Observable<Post> sendPost(String content, int postType, String groupId, String tagId, String projectId, String anonymous, String attachmentJson, String OSType, String locationJson) {
        return mPostRepository.sendPost(content, postType, groupId, tagId, projectId, anonymous, attachmentJson, OSType, locationJson);
    }

    public Observable<Post> comment2Post(String content, int postType, String groupId, String tagId, String projectId, String anonymous, String attachmentJson, String OSType, String locationJson, int commentType, String postId, String selectedGroupId) {
        return mPostRepository.comment2Post(content, postType, groupId, tagId, projectId, anonymous, attachmentJson, OSType, locationJson, commentType, postId, selectedGroupId);
    }

    public Observable<Post> sendVotePost(String projectId, String title, String content, String groupId, String selectedGroupId, boolean anonymous, String attachmentJson, int OSType, String voteOption) {
        return mPostRepository.sendVotePost(projectId, title, content, groupId, selectedGroupId, anonymous, attachmentJson, OSType, voteOption);
    }

    public Observable<List<PostTag>> getCommonTag(String projectId) {
        // A null PostTagData becomes an empty list; a non-null one with a null mPostTagList still
        // emits null.
        return mPostRepository.getCommonTag(projectId)
                .flatMap(new Func1<PostTagData, Observable<List<PostTag>>>() {
                    @Override
                    public Observable<List<PostTag>> call(PostTagData postTagData) {
                        if (postTagData != null) {
                            return Observable.just(postTagData.mPostTagList);
                        }
                        return Observable.just(new ArrayList<PostTag>());
                    }
                });
    }

    public Observable<Post> getPostDetail(String postId) {
        return mPostRepository.getPostDetail(postId);
    }

    public Observable<List<PostReplyVM>> getPostReply(String postId) {
        // compose applies VMUtil's transformer to convert the emitted reply list into PostReplyVM
        // objects.
        return mPostRepository.getPostReply(postId).compose(VMUtil.<PostReply, PostReplyVM>toVMList(PostReplyVM.class));
    }

    public Observable<Void> sendPostReply(String commentId, String commentText, int type, String commentType, String json, Boolean anonymous, String projectId, String attachment, String OSType, String locationJson) {
        return mPostRepository.sendPostReply(commentId, commentText, type, commentType, json, anonymous, projectId, attachment, OSType, locationJson);
    }

    public Observable<Void> updateLikePost(String postId, boolean isLike) {
        return mPostRepository.updateLikePost(postId, isLike);
    }

    public Observable<Void> updateCollectPost(String postId, boolean isCollect) {
        return mPostRepository.updateCollectPost(postId, isCollect);
    }


    /**
     * Option indexes are zero-based on input and sent one-based, joined by "|": options 0 and 2
     * build "1|", then "1|3|", and the trailing bar is removed to give "1|3".
     */
    public Observable<Post> vote(final String postId, Integer... options) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer option :
                options) {
            stringBuilder.append(option + 1).append("|");
        }
        // At least one option is required: with none, the builder is empty and delete(-1, 0)
        // throws StringIndexOutOfBoundsException before any request is made.
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        // After the vote succeeds the post detail is fetched again, so the caller receives the
        // updated Post rather than the Void vote result.
        return mPostRepository.vote(postId, stringBuilder.toString()).flatMap(new Func1<Void, Observable<Post>>() {
            @Override
            public Observable<Post> call(Void aVoid) {
                return mPostRepository.getPostDetail(postId);
            }
        });
    }

    public Observable<PostData> getTagPost(String tagId, Long lastId) {
        return mPostRepository.getTagPost(tagId, lastId);
    }

    public Observable<PostData> getGroupPost(String groupId, Long lastId) {
        return mPostRepository.getGroupPost(groupId, lastId);
    }

    public Observable<PostData> getUserPost(String userId, Long lastId) {
        return mPostRepository.getUserPost(userId, lastId);
    }

    public Observable<Void> deletePost(String postId) {
        return mPostRepository.deletePost(postId);
    }

    public Observable<PostData> getPostRepliedByMe(String pageIndex) {
        // Each entry the user replied to becomes a Post flagged isReplyByMe, carrying the user's
        // comment as its content and the replied-to reply or post as its repost; hasMore is copied
        // for paging.
        return mPostRepository.getPostRepliedByMe(pageIndex).flatMap(new Func1<PostRepliedByMeData, Observable<PostData>>() {
            @Override
            public Observable<PostData> call(PostRepliedByMeData postRepliedByMeData) {
                PostData postData = new PostData();
                List<Post> postList = new ArrayList<>();

                // mPostRepliedByMeList must be non-null; an empty list yields a PostData with an
                // empty mPostList.
                for (PostRepliedByMe postRepliedByMe : postRepliedByMeData.mPostRepliedByMeList) {
                    Post post = new Post();
                    post.postId = postRepliedByMe.mPostId;
                    post.commentId = postRepliedByMe.mCommentId;
                    post.user = postRepliedByMe.mCreateUser;
                    post.content = postRepliedByMe.mCommentMessage;
                    post.createTime = postRepliedByMe.mCreateTime;
                    post.source = postRepliedByMe.mAppSource;

                    // postDetails is created only when attachments exist; otherwise this code
                    // leaves it unset.
                    if (postRepliedByMe.mAttachments != null) {
                        post.postDetails = new PostDetails();
                        post.postDetails.pics = postRepliedByMe.mAttachments.mAttachmentImg;
                        post.postDetails.docs = postRepliedByMe.mAttachments.mAttachmentDoc;
                    }

                    // A repost is always attached; isComment is the inverse of isReplyPost.
                    post.repost = new Post();
                    post.repost.isComment = !postRepliedByMe.isReplyPost;
                    // A reply target wins over a post target; if both are null the repost has no
                    // user or content set.
                    if (postRepliedByMe.mReply != null) {
                        post.repost.user = postRepliedByMe.mReply.mReplyUser;
                        post.repost.content = postRepliedByMe.mReply.mCommentMessage;
                    } else if (postRepliedByMe.mPost != null) {
                        post.repost.user = postRepliedByMe.mPost.mReplyAccount;
                        post.repost.content = postRepliedByMe.mPost.mPostMessage;
                    }

                    post.isReplyByMe = true;

                    postList.add(post);
                }
                postData.mPostList = postList;
                // hasMore comes from the source page, so paging continues as the server reports.
                postData.hasMore = postRepliedByMeData.hasMore;
                return Observable.just(postData);
            }
        });
    }

    public Observable<Void> deleteReply(String commentId, String commentType) {
        return mPostRepository.deleteReply(commentId, commentType);
    }

    public Observable<Node> getNodeDetail(String urlPath) {
        return mPostRepository.getNodeDetail(urlPath);
    }

    public Observable<PostReplyVM> getPostReplyMessage(String postId, String commentId) {
        // Single-reply version of getPostReply, converting one PostReply into a PostReplyVM.
        return mPostRepository.getPostReplyMessage(postId, commentId).compose(VMUtil.<PostReply, PostReplyVM>toVM(PostReplyVM.class));
    }

}
