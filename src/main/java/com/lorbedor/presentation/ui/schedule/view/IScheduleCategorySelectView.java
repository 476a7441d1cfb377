package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The schedule category select view, as its presenter sees it.
 */
public interface IScheduleCategorySelectView extends IBaseView {
    void showCustomCategory(List<ScheduleCategoryVM> list);

    void selectWorkCategory();

    void unSelectWorkCategory();

    void selectTaskCategory();

    void unSelectTaskCategory();

    void selectCustomCategory(int position);

    void unSelectCustomCategory(int position);

    void showCategoryShouldSelectOneError();
}
