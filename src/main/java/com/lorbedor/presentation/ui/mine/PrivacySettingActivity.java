/*
 * Privacy settings screen with two switches and two links. The presenter is injected in
 * initInjector and loads data in initData, renderView sets both switches, and switch changes go
 * back to the presenter after a debounce. The two agreement rows open a web view.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.view.IPrivacySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PrivacySettingActivity extends BaseActivityV2 implements IPrivacySettingView {

    @Inject
    IPrivacySettingPresenter mPresenter;

    SwitchButton mSbMobile;
    LinearLayout mLlMobile;
    SwitchButton mSbEmail;
    LinearLayout mLlEmail;
    LinearLayout mLlServiceAgreement;
    LinearLayout mLlPrivacyAgreement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the six view fields through PrivacySettingActivity$$ViewBinder, which throws if
        // the layout lacks any of them.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.privacy_setting);
        // Tapping the whole row flips its switch, and the change then flows through the
        // checkedChanges stream below just like a tap on the switch itself.
        RxViewUtil.clicks(mLlMobile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSbMobile.toggle();
            }
        });
        RxViewUtil.clicks(mLlEmail).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSbEmail.toggle();
            }
        });
        // checkedChanges emits the current state on subscription, and skip(1) drops it so
        // subscribing sends nothing. debounce(500 ms) forwards only the last state after half a
        // second without change, so turning it on then off within 300 ms sends a single call with
        // false. Debounce emits off the main thread, hence observeOn before the presenter call.
        RxCompoundButton.checkedChanges(mSbMobile).skip(1).debounce(500, TimeUnit.MILLISECONDS).compose(bindToDestroyEvent()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                mPresenter.updateMobilePrivacy(checked);
            }
        });
        // Runs separately from the mobile stream, so quick changes to both switches still yield
        // one call each.
        RxCompoundButton.checkedChanges(mSbEmail).skip(1).debounce(500, TimeUnit.MILLISECONDS).compose(bindToDestroyEvent()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                mPresenter.updateEmailPrivacy(checked);
            }
        });
        RxViewUtil.clicks(mLlServiceAgreement).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl(OemTypeEnumBiz.isPrivate());
                // The page opened depends on OemTypeEnumBiz: the agreement URL here and the policy
                // URL for the row below.
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivaceAgreeUrl()).start(PrivacySettingActivity.this);
            }
        });
        RxViewUtil.clicks(mLlPrivacyAgreement).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl(OemTypeEnumBiz.isPrivate());
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivacePolicyUrl()).start(PrivacySettingActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    protected void initInjector() {
        // mPresenter stays null until this runs, and bindPresenter and initData both read it.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    public void renderView(boolean mobile, boolean email) {
        mSbMobile.setChecked(mobile);
        mSbEmail.setChecked(email);
    }
}
