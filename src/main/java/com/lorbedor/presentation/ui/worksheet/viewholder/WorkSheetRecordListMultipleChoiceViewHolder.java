/*
 * Renders one option of a multiple-choice record as a coloured chip. The constructor inflates the
 * item layout and binds mTvOption through Butter Knife. bind sets the option text, then tints the
 * view's background drawable and picks a text colour that stays readable on it. When colouring is
 * off or the option has no usable colour, the chip uses the main text colour on the no-colour
 * background.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetRecordListMultipleChoiceViewHolder extends RecyclerView.ViewHolder {

    TextView mTvOption;

    public WorkSheetRecordListMultipleChoiceViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; parent
        // supplies only context and layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_itemlist_single_choice, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(TaskProjectOption taskProjectOption, boolean isColorEnable) {
        mTvOption.setText(taskProjectOption.value);
        // A colour string that Color.parseColor rejects throws, and the catch falls back to the
        // no-colour text and background.
        try {
            // Colour is applied only when it is enabled and the option's colour string is
            // non-empty and contains '#', e.g. "#3A7BD5"; any other string takes the no-colour
            // branch.
            if (isColorEnable
                    && !TextUtils.isEmpty(taskProjectOption.getColor())
                    && taskProjectOption.getColor().contains("#")) {//有颜色
                ImageUtil.changeDrawableColor(mTvOption.getBackground(), Color.parseColor(taskProjectOption.getColor()));
                // Light backgrounds get the dark main text colour and dark ones get white.
                if (WorkSheetControlUtils.isLightColor(taskProjectOption.getColor())) {
                    mTvOption.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else {
                    mTvOption.setTextColor(ResUtil.getColorRes(R.color.white));
                }
            } else {//无颜色
                mTvOption.setTextColor(ResUtil.getColorRes(R.color.text_main));
                ImageUtil.changeDrawableColor(mTvOption.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvOption.setTextColor(ResUtil.getColorRes(R.color.text_main));
            ImageUtil.changeDrawableColor(mTvOption.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
        }
    }
}
