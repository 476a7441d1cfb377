/*
 * Shows one discussion comment in a list row and reports taps on its parts to an ActionListener.
 * setViews makes the comment text selectable and clears the row background. bind fills the row
 * from a DiscussionVM each time it is shown: author, time, rich content, source, reply target,
 * attachments and location. It also hooks each tappable view to a listener callback. Pictures and
 * video documents share the nine-grid, while folders and the other documents are inflated as rows
 * into a separate container. The more-action button shows only when the comment's author id equals
 * the current user id read from GlobalEntity.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.SelectableTextHelper;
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
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskCommentAdapterItem extends BaseAdapterItem<DiscussionVM> {

    /**
     * May be null. Every callback in this class checks it before calling, so a null listener just
     * makes taps do nothing.
     */
    private final ActionListener mActionListener;
    /**
     * Built per item and used only to read the current user's id when deciding whether to show the
     * more-action button.
     */
    private final GlobalEntity mGlobalEntity;
    /**
     * Written on every bind. The long-press handlers read this field, while the other click
     * handlers capture the position argument of the bind call that subscribed them.
     */
    private int mPosition;

    @BindView(R.id.item_view_comment)
    LinearLayout mItemViewComment;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_comment_content)
    MyTextViewEx mTvCommentContent;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.iv_reply)
    ImageView mIvReply;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.tv_location)
    DrawableBoundsTextView mTvLocation;
    @BindView(R.id.tv_reply_user_name)
    TextView mTvReplyUserName;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.iv_view_reply)
    ImageView mIvViewReply;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;

    public TaskCommentAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
        mGlobalEntity=new GlobalEntity();
    }

    @Override
    public void setViews() {
        // The helper is built for its effect on the comment text view, and the reference is not
        // kept.
        new SelectableTextHelper(mTvCommentContent);
        mItemViewComment.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void bind(final List<DiscussionVM> items, DiscussionVM item, final int position, boolean hasDivider) {
        // Stored so that both long-press handlers below report the row position from the latest
        // bind.
        mPosition=position;

        // A long press on the whole row or on the comment text sends the same callback. It carries
        // the row position and the comment's current text as a plain string, since toString drops
        // any spans.
        RxViewUtil.longClicks(mView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onItemLongClick(mPosition,mTvCommentContent.getText().toString());
                }
            }
        });
        RxViewUtil.longClicks(mTvCommentContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onItemLongClick(mPosition,mTvCommentContent.getText().toString());
                }
            }
        });
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onAvatarClick(position);
                }
            }
        });
        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onReplyClick(position);
                }
            }
        });

        // Here position is the index of the tapped entry within imagesData, not the row position.
        // It shadows the bind parameter of the same name.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int position, ArrayList<IPreviewModel> imagesData) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(position, imagesData);
                }
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onMoreAction(position);
                }
            }
        });
        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onLocationClick(position);
                }
            }
        });
        RxViewUtil.clicks(mIvViewReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onViewReplyClick(position);
                }
            }
        });
        Contact user = item.getUser();
        // With no user, the avatar falls back to the default one and the name is cleared, so a
        // reused view does not keep a previous comment's author.
        if (user != null) {
            ImageLoader.displayAvatar(mRivAvatar.getContext(), user.avatar, mRivAvatar);

            // The avatar and the comment text views are both tagged with the author's contact id.
            mRivAvatar.setTag(user.contactId);
            mTvUserName.setText(user.fullName);
            mTvCommentContent.setTag(user.contactId);
        } else {
            ImageLoader.displayAvatar(mRivAvatar.getContext(), (String) null, mRivAvatar);
            mTvUserName.setText("");
        }
        // The create time is first parsed from the API form into a date, then formatted for
        // display using the avatar's context.
        String time = DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(item.getCreateTime()));
        mTvTime.setText(time);
        // The content is turned into a spannable together with the item's data and inserted
        // through insertGif. LinkMovementMethod is set so that link spans in that text react to
        // taps.
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(item.getContent(), mView.getContext(), item.getData()));
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        // With no source, the source text is cleared so a reused view does not keep the previous
        // value.
        if (item.getSource() != null) {
            // The source is placed into the post_source_format string resource rather than shown
            // bare.
            mTvSource.setText(String.format(getString(R.string.post_source_format), item.getSource()));
        } else {
            mTvSource.setText("");
        }
        // The reply line and the view-reply button are shown or hidden together. The reply name is
        // only written when there is a reply target, because otherwise the whole line is hidden.
        if (item.getUserReplyTo() != null) {
            mLlReply.setVisibility(View.VISIBLE);
            mIvViewReply.setVisibility(View.VISIBLE);
            mTvReplyUserName.setText(item.getUserReplyTo().fullName);
        } else {
            mLlReply.setVisibility(View.GONE);
            mIvViewReply.setVisibility(View.GONE);
        }

        // The grid is hidden first. setCommentPics makes it visible again only when there is at
        // least one picture or video, so a reused row does not keep showing an earlier comment's
        // images.
        mNglCommentImages.setVisibility(View.GONE);
        // After the text and visibility changes above, the two name views are redrawn, and they
        // and their enclosing reply and title rows are asked to lay out again.
        mTvUserName.postInvalidate();
        mTvUserName.requestLayout();
        mTvReplyUserName.postInvalidate();
        mTvReplyUserName.requestLayout();
        mLlReply.requestLayout();
        mLlTitle.requestLayout();
        List<PostAttachmentFolder> folders = item.getFolderList();
        List<PostAttachment> documents = item.getDocumentList();
        // The full documents list is passed along so that video documents join the pictures in the
        // grid. setCommentDocument skips the same videos, so each video is shown only once.
        setCommentPics(item.getPicList(), documents);
        // The container is hidden only when both lists are null or empty. A documents list holding
        // only videos still counts as non-empty here.
        if (CollectionUtil.isEmpty(folders) && CollectionUtil.isEmpty(documents)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Old rows are removed before new ones are added. Otherwise a reused row would pile up
            // the folder and document rows of every comment it showed before.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folders);
            setCommentDocument(documents);
        }
        // Shown only when the comment has an author and that author's contact id equals the
        // current user's id. In every other case the button is gone.
        mIvMoreAction.setVisibility(user != null && mGlobalEntity.getCurUserId().equals(user.contactId)?View.VISIBLE:View.GONE);
        UpLoadLocation location=item.getLocation();
        // The location line is hidden when the comment has no location. Otherwise it is shown with
        // the location's name.
        if(location==null){
            mTvLocation.setVisibility(View.GONE);
        }else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
    }

    /**
     * Adds one inflated row per folder, labelled with its originalFileName. Tapping a row sends
     * that folder to the listener. A null list adds nothing. The parent is passed to inflate with
     * attachToRoot false so the row gets the container's layout params, and then it is added
     * explicitly.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folders) {
        if (folders == null) {
            return;
        }
        for (int i = 0; i < folders.size(); i++) {
            final PostAttachmentFolder folder = folders.get(i);
            String folderName = folder.originalFileName;
            View folderView = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(folderName);
            folderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFolderClick(folder);
                    }
                }
            });
            mLlOtherContentContainer.addView(folderView);
        }
    }

    /**
     * Adds one row per document whose name FileUtil treats as a video-free file, because videos
     * already appear in the grid. Each row gets a gray background, the document's name, an icon
     * chosen from that name, and a tap handler that sends the document to the listener. A null
     * list adds nothing.
     */
    private void setCommentDocument(List<PostAttachment> documents) {
        if (documents == null) {
            return;
        }

        for (int i = 0; i < documents.size(); i++) {
            final PostAttachment postDoc = documents.get(i);
            String docName = postDoc.originalFileName;
            if (FileUtil.isVideo(docName)) {
                continue;
            }
            View docView = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            docView.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(docName);
            int fileTypeImgRes = FileUtil.getFileTypeImgRes(docName);
            ivDocIcon.setImageResource(fileTypeImgRes);
            docView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFileClick(postDoc);
                    }
                }
            });
            mLlOtherContentContainer.addView(docView);
        }
    }

    /**
     * Merges pictures and video documents into one grid list. A null pics list starts empty. For
     * example, two pictures plus two documents, one of which counts as a video, give the grid
     * three entries, and the container gets one document row.
     */
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> documents) {
        if (pics == null) {
            pics = new ArrayList<>();
        }
        //把视频放到图片里,一起预览
        if (documents != null) {
            for (int i = 0; i < documents.size(); i++) {
                PostAttachment postDoc = documents.get(i);
                String docName = postDoc.originalFileName;
                if (FileUtil.isVideo(docName)) {
                    pics.add(postDoc);
                }
            }
        }
        // pics is never null at this point because of the fallback above. The grid is filled and
        // shown only when the merged list has at least one entry.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_comment;
    }

    /**
     * Every position argument is the row position passed to bind, except in onImageClick, where it
     * is the index of the tapped entry in imageList.
     */
    public interface ActionListener {
        void onAvatarClick(int position);

        void onReplyClick(int position);

        void onImageClick(int position, ArrayList<? extends IPreviewModel> imageList);

        void onFileClick(IPreviewModel previewModel);

        void onFolderClick(PostAttachmentFolder postAttachmentFolder);

        void onMoreAction(int position);

        void onLocationClick(int position);

        void onViewReplyClick(int position);

        void onItemLongClick(int position,String value);
    }
}
