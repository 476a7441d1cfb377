/*
 * Lets the user choose which push channel delivers new-message notifications and set the sound,
 * vibration and socket-content options. setView reads the stored channel code and the three
 * notification flags from preferences into fields. The refresh methods then use
 * mRegisterSuccessType to decide which radio button is checked and which channel, sound-setting
 * and test rows are shown. Choosing a channel disconnects the current push connection. Every
 * channel except the socket one also shows a loading dialog and starts an asynchronous
 * registration. The outcome comes back over the event bus, which is registered in initInjector and
 * unregistered in onDestroy.
 */
package com.lorbedor.push;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Also acts as a dialog cancel listener, so cancelling a dialog that uses it hides the loading
 * dialog.
 */
public class NewMessageNotificationSettingActivity extends BaseActivityV2 implements DialogInterface.OnCancelListener {

    @BindView(R.id.rb_lorbedor_socket)
    DrawableBoundsRadioButton mRbLorbedorSocket;
    @BindView(R.id.rb_fcm_notify)
    DrawableBoundsRadioButton mRbFcmNotify;
    @BindView(R.id.rb_china_notify)
    DrawableBoundsRadioButton mRbChinaNotify;
    @BindView(R.id.rb_mi_touchuan)
    DrawableBoundsRadioButton mRbMiTouchuan;
    @BindView(R.id.rg_notify_type)
    RadioGroup mRgNotifyType;
    @BindView(R.id.divider_fcm)
    View mDividerFcm;
    @BindView(R.id.divider_china_notify)
    View mDividerChinaNotify;
    @BindView(R.id.notify_sound_set_8)
    LinearLayout mNotifySoundSet8;
    @BindView(R.id.sw_sound)
    SwitchButton mSwSound;
    @BindView(R.id.sw_shake)
    SwitchButton mSwShake;
    @BindView(R.id.ll_sound_setting)
    LinearLayout mLlSoundSetting;
    @BindView(R.id.sw_show_socket)
    SwitchButton mSwShowSocket;
    @BindView(R.id.ll_own_test)
    LinearLayout mLlOwnTest;

