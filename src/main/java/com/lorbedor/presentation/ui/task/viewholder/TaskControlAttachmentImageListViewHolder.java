/*
 * Shows one attachment as a list row: an image or file-type icon, the file name, a formatted size
 * and an upload status overlay. The constructor inflates the row, binds its views and fixes the
 * video marker from the view type. bind refills those views from an AttachmentUploadInfo each time
 * the row is reused, then posts a check that hides the size when the name wraps.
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
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

public class TaskControlAttachmentImageListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fixed at construction. bind uses it to choose between a file-type icon and a loaded image.
     */
    private final int mViewType;

    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tv_filename)
    TextView mTvFilename;
    @BindView(R.id.tv_filesize)
    TextView mTvFilesize;
    @BindView(R.id.card)
    CardView mCard;

    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.iv_reupload)
    ImageView mIvReupload;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @BindView(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;

    public TaskControlAttachmentImageListViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        super(inflater.inflate(R.layout.item_attachment_image_list, container, false));
        // Must run before any view is touched below, since the fields stay null until bound.
        ButterKnife.bind(this, itemView);
        mViewType = viewType;
        // view type 3 is video
        mIvVideo.setVisibility(viewType == 3 ? View.VISIBLE : View.GONE);
    }

    public void bind(AttachmentUploadInfo attachment, boolean preview, boolean renderByGrid) {
        String url;
        // view type 1 is a plain file: show its type icon
        if (mViewType == 1) {
            mImage.setImageResource(FileUtil.getFileTypeImgRes(attachment.originalFileName));
        } else {
            // Preview mode passes the preview URL through QiNiuUtil.getThumbUrl, and otherwise the
            // local thumbnail path is used. A null or empty choice falls back to the original file
            // path, so preview false with no thumbnailPath loads originalFileFullPath.
            if (preview) {
                url = QiNiuUtil.getThumbUrl(attachment.getPreview_url());
            } else {
                url = attachment.thumbnailPath;
            }
            if (TextUtils.isEmpty(url)){
                url = attachment.originalFileFullPath;
            }
            // ic_default is the placeholder handed to the loader.
            ImageLoader.displayImageWithGlideResize(itemView.getContext(), url, R.drawable.ic_default, mImage);
        }

        mTvFilename.setText(attachment.originalFileName);
        mTvFilesize.setText(FileUtil.getFormatSize(attachment.getFileSize()));

        // status 2: uploading, status 3: upload failed
        if (attachment.status == 2) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(attachment.getPercent());
        } else if (attachment.status == 3) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(R.string.file_upload_failed);
        } else {
            // Hiding is required because a recycled row may still show the overlay from an earlier
            // uploading item.
            mLlUploadingContainer.setVisibility(View.GONE);
        }
        // The line count is only known once the text has been laid out, so the check waits for the
        // queued layout. Two or more lines hide the size, while 0 or 1 keeps it visible.
        mTvFilename.post(new Runnable() {
            @Override
            public void run() {
                int count = mTvFilename.getLineCount();
                mTvFilesize.setVisibility(count > 1 ? View.GONE : View.VISIBLE);
            }
        });
    }

}
