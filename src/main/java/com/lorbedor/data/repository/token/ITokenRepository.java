package com.lorbedor.data.repository.token;

import com.lorbedor.data.model.net.login.AuthEntity;

import rx.Observable;

public interface ITokenRepository {

    Observable<AuthEntity> refreshToken();
}
