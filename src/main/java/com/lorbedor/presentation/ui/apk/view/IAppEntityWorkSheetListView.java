package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * Paged list of an application's worksheet entities.
 */
public interface IAppEntityWorkSheetListView extends IBaseLoadMoreView {
}
