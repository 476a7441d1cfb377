package com.lorbedor.presentation.ui.base;

/**
 * A view that shows a paged list.
 */
public interface IBaseLoadMoreView extends IBaseView {
    void refresh();
}
