package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * The schedule home screen: unconfirmed count, subscription address, colleague schedules and the
 * category filter.
 */
public interface ISchedulePagePresenter extends IPresenter {
    void init(int roleType);

    void loadUnreadCount();

    boolean hasCompanies();

    void getScheduleSubscribeUrl();

    ArrayList<ScheduleCategoryVM> getSelectedCategories();
}
