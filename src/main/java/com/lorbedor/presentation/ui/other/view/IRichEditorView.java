package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRichEditorView extends IBaseView {
    void renderContent(String richContent);
}
