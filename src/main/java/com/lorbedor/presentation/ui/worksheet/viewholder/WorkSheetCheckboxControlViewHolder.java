/*
 * Renders one yes/no worksheet field as a checkbox, a switch or a pair of radio buttons, and
 * reports the user's edits through the adapter's checkbox callback. The view fields are filled by
 * the companion binder when ButterKnife.bind runs in the constructor. bind must be called for each
 * row: it stores the control through updateRequired, then picks the widget from the control's show
 * type. The checkbox, switch and radio group all route their changes into
 * onCheckedChangedListener, which forwards a change only when it differs from the control's stored
 * value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetCheckboxControlViewHolder extends RecyclerView.ViewHolder {

    /**
     * Wires every input widget once per holder. The click and change handlers read the mControl
     * and layout position at event time, so they always act on the row that is currently bound.
     */
    public WorkSheetCheckboxControlViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener onCheckBoxChangeListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_check_box, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnCheckBoxChangeListener = onCheckBoxChangeListener;
        // The description icon passes the current position and control to the optional listener; a
        // null listener makes the click do nothing.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        // The checkbox and the switch share one handler, so whichever widget is visible reports
        // through the same path.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckedChangedListener(isChecked);
            }
        });
        mSwChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckedChangedListener(isChecked);
            }
        });
        // Only the two known radio ids map to a boolean; any other checked id is ignored.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_positive) {
                    onCheckedChangedListener(true);
                } else if (checkedId == R.id.rb_negative) {
                    onCheckedChangedListener(false);
                }
            }
        });
    }

    /**
     * Forwards a new state only when it differs from the stored value, where "1" means checked and
     * anything else, including null or empty, means unchecked. For example, with value "1",
     * setChecked(true) during bind is dropped, while the user unchecking sends false. Nothing is
     * forwarded before the first bind, because mControl is still null then.
     */
    private void onCheckedChangedListener(boolean isChecked) {
        if (mOnCheckBoxChangeListener != null && mControl != null) {
            if(TextUtils.isEmpty(mControl.value) || !"1".equals(mControl.value)) {
                if(isChecked)
                mOnCheckBoxChangeListener.onCheckBoxChange(getLayoutPosition(), isChecked);
            } else {
                if (!isChecked)
                    mOnCheckBoxChangeListener.onCheckBoxChange(getLayoutPosition(), isChecked);
            }

        }
    }

    private Context mContext;
    private final WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener mOnCheckBoxChangeListener;
    /**
     * Set by updateRequired on each bind; the listeners and the show-type switch read it.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Filled by the companion binder; they are null before ButterKnife.bind runs and after unbind.
     */
    TextView mTvControlName;
    CheckBox mCheckbox;
    ImageView mIvDesc;
    TextView mTvRequiredInput;
    LinearLayout mLlControlName;
    CustomLayout mCustomLayout;
    TextView mTvSwitchBtnText;
    LinearLayout mLlSwitchBtn;
    RadioButton mRbPositive;
    RadioButton mRbNegative;
    RadioGroup mRadioGroup;
    SwitchButton mSwChecked;
    ImageView mIvNoPermissionEdit;
    LinearLayout mLlRadioGroup;
    TextView mTvCheckboxHint;
    LinearLayout mLlCheckbox;

    /**
     * hasPermissionEdit enables or disables every input widget. The stored value decides the
     * initial state of whichever widget is shown.
     */
    public void bind(final WorksheetTemplateControl control, final boolean hasPermissionEdit) {
        mTvControlName.setTextColor(control.mTitleColor);
        // Must run first, because it assigns mControl, which parseCheckBoxSetting and the switch
        // below read.
        updateRequired(control);
        mCheckbox.setEnabled(hasPermissionEdit);
        if(TextUtils.isEmpty(control.value) || !"1".equals(control.value)){
            mCheckbox.setChecked(false);
        }else{
            mCheckbox.setChecked(true);
        }
        // Tapping anywhere on the row toggles the checkbox when editing is allowed, which then
        // reaches onCheckedChangedListener through the checkbox's listener.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (hasPermissionEdit) {
                    mCheckbox.setChecked(!mCheckbox.isChecked());
                }
            }
        });
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        mControl.parseCheckBoxSetting();
        // Any show type other than "1" or "2" falls to default and shows the plain checkbox with
        // its optional hint; the hint row is hidden when the hint is empty.
        switch (String.valueOf(mControl.mCheckBoxShowType)) {
            default:
                mLlCheckbox.setVisibility(View.VISIBLE);
                mLlSwitchBtn.setVisibility(View.GONE);
                mLlRadioGroup.setVisibility(View.GONE);
                mSwChecked.setCheckedNoEvent(false);
                mCheckbox.setEnabled(hasPermissionEdit);
                if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
                    mCheckbox.setChecked(true);
                } else {
                    mCheckbox.setChecked(false);
                }
                mTvCheckboxHint.setVisibility(TextUtils.isEmpty(control.mHint) ? View.GONE : View.VISIBLE);
                mTvCheckboxHint.setText(control.mHint);
                break;
            // Switch style: the label beside the switch shows the positive or negative text for
            // the current value.
            case "1":
                mSwChecked.setEnabled(hasPermissionEdit);
                mLlCheckbox.setVisibility(View.GONE);
                mLlSwitchBtn.setVisibility(View.VISIBLE);
                mLlRadioGroup.setVisibility(View.GONE);
                // A zero duration makes the switch jump straight to the bound state when a row is
                // reused, instead of animating.
                mSwChecked.setAnimationDuration(0);
                if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
                    // The state is changed only when it differs, which avoids firing the change
                    // listener without need.
                    if (!mSwChecked.isChecked()) {
                        mSwChecked.setChecked(true);
                    }
                    mTvSwitchBtnText.setText(mControl.getPositiveText(mContext, true));
                } else {
                    if (mSwChecked.isChecked()) {
                        mSwChecked.setChecked(false);
                    }
                    mTvSwitchBtnText.setText(mControl.getNegitiveText(mContext, true));
                }
                break;
            // Radio style: checking one button of the group unchecks the other, and the group
            // listener then maps the id back to true or false.
            case "2":
                mLlCheckbox.setVisibility(View.GONE);
                mLlSwitchBtn.setVisibility(View.GONE);
                mLlRadioGroup.setVisibility(View.VISIBLE);
                mSwChecked.setCheckedNoEvent(false);
                mRadioGroup.setEnabled(hasPermissionEdit);
                mRbPositive.setEnabled(hasPermissionEdit);
                mRbNegative.setEnabled(hasPermissionEdit);
                mRbPositive.setText(mControl.getPositiveText(mContext, false));
                mRbNegative.setText(mControl.getNegitiveText(mContext, false));
                if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
                    mRbPositive.setChecked(true);
                } else {
                    mRbNegative.setChecked(true);
                }
                break;
        }
    }

    /**
     * Builds the title label and error styling, and clears the must-input error once the value is
     * non-empty and not "0".
     */
    private void updateRequired(WorksheetTemplateControl control) {
        mControl = control;
        if (!TextUtils.isEmpty(control.value) && !"0".equals(control.value))
            control.mShowMustInputError = false;
        // An empty control name leaves the title text untouched, but the shared required and
        // permission handling below still runs.
        if (TextUtils.isEmpty(control.mControlName)) {
        } else if (control.isRequiredResult()) {
            if (control.mShowMustInputError) {
                // A required field with a pending must-input error shows its name plus the
                // not-empty string, all in red.
                SpannableStringBuilder ssb = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(ssb);
            } else if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(control.ruleErrMsg);
                ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(ssb);
            } else {
                if (control.mTitleColor != 0) {
                    mTvControlName.setTextColor(control.mTitleColor);
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(control.mControlName);
                // The span is zero-length, so it colours nothing and the name shows in the title
                // colour set above.
                ssb.setSpan(new ForegroundColorSpan(Color.RED), ssb.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(ssb);
            }
        } else if (!TextUtils.isEmpty(control.ruleErrMsg)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(control.ruleErrMsg);
            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(ssb);
        } else {
            mTvControlName.setText(control.mControlName);
        }
        // Always runs, whichever branch set the title, so the lock icon, required marker and
        // description layout stay in step with the control.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }
}
