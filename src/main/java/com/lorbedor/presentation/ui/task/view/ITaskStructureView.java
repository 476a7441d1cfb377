package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; TaskStructureActivity implements it.
 */
public interface ITaskStructureView extends IBaseView {
    void scrollSubTaskTop();

    void refreshView(Task task);

    void renderIsSubtaskInto();

    void removeSubTask();

    void showToast();
}
