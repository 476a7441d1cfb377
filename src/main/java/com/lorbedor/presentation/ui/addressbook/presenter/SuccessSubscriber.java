package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;

/**
 * Subscriber of a request that answers whether it took: true runs succeed, false or an error runs
 * failed.
 */
class SuccessSubscriber extends SimpleSubscriber<Boolean> {
    private final Runnable mSucceed;
    private final Runnable mFailed;

    SuccessSubscriber(Runnable succeed, Runnable failed) {
        mSucceed = succeed;
        mFailed = failed;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mFailed.run();
    }

    @Override
    public void onNext(Boolean success) {
        if (success) {
            mSucceed.run();
        } else {
            mFailed.run();
        }
    }
}
