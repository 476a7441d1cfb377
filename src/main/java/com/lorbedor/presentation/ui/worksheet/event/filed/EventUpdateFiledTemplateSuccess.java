/*
 * Signals that a template update finished for a given id and class, and can be passed through a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, id first and
 * class second, or the values are read back into the wrong fields.
 */
package com.lorbedor.presentation.ui.worksheet.event.filed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventUpdateFiledTemplateSuccess implements Parcelable {
    public String mId;
    public Class mClass;

    public EventUpdateFiledTemplateSuccess(String id,Class clazz) {
        mId = id;
        mClass = clazz;
    }

    /**
     * The argument is the receiver of equals here, so clazz must not be null; a null mClass simply
     * gives false.
     */
    public boolean check(Class clazz,String id) {
        return clazz.equals(mClass) && TextUtils.equals(id,mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        // Class implements Serializable, so the class object is stored by serialization rather
        // than as a string.
        dest.writeSerializable(this.mClass);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected EventUpdateFiledTemplateSuccess(Parcel in) {
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventUpdateFiledTemplateSuccess> CREATOR = new Creator<EventUpdateFiledTemplateSuccess>() {
        @Override
        public EventUpdateFiledTemplateSuccess createFromParcel(Parcel source) {
            return new EventUpdateFiledTemplateSuccess(source);
        }

        @Override
        public EventUpdateFiledTemplateSuccess[] newArray(int size) {
            return new EventUpdateFiledTemplateSuccess[size];
        }
    };
}
