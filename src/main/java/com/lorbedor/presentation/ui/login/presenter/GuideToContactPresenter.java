package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToContactView;

/**
 * Onboarding: invites phone contacts as friends of the new user.
 */
public class GuideToContactPresenter<T extends IGuideToContactView> extends BasePresenter<T> implements IGuideToContactPresenter {
    /**
     * Invite type 0 invites friends; the source is the current user.
     */
    private static final int INVITE_TYPE_FRIEND = 0;

    @Override
    public void gotoContactInvitePage() {
        mView.gotoContactInvitePage(INVITE_TYPE_FRIEND, getCurUserAccountId());
    }
}