    /**
     * Set to true in setView only when Google Play services report SUCCESS; otherwise it stays
     * false and the FCM row is hidden.
     */
    private boolean mIsSupportGoogleService;
    /**
     * Holds one of the RegisterNotifyType codes, or 0 when no channel has been stored; it drives
     * the checked button and which rows are visible.
     */
    private int mRegisterSuccessType;
    /**
     * Radio-button id of the current selection, so a checked-change event that repeats it is
     * ignored; starts at 0.
     */
    private Integer mLastSelectId = 0;
    private boolean mIsSound;
    private boolean mIsShake;
    private boolean mShowSocket;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_message_notify_setting;
    }

    @Override
    protected void initInjector() {
        // Registering here lets onEventAliasSuccess and onEventPushConnectionChanged receive
        // events until onDestroy unregisters the activity.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all screen logic lives in this activity.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.new_message_notify_setting);
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            mIsSupportGoogleService = true;
        }
        // Defaults to 0 when nothing is stored; 0 matches no case in refreshLineCheckedStatus, so
        // no channel button gets checked.
        mRegisterSuccessType = util().preferenceManager().get("last_register_success_notify_type", 0);
        mIsSound = util().preferenceManager().get("notification_sound", true);
        mIsShake = util().preferenceManager().get("notification_shake", true);
        mShowSocket = util().preferenceManager().get("open_socket_push_content", false);
        // The switches are restored before initClick attaches their listeners, so restoring them
        // does not write the same values back to preferences.
        mSwSound.setChecked(mIsSound);
        mSwShake.setChecked(mIsShake);
        mSwShowSocket.setChecked(mShowSocket);
        // Must run before initClick: it sets mLastSelectId to the restored button, so the current
        // value that RxRadioGroup emits on subscribe is treated as a repeat and skipped.
        refreshLineCheckedStatus();
        refreshOwnShow();
        refreshRbText();
        initClick();
    }

    /**
     * The FCM row needs both Google services and OemTypeEnumBiz.isLorbeDor(); the label and
     * visibility of the single domestic-vendor row follow the ROM name from
     * SystemUtil.getPushRomName.
     */
    private void refreshRbText() {
        mRbFcmNotify.setVisibility(mIsSupportGoogleService ? View.VISIBLE : View.GONE);
        mDividerFcm.setVisibility(mIsSupportGoogleService ? View.VISIBLE : View.GONE);
        if (!(OemTypeEnumBiz.isLorbeDor())) {
            mRbFcmNotify.setVisibility(View.GONE);
            mDividerFcm.setVisibility(View.GONE);
        }
        mRbFcmNotify.setText(getString(R.string.register_s_notify, getString(R.string.fcm_push_notify)));
        String pushRomName = SystemUtil.getPushRomName();
        mRbChinaNotify.setVisibility(View.VISIBLE);
        mDividerChinaNotify.setVisibility(View.VISIBLE);
        switch (pushRomName){
            case "miui":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.mi_push_notify)));
                break;
            case "emui":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.hw_push_notify)));
                break;
            case "oppo":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.oppo_push_notify)));
                if (!(OemTypeEnumBiz.isLorbeDor()))
                    mRbChinaNotify.setVisibility(View.GONE);
                break;
            case "vivo":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.vivo_push_notify)));
                if (!(OemTypeEnumBiz.isLorbeDor()))
                    mRbChinaNotify.setVisibility(View.GONE);
                break;
            // Any ROM name other than the four listed hides both the vendor row and its divider.
            default:
                mRbChinaNotify.setVisibility(View.GONE);
                mDividerChinaNotify.setVisibility(View.GONE);
                break;
        }
        refreshSoundSettingShow();
    }

    /**
     * For the socket and MiTouchuan channels below API 26 (O), the in-app sound and shake switches
     * are shown and the system-settings row is hidden. On O and later the system-settings row is
     * shown instead. All other channels show only the system-settings row. Example: type 1 on API
     * 25 makes mNotifySoundSet8 GONE and mLlSoundSetting VISIBLE.
     */
    private void refreshSoundSettingShow() {
        if (mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket || mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.MiTouchuan) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
                mNotifySoundSet8.setVisibility(View.GONE);
                mLlSoundSetting.setVisibility(View.VISIBLE);
            }else {
                mNotifySoundSet8.setVisibility(View.VISIBLE);
            }
        }else{
            mNotifySoundSet8.setVisibility(View.VISIBLE);
            mLlSoundSetting.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        RxRadioGroup.checkedChanges(mRgNotifyType).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer checkId) {
                // Compares as strings so the boxed field and the emitted id are compared by value
                // rather than by reference; a repeat of the last selected id does nothing.
                if(String.valueOf(mLastSelectId).equals(String.valueOf(checkId)))
                    return;
                switch (checkId) {
                    // The socket channel is stored at once and needs no loading dialog, because no
                    // registration result is awaited.
                    case R.id.rb_lorbedor_socket:
                        util().pushManager().disconnect();
                        util().preferenceManager().put("last_register_success_notify_type", NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket);
                        mRegisterSuccessType = NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket;
                        refreshSoundSettingShow();
                        refreshLineCheckedStatus();
                        break;
                    case R.id.rb_fcm_notify:
                        // FCM asks for confirmation first. The positive button disconnects and
                        // starts FCM registration behind a loading dialog. The negative button and
                        // a cancel re-check the button for the stored mRegisterSuccessType and
                        // refresh the rows.
                        new DialogBuilder(NewMessageNotificationSettingActivity.this).content(R.string.fcm_register_tips).positiveText(R.string.fcm_confirm_register).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                util().pushManager().disconnect();
                                showLoadingDialog(NewMessageNotificationSettingActivity.this);
                                util().pushManager().connectFCMPush();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                refreshLineCheckedStatus();
                                refreshSoundSettingShow();
                                refreshOwnShow();
                            }
                        }).cancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                refreshLineCheckedStatus();
                                refreshSoundSettingShow();
                                refreshOwnShow();
                            }
                        }).show();
                        break;
                    // Registration is asynchronous; the stored type and the visible rows are
                    // updated only when EventPushRegisterSuccess arrives.
                    case R.id.rb_china_notify:
                        util().pushManager().disconnect();
                        showLoadingDialog(NewMessageNotificationSettingActivity.this);
                        util().pushManager().registerChinaDefault();
                        break;
                    case R.id.rb_mi_touchuan:
                        util().pushManager().disconnect();
                        showLoadingDialog(NewMessageNotificationSettingActivity.this);
                        util().pushManager().connectMiPush(false);
                        break;
                }

                // Recorded for every branch, including FCM before its dialog is answered; a
                // negative answer or a cancel resets it through refreshLineCheckedStatus.
                mLastSelectId = checkId;
            }
        });

        // Opens the system notification settings; any exception is printed and otherwise ignored.
        RxViewUtil.clicks(mNotifySoundSet8).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    NotificationUtil.gotoNotificationSetting(NewMessageNotificationSettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each switch writes its preference immediately on every change.
        mSwSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_sound", isChecked);
            }
        });

        mSwShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_shake", isChecked);
            }
        });

        mSwShowSocket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("open_socket_push_content", isChecked);
            }
        });

        RxViewUtil.clicks(mLlOwnTest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.ownPushTestActivity().start(NewMessageNotificationSettingActivity.this);
            }
        });
    }

    /**
     * Maps the stored channel code to the checked radio button and to mLastSelectId. MiTouchuan is
     * folded into LorbedorSocket before the switch, and the field itself is rewritten. Example:
     * type 6 becomes 1, the socket button is checked, the test row is hidden and mLastSelectId
     * becomes rb_lorbedor_socket. Codes 3, 4, 5 and 7 all check the one vendor row and record
     * its id.
     */
    private void refreshLineCheckedStatus() {
        // The test row is visible by default here; only the socket case hides it.
        mLlOwnTest.setVisibility(View.VISIBLE);
        if(mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.MiTouchuan){
            mRegisterSuccessType = NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket;
        }
        switch (mRegisterSuccessType) {
            case NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket:
                mLastSelectId = R.id.rb_lorbedor_socket;
                mRbLorbedorSocket.setChecked(true);
                mLlOwnTest.setVisibility(View.GONE);
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.FCM:
                mLastSelectId = R.id.rb_fcm_notify;
                mRbFcmNotify.setChecked(true);
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.MiNotify:
                mLastSelectId = R.id.rb_china_notify;
                mRbChinaNotify.setChecked(true);
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.HwNotify:
                mLastSelectId = R.id.rb_china_notify;
                mRbChinaNotify.setChecked(true);
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.VivoNotify:
                mLastSelectId = R.id.rb_china_notify;
                mRbChinaNotify.setChecked(true);
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.MiTouchuan:
                mRbMiTouchuan.setChecked(true);
                mLastSelectId = R.id.rb_mi_touchuan;
            case NotificationTypeManagerUtils.RegisterNotifyType.OppoNotify:
                mLastSelectId = R.id.rb_china_notify;
                mRbChinaNotify.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible loading dialog and only leaves the screen when no dialog
        // is showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching view binder.
        ButterKnife.bind(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        hideLoadingDialog();
    }

    /**
     * Runs on the main thread because it touches views. It re-reads the stored type from
     * preferences instead of taking a value from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliasSuccess(EventPushRegisterSuccess event) {
        hideLoadingDialog();
        mRegisterSuccessType = util().preferenceManager().get("last_register_success_notify_type", 0);
        refreshSoundSettingShow();
        refreshOwnShow();
    }

    /**
     * The test row is hidden for FCM and socket and shown for every other code, including 0.
     */
    private void refreshOwnShow() {
        mLlOwnTest.setVisibility(mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.FCM
                || mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Only disconnections trigger a refresh. No thread mode is given, so EventBus delivers on the
     * posting thread.
     */
    @Subscribe
    public void onEventPushConnectionChanged(EventPushConnectionChanged eventPushConnectionChanged){
        if(!eventPushConnectionChanged.isConnected){
            refreshLineCheckedStatus();
            refreshSoundSettingShow();
            refreshOwnShow();
        }
    }
}
