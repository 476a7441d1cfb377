package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; ProjectConfigActivity implements it.
 */
public interface IProjectConfigView extends IBaseView {
}
