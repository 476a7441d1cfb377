/*
 * Builds the add-app tile that sits outside any group. It matches the V2 holder except that a tap
 * reports only the project id to the listener. Views are bound, the click is wired and the
 * background is recoloured, all in the constructor, so bind has nothing left to do.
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
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppAddViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private final Context mContext;

    /**
     * The project id is fixed for the holder's whole life. If the listener is null, taps are
     * ignored.
     */
    public HomeAppAddViewHolder(ViewGroup parent, final MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener, final String projectId) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_add, parent, false));
        // Binding first is what makes mRlBg non-null for the recolouring below.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHomeAppActionListener != null) {
                    onHomeAppActionListener.addApp(projectId);
                }
            }
        });
        // Recolours the background drawable that the layout already has, using the colour parsed
        // from the hex string.
        Drawable drawable = mRlBg.getBackground();
        ImageUtil.changeDrawableColor(drawable, Color.parseColor("#f5f5f5"));
    }

    /**
     * Nothing is bound per item; the tile looks the same in every position.
     */
    public void bind(HomeApp homeApp) {
    }
}
