/*
 * Carries the result of an API-backed search for one worksheet control as an event. It also
 * carries the query map that produced the result, the sender's event bus id and a Class tag. A
 * receiver calls check with its own id and class to decide whether the result is meant for it.
 * writeToParcel, the Parcel constructor and readFromParcel all use one field order, so a change to
 * any of them must be made in all three.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.HashMap;

public class EventSelectApiQueryResult implements Parcelable {

    public ApiSearchResult mApiSearchResult;
    public String mEventBusId;
    public Class mClass;
    public WorksheetTemplateControl mControl;
    public HashMap<String, Object> mQueryMap;

    public EventSelectApiQueryResult(ApiSearchResult apiSearchResult, WorksheetTemplateControl control, String eventBusId, Class clazz, HashMap<String, Object> queryMap) {
        this.mApiSearchResult = apiSearchResult;
        this.mControl = control;
        this.mEventBusId = eventBusId;
        this.mClass = clazz;
        this.mQueryMap = queryMap;
    }

    /**
     * Matches only when the ids are equal by TextUtils.equals, where two nulls count as equal, and
     * both classes are non-null and the same Class object. For example, check("a", Foo.class)
     * against an event built with id "a" and a null class returns false.
     */
    public boolean check(String selfEventBusId, Class clazz) {
        boolean result = false;

        if (TextUtils.equals(selfEventBusId, mEventBusId)) {
            if (clazz != null && mClass != null) {
                if (clazz == mClass) {
                    result = true;
                }
            }
        }

        return result;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map goes through Java serialization, so every value put in it must itself be
        // Serializable or this write fails.
        dest.writeSerializable(this.mQueryMap);
        dest.writeParcelable(this.mApiSearchResult, flags);
        dest.writeParcelable(this.mControl, flags);
        dest.writeString(this.mEventBusId);
        dest.writeSerializable(this.mClass);
    }

    /**
     * Refills an existing instance from a parcel written by writeToParcel, reading the fields in
     * exactly the order they were written.
     */
    public void readFromParcel(Parcel source) {
        this.mQueryMap = (HashMap<String, Object>) source.readSerializable();
        this.mApiSearchResult = source.readParcelable(ApiSearchResult.class.getClassLoader());
        this.mControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mEventBusId = source.readString();
        this.mClass = (Class) source.readSerializable();
    }

    protected EventSelectApiQueryResult(Parcel in) {
        this.mQueryMap = (HashMap<String, Object>) in.readSerializable();
        this.mApiSearchResult = in.readParcelable(ApiSearchResult.class.getClassLoader());
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mEventBusId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventSelectApiQueryResult> CREATOR = new Creator<EventSelectApiQueryResult>() {
        @Override
        public EventSelectApiQueryResult createFromParcel(Parcel source) {
            return new EventSelectApiQueryResult(source);
        }

        @Override
        public EventSelectApiQueryResult[] newArray(int size) {
            return new EventSelectApiQueryResult[size];
        }
    };
}
