package com.lorbedor.presentation.util.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lorbedor.presentation.ui.base.IBaseView;

import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * RxUtil's error mapping: a failed request's error is put on the view (with the caller's backup
 * text where given) and still reaches the subscriber; a request that succeeds shows nothing.
 */
public class RxUtilTest {

    private final List<Object[]> mShown = new ArrayList<>();

    private IBaseView view() {
        return (IBaseView) Proxy.newProxyInstance(IBaseView.class.getClassLoader(), new Class[]{IBaseView.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("showError")) {
                    mShown.add(args);
                }
                return null;
            }
        });
    }

    @Test
    public void errorShowsTheFailureOnTheViewAndPassesItOn() {
        RuntimeException failure = new RuntimeException("boom");
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        Observable.<String>error(failure).compose(RxUtil.<String>error(view())).subscribe(subscriber);

        subscriber.assertError(failure);
        assertEquals(1, mShown.size());
        assertSame(failure, mShown.get(0)[0]);
        assertEquals(1, mShown.get(0).length);

        mShown.clear();
        TestSubscriber<String> withBackup = new TestSubscriber<>();
        Observable.<String>error(failure).compose(RxUtil.<String>error(view(), 42)).subscribe(withBackup);
        withBackup.assertError(failure);
        assertEquals(42, mShown.get(0)[1]);

        mShown.clear();
        TestSubscriber<String> ok = new TestSubscriber<>();
        Observable.just("row").compose(RxUtil.<String>error(view())).subscribe(ok);
        ok.assertValue("row");
        assertEquals(0, mShown.size());
    }
}
