/*
 * Rich editor view that can ignore touch input. While the editable flag is false, onTouchEvent and
 * onInterceptTouchEvent return false without calling the superclass, so touches are neither
 * handled nor intercepted. The flag starts true and changes only through setEditable.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import jp.wasabeef.richeditor.RichEditor;

public class MDRichEditor extends RichEditor {

    private boolean mEditable = true;

    public MDRichEditor(Context context) {
        super(context);
    }

    public MDRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so it goes back up to the parent views.
        if(mEditable){
            return super.onTouchEvent(event);
        }else{
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(mEditable){
            return super.onInterceptTouchEvent(event);
        }else{
            return false;
        }
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }
}
