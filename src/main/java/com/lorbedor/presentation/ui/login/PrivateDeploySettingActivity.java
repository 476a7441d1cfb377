/*
 * Screen where the user types or scans an address for a private deployment and confirms it through
 * the injected presenter. initInjector sets up injection and registers the activity on the event
 * bus, and onCreate binds the views. setView hides parts of the screen depending on OEM type and
 * mCanExit and then wires the click and text listeners; these rely on the bound view fields and on
 * mPresenter. Confirm sends the trimmed input to one of two presenter calls chosen by the switch.
 * The result comes back through renderSettingInfo, and a success event calls finishView. When
 * mCanExit is false the toolbar is hidden and back presses are ignored.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventPrivateDeploySettingScanResult;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.event.EventPrivateApiConfiguedSuccess;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateDeploySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PrivateDeploySettingActivity extends BaseActivityV2 implements IPrivateDeploySettingView {

    /**
     * Assigned by the view binder during ButterKnife.bind and nulled again by its unbinder.
     */
    EditText mEtInput;
    ImageView mIvQrCode;
    LinearLayout mLlFindDetails;
    Button mBtnConfirm;
    TextView mTvHistory;
    SwitchButton mSbLocalSplicing;

    /**
     * Filled in by the Dagger component built in initInjector; also returned from bindPresenter.
     */
    @Inject
    IPrivateDeploySettingPresenter mPresenter;

    /**
     * 是否可退出
     */
    public boolean mCanExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_deploy_setting;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.private_system_setting);
        // In private OEM builds the details link is hidden, so its click handler cannot fire
        // there.
        if (OemTypeEnumBiz.isPrivateOem()) {
            mLlFindDetails.setVisibility(View.GONE);
        }
        // With exit disallowed, the toolbar and shadow are hidden so no visible way out remains;
        // onBackPressed blocks the other route.
        if (!mCanExit) {
            mToolbar.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
        }

        initClick();
    }

    /**
     * Each subscription lives for as long as its view does. Confirm's enabled state is driven
     * solely by the text-change subscription below.
     */
    private void initClick() {
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The scanner gets this class as its caller, which the scan result event is later
                // checked against with event.check(getClass()).
                Bundler.qRCodeScannerActivity()
                        .mClass(PrivateDeploySettingActivity.class)
                        .mIsPrivateSetting(true)
                        .mSearchType(1)
                        .start(PrivateDeploySettingActivity.this);
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A checked switch routes the trimmed text to localSplicingUrl, otherwise to
                // getInfoByUrl; either way the result is expected back through renderSettingInfo.
                if(mSbLocalSplicing.isChecked()){
                    mPresenter.localSplicingUrl(mEtInput.getText().toString().trim());
                }else {
                    mPresenter.getInfoByUrl(mEtInput.getText().toString().trim());
                }
            }
        });
        RxViewUtil.clicks(mLlFindDetails).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Defaults to the general details page; the YNKJ OEM gets its own page instead.
                String url = NetConstant.PRIVATE_DEPLOY_DETAIL;
                if (OemTypeEnumBiz.isYNKJ()) {
                    url = NetConstant.PRIVATE_YNKJ_DEPLOY_DETAIL;
                }
                Bundler.webViewActivity(url, PrivateDeploySettingActivity.class, null)
                        .start(PrivateDeploySettingActivity.this);
            }
        });
        RxTextView.textChanges(mEtInput).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Confirm is enabled only when the text has a non-whitespace character: "  "
                // leaves it disabled, while " a " enables it. RxBinding also emits the current
                // text on subscribe, so an empty field starts with confirm disabled.
                mBtnConfirm.setEnabled(!TextUtils.isEmpty(charSequence.toString().trim()));
            }
        });
        RxViewUtil.clicks(mTvHistory).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.privateApiHistoryActivity().start(PrivateDeploySettingActivity.this);
            }
        });
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerLoginComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Must be matched by the unregister in onDestroy; otherwise the bus keeps a reference to
        // the destroyed activity and keeps delivering events to it.
        MDEventBus.getBus().register(this);
    }

    @Subscribe
    public void onEventPrivateDeploySettingScanResult(EventPrivateDeploySettingScanResult event) {
        // Ignores results meant for other screens. Setting the text updates the enabled state
        // through the text listener first, so the confirm click is replayed only for a non-blank
        // scanned address.
        if (event.check(getClass())) {
            mEtInput.setText(event.mUrl);
            if (mBtnConfirm.isEnabled()) {
                mBtnConfirm.performClick();
            }
        }
    }

    @Subscribe
    public void onEventPrivateApiConfiguedSuccess(EventPrivateApiConfiguedSuccess event) {
        // Closes the screen once the private API configuration is reported as successful, whether
        // mCanExit is set or not.
        finishView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy; this pairs with the registration in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void renderSettingInfo(PrivateDeploySetting redirectInfo, String url) {
        // The fetched setting goes straight back to the presenter to be saved, together with the
        // exit flag and the address it came from.
        mPresenter.savePrivateHostInfo(redirectInfo, mCanExit, url);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while exit is disallowed, so the screen can close only through the
        // success event.
        if (!mCanExit) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields after the base onCreate; the returned unbinder is not kept here.
        ButterKnife.bind(this);
    }
}
