/*
 * Draws one step of a segmented progress bar as an icon. The icon is tinted when its position lies
 * before the current step and greyed otherwise. The constructor inflates the item, binds views and
 * forwards clicks with the layout position to the given listener. bind works out the icon resource
 * and colour from the optional WorksheetTemplateControl, then applies the tint through ImageUtil.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class CustomControlProgressBarItemViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvIcon;
    private final Context mContext;

    /**
     * Tint for steps at or after the current one.
     */
    private String mGreyColor = "#9e9e9e";

    public CustomControlProgressBarItemViewHolder(ViewGroup parent, OnRecyclerItemClickListener mOnRecyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_progress_bar, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerClickListener != null) {
                    mOnRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * current is the number of filled steps and position is this item's index. With current 3,
     * items 0 to 2 take the control colour and items 3 onward take grey. A null control leaves
     * icon resource 0 and the default colour.
     */
    public void bind(int current, int position, WorksheetTemplateControl control) {
        int iconRes = 0;
        // Type 1 takes a fixed colour from the control's colour data. Type 2 asks
        // WorkSheetControlUtils.getCurrentMoveProgressColor. Any other type keeps the default
        // colour.
        int colorType = 1;
        String color = "#f9ce1d";
        if (control != null) {
            if (!TextUtils.isEmpty(control.mProgressIconUrl)) {
                iconRes = WorkSheetControlUtils.getIconDrawableIdByName(control.mProgressIconUrl);
            }
            if (control.mProgressColorItemData != null) {
                colorType = control.mProgressColorItemData.type;
            }
        }
        if (colorType == 1) {
            if (control != null && control.mProgressColorItemData != null) {
                color = control.mProgressColorItemData.getColor();
            }
        } else if (colorType == 2) {
            // Reached only with a non-null control, since colorType leaves 1 only when the control
            // and its colour data exist.
            color = WorkSheetControlUtils.getCurrentMoveProgressColor(control);
        }
        // Set before tinting so the tint applies to the new icon; iconRes stays 0 when no icon
        // name was given.
        mIvIcon.setImageResource(iconRes);
        try {
            if (position < current) {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(color));
            } else {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(mGreyColor));
            }
        } catch (Exception e) {
            // an unparsable color leaves the icon untinted
        }
    }
}
