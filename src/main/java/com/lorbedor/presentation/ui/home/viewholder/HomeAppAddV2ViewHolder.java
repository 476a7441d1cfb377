/*
 * Builds the tile that offers to add an app to a group. The constructor inflates the add-item
 * layout, binds its views, sends taps to the listener with the project id and group it was given,
 * and recolours the background. The tile shows no per-item data, so one holder fits any slot.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppAddV2ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private final Context mContext;

    /**
     * projectId and mHomeGroup are captured once here, so a recycled holder keeps reporting the
     * group it was built with. A null listener turns taps into a no-op.
     */
    public HomeAppAddV2ViewHolder(ViewGroup parent, final MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener onHomeAppActionListener, final String projectId,
                                  final HomeAppGroup mHomeGroup) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_add, parent, false));
        // ButterKnife.bind has to run before mRlBg is read below; otherwise the field is still
        // null and getBackground fails.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHomeAppActionListener != null) {
                    onHomeAppActionListener.addApp(projectId, mHomeGroup);
                }
            }
        });
        // The existing background drawable is recoloured in place with the colour parsed from the
        // hex string, rather than being replaced by a new drawable.
        Drawable drawable = mRlBg.getBackground();
        ImageUtil.changeDrawableColor(drawable, Color.parseColor("#f5f5f5"));
    }

    /**
     * Empty body: every visible detail is fixed at construction, so rebinding changes nothing.
     */
    public void bind(HomeApp homeApp) {
    }
}
