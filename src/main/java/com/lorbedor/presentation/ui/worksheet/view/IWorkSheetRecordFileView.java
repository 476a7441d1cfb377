package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract implemented by WorkSheetRecordFileFragment.
 */
public interface IWorkSheetRecordFileView extends IBaseLoadMoreView {

    void getUserRootExist(Boolean exist, Node node);
}
