/*
 * Screen that lets the user switch member hiding on or off for one app and, where allowed, quit
 * that app. initInjector fills mAppId, mHideMember, mAppDetailData and mIsDebugIng from the launch
 * extras and obtains the presenter from the Dagger component. ButterKnife then binds the switch,
 * the hide row and the quit text. setView decides visibility from permissionType and mIsDebugIng,
 * and wires the switch and the quit click to the presenter, which answers through
 * updateStatusResult and showDepartQuitError. When the user goes back, the final hide state is
 * posted as an EventUpdateMemberStatus.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventUpdateMemberStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMemberHideSettingView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class AppRoleMemberHideSettingActivity extends BaseActivityV2 implements IAppRoleMemberHideSettingView {

    String mAppId;
    /**
     * Current switch state, kept in step with the switch by its listener. It is sent as 2 when
     * true and 1 when false, both to the presenter and in the back-press event.
     */
    boolean mHideMember;
    AppDetailData mAppDetailData;
    /**
     * Stays false when the launch extras carry no value for it. When true, the quit text is hidden
     * for every permissionType.
     */
    boolean mIsDebugIng = false;
    private boolean mRestoringSwitch = false;

    @Inject IAppRoleMemberHideSettingPresenter mPresenter;

    SwitchButton mSwBtn;
    LinearLayout mLlHideUser;
    TextView mTvExitApp;

    @Override
    protected void initInjector() {
        // Fills the launch fields from the intent extras under the keys of
        // AppRoleMemberHideSettingActivityBundler. mAppDetailData must arrive non-null, because
        // setView reads its permissionType without a check.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_role_member_hide_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        hideShadow();
        // The hide-member row shows only for permissionType 100 or 200. Any other value, for
        // example 50, hides it.
        if (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200) {
            mLlHideUser.setVisibility(View.VISIBLE);
        }
        else {
            mLlHideUser.setVisibility(View.GONE);
        }

        // The quit text is hidden for permissionType 200 whatever mIsDebugIng is. For other types
        // it is hidden when mIsDebugIng is true and shown otherwise; for example, type 100 with
        // mIsDebugIng false shows it.
        if (mAppDetailData.permissionType == 200) {
            mTvExitApp.setVisibility(View.GONE);
        }
        else if (mIsDebugIng) {
            mTvExitApp.setVisibility(View.GONE);
        }
        else {
            mTvExitApp.setVisibility(View.VISIBLE);
        }

        setTitle(R.string.more_action);
        // The initial state is applied before the listener is attached, so setting it up here
        // sends no update to the presenter.
        mSwBtn.setChecked(mHideMember);
        mSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mHideMember = b;
                // A checked switch sends status 2 and an unchecked one sends 1, for mAppId.
                if (!mRestoringSwitch) {
                    mPresenter.updateMemberStatus(mAppId, mHideMember ? 2 : 1);
                }
            }
        });
        RxViewUtil.clicks(mTvExitApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each click builds and shows a new confirmation dialog. Quitting happens only
                // through that dialog's positive button.
                showExitAppDialog();
            }
        });
    }

    private void showExitAppDialog() {
        MaterialDialog materialDialog = new DialogBuilder(this)
                .title(R.string.quit_app_dialog_title)
                .content(R.string.quit_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The presenter receives the whole AppDetailData, not just mAppId.
                        mPresenter.quitApp(mAppDetailData);
                    }
                })
                .build();

        // The title colour is set on the built dialog because the builder chain above colours only
        // the positive button.
        materialDialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        materialDialog.show();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void updateStatusResult(boolean result, int errorType) {
        // Only a failed update moves the switch. Error type 2 leaves it unchecked, and any other
        // error type leaves it checked.
        if (!result) {
            // Restore the switch to match the status reported back
            mRestoringSwitch = true;
            if (errorType != 2) {
                mSwBtn.setChecked(true);
            }
            else {
                mSwBtn.setChecked(false);
            }
            mRestoringSwitch = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed. It carries the last switch state as 2 or 1 together
        // with mAppId. This is the only place in the class that posts the event.
        MDEventBus.getBus().post(new EventUpdateMemberStatus(mHideMember ? 2 : 1, mAppId));
    }

    @Override
    public void showDepartQuitError() {
        // A notice with one button and no negative button, and no action is attached to its
        // positive button.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.new_exit_app_department_error_title)
                .content(R.string.new_exit_app_department_error_content)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }
}
