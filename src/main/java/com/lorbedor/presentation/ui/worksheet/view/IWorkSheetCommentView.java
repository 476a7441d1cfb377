package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetCommentFragment.
 */
public interface IWorkSheetCommentView extends IBaseLoadMoreView {

    void renderCount(int value);

    void getUserRootExist(boolean exist, Node node);

    void setWorkSheetName(String workSheetName);

    void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener onTaskCommentDeletedListener);

    void setMembers(ArrayList<Contact> members);
}
