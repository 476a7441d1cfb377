/*
 * Second step of the password change: the user types the new password twice, and both entries go
 * to the presenter together with the old password from the fragment arguments. The confirm button
 * is enabled only while both inputs report text, and the subscriptions are tied to the destroy
 * event. The presenter reports back through the show methods, and each of them first clears both
 * errors, so only one error shows at a time. For the private OEM type, the hints change and a
 * password-rule tip is fetched to replace the floating label. On success, a toast is shown and
 * then logout is called.
 */
package com.lorbedor.presentation.ui.mine;

import android.text.TextUtils;
import android.widget.Button;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewPasswordFragment extends BaseFragmentV2 implements INewPasswordView {
	/**
	 * Filled from the "m_old_password" argument; it stays null if that argument is absent.
	 */
	String mOldPassword;
	MaterialEditText mEtNewPassword;
	MaterialEditText mEtPasswordConfirm;
	Button mBtnConfirm;
	@Inject
	INewPasswordPresenter mPresenter;

	@Override
	protected void initInjector() {
		DaggerMineComponent.builder()
			.applicationComponent(getAppComponent())
			.build()
			.inject(this);
		// Dagger supplies mPresenter first, then the argument fields such as mOldPassword are
		// filled.
		Bundler.inject(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected void initData() {
		// Only the private OEM type asks for the regex tip that renderPasswordRegex displays.
		if (OemTypeEnumBiz.isPrivate()) {
			mPresenter.getPasswordRegexInfo();
		}
	}

	@Override
	protected void setView() {
		//初始文案
		if (OemTypeEnumBiz.isPrivate()) {
			mEtNewPassword.setHint(R.string.please_set_new_pwd);
			mEtPasswordConfirm.setHint(R.string.please_set_new_pwd_again);
			mEtNewPassword.setFloatingLabelText(getString(R.string.new_pwd));
		} else {
			mEtNewPassword.setHint(R.string.new_password_with_tips);
			mEtPasswordConfirm.setHint(R.string.new_password_confirm);
			mEtNewPassword.setFloatingLabelText(getString(R.string.new_password_with_tips));
		}

		// The emitted Boolean directly sets whether the confirm button is enabled.
		RxViewUtil.multiInputNotEmpty(mEtNewPassword, mEtPasswordConfirm)
			.compose(bindToDestroyEvent())
			.subscribe(new Action1<Boolean>() {
				@Override
				public void call(Boolean aBoolean) {
					mBtnConfirm.setEnabled(aBoolean);
				}
			});
		RxViewUtil.clicks(mBtnConfirm)
			.compose(bindToDestroyEvent())
			.subscribe(new Action1<Void>() {
				@Override
				public void call(Void aVoid) {
					// Sends the raw texts as typed; format, match and old-versus-new checks come
					// back through the show methods below.
					mPresenter.modifyPassword(mOldPassword, mEtNewPassword.getText().toString(), mEtPasswordConfirm.getText().toString());
				}
			});
		RxViewUtil.buttonAutoClick(mEtPasswordConfirm, mBtnConfirm);
		RxViewUtil.autoClearError(mEtNewPassword);
		RxViewUtil.autoClearError(mEtPasswordConfirm);
		KeyBoardUtils.showKeyboard(mEtNewPassword);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_new_password;
	}

	@Override
	public void showPasswordFormatError() {
		// Clearing both errors first means a stale error on the other field is never left showing.
		resetFormError();
		mEtNewPassword.setError(getString(R.string.password_format_error));
	}

	@Override
	public void showNewPasswordFormatError(String errorMsg) {
		resetFormError();
		// A null or empty server message falls back to the generic format error.
		mEtNewPassword.setError(TextUtils.isEmpty(errorMsg) ? getString(R.string.password_format_error) : errorMsg);
	}

	@Override
	public void showPasswordConfirmError() {
		resetFormError();
		mEtPasswordConfirm.setError(getString(R.string.password_not_same));
	}

	@Override
	public void showOldNewPwdEqualsError() {
		resetFormError();
		// This error is shown on the confirm field, not on the new-password field.
		mEtPasswordConfirm.setError(getString(R.string.old_new_pwd_cannot_same));
	}

	@Override
	public void renderPasswordRegex(String regex, String passwordRegexTip) {
		// An empty tip keeps the floating label chosen in setView.
		if (!TextUtils.isEmpty(passwordRegexTip)) {
			mEtNewPassword.setFloatingLabelText(ResUtil.getStringRes(R.string.please_set_new_pwd_with_tips, passwordRegexTip));
		}
	}

	@Override
	public void resetFormError() {
		mEtNewPassword.setError(null);
		mEtPasswordConfirm.setError(null);
	}

	@Override
	public void showModifySuccess() {
		util().toastor().showToast(R.string.modify_password_success);
		// logout is called right after the toast, with a null argument.
		util().globalManager().logout(null);
	}
}
