package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IChatContainerView extends IBaseView {
}
