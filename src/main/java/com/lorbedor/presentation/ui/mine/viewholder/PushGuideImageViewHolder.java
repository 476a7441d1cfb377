/*
 * Recycler view holder that inflates the push guide image item layout, binds its image view, and
 * shows a drawable resource id in it.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class PushGuideImageViewHolder extends RecyclerView.ViewHolder {

    ImageView mImage;

    public PushGuideImageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_guide_image, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(int imageResId) {
        // Any exception thrown while setting the resource is printed and swallowed, so bind never
        // passes it on to the adapter.
        try {
            mImage.setImageResource(imageResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
