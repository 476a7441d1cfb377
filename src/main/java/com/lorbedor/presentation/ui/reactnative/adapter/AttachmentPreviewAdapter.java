/*
 * RecyclerView adapter for a list of AttachmentPreviewInfo items. A name that FileUtil sees as a
 * picture is drawn as a thumbnail from its preview URL; any other is drawn as a colored tile
 * showing name and extension. setPreviewInfos stores the list and redraws all rows, and
 * setOnPreviewAction stores the callback that each bind gives its holder. Tapping a row calls
 * onImagePreview or onFilePreview, decided by the same picture test.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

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
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class AttachmentPreviewAdapter extends RecyclerView.Adapter<AttachmentPreviewAdapter.AttachmentViewHolder> {

    /**
     * The list is kept by reference, so edits to the caller's list appear only after a new notify.
     */
    private List<AttachmentPreviewInfo> mPreviewInfos;

    public void setPreviewInfos(List<AttachmentPreviewInfo> previewInfos) {
        mPreviewInfos = previewInfos;
        notifyDataSetChanged();
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        // mAction is read at bind time, so rows bound before setOnPreviewAction keep the earlier
        // action, possibly null.
        holder.bind(mPreviewInfos.get(position), mAction);
    }


    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(mPreviewInfos);
    }

    private OnPreviewAction mAction;

    public void setOnPreviewAction(OnPreviewAction action) {
        mAction = action;
    }

    public interface OnPreviewAction {
        void onImagePreview(AttachmentPreviewInfo info);
        void onFilePreview(AttachmentPreviewInfo info);
    }

    /**
     * This holder is static, so it holds no reference to the adapter instance.
     */
    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvImage;
        TextView mTvFileName;
        TextView mTvFileExt;
        LinearLayout mLlFileContainer;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_preview, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(final AttachmentPreviewInfo info, final OnPreviewAction action){
            if (FileUtil.isPicture(info.getFileName())) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                ImageLoader.displayThumbnail(mIvImage.getContext(), info.getPreview_url(), mIvImage);
            } else {
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                // Cancels any pending image load into this recycled view, so an earlier picture
                // does not keep loading into the hidden image.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.getFileName()));
                mTvFileExt.setText(FileUtil.getFileExtension(info.getFileName()));
                // The color is looked up from the whole file name here, while the extension label
                // comes from FileUtil.getFileExtension.
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(AppUtil.getFileTypeColorRes(info.getFileName())));
            }

            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // A null action makes taps do nothing. Otherwise the picture test is repeated
                    // on the same info, so the tap matches what was drawn.
                    if (action != null) {
                        if (FileUtil.isPicture(info.getFileName())) {
                            action.onImagePreview(info);
                        } else {
                            action.onFilePreview(info);
                        }
                    }
                }
            });
        }

    }
}
