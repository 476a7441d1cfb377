/*
 * Supplies account apps cache-first and forwards the other app queries straight to the application
 * repository. getAccountApps emits the local data source's value first, then the network result
 * from refreshAccountApps. refreshAccountApps saves each network result back into the data source
 * and, if the network call fails, falls back to the cached Observable.
 */
package com.lorbedor.domain.viewdata.app;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;
import rx.functions.Func1;

public class ApplicationViewData extends BaseViewData {
    IApplicationDataSource mApplicationDataSource;
    IApplicationRepository mApplicationRepository;

    public ApplicationViewData(IApplicationDataSource applicationDataSource, IApplicationRepository applicationRepository) {
        mApplicationDataSource = applicationDataSource;
        mApplicationRepository = applicationRepository;
    }

    /**
     * concat subscribes to refreshAccountApps only after the cache Observable completes, so a
     * cache stream that never completes means no network refresh. On a network error, the cached
     * value can be emitted a second time through the fallback.
     */
    public Observable<AccountApps> getAccountApps() {
        //do cache
        return Observable.concat(mApplicationDataSource.getAccountApps(), refreshAccountApps());
    }

    public Observable<AccountApps> refreshAccountApps() {
        return mApplicationRepository.getAccountApps()
                .map(new Func1<AccountApps, AccountApps>() {
                    @Override
                    public AccountApps call(AccountApps accountApps) {
                        // Saving inside map writes the cache before the item reaches the
                        // subscriber, so the next getAccountApps starts from this value.
                        mApplicationDataSource.saveAccountApps(accountApps);
                        return accountApps;
                    }
                }).onErrorResumeNext(mApplicationDataSource.getAccountApps());
    }

    public Observable<AppCallbackUrl> getAppCallback(String appId, String taskId) {
        return mApplicationRepository.getAppCallbackUrl(appId, taskId);
    }

    public Observable<AppAuthEntity> getAppToken(String appId, String key) {
        return mApplicationRepository.getAppToken(appId, key);
    }

    public Observable<RecentInstalledApps> getRecentInstalledApps() {
        return mApplicationRepository.getRecentInstalledApps();
    }
}
