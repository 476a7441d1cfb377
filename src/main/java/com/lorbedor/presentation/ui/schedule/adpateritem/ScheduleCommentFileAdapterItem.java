/*
 * Renders one discussion comment of a schedule, showing its time, the author's name with the text,
 * an image grid, and rows for attached folders and documents. Taps go to an ActionListener.
 * setViews must run before bind, because it caches the context from mView and hooks up the image
 * grid; bind then runs for each item. Rows are reused, so bind first hides or clears whatever the
 * previous item showed and then rebuilds the folder and document rows from scratch.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCommentFileAdapterItem extends BaseAdapterItem<DiscussionAttachmentVM> {

    /**
     * Receives taps on images, documents and folders.
     */
    public interface ActionListener {
        void onImageClick(int currentPos, ArrayList<? extends IPreviewModel> previewMdls);
        void onFileClick(IPreviewModel previewModel);
        void onFolderClick(PostAttachmentFolder folder);
    }

    /**
     * Set from mView in setViews; bind and the row builders read it, so setViews must run first.
     */
    private Context mContext;
    /**
     * May be null. Image and document taps are then dropped, while folder taps fall back to
     * PreviewUtil.previewFolder.
     */
    private final ActionListener mActionListener;
    NineGridLayout mNglCommentImages;
    LinearLayout mLlOtherContentContainer;
    MyTextViewEx mTvContent;
    TextView mTvTime;

    public ScheduleCommentFileAdapterItem(final ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v3;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int current, ArrayList<IPreviewModel> urlList) {
                // Passes on the grid's tapped index and the list of preview models it reports.
                if(mActionListener!=null)mActionListener.onImageClick(current, urlList);
            }
        });
    }

    @Override
    public void bind(List<DiscussionAttachmentVM> data, DiscussionAttachmentVM model, int position, boolean selected) {
        // user must not be null, because its fullName is read below.
        Contact user = model.getUser();
        // The API time string is parsed into a date and then formatted for display with the
        // context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(model.getCreateTime())));

        // The name and text are joined with a bare colon, for example fullName "A" and content
        // "hi" give "A:hi", before MDStringFormatter formats the result.
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + model.getContent()).addEvent(false, mContext).format());

        // Hidden first because setCommentPics can only make the grid visible; without this, a
        // reused row would keep the previous comment's images.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(model.getPicList());
        final List<PostAttachmentFolder> folderList = model.getFolderList();
        final List<PostAttachment> documentList = model.getDocumentList();
        // When neither list has entries, the container is hidden. Otherwise its old children are
        // removed, and folders are added before documents, so folders always come first.
        if(CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)){
            mLlOtherContentContainer.setVisibility(View.GONE);
        }else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Needed because rows are reused; without it, each bind would add more rows under the
            // old ones.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
    }

    /**
     * 设置评论的图片
     */
    private void setCommentPics(List<PostAttachment> postAttachments) {
        // A null or empty list leaves the grid hidden, as bind set it.
        if (postAttachments != null && postAttachments.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(postAttachments);
        }
    }

    private void setCommentFolder(List<PostAttachmentFolder> folders) {
        // A null list adds nothing, and the document list can still fill the container.
        if (folders == null) {
            return;
        }
        for (int i = 0; i < folders.size(); i++) {
            final PostAttachmentFolder folder = folders.get(i);
            String folderName = folder.fileName;
            // Inflated with the container as parent only to get layout params; it is attached by
            // addView below.
            View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(folderName);
            folderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike document taps, a folder tap still opens a preview through PreviewUtil
                    // when there is no listener.
                    if(mActionListener!=null)mActionListener.onFolderClick(folder);
                    else PreviewUtil.previewFolder(mContext, folder);
                }
            });
            mLlOtherContentContainer.addView(folderView);
        }
    }

    private void setCommentDocument(List<PostAttachment> documents) {
        if (documents == null) {
            return;
        }
        for (int i = 0; i < documents.size(); i++) {
            final PostAttachment postDoc = documents.get(i);
            String fileName = postDoc.originalFileName;
            View fileView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            // Every document row gets the bg_gray_f5 background colour in code.
            fileView.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tvDocName = (TextView) fileView.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = (ImageView) fileView.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(fileName);
            // The icon resource is picked by FileUtil from the original file name.
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
            fileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no fallback here, so a document tap does nothing without a
                    // listener.
                    if(mActionListener!=null)mActionListener.onFileClick(postDoc);
                }
            });
            mLlOtherContentContainer.addView(fileView);
        }
    }
}
