/*
 * Shows one option of a select control: its text on a background tinted with the option colour,
 * and, for some record controls, a radio button or a checkbox. The constructor inflates the row
 * and makes a tap on it toggle whichever check view is visible. bind sets colours, height, line
 * limit and check state from a SelectOptionValue and its control. It then replaces the check
 * listeners, so a state change reaches onOptionCheckChanged with the outer control position, this
 * row's position and the option key.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetOptionValueViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.rb_check)
    RadioButton mRbCheck;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;
    /**
     * May be null; both check listeners test it before calling.
     */
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener;
    /**
     * The position of the enclosing control, passed back unchanged so the listener knows which
     * control the option belongs to.
     */
    private final int mOutControlPostion;

    public WorkSheetOptionValueViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener, final int outControlPostion) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_option, parent, false));
        ButterKnife.bind(this, itemView);
        this.onNormalOtherClickListener = onNormalOtherClickListener;
        this.mOutControlPostion = outControlPostion;
        // The whole row acts as the check target: a tap flips the checkbox if visible, else the
        // radio button if visible. When neither is shown the tap does nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flip fires the check listener set in bind, which reports the change.
                if (mCbCheck.getVisibility() == View.VISIBLE) {
                    mCbCheck.setChecked(!mCbCheck.isChecked());
                } else if (mRbCheck.getVisibility() == View.VISIBLE) {
                    mRbCheck.setChecked(!mRbCheck.isChecked());
                }
            }
        });
    }

    /**
     * showColor picks the tint, compact picks the height, and isRenderRecord with a control for
     * which isControlPingPu is true shows a check view; enabled is applied to the row and both
     * check views.
     */
    public void bind(
            final SelectOptionValue value,
            boolean showColor,
            boolean compact,
            WorksheetTemplateControl control,
            boolean isRenderRecord,
            boolean enabled
    ) {
        mTvValue.setText(value.mValue);
        // A colour that Color.parseColor rejects is logged and the background keeps its earlier
        // tint, while the text colour still follows isLightColor.
        if (showColor) {
            if (!TextUtils.isEmpty(value.mColor)) {
                try {
                    ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(value.mColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Light option colours get the main text colour and dark ones get white, so the
                // text stays readable on the tint.
                if (WorkSheetControlUtils.isLightColor(value.mColor)) {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.white));
                }
            } else {
                // With no colour, or with showColor off, the neutral bg_option_no_color tint and
                // main text colour are set, clearing values from a previous bind.
                mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
            }
        } else {
            mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
        }

        // The cast assumes the background's parent layout uses margin layout params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mRlBg.getLayoutParams();
        // Compact rows have a fixed 24dp background height and no vertical text padding.
        if (compact) {
            lp.height = DisplayUtil.dp2Px(24f);
            mTvValue.setPadding(0, 0, 0, 0);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTvValue.setPadding(0, DisplayUtil.dp2Px(6f), 0, DisplayUtil.dp2Px(6f));
        }
        // The params object is changed in place and set again so the new height is applied.
        mRlBg.setLayoutParams(lp);
        mRbCheck.setOnCheckedChangeListener(null);
        mCbCheck.setOnCheckedChangeListener(null);
        // Only this case shows a check view and lets the text take any number of lines; every
        // other row is limited to three lines with both check views hidden.
        if (isRenderRecord && control != null && WorkSheetControlUtils.isControlPingPu(control)) {
            mTvValue.setMaxLines(Integer.MAX_VALUE);
            // Control type 9 gets the radio button and any other type the checkbox; the shown one
            // starts from value.isSelected.
            if (control.mType == 9) {
                mRbCheck.setVisibility(View.VISIBLE);
                mCbCheck.setVisibility(View.GONE);
                mRbCheck.setChecked(value.isSelected);
            } else {
                mRbCheck.setVisibility(View.GONE);
                mCbCheck.setVisibility(View.VISIBLE);
                mCbCheck.setChecked(value.isSelected);
            }
        } else {
            mTvValue.setMaxLines(3);
            mRbCheck.setVisibility(View.GONE);
            mCbCheck.setVisibility(View.GONE);
        }
        // Disabling the row also stops the tap handler, so neither direct taps nor row taps change
        // a disabled option.
        mRbCheck.setEnabled(enabled);
        mCbCheck.setEnabled(enabled);
        itemView.setEnabled(enabled);
        // A new listener is set on every bind so callbacks carry the key of the value currently
        // shown, and the row position is read when the change happens.
        mRbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (onNormalOtherClickListener != null)
                    onNormalOtherClickListener.onOptionCheckChanged(mOutControlPostion, getLayoutPosition(), isChecked, value.mKey);
            }
        });
        // The checkbox reports through the same callback as the radio button; isChecked tells the
        // new state.
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (onNormalOtherClickListener != null)
                    onNormalOtherClickListener.onOptionCheckChanged(mOutControlPostion, getLayoutPosition(), isChecked, value.mKey);
            }
        });
    }
}
