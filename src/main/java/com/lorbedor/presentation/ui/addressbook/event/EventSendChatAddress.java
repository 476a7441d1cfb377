/*
 * Carries a location to be sent into a chat, optionally tagged with the requesting class and id.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.presentation.ui.map.Location;

public class EventSendChatAddress {
    public Location mLocation;
    public Class mClass;
    public String mId;

    public EventSendChatAddress(Location location, Class aClass, String id) {
        mLocation = location;
        mClass = aClass;
        mId = id;
    }
    public EventSendChatAddress(Location location) {
        mLocation = location;
    }

    /**
     * With the one-argument constructor mClass is null, so check returns false for any class.
     */
    public boolean check(Class aClass, String id) {
        return aClass.equals(mClass) && TextUtils.equals(id, mId);
    }
}
