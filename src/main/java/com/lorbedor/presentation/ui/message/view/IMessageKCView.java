package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageSystem;

import com.lorbedor.data.model.net.knowledge.RootDetail;

public interface IMessageKCView extends IMessageBaseView<MessageSystem> {

    void gotoShareFolder(RootDetail detail);
}
