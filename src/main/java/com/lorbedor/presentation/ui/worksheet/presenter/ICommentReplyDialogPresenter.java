package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.CommentReplyDialogPresenter.
 */
public interface ICommentReplyDialogPresenter extends IPresenter {
    void getReplyDiscussionDetail(String id, int position);

    void getUserRootExist(String rootId);

    void getPostReplyMessage(String itemId, String replyId);
}
