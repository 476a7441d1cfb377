package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The post filter type view, as its presenter sees it.
 */
public interface IPostFilterTypeView extends IBaseView {
    void initCheckBoxes();

    void selectPostType(int postType);
}
