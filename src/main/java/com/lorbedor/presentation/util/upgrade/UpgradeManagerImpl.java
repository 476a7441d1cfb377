/*
 * Checks a server for a newer app build, offers it through dialogs, or silently downloads it over
 * Wi-Fi and posts an install notification. A preference flag chooses the dev or release check.
 * Both go through the upgrade repository, using the LCP endpoint when OemTypeEnumBiz.isLcp()
 * holds, record forced-update state in preferences and map the reply to VersionInfo. They return
 * VersionInfo.noUpdate() when there is nothing new. On private deployments the release check also
 * fetches server settings and offers the update only if the deployed server version meets the
 * reply's serverVersion. mFilePath links the silent download to the notification built after it
 * finishes.
 */
package com.lorbedor.presentation.util.upgrade;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.PrivateDeploySettingData;
import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpgradeManagerImpl implements IUpgradeManager {

    /**
     * Name parts for silently downloaded APKs, for example "lorbedor_release_2.1_build_45.apk".
     */
    public static final String FILE_NAME_DEV_PREFIX = "lorbedor_dev_";

    public static final String FILE_NAME_RELEASE_PREFIX = "lorbedor_release_";

    public static final String FILE_NAME_SUFFIX = ".apk";

    /**
     * Fixed notification id, so a newer ready build replaces the earlier install notification
     * instead of adding another.
     */
    private static final int ID_NOTIFICATION_NEW_VERSION = 101;

    private final Context mContext;

    private final IResUtil mResUtil;

    private final IPreferenceManager mPreferenceManager;

    private final IDownloadDialogUtil mDownloadDialogUtil;

    private final IDownloadInteractor mDownloadInteractor;

    private final IUpgradeRepository mUpgradeRepository;

    private final IAppParam mAppParam;

    //下载到本地的Apk文件的绝对路径
    private String mFilePath;

    public UpgradeManagerImpl(Context context, IResUtil resUtil, IPreferenceManager preferenceManager,
                              IDownloadDialogUtil downloadDialogUtil, IDownloadInteractor downloadInteractor,
                              IUpgradeRepository upgradeRepository, IAppParam appParam) {
        mContext = context;
        mResUtil = resUtil;
        mPreferenceManager = preferenceManager;
        mDownloadDialogUtil = downloadDialogUtil;
        mDownloadInteractor = downloadInteractor;
        mUpgradeRepository = upgradeRepository;
        mAppParam = appParam;
    }

    @Override
    public Observable<VersionInfo> checkUpgrade() {
        // The "app_is_dev" preference defaults to false, so the release check runs unless the flag
        // has been stored.
        final boolean isDev = mPreferenceManager.get("app_is_dev", false);
        return isDev ? checkUpgrade4Dev() : checkUpgrade4Release();
    }

    @Override
    public Observable<VersionInfo> getVersionDetail(int currentVersionCode, String channel) {
        Observable<UpgradeInfo> upgradeApiObservable = mUpgradeRepository.checkUpgrade(channel, currentVersionCode, mAppParam.getAppKey());
        if (OemTypeEnumBiz.isLcp()) {
            upgradeApiObservable = mUpgradeRepository.checkLCPUpgrade(channel, currentVersionCode, mAppParam.getAppKey());
        }
        return upgradeApiObservable.flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
            @Override
            public Observable<VersionInfo> call(UpgradeInfo upgradeInfo) {
                if (upgradeInfo.update) {
                    return Observable.just(new VersionInfo(true, false, upgradeInfo.versionName,
                            upgradeInfo.log, upgradeInfo.fileUrl, upgradeInfo.fileSize,
                            upgradeInfo.versionCode, upgradeInfo.force_update, upgradeInfo.organization_ids));
                } else {
                    return Observable.just(VersionInfo.noUpdate());
                }
            }
        }).compose(RxUtil.<VersionInfo>applyAsySchedulers());

    }

    @Override
    public void upgradeSilent() {
        // Silent upgrades run only on an active Wi-Fi connection. Otherwise nothing is checked or
        // downloaded.
        if(!NetworkUtil.isActiveWifiConnected(mContext)){
            return;
        }

        final boolean isDev = mPreferenceManager.get("app_is_dev", false);

        (isDev ? checkUpgrade4Dev() : checkUpgrade4Release())
                .flatMap(new Func1<VersionInfo, Observable<DownloadTaskModel>>() {
                    @Override
                    public Observable<DownloadTaskModel> call(VersionInfo versionInfo) {
                        // Observable.empty() completes without items, so no download and no
                        // notification follow.
                        if (!versionInfo.hasNewVersion) {
                            return Observable.empty();
                        }

                        try {
                            // Example: a release build with versionName "2.1/beta" and versionCode
                            // 45 gives "<download dir>/lorbedor_release_2.1_beta_build_45.apk".
                            mFilePath = FileUtil.getSystemDownload(mContext) + File.separator + (isDev ? FILE_NAME_DEV_PREFIX : FILE_NAME_RELEASE_PREFIX)
                                    + toFileNamePart(versionInfo.versionName) + "_build_" + versionInfo.versionCode + FILE_NAME_SUFFIX;
                            Log.d("fileName", mFilePath);

                            final DownloadTaskModel taskModel = new
                                    DownloadTaskModel.Builder()
                                    .filePath(mFilePath)
                                    .url(versionInfo.fileUrl)
                                    .fileSize(versionInfo.fileSize)
                                    .build();
                            //后台下载，使用io线程下载
                            return mDownloadInteractor.download(taskModel)
                                    .subscribeOn(Schedulers.io());
                        } catch (IOException e) {
                            // The IOException from resolving the download directory is rethrown
                            // unchecked. Rx routes it to the subscriber's error path, which ends
                            // the silent upgrade.
                            throw new RuntimeException(e);
                        }
                    }
                })
                //只获取下载成功的状态
                .filter(new Func1<DownloadTaskModel, Boolean>() {
                    @Override
                    public Boolean call(DownloadTaskModel downloadTaskModel) {
                        // Drops every model whose task status is not 0, the state the comment
                        // above calls success. take(1) then stops the stream after the first one,
                        // so the notification is posted at most once per call.
                        return downloadTaskModel.getTaskStatus().status == 0;
                    }
                })
                //只获取一个状态
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    @Override
                    public void onNext(DownloadTaskModel model) {
                        // The intent carries the APK path, and its PendingIntent uses request code
                        // 5. FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent
                        // with the same request code, so a tap installs the latest path.
                        final Intent intent = Bundler.executorIntentService(8)
                                .mApkFilePath(mFilePath)
                                .intent(mContext);

                        final PendingIntent pendingIntent = PendingIntent.getService(mContext,
                                5,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        String ticker = mResUtil.getString(R.string.new_version_ready);
                        String title = mResUtil.getString(R.string.click_to_install);
                        Notification notification = NotificationUtil.generateNotifyBuilder(mContext,
                                ticker, title, pendingIntent, false, false, true, "channel_other", "其他")
                                .build();

                        // Plain assignment replaces any flags the builder set. Auto-cancel removes
                        // the notification once it is tapped.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;

                        final NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.notify(ID_NOTIFICATION_NEW_VERSION, notification);
                    }
                });
    }

    /**
     * 显示升级对话框
     */
    @Override
    public void showUpgradeDialog(final Activity activity, final VersionInfo versionInfo) {
        // The positive button opens the download dialog with the inverse of forceUpdate as its
        // last argument. The negative button stores the declined versionCode, updates
        // forced-update bookkeeping, and tells the user that updates can be checked in settings.
        new MaterialDialog.Builder(activity)
                .title(versionInfo.isDev ? R.string.find_new_version_dev : R.string.find_new_version)
                .titleGravity(GravityEnum.CENTER)
                .content(versionInfo.changeLog)
                .positiveText(R.string.immediately_update)
                .positiveColor(mResUtil.getColor(R.color.blue_lorbedor_sky))
                .negativeText(R.string.withhold_update)
                .negativeColor(mResUtil.getColor(R.color.text_gray_3))
                //立即升级
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        mDownloadDialogUtil.showDownloadDialog(activity, versionInfo.fileUrl, getDownloadApkName(versionInfo),
                                versionInfo.fileSize, !versionInfo.forceUpdate);
                    }
                })
                //暂不升级
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        new PreferenceManagerImpl(activity, new GlobalEntity())
                                .uPut("update_version_code", versionInfo.versionCode);
                        // Same bookkeeping as handleForceUpdate: the "versionCode|millis" entry is
                        // written when absent or when its stored code is lower than this version.
                        if (versionInfo.forceUpdate) {
                            String lastUpdateTime = new PreferenceManagerImpl(activity, new GlobalEntity())
                                    .get("FORCE_UPDATE_VERSION_CODE_TIME", "");
                            if (TextUtils.isEmpty(lastUpdateTime)) {
                                L.d("记录上次更新时间:" + new Date().getTime());
                                new PreferenceManagerImpl(activity, new GlobalEntity())
                                        .put("FORCE_UPDATE_VERSION_CODE_TIME", versionInfo.versionCode + "|" + new Date().getTime());
                            } else {
                                try {
                                    int time = Integer.parseInt(lastUpdateTime.split("\\|")[0]);
                                    if (time < versionInfo.versionCode) {
                                        L.d("记录上次更新时间:" + new Date().getTime());
                                        new PreferenceManagerImpl(activity, new GlobalEntity())
                                                .put("FORCE_UPDATE_VERSION_CODE_TIME", versionInfo.versionCode + "|" + new Date().getTime());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        Toastor.showToast(activity, R.string.you_can_check_update_in_settings);
                    }
                })
                .show();
    }

    @Override
    public void showDownloadDialog(PushDescrptionActivity activity, VersionInfo versionInfo) {
        mDownloadDialogUtil.showDownloadDialog(activity, versionInfo.fileUrl, getDownloadApkName(versionInfo),
                versionInfo.fileSize, !versionInfo.forceUpdate);
    }

    /**
     * 获取开发版本新版信息
     * 无新版本时返回VersionInfo.noUpdate()
     */
    private Observable<VersionInfo> checkUpgrade4Dev() {
        // The dev check queries channel "dev", or "lcp" on the LCP endpoint, with the installed
        // version code.
        Observable<UpgradeInfo> upgradeApiObservable = mUpgradeRepository.checkUpgrade("dev", AppUtil.getVersionCode(mContext),
                mAppParam.getAppKey());
        if (OemTypeEnumBiz.isLcp()) {
            upgradeApiObservable = mUpgradeRepository.checkLCPUpgrade("lcp", AppUtil.getVersionCode(mContext),
                    mAppParam.getAppKey());
        }
        return upgradeApiObservable
                .flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
                    @Override
                    public Observable<VersionInfo> call(UpgradeInfo upgradeInfo) {
                        // Runs for every reply before the update flag is checked, so forced-update
                        // state is recorded even when the reply is later mapped to noUpdate().
                        handleForceUpdate(upgradeInfo);

                        if (upgradeInfo.update) {
                            return Observable.just(new VersionInfo(true, false, upgradeInfo.versionName,
                                    upgradeInfo.log, upgradeInfo.fileUrl, upgradeInfo.fileSize,
                                    upgradeInfo.versionCode, upgradeInfo.force_update, upgradeInfo.organization_ids));
                        } else {
                            return Observable.just(VersionInfo.noUpdate());
                        }
                    }
                })
                .compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }

    /**
     * FORCE_UPDATE_VERSION_CODE_TIME holds "versionCode|millis". Only the part before '|' is
     * parsed. The entry is rewritten only when the new code is greater, so the stored time stays
     * the first time a given forced version was seen. Example: stored "45|t" with an incoming
     * forced 46 becomes "46|now", while an incoming 45 leaves it unchanged. A value that cannot be
     * parsed throws NumberFormatException, which is caught and printed, and the entry is left as
     * it is.
     */
    private void handleForceUpdate(UpgradeInfo upgradeInfo) {
        if (upgradeInfo.force_update) {
            String lastUpdateTime = new PreferenceManagerImpl(mContext, new GlobalEntity()).get("FORCE_UPDATE_VERSION_CODE_TIME", "");
            if (TextUtils.isEmpty(lastUpdateTime)) {
                L.d("记录上次更新时间:" + new Date().getTime());
                new PreferenceManagerImpl(mContext, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME",
                        upgradeInfo.versionCode + "|" + new Date().getTime());
            } else {
                try {
                    int time = Integer.parseInt(lastUpdateTime.split("\\|")[0]);
                    if (time < upgradeInfo.versionCode) {
                        L.d("记录上次更新时间:" + new Date().getTime());
                        new PreferenceManagerImpl(mContext, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME",
                                upgradeInfo.versionCode + "|" + new Date().getTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取release新版信息
     * 无新版本时返回VersionInfo.noUpdate()
     */
    private Observable<VersionInfo> checkUpgrade4Release() {
        // The release check queries the build's own channel with the installed version code.
        Observable<UpgradeInfo> upgradeApiObservable = mUpgradeRepository.checkUpgrade(ChannelUtil.getChannel(mContext)
                , AppUtil.getVersionCode(mContext), mAppParam.getAppKey());
        if (OemTypeEnumBiz.isLcp()) {
            upgradeApiObservable = mUpgradeRepository.checkLCPUpgrade(ChannelUtil.getChannel(mContext)
                    , AppUtil.getVersionCode(mContext), mAppParam.getAppKey());
        }
        return upgradeApiObservable
                .flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
                    @Override
                    public Observable<VersionInfo> call(UpgradeInfo upgradeInfo) {
                        handleForceUpdate(upgradeInfo);

                        if (upgradeInfo.update) {
                            final VersionInfo data = new VersionInfo(true, false, upgradeInfo.versionName,
                                    upgradeInfo.log, upgradeInfo.fileUrl, upgradeInfo.fileSize,
                                    upgradeInfo.versionCode, upgradeInfo.force_update, upgradeInfo.organization_ids);
                            //私有部署时需校验服务端版本是否满足新版要求
                            if (OemTypeEnumBiz.isPrivate()) {
                                // On private deployments the update is offered only if the
                                // deployed server is new enough. The settings JSON is fetched and
                                // parsed with Gson. The update passes only when data.version is
                                // non-empty and compareVersion(data.version, serverVersion) is at
                                // least 0. A null body, a read failure or any missing field gives
                                // noUpdate().
                                return mUpgradeRepository.getPrivateApiInfo(OemTypeEnumBiz.getPrivateInfoUrl())
                                        .flatMap(new Func1<ResponseBody, Observable<VersionInfo>>() {
                                            @Override
                                            public Observable<VersionInfo> call(ResponseBody responseBody) {
                                                if (responseBody != null) {
                                                    try {
                                                        // ResponseBody.string() reads the whole body into
                                                        // memory and consumes it.
                                                        String json = responseBody.string();
                                                        Gson gson = new Gson();
                                                        PrivateDeploySettingData privateDeploySettingData = gson.fromJson(json, PrivateDeploySettingData.class);
                                                        if (privateDeploySettingData != null
                                                                && privateDeploySettingData.data != null
                                                                && !TextUtils.isEmpty(privateDeploySettingData.data.version)
                                                                && AppUtil.compareVersion(privateDeploySettingData.data.version, upgradeInfo.serverVersion) >= 0) {
                                                            return Observable.just(data);
                                                        } else {
                                                            return Observable.just(VersionInfo.noUpdate());
                                                        }
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                return Observable.just(VersionInfo.noUpdate());
                                            }
                                        }).compose(RxUtil.<VersionInfo>applyAsySchedulers());
                            } else {
                                return Observable.just(data);
                            }



                        } else {
                            return Observable.just(VersionInfo.noUpdate());
                        }
                    }
                })
                .compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }

    /**
     * 获取软件下载到本地的名字
     *
     * @param versionInfo 软件版本信息model
     * @return String
     */
    public static String getDownloadApkName(VersionInfo versionInfo) {
        // Example: versionName "2.1" with versionCode 45 gives "LCP_2.1_build_45.apk". A null
        // versionName becomes the text "null" through string concatenation.
        final String verName = toFileNamePart(versionInfo.versionName);
        final String build = "build_" + versionInfo.versionCode;
        String result = "LCP_" + verName + "_" + build + FILE_NAME_SUFFIX;
        return result;
    }

    /**
     * Replaces forward slashes, backslashes and the platform separator with '_', so a version name
     * cannot add path segments to the file name. Null is passed through unchanged.
     */
    private static String toFileNamePart(String value) {
        if (value == null) {
            return null;
        }
        return value.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
    }

    @Override
    public long getMaxForceUpdateTime() {
        // 1000 × 60 × 60 × 24 = 86,400,000 ms, which is one day. The product fits in an int and is
        // widened to long on return.
        return 1000 * 60 * 60 * 24;
    }
}
