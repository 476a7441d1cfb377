package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.ArrayList;

/**
 * What the schedule category select view asks of its presenter.
 */
public interface IScheduleCategorySelectPresenter extends IPresenter {
    void init(ArrayList<ScheduleCategoryVM> selectedCategoryVMs, ScheduleCategoryVM selectedCategoryVM);

    void init(int pageType);

    void loadCustomCategories();

    void finishSelectCategories();

    void checkedWorkCategory(boolean isChecked);

    void checkedTaskCategory(boolean isChecked);

    void selectCustomCategory(int position);

    void deleteCustomCategory(int position);
}
