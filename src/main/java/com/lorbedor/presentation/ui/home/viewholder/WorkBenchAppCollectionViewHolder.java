/*
 * Shows one workbench app tile: its name, an optional sheet name, a tinted icon over a coloured
 * background and a status badge. The constructor inflates the tile layout and binds its views.
 * bind then picks the text, icon style and badge from the app, the view type and the recent flag,
 * and sends taps to the adapter's listener with those same three values. setIvIcon records in
 * mHomeApp the app it is loading for, so image callbacks from an earlier bind are ignored once the
 * holder shows another app.
 */
package com.lorbedor.presentation.ui.home.viewholder;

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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class WorkBenchAppCollectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by the companion view binder when ButterKnife.bind runs in the constructor, which is why
     * these fields are package-private.
     */
    RelativeLayout mRlIconBg;
    ImageView mIvIcon;
    TextView mTvAppName;
    TextView mTvAppSheetName;
    TextView mTvNew;

    private Context mContext;
    /**
     * View type given by the adapter at creation; the value 13 selects its own text, icon and
     * badge rules in bind.
     */
    private int mViewType;
    /**
     * App whose icon was last requested; the image callbacks compare against it by reference.
     */
    private HomeApp mHomeApp;

    public WorkBenchAppCollectionViewHolder(ViewGroup parent, int viewType) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench_app_collection, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mViewType = viewType;
    }

    public void bind(final HomeApp homeApp, MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener mClickListener, boolean isRecentApp) {
        // With view type 13, a recent app shows only its name and gets the recent-style icon;
        // otherwise a non-empty item name becomes the main text, with the app name below it. In
        // other view types, the item-name case uses the plain icon and the name-only case uses the
        // recent-style icon, so there the icon style follows the text and not the recent flag.
        if (mViewType == 13) {
            if (isRecentApp) {
                mTvAppSheetName.setVisibility(View.GONE);
                mTvAppName.setText(homeApp.name);
                setIvIcon(homeApp, true);
            } else {
                if (!TextUtils.isEmpty(homeApp.mItemName)) {
                    mTvAppName.setText(homeApp.mItemName);
                    mTvAppSheetName.setText(homeApp.name);
                    mTvAppSheetName.setVisibility(View.VISIBLE);
                } else {
                    mTvAppName.setText(homeApp.name);
                    mTvAppSheetName.setVisibility(View.GONE);
                }
                setIvIcon(homeApp, false);
            }
        } else {
            if (!TextUtils.isEmpty(homeApp.mItemName)) {
                mTvAppName.setText(homeApp.mItemName);
                mTvAppSheetName.setText(homeApp.name);
                mTvAppSheetName.setVisibility(View.VISIBLE);
                setIvIcon(homeApp, false);
            } else {
                mTvAppName.setText(homeApp.name);
                mTvAppSheetName.setVisibility(View.GONE);
                setIvIcon(homeApp, true);
            }
        }
        // The main name gets two lines only when no sheet name sits under it; for example, a tile
        // with an item name shows one line of each.
        if (mTvAppSheetName.getVisibility() == View.VISIBLE) {
            mTvAppName.setMaxLines(1);
        } else {
            mTvAppName.setMaxLines(2);
        }
        // Each bind replaces the earlier listener, so a tap reports the app, view type and flag
        // from the latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onRecentAndCollectionClickListener(homeApp, mViewType, isRecentApp);
            }
        });
        // Non-recent tiles of view type 13 never show a badge. Elsewhere the checks run in order,
        // so an app whose isGoodsStatus is false and which is also fixed or new shows only the
        // expired badge.
        if (mViewType == 13 && !isRecentApp) {
            mTvNew.setVisibility(View.GONE);
        } else {
            if (!homeApp.isGoodsStatus) {
                mTvNew.setVisibility(View.VISIBLE);
                mTvNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_expire));
                mTvNew.setText(R.string.app_expire);
            } else if (homeApp.fixed) {
                mTvNew.setVisibility(View.VISIBLE);
                mTvNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_fixed));
                mTvNew.setText(R.string.app_fixed);
            } else if (homeApp.isNew) {
                mTvNew.setVisibility(View.VISIBLE);
                mTvNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_new));
                mTvNew.setText(R.string.new_app_tip);
            } else {
                mTvNew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The recent style tints the background with the app's colours and recolours the loaded icon
     * with a colour worked out here. The plain style uses a white background and recolours the
     * icon with the app's own icon colour, when it has one.
     */
    private void setIvIcon(final HomeApp homeApp, boolean isRecent) {
        // A load that finishes after the holder is rebound to another app is dropped.
        mHomeApp = homeApp;
        // Clearing first means the previous app's icon is not left showing while the new one
        // loads.
        mIvIcon.setImageDrawable(null);
        if (isRecent) {
            int iconColor;
            // The theme colour is used only when a nav colour exists and differs from the icon
            // colour, ignoring case; for example, nav #3366ff with icon #3366FF count as equal, so
            // the icon stays white.
            if (!TextUtils.isEmpty(homeApp.getNavColor()) && !homeApp.getNavColor().equalsIgnoreCase(homeApp.getIconColor())) {
                iconColor = Color.parseColor(homeApp.getThemeColor());
            } else {
                iconColor = ResUtil.getColorRes(R.color.white);
            }
            if (!TextUtils.isEmpty(homeApp.getIconColor())) {
                String colorBg = homeApp.getNavColor();
                // These two exact strings are swapped for lightColor, and the nav colour comes
                // back when lightColor is empty; the match is case-sensitive, so "#FFFFFF" keeps
                // the nav colour.
                if (colorBg.equals("#ffffff") || colorBg.equals("#f5f6f7")) {
                    colorBg = homeApp.lightColor;
                }
                if (TextUtils.isEmpty(colorBg)) {
                    colorBg = homeApp.getNavColor();
                }
                ImageUtil.changeDrawableColor(mRlIconBg.getBackground(), Color.parseColor(colorBg));
            } else {
                ImageUtil.changeDrawableColor(mRlIconBg.getBackground(), Color.parseColor("#f5f5f5"));
            }
            // A non-empty item URL takes priority over the app's icon URL.
            String iconUrl = TextUtils.isEmpty(homeApp.mItemUrl) ? homeApp.iconUrl : homeApp.mItemUrl;
            ImageLoader.displayImageWithGlide(mContext, iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The identity check against the latest requested app drops results that
                    // belong to earlier binds of this recycled holder.
                    if (mHomeApp != homeApp) {
                        return;
                    }
                    mIvIcon.setImageBitmap(bitmap);
                    // Custom icons keep their own colours; only other icons are tinted.
                    if (!HomeAppUtils.isCustomIcon(iconUrl)) {
                        ImageUtil.changeImageColor(mIvIcon, iconColor);
                    }
                }

                @Override
                public void onFailed() {

                }
            });

        } else {
            // The plain style always uses a white background, whatever the app's colours.
            ImageUtil.changeDrawableColor(mRlIconBg.getBackground(), Color.parseColor("#ffffff"));
            String iconUrl = TextUtils.isEmpty(homeApp.mItemUrl) ? homeApp.iconUrl : homeApp.mItemUrl;
            ImageLoader.displayImageWithGlide(mContext, iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (mHomeApp != homeApp) {
                        return;
                    }
                    mIvIcon.setImageBitmap(bitmap);
                    // Without an icon colour, the image is shown just as it loaded.
                    if (!HomeAppUtils.isCustomIcon(iconUrl) && !TextUtils.isEmpty(homeApp.getIconColor())) {
                        ImageUtil.changeImageColor(mIvIcon, Color.parseColor(homeApp.getIconColor()));
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }
}
