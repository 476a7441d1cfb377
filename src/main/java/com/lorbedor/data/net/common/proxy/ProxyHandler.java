package com.lorbedor.data.net.common.proxy;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.util.ErrorCode;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rx.Observable;
import rx.functions.Func1;

/**
 * Runs the calls of a proxied service. Without network a call fails with the network manager's
 * exception before anything is sent. A call that was sent with an access token and fails because
 * that token is bad or expired gets the token refreshed once and is sent again with the new
 * token; when the refresh fails the user is logged out and the call fails with its first error.
 */
public class ProxyHandler {

    private final ITokenRepository mTokenRepository;
    private final GlobalEntity mGlobalEntity;
    private final INetworkManager mNetworkManager;
    private final IMDGlobalManager mGlobalManager;

    public ProxyHandler(ITokenRepository tokenRepository, GlobalEntity globalEntity,
                        INetworkManager networkManager, IMDGlobalManager globalManager) {
        mTokenRepository = tokenRepository;
        mGlobalEntity = globalEntity;
        mNetworkManager = networkManager;
        mGlobalManager = globalManager;
    }

    @SuppressWarnings("unchecked")
    public Object invoke(final Object service, final Method method, final Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class || !Observable.class.isAssignableFrom(method.getReturnType())) {
            return call(service, method, args);
        }
        if (!mNetworkManager.isAvailable()) {
            return Observable.error(mNetworkManager.exception());
        }
        final String usedToken = mGlobalEntity.getToken();
        return ((Observable<Object>) call(service, method, args))
                .onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(final Throwable error) {
                        if (!isTokenError(error) || usedToken == null) {
                            // only a call sent with a token can be helped by a new one
                            return Observable.error(error);
                        }
                        String currentToken = mGlobalEntity.getToken();
                        if (currentToken != null && !TextUtils.equals(currentToken, usedToken)) {
                            // another call has refreshed the token meanwhile
                            return resend(service, method, args, usedToken, currentToken);
                        }
                        return mTokenRepository.refreshToken()
                                .onErrorResumeNext(new Func1<Throwable, Observable<AuthEntity>>() {
                                    @Override
                                    public Observable<AuthEntity> call(Throwable refreshError) {
                                        mGlobalManager.logout(((APIException) error).errorMsg);
                                        return Observable.error(error);
                                    }
                                })
                                .flatMap(new Func1<AuthEntity, Observable<Object>>() {
                                    @Override
                                    public Observable<Object> call(AuthEntity authEntity) {
                                        return resend(service, method, args, usedToken, mGlobalEntity.getToken());
                                    }
                                });
                    }
                });
    }

    private static boolean isTokenError(Throwable error) {
        return error instanceof APIException
                && (((APIException) error).errorCode == ErrorCode.BaseBadToken
                || ((APIException) error).errorCode == ErrorCode.BaseDisabledToken);
    }

    /**
     * Sends the call again with every argument that held the old token replaced by the new one.
     */
    @SuppressWarnings("unchecked")
    private static Observable<Object> resend(Object service, Method method, Object[] args, String oldToken, String newToken) {
        Object[] newArgs = args == null ? null : args.clone();
        if (newArgs != null && oldToken != null) {
            for (int i = 0; i < newArgs.length; i++) {
                if (oldToken.equals(newArgs[i])) {
                    newArgs[i] = newToken;
                }
            }
        }
        try {
            return (Observable<Object>) call(service, method, newArgs);
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    private static Object call(Object service, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
