package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The post filter time view, as its presenter sees it.
 */
public interface IPostFilterTimeView extends IBaseView {
    void clearDate();

    void chooseStartDate();

    void chooseEndDate();

    void initDate();
}
