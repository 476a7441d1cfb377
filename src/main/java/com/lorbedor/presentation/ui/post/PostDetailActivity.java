package com.lorbedor.presentation.ui.post;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.adapter.PostDetailAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;

/**
 * One post with its replies. It loads the post mPostId (mPost, when given, shows at once) and its
 * replies; likes, favourites and votes go through the presenter, and every change of the post is
 * posted as a PostDetailChangeEvent for the list it was opened from.
 */
public class PostDetailActivity extends BaseActivityV2 implements IPostDetailView, PostAdapter.OnPostActionListener {

    @Inject
    IPostDetailPresenter mPostDetailPresenter;

    String mPostId;

    Post mPost;

    private final List<PostReplyVM> mReplyList = new ArrayList<>();

    private PostDetailAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostDetailPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void setView() {
        setTitle(R.string.post_detail);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PostDetailAdapter(this, mPost, mReplyList);
        mAdapter.setPostActionListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        if (mPostId == null && mPost != null) {
            mPostId = mPost.postId;
        }
        mPostDetailPresenter.getPostDetail(mPostId);
        mPostDetailPresenter.getPostReply(mPostId);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onPostReplyResultEvent(PostReplyResultEvent event) {
        if (event.check(PostDetailActivity.class, mPostId)) {
            mPostDetailPresenter.getPostReply(mPostId);
        }
    }

    @Override
    public void updatePostDetail(Post post) {
        mPost = post;
        mAdapter.setPost(post);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePostReplyFailed() {
        mAdapter.setCommentListRefresh(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePostReply(List<PostReplyVM> replyList) {
        mReplyList.clear();
        if (replyList != null) {
            mReplyList.addAll(replyList);
        }
        mAdapter.setCommentListRefresh(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePage() {
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new PostDetailChangeEvent(mPost, false));
    }

    @Override
    public void voteSuccess(Post post) {
        updatePostDetail(post);
        MDEventBus.getBus().post(new PostDetailChangeEvent(post, false));
    }

    @Override
    public void deletePostSuccess() {
        MDEventBus.getBus().post(new PostDetailChangeEvent(mPost, true));
        finish();
    }

    @Override
    public void deleteReplySuccess(int position) {
        if (position >= 0 && position < mReplyList.size()) {
            mReplyList.remove(position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserExitRoot(boolean exist, Node node) {
        if (!exist) {
            showMsg(R.string.no_permission_to_view);
        }
    }

    @Override
    public void startTaskCreateActivity(ArrayList<Contact> contacts) {
        Bundler.taskCreateActivity(1, PostDetailActivity.class, null).mTaskMembers(contacts).start(this);
    }

    @Override
    public void onLike(int position) {
        if (mPost != null) {
            mPostDetailPresenter.updateLikePost(position, mPost);
        }
    }

    @Override
    public void onReply(View view, int position, String text) {
        if (mPost != null) {
            Bundler.newSendPostActivity(2, mPost.postId, null, PostDetailActivity.class).start(this);
        }
    }

    @Override
    public void onVote(int position, Post post, Integer... itemIndex) {
        mPostDetailPresenter.vote(post.postId, itemIndex);
    }

    @Override
    public void onShareFolderClick(PostAttachmentFolder folder) {
    }

    @Override
    public void onLocationClick(int position) {
    }

    @Override
    public void onCollect(int adapterPosition) {
        if (mPost != null) {
            mPostDetailPresenter.updateCollectPost(adapterPosition, mPost);
        }
    }

    @Override
    public void onAddPhotoClick() {
    }

    @Override
    public void onItemClick(View v, int adapterPosition) {
    }

    @Override
    public void onCommentSourceClick(int adapterPosition) {
    }
}
