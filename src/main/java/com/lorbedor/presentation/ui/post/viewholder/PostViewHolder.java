/*
 * Shows one Post as a RecyclerView row: a header with avatar, author, time, source and module
 * origin, rich content text, a like, collect and comment footer, and an attachment area with
 * pictures, folders, documents, a link, a video or a vote, plus a quoted original post or the
 * content replied to. The constructor looks up every view once and wires shared click and
 * long-click handling. bind(Post) first hides the optional sections, because holders are reused,
 * and then shows only what the new post carries. Taps go either to the
 * PostAdapter.OnPostActionListener, to OnOriPostClickListener for the quoted post, or straight to
 * activities started through Bundler. Set the listeners before bind, because the vote click
 * listeners copy the action listener and the layout position when they are built.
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
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigfat.numberprogressbar.NumberProgressBar;
import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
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
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * One onClick and one onLongClick switch on view id and serve the shared views. Views whose
 * behaviour depends on the bound post get their own anonymous listeners during bind, and each
 * setOnClickListener call replaces the listener set by the previous bind.
 */
public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private Context mContext;
    /**
     * Holds the post from the last bind. The image preview listeners built in the constructor read
     * it when tapped, so they always see the post bound at that moment.
     */
    private Post mPost;
    /**
     * Public, and also assignable through setOnOriPostClickListener. It receives taps on the
     * quoted original post and on that post's source row.
     */
    public OnOriPostClickListener mOnOriPostClickListener;
    private PostAdapter.OnPostActionListener mOnPostActionListener;

    /**
     * Source row for this post, shown only when its modularId is non-empty.
     */
    private LinearLayout mLlCommentSource;
    private TextView mTvCommentSourceType;
    private TextView mTvCommentSourceName;

    /**
     * Same source row, but for the quoted original post, filled in by setOriPost.
     */
    private LinearLayout mLlOrginCommentSource;
    private TextView mTvOrginCommentSourceType;
    private TextView mTvOrginCommentSourceName;

    private RoundedImageView mRivAvatar;
    private TextView mTvPostUserName;
    private TextView mTvPostTime;
    private TextView mTvSource;
    private SeeMoreTextView mSeeMoreTvPostContent;

    //帖子内容

    private NineGridLayout mNglPostImages;//九宫格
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
    /**
     * Location line, shown only when the bound post has an mLocation.
     */
    private final DrawableBoundsTextView mTvLocation;

    /**
     * The link and video views are inflated once per holder and reused on later binds. The
     * own-post and original-post copies are kept apart because both can appear in the same row,
     * and a view can belong to only one parent.
     */
    private View mLinkView;
    private View mVideoView;
    private View mOriPostLinkView;
    private View mOriPostVideoView;
    /**
     * Created only in detail mode, on the content text view.
     */
    private SelectableTextHelper mSelectableTextHelper;

    /**
     * isDetail selects the detail layout behaviour: content text unfolded, image grids limited to
     * 10, and the selection helper created. List mode keeps the content folded.
     */
    public PostViewHolder(View itemView, boolean isDetail) {
        super(itemView);
        mContext = itemView.getContext();
        mLlCommentSource = (LinearLayout) itemView.findViewById(R.id.ll_comment_source);
        mTvCommentSourceType = (TextView) itemView.findViewById(R.id.tv_comment_source_type);
        mTvCommentSourceName = (TextView) itemView.findViewById(R.id.tv_comment_source_name);

        mLlOrginCommentSource = (LinearLayout) itemView.findViewById(R.id.ll_orgin_comment_source);
        mTvOrginCommentSourceType = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_type);
        mTvOrginCommentSourceName = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_name);

        mRivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
        mTvPostUserName = (TextView) itemView.findViewById(R.id.tv_post_user);
        mTvPostTime = (TextView) itemView.findViewById(R.id.tv_post_time);
        mTvSource = (TextView) itemView.findViewById(R.id.tv_source);
        mSeeMoreTvPostContent = (SeeMoreTextView) itemView.findViewById(R.id.tv_post_content);
        // List rows fold long content behind the see-more control, and the detail view shows all
        // of it.
        mSeeMoreTvPostContent.setFold(!isDetail);
        mNglPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_post_images);
        mLlContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_other_content_container);
        mLlOriPost = (LinearLayout) itemView.findViewById(R.id.ll_ori_post);
        mTvOriPostContent = (MyTextViewEx) itemView.findViewById(R.id.tv_ori_post_content);
        mNglOriPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_ori_post_images);
        mllOriPostContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_ori_post_other_content_container);
        mTvReplyToContent = (MyTextViewEx) itemView.findViewById(R.id.tv_reply_to_content);
        mLlFooter = (LinearLayout) itemView.findViewById(R.id.ll_post_footer);
        mIvCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
        mTvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        mIvComment = (ImageView) itemView.findViewById(R.id.iv_comment);
        mTvFavourCount = (TextView) itemView.findViewById(R.id.tv_favour_count);
        mIvFavour = (ImageView) itemView.findViewById(R.id.iv_favour);
        mTvLocation = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_location);

        // These views reach onClick. Any of them without its own case there, such as the row
        // itself, the content text, the see-more view, foot_empty_view and the reply-to text,
        // falls through to the default branch and reports onItemClick.
        itemView.setOnClickListener(this);
        mSeeMoreTvPostContent.getTvContent().setOnClickListener(this);
        mSeeMoreTvPostContent.getSeeMoreView().setOnClickListener(this);
        mLlFooter.setOnClickListener(this);
        itemView.findViewById(R.id.foot_empty_view).setOnClickListener(this);
        mRivAvatar.setOnClickListener(this);
        mTvReplyToContent.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);

        // A long press on either content text opens the copy dialog in onLongClick.
        mSeeMoreTvPostContent.getTvContent().setOnLongClickListener(this);
        mTvOriPostContent.setOnLongClickListener(this);

        mIvComment.setOnClickListener(this);

        if (isDetail) {
            mNglPostImages.setMaxImgCount(10);
            mNglOriPostImages.setMaxImgCount(10);
            mSelectableTextHelper = new SelectableTextHelper(mSeeMoreTvPostContent.getTvContent());
        }

        // Uses mPost as it is at tap time for postId and modularName, together with the tapped
        // index and the grid's preview list.
        mNglPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {

            @Override
            public void onImageItemClick(int index, ArrayList<IPreviewModel> list) {
                PreviewUtil.previewNormalImages(mContext, list, index,1, mPost.postId, mPost.modularName);
            }
        });
        // Passes the bound post's postId and modularName, the same values the top-level grid uses.
        mNglOriPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int index, ArrayList<IPreviewModel> postImages) {
                PreviewUtil.previewNormalImages(mContext, postImages, index,1, mPost.postId, mPost.modularName);
            }
        });
        mLlCommentSource.setOnClickListener(this);
    }

    /**
     * Each call fully restyles the reused holder. It fills the header first, then the content and
     * footer, resets and refills the attachment area, then the quoted or replied content, and
     * finally the location.
     */
    public void bind(Post post) {
        mPost = post;
        ImageLoader.displayAvatar(mContext, post.user.avatar, mRivAvatar);

        // onClick reads this tag in the riv_avatar case to open the contact.
        mRivAvatar.setTag(post.user.contactId);
        mTvPostUserName.setText(post.user.fullName);
        // createTime comes in API form. It is parsed with getDateFromAPI and then formatted for
        // display with the context.
        mTvPostTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));

        // When there is no source the text is set to empty, so a reused row does not keep the
        // previous post's source.
        if (!TextUtils.isEmpty(post.source)) {
            mTvSource.setText(String.format(ResUtil.getStringRes(R.string.post_source_format), post.source));
        } else {
            mTvSource.setText("");
        }
        // A module-linked post shows its type label, taken from getSourceByAppId, next to
        // modularName. An unknown postAppId gives an empty label.
        if (!TextUtils.isEmpty(post.modularId)) {
            mLlCommentSource.setVisibility(View.VISIBLE);
            mTvCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(post.postAppId)));
            mTvCommentSourceName.setText(post.modularName);
        } else {
            mLlCommentSource.setVisibility(View.GONE);
        }

        setPostContent(post);//更新控件
        setFooter(post);//设置点赞，评论等控件数据

        // Reset before filling. Each helper below shows only the sections the new post has, so old
        // pictures or attachments from a reused row do not remain.
        mNglPostImages.setVisibility(View.GONE);
        mLlOriPost.setVisibility(View.GONE);
        mLlContentContainer.setVisibility(View.GONE);
        mLlContentContainer.removeAllViews();

        // Without postDetails the row shows only the text, the footer, any quoted content and the
        // location.
        if (post.postDetails != null) {
            if (post.postDetails.pics != null) {
                setPostPics(post, mNglPostImages);
            }

            // The container becomes visible only when folders or documents exist. Folders are then
            // added before documents.
            if (CollectionUtil.isEmpty(post.postDetails.attachmentFolders) && CollectionUtil.isEmpty(post.postDetails.docs)) {
                mLlContentContainer.setVisibility(View.GONE);
            } else {
                mLlContentContainer.setVisibility(View.VISIBLE);
                mLlContentContainer.removeAllViews();
                setPostFolder(post, mLlContentContainer);
                setPostDocument(post, mLlContentContainer);
            }

            if (post.postDetails.postLink != null) {
                // Inflated with the container as parent so it gets layout params, but not
                // attached; setPostLink adds it.
                if (mLinkView == null) {
                    mLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                }
                setPostLink(post, mLlContentContainer, mLinkView);
            }


            if (post.postDetails.postVideo != null) {
                if (mVideoView == null) {
                    mVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mLlContentContainer, false);
                }
                setPostVideo(post, mLlContentContainer,mVideoView);
            }

            if (post.postDetails.postVote != null) {
                setPostVote(post, mLlContentContainer);
            }
        }

        mTvReplyToContent.setVisibility(View.GONE);

        // The cases are checked in order. A reply by me shows the replied-to content, and
        // setFooter hides its footer. A deleted repost is drawn from an empty Post, whose empty
        // postId makes setOriPost show the deleted placeholder. Otherwise the full original post
        // is quoted.
        if (post.repost != null || post.isRepostDelete) {
            if (post.isReplyByMe) {
                setReplyToContent(post.repost);
            } else if (post.isRepostDelete) {
                setOriPost(new Post());
            } else {
                setOriPost(post.repost);
            }
        }

        // The location text shows post.mLocation.name and is hidden when there is no location.
        if (post.mLocation == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(post.mLocation.name);
        }
    }

    /**
     * Maps postAppId values 1 to 5 to the module-type strings shown in the source row. Any other
     * value, including 0, returns an empty string.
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

    /**
     * Posts that are my own replies get no footer. Otherwise the like, collect and comment
     * controls are styled and their handlers rebound for this post.
     */
    private void setFooter(Post post) {
        if (post.isReplyByMe) {
            mLlFooter.setVisibility(View.GONE);
        } else {
            mLlFooter.setVisibility(View.VISIBLE);

            // onClick reads this tag in the iv_comment case and passes it as the post id to
            // onReply or to the send-post activity.
            mIvComment.setTag(post.postId);

            setFavourStyle(post.isLike, post.likeCount);
            setIvFavourClick(post);

            setIvCollectStyle(post.isFavorite);
            setIvCollectClick(post);

            // A count of zero shows blank instead of "0". The same rule applies to likes.
            mTvCommentCount.setText(post.replyCount == 0 ? "" : String.valueOf(post.replyCount));
        }
    }


    /**
     * 设置帖子内容
     *
     */
    private void setPostContent(Post post) {
        if (mSeeMoreTvPostContent.isFold()) {
            mSeeMoreTvPostContent.setChange(false);
        } else {
            mSeeMoreTvPostContent.setChange(true);
        }
        // The content text size, which getTextSize returns in pixels, is truncated to int and
        // passed to getPostText along with the post.
        int contentSize = (int) mSeeMoreTvPostContent.getTvContent().getTextSize();
        Spannable spannable = SpannableUtil.getPostText(post, mContext, contentSize, false);
        mSeeMoreTvPostContent.getTvContent().insertGif(spannable);
        // LinkMovementMethod makes clickable spans in the text react to taps. Without it, links
        // would show but do nothing.
        mSeeMoreTvPostContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置回复内容或者转发内容
     *
     */
    private void setReplyToContent(Post repost) {
        // Content that is present is shown as spans with links. Empty content means the target was
        // deleted, and isComment chooses between the deleted-reply and deleted-trend messages.
        mTvReplyToContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(repost.content)) {
            Spannable spannable = SpannableUtil.getPostReplyToContent(repost);
            mTvReplyToContent.insertGif(spannable);
            mTvReplyToContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if (repost.isComment) {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_reply_have_been_deleted));
            } else {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
            }
        }
    }

    /**
     * A collected post shows the white icon on the orange oval. Otherwise the normal icon sits on
     * the gray oval selector.
     */
    private void setIvCollectStyle(boolean collected) {
        if (collected) {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_orange_post_collect));
            mIvCollect.setImageResource(R.drawable.ic_post_collect_white);
        } else {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvCollect.setImageResource(R.drawable.ic_post_collect);
        }
    }


    private void setFavourStyle(boolean isLike, int likeCount) {
        // setOnClickListener makes a view clickable again. setFooter calls this method before
        // setIvFavourClick, so the button ends up clickable after bind. When the click handler
        // calls this method, the button stays unclickable until the next bind.
        mIvFavour.setClickable(false);
        if (isLike) {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_red_post_like));
            mIvFavour.setImageResource(R.drawable.ic_post_like_white);
        } else {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvFavour.setImageResource(R.drawable.ic_post_like);
        }
        mTvFavourCount.setText(likeCount == 0 ? "" : String.valueOf(likeCount));
    }

    /**
     * Reports the adapter position, then draws the opposite of post.isFavorite as captured at
     * bind. The Post object is not changed here, so the drawn state after a second tap depends on
     * the data being updated and the row rebound.
     */
    private void setIvCollectClick(final Post post) {
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCollect(getLayoutPosition());
                }
                setIvCollectStyle(!post.isFavorite);
            }
        });
    }

    /**
     * Computes the new look from the values captured at bind. For example, an unliked post with
     * likeCount 5 draws the filled icon and 6, and a liked one with 5 draws the plain icon and 4.
     */
    private void setIvFavourClick(final Post post) {
        mIvFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLike(getLayoutPosition());
                }
                if (!post.isLike) {
                    setFavourStyle(true, post.likeCount + 1);
                } else {
                    setFavourStyle(false, post.likeCount - 1);
                }
            }
        });
    }


    /**
     * 设置原帖内容
     *
     */
    private void setOriPost(final Post oriPost) {
        // The quoted post's own module source row follows the same rule as the one in bind.
        if (!TextUtils.isEmpty(oriPost.modularId)) {
            mLlOrginCommentSource.setVisibility(View.VISIBLE);
            mTvOrginCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(oriPost.postAppId)));
            mTvOrginCommentSourceName.setText(oriPost.modularName);
        } else {
            mLlOrginCommentSource.setVisibility(View.GONE);
        }

        // Taps on the quoted post's source row pass the whole original Post to
        // onOriPostAppIdClick.
        RxViewUtil.clicks(mLlOrginCommentSource).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostAppIdClick(oriPost);
                }
            }
        });


        mLlOriPost.setVisibility(View.VISIBLE);
        mNglOriPostImages.setVisibility(View.GONE);
        mllOriPostContentContainer.setVisibility(View.GONE);

        // A tap anywhere on the quoted block passes the original postId, even when it is empty.
        mLlOriPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });

        // The content text checks for a non-empty postId first, so taps on the deleted placeholder
        // text are ignored.
        mTvOriPostContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOriPostClickListener != null && !TextUtils.isEmpty(oriPost.postId)) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });
        mllOriPostContentContainer.setVisibility(View.GONE);
        mllOriPostContentContainer.removeAllViews();
        // An empty postId marks a deleted original, whether it came as an empty Post from bind or
        // from the data itself. Only the placeholder text is shown, with no attachments.
        if (TextUtils.isEmpty(oriPost.postId)) {
            mTvOriPostContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
        } else {
            Spannable spannable = SpannableUtil.getOriPostText(oriPost, mContext);
            mTvOriPostContent.insertGif(spannable);
            mTvOriPostContent.setMovementMethod(LinkMovementMethod.getInstance());

            // Pictures go to the quoted post's own grid, which was hidden above. Folders and
            // documents each make the quoted container visible and add their rows to it.
            if (oriPost.postDetails != null) {
                if (oriPost.postDetails.pics != null) {
                    setPostPics(oriPost, mNglOriPostImages);
                }
                if (!CollectionUtil.isEmpty(oriPost.postDetails.attachmentFolders)) {
                    mllOriPostContentContainer.setVisibility(View.VISIBLE);
                    setPostFolder(oriPost, mllOriPostContentContainer);
                }
                if (!CollectionUtil.isEmpty(oriPost.postDetails.docs)) {
                    mllOriPostContentContainer.setVisibility(View.VISIBLE);
                    setPostDocument(oriPost, mllOriPostContentContainer);
                }
                if (oriPost.postDetails.postLink != null) {
                    if (mOriPostLinkView == null) {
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
            }
        }
    }

    /**
     * A video without a URL changes nothing. Otherwise the reused video view shows the thumbnail
     * and file name, and a tap opens videoUrl in the web view activity.
     */
    private void setPostVideo(Post post, LinearLayout llContentContainer, View videoView) {
        final PostVideo postVideo = post.postDetails.postVideo;
        if (TextUtils.isEmpty(postVideo.videoUrl)) {
            return;
        }
        llContentContainer.setVisibility(View.VISIBLE);
        llContentContainer.removeAllViews();
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.webViewActivity(postVideo.videoUrl, this.getClass(), null).start(mContext);
            }
        });
        TextView textView = (TextView) videoView.findViewById(R.id.tv_video_title);
        ImageView imageView = (ImageView) videoView.findViewById(R.id.iv_video_thumb);
        ImageLoader.displayImage(mContext, postVideo.videoThumbUrl, imageView);
        textView.setText(postVideo.videoFileName);
        llContentContainer.addView(videoView);
    }

    /**
     * 设置投票
     *
     */
    private void setPostVote(final Post post, LinearLayout mllContentContainer) {
        // A vote with no options draws nothing and leaves the container as it is.
        final PostVote postVote = post.postDetails.postVote;
        if (postVote.options == null || postVote.options.size() == 0) {
            return;
        }
        mllContentContainer.removeAllViews();
        mllContentContainer.setVisibility(View.VISIBLE);

        // A deadline that is missing or does not parse leaves the vote open. Otherwise it is
        // expired only when now is strictly after the deadline, so compareTo returning 0 still
        // counts as open.
        boolean expired = false;
        Date deadline = DateUtil.getDate(postVote.deadLine, "yyyy-MM-dd HH:mm:ss");
        if (deadline != null) {
            Date now = new Date();
            expired = now.compareTo(deadline) > 0 ? true : false;
        }
        // First pass: if any option has a picture, every option row keeps its image view visible,
        // including rows with no picture to load.
        boolean hasImage = false;
        for (int i = 0; i < postVote.options.size(); i++) {
            PostVote.Option option = postVote.options.get(i);
            if (!TextUtils.isEmpty(option.originalPic)) {
                hasImage = true;
                break;
            }
        }
        for (int i = 0; i < postVote.options.size(); i++) {
            final PostVote.Option option = postVote.options.get(i);
            // Each bind inflates a new row for every option. Nothing is reused between binds.
            View optionLayout = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote, mLlContentContainer, false);
            TextView tvOptionTitle = (TextView) optionLayout.findViewById(R.id.tv_option_title);
            ImageView ivOptionImg = (ImageView) optionLayout.findViewById(R.id.iv_option_img);
            ImageView ivOptionSelected = (ImageView) optionLayout.findViewById(R.id.iv_option_selected);
            NumberProgressBar npbOptionPercent = (NumberProgressBar) optionLayout.findViewById(R.id.npb_option_percent);
            TextView tvOptionCount = (TextView) optionLayout.findViewById(R.id.tv_option_count);

            tvOptionTitle.setText(option.optionName);
            // Tapping a title shows the full option name in a dialog with a confirm button.
            tvOptionTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext).content(option.optionName).positiveText(R.string.confirm).build().show();
                }
            });

            if (hasImage) {
                ivOptionImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(option.originalPic)) {
                    ivOptionImg.setTag(option);
                    ivOptionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Previews the whole options list, starting at this option's position
                            // in it.
                            PreviewUtil.previewNormalImages(mContext, postVote.options, postVote.options.indexOf(option), 1,  mPost.postId, mPost.modularName);
                        }
                    });
                    ImageLoader.displayThumbnail(mContext, option.originalPic, ivOptionImg);
                }
            } else {
                ivOptionImg.setVisibility(View.GONE);
            }

            if (!expired && !postVote.isVoted) {
                npbOptionPercent.setProgress(0f);
                tvOptionCount.setVisibility(View.GONE);
                ivOptionSelected.setVisibility(View.GONE);
            } else {
                tvOptionCount.setVisibility(View.VISIBLE);

                if (option.containsMe) {
                    ivOptionSelected.setVisibility(View.VISIBLE);
                } else {
                    ivOptionSelected.setVisibility(View.GONE);
                }

                // A vote sum of zero gives 0 rather than dividing by zero. For example, count 3 of
                // voteSum 8 gives 37.5, so the text shows 38 and the bar shows 37.5.
                float percent = postVote.voteSum == 0 ? 0 : (float) option.count / postVote.voteSum * 100;
                tvOptionCount.setText(String.format(ResUtil.getStringRes(R.string.option_percent_format), Math.round(percent)));
                npbOptionPercent.setProgress(percent);

                tvOptionCount.setTag(option);
                // Tapping the count opens vote details. OnVoteClickListener gets the listener and
                // the layout position as they are at bind time.
                tvOptionCount.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));//查看投票详情
            }

            mllContentContainer.addView(optionLayout);
        }

        View footer = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote_footer, mLlContentContainer, false);

        TextView tvVoteState = (TextView) footer.findViewById(R.id.tv_vote_state);//已投？几？总共？
        TextView tvVoteLimit = (TextView) footer.findViewById(R.id.tv_vote_limit);//最多可选？,匿名
        TextView tvVoteDeadline = (TextView) footer.findViewById(R.id.tv_vote_deadline);//多长时间截止
        TextView tvVote = (TextView) footer.findViewById(R.id.btn_vote);//上面投票个数，和投票？重新投票？

        // The footer state shows a hint until results are visible, and after that the total vote
        // count.
        if (!expired && !postVote.isVoted) {
            tvVoteState.setText(ResUtil.getStringRes(R.string.after_vote_can_view_result));
        } else {
            tvVoteState.setText(String.format(ResUtil.getStringRes(R.string.total_vote_count_format), postVote.voteSum));
        }

        // The limit line shows availableNumber and adds the anonymous marker when the vote is
        // anonymous.
        String selectNumberFormant = String.format(ResUtil.getStringRes(R.string.most_select_num_formant), postVote.availableNumber);

        tvVoteLimit.setText(selectNumberFormant + (postVote.anonymous ? ResUtil.getStringRes(R.string.anonymous_bracket) : ""));

        if (expired) {
            tvVoteDeadline.setText(ResUtil.getStringRes(R.string.already_end));
            tvVote.setVisibility(View.GONE);
        } else {
            tvVote.setVisibility(View.VISIBLE);
            tvVote.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));
            if (postVote.isVoted) {
                tvVote.setText(ResUtil.getStringRes(R.string.re_vote));
                tvVote.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor_sky));
                tvVote.setBackgroundDrawable(null);
            } else {
                tvVote.setText(ResUtil.getStringRes(R.string.vote));
                tvVote.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_btn_vote));
                tvVote.setTextColor(ResUtil.getColorRes(R.color.white));
            }
            // The deadline text uses getDateFromAPI, while expiry above parses the same field with
            // the explicit pattern.
            tvVoteDeadline.setText(String.format(ResUtil.getStringRes(R.string.up_to_date_format),
                    DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(postVote.deadLine))));
        }

        mllContentContainer.addView(footer);
    }

    /**
     * Each document becomes a row showing its original file name, with an icon chosen from that
     * name by FileUtil. A tap opens the file preview.
     */
    private void setPostDocument(final Post post, LinearLayout llContentContainer) {
        final List<PostAttachment> docs = post.postDetails.docs;
        if (docs == null) {
            return;
        }
        for (int i = 0; i < docs.size(); i++) {
            final PostAttachment attachment = docs.get(i);
            String name = attachment.originalFileName;
            View docLayout = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlContentContainer, false);
            TextView tvDocName = (TextView) docLayout.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = (ImageView) docLayout.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(name);
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(name));
            docLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFile(mContext, attachment);
                }
            });
            llContentContainer.addView(docLayout);
        }
    }

    /**
     * Each folder becomes a row with its name. A tap reports the folder through onShareFolderClick
     * and does nothing if no listener is set.
     */
    private void setPostFolder(final Post post, LinearLayout llContentContainer) {
        final List<PostAttachmentFolder> attachmentFolders = post.postDetails.attachmentFolders;
        if (attachmentFolders == null) {
            return;
        }
        for (int i = 0; i < attachmentFolders.size(); i++) {
            final PostAttachmentFolder folder = attachmentFolders.get(i);
            String name = folder.fileName;
            View folderLayout = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlContentContainer, false);
            TextView tvFolderName = (TextView) folderLayout.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(name);
            folderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPostActionListener != null) {
                        mOnPostActionListener.onShareFolderClick(folder);
                    }
                }
            });
            llContentContainer.addView(folderLayout);
        }
    }

    /**
     * The caller ensures pics is non-null. An empty list leaves the grid hidden, as the caller
     * left it.
     */
    private void setPostPics(Post post, NineGridLayout gridView) {
        if (post.postDetails.pics.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
         gridView.setImagesData(post.postDetails.pics);
        }
    }

    /**
     * A link without a URL changes nothing. Otherwise the thumbnail loads at 256 by 256, or the
     * default link drawable is used when there is no thumbnail, and a tap opens linkUrl in the web
     * view activity.
     */
    public void setPostLink(Post post, LinearLayout llContentContainer, View view) {
        final PostLink postLink = post.postDetails.postLink;
        if (TextUtils.isEmpty(postLink.linkUrl)) {
            return;
        }
        llContentContainer.setVisibility(View.VISIBLE);
        llContentContainer.removeAllViews();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.webViewActivity(postLink.linkUrl, this.getClass(), null).start(mContext);
            }
        });

        ImageView ivLinkThumb = (ImageView) view.findViewById(R.id.iv_link_thumb);
        if (!TextUtils.isEmpty(postLink.thumbImgUrl)) {
            ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivLinkThumb, 256, 256);
        } else {
            ivLinkThumb.setImageResource(R.drawable.btn_knowledge_link_white);
        }


        TextView tvLinkTitle = (TextView) view.findViewById(R.id.tv_link_title);
        tvLinkTitle.setText(postLink.linkTitle);

        llContentContainer.addView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //跟帖
            case R.id.iv_comment:
                if (mOnPostActionListener != null) {
                    // With no listener set, the comment button opens the send-post activity
                    // directly for the post id from the tag.
                    mOnPostActionListener.onReply(v, getLayoutPosition(), (String) v.getTag());
                } else {
                    Bundler.newSendPostActivity(2, (String) v.getTag(), null, mContext.getClass()).start(mContext);
                }
                break;
            //点击来源
            case R.id.ll_comment_source:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCommentSourceClick(getLayoutPosition());
                }
                break;
            // This empty case consumes footer taps, so they do not fall to the default branch and
            // report an item click.
            case R.id.ll_post_footer:

                break;
            //点击头像
            case R.id.riv_avatar:
                // The tag holds the contactId set in bind. An empty id opens nothing.
                String userId = (String) v.getTag();
                if (!TextUtils.isEmpty(userId)) {
                    Bundler.contactDetailActivity(userId).start(mContext);
                }
                break;

            case R.id.tv_location:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLocationClick(getLayoutPosition());
                }
                break;
            default:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onItemClick(v, getLayoutPosition());
                }
                break;
        }
    }


    /**
     * A long press on either content text shows a one-item copy dialog. Choosing it copies the
     * plain text, without spans, and shows a toast. Returning true consumes the press, and any
     * other view returns false.
     */
    @Override
    public boolean onLongClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_content:
            case R.id.tv_ori_post_content:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                String[] items = new String[]{ResUtil.getStringRes(R.string.copy_text)};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (view instanceof TextView) {
                            AppUtil.copy(((TextView) view).getText().toString());
                            Toastor.showSingletonToast(itemView.getContext(), ResUtil.getStringRes(R.string.copy_success));
                        }
                    }
                });
                builder.show();
                return true;
        }
        return false;
    }

    public void setOnOriPostClickListener(OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }

    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }

    /**
     * Callbacks for the quoted original post: one for taps on its source row, which receives the
     * whole Post, and one for taps on the block, which receives its postId.
     */
    public interface OnOriPostClickListener {
        void onOriPostAppIdClick(Post post);

        void onOriPostClick(String postId);
    }
}
