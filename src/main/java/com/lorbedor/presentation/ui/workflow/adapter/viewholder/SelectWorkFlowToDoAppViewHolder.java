/*
 * Shows one app in the to-do workflow selector with its icon, its name and, for the selected app,
 * the chosen process. The constructor inflates and binds the row and reports clicks with the
 * current layout position. bind fills the name, starts an icon load reported through a callback
 * and guarded by a per-bind token, and tints the icon container. It then decides whether to show
 * process text, and what text, by comparing appIds with selectedApp.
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
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFlowToDoAppViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;
    @BindView(R.id.rl_app_icon)
    RelativeLayout mRlAppIcon;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_process_name)
    TextView mTvProcessName;



    private Context mContext;

    /**
     * Identifies the latest icon load, so a load started for an earlier bind is ignored.
     */
    private Object mIconLoadToken;

    public SelectWorkFlowToDoAppViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_todo_app, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(final HomeApp homeApp, HomeApp selectedApp) {
        mTvAppName.setText(homeApp.name);
        // A fresh object per bind: when the row is rebound, mIconLoadToken moves on and the
        // earlier callback's captured token no longer matches.
        final Object iconLoadToken = new Object();
        mIconLoadToken = iconLoadToken;
        ImageLoader.displayImageWithGlide(mContext, homeApp.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Compares by identity, so even a rebind to the same HomeApp drops the older
                // load's result.
                if (iconLoadToken != mIconLoadToken) {
                    return;
                }
                mIvAppIcon.setImageBitmap(bitmap);
                if(!HomeAppUtils.isCustomIcon(homeApp.iconUrl)) {
                    ImageUtil.changeImageColor(mIvAppIcon,Color.WHITE);
                }
            }

            @Override
            public void onFailed() {

            }
        });
        // A color string that Color.parseColor cannot read is logged, and the container keeps its
        // previous tint.
        try {
            ImageUtil.changeDrawableColor(mRlAppIcon.getBackground(), Color.parseColor(homeApp.getIconColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: homeApp.appId "a1" with selectedApp.appId "a1" shows the process line; a null
        // selectedApp or any other appId hides it.
        if (selectedApp != null && homeApp.appId.equals(selectedApp.appId)) {
            mTvProcessName.setVisibility(View.VISIBLE);
            // When the selected app has no chosen process, the string resource R.string.all is
            // shown in its place.
            if (selectedApp.mSelectedProcess == null) {
                mTvProcessName.setText(R.string.all);
            } else {
                mTvProcessName.setText(selectedApp.mSelectedProcess.processName);
            }
        } else {
            mTvProcessName.setVisibility(View.GONE);
        }
    }
}
