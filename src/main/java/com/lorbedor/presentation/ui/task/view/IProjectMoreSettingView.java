package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectMoreSettingActivity implements it.
 */
public interface IProjectMoreSettingView extends IBaseView {
    void updateHiddenStatus(boolean isHidden);

    void updateArchivedStatus(boolean isArchived);

    void updateIsTopStatus(boolean isTop);

    void onDeleteProjectSuccess();

    void updateProjectVisibility(int visibility, String groups);

    void onSuccessQuitProject();

    void loadData(ProjectDetail data);

    void loadCompaines(List<Company> data);
}
