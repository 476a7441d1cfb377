/*
 * Shows one home app tile in a RecyclerView: its name, an icon loaded asynchronously and tinted, a
 * background tinted from the app's colors, and at most one status badge. The constructor inflates
 * item_my_home_app, binds the views, sends taps to the listener, and turns long presses into a
 * drag through the ItemTouchHelper. bind stores the current HomeApp in mHomeApp, which the click
 * handler and the image callback read later. When rows are recycled, bind runs again and replaces
 * that shared state.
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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppV2ViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    RelativeLayout mRlBg;
    TextView mTvName;
    TextView mTvNew;

    private final Context mContext;
    /**
     * This is the app from the most recent bind. It stays null until the first bind, so a tap
     * before then passes null to onAppClick.
     */
    private HomeApp mHomeApp;

    public HomeAppV2ViewHolder(ViewGroup parent, ItemTouchHelper itemSortHelper, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app, parent, false));
        // This call must come before any field use, because it fills mIvIcon, mRlBg, mTvName and
        // mTvNew.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHomeAppActionListener != null) {
                    // The handler reads mHomeApp at tap time, so a recycled holder reports
                    // whichever app it is currently bound to.
                    onHomeAppActionListener.onAppClick(mHomeApp);
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (itemSortHelper != null) {
                    // The intercept event goes onto the bus before startDrag, so subscribers get
                    // it before the drag begins. When itemSortHelper is null, long presses do
                    // nothing.
                    MDEventBus.getBus().post(new EventInterceptDragEvent(true));
                    itemSortHelper.startDrag(HomeAppV2ViewHolder.this);
                }
            }
        });
    }

    public void bind(HomeApp homeApp) {
        mHomeApp = homeApp;
        mTvName.setText(homeApp.name);
        int color;
        // The tint is the theme color only when the nav color is set and differs from the icon
        // color, ignoring case. Otherwise the tint is white. For example, nav "#FF0000" and icon
        // "#ff0000" count as equal, so the icon is tinted white.
        if (!TextUtils.isEmpty(homeApp.getNavColor()) && !homeApp.getNavColor().equalsIgnoreCase(homeApp.getIconColor())) {
            color = Color.parseColor(homeApp.getThemeColor());
        } else {
            color = ResUtil.getColorRes(R.color.white);
        }
        // This clears the previous bitmap so a recycled row doesn't show the old app's icon while
        // the new one loads.
        mIvIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, homeApp.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The check compares references. If the holder was rebound to another app before
                // the load finished, the late bitmap is dropped.
                if (mHomeApp != homeApp) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                // Custom icons keep their own colors. Other icons get the tint chosen above, which
                // the callback captured at bind time.
                if (!HomeAppUtils.isCustomIcon(homeApp.iconUrl)) {
                    ImageUtil.changeImageColor(mIvIcon, color);
                }
            }

            // When a load fails, the icon stays empty because it was cleared before the request.
            @Override
            public void onFailed() {
            }
        });

        // This branch depends on the icon color being present, and the background is taken from
        // the nav color, which falls back to the icon color when unset.
        if (!TextUtils.isEmpty(homeApp.getIconColor())) {
            String bgColor = homeApp.getNavColor();
            // Near-white nav colors are replaced by the app's light color
            if (bgColor.equals("#ffffff") || bgColor.equals("#f5f6f7")) {
                bgColor = homeApp.lightColor;
            }
            // If lightColor is empty, the nav color is restored. For example, nav "#ffffff" with
            // an empty lightColor ends as "#ffffff" again.
            if (TextUtils.isEmpty(bgColor)) {
                bgColor = homeApp.getNavColor();
            }
            // The existing background drawable of mRlBg is recolored rather than replaced.
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(bgColor));
        } else {
            // When there is no icon color, the background uses the fixed light grey.
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
        }


        // Badge priority runs expired, then fixed, then new, and only the first match shows. An
        // app that is both fixed and new shows the fixed badge.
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
            // The badge is hidden explicitly so a recycled row doesn't keep the previous app's
            // badge.
            mTvNew.setVisibility(View.GONE);
        }
    }
}
