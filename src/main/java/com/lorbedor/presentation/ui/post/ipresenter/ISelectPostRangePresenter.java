package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the select post range view asks of its presenter.
 */
public interface ISelectPostRangePresenter extends IPresenter {
    void getSelectableRange();
}
