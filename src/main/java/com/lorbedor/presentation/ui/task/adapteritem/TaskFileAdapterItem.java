/*
 * Shows one task comment and its attachments in a list row. setViews caches the row's context and
 * installs the image-grid listener once. bind then fills the row for each shown item: a formatted
 * time, the text "author:content", pictures in a nine-grid, and folders and documents as inflated
 * rows. Image and document taps go to the ActionListener. Folder taps open a preview directly
 * through PreviewUtil with the cached context. Unlike the discussion comment row, no documents
 * move into the grid, so every document, video or not, gets its own row.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskFileAdapterItem extends BaseAdapterItem<TaskCommentVM> {

    private final ActionListener mActionListener;
    /**
     * Set in setViews. bind and all three helpers read it, so they rely on setViews having run
     * first.
     */
    private Context mContext;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    public TaskFileAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
        // Installed once per row rather than on every bind. The position it reports is the index
        // of the tapped picture in imagesData.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int position, ArrayList<IPreviewModel> imagesData) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(position, imagesData);
                }
            }
        });
    }

    @Override
    public void bind(final List<TaskCommentVM> items, TaskCommentVM item, final int position, boolean hasDivider) {
        Contact user = item.getUser();
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(item.getCreateTime())));
        // The author's full name and the content are joined with a colon before formatting. For
        // example, an author "Ann" and content "done" give "Ann:done". bind expects every item to
        // carry a user.
        MDStringFormatter formatter = new MDStringFormatter(user.fullName + ":" + item.getContent()).addEvent(false, mContext);
        mTvContent.insertGif(formatter.format());
        // Hidden first, so a reused row shows its grid only when setCommentPics finds pictures for
        // this item.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(item.getPicList());
        List<PostAttachmentFolder> folders = item.getFolderList();
        List<PostAttachment> documents = item.getDocumentList();
        // The container is hidden when both lists are null or empty. Otherwise it is cleared and
        // refilled, so a reused row does not keep an earlier item's rows.
        if (CollectionUtil.isEmpty(folders) && CollectionUtil.isEmpty(documents)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folders);
            setCommentDocument(documents);
        }
    }

    /**
     * Only the item's own picture list fills the grid. A null or empty list leaves the grid
     * hidden.
     */
    private void setCommentPics(List<PostAttachment> postAttachments) {
        if (postAttachments != null && postAttachments.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(postAttachments);
        }
    }

    /**
     * Each folder row is labelled with the folder's fileName, while document rows use
     * originalFileName. A tap opens the folder preview directly instead of going through the
     * listener. A null list adds nothing.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folders) {
        if (folders == null) {
            return;
        }
        for (int i = 0; i < folders.size(); i++) {
            final PostAttachmentFolder folder = folders.get(i);
            String folderName = folder.fileName;
            View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(folderName);
            folderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFolder(mContext, folder);
                }
            });
            mLlOtherContentContainer.addView(folderView);
        }
    }

    /**
     * Adds one row per document, with no video filtering. Each row gets a gray background, the
     * document's name, an icon chosen from that name, and a tap handler that passes the document
     * to the listener.
     */
    private void setCommentDocument(List<PostAttachment> documents) {
        if (documents == null) {
            return;
        }

        for (int i = 0; i < documents.size(); i++) {
            final PostAttachment postDoc = documents.get(i);
            String docName = postDoc.originalFileName;
            View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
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

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v2;
    }

    public interface ActionListener {
        void onImageClick(int position, ArrayList<? extends IPreviewModel> imageList);

        void onFileClick(IPreviewModel previewModel);

    }
}
