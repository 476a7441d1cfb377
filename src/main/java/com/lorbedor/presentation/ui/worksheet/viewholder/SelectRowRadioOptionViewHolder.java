/*
 * Option row for single- or multi-choice lists. It shows a TaskProjectOption's value with either a
 * radio button or a check box reflecting its selection, and it can tint the row with the option's
 * own color. Taps go to the listener with the current layout position; in check-box mode the
 * holder also flips the box itself.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class SelectRowRadioOptionViewHolder extends RecyclerView.ViewHolder {

    RadioButton mRbChecked;
    TextView mTvValue;
    RelativeLayout mRlBg;
    CheckBox mCbChecked;

    /**
     * Set on each bind and read by the click handler, so the tap behavior follows the mode of the
     * option last bound to this holder.
     */
    private boolean mIsCheckBox;

    public SelectRowRadioOptionViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row_radio_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    // The box is flipped after the listener is called, and only when a listener
                    // was given. In radio mode this handler does not touch either button.
                    if (mIsCheckBox) {
                        mCbChecked.setChecked(!mCbChecked.isChecked());
                    }
                }
            }
        });
    }

    public void bind(TaskProjectOption position, boolean isShowColors, boolean isCheckBox) {
        mIsCheckBox = isCheckBox;
        mTvValue.setText(position.value);
        if (isCheckBox) {
            mRbChecked.setVisibility(View.GONE);
            mCbChecked.setVisibility(View.VISIBLE);
            mCbChecked.setChecked(position.isSelected);
        } else {
            mRbChecked.setVisibility(View.VISIBLE);
            mCbChecked.setVisibility(View.GONE);
            mRbChecked.setChecked(position.isSelected);
        }
        // Every branch sets both the text color and the background, so a recycled row never keeps
        // the colors of an earlier option.
        if (isShowColors) {
            if (!TextUtils.isEmpty(position.getColor())) {
                // A color that WorkSheetControlUtils.isLightColor reports as light gets text_main
                // text; any other color gets white.
                if (WorkSheetControlUtils.isLightColor(position.getColor())) {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.white));
                }
                // Color.parseColor takes strings such as "#RRGGBB" and throws
                // IllegalArgumentException on anything it cannot parse, so a non-empty color must
                // be in such a form.
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(position.getColor()));
            } else {
                mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
            }
        } else {
            mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
        }
    }
}
