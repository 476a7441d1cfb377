package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; SelectWorkingMemberPresenter implements it.
 */
public interface ISelectWorkingMemberPresenter extends IPresenter {
    void getWorkingWithMe();

    void getWorkingWithMeAndSubordinate(String companyId);

    TeamWorkMemberCollection getResponse();
}
