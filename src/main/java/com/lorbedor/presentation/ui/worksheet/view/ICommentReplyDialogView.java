package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by CommentReplyDialogActivity.
 */
public interface ICommentReplyDialogView extends IBaseView {

    void hideLoadingPb();

    void renderData(IReply iReply);

    void getUserRootExist(boolean isExists, Node node);
}
