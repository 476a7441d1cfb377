/*
 * RecyclerView adapter that draws a list of AttachmentUploadInfo items under an overlay that
 * reflects the upload status. Each item appears as a picture thumbnail, a video frame with its
 * duration, or a colored tile with name and extension. setUploadInfos and setDeleteMode store
 * their argument and redraw every row, and setOnUploadAction stores the callback that each bind
 * hands to its holder. On tap, an uploaded item asks for preview together with all picture and
 * video items from getUploadImages. A failed item asks for re-upload, and an item still uploading
 * does nothing.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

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
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SquareLayout;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class AttachmentCheckListActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is stored by reference without a copy, so changes the caller makes to it are drawn
     * only after another notify.
     */
    private List<AttachmentUploadInfo> mUploadInfos;
    /**
     * This flag is forwarded unchanged to each AttachmentViewHolder.bind call.
     */
    private boolean isDeleteMode;

    public void setDeleteMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
        notifyDataSetChanged();
    }

    public void setUploadInfos(List<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets an AttachmentViewHolder, whatever viewType is.
        return new AttachmentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check limits bind to AttachmentViewHolder, the only type created above;
        // any other holder is left untouched.
        if (holder instanceof AttachmentViewHolder) {
            ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
        }
    }


    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(mUploadInfos);
    }

    /**
     * Keeps items that have isPic set or whose file name FileUtil treats as video, using
     * RxUtil.filter. Status is not checked, so failed or still-uploading items are included. For
     * example, a picture, a document and a video give a two-item list.
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                return attachmentUploadInfo.isPic
                        || FileUtil.isVideo(attachmentUploadInfo.getFileName());
            }
        });
    }

    /**
     * The action is handed to holders at bind time, so rows bound before setOnUploadAction keep
     * the action they were given, possibly null.
     */
    private OnUploadAction mAction;

    public void setOnUploadAction(OnUploadAction action) {
        mAction = action;
    }

    public interface OnUploadAction {
        void showWayDialog();
        void onPreview(AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> pics);
        void onDelete(AttachmentUploadInfo info);
        void onReUpload(AttachmentUploadInfo info);
    }

    /**
     * Tile that calls showWayDialog on the action passed to its constructor when tapped, and skips
     * the call if that action is null.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {

        SquareLayout mRoot;

        public AddViewHolder(ViewGroup parent, final OnUploadAction action) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_file, parent, false));
            ButterKnife.bind(this, itemView);

            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.showWayDialog();
                    }
                }
            });
        }

    }

    /**
     * These fields are filled by ButterKnife in the constructor, so they are set only once
     * ButterKnife.bind has run.
     */
    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvImage;
        TextView mTvFileName;
        TextView mTvFileExt;
        LinearLayout mLlFileContainer;
        ImageView mIvReupload;
        TextView mTvUploadingText;
        LinearLayout mLlUploadingContainer;
        LinearLayout mLlSelected;
        ImageView mIvSelected;

        DrawableBoundsTextView mTvVideoDuration;
        ImageView mIvDel;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_upload, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Content is drawn first, by checking isPic, then the video test, then the file fallback;
         * the status overlay and tap handler come after. Because isPic is checked first, an item
         * with isPic set is drawn as a picture even if its name looks like a video.
         */
        public void bind(final AttachmentUploadInfo info, boolean isDeleteMode, final OnUploadAction action){
            if (info.isPic) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                // Without a local thumbnailFullPath, the thumbnail URL is server and key joined
                // with no separator, so any separator must already be part of one of them.
                if (TextUtils.isEmpty(info.thumbnailFullPath)) {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.server + info.key, mIvImage);
                } else {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.thumbnailFullPath, mIvImage);
                }
            } else if (FileUtil.isVideo(info.getFileName())) {
                // Videos load thumbnailPath through Glide, not thumbnailFullPath.
                ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                mTvVideoDuration.setVisibility(View.VISIBLE);
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                // duration is multiplied by 1000 and truncated to int before formatting; for
                // example, 12.345 gives 12345.
                mTvVideoDuration.setText(DateUtil.durationToTime((int)(info.duration * 1000)));
            } else {
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                mTvVideoDuration.setVisibility(View.GONE);

                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                // Cancels any load still pending for this recycled ImageView, so an earlier
                // picture does not keep loading into the hidden image.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                // The name shown is originalFileName without its extension, while the extension
                // label and the tile color (through AppUtil.getFileTypeColorRes) both come from
                // ext.
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
                mTvFileExt.setText(info.ext);
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(AppUtil.getFileTypeColorRes(info.ext)));
            }

            // status 1: uploaded, 3: failed, anything else: still uploading
            final Action1<Void> onClick;
            switch (info.status) {
                case 1:
                    // Uploaded: no overlay, and a tap asks for preview.
                    mLlUploadingContainer.setVisibility(View.GONE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The preview gets this item plus all picture and video items of the
                            // adapter, not only this one.
                            action.onPreview(info, (ArrayList<AttachmentUploadInfo>) getUploadImages());
                        }
                    };
                    break;
                case 3:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.VISIBLE);
                    // Failed: re-upload icon with text at size 14. The text size is set in every
                    // branch because a recycled holder keeps the size from its last binding.
                    mTvUploadingText.setText(R.string.file_reupload);
                    mTvUploadingText.setTextSize(14);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onReUpload(info);
                        }
                    };
                    break;
                default:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    // Any other status shows getPercent at size 22 and leaves the row without a
                    // tap action.
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    onClick = null;
                    break;
            }

            // This tap handler is shared by all statuses. It runs the chosen onClick only when
            // both it and action are non-null, which also keeps the preview and re-upload handlers
            // from calling a null action.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null && onClick != null) {
                        onClick.call(aVoid);
                    }
                }
            });
        }

    }
}
