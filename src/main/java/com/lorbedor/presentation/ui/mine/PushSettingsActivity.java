/*
 * Lets the user choose which push channel the app connects through and shows hints that depend on
 * the device ROM. setView disables the radio buttons that do not match the ROM and hides the vivo
 * and umeng rows. It also subscribes to radio-group changes: a change disconnects the current
 * push, shows a loading dialog and connects the chosen channel. The dialog closes on an
 * EventPushRegisterSuccess from the event bus, on cancel, or on back. initData asks the presenter
 * for debug token info. updateDebugInfoData then checks the current channel after first recording
 * mCurrentSelectId, so the resulting change event does not trigger a reconnect.
 */
package com.lorbedor.presentation.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.span.ClickSpan;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PushSettingsActivity extends BaseActivityV2 implements IPushSettingsView, DialogInterface.OnCancelListener {

    DrawableBoundsRadioButton mRbMiNotify;

    DrawableBoundsRadioButton mRbMiTouchuan;

    DrawableBoundsRadioButton mRbUmengTouchuan;

    DrawableBoundsRadioButton mRbHwNotify;

    RadioGroup mRgPushLine;

    RelativeLayout mRlOwnTest;

    TextView mTvTips;

    TextView mTvPushVersion;

    TextView mTvSystemVersion;

    TextView mTvRecommend;

    LinearLayout mLlSelectPushLine;

    RelativeLayout mRlPushDesc;

    DrawableBoundsRadioButton mRbVivoNotify;

    View mDividerVivo;

    LinearLayout mLlRecommend;

    View mDividerUmeng;

    @Inject
    IPushSettingsPresenter mPresenter;

    /**
     * Id of the radio button treated as the active channel; the change listener returns early when
     * the new checked id equals it, and it is 0 until debug info or a change sets it.
     */
    public int mCurrentSelectId;


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_settings;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // The bus registration pairs with the unregister in onDestroy; without it,
        // onEventAliasSuccess is never called and the loading dialog stays open.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through PushSettingsActivity$$ViewBinder; every mRb/mTv/mRl field
        // stays null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.push_settings);
        RxViewUtil.clicks(mRlOwnTest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.ownPushTestActivity().start(PushSettingsActivity.this);
            }
        });
        // Disabling happens before the checked-change subscription, so buttons for other ROMs are
        // already unclickable when the listener starts.
        updateRbEnabled();
        // vivo 不开放
        mRbVivoNotify.setVisibility(View.GONE);
        mDividerVivo.setVisibility(View.GONE);
        // umeng 不开放
        mRbUmengTouchuan.setVisibility(View.GONE);
        mDividerUmeng.setVisibility(View.GONE);
        mRlPushDesc.setVisibility(View.GONE);
        mLlRecommend.setVisibility(View.GONE);


        // Each new checked id tears down the current push connection and starts the matching one;
        // umeng and any other id only update mCurrentSelectId.
        RxRadioGroup.checkedChanges(mRgPushLine).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // 跟之前一样，不做事情
                if (mCurrentSelectId == integer) return;

                // The stored register type is compared per case below (5 vivo, 4 hw, 3 mi notify,
                // 6 mi touchuan); the default -1 matches none, so a reconnect always proceeds when
                // nothing is stored.
                int lastPushType = util().preferenceManager().get("push_register_type1", -1);
                // Runs before the switch so that, on ROMs outside emui/miui/vivo, the tip reflects
                // the newly checked button's label.
                updateTips();
                switch (integer) {
                    case R.id.rb_vivo_notify:
                        // vivo 推送
                        if (lastPushType == 5) return;
                        util().pushManager().disconnect();
                        showLoadingDialog(PushSettingsActivity.this);
                        util().pushManager().connectVivoPush();
                        break;
                    case R.id.rb_hw_notify:
                        // hw notify
                        if (lastPushType == 4) return;
                        // The disconnect comes before the connect so the previous channel is
                        // closed before the new registration begins; the dialog stays up until
                        // registration success, cancel or back.
                        util().pushManager().disconnect();
                        showLoadingDialog(PushSettingsActivity.this);
                        util().pushManager().connectHWPush();
                        break;
                    case R.id.rb_mi_notify:
                        // mi notify
                        if (lastPushType == 3) return;
                        util().pushManager().disconnect();
                        showLoadingDialog(PushSettingsActivity.this);
                        // connectMiPush is called with true for the notify button and false for
                        // the touchuan button below; the boolean is the only difference between
                        // the two mi cases.
                        util().pushManager().connectMiPush(true);
                        break;
                    case R.id.rb_mi_touchuan:
                        // mi touchuan
                        if (lastPushType == 6) return;
                        util().pushManager().disconnect();
                        showLoadingDialog(PushSettingsActivity.this);
                        util().pushManager().connectMiPush(false);
                        break;
                    case R.id.rb_umeng_touchuan:
                        break;
                }
                // Recorded only after a connect was started (or for umeng), so a repeat event with
                // the same id is ignored.
                mCurrentSelectId = integer;
            }
        });

        mTvPushVersion.setText(getString(R.string.current_push_version, getString(R.string.universal_version)));
        mTvSystemVersion.setText(res().getString(R.string.current_system_version, SystemUtil.getPushRomName()));
        // The recommendation string differs by build type, while both variants take the
        // dedicated-version label as their argument.
        if (SystemUtil.isUniversalVersion()) {
            mTvRecommend.setText(res().getString(R.string.push_recommend_2, getString(R.string.dedicated_version)));
        } else {
            mTvRecommend.setText(res().getString(R.string.push_recommend_1, getString(R.string.dedicated_version)));
        }

        mLlSelectPushLine.setVisibility(View.VISIBLE);

        RxViewUtil.clicks(mRlPushDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.pushDescrptionActivity().start(PushSettingsActivity.this);
            }
        });
    }

    /**
     * On emui or miui, sets a tip naming the ROM and its notify channel; on vivo, leaves the text
     * unchanged. On any other ROM, builds a clickable tip from the checked button's label and
     * returns without change when nothing is checked, since the checked id is then -1 and no view
     * is found.
     */
    private void updateTips() {
        String currentRom = SystemUtil.getPushRomName();
        if (currentRom.equals("emui") || currentRom.equals("miui") || currentRom.equals("vivo")) {
            if (currentRom.equals("emui")) {
                // huawei
                mTvTips.setText(res().getString(R.string.mi_hw_tips, "emui", res().getString(R.string.hw_push_notify)));
            } else if (currentRom.equals("miui")) {
                // mi
                mTvTips.setText(res().getString(R.string.mi_hw_tips, "miui", res().getString(R.string.mi_push_notify)));
            } else if (currentRom.equals("vivo")) {
                // vivo
            }
        } else {
           // other system
            RadioButton radioButton = (RadioButton) findViewById(mRgPushLine.getCheckedRadioButtonId());
            if (radioButton == null) return;
            mTvTips.setText(getSettingClickableSpan(res().getString(R.string.other_system_tips, radioButton.getText())));
            // Without LinkMovementMethod the TextView would not pass touches to the ClickSpan, and
            // the settings link would not respond.
            mTvTips.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * On each vendor ROM, only that vendor's notify button stays enabled; on any other ROM, all
     * three vendor notify buttons are disabled. mi touchuan and umeng are never disabled here.
     */
    private void updateRbEnabled() {
        String currentRom = SystemUtil.getPushRomName();
        if (currentRom.equals("emui") || currentRom.equals("miui") || currentRom.equals("vivo")) {
            if (currentRom.equals("emui")) {
                mRbMiNotify.setEnabled(false);
                mRbVivoNotify.setEnabled(false);
            } else if (currentRom.equals("miui")) {
                mRbHwNotify.setEnabled(false);
                mRbVivoNotify.setEnabled(false);
            } else if (currentRom.equals("vivo")) {
                mRbMiNotify.setEnabled(false);
                mRbHwNotify.setEnabled(false);
            }
        } else {
            mRbMiNotify.setEnabled(false);
            mRbHwNotify.setEnabled(false);
            mRbVivoNotify.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getDebugTokenInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Wraps the tip so that a click opens the device's white-list settings and a failure to open
     * them shows a toast instead of crashing.
     */
    private SpannableString getSettingClickableSpan(String tips) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(DeviceUtil.getWhiteListSetting());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    util().toastor().showToast(getString(R.string.open_white_setting_fail));
                }
            }
        };
        SpannableString spannableString = new SpannableString(tips);
        // the clickable part is the text after the last "."
        int boldIndex = tips.lastIndexOf(".") + 1;
        spannableString.setSpan(new ClickSpan(onClickListener), boldIndex, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Selects the button matching the device's reported channel. Channel 3 wins over any os value;
     * otherwise os picks hw, mi, mi touchuan ("unknown") or umeng. An unmatched os leaves the
     * selection as it is, and a null device changes nothing.
     */
    @Override
    public void updateDebugInfoData(DebugInfoData debugInfoData) {
        if (debugInfoData.device != null) {
            String os = debugInfoData.device.os;
            int channel = debugInfoData.device.channel;
            if (channel == 3) {
                // mCurrentSelectId is set before setChecked because setChecked fires the change
                // listener at once; the matching id makes the listener return early without
                // reconnecting.
                mCurrentSelectId = mRbVivoNotify.getId();
                mRbVivoNotify.setChecked(true);
            } else if (os.equals("emui")) {
                mCurrentSelectId = mRbHwNotify.getId();
                mRbHwNotify.setChecked(true);
            } else if (os.equals("miui")) {
                mCurrentSelectId = mRbMiNotify.getId();
                mRbMiNotify.setChecked(true);
            } else if (os.equals("unknown")) {
                mCurrentSelectId = mRbMiTouchuan.getId();
                mRbMiTouchuan.setChecked(true);
            } else if (os.equals("umeng")) {
                mCurrentSelectId = mRbUmengTouchuan.getId();
                mRbUmengTouchuan.setChecked(true);
            }
            // Refreshes the tip after the selection, since the other-ROM text reads the checked
            // button's label.
            updateTips();
        }
    }

    /**
     * MAIN thread mode lets hideLoadingDialog touch the dialog even when the event is posted from
     * a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliasSuccess(EventPushRegisterSuccess eventPushRegisterSuccess) {
        hideLoadingDialog();
    }

    /**
     * Cancelling only closes the dialog; a connect already started keeps running.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        hideLoadingDialog();
    }

    /**
     * The first back press while the loading dialog shows only closes it; the next one leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }
}
