package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Invites people from the phone's contacts into the source (sourceId, of inviteType): hosts an
 * InviteContactsFragment. Opened from the onboarding guide, leaving it goes on to the home page,
 * because the guide page is already finished.
 */
public class InviteContactsActivity extends BaseActivityV2 {

    int inviteType;
    String sourceId;
    boolean isMultipleChoice;
    boolean isFromGuideToContactPage;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.invite_phone_contacts);
        if (getSupportFragmentManager().findFragmentById(R.id.common_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.common_container, Bundler.inviteContactsFragment(inviteType, sourceId)
                            .isMultipleChoice(isMultipleChoice)
                            .create())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        if (isFromGuideToContactPage) {
            Bundler.newHomeActivity().start(this);
            finish();
            return;
        }
        super.onBackPressed();
    }
}
