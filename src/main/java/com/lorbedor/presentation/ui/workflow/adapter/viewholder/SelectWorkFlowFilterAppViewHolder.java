/*
 * Shows one app in the workflow filter list, with its name, a tinted icon and a check mark for the
 * selected app id. The constructor inflates and binds the row and sends each click to the listener
 * with whatever HomeApp the last bind stored in mApp. bind records the app, shows the mark when
 * its appId equals selectId, starts an icon load reported through a callback, and tints the icon
 * container with the app's color.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterOutCompanyAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFlowFilterAppViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;
    @BindView(R.id.rl_app_icon)
    RelativeLayout mRlAppIcon;
    @BindView(R.id.tv_apk_name)
    TextView mTvApkName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    private final Context mContext;
    /**
     * Last bound app; the click handler reads it, and the icon callback uses it to spot loads for
     * an earlier bind.
     */
    private HomeApp mApp;
    private String mSelectId;

    public SelectWorkFlowFilterAppViewHolder(ViewGroup parent, final SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener onAppSelectClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_app, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppSelectClickListener != null) {
                    onAppSelectClickListener.onAppClick(mApp);
                }
            }
        });
    }

    public void bind(final HomeApp app, String selectId) {
        mSelectId = selectId;
        mApp = app;
        mIvSelected.setVisibility(app.appId.equals(mSelectId) ? View.VISIBLE : View.GONE);
        mTvApkName.setText(app.name);
        ImageLoader.displayImageWithGlide(mContext, app.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Identity check: if the holder was rebound to another HomeApp object before this
                // load returned, the bitmap belongs to the old row and is dropped.
                if (mApp != app) {
                    return;
                }
                mIvAppIcon.setImageBitmap(bitmap);
                // Icons that HomeAppUtils does not count as custom are recolored white after they
                // are shown.
                if (!HomeAppUtils.isCustomIcon(app.iconUrl)) {
                    ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
                }
            }

            @Override
            public void onFailed() {

            }
        });
        // Color.parseColor throws on a malformed color string; the exception is printed and the
        // background keeps its current tint.
        try {
            ImageUtil.changeDrawableColor(mRlAppIcon.getBackground(), Color.parseColor(app.getIconColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
