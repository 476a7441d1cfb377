/*
 * A row for an app in the search filter list. The constructor inflates item_search_app, binds the
 * view fields, and reports each click with both the row view and its position. bind shows the
 * app's name, starts an asynchronous Glide load for its icon, and tints the row background from
 * the app's icon colour. It also hides the project name and shows the check mark only for selected
 * apps. mBoundApp records which HomeApp the row shows now, so late icon callbacks can be checked
 * against it.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchFilterAppViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    RelativeLayout mRlBg;
    TextView mTvName;
    TextView mTvProjectName;
    ImageView mIvSelected;
    private final Context mContext;
    /**
     * The callbacks compare this by reference with the app they were started for, not by equals.
     */
    private HomeApp mBoundApp;

    public SearchFilterAppViewHolder(ViewGroup parent, OnRecyclerItemClickListener mOnRecyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_app, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerClickListener != null) {
                    // Unlike the other search holders, this listener also receives itemView along
                    // with the layout position.
                    mOnRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(final HomeApp homeApp) {
        mBoundApp = homeApp;
        mTvName.setText(homeApp.name);
        // The icon arrives asynchronously; if the holder is rebound meanwhile, a late success is
        // ignored so it does not land on a recycled row.
        ImageLoader.displayImageWithGlide(mContext, homeApp.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (mBoundApp != homeApp) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                // Only icons that HomeAppUtils does not mark as custom are recoloured white;
                // custom icons keep their own colours.
                if (!HomeAppUtils.isCustomIcon(homeApp.iconUrl)) {
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                }
            }

            @Override
            public void onFailed() {
                // A failure resets the icon to ic_default only while the row still shows the same
                // app.
                if (mBoundApp == homeApp) {
                    mIvIcon.setImageResource(R.drawable.ic_default);
                }
            }
        });
        // A null or empty colour falls back to #f5f5f5. A non-empty value that Color.parseColor
        // cannot read, such as "blue1", throws IllegalArgumentException.
        if (!TextUtils.isEmpty(homeApp.getIconColor())) {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(homeApp.getIconColor()));
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
        }
        // The project name is always hidden here, so a recycled row never keeps it visible.
        mTvProjectName.setVisibility(View.GONE);
        mIvSelected.setVisibility(homeApp.isSelected ? View.VISIBLE : View.GONE);
    }

}
