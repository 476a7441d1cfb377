package com.lorbedor.presentation.ui.home;

import android.os.Bundle;

import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.util.push.PushEntity;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;

/**
 * The earlier home screen, still the target of the launcher shortcuts pinned from the app list
 * (extras "apkId", "mTabIndex") and the HR page (extra "mApprovalOrAttendance").
 */
public class OldHomeActivity extends HomeTabsActivity {
    @Inject
    IHomePresenter mPresenter;

    PushEntity mPushEntity;

    int mTabIndex = TAB_MESSAGE;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    protected void initInjector() {
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getStartTab() {
        // Pinned shortcuts put the tab under "mTabIndex"; the bundler reads "m_tab_index".
        if (getIntent().hasExtra("mTabIndex")) {
            return getIntent().getIntExtra("mTabIndex", mTabIndex);
        }
        if (getIntent().hasExtra("mApprovalOrAttendance")) {
            return TAB_APPS;
        }
        return mTabIndex;
    }

    @Override
    protected void initData() {
        mPresenter.initData();
        mPresenter.putCompanyToPreference();
        mPresenter.getSessionNotifyCount();
        handlePushEntity(mPushEntity);
    }
}
