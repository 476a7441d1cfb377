/*
 * Serves as the launch screen: it hands control to its presenter, then leaves for the home or
 * login page. The presenter is injected through the login component in initInjector. initData
 * forwards to the presenter and runs again on every onRestart, and the presenter calls back
 * gotoHomePage or gotoLoginPage. A shortcut id read from the launching intent before the content
 * view is set is acted on after the home page starts, and any push entity in the intent is
 * forwarded to the home page. The activity finishes itself after each navigation, and also in
 * onCreate when the intent carries the brought-to-front flag.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivityV2 implements IWelcomeView {
    /**
     * Intent extra key, read in onBeforeContentViewInit and written again when schedule, task or
     * attendance shortcuts are forwarded to the home page.
     */
    private final String KEY_SHORTCUT_ID = "shortcut_id";
    @Inject
    IWelcomePresenter mWelcomePresenter;

    /**
     * Stays null when the intent has no shortcut extra, which makes shortcutJump return at once.
     */
    String mShortcutId = null;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        if (getIntent().hasExtra(KEY_SHORTCUT_ID)) {
            mShortcutId = getIntent().getStringExtra(KEY_SHORTCUT_ID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the system brought an existing task to the front, this instance finishes right
        // after super.onCreate has set it up.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void initInjector() {
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        mWelcomePresenter.initData();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen re-runs the presenter's start logic.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    private void showNoPermissionDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.title(R.string.request_permission)
                .content(R.string.need_file_permission)
                .positiveText(R.string.setting)
                .negativeText(R.string.cancel)
                .negativeColor(Color.RED)
                .onPositive((dialog, which) -> {
                    try {
                        startActivity(DeviceUtil.getPermissionIntent(this));
                        dialog.dismiss();
                    } catch (Exception e) {
                        L.e(e);
                        util().toastor().showToast(R.string.open_setting_fail);
                        finish();
                    }
                })
                .onNegative((dialog, which) -> {
                    mWelcomePresenter.initData();
                })
                .show();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mWelcomePresenter;
    }

    @Override
    public void gotoHomePage() {
        // Any push_entity extra is passed on as mPushEntity, so the home page receives the same
        // PushEntity.
        if (getIntent().hasExtra("push_entity")) {
            PushEntity pushEntity = getIntent().getParcelableExtra("push_entity");
//           start HomeActivity with push_entity
            Bundler.newHomeActivity()
                    .mPushEntity(pushEntity)
                    .start(this);
        } else {
            Bundler.newHomeActivity()
                    .start(this);
        }
        // shortcutJump runs after the home page is started, so a shortcut target opens on top of
        // it. finish comes last, so this screen leaves the back stack.
        shortcutJump();
        finish();
    }

    @Override
    public void gotoLoginPage() {
        Bundler.loginActivity()
                .start(this);
        finish();
    }

    private void shortcutJump() {
        if (TextUtils.isEmpty(mShortcutId)) {
            return;
        }
        // schedule, task and attendance start the home page again carrying the shortcut id.
        // qr_scan opens the scanner with an empty id and search type 1, and any other id does
        // nothing.
        switch (mShortcutId) {
            case "schedule":
            case "task":
            case "attendance":
                Intent intent = Bundler.newHomeActivity()
                        .intent(this);
                intent.putExtra(KEY_SHORTCUT_ID, mShortcutId);
                startActivity(intent);
                break;
            case "qr_scan":
                Bundler.qRCodeScannerActivity()
                        .mClass(NewCooperationFragmentV5.class)
                        .mId("")
                        .mSearchType(1)
                        .start(this);
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Beyond the base pause handling, the PAUSE event is pushed to the lifecycle subject and
        // analytics are told of the pause. The presenter is paused only if it is a BasePresenter.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        MobclickAgent.onPause(this);
        IWelcomePresenter presenter = mWelcomePresenter;
        if (presenter != null && presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).pause();
        }
    }
}
