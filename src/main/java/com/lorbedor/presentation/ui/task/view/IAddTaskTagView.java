package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; AddTaskTagActivity implements it.
 */
public interface IAddTaskTagView extends IBaseView {
    void refreshTagList(List<TaskTagVM> taskTagVMList);

    void showCancelSaveTagDialog();

    boolean checkTagChanged();

    void saveTaskTagSuccess();
}
