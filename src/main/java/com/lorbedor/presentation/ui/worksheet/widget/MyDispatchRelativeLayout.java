package com.lorbedor.presentation.ui.worksheet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvazo.multiitem.helper.ItemDragHelper;

/**
 * Root layout of the stage and grade views: hands every touch event to the drag helper first, so
 * cards can be dragged across the inner lists; an event the helper consumes goes no further.
 */
public class MyDispatchRelativeLayout extends RelativeLayout {

    private ItemDragHelper mDragHelper;

    public MyDispatchRelativeLayout(Context context) {
        super(context);
    }

    public MyDispatchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDispatchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragHelper(ItemDragHelper dragHelper) {
        mDragHelper = dragHelper;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return (mDragHelper != null && mDragHelper.onTouch(ev)) || super.dispatchTouchEvent(ev);
    }
}
