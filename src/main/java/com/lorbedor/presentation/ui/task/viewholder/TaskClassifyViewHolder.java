/*
 * Shows one task category as an expandable parent row. bind fills in the title, the task count and
 * whether the arrow is shown from a TaskClassifyVM. setExpanded swaps the arrow image each time
 * the expand state changes. The constructor fills the view fields with ButterKnife.bind, so bind
 * and setExpanded rely on construction having finished.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;

public class TaskClassifyViewHolder extends ParentViewHolder {

    TextView mTvTitle;
    TextView mTvCount;
    ImageView mIvExpand;

    public TaskClassifyViewHolder(Context context, ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView
        // attaches the view itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_task_classify, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(TaskClassifyVM taskClassifyVM) {
        mTvTitle.setText(TaskBiz.getClassifyTextRes(taskClassifyVM.mTaskClassify.classify));
        // The count is turned into a String so that setText shows it as text instead of looking it
        // up as a resource id.
        mTvCount.setText(String.valueOf(taskClassifyVM.mTaskClassify.taskCount));
        // INVISIBLE keeps the arrow's space, so a row with no tasks lines up with rows that have
        // an arrow.
        mIvExpand.setVisibility(taskClassifyVM.mTaskClassify.hasTasks() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        mIvExpand.setImageResource(expanded ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
    }
}
