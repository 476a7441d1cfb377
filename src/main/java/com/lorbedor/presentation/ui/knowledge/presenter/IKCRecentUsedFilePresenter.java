package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the knowledge recent used file view asks of its presenter.
 */
public interface IKCRecentUsedFilePresenter extends IPresenter {
    void getRecentFiles();
}
