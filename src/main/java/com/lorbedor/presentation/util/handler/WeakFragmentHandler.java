/*
 * Android Handler that passes each delivered Message to a HandlerCallBack, but only while the
 * fragment given at construction can still be reached. The fragment is held weakly so that queued
 * messages don't keep it alive.
 */
package com.lorbedor.presentation.util.handler;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class WeakFragmentHandler<T extends Fragment> extends Handler
{
    private WeakReference<T> mWeakReference;
    private HandlerCallBack mCallBack;

    public WeakFragmentHandler(T fragment, HandlerCallBack callBack)
    {
        mWeakReference = new WeakReference<>(fragment);
        mCallBack = callBack;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // A message that arrives after the fragment has been collected is dropped silently, and
        // the fragment's lifecycle state is not checked.
        if(mWeakReference == null || mWeakReference.get() == null)
            return;
        if(mCallBack != null)
            mCallBack.handleMessage(msg);
    }
}
