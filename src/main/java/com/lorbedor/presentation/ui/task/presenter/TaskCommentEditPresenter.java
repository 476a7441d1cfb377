/*
 * Thin presenter for the comment editor: editability and initial data are forwarded to the view,
 * and copyAll passes the text to AppUtil.copy before showing the copy_success message.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentEditView;

/**
 * 评论编辑Presenter
 */
public class TaskCommentEditPresenter extends BasePresenter<ITaskCommentEditView> implements ITaskCommentEditPresenter {

    @Override
    public void setEditable(boolean isEditable) {
        mView.setEditable(isEditable);
    }

    @Override
    public void copyAll(String msg) {
        AppUtil.copy(msg);
        mView.showMsg(R.string.copy_success);
    }

    @Override
    public void initData() {
        mView.setData();
    }
}
