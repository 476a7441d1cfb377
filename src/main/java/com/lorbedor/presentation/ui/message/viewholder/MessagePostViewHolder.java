/*
 * Binds friend-circle post messages and replies into the shared message row. Based on inboxType,
 * it shows either a post (author, content, images, documents, link, vote) or a reply (replier,
 * reply text, images, documents) with a quoted line for what was replied to. setDocs, setLink and
 * setVote all fill the single mLlOtherContainer, and each clears it first. The extended
 * ActionListener adds reply, image, file and link callbacks.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessagePostViewHolder extends MessageBaseViewHolder<MessagePost> {
    /**
     * Kept as a field because the document and link click handlers are built later, inside bind,
     * while the constructor's handlers use the parameter directly.
     */
    private final MessagePostViewHolder.ActionListener mActionListener;

    public MessagePostViewHolder(ViewGroup parent, final MessagePostViewHolder.ActionListener actionListener) {
        super(parent, actionListener);
        mActionListener = actionListener;

        // The comment icon reports the row position through onReplyClick.
        RxViewUtil.clicks(mIvComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (actionListener != null) {
                            actionListener.onReplyClick(getLayoutPosition());
                        }
                    }
                });

        // An image tap passes the tapped index, the grid's list and this row's position.
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int index, ArrayList<IPreviewModel> list) {
                if (actionListener != null) {
                    actionListener.onImageClick(index, list, MessagePostViewHolder.this.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void bind(MessagePost messagePost) {
        super.bind(messagePost);

        // Resets visibility on every bind so a reused holder does not show an earlier row's quote
        // or attachments. The branches below make the needed parts visible again.
        mLlBottomContainer.setVisibility(View.VISIBLE);
        mTvOriginContent.setVisibility(View.GONE);
        mLlOtherContainer.setVisibility(View.GONE);

        // Types 5 and 6 show the post itself. Types 7, 8 and 9 show a reply plus a quoted
        // original. Other values leave title, avatar, content and the image grid as they were.
        switch (messagePost.inboxType) {
            case 5:
            case 6:
                // 好友圈
                mLlBottomContainer.setVisibility(View.VISIBLE);
                mTvTitle.setText(messagePost.post.user.fullName);
                displayAvatar(messagePost.post.user.avatar);
                Spannable spannable = new MDStringFormatter(messagePost.post.content).addEvent(true, mContext).format();
                mTvContent.insertGif(spannable);
                setPics(messagePost.post.postDetails.getPicAndVideoAttachment());
                // These three calls run in order, and each non-empty one clears mLlOtherContainer.
                // For example, a post with two documents and a vote ends up showing only the vote
                // row.
                setDocs(messagePost.post.postDetails.docs);
                setLink(messagePost.post.postDetails.postLink);
                setVote(messagePost.post.postDetails.postVote);
                break;
            case 7:
            case 8:
                // 好友圈回复
                mLlBottomContainer.setVisibility(View.VISIBLE);
                mTvTitle.setText(messagePost.replyment.mCreateUser.fullName);
                displayAvatar(messagePost.replyment.mCreateUser.avatar);
                spannable = new MDStringFormatter(messagePost.replyment.mCommentMessage).addEvent(true, mContext).format();
                mTvContent.insertGif(spannable);
                setPics(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentImg);
                setDocs(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentDoc);
                mTvOriginContent.setVisibility(View.VISIBLE);
                // An empty mReplyId marks a reply to the post, so the quote uses the post author
                // and post content. Otherwise the quote uses the replied-to user and their reply
                // message.
                if (TextUtils.isEmpty(messagePost.replyment.mReplyId)) {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_other_post_template, messagePost.post.user.fullName, new MDStringFormatter(messagePost.post.content).format()));
                } else {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_other_comment_template, messagePost.replyment.mReplyUser.fullName, new MDStringFormatter(messagePost.replyment.mReplyMessage).format()));
                }
                break;
            case 9:
                // 回复我的
                mLlBottomContainer.setVisibility(View.VISIBLE);
                mTvTitle.setText(messagePost.replyment.mCreateUser.fullName);
                displayAvatar(messagePost.replyment.mCreateUser.avatar);
                spannable = new MDStringFormatter(messagePost.replyment.mCommentMessage).addEvent(true, mContext).format();
                mTvContent.insertGif(spannable);
                setPics(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentImg);
                setDocs(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentDoc);
                mTvOriginContent.setVisibility(View.VISIBLE);
                // Same split as above, but these templates take only the quoted text and no user
                // name.
                if (TextUtils.isEmpty(messagePost.replyment.mReplyId)) {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_my_post_template, new MDStringFormatter(messagePost.post.content).format()));
                } else {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_my_comment_template, new MDStringFormatter(messagePost.replyment.mReplyMessage).format()));
                }
                break;
        }
    }

    /**
     * A null or empty list hides the image grid.
     */
    private void setPics(List<PostAttachment> postAttachments) {
        if (postAttachments != null && postAttachments.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(postAttachments);
        } else {
            mNglImages.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list returns without touching the container, which stays hidden from the reset in
     * bind unless another step shows it.
     */
    private void setDocs(List<PostAttachment> postAttachments) {
        if (CollectionUtil.isEmpty(postAttachments)) {
            return;
        }
        mLlOtherContainer.removeAllViews();
        mLlOtherContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < postAttachments.size(); i++) {
            final PostAttachment postAttachment = postAttachments.get(i);
            String fileName = postAttachment.fileName;
            // Inflated with attachToRoot false and added explicitly at the end of the loop. Each
            // document gets one row, with its icon chosen from the file name.
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
            v.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));

            TextView tvDocName = (TextView) v.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = (ImageView) v.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(fileName);
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
            // Captures this iteration's final attachment, so each row reports its own file.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActionListener != null) {
                        mActionListener.onFileClick(postAttachment);
                    }
                }
            });
            mLlOtherContainer.addView(v);
        }
    }

    private void setLink(final PostLink postLink) {
        // A link counts only when it exists and has a non-empty linkUrl.
        if (postLink == null || TextUtils.isEmpty(postLink.linkUrl)) {
            return;
        }

        mLlOtherContainer.removeAllViews();
        mLlOtherContainer.setVisibility(View.VISIBLE);
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_post_message_link_vote, mLlOtherContainer, false);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_icon);

        tvTitle.setText(postLink.linkTitle);
        if (!TextUtils.isEmpty(postLink.thumbImgUrl)) {
            // The thumbnail is requested at 256 by 256. Without a thumbnail URL a fixed link icon
            // is shown.
            ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivIcon, 256, 256);
        } else {
            ivIcon.setImageResource(R.drawable.btn_knowledge_link_white);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onLinkClick(postLink);
                }
            }
        });
        mLlOtherContainer.addView(v);
    }

    /**
     * Needs a non-null vote with at least one option. It shows a generic vote row and attaches no
     * click listener.
     */
    private void setVote(final PostVote postVote){
        if (postVote == null) {
            return;
        }
        if (CollectionUtil.isEmpty(postVote.options)) {
            return;
        }
        mLlOtherContainer.removeAllViews();
        mLlOtherContainer.setVisibility(View.VISIBLE);
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_post_message_link_vote, mLlOtherContainer, false);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_icon);

        tvTitle.setText(R.string.vote);
        ivIcon.setImageResource(R.drawable.btn_vote_white);
        mLlOtherContainer.addView(v);
    }


    /**
     * Extends the base callbacks, so one listener object serves both the base row events and these
     * post-specific ones.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int index, ArrayList<? extends IPreviewModel> list, int layoutPosition);

        void onFileClick(PostAttachment postAttachment);

        void onLinkClick(PostLink postLink);
    }
}
