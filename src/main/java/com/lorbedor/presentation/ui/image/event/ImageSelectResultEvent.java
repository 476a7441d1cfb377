/*
 * Carries a list of chosen ImageFile entries addressed to a class and id pair, plus two flags, and
 * can travel in a Parcel. A receiver calls check to see whether the event targets it, then reads
 * the whole list or just the first path.
 */
package com.lorbedor.presentation.ui.image.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.app.entity.ImageFile;

import java.util.List;

public class ImageSelectResultEvent implements Parcelable {

    /**
     * May be null, which getSingleSelectedImagePath guards against along with an empty list.
     */
    private List<ImageFile> mSelectedImagePaths;

    public Class mClass;
    public String mId;
    public boolean mIsOcr;
    public boolean mIsSelectOcrControl;

    /**
     * The shorter constructors leave mIsOcr and mIsSelectOcrControl at their default of false.
     */
    public ImageSelectResultEvent(List<ImageFile> selectedImagePaths, Class mClass, String mId) {
        this.mSelectedImagePaths = selectedImagePaths;
        this.mClass = mClass;
        this.mId = mId;
    }

    public ImageSelectResultEvent(List<ImageFile> selectedImagePaths, Class mClass, String mId, boolean isOcr) {
        this.mSelectedImagePaths = selectedImagePaths;
        this.mClass = mClass;
        this.mId = mId;
        this.mIsOcr = isOcr;
    }

    public ImageSelectResultEvent(List<ImageFile> selectedImagePaths, Class mClass, String id, boolean isOcr,
                                  boolean isSelectOcrControl) {
        this.mSelectedImagePaths = selectedImagePaths;
        this.mClass = mClass;
        this.mId = id;
        this.mIsOcr = isOcr;
        this.mIsSelectOcrControl = isSelectOcrControl;
    }

    public List<ImageFile> getSelectedImages() {
        return mSelectedImagePaths;
    }

    /**
     * For a list of three files this returns the first file's path, and for a null or empty list
     * it returns null.
     */
    public String getSingleSelectedImagePath() {
        if (mSelectedImagePaths != null && mSelectedImagePaths.size() > 0) {
            return mSelectedImagePaths.get(0).path;
        }
        return null;
    }

    /**
     * Matches when the classes are equal by equals and the ids are equal by TextUtils.equals,
     * which treats two nulls as equal.
     */
    public boolean check(Class mClass, String mId) {
        return this.mClass.equals(mClass) && TextUtils.equals(this.mId, mId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mIsSelectOcrControl is written last, after the image list.
        // The write order has to match the Parcel constructor exactly.
        dest.writeByte(this.mIsOcr ? (byte) 1 : (byte) 0);
        // The class travels as a Serializable and is cast back to Class when read.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        // A null list written here comes back as null from createTypedArrayList.
        dest.writeTypedList(this.mSelectedImagePaths);
        dest.writeByte(this.mIsSelectOcrControl ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ImageSelectResultEvent(Parcel in) {
        this.mIsOcr = in.readByte() != 0;
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        // Rebuilds each entry through ImageFile.CREATOR into a new ArrayList, whatever List type
        // was written.
        this.mSelectedImagePaths = in.createTypedArrayList(ImageFile.CREATOR);
        this.mIsSelectOcrControl = in.readByte() != 0;
    }

    public static final Creator<ImageSelectResultEvent> CREATOR = new Creator<ImageSelectResultEvent>() {
        @Override
        public ImageSelectResultEvent createFromParcel(Parcel source) {
            return new ImageSelectResultEvent(source);
        }

        @Override
        public ImageSelectResultEvent[] newArray(int size) {
            return new ImageSelectResultEvent[size];
        }
    };
}
