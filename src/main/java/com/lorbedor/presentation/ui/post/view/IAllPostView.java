package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The all-posts screen, as its presenter sees it.
 */
public interface IAllPostView extends IBaseView {
    void showGroupCreateDialog(Boolean hasProject);
}
