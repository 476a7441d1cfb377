/*
 * Screen where the user enters a company code to join a company, backed by an injected
 * IJoinCompanyPresenter that reports back through the IJoinCompanyView methods. setView wires
 * reactive streams. Next is enabled only while the code field has text. Edits to the code are
 * debounced and passed to queryCompanyName, and the result comes back through showCompany, which
 * caches it in mCompanySetting. Next either continues with the cached setting or hands the code to
 * queryCompanyNameIntoNext. nextStep opens the company card editor with the typed codes and closes
 * this screen. mIsRegister, read from the launch extras, shows a link that skips joining and goes
 * to the home screen.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.view.IJoinCompanyView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JoinCompanyActivity extends BaseActivityV2 implements IJoinCompanyView {

    @BindView(R.id.et_company_code)
    MaterialEditText mEtCompanyCode;
    @BindView(R.id.et_verify_code)
    MaterialEditText mEtVerifyCode;
    @BindView(R.id.iv_verify_code_img)
    ImageView mIvVerifyCodeImg;
    @BindView(R.id.tv_another)
    TextView mTvAnother;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_jump_join)
    TextView mTvJumpJoin;
    @BindView(R.id.tv_no_company_code)
    TextView mTvNoCompanyCode;
    /**
     * Optional launch argument filled by Bundler.inject; when the extra is absent it stays false
     * and the skip link stays hidden.
     */
    @Arg(optional = true)
    public boolean mIsRegister;

    /**
     * Last value passed to showCompany, cleared on each edit of the company code, which may be
     * null; the Next handler uses it to decide whether a new lookup is needed.
     */
    private CompanySetting mCompanySetting;
    @Inject
    IJoinCompanyPresenter mPresenter;

    @Override
    protected void initInjector() {
        // Bundler.inject fills mIsRegister from the launch extras, and the Dagger component then
        // sets mPresenter.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.input_company_code);
        mToolbar.setSubtitleTextColor(res().getColor(R.color.text_gray_9e));
        mToolbar.setSubtitle(R.string.input_company_code_sub_title);

        // The help link for users without a company code is hidden unless isLorbeDor or
        // isOnlyPrivateDeploy is true.
        if (!OemTypeEnumBiz.isLorbeDor() && !OemTypeEnumBiz.isOnlyPrivateDeploy()) {
            mTvNoCompanyCode.setVisibility(View.GONE);
        }

        // Keeps Next disabled while the company code field is empty and enables it as soon as the
        // field holds text.
        RxViewUtil.multiInputNotEmpty(mEtCompanyCode)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        mBtnNext.setEnabled(result);
                    }
                });

        RxViewUtil.clicks(mTvAnother)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getVerifyCodeImage();
                    }
                });

        // Waits until 1000 ms pass with no edits, so typing "ABC" quickly sends a single lookup
        // for "ABC". Results are handled on the main thread, and an empty field clears the helper
        // text instead of sending a query.
        RxTextView.textChanges(mEtCompanyCode)
                .doOnNext(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        mCompanySetting = null;
                    }
                })
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (charSequence.length() > 0) {
                            mPresenter.queryCompanyName(charSequence.toString());
                        } else {
                            mEtCompanyCode.setHelperText(null);
                        }
                    }
                });

        RxViewUtil.clicks(mBtnNext)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With a cached setting, Next continues only when allowProjectcodeJoin is
                        // true and otherwise shows the not-allowed dialog. With no cached setting,
                        // the typed code goes to queryCompanyNameIntoNext.
                        if (mCompanySetting != null) {
                            if (mCompanySetting.setting.allowProjectcodeJoin) {
                                nextStep(mCompanySetting);
                            } else {
                                showNotAllowJoinDialog();
                            }
                        } else {
                            mPresenter.queryCompanyNameIntoNext(mEtCompanyCode.getText().toString());
                        }
                    }
                });

        // The skip link is shown only in the register flow; its click handler checks mIsRegister
        // again before opening the home screen and finishing.
        mTvJumpJoin.setVisibility(mIsRegister ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mTvJumpJoin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mIsRegister) {
                            Bundler.newHomeActivity().start(JoinCompanyActivity.this);
                            finishView();
                        }
                    }
                });

        RxViewUtil.clicks(mTvNoCompanyCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the help page in the web view activity, passing this class and
                        // null as its other arguments.
                        Bundler.webViewActivity("https://help.company.example/zuzhiID.html", JoinCompanyActivity.class,  null).start(JoinCompanyActivity.this);
                    }
                });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadVerifyCodeImage(String url) {
        L.d("加载验证码图片");
        // The image is loaded through displayImageWithoutCache into mIvVerifyCodeImg.
        ImageLoader.displayImageWithoutCache(this, url, mIvVerifyCodeImg);
    }

    @Override
    public void showCompany(CompanySetting companySetting) {
        // The setting is cached before it is checked, so a null or nameless result also replaces
        // the cache and clears the helper text. A result with a name shows the
        // join_company_description text built from that name.
        this.mCompanySetting = companySetting;
        if (companySetting == null || TextUtils.isEmpty(companySetting.companyName)) {
            mEtCompanyCode.setHelperText(null);
        } else if (!TextUtils.isEmpty(mCompanySetting.companyName)) {
            mEtCompanyCode.setHelperText(getString(R.string.join_company_description, companySetting.companyName));
        }
    }

    @Override
    public void showCompanyNotExistDialog(String errorMsg) {
        // If errorMsg is empty, the company_network_not_exist string is shown instead; confirming
        // the dialog closes the screen.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.join_failed)
                .content(TextUtils.isEmpty(errorMsg) ?
                        res().getString(R.string.company_network_not_exist) : errorMsg)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void nextStep(CompanySetting companySetting) {
        // Passes the typed company code, the typed verify code and the setting, then finishes so
        // this screen is not left behind the next one.
        Bundler.editCompanyCardActivity(0)
                .companyCode(mEtCompanyCode.getText().toString())
                .verifyCode(mEtVerifyCode.getText().toString())
                .companySetting(companySetting)
                .start(this);
        finishView();
    }

    @Override
    public void showNotAllowJoinDialog() {
        // Shown when joining by code is refused; the only button closes the screen.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.join_failed)
                .content(R.string.company_not_allow_join_by_code)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields from the activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns the injected presenter, so it is null until injection has run.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_company;
    }
}
