package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; TaskControlInputActivity implements it.
 */
public interface ITaskControlInputView extends IBaseView {
    void updateTaskControlSuccess(String data);
}
