package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * App shown with bottom navigation.
 */
public interface IAppBottomGuideView extends IBaseView {
}
