/*
 * Renders a score row whose value is picked on a seek bar and shown as a coloured number, for both
 * worksheet template controls and task custom controls. The constructor inflates the row, binds
 * its views, captures the title's default colours and wires two outward events: a click on the
 * description icon and the end of a seek-bar drag. bind(WorksheetTemplateControl) stores the
 * control for the description click, sets or restores the title colour, rebuilds the required and
 * error title through updateRequired, then loads the value. bind(TaskCustomControl) loads only the
 * name and value.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class TaskControlSeekBarViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    CustomSeekBar mSeekBar;
    TextView mTvCurrentProgress;
    ImageView mIvDesc;
    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    CustomLayout mCustomLayout;
    LinearLayout mLlControlName;

    /**
     * Set only by bind(WorksheetTemplateControl) and read by the description-click handler; it is
     * null until that overload has run.
     */
    private WorksheetTemplateControl mControl;
    private Context mContext;
    /**
     * Title colours as inflated, captured before any bind changes them, so rows whose control has
     * no title colour can be reset.
     */
    private ColorStateList mDefaultTitleColors;

    public TaskControlSeekBarViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener
            , final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener
            , final WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_task_control_seek_bar, parent, false));

        mContext = parent.getContext();
        // Fills the view fields, so it must come before every use of them below, starting with
        // reading the title colours.
        ButterKnife.bind(this, itemView);
        mDefaultTitleColors = mTvControlName.getTextColors();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mControl is the control from the latest worksheet bind, so the listener gets the
                // current row's data together with its current layout position.
                if (onNormalOtherClickListener != null){
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        mSeekBar.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int currentProgress) {
            }

            @Override
            public void onDragEnd(int currentProgress) {
                // Only a finished drag is forwarded, with the position read at that moment.
                if (onGradeControlValueChangeListener != null){
                    onGradeControlValueChangeListener.onValueChage(getLayoutPosition(), currentProgress);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl item, boolean editable){
        mControl = item;
        // A title colour of 0 is treated as unset and the inflated default is restored; without
        // the else branch a recycled holder would keep the previous row's colour.
        if (mControl.mTitleColor != 0) {
            mTvControlName.setTextColor(mControl.mTitleColor);
        } else {
            mTvControlName.setTextColor(mDefaultTitleColors);
        }
        // Runs before the value is read and may clear mShowMustInputError on the model object
        // itself.
        updateRequired(item);
        String valueS = "";
        // Empty or null becomes "0"; any other value must parse as a float, and the cast
        // truncates, so "8.6" shows 8 on the label.
        valueS = TextUtils.isEmpty(item.value) ? "0" : item.value;
        float value = Float.parseFloat(valueS);
        int currentProgress = (int) value;
        try {
            mTvCurrentProgress.setText(String.valueOf(currentProgress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Colour is chosen from the untruncated float: "0" grey, "4.9" red, "5" and "6.99" yellow,
        // "7" green.
        if (value == 0){
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (value < 5){
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (value < 7){
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }
        mSeekBar.setCanEdit(editable);
        // valueS is reassigned above, so the Runnable needs this final copy; post runs setSelect
        // from the seek bar's message queue after bind returns.
        final String progressStr = valueS;
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar.setSelect((int) Float.parseFloat(progressStr));
            }
        });
        mIvDesc.setVisibility(TextUtils.isEmpty(item.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Task-control overload: sets the name, the number and an always-editable seek bar, and leaves
     * mControl, the description icon and the required views untouched.
     */
    public void bind(TaskCustomControl item){
        mTvControlName.setText(item.controlName);
        String valueS = "";
        valueS = TextUtils.isEmpty(item.value) ? "0" : item.value;
        float value = Float.parseFloat(valueS);
        int currentProgress = (int) value;
        try {
            mTvCurrentProgress.setText(String.valueOf(currentProgress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (value == 0){
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (value < 5){
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (value < 8){
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }
        mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        mSeekBar.setCanEdit(true);
        final String progressStr = valueS;
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar.setSelect((int) Float.parseFloat(progressStr));
            }
        });
    }

    /**
     * Builds the title text for a worksheet control from its required flag, its must-input error
     * and its rule error. It then passes the control and the permission, required and layout views
     * to WorkSheetControlUtils.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        // A filled value clears the must-input error on the shared model, so the change persists
        // into later binds; "0" counts as unfilled, matching how bind shows an empty value.
        if (!TextUtils.isEmpty(control.value) && !"0".equals(control.value)) { // 如果已填写，则必填错误应该清除
            control.mShowMustInputError = false;
        }
        // With no control name the title keeps its current text and only the helper call below
        // runs.
        if (!TextUtils.isEmpty(control.mControlName)){
            if (control.isRequiredResult()){
                // Precedence for a required control: first the must-input error, shown as the name
                // plus the not_empty string all in red; then a rule error message in red in place
                // of the name; then the plain name.
                if (control.mShowMustInputError) {
                    SpannableStringBuilder s = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    s.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(s);
                } else if(!TextUtils.isEmpty(control.ruleErrMsg)){
                    SpannableStringBuilder s = new SpannableStringBuilder(control.ruleErrMsg);
                    s.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(s);
                } else {
                    if (control.mTitleColor != 0){
                        mTvControlName.setTextColor(control.mTitleColor);
                    }
                    SpannableStringBuilder s = new SpannableStringBuilder(control.mControlName);
                    // The span starts and ends at the text's length, so it colours nothing and the
                    // name shows in the TextView colour set above.
                    s.setSpan(new ForegroundColorSpan(Color.RED), s.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(s);
                }
            }else {
                // A control that is not required shows its rule error in red instead of the name,
                // otherwise the plain name.
                if (!TextUtils.isEmpty(control.ruleErrMsg)){
                    SpannableStringBuilder s = new SpannableStringBuilder(control.ruleErrMsg);
                    s.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(s);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }
}
