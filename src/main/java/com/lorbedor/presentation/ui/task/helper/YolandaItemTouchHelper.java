/*
 * ItemTouchHelper subclass that keeps the callback given to its constructor and exposes it through
 * getCallback, so subclasses can reach it.
 */
package com.lorbedor.presentation.ui.task.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

public class YolandaItemTouchHelper extends ItemTouchHelper {

    private ItemTouchHelper.Callback mCallback;

    public YolandaItemTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
        mCallback = callback;
    }

    public ItemTouchHelper.Callback getCallback(){
        return mCallback;
    }
}
