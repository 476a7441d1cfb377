/*
 * Lays out one file attachment in one of two styles, chosen on each bind call. The table style is
 * a 32dp-wide, full-height cell showing only a file-type icon in mIvTableImage. The card style is
 * a 112x90dp card with the file name and an icon in mImage. Both styles then share the same
 * upload-status overlay. Because a holder may be rebound in either style, both branches set the
 * width, height, radius and margins.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

public class TaskControlAttachmentFileViewHolder extends RecyclerView.ViewHolder {

    TextView mTvValue;
    TextView mTvFileExt;
    RelativeLayout mRlContainer;
    ImageView mIvReupload;
    TextView mTvUploadingText;
    LinearLayout mLlUploadingContainer;
    CardView mCard;
    ImageView mImage;

    LinearLayout mLlSignaturePreview;
    ImageView mIvTableImage;

    public TaskControlAttachmentFileViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_taskcontrolattachment_file, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(AttachmentUploadInfo attachmentUploadInfo, boolean isTableStyle) {
        // The cast needs the card's parent to supply MarginLayoutParams; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();

        if (isTableStyle) {
            layoutParams.width = DisplayUtil.dp2Px(32);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mCard.setRadius(DisplayUtil.dp2Px(4));
            mIvTableImage.setImageResource(FileUtil.getFileTypeImgRes(attachmentUploadInfo.originalFileName));
            mTvFileExt.setVisibility(View.GONE);
            // Clears both texts so that a holder bound earlier in card style shows no leftover
            // name.
            mTvValue.setText("");
            mTvFileExt.setText("");
            // The table style uses 4dp top and bottom margins, against 8dp in the card style.
            layoutParams.setMargins(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));
        } else {
            layoutParams.width = DisplayUtil.dp2Px(112);
            layoutParams.height = DisplayUtil.dp2Px(90);
            mCard.setRadius(DisplayUtil.dp2Px(8));
            mTvValue.setText(attachmentUploadInfo.originalFileName);
            mTvFileExt.setText(attachmentUploadInfo.ext);
            mTvFileExt.setVisibility(View.GONE);
            mImage.setImageResource(FileUtil.getFileTypeImgRes(attachmentUploadInfo.originalFileName));
            layoutParams.setMargins(0, DisplayUtil.dp2Px(8), 0, DisplayUtil.dp2Px(8));
        }
        // Status 2 shows progress from getPercent, and 3 shows the failure message. Every other
        // status hides the overlay, so it does not survive recycling.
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
