/*
 * Holds one local image or video file: its path, metadata read from the file, and selection flags.
 * Two items are equal when their paths match ignoring case, and hashCode folds case the same way,
 * so hash sets and maps treat such paths as one entry. The natural order puts the newest modified
 * time first. Items are passed around as Parcelables, and the write order and both read paths must
 * stay field-for-field identical.
 */
package com.lorbedor.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class ImageFile implements Parcelable, Comparable<ImageFile>, Cloneable {

    /**
     * The only identity key: equals and hashCode look at nothing else, so two items with the same
     * path but different sizes or times count as one.
     */
    public String path;
    public String name;
    /**
     * Modification time in milliseconds when it is read from a File; compareTo sorts on it.
     */
    public long time;
    public boolean isOriginFile;
    public long size;
    public boolean isVideo;
    public long duration;
    /**
     * No constructor sets width or height; they stay 0 until assigned, but they are still carried
     * through the Parcel.
     */
    public int width;
    public int height;
    public boolean click;
    public long clickSelectTime;//当前文件已点击，选中已点击的时间
    public boolean isTakePhoto;//是否为拍照

    /**
     * Name, last-modified time and length are read from the file once, so later changes on disk
     * are not reflected; isVideo stays false.
     */
    public ImageFile(File file) {
        this(file.getAbsolutePath(), file.getName(), file.lastModified(), file.length());
    }

    public ImageFile(String path, String name, long time, long size) {
        this(path, name, time, size, false);
    }

    public ImageFile(String path, String name, long time, long size, boolean isOriginFile) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.size = size;
        this.isOriginFile = isOriginFile;
    }

    /**
     * The caller supplies the duration, while name, time and size come from disk; for a missing
     * file, File.lastModified and File.length return 0.
     */
    public ImageFile(String path, long duration, boolean isOriginFile) {
        File file = new File(path);
        this.path = path;
        this.name = file.getName();
        this.time = file.lastModified();
        this.size = file.length();
        this.isOriginFile = isOriginFile;
        this.duration = duration;
        this.isVideo = true;
    }

    @Override
    public ImageFile clone() {
        ImageFile obj = null;
        try {
            obj = (ImageFile) super.clone();
            obj.path = this.path;
            obj.name = this.name;
            obj.time = this.time;
            obj.isOriginFile = this.isOriginFile;
            obj.size = this.size;
            obj.isVideo = this.isVideo;
            obj.duration = this.duration;
            obj.click = this.click;
            obj.isTakePhoto = this.isTakePhoto;
            return obj;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            // A null path equals only another null path; a non-ImageFile argument falls back to
            // identity.
            String otherPath = ((ImageFile) obj).path;
            return path == null ? otherPath == null : path.equalsIgnoreCase(otherPath);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Must agree with equals: paths that are equal ignoring case have to give the same hash,
        // which String.hashCode would not do.
        return caseInsensitiveHash(path);
    }

    private static int caseInsensitiveHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Passing each char through upper case and then lower case sends every pair that
            // equalsIgnoreCase treats as equal to the same char, so "A.JPG" and "a.jpg" hash
            // alike. The value wraps on int overflow, as String.hashCode does.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    @Override
    public int compareTo(ImageFile another) {
        // The arguments are swapped to sort in descending order: with this.time 2000 and
        // another.time 1000, compare(1000, 2000) is -1, so the newer item comes first.
        return Long.compare(another.time, this.time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. readFromParcel and the Parcel constructor read in
        // exactly this order, so adding or moving a field means changing all three together.
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.time);
        dest.writeByte(this.isOriginFile ? (byte) 1 : (byte) 0);
        dest.writeLong(this.size);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeByte(this.click ? (byte) 1 : (byte) 0);
        dest.writeLong(this.clickSelectTime);
        dest.writeByte(this.isTakePhoto ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a Parcel that writeToParcel wrote, replacing every field.
     */
    public void readFromParcel(Parcel source) {
        this.path = source.readString();
        this.name = source.readString();
        this.time = source.readLong();
        this.isOriginFile = source.readByte() != 0;
        this.size = source.readLong();
        this.isVideo = source.readByte() != 0;
        this.duration = source.readLong();
        this.width = source.readInt();
        this.height = source.readInt();
        this.click = source.readByte() != 0;
        this.clickSelectTime = source.readLong();
        this.isTakePhoto = source.readByte() != 0;
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel source) {
            // Unparcelling goes through the protected Parcel constructor below.
            return new ImageFile(source);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };

    protected ImageFile(Parcel in) {
        this.path = in.readString();
        this.name = in.readString();
        this.time = in.readLong();
        this.isOriginFile = in.readByte() != 0;
        this.size = in.readLong();
        this.isVideo = in.readByte() != 0;
        this.duration = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.click = in.readByte() != 0;
        this.clickSelectTime = in.readLong();
        this.isTakePhoto = in.readByte() != 0;
    }
}
