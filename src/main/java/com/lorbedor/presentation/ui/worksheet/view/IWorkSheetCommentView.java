package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by WorkSheetCommentFragment.
 */
public interface IWorkSheetCommentView extends IBaseView {

    void renderCount(int value);

    void getUserRootExist(boolean exist, Node node);
}
