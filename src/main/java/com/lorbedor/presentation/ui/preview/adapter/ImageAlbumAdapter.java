/*
 * Shows PreviewImage items in a RecyclerView, choosing a video or an image presentation per item
 * and reporting item clicks to an OnAlbumAction listener. getItemViewType marks each item as video
 * or image. onCreateViewHolder uses that type to hide the duration label for images and attaches a
 * click stream to the item view. onBindViewHolder then loads either the video cover with its
 * duration or an image thumbnail. The list is kept by reference, and the click handler reads the
 * listener at click time, so it can be set after holders exist.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class ImageAlbumAdapter extends RecyclerView.Adapter<ImageAlbumAdapter.ImageViewHolder> {

    /**
     * getItemCount treats a null list as empty; the other methods index it directly.
     */
    private List<PreviewImage> mImages;
    protected OnAlbumAction mAction;

    /**
     * onCreateViewHolder and onBindViewHolder compare against the literals 0 and 1, so these
     * values must stay 0 for images and 1 for videos.
     */
    private final int TYPE_IMAGE = 0;
    private final int TYPE_VIDEO = 1;

    public ImageAlbumAdapter(List<PreviewImage> images) {
        mImages = images;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any non-zero type counts as video, so the duration label stays visible.
        ImageViewHolder viewHolder = new ImageViewHolder(parent, viewType != 0);
        // One subscription is made per created holder. Holders are reused, so the position is read
        // when the click happens rather than captured here.
        RxViewUtil.clicks(viewHolder.itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mAction != null) {
                            int position = viewHolder.getAdapterPosition();
                            // the holder may already be detached from the adapter
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Reports the item now at that position, which after inserts or
                            // removals may differ from the item bound when the holder was created.
                            mAction.onClick(mImages.get(position), position);
                        }
                    }
                });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The type, not the item, selects the branch in bind, keeping the branch consistent with
        // how the holder's label was set up.
        holder.bind(mImages.get(position), getItemViewType(position) == 1);
    }

    @Override
    public int getItemCount() {
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mImages.get(position).isVideo) {
            return TYPE_VIDEO;
        } else {
            return TYPE_IMAGE;
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.tv_duration)
        DrawableBoundsTextView mTvDuration;

        private Context mContext;

        /**
         * isVideo only decides whether the duration label is hidden. The choice lasts for the
         * holder's lifetime, which stays correct because a holder is reused only for its own view
         * type.
         */
        public ImageViewHolder(@NonNull ViewGroup parent, boolean isVideo) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_album, parent, false));
            mContext = parent.getContext();
            ButterKnife.bind(this, itemView);
            if (!isVideo) {
                mTvDuration.setVisibility(View.GONE);
            }
        }

        /**
         * For videos, shows the formatted duration and the video_pic cover. For images, shows a
         * thumbnail of getOrigin() and leaves the hidden label's text unchanged.
         */
        public void bind(PreviewImage image, boolean isVideo) {
            if (isVideo) {
                mTvDuration.setText(DateUtil.durationToTime(image.duration));
                ImageLoader.displayImageWithGlide(mContext, image.video_pic, mIvImg);
            } else {
                ImageLoader.displayThumbnail(mContext, image.getOrigin(), mIvImg);
            }
        }
    }

    public interface OnAlbumAction {
        void onClick(PreviewImage image, int position);
    }

    /**
     * A null action turns item clicks into no-ops.
     */
    public void setAlbumAction(OnAlbumAction action) {
        mAction = action;
    }
}
