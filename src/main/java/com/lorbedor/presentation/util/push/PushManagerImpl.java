/*
 * Chooses a vendor push channel for the device, registers with it, binds an alias and then reports
 * the device to the server. connect() does nothing without network, a login token or a user, or
 * once an alias is bound. Otherwise it reuses the channel code saved after the last successful
 * bind, or falls back to registerDefault(), which picks a channel by ROM name. A connected event
 * records the code in mRegisterPushType and calls setAlias(). The EventSetAliasChanged that
 * follows saves the code and uploads the device through IOauthRepository. init() must run first so
 * both EventBus handlers receive events.
 */
package com.lorbedor.presentation.util.push;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.push.hw.HwPushUtils;
import com.lorbedor.push.oppo.OppoCallBackResultService;
import com.dalteza.assist.L;
import com.dalteza.utils.SystemUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class PushManagerImpl implements IPushManager {

    private static final String TAG = "PushManagerImpl";

    /**
     * This static status is shared by all instances. disconnect() resets it to Unregist, and the
     * connection handler sets it to RegisterSuccess or RegisterFaile.
     */
    private static int mPushRegisterStatus;
    /**
     * Static HMS token. connectHWPush sets it only when the token is non-empty, disconnectHWPush
     * clears it after deletion, and getAlias returns it as the alias for code 4.
     */
    public static String HWPushToken;

    private static final String Umeng_Type = "Umeng_Push";

    /**
     * This one limit caps both the alias bind attempts in setAlias and the retries of the device
     * upload.
     */
    private static final int MAX_RETRY_TIMES = 5;

    /**
     * Source-only marker holding the int values stored in mPushRegisterStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterStatus {
        int Unregist = 0;
        int Registering = 1;
        int RegisterSuccess = 2;
        int RegisterFaile = 3;
        int RegisterUnKnown = 4;
    }

    private final Application mApp;
    private final GlobalEntity mGlobalEntity;
    private final IOauthRepository mOauthRepository;
    private final INetworkManager mNetworkManager;
    private final IResUtil mResUtil;

    /**
     * Alias from the latest setAlias call. disconnectMiPush unsets it, and the device upload sends
     * it.
     */
    private String mCurrentAlias;

    private boolean mIsAliasSet;
    private int mAliasSetRetryTimes;
    /**
     * Channel code: 1 means no vendor, 2 FCM, 3 and 6 Mi, 4 HMS, 5 vivo and 7 Oppo. disconnect,
     * getAlias, setAlias and the upload fields all switch on it. The same number is saved as
     * "last_register_success_notify_type".
     */
    private int mRegisterPushType;
    /**
     * Only a true argument is written here, so a false call keeps the previous value. The
     * connection handler reads it to split Mi pushType 3 into code 3 or 6.
     */
    private boolean mIsMiNotify;

    private PushClient mVivoPushClient;
    private static boolean isFirstRegister = true;
    private OppoCallBackResultService mOppoCallBackService;
    private String mFcmToken;

    public PushManagerImpl(Application app, GlobalEntity globalEntity, IOauthRepository oauthRepository, INetworkManager networkManager, IResUtil resUtil) {
        mApp = app;
        mGlobalEntity = globalEntity;
        mOauthRepository = oauthRepository;
        mNetworkManager = networkManager;
        mResUtil = resUtil;
    }

    @Override
    public void init() {
        // The isRegistered check lets init run again without registering this object twice.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
    }

    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
    }

    @Override
    public void connect() {
        if (!mNetworkManager.isAvailable()) {
            // The failure event takes the failure branch of onEventPushConnectionChanged, which
            // resets the alias state; the -1 push type is never read there.
            MDEventBus.getBus().post(new EventPushConnectionChanged(false, mResUtil.getString(com.lorbedor.R.string.no_network), -1));
            return;
        }
        if (mGlobalEntity.getToken() == null || mGlobalEntity.getCurUser().isNull()) return;
        if (isAliasSet()) {
            return;
        }
        // 0 means nothing is saved yet, which leads to registerDefault. The value is written after
        // a successful bind, by connectMdSocket, and by case 6 below.
        switch (getPreferManager().get("last_register_success_notify_type", 0)) {
            // Code 1 needs no vendor registration.
            case 1:
                break;
            case 2:
                connectFCMPush();
                break;
            case 3:
                connectMiPush(true);
                break;
            case 4:
                connectHWPush();
                break;
            case 5:
                connectVivoPush();
                break;
            case 6:
                // connectMiPush(false) only runs registerDefault. Saving 1 afterwards makes the
                // next connect skip registration unless a later bind saves another code.
                connectMiPush(false);
                getPreferManager().put("last_register_success_notify_type", 1);
                break;
            case 7:
                connectOppoPush();
                break;
            default:
                registerDefault();
                break;
        }
    }

    /**
     * 获取不同ROM获取不同推送渠道
     */
    private void registerDefault() {
        // Oppo and vivo are used only when OemTypeEnumBiz.isLorbeDor() is true; otherwise they
        // fall back to code 1, like any unlisted ROM.
        switch (SystemUtil.getPushRomName()) {
            case "emui":
                connectHWPush();
                break;
            case "miui":
                connectMiPush(true);
                break;
            case "oppo":
                if (OemTypeEnumBiz.isLorbeDor()) {
                    connectOppoPush();
                } else {
                    connectMdSocket();
                }
                break;
            case "vivo":
                if (OemTypeEnumBiz.isLorbeDor()) {
                    connectVivoPush();
                } else {
                    connectMdSocket();
                }
                break;
            default:
                connectMdSocket();
                break;
        }
    }

    private void connectMdSocket() {
        // This tears down whatever channel mRegisterPushType held before it becomes 1, and resets
        // the alias state and status.
        disconnect();
        mRegisterPushType = 1;
        // The same code is saved under two keys; onEventSetAliasChanged writes both keys too.
        PreferenceManagerImpl.getInstance(mApp, null).put("push_register_type1", mRegisterPushType);
        getPreferManager().put("last_register_success_notify_type", mRegisterPushType);
    }


    private void connectDefault() {
    }

    @Override
    public void registerChinaDefault() {
        // Same ROM choice as registerDefault but with no code 1 fallback: unlisted ROMs, and Oppo
        // or vivo without isLorbeDor(), register nothing.
        switch (SystemUtil.getPushRomName()) {
            case "emui":
                connectHWPush();
                break;
            case "miui":
                connectMiPush(true);
                break;
            case "oppo":
                if (OemTypeEnumBiz.isLorbeDor()) {
                    connectOppoPush();
                }
                break;
            case "vivo":
                if (OemTypeEnumBiz.isLorbeDor()) {
                    connectVivoPush();
                }
                break;
            default:
        }
    }

    @Override
    public void connectFCMPush() {
        // Asynchronous: the listener posts pushType 2 as connected or failed. If getResult throws,
        // no event is posted and mFcmToken keeps its old value.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {

                        if (!task.isSuccessful()) {
                            L.w("push", "fcm注册失败:" + task.getException());
                            MDEventBus.getBus().post(new EventPushConnectionChanged(false, null, 2));
                            return;
                        }

                        // Get new Instance ID token
                        try {
                            mFcmToken = task.getResult().getToken();
                            MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 2));
                            L.d("push", "fcm注册成功token:" + mFcmToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public PreferenceManagerImpl getPreferManager() {
        return PreferenceManagerImpl.getInstance(mApp, null);
    }

    @Override
    public void connectUmengPush() {

    }

    private void disconnectVivoPush() {
        getVivoPushClient().turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {

            }
        });
    }

    @Override
    public void connectVivoPush() {
        // An unsupported vivo device goes to connectMiPush(false), which reruns the ROM-based
        // choice.
        if (!getVivoPushClient().isSupport()) {
            connectMiPush(false);
            return;
        }
        getVivoPushClient().turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                // Every state value is reported as connected with pushType 5.
                L.d("vivo注册成功：" + i);
                MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 5));
            }
        });
    }

    public void connectOppoPush() {
        // If the device is not supported, it returns without posting any event, so the status
        // stays unchanged.
        if (!HeytapPushManager.isSupportPush(mApp.getApplicationContext())) {
            return;
        }
        // One callback service is created lazily and reused by later registrations; the outcome is
        // reported there rather than here.
        if (mOppoCallBackService == null) {
            mOppoCallBackService = new OppoCallBackResultService();
        }
        // Registration runs on a new thread so the caller is not blocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 注册接口
                HeytapPushManager.register(mApp.getApplicationContext(),
                        "YOUR_OPPO_APP_KEY",
                        "YOUR_OPPO_APP_SECRET",
                        mOppoCallBackService);
            }
        }).start();
    }

    /**
     * The vivo client is created on first use and cached for every later vivo call.
     */
    public com.vivo.push.PushClient getVivoPushClient() {
        if (mVivoPushClient == null) {
            mVivoPushClient = PushClient.getInstance(mApp);
        }
        return mVivoPushClient;
    }

    private void disconnectUmengPush() {

    }

    @Override
    public void connectMiPush(boolean mIsMiNotify) {
        // With false, Mi is not registered and the ROM-based choice runs instead; on miui that
        // leads back here with true.
        if (!mIsMiNotify) {
            registerDefault();
            return;
        }
        this.mIsMiNotify = mIsMiNotify;
        // No event is posted here; the code becomes 3 or 6 only when a connected event with
        // pushType 3 arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MiPushClient.registerPush(mApp, ThirdPartyConstant.XIAOMI_APP_ID, ThirdPartyConstant.XIAOMI_APP_KEY);
                L.d("push", "开始注册小米推送");
            }
        }).start();
    }

    @Override
    public void connectHWPush() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getToken blocks, so it runs off the main thread. Looper.prepare gives this
                // thread a message queue, and Looper.loop at the end keeps the thread running on
                // it.
                Looper.prepare();
                try {
                    String appId = HwPushUtils.getCurrentHwAppId();
                    L.d("hms 当前 app id:" + appId);
                    String token = HmsInstanceId.getInstance(LorbedorApp.getContext()).getToken(appId, "HCM");
                    L.i("hms get token: " + token);
                    // An empty token posts nothing and leaves HWPushToken unchanged.
                    if (!TextUtils.isEmpty(token)) {
                        HWPushToken = token;
                        MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 4));
                    }
                } catch (ApiException e) {
                    L.e("hms get token failed, " + e);
                }
                Looper.loop();
            }
        }).start();

    }

    @Override
    public void disconnect() {
        // The teardown follows the current code. Codes 1 and 0 have nothing to undo, and both Mi
        // codes share one teardown.
        switch (mRegisterPushType) {
            case 3:
            case 6:
                disconnectMiPush();
                break;
            case 1:
                break;
            case 5:
                disconnectVivoPush();
                break;
            case 7:
                HeytapPushManager.unRegister();
                break;
            case 2:
                disconnectFCMPush();
                break;
            case 4:
                disconnectHWPush();
                break;

        }
        // The reset lets a later setAlias bind again starting from zero attempts.
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
        mPushRegisterStatus = RegisterStatus.Unregist;
    }

    private void disconnectFCMPush() {
        try {
            // If deleteToken throws IOException, mFcmToken is kept.
            FirebaseInstanceId.getInstance().deleteToken(mFcmToken, "fcm");
            mFcmToken = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void disconnectMiPush() {
        L.d("push", "小米推送 连接断开");
        // The alias from the last bind is unset first, then the app is unregistered from Mi.
        MiPushClient.unsetAlias(mApp, mCurrentAlias, null);
        MiPushClient.unregisterPush(mApp);
    }

    private void disconnectHWPush() {
        new Thread() {
            @Override
            public void run() {
                // With no token there is nothing to delete; the token is cleared only after
                // deleteToken succeeds.
                if (TextUtils.isEmpty(HWPushToken)) return;
                try {
                    String appId = HwPushUtils.getCurrentHwAppId();
                    HmsInstanceId.getInstance(LorbedorApp.getContext()).deleteToken(appId, "HCM");
                    HWPushToken = null;
                    L.i("hms token deleted successfully");
                } catch (ApiException e) {
                    L.e("hms deleteToken failed." + e);
                }
            }
        }.start();
    }

    @Override
    public void clearNotifications() {
        MiPushClient.clearNotification(mApp);
    }

    @Override
    public String getAlias() {
        // HMS and FCM use their raw token as the alias, with no suffixes or length cap, and also
        // save it as "push_device".
        if (mRegisterPushType == 4) {
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("push_device", HWPushToken);
            return mCurrentAlias = HWPushToken;
        } else if (mRegisterPushType == 2) {
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("push_device", mFcmToken);
            return mCurrentAlias = mFcmToken;
        }
        // An array cell lets the anonymous vivo listener write the id into a local variable.
        final String[] registrationID = {""};

        if (mRegisterPushType == 3 || mRegisterPushType == 6) {
            registrationID[0] = MiPushClient.getRegId(mApp);
        } else if (mRegisterPushType == 5) {
            PushClient.getInstance(LorbedorApp.getContext()).getRegId(new IPushQueryActionListener() {
                @Override
                public void onSuccess(String s) {
                    registrationID[0] = s;
                    L.d("vivo推送regid：" + s);
                }

                @Override
                public void onFail(Integer integer) {
                    L.d("vivo推送regid错误", "错误编号：   " + integer);
                }
            });
        } else if (mRegisterPushType == 7) {
            registrationID[0] = HeytapPushManager.getRegisterID();
            L.d("oppo推送regid：" + registrationID[0]);
        }
        String alias;
        // Fallback order: registration id, then IMEI, then the login token.
        if (TextUtils.isEmpty(registrationID[0])) {
            alias = SystemUtil.getIMEI(mApp);
            if (TextUtils.isEmpty(alias)) {
                alias = mGlobalEntity.getToken();
            }
        } else {
            alias = registrationID[0];

        }
        // Example: id "abc", mac "aa:bb" and contactId "12-34" become "abc_1aa:bb", then
        // "abc_1aabb", then "abc_1aabb_312-34", then "abc_1aabb_31234". Each replace runs over the
        // whole alias, not only the suffix.
        String mac = SystemUtil.getMacAddress(mApp);
        if (!TextUtils.isEmpty(mac)) {
            alias += "_1" + mac;
            alias = alias.replace(":", "");
        }
        if (!TextUtils.isEmpty(mGlobalEntity.getCurUser().contactId)) {
            alias += "_3" + mGlobalEntity.getCurUser().contactId;
            alias = alias.replace("-", "");
        }
        // The 40-character cap applies only to codes 3, 6, 5 and 7; code 1 keeps its full length.
        // For vivo, underscores are removed before the cut, e.g. 46 characters with two
        // underscores become 44 and are then cut to 40.
        if (alias.length() > 40) {
            if (mRegisterPushType == 3 || mRegisterPushType == 6) {
                alias = alias.substring(0, 40);
            } else if (mRegisterPushType == 5) {
                alias = alias.replace("_", "");
                alias = alias.substring(0, 40);
            } else if (mRegisterPushType == 7) {
                alias = alias.substring(0, 40);
            }
        }
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("push_device", alias);
        return alias;
    }

    @Subscribe
    @Override
    public void onEventPushConnectionChanged(EventPushConnectionChanged event) {
        L.i("push: connect " + event.isConnected + "   msg:" + event.errorMsg + " 推送渠道：" + mRegisterPushType);
        // A Mi report (pushType 3) becomes code 3 or 6 depending on mIsMiNotify; any other
        // pushType is stored as is. setAlias runs before the status is set to success.
        if (event.isConnected) {
            if (event.pushType == 3) {
                mRegisterPushType = mIsMiNotify ? 3 : 6;
            } else {
                mRegisterPushType = event.pushType;
            }
            setAlias();
            mPushRegisterStatus = RegisterStatus.RegisterSuccess;
        } else {
            // After a failure, the next successful connection retries the alias from zero.
            mIsAliasSet = false;
            mAliasSetRetryTimes = 0;
            mPushRegisterStatus = RegisterStatus.RegisterFaile;
        }
    }

    @Subscribe
    @Override
    public void onEventSetAliasChanged(EventSetAliasChanged event) {
        L.i("push: alias set " + event.isSet + "注册渠道为:" + mRegisterPushType + "注册alias：" + mCurrentAlias);
        // On a successful bind the channel is saved and the device is uploaded; on failure
        // setAlias tries again until MAX_RETRY_TIMES attempts since the last reset.
        mIsAliasSet = event.isSet;
        if (mIsAliasSet) {
            PreferenceManagerImpl.getInstance(mApp, null).put("push_register_type1", mRegisterPushType);
            getPreferManager().put("last_register_success_notify_type", mRegisterPushType);

            String mobileCellName = SystemUtil.getOS(mApp);
            String lang = "zh-Hans";
            // 0 follows the system language and 1 to 3 give fixed tags; any other value keeps
            // "zh-Hans".
            int keyLanguage = PreferenceManagerImpl.getInstance(mApp.getApplicationContext(), mGlobalEntity).get("key_language", 0);
            switch (keyLanguage) {
                case 0:
                    lang = LanguageUtil.getRnSystemLanguageLang();
                    break;
                case 1:
                    lang = "zh-Hans";
                    break;
                case 2:
                    lang = "zh-Hant";
                    break;

                case 3:
                    lang = "en";
                    break;
            }
            if (mRegisterPushType == 6) {
                mobileCellName = "unknown";
            }
            // The source value sent to the server depends on the channel: 7 gives 5, 2 gives 4, 5
            // gives 3, and any other code gives 0.
            int inSource = 0;
            if (mRegisterPushType == 7) {
                inSource = 5;
            } else if (mRegisterPushType == 2) {
                inSource = 4;
            } else if (mRegisterPushType == 5) {
                inSource = 3;
            }
            mOauthRepository.device(mCurrentAlias,
                    mobileCellName,
                    PackageUtil.getVersionName(mApp.getApplicationContext()),
                    lang,
                    getRegisterNotifyType(), inSource, getSource())
                    .compose(RxUtil.applyAsySchedulers())
                    .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                        @Override
                        public Observable<?> call(Observable<? extends Throwable> observable) {
                            // Each error is paired with the next number from 1 to 5 and triggers a
                            // resubscribe. A sixth error meets the finished range, so the stream
                            // completes without reaching onError.
                            return observable.zipWith(Observable.range(1, MAX_RETRY_TIMES), new Func2<Throwable, Integer, Object>() {
                                @Override
                                public Object call(Throwable throwable, Integer integer) {
                                    return integer;
                                }
                            });
                        }
                    })
                    .subscribe(new SimpleSubscriber<Boolean>() {

                        @Override
                        public void onNext(Boolean bindSuccess) {
                            // Only a true result posts EventPushRegisterSuccess; false is ignored.
                            if (bindSuccess) {
                                MDEventBus.getBus().post(new EventPushRegisterSuccess());
                            }
                        }
                    });
        } else {
            setAlias();
        }
    }

    public int getSource() {
        if (OemTypeEnumBiz.isXyzg()) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 when the channel is FCM or the ROM's own vendor, and 1 otherwise. For example,
     * miui with code 6 gives 1, and emui with code 4 gives 0. FCM returns early, so the default
     * branch always gives 1.
     */
    public int getRegisterNotifyType() {
        if (mRegisterPushType == 2) return 0;
        switch (SystemUtil.getPushRomName()) {
            case "miui":
                return mRegisterPushType == 3 ? 0 : 1;
            case "vivo":
                return mRegisterPushType == 5 ? 0 : 1;
            case "oppo":
                return mRegisterPushType == 7 ? 0 : 1;
            case "emui":
                return mRegisterPushType == 4 ? 0 : 1;
            default:
                return mRegisterPushType == 2 ? 0 : 1;

        }
    }

    private void setAlias() {
        // The guards run in order: already bound, not logged in, empty alias, attempts used up.
        // Only an attempt that passes all four increments the counter.
        if (mIsAliasSet) return;
        if (mGlobalEntity.getToken() == null || mGlobalEntity.getCurUser().isNull()) return;

        String alias = getAlias();
        if (TextUtils.isEmpty(alias))
            return;

        if (mAliasSetRetryTimes >= MAX_RETRY_TIMES)
            return;

        // The count rises before the vendor call, so an attempt counts even if no reply ever
        // comes.
        mAliasSetRetryTimes++;

        switch (mRegisterPushType) {
            case 3:
            case 6:
                // The Mi bind result is not posted from here.
                MiPushClient.setAlias(mApp, alias, null);
                break;
            // Code 1 binds nothing and posts nothing, so mIsAliasSet stays false.
            case 1:
                break;
            case 5:
                getVivoPushClient().bindAlias(alias, new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        L.d("vivo bindAlias:" + i);
                        // States 30001 and 30002 count as not bound, and any other state posts
                        // success.
                        if (i != 30001 && i != 30002) {
                            MDEventBus.getBus().post(new EventSetAliasChanged(true));
                        }
                    }
                });
                break;
            case 7:
                // Oppo, FCM and HMS need no vendor bind and report success at once.
                MDEventBus.getBus().post(new EventSetAliasChanged(true));
                break;
            case 2:
                // FCM 无需绑定别名登录
                MDEventBus.getBus().post(new EventSetAliasChanged(true));
                break;
            case 4:
                MDEventBus.getBus().post(new EventSetAliasChanged(true));
                break;
        }
        // The alias is recorded even when the bind outcome arrives later.
        mCurrentAlias = alias;
    }

    @Override
    public boolean isAliasSet() {
        return mIsAliasSet;
    }
}
