/*
 * Renders one ApkApplication as a list row in a RecyclerView using the
 * item_apk_app_activity_list_item layout. The constructor binds four views and routes clicks on
 * the row to an optional listener, with the row's current layout position. bind fills in the name,
 * loads the icon asynchronously and tints it white on success. It also tints the background
 * drawable with the item's iconColor.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ApkAppListItemActivityViewHolder extends RecyclerView.ViewHolder {

    /**
     * This field is public, unlike the other bound fields, so code outside the holder can reach
     * the root layout.
     */
    public ConstraintLayout mConstraintLayout;
    ImageView mIvBackground;

    ImageView mIvAppIcon;

    TextView mTvAppName;

    private final Context mContext;

    public ApkAppListItemActivityViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_app_activity_list_item, parent, false));
        this.mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // The listener may be null, in which case clicks are ignored.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

    }

    public void bind(ApkApplication bean) {
        mTvAppName.setText(bean.appName);
        // The white tint is applied only after a successful load; on failure the callback does
        // nothing.
        ImageLoader.displayImageWithGlide(mContext, bean.iconUrl,  R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap resource) {
                mIvAppIcon.setImageBitmap(resource);
                ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });
        // Color.parseColor throws on a null or malformed iconColor. A value like "#4CAF50" becomes
        // that ARGB color for the background drawable.
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(bean.iconColor));
    }
}
