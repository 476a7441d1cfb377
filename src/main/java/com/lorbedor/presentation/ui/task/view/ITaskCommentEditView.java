package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What TaskCommentEditPresenter asks of the comment edit screen that implements it.
 */
public interface ITaskCommentEditView extends IBaseView {
    void setEditable(boolean isEditable);

    void setData();
}
