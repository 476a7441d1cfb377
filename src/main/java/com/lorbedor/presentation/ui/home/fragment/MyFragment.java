/*
 * Shows the current user's profile summary and a list of settings and info rows, and turns taps on
 * those rows into screen launches, web pages, a feedback check or a confirmed logout. Dagger fills
 * mPresenter in initInjector; onCreateView binds the view fields once the base class returns the
 * view, and onDestroyView releases them. User data always comes from mPresenter.getCurUser():
 * renderUserInfo and refreshSecuritySetting read it, and onResume asks the presenter to update it.
 * The security badge depends on that user plus a stored first_security_setting preference that
 * onClick also writes.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventUserInfoLoaded;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.view.IMyFrgmentView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class MyFragment extends BaseFragmentV2 implements IMyFrgmentView {

    RoundedImageView mIvAvatar;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvProfession;
    ImageView mIvCompany;
    TextView mTvCompanyExpireTime;
    RelativeLayout mRlCompany;
    LinearLayout mLlSaftySetting;
    LinearLayout mLlPrivacySetting;
    LinearLayout mLlSystemSetting;
    LinearLayout mLlHelpCenter;
    LinearLayout mLlFeedback;
    LinearLayout mLlRecommend;
    LinearLayout mLlJoinUs;
    LinearLayout mLlThirdExtend;
    TextView mBtnLogout;
    ImageView mIvSafty;
    RelativeLayout mRlMyInfo;
    LinearLayout mLlContainer2;
    LinearLayout mLlContainer3;
    View mDivider1;
    View mDivider2;
    View mDivider3;
    LinearLayout mLlPromotionRewards;

    @Inject
    IMyFragmentPresenter mPresenter;

    /**
     * True while the stored first-time flag is still set (it defaults to true) and the phone or
     * email is missing; computed by refreshSecuritySetting and read by onClick to decide whether
     * to persist the flag and clear the badge.
     */
    private boolean mIsFirstSecuritySetting;

    /**
     * Returned by ButterKnife.bind in onCreateView; its unbind throws on a second call, so it must
     * be released once per created view.
     */
    Unbinder unbinder;

    /**
     * Bundler.inject runs first, then the Dagger component sets mPresenter; until this runs
     * mPresenter is null, and onClick and the render methods all dereference it.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);

        DaggerHomeComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Applies the user data, then the badge, then fixed visibility: for any OEM other than
     * LorbeDor the three dividers and the promotion row are hidden. The safety row ends VISIBLE
     * because the GONE call is immediately overridden; the company row and container 3 are shown,
     * and container 2 and the join-us row are hidden.
     */
    @Override
    protected void setView() {
        renderUserInfo();

        refreshSecuritySetting();

        if (!OemTypeEnumBiz.isLorbeDor()) {
            mDivider1.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
            mDivider3.setVisibility(View.GONE);
            mLlPromotionRewards.setVisibility(View.GONE);
        }

        mLlSaftySetting.setVisibility(View.GONE);
        mLlSaftySetting.setVisibility(View.VISIBLE);
        mRlCompany.setVisibility(View.VISIBLE);
        mLlContainer2.setVisibility(View.GONE);
        mLlContainer3.setVisibility(View.VISIBLE);
        mLlJoinUs.setVisibility(View.GONE);
    }

    /**
     * Single handler for all thirteen clickable views wired by the view binder; it branches on the
     * view id and ignores any other id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Previews the current user's avatar image, and does nothing when there is no current
            // user.
            case R.id.iv_avatar: {
                CurUser curUser = mPresenter.getCurUser();
                if (curUser != null) {
                    PreviewUtil.justPreview(getActivity(), curUser.avatar);
                }
                break;
            }
            // On the first visit the stored flag is set to false and the badge cleared before the
            // screen opens, so a later refreshSecuritySetting for a verified user computes
            // mIsFirstSecuritySetting as false and keeps the badge off; unverified users still get
            // the badge.
            case R.id.ll_safty_setting:
                if (mIsFirstSecuritySetting) {
                    util().preferenceManager().put("first_security_setting", false);
                    setSecurityBadge(false);
                }
                Bundler.securitySettingActivity().start(getActivity());
                break;
            case R.id.ll_privacy_setting:
                Bundler.privacySettingActivity().start(getActivity());
                break;
            case R.id.ll_system_setting:
                Bundler.systemSettingActivity().start(getActivity());
                break;
            case R.id.ll_help_center:
                Bundler.webViewActivity(NetConstant.getHelpCenterUrl(LanguageUtil.getHelpCenterByLanguage()), MyFragment.class, null).start(getActivity());
                break;
            case R.id.ll_feedback:
                // Opens the feedback screen only when an email is bound, otherwise asks for one;
                // any exception from the check or launch is printed and the tap has no further
                // effect.
                try {
                    boolean isbindEmail = util().kF5Manager().checkBindEmail();
                    if (isbindEmail) {
                        Bundler.feedbackActivity().start(getActivity());
                    } else {
                        util().kF5Manager().showEmailBindDialog(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_recommend:
                Bundler.ambassadorActivity().start(getActivity());
                break;
            case R.id.ll_third_extend:
                Bundler.extendAppsActivity().start(getActivity());
                break;
            case R.id.btn_logout:
                // Logout happens only from the dialog's positive button; dismissing the dialog
                // leaves the session as is.
                new DialogBuilder(getActivity())
                        .content(R.string.confirm_logout)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mPresenter.logout();
                            }
                        })
                        .build().show();
                break;
            case R.id.rl_company:
                Bundler.companyNetworkActivity().start(getActivity());
                break;
            case R.id.rl_my_info:
                Bundler.personalProfileActivity().start(getActivity());
                break;
            case R.id.ll_join_us:
                Bundler.webViewActivity(NetConstant.PartnersUrl(LanguageUtil.getAddUrlPathByLanguage()), OldHomeActivity.class, null).start(getActivity());
                break;
            case R.id.ll_promotion_rewards:
                Bundler.webViewActivity(NetConstant.PromotionRewardsUrl(LanguageUtil.getAddUrlPathByLanguage()), MyFragment.class, null).start(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Example: a verified user with a phone but no email, with the flag still at its default true,
     * gives needCheck true and emailHasBinded false, so mIsFirstSecuritySetting is true and the
     * red-dot badge shows; with both bound it is false and the plain icon shows. Unverified users
     * always see the badge, but the flag still decides whether onClick clears it. With no current
     * user nothing changes.
     */
    private void refreshSecuritySetting() {
        CurUser curUser = mPresenter.getCurUser();
        if (curUser == null) {
            return;
        }
        boolean isVerify = curUser.isVerify;
        boolean needCheck = util().preferenceManager().get("first_security_setting", true);
        // TextUtils.isEmpty counts both null and empty values as unbound.
        boolean phoneHasBinded = !TextUtils.isEmpty(curUser.mobilePhone);
        boolean emailHasBinded = !TextUtils.isEmpty(curUser.email);
        mIsFirstSecuritySetting = needCheck && (!phoneHasBinded || !emailHasBinded);
        if (isVerify) {
            setSecurityBadge(mIsFirstSecuritySetting);
        } else {
            setSecurityBadge(true);
        }
    }

    /**
     * Called from refreshSecuritySetting and from the safety-row click; only the icon drawable
     * changes.
     */
    public void setSecurityBadge(boolean isShow) {
        mIvSafty.setImageResource(isShow ? R.drawable.ic_safety_my_red_dot : R.drawable.ic_safety_my);
    }

    @Override
    protected void initData() {
        mPresenter.updateUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * The view fields stay null until super.onCreateView has returned and ButterKnife.bind has
     * run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the bindings after the base teardown; the InnerUnbinder throws if this runs twice
     * without a new onCreateView in between.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Calls initData on every resume, so the presenter is asked to update user info each time the
     * fragment returns to the foreground, not only on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * EventUserInfoLoaded is posted before the null check, so subscribers are notified even when
     * there is no current user and nothing on screen changes.
     */
    @Override
    public void renderUserInfo() {
        CurUser curUser = mPresenter.getCurUser();

        MDEventBus.getBus().post(new EventUserInfoLoaded());

        if (curUser == null) {
            return;
        }

        ImageLoader.displayAvatar(getActivity(), curUser.avatar, mIvAvatar);
        mTvName.setText(curUser.fullName);
        // The API expiry value is parsed as a date with time, then reformatted to day precision
        // for the enterprise_account string.
        String date = DateUtil.getStr(DateUtil.getDateFromAPI(curUser.expireDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd");
        mTvCompanyExpireTime.setText(getString(R.string.enterprise_account, date));
        mTvCompany.setText(curUser.company);
        mTvProfession.setText(curUser.profession);

        // Save the last login account to the account provider
        try {
            // Only for the LorbeDor OEM and while attached to an activity: every row the provider
            // matches for the uri is deleted, then one row holding the stored account, password
            // and current avatar is inserted; any failure is printed and does not interrupt
            // rendering.
            if (OemTypeEnumBiz.isLorbeDor() && getActivity() != null) {
                String lastLoginpwd = util().preferenceManager().get("last_login_account_pwd", "");
                String lastLoginAccount = util().preferenceManager().get("last_login_account", "");
                Uri uri = Uri.parse("content://com.lorbedor.accountPwdProvider/user");
                ContentValues values = new ContentValues();
                values.put("_id", "login_user_id");
                values.put("name", lastLoginAccount);
                values.put("pwd", lastLoginpwd);
                values.put("avatar", curUser == null ? "" : curUser.avatar);
                ContentResolver cr = getActivity().getContentResolver();
                cr.delete(uri, null, null);
                cr.insert(uri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
