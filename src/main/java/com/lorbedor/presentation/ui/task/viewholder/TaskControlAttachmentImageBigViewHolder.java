/*
 * Shows one attachment as a large preview. Depending on the view type fixed at construction, it
 * shows either a file-type icon or an image loaded through ImageLoader with Glide. That image path
 * depends on isImage and falls back to the local file path. It then gives the top spacer a weight
 * of 0.3 and shows the upload-status overlay.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

public class TaskControlAttachmentImageBigViewHolder extends RecyclerView.ViewHolder {

    // 1 shows a file-type icon instead of loading the image
    private final int mViewType;

    ImageView mImage;
    ImageView mIvReupload;
    TextView mTvUploadingText;
    LinearLayout mLlUploadingContainer;
    Space mSpaceTop;

    public TaskControlAttachmentImageBigViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater.inflate(R.layout.item_attachment_image_big, parent, false));
        ButterKnife.bind(this, itemView);
        mViewType = viewType;
    }

    public void bind(AttachmentUploadInfo attachmentUploadInfo, boolean isImage, boolean isTrue) {
        if (mViewType == 1) {
            mImage.setImageResource(FileUtil.getFileTypeImgRes(attachmentUploadInfo.originalFileName));
        } else {
            String path;
            // Images use the preview URL and other attachments use the thumbnail path. If the
            // chosen path is null or empty, originalFileFullPath is used instead; for example, a
            // non-image with no thumbnail falls back to its original file.
            if (isImage) {
                path = attachmentUploadInfo.getPreview_url();
            } else {
                path = attachmentUploadInfo.thumbnailPath;
            }
            if (TextUtils.isEmpty(path)) {
                path = attachmentUploadInfo.originalFileFullPath;
            }
            ImageLoader.displayImageWithGlide(itemView.getContext(), path, R.drawable.ic_default, mImage);
        }

        // The cast needs the Space to sit in a LinearLayout. setLayoutParams is called again so
        // that the new weight is applied.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSpaceTop.getLayoutParams();
        layoutParams.weight = 0.3f;
        mSpaceTop.setLayoutParams(layoutParams);

        // Status 2 shows the percent and status 3 the failure text. Any other status hides the
        // overlay, so recycled holders start clean.
        if (attachmentUploadInfo.status == 2) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(attachmentUploadInfo.getPercent());
        } else if (attachmentUploadInfo.status == 3) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(R.string.file_upload_failed);
        } else {
            mLlUploadingContainer.setVisibility(View.GONE);
        }
    }
}
