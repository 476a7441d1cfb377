/*
 * Drives one preview page that is not a RecyclerView row. The constructor binds the page's views
 * and fixes its position, and bind then shows either the video cover or an empty placeholder,
 * depending on PreviewImage.allowPreview. Taps on the cover, the play thumb or the placeholder are
 * passed to an ImagePreviewAdapter.OnPageAction together with that fixed position.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class VideoPreviewViewHolder {

    private View mViewRoot;

    private Context mContext;

    public ImageView mImage;
    public ImageView mIvVideoThumb;
    public ImageView mImageEmpty;
    public TextView mTvEmpty;
    public RelativeLayout mLayoutEmpty;
    public RelativeLayout mRlVideo;

    /**
     * Set once in the constructor and passed to every callback, so the page index cannot change
     * after the holder is created.
     */
    private int mPosition;

    public VideoPreviewViewHolder(View view, int position) {
        mViewRoot = view;
        mPosition = position;
        // Fills the public view fields from the root view, and these must be filled before bind is
        // called.
        ButterKnife.bind(this, mViewRoot);
        mContext = mViewRoot.getContext();
    }

    public void bind(final PreviewImage previewImage, final ImagePreviewAdapter.OnPageAction action) {
        if (previewImage.allowPreview()) {
            // A local file is loaded by its path with no size hints, while a remote item loads
            // video_pic through Glide with a gray placeholder and the video's width and height.
            if (previewImage.mIsLocalFile) {
                ImageLoader.displayImage(mContext, previewImage.getFilePath(), mImage);
            } else {
                // For a remote item whose video_pic is empty, nothing is loaded, but the image
                // view is still made visible below.
                if (!TextUtils.isEmpty(previewImage.video_pic)) {
                    ImageLoader.displayImageWithGlide(mContext, previewImage.video_pic, R.color.Gray, previewImage.videoWidth, previewImage.videoHeight, mImage);
                }
            }
            // The cover and play thumb are shown and the placeholder is hidden, and the else
            // branch reverses all three.
            mImage.setVisibility(View.VISIBLE);
            mIvVideoThumb.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.GONE);
            mIvVideoThumb.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
        // The thumb asks for the video to play, while the cover and the placeholder both report a
        // plain click for the same position. A null action means every tap is ignored.
        RxViewUtil.clicks(mIvVideoThumb).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (action != null) {
                    action.onVideoPlayClick(mPosition);
                }
            }
        });
        RxViewUtil.clicks(mImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (action != null) {
                    action.onClick(mPosition);
                }
            }
        });
        RxViewUtil.clicks(mLayoutEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (action != null) {
                    action.onClick(mPosition);
                }
            }
        });
    }

    public View getRootView() {
        return mViewRoot;
    }
}
