package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The post home screen.
 */
public interface IPostView extends IBaseView {
}
