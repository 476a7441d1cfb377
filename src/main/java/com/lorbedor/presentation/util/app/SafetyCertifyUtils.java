/*
 * Gathers the app's security checks: RSA encryption of a password, biometric support checks and
 * prompts, a locally stored gesture password, and decoding of the remembered login password. It
 * also shows the certify dialog before approvals and worksheet button actions. Settings are read
 * and written through the application's IPreferenceManager, which getPreferenceManage fetches on
 * every call. Separate keys are kept for the login flow (source 1) and for other actions. Outcomes
 * reach OnSafetyPwdValidateListener as a ValidateResultCode, and the worksheet path may report
 * success at once without a dialog.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.RSA;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyCertifyDialogFragment;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;

public class SafetyCertifyUtils {

    /**
     * Created lazily by getInstance. It is the only field, so the singleton shares behaviour, not
     * data.
     */
    private static SafetyCertifyUtils mInstance;

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static SafetyCertifyUtils getInstance() {
        if (mInstance == null) {
            synchronized (SafetyCertifyUtils.class) {
                if (mInstance == null) {
                    mInstance = new SafetyCertifyUtils();
                }
            }
        }
        return mInstance;
    }

    public String getRsaEncryptPwd(String pwd) {
        try {
            URLEncoder.encode(pwd, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the RSA ciphertext of the plain pwd. Any encryption exception is logged and ""
        // is returned, so callers get "" on failure.
        try {
            return RSA.encryptWithKey("YOUR_RSA_PUBLIC_KEY", pwd);
        } catch (Exception e) {
            L.e(e);
            return "";
        }
    }

    /**
     * Returns true only when strong biometrics report BIOMETRIC_SUCCESS. The listed error codes
     * and any other result fall through to false.
     */
    public boolean isDeviceSupportBiometric(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
        }
        return false;
    }

    public void showBiometricDialog(Context context, String passwordButtonText, BiometricPrompt.AuthenticationCallback callback) {
        BiometricManager biometricManager = BiometricManager.from(context);
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG
                | BiometricManager.Authenticators.BIOMETRIC_WEAK
                | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        // The context must be a FragmentActivity, or the cast throws and the exception is only
        // printed. PromptInfo.Builder.build throws on empty negative button text when device
        // credential isn't allowed, so passwordButtonText must be non-empty. The result arrives
        // through callback on the main thread.
        try {
            BiometricPrompt biometricPrompt = new BiometricPrompt((FragmentActivity) context, ContextCompat.getMainExecutor(context), callback);
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(ResUtil.getStringRes(R.string.fingerprint_check))
                    .setDescription(ResUtil.getStringRes(R.string.fingerprint_check_subtitle))
                    .setNegativeButtonText(passwordButtonText)
                    .build();
            biometricPrompt.authenticate(promptInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looked up from the application component on every call, so static and instance methods read
     * the same store.
     */
    private static IPreferenceManager getPreferenceManage() {
        return LorbedorApp.getInstance().getApplicationComponent().preferenceManager();
    }

    /**
     * clearCurrentGesture stores "" here, which isCurrentConfigGesture then reads as not
     * configured.
     */
    public void saveGesture(String pwd) {
        getPreferenceManage().uPut("GESTURE_PWD", pwd);
    }

    public static boolean checkGestureCorrect(String pwd) {
        // With nothing stored the default "" is compared, so only an empty pwd matches then.
        return TextUtils.equals(pwd, getPreferenceManage().uGet("GESTURE_PWD", ""));
    }

    public boolean isCurrentConfigGesture() {
        return !TextUtils.isEmpty(getPreferenceManage().uGet("GESTURE_PWD", ""));
    }

    public boolean isCurrentConfigFinger() {
        return !TextUtils.isEmpty(getPreferenceManage().uGet("FINGERPRINT_IDENTITY", ""));
    }

    public void clearCurrentGesture() {
        saveGesture("");
    }

    // 校验系统密码是否正确
    public static boolean checkAccountPwd(String password) {
        final String RSA_KEY_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

        // The stored value is wrapped. The first "skdf" is removed, everything from the last
        // "mdana" on is cut, and the remainder is decrypted. For example, "skdfXYZmdanaQ" becomes
        // "XYZ" before decryption.
        String encryptPwd = getPreferenceManage().get("last_login_account_pwd", "");
        if (!TextUtils.isEmpty(encryptPwd)) {
            encryptPwd = encryptPwd.replaceFirst("skdf", "");
            if (encryptPwd.lastIndexOf("mdana") != -1) {
                encryptPwd = encryptPwd.substring(0, encryptPwd.lastIndexOf("mdana"));
            }
            try {
                // A decryption exception is logged, and encryptPwd keeps the unwrapped text for
                // the comparison.
                encryptPwd = RSA.doDecryptWithKey(RSA_KEY_PRIVATE, encryptPwd);
            } catch (Exception e) {
                L.e(e);
            }
        }
        // When nothing is stored, encryptPwd is "", so only an empty password matches.
        return TextUtils.equals(encryptPwd, password);
    }

    //获取账号上次记住的密码
    public static String getLastRememberPwd() {
        final String RSA_KEY_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

        // Same unwrapping and decryption as checkAccountPwd, so a change to the stored format must
        // be made in both. Returns "" when nothing is stored.
        String encryptPwd = getPreferenceManage().get("last_login_account_pwd", "");
        if (!TextUtils.isEmpty(encryptPwd)) {
            encryptPwd = encryptPwd.replaceFirst("skdf", "");
            if (encryptPwd.lastIndexOf("mdana") != -1) {
                encryptPwd = encryptPwd.substring(0, encryptPwd.lastIndexOf("mdana"));
            }
            try {
                encryptPwd = RSA.doDecryptWithKey(RSA_KEY_PRIVATE, encryptPwd);
            } catch (Exception e) {
                L.e(e);
            }
        }
        return encryptPwd;
    }

    public SafetyCertifyDialogFragment showApprovalSignDialog(FragmentActivity activity,
                                                              int source,
                                                              boolean hideOneHourValidate,
                                                              String projectId,
                                                              OnSafetyPwdValidateListener listener) {
        // The Bundler builder carries source, the one-hour flag and the project id into the
        // fragment's arguments. The listener is attached before show so no result is missed.
        final SafetyCertifyDialogFragment fragment = Bundler.safetyCertifyDialogFragment(source)
                .mHideOneHourValidate(hideOneHourValidate)
                .mProjectId(projectId)
                .create();
        fragment.setSafetyValidateListener(listener);
        fragment.show(activity.getSupportFragmentManager(), "");
        return fragment;
    }

    public SafetyCertifyDialogFragment showApprovalSignDialog(FragmentActivity activity,
                                                              int source,
                                                              boolean hideOneHourValidate,
                                                              String projectId,
                                                              OnSafetyPwdValidateListener listener,
                                                              OnSafetyPwdValidateCloseListener closeListener) {
        final SafetyCertifyDialogFragment fragment = Bundler.safetyCertifyDialogFragment(source)
                .mHideOneHourValidate(hideOneHourValidate)
                .mProjectId(projectId)
                .create();
        fragment.setSafetyValidateListener(listener);
        // The close listener is set before show, so it is in place before the dialog can be
        // closed.
        fragment.setSafetyOpinionDialogCloseListener(closeListener);
        fragment.show(activity.getSupportFragmentManager(), "");
        return fragment;
    }

    public SafetyCertifyDialogFragment showWorkSheetBtnCertifyDialog(FragmentActivity activity,
                                                                     WorkSheetRowBtn btn,
                                                                     boolean isEdit,
                                                                     String projectId,
                                                                     OnSafetyPwdValidateListener listener) {
        // 不需要二次校验也不需要验证密码的，不需要弹窗
        if (btn != null && !btn.enableConfirm && !btn.verifyPwd && listener != null) {
            listener.validateResult(ValidateResultCode.SUCCESS, "");
            return null;
        }
        // 非编辑状态下，编辑类且需要确认或校验的按钮，不需要弹窗
        if (!isEdit && btn != null && btn.isEditAndNeedConfirmOrValidate() && listener != null) {
            listener.validateResult(ValidateResultCode.SUCCESS, "");
            return null;
        }
        // 3: 工作表按钮操作
        final SafetyCertifyDialogFragment fragment = Bundler.safetyCertifyDialogFragment(3)
                .mProjectId(projectId)
                .create();
        fragment.setSafetyValidateListener(listener);
        fragment.setBtn(btn);
        fragment.show(activity.getSupportFragmentManager(), "");
        return fragment;
    }

    // source 为 1 时表示登录
    public int getCurrentValidateType(int source) {
        // Source 1 reads the login key and any other source reads the action key. Each defaults to
        // 0 when unset.
        return source == 1
                ? LorbedorApp.getInstance().getApplicationComponent()
                .preferenceManager().uGet("ACCOUNT_CURRENT_VALIDATE_TYPE_LOGIN", 0)
                : LorbedorApp.getInstance().getApplicationComponent()
                .preferenceManager().uGet("ACCOUNT_CURRENT_VALIDATE_TYPE_ACTION", 0);
    }

    public void saveCurrentType(Integer type, int source) {
        // type is unboxed with intValue, so a null type throws NullPointerException.
        if (source == 1) {
            LorbedorApp.getInstance().getApplicationComponent()
                    .preferenceManager().uPut("ACCOUNT_CURRENT_VALIDATE_TYPE_LOGIN",
                    type.intValue());
        } else {
            LorbedorApp.getInstance().getApplicationComponent()
                    .preferenceManager().uPut("ACCOUNT_CURRENT_VALIDATE_TYPE_ACTION",
                    type.intValue());
        }
    }

    // 获取指纹登录设置信息
    public boolean isFingerprintLoginOpen() {
        // Fingerprint and gesture each have separate login and action flags, four keys in all,
        // each defaulting to false. The gesture keys start with "Gesture_", and reads and writes
        // must match that exactly.
        return getPreferenceManage().uGet("FINGERPRINT_LOGIN_OPEN", false);
    }

    // 设置指纹登录设置信息
    public void setFingerprintLoginStatus(boolean open) {
        getPreferenceManage().uPut("FINGERPRINT_LOGIN_OPEN", open);
    }

    // 获取手势登录设置信息
    public boolean isGestureLoginOpen() {
        return getPreferenceManage().uGet("Gesture_LOGIN_OPEN", false);
    }

    // 设置手势登录设置信息
    public void setGestureLoginStatus(boolean open) {
        getPreferenceManage().uPut("Gesture_LOGIN_OPEN", open);
    }

    // 获取指纹操作设置信息
    public boolean isFingerprintActionOpen() {
        return getPreferenceManage().uGet("FINGERPRINT_ACTION_OPEN", false);
    }

    // 设置指纹操作设置信息
    public void setFingerprintActionStatus(boolean open) {
        getPreferenceManage().uPut("FINGERPRINT_ACTION_OPEN", open);
    }

    // 获取手势操作设置信息
    public boolean isGestureActionOpen() {
        return getPreferenceManage().uGet("Gesture_ACTION_OPEN", false);
    }

    // 设置手势操作设置信息
    public void setGestureActionStatus(boolean open) {
        getPreferenceManage().uPut("Gesture_ACTION_OPEN", open);
    }


    /**
     * The worksheet shortcuts pass "" as the token.
     */
    public interface OnSafetyPwdValidateListener {
        void validateResult(@ValidateResultCode int resultCode, String token);
    }

    /**
     * Set only through the six-argument showApprovalSignDialog.
     */
    public interface OnSafetyPwdValidateCloseListener {
        void closeListener();
    }

    /**
     * With SOURCE retention the annotation exists only for compile-time checks. At runtime the
     * codes are plain ints 1 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ValidateResultCode {
        int SUCCESS = 1;
        int FAILED = 2;
        int CANCEL = 3;
    }
}
