/*
 * Renders one comment, a DiscussionVM, as a row of the item_comment layout and forwards user
 * actions on it to a TaskCommentAdapterItem.ActionListener. setViews registers click and
 * long-click handlers on the bound views. Each handler reads mPosition, which bind overwrites on
 * every call, so events report the position of the comment last bound into this view. bind fills
 * the author, time, text, source, reply target, media, folder and document rows and location, and
 * resets the visibility of each optional part so a reused view keeps nothing from an earlier
 * comment. Pictures and video documents go to the nine-grid, while folders and non-video documents
 * are inflated as rows in a shared container.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class WorkSheetCommentAdapterItem extends BaseAdapterItem<DiscussionVM> {

    /**
     * May be null; every handler checks it before forwarding.
     */
    private final TaskCommentAdapterItem.ActionListener mActionListener;
    /**
     * Used only to read the current user's id when deciding whether the more-action button is
     * shown.
     */
    private final GlobalEntity mGlobalEntity;

    /**
     * Position from the latest bind, read by the handlers when an event fires rather than captured
     * when they are registered.
     */
    private int mPosition;
    /**
     * When true, bind hides the reply and more-action buttons on every row.
     */
    private final boolean mIsFromBin;

    public WorkSheetCommentAdapterItem(TaskCommentAdapterItem.ActionListener actionListener, boolean isFromBin) {
        this.mActionListener = actionListener;
        this.mGlobalEntity = new GlobalEntity();
        mIsFromBin = isFromBin;
    }

    /**
     * These fields are filled by the companion ViewBinder from the layout returned by
     * getLayoutResId and stay null until that binding runs.
     */
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.tv_comment_content)
    MyTextViewEx mTvCommentContent;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_location)
    DrawableBoundsTextView mTvLocation;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.iv_reply)
    ImageView mIvReply;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.item_view_comment)
    LinearLayout mItemViewComment;
    @BindView(R.id.tv_reply_user_name)
    TextView mTvReplyUserName;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.iv_view_reply)
    ImageView mIvViewReply;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;

    @Override
    public int getLayoutResId() {
        // The layout inflated for each row; every id the ViewBinder looks up is required, so each
        // must exist in this layout.
        return R.layout.item_comment;
    }

    @Override
    public void setViews() {
        // The whole row and the comment text both report a long click with the text currently
        // shown, so the listener gets the same position and string whichever one is pressed.
        RxViewUtil.longClicks(mView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mActionListener != null) {
                        mActionListener.onItemLongClick(mPosition, mTvCommentContent.getText().toString());
                    }
                }
            });
        RxViewUtil.longClicks(mTvCommentContent).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mActionListener != null) {
                        mActionListener.onItemLongClick(mPosition, mTvCommentContent.getText().toString());
                    }
                }
            });
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onAvatarClick(mPosition);
                }
            }
        });
        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onReplyClick(mPosition);
                }
            }
        });
        // The grid passes the tapped index and its own image list straight through; mPosition is
        // not included.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int index, ArrayList<IPreviewModel> imageData) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(index, imageData);
                }
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onMoreAction(mPosition);
                }
            }
        });
        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onLocationClick(mPosition);
                }
            }
        });
        RxViewUtil.clicks(mIvViewReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onViewReplyClick(mPosition);
                }
            }
        });
    }

    @Override
    public void bind(List<DiscussionVM> list, DiscussionVM data, int position, boolean isSelected) {
        mPosition = position;
        Contact postUser = data.getUser();
        ImageLoader.displayAvatar(mRivAvatar.getContext(), postUser.avatar, mRivAvatar);
        mRivAvatar.setTag(postUser.contactId);
        mTvUserName.setText(postUser.fullName);
        // The API creation time is parsed to a Date and then formatted for display with the
        // avatar's context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(data.getCreateTime())));
        // The content is turned into spans together with the comment's extra data before
        // insertGif, and the LinkMovementMethod set next is what lets links inside those spans
        // receive taps.
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(data.getContent(), mView.getContext(),
                data.getData()));
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(postUser.contactId);
        // The source text is set when a source exists and cleared otherwise, so a reused view does
        // not keep the previous row's source.
        if(data.getSource() != null)
            mTvSource.setText(String.format(getString(R.string.post_source_format), data.getSource()));
        else
            mTvSource.setText("");

        // 回复
        if(data.getUserReplyTo() != null){
            // The reply row and the view-reply button are shown and hidden together, based only on
            // whether a reply target exists.
            mLlReply.setVisibility(View.VISIBLE);
            mIvViewReply.setVisibility(View.VISIBLE);
            mTvReplyUserName.setText(data.getUserReplyTo().fullName);
        } else {
            mLlReply.setVisibility(View.GONE);
            mIvViewReply.setVisibility(View.GONE);
        }
        // The name views and their containers are redrawn and laid out again after the name text
        // and reply visibility above have changed.
        mTvUserName.postInvalidate();
        mTvUserName.requestLayout();
        mTvReplyUserName.postInvalidate();
        mTvReplyUserName.requestLayout();
        mLlReply.requestLayout();
        mLlTitle.requestLayout();

        // The grid is hidden first and setCommentPics shows it again only when there is at least
        // one picture or video, so a row without media never keeps an earlier row's images.
        mNglCommentImages.setVisibility(View.GONE);

        List<PostAttachmentFolder> folders = data.getFolderList();
        List<PostAttachment> attachments = data.getDocumentList();
        // Pictures are set before the container is filled; video documents join the grid there,
        // which is why setCommentDocument skips them.
        setCommentPics(data.getPicList(), attachments);
        // With neither folders nor documents the container is only hidden, so its old child rows
        // remain but are not visible.
        if (CollectionUtil.isEmpty(folders) && CollectionUtil.isEmpty(attachments)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Clearing first stops rows from an earlier bind of this view from piling up; folders
            // are added before documents, so they appear above them.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folders);
            setCommentDocument(attachments);
        }
        // 位置信息
        UpLoadLocation location = data.getLocation();
        // A comment without a location hides the label, so a reused row does not show an earlier
        // location.
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
        if (mIsFromBin) {
            mIvReply.setVisibility(View.GONE);
            mIvMoreAction.setVisibility(View.GONE);
        } else {
            mIvReply.setVisibility(View.VISIBLE);
            // TextUtils.equals also treats two nulls as equal, so the button shows when both ids
            // are null as well as when they match, for example ids "a1" and "a1".
            mIvMoreAction.setVisibility(TextUtils.equals(mGlobalEntity.getCurUserId(), data.getUser().contactId) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflates one item_post_folder row per folder into the container without attaching it on
     * inflate, then adds it; a null list adds nothing.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folders) {
        if (folders == null) return;
        for (int i = 0; i < folders.size(); i ++) {
            // The variable is final so the anonymous listener can capture it, and because each
            // pass declares a new one, each row's click passes its own folder to onFolderClick.
            final PostAttachmentFolder folder = folders.get(i);
            String docName = folder.originalFileName;
            View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tvFolderName = view.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(docName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null)
                        mActionListener.onFolderClick(folder);
                }
            });
            mLlOtherContentContainer.addView(view);
        }
    }

    /**
     * Adds a gray item_post_document row, with a file-type icon chosen from the file name, for
     * each document whose name is not a video; a null list adds nothing.
     */
    private void setCommentDocument(List<PostAttachment> attachments) {
        if (attachments == null) return;
        for (int i = 0; i < attachments.size(); i ++) {
            final PostAttachment postDoc = attachments.get(i);
            String docName = postDoc.originalFileName;
            // Videos are left out here because setCommentPics has already placed them in the image
            // grid.
            if(FileUtil.isVideo(docName))
                continue;
            View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            view.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tvDocName = view.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = view.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(docName);
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null)
                        mActionListener.onFileClick(postDoc);
                }
            });
            mLlOtherContentContainer.addView(view);
        }
    }

    /**
     * attachments is the picture list and mAttachments the document list. Videos found among the
     * documents are appended to the pictures, and the grid shows the result only when it is not
     * empty. For example, two pictures plus three documents of which one is a video give a grid of
     * three items.
     */
    private void setCommentPics(List<PostAttachment> attachments, List<PostAttachment> mAttachments) {
        if (attachments == null) {
            // A null picture list becomes an empty one so that video documents can still be
            // collected.
            attachments = new ArrayList<>();
        }
        for (int i = 0; i < mAttachments.size(); i++) {
            PostAttachment attachment = mAttachments.get(i);
            if (FileUtil.isVideo(attachment.originalFileName)) {
                attachments.add(attachment);
            }
        }
        if (attachments != null && attachments.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(attachments);
        }
    }
}
