/*
 * Shows the security settings screen with four switches, gesture and fingerprint for login and
 * gesture and fingerprint for actions, and keeps them in step with flags stored through the
 * SafetyCertifyUtils singleton. setView first copies the stored flags into the switches and sets
 * row visibility, then attaches the listeners, so those first setChecked calls reach no listener.
 * Each listener asks for verification, through a biometric prompt or an approval dialog, before it
 * changes a stored flag, and it reverts the switch when verification fails. A non-null tag on a
 * switch marks a programmatic change that its listener must ignore. The refresh methods clear
 * those tags after re-reading the stored state.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class SafetySettingsConfigActivity extends BaseActivityV2 {

    @BindView(R.id.tv_login_config_title)
    TextView mTvLoginConfigTitle;
    //手势登录的switch
    @BindView(R.id.sw_gesture_login)
    Switch mSwGestureLogin;
    @BindView(R.id.ll_gesture_unlock)
    LinearLayout mLlGestureUnlock;
    @BindView(R.id.divider_0)
    View mDivider0;
    //指纹登录的switch
    @BindView(R.id.sw_fingerprint_login)
    Switch mSwFingerprintLogin;
    @BindView(R.id.ll_fingerprint_config)
    LinearLayout mLlFingerprintConfig;
    @BindView(R.id.divider_1)
    View mDivider1;
    @BindView(R.id.layout_login_config)
    ConstraintLayout mLayoutLoginConfig;
    @BindView(R.id.tv_action_config_title)
    TextView mTvActionConfigTitle;
    //手势验证的switch
    @BindView(R.id.sw_gesture_action)
    Switch mSwGestureAction;
    @BindView(R.id.ll_gesture_action)
    LinearLayout mLlGestureAction;
    @BindView(R.id.divider_2)
    View mDivider2;
    //指纹验证的switch
    @BindView(R.id.sw_fingerprint_action)
    Switch mSwFingerprintAction;
    @BindView(R.id.ll_fingerprint_action)
    LinearLayout mLlFingerprintAction;
    @BindView(R.id.divider_3)
    View mDivider3;
    @BindView(R.id.layout_action_validate_config)
    ConstraintLayout mLayoutActionValidateConfig;
    /**
     * Shared by both sections: either refresh method can show or hide this row, and both use the
     * same condition.
     */
    @BindView(R.id.ll_gesture_config)
    LinearLayout mLlGestureConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_settings_config;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.activity_safety_setting);

        // The refresh methods run before initClick, so the setChecked calls inside them fire
        // nothing here.
        refreshLoginStatus();
        refreshActionStatus();
        initClick();
    }


    /**
     * Re-reads the stored login flags and overwrites both switches, which also undoes any toggle
     * that was not confirmed. The biometric row and its divider are hidden when the device lacks
     * biometric support. Tags are cleared only after setChecked, so a listener still sees its
     * suppression tag while its switch is being reset.
     */
    private void refreshLoginStatus() {
        //生物识别
        mLlFingerprintConfig.setVisibility(SafetyCertifyUtils.getInstance().isDeviceSupportBiometric(this) ? View.VISIBLE : View.GONE);
        mDivider1.setVisibility(SafetyCertifyUtils.getInstance().isDeviceSupportBiometric(this) ? View.VISIBLE : View.GONE);
        mSwFingerprintLogin.setChecked(SafetyCertifyUtils.getInstance().isFingerprintLoginOpen());
        //手势
        mSwGestureLogin.setChecked(SafetyCertifyUtils.getInstance().isGestureLoginOpen());
        // The reset-gesture row stays visible while either gesture flag is on. For example,
        // gesture login off and gesture action on still shows it.
        mLlGestureConfig.setVisibility(SafetyCertifyUtils.getInstance().isGestureLoginOpen() || SafetyCertifyUtils.getInstance().isGestureActionOpen() ? View.VISIBLE : View.GONE);

        mSwFingerprintLogin.setTag(null);
        mSwGestureLogin.setTag(null);
    }

    /**
     * Does for the action switches what refreshLoginStatus does for the login switches, including
     * the same rule for the shared gesture row and clearing tags after setChecked.
     */
    private void refreshActionStatus() {
        //生物识别
        mLlFingerprintAction.setVisibility(SafetyCertifyUtils.getInstance().isDeviceSupportBiometric(this) ? View.VISIBLE : View.GONE);
        mDivider3.setVisibility(SafetyCertifyUtils.getInstance().isDeviceSupportBiometric(this) ? View.VISIBLE : View.GONE);
        mSwFingerprintAction.setChecked(SafetyCertifyUtils.getInstance().isFingerprintActionOpen());
        //手势
        mSwGestureAction.setChecked(SafetyCertifyUtils.getInstance().isGestureActionOpen());
        mLlGestureConfig.setVisibility(SafetyCertifyUtils.getInstance().isGestureLoginOpen() || SafetyCertifyUtils.getInstance().isGestureActionOpen() ? View.VISIBLE : View.GONE);

        mSwFingerprintAction.setTag(null);
        mSwGestureAction.setTag(null);
    }

    /**
     * Every listener first returns when its switch carries a tag, so a revert done through
     * setChecked never opens another dialog. The integer passed to showApprovalSignDialog differs
     * per path and is interpreted by SafetyCertifyUtils.
     */
    private void initClick() {
        mSwFingerprintLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mSwFingerprintLogin.getTag() != null)
                    return;
                if (isChecked) {
                    // The flag is stored only in onAuthenticationSucceeded, so while the prompt is
                    // open the switch shows on but the stored flag is still off.
                    SafetyCertifyUtils.getInstance().showBiometricDialog(SafetySettingsConfigActivity.this, res().getString(R.string.cancel), new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                            showMsg(errString.toString());
                            // The tag is set before refreshLoginStatus so that its
                            // setChecked(false) is ignored by this listener; the refresh then
                            // clears the tag.
                            mSwFingerprintLogin.setTag(false);
                            refreshLoginStatus();
                        }

                        @Override
                        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            SafetyCertifyUtils.getInstance().setFingerprintLoginStatus(isChecked);
                            // The gesture-login path sets the same app-wide flag after its own
                            // check passes.
                            LorbedorApp.getInstance().setLoginValidateSuccess(true);
                            mSwFingerprintLogin.setTag(false);
                            refreshLoginStatus();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                            mSwFingerprintLogin.setTag(false);
                            // An unrecognised biometric reverts the switch in the same way as an
                            // error.
                            refreshLoginStatus();
                        }
                    });
                } else {
                    // Turning fingerprint login off needs no verification, unlike turning it on.
                    SafetyCertifyUtils.getInstance().setFingerprintLoginStatus(isChecked);
                    mSwFingerprintLogin.setTag(null);
                    if (!isChecked && SafetyCertifyUtils.getInstance().getCurrentValidateType(1) == 3) {
                        //选中的是指纹登陆
                        //清空选择状态
                        SafetyCertifyUtils.getInstance().saveCurrentType(0, 1);
                    }
                }

            }
        });

        mSwFingerprintAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mSwFingerprintAction.getTag() != null)
                    return;
                if (isChecked) {
                    // Fingerprint for actions is confirmed through the approval dialog, not a
                    // biometric prompt. A resultCode of 1 stores the flag and makes 3 the current
                    // type for scope 2. Any other code reverts the switch while the tag is set.
                    SafetyCertifyUtils.getInstance().showApprovalSignDialog(SafetySettingsConfigActivity.this, 7, false, null, new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                        @Override
                        public void validateResult(int resultCode, String password) {
                            if (resultCode == SafetyCertifyUtils.ValidateResultCode.SUCCESS) {
                                SafetyCertifyUtils.getInstance().setFingerprintActionStatus(isChecked);
                                SafetyCertifyUtils.getInstance().saveCurrentType(3, 2);
                                mSwFingerprintAction.setTag(null);
                            } else {
                                mSwFingerprintAction.setTag(false);
                                mSwFingerprintAction.setChecked(!isChecked);
                            }
                            // Runs after either outcome: it re-syncs both action switches and
                            // clears their tags.
                            refreshActionStatus();
                        }
                    });
                } else {
                    // Disabling goes through without a dialog; the current type for scope 2 is
                    // reset only when it is 3.
                    SafetyCertifyUtils.getInstance().setFingerprintActionStatus(isChecked);
                    mSwFingerprintAction.setTag(null);
                    if (!isChecked && SafetyCertifyUtils.getInstance().getCurrentValidateType(2) == 3) {
                        //选中的是指纹验证
                        //清空选择状态
                        SafetyCertifyUtils.getInstance().saveCurrentType(0, 2);
                    }
                }
            }
        });

        mSwGestureLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mSwGestureLogin.getTag() != null)
                    return;
                if (isChecked) {
                    // When isCurrentConfigGesture() is true, the flag is stored with no dialog.
                    // Otherwise the dialog must return 1 first.
                    if (SafetyCertifyUtils.getInstance().isCurrentConfigGesture()) {
                        SafetyCertifyUtils.getInstance().setGestureLoginStatus(isChecked);
                        LorbedorApp.getInstance().setLoginValidateSuccess(true);
                    } else {
                        //直接去验证
                        SafetyCertifyUtils.getInstance().showApprovalSignDialog(SafetySettingsConfigActivity.this, 4, false, null, new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                            @Override
                            public void validateResult(int resultCode, String password) {
                                if (resultCode == SafetyCertifyUtils.ValidateResultCode.SUCCESS) {
                                    SafetyCertifyUtils.getInstance().setGestureLoginStatus(isChecked);
                                    //这样才能进入页面
                                    LorbedorApp.getInstance().setLoginValidateSuccess(true);
                                } else {
                                    mSwGestureLogin.setTag(false);
                                    mSwGestureLogin.setChecked(!isChecked);
                                }
                                refreshLoginStatus();
                            }
                        });
                    }
                } else {
                    // Turning gesture login off always needs the dialog. On success the current
                    // login type is reset to 0 when it was 2, which is the value the
                    // gesture-action path stores through saveCurrentType(2, 2).
                    SafetyCertifyUtils.getInstance().showApprovalSignDialog(SafetySettingsConfigActivity.this, 5, false, null, new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                        @Override
                        public void validateResult(int resultCode, String password) {
                            if (resultCode == SafetyCertifyUtils.ValidateResultCode.SUCCESS) {
                                SafetyCertifyUtils.getInstance().setGestureLoginStatus(isChecked);
                                if (SafetyCertifyUtils.getInstance().getCurrentValidateType(1) == 2) {
                                    SafetyCertifyUtils.getInstance().saveCurrentType(0, 1);
                                }
                            } else {
                                mSwGestureLogin.setTag(false);
                                mSwGestureLogin.setChecked(!isChecked);
                            }
                            // This path calls no refresh method, so the tag is cleared here; it
                            // stays non-null only across the revert above.
                            mSwGestureLogin.setTag(null);
                            // After a successful disable, the stored gesture is cleared once
                            // neither gesture flag is still on.
                            checkNeedClearGesture();
                            mLlGestureConfig.setVisibility(SafetyCertifyUtils.getInstance().isGestureLoginOpen() || SafetyCertifyUtils.getInstance().isGestureActionOpen() ? View.VISIBLE : View.GONE);
                        }
                    });
                }
            }
        });

        mSwGestureAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mSwGestureAction.getTag() != null)
                    return;
                if (isChecked) {
                    if (SafetyCertifyUtils.getInstance().isCurrentConfigGesture()) {
                        SafetyCertifyUtils.getInstance().setGestureActionStatus(isChecked);
                    } else {
                        SafetyCertifyUtils.getInstance().showApprovalSignDialog(SafetySettingsConfigActivity.this, 8, false, null, new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                            @Override
                            public void validateResult(int resultCode, String password) {
                                if (resultCode == SafetyCertifyUtils.ValidateResultCode.SUCCESS) {
                                    SafetyCertifyUtils.getInstance().setGestureActionStatus(isChecked);
                                    SafetyCertifyUtils.getInstance().saveCurrentType(2, 2);
                                } else {
                                    mSwGestureAction.setTag(false);
                                    // Inside the isChecked branch, false is the same as
                                    // !isChecked.
                                    mSwGestureAction.setChecked(false);
                                }
                                refreshActionStatus();
                            }
                        });
                    }
                } else {
                    // Same as the gesture-login disable path, but for scope 2 and the action flag.
                    SafetyCertifyUtils.getInstance().showApprovalSignDialog(SafetySettingsConfigActivity.this, 5, false, null, new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                        @Override
                        public void validateResult(int resultCode, String password) {
                            if (resultCode == SafetyCertifyUtils.ValidateResultCode.SUCCESS) {
                                SafetyCertifyUtils.getInstance().setGestureActionStatus(isChecked);
                                if (SafetyCertifyUtils.getInstance().getCurrentValidateType(2) == 2) {
                                    SafetyCertifyUtils.getInstance().saveCurrentType(0, 2);
                                }
                            } else {
                                mSwGestureAction.setTag(false);
                                mSwGestureAction.setChecked(!isChecked);
                            }
                            mSwGestureAction.setTag(null);
                            checkNeedClearGesture();
                            mLlGestureConfig.setVisibility(SafetyCertifyUtils.getInstance().isGestureLoginOpen() || SafetyCertifyUtils.getInstance().isGestureActionOpen() ? View.VISIBLE : View.GONE);
                        }
                    });
                }
            }
        });

        // Tapping the reset-gesture row opens the approval dialog with the same code, 4, as
        // enabling gesture login. The callback is empty, so this screen neither stores a flag nor
        // refreshes afterwards.
        RxViewUtil.clicks(mLlGestureConfig).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //重新设置手势
                SafetyCertifyUtils.getInstance().showApprovalSignDialog(SafetySettingsConfigActivity.this, 4, false, null, new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                    @Override
                    public void validateResult(int resultCode, String password) {
                    }
                });
            }
        });
    }

    /**
     * Clears only when both gesture flags are off. For example, turning login off while action
     * stays on keeps the gesture.
     */
    private void checkNeedClearGesture() {
        if (!SafetyCertifyUtils.getInstance().isGestureLoginOpen() && !SafetyCertifyUtils.getInstance().isGestureActionOpen()) {
            SafetyCertifyUtils.getInstance().clearCurrentGesture();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ViewBinder; those fields stay null
        // until this runs.
        ButterKnife.bind(this);
    }
}
