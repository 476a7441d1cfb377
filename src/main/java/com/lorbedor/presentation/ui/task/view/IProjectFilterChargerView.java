package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectFilterChargerFragment implements it.
 */
public interface IProjectFilterChargerView extends IBaseView {
    void renderTaskCharges(List<TaskMember> data);
}
