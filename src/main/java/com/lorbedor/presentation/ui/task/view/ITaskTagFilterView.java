package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; TaskFilterTagFragment and ProjectFilterTagFragment implements it.
 */
public interface ITaskTagFilterView extends IBaseView {
    void updateTagList(List<TaskTagVM> tagVMList);

    void setSelectedTagList(List<TaskTagVM> tagVMList);

    void setTaskFilterContainerView(ITaskFilterContainerView taskFilterContainerView);
}
