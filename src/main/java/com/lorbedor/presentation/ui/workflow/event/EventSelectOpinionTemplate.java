/*
 * Bundles a target Class, a string id and an OpinionTemplate into one Parcelable value; check lets
 * a receiver confirm the class and id before it uses the template.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.workflow.OpinionTemplate;

public class EventSelectOpinionTemplate implements Parcelable {

    public Class clazz;
    public String mId;
    public OpinionTemplate opinionTemplate;

    public EventSelectOpinionTemplate(Class clazz,
                                      String id,
                                      OpinionTemplate opinionTemplate) {
        this.clazz = clazz;
        this.mId = id;
        this.opinionTemplate = opinionTemplate;
    }

    /**
     * Class equality plus a null-safe id match: with clazz A.class and mId "7", check(A.class,
     * "7") is true, while check(B.class, "7") and check(A.class, null) are false. The stored clazz
     * must be non-null.
     */
    public boolean check(Class clazz, String id) {
        return this.clazz.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three fields are written in a fixed order, class, id, then template; readFromParcel
        // and the Parcel constructor both read them back in that order, and reordering either side
        // would misread the data.
        dest.writeSerializable(this.clazz);
        dest.writeString(this.mId);
        dest.writeParcelable(this.opinionTemplate, flags);
    }

    public void readFromParcel(Parcel source) {
        this.clazz = (Class) source.readSerializable();
        this.mId = source.readString();
        this.opinionTemplate = source.readParcelable(OpinionTemplate.class.getClassLoader());
    }


    protected EventSelectOpinionTemplate(Parcel in) {
        this.clazz = (Class) in.readSerializable();
        this.mId = in.readString();
        this.opinionTemplate = in.readParcelable(OpinionTemplate.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectOpinionTemplate> CREATOR = new Parcelable.Creator<EventSelectOpinionTemplate>() {
        @Override
        public EventSelectOpinionTemplate createFromParcel(Parcel source) {
            return new EventSelectOpinionTemplate(source);
        }

        @Override
        public EventSelectOpinionTemplate[] newArray(int size) {
            return new EventSelectOpinionTemplate[size];
        }
    };
}
