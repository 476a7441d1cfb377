/*
 * Bundles one control definition with a list of form values, read by Gson from the control and
 * formData keys, so the bundle can travel in a Parcel. The control goes out as a nested Parcelable
 * and the list as a typed list, and the Parcel constructor rebuilds them in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DefaultFuncFormulateModel implements Parcelable {

    @SerializedName("control")
    public DefaultFuncSheetControl control;
    @SerializedName("formData")
    public ArrayList<ControlDefaultFuncValue> formData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.control, i);
        parcel.writeTypedList(this.formData);
    }

    public DefaultFuncFormulateModel() {
    }

    protected DefaultFuncFormulateModel(Parcel in) {
        this.control = in.readParcelable(DefaultFuncSheetControl.class.getClassLoader());
        // A null list written here is read back as null, not as an empty list.
        this.formData = in.createTypedArrayList(ControlDefaultFuncValue.CREATOR);
    }

    public static final Creator<DefaultFuncFormulateModel> CREATOR = new Creator<DefaultFuncFormulateModel>() {
        @Override
        public DefaultFuncFormulateModel createFromParcel(Parcel source) {
            return new DefaultFuncFormulateModel(source);
        }

        @Override
        public DefaultFuncFormulateModel[] newArray(int size) {
            return new DefaultFuncFormulateModel[size];
        }
    };
}
