package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; ProjectDetailInfoActivity implements it.
 */
public interface IProjectDetailInfoView extends IBaseView {
    void loadData(ProjectDetail projectDetail);

    void changedTitleSuccess(String title);

    void updateChargerSuccess(Contact contact);

    void renderDescription();
}
