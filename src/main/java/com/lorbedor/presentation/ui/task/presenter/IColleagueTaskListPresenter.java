package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

/**
 * What its screen asks of the presenter; ColleagueTaskListPresenter implements it.
 */
public interface IColleagueTaskListPresenter extends IStarTaskListPresenter {
    void setColleague(Contact colleague);

    void setCompany(Company company);

    void setSubordinate(boolean subordinate);
}
