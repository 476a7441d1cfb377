package com.lorbedor.app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.config.Configuration;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.DaggerApplicationComponent;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.other.presenter.impl.ApiSettingPresenter;
import com.lorbedor.presentation.util.manager.AccountEngine;
import com.lorbedor.presentation.util.preference.PreferenceKey;
import com.lorbedor.presentation.util.socket.FileUploadJob;
import com.lorbedor.presentation.util.socket.SendMessageJob;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: it builds the application graph every screen injects from, opens the local
 * database, keeps the two message job queues, and follows which screen is on top and whether the
 * app is in the foreground, starting the background polling while it is and letting it run down
 * once the app has gone to the background.
 */
public class LorbedorApp extends Application {

    /**
     * Package of the companion HR app that approval entries open.
     */
    public static String mMDHRPackageName = "com.lorbedor.hr";

    /**
     * True while no screen of the app is started; set back to false when one starts again.
     */
    public static boolean isRunningBackground;

    private static LorbedorApp sInstance;

    private ApplicationComponent mApplicationComponent;
    private JobManager mSendMessageManager;
    private JobManager mUploadFileManager;
    private boolean mInitiativeCancelJobManager;
    private boolean mLoginValidateSuccess;
    private IBaseView mBaseView;
    private IWXAPI mWxApi;
    private int mStartedActivityCount;

