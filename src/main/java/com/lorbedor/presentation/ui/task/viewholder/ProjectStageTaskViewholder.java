/*
 * Shows one task card inside a project stage. The card holds the title, the charge user's avatar,
 * the task's time range, sub-task and checklist progress, and a list of shown controls. The
 * constructor only inflates item_stage_task and binds the views; there are no click handlers here.
 * bind sets each part and its visibility on every call, so a recycled holder does not keep the
 * previous task's state. mVDivider and mTvItemStageTaskLoadMore are bound but not touched.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.adapter.ProjectBoardShowControlAdapter;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalRecyclerView;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalSmoothLayoutManager;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class ProjectStageTaskViewholder extends RecyclerView.ViewHolder {

    TextView mTvItemStageTaskTitle;
    RoundedImageView mRivAvatar;
    TextView mTvExpire;
    TextView mTvSubTask;
    TextView mTvCheckItemNum;
    View mVDivider;
    NoVerticalRecyclerView mRvShowControls;
    LinearLayout mLlShowControls;
    TextView mTvItemStageTaskLoadMore;
    private final Context mContext;

    public ProjectStageTaskViewholder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stage_task, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Task task) {

        mTvItemStageTaskTitle.setText(task.task_name);
        // charge_user must be non-null, or reading its avatar throws.
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mRivAvatar);

        final SpannableString timeListStr = TaskBiz.getTaskDuringTimeList(task);
        mTvExpire.setText(timeListStr);
        // TextUtils.isEmpty treats both null and zero length as empty, so a task without a time
        // range hides the line.
        if(TextUtils.isEmpty(timeListStr)){
            mTvExpire.setVisibility(View.GONE);
        }else{
            mTvExpire.setVisibility(View.VISIBLE);
        }

        // For example, completed_num 2 and sub_count 5 shows "2/5". When sub_count is 0 the view
        // is hidden, but its text is still set.
        mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
        mTvSubTask.setText(task.completed_num + "/" + task.sub_count);

        // Checklist progress is shown only when there are items. For example, 3 of 4 done gives
        // "3/4".
        if (task.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
        } else {
            mTvCheckItemNum.setVisibility(View.GONE);
        }

        // A new layout manager and a new adapter are built on every bind, so the control list
        // always reflects this task and never a recycled one.
        if (task.getFilterShowControls() != null && task.getFilterShowControls().size() > 0) {
            mLlShowControls.setVisibility(View.VISIBLE);
            NoVerticalSmoothLayoutManager layoutManager = new NoVerticalSmoothLayoutManager(mContext);
            mRvShowControls.setLayoutManager(layoutManager);
            ProjectBoardShowControlAdapter projectBoardShowControlAdapter = new ProjectBoardShowControlAdapter();
            projectBoardShowControlAdapter.setDataList(task.getFilterShowControls());
            mRvShowControls.setAdapter(projectBoardShowControlAdapter);
        }else{
            mLlShowControls.setVisibility(View.GONE);
        }

    }

}
