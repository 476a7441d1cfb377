/*
 * Shows one task in a cooperation card. bind stores the Task and sets the checkbox, the name
 * colour, the time tips, the colour tags and whether the status can be edited. The constructor
 * installs two click handlers, each of which reads the stored task at click time. The whole row
 * opens the task's check-list detail. The separate finish area reports the row position and the
 * requested state to the adapter's listener, so this holder never changes the task's status
 * itself.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.functions.Action1;

public class CardTaskDataViewHolder extends RecyclerView.ViewHolder {

    CheckBox mCbFinished;
    TextView mTvName;
    TextView mTvTips;
    TagLabel mTlTaskColorTag;
    View mViewTaskFinsishedClick;
    private Task mTask;
    private final Context mContext;
    private final NewCooperationCardAdapter.OnTaskCardClickListener mOnTaskCardClickListener;

    public CardTaskDataViewHolder(ViewGroup parent, final NewCooperationCardAdapter.OnTaskCardClickListener onTaskCardClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_task_card_data, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnTaskCardClickListener = onTaskCardClickListener;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                // Ignores row clicks that arrive before the first bind has stored a task.
                if (mTask != null) {
                    Bundler.newTaskDetailCheckListActivity(mTask.task_id).start(mContext);
                }
            }
        });
        RxViewUtil.clicks(mViewTaskFinsishedClick).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskCardClickListener != null) {
                    // The second argument is true unless the task already has status 1, so it is
                    // the opposite of the checked state shown. getLayoutPosition is read at click
                    // time, so it follows the row's current position.
                    mOnTaskCardClickListener.onTaskFinishClick(getLayoutPosition(), mTask.task_status != 1);
                }
            }
        });
    }

    public void bind(Task task) {
        mTask = task;
        // Status 1 counts as finished and shows checked in gray; every other value shows unchecked
        // in the main text colour.
        mCbFinished.setChecked(task.task_status == 1);
        mTvName.setTextColor(ResUtil.getColorRes(task.task_status == 1 ? R.color.text_gray_75 : R.color.text_main));
        mTvName.setText(task.task_name);
        SpannableString text = TaskBiz.getTaskDuringTimeList(task);
        // TextUtils.isEmpty treats null and "" alike, so either hides the tips view instead of
        // leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(text);
        }
        List<Integer> colorTags = task.getColorTags();
        // With no tags the label is GONE and takes no space; otherwise it is shown and given the
        // whole list.
        if (colorTags.size() == 0) {
            mTlTaskColorTag.setVisibility(View.GONE);
        } else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(colorTags);
        }
        // The checkbox and the finish click area get the same enabled state, so a task the user
        // can't edit offers neither one as a toggle.
        mCbFinished.setEnabled(canEditStatus(task));
        mViewTaskFinsishedClick.setEnabled(canEditStatus(task));
    }

    /**
     * Permission 1 can always edit and permission 2 can edit only while is_lock is false; any
     * other permission value cannot. For example, permission 2 with is_lock true gives false.
     */
    public boolean canEditStatus(Task task) {
        return task.permission == 1 || (!task.is_lock && task.permission == 2);
    }
}
