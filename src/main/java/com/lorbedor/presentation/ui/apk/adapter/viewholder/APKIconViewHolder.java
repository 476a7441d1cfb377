/*
 * Shows one app icon tile in a RecyclerView. The constructor inflates item_apk_icon and binds its
 * two image views. bind tints the background drawable with a given color, then loads the icon from
 * a URL and tints it white once loaded. bindMore instead fills the tile with a fixed gray
 * background and a local 'more' drawable.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.dalteza.assist.L;

public class APKIconViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvBackground;

    ImageView mIvAppIcon;

    public APKIconViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_icon, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * color must be a string Color.parseColor accepts, such as "#FF5722". A null or malformed
     * value throws, the catch logs it, and the icon load is skipped because the tint runs first.
     */
    public void bind(String iconUrl, String color) {
        try {
            ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(color));
            ImageLoader.displayImageWithGlide(mIvAppIcon.getContext(), iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap resource) {
                    mIvAppIcon.setImageBitmap(resource);
                    ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
                }

                // On failure this callback leaves mIvAppIcon untouched.
                @Override
                public void onFailed() {

                }
            });
        }catch (Exception e){
            L.e(e);
        }

    }

    /**
     * Unlike bind, this has no try/catch, because parseColor only ever gets a constant here.
     */
    public void bindMore() {
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor("#E0E0E0"));
        mIvAppIcon.setImageResource(R.drawable.ic_horizontal_more_gray);
        ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
    }
}
