package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The schedule category edit view, as its presenter sees it.
 */
public interface IScheduleCategoryEditView extends IBaseView {
    void updateShow(List<ScheduleCategoryVM> categoryVMs);

    void showNameIsNotAllowEmpty();
}
