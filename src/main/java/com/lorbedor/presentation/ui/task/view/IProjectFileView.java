package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * What the presenter asks of its screen; ProjectFileFragment implements it.
 */
public interface IProjectFileView extends IBaseLoadMoreView {
}
