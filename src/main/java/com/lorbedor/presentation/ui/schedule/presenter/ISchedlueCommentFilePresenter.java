package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the schedule comment file view asks of its presenter.
 */
public interface ISchedlueCommentFilePresenter extends IPresenter {
    void getUserRootExist(String folderId);

    void setParam(String scheduleId, String recurTime);
}
