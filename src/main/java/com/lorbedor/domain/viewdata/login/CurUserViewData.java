/*
 * Wraps the user repository and the local user data source behind Observables for login screens
 * and current-user lookups. Each login variant takes the AuthEntity the repository emits, stores
 * its access token in preferences wrapped between two fixed strings, and then requests the user's
 * profile. When a non-null profile arrives, the entity is tagged with the user's contact id and
 * saved, and the cache is updated in a separate subscription that the caller never waits on. The
 * remaining methods either delegate straight through or read the locally stored user first and
 * fall back to the repository.
 */
package com.lorbedor.domain.viewdata.login;

import android.content.Context;
import android.util.Log;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.Oauth2Url;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CurUserViewData extends BaseViewData<CurUser> {
    /**
     * Supplies the login calls and the getMyInfo profile fetch that every login path chains
     * together, and also backs the pass-through lookups.
     */
    private IUserRepository mUserRepository;
    /**
     * Local persistence for the auth entity, the cached user and the login flag. It is written
     * only after a profile has been fetched, and getCurUser reads it first.
     */
    private IUserDataSource mUserDataSource;

    /**
     * Swallows the Boolean results of the save-then-cache chain. The outcome is reported to no
     * one, so callers cannot tell whether persisting succeeded.
     */
    private static final Action1<Boolean> IGNORE_RESULT = new Action1<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
        }
    };

    /**
     * Error handler for the same chain. In RxJava 1, a subscribe call with no onError handler
     * raises the error instead, so this keeps a failed saveAuthEntity or updateCache down to a log
     * entry under the class tag.
     */
    private static final Action1<Throwable> LOG_SAVE_ERROR = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Log.e("CurUserViewData", "Saving auth entity or cache failed", throwable);
        }
    };

    public CurUserViewData(IUserRepository userRepository, IUserDataSource userDataSource) {
        this.mUserRepository = userRepository;
        this.mUserDataSource = userDataSource;
    }

    /**
     * Password login. The returned Observable emits the CurUser from getMyInfo once the repository
     * login has produced an AuthEntity. An error from either request reaches the subscriber, but
     * persisting the session runs off to the side and neither delays nor fails the emission.
     */
    public Observable<CurUser> login(String account, String password, final IPreferenceManager preferenceManager, Context context) {
        return mUserRepository.login(account, password, context)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        // Written before getMyInfo is called, so the token is in preferences
                        // before the profile request is built. The stored value is the
                        // access_token with fixed text on each side, not the token alone.
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        // The profile result becomes the final emission of login. doOnNext only
                        // adds a side effect and passes the user through unchanged.
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        // A null profile is still emitted to the caller, but
                                        // nothing is saved: the session is not persisted and
                                        // curUserId stays unset.
                                        if (curUser != null) {
                                            // Set before saveAuthEntity so that the stored entity
                                            // records which user it belongs to.
                                            entity.curUserId = curUser.contactId;
                                            // Started in its own subscription, so the outer
                                            // Observable emits curUser without waiting for the
                                            // save. Any save error goes only to LOG_SAVE_ERROR.
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            // Runs only after saveAuthEntity emits, whatever
                                                            // Boolean that emission carries, so a save that
                                                            // reports false still triggers the cache update.
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Same sequence as login, starting from the repository's LDAP login, which takes no Context.
     */
    public Observable<CurUser> loginLdap(String account, String password, final IPreferenceManager preferenceManager) {
        return mUserRepository.loginLdap(account, password)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Same sequence as login, starting from a login that also sends hiddenpassword, validcode and
     * boxToken to the repository untouched.
     */
    public Observable<CurUser> loginValidate(String account, String password, String hiddenpassword, String validcode, String boxToken, final IPreferenceManager preferenceManager, Context context) {
        return mUserRepository.loginValidate(account, password, hiddenpassword, validcode, boxToken, context)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Same sequence as login, starting from the repository's two-factor login call.
     */
    public Observable<CurUser> loginTwoFactor(String account, String password, final IPreferenceManager preferenceManager) {
        return mUserRepository.loginTwoFactor(account, password)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * LDAP counterpart of loginValidate. It passes the same extra fields through without a
     * Context, then runs the shared token, profile and save sequence.
     */
    public Observable<CurUser> loginLdapValidate(String account, String password, String hiddenpassword, String validcode, String boxToken, final IPreferenceManager preferenceManager) {
        return mUserRepository.loginLdapValidate(account, password, hiddenpassword, validcode, boxToken)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Logs in from a single exCode handed to the repository, then runs the same token, profile and
     * background save sequence as the other login methods.
     */
    public Observable<CurUser> loginWorkWeiXin(String exCode, final IPreferenceManager preferenceManager) {
        return mUserRepository.loginWorkWeiXin(exCode)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Delegates entirely to the repository. Unlike the login paths, nothing here writes the result
     * to the local data source.
     */
    public Observable<CurUser> updateCurUserInfo() {
        return mUserRepository.updateCurUserInfo();
    }

    /**
     * Local-first lookup: the stored user is used when present, otherwise the profile is requested
     * from the repository.
     */
    public Observable<CurUser> getCurUser() {
        return mUserDataSource.getCurUser()
                .flatMap(new Func1<CurUser, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(CurUser curUser) {
                        // For example, a stored user is emitted straight through with no request,
                        // while a null emission from the data source triggers getMyInfo instead.
                        if (curUser != null) {
                            return Observable.just(curUser);
                        }
                        // The fetched user is passed on without being saved through
                        // mUserDataSource.
                        return mUserRepository.getMyInfo();
                    }
                });
    }

    /**
     * The answer comes solely from the local data source; no repository call is made.
     */
    public Observable<Boolean> isCurUserLogin() {
        return mUserDataSource.isUserLogin();
    }

    /**
     * Writes the given user straight to the data source. The auth entity and the cache are not
     * touched here.
     */
    public Observable<Boolean> updateLocalUser(CurUser curUser) {
        return mUserDataSource.saveUser(curUser);
    }

    /**
     * Pass-through that returns the raw response body; the caller does any parsing.
     */
    public Observable<ResponseBody> getPrivateInfo(String account) {
        return mUserRepository.getPrivateInfo(account);
    }

    public Observable<String> getPssIdByToken() {
        return mUserRepository.getPssIdByToken();
    }

    /**
     * Used when an AuthEntity is already in hand rather than obtained from a login call. The token
     * is stored as soon as this method is called, not on subscription, and then the same profile
     * fetch and background save follow.
     */
    public Observable<CurUser> getSSOLoginUserInfo(final AuthEntity authEntity, final IPreferenceManager iPreferenceManager) {
        iPreferenceManager.put("token", "skdf" + authEntity.access_token + "mdana");
        return mUserRepository.getMyInfo()
                .doOnNext(new Action1<CurUser>() {
                    @Override
                    public void call(final CurUser curUser) {
                        if (curUser != null) {
                            authEntity.curUserId = curUser.contactId;
                            mUserDataSource.saveAuthEntity(authEntity)
                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                        @Override
                                        public Observable<Boolean> call(Boolean aBoolean) {
                                            return mUserDataSource.updateCache(authEntity, curUser);
                                        }
                                    })
                                    .subscribe(IGNORE_RESULT, LOG_SAVE_ERROR);
                        }
                    }
                });
    }

    /**
     * Pass-through; the access token comes from the caller, not from preferences.
     */
    public Observable<Oauth2Url> getAppOauth2Url(String projectId, String clientId, String accessToken) {
        return mUserRepository.getAppOauth2Url(projectId, clientId, accessToken);
    }
}
