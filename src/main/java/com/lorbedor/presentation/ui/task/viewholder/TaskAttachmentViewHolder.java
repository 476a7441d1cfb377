/*
 * A tile for one task attachment, drawn in one of three modes. A picture shows a thumbnail. A
 * video shows a frame with a duration label. Any other file shows a colored box with its name and
 * extension. The constructor inflates item_task_attachment, binds the fields, and forwards item
 * clicks to an optional OnRecyclerItemClickListener with the current layout position. Every bind
 * call sets the visibility of the image, file box and duration label, so a recycled tile never
 * keeps the previous attachment's mode.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class TaskAttachmentViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvImage;
    TextView mTvFileName;
    TextView mTvFileExt;
    LinearLayout mLlFileContainer;
    TextView mTvMoreNum;
    LinearLayout mLlMoreContainer;
    DrawableBoundsTextView mTvVideoDuration;

    public TaskAttachmentViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_attachment, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(AttachmentUploadInfo data, int adapterItemCount, int moreCount) {
        // The more overlay depends only on adapterItemCount being exactly 3; for example,
        // moreCount 4 shows "+ 4". Any other count hides it, whatever moreCount is.
        if (adapterItemCount == 3) {
            mLlMoreContainer.setVisibility(View.VISIBLE);
            mTvMoreNum.setText("+ " + String.valueOf(moreCount));
        } else {
            mLlMoreContainer.setVisibility(View.GONE);
        }
        if (data.isPic) {
            mIvImage.setVisibility(View.VISIBLE);
            mLlFileContainer.setVisibility(View.GONE);
            mTvVideoDuration.setVisibility(View.GONE);
            // Source order for pictures is thumbnailFullPath, then originalFileFullPath, then
            // server concatenated with key. Each is used only when the earlier ones are null or
            // empty.
            if (TextUtils.isEmpty(data.thumbnailFullPath)) {
                if (TextUtils.isEmpty(data.originalFileFullPath)) {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), data.server + data.key, mIvImage);
                } else {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), data.originalFileFullPath, mIvImage);
                }
            } else {
                ImageLoader.displayThumbnail(mIvImage.getContext(), data.thumbnailFullPath, mIvImage);
            }
        } else if (FileUtil.isVideo(data.getFileName())) {
            // Videos load thumbnailPath through the Glide-based loader rather than the thumbnail
            // path chain used for pictures.
            ImageLoader.displayImageWithGlide(mIvImage.getContext(), data.thumbnailPath, mIvImage);
            mTvVideoDuration.setVisibility(View.VISIBLE);
            mIvImage.setVisibility(View.VISIBLE);
            mLlFileContainer.setVisibility(View.GONE);
            // duration is multiplied by 1000 and truncated to an int before formatting; for
            // example, 12.5 becomes 12500 and 3.0007 becomes 3000.
            mTvVideoDuration.setText(DateUtil.durationToTime((int) (data.duration * 1000.0)));
        } else {
            mIvImage.setVisibility(View.GONE);
            mLlFileContainer.setVisibility(View.VISIBLE);
            mTvVideoDuration.setVisibility(View.GONE);
            // The image view is hidden in this mode, and the request for any image load still tied
            // to it is cancelled; the load may come from an earlier binding of this recycled tile.
            ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
            mTvFileName.setText(FileUtil.getFileNameWithoutExtension(data.originalFileName));
            mTvFileExt.setText(data.ext);
            // The box color is chosen from the extension by AppUtil.getFileTypeColorRes and then
            // resolved to a color value by ResUtil.
            mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(AppUtil.getFileTypeColorRes(data.ext)));
        }
    }
}
