package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; ModifyStageActivity implements it.
 */
public interface IModifyStageView extends IBaseView {
    void updateFailed(int selectPos);

    void updateSuccess(int selectPos);
}
