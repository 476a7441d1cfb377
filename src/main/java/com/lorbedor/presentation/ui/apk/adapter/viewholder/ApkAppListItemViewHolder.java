/*
 * Displays one ApkApplication as a row in a RecyclerView with the item_apk_app_list_item layout.
 * On construction it binds the background, icon and name views and subscribes to row clicks,
 * passing the current layout position to an optional listener. bind sets the name and requests the
 * icon image from iconUrl with a default drawable. It tints a loaded icon white and tints the
 * background drawable with iconColor.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ApkAppListItemViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvBackground;

    ImageView mIvAppIcon;

    TextView mTvAppName;

    /**
     * The parent's context, passed to the image loader on every bind.
     */
    private final Context mContext;

    public ApkAppListItemViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_app_list_item, parent, false));
        this.mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Each click reads getLayoutPosition at that moment, so the position follows the
                // holder's current row.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * bean must be non-null. Its iconColor is parsed last, so a bad color throws after the text
     * and icon request are already set.
     */
    public void bind(ApkApplication bean) {
        mTvAppName.setText(bean.appName);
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
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(bean.iconColor));
    }
}
