/*
 * Shows one non-image attachment in the opinion annex list. The constructor inflates the row and
 * binds its views. bind shows the file name and an icon chosen from name plus extension, then sets
 * the upload overlay and the delete button according to status. Taps on delete go to the adapter's
 * close listener together with the row's current adapter position.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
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
import com.dalteza.utils.FileUtil;

public class OpinionAnxxFileViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_value)
    TextView mTvValue;
    @Bind(R.id.tv_file_ext)
    TextView mTvFileExt;
    @Bind(R.id.rl_container)
    RelativeLayout mRlContainer;
    @Bind(R.id.iv_reupload)
    ImageView mIvReupload;
    @Bind(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @Bind(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;
    @Bind(R.id.card)
    CardView mCard;
    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.ll_signature_preview)
    LinearLayout mLlSignaturePreview;
    @Bind(R.id.iv_table_image)
    ImageView mIvTableImage;
    @Bind(R.id.rl_delete)
    RelativeLayout mRlDelete;
    private Context mContext;

    /**
     * May be null; the delete handler checks it before calling.
     */
    private OpinionAnxxAdapter.OnCloseClickListener mListener;

    public OpinionAnxxFileViewHolder(ViewGroup parent, OpinionAnxxAdapter.OnCloseClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opinion_annex_file, parent, false));
        mContext = parent.getContext();
        // The views are looked up only after super() has inflated itemView; until then the bound
        // fields are null.
        ButterKnife.bind(this, itemView);
        mListener = listener;
    }

    public void bind(AttachmentUploadInfo uploadInfo) {
        mTvValue.setText(uploadInfo.originalFileName);
        mTvFileExt.setText(uploadInfo.ext);
        // The extension text is set but its view is hidden, so only the icon shows the file type.
        mTvFileExt.setVisibility(View.GONE);

        //设置文件图标
        mImage.setImageResource(FileUtil.getFileTypeImgRes(uploadInfo.originalFileName + "." + uploadInfo.ext));

        // 2: uploading, 3: upload failed
        if (uploadInfo.status == 2) {
            // While uploading, the overlay shows getPercent() and delete is hidden, so a file
            // cannot be removed mid-upload.
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(uploadInfo.getPercent());
            mRlDelete.setVisibility(View.GONE);
        } else if (uploadInfo.status == 3) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            // A failed upload keeps the overlay with failure text and offers delete.
            mTvUploadingText.setText(R.string.file_upload_failed);
            mRlDelete.setVisibility(View.VISIBLE);
        } else {
            // Any other status value hides the overlay and shows delete.
            mLlUploadingContainer.setVisibility(View.GONE);
            mRlDelete.setVisibility(View.VISIBLE);
        }

        // Replaced on every bind so it closes over the current uploadInfo. getAdapterPosition() is
        // read at tap time and returns NO_POSITION (-1) if the row is no longer bound to an
        // adapter position.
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
