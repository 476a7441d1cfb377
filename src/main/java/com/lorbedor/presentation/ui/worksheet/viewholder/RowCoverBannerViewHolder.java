/*
 * Shows one attachment as a cover image in a row banner, sized and backed according to the
 * worksheet's cover settings. bind first shows or hides the video overlay based on the file name.
 * It then picks the image scale type and the background from covertype and covercolor, and last
 * loads the preview URL into the image view asynchronously. Load failures are ignored, so the
 * views keep what they showed before.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoadDrawableGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

public class RowCoverBannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_bg)
    ImageView mViewBg;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.layout_video_cover)
    ConstraintLayout mLayoutVideoCover;

    private final Context mContext;

    private AttachmentUploadInfo mInfo;

    public RowCoverBannerViewHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_cover_banner, container, false));
        ButterKnife.bind(this, itemView);
        mContext = container.getContext();
    }

    public void bind(AttachmentUploadInfo info, WorkSheetDetailAdvanceSetting setting) {
        mInfo = info;

        String covertype = setting.covertype;
        mLayoutVideoCover.setVisibility(FileUtil.isVideo(info.originalFileName) ? View.VISIBLE : View.GONE);
        // A null or empty covertype is treated as "0", so rows without this setting use
        // CENTER_CROP.
        if (TextUtils.isEmpty(covertype)) {
            covertype = String.valueOf(0);
        }
        String url = info.getPreview_url();
        // Any covertype other than "0" or "1" leaves the scale type and background as they were,
        // for example from the previous row this holder showed.
        if (covertype.equals(String.valueOf(0))) {//填满
            mIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (covertype.equals(String.valueOf(1))) { //选择
            mIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String covercolor = setting.covercolor;
            // covercolor "1" to "3" each set a solid background. "4" loads a blurred copy of the
            // same preview URL into the background, and any other value leaves the background
            // unchanged.
            if (!TextUtils.isEmpty(covercolor)) {
                switch (covercolor) {
                    case "1":
                        mViewBg.setBackgroundColor(Color.WHITE);
                        break;
                    case "2":
                        mViewBg.setBackgroundColor(ResUtil.getColorRes(R.color.text_gray_9e));
                        break;
                    case "3":
                        mViewBg.setBackgroundColor(Color.BLACK);
                        break;
                    case "4": //高斯模糊
                        // The blurred image arrives asynchronously and may land after the sharp
                        // image; a failed load keeps the earlier background.
                        ImageLoader.displayImageBlur(mContext, url, new ImageLoadDrawableGlideCallBack() {

                            @Override
                            public void onSuccess(Drawable drawable) {
                                if (mInfo == info) {
                                    mViewBg.setBackground(drawable);
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        break;
                }
            }
        }
        // Runs for every covertype; the bitmap replaces the image only when the load succeeds.
        ImageLoader.displayImageWithGlide(mContext, url, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (mInfo == info) {
                    mIv.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailed() {

            }
        });

    }
}
