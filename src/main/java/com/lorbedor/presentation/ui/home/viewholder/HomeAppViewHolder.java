/*
 * Shows one home app tile in a RecyclerView: its name, an asynchronously loaded icon, a tinted
 * background and at most one status badge. The constructor inflates item_my_home_app, binds the
 * views, reports taps to the listener and starts a drag on long press. bind stores the HomeApp in
 * mHomeApp, which both the click handler and the image callback read. Icons are tinted plain
 * white, and the background comes straight from the icon color.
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

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    RelativeLayout mRlBg;
    TextView mTvName;
    TextView mTvNew;

    private final Context mContext;
    /**
     * This holds the app from the latest bind and is null before the first one. Taps and image
     * callbacks read it.
     */
    private HomeApp mHomeApp;

    public HomeAppViewHolder(ViewGroup parent, ItemTouchHelper itemSortHelper, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHomeAppActionListener != null) {
                    // The handler reads mHomeApp at tap time, so after recycling it reports the
                    // app currently bound.
                    onHomeAppActionListener.onAppClick(mHomeApp);
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (itemSortHelper != null) {
                    // The drag starts only when an ItemTouchHelper was passed in. Otherwise long
                    // presses are ignored.
                    itemSortHelper.startDrag(HomeAppViewHolder.this);
                }
            }
        });
    }

    public void bind(HomeApp homeApp) {
        mHomeApp = homeApp;
        mTvName.setText(homeApp.name);
        // This clears the old bitmap so a recycled row is blank until the new icon arrives.
        mIvIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, homeApp.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The check compares references, so a bitmap that arrives after the holder was
                // rebound to a different app is dropped.
                if (mHomeApp != homeApp) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                // Non-custom icons are tinted white, and custom icons keep their colors.
                if (!HomeAppUtils.isCustomIcon(homeApp.iconUrl)) {
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                }
            }

            // When a load fails, the icon is left cleared.
            @Override
            public void onFailed() {
            }
        });

        // The background takes the icon color. If the icon color is empty, it uses the light grey
        // "#f5f5f5" instead.
        if (!TextUtils.isEmpty(homeApp.getIconColor())) {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(homeApp.getIconColor()));
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
        }


        // Only one badge shows, in the order expired, fixed, new. An app that is both fixed and
        // new shows the fixed badge.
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
            // The badge is hidden so a recycled row drops the previous app's badge.
            mTvNew.setVisibility(View.GONE);
        }
    }
}
