/*
 * Feeds a RecyclerView of posts, optionally preceded by an add-post header row when isAllPost is
 * set. getItemViewType sorts each post into a content type by three tests: whether it is a repost,
 * the isReplyByMe flag, and which pictures or other attachments its details hold.
 * onCreateViewHolder inflates one shared layout for every post type and hands the type to
 * PostListViewHolder. Binding plays an entrance animation on rows further down than any animated
 * before. Attaching a row collapses it to zero height when its author is on the stored block list.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.presentation.ui.post.viewholder.AddPostViewHolder;
import com.lorbedor.presentation.ui.post.viewholder.PostListViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; in the comments below, "other" means documents, attachment folders, a
     * video, a vote or a link, which is exactly what getItemViewType tests besides pictures.
     */
    public static final int ITEM_TYPE_ADD = 0;
    public static final int ITEM_TYPE_POST = 1;
    public static final int ITEM_TYPE_REPOST_BYME_ONLY_TEXT = 2;//我转发的帖子仅文本，包括'我'的评论
    public static final int ITEM_TYPE_POST_ONLY_TEXT = 3;//帖子仅文本，包括'我'的评论
    public static final int ITEM_TYPE_POST_WITH_IMAGE = 4;//帖子仅包括图片
    public static final int ITEM_TYPE_POST_WITH_IMAGE_OTHER = 5;//帖子包括图片，和其他附件
    public static final int ITEM_TYPE_POST_WITH_OTHER = 6;//帖子不包括图片，其他附件

    public static final int ITEM_TYPE_REPOST_BYME_IMAGE = 7;//我转发的帖子，仅包括图片
    public static final int ITEM_TYPE_REPOST_BYME_IMAGE_OTHER = 8;//我转发的帖子，包括图片，和其他附件
    public static final int ITEM_TYPE_REPOST_BYME_OTHER = 9;//我转发的帖子，不包括图片，其他附件

    public static final int ITEM_TYPE_REPOST_ONLY_TEXT = 10;//转发的帖子仅文本，包括其他人的评论
    public static final int ITEM_TYPE_REPOST_IMAGE = 11;//转发的帖子仅包括图片
    public static final int ITEM_TYPE_REPOST_IMAGE_OTHER = 12;//转发的帖子包括图片，和其他附件
    public static final int ITEM_TYPE_REPOST_OTHER = 13;//转发的帖子不包括图片，其他附件


    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here once
     * the adapter is notified.
     */
    private List<Post> mPostList;
    private LayoutInflater mInflater;
    private OnPostActionListener mOnPostActionListener;
    /**
     * Avatar for the header row; it is read at bind time, so set it before the header binds or
     * rebind after changing it.
     */
    private String mCurUserAvatar;
    /**
     * Entrance animation switch; lastPosition is the highest position animated so far, and its
     * start value of -1 lets the first bound row animate.
     */
    private boolean showAnim = true;
    private int lastPosition = -1;
    private PostListViewHolder.OnOriPostClickListener mOnOriPostClickListener;
    /**
     * When true, position 0 is the add-post header and every post sits one position later than its
     * list index.
     */
    private boolean isAllPost;

    public void setOnOriPostClickListener(PostListViewHolder.OnOriPostClickListener listener) {
        mOnOriPostClickListener = listener;
    }

    public PostAdapter(Context context, List<Post> postList, boolean isAllPost) {
        mContext = context;
        mPostList = postList;
        this.isAllPost = isAllPost;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Both listeners are read only when holders are created, so setOnPostItemClickListener and
        // setOnOriPostClickListener must be called before the list first lays out.
        if (type == ITEM_TYPE_ADD) {
            AddPostViewHolder viewHolder = new AddPostViewHolder(parent);
            viewHolder.setOnPostActionListener(mOnPostActionListener);
            return viewHolder;
        }
        // Every post type shares this layout, raised 1.5dp above the list; the view type goes to
        // the holder constructor.
        View view = mInflater.inflate(R.layout.item_post_list_with_origin, parent, false);
        view.setTranslationZ(DisplayUtil.dp2Px(mContext, 1.5f));
        PostListViewHolder viewHolder = new PostListViewHolder(view, false, type);
        viewHolder.setOnPostActionListener(mOnPostActionListener);
        viewHolder.setOnOriPostClickListener(mOnOriPostClickListener);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test must come first, because in all-post mode getItem(0) would read list
        // index -1.
        if (isAllPost && position == 0) {
            return ITEM_TYPE_ADD;
        }
        Post post = getItem(position);
        boolean isDelete = post.isRepostDelete;
        // A post is treated as a repost when it carries the original post or when isRepostDelete
        // is set.
        if (post.repost != null || isDelete) {//转发帖子
            if (post.isReplyByMe) {//我转发的帖子
                if (post.postDetails != null) {
                    // All three chains apply the same tests in this order: pictures plus any other
                    // attachment, pictures alone, then other attachments without pictures. Null
                    // details, or details with neither pictures nor other attachments, fall
                    // through to the text-only type. For example, a repost with isReplyByMe false,
                    // two pictures and a link returns ITEM_TYPE_REPOST_IMAGE_OTHER; with the
                    // pictures alone it returns ITEM_TYPE_REPOST_IMAGE.
                    if (!post.postDetails.picsIsEmpty() && (!post.postDetails.docsIsEmpty() || !post.postDetails.attachmentFoldersIsEmpty() || post.postDetails.postVideo != null || post.postDetails.postVote != null || post.postDetails.postLink != null)) {
                        return ITEM_TYPE_REPOST_BYME_IMAGE_OTHER;
                    } else if (!post.postDetails.picsIsEmpty() && post.postDetails.docsIsEmpty() && post.postDetails.attachmentFoldersIsEmpty() && post.postDetails.postVideo == null && post.postDetails.postVote == null && post.postDetails.postLink == null) {
                        return ITEM_TYPE_REPOST_BYME_IMAGE;
                    } else if (post.postDetails.picsIsEmpty() && (!post.postDetails.docsIsEmpty() || !post.postDetails.attachmentFoldersIsEmpty() || post.postDetails.postVideo != null || post.postDetails.postVote != null || post.postDetails.postLink != null)) {
                        return ITEM_TYPE_REPOST_BYME_OTHER;
                    }
                }
                return ITEM_TYPE_REPOST_BYME_ONLY_TEXT;
            } else {//别人转发的
                if (post.postDetails != null) {
                    if (!post.postDetails.picsIsEmpty() && (!post.postDetails.docsIsEmpty() || !post.postDetails.attachmentFoldersIsEmpty() || post.postDetails.postVideo != null || post.postDetails.postVote != null || post.postDetails.postLink != null)) {
                        return ITEM_TYPE_REPOST_IMAGE_OTHER;
                    } else if (!post.postDetails.picsIsEmpty() && post.postDetails.docsIsEmpty() && post.postDetails.attachmentFoldersIsEmpty() && post.postDetails.postVideo == null && post.postDetails.postVote == null && post.postDetails.postLink == null) {
                        return ITEM_TYPE_REPOST_IMAGE;
                    } else if (post.postDetails.picsIsEmpty() && (!post.postDetails.docsIsEmpty() || !post.postDetails.attachmentFoldersIsEmpty() || post.postDetails.postVideo != null || post.postDetails.postVote != null || post.postDetails.postLink != null)) {
                        return ITEM_TYPE_REPOST_OTHER;
                    }
                }
                return ITEM_TYPE_REPOST_ONLY_TEXT;
            }
        } else {//普通帖子
            // Posts that are not reposts go through the same tests into the plain post types.
            if (post.postDetails != null) {
                if (!post.postDetails.picsIsEmpty() && (!post.postDetails.docsIsEmpty() || !post.postDetails.attachmentFoldersIsEmpty() || post.postDetails.postVideo != null || post.postDetails.postVote != null || post.postDetails.postLink != null)) {
                    return ITEM_TYPE_POST_WITH_IMAGE_OTHER;
                } else if (!post.postDetails.picsIsEmpty() && post.postDetails.docsIsEmpty() && post.postDetails.attachmentFoldersIsEmpty() && post.postDetails.postVideo == null && post.postDetails.postVote == null && post.postDetails.postLink == null) {
                    return ITEM_TYPE_POST_WITH_IMAGE;
                } else if (post.postDetails.picsIsEmpty() && (!post.postDetails.docsIsEmpty() || !post.postDetails.attachmentFoldersIsEmpty() || post.postDetails.postVideo != null || post.postDetails.postVote != null || post.postDetails.postLink != null)) {
                    return ITEM_TYPE_POST_WITH_OTHER;
                }
            }
            return ITEM_TYPE_POST_ONLY_TEXT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Post rows bind their post and may animate; the header row binds only the current user's
        // avatar.
        if (getItemViewType(position) != ITEM_TYPE_ADD) {
            Post post = getItem(position);
            PostListViewHolder viewHolder = (PostListViewHolder) holder;
            viewHolder.bind(post);
            if (showAnim) {
                setAnimation(holder.itemView, position);
            }
        } else {
            AddPostViewHolder viewHolder = (AddPostViewHolder) holder;
            viewHolder.bind(mCurUserAvatar);
        }

    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header in all-post mode; a null list counts as no
        // posts, so that mode then shows the header alone.
        return (mPostList != null ? mPostList.size() : 0) + (isAllPost ? 1 : 0);
    }

    public void setOnPostItemClickListener(OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }

    public void setCurUserAvatar(String avatar) {
        mCurUserAvatar = avatar;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    /**
     * Lets the caller move the animation threshold, for example back to -1 after reloading the
     * list so rows animate again.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            // Raising the threshold stops rows from animating again when scrolled back into view.
            // With lastPosition 4, binding position 5 animates and sets it to 5; binding position
            // 3 afterwards does nothing.
            lastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running entrance animation so a detached view is not reused mid-animation.
        holder.itemView.clearAnimation();
    }


    /**
     * Maps an adapter position to a list index by subtracting one for the header; in all-post mode
     * the header position must not be passed.
     */
    public Post getItem(int position) {
        if (isAllPost) {
            return mPostList.get(position - 1);
        } else {
            return mPostList.get(position);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof PostListViewHolder) {
            PostListViewHolder postHolder = (PostListViewHolder) holder;
            // Cancels the avatar image load so a recycled holder does not later receive the
            // previous post's avatar.
            ImageLoader.glideClear(mContext, postHolder.mRivAvatar);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The block list is read from preferences and parsed as a JSON list of strings on every
        // attach, so changes to it take effect as rows come on screen.
        String block_user_list = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uGet("block_user_list", "");
        ArrayList<String> blockUserList = null;
        try {
            blockUserList = new Gson().fromJson(block_user_list, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An absent, unparsable or null result is treated as an empty block list.
        if (blockUserList == null) {
            blockUserList = new ArrayList<>();
        }

        if (holder instanceof PostListViewHolder) {
            // Only post rows are checked; the header holder is left alone. The layout position
            // goes through getItem, which accounts for the header offset.
            Post post = getItem(holder.getLayoutPosition());
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // A blocked author's row keeps its position but collapses to zero height. Every other
            // row is reset to wrap content, which undoes an earlier collapse on a reused view.
            if (blockUserList.contains(post.user.contactId)) {
                layoutParams.height = 0;
            } else {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            }
            holder.itemView.setLayoutParams(layoutParams);
        }
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Callbacks from the rows; the header holder and every post holder receive the same listener
     * instance.
     */
    public interface OnPostActionListener {

        void onLike(int position);

        void onReply(View view, int position, String text);

        void onVote(int position, Post post, Integer... itemIndex);

        void onShareFolderClick(PostAttachmentFolder folder);

        void onLocationClick(int position);

        void onCollect(int adapterPosition);

        void onAddPhotoClick();

        void onItemClick(View v, int adapterPosition);

        void onCommentSourceClick(int adapterPosition);
    }

}
