package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The post filter personal view, as its presenter sees it.
 */
public interface IPostFilterPersonalView extends IBaseView {
    void checkGroupList();

    boolean isPersonalProject();
}
