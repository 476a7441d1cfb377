package com.lorbedor.presentation.ui.dispatch.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Targets a file can be sent to.
 */
public interface IFileDispatchShareView extends IBaseView {

    void gotoTaskSelectPage(String content);

    void gotoSendMsgPage();

    void gotoSendPostPage();

    void gotoSendLocalImageTask();

    void gotoSendLocalImagePost();

    void updateNode(Node node);

    void refreshView();
}
