/*
 * Event carrying a RelevanceControl together with a sender class and an id, so that each receiver
 * can use check to decide whether the event is meant for it.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.RelevanceControl;

public class AssociatedControlsEvent {
    public final Class mClass;
    public final String mId;
    public RelevanceControl mRelevanceControl;

    public AssociatedControlsEvent(Class aClass, String id, RelevanceControl relevanceControl) {
        mClass = aClass;
        mId = id;
        mRelevanceControl = relevanceControl;
    }

    /**
     * Matches only when both the class and the id are equal; TextUtils.equals also lets two null
     * ids match.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
