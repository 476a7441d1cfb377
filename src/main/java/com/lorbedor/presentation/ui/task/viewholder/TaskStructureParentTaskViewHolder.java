/*
 * Shows the parent task of a task-structure screen as a row with its name and the charger's
 * avatar. The constructor inflates the row and binds the fields through ButterKnife. It sends
 * clicks on the modify text to onLinkParentTask and clicks on the whole row to onItemClick with
 * the current layout position. bind then sets the name and avatar and decides which parts show in
 * edit mode.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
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
import com.lorbedor.presentation.ui.task.adapter.TaskStructureParentTaskAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskStructureParentTaskViewHolder extends RecyclerView.ViewHolder {

    View mIvEmpty3;
    TextView mTvTaskName;
    RoundedImageView mIvTaskCharger;
    TextView mTvModify;
    LinearLayout mRlTaskRight;

    private final Context mContext;

    public TaskStructureParentTaskViewHolder(ViewGroup parent, final TaskStructureParentTaskAdapter.OnTaskStructureParentTaskActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_structure_parent_task, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvModify)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener is used without a null check, so callers must pass one; a
                        // null listener would throw on the first click.
                        listener.onLinkParentTask();
                    }
                });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onItemClick(getLayoutPosition());
            }
        });
    }

    public void bind(Task task, boolean isSelf, boolean isEdit) {
        mTvTaskName.setText(task.task_name);
        // task.charge_user is dereferenced directly, so every bound task needs a charge user.
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mIvTaskCharger);
        mIvEmpty3.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mIvTaskCharger.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // The modify link appears only when editing and isSelf is true; outside edit mode the
        // placeholder and avatar show instead.
        if (isEdit) {
            mTvModify.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        } else {
            mTvModify.setVisibility(View.GONE);
        }
    }
}
