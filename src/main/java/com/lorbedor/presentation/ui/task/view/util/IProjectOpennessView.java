package com.lorbedor.presentation.ui.task.view.util;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectOpennessActivity implements it.
 */
public interface IProjectOpennessView extends IBaseView {
    void showGroupDialog();

    ProjectDetail getProjectDetail();

    List<String> getSelectedGroup();
}
