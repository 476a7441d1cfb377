/*
 * Shows one subtask of a task-structure screen with its name, the charger's avatar and a delete
 * button. The constructor binds the views and routes row clicks to onItemClick and delete clicks
 * to onItemDelete, both with the layout position read at click time. bind styles the name by
 * completion status and switches between avatar and delete button by edit mode.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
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
import com.lorbedor.presentation.ui.task.adapter.TaskStructureSubTaskAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskStructureSubTaskViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTaskName;
    RoundedImageView mIvTaskCharger;
    TextView mTvDeleteTask;
    LinearLayout mRlTaskRight;

    private final Context mContext;

    public TaskStructureSubTaskViewHolder(ViewGroup parent, final TaskStructureSubTaskAdapter.OnTaskStructureSubTaskActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_structure_sub_task, parent, false));
        mContext=parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onItemClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mTvDeleteTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onItemDelete(getLayoutPosition());
            }
        });
    }

    public void bind(Task task, boolean isEdit) {
        mTvTaskName.setText(task.task_name);
        // Status 1 draws the name struck through in gray with a half-transparent avatar, and
        // status 0 restores normal text and full opacity. Any other status keeps whatever styling
        // the holder's previous bind left.
        if (task.task_status == 1) {
            mTvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvTaskName.setTextColor(itemView.getResources().getColor(R.color.gray_link_bg));
            mIvTaskCharger.setAlpha(0.5f);
        } else if (task.task_status == 0) {
            mTvTaskName.getPaint().setFlags(0);
            mTvTaskName.setTextColor(itemView.getResources().getColor(R.color.text_main));
            mIvTaskCharger.setAlpha(1.0f);
        }
        // setFlags replaces every paint flag, which also drops anti-aliasing, so it is turned back
        // on here whichever branch ran.
        mTvTaskName.getPaint().setAntiAlias(true);
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mIvTaskCharger);
        // Edit mode swaps the avatar for the delete button; the two are never visible together.
        mTvDeleteTask.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mIvTaskCharger.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }
}
