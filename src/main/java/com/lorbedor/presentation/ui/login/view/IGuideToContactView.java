package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IGuideToContactView extends IBaseView {
    void gotoContactInvitePage(int type, String invitationCode);
}
