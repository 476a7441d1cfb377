package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; ProjectCustomConfigActivity implements it.
 */
public interface IProjectCustomConfigView extends IBaseView {
    void updateResult(Boolean result, boolean templateScope);
}
