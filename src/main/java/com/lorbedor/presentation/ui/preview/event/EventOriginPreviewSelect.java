/*
 * Pairs a selection flag with an ImageFile built from a PreviewImage, and can cross a Parcel. The
 * constructor copies the path, name, size and origin-file flag into a new ImageFile, then sets its
 * video flag and duration. writeToParcel stores the flag and then the ImageFile, and the Parcel
 * constructor reads them back in that order.
 */
package com.lorbedor.presentation.ui.preview.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

public class EventOriginPreviewSelect implements Parcelable {
    public boolean mSelect;
    public ImageFile mImageFile;

    public EventOriginPreviewSelect(boolean select, PreviewImage image) {
        this.mSelect = select;

        // The third ImageFile argument is passed as 0 rather than taken from the image. A null
        // image makes this line throw NullPointerException.
        this.mImageFile = new ImageFile(image.getFilePath(), image.getName(),0, image.getSize(), image.isOriginFileSelected);
        mImageFile.isVideo = image.isVideo;
        mImageFile.duration = image.duration;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as byte 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.mSelect ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mImageFile, flags);
    }

    protected EventOriginPreviewSelect(Parcel in) {
        this.mSelect = in.readByte() != 0;
        // ImageFile's class loader is passed so the nested Parcelable can be rebuilt.
        this.mImageFile = in.readParcelable(ImageFile.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventOriginPreviewSelect> CREATOR = new Parcelable.Creator<EventOriginPreviewSelect>() {
        @Override
        public EventOriginPreviewSelect createFromParcel(Parcel source) {
            return new EventOriginPreviewSelect(source);
        }

        @Override
        public EventOriginPreviewSelect[] newArray(int size) {
            return new EventOriginPreviewSelect[size];
        }
    };
}
