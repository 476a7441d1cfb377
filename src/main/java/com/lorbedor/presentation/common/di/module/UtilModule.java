/*
 * Dagger module that binds the app's utility services to their implementations. Each binding is
 * @Singleton, so a component builds it at most once and hands the same object to every consumer.
 * Application, Context, repositories, data sources and GlobalEntity are not bound here and must
 * come from other modules. Several bindings feed each other: the QiNiu uploader feeds the upload
 * manager, which feeds the socket manager, which feeds the notification manager. The push manager
 * and toastor feed the KF5 manager. The last two methods only re-expose classes that Dagger builds
 * itself under their interfaces.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import android.content.Context;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploader;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.app.AppUtilImpl;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.AudioManagerImpl;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.CardLoader;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.kf5.KF5ManagerImpl;
import com.lorbedor.presentation.util.manager.MDGlobalManager;
import com.lorbedor.presentation.util.manager.NetworkManager;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.polling.IPollingManager;
import com.lorbedor.presentation.util.polling.PollingManagerImpl;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.push.PushManagerImpl;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.qiniu.QiNiuUploadManager;
import com.lorbedor.presentation.util.res.ResUtilImpl;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.toast.ToastorImpl;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.upgrade.UpgradeManagerImpl;
import com.lorbedor.presentation.util.video.VideoCacheServer;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilModule {
    /**
     * Needs nothing from this module, yet provideKF5Manager depends on it, so that manager shares
     * this toastor.
     */
    @Provides
    @Singleton
    IToastor provideToastor(Application application) {
        return new ToastorImpl(application);
    }

    /**
     * Both arguments come from other modules. This uploader is the one handed to
     * provideQiNiuUploadManager.
     */
    @Provides
    @Singleton
    IQiNiuUploader provideQiNiuUploader(IQiNiuRepository qiNiuRepository, IQiNiuDataSource qiNiuDataSource) {
        return new QiNiuUploader(qiNiuRepository, qiNiuDataSource);
    }

    /**
     * The constructor takes the Application first, the reverse of the parameter list. Dagger
     * matches parameters by type, so only the constructor call's order matters.
     */
    @Provides
    @Singleton
    IQiNiuUploadManager provideQiNiuUploadManager(IQiNiuUploader mQiNiuUploader, Application application) {
        return new QiNiuUploadManager(application, mQiNiuUploader);
    }

    @Provides
    @Singleton
    IAudioManager provideAudioManager(Application application) {
        return new AudioManagerImpl(application);
    }

    /**
     * With eleven dependencies, this is the widest binding here. Building it also builds the
     * upload manager, download interactor, network manager, preference manager and resource
     * utility singletons it needs. Arguments go to getInstance in the same order as this parameter
     * list.
     */
    @Provides
    @Singleton
    ISocketManager provideSocketManager(Application application, IChatDataSource chatDataSource, GlobalEntity globalEntity, IDownloadInteractor downloadInteractor, IQiNiuUploadManager qiNiuUploadManager, INetworkManager networkManager, ApiServiceProxy proxy, IPreferenceManager preferenceManager, IResUtil resUtil, IAppParam param, IAppUrl url) {
        return SocketManagerImpl.getInstance(application, chatDataSource, globalEntity, downloadInteractor, qiNiuUploadManager, networkManager,proxy, preferenceManager, resUtil, param, url);
    }

    /**
     * The socket, push, upgrade, KF5, notification and card-loader bindings all depend on this.
     * Being a singleton, they share one ResUtilImpl.
     */
    @Provides
    @Singleton
    IResUtil provideResUtil(Application application) {
        return new ResUtilImpl(application);
    }

    @Provides
    @Singleton
    IPollingManager providePollingManager(Application application) {
        return new PollingManagerImpl(application);
    }

    /**
     * The constructor wants the Application first, while here it is the third parameter. The push
     * manager built here is the one injected into provideKF5Manager.
     */
    @Provides
    @Singleton
    IPushManager providePushManager(GlobalEntity globalEntity, IOauthRepository oauthRepository, Application application, INetworkManager networkManager, IResUtil resUtil) {
        return new PushManagerImpl(application, globalEntity, oauthRepository, networkManager, resUtil);
    }

    /**
     * Built through a static getInstance. The result is shared by the socket, upgrade, KF5 and
     * card-loader bindings.
     */
    @Provides
    @Singleton
    IPreferenceManager providePreferenceManager(GlobalEntity globalEntity, Application application) {
        return PreferenceManagerImpl.getInstance(application, globalEntity);
    }

    /**
     * Uses the download dialog and download interactor bound at the end of this module. Changing
     * those two bindings changes what this manager receives.
     */
    @Provides
    @Singleton
    IUpgradeManager provideUpgradeManager(IResUtil resUtil, IPreferenceManager preferenceManager, IDownloadDialogUtil downloadDialogUtil, IDownloadInteractor downloadInteractor, Application application, IUpgradeRepository repository, IAppParam param) {
        return new UpgradeManagerImpl(application, resUtil, preferenceManager, downloadDialogUtil, downloadInteractor, repository, param);
    }

    @Provides
    @Singleton
    IAppUtil provideAppUtil(Application application) {
        return new AppUtilImpl(application);
    }

    /**
     * Takes Context rather than Application. The socket and push managers get this same network
     * manager.
     */
    @Provides
    @Singleton
    INetworkManager provideNetworkManager(Context context) {
        return new NetworkManager(context);
    }

    @Provides
    @Singleton
    IMDGlobalManager provideMDGlobalManager(Context context) {
        return new MDGlobalManager(context);
    }

    @Provides
    @Singleton
    IKF5Manager provideKF5Manager(Application application, GlobalEntity globalEntity, IResUtil resUtil, IPushManager pushManager, IPreferenceManager preferenceManager, IToastor toastor) {
        return new KF5ManagerImpl(application, globalEntity, resUtil, pushManager, preferenceManager, toastor);
    }

    /**
     * Depends on ISocketManager, so the first request for notifications also builds the whole
     * socket chain, including upload and download singletons.
     */
    @Provides
    @Singleton
    INotificationManager provideNotificationManager(Context context, IResUtil resUtil, ISocketManager socketManager, IChatDataSource chatDataSource) {
        return new NotificationManagerImpl(context, resUtil, socketManager, chatDataSource);
    }

    @Provides
    @Singleton
    ICardLoader provideCardLoader(IPreferenceManager preferenceManager, ITaskRepository taskRepository, IPostRepository postRepository, IScheduleRepository scheduleRepository, IWorksheetRepository worksheetRepository, IResUtil resUtil) {
        return new CardLoader(preferenceManager, taskRepository, postRepository, scheduleRepository, worksheetRepository, resUtil);
    }

    @Provides
    @Singleton
    VideoCacheServer provideVideoCache(Application application) {
        return VideoCacheServer.getInstance(application);
    }

    /**
     * Returns its argument unchanged. Dagger must build DownloadDialogUtilImpl on its own, since
     * no method here provides it.
     */
    @Provides
    @Singleton
    IDownloadDialogUtil provideDownloadDialogUtil(DownloadDialogUtilImpl downloadDialogUtil) {
        return downloadDialogUtil;
    }

    /**
     * Same pattern as the dialog binding. DownloadInteractorImpl has to be constructible by
     * Dagger, and the upgrade and socket managers receive it through this interface.
     */
    @Provides
    @Singleton
    IDownloadInteractor provideDownloadInteractor(DownloadInteractorImpl downloadInteractor) {
        return downloadInteractor;
    }
}
