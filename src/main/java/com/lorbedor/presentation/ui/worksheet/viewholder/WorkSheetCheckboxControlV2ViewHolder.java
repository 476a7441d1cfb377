/*
 * Renders one yes/no worksheet field as a classic checkbox, a switch with a label, or a
 * positive/negative radio pair, chosen by the control's parsed show type, and reports user toggles
 * through OnCheckBoxChangeListener. The stored value counts as checked only when it equals "1".
 * The checkbox, switch and radio group each carry a tag that acts as a mute flag. bind sets the
 * tags to false while it pushes the stored state into the widgets, so their change listeners stay
 * silent, then clears them to null so later user changes are forwarded. Forwarding happens only
 * when the new state differs from the stored value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetCheckboxControlV2ViewHolder extends BaseWorkSheetControlViewHolder {

    /**
     * Taken from the parent in the constructor and used only to resolve the positive and negative
     * label texts.
     */
    private Context mContext;
    /**
     * May be null, in which case toggles are shown in the widgets but never reported.
     */
    private final WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener mOnCheckBoxChangeListener;

    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.tv_checkbox_hint)
    TextView mTvCheckboxHint;
    @BindView(R.id.ll_checkbox)
    LinearLayout mLlCheckbox;
    @BindView(R.id.sw_checked)
    SwitchButton mSwChecked;
    @BindView(R.id.tv_switch_btn_text)
    TextView mTvSwitchBtnText;
    @BindView(R.id.ll_switch_btn)
    LinearLayout mLlSwitchBtn;
    @BindView(R.id.rb_positive)
    RadioButton mRbPositive;
    @BindView(R.id.rb_negative)
    RadioButton mRbNegative;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.ll_radio_group)
    LinearLayout mLlRadioGroup;

    public WorkSheetCheckboxControlV2ViewHolder(ViewGroup parent,
                                                WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener onCheckBoxChangeListener,
                                                final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();
        mOnCheckBoxChangeListener = onCheckBoxChangeListener;
        // Tapping the description icon reports the item view, its current adapter position and the
        // bound control.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onNormalOtherClickListener)
                    onNormalOtherClickListener.onDescClick(itemView,
                            getLayoutPosition(), mControl);
            }
        });

        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A non-null tag means bind is setting the state, so the change is not a user
                // action and is dropped.
                if (mCheckbox.getTag() == null) {
                    onCheckedChangedListener(b);
                }
            }
        });
        mSwChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mSwChecked.getTag() == null) {
                    onCheckedChangedListener(b);
                }
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any id other than the two buttons, such as -1 when the selection is cleared, is
                // ignored.
                if (mRadioGroup.getTag() == null) {
                    switch (i) {
                        case R.id.rb_negative:
                            onCheckedChangedListener(false);
                            break;
                        case R.id.rb_positive:
                            onCheckedChangedListener(true);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reports a change only when it moves away from the stored value. For example, stored "1" and
     * isChecked false gives onCheckBoxChange(position, false), while stored "1" and isChecked true
     * reports nothing. An empty or null value counts as unchecked, so only a true result is
     * reported.
     */
    private void onCheckedChangedListener(boolean isChecked) {
        if (mOnCheckBoxChangeListener != null && mControl != null) {
            if (!TextUtils.isEmpty(mControl.value) && "1".equals(mControl.value)) {
                if (!isChecked) {
                    mOnCheckBoxChangeListener.onCheckBoxChange(getLayoutPosition(), isChecked);
                }
            } else {
                if (isChecked) {
                    mOnCheckBoxChangeListener.onCheckBoxChange(getLayoutPosition(), isChecked);
                }
            }
        }
    }

    public void bind(final WorksheetTemplateControl control, boolean hasPermissionEdit) {
        super.bind(control, false, hasPermissionEdit);

        mTvControlName.setTextColor(control.mTitleColor);

        // Mute all three widgets before any setChecked call below, or restoring a recycled row
        // would report a change the user never made.
        mCheckbox.setTag(false);
        mSwChecked.setTag(false);
        mRadioGroup.setTag(false);

        mCheckbox.setEnabled(hasPermissionEdit);

        if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
            mCheckbox.setChecked(true);
        } else {
            mCheckbox.setChecked(false);
        }

        // Tapping anywhere on the row flips the checkbox when editing is allowed. Clearing the tag
        // first lets the flip pass the listener's guard and be reported.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (hasPermissionEdit) {
                    mCheckbox.setTag(null);
                    mCheckbox.setChecked(!mCheckbox.isChecked());
                }
            }
        });

        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);

        // Must run before mCheckBoxShowType is read below.
        mControl.parseCheckBoxSetting();

        // "1" selects the switch, "2" the radio pair, and any other value, including unparsed
        // ones, the classic checkbox.
        switch (String.valueOf(mControl.mCheckBoxShowType)) {
            case "1":
                //正负选择是否
                mSwChecked.setEnabled(hasPermissionEdit);
                mLlCheckbox.setVisibility(View.GONE);
                mLlSwitchBtn.setVisibility(View.VISIBLE);
                mLlRadioGroup.setVisibility(View.GONE);

                // A zero duration makes the restored state appear immediately instead of
                // animating.
                mSwChecked.setAnimationDuration(0);

                if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
                    // setChecked is called only when the switch state differs from the stored
                    // value.
                    if (!mSwChecked.isChecked())
                        mSwChecked.setChecked(true);
                    mTvSwitchBtnText.setText(mControl.getPositiveText(mContext, false));
                } else {
                    if (mSwChecked.isChecked())
                        mSwChecked.setChecked(false);
                    mTvSwitchBtnText.setText(mControl.getNegitiveText(mContext, false));
                }
                break;
            case "2":
                //正负是radio选择
                mSwChecked.setChecked(false);
                mLlCheckbox.setVisibility(View.GONE);
                mLlSwitchBtn.setVisibility(View.GONE);
                mLlRadioGroup.setVisibility(View.VISIBLE);

                mRadioGroup.setEnabled(hasPermissionEdit);
                mRbPositive.setEnabled(hasPermissionEdit);
                mRbNegative.setEnabled(hasPermissionEdit);
                mRbPositive.setText(mControl.getPositiveText(mContext, false));
                mRbNegative.setText(mControl.getNegitiveText(mContext, false));
                // Because both buttons sit in one RadioGroup, checking one unchecks the other.
                if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
                    mRbPositive.setChecked(true);
                } else {
                    mRbNegative.setChecked(true);
                }
                break;
            default:
                //传统勾选
                mLlCheckbox.setVisibility(View.VISIBLE);
                mLlSwitchBtn.setVisibility(View.GONE);
                mLlRadioGroup.setVisibility(View.GONE);

                mSwChecked.setChecked(false);
                mCheckbox.setEnabled(hasPermissionEdit);

                if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
                    mCheckbox.setChecked(true);
                } else {
                    mCheckbox.setChecked(false);
                }

                // The hint is hidden when it is empty or null, but its text is still assigned.
                mTvCheckboxHint.setVisibility(TextUtils.isEmpty(control.mHint) ? View.GONE : View.VISIBLE);
                mTvCheckboxHint.setText(control.mHint);
                break;
        }

        // Unmute only after all widgets reflect the stored value, so from here on only user
        // changes reach onCheckedChangedListener.
        mCheckbox.setTag(null);
        mSwChecked.setTag(null);
        mRadioGroup.setTag(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_control_check_box_v2;
    }
}
