/*
 * Holds one ARGB color as four separate ints and moves it through an Android Parcel. Both read
 * paths take the values in the same alpha, red, green, blue order the writer uses.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorRgb implements Parcelable{
    public int alpha;
    public int r;
    public int g;
    public int b;

    /**
     * Values are stored as given, and nothing limits them to the range 0 to 255.
     */
    public ColorRgb(int alpha, int r, int g, int b) {
        this.alpha = alpha;
        this.r = r;
        this.g = g;
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in readFromParcel and the Parcel
        // constructor, or the channels land in the wrong fields.
        dest.writeInt(this.alpha);
        dest.writeInt(this.r);
        dest.writeInt(this.g);
        dest.writeInt(this.b);
    }

    public void readFromParcel(Parcel source) {
        this.alpha = source.readInt();
        this.r = source.readInt();
        this.g = source.readInt();
        this.b = source.readInt();
    }

    protected ColorRgb(Parcel in) {
        this.alpha = in.readInt();
        this.r = in.readInt();
        this.g = in.readInt();
        this.b = in.readInt();
    }

    public static final Parcelable.Creator<ColorRgb> CREATOR = new Parcelable.Creator<ColorRgb>() {
        @Override
        public ColorRgb createFromParcel(Parcel source) {
            return new ColorRgb(source);
        }

        @Override
        public ColorRgb[] newArray(int size) {
            return new ColorRgb[size];
        }
    };
}
