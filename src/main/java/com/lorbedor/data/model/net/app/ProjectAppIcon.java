/*
 * Holds the icon entries for a project app: two lists of IconData that Gson fills from the JSON
 * keys "systemIcon" and "customIcon", plus two maps from string keys to IconData lists. The object
 * and its nested IconData cross Android Parcels. The lists go as typed lists rebuilt through
 * IconData.CREATOR, and the maps go through writeSerializable. Reads must follow the write order
 * exactly: systemIcon, customIcon, newSystemIcon, newLineSystemIcon. The Parcel constructor and
 * readFromParcel repeat that same read sequence.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectAppIcon implements Parcelable {
    @SerializedName("systemIcon")
    public ArrayList<IconData> systemIcon;
    @SerializedName("customIcon")
    public ArrayList<IconData> customIcon;
    public HashMap<String, List<IconData>> newSystemIcon;
    public HashMap<String, List<IconData>> newLineSystemIcon;


    /**
     * IconData is Serializable, so the maps that hold IconData lists can be written with
     * writeSerializable.
     */
    public static class IconData implements Parcelable, Serializable{
        @SerializedName("fileName")
        public String fileName;
        @SerializedName("iconUrl")
        public String iconUrl;

        public IconData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // fileName is written before iconUrl, and the Parcel constructor reads them in that
            // order; swapping either side would put each string into the other field.
            dest.writeString(this.fileName);
            dest.writeString(this.iconUrl);
        }

        protected IconData(Parcel in) {
            this.fileName = in.readString();
            this.iconUrl = in.readString();
        }

        public static final Creator<IconData> CREATOR = new Creator<IconData>() {
            @Override
            public IconData createFromParcel(Parcel source) {
                return new IconData(source);
            }

            @Override
            public IconData[] newArray(int size) {
                return new IconData[size];
            }
        };
    }

    public ProjectAppIcon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order fixes the read order used below. A null list is written as a marker,
        // and createTypedArrayList turns that marker back into null.
        dest.writeTypedList(this.systemIcon);
        dest.writeTypedList(this.customIcon);
        dest.writeSerializable(this.newSystemIcon);
        dest.writeSerializable(this.newLineSystemIcon);
    }

    /**
     * Refills an existing instance with the same steps as the Parcel constructor, so both must
     * change together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.systemIcon = source.createTypedArrayList(IconData.CREATOR);
        this.customIcon = source.createTypedArrayList(IconData.CREATOR);
        // The cast is unchecked because generic types are erased at runtime, so the element type
        // of the map is not verified here.
        this.newSystemIcon = (HashMap<String, List<IconData>>) source.readSerializable();
        this.newLineSystemIcon = (HashMap<String, List<IconData>>) source.readSerializable();
    }

    protected ProjectAppIcon(Parcel in) {
        this.systemIcon = in.createTypedArrayList(IconData.CREATOR);
        this.customIcon = in.createTypedArrayList(IconData.CREATOR);
        this.newSystemIcon = (HashMap<String, List<IconData>>) in.readSerializable();
        this.newLineSystemIcon = (HashMap<String, List<IconData>>) in.readSerializable();
    }

    public static final Creator<ProjectAppIcon> CREATOR = new Creator<ProjectAppIcon>() {
        @Override
        public ProjectAppIcon createFromParcel(Parcel source) {
            return new ProjectAppIcon(source);
        }

        @Override
        public ProjectAppIcon[] newArray(int size) {
            return new ProjectAppIcon[size];
        }
    };
}
