package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the select post tag view asks of its presenter.
 */
public interface ISelectPostTagPresenter extends IPresenter {
    void getCommonTag(String projectId);
}
