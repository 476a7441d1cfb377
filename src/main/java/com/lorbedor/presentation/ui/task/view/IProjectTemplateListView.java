package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectTemplatesListFragment implements it.
 */
public interface IProjectTemplateListView extends IBaseView {
    void loadData(List<ProjectTemplate> data);
}
