/*
 * A list row for a linked parent task that shows the avatar of the task's charge user and the task
 * name; the matching view binder fills in its views.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class LinkTaskParentAdapterItem extends BaseAdapterItem<TaskVM> {
    RoundedImageView mIvAvatar;
    TextView mTvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_link_parnet;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<TaskVM> taskVMs, TaskVM viewModel, int position, boolean isSelectMode) {
        // The task's charge_user must not be null, or loading the avatar throws. The list,
        // position and select mode are ignored.
        Task task = viewModel.getData();
        ImageLoader.displayAvatar(mView.getContext(), task.charge_user.avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);
    }
}
