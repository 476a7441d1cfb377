/*
 * Android Handler that passes each delivered Message to a HandlerCallBack, but only while the
 * activity given at construction can still be reached. The activity is held weakly so that pending
 * messages don't keep it alive.
 */
package com.lorbedor.presentation.util.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler<T extends Activity> extends Handler
{
    private WeakReference<T> mWeakReference;
    private HandlerCallBack mCallBack;

    public WeakReferenceHandler(T activity, HandlerCallBack callBack)
    {
        mWeakReference = new WeakReference<>(activity);
        mCallBack = callBack;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // If the activity has been collected, the message is dropped before the callback is
        // consulted.
        if(mWeakReference == null || mWeakReference.get() == null)
            return;
        if(mCallBack != null)
            mCallBack.handleMessage(msg);
    }
}
