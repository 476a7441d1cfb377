/*
 * Binds one feed post into a recycled list row: avatar, author, time, source, formatted body,
 * footer buttons, and optional blocks for images, folders, documents, a link, a video, a vote, a
 * quoted original post or the text being replied to. The constructor looks up every child view
 * once and detaches the optional blocks that the given view type never shows. bind then runs once
 * per post and stores it in mPost, so click handlers set up earlier read whichever post is
 * currently bound. Taps leave through two listener interfaces set after construction; the holder
 * itself routes shared taps by view id, shows optimistic like and collect styles, and opens
 * previews, web pages and a copy dialog.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigfat.numberprogressbar.NumberProgressBar;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.SeeMoreTextView;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.data.model.net.post.PostVideo;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.listener.OnVoteClickListener;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the click and long-click handler for several child views and attaches anonymous
 * listeners for the rest; the implemented onClick and onLongClick tell the shared views apart by
 * id.
 */
public class PostListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Taken from the item view and used for every resource lookup, inflation and navigation start
     * in this class.
     */
    private Context mContext;

    /**
     * Bar naming the module a shared comment came from; bind shows it only when the post has a
     * modularId, and its taps go to onCommentSourceClick.
     */
    private LinearLayout mLlCommentSource;

    private TextView mTvCommentSourceType;

    private TextView mTvCommentSourceName;

    /**
     * The same kind of bar inside the quoted original-post box, filled by setOriPost from the
     * original's own modularId and postAppId.
     */
    private LinearLayout mLlOrginCommentSource;

    private TextView mTvOrginCommentSourceType;

    private TextView mTvOrginCommentSourceName;

    /**
     * Parent of the four optional blocks the constructor may remove: the original-post box, the
     * reply-to text, the image grid and the other-content container.
     */
    private LinearLayout mLlContainer;

    /**
     * Public so outside code can reach the avatar view; bind also subscribes to its taps to open
     * the author's contact screen.
     */
    public ImageView mRivAvatar;

    private TextView mTvPostUserName;

    private TextView mTvPostTime;

    private TextView mTvSource;

    /**
     * Body text wrapper; the constructor folds it in list rows and leaves it unfolded in detail.
     */
    private SeeMoreTextView mSeeMoreTvPostContent;

    private NineGridLayout mNglPostImages;

    /**
     * Shared container where folders, documents, a link, a video or a vote are drawn; several
     * setters clear it before adding, so what it ends up showing depends on the order in which
     * bind calls them.
     */
    private LinearLayout mLlContentContainer;

    private LinearLayout mLlOriPost;
    private MyTextViewEx mTvOriPostContent;
    private NineGridLayout mNglOriPostImages;
    private LinearLayout mllOriPostContentContainer;

    private MyTextViewEx mTvReplyToContent;

    private LinearLayout mLlFooter;
    private ImageView mIvCollect;
    private TextView mTvCommentCount;
    private ImageView mIvComment;
    private TextView mTvFavourCount;
    private ImageView mIvFavour;
    private DrawableBoundsTextView mTvLocation;

    /**
     * Link and video row views are inflated once per holder and reused on later binds; the Ori
     * pair does the same for the quoted post, so the outer and quoted blocks never share a view.
     */
    private View mLinkView;
    private View mVideoView;
    private View mOriPostLinkView;
    private View mOriPostVideoView;


    /**
     * Receives like, collect, reply, folder, location, comment-source and item taps; every call
     * site skips the call when it is null.
     */
    private PostAdapter.OnPostActionListener mOnPostActionListener;

    /**
     * Post currently bound; the image-grid and vote-image click handlers read it at tap time, not
     * at bind time.
     */
    private Post mPost;
    private final TextView mTvShareRange;

    /**
     * Callbacks for the quoted original post: onOriPostClick receives the original's postId from
     * taps on its box or text, and onOriPostAppIdClick receives the whole original from taps on
     * its module source bar.
     */
    public interface OnOriPostClickListener {
        void onOriPostClick(String postId);

        void onOriPostAppIdClick(Post ori);
    }

    public OnOriPostClickListener mOnOriPostClickListener;

    /**
     * isDetail selects detail behaviour (unfolded body, up to ten images per grid); viewType
     * selects which optional blocks stay attached to mLlContainer.
     */
    public PostListViewHolder(final View itemView, boolean isDetail, int viewType) {
        super(itemView);
        mContext = itemView.getContext();
        mLlCommentSource = itemView.findViewById(R.id.ll_comment_source);
        mTvCommentSourceType = (TextView) itemView.findViewById(R.id.tv_comment_source_type);
        mTvCommentSourceName = (TextView) itemView.findViewById(R.id.tv_comment_source_name);
        mLlOrginCommentSource = itemView.findViewById(R.id.ll_orgin_comment_source);
        mTvOrginCommentSourceType = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_type);
        mTvOrginCommentSourceName = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_name);
        mLlContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        mRivAvatar = (ImageView) itemView.findViewById(R.id.riv_avatar);
        mTvPostUserName = (TextView) itemView.findViewById(R.id.tv_post_user);
        mTvPostTime = (TextView) itemView.findViewById(R.id.tv_post_time);
        mTvSource = (TextView) itemView.findViewById(R.id.tv_source);
        mSeeMoreTvPostContent = (SeeMoreTextView) itemView.findViewById(R.id.tv_post_content);
        // List rows fold long text behind a see-more control; detail rows show it all.
        mSeeMoreTvPostContent.setFold(!isDetail);
        mNglPostImages = itemView.findViewById(R.id.ngl_post_images);
        mLlContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_other_content_container);
        mLlOriPost = (LinearLayout) itemView.findViewById(R.id.ll_ori_post);
        mTvOriPostContent = (MyTextViewEx) itemView.findViewById(R.id.tv_ori_post_content);
        mNglOriPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_ori_post_images);
        mllOriPostContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_ori_post_other_content_container);
        mTvReplyToContent = (MyTextViewEx) itemView.findViewById(R.id.tv_reply_to_content);
        mTvShareRange = (TextView) itemView.findViewById(R.id.tv_share_range);
        mLlFooter = (LinearLayout) itemView.findViewById(R.id.ll_post_footer);
        //收藏 评论 赞组件
        mIvCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
        mTvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        mIvComment = (ImageView) itemView.findViewById(R.id.iv_comment);
        mTvFavourCount = (TextView) itemView.findViewById(R.id.tv_favour_count);
        mIvFavour = (ImageView) itemView.findViewById(R.id.iv_favour);
        mTvLocation = itemView.findViewById(R.id.tv_location);

        // 按条目类型移除不需要的内容区域
        switch (viewType) {
            // Each case drops the blocks its type never shows: type 2 keeps only the reply-to
            // text, type 3 removes all four, type 8 keeps all but the original-post box, and a
            // type with no case keeps every block. Removing only detaches a view from the layout;
            // its field still points to it, so later setters still act on it.
            case 2:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mNglPostImages);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 3:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 4:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 5:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                break;
            case 6:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                break;
            case 7:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 8:
                mLlContainer.removeView(mLlOriPost);
                break;
            case 9:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mNglPostImages);
                break;
            case 10:
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 11:
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 12:
                mLlContainer.removeView(mTvReplyToContent);
                break;
            case 13:
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                break;
        }
        // The whole row, the body text and its see-more control, the footer, the footer's
        // transparent filler and the avatar are registered with onClick here, which sorts the taps
        // by id.
        itemView.setOnClickListener(this);
        mSeeMoreTvPostContent.getTvContent().setOnClickListener(this);
        mSeeMoreTvPostContent.getSeeMoreView().setOnClickListener(this);
        // The footer gets this listener so that onClick can swallow taps landing between its
        // buttons instead of treating them as a row tap.
        mLlFooter.setOnClickListener(this);
        //补上footer透明区域点击事件
        itemView.findViewById(R.id.foot_empty_view).setOnClickListener(this);
        mRivAvatar.setOnClickListener(this);
        if (mTvReplyToContent != null) mTvReplyToContent.setOnClickListener(this);
        // A long press on either body text offers copying; see onLongClick.
        mSeeMoreTvPostContent.getTvContent().setOnLongClickListener(this);
        if (mTvOriPostContent != null) mTvOriPostContent.setOnLongClickListener(this);
        mIvComment.setOnClickListener(this);
        // Detail screens let each grid hold up to ten images; list rows keep the grid's own limit.
        if (isDetail) {
            if (mNglPostImages != null) mNglPostImages.setMaxImgCount(10);
            if (mNglOriPostImages != null) mNglOriPostImages.setMaxImgCount(10);
        }
        if (mNglPostImages != null)
            mNglPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
                @Override
                public void onImageItemClick(int index, ArrayList<IPreviewModel> images) {
                    // index is the tapped cell and images the grid's data; postId and modularName
                    // come from mPost as it stands when tapped, so a recycled holder previews for
                    // its current post.
                    PreviewUtil.previewNormalImages(mContext, images, index, 1, mPost.postId, mPost.modularName);
                }
            });
        // The original-post grid uses raw listener types but forwards the same way, still tagging
        // the preview with the outer post's postId and modularName rather than the original's.
        if (mNglOriPostImages != null)
            mNglOriPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener() {
                @Override
                public void onImageItemClick(int index, ArrayList images) {
                    PreviewUtil.previewNormalImages(mContext, images, index, 1, mPost.postId, mPost.modularName);
                }
            });
        // Taps here reach onCommentSourceClick only when an action listener is set; otherwise
        // onClick ends up doing nothing.
        mLlCommentSource.setOnClickListener(this);
    }

    /**
     * Fills every part of the row from post and is called again on each recycle. Order matters:
     * handleRePostVideo reshapes the quoted post's attachments before setOriPost reads them, and
     * the optional-content steps run folders and documents first, then link, video and vote.
     */
    public void bind(final Post post) {
        mPost = post;

        // Moves video files from the quoted post's document list into its picture list so they
        // appear in its image grid rather than as document rows.
        handleRePostVideo(post);

        ImageLoader.displayCircleImage(mContext, post.user.avatar, R.drawable.ic_default, mRivAvatar);
        // A fresh click subscription is made on each bind; it opens the contact screen for the
        // bound author's contactId.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.contactDetailActivity(post.user.contactId).start(mContext);
            }
        });
        mTvPostUserName.setText(post.user.fullName);
        // createTime is parsed as an API date string, then formatted for display with the context.
        mTvPostTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));
        // A null or empty source clears the text, so a recycled row does not keep the previous
        // post's source.
        if (!TextUtils.isEmpty(post.source)) {
            mTvSource.setText(String.format(mContext.getString(R.string.post_source_format), post.source));
        } else {
            mTvSource.setText("");
        }
        //分享评论
        if (!TextUtils.isEmpty(post.modularId)) {
            mLlCommentSource.setVisibility(View.VISIBLE);
            // The label fills a format string with the module type name from postAppId; an unknown
            // id gives an empty name.
            mTvCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(post.postAppId)));
            mTvCommentSourceName.setText(post.modularName);
        } else {
            mLlCommentSource.setVisibility(View.GONE);
        }
        setPostContent(post);
        setFooter(post);
        //展示内容
        if (post.postDetails != null) {
            //图片设置
            ArrayList<PostAttachment> postAttachments = post.postDetails.getPicAndVideoAttachment();
            // Images and videos arrive together from getPicAndVideoAttachment; a null list leaves
            // the grid as it was.
            if (postAttachments != null) {
                setPostPics(postAttachments, mNglPostImages);
            }
            // Folders and documents share the container: it is cleared once, then folder rows are
            // added, followed by document rows.
            if (!CollectionUtil.isEmpty(post.postDetails.attachmentFolders) || !CollectionUtil.isEmpty(post.postDetails.docs)) {
                mLlContentContainer.setVisibility(View.VISIBLE);
                mLlContentContainer.removeAllViews();
                setPostFolder(post, mLlContentContainer);
                setPostDocument(post, mLlContentContainer);
            }
            if (post.postDetails.postLink != null) {
                // Inflated lazily without attaching; setPostLink adds it to the container itself.
                if (mLinkView == null) {
                    mLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                }
                // A link with a non-empty URL clears the container again, dropping any folder or
                // document rows just added, and shows only the link row.
                setPostLink(post, mLlContentContainer, mLinkView);
            }
            if (post.postDetails.postVideo != null) {
                if (mVideoView == null) {
                    mVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mLlContentContainer, false);
                }
                // A video with a non-empty URL likewise clears the container, replacing any link
                // or file rows with the single video row.
                setPostVideo(post, mLlContentContainer, mVideoView);
            }

            // 投票设置
            if (post.postDetails.postVote != null) {
                // A vote with at least one option clears the container too, so it replaces
                // everything drawn above it.
                setPostVote(post, mLlContentContainer);
            }
        }

        // 转发帖子
        if (post.repost != null || post.isRepostDelete) {
            // A post the current user replied to shows its target as reply-to text; otherwise the
            // original appears in the quoted box. A deleted original passes a blank Post, which
            // setOriPost treats as deleted when its postId is empty.
            if (post.isReplyByMe) {
                setReplyToContent(post.repost != null ? post.repost : new Post());
            } else {
                if (post.isRepostDelete) {
                    setOriPost(new Post());
                } else {
                    setOriPost(post.repost);
                }
            }
        }
        // 可见范围通知
        Spannable shareRange = new MDStringFormatter(SpannableUtil.getShareRange(post)).format();
        // toString drops the spans MDStringFormatter built, so only plain text reaches the view.
        mTvShareRange.setText(shareRange.toString());
        // The location row is hidden when the post has none and shows the location name otherwise.
        if (post.mLocation == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(post.mLocation.name);
        }
        // The position is read with getLayoutPosition at tap time, so the index matches the
        // current layout even after items move.
        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLocationClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Maps postAppId 1 to 5 to the task, project, schedule, work sheet and work sheet row names;
     * any other value gives an empty string.
     */
    private String getSourceByAppId(int postAppId) {
        switch (postAppId) {
            case 1:
                return mContext.getString(R.string.task);
            case 2:
                return mContext.getString(R.string.project);
            case 3:
                return mContext.getString(R.string.schedule);
            case 4:
                return mContext.getString(R.string.work_sheet);
            case 5:
                return mContext.getString(R.string.work_sheet_row);
        }
        return "";
    }

    /*
     * 转发视频在转发列表处理
     * */
    private void handleRePostVideo(Post post) {
        // Mutates the quoted post in place. Each document whose fileName FileUtil reports as video
        // is added to pics (created if null) and removed from docs, and i is decremented so the
        // element shifted into slot i is not skipped. For docs [a.pdf, b.mp4, c.mp4], b moves at
        // i=1, docs becomes [a.pdf, c.mp4], i drops back to 0 and then reaches 1, so c moves too.
        // Moved files leave docs, so binding the same post again moves nothing more.
        Post rePost = post.repost;
        if (rePost == null) {
            return;
        }
        if (rePost.postDetails == null || rePost.postDetails.docs == null
                || rePost.postDetails.docs.size() <= 0) {
            return;
        }

        for (int i = 0; i < rePost.postDetails.docs.size(); i++) {
            PostAttachment attachment = rePost.postDetails.docs.get(i);
            if (FileUtil.isVideo(attachment.fileName)) {
                if (rePost.postDetails.pics == null) {
                    rePost.postDetails.pics = new ArrayList<>();
                }
                rePost.postDetails.pics.add(attachment);

                rePost.postDetails.docs.remove(i);
                i--;
                // pics is re-sorted after each move using PostAttachment's natural ordering, which
                // Collections.sort requires the type to have.
                Collections.sort(rePost.postDetails.pics);
            }
        }
        post.repost = rePost;
    }

    private void setFooter(Post post) {
        //回复footer
        if (post.isReplyByMe) {
            // Replies written by the current user get no footer at all.
            mLlFooter.setVisibility(View.GONE);
        } else {
            mLlFooter.setVisibility(View.VISIBLE);
            // The postId stored as the comment icon's tag is what onClick passes on when starting
            // a reply.
            mIvComment.setTag(post.postId);
            //收藏赞设置
            setFavourStyle(post.isLike, post.likeCount);
            // setFavourStyle just above turns clicking off; the setOnClickListener inside this
            // call turns it back on, so the two calls must stay in this order.
            setIvFavourClick(post);
            setIvCollectStyle(post.isFavorite);
            setIvCollectClick(post);
            // Zero replies shows an empty label rather than 0.
            mTvCommentCount.setText(post.replyCount == 0 ? "" : String.valueOf(post.replyCount));
        }
    }

    /**
     * 内容设置
     *
     * @param post
     */
    private void setPostContent(Post post) {
        // setChange receives the opposite of the fold state: false when folded, true when not.
        if (mSeeMoreTvPostContent.isFold()) {
            mSeeMoreTvPostContent.setChange(false);
        } else {
            mSeeMoreTvPostContent.setChange(true);
        }
        // The body's text size in pixels is passed to getPostText together with the post when
        // building the spannable.
        int lh = (int) mSeeMoreTvPostContent.getTvContent().getTextSize();
        Spannable postSpannable = SpannableUtil.getPostText(post, mContext, lh, true);
        // insertGif takes the built spannable; LinkMovementMethod then makes its clickable spans
        // respond to taps.
        mSeeMoreTvPostContent.getTvContent().insertGif(postSpannable);
        mSeeMoreTvPostContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the text the user replied to; with empty content it shows a deleted message, using the
     * reply wording when isComment is set and the post wording otherwise.
     */
    private void setReplyToContent(Post oriPost) {
        mTvReplyToContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(oriPost.content)) {
            Spannable oriContent = SpannableUtil.getPostReplyToContent(oriPost);
            mTvReplyToContent.insertGif(oriContent);
            mTvReplyToContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if (!oriPost.isComment) {
                mTvReplyToContent.setText(mContext.getString(R.string.this_trend_have_been_deleted));
            } else {
                mTvReplyToContent.setText(mContext.getString(R.string.this_reply_have_been_deleted));
            }
        }
    }

    /**
     * Filled orange style with a white icon when collected, grey selector style otherwise.
     */
    private void setIvCollectStyle(boolean isFavorite) {
        if (isFavorite) {
            mIvCollect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_oval_orange_post_collect));
            mIvCollect.setImageResource(R.drawable.ic_post_collect_white);
        } else {
            mIvCollect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sel_bg_oval_gray));
            mIvCollect.setImageResource(R.drawable.ic_post_collect);
        }
    }

    private void setFavourStyle(boolean state, int count) {
        // Clickable is switched off here, and only setIvFavourClick's setOnClickListener switches
        // it back on, so after a tap calls this method the icon ignores further taps until the
        // next bind.
        mIvFavour.setClickable(false);
        if (state) {
            mIvFavour.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_oval_red_post_like));
            mIvFavour.setImageResource(R.drawable.ic_post_like_white);
        } else {
            mIvFavour.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sel_bg_oval_gray));
            mIvFavour.setImageResource(R.drawable.ic_post_like);
        }
        // A count of 0 shows an empty label.
        mTvFavourCount.setText(count == 0 ? "" : String.valueOf(count));
    }

    private void setIvCollectClick(final Post post) {
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCollect(getLayoutPosition());
                }
                // The style flips from the post's stored flag, which this handler does not change,
                // so the shown state stays the opposite of post.isFavorite until a rebind reads an
                // updated post.
                setIvCollectStyle(!post.isFavorite);
            }
        });
    }

    private void setIvFavourClick(final Post post) {
        mIvFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLike(getLayoutPosition());
                }
                if (!post.isLike) {
                    // Shows the toggled like at once from the stored values: with isLike false and
                    // likeCount 3 the icon turns red showing 4; with isLike true and 3 it turns
                    // grey showing 2.
                    setFavourStyle(true, post.likeCount + 1);
                } else {
                    setFavourStyle(false, post.likeCount - 1);
                }
            }
        });
    }

    /**
     * Fills the quoted original-post box. Click handlers are attached first, even for a deleted
     * original: the box always forwards postId, while the text forwards it only when it is
     * non-empty. An empty postId ends with a deleted message, leaving the images and other content
     * hidden.
     */
    private void setOriPost(final Post oriPost) {
        // 分享评论
        if (!TextUtils.isEmpty(oriPost.modularId)) {
            mLlOrginCommentSource.setVisibility(View.VISIBLE);
            mTvOrginCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(oriPost.postAppId)));
            mTvOrginCommentSourceName.setText(oriPost.modularName);
        } else {
            mLlOrginCommentSource.setVisibility(View.GONE);
        }
        // Taps on the original's module bar hand the whole original post to onOriPostAppIdClick
        // when that listener is set.
        RxViewUtil.clicks(mLlOrginCommentSource).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostAppIdClick(oriPost);
                }
            }
        });

        // 图片
        mNglOriPostImages.setVisibility(View.GONE);

        //其他内容
        mllOriPostContentContainer.setVisibility(View.GONE);
        mLlOriPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });
        mTvOriPostContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOriPostClickListener != null && !TextUtils.isEmpty(oriPost.postId)) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });

        //文档等其他设置
        mllOriPostContentContainer.setVisibility(View.GONE);
        // A blank postId marks a deleted original.
        if (TextUtils.isEmpty(oriPost.postId)) {
            mTvOriPostContent.setText(mContext.getString(R.string.this_trend_have_been_deleted));
            return;
        }
        // getOriPostText builds the original's display text from the post and the context.
        Spannable postSB = SpannableUtil.getOriPostText(oriPost, mContext);
        mTvOriPostContent.insertGif(postSB);
        mTvOriPostContent.setMovementMethod(LinkMovementMethod.getInstance());
        if (oriPost.postDetails != null) {
            //展示内容
            //图片设置
            ArrayList<PostAttachment> postAttachments = oriPost.postDetails.getPicAndVideoAttachment();
            // The grid becomes visible only when setPostPics receives a non-empty list; otherwise
            // it stays hidden from the step above.
            if (postAttachments != null) {
                setPostPics(postAttachments, mNglOriPostImages);
            }

            // Same folder-then-document order as for the outer post, in the original's own
            // container.
            if (!CollectionUtil.isEmpty(oriPost.postDetails.attachmentFolders) || !CollectionUtil.isEmpty(oriPost.postDetails.docs)) {
                mllOriPostContentContainer.setVisibility(View.VISIBLE);
                mllOriPostContentContainer.removeAllViews();
                setPostFolder(oriPost, mllOriPostContentContainer);
                setPostDocument(oriPost, mllOriPostContentContainer);
            }
            if (oriPost.postDetails.postLink != null) {
                if (mOriPostLinkView == null) {
                    // Inflation uses mLlContentContainer only for layout parameters, because
                    // attachToRoot is false; setPostLink adds the view to the original's
                    // container.
                    mOriPostLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                }
                setPostLink(oriPost, mllOriPostContentContainer, mOriPostLinkView);
            }
            if (oriPost.postDetails.postVideo != null) {
                if (mOriPostVideoView == null) {
                    mOriPostVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mllOriPostContentContainer, false);
                }
                setPostVideo(oriPost, mllOriPostContentContainer, mOriPostVideoView);
            }

            PostVote postVote = oriPost.postDetails.postVote;
        }
    }

    /**
     * Callers must ensure postDetails.postVideo is non-null. An empty videoUrl returns before
     * touching the container, so whatever it holds stays. Otherwise the container is cleared,
     * which also detaches the cached view if the last bind left it there, as addView needs a child
     * without a parent. The single video row is then added, and tapping it opens videoUrl in the
     * web view screen.
     */
    private void setPostVideo(Post post, LinearLayout llContentContainer, View view) {
        final PostVideo postVideo = post.postDetails.postVideo;
        if (TextUtils.isEmpty(postVideo.videoUrl)) { //链接已失效
            return;
        }
        llContentContainer.removeAllViews();
        llContentContainer.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundler.webViewActivity(postVideo.videoUrl, getClass(), null).start(mContext);
            }
        });
        TextView tvVideoName = (TextView) view.findViewById(R.id.tv_video_title);
        ImageView ivVideoPreview = (ImageView) view.findViewById(R.id.iv_video_thumb);
        ImageLoader.displayImage(mContext, postVideo.videoThumbUrl, ivVideoPreview);
        tvVideoName.setText(postVideo.videoFileName);
        llContentContainer.addView(view);
    }

    /**
     * Draws one row per option plus a footer after clearing the container; nothing is drawn when
     * options is null or empty. The vote counts as ended when deadLine parses with the shown
     * pattern and the current time is after it; when getDate gives null, the vote is treated as
     * still open.
     */
    private void setPostVote(Post post, LinearLayout llContentContainer) {
        final PostVote postVote = post.postDetails.postVote;
        //投票
        if (postVote.options == null || postVote.options.size() == 0) {
            return;
        }
        llContentContainer.removeAllViews();
        llContentContainer.setVisibility(View.VISIBLE);
        boolean isEnd = false;
        Date deadLineTime = DateUtil.getDate(postVote.deadLine, "yyyy-MM-dd HH:mm:ss");
        if (deadLineTime != null && new Date().compareTo(deadLineTime) > 0) {
            isEnd = true;
        }
        // The scan stops at the first option with a non-empty originalPic.
        boolean hasPic = false;
        for (int i = 0; i < postVote.options.size(); i++) {
            if (!TextUtils.isEmpty(postVote.options.get(i).originalPic)) {
                hasPic = true;
                break;
            }
        }
        for (int i = 0; i < (postVote.options.size()); i++) {
            final PostVote.Option option = postVote.options.get(i);
            // Vote rows are inflated fresh on every bind; they are not cached like the link and
            // video views.
            View voteItemView = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote, mLlContentContainer, false);
            TextView tvOptionTitle = (TextView) voteItemView.findViewById(R.id.tv_option_title);
            ImageView ivOptionImg = (ImageView) voteItemView.findViewById(R.id.iv_option_img);
            ImageView ivOptionSelected = (ImageView) voteItemView.findViewById(R.id.iv_option_selected);
            NumberProgressBar mpbVotePercent = (NumberProgressBar) voteItemView.findViewById(R.id.npb_option_percent);
            TextView tvVoteCount = (TextView) voteItemView.findViewById(R.id.tv_option_count);
            tvOptionTitle.setText(option.optionName);
            // Tapping a title opens a dialog showing the full option name with a confirm button.
            tvOptionTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(mContext).content(option.optionName).positiveText(R.string.confirm).build().show();
                }
            });
            if (hasPic) { //若选项中有图片类型,全部显示图片
                ivOptionImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(option.originalPic)) {
                    ivOptionImg.setTag(option);
                    ivOptionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The preview receives the option list itself as its images and starts
                            // at this option's index, found with indexOf.
                            PreviewUtil.previewNormalImages(mContext, postVote.options, postVote.options.indexOf(option), 1, mPost.postId, mPost.modularName);
                        }
                    });
                    ImageLoader.displayThumbnail(mContext, option.originalPic, ivOptionImg);
                }
            } else {
                ivOptionImg.setVisibility(View.GONE);
            }
            float votePercent = 0;
            // Counts, percentages and the user's own choice mark appear only once the vote has
            // ended or the user has voted.
            if (isEnd || postVote.isVoted) {
                tvVoteCount.setVisibility(View.VISIBLE);
                if (option.containsMe) {//我的选择
                    ivOptionSelected.setVisibility(View.VISIBLE);
                } else {
                    ivOptionSelected.setVisibility(View.GONE);
                }
                if (postVote.voteSum != 0) {
                    // The percent is option count over voteSum: 3 of 8 gives 37.5, shown as 38
                    // after Math.round, while the bar gets 37.5. A voteSum of 0 leaves 0 and
                    // avoids dividing by zero.
                    votePercent = ((float) option.count / postVote.voteSum) * 100;
                }
                tvVoteCount.setText(String.format(mContext.getString(R.string.option_percent_format), Math.round(votePercent)));
                mpbVotePercent.setProgress(votePercent);
                tvVoteCount.setTag(option);
                // getLayoutPosition is read here at bind time and fixed into the listener, unlike
                // the tap-time reads elsewhere in this class.
                tvVoteCount.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));
            } else {
                //未投票显示进度条
                mpbVotePercent.setProgress(0);
                tvVoteCount.setVisibility(View.GONE);
                ivOptionSelected.setVisibility(View.GONE);
            }
            llContentContainer.addView(voteItemView);
        }

        //投票尾部
        View voteFootView = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote_footer, mLlContentContainer, false);
        TextView tvVoteState = (TextView) voteFootView.findViewById(R.id.tv_vote_state);
        TextView tvVoteLimit = (TextView) voteFootView.findViewById(R.id.tv_vote_limit);
        TextView tvVoteDeadline = (TextView) voteFootView.findViewById(R.id.tv_vote_deadline);
        TextView btnCommit = (TextView) voteFootView.findViewById(R.id.btn_vote);

        // The footer shows the total vote count once results are visible, and otherwise a hint
        // that results appear after voting.
        if (isEnd || postVote.isVoted) {
            tvVoteState.setText(mContext.getString(R.string.total_vote_count_format, postVote.voteSum));
        } else {
            tvVoteState.setText(mContext.getString(R.string.after_vote_can_view_result));
        }
        // availableNumber is inserted as text into the limit string, and anonymous votes append a
        // bracketed note.
        String limit = mContext.getString(R.string.most_select_num_formant, String.valueOf(postVote.availableNumber));
        tvVoteLimit.setText(limit + (postVote.anonymous ? mContext.getString(R.string.anonymous_bracket) : ""));
        // An ended vote hides the commit button. Otherwise the button shows vote, or re-vote after
        // voting, drawn as plain blue text with no background.
        if (isEnd) {
            tvVoteDeadline.setText(mContext.getString(R.string.already_end));
            btnCommit.setVisibility(View.GONE);
        } else {
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));
            if (postVote.isVoted) {
                btnCommit.setText(mContext.getString(R.string.re_vote));
                btnCommit.setTextColor(ContextCompat.getColor(mContext, R.color.blue_lorbedor_sky));
                btnCommit.setBackground(null);
            } else {
                btnCommit.setText(mContext.getString(R.string.vote));
                btnCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sel_bg_btn_vote));
                btnCommit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            // The deadline label parses deadLine with getDateFromAPI, not with the pattern parser
            // used for isEnd.
            tvVoteDeadline.setText(String.format(mContext.getString(R.string.up_to_date_format), DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(postVote.deadLine))));
        }
        llContentContainer.addView(voteFootView);
    }

    /**
     * Adds one row per document, labelled with originalFileName and given an icon picked from that
     * name's file type; tapping a row opens the file preview. It does not clear the container,
     * since bind clears it before folders are added. A null list adds nothing.
     */
    private void setPostDocument(Post post, LinearLayout llContentContainer) {
        List<PostAttachment> mDocs = post.postDetails.docs;
        if (mDocs == null) {
            return;
        }
        for (int i = 0; i < mDocs.size(); i++) {
            final PostAttachment attachment = mDocs.get(i);
            String fileName = attachment.originalFileName;
//          文档内容
            View fileView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlContentContainer, false);
            TextView tvFileName = (TextView) fileView.findViewById(R.id.tv_doc_name);
            ImageView ivFileIcon = (ImageView) fileView.findViewById(R.id.iv_doc_icon);
            tvFileName.setText(fileName);
            ivFileIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
            fileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFile(mContext, attachment);
                }
            });
            llContentContainer.addView(fileView);
        }
    }

    /**
     * 动态设置文件夹内容的点击事件
     */
    private void setPostFolder(Post post, LinearLayout llContentContainer) {
        // Adds one row per shared folder, ahead of the documents; a tap hands the folder to
        // onShareFolderClick when a listener is set.
        List<PostAttachmentFolder> mFolders = post.postDetails.attachmentFolders;
        if (mFolders == null) {
            return;
        }
        for (int i = 0; i < mFolders.size(); i++) {
            final PostAttachmentFolder folder = mFolders.get(i);
            String fileName = folder.fileName;
            View fileView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlContentContainer, false);
            TextView tvFileName = (TextView) fileView.findViewById(R.id.tv_folder_name);
            tvFileName.setText(fileName);
            fileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPostActionListener != null) {
                        mOnPostActionListener.onShareFolderClick(folder);
                    }
                }
            });
            llContentContainer.addView(fileView);
        }
    }

    /**
     * Only ever makes the grid visible and sets its data; a null or empty list leaves its
     * visibility and data unchanged.
     */
    private void setPostPics(ArrayList<PostAttachment> pics, NineGridLayout nglImages) {
        if (pics != null && pics.size() > 0) {
            nglImages.setVisibility(View.VISIBLE);
            nglImages.setImagesData(pics);
        }


    }

    /*
     * 分享链接
     * */
    public void setPostLink(Post post, LinearLayout llContainer, View linkView) {
        // Needs postDetails.postLink to be non-null. An empty linkUrl returns without changes;
        // otherwise the container is shown, cleared and given the link row, whose tap opens
        // linkUrl in the web view screen. The thumbnail loads at 256 by 256 when a URL is present,
        // otherwise a built-in link icon is shown.
        final PostLink postLink = post.postDetails.postLink;
        if (TextUtils.isEmpty(postLink.linkUrl)) {
            return;
        }
        llContainer.setVisibility(View.VISIBLE);
        llContainer.removeAllViews();
        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundler.webViewActivity(postLink.linkUrl, getClass(), null)
                        .start(mContext);
            }
        });


        ImageView ivLinkPic = (ImageView) linkView.findViewById(R.id.iv_link_thumb);
        if (!TextUtils.isEmpty(postLink.thumbImgUrl)) {
            ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivLinkPic, 256, 256);
        } else {
            ivLinkPic.setImageResource(R.drawable.btn_knowledge_link_white);
        }
        TextView tvLinkTitle = (TextView) linkView.findViewById(R.id.tv_link_title);
        tvLinkTitle.setText(postLink.linkTitle);
        llContainer.addView(linkView);
    }

    @Override
    public void onClick(View v) {
        // Routes the shared listener's taps by id. The comment icon sends its tagged postId to
        // onReply, or, with no listener, opens the compose screen with 2 and that postId. A
        // comment-source tap with no listener falls to the last branch, which also does nothing
        // without one. Every other view becomes onItemClick with the current layout position.
        int i = v.getId();
        if (i == R.id.iv_comment) {
            if (mOnPostActionListener != null) {
                mOnPostActionListener.onReply(v, getLayoutPosition(), (String) v.getTag());
            } else {
                Bundler.newSendPostActivity(2, (String) v.getTag(),
                        null, mContext.getClass()).start(mContext);
            }
        } else if (i == R.id.ll_post_footer) {
            // footer 区域点击不处理
        } else if (i == R.id.ll_comment_source && null != mOnPostActionListener) {
            mOnPostActionListener.onCommentSourceClick(getLayoutPosition());
        } else {
            PostAdapter.OnPostActionListener listener = null;
            if (mOnPostActionListener != null) {
                listener = mOnPostActionListener;
                listener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    @Override
    public boolean onLongClick(final View v) {
        // Only the two body text ids get the single-item copy dialog; returning true consumes the
        // press so no click follows, and other ids return false.
        int i = v.getId();
        if (i == R.id.tv_content || i == R.id.tv_ori_post_content) {
            new AlertDialog.Builder(mContext)
                    .setItems(new String[]{mContext.getString(R.string.copy_text)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The instanceof check guards the cast; toString copies the view's
                            // current text without spans, then a toast confirms the copy.
                            if (v instanceof TextView) {
                                AppUtil.copy(((TextView) v).getText().toString());
                                Toastor.showSingletonToast(itemView.getContext(), mContext.getString(R.string.copy_success));
                            }
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Must be set before taps on the quoted box arrive; the handlers read the field at tap time.
     */
    public void setOnOriPostClickListener(OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }

    /**
     * Set this before bind: the vote listeners built in setPostVote receive the listener value
     * current at bind time, while other handlers read the field when tapped.
     */
    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }
}
