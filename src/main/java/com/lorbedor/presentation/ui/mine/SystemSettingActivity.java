/*
 * Runs the settings screen: it fills switches and labels from local preferences, reacts to taps on
 * each row, and hands loading, cache, address book, language and update work to the injected
 * ISystemSettingPresenter, whose results come back through the ISystemSettingView methods below.
 * initInjector injects the presenter and registers with the event bus, and onDestroy unregisters.
 * onCreate binds the views, setView sets the starting state and then attaches listeners, and
 * initData starts the presenter loads. The photo/video switches, split mode and developer mode are
 * written straight to preferences. Font size and language changes end in restartApp.
 */
package com.lorbedor.presentation.ui.mine;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.net.passport.PassportSetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import com.lorbedor.presentation.ui.mine.view.ISystemSettingView;
import com.lorbedor.presentation.util.app.SplitManager;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SystemSettingActivity extends BaseActivityV2 implements ISystemSettingView {

    /**
     * Stays null until the Dagger inject call in initInjector; bindPresenter hands this same
     * instance to the base class.
     */
    @Inject
    ISystemSettingPresenter mPresenter;

    /**
     * These view fields are package-private so SystemSettingActivity$$ViewBinder can assign them
     * during ButterKnife.bind and null them on unbind; every method that touches a view relies on
     * that binding having run.
     */
    TextView mTvLanguage;
    RelativeLayout mRlSetLanguage;
    TextView mTvMessageNotify;
    LinearLayout mLlSavePhotoVideo;
    TextView mTvSystemSettingClearCache;
    TextView mTvSystemSettingUpdate;
    TextView mTvPadViewMode;
    LinearLayout mLlPadViewMode;
    LinearLayout mLlCheckUpdate;
    TextView mTvSystemSettingUpdateVersion;
    TextView mTvPushSetting;
    RelativeLayout mRlSystemSettingClearCache;
    /**
     * Declared as plain View, so any view type under its id can be bound; it is only used as a
     * click source.
     */
    View mllSystemSettingUpdate;
    RelativeLayout mRlPushSetting;

    TextView mTvSystemSettingResetAddressbook;

    TextView mTvSystemSettingUpdateLabel;

    TextView mTextView;

    RelativeLayout mRlMessageNotify;
    TextView mTvSystemSettingOtherLabel;
    TextView mTvPhotoSaved;
    Switch mSwPhotoSaved;
    RelativeLayout mRlPhotoSaved;
    TextView mTvVideoSaved;
    Switch mSwVideoSaved;
    RelativeLayout mRlVideoSaved;
    TextView mTvSize;
    RelativeLayout mRlSetFontSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields above through the ViewBinder; a layout missing any required id
        // makes this call fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector, so the bus keeps no reference to this
        // activity after it is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        // Registering here is what lets onEventAliasSuccess receive EventPushRegisterSuccess; it
        // must stay matched with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void setView() {
        setTitle(R.string.system_setting);
        mLlSavePhotoVideo.setVisibility(OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "4.2.0")
                ? View.GONE : View.VISIBLE);

        // The stored flags mean delete after upload, so each switch shows the opposite: a key
        // never written reads false and leaves its switch checked.
        boolean deleteUploadPhoto = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uGet("DELETE_UPLOAD_PHOTO", false);
        boolean deleteUploadVideo = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uGet("DELETE_UPLOAD_VIDEO", false);
        mSwPhotoSaved.setChecked(!deleteUploadPhoto);
        mSwVideoSaved.setChecked(!deleteUploadVideo);
        mTvSize.setText(FontStyleUtils.getCurrentSizeText(this));
        mLlPadViewMode.setVisibility(SplitManager.getInstance().isSupportSplit() ? View.VISIBLE : View.GONE);
        // Split mode reads true when the key was never written, so a fresh install shows the
        // split-mode label.
        boolean isSplitMode = util().preferenceManager().get("is_split_mode", true);
        mTvPadViewMode.setText(isSplitMode ? R.string.pad_split_mode : R.string.pad_normal_mode);

        // Listeners are attached only after the switches got their stored state, so the setChecked
        // calls above do not fire a write back to preferences.
        initClick();
        isPrivateHidePushSetting();
    }

    private void initClick() {
        RxViewUtil.clicks(mLlPadViewMode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                showMsg(R.string.pad_mode_set_success_tips);
                // Flips the stored flag using the same default of true, so the first tap on a
                // fresh install stores false and shows the normal-mode label.
                boolean isSplitMode = !util().preferenceManager().get("is_split_mode", true);
                util().preferenceManager().put("is_split_mode", isSplitMode);
                mTvPadViewMode.setText(isSplitMode ? R.string.pad_split_mode : R.string.pad_normal_mode);
            }
        });

        RxViewUtil.clicks(mRlSetFontSize).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                // Offers five sizes with ids 0 to 4; the chosen entry is saved and the app
                // restarted rather than restyling this screen in place.
                new BottomSheet.Builder(SystemSettingActivity.this)
                        .title(R.string.font_size)
                        .sheet(0, R.string.font_small)
                        .sheet(1, R.string.font_normal)
                        .sheet(2, R.string.font_big)
                        .sheet(3, R.string.font_oversized)
                        .sheet(4, R.string.font_extra_large)
                        .listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int position) {
                                // The value saved is the listener position minus one, so position
                                // 2 is stored as 1; restartApp then relaunches with a cleared
                                // task.
                                FontStyleUtils.saveFontSize(position - 1, LorbedorApp.getContext());
                                restartApp();
                            }
                        }).show();
            }
        });

        mSwPhotoSaved.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means keep, so unchecking stores DELETE_UPLOAD_PHOTO as true in the same
                // uGet/uPut store setView read from.
                LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("DELETE_UPLOAD_PHOTO", !isChecked);
            }
        });
        mSwVideoSaved.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same inverse mapping as the photo switch, for DELETE_UPLOAD_VIDEO.
                LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("DELETE_UPLOAD_VIDEO", !isChecked);
            }
        });

        RxViewUtil.clicks(mRlSetLanguage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeLanguageDialog();
            }
        });
        RxViewUtil.clicks(mRlSystemSettingClearCache).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showClearCacheConfirmDialog();
            }
        });
        RxViewUtil.clicks(mRlMessageNotify).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                // From Android O the system settings page for the channel channelDefaultId is
                // opened; older versions open the in-app notificationConfigActivity instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        NotificationChannel myChannel = nm.getNotificationChannel("channelDefaultId");
                        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, myChannel.getId());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    Bundler.notificationConfigActivity().start(SystemSettingActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mllSystemSettingUpdate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                // The row only starts the check; any dialog follows from the presenter through
                // showUpgradeDialog or showCheckUpdateDialog.
                mPresenter.checkUpdate();
            }
        });

        RxViewUtil.clicks(mTvSystemSettingResetAddressbook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                showResetAddressBookConfirmDialog();
            }
        });

        RxViewUtil.clicks(mRlPushSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                Bundler.newMessageNotificationSettingActivity().start(SystemSettingActivity.this);
            }
        });
        // Three taps on the update label within a second open the developer mode dialog
        RxView.clicks(mTvSystemSettingUpdateLabel)
                .buffer(1000, TimeUnit.MILLISECONDS, 3)
                .filter(new Func1<List<Void>, Boolean>() {
                    @Override
                    public Boolean call(List<Void> voids) {
                        // A window closed by the one-second timer can hold zero, one or two taps;
                        // only a window filled by its third tap passes, e.g. taps at 0, 400 and
                        // 800 ms pass, taps at 0 and 1200 ms do not.
                        return voids.size() >= 3;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SystemSettingActivity.this.<List<Void>>bindToDestroyEvent())
                .subscribe(new Action1<List<Void>>() {
                    // A timed buffer emits from a background scheduler, which is why observeOn
                    // moves to the main thread before the dialog; bindToDestroyEvent ends this
                    // chain with the activity.
                    @Override
                    public void call(List<Void> voids) {
                        showDevModeDialog();
                    }
                });
    }


    @Override
    public void showDevModeDialog() {
        // The flag is read once when the dialog opens, so the title, the value written and the
        // snackbar all describe the same switch.
        final boolean isDev = util().preferenceManager().get("app_is_dev", false);
        new DialogBuilder(this)
                .title(isDev ? R.string.app_setting_switch_to_standard_confirm : R.string.app_setting_switch_to_dev_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        util().preferenceManager().put("app_is_dev", !isDev);
                        Snackbar.make(mTvSystemSettingUpdateLabel,
                                isDev ? R.string.app_setting_switch_to_standard_success : R.string.app_setting_switch_to_dev_success,
                                Snackbar.LENGTH_LONG).show();
                        // Rebuilds the update label at once so the dev suffix appears or
                        // disappears without reopening the screen.
                        initUpdateInfo();

                        // Keeps L's mode in step with the value just stored.
                        L.setIsDev(!isDev);

                    }
                })
                .build().show();
    }

    @Override
    public void showClearCacheConfirmDialog() {
        new DialogBuilder(this)
                .content(R.string.app_setting_clear_cache_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Runs only on the positive button; dismissing the dialog clears nothing.
                        mPresenter.clearCache();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showResetAddressBookConfirmDialog() {
        new DialogBuilder(this)
                .content(R.string.reset_addressbook_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.resetAddressBook();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showChangeLanguageDialog() {
        // Preselects the index from LanguageUtil.getSetLanguageType and passes the chosen index,
        // not its text, to the presenter; returning true lets the selection stand.
        new DialogBuilder(this)
                .items(R.array.languages)
                .itemsCallbackSingleChoice(LanguageUtil.getSetLanguageType(), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mPresenter.changeLanguage(which);
                        return true;
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void initData() {
        // The language and cache size labels are not filled here but by refreshSetting and
        // renderCacheSize.
        mPresenter.loadSetting();
        mPresenter.calcCacheSize();
    }

    private void initUpdateInfo() {
        // With dev on the label is the update string followed by the dev-version string in
        // parentheses, otherwise the update string alone; the version line is current_version then
        // "(", the version name and a fixed "-1557)", e.g. name X gives current_version text
        // followed by (X-1557).
        boolean isDev = util().preferenceManager().get("app_is_dev", false);
        String labelText = util().res().getString(R.string.update)
                + (isDev ? "(" + util().res().getString(R.string.app_setting_update_dev_version) + ")" : "");
        mTvSystemSettingUpdateLabel.setText(labelText);
        String versionText = new StringBuilder()
                .append(util().res().getString(R.string.current_version))
                .append("(").append(PackageUtil.getVersionName(this))
                .append("-1557)").toString();
        mTvSystemSettingUpdateVersion.setText(versionText);
    }

    @Override
    public void refreshSetting(PassportSetting setting) {
        // The setting argument is not read; the label comes from LanguageUtil, and the update
        // label and version line are rebuilt too.
        mTvLanguage.setText(LanguageUtil.getSetLanguageStr());
        initUpdateInfo();
    }

    @Override
    public void renderCacheSize(String sizeStr) {
        mTvSystemSettingClearCache.setText(sizeStr);
    }

    @Override
    public void restartApp() {
        // The language cookie is set before relaunching so the new home screen starts with it.
        LorbedorApp.getInstance().setLangCookie();
        Intent intent = Bundler.newHomeActivity().intent(this);
        // CLEAR_TASK with NEW_TASK discards the whole existing task, this screen included, so
        // every screen is rebuilt from the home activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
    }

    @Override
    public void finishClearCache() {
        Snackbar.make(mRlSystemSettingClearCache, R.string.clear_cache_finished, Snackbar.LENGTH_LONG).show();
        // Recalculating after the snackbar makes the size label show the emptied cache.
        mPresenter.calcCacheSize();
    }

    @Override
    public void showUpgradeDialog(final VersionInfo info) {
        // The upgrade dialog appears only once WRITE_EXTERNAL_STORAGE is granted; a denial shows a
        // message and nothing is retried.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    util().upgradeManager().showUpgradeDialog(SystemSettingActivity.this, info);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @Override
    public void showCheckUpdateDialog(VersionInfo info) {
        Bundler.forceUpdateActivity(info).start(this);
    }

    @Override
    public void rendetPushInfo(DebugInfoData debugInfoData) {
        // The notify row changes only for notifyType 0 (hide) or 1 (show); a null argument, a null
        // device or any other type leaves its visibility as it was.
        if (debugInfoData != null) {
            if (debugInfoData.device != null) {
                switch (debugInfoData.device.notifyType) {
                    case 0:
                        mRlMessageNotify.setVisibility(View.GONE);
                        break;
                    case 1:
                        mRlMessageNotify.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        isPrivateHidePushSetting();
    }


    @Subscribe
    public void onEventAliasSuccess(EventPushRegisterSuccess event) {


    }

    private void isPrivateHidePushSetting() {
        OemTypeEnumBiz.isPrivate();
    }
}
