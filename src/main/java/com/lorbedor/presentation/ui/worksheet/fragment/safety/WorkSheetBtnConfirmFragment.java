/*
 * Confirmation step for a worksheet row button, hosted by an ISafetyCertifyDialogView container.
 * setView shows the button's confirm text, an optional remark box that may be filled from opinion
 * templates, and an optional inline password box. Templates are picked in an activity that is
 * started with this class and a per-instance event id. The choice comes back over MDEventBus,
 * which ends the first-render state and refreshes the template views. Next checks the required
 * inputs, hands remark and password to the container, and then either reports success or starts
 * the container's own validation. setBtn and setContainerView are expected before the view is set
 * up.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.event.EventOpinionTemplateFreeInput;
import com.lorbedor.presentation.ui.workflow.event.EventSelectOpinionTemplate;
import com.lorbedor.presentation.ui.worksheet.view.ISafetyCertifyDialogView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetBtnConfirmFragment extends BaseFragmentV2 {
    /**
     * Package-private so the generated ViewBinder can assign these views directly and null them on
     * unbind.
     */
    TextView mTvConfirmMsg;
    TextView mTvConfirmContent;

    TextView mRemarkName;
    ConstraintLayout mLayoutRemark;
    Button mBtnCancel;
    Button mBtnNext;
    TextView mTvRemarkRequired;
    EditText mEtRemark;

    TextView mTvPwdRequired;
    TextView mPwdName;
    EditText mEtPwd;
    ImageView mIvClear;

    ConstraintLayout mLayoutEditContent;
    ConstraintLayout mLayoutPwd;

    TextView mTvUseTemplate;
    TextView mTvContentHover;

    /**
     * Receives the remark, the password, and the validate and cancel callbacks; most call sites
     * check it for null.
     */
    private ISafetyCertifyDialogView mContainerView;
    private WorkSheetRowBtn mBtn;

    /**
     * Flipped by mIvClear; false means the password is masked.
     */
    private boolean mIsShowPassword;

    /**
     * Copied from btn.verifyPwd in setBtn.
     */
    private boolean mNeedVerifyPwd;
    /**
     * Stays true until a template event arrives. It decides whether the default template value is
     * loaded and whether the hover or the use-template entry shows.
     */
    private boolean mIsFirstRender = true;
    /**
     * Random per instance; passed to the template activity and compared on incoming events, so
     * only the fragment that opened the picker reacts.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_btn_confirm;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        if (mBtn != null && mBtn.enableConfirm) {
            mTvConfirmMsg.setVisibility(View.VISIBLE);
            mTvConfirmContent.setVisibility(View.VISIBLE);
        } else {
            mTvConfirmMsg.setVisibility(View.GONE);
            mTvConfirmContent.setVisibility(View.GONE);
        }
        mTvConfirmMsg.setText(mBtn.confirmMsg);
        mTvConfirmContent.setText(mBtn.getConfirmContent());
        // Overrides the visibility set above for the content: empty content is hidden even with
        // enableConfirm, and non-empty content is shown even without it.
        mTvConfirmContent.setVisibility(TextUtils.isEmpty(mBtn.getConfirmContent()) ? View.GONE : View.VISIBLE);

        mLayoutRemark.setVisibility(mBtn.isEnableRemark() ? View.VISIBLE : View.GONE);
        mRemarkName.setText(mBtn.getRemarkName());
        mTvRemarkRequired.setVisibility(mBtn.isRemarkRequired() ? View.VISIBLE : View.GONE);
        mEtRemark.setHint(mBtn.getRemarkHint());
        mTvContentHover.setHint(mBtn.getRemarkHint());

        // Blank sureName or cancelName falls back to the localized confirm or cancel string.
        mBtnNext.setText(mBtn != null && !TextUtils.isEmpty(mBtn.sureName) ? mBtn.sureName : res().getString(R.string.confirm));
        mBtnCancel.setText(mBtn != null && !TextUtils.isEmpty(mBtn.cancelName) ? mBtn.cancelName : res().getString(R.string.cancel));

        // The inline password box appears only when verifyPwd is set and the app is a private
        // deployment below 4.2.0. Otherwise the Next click takes the container's validation path
        // instead.
        mLayoutPwd.setVisibility((mNeedVerifyPwd && isLowPrivateVersion() ?View.VISIBLE :View.GONE));

        refreshTemplateView();

        // The hint is formatted with the current user's full name. Any failure is printed so the
        // rest of setView still runs.
        try {
            mEtPwd.setHint(res().getString(R.string.safety_pswd_hint, new GlobalEntity().getCurUser().fullName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mIvClear.setImageResource(R.drawable.ic_eye_open_gray);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvClear.setImageResource(R.drawable.ic_eye_closed_gray);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Keeps the cursor at the end of the typed password after the input type changes.
                try {
                    mEtPwd.setSelection(mEtPwd.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        initClick();
    }

    /**
     * 是否为低于指定的私有化版本
     */
    private boolean isLowPrivateVersion() {
        // The same result decides both whether the password box is visible and which path the Next
        // click takes.
        return OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "4.2.0");
    }

    /**
     * Recomputes whether the remark box is editable and which template entry point shows; run from
     * setView and after each template event.
     */
    private void refreshTemplateView() {
        boolean hasTemplate = mBtn.hasTemplate();
        boolean enabled = mBtn.isHandlInputEnabled();
        // When hand input is disabled, the remark box can't take focus and shows a right arrow.
        // Tapping the box forwards to mTvUseTemplate's click, which opens the picker.
        mEtRemark.setFocusable(enabled);
        mEtRemark.setFocusableInTouchMode(enabled);
        Drawable rightIcon = getResources().getDrawable(R.drawable.ic_arrow_right);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
        // intrinsic size first.
        rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
        mEtRemark.setCompoundDrawables(null, null, enabled ? null : rightIcon, null);
        if (!enabled) {
            RxViewUtil.clicks(mEtRemark).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    mTvUseTemplate.performClick();
                }
            });
        }
        boolean select = false;
        // Only on first render, the action's default template value fills the remark. select
        // records whether that value was non-empty.
        if (mIsFirstRender && hasTemplate) {
            String defaultValue = mBtn.getTemplatesDefaultValueByAction();
            mEtRemark.setText(defaultValue);
            select = !TextUtils.isEmpty(defaultValue);
        }
        // Example, with templates and editable input: on first render with default "OK", select is
        // true, so use-template shows and the hover hides. With an empty default, the hover shows
        // and use-template hides. After any template event, use-template shows. When input is not
        // editable, both are hidden.
        if((!mIsFirstRender || select) && hasTemplate && enabled) {
            mTvUseTemplate.setVisibility(View.VISIBLE);
        } else {
            mTvUseTemplate.setVisibility(View.GONE);
        }

        if (hasTemplate && mIsFirstRender && enabled && !select) {
            mTvContentHover.setVisibility(View.VISIBLE);
        } else {
            mTvContentHover.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        // Both entry points open the same picker, passing the action's templates, this class,
        // mEventBusId and whether hand input is allowed.
        RxViewUtil.clicks(mTvContentHover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.workFlowSelectTemplateActivity(mBtn.getTemplatesByAction(), WorkSheetBtnConfirmFragment.class, mEventBusId, mBtn.isHandlInputEnabled()).start(getContext());
            }
        });
        RxViewUtil.clicks(mTvUseTemplate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.workFlowSelectTemplateActivity(mBtn.getTemplatesByAction(), WorkSheetBtnConfirmFragment.class, mEventBusId, mBtn.isHandlInputEnabled()).start(getContext());
            }
        });

        RxViewUtil.clicks(mBtnNext).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    // Exceptions in the remark check are printed and the click goes on to the
                    // password check.
                    if (mBtn.isEnableRemark() && mBtn.isRemarkRequired() && TextUtils.isEmpty(mEtRemark.getText())) {
                        util().toastor().showToast(res().getString(R.string.remark_not_empty, mBtn.getRemarkName()));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A password is required only when the inline box is visible and verifyPwd is set.
                if (mLayoutPwd.getVisibility() == View.VISIBLE && mBtn.verifyPwd && TextUtils.isEmpty(mEtPwd.getText())) {
                    util().toastor().showToast(ResUtil.getStringRes(R.string.remark_not_empty, ResUtil.getStringRes(R.string.prompt_password)));
                    return;
                }
                // The remark reaches the container on every Next that passes the checks, before
                // either path below.
                if (mContainerView != null) {
                    mContainerView.setRemarkString(getRemarkString());
                }
                if (mContainerView != null && mNeedVerifyPwd && isLowPrivateVersion()) {
                    mContainerView.setPwdString(getBtnString());
                }

                // verifyPwd outside the low-version case goes to the container's validation.
                // Everything else, including the low-version case whose password was already sent,
                // reports onValidateSuccess(true) at once.
                if(!isLowPrivateVersion() && mNeedVerifyPwd) {
                    if (mBtn != null && mBtn.isEditAndNeedConfirmOrValidate()) {
                        mContainerView.checkOunHourValidated();
                    } else {
                        final int pageType = mContainerView.getPageType();
                        int style = SafetyCertifyUtils.getInstance().getCurrentValidateType(pageType);
                        // A stored type of 0 is replaced by 1, so 0 opens style 1 while any other
                        // value, such as 2, passes through unchanged.
                        if(style == 0) {
                            style = 1;
                        }
                        mContainerView.onSelectStyleClick(style);
                    }
                } else {
                    if (mContainerView != null) {
                        mContainerView.onValidateSuccess(true);
                    }
                }
            }
        });
        RxViewUtil.clicks(mBtnCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.cancelAuth();
                }
            }
        });
        RxViewUtil.buttonAutoClick(mEtPwd,mBtnNext);
    }

    /**
     * Returns the typed password, or an empty string when there is none; never null.
     */
    private String getBtnString() {
        if (mEtPwd.getText() != null && !TextUtils.isEmpty(mEtPwd.getText())) {
            return mEtPwd.getText().toString();
        }
        return "";
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * Same contract as getBtnString, for the remark; public so the container can read it.
     */
    public String getRemarkString() {
        if (mEtRemark.getText() != null && !TextUtils.isEmpty(mEtRemark.getText())) {
            return mEtRemark.getText().toString();
        }
        return "";
    }

    public void setContainerView(ISafetyCertifyDialogView mContainerView) {
        this.mContainerView = mContainerView;
    }

    /**
     * btn must be non-null, since verifyPwd is read here and setView dereferences mBtn.
     */
    public void setBtn(WorkSheetRowBtn btn) {
        mBtn = btn;
        mNeedVerifyPwd = btn.verifyPwd;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops focus from both fields and hides the keyboard when stopped; any failure is printed
        // rather than thrown.
        try {
            mEtPwd.clearFocus();
            mEtRemark.clearFocus();
            KeyBoardUtils.hideKeyboard(mEtRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectOpinionTemplate(EventSelectOpinionTemplate event) {
        // Events for other classes or other instances' ids are ignored.
        if (event.check(WorkSheetBtnConfirmFragment.class, mEventBusId)) {
            // A null template clears the remark. Leaving first render makes the refresh show
            // use-template instead of the hover and skip reloading the default.
            mEtRemark.setText(event.opinionTemplate != null ? event.opinionTemplate.value : "");
            mIsFirstRender = false;
            refreshTemplateView();
        }
    }

    @Subscribe
    public void onEventOpinionTemplateFreeInput(EventOpinionTemplateFreeInput event) {
        // Free input keeps whatever remark text is there; only the first-render state ends.
        if (event.check(WorkSheetBtnConfirmFragment.class, mEventBusId)) {
            mIsFirstRender = false;
            refreshTemplateView();
        }
    }

}
