// Stand-in for android-weak-handler (com.badoo.mobile, not served): a Handler on the current thread's looper.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Message;

public class WeakHandler {

    private final Handler mExec;

    public WeakHandler(Handler.Callback callback) {
        mExec = new Handler(callback);
    }

    public final boolean post(Runnable r) {
        return mExec.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mExec.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        mExec.removeCallbacks(r);
    }

    public final boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }

    public final boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }
}
