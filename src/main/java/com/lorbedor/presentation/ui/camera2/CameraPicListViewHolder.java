/*
 * Shows one captured photo or video as a RecyclerView row and reports taps back to the adapter's
 * listener. The constructor inflates the row, binds its views and subscribes to clicks once per
 * holder. Because of this, the listener always receives the holder's current layout position
 * rather than a position fixed when the row was bound. bind(path) is called for each row to set
 * the overlay icon and load the thumbnail.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.camera2.adapter.CameraPicListAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class CameraPicListViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvImage;
    LinearLayout mLlDelete;
    ImageView mIvVideo;
    RelativeLayout mRlVideo;

    private final Context mContext;
    private final CameraPicListAdapter.OnImageActionClickListener mOnImageActionClickListener;

    /**
     * The listener may be null; both click handlers then do nothing.
     */
    public CameraPicListViewHolder(ViewGroup parent, final CameraPicListAdapter.OnImageActionClickListener onImageActionClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera2_pic_list, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnImageActionClickListener = onImageActionClickListener;
        // Subscribed once here, not in bind, so a recycled holder does not pile up extra click
        // subscriptions.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onImageActionClickListener != null) {
                    onImageActionClickListener.onImageClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onImageActionClickListener != null) {
                    mOnImageActionClickListener.onDelete(getLayoutPosition());
                }
            }
        });
    }

    /**
     * The overlay is made visible in both branches, and only its icon differs. Paths that FileUtil
     * treats as video get the video icon, and all others get the preview icon.
     */
    public void bind(String path) {
        if (FileUtil.isVideo(path)) {
            mRlVideo.setVisibility(View.VISIBLE);
            mIvVideo.setImageResource(R.drawable.ic_video_white);
        } else {
            mRlVideo.setVisibility(View.VISIBLE);
            mIvVideo.setImageResource(R.drawable.sel_file_preview_open);
        }
        // Runs for both kinds of path, so a video path is also handed to the image loader.
        ImageLoader.displayImageWithoutCache(mContext, path, mIvImage);
    }
}
