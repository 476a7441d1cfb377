/*
 * Shows one worksheet record control as a list row. The constructor inflates a shared frame with a
 * title area, a required marker and a no-permission icon, then inflates the layout from
 * getLayoutId() into the content container and binds it with ButterKnife. bind stores the control
 * and its flags and runs updateRequired, which clears the must-input flag once a value is present
 * and works out a numeric range hint. It then hands off to checkInputError and updateShowUnique,
 * which decide which title text and colour apply. mControl is read by the desc click handler and
 * by checkHideTitle, so both see whatever bind stored last.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;

import rx.functions.Action1;

public abstract class BaseWorkSheetControlViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    protected TextView mTvControlName;
    protected ImageView mIvDesc;
    protected CustomLayout mCustomLayout;
    RelativeLayout mLlControlName;
    RelativeLayout mRlContentContainer;
    ImageView mIvControlNameRightAction;
    protected TextView mTvUploadAttachment;
    protected final ImageView mIvRefreshLocation;
    protected View mBottomDivider;
    protected final View mPbLoading;
    protected final View mContentView;
    protected final Context mContext;
    /**
     * Set in bind; updateShowUnique uses it to turn the title blue for controls whose canOcr() is
     * true.
     */
    private boolean mIsOcrBlackMode;
    /**
     * Passed on each bind to handleRequiredNoPermissionAndDescShow, which receives the
     * no-permission icon and the required marker.
     */
    private boolean mHasPermissionEdit;
    /**
     * The control last passed to bind, null until then; the desc click listener passes on whatever
     * is stored here when the click happens.
     */
    protected WorksheetTemplateControl mControl;
    /**
     * Rewritten on every branch of updateRequired before updateShowUnique reads it, so a hint from
     * a recycled row is never reused; empty means no hint.
     */
    private String rangeHint;

    public BaseWorkSheetControlViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_control_base, parent, false));
        mContext = parent.getContext();
        mIvNoPermissionEdit = (ImageView) itemView.findViewById(R.id.iv_no_permission_edit);
        mTvRequiredInput = (TextView) itemView.findViewById(R.id.tv_required_input);
        mTvControlName = (TextView) itemView.findViewById(R.id.tv_control_name);
        mIvDesc = (ImageView) itemView.findViewById(R.id.iv_desc);
        mCustomLayout = (CustomLayout) itemView.findViewById(R.id.custom_layout);
        mLlControlName = (RelativeLayout) itemView.findViewById(R.id.ll_control_name);
        mRlContentContainer = (RelativeLayout) itemView.findViewById(R.id.rl_content_container);
        mIvControlNameRightAction = (ImageView) itemView.findViewById(R.id.iv_open_out);
        mTvUploadAttachment = (TextView) itemView.findViewById(R.id.tv_upload_attachment);
        mIvRefreshLocation = itemView.findViewById(R.id.iv_refresh_location);
        mBottomDivider = itemView.findViewById(R.id.v_divider);
        mPbLoading = itemView.findViewById(R.id.pb_loading);
        // The content is inflated unattached and then added by hand. getLayoutId() runs inside the
        // superclass constructor, before subclass field initialisers, so it must not read subclass
        // instance fields.
        this.mContentView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), mRlContentContainer, false);
        mRlContentContainer.addView(mContentView);
        // Binding against mContentView means subclass @BindView ids resolve only inside the
        // subclass layout; the shared frame views are looked up by hand above.
        ButterKnife.bind(this, mContentView);
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // getLayoutPosition is read at click time, so the listener gets the row's
                    // current position rather than the index it had when bound.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    protected abstract int getLayoutId();

    /**
     * With a null control only the fields are stored, and no view is touched.
     */
    public void bind(WorksheetTemplateControl worksheetTemplateControl, boolean isOcrBlackMode, boolean hasPermissionEdit) {
        mControl = worksheetTemplateControl;
        mIsOcrBlackMode = isOcrBlackMode;
        mHasPermissionEdit = hasPermissionEdit;
        if (mControl != null) {
            mIvDesc.setVisibility(TextUtils.isEmpty(mControl.mDesc) ? View.GONE : View.VISIBLE);
            updateRequired(mControl);
        }
    }


    /**
     * Only ever clears mShowMustInputError and never sets it. The flag is raised elsewhere, and
     * this pass drops it once the control holds a value under the rule for its type.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        int type = control.getType();
        // For these types the selection comes from mOptions through getOptionSelectIndexBinary,
        // and any selected option counts as filled.
        if (type == 11 || type == 9 || type == 10) {
            ArrayList<SelectOptionValue> selectedOptions = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
            Collections.sort(selectedOptions);
            if (selectedOptions != null && !selectedOptions.isEmpty()) {
                control.mShowMustInputError = false;
            }
        } else if (type == 34) {
            // Counts as filled when at least one sub-row that is not deleted remains.
            if (WorkSheetControlUtils.getAllNotDeleteSunRowSize(mControl.mSunRows) > 0) {
                control.mShowMustInputError = false;
            }
        } else if (type == 21 || type == 14 || type == 26 || type == 29 || type == 27 || type == 43) {
            // For these types the empty JSON array "[]" counts as no value.
            if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
                control.mShowMustInputError = false;
            }
        } else if (type == 28 || type == 36) {
            // Here "0" counts as empty: a value of "0" keeps the error, while "3" clears it.
            if (!TextUtils.isEmpty(control.value) && !"0".equals(control.value)) {
                control.mShowMustInputError = false;
            }
        } else if (type == 17) {
            // A two-element array of empty strings, [\"\",\"\"], also counts as empty, so a pair
            // with both halves blank still shows the error.
            if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"[\"\",\"\"]".equals(control.value)) {
                control.mShowMustInputError = false;
            }
        } else {
            // Any other type counts as filled by any non-empty value string.
            if (!TextUtils.isEmpty(control.value)) {
                control.mShowMustInputError = false;
            }
        }
        // Runs after the flag is settled, so the marker, the icon and the title reflect the
        // cleared state.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control
                , mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, mHasPermissionEdit);

        //数值大小范围提示
        if (control.mWorkSheetRowAdvanceSetting != null) {
            // The parse calls only check that the bounds are numeric; a non-numeric bound leaves
            // the hint empty. The hint keeps the raw strings, for example min
            // "1" and max "10" give "1 ~ 10".
            try {
                if (control.needCheckRange()) {
                    if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max)) {
                        Double.parseDouble(control.mWorkSheetRowAdvanceSetting.min);
                        Double.parseDouble(control.mWorkSheetRowAdvanceSetting.max);
                        rangeHint = (control.mWorkSheetRowAdvanceSetting.min + " ~ " + control.mWorkSheetRowAdvanceSetting.max);
                    } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min)) {
                        Double.parseDouble(control.mWorkSheetRowAdvanceSetting.min);
                        // With only min set, for example "5", the hint becomes " ≥ 5", keeping its
                        // leading space; max alone gives " ≤ " in the same way.
                        rangeHint = (" ≥ " + control.mWorkSheetRowAdvanceSetting.min);
                    } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max)) {
                        Double.parseDouble(control.mWorkSheetRowAdvanceSetting.max);
                        rangeHint = (" ≤ " + control.mWorkSheetRowAdvanceSetting.max);
                    } else {
                        rangeHint = "";
                    }
                } else {
                    rangeHint = "";
                }
            } catch (NumberFormatException e) {
                rangeHint = "";
            }
        } else {
            rangeHint = "";
        }

        if (!TextUtils.isEmpty(control.mControlName)) {
            // The setting's required string must be exactly "1". It is ORed with
            // isRequiredResult(), so either source makes the control required.
            boolean isRequired = control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.required)
                    && "1".equals(control.mWorkSheetRowAdvanceSetting.required);

            if (control.isRequiredResult() || isRequired) {
                // The must-input message, the name followed by the not-empty text, takes the title
                // and returns early. That skips checkInputError, so format, range, regex, rule and
                // unique messages stay hidden until a value is entered.
                if (control.mShowMustInputError) {
                    WorkSheetControlUtils.setControlTitleValueStytle(control, control.mControlName + " " + itemView.getContext().getString(R.string.not_empty), mTvControlName, false, false, true, false);
                    showTitle();
                    // Posted so the relayout runs after the new title text has been applied.
                    mTvControlName.post(new Runnable() {
                        @Override
                        public void run() {
                            mCustomLayout.requestLayout();
                        }
                    });
                    return;
                }
                checkInputError(control, true);
            } else {
                checkInputError(control, false);
            }
        } else {
            // With no control name the title is blanked, and no error or unique message is shown.
            mTvControlName.setText("");
        }

        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    private void showTitle() {
        mCustomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses one title message by priority: format error first, then range error, then regex
     * error, then the rule message. Only when none applies does it fall through to
     * updateShowUnique. The required flag decides whether the marker shows and which style flag is
     * passed.
     */
    protected void checkInputError(WorksheetTemplateControl control, boolean required) {
        if (control.mShowErrorInput) {
            String errorTip = "";
            // A type not matched here, or an mEnumDefault outside 1 to 4 for type 7, leaves
            // errorTip empty, so the title goes blank.
            if (control.mType == 3) {
                errorTip = itemView.getContext().getString(R.string.please_input_correct_phone);
            } else if (control.mType == 4) {
                errorTip = itemView.getContext().getString(R.string.please_input_land_line);
            } else if (control.mType == 5) {
                errorTip = itemView.getContext().getString(R.string.please_input_correct_email);
            } else if (control.mType == 7) {
                switch (control.mEnumDefault) {
                    case 1:
                        errorTip = itemView.getContext().getString(R.string.please_input_correct_idcard);
                        break;
                    case 2:
                        errorTip = itemView.getContext().getString(R.string.please_input_correct_passport);
                        break;
                    case 3:
                        errorTip = itemView.getContext().getString(R.string.please_input_correct_HMLP);
                        break;
                    case 4:
                        errorTip = itemView.getContext().getString(R.string.please_input_correct_MTP);
                        break;

                }
            } else if (control.isOptionControl()) {
                errorTip = itemView.getContext().getString(R.string.please_input_option_other_info);
            }
            WorkSheetControlUtils.setControlTitleValueStytle(control, errorTip, mTvControlName, false, false, true, false);
            showTitle();
        } else if (control.mShowRangeError) {
            // The numeric message is always built. Option controls use the count of selected
            // options instead of it.
            String numberRangeErrorMsg = WorkSheetControlUtils.getNumberRangeErrorMsg(control, control.value);
            String rangeErrorMsg = control.isOptionControl() ? WorkSheetControlUtils.getCheckBoxRangeErrorMsg(control, control.getOptionSelectIndexBinary().size())
                    : numberRangeErrorMsg;
            WorkSheetControlUtils.setControlTitleValueStytle(control, rangeErrorMsg, mTvControlName, false, false, true, false);
            showTitle();
        } else if (control.mShowRegexError && control.isNeedValidateRegex()) {
            WorkSheetControlUtils.setControlTitleValueStytle(control, control.getRegexErrorMsg(), mTvControlName, false, false, true, false);
            showTitle();
        } else {
            String errorMsg = control.getRuleShowErrorMsg();

            if (required) {
                if (control.mTitleColor != 0) {
                    mTvControlName.setTextColor(control.mTitleColor);
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    WorkSheetControlUtils.setControlTitleValueStytle(control, errorMsg, mTvControlName, false, false, true, false);
                } else {
                    WorkSheetControlUtils.setControlTitleValueStytle(control, control.mControlName, mTvControlName, false, false, true, false);
                    updateShowUnique(control, required);
                }

                // Read-only controls hide the required marker even when they are required.
                if (!control.mCanEditable) {
                    mTvRequiredInput.setVisibility(View.GONE);
                } else {
                    mTvRequiredInput.setVisibility(View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(errorMsg)) {
                    WorkSheetControlUtils.setControlTitleValueStytle(control, errorMsg, mTvControlName, false, false, true, false);
                    showTitle();
                } else {
                    // A control that is not required always hides the marker, and its title gets
                    // the style flag false.
                    mTvRequiredInput.setVisibility(View.GONE);
                    WorkSheetControlUtils.setControlTitleValueStytle(control, control.mControlName, mTvControlName, false, false, false, false);
                    updateShowUnique(control, required);
                }
            }
        }
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * A unique-value clash overrides everything here. Otherwise the title is built with the range
     * hint and then coloured.
     */
    private void updateShowUnique(WorksheetTemplateControl control, boolean showRequire) {
        //唯一校验 最高优先级
        if (control.showUnique) {
            WorkSheetControlUtils.setControlTitleValueStytle(control, control.mControlName + " " + itemView.getContext().getString(R.string.not_allow_same), mTvControlName, false, false, true, false);
            mTvControlName.post(new Runnable() {
                @Override
                public void run() {
                    mCustomLayout.requestLayout();
                }
            });
            showTitle();
            return;
        }
        if (control.mTitleColor != 0) {
            mTvControlName.setTextColor(control.mTitleColor);
        }
        String titleText = control.mControlName;
        if (control.isTextInputNumberType()) {
            // For numeric text input the hint is appended in parentheses: name "Qty" with hint "1
            // ~ 10" gives "Qty(1 ~ 10)". Only the showRequire branch uses titleText; the other
            // branch shows the bare name.
            titleText = TextUtils.isEmpty(rangeHint) ? control.mControlName : control.mControlName + "(" + rangeHint + ")";
        }
        if (showRequire) {
            WorkSheetControlUtils.setControlTitleValueStytle(control, titleText, mTvControlName, false, false, true, false);
        } else {
            WorkSheetControlUtils.setControlTitleValueStytle(control, control.mControlName, mTvControlName, false, false, false, false);
        }
        // Runs after the text is set, because it may blank the title again.
        checkHideTitle();
        // Colour precedence: OCR mode on an OCR-capable control comes first, then the control's
        // own title colour, then the default sub-text colour.
        if (mIsOcrBlackMode && control.canOcr()) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else if (control.mTitleColor != 0) {
            mTvControlName.setTextColor(control.mTitleColor);
            // With a custom title colour the title is reset to the bare name, so no range hint is
            // shown for such controls.
            WorkSheetControlUtils.setControlTitleValueStytle(control, control.mControlName, mTvControlName, false, false, false, false);
        } else {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        }

        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });

    }


    /**
     * A hidden title collapses the whole title layout only when there is no description. When
     * there is one, the layout stays and only the text is cleared.
     */
    private void checkHideTitle() {
        if (mControl.isHideTitle()) {
            if (TextUtils.isEmpty(mControl.mDesc)) {
                mCustomLayout.setVisibility(View.GONE);
            } else {
                mCustomLayout.setVisibility(View.VISIBLE);
                mTvControlName.setText("");
            }
        } else {
            mCustomLayout.setVisibility(View.VISIBLE);
        }
    }

}
