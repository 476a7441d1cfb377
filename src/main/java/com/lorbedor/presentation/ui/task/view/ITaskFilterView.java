package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; TaskFilterFragment implements it.
 */
public interface ITaskFilterView extends IBaseView {
    void renderCount(TwoTypeTaskCount twoTypeTaskCount);

    void updateTaskFilter();

    void updateSort();

    void updateCompany();

    void handleResetButton();

    void setTaskFilter(TaskFilter taskFilter);

    void renderCompanyList(List<CompanyVM> companyVMList);

    void onTagSelected(TaskTagVM tagVM);

    void onTagCanceled(TaskTagVM tagVM);

    TaskFilter getTaskFilter();

    void setTaskFilterContainerView(ITaskFilterContainerView view);
}