    public static LorbedorApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        FlowManager.init(new FlowConfig.Builder(this).build());
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.globalManager().registerEngine(new AccountEngine(this, mApplicationComponent));
        OemTypeEnumBiz.initAppName(this);
        handleOemTypeData();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Each started screen starts the polling (start() sets no alarm twice), so the first
                // screen after a sign-in starts it too, which the login screen, with no user, could not.
                mStartedActivityCount++;
                onForeground();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof IBaseView) {
                    mBaseView = (IBaseView) activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mStartedActivityCount--;
                if (mStartedActivityCount == 0) {
                    onBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mBaseView == activity) {
                    mBaseView = null;
                }
            }
        });
    }

    private void onForeground() {
        isRunningBackground = false;
        if (!TextUtils.isEmpty(mApplicationComponent.globalEntity().getCurUserId())) {
            mApplicationComponent.pollingManager().start();
        }
    }

    private void onBackground() {
        mApplicationComponent.pollingManager().runningBackground();
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /**
     * The WeChat API of the app, registered with the app's WeChat id on first use.
     */
    public synchronized IWXAPI getWxApi() {
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(this, ThirdPartyConstant.WECHAT_APP_ID, true);
            mWxApi.registerApp(ThirdPartyConstant.WECHAT_APP_ID);
        }
        return mWxApi;
    }

    /**
     * Whether a screen of the app is started, that is the app is in the foreground.
     */
    public boolean isRunForegroundRunning() {
        return mStartedActivityCount > 0;
    }

    /**
     * The screen last resumed, which is the one on top while the app is in the foreground.
     */
    public IBaseView getBaseView() {
        return mBaseView;
    }

    /**
     * Whether the companion HR app is installed on this device.
     */
    public boolean isHRAppKnown() {
        try {
            getPackageManager().getPackageInfo(mMDHRPackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the gesture or fingerprint lock was passed in this run of the app.
     */
    public boolean isLoginValidateSuccess() {
        return mLoginValidateSuccess;
    }

    public void setLoginValidateSuccess(boolean loginValidateSuccess) {
        mLoginValidateSuccess = loginValidateSuccess;
    }

    public synchronized JobManager getSendMessageManager() {
        if (mSendMessageManager == null) {
            mSendMessageManager = new JobManager(new Configuration.Builder(this)
                    .id(SendMessageJob.TAG)
                    .build());
        }
        return mSendMessageManager;
    }

    public synchronized JobManager getUploadFileManager() {
        if (mUploadFileManager == null) {
            mUploadFileManager = new JobManager(new Configuration.Builder(this)
                    .id(FileUploadJob.TAG)
                    .build());
        }
        return mUploadFileManager;
    }

    /**
     * True while the app itself cancels the queued send and upload jobs, so the jobs mark their
     * messages as failed instead of retrying them.
     */
    public boolean isInitiativeCancelJobManager() {
        return mInitiativeCancelJobManager;
    }

    /**
     * Cancels every queued send and upload job and starts both queues again once both are empty.
     */
    public void restartMessageQueue() {
        mInitiativeCancelJobManager = true;
        final int[] pending = {2};
        CancelResult.AsyncCancelCallback callback = new CancelResult.AsyncCancelCallback() {
            @Override
            public void onCancelled(CancelResult cancelResult) {
                synchronized (pending) {
                    pending[0]--;
                    if (pending[0] == 0) {
                        mInitiativeCancelJobManager = false;
                        getSendMessageManager().start();
                        getUploadFileManager().start();
                    }
                }
            }
        };
        getSendMessageManager().cancelJobsInBackground(callback, TagConstraint.ANY, SendMessageJob.TAG);
        getUploadFileManager().cancelJobsInBackground(callback, TagConstraint.ANY, FileUploadJob.TAG);
    }

    /**
     * Hands the app's language to the web pages of the server through a cookie.
     */
    public void setLangCookie() {
        if (!TextUtils.isEmpty(NetConstant.HOST)) {
            CookieManager.getInstance().setCookie(NetConstant.HOST, "lang=" + LanguageUtil.getAddCookieByLanguage());
        }
    }

    /**
     * For builds that can log in over the customer's inner network, points the server addresses
     * at the inner or the outer network as the login screen last chose.
     */
    public void handleOemTypeData() {
        if (!OemTypeEnumBiz.isCanSwitchInnerLogin()) {
            return;
        }
        boolean inner = mApplicationComponent.preferenceManager().get(PreferenceKey.IS_INNER_NET_LOGIN, false);
        if (OemTypeEnumBiz.isLcp()) {
            NetConstant.API = inner ? ApiSettingPresenter.API_LCP_INNER_DEFAULT : ApiSettingPresenter.API_LCP_DEFAULT;
            NetConstant.HOST = inner ? ApiSettingPresenter.HOST_LCP_INNER_DEFAULT : ApiSettingPresenter.HOST_LCP_DEFAULT;
            NetConstant.PrivateQiniuUp = inner ? ApiSettingPresenter.UPLOAD_LCP_INNER_DEFAULT : ApiSettingPresenter.UPLOAD_LCP_DEFAULT;
        } else if (OemTypeEnumBiz.isWalMart()) {
            NetConstant.API = inner ? ApiSettingPresenter.API_WALMART_INNER_DEFAULT : ApiSettingPresenter.API_WALMART_DEFAULT;
            NetConstant.HOST = inner ? ApiSettingPresenter.HOST_WALMART_INNER_DEFAULT : ApiSettingPresenter.HOST_WALMART_DEFAULT;
            NetConstant.PrivateQiniuUp = inner ? ApiSettingPresenter.UPLOAD_WALMART_INNER_DEFAULT : ApiSettingPresenter.UPLOAD_WALMART_DEFAULT;
        } else if (OemTypeEnumBiz.isSZLS()) {
            NetConstant.API = inner ? ApiSettingPresenter.API_SZLS_INNER_DEFAULT : ApiSettingPresenter.API_SZLS_DEFAULT;
            NetConstant.HOST = inner ? ApiSettingPresenter.HOST_SZLS_INNER_DEFAULT : ApiSettingPresenter.HOST_SZLS_DEFAULT;
            NetConstant.PrivateQiniuUp = inner ? ApiSettingPresenter.UPLOAD_SZLS_INNER_DEFAULT : ApiSettingPresenter.UPLOAD_SZLS_DEFAULT;
        } else if (OemTypeEnumBiz.isJNCT()) {
            NetConstant.API = inner ? ApiSettingPresenter.API_JNCT_INNER_DEFAULT : ApiSettingPresenter.API_JNCT_DEFAULT;
            NetConstant.HOST = inner ? ApiSettingPresenter.HOST_JNCT_INNER_DEFAULT : ApiSettingPresenter.HOST_JNCT_DEFAULT;
            NetConstant.PrivateQiniuUp = inner ? ApiSettingPresenter.UPLOAD_JNCT_INNER_DEFAULT : ApiSettingPresenter.UPLOAD_JNCT_DEFAULT;
        }
        MyQiniuZone.getInstance().init(true);
    }
}
