package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; UnLinkedTaskActivity implements it.
 */
public interface IUnlinkedTasksView extends IBaseView {
    void scrollToTop();

    void addData();
}
