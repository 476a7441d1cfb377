package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageBase;

import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IMessageBaseView<T extends MessageBase> extends IBaseView {

    void notifyDataSetChanged();

    boolean isRefreshing();

    void renderData(List<T> data);

    void addData(List<T> data);
}
