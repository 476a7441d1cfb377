/*
 * Shows one attachment as a fixed-size tile, three to a screen width, with an image or file-type
 * icon, a duration label and an upload status overlay. The constructor inflates the tile, binds
 * its views, keeps the container's Context and shows the duration label only for the video view
 * type. bind sizes the card from the screen width and gives it a rounded background. It then picks
 * the scale type from the template control's cover type, loads the image, and fills in the
 * duration and upload status.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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

public class TaskControlAttachmentImageThumbDetailsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the container at construction and used by bind for dp conversions.
     */
    private Context mContext;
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

    public TaskControlAttachmentImageThumbDetailsViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        super(inflater.inflate(R.layout.item_attachment_image_thumb, container, false));
        ButterKnife.bind(this, itemView);
        mContext = container.getContext();
        // view type 3 is video
        mTvDuration.setVisibility(viewType == 3 ? View.VISIBLE : View.GONE);
        mViewType = viewType;
    }

    public void bind(AttachmentUploadInfo attachment, boolean preview, boolean renderByGrid, WorksheetTemplateControl templateControl) {
        String url;
        // This is the screen width minus two 24-unit margins, split three ways. If dip2px gives 72
        // on a 1080-pixel screen, width is (1080 - 144) / 3 = 312.
        int width = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dip2px(mContext, 24)*2) / 3;
        ViewGroup.LayoutParams layoutParams = mCard.getLayoutParams();
        layoutParams.width = width;
        // Dividing before multiplying truncates, so 312 / 4 * 3 = 234, and a width of 313 also
        // yields 234. The card's current params object is changed in place.
        layoutParams.height = layoutParams.width / 4 * 3;

        //设置圆角
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(DisplayUtil.dip2px(mContext, 8));
        mCard.setBackground(gd);

        // templateControl must not be null. A missing cover type counts as "0" (CENTER) and "1"
        // gives FIT_CENTER. Any other value leaves whatever scale type this holder had from an
        // earlier bind.
        String coverType = templateControl.getCoverType();
        if (TextUtils.isEmpty(coverType)) {
            coverType = "0";
        }
        if (coverType.equals(String.valueOf(0))){
            mImage.setScaleType(ImageView.ScaleType.CENTER);
        } else if (coverType.equals(String.valueOf(1))){
            mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // view type 1 is a plain file: show its type icon
        if (mViewType == 1) {
            mImage.setImageResource(FileUtil.getFileTypeImgRes(attachment.originalFileName));
        } else {
            if (preview) {
                // Unlike the list row, the preview URL is used without a thumbnail conversion. An
                // empty choice falls back to the original file path.
                url = attachment.getPreview_url();
            } else {
                url = attachment.thumbnailPath;
            }
            if (TextUtils.isEmpty(url)){
                url = attachment.originalFileFullPath;
            }
            ImageLoader.displayImageWithGlideNoPlaceholderAndError(itemView.getContext(), url, mImage);
        }
        try {
            // Duration is multiplied by 1000 and truncated to int, so 3 becomes 3000. Any
            // exception from the conversion or formatting is only logged, and the label keeps its
            // previous text.
            mTvDuration.setText(DateUtil.durationToTime((int) (attachment.duration*1000.0)));
        } catch (Exception e){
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
