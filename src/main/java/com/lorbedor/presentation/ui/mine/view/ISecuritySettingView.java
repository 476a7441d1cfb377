package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISecuritySettingView extends IBaseView {
    void renderView();
    void renderData(EmailVerfyData data);
    void renderSendResult(Boolean result);
    void renderCanDeleteAccount(Integer result);
    void renderEmail(String email);
    void renderMobile(String mobile);
}
