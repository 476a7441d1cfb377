/*
 * Carries a selected or deselected flag together with one ImageFile, and can be written to and
 * rebuilt from a Parcel.
 */
package com.lorbedor.presentation.ui.image.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.app.entity.ImageFile;

public class ImageSelectEvent implements Parcelable {

    public boolean select;
    public ImageFile mImageFile;

    public ImageSelectEvent(boolean isSelect, ImageFile imageFile) {
        this.select = isSelect;
        this.mImageFile = imageFile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false, and the Parcel constructor
        // reads any nonzero byte back as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mImageFile, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them: the flag byte first, then the
     * ImageFile using its own class loader.
     */
    protected ImageSelectEvent(Parcel in) {
        this.select = in.readByte() != 0;
        this.mImageFile = in.readParcelable(ImageFile.class.getClassLoader());
    }

    /**
     * The platform looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ImageSelectEvent> CREATOR = new Creator<ImageSelectEvent>() {
        @Override
        public ImageSelectEvent createFromParcel(Parcel source) {
            return new ImageSelectEvent(source);
        }

        @Override
        public ImageSelectEvent[] newArray(int size) {
            return new ImageSelectEvent[size];
        }
    };
}
