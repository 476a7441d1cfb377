/*
 * Drives the post detail screen. Each public method starts one request on PostViewData or
 * ContactViewData, passes it through bindToDestroyEvent and RxUtil transformers, and hands the
 * result to a matching IPostDetailView callback. The like and favourite toggles send the opposite
 * of the post's current flag and change the shared Post object only after the request succeeds;
 * the view then redraws through updatePage. Reply deletion reports back by list position, and a
 * failed reply load has its own callback. Apart from the two injected data sources, the class
 * holds no state.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class PostDetailPresenter extends BasePresenter<IPostDetailView> implements IPostDetailPresenter {
    private final ContactViewData mContactViewData;
    private PostViewData mPostViewData;

    public PostDetailPresenter(PostViewData postViewData, ContactViewData contactViewData) {
        mPostViewData = postViewData;
        mContactViewData = contactViewData;
    }

    @Override
    public void getPostDetail(String id) {
        mPostViewData.getPostDetail(id)
                .compose(this.<Post>bindToDestroyEvent())
                .compose(RxUtil.<Post>applyAsySchedulers())
                .compose(RxUtil.<Post>error(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.updatePostDetail(post);
                    }
                });
    }

    @Override
    public void getPostReply(String id) {
        mPostViewData.getPostReply(id)
                .compose(this.<List<PostReplyVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<PostReplyVM>>applyAsySchedulers())
                .compose(RxUtil.<List<PostReplyVM>>error(mView))
                .subscribe(new SimpleSubscriber<List<PostReplyVM>>() {

                    // Replaces the subscriber's default error handling, so a failed reply load is
                    // reported only through updatePostReplyFailed.
                    @Override
                    public void onError(Throwable e) {
                        mView.updatePostReplyFailed();
                    }

                    @Override
                    public void onNext(List<PostReplyVM> replyList) {
                        mView.updatePostReply(replyList);
                    }
                });
    }

    @Override
    public void updateLikePost(int position, final Post post) {
        // Asks for the inverse of the current like flag. The flag and the count on the passed Post
        // change only in onNext, so a failed request leaves them as they were.
        mPostViewData.updateLikePost(post.postId, !post.isLike)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void result) {
                        // The flag is flipped first, and then the count moves by the new state. A
                        // post with isLike false and likeCount 3 becomes true and 4, and unliking
                        // takes it from 4 back to 3.
                        post.isLike = !post.isLike;
                        if (post.isLike) {
                            ++post.likeCount;
                        } else {
                            --post.likeCount;
                        }
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void updateCollectPost(int position, final Post post) {
        // Follows the same pattern as liking: it asks for the inverse favourite flag and flips
        // isFavorite locally only once the request succeeds.
        mPostViewData.updateCollectPost(post.postId, !post.isFavorite)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void o) {
                        post.isFavorite = !post.isFavorite;
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void vote(String postId, Integer... ids) {
        // The Post emitted by vote, not the one the caller holds, is what voteSuccess receives.
        mPostViewData.vote(postId, ids)
                .compose(this.<Post>bindToDestroyEvent())
                .compose(RxUtil.<Post>applyAsySchedulers())
                .compose(RxUtil.<Post>error(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.voteSuccess(post);
                    }
                });
    }

    @Override
    public void deletePost(String postId) {
        mPostViewData.deletePost(postId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.deletePostSuccess();
                    }
                });
    }

    @Override
    public void deleteReply(final int position, String postId, String replyId) {
        // position is not sent with the request. It is only carried through to deleteReplySuccess
        // so the view knows which row was removed.
        mPostViewData.deleteReply(postId, replyId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.deleteReplySuccess(position);
                    }
                });
    }

    @Override
    public void getUserExitRoot(String attachmentId) {
        // Loads the node behind an attachment. Here commonWithDialog is composed before
        // bindToDestroyEvent, unlike the other methods in this class.
        mPostViewData.getNodeDetail(attachmentId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a visible_type of exactly 4 opens the node through
                        // getUserExitRoot(true, node); any other value shows the no_permission
                        // string instead.
                        if (node.visible_type == 4) {
                            mView.getUserExitRoot(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public void getTaskMembersToCreateTask(final ArrayList<String> mMemberIds) {
        // Loads every contact, then keeps the ones whose contactId matches an entry of mMemberIds
        // before starting task creation.
        mContactViewData.getAllContact()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        ArrayList<Contact> list = new ArrayList<>();
                        // The outer loop runs over the ids, so the result follows mMemberIds
                        // order. An id with no matching contact is dropped, and an id listed twice
                        // adds its contact twice. For example, ids [b, a, z] with contacts a and b
                        // give [b, a]. The cost is the number of ids times the number of contacts.
                        for (String id : mMemberIds) {
                            for (Contact contact : contacts) {
                                if (contact.contactId.equals(id)) {
                                    list.add(contact);
                                }
                            }
                        }
                        mView.startTaskCreateActivity(list);
                    }
                });
    }
}
