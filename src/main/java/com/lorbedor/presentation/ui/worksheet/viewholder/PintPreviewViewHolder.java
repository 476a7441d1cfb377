/*
 * Holds one image in a print-preview list. bind passes a Bitmap to ImageLoader to be shown in the
 * row's image view.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class PintPreviewViewHolder extends RecyclerView.ViewHolder {
    ImageView mIv;

    private final Context mContext;

    public PintPreviewViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_images, parent, false));
        ButterKnife.bind(this, itemView);
        // The parent's context is kept for the ImageLoader call in bind.
        mContext = parent.getContext();
    }

    public void bind(Bitmap imagePath) {
        ImageLoader.displyPrintBitmap(mContext, imagePath, mIv);
    }
}
