package com.lorbedor.data.repository.attanceconfig;

import com.lorbedor.data.model.net.attanceconfig.AttanceResult;

import rx.Observable;

public interface IAttanceServiceRepository {

    Observable<AttanceResult> uploadAttanceConfig(String imei);
}
