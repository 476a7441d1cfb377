package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; NewAddProjectActivity implements it.
 */
public interface INewAddProjectView extends IBaseView {
    void refreshView(List<ProjectTemplateTypeData> list);
}
