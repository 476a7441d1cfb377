/*
 * Event that remembers the class and id that sent it, so a receiver can call check with its own
 * class and id and react only to events aimed at it; both values also go through a Parcel in the
 * same order.
 */
package com.lorbedor.presentation.eventbus.events;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckableEvent implements Parcelable {

    protected final Class mFromClass;
    protected final String mFromId;

    public CheckableEvent(Class fromClass, String fromId) {
        this.mFromClass = fromClass;
        this.mFromId = fromId;
    }

    public boolean check(Class fromClass, String fromId) {
        return equals(mFromClass, fromClass) && equals(mFromId, fromId);
    }

    /**
     * Comparison that tolerates null: two nulls match, null against non-null never matches,
     * otherwise b.equals(a) decides.
     */
    private boolean equals(Object a, Object b) {
        return (a == b) || (b != null && b.equals(a));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mFromClass);
        dest.writeString(this.mFromId);
    }

    protected CheckableEvent(Parcel in) {
        this.mFromClass = (Class) in.readSerializable();
        this.mFromId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
