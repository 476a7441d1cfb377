/*
 * Shows a numeric score control whose value is picked on a custom seek bar and echoed as a
 * coloured number. The constructor forwards each finished drag to the grade-change listener with
 * the row's position. The two bind overloads load a worksheet control or a task control's string
 * value into the label and the seek bar. mContext, mControl, mTvControlName and mIvDesc are
 * inherited from BaseWorkSheetControlViewHolder, built through super, and getLayoutId is
 * overridden with this row's layout.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;

public class TaskControlSeekBarV2ViewHolder extends BaseWorkSheetControlViewHolder {

    CustomSeekBar mSeekBar;

    TextView mTvCurrentProgress;

    public TaskControlSeekBarV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener
            , final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener
            , final WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        super(parent, onNormalOtherClickListener);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mSeekBar.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int currentProgress) {
            }

            @Override
            public void onDragEnd(int currentProgress) {
                // getLayoutPosition is read when the drag ends, so a recycled holder reports the
                // row it currently shows; only the end of a drag is forwarded, since
                // onProgressChange does nothing.
                if (onGradeControlValueChangeListener != null){
                    onGradeControlValueChangeListener.onValueChage(getLayoutPosition(), currentProgress);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl mControl, boolean editControlChange){
        super.bind(mControl, false, editControlChange);
        this.mControl = mControl;
        mTvControlName.setTextColor(mControl.mTitleColor);
        String valueS = "";
        // An empty or null value counts as "0"; otherwise the string must parse as a float, and
        // the int cast truncates toward zero, so "7.9" is shown as 7.
        valueS = TextUtils.isEmpty(mControl.value) ? "0" : "" + mControl.value;
        float value = Float.parseFloat(valueS);
        int currentProgress = (int) value;
        try {
            mTvCurrentProgress.setText(String.valueOf(currentProgress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The colour follows the untruncated float, not the shown number: 0 is grey, below 5 red,
        // from 5 to below 7 yellow, 7 and above green, so "6.9" shows 6 in yellow while "7" is
        // green.
        if (value == 0){
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (value < 5){
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (value < 7){
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }
        mSeekBar.setCanEdit(editControlChange);
        // valueS is reassigned above, so a final copy is needed for the anonymous Runnable to
        // capture it; post queues setSelect on the seek bar's message queue, so it runs after this
        // bind returns rather than inline.
        final String progressStr = valueS;
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar.setSelect((int) Float.parseFloat(progressStr));
            }
        });
        mIvDesc.setVisibility(TextUtils.isEmpty(mControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Task-control overload: sets the label from controlName and always makes the seek bar
     * editable, while the worksheet overload takes editability from its caller; mControl and the
     * description icon are not touched.
     */
    public void bind(TaskCustomControl item){
        mTvControlName.setText(item.controlName);
        String valueS = "";
        valueS = TextUtils.isEmpty(item.value) ? "0" : "" + item.value;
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

    @Override
    protected int getLayoutId() {
        return R.layout.item_task_control_seek_bar_v2;
    }
}
