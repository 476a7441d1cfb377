package com.lorbedor.presentation.ui.camera2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

/**
 * One page of the camera's preview pager for a video just recorded: its first frame with a play
 * button. Uses the same page layout as the file preview's video page.
 */
public class Camera2VideoPreviewViewHolder {
    private final View mRootView;
    private final int mPosition;
    private final Context mContext;
    private final ImageView mImage;
    private final ImageView mIvVideoThumb;
    private final View mLayoutEmpty;

    public Camera2VideoPreviewViewHolder(View view, int position) {
        mRootView = view;
        mPosition = position;
        mContext = view.getContext();
        mImage = (ImageView) view.findViewById(R.id.image);
        mIvVideoThumb = (ImageView) view.findViewById(R.id.iv_video_thumb);
        mLayoutEmpty = view.findViewById(R.id.layout_empty);
    }

    public void bind(String path, final ImagePreviewAdapter.OnPageAction action) {
        ImageLoader.displayImage(mContext, path, mImage);
        mImage.setVisibility(View.VISIBLE);
        mIvVideoThumb.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        mIvVideoThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onVideoPlayClick(mPosition);
                }
            }
        });
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onClick(mPosition);
                }
            }
        });
    }

    public View getRootView() {
        return mRootView;
    }
}
