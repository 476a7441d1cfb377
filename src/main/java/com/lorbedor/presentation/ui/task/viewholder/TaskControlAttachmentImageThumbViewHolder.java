/*
 * Shows one attachment as a thumbnail tile whose card size depends on the layout mode. In grid
 * mode the card is 32 units wide and fills the parent's height; otherwise it matches the item
 * width at a 4:3 ratio. The constructor inflates item_attachment_image_thumb, binds the views and
 * shows the duration label only for the video view type. bind sets the scale type from the
 * template control's cover type, sizes the card, loads an image or file-type icon, and formats the
 * duration and upload status.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

public class TaskControlAttachmentImageThumbViewHolder extends RecyclerView.ViewHolder {
    private final int mViewType;

    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.tv_duration)
    DrawableBoundsTextView mTvDuration;

    @BindView(R.id.iv_reupload)
    ImageView mIvReupload;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @BindView(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;
    @BindView(R.id.card)
    CardView mCard;

    public TaskControlAttachmentImageThumbViewHolder(LayoutInflater inflater,
                                                     ViewGroup container,
                                                     int viewType) {
        super(inflater.inflate(R.layout.item_attachment_image_thumb, container, false));
        ButterKnife.bind(this, itemView);
        // view type 3 is video
        mTvDuration.setVisibility(viewType == 3 ? View.VISIBLE : View.GONE);
        mViewType = viewType;
    }

    public void bind(AttachmentUploadInfo attachment, boolean preview,
                     boolean renderByGrid,
                     WorksheetTemplateControl templateControl) {
        String url;

        // templateControl must not be null. A null or empty cover type counts as "0" (CENTER) and
        // "1" gives FIT_CENTER. Other values keep whatever scale type the holder already had.
        String coverType = templateControl.getCoverType();
        if (TextUtils.isEmpty(coverType)) {
            coverType = "0";
        }

        if (coverType.equals(String.valueOf(0))){
            mImage.setScaleType(ImageView.ScaleType.CENTER);
        } else if (coverType.equals(String.valueOf(1))){
            mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // The cast needs the card's parent to supply MarginLayoutParams. This params object is
        // changed in place and is also captured by the posted task below.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
        L.d("childheight", String.valueOf(params.height));

        if (renderByGrid) {
            // Grid mode uses a width of 32 and a height of MATCH_PARENT, with a corner radius and
            // vertical margins of 4, each converted by dp2Px.
            params.width = DisplayUtil.dp2Px(32);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mCard.setRadius(DisplayUtil.dp2Px(4));
            params.setMargins(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));
        } else {
            // WRAP_CONTENT is set for now, and the real size is applied once the item view has
            // been measured.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    params.width = itemView.getMeasuredWidth();
                    // The height is three quarters of the measured width, truncated first: 400
                    // gives 300, and 402 gives 100 * 3 = 300.
                    params.height = itemView.getMeasuredWidth()/4*3;
                    // setLayoutParams requests a new layout so the changed size takes effect.
                    mCard.setLayoutParams(params);
                    L.d("缩略图图片高度" + params.height);
                    mCard.postInvalidate();
                }
            });
        }

        // view type 1 is a plain file: show its type icon
        if (mViewType == 1) {
            mImage.setImageResource(FileUtil.getFileTypeImgRes(attachment.originalFileName));
        } else {
            if (preview) {
                // Here the preview URL is used without conversion. An empty choice falls back to
                // the original file path.
                url = attachment.getPreview_url();
            } else {
                url = attachment.thumbnailPath;
            }
            if (TextUtils.isEmpty(url)) {
                url = attachment.originalFileFullPath;
            }
            ImageLoader.displayImageWithGlideNoPlaceholderAndError(itemView.getContext(), url, mImage);
        }

        try {
            // Seconds are multiplied by 1000 and truncated to int milliseconds. Errors are logged,
            // and the label keeps its previous text. The label is set for every view type but is
            // visible only for video.
            mTvDuration.setText(DateUtil.durationToTime((int) (attachment.duration * 1000.0)));
        } catch (Exception e) {
            L.e(e);
        }

        // status 2: uploading, status 3: upload failed
        if (attachment.status == 2) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(attachment.getPercent());
        } else if (attachment.status == 3) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(R.string.file_upload_failed);
        } else {
            mLlUploadingContainer.setVisibility(View.GONE);
        }
    }
}
