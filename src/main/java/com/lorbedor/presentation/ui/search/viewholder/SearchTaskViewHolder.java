/*
 * Displays one task found by search, showing the related user's avatar and the task title, from
 * either a search-result task entity or a local Task. The constructor inflates the task layout,
 * binds the views and forwards item clicks with the current position. The entity overloads pass
 * divider true to the three-argument bind, and the Task overload goes through bindTask. Both paths
 * set the avatar and title, request a layout and end with updateUI.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class SearchTaskViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;

    public SearchTaskViewHolder(ViewGroup viewGroup, ActionListener actionListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_task, viewGroup, false));
        mContext = viewGroup.getContext();
        ButterKnife.bind(this, itemView);
        final ActionListener finalActionListener = actionListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (finalActionListener != null) {
                    finalActionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity) {
        bind(tasksEntity, true, null);
    }

    public void bind(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity, String key) {
        bind(tasksEntity, true, key);
    }

    public void bind(Task task) {
        bindTask(task, true);
    }

    private void bindTask(Task task, boolean divider) {
        if (task == null)
            return;
        // task.charge_user must be non-null; its avatar is shown as a circle, with default_avatar
        // passed as the default image.
        ImageLoader.displayCircleImage(mContext, task.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);
        mTvTitle.requestLayout();

        updateUI();
    }

    public void bind(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity, boolean divider, String key) {
        // A null entity returns before any view changes.
        if (tasksEntity == null)
            return;

        // Unlike the Task path, a missing account is handled here: the default avatar is set
        // directly, so a recycled holder does not keep another task's avatar.
        if (tasksEntity.account != null) {
            ImageLoader.displayCircleImage(mContext, tasksEntity.account.avatar, R.drawable.default_avatar, mIvAvatar);
        } else {
            mIvAvatar.setImageResource(R.drawable.default_avatar);
        }
        mTvTitle.setText(tasksEntity.name);
        mTvTitle.requestLayout();
        updateUI();
    }

    private void updateUI() {

    }

}
