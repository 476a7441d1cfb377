/*
 * Drives the cooperation screen's recent-apps cards, its card ordering and its APK section.
 * initData first starts the recent-apps load, which emits the cached list and then the server
 * list. It then restores the APK section from two preferences: whether an APK was ever opened, and
 * the last selected APK stored as JSON. Card order is a preference string that getSavedCards zips
 * onto the default card list and saveCardOrders writes back. getApkList, saveLoadedAPKStatus and
 * setLoadFailedStatus share the opened and load-failed flags. Together these flags decide what the
 * view shows once a failed load recovers.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.model.net.app.RecentInstalledApps;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class NewCooperationPresenter<T extends INewCooperationView> extends BasePresenter<T> implements INewCooperationPresenter {
    public static final String PREFER_KEY_FIRST_LOAD_APK = "first_load_apk";
    public static final String PREFER_KEY_LAST_SELECT_APK = "last_select_apk";
    private ApplicationViewData mApplicationViewData;
    /**
     * Mirrors the PREFER_KEY_FIRST_LOAD_APK preference; read in initAPK and set true at most once,
     * by saveLoadedAPKStatus.
     */
    private boolean mHasOpenedApk;
    private final APKViewData mApkViewData;
    /**
     * Serializes the cached recent apps and the saved APK selection; destroy sets it to null, so
     * methods that read or write JSON must not start after destroy.
     */
    private Gson mGson;
    /**
     * True after the last getApkList failed; cleared by the next successful load or through
     * setLoadFailedStatus.
     */
    private boolean mLoadApkFailed;
    /**
     * True from subscription to termination of a getApkList request.
     */
    private boolean mIsLoadingApk;


    public NewCooperationPresenter(ApplicationViewData applicationViewData, APKViewData apkViewData) {
        mHasOpenedApk = false;
        mLoadApkFailed = false;
        mIsLoadingApk = false;
        mApplicationViewData = applicationViewData;
        mApkViewData = apkViewData;
        mGson = new Gson();
    }

    @Override
    public void initData() {
        initCard();
        initAPK();
    }

    private void initAPK() {

        // The default of false means a fresh install shows the default APK view until
        // saveLoadedAPKStatus records the first open.
        mHasOpenedApk = util().preferenceManager().get(PREFER_KEY_FIRST_LOAD_APK, false);

        if(mHasOpenedApk) {
            String selectApk = util().preferenceManager().get(PREFER_KEY_LAST_SELECT_APK, "");
            // saveSelectApk writes an empty string for a null selection, so empty means no APK was
            // chosen and only the plain layout shows.
            if(!TextUtils.isEmpty(selectApk)) {
                ApkInfo apkInfo = mGson.fromJson(selectApk, ApkInfo.class);
                mView.showAPKLayout(apkInfo);
                mView.showAPKLayout();
            } else {
                mView.showAPKLayout();
            }
        } else {
            mView.showDefaultAPK();
        }
    }

    private void initCard() {
       // Cache first, then network: the cached value, when there is one, shows at once and the
       // server result follows it; with neither, the default apps show.
       final Gson gson = mGson;
       Observable.concat(
               Observable.just(util().preferenceManager().uGetJson("recent_installed_apps", RecentInstalledApps.class))
               .onErrorReturn(new Func1<Throwable, RecentInstalledApps>() {
                   @Override
                   public RecentInstalledApps call(Throwable throwable) {
                       // A cache read failure becomes null, which the filter below skips.
                       return null;
                   }
               }),
               mApplicationViewData.getRecentInstalledApps().doOnNext(new Action1<RecentInstalledApps>() {
                   @Override
                   public void call(RecentInstalledApps recentInstalledApps) {
                       // A null server result is not written, so the previously cached value stays
                       // in the preferences.
                       if (recentInstalledApps == null) {
                           return;
                       }

                       // Written before the value passes downstream, so the next screen open reads
                       // this result from the cache.
                       util().preferenceManager().uPutJson("recent_installed_apps", gson.toJson(recentInstalledApps));
                   }
               }).onErrorReturn(new Func1<Throwable, RecentInstalledApps>() {
                   @Override
                   public RecentInstalledApps call(Throwable throwable) {
                       // A failed refresh leaves the cached apps shown.
                       return null;
                   }
               })
       )
               .filter(new Func1<RecentInstalledApps, Boolean>() {
                   @Override
                   public Boolean call(RecentInstalledApps recentInstalledApps) {
                       return recentInstalledApps != null;
                   }
               })
               .defaultIfEmpty(null)
               .compose(this.<RecentInstalledApps>bindToDestroyEvent())
               .compose(RxUtil.<RecentInstalledApps>applyAsySchedulers()
               ).subscribe(new SimpleSubscriber<RecentInstalledApps>() {
            @Override
            public void onNext(RecentInstalledApps recentInstalledApps) {
                // Apps without an avatar are dropped; if none remain, or the value is null or
                // invalid, the default apps show. The response's count is passed on unchanged, so
                // it can differ from the number of apps shown.
                if (recentInstalledApps != null && recentInstalledApps.isValid()) {
                    List<ExtendedApp> extendApps = new ArrayList<ExtendedApp>();
                    for (ExtendedApp app : recentInstalledApps.mRecentApps) {
                        if (!TextUtils.isEmpty(app.avatar)) {
                            extendApps.add(app);
                        }
                    }

                    if (extendApps.size() > 0) {
                        mView.showRecentApps(extendApps, recentInstalledApps.count);
                        return;
                    }
                }

                mView.showDefaultApps();
            }

            @Override
            public void onError(Throwable e) {
                mView.showDefaultApps();
            }
        });
    }

    @Override
    public List<Card> getSavedCards() {
        // Pairs each default card with the stored order at the same position. zip stops at the
        // shorter stream, so a missing or short stored order yields fewer cards than
        // DEFAULT_ORDER.
        return Observable.zip(
                getDefaultCards(),
                getCardOrders(),
                new Func2<Card, Integer, Card>() {
                    @Override
                    public Card call(Card card, Integer order) {
                        // The card returned by getCardByType is changed in place and passed on.
                        card.mOrder = order;
                        return card;
                    }
                })
                .toList()
                .first(new Func1<List<Card>, Boolean>() {
                    @Override
                    public Boolean call(List<Card> cards) {
                        return cards.size() == Card.DEFAULT_ORDER.length;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<List<Card>>>() {
                    @Override
                    public Observable<List<Card>> call(Throwable throwable) {
                        // Also covers a stored item that is not an integer, since Integer.valueOf
                        // then throws inside the stream.
                        return getDefaultCards().toList();
                    }
                })
                .toBlocking()
                .first();
    }

    private Observable<Card> getDefaultCards() {
        return Observable.from(Card.DEFAULT_ORDER)
                .map(new Func1<Integer, Card>() {
                    @Override
                    public Card call(Integer type) {
                        return Card.getCardByType(type);
                    }
                });
    }

    /**
     * Reads the stored order string, splits it into items with CollectionUtil and parses each item
     * as an Integer; any error here reaches getSavedCards' fallback.
     */
    private Observable<Integer> getCardOrders() {
        return Observable.just(
                        util().preferenceManager().uGet(
                                "cooperation_cards_order_v2", "")
                )
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String orderString) {
                        return Observable.from(CollectionUtil.getListFromString(orderString));
                    }
                })
                .map(new Func1<String, Integer>() {
                    @Override
                    public Integer call(String orderString) {
                        return Integer.valueOf(orderString);
                    }
                });
    }

    @Override
    public void saveCardOrders(List<Integer> orderList) {
        // Uses the same key getCardOrders reads, so the list positions must line up with
        // Card.DEFAULT_ORDER for the zip to pair them correctly.
        util().preferenceManager()
                .uPut("cooperation_cards_order_v2",
                        CollectionUtil.toString(orderList));
    }

    @Override
    public void getApkList(final boolean showLoading,final String apkId) {
        // The loading flag is set on subscribe and cleared after termination, on success or
        // failure alike; the view's spinner is shown and hidden only when showLoading is true.
        mApkViewData.getApkList()
                .compose(RxUtil.<ApkOutData>applyAsySchedulers())
                .compose(this.<ApkOutData>bindToDestroyEvent())

                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mIsLoadingApk = true;
                        if (showLoading) {
                            mView.showApkLoading();
                        }
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        mIsLoadingApk = false;
                        if (showLoading) {
                            mView.hideApkLoading();
                        }
                    }
                })

                .subscribe(new SimpleSubscriber<ApkOutData>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(ApkOutData apkOutData) {

                        // After a failed load the view shows an error. A later success therefore
                        // first restores what initAPK would show: the default APK view if no APK
                        // was ever opened, the APK layout otherwise.
                        if(mLoadApkFailed) {
                            if(!mHasOpenedApk) {
                                mView.showDefaultAPK();
                            } else {
                                mView.showAPKLayout();
                            }
                        }

                        // A non-empty apkId is passed to the view together with the list.
                        if (!TextUtils.isEmpty(apkId)) {
                            mView.renderApkList(apkOutData,apkId);
                        } else {
                            mView.renderApkList(apkOutData);
                        }
                        // Cleared only after rendering, so the check above sees the previous
                        // request's outcome.
                        mLoadApkFailed = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Setting the flag before the error shows keeps a following
                        // saveLoadedAPKStatus from replacing the error with the APK layout.
                        mLoadApkFailed = true;
                        mView.showLoadApkError(null);
                    }
                });
    }

    @Override
    public void saveLoadedAPKStatus() {
        // Acts only while no open has been recorded: it persists the flag and shows the APK
        // layout, unless the last load failed, in which case the error stays.
        if(!mHasOpenedApk) {
            util().preferenceManager().put(PREFER_KEY_FIRST_LOAD_APK, true);
            mHasOpenedApk = true;
            if(!mLoadApkFailed) {
                mView.showAPKLayout();
            }
        }
    }

    @Override
    public void saveSelectApk(ApkInfo apkInfo) {
        // A null selection is stored as an empty string, which initAPK reads as no saved APK.
        String apkInfoJson = "";
        if(apkInfo != null) {
            apkInfoJson = mGson.toJson(apkInfo);
        }
        util().preferenceManager().put(PREFER_KEY_LAST_SELECT_APK, apkInfoJson);
    }

    @Override
    public void destroy() {
        super.destroy();
        mGson = null;
    }

    @Override
    public boolean hasOpenedApk() {
        return mHasOpenedApk;
    }

    @Override
    public void setLoadFailedStatus(boolean failed) {
        // Lets the view set the load-failed flag directly, which changes what the next successful
        // getApkList and saveLoadedAPKStatus show.
        this.mLoadApkFailed = failed;
    }

 }
