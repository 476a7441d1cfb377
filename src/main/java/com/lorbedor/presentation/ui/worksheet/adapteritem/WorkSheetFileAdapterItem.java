/*
 * Renders one discussion attachment as a list row: a formatted time, an "author:content" line, a
 * grid of picture attachments, and a container of folder and document rows. setViews has to run
 * before bind, because it caches the context that bind and its helpers use and it installs the
 * grid's click listener once per item. Each bind hides the grid and shows it again only when there
 * are pictures. It also rebuilds the folder and document rows from scratch, folders first and
 * documents after them. Taps on images, folders and documents are passed on to the listener given
 * to the constructor, but only when that listener is non-null.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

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
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetFileAdapterItem extends BaseAdapterItem<DiscussionAttachmentVM> {

    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * This is taken from the root view in setViews and stays null until then, and bind and the row
     * builders depend on it.
     */
    private Context mContext;
    /**
     * This may be null, and each click path checks it before calling.
     */
    private final TaskNewFileAdapterItem.ActionListener mActionListener;

    /**
     * These are callbacks for the three tap targets. An image tap passes the tapped index together
     * with the whole list shown in the grid.
     */
    public interface ActionListener {
        void onImageClick(int position, ArrayList<? extends IPreviewModel> imageUrlList);
        void onFolderClick(PostAttachmentFolder folder);
        void onFileClick(IPreviewModel fileUrl);
    }

    public WorkSheetFileAdapterItem(TaskNewFileAdapterItem.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v3;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
        // The listener is set once per item view rather than on each bind, and it hands on the
        // grid's own index and list unchanged.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {

            @Override
            public void onImageItemClick(int index, ArrayList<IPreviewModel> imageUrls) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(index, imageUrls);
                }
            }
        });
    }

    @Override
    public void bind(List<DiscussionAttachmentVM> data, final DiscussionAttachmentVM discussionAttachment, final int position, boolean isSelected) {
        // user must be non-null, since its fullName is read below.
        final Contact user = discussionAttachment.getUser();
        String createTime = discussionAttachment.getCreateTime();
        // createTime is parsed with the "yyyy-MM-dd HH:mm" pattern and then reformatted for
        // display by DateUtil.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(createTime, "yyyy-MM-dd HH:mm")));
        // The shown text is the full name, a colon, then the content. For example, fullName "A"
        // with content "ok" gives "A:ok" before formatting.
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + discussionAttachment.getContent()).addEvent(false, mContext).format());
        // The grid is hidden first, so a recycled row that showed pictures for an earlier entry
        // does not keep them. setCommentPics shows it again only for a non-empty list.
        mNglCommentImages.setVisibility(View.GONE);

        setCommentPics(discussionAttachment.getPicList());
        List<PostAttachmentFolder> listFolder = discussionAttachment.getFolderList();
        List<PostAttachment> listFile = discussionAttachment.getDocumentList();
        // When CollectionUtil.isEmpty reports both lists empty, the whole container is hidden and
        // no rows are built.
        if (CollectionUtil.isEmpty(listFolder) && CollectionUtil.isEmpty(listFile)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Old rows are removed first, because a recycled row would otherwise keep the rows
            // from its previous bind. Folders are added before documents, so they appear above
            // them.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(listFolder);
            setCommentDocument(listFile);

        }

    }

    /**
     * A null or empty list leaves the grid GONE, as bind set it.
     */
    private void setCommentPics(List<PostAttachment> picList) {
        if (picList != null && picList.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(picList);
        }
    }

    /**
     * A null list adds nothing. Each folder gets its own inflated row, and the final local lets
     * that row's click listener report the folder it shows.
     */
    private void setCommentFolder(List<PostAttachmentFolder> listFolder) {
        if (listFolder == null) {
            return;
        }
        for (int i = 0; i < listFolder.size(); i++) {
            final PostAttachmentFolder folder = listFolder.get(i);
            String name = folder.fileName;
            // Inflating with the container as parent but without attaching applies the container's
            // layout params. The row is then added by hand at the end of the loop.
            View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tv_folder_name = (TextView) folderView.findViewById(R.id.tv_folder_name);
            tv_folder_name.setText(name);
            folderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActionListener != null) {
                        mActionListener.onFolderClick(folder);
                    }
                }
            });
            mLlOtherContentContainer.addView(folderView);
        }
    }

    /**
     * This mirrors setCommentFolder for documents. Each row gets the bg_gray_f5 background, the
     * original file name, and an icon picked from that name.
     */
    private void setCommentDocument(List<PostAttachment> listFile) {
        if (listFile == null) {
            return;
        }
        for (int i = 0; i < listFile.size(); i++) {
            final PostAttachment postDoc = listFile.get(i);
            String name = postDoc.originalFileName;
            View postDocument = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            postDocument.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tv_doc_name = (TextView) postDocument.findViewById(R.id.tv_doc_name);
            ImageView iv_doc_icon = (ImageView) postDocument.findViewById(R.id.iv_doc_icon);
            tv_doc_name.setText(name);
            // FileUtil.getFileTypeImgRes picks the icon resource from the same original file name
            // that is shown as the label.
            iv_doc_icon.setImageResource(FileUtil.getFileTypeImgRes(name));
            postDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFileClick(postDoc);
                    }
                }
            });
            mLlOtherContentContainer.addView(postDocument);
        }
    }

}
