/*
 * Backs a settings screen, with one view callback per action: switching the app language,
 * measuring and clearing cached data, checking for an update, rebuilding the address book and
 * showing push debug info. Each action that does work builds an Rx pipeline that is bound to the
 * view's destroy event and passed through RxUtil transformers. Results reach the screen only
 * through mView. An update check can take a second step that loads the user's companies to decide
 * whether a release limited to certain organizations applies to them.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.DataCleanUtil;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.util.OemUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.EventRefreshCompanySuccess;
import com.lorbedor.presentation.ui.mine.view.ISystemSettingView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SystemSettingPresenter<T extends ISystemSettingView> extends BasePresenter<T> implements ISystemSettingPresenter {

    /**
     * Runs the full address-book update behind resetAddressBook.
     */
    private final ContactPatch mContactPatch;
    /**
     * Source of the device push debug info.
     */
    private final ChatViewData mChatViewData;
    /**
     * Supplies the user's companies for updates limited to certain organizations.
     */
    private final CompanyViewData mCompanyViewData;

    public SystemSettingPresenter(ContactPatch contactPatch, ChatViewData chatViewData, CompanyViewData companyViewData) {
        mContactPatch = contactPatch;
        mChatViewData = chatViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void loadSetting() {
        // Hands the view null, so no setting data is loaded here.
        mView.refreshSetting(null);
    }

    @Override
    public void changeLanguage(int language) {
        // Does nothing when the chosen language is already the set one. Otherwise it saves the
        // choice under key_language, applies it to the app, updates the web language in OemUtils
        // and asks the view to restart, in that order.
        if (LanguageUtil.getSetLanguageType() != language) {
            util().preferenceManager().put("key_language", language);
            LanguageUtil.setApplicationLanguage(mView.context());
            OemUtils.getInstance().setLang(LanguageUtil.getLocalWebLang());
            mView.restartApp();
        }
    }

    @Override
    public void calcCacheSize() {
        // Adds four sizes in bytes: the external cache, the internal cache, the files directory
        // and the image_manager_disk_cache folder under the cache directory, which
        // getGlideCacheSize measures. For example, 1,000 + 2,000 + 500 + 1,500 bytes gives 5,000
        // bytes, which FileUtil.getFormatSize turns into a display string for the view.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // If an exception is thrown, this keeps whatever had been summed before it, and
                // the catch reports the error through onError.
                long cacheSize = 0;
                try{
                    Context context = getAppComponent().context();
                    cacheSize = DataCleanUtil.getExternalCacheSize(context);
                    cacheSize += DataCleanUtil.getInternalCacheSize(context);
                    cacheSize += DataCleanUtil.getFilesSize(context);
                    File glideCache = new File(context.getCacheDir(), "image_manager_disk_cache");
                    cacheSize += getGlideCacheSize(glideCache);
                }catch (Exception e){
                    e.printStackTrace();
                    subscriber.onError(e);
                }

                subscriber.onNext(FileUtil.getFormatSize(cacheSize));
                subscriber.onCompleted();
            }
        })
                .compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>error(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.renderCacheSize(s);
                    }
                });
    }

    @Override
    public void clearCache() {
        // Clears the image disk cache first, then the external cache, the internal cache and the
        // files, all inside the subscription. The image memory cache is cleared later, in onNext,
        // and the view is told once both steps are done.
        Observable
                .create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {
                        try {
                            Context context = getAppComponent().context();
                            ImageLoader.glideClearDiskCache(context);

                            DataCleanUtil.cleanExternalCache(context);
                            DataCleanUtil.cleanInternalCache(context);
                            DataCleanUtil.cleanFiles(context);
                        }catch (Exception e){
                            e.printStackTrace();
                            subscriber.onError(e);
                        }

                        // Void carries no value, so null is emitted only as the signal that
                        // reaches onNext.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                })
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        ImageLoader.glideClearMemoryCache(getAppComponent().context());
                       mView.finishClearCache();
                    }
                });
    }

    @Override
    public void checkUpdate() {
        // Asks the upgrade manager for version info. A result with hasNewVersion goes on to the
        // organization check, and any other result shows no_update.
        util().upgradeManager()
                .checkUpgrade()
                .compose(this.<VersionInfo>bindToDestroyEvent())
                .compose(RxUtil.<VersionInfo>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<VersionInfo>(){
                    @Override public void onNext(VersionInfo versionInfo) {
                        if(versionInfo.hasNewVersion) {
                            checkVersionInfoIsCompanyUpdate(versionInfo);
                        } else {
                            mView.showMsg(R.string.no_update);
                        }
                    }});
    }

    /**
     * Decides whether a new version applies to this user. An empty organizationIds or "0" shows
     * the dialog to everyone; otherwise the value is split on commas and compared with each loaded
     * company's companyId. For example, "12,34" with companies 34 and 56 misses on 12, matches on
     * 34, shows the dialog once and stops.
     */
    private void checkVersionInfoIsCompanyUpdate(final VersionInfo info) {
        if(TextUtils.isEmpty(info.organizationIds) || "0".equals(info.organizationIds)){
            mView.showCheckUpdateDialog(info);
        }else {
            mCompanyViewData.getCompanies()
                    .compose(RxUtil.<List<Company>>common(mView))
                    .compose(this.<List<Company>>bindToDestroyEvent())
                    .subscribe(new Subscriber<List<Company>>() {
                        @Override
                        public void onNext(List<Company> companies) {
                            // With no companies the user is told there is no update.
                            if(companies != null && companies.size() > 0){
                                String[] infos = info.organizationIds.split(",");
                                // Only a value made of commas alone, such as ",", splits into zero
                                // parts, because String.split drops trailing empty strings. That
                                // case still shows the dialog.
                                if(infos.length > 0){
                                    // Set on the first match so that the outer loop also stops,
                                    // and the dialog appears at most once.
                                    boolean hasVersionInfo = false;
                                    for (String organizationId : infos) {
                                        for (Company company : companies) {
                                            if(organizationId.equals(company.companyId)){
                                                mView.showCheckUpdateDialog(info);
                                                hasVersionInfo = true;
                                                break;
                                            }
                                        }
                                        if(hasVersionInfo){
                                            break;
                                        }
                                    }
                                    // Reached when no listed id equals any company's companyId.
                                    if(!hasVersionInfo){
                                        mView.showMsg(R.string.no_update);
                                    }
                                }else {
                                    mView.showCheckUpdateDialog(info);
                                }

                            } else {
                                mView.showMsg(R.string.no_update);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    @Override
    public void resetAddressBook() {
        // Runs a full address-book update behind a loading dialog. The flag it passes is the
        // result of OemTypeEnumBiz.isPrivateAndVersionLowVersion for version 5.5.0.
        mContactPatch.executeFullUpdate(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result posts EventRefreshCompanySuccess on the event bus, so
                        // its subscribers are told. Either way, the view shows a success or
                        // failure message.
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventRefreshCompanySuccess());
                        }
                        mView.showMsg(aBoolean ? R.string.reset_success : R.string.reset_fail);
                    }
                });
    }

    @Override
    public void getDevicePushInfo() {
        // Loads push debug info with a dialog and passes each result to the view's rendetPushInfo.
        mChatViewData.getDebuginfo()
                .compose(RxUtil.<DebugInfoData> commonWithDialog(mView))
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .subscribe(new Subscriber<DebugInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        mView.rendetPushInfo(debugInfoData);
                    }
                });
    }

    /**
     * Sums file sizes in bytes recursively: a null file counts 0, a plain file counts its length
     * and a directory counts the total of its children. A directory whose listFiles returns null
     * counts 0. For example, a folder with files of 10 and 20 bytes and a subfolder holding 5
     * bytes gives 35.
     */
    private long getGlideCacheSize(File file){
        long size = 0;
        if(file == null){
            return 0;
        }
        if(!file.isDirectory()){
            return file.length();
        }else {
            File[] files = file.listFiles();
            if(files != null){
                for (File file1 : files) {
                    size += getGlideCacheSize(file1);
                }
            }
        }
        return size;
    }
}
