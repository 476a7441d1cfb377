package com.lorbedor.presentation.ui.chat.view;

import android.view.MotionEvent;

public interface IFragmentDispatchListener {

    int dispatchTouchEvent(MotionEvent ev);
}
