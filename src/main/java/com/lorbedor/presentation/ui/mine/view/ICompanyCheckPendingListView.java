package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface ICompanyCheckPendingListView extends IBaseLoadMoreView {

}
