package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by WorkSheetRowCommentFragment.
 */
public interface IWorkSheetRowCommentView extends IBaseView {

    void renderCount(int count);

    void getUserRootExist(boolean exist, Node node);

    void setRowName(String rowName);
}
