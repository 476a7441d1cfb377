/*
 * Holds the server's opinion-template response: an input mode plus a map from integer keys to
 * lists of OpinionTemplate entries, filled by Gson through the serialized names. To pass it
 * through a Parcel, writeToParcel writes the mode, then an entry count, then each key followed by
 * its list. readFromParcel and the Parcel constructor both consume that same sequence in the same
 * order, so all three must change together.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc  : 意见模板列表
 * </pre>
 */
public class OpinionTemplateOutData implements Parcelable {

    /**
     * Source-only constants for inputType: HandleInput (1) and OnlyTemplate (2) are the two values
     * named here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpinionTemplateInputType {
        /** 查看最近/自定义意见。 查看/编辑审批输入项。 */
        int HandleInput = 1;
        /** 查看/编辑内置意见。*/
        int OnlyTemplate = 2;
    }

    @SerializedName("inputType")
    public int inputType;
    @SerializedName("opinions")
    public Map<Integer, List<OpinionTemplate>> opinions;




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.inputType);
        // A null map is written as a count of 0 with no entries, so a null opinions field reads
        // back as an empty HashMap rather than null.
        if (this.opinions == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(this.opinions.size());
        for (Map.Entry<Integer, List<OpinionTemplate>> entry : this.opinions.entrySet()) {
            // The key goes through writeValue so that a boxed Integer, including a null key, can
            // be restored by readValue with the matching cast.
            dest.writeValue(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    /**
     * Refills an existing instance from a Parcel laid out by writeToParcel; it must stay step for
     * step in line with that method and with the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.inputType = source.readInt();
        int opinionsSize = source.readInt();
        // Presizes the map with the written count; a count of 0 yields an empty map.
        this.opinions = new HashMap<Integer, List<OpinionTemplate>>(opinionsSize);
        for (int i = 0; i < opinionsSize; i++) {
            Integer key = (Integer) source.readValue(Integer.class.getClassLoader());
            ArrayList<OpinionTemplate> value = source.createTypedArrayList(OpinionTemplate.CREATOR);
            this.opinions.put(key, value);
        }
    }

    public OpinionTemplateOutData() {
    }

    protected OpinionTemplateOutData(Parcel in) {
        this.inputType = in.readInt();
        int opinionsSize = in.readInt();
        this.opinions = new HashMap<Integer, List<OpinionTemplate>>(opinionsSize);
        for (int i = 0; i < opinionsSize; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            ArrayList<OpinionTemplate> value = in.createTypedArrayList(OpinionTemplate.CREATOR);
            this.opinions.put(key, value);
        }
    }

    public static final Parcelable.Creator<OpinionTemplateOutData> CREATOR = new Parcelable.Creator<OpinionTemplateOutData>() {
        @Override
        public OpinionTemplateOutData createFromParcel(Parcel source) {
            return new OpinionTemplateOutData(source);
        }

        @Override
        public OpinionTemplateOutData[] newArray(int size) {
            return new OpinionTemplateOutData[size];
        }
    };
}
