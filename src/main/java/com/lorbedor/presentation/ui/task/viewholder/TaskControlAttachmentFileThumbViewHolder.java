/*
 * Renders one attachment as a grid thumbnail. bind sizes the card to a third of the screen width
 * minus 48dp, with a 4:3 shape, and gives it a rounded bg_color background. It then fills in the
 * file name and a file-type icon, and shows or hides the upload-status overlay. The Context is
 * taken from the parent at construction and used in bind for the radius and the colour.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

public class TaskControlAttachmentFileThumbViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;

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

    public TaskControlAttachmentFileThumbViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_taskcontrolattachment_file_thumb, parent, false));
        ButterKnife.bind(this, itemView);
        // Kept for bind, which needs it for the corner radius and the colour lookup.
        mContext = parent.getContext();
    }

    public void bind(AttachmentUploadInfo attachmentUploadInfo) {
        ViewGroup.LayoutParams layoutParams = mCard.getLayoutParams();
        // If dp2Px(24) returns 72, a 1080 px screen gives (1080 - 72 - 72) / 3 = 312.
        layoutParams.width = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(24) - DisplayUtil.dp2Px(24)) / 3;
        // The integer division comes first: 312 / 4 * 3 = 234, and a width of 313 also gives 78 *
        // 3 = 234, so the remainder is dropped.
        layoutParams.height = layoutParams.width / 4 * 3;

        // Each bind builds a new rounded drawable and replaces the card background with it.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DisplayUtil.dip2px(mContext, 8));
        gradientDrawable.setColor(ResourcesCompat.getColor(mContext.getResources(), R.color.bg_color, null));
        mCard.setBackground(gradientDrawable);

        mTvValue.setText(attachmentUploadInfo.originalFileName);
        mTvFileExt.setText(attachmentUploadInfo.ext);
        // The extension text is set but kept hidden.
        mTvFileExt.setVisibility(View.GONE);
        mImage.setImageResource(FileUtil.getFileTypeImgRes(attachmentUploadInfo.originalFileName));
        // Status 2 shows the percent from getPercent, and 3 shows the failure text. Any other
        // value hides the overlay, so a recycled holder does not keep an overlay from its previous
        // item.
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
