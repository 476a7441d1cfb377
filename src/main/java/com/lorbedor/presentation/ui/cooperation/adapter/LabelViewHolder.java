/*
 * Wraps a bare TextView, created in code, as a RecyclerView row and offers style presets for a
 * plain label, a centred empty-state message and a 1dp divider. Each preset replaces the row's
 * layout params. Properties a preset does not set, such as background or gravity, stay as an
 * earlier preset left them.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class LabelViewHolder extends RecyclerView.ViewHolder {

    /**
     * Same object as itemView, kept with its TextView type so callers can style it without
     * casting.
     */
    public TextView mLabel;

    public LabelViewHolder(Context context) {
        super(new TextView(context));
        mLabel = (TextView) itemView;
    }

    public void normalStyle(int textSizeSp) {
        // Defaults the left margin to 16dp.
        normalStyle(textSizeSp, 16);
    }

    /**
     * Wrap-content label with the given left margin, a fixed 16dp top margin and text sized in sp.
     */
    public void normalStyle(int textSizeSp, int leftRightMargin) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DisplayUtil.dp2Px(leftRightMargin);
        layoutParams.topMargin = DisplayUtil.dp2Px(16);
        mLabel.setLayoutParams(layoutParams);
        mLabel.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    public void emptyStyle(int heightDp, int textSizeSp) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(heightDp));
        mLabel.setLayoutParams(layoutParams);
        mLabel.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        mLabel.setGravity(Gravity.CENTER);
    }

    public void dividerStyle() {
        dividerStyle(0, 0);
    }

    public void dividerStyle(int topDp, int bottomDp) {
        // The row is 1dp tall and full width, and its gray background is what draws the line.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(1f));
        layoutParams.topMargin = DisplayUtil.dp2Px(topDp);
        layoutParams.bottomMargin = DisplayUtil.dp2Px(bottomDp);
        mLabel.setLayoutParams(layoutParams);
        mLabel.setBackgroundResource(R.color.divider_gray);
    }

}
