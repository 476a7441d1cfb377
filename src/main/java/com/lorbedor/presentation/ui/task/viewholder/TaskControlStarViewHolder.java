/*
 * Shows a star-rating control in a RecyclerView row, inflating and binding its own layout.
 * bind(TaskCustomControl) shows a standalone editable star bar with the control name.
 * bind(WorksheetTemplateControl, boolean) shows the combined star and progress layout. It first
 * renders the title and required state through updateRequired, then sets the mark, edit flag,
 * description icon and value label. The constructor registers the widget and description callbacks
 * once, and each later bind only changes views and mControl, which those callbacks read when they
 * fire.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomControlProgressBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import rx.functions.Action1;

public class TaskControlStarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.recycler_view)
    CustomControlProgressBar mRecyclerView;
    @BindView(R.id.tv_names_value)
    TextView mTvNamesValue;
    @BindView(R.id.ll_new_star_bar)
    LinearLayout mLlNewStarBar;

    /**
     * Set only by the worksheet bind, and a task bind leaves it alone, so the description click
     * passes whatever is stored here, which is null until the first worksheet bind.
     */
    private WorksheetTemplateControl mControl;

    public TaskControlStarViewHolder(ViewGroup parent, OnRecyclerItemClickListener listener,
                                     final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                     final WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_star, parent, false));
        // Must run before the listeners below, since the fields they use stay null until bound.
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }

            }
        });
        // Star and progress changes both end in onValueChage with the current layout position, so
        // the adapter gets a float without knowing which widget moved.
        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                if (onGradeControlValueChangeListener != null) {
                    onGradeControlValueChangeListener.onValueChage(getLayoutPosition(), mark);
                }
            }
        });
        mRecyclerView.setOnProgressChangeListener(new CustomControlProgressBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(float value) {
                if (onGradeControlValueChangeListener != null) {
                    onGradeControlValueChangeListener.onValueChage(getLayoutPosition(), value);
                }
            }
        });
        mTvNamesValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Task-control path. An unparseable value is logged and the mark is reset to 0.
     */
    public void bind(TaskCustomControl control) {
        mTvControlName.setText(control.controlName);
        try {
            mStarBar.setStarMark(Float.parseFloat(control.value));
        } catch (Exception e) {
            L.e(e);
            mStarBar.setStarMark(0);
        }
        // The task path never restricts editing, and it does not touch mControl, the required
        // marker or the description icon.
        mStarBar.setCanEdit(true);
        mStarBar.setIntegerMark(true);
        mLlNewStarBar.setVisibility(View.GONE);
        mStarBar.setVisibility(View.VISIBLE);
    }

    public void bind(WorksheetTemplateControl control, boolean canEdit) {
        // Each bind sets both visibilities, so a holder reused across the two kinds of control
        // shows only the widgets of its last bind.
        mLlNewStarBar.setVisibility(View.VISIBLE);
        mStarBar.setVisibility(View.GONE);

        mControl = control;
        // updateRequired sees the raw string value before it is parsed, and it may clear the
        // control's mShowMustInputError flag.
        updateRequired(control);
        // An empty value becomes 0, and any other non-numeric text is logged and also becomes 0.
        try {
            // A null value also counts as empty, so null gives 0 and "3" gives 3.0.
            mStarBar.setStarMark(TextUtils.isEmpty(control.value) ? 0 : Float.parseFloat(control.value));
        } catch (NumberFormatException e) {
            L.e(e);
            mStarBar.setStarMark(0);
        }
        mStarBar.setCanEdit(canEdit);
        mStarBar.setIntegerMark(true);
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        mRecyclerView.setControl(control);
        mRecyclerView.setCanEdit(canEdit);
        String progressName = WorkSheetControlUtils.getControlProgressName(mControl);
        // progressName is read before parseSeekBarSetting runs, while mShowProgressValue is read
        // only after it.
        mControl.parseSeekBarSetting();
        boolean showProgressValue = mControl.mShowProgressValue;
        if (showProgressValue) {
            mTvNamesValue.setText(progressName);
            mTvNamesValue.setVisibility(View.VISIBLE);
        } else {
            mTvNamesValue.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the title from the control's required and rule-error state, then passes the title,
     * no-permission icon, required marker and custom layout to WorkSheetControlUtils. It writes to
     * the control: a value that is non-empty and not exactly "0" clears mShowMustInputError, so
     * the flag stays off for that control on later binds too. The test compares strings, so "0.0"
     * or "00" clears the flag, while "0", "" or null leave it as it was.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value) && !"0".equals(control.value)) {
            control.mShowMustInputError = false;
        }
        // An empty control name skips every title branch and leaves whatever text the view already
        // holds.
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                // For a required control the order is the missing-input error, then the rule error
                // message, then the plain name, and the first two replace the whole title with red
                // text.
                if (control.mShowMustInputError) {
                    // For example, a name "Rating" becomes "Rating " followed by the not_empty
                    // string, all in red.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else {
                    if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(control.ruleErrMsg);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(spannableStringBuilder);
                    } else {
                        // With a zero mTitleColor the view keeps its current text color.
                        if (control.mTitleColor != 0) {
                            mTvControlName.setTextColor(control.mTitleColor);
                        }
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(control.mControlName);
                        // The span starts and ends at the text's length, so it covers no
                        // characters and the name is not turned red.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), spannableStringBuilder.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(spannableStringBuilder);
                    }
                }
            } else {
                // A control that isn't required shows only a red rule error or the plain name,
                // never the not_empty suffix.
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(control.ruleErrMsg);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        }
        // Runs for every control, including one with an empty name, and the last argument here is
        // always false.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }

}
