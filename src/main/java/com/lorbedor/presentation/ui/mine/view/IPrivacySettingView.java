package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPrivacySettingView extends IBaseView {
    void renderView(boolean mobile, boolean email);
}
