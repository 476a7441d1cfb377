/*
 * Parcelable event that carries one boolean flag, templateScope, stored in the parcel as a single
 * byte.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateFolderTemplateScope implements Parcelable {
    public boolean templateScope;

    public EventUpdateFolderTemplateScope(boolean templateScope) {
        this.templateScope = templateScope;
    }

    /**
     * templateScope keeps its default of false.
     */
    public EventUpdateFolderTemplateScope() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a byte, 1 for true and 0 for false, and the Parcel constructor
        // must read it as a byte too.
        dest.writeByte(this.templateScope ? (byte) 1 : (byte) 0);
    }

    protected EventUpdateFolderTemplateScope(Parcel in) {
        // Any nonzero byte reads back as true, so a stored 1 gives true and a stored 0 gives
        // false.
        this.templateScope = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventUpdateFolderTemplateScope> CREATOR = new Parcelable.Creator<EventUpdateFolderTemplateScope>() {
        @Override
        public EventUpdateFolderTemplateScope createFromParcel(Parcel source) {
            return new EventUpdateFolderTemplateScope(source);
        }

        @Override
        public EventUpdateFolderTemplateScope[] newArray(int size) {
            return new EventUpdateFolderTemplateScope[size];
        }
    };
}
