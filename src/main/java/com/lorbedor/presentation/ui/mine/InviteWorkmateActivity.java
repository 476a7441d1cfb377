package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Invites colleagues into a company (sourceId) by phone, link, QR code and the other ways the
 * invite page offers.
 */
public class InviteWorkmateActivity extends BaseActivityV2 {
    /**
     * Invite type 4 invites into a company.
     */
    private static final int INVITE_TYPE_COMPANY = 4;

    String sourceId;
    Class clazz;
    String sourceName;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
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
    protected void initInjector() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.invite_colleague);
    }

    @Override
    protected void initData() {
        InviteExtendFragment fragment = Bundler.inviteExtendFragment(sourceId, clazz, INVITE_TYPE_COMPANY, 1)
                .sourceName(sourceName)
                .create();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, fragment)
                .commit();
    }
}
