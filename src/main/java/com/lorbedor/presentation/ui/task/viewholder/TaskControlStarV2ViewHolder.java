/*
 * Shows a star-rating control in a RecyclerView row in one of two layouts. A task control gets a
 * standalone editable star bar. A worksheet template control gets a layout that holds the star
 * bar, a progress bar and an optional value label. The constructor wires the star bar, the
 * progress bar and the description icon to the adapter's callbacks once per holder. Each bind call
 * after that only pushes values and visibility into the views. Both value widgets report through
 * the same callback, keyed by the row's current layout position.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomControlProgressBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import rx.functions.Action1;

public class TaskControlStarV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.recycler_view)
    CustomControlProgressBar mRecyclerView;
    @BindView(R.id.tv_names_value)
    TextView mTvNamesValue;
    @BindView(R.id.ll_new_star_bar)
    LinearLayout mLlNewStarBar;

    public TaskControlStarV2ViewHolder(ViewGroup parent, OnRecyclerItemClickListener listener,
                                       final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                       final WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        // The constructor uses mStarBar, mIvDesc and the other views right after this call, so
        // they have to be bound by the time it returns.
        super(parent, onNormalOtherClickListener);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The click passes the control held in mControl at click time, which
        // bind(WorksheetTemplateControl, boolean) sets.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }

            }
        });
        // getLayoutPosition is read when the change fires, not at construction, so a recycled
        // holder reports the row it currently shows.
        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                if (onGradeControlValueChangeListener != null) {
                    onGradeControlValueChangeListener.onValueChage(getLayoutPosition(), mark);
                }
            }
        });
        // Progress changes go to the same onValueChage callback as star changes, so the listener
        // gets a float from either widget with no sign of which one sent it.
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

    @Override
    protected int getLayoutId() {
        return R.layout.item_task_control_star_v2;
    }

    /**
     * Task-control path. A value that does not parse (null, empty, or not a number) is logged, and
     * the mark shows as 0.
     */
    public void bind(TaskCustomControl control) {
        mTvControlName.setText(control.controlName);
        try {
            mStarBar.setStarMark(Float.parseFloat(control.value));
        } catch (Exception e) {
            L.e(e);
            mStarBar.setStarMark(0);
        }
        // The task path always allows editing and integer marks, whatever the control holds.
        mStarBar.setCanEdit(true);
        mStarBar.setIntegerMark(true);
        mLlNewStarBar.setVisibility(View.GONE);
        mStarBar.setVisibility(View.VISIBLE);
    }

    public void bind(WorksheetTemplateControl control, boolean canEdit) {
        super.bind(control, false, canEdit);
        // The worksheet path shows the combined layout and hides the standalone bar, yet the mark
        // is still written to mStarBar below.
        mLlNewStarBar.setVisibility(View.VISIBLE);
        mStarBar.setVisibility(View.GONE);

        mControl = control;
        // An empty or null value gives 0, and "4" gives 4.0. Unlike the task path this has no try,
        // so text such as "four" makes Float.parseFloat throw NumberFormatException out of bind.
        mStarBar.setStarMark(TextUtils.isEmpty(control.value) ? 0 : Float.parseFloat(control.value));
        mStarBar.setCanEdit(canEdit);
        mStarBar.setIntegerMark(true);
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        mRecyclerView.setControl(control);
        mRecyclerView.setCanEdit(canEdit);
        String progressName = WorkSheetControlUtils.getControlProgressName(mControl);
        // progressName is taken before parseSeekBarSetting runs, while mShowProgressValue is read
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

}
