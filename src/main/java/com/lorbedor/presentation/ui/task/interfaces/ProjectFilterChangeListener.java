package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

/**
 * Receives the choices made on the pages of the project filter, and the request to go back to
 * its first page.
 */
public interface ProjectFilterChangeListener {
    void onTagChanged(TaskTagVM tagVM);

    void onSubTaskSortChanged(int sortType);

    void goBack();

    void onCustomTagChanged(TaskProjectOption tagClassify);

    void onChargesChanged(String selectedChargeIds);
}
