package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import java.util.ArrayList;

/**
 * Paged list of an application's project entities, with the folder templates that may be added.
 */
public interface IAppEntityProjectsListView extends IBaseLoadMoreView {

    void setIsAdd(boolean isAdd);

    void setTemplates(ArrayList<ProjectTemplate> templates);
}
