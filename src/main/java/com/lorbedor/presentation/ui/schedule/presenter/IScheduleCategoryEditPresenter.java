package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the schedule category edit view asks of its presenter.
 */
public interface IScheduleCategoryEditPresenter extends IPresenter {
    void loadColorItems();

    void finishEditCategory(String categoryName);

    void selectItem(int position);

    void init(ScheduleCategoryVM scheduleCategoryVM);
}
