/*
 * Renders one worksheet or task form row whose value is either a department selection or a set of
 * chosen options. It switches between a plain text line, a wrapping flow list, a vertical list and
 * a tick seek bar. The constructor wires clicks, touch forwarding, seek-bar drags and focus
 * changes once per holder. The row click and focus listeners read mControl, which only a bind call
 * sets, so bind must run before they fire. Both bind overloads choose the views by control type
 * and create a fresh adapter whenever a selection is shown. Option edits flow back through the
 * OnNormalOtherClickListener, tagged with the layout position captured at that moment.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetFocusedUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class SelectedDepartmentV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.recycler_view_text_flow)
    RecyclerView mRecyclerViewTextFlow;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;
    @BindView(R.id.rl_option)
    RelativeLayout mRlOption;
    @BindView(R.id.number_seek_bar)
    NumberTickSeekBar mNumberSeekBar;
    @BindView(R.id.ll_seek_bar)
    LinearLayout mLlSeekBar;
    @BindView(R.id.et_other_info)
    EditText mEtOtherInfo;
    private final Context mContext;
    /**
     * Adapter built by the latest bind that showed options; it is replaced rather than updated on
     * each such bind.
     */
    private WorkSheetOptionValueAdapter mOptionAdapter;
    /**
     * Adapter built by the latest bind that showed departments; like the option adapter, it is
     * replaced on every such bind.
     */
    private WorkSheetSelectedDepartmentAdapter mDepartmentAdapter;
    /**
     * Edit permission from the latest bind; it drives the seek bar's editability, the hint choice,
     * the arrow and the option adapter.
     */
    private boolean mHasPermissionEdit;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    /**
     * Watcher installed by the latest bind that showed the other-info field, kept so the next such
     * bind can detach it before adding its own.
     */
    private TextWatcher mOtherInfoWatcher;

    public SelectedDepartmentV2ViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // Only the other-click listener goes to the base class; the item click listener is used
        // solely by the row click subscription below.
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        // Row taps report the current layout position to the item listener when one was given.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            // An option control showing its progress seek bar ignores row taps,
                            // since its value is chosen by dragging instead.
                            if (mControl.isOptionControl() && mControl.isOptionProgressShow()) {
                                return;
                            }
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
        // The description icon hands the bound control to the listener together with the row
        // position.
        RxViewUtil.clicks(mIvDesc)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onNormalOtherClickListener != null) {
                            onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                        }
                    }
                });
        // The linear manager serves vertically laid out option controls; the flexbox manager below
        // wraps chips left to right onto as many lines as needed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewTextFlow.setLayoutManager(flexboxLayoutManager);
        mRecyclerViewTextFlow.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //强制传递给itemView，这样RecycleView的padding区域也会拦截事件
                return itemView.onTouchEvent(motionEvent);
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //强制传递给itemView，这样RecycleView的padding区域也会拦截事件
                return itemView.onTouchEvent(motionEvent);
            }
        });
        // Only the end of a drag is reported: the listener gets the key of the chosen option, or
        // an empty string when the bar reports no option.
        mNumberSeekBar.setOnProgressChangeListener(new NumberTickSeekBar.onProgressChangeListener() {
            @Override
            public void onDragResetValue() {
            }

            @Override
            public void onDragEnd(String progressStr, SelectOptionValue selectOptionValue) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onOptionProgressChange(getLayoutPosition(), selectOptionValue != null ? selectOptionValue.mKey : "");
                }
            }

            @Override
            public void onProgressChange(String progress) {
            }
        });
        mEtOtherInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int layoutPosition = getLayoutPosition();
                if (mOnNormalOtherClickListener != null) {
                    // Elapsed milliseconds since the time WorkSheetFocusedUtils holds for this
                    // control id under the true flag; a fresh time is then stored under the false
                    // flag before the listener receives the focus change.
                    long existTime = new Date().getTime() - WorkSheetFocusedUtils.getInstance().getLastFocusedTime(mControl.mControlId, true);
                    WorkSheetFocusedUtils.getInstance().putTime(false, mControl.mControlId);
                    mOnNormalOtherClickListener.onFocused(layoutPosition, mEtOtherInfo, hasFocus, mControl, existTime);
                }
                // Losing focus also asks the listener to confirm the typed text for this position.
                if (!hasFocus && mOnNormalOtherClickListener != null && mControl != null) {
                    mOnNormalOtherClickListener.onTextChangeConfirm(layoutPosition);
                }
            }
        });
    }

    /**
     * Mode 1 or 5 counts as create mode for option controls; super.bind always receives false as
     * its second argument from here.
     */
    public void bind(WorksheetTemplateControl control, boolean hasPermissionEdit, int mode) {
        super.bind(control, false, hasPermissionEdit);
        // Reinstalled on every bind because the option branch clears it for isControlPingPu
        // controls in create mode, and a recycled holder would otherwise keep that cleared
        // listener.
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //强制传递给itemView，这样RecycleView的padding区域也会拦截事件
                return itemView.onTouchEvent(motionEvent);
            }
        });
        mControl = control;
        mTvControlName.setTextColor(control.mTitleColor);
        mHasPermissionEdit = hasPermissionEdit;
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        int type = control.mType;
        // type 30 shows the source control's type
        if (control.mType == 30) {
            type = control.mSourceControlType;
        }
        // Default arrow state; the option branch may override it.
        mIcArrow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        switch (type) {
            // department
            case 27:
                mLlSeekBar.setVisibility(View.GONE);
                mRlOption.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                // Any exception while parsing or reading the value is swallowed, leaving the views
                // in whatever state the steps before the failure set.
                try {
                    // An empty value or an empty JSON array shows only the hint, and the break
                    // leaves the switch before any parsing; rows flagged by isOtherRowFiled get a
                    // blank hint.
                    if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
                        if (control.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            mEtControlValue.setHint(hasPermissionEdit ? R.string.select_department : R.string.not_select);
                        }
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                        break;
                    }
                    Gson gson = new Gson();
                    // The value is a JSON array of SelectDepartment, and only the first entry's
                    // name is checked: if it is empty, the whole selection shows the deleted text
                    // even when later entries have names.
                    ArrayList<SelectDepartment> selectedList = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    if (TextUtils.isEmpty(selectedList.get(0).departmentName)) {
                        mEtControlValue.setText(R.string.department_deleted);
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    } else {
                        mEtControlValue.setVisibility(View.GONE);
                        mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                        // Whether full department paths are shown comes from the control itself
                        // here, unlike the task bind, which always passes false.
                        mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(selectedList, control.isDepartmentShowAllPath());
                        mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                    }
                } catch (Exception ignore) {
                }
                break;
            // option controls
            case 9:
            case 10:
            case 11:
                // Create mode changes which options count as selected and, for isControlPingPu
                // controls, how touches are routed.
                boolean isCreate = mode == 1 || mode == 5;
                // With progress display the seek bar replaces the chip lists, and the other-info
                // field is hidden.
                if (mControl.isOptionProgressShow()) {
                    mLlSeekBar.setVisibility(View.VISIBLE);
                    mRlOption.setVisibility(View.GONE);
                    mNumberSeekBar.setmCanEdit(mHasPermissionEdit);
                    // Both lists are sorted in place before the progress lookup; the casts require
                    // the utilities to return ArrayList instances, or a ClassCastException is
                    // thrown.
                    ArrayList<Integer> selectIndexes = (ArrayList<Integer>) WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(control.mOptions, control, isCreate);
                    //所有可选中的进度值
                    ArrayList<Integer> allOptionIndexes = (ArrayList<Integer>) WorkSheetControlUtils.getAllCanSelectOption(control.mOptions, selectIndexes);
                    Collections.sort(selectIndexes);
                    Collections.sort(allOptionIndexes);

                    //开始的进度值正常是0
                    mNumberSeekBar.setMinProgress(0);
                    // 结束的进度值
                    if (allOptionIndexes.size() > 0) {
                        // With five selectable options the bar spans 0 to 4; with none, the
                        // maximum is left as an earlier bind set it.
                        mNumberSeekBar.setMaxProgress(allOptionIndexes.size() - 1);
                    }
                    //显示的进度值，这里需要展示的是 已选中的 index 在可选中数组里面的index
                    if (selectIndexes != null && selectIndexes.size() > 0) {
                        // eg  selected index 2(C)--> 可选中2(B),3(C),4(D) 返回有效index 1  （可选中列表里面的index,不是原始数组的index）
                        float progress = WorkSheetControlUtils.getProgressByOptions(allOptionIndexes, selectIndexes);
                        mNumberSeekBar.setProgress(String.valueOf(progress));
                    } else {
                        // Used when nothing is selected, so the bar shows no chosen position.
                        mNumberSeekBar.setProgress("-1");
                    }
                    mNumberSeekBar.setControlTicksAndColor(mControl, true);
                    mEtOtherInfo.setVisibility(View.GONE);
                } else {
                    mLlSeekBar.setVisibility(View.GONE);
                    mRlOption.setVisibility(View.VISIBLE);

                    // For isControlPingPu controls in create mode, both lists stop forwarding
                    // touches to the row, leaving taps to their own children, and the arrow is
                    // hidden whatever the edit permission.
                    if (control != null && isCreate && WorkSheetControlUtils.isControlPingPu(control)) {
                        mRecyclerViewTextFlow.setOnTouchListener(null);
                        mRecyclerView.setOnTouchListener(null);
                        mIcArrow.setVisibility(View.GONE);
                    } else {
                        mIcArrow.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);
                    }

                    // Sorted in place by SelectOptionValue's natural order before the adapter is
                    // built; an empty result falls back to the plain text line with its hint.
                    ArrayList<SelectOptionValue> selectedOptionList = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(control.mOptions, control, isCreate);
                    Collections.sort(selectedOptionList);
                    if (selectedOptionList.isEmpty()) {
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mEtControlValue.setVisibility(View.GONE);
                        // A vertical isControlPingPu control uses the linear list and any other
                        // uses the wrapping flow; the one adapter is attached to both lists, but
                        // only one of them is visible.
                        if (control != null && WorkSheetControlUtils.isControlPingPu(control) && control.isVerticalDirection()) {
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        // The second flag is true only when mEnumDefault2 equals 1; the layout
                        // position is captured now, so the adapter reports positions as they were
                        // at this bind.
                        mOptionAdapter = new WorkSheetOptionValueAdapter(selectedOptionList, control.mEnumDefault2 == 1, control, isCreate, mHasPermissionEdit, mOnNormalOtherClickListener, getLayoutPosition());
                        mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                        mRecyclerView.setAdapter(mOptionAdapter);
                    }
                    // With edit permission the control's own hint is shown, blanked for rows
                    // flagged by isOtherRowFiled; without it the not-selected text appears.
                    if (mHasPermissionEdit) {
                        if (control.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            mEtControlValue.setHint(control.mHint);
                        }
                    } else {
                        mEtControlValue.setHint(R.string.not_select);
                    }
                    // The free-text field appears only when isSelectOptionOther holds. Its hint
                    // falls back to a string resource when the control has none, and it is
                    // editable only with edit permission.
                    boolean isOther = WorkSheetControlUtils.isSelectOptionOther(control.mOptions, control);
                    mEtOtherInfo.setVisibility(isOther ? View.VISIBLE : View.GONE);
                    String otherInfoHint = control.getOtherInfoHint();
                    mEtOtherInfo.setHint(TextUtils.isEmpty(otherInfoHint) ? ResUtil.getStringRes(R.string.option_other_info_hint_tips) : otherInfoHint);
                    mEtOtherInfo.setEnabled(mHasPermissionEdit);
                    if (isOther) {
                        String otherInfo = WorkSheetControlUtils.getOptionOtherInfo(control);
                        // The stored text is set before the new watcher is attached, so this
                        // initial setText is not written back by that watcher.
                        mEtOtherInfo.setText(otherInfo);
                        // The previous watcher is replaced on each bind, so a recycled row keeps
                        // only one; it writes into the current mControl.
                        if (mOtherInfoWatcher != null) {
                            mEtOtherInfo.removeTextChangedListener(mOtherInfoWatcher);
                        }
                        mOtherInfoWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Writes through the mControl field rather than the bind argument,
                                // so the text lands on whichever control the holder is bound to
                                // when the user types.
                                WorkSheetControlUtils.setOptionOtherInfo(s.toString(), mControl);
                            }
                        };
                        mEtOtherInfo.addTextChangedListener(mOtherInfoWatcher);
                    } else {
                        mEtOtherInfo.setText("");
                    }
                }
                break;
        }
        // The description icon shows only when the control has a description.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Task variant of bind: it skips super.bind, always hides the description icon, and builds
     * adapters with no worksheet control and create mode off. It does not touch the seek bar, the
     * vertical list or the other-info field.
     */
    public void bind(TaskCustomControl control, boolean hasPermissionEdit) {
        mHasPermissionEdit = hasPermissionEdit;
        mIvDesc.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(control.controlName)) {
            mTvControlName.setText(control.controlName);
        } else {
            mTvControlName.setText("");
        }
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        switch (control.type) {
            // option controls
            case 9:
            case 10:
            case 11:
                // The selected options come from the task control's option list; they are sorted
                // before display, and an empty result leaves only the text line.
                ArrayList<SelectOptionValue> selectedOptionList = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getTaskOptionSelectIndexBinary(control.options, control);
                Collections.sort(selectedOptionList);
                if (selectedOptionList.isEmpty()) {
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                } else {
                    mEtControlValue.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    mOptionAdapter = new WorkSheetOptionValueAdapter(selectedOptionList, false, null, false,
                            mHasPermissionEdit, mOnNormalOtherClickListener, getLayoutPosition());
                    mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                }
                // The task control's hint shows only with edit permission; otherwise the
                // not-selected text is shown.
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(control.hint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                break;
            // department
            case 27:
                // Same department handling as the worksheet bind: parse failures are swallowed,
                // and only the first entry's name decides the deleted text.
                try {
                    if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
                        mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                        // Returning here has the same effect as a break, since nothing follows the
                        // switch.
                        return;
                    }
                    Gson gson = new Gson();
                    ArrayList<SelectDepartment> selectedList = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    if (TextUtils.isEmpty(selectedList.get(0).departmentName)) {
                        mEtControlValue.setText(R.string.department_deleted);
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    } else {
                        mEtControlValue.setVisibility(View.GONE);
                        mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                        // Task rows never show full department paths.
                        mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(selectedList, false);
                        mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                    }
                } catch (Exception ignore) {
                }
                break;

        }
    }

    /**
     * The bound views above are required, so this layout must contain every id they name.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_selected_department_v2;
    }
}
