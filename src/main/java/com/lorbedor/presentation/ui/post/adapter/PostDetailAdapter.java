/*
 * Shows one post's detail as a list: row 0 is the post itself, followed by its replies, or by a
 * single empty-comment row when there are none. getItemViewType and getItemCount both depend on
 * mPost, mReplyList and mIsCommentListRefresh. The caller updates these through the setters and
 * then notifies the adapter. Listeners are handed to holders only when the holders are created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.viewholder.PostViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

public class PostDetailAdapter extends RecyclerView.Adapter {

    private static final int ITEM_TYPE_POST = 0;
    private static final int ITEM_TYPE_COMMENT = 1;
    private static final int ITEM_TYPE_COMMENT_EMPTY = 2;

    private Context mContext;
    private LayoutInflater mInflater;

    private Post mPost;
    /**
     * Held by reference; the row at adapter position p is the reply at index p - 1.
     */
    private List<PostReplyVM> mReplyList;
    private ReplyViewHolder.ReplyActionListener mActionListener;
    // When there are no replies, show the empty-comment row
    private boolean mIsCommentListRefresh = false;
    private PostViewHolder.OnOriPostClickListener mOnOriPostClickListener;
    private PostAdapter.OnPostActionListener mPostActionListener;

    public PostDetailAdapter(Context context, Post post, List<PostReplyVM> replyList) {
        mContext = context;
        mPost = post;
        mReplyList = replyList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_POST:
                // The post row drops the list elevation and gets an 8dp bottom margin to separate
                // it from the comment rows below.
                View view = mInflater.inflate(R.layout.item_post, parent, false);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, DisplayUtil.dp2Px(8));
                view.setTranslationZ(0);
                view.setLayoutParams(layoutParams);
                PostViewHolder viewHolder = new PostViewHolder(view, true);
                viewHolder.setOnPostActionListener(mPostActionListener);
                viewHolder.setOnOriPostClickListener(mOnOriPostClickListener);

                return viewHolder;
            case ITEM_TYPE_COMMENT:
                // Needs mPost to be non-null; getItemCount reports no rows while it is null, so no
                // holder is created then.
                ReplyViewHolder holder = new ReplyViewHolder(mInflater.inflate(R.layout.item_comment, parent, false), 1, mPost.postId);
                if (mActionListener != null)
                    holder.setActionListener(mActionListener);
                return holder;
            case ITEM_TYPE_COMMENT_EMPTY:
                View emptyView = mInflater.inflate(R.layout.item_post_comment_empty, parent, false);
                // Tapping the empty row starts the screen built by Bundler.newSendPostActivity
                // with this post's id and PostDetailActivity. The null check covers a post cleared
                // after the row was created.
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPost != null) {
                            Bundler.newSendPostActivity(2, mPost.postId, null, PostDetailActivity.class)
                                    .start(mContext);
                        }

                    }
                });
                return new PostEmptyCommentViewHolder(emptyView);
        }
        // Not reached for types coming from getItemViewType, which returns only the three types
        // above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-comment row needs no binding, because its click handler was set at creation.
        if (holder instanceof PostViewHolder) {
            ((PostViewHolder) holder).bind(mPost);
        } else if (holder instanceof ReplyViewHolder) {
            PostReplyVM reply = mReplyList.get(position - 1);
            ((ReplyViewHolder) holder).bind(reply);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // After the first row, every row is a reply when replies exist; otherwise it is the empty
        // row.
        if (position == 0) return ITEM_TYPE_POST;
        else if (mReplyList != null && mReplyList.size() != 0)
            return ITEM_TYPE_COMMENT;
        else
            return ITEM_TYPE_COMMENT_EMPTY;
    }

    @Override
    public int getItemCount() {
        if (mPost == null)
            return 0;
        // With replies there is one row per reply plus the post row. Without replies, the empty
        // row is counted only while mIsCommentListRefresh is true. For example, three replies give
        // four rows, and no replies with the flag false give only the post row.
        return mReplyList != null && mReplyList.size() != 0 ? mReplyList.size() + 1 : (mIsCommentListRefresh ? 2 : 1);
    }

    public void setPost(Post post) {
        mPost = post;
    }

    public void setActionListener(ReplyViewHolder.ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * This changes the row count when there are no replies, so notify the adapter after calling
     * it.
     */
    public void setCommentListRefresh(boolean isRefresh) {
        mIsCommentListRefresh = isRefresh;
    }

    public void setOnOriPostClickListener(PostViewHolder.OnOriPostClickListener listener) {
        mOnOriPostClickListener = listener;
    }

    public void setPostActionListener(PostAdapter.OnPostActionListener postActionListener) {
        mPostActionListener = postActionListener;
    }

    private class PostEmptyCommentViewHolder extends RecyclerView.ViewHolder {

        public PostEmptyCommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
