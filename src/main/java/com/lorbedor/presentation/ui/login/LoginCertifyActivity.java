/*
 * Lock screen that asks for fingerprint or gesture verification before login continues. setView
 * picks the method from the saved preference, falling back to fingerprint then gesture, and shows
 * only the matching layout. A click on the fingerprint layout opens the biometric prompt, and the
 * pattern view checks each finished pattern. Either success saves the chosen method, finishes the
 * screen and sets the application's login-validated flag. The change-style link swaps between the
 * two methods when both are enabled, and the back button is ignored.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.view.ILoginCertifyView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.functions.Action1;

public class LoginCertifyActivity extends BaseActivityV2 implements ILoginCertifyView {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.lock_view)
    PatternLockView mLockView;
    @BindView(R.id.layout_gesture)
    ConstraintLayout mLayoutGesture;
    @BindView(R.id.iv_fingerprint)
    ImageView mIvFingerprint;
    @BindView(R.id.layout_finger_print)
    ConstraintLayout mLayoutFingerPrint;
    @BindView(R.id.tv_change_other_style)
    TextView mTvChangeOtherStyle;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    // 2: gesture, 3: fingerprint
    private int mCurrentType;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // Any exception while loading the avatar is printed and ignored, so the verification
            // UI is still set up.
            ImageLoader.displayAvatar(this, new GlobalEntity().getCurUser().avatar, mIvAvatar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The argument 1 matches the one passed to saveCurrentType, so a type saved there is read
        // back here.
        mCurrentType = SafetyCertifyUtils.getInstance().getCurrentValidateType(1);
        if (mCurrentType == 0) { //当前都未打开，先默认显示
            // Fingerprint wins when both are enabled. If neither is enabled, the type stays 0 and
            // refreshTypeShow hides both layouts.
            if (SafetyCertifyUtils.getInstance().isFingerprintLoginOpen()) {
                mCurrentType = 3;
            } else if (SafetyCertifyUtils.getInstance().isGestureLoginOpen()) {
                mCurrentType = 2;
            }
        }

        refreshTypeShow();
        initClick();

        if (mCurrentType == 3) {
            // Fingerprint mode opens the biometric dialog at once, through the click that
            // initClick has just subscribed to.
            mLayoutFingerPrint.performClick();
        }

    }

    /**
     * Clears any partial pattern and old tip, then shows only the layout for mCurrentType: 3 shows
     * fingerprint, 2 shows gesture, and anything else shows neither.
     */
    private void refreshTypeShow() {
        mLockView.clearPattern();
        mTvTips.setText("");
        mLayoutFingerPrint.setVisibility(mCurrentType == 3 ? View.VISIBLE : View.GONE);
        mLayoutGesture.setVisibility(mCurrentType == 2 ? View.VISIBLE : View.GONE);

        refreshChangeStyleShow();
    }

    private void refreshChangeStyleShow() {
        // The link appears only when both methods are enabled, since otherwise there is nothing to
        // switch to.
        mTvChangeOtherStyle.setVisibility(SafetyCertifyUtils.getInstance().isGestureLoginOpen() && SafetyCertifyUtils.getInstance().isFingerprintLoginOpen() ? View.VISIBLE : View.GONE); //手势和指纹都打开了才显示
        // The label names the other method: gesture while fingerprint is shown, and fingerprint
        // otherwise.
        String tips = res().getString(R.string.change_check_style, (mCurrentType == 3) ? res().getString(R.string.gesture_login) : res().getString(R.string.fingerprint_login));
        mTvChangeOtherStyle.setText(tips);
    }

    private void initClick() {
        RxViewUtil.clicks(mLayoutFingerPrint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The cancel string labels the prompt's negative button.
                SafetyCertifyUtils.getInstance().showBiometricDialog(LoginCertifyActivity.this, res().getString(R.string.cancel), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        L.d("指纹验证错误码:" + errorCode);
                        // Pressing that button is not treated as an error and keeps the user on
                        // this screen. Any other error shows its message and logs out.
                        if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            try {
                                showMsg(errString.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            util().globalManager().logout(errString.toString());
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        validateSuccess();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        // An unrecognised finger only shows a message; it does not close the
                        // screen.
                        showMsg(R.string.figerprint_check_failed);
                    }
                });
            }
        });

        mLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
                // Keeps the parent from taking the touch stream once the user starts drawing.
                mLockView.getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                mLockView.getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // The drawn dots become a string that is checked against the stored gesture.
                String gesturePasswordStr = PatternLockUtils.patternToString(mLockView, pattern);
                if (SafetyCertifyUtils.checkGestureCorrect(gesturePasswordStr)) {
                    validateSuccess();
                } else {
                    // A wrong pattern is cleared and a red tip is shown. This class sets no limit
                    // on attempts.
                    mLockView.clearPattern();
                    mTvTips.setVisibility(View.VISIBLE);
                    mTvTips.setTextColor(res().getColor(R.color.red));
                    mTvTips.setText(R.string.gesture_check_incorrect_tips);
                }
            }

            @Override
            public void onCleared() {

            }
        });

        RxViewUtil.clicks(mTvChangeOtherStyle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only 2 and 3 swap; type 0 stays as it is, though the link is shown only when
                // both methods are enabled.
                if (mCurrentType == 3) {
                    mCurrentType = 2;
                } else if (mCurrentType == 2) {
                    mCurrentType = 3;
                }
                refreshTypeShow();
            }
        });

    }

    /**
     * 校验成功
     */
    private void validateSuccess() {
        // The method is saved before the screen finishes, and the app-wide flag is set last.
        saveCurrentType(); //保存当前选中的样式
        finishView();
        LorbedorApp.getInstance().setLoginValidateSuccess(true);
    }

    /**
     * 保存当前选中的类型
     */
    private void saveCurrentType() {
        // The 1 pairs with the getCurrentValidateType(1) read in setView.
        SafetyCertifyUtils.getInstance().saveCurrentType(mCurrentType, 1);
    }

    @Override
    public void onBackPressed() {
        //禁止回退
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; setView dereferences them, so they must be bound before it
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_certify;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all logic lives in this activity.
        return null;
    }
}
