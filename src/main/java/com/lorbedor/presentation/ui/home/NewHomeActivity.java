package com.lorbedor.presentation.ui.home;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventContactChageSocket;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.util.push.PushEntity;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;

/**
 * 主页: the tab host started after login, from the welcome page and from app shortcuts.
 */
public class NewHomeActivity extends HomeTabsActivity {
    private static final String KEY_SHORTCUT_ID = "shortcut_id";

    @Inject
    IHomeV2Presenter mPresenter;

    PushEntity mPushEntity;

    int mTabIndex = TAB_MESSAGE;

    private OnChatTabDoubclickListener mOnChatTabDoubclickListener;

    public interface OnChatTabDoubclickListener {
        void onDoubleClick();
    }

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
        return mTabIndex;
    }

    @Override
    protected void setView() {
        super.setView();
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
        mPresenter.putCompanyToPreference();
        mPresenter.getAppSetting();
        mPresenter.getSessionNotifyCount();
        mPresenter.refreshUnReadCount();
        handlePushEntity(mPushEntity);
        shortcutJump(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        NewHomeActivityBundler.Parser parser = NewHomeActivityBundler.parse(intent);
        if (parser.hasMTabIndex()) {
            selectTab(parser.mTabIndex(getCurrentTab()));
        }
        if (parser.hasMPushEntity()) {
            handlePushEntity(parser.mPushEntity());
        }
        shortcutJump(intent);
    }

    @Override
    protected void onTabReselected(int index) {
        if (index == TAB_MESSAGE && mOnChatTabDoubclickListener != null) {
            mOnChatTabDoubclickListener.onDoubleClick();
        }
    }

    public void setOnChatTabDoubclickListener(OnChatTabDoubclickListener listener) {
        mOnChatTabDoubclickListener = listener;
    }

    public void refreshUnReadCount() {
        mPresenter.refreshUnReadCount();
        mPresenter.getSessionNotifyCount();
    }

    @Subscribe
    public void onEventContactChageSocket(EventContactChageSocket event) {
        mPresenter.resetCompanyAddressBook(event.mContactChangeSocketMessage);
    }

    private void shortcutJump(Intent intent) {
        String shortcutId = intent == null ? null : intent.getStringExtra(KEY_SHORTCUT_ID);
        if (shortcutId == null) {
            return;
        }
        intent.removeExtra(KEY_SHORTCUT_ID);
        switch (shortcutId) {
            case "schedule":
                Bundler.scheduleActivity().start(this);
                break;
            case "task":
                Bundler.taskActivity().start(this);
                break;
            case "attendance":
                selectTab(TAB_APPS);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
