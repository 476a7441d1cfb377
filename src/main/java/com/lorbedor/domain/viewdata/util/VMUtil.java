/*
 * Wraps plain models in ViewModel subclasses, either directly or through RxJava Observable
 * transformers. Every path creates wrappers through toVM, which builds one by reflection and hands
 * it the model through setData.
 */
package com.lorbedor.domain.viewdata.util;

import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class VMUtil {
    /**
     * Needs a public no-argument constructor. If reflection fails, the error is printed and null
     * is returned instead of a wrapper.
     */
    public static <T extends ViewModel<F>, F> T toVM(F model, Class<T> clazz) {
        T t = null;
        try {
            t = clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (t != null) {
            t.setData(model);
        }
        return t;
    }

    /**
     * The input list must be non-null. A failed conversion leaves a null element, so the result
     * always has the input's size.
     */
    public static <T extends ViewModel<F>, F> List<T> toVMList(List<F> list, Class<T> clazz) {
        List<T> vmList = new ArrayList<>();
        for (F model : list) {
            vmList.add(toVM(model, clazz));
        }
        return vmList;
    }

    public static <F, T extends ViewModel<F>> Observable.Transformer<F, T> toVM(final Class<T> tClass) {
        return new Observable.Transformer<F, T>() {
            @Override
            public Observable<T> call(Observable<F> fObservable) {
                return fObservable.flatMap(new Func1<F, Observable<T>>() {
                    @Override
                    public Observable<T> call(F f) {
                        // flatMap over a single just value acts as a one-to-one map, so every item
                        // emits exactly one wrapper.
                        return Observable.just(toVM(f, tClass));
                    }
                });
            }
        };
    }

    public static <F, T extends ViewModel<F>> Observable.Transformer<List<F>, List<T>> toVMList(final Class<T> tClass) {
        return new Observable.Transformer<List<F>, List<T>>() {
            @Override
            public Observable<List<T>> call(Observable<List<F>> fObservable) {
                return fObservable.flatMap(new Func1<List<F>, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(List<F> fList) {
                        // A null or empty list emits an empty list rather than null, so
                        // subscribers can iterate the result without checks.
                        List<T> vmList = new ArrayList<>();
                        if (fList != null && fList.size() > 0) {
                            for (F model : fList) {
                                vmList.add(toVM(model, tClass));
                            }
                        }
                        return Observable.just(vmList);
                    }
                });
            }
        };
    }
}
