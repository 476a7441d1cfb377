/*
 * Builds an item touch helper around a DefaultItemTouchHelpCallback made from the given listener,
 * and forwards the drag and swipe toggles to that callback.
 */
package com.lorbedor.presentation.ui.task.helper;

public class DefaultItemTouchHelper extends YolandaItemTouchHelper {

    private DefaultItemTouchHelpCallback itemTouchHelpCallback;

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener) {
        super(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        // A field cannot be set before super() runs, so the callback is read back through
        // getCallback and cast.
        itemTouchHelpCallback = (DefaultItemTouchHelpCallback) getCallback();
    }

    public void setDragEnable(boolean dragEnable) {
        itemTouchHelpCallback.setDragEnable(dragEnable);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        itemTouchHelpCallback.setSwipeEnable(swipeEnable);
    }
}
