package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The list of running transfers.
 */
public interface ILoadingView extends IBaseView {
}
