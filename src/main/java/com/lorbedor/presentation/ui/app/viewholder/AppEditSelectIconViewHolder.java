/*
 * Shows one selectable icon. bind paints the background with the given color when the icon is
 * selected, or white otherwise, then clears the old image and starts an async load. A click
 * reports the outer position from the latest bind and the row's layout position. The mLoadId
 * counter ties each load to the bind that started it, so late results from earlier binds are
 * ignored.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import rx.functions.Action1;

public class AppEditSelectIconViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    /**
     * Outer position from the latest bind, sent along with each click.
     */
    private int mOutPos;

    /**
     * Incremented on every bind. Only a callback whose captured id matches the current value may
     * set the image.
     */
    private int mLoadId;

    public AppEditSelectIconViewHolder(ViewGroup parent, final EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_app_detail_icon, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onEditAppHeaderListener != null) {
                            onEditAppHeaderListener.onIconClick(mOutPos, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(final AppIcon appIcon, String bgColor, int outPos) {
        mOutPos = outPos;
        if (appIcon.isSelected) {
            // bgColor is parsed only for selected icons. Color.parseColor throws
            // IllegalArgumentException on a string it cannot read.
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(bgColor));
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), 0xFFFFFFFF);
        }
        // Clearing the old image and tint first stops a reused row from showing the previous icon
        // while the new one loads.
        mIvIcon.setImageDrawable(null);
        mIvIcon.clearColorFilter();
        // Example: binding icon A takes id 1 and a rebind to icon B takes id 2. When A's load
        // finishes, 1 != 2, so its bitmap is dropped.
        final int loadId = ++mLoadId;
        ImageLoader.displayImageWithGlide(mContext, appIcon.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (loadId != mLoadId) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                if (!HomeAppUtils.isCustomIcon(appIcon.iconUrl)) {
                    // Non-custom icons are tinted white on a selected, colored background, and
                    // with text_main otherwise.
                    ImageUtil.changeImageColor(mIvIcon, appIcon.isSelected ?
                            0xFFFFFFFF : ResUtil.getColorRes(R.color.text_main));
                }
            }


            @Override
            public void onFailed() {
                // Failure is only logged; the image was already cleared when bound.
                L.d("");
            }

        });
    }

}
