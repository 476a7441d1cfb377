package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;

import java.util.List;

/**
 * What the presenter asks of its screen; TaskFilterContainerFragment implements it.
 */
public interface ITaskFilterContainerView extends IBaseView {
    void onConfirm(TaskFilter taskFilter);

    void setOnConfirmButtonClickListener(TaskFilterFragment.OnConfirmButtonClickListener listener);

    void gotoTagPage(List<TaskTagVM> taskTaskTags);

    boolean gotoPreviousPage();

    void gotoFirstPage();

    TaskFilter getTaskFilter();

    void setTaskFilter(TaskFilter taskFilter);

    void onTagSelected(TaskTagVM taskTagVM);

    void onTagCanceled(TaskTagVM taskTagVM);
}
