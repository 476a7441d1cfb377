/*
 * Generic view-data base that wraps subclass hooks and remembers the last emitted value.
 * fetchData, updateData and deleteData each call their on* hook and store every emitted item in
 * mT, while fetchListData stores each emitted list in mList. getData and getListData return
 * whatever was last stored. A subclass must override each hook it uses, because the default hooks
 * return null and calling doOnNext on null throws NullPointerException.
 */
package com.lorbedor.domain.viewdata.base;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class BaseViewData<T> implements IViewData<T> {

    /**
     * Shared by fetch, update and delete, so getData reflects whichever of them emitted last; it
     * is null before any emission.
     */
    T mT;
    List<T> mList;

    @Override
    public Observable<T> fetchData() {
        return onFetchData().doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                mT = t;
            }
        });
    }

    @Override
    public Observable<List<T>> fetchListData() {
        Observable<List<T>> observer = onFetchListData();
        observer = observer.doOnNext(new Action1<List<T>>() {
            @Override
            public void call(List<T> ts) {
                mList = ts;
            }
        });
        return observer;
    }

    protected Observable<T> onFetchData() {
        return null;
    }

    protected Observable<List<T>> onFetchListData() {
        return null;
    }

    public Observable<T> updateData() {
        Observable<T> observer = onUpdateData();
        observer = observer.doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                mT = t;
            }
        });
        return observer;
    }

    public Observable<T> deleteData() {
        Observable<T> observer = onDeleteData();
        observer = observer.doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                mT = t;
            }
        });
        return observer;
    }

    protected Observable<T> onUpdateData() {
        return null;
    }

    protected Observable<T> onDeleteData() {
        return null;
    }

    public T getData() {
        return mT;
    }

    public List<T> getListData() {
        return mList;
    }
}
