/*
 * Renders one entry of an app library list: a tinted icon badge, a name, an intro, an install
 * button and an optional video link. The constructor wires three click streams that report the
 * holder's current layout position to one listener. bind tints the badge, starts an asynchronous
 * icon load, fills the text, and shows the video link only when a video URL exists. The icon
 * callback checks the stored library reference so that only the latest bind updates the image.
 */
package com.lorbedor.presentation.ui.app.viewholder;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.app.adapter.AppLibraryListAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class AppLibraryListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.tv_install)
    TextView mTvInstall;
    @BindView(R.id.tv_video)
    DrawableBoundsTextView mTvVideo;

    private final Context mContext;
    /**
     * Item of the latest bind; the image callback compares against it by reference.
     */
    private AppLibrary mBoundLibrary;

    public AppLibraryListViewHolder(ViewGroup parent, final AppLibraryListAdapter.OnAppLibraryClickListener onAppLibraryClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_library, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        // The install and video buttons have their own subscriptions, separate from the whole-row
        // click below.
        RxViewUtil.clicks(mTvInstall).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppLibraryClickListener != null) {
                    onAppLibraryClickListener.onInstallClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mTvVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppLibraryClickListener != null) {
                    onAppLibraryClickListener.onVideoClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppLibraryClickListener != null) {
                    onAppLibraryClickListener.onLibraryClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(final AppLibrary appLibrary, boolean isCreateApp) {
        // Tints the badge background with the item's color string; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appLibrary.getIconColor()));

        // The image arrives asynchronously; a late callback for an item no longer bound to this
        // holder is ignored.
        mBoundLibrary = appLibrary;
        // Clearing first keeps a recycled holder from showing the previous item's icon while the
        // new one loads.
        mIvIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, appLibrary.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // This is a reference check, not equals, so rebinding with a new but equal object
                // also discards the earlier load's result.
                if (mBoundLibrary != appLibrary) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);

                // Icons that HomeAppUtils does not class as custom are tinted white over the
                // colored badge, and custom icons keep their own colors.
                if (!HomeAppUtils.isCustomIcon(appLibrary.iconUrl)) {
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                }
            }
        });
        mTvName.setText(appLibrary.name);
        mTvIntro.setText(appLibrary.intro);

        // The video link needs both a video object and a non-empty fileUrl; otherwise it is
        // removed from the layout.
        if (appLibrary.video == null || TextUtils.isEmpty(appLibrary.video.fileUrl)) {
            mTvVideo.setVisibility(View.GONE);
        } else {
            mTvVideo.setVisibility(View.VISIBLE);
        }
    }
}
