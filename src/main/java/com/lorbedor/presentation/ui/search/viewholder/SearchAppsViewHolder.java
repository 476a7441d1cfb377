/*
 * RecyclerView row for an app search result. bind formats the app name against the keywords
 * through StringUtil.formatSmartSearchResult, starts an asynchronous Glide icon load, tints the
 * icon background and labels the project. mBoundApp records the app last bound, so load callbacks
 * arriving after the holder is recycled touch only views still showing that app. Taps go to an
 * ActionListener by layout position.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;

import rx.functions.Action1;

public class SearchAppsViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    RelativeLayout mRlBg;
    TextView mTvName;
    TextView mTvProjectName;

    private final Context mContext;
    /**
     * Last app passed to bind, compared with == in the callbacks, so a different HomeApp object
     * for the same app still counts as a new binding.
     */
    private HomeApp mBoundApp;

    public SearchAppsViewHolder(ViewGroup parent, final ActionListener actionListenerImpl) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_app, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListenerImpl != null) {
                    actionListenerImpl.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(final HomeApp homeApp, String mKeywords) {
        // Recorded before the load starts so that this request's callbacks recognise themselves as
        // current.
        mBoundApp = homeApp;
        mTvName.setText(StringUtil.formatSmartSearchResult(homeApp.name, mKeywords));
        // The icon loads asynchronously; on failure the default icon is shown, and a late result
        // for an app the holder no longer shows is ignored.
        ImageLoader.displayImageWithGlide(mContext, homeApp.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap icon) {
                if (mBoundApp != homeApp) {
                    return;
                }
                mIvIcon.setImageBitmap(icon);
                // When HomeAppUtils.isCustomIcon is false the icon is tinted opaque white
                // (0xFFFFFFFF in ARGB); otherwise it keeps its own colours.
                if (!HomeAppUtils.isCustomIcon(homeApp.iconUrl)) {
                    ImageUtil.changeImageColor(mIvIcon, 0xFFFFFFFF);
                }
            }

            @Override
            public void onFailed() {
                if (mBoundApp == homeApp) {
                    mIvIcon.setImageResource(R.drawable.ic_default);
                }
            }
        });
        // Color.parseColor throws IllegalArgumentException on a malformed non-empty string; a null
        // or empty colour falls back to light grey #f5f5f5.
        if (!TextUtils.isEmpty(homeApp.getIconColor())) {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(homeApp.getIconColor()));
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
        }
        // Shows the personal label only when projectId is empty and the app is not external; for
        // example, an empty projectId with isExternal true shows projectName instead, which may
        // itself be empty.
        if (TextUtils.isEmpty(homeApp.projectId) && !homeApp.isExternal) {
            mTvProjectName.setText(ResUtil.getStringRes(R.string.personal));
        } else {
            mTvProjectName.setText(homeApp.projectName);
        }
    }
}
