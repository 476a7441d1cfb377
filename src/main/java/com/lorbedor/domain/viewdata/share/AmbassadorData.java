/*
 * Exposes the injected IAmbassadorRepository's spread-URL lookup as an Observable<String>; the
 * @Inject constructor lets Dagger supply the repository.
 */
package com.lorbedor.domain.viewdata.share;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

import rx.Observable;

public class AmbassadorData extends BaseViewData<String> {

    private IAmbassadorRepository mRepository;

    @Inject
    public AmbassadorData(IAmbassadorRepository repository) {
        mRepository = repository;
    }

    public Observable<String> getAmbassadorSpreadUrl() {
        return mRepository.getAmbassadorSpreadUrl();
    }
}
