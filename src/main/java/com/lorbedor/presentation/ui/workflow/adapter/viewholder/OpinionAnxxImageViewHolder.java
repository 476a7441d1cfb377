/*
 * Shows one image or video attachment in the opinion annex list. bind picks a thumbnail URL from
 * isQiniuFile and passes it to ImageLoader, sets the duration text, and shows the upload overlay
 * and delete button according to status. Delete taps are forwarded to the adapter's close listener
 * with the row's current position. The constructor inflates the row and binds its views, which
 * must happen before any bind call.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.adapter.OpinionAnxxAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.QiNiuUtil;

public class OpinionAnxxImageViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.card)
    CardView mCard;
    @Bind(R.id.image)
    public ImageView mImage;
    @Bind(R.id.iv_reupload)
    ImageView mIvReupload;
    @Bind(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @Bind(R.id.tv_duration)
    DrawableBoundsTextView mTvDuration;
    @Bind(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;

    @Bind(R.id.rl_delete)
    RelativeLayout mRlDelete;

    private Context mContext;
    /**
     * May be null; the delete handler checks it before calling.
     */
    private OpinionAnxxAdapter.OnCloseClickListener mListener;

    public OpinionAnxxImageViewHolder(ViewGroup parent, OpinionAnxxAdapter.OnCloseClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opinion_annex_image, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        mListener = listener;
    }

    public void bind(AttachmentUploadInfo uploadInfo, boolean isQiniuFile) {
        String imageUrl;
        // With isQiniuFile the thumbnail URL comes from QiNiuUtil.getThumbUrl applied to the
        // preview URL; otherwise it is the upload info's thumbnailPath.
        if (isQiniuFile) {
            imageUrl = QiNiuUtil.getThumbUrl(uploadInfo.getPreview_url());
        } else {
            imageUrl = uploadInfo.thumbnailPath;
        }
        // An empty or null thumbnail URL falls back to originalFileFullPath. The ic_default
        // drawable goes to ImageLoader together with the URL.
        String displayImageUrl = TextUtils.isEmpty(imageUrl) ? uploadInfo.originalFileFullPath : imageUrl;
        ImageLoader.displayImageWithGlideResize(itemView.getContext(), displayImageUrl, R.drawable.ic_default, mImage);

        // The duration badge is visible only when isQiniuFile is false, but its text is set in
        // both cases.
        mTvDuration.setVisibility(isQiniuFile ? View.GONE : View.VISIBLE);
        try {
            // The duration is cast to int, which drops any fraction. If durationToTime throws, the
            // error is logged and the view keeps whatever text it had; on a recycled row that is
            // the previous item's duration.
            mTvDuration.setText(DateUtil.durationToTime((int) uploadInfo.duration));
        } catch (Exception e) {
            L.e(e);
        }

        // 2: uploading, 3: upload failed
        if (uploadInfo.status == 2) {
            // While uploading, the overlay shows getPercent() and delete is hidden.
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(uploadInfo.getPercent());
            mRlDelete.setVisibility(View.GONE);
        } else if (uploadInfo.status == 3) {
            // A failed upload shows the failure text and makes delete available.
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(R.string.file_upload_failed);
            mRlDelete.setVisibility(View.VISIBLE);
        } else {
            // Any other status value hides the overlay and shows delete.
            mLlUploadingContainer.setVisibility(View.GONE);
            mRlDelete.setVisibility(View.VISIBLE);
        }

        // Replaced on every bind so it closes over the current uploadInfo. getAdapterPosition() is
        // read at tap time and may be NO_POSITION (-1) if the row is no longer bound to an adapter
        // position.
        mRlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCloseClickListener(uploadInfo, getAdapterPosition());
                }
            }
        });
    }
}
