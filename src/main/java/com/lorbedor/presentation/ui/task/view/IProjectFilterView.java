package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectFilterFragment and NewProjectFilterFragment implements it.
 */
public interface IProjectFilterView extends IBaseView {
    TaskFilter getTaskFilter();

    void handleResetButton();

    void updateFilterView();

    void updateStatus();

    void updateSort();

    void updateTags();

    void onTagChanged(TaskTagVM taskTagVM);

    void setAdapterCount(TwoTypeTaskCount taskCount);

    void setAdapterData(List<TaskOptionsInFolder> dataList);

    void onSubTaskSortChanged(int subTaskSort);

    void onCustomTagChanged(TaskProjectOption taskProjectOption);

    void getCustomOptions();

    void onChargesChanged(String s);

    void setProjectFilterContainerView(IProjectFilterContainerView containerView);
}
