package com.lorbedor.presentation.ui.camera2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

/**
 * One page of the camera's photo preview pager: shows a photo just taken from its local path.
 * Not a RecyclerView holder; the pager's adapter inflates the page and keeps the holder.
 */
public class Camrera2ImagePreviewViewHolder {
    private final View mRootView;
    private final int mPosition;
    private final Context mContext;
    private ImageView mIvImage;

    public Camrera2ImagePreviewViewHolder(View view, int position) {
        mRootView = view;
        mPosition = position;
        mContext = view.getContext();
        mIvImage = (ImageView) view.findViewById(R.id.iv_camera2_image_preview);
    }

    public void bind(String path, final ImagePreviewAdapter.OnPageAction action) {
        ImageLoader.displayImage(mContext, path, mIvImage);
        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onClick(mPosition);
                }
            }
        });
        mIvImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (action != null) {
                    action.onLongClick(mPosition);
                }
                return true;
            }
        });
        if (action != null) {
            action.onLoadStatusUpdate(mPosition);
        }
    }

    public View getRootView() {
        return mRootView;
    }

    public void onDestroy() {
        mIvImage.setOnClickListener(null);
        mIvImage.setOnLongClickListener(null);
        mIvImage.setImageDrawable(null);
    }
}
