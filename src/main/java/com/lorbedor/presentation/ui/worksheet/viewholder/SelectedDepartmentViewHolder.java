/*
 * Renders one form row whose value is a set of selected options or a list of selected departments,
 * for both worksheet controls and task controls. The constructor inflates the row, binds its views
 * through the generated binder, and wires row clicks, desc clicks, touch forwarding and slider
 * drags to the two listeners it receives. One of the two bind overloads then runs for each data
 * item. The worksheet bind stores mControl, which the click handlers read later, and refreshes the
 * title through updateRequired and checkInputError, which may write mShowMustInputError back into
 * the control. Options appear as a tick slider, as wrapping tags or as a vertical list, and
 * departments appear as tags parsed from JSON.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetOptionValueAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSelectedDepartmentAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class SelectedDepartmentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the parent in the constructor and used to build the vertical list's layout
     * manager.
     */
    private final Context mContext;
    TextView mTvControlName;
    ImageView mIcArrow;
    TextView mEtControlValue;
    NestedRecyclerView mRecyclerViewTextFlow;
    ImageView mIvDesc;
    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    LinearLayout mLlControlName;
    CustomLayout mCustomLayout;
    RecyclerView mRecyclerView;
    RelativeLayout mRlOption;
    NumberTickSeekBar mNumberSeekBar;
    LinearLayout mLlSeekBar;

    /**
     * Set only by the worksheet bind. Click callbacks read whatever was bound last, and it stays
     * null for a holder that has only had task binds.
     */
    private WorksheetTemplateControl mControl;
    private WorkSheetSelectedDepartmentAdapter mDepartmentAdapter;
    private WorkSheetOptionValueAdapter mOptionAdapter;
    /**
     * Permission flag from the latest bind. It is passed into the option adapters and the slider,
     * and it chooses hints and arrow visibility.
     */
    private boolean mHasPermissionEdit;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;

    public SelectedDepartmentViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_department, parent, false));
        // Must come before any use of the bound views below; until it runs, fields such as mIvDesc
        // and mRecyclerViewTextFlow are null.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        // A click on the row is forwarded to the item listener unless the option is shown as a
        // progress slider, where taps belong to the slider. mControl stays null until a
        // worksheet bind, so task rows are always forwarded.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            if (mControl != null && mControl.isOptionControl() && mControl.isOptionProgressShow()) {
                                return;
                            }
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
        // The desc icon passes mControl to the listener. For task rows that value is null, and the
        // task bind also hides the icon.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        // Tags wrap across lines, with 4dp spacing between items.
        mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewTextFlow.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0F)));
        // Touches on the tag list are handed to itemView, so a tap on a tag counts as a tap on the
        // row and reaches the row click handler above.
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });

        // Vertical list used for tiled options on scan-QR pages, with the same 4dp spacing and the
        // same touch forwarding as the tag list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0F)));
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });

        // Only the end of a drag is reported: it sends the selected option's key, or an empty
        // string when the slider resolves to no option. Intermediate changes and resets are
        // ignored.
        mNumberSeekBar.setOnProgressChangeListener(new NumberTickSeekBar.onProgressChangeListener() {
            @Override
            public void onDragEnd(String mProgress, SelectOptionValue option) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onOptionProgressChange(getLayoutPosition(), option != null ? option.mKey : "");
                }
            }

            @Override
            public void onProgressChange(String mProgress) {

            }

            @Override
            public void onDragResetValue() {

            }
        });
    }

    /**
     * Fills the row from a worksheet control. pageType 1 and 5 count as scan-QR pages, and only
     * control types 9, 10, 11 and 27 (or a type 30 whose source is one of these) change the value
     * views.
     */
    public void bind(WorksheetTemplateControl control, boolean hasPermissionEdit, int pageType) {
        // The forwarding listener is installed again on every bind because the tiled-option branch
        // below removes it. Without this, a recycled holder would keep a null listener on the tag
        // list.
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        // Stored before the switch because the option branch reads mControl, and the click
        // handlers read it after binding.
        this.mControl = control;
        mTvControlName.setTextColor(control.mTitleColor);
        mHasPermissionEdit = hasPermissionEdit;
        // Sets the title text and colour state, and can clear control.mShowMustInputError when the
        // control already holds a value.
        updateRequired(control);
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        int type = control.mType;
        // A type 30 control is drawn as its source control's type; for example, mSourceControlType
        // 27 sends it to the department branch.
        if (control.mType == 30) {
            type = control.mSourceControlType;
        }
        // The arrow shows only with edit permission; the option branch below hides it for tiled
        // options on a scan-QR page.
        mIcArrow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        // There is no default branch, so for other types the value views keep whatever an earlier
        // bind left in them; only the desc icon below is updated.
        switch (type) {
            case 9:
            case 10:
            case 11:
                boolean isScanQR = pageType == 1 || pageType == 5;
                //         选项 进度
                if (mControl.isOptionProgressShow()) {
                    // Slider mode: the slider container is shown and the option area is hidden.
                    mLlSeekBar.setVisibility(View.VISIBLE);
                    mRlOption.setVisibility(View.GONE);

                    mNumberSeekBar.setmCanEdit(mHasPermissionEdit);

                    // Both lists are sorted ascending before getProgressByOptions maps the
                    // selection onto the showable options.
                    List<Integer> selectList = WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(control.mOptions, control, isScanQR);
                    List<Integer> allCanShowOptions = WorkSheetControlUtils.getAllCanSelectOption(control.mOptions, selectList);
                    Collections.sort(selectList);
                    Collections.sort(allCanShowOptions);

                    float minValue = 0;
                    // The range runs from 0 to the count of showable options minus one; for
                    // example, 5 options give 0 to 4. With no showable options, setMaxProgress is
                    // skipped and the slider keeps its previous maximum.
                    float maxValue = allCanShowOptions.size() > 0 ? allCanShowOptions.size() - 1 : 0;
                    mNumberSeekBar.setMinProgress(minValue);
                    if (allCanShowOptions.size() > 0) {
                        mNumberSeekBar.setMaxProgress(maxValue);
                    }
                    float progress;
                    // Without a selection the progress is sent as "-1", which is below the minimum
                    // of 0.
                    if (selectList != null && selectList.size() > 0) {
                        progress = WorkSheetControlUtils.getProgressByOptions(allCanShowOptions, selectList);
                        mNumberSeekBar.setProgress(String.valueOf(progress));
                    } else {
                        mNumberSeekBar.setProgress("-1");
                    }
                    mNumberSeekBar.setControlTicksAndColor(mControl, true);

                } else {
                    mLlSeekBar.setVisibility(View.GONE);
                    mRlOption.setVisibility(View.VISIBLE);

                    // For tiled options on a scan-QR page, touch forwarding is removed from both
                    // lists so their own items handle taps, and the arrow is hidden even when
                    // editing is allowed.
                    if (control != null && isScanQR && WorkSheetControlUtils.isControlPingPu(control)) {
                        mRecyclerViewTextFlow.setOnTouchListener(null);
                        mRecyclerView.setOnTouchListener(null);
                        mIcArrow.setVisibility(View.GONE);
                    } else {
                        mIcArrow.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);
                    }

                    ArrayList<SelectOptionValue> optionSelectList = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(control.mOptions, control, isScanQR);
                    Collections.sort(optionSelectList);
                    // With nothing selected, only mEtControlValue shows, so its hint below becomes
                    // the visible text.
                    if (optionSelectList.isEmpty()) {
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mEtControlValue.setVisibility(View.GONE);
                        if (control != null&& isScanQR && WorkSheetControlUtils.isControlPingPu(control)) {
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        // A new adapter is built on every bind. It gets the mEnumDefault2 == 1
                        // flag, the permission, the listener and the position at bind time, so a
                        // later move of the row does not update that position.
                        mOptionAdapter = new WorkSheetOptionValueAdapter(optionSelectList, mControl.mEnumDefault2 == 1, mControl, isScanQR, mHasPermissionEdit, mOnNormalOtherClickListener, getLayoutPosition());
                        mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                        // The same adapter is set on both lists; the visibility chosen above
                        // decides which one the user sees.
                        mRecyclerView.setAdapter(mOptionAdapter);
                    }
                    // With edit permission the hint is the control's own hint, or empty for
                    // isOtherRowFiled controls. Without permission it is the "not selected"
                    // string.
                    if (mHasPermissionEdit) {
                        if (mControl.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            mEtControlValue.setHint(control.mHint);
                        }
                    } else {
                        mEtControlValue.setHint(R.string.not_select);
                    }
                }
                break;
            case 27:
                mLlSeekBar.setVisibility(View.GONE);
                mRlOption.setVisibility(View.VISIBLE);
                // Departments always use the tag list, so the vertical list is hidden.
                mRecyclerView.setVisibility(View.GONE);
                try {
                    // An empty value or the literal "[]" counts as no departments selected.
                    if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
                        Gson gson = new Gson();
                        // Malformed JSON, or a list that parses to no entries and fails at get(0),
                        // throws into the catch below. Views changed before the throw stay
                        // changed, and the rest are left as they were.
                        ArrayList<SelectDepartment> departmentList = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        // Only the first entry's name is checked. If it is blank, the whole value
                        // is shown as the "department deleted" text instead of tags.
                        if (TextUtils.isEmpty(departmentList.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departmentList, false);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }

                    } else {
                        if (mControl.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            // With edit permission the hint invites choosing a department; without
                            // it, it says nothing is selected. isOtherRowFiled controls get no
                            // hint.
                            mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        }
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                }
                break;
        }
        // Runs after the switch, so every control type shows the desc icon exactly when mDesc is
        // non-empty.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the row from a task control. This path has no slider, no tiled list, no required or
     * error styling and no desc icon, and it never touches mControl or the container visibilities.
     */
    public void bind(TaskCustomControl control, boolean hasPermissionEdit) {
        this.mHasPermissionEdit = hasPermissionEdit;
        mIvDesc.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(control.controlName)) {
            mTvControlName.setText(control.controlName);
        } else {
            // A blank name clears the title so text from a recycled row does not remain.
            mTvControlName.setText("");
        }
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        int type = control.type;
        switch (type) {
            case 9:
            case 10:
            case 11:
                ArrayList<SelectOptionValue> optionSelectList = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getTaskOptionSelectIndexBinary(control.options, control);
                Collections.sort(optionSelectList);
                if (optionSelectList.isEmpty()) {
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                } else {
                    mEtControlValue.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    // Task options are never tiled or on a scan page, so the adapter gets false
                    // flags and a null control.
                    mOptionAdapter = new WorkSheetOptionValueAdapter(optionSelectList, false, null, false, mHasPermissionEdit, mOnNormalOtherClickListener, getLayoutPosition());
                    mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                }
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(control.hint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                break;
            case 27:
                try {
                    // Uses the same empty and "[]" checks and the same first-entry rule as the
                    // worksheet department branch.
                    if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
                        Gson gson = new Gson();
                        ArrayList<SelectDepartment> departmentList = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        if (TextUtils.isEmpty(departmentList.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departmentList, false);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }
                    } else {
                        mEtControlValue.setHint(mHasPermissionEdit ?  R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                }
                break;
        }
    }

    /**
     * First clears the must-input error when the control has a value. For option types 9, 10 and
     * 11 this happens only if the value matches at least one option, so a value that matches none
     * keeps the error. The title is then rebuilt, and every path ends with
     * handleRequiredNoPermissionAndDescShow.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value)) {
            if (control.mType == 11 || control.mType == 9 || control.mType == 10) {
                List<SelectOptionValue> optionSelectIndexBinary = WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                Collections.sort(optionSelectIndexBinary);
                if (optionSelectIndexBinary != null && !optionSelectIndexBinary.isEmpty()) {
                    control.mShowMustInputError = false;
                }
            } else {
                control.mShowMustInputError = false;
            }
        }
        if (!TextUtils.isEmpty(control.mControlName)) {
            // A required control still flagged with the error shows "name + not empty" entirely in
            // red and returns early, skipping the other error checks.
            if (control.isRequiredResult()) {
//                展示错误信息
                if (control.mShowMustInputError) {
                    SpannableStringBuilder spanText = new SpannableStringBuilder(control.mControlName + " " + itemView.getContext().getString(R.string.not_empty));
                    spanText.setSpan(new ForegroundColorSpan(Color.RED), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spanText);
                    WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
                    return;
                }
                // For a required control without the flag, result is true; checkInputError uses it
                // only after the format and range errors.
                checkInputError(control, true);
            } else {
                checkInputError(control, false);
            }
        } else {
            // With no control name the title is cleared and no error text is shown.
            mTvControlName.setText("");
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }

    /**
     * Picks one title in priority order: format error, checkbox range error, name for required
     * controls, rule error message, then the plain name. The first four replace the name with red
     * text, except the required case.
     */
    private void checkInputError(WorksheetTemplateControl control, boolean result) {
        if (control.mShowErrorInput) {
            String error = "";
            // Type 3 leaves the message empty, so the title is set to empty text.
            if (control.mType == 3) {
            } else if (control.mType == 4) {
                error = itemView.getContext().getString(R.string.please_input_land_line);
            } else if (control.mType == 5) {
                error = itemView.getContext().getString(R.string.please_input_correct_email);
            } else if (control.mType == 7) {
                // mEnumDefault 1 to 4 choose between four document-format messages. Any other
                // value leaves the message empty.
                if (control.mEnumDefault == 1) {
                    error = itemView.getContext().getString(R.string.please_input_correct_idcard);
                } else if (control.mEnumDefault == 2) {
                    error = itemView.getContext().getString(R.string.please_input_correct_passport);
                } else if (control.mEnumDefault == 3) {
                    error = itemView.getContext().getString(R.string.please_input_correct_HMLP);
                } else if (control.mEnumDefault == 4) {
                    error = itemView.getContext().getString(R.string.please_input_correct_MTP);
                }
            }
            SpannableStringBuilder spanText = new SpannableStringBuilder(error);
            spanText.setSpan(new ForegroundColorSpan(Color.RED), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(spanText);
        } else if (control.mShowRangeError) {
            // The range message is built from the number of options currently selected.
            String rangeError = WorkSheetControlUtils.getCheckBoxRangeErrorMsg(control, control.getOptionSelectIndexBinary().size());
            SpannableStringBuilder spanText = new SpannableStringBuilder(rangeError);
            spanText.setSpan(new ForegroundColorSpan(Color.RED), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(spanText);
        } else if (result) {
            SpannableStringBuilder spanText = new SpannableStringBuilder(control.mControlName);
            // This span starts and ends at the text's length, so it covers no characters and the
            // name keeps its normal colour.
            spanText.setSpan(new ForegroundColorSpan(Color.RED), spanText.length(), spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(spanText);
        } else if (!TextUtils.isEmpty(control.ruleErrMsg)) {
            // A non-empty rule error message replaces the name and is shown in red.
            SpannableStringBuilder spanText = new SpannableStringBuilder(control.ruleErrMsg);
            spanText.setSpan(new ForegroundColorSpan(Color.RED), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(spanText);
        } else {
            mTvControlName.setText(control.mControlName);
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }
}
