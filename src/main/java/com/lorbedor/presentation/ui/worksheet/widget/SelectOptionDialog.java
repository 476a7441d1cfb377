/*
 * Shows a worksheet control's options in a list dialog and reports the chosen option keys. The
 * constructor builds the dialog, marks the options whose keys appear in the control's stored
 * selection, and wires item clicks either to toggle (checkbox controls, type 10) or to pick one at
 * a time. Confirm checks the selection count against the control's range rule, then either sends
 * the keys as a JSON array to the listener or shows the range error; Clear calls the listener's
 * neutral callback. Selection state lives on the control's own option objects, which mDataList
 * shares.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectRowRadioOptionAdapter;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOptionDialog extends MaterialDialog {

    private final WorksheetTemplateControl mControl;
    private final SelectRowRadioOptionAdapter mAdapter;

    public interface OptionSelectListener {
        void onNeutralClick(int position, WorksheetTemplateControl control);

        void onOptionClick(int mControlPosition, String selectedString, WorksheetTemplateControl control);
    }

    private OptionSelectListener mOptionSelectListener;

    public void setOptionSelectListener(OptionSelectListener optionSelectListener) {
        mOptionSelectListener = optionSelectListener;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_range_hint)
    TextView mTvRangeHint;

    @BindView(R.id.tv_rang_error)
    TextView mTvRangError;

    @BindView(R.id.rl_range)
    RelativeLayout mRlRange;

    /**
     * Holds the same option objects as mControl.mOptions, so toggling isSelected here also changes
     * the control's options.
     */
    ArrayList<TaskProjectOption> mDataList = new ArrayList<>();

    public SelectOptionDialog(Context context, WorksheetTemplateControl control, int controlPosition) {
        super(new DialogBuilder(context)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .cancelable(true)
                .title(control.mControlName)
                .customView(LayoutInflater.from(context).inflate(R.layout.dialog_select_worksheet_option_color, null), true)
                .neutralText(R.string.clear).onNeutral(new SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }));

        mControl = control;

        // autoDismiss(false) keeps a button press from closing the dialog by itself; each callback
        // dismisses explicitly, so Confirm with an out-of-range count stays open, as do Confirm
        // and Clear when no listener is set.
        getBuilder().autoDismiss(false)
                .onNeutral(new SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (mOptionSelectListener != null) {
                            mOptionSelectListener.onNeutralClick(controlPosition, mControl);
                            dialog.dismiss();
                        }
                    }
                }).onNegative(new SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).onPositive(new SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (WorkSheetControlUtils.checkCheckBoxRange(mControl, getSelectedSize())) {
                    if (mOptionSelectListener != null) {
                        mOptionSelectListener.onOptionClick(controlPosition, getSelectedString(), mControl);
                        dialog.dismiss();
                    }
                }else {
                    showRangeError();
                }
            }
        });
        // Must follow the super call, because the custom view exists only once the dialog is
        // built, and must precede every use of the four bound fields below.
        ButterKnife.bind(this, getCustomView());

        // When the control has a range rule, the hint is shown and the error hidden until a failed
        // Confirm swaps them.
        if (control.needCheckRange()) {
            mRlRange.setVisibility(View.VISIBLE);
            mTvRangeHint.setVisibility(View.VISIBLE);
            mTvRangError.setVisibility(View.GONE);
            String hintStr = WorkSheetControlUtils.getCheckBoxRangeHint(control);
            if (!TextUtils.isEmpty(hintStr)) {
                mTvRangeHint.setText(hintStr);
            }
        }
        // The stored selection is a list of option keys; each option is marked selected only if
        // its key is in the list, so a null or empty list clears every option. For keys ["a","c"]
        // and options a, b, c, only a and c start selected.
        ArrayList<String> value = (ArrayList<String>) control.getOptionSelectIndexBinary();
        for (int i = 0; i < mControl.mOptions.size(); i++) {
            String key = mControl.mOptions.get(i).key;
            if (value != null && !value.isEmpty()) {
                if (value.contains(key)) {
                    mControl.mOptions.get(i).isSelected = true;
                } else {
                    mControl.mOptions.get(i).isSelected = false;
                }
            } else {
                mControl.mOptions.get(i).isSelected = false;
            }
            mDataList.add(mControl.mOptions.get(i));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8f), 1));
        // The adapter gets the shared list, the control, whether mEnumDefault2 equals 1, and
        // whether this is a checkbox control.
        mAdapter = new SelectRowRadioOptionAdapter(mDataList, control.mEnumDefault2 == 1, isCheckBoxControl(), mControl);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Checkbox controls toggle just the tapped option, with no limit applied until
                // Confirm.
                if (isCheckBoxControl()) {
                    boolean selected = mDataList.get(position).isSelected;
                    mDataList.get(position).isSelected = !selected;
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Single choice: with A selected, tapping B clears A and selects B, and
                    // tapping B again leaves nothing selected. If more than one option is
                    // selected, for example from stored data, every option is cleared first, so
                    // the tap leaves only the tapped one selected.
                    if (getSelectedSize() > 1) {
                        for (TaskProjectOption taskProjectOption : mDataList) {
                            taskProjectOption.isSelected = false;
                        }
                    } else {
                        for (TaskProjectOption taskProjectOption : mDataList) {
                            if (mDataList.indexOf(taskProjectOption) != position) {
                                taskProjectOption.isSelected = false;
                            }
                        }
                    }
                    boolean selected = mDataList.get(position).isSelected;
                    mDataList.get(position).isSelected = !selected;
                    mAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Replaces the range hint with the error message built for the current selection count.
     */
    private void showRangeError() {
        mTvRangeHint.setVisibility(View.GONE);
        mTvRangError.setVisibility(View.VISIBLE);
        String rangeErrorTip = WorkSheetControlUtils.getCheckBoxRangeErrorMsg(mControl, getSelectedSize());
        mTvRangError.setText(rangeErrorTip);
    }

    /**
     * Counts options whose isSelected flag is set; Confirm's range check and the error text both
     * use this count.
     */
    private int getSelectedSize() {
        int size = 0;
        if (mDataList != null && mDataList.size() > 0) {
            for (TaskProjectOption taskProjectOption : mDataList) {
                if (taskProjectOption.isSelected) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * Returns the selected keys in list order as a JSON array such as ["a","c"], or an empty
     * string when nothing is selected.
     */
    public String getSelectedString() {

        List<String> jsonValueList = new ArrayList<>();
        for (TaskProjectOption taskProjectOption : mDataList) {
            if (taskProjectOption.isSelected) {
                jsonValueList.add(taskProjectOption.key);
            }
        }
        if (jsonValueList.size() == 0) {
            return "";
        }
        Gson gson = new Gson();
        String json = gson.toJson(jsonValueList);
        return json;
    }

    /**
     * Type 10 gets multi-select toggling; every other type gets single-choice behaviour.
     */
    public boolean isCheckBoxControl() {
        return mControl.mType == 10;
    }

}
