package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * What its screen asks of the presenter; ProjectOpennessPresenter implements it.
 */
public interface IProjectOpennessPresenter extends IPresenter {
    void getGroupInfo(String companyId);

    List<Group> getLocalJoinedGroup();
}
