/*
 * Renders one discussion attachment as a list row: the author's name and content as formatted
 * text, the creation time, an image grid, and a container of folder and document entries. Taps on
 * images, folders and documents go to the ActionListener passed to the constructor. setViews
 * stores the context that bind and the folder and document helpers use to format and inflate, so
 * it must run before bind.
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
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskNewFileAdapterItem extends BaseAdapterItem<DiscussionAttachmentVM> {


    /**
     * Each click handler checks this for null, so a null listener makes taps do nothing.
     */
    private final ActionListener mActionListener;

    /**
     * Null until setViews runs. bind and the inflating helpers depend on it.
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

    public interface ActionListener {
        void onImageClick(int position, ArrayList<? extends IPreviewModel> pics);

        void onFolderClick(PostAttachmentFolder postFolder);

        void onFileClick(IPreviewModel postDoc);
    }

    public TaskNewFileAdapterItem(ActionListener listener) {
        mActionListener = listener;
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
            public void onImageItemClick(int position, ArrayList<IPreviewModel> pics) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(position, pics);
                }
            }
        });
    }

    @Override
    public void bind(List<DiscussionAttachmentVM> items, DiscussionAttachmentVM discussionAttachmentVM, int position, boolean isSelected) {
        Contact contact = discussionAttachmentVM.getUser();
        // The create time string is parsed with the yyyy-MM-dd HH:mm pattern, then formatted again
        // for display with the context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(discussionAttachmentVM.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Name and content are joined by a colon with no space, so name "X" and content "hi" give
        // "X:hi".
        String str = contact.fullName + ":" + discussionAttachmentVM.getContent();
        mTvContent.insertGif(new MDStringFormatter(str).addEvent(false, mContext).format());

        // The grid is hidden first and shown again only when this item has pictures. An item with
        // no pictures therefore does not keep a grid left over from a previous bind.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(discussionAttachmentVM.getPicList());
        List<PostAttachmentFolder> folderList = discussionAttachmentVM.getFolderList();
        List<PostAttachment> documentList = discussionAttachmentVM.getDocumentList();
        // The container is hidden when both lists are null or empty. Otherwise its old children
        // are removed, so entries from a previous bind do not pile up, and folders are added
        // before documents.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
    }

    /**
     * 显示讨论或回复中图片
     *
     * @param pics
     */
    private void setCommentPics(List<PostAttachment> pics) {
        if (CollectionUtil.isEmpty(pics)) return;
        mNglCommentImages.setVisibility(View.VISIBLE);
        mNglCommentImages.setImagesData(pics);
    }


    /**
     * 显示讨论或回复中文件夹
     *
     * @param folderList
     */
    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        // Needed because bind reaches this whenever either list has items, so this list may still
        // be null.
        if (folderList == null) return;
        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            String folderName = folder.fileName;
            // Inflated against the container for layout params but not attached (false). It is
            // added once its name and click are set.
            View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(folderName);
            // folder is a final local, so each entry's click reports its own folder, not the last
            // one in the loop.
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
     * 显示讨论或回复中文档
     *
     * @param postDocList
     */
    private void setCommentDocument(List<PostAttachment> postDocList) {
        if (postDocList == null) return;

        for (int i = 0; i < postDocList.size(); i++) {
            final PostAttachment postDoc = postDocList.get(i);
            String docName = postDoc.originalFileName;
            View documentView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            // Documents get a gray background. Folder entries keep their layout's default.
            documentView.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tvDocName = (TextView) documentView.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = (ImageView) documentView.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(docName);
            // The icon comes from the original file name through FileUtil, and the same name is
            // shown in tvDocName.
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
            // postDoc is captured per iteration, so each document entry reports its own attachment
            // on tap.
            documentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFileClick(postDoc);
                    }
                }
            });
            mLlOtherContentContainer.addView(documentView);
        }
    }
}
