/*
 * Shows one post as a list card: avatar, author name, formatted creation time, rich content, and a
 * right-side panel for a vote or the first previewable attachment. The constructor inflates the
 * layout, binds the views and subscribes two click handlers once. Both handlers read mPost, which
 * bind replaces, so bind must run before any tap. Tapping the card opens the post detail, and
 * tapping the right-side panel previews the attachment chosen by mFirstShowFileType.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class CardPostDataViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_creater)
    RoundedImageView mIvCreater;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.rl_right_image)
    RelativeLayout mRlRightImage;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.rl_vote)
    RelativeLayout mRlVote;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.iv_file)
    ImageView mIvFile;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    private final Context mContext;
    /**
     * The post last passed to bind; both click handlers read it when they fire.
     */
    private Post mPost;

    public CardPostDataViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_post_data, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                // The detail screen is started through the generated builder, which gets only the
                // post id.
                Bundler.postDetailActivity(mPost.postId).start(mContext);
            }
        });

        RxViewUtil.clicks(mRlRightImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                // Tapping a post with no previewable attachment does nothing.
                PostAttachment postAttachment = mPost.getFirstShowAttachment();
                if (postAttachment == null) {
                    return;
                }
                // Types 2 and 8 share one gallery preview; any type other than 2, 3 or 8 matches
                // no case and does nothing.
                switch (mPost.mFirstShowFileType) {
                    case 2: // image
                    case 8: // video
                        ArrayList<PostAttachment> attachmentList = mPost.postDetails.getPicAndVideoAttachment();
                        // The start index is this attachment's position among the image and video
                        // attachments (-1 if it is absent); the remaining arguments pass the post
                        // and module ids.
                        PreviewUtil.previewNormalImages(mContext, attachmentList
                                , attachmentList.indexOf(postAttachment), 1, mPost.postId, mPost.modularId);
                        break;
                    case 3: // file
                        PreviewUtil.previewFile(mContext, postAttachment);
                        break;
                }
            }
        });
    }

    /**
     * isLast only controls the divider; everything else comes from the post.
     */
    public void bind(Post post, boolean isLast) {
        mPost = post;
        ImageLoader.displayAvatar(mContext, post.user.avatar, mIvCreater);
        mTvName.setText(post.user.fullName);
        mTvCreateTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));

        // The content is formatted without coloring, and the result goes through insertGif so
        // animated emoji can render in the text view.
        Spannable formatContent = new MDStringFormatter(mPost.content)
                .addEvent(true, mContext).formatNoColor();
        mTvContent.insertGif(formatContent);

        // postType 7 is a vote post
        if (post.postType == 7 || post.hasAttachments()) {
            // Posts with a right-side panel allow 5 content lines; posts without one allow 4.
            mRlRightImage.setVisibility(View.VISIBLE);
            mTvContent.setMaxLines(5);

            if (post.postType == 7) {
                // Vote posts show the vote panel and hide the attachment count, even if they have
                // attachments.
                mRlVote.setVisibility(View.VISIBLE);
                mRlBottom.setVisibility(View.GONE);
            } else {
                mRlVote.setVisibility(View.GONE);
                mRlBottom.setVisibility(View.VISIBLE);

                PostAttachment postAttachment = post.getFirstShowAttachment();
                // With no previewable attachment the image views are hidden; the attachment count
                // and divider are still updated below.
                if (postAttachment == null) {
                    mIvImage.setVisibility(View.GONE);
                    mIvFile.setVisibility(View.GONE);
                    mIvVideo.setVisibility(View.GONE);
                }
                // Each case sets all three image views explicitly, because a recycled holder may
                // still show views from an earlier post.
                switch (mPost.mFirstShowFileType) {
                    case 3: // file
                        mIvImage.setVisibility(View.GONE);
                        mIvFile.setVisibility(View.VISIBLE);
                        mIvVideo.setVisibility(View.GONE);
                        mIvFile.setImageResource(FileUtil.getFileTypeImgRes(postAttachment.fileName));
                        break;
                    case 2: // image
                        mIvImage.setVisibility(View.VISIBLE);
                        mIvFile.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.GONE);
                        // Images load a middle-size preview URL, with ic_default shown as the
                        // placeholder.
                        ImageLoader.displayImageWidthGlide(mContext, QiNiuUtil.getMiddleUrl(postAttachment.getPreview_url()), R.drawable.ic_default, mIvImage);
                        break;
                    case 8: // video
                        mIvImage.setVisibility(View.VISIBLE);
                        mIvFile.setVisibility(View.GONE);
                        // Videos show their thumbnail with the play overlay view visible on top.
                        mIvVideo.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(mContext, postAttachment.thumbnailPic, mIvImage);
                        ImageLoader.displayImageWithGlideResize(mContext, postAttachment.thumbnailPic, R.drawable.ic_default, mIvImage);
                        break;
                }
                // The count badge is hidden for zero attachments; for example, 3 attachments show
                // the text "3".
                if (mPost.getAttachmentnum() == 0) {
                    mTvNum.setVisibility(View.GONE);
                } else {
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(String.valueOf(mPost.getAttachmentnum()));
                }
            }
        } else {
            mRlRightImage.setVisibility(View.GONE);
            mTvContent.setMaxLines(4);
        }

        // The last card in the list hides its divider, and every other card shows it.
        mDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
