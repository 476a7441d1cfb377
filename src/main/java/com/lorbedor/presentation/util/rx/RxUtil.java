package com.lorbedor.presentation.util.rx;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The transformers that presenters put on their requests: work off the main thread, the loading
 * state and dialog while a request runs, and the error shown when it fails.
 */
public class RxUtil {

    /**
     * The "delay" transformers show their loading state only when the request takes longer than
     * this, so quick requests don't flash it.
     */
    public static final long LOADING_DELAY_MILLIS = 500;

    private RxUtil() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyAsySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Shows a failure on the view (see {@link com.lorbedor.presentation.util.error.MessageFactory});
     * the error still reaches the subscriber.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view) {
        return onError(throwable -> view.showError(throwable));
    }

    /**
     * As {@link #error(IBaseView)}, with the given text where the error itself says nothing.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view, final int backupMsgId) {
        return onError(throwable -> view.showError(throwable, backupMsgId));
    }

    /**
     * As {@link #error(IBaseView)}, with the given text where the error itself says nothing.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view, final String backupMsg) {
        return onError(throwable -> view.showError(throwable, backupMsg));
    }

    private static <T> Observable.Transformer<T, T> onError(final Action1<Throwable> onError) {
        return observable -> observable.doOnError(onError);
    }

    /**
     * The view's loading state from subscription until the request ends or is dropped.
     */
    public static <T> Observable.Transformer<T, T> loadingView(final IBaseView view) {
        return showing(() -> view.showLoading(), () -> view.hideLoading());
    }

    /**
     * A loading dialog, which the user can't dismiss, from subscription until the request ends or
     * is dropped.
     */
    public static <T> Observable.Transformer<T, T> loadingDialog(final IBaseView view) {
        return showing(() -> view.showLoadingDialog(), () -> view.hideLoadingDialog());
    }

    /**
     * {@code show} on subscription, {@code hide} when the request ends or is dropped.
     */
    private static <T> Observable.Transformer<T, T> showing(final Action0 show, final Action0 hide) {
        return observable -> observable.doOnSubscribe(show).doAfterTerminate(hide).doOnUnsubscribe(hide);
    }

    /**
     * A loading dialog the user can cancel; cancelling it drops the request.
     */
    public static <T> Observable.Transformer<T, T> loadingCancelDialog(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(final Observable<T> observable) {
                return Observable.create(new Observable.OnSubscribe<T>() {
                    @Override
                    public void call(Subscriber<? super T> subscriber) {
                        final Subscription subscription = observable
                                .doAfterTerminate(new Action0() {
                                    @Override
                                    public void call() {
                                        view.hideLoadingDialog();
                                    }
                                })
                                .subscribe(subscriber);
                        view.showLoadingDialog(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                subscription.unsubscribe();
                            }
                        });
                    }
                });
            }
        };
    }

    /**
     * As {@link #loadingDialog(IBaseView)}, but the dialog shows only once the request has taken
     * {@link #LOADING_DELAY_MILLIS}.
     */
    public static <T> Observable.Transformer<T, T> loadingDialogDelay(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(final Observable<T> observable) {
                return Observable.create(new Observable.OnSubscribe<T>() {
                    @Override
                    public void call(Subscriber<? super T> subscriber) {
                        final Subscription show = Observable.timer(LOADING_DELAY_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        view.showLoadingDialog();
                                    }
                                });
                        Action0 hide = new Action0() {
                            @Override
                            public void call() {
                                if (!show.isUnsubscribed()) {
                                    show.unsubscribe();
                                } else {
                                    view.hideLoadingDialog();
                                }
                            }
                        };
                        observable.doAfterTerminate(hide).doOnUnsubscribe(hide).subscribe(subscriber);
                    }
                });
            }
        };
    }

    /**
     * Schedulers, the error shown and the loading state.
     */
    public static <T> Observable.Transformer<T, T> common(final IBaseView view) {
        return asy(RxUtil.<T>error(view), RxUtil.<T>loadingView(view));
    }

    /**
     * Schedulers and the loading state; a failure is not shown.
     */
    public static <T> Observable.Transformer<T, T> commonNoShowError(final IBaseView view) {
        return asy(RxUtil.<T>loadingView(view));
    }

    /**
     * Schedulers, the error shown and the loading dialog.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialog(final IBaseView view) {
        return asy(RxUtil.<T>error(view), RxUtil.<T>loadingDialog(view));
    }

    /**
     * Schedulers, the error shown, and the loading dialog once the request has taken
     * {@link #LOADING_DELAY_MILLIS}.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialogDelay(final IBaseView view) {
        return asy(RxUtil.<T>error(view), RxUtil.<T>loadingDialogDelay(view));
    }

    /**
     * Schedulers and the error shown, with no loading state: for loads behind a screen that is
     * already showing.
     */
    public static <T> Observable.Transformer<T, T> commonDelay(final IBaseView view) {
        return asy(RxUtil.<T>error(view));
    }

    /**
     * Schedulers, then the given transformers in turn.
     */
    @SafeVarargs
    private static <T> Observable.Transformer<T, T> asy(final Observable.Transformer<T, T>... transformers) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                observable = observable.compose(RxUtil.<T>applyAsySchedulers());
                for (Observable.Transformer<T, T> transformer : transformers) {
                    observable = observable.compose(transformer);
                }
                return observable;
            }
        };
    }

    /**
     * The items of the list that pass the filter, as a new ArrayList.
     */
    public static <T> List<T> filter(List<T> list, Func1<T, Boolean> filter) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T item : list) {
            if (filter.call(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Filters each emitted list.
     */
    public static <T> Observable.Transformer<List<T>, List<T>> filter(final Func1<T, Boolean> filter) {
        return new Observable.Transformer<List<T>, List<T>>() {
            @Override
            public Observable<List<T>> call(Observable<List<T>> observable) {
                return observable.map(new Func1<List<T>, List<T>>() {
                    @Override
                    public List<T> call(List<T> list) {
                        return filter(list, filter);
                    }
                });
            }
        };
    }

    /**
     * Emits the count down from {@code time} to 0, one a {@code unit}, to the subscriber, then
     * completes it. Unsubscribing the subscriber stops the count.
     */
    public static void countdown(final int time, TimeUnit unit, Subscriber<Integer> subscriber) {
        Observable.interval(0, 1, unit)
                .take(time + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long elapsed) {
                        return time - elapsed.intValue();
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * A list load backed by the user's cache under {@code key}: while the cache is to be loaded
     * ({@link DataCacheInterface#isLoadCache()}), the cached list is handed to
     * {@link DataCacheInterface#onCacheLoaded} as the load starts; a fresh list is stored when
     * {@link DataCacheInterface#isCached()} says so, then {@link DataCacheInterface#onDataCached()}.
     */
    public static <T> Observable.Transformer<List<T>, List<T>> cacheList(final IBaseView view, final Class<T> clazz, final String key, final DataCacheInterface<List<T>> cacheInterface) {
        return new Observable.Transformer<List<T>, List<T>>() {
            @Override
            public Observable<List<T>> call(Observable<List<T>> observable) {
                return observable
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (!cacheInterface.isLoadCache()) {
                                    return;
                                }
                                final List<T> cache = view.util().preferenceManager().uGetJsonList(key, clazz);
                                if (cache != null && !cache.isEmpty()) {
                                    AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                                        @Override
                                        public void call() {
                                            cacheInterface.onCacheLoaded(cache);
                                        }
                                    });
                                }
                            }
                        })
                        .doOnNext(new Action1<List<T>>() {
                            @Override
                            public void call(List<T> list) {
                                if (cacheInterface.isCached()) {
                                    view.util().preferenceManager().uPutJson(key, new Gson().toJson(list));
                                    cacheInterface.onDataCached();
                                }
                            }
                        });
            }
        };
    }

    /**
     * How a {@link #cacheList} load uses its cache.
     */
    public interface DataCacheInterface<T> {
        boolean isLoadCache();

        boolean isCached();

        void onCacheLoaded(T data);

        void onDataCached();
    }
}
