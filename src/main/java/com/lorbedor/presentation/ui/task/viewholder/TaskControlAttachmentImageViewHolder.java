/*
 * RecyclerView row for an image or video attachment: a thumbnail, an optional duration label and
 * an upload overlay. The constructor inflates the layout, lets ButterKnife fill the view fields
 * and shows the duration label only for videos. bind runs on each reuse. It sizes the card for the
 * compact completed layout or the larger one, picks and loads a thumbnail source, writes the
 * duration and sets the overlay from the upload status.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.QiNiuUtil;

public class TaskControlAttachmentImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView mImage;
    DrawableBoundsTextView mTvDuration;
    LinearLayout mLlUploadingContainer;
    ImageView mIvReupload;
    TextView mTvUploadingText;
    CardView mCard;

    public TaskControlAttachmentImageViewHolder(LayoutInflater inflater, ViewGroup parent, boolean isVideo) {
        super(inflater.inflate(R.layout.item_taskcontrolattachment_image, parent, false));
        // This must come first, because the view fields stay null until the binder fills them.
        ButterKnife.bind(this, itemView);
        mTvDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    public void bind(AttachmentUploadInfo attachmentItem, boolean isEdit, boolean isCompleted) {
        // The card's existing layout params are edited in place, and the cast requires the parent
        // to supply margin-capable params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
        if (isCompleted) {
            params.width = DisplayUtil.dp2Px(32.0F);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mCard.setRadius(DisplayUtil.dp2Px(4.0F));
            params.setMargins(0, DisplayUtil.dp2Px(4.0F), 0, DisplayUtil.dp2Px(4.0F));
        } else {
            params.width = DisplayUtil.dp2Px(112.0F);
            params.height = DisplayUtil.dp2Px(90.0F);
            mCard.setRadius(DisplayUtil.dp2Px(8.0F));
            params.setMargins(0, DisplayUtil.dp2Px(8.0F), 0, DisplayUtil.dp2Px(8.0F));
        }
        // In edit mode the thumbnail URL is derived from the preview URL. Otherwise the local
        // thumbnailPath is used, and originalFileFullPath is the fallback when either result is
        // empty.
        String filePath = isEdit ? QiNiuUtil.getThumbUrl(attachmentItem.getPreview_url()) : attachmentItem.thumbnailPath;
        if (TextUtils.isEmpty(filePath)) {
            filePath = attachmentItem.originalFileFullPath;
        }
        ImageLoader.displayImageWithGlideResize(itemView.getContext(), filePath, R.drawable.ic_default, mImage);
        try {
            // The duration is multiplied by 1000 before formatting, so 2.5 becomes 2500. This also
            // runs for images, whose label is hidden, and any formatting exception is only logged.
            mTvDuration.setText(DateUtil.durationToTime((int) (attachmentItem.duration * 1000.0)));
        } catch (Exception e) {
            L.e(e);
        }
        // status 2: uploading, status 3: upload failed
        if (attachmentItem.status == 2) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(attachmentItem.getPercent());
        } else if (attachmentItem.status == 3) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(R.string.file_upload_failed);
        } else {
            // Holders are recycled, so the overlay is hidden explicitly for every other status, or
            // it would keep showing a previous item's state.
            mLlUploadingContainer.setVisibility(View.GONE);
        }
    }
}
