package com.lorbedor.data.cache.source.token;

import com.lorbedor.data.model.net.login.AuthEntity;

import rx.Observable;

public interface ITokenDataSource {

    Observable<AuthEntity> getToken();
}
