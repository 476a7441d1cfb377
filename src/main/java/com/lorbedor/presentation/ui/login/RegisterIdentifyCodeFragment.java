/*
 * Screen where the user enters a code sent to an email or phone account and then either verifies
 * it, which leads to the set-password page, or completes an account change, depending on
 * isForModify. initInjector fills the arguments and the presenter. setView wires the next button,
 * the resend link and the voice-code link through Rx click streams to presenter calls. initData
 * shows where the code went, registers an SMS receiver that can fill the code in, and starts a
 * 30-second resend countdown. The countdown is a message on mMsgObtain that re-sends itself each
 * second while decrementing mLeftSecondTime, and both resend paths first open a dialog whose
 * ticket and randstr are stored and passed to the presenter.
 */
package com.lorbedor.presentation.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterIdentifyCodeView;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RegisterIdentifyCodeFragment extends BaseFragmentV2
        implements IRegisterIdentifyCodeView {

    /**
     * Countdown length in seconds; the link shows 30 down to 1 and is only enabled on the tick
     * after that.
     */
    private static final int IDENTIFY_CODE_RESEND_TIME = 30;
    /**
     * The only value ever emitted on mMsgObtain; onNext ignores anything else.
     */
    private static final int UPDATE_LEFT_TIME_MSG_CODE = 100;

    /**
     * A PublishSubject does not replay, so an emission made before initData subscribes would be
     * lost and the countdown would never advance.
     */
    private final Subject<Integer, Integer> mMsgObtain = PublishSubject.create();
    /**
     * Runs from 30 down to -1; once it reaches -1 the countdown stops and the resend click check
     * (<= 0) lets clicks through.
     */
    private int mLeftSecondTime = IDENTIFY_CODE_RESEND_TIME;

    /**
     * Package-private so RegisterIdentifyCodeFragmentBundler.Parser.into can assign it from the
     * fragment arguments.
     */
    String countryCode;
    //邮箱  手机号
    String account;
    //是否为修改 默认false
    boolean isForModify;

    //隐藏发语音验证码功能
    boolean notNeedVoiceCode;
    /**
     * Overwritten by each dialog result before a code is re-sent.
     */
    String ticket;
    String randstr;

    /**
     * View fields are assigned by the ViewBinder's bind and nulled by its unbind.
     */
    TextView mTvRegisterIdentifyCodeSendTo;
    MaterialEditText mEtRegisterIdentifyCode;
    TextView mTvSendRegisterCodeLeftTime;
    Button mBtnRegisterNextStep;
    /**
     * Set by RegisterIdentifyCodeFragment_MembersInjector; null until the Dagger inject call below
     * has run.
     */
    @Inject IRegisterIdentifyCodePresenter mIdentifyCodePresenter;
    TextView mTvRegisterVoiceIdentifyCode;
    View mVoiceCodeLayout;

    @Override
    protected void initInjector() {
        // Argument injection comes first, then the Dagger component fills mIdentifyCodePresenter.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns whatever initInjector placed in the field, so it is null if that has not run.
        return mIdentifyCodePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_indentify_code;
    }

    @Override
    protected void setView() {
        mVoiceCodeLayout.setVisibility(notNeedVoiceCode ? View.GONE : View.VISIBLE);
        mBtnRegisterNextStep.setText(isForModify ? R.string.finish : R.string.next_step);

        // Keeps the next button enabled only while the stream for the code field emits true.
        RxViewUtil.multiInputNotEmpty(mEtRegisterIdentifyCode)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnRegisterNextStep.setEnabled(aBoolean);
                    }
                });

        RxViewUtil.clicks(mBtnRegisterNextStep)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Re-checked here even though the button is normally disabled for empty
                        // input; an empty code just moves focus back to the field.
                        if (TextUtils.isEmpty(mEtRegisterIdentifyCode.getText())) {
                            mEtRegisterIdentifyCode.requestFocus();
                            return;
                        }
                        // The same code either completes an account change or is verified before
                        // the set-password step.
                        if (isForModify) {
                            mIdentifyCodePresenter.doModify(countryCode, account,
                                    mEtRegisterIdentifyCode.getText().toString());
                        } else {
                            mIdentifyCodePresenter.verifyIdentifyCode(countryCode, account,
                                    mEtRegisterIdentifyCode.getText().toString());
                        }
                    }
                });

        RxViewUtil.clicks(mTvSendRegisterCodeLeftTime)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clicks during the countdown are ignored; after it ends mLeftSecondTime
                        // is -1, so this passes.
                        if (mLeftSecondTime <= 0) {
                            new MyTencentCodeDialog(getActivity(),
                                    new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                                        @Override
                                        public void onValueResult(String ticket, String randstr, String cookieStr) {
                                            // The callback's parameters shadow the fields, so both
                                            // are stored explicitly; the values passed on are the
                                            // same ones just stored.
                                            RegisterIdentifyCodeFragment.this.ticket = ticket;
                                            RegisterIdentifyCodeFragment.this.randstr = randstr;
                                            if (isForModify) {
                                                mIdentifyCodePresenter.sendModifyCode(countryCode, account,
                                                        ticket,
                                                        RegisterIdentifyCodeFragment.this.randstr);
                                            } else {
                                                mIdentifyCodePresenter.sendRegisterCode(countryCode, account,
                                                        ticket,
                                                        RegisterIdentifyCodeFragment.this.randstr);
                                            }
                                        }
                                    }).show();
                        }

                    }
                });

        // The voice path is offered whenever the layout is visible; notNeedVoiceCode hides it in
        // setView.
        RxViewUtil.clicks(mTvRegisterVoiceIdentifyCode)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showVoiceIdentifyCodeDialog();
                    }
                });
        RxViewUtil.buttonAutoClick(mEtRegisterIdentifyCode,mBtnRegisterNextStep);
        RxViewUtil.autoClearError(mEtRegisterIdentifyCode);
        KeyBoardUtils.showKeyboard(mEtRegisterIdentifyCode);
    }

    /*
     * 点击语音通知按钮，发送语音验证码的dialog
     */
    private void showVoiceIdentifyCodeDialog() {
        new DialogBuilder(getActivity())
                .title(getString(R.string.register_identify_code_voice_title))
                .content(getString(R.string.register_identify_code_voice_content))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randstr, String cookieStr) {
                                //发送语音验证码
                                RegisterIdentifyCodeFragment.this.ticket = ticket;
                                RegisterIdentifyCodeFragment.this.randstr = randstr;
                                mIdentifyCodePresenter.sendVoiceIdentifyCode(countryCode, account,
                                        ticket,
                                        RegisterIdentifyCodeFragment.this.randstr);
                            }
                        }).show();


                    }
                })
                .build()
                .show();

    }


    @Override
    protected void initData() {
        // The target line depends on the presenter's isEmailAccount check, worked through in
        // buildSendToMessage.
        mTvRegisterIdentifyCodeSendTo.setText(buildSendToMessage());
        mEtRegisterIdentifyCode.requestFocus();
        IntentFilter filter = new IntentFilter();
        // Listens only for incoming SMS, and the BROADCAST_SMS permission limits which senders can
        // deliver it.
        filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // From API level UPSIDE_DOWN_CAKE the overload with an export flag is used, marking the
        // receiver exported so broadcasts from outside the app can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getActivity().registerReceiver(mSmsBroadcastReceiver, filter,
                    Manifest.permission.BROADCAST_SMS, null, Context.RECEIVER_EXPORTED);
        }else {
            getActivity().registerReceiver(mSmsBroadcastReceiver, filter,
                    Manifest.permission.BROADCAST_SMS, null);
        }
        // The one-second delay spaces the ticks, and observeOn brings each tick back to the main
        // thread before the views are touched.
        mMsgObtain.delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer == UPDATE_LEFT_TIME_MSG_CODE) {
                            updateIdentifyCodeSendLeftTime();
                            // After the tick that shows the resend text, mLeftSecondTime drops to
                            // -1, so no further message is sent and the loop ends.
                            if(mLeftSecondTime>=0){
                                sendUpdateLeftTimeMsg();
                            }
                        }
                    }
                });
        // Runs after the subscription above exists, so the first tick is not lost.
        showIdentifyCodeSendAgainLeftTime();
    }


    private String buildSendToMessage() {
        // An email is shown as is; otherwise country code 44 and account 7700900000 become "+44
        // 7700900000".
        return getString(R.string.register_identify_code_send_to, mIdentifyCodePresenter.isEmailAccount(countryCode, account) ? account : "+" + countryCode + " " + account);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData; unregisterReceiver throws if the receiver is
        // not registered, so the two must stay matched.
        getActivity().unregisterReceiver(mSmsBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Also called through the view interface, where it restarts the countdown from 30.
     */
    @Override public void showIdentifyCodeSendAgainLeftTime() {
        mLeftSecondTime = IDENTIFY_CODE_RESEND_TIME;
        updateIdentifyCodeSendLeftTime();
        sendUpdateLeftTimeMsg();
    }

    private void sendUpdateLeftTimeMsg() {
        mMsgObtain.onNext(UPDATE_LEFT_TIME_MSG_CODE);
    }

    /**
     * Each call shows the current value and then decrements it: 30 is shown with the link disabled
     * and leaves 29; a call at 0 shows the resend text, enables the link and leaves -1.
     */
    private void updateIdentifyCodeSendLeftTime() {
        if (mLeftSecondTime > 0) {
            mTvSendRegisterCodeLeftTime.setText(String.format(getString(R.string.register_identify_code_send_again_left_time), mLeftSecondTime));
            mTvSendRegisterCodeLeftTime.setEnabled(false);
        } else {
            mTvSendRegisterCodeLeftTime.setText(R.string.register_identify_code_send_again);
            mTvSendRegisterCodeLeftTime.setEnabled(true);
        }
        mLeftSecondTime--;
    }

    @Override public void showIdentifyCodeError(String error) {
        // A null or empty message falls back to the default error string.
        mEtRegisterIdentifyCode.setError(TextUtils.isEmpty(error) ? getString(R.string.register_identify_code_error) : error);
    }

    @Override public void gotoSetPasswordPage() {
        // Routing happens only when the host activity implements IRegisterRouteView; otherwise
        // nothing happens.
        if (getActivity()!=null && getActivity() instanceof IRegisterRouteView ) {
            ((IRegisterRouteView)getActivity()).gotoSetPasswordPage(countryCode, account, mEtRegisterIdentifyCode.getText().toString());
        }
    }

    @Override public void onModifyAccountSuccess() {
        util().toastor().showToast(getString(R.string.bind_finish));
        KeyBoardUtils.hideKeyboard(mEtRegisterIdentifyCode);
        // Hides the keyboard before the view is finished.
        finishView();
    }

    private BroadcastReceiver mSmsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Incoming messages are ignored unless RECEIVE_SMS is currently granted.
            if (ContextCompat.checkSelfPermission(RegisterIdentifyCodeFragment.this.getActivity(), Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
                getIdentifyCodeFromMsg(intent);
            }
        }
    };

    @SuppressLint("NewApi")
    private void getIdentifyCodeFromMsg(Intent intent) {
        if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Any exception while decoding the messages is swallowed, leaving the code field
                // as it was.
                try {
                    // "pdus" is the standard extra holding one raw PDU per message part; each is
                    // decoded separately.
                    Object[] objs = (Object[]) bundle.get("pdus");
                    if(objs==null)return;
                    SmsMessage[] messages = new SmsMessage[objs.length];
                    for (int i = 0; i < messages.length; i++) {
                        messages[i] = SmsMessage.createFromPdu((byte[]) objs[i]);
                        String smsMessage = messages[i].getMessageBody();
                        // Only bodies containing the fixed keyword are searched, so other SMS
                        // cannot fill the field.
                        if (!TextUtils.isEmpty(smsMessage) && smsMessage.contains("示例")) {
                            // Matches exactly four digits with no digit on either side: in "12345
                            // or 6789", 12345 is skipped and 6789 is taken.
                            Pattern pattern = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)");
                            Matcher matcher = pattern.matcher(smsMessage);
                            String str;
                            if (matcher.find()) {
                                str = matcher.group();
                                mEtRegisterIdentifyCode.setText(str);
                                // The first match wins; later parts and messages are not examined.
                                break;
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

        }
    }
}
