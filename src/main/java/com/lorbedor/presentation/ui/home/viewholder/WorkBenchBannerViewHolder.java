/*
 * Shows one bulletin board entry as a banner with an optional caption. bind hides the caption when
 * the title is empty, picks the GIF view or the still-image view from the extension of mKey, and
 * loads mUrl into the view it chose. A tap opens mLink in the web view screen when a link is
 * present.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.PlatFormSetting;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import in.workarounds.bundler.Bundler;

import pl.droidsonroids.gif.GifImageView;

public class WorkBenchBannerViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvImg;
    GifImageView mGivImg;
    TextView mTvContent;

    private final Context mContext;

    public WorkBenchBannerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench_banner, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    public void bind(final PlatFormSetting.BulletinBoards bulletinBoards) {
        if (TextUtils.isEmpty(bulletinBoards.mTitle)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(bulletinBoards.mTitle);
        }
        // Only the text after the last dot is compared, and the match is case-sensitive: a key
        // "banner.gif" gives "gif" and the GIF view, while "banner.GIF" takes the still-image
        // path.
        String[] split = bulletinBoards.mKey.split("\\.");
        if (split[split.length - 1].equals("gif")) {
            // Exactly one of the two image views is visible after each bind, so a recycled holder
            // does not show the previous banner's other view.
            mIvImg.setVisibility(View.GONE);
            mGivImg.setVisibility(View.VISIBLE);
            ImageLoader.displayGif(bulletinBoards.mUrl, mGivImg, null);
        } else {
            mIvImg.setVisibility(View.VISIBLE);
            mGivImg.setVisibility(View.GONE);
            ImageLoader.displayImageWithGlide(mContext, bulletinBoards.mUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvImg.setImageBitmap(bitmap);
                }

                @Override
                public void onFailed() {

                }
            });
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a banner whose link is empty does nothing.
                if (!TextUtils.isEmpty(bulletinBoards.mLink)) {
                    Bundler.webViewActivity(bulletinBoards.mLink, MyHomeAppsV2Fragment.class, null).start(mContext);
                }
            }
        });
    }
}
