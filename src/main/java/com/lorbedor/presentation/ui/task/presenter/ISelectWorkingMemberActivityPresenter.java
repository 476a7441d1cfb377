package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; SelectWorkingMemberActivityPresenter implements it.
 */
public interface ISelectWorkingMemberActivityPresenter extends IPresenter {
    void initData(boolean isShouldGetWorkMemberInfo, String tip);
}
