package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the presenter asks of its screen; ProjectFilterContainerFragment implements it.
 */
public interface IProjectFilterContainerView extends IBaseView {
    void gotoTagPage(ArrayList<TaskTagVM> selectedList);

    void goToSubTaskSortPage(int sortType);

    void goToChargerPage();

    void gotoCustomOptionPage(List<TaskProjectOption> selectedList);

    boolean gotoPreviousPage();

    void gotoFirstPage();

    TaskFilter getTaskFilter();

    void refreshCount();
}
