package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the all post view asks of its presenter.
 */
public interface IAllPostPresenter extends IPresenter {
    void getHasProject();
}
