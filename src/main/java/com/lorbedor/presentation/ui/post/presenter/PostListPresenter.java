/*
 * Loads and updates post lists for several screens. getAllPost turns a PostFilter into request
 * parameters, a page cursor and cache rules. The tag, group, user and replied-by-me fetches each
 * load one page and pass its posts and hasMore flag to IPostListView. Cached posts are offered
 * only while mHasDataCached is false, and the cache hooks count a request as cacheable only for
 * the first page of the default filter. Before getAllPost's posts reach the view, handlePostVideo
 * moves video attachments from docs into pics.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class PostListPresenter extends BasePresenter<IPostListView> implements IPostListPresenter {
    private final PostViewData mPostViewData;
    /**
     * Set to true by onDataCached and never reset in this class, so after the first store
     * isLoadCache returns false for the rest of this presenter's life.
     */
    private boolean mHasDataCached;

    public PostListPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getAllPost(final PostFilter postFilter) {
        String projectId = null;
        String groupId = null;
        //获取过滤类型
        if (postFilter.mSelectedGroupVM != null) {
            // The selected group's type picks the request's filter type. Type 0 gives 5 plus the
            // group id, 1 gives 4 plus the project id, 2 gives 2 and 3 gives 6. Any other type
            // leaves mFilterType unchanged. The result is written back into postFilter, so it
            // persists for later calls.
            switch (postFilter.mSelectedGroupVM.getType()) {
                case 0:
                    postFilter.mFilterType = 5;
                    groupId = postFilter.mSelectedGroupVM.getId();
                    break;
                case 1:
                    postFilter.mFilterType = 4;
                    projectId = postFilter.mSelectedGroupVM.getProjectId();
                    break;
                case 2:
                    postFilter.mFilterType = 2;
                    break;
                case 3:
                    postFilter.mFilterType = 6;
                default:
                    break;
            }
        }

        //获取时间
        String startDateStr = null;
        String endDateStr = null;

        // These are the filter's own Calendar objects, so the time changes below also alter
        // postFilter.mStartDate and mEndDate.
        Calendar startDateCalendar = postFilter.mStartDate;
        Calendar endDateCalendar = postFilter.mEndDate;

        if (startDateCalendar != null) {
            // The start is widened to the beginning of its day: 14:30:20 becomes 00:00:00 on the
            // same date. Milliseconds are left as they were, but the string format drops them.
            startDateCalendar.set(Calendar.HOUR_OF_DAY, 0);  //设置成0点
            startDateCalendar.set(Calendar.MINUTE, 0);  //设置成0分
            startDateCalendar.set(Calendar.SECOND, 0);  //设置成0秒
            startDateStr = DateUtil.getChinaDateStr(startDateCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        }

        if (endDateCalendar != null) {
            // The end is moved to 23:59:59 of its day, so the whole last day falls inside the
            // range.
            endDateCalendar.set(Calendar.HOUR_OF_DAY, 23);  //设置成23点
            endDateCalendar.set(Calendar.MINUTE, 59);  //设置成59分
            endDateCalendar.set(Calendar.SECOND, 59);  //设置成59秒
            endDateStr = DateUtil.getChinaDateStr(endDateCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        }

        int type = postFilter.mType;
        long maxId = postFilter.mMaxId;

        // Filter type 3 discards every other criterion, whatever the filter holds: first page
        // (maxId 0), type -1, and no dates, project or group.
        if (postFilter.mFilterType == 3) {
            maxId = 0;
            type = -1;
            startDateStr = null;
            endDateStr = null;
            projectId = null;
            groupId = null;
        }
        //缓存的话，id是0
        final long finalMaxId = maxId;

        mPostViewData.getAllPost(type, startDateStr, endDateStr, maxId, postFilter.mFilterType, projectId, groupId)
                .doOnNext(new Action1<PostData>() {
                    @Override
                    public void call(PostData postListData) {
                        mView.handleHasMore(postListData.hasMore);
                    }
                })
                .map(new Func1<PostData, List<Post>>() {
                    @Override
                    public List<Post> call(PostData postListData) {
                        return postListData.mPostList;
                    }
                })
                .compose(RxUtil.cacheList(mView, Post.class, "latest_post_cache", new RxUtil.DataCacheInterface<List<Post>>() {
                    @Override
                    public boolean isCached() {
                        // Only the first page of the default filter counts as cacheable. A
                        // next-page request with maxId 120, or any non-default filter, returns
                        // false.
                        return finalMaxId == 0 && postFilter.checkIsDefault();
                    }

                    @Override
                    public boolean isLoadCache() {
                        // The cache may be read only until onDataCached has run once.
                        return !mHasDataCached;
                    }

                    @Override
                    public void onCacheLoaded(List<Post> posts) {
                        mView.showPostCache(posts);
                        // hasMore is forced to true after cached posts are shown, because the
                        // cached list holds posts only.
                        mView.handleHasMore(true);
                    }

                    @Override
                    public void onDataCached() {
                        mHasDataCached = true;
                    }
                }))
                .compose(this.<List<Post>>bindToDestroyEvent())
                .compose(RxUtil.<List<Post>>applyAsySchedulers())
                .compose(RxUtil.<List<Post>>error(mView))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // This checks the caller's mMaxId, not finalMaxId. So the unread-count
                        // work is queued on completion when mMaxId is 0, and a type-3 filter with
                        // a nonzero mMaxId does not queue it.
                        if (postFilter.mMaxId == 0) {
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<Post>>() {

                    @Override
                    public void onError(Throwable e) {
                        // Replaces the default error handling, so a failed list load shows the
                        // error view.
                        mView.showErrorView();
                    }

                    @Override
                    public void onNext(List<Post> posts) {
                        // Attachments are regrouped in place before the list is handed over, so
                        // everything holding these Post objects sees videos among pics.
                        handlePostVideo(posts);
                        mView.refreshPostList(posts);
                    }
                });
    }

    private void handlePostVideo(List<Post> listPosts){
        // Moves each attachment whose file name FileUtil.isVideo accepts from docs to pics. It
        // creates pics when it is null and re-sorts pics after every move, which requires
        // PostAttachment to be comparable.
        for (Post post : listPosts) {
            if (post.postDetails != null
                    && post.postDetails.docs != null
                    && post.postDetails.docs.size() > 0) {
                for (int i = 0; i < post.postDetails.docs.size(); i++) {
                    PostAttachment postAttachment = post.postDetails.docs.get(i);
                    if (FileUtil.isVideo(postAttachment.fileName)) {
                        if (post.postDetails.pics == null) {
                            post.postDetails.pics = new ArrayList<>();
                        }
                        post.postDetails.pics.add(postAttachment);
                        // i steps back after a removal, so the element that shifted into this
                        // index is checked next. For example, docs [v1, v2, pdf] moves v1,
                        // rechecks index 0 (now v2), moves it too, and ends as [pdf].
                        post.postDetails.docs.remove(i);
                        i--;
                        Collections.sort(post.postDetails.pics);
                    }
                }
            }
        }
    }

    @Override
    public void updateLikePost(final Post post) {
        // Requests the inverse like flag. doOnError redraws the item with its unchanged Post, and
        // onNext flips the flag and moves likeCount by one, so 3 becomes 4 on a like.
        mPostViewData.updateLikePost(post.postId, !post.isLike)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialogDelay(mView))
                .compose(RxUtil.<Void>error(mView))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.updateItem();
                    }
                })
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void result) {
                        post.isLike = !post.isLike;
                        if (post.isLike) {
                            ++post.likeCount;
                        } else {
                            --post.likeCount;
                        }
                        mView.updateItem();
                    }
                });
    }

    @Override
    public void updateCollectPost(final Post post) {
        // Follows the like pattern for favourites, but composes applyAsySchedulers where liking
        // uses commonWithDialogDelay.
        mPostViewData.updateCollectPost(post.postId, !post.isFavorite)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.updateItem();
                    }
                })
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        post.isFavorite = !post.isFavorite;
                        mView.updateItem();
                    }
                });
    }

    @Override
    public void vote(final int position, String postId, Integer... ids) {
        // position is not sent with the request; it is passed back with the emitted Post to
        // voteSuccess.
        mPostViewData.vote(postId, ids)
                .compose(this.<Post>bindToDestroyEvent())
                .compose(RxUtil.<Post>applyAsySchedulers())
                .compose(RxUtil.<Post>error(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.voteSuccess(position, post);
                    }
                });
    }

    @Override
    public void getTagPost(String id, long maxId) {
        // Fetches one page of a tag's posts, without the cache or video regrouping that getAllPost
        // uses. The posts reach refreshPostList before hasMore is reported.
        mPostViewData.getTagPost(id, maxId)
                .compose(this.<PostData>bindToDestroyEvent())
                .compose(RxUtil.<PostData>applyAsySchedulers())
                .compose(RxUtil.<PostData>error(mView))
                .subscribe(new SimpleSubscriber<PostData>() {
                    @Override
                    public void onNext(PostData postListData) {
                        mView.refreshPostList(postListData.mPostList);
                        mView.handleHasMore(postListData.hasMore);
                    }
                });
    }

    @Override
    public void getGroupPost(String groupId, long maxId) {
        mPostViewData.getGroupPost(groupId, maxId)
                .compose(this.<PostData>bindToDestroyEvent())
                .compose(RxUtil.<PostData>applyAsySchedulers())
                .compose(RxUtil.<PostData>error(mView))
                .subscribe(new SimpleSubscriber<PostData>() {
                    @Override
                    public void onNext(PostData postListData) {
                        mView.refreshPostList(postListData.mPostList);
                        mView.handleHasMore(postListData.hasMore);
                    }
                });
    }

    @Override
    public void getUserPost(String userId, long maxId) {
        mPostViewData.getUserPost(userId, maxId)
                .compose(this.<PostData>bindToDestroyEvent())
                .compose(RxUtil.<PostData>applyAsySchedulers())
                .compose(RxUtil.<PostData>error(mView))
                .subscribe(new SimpleSubscriber<PostData>() {
                    @Override
                    public void onNext(PostData postListData) {
                        mView.refreshPostList(postListData.mPostList);
                        mView.handleHasMore(postListData.hasMore);
                    }
                });
    }

    @Override
    public void getPostRepliedByMe(String maxId) {
        // Here maxId is a String and is passed through as given, unlike the long cursors of the
        // other page fetches.
        mPostViewData.getPostRepliedByMe(maxId)
                .compose(this.<PostData>bindToDestroyEvent())
                .compose(RxUtil.<PostData>applyAsySchedulers())
                .compose(RxUtil.<PostData>error(mView))
                .subscribe(new SimpleSubscriber<PostData>() {
                    @Override
                    public void onNext(PostData postListData) {
                        mView.refreshPostList(postListData.mPostList);
                        mView.handleHasMore(postListData.hasMore);
                    }
                });
    }

    @Override
    public void getUserExitRoot(String attachmentId) {
        mPostViewData.getNodeDetail(attachmentId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a visible_type of exactly 4 opens the node; any other value shows
                        // the no_permission string.
                        if (node.visible_type == 4) {
                            mView.getUserExitRoot(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }
}
