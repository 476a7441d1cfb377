/*
 * Renders one color swatch. bind tints the background drawable with the AppColor's color and shows
 * the check mark when that color is selected. A click reports the color string from the latest
 * bind to the listener. The selection look comes only from appColor.isSelected on each bind; the
 * holder keeps no selection state of its own.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppColorViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    /**
     * Set by bind and read on click, so the reported color is the one from the latest bind.
     */
    private AppColor mAppColor;

    public AppColorViewHolder(ViewGroup parent, final EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_color, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onEditAppHeaderListener != null) {
                            onEditAppHeaderListener.onColorChange(mAppColor.color);
                        }
                    }
                });
    }

    public void bind(AppColor appColor) {
        mAppColor = appColor;
        // INVISIBLE rather than GONE keeps the mark's space, so the swatch does not shift when its
        // selection changes.
        mIvSelected.setVisibility(appColor.isSelected ? View.VISIBLE : View.INVISIBLE);
        // Color.parseColor throws IllegalArgumentException on an unparsable string, so color must
        // be in a form it accepts, such as #RRGGBB.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appColor.color));
    }
}
