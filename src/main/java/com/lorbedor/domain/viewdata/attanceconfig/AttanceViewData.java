/*
 * Passes a config string unchanged to uploadAttanceConfig on the injected repository and returns
 * that repository's AttanceResult Observable; the repository reference is the only state held.
 */
package com.lorbedor.domain.viewdata.attanceconfig;

import com.lorbedor.data.model.net.attanceconfig.AttanceResult;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;

public class AttanceViewData extends BaseViewData {

    private final IAttanceServiceRepository mAttanceServiceRepository;

    public AttanceViewData(IAttanceServiceRepository attanceServiceRepository) {
        mAttanceServiceRepository = attanceServiceRepository;
    }

    public Observable<AttanceResult> uploadAttanceConfig(String config) {
        return mAttanceServiceRepository.uploadAttanceConfig(config);
    }
}
