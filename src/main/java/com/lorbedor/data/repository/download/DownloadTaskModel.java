/*
 * Describes one download: source url, target path, expected size and whether an existing file may
 * be replaced. Instances are built with the nested Builder and can be sent through an Android
 * Parcel. Each one also carries a mutable TaskStatus that callers update in place through
 * getTaskStatus. Two models count as equal when both have the same non-empty url and filePath.
 */
package com.lorbedor.data.repository.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DownloadTaskModel implements Parcelable {
    private String url;
    private String filePath;
    private long fileSize;
    private boolean overwriteFile;

    public String getUrl() {
        return url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isOverwriteFile() {
        return overwriteFile;
    }

    private DownloadTaskModel(Builder builder) {
        url = builder.url;
        filePath = builder.filePath;
        fileSize = builder.fileSize;
        overwriteFile = builder.overwriteFile;
        // A size of 0 means the expected size is unknown, so overwriting is forced. For example,
        // building with overwriteFile(false) and no fileSize still gives isOverwriteFile() ==
        // true.
        if (fileSize == 0) {
            overwriteFile = true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (url, filePath, fileSize, overwrite byte, taskStatus) must match the read
     * order in the Parcel constructor below, or the fields will be read back shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.filePath);
        dest.writeLong(this.fileSize);
        dest.writeByte(this.overwriteFile ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.taskStatus, flags);
    }

    /**
     * The Parcel path skips the fileSize==0 rule and restores overwriteFile exactly as written.
     * taskStatus is read with TaskStatus's class loader so its CREATOR can be found.
     */
    protected DownloadTaskModel(Parcel in) {
        this.url = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readLong();
        this.overwriteFile = in.readByte() != 0;
        this.taskStatus = in.readParcelable(TaskStatus.class.getClassLoader());
    }

    public static final Parcelable.Creator<DownloadTaskModel> CREATOR = new Parcelable.Creator<DownloadTaskModel>() {
        @Override
        public DownloadTaskModel createFromParcel(Parcel source) {
            return new DownloadTaskModel(source);
        }

        @Override
        public DownloadTaskModel[] newArray(int size) {
            return new DownloadTaskModel[size];
        }
    };

    public static class Builder {
        private String url;
        private String filePath;
        private long fileSize;
        private boolean overwriteFile;

        public Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder overwriteFile(boolean overwriteFile) {
            this.overwriteFile = overwriteFile;
            return this;
        }

        public DownloadTaskModel build() {
            return new DownloadTaskModel(this);
        }
    }

    /**
     * Initialized for every instance, Builder path included. The Parcel constructor then replaces
     * it with the unparcelled copy.
     */
    private TaskStatus taskStatus = new TaskStatus();

    /**
     * Returns true only when url and filePath are both non-empty and equal to the other model's. A
     * model whose url or filePath is empty equals no model, itself included.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DownloadTaskModel)) {
            return false;
        }

        DownloadTaskModel instance = (DownloadTaskModel) obj;
        if (!TextUtils.isEmpty(url) && url.equals(instance.getUrl())
                && !TextUtils.isEmpty(filePath) && filePath.equals(instance.getFilePath())) {
            return true;
        }
        return false;
    }

    /**
     * Built from filePath followed by url, so models that are equal under equals() share a hash. A
     * null field adds the text "null" to the string.
     */
    @Override
    public int hashCode() {
        return (filePath + url).hashCode();
    }

    @Override
    public String toString() {
        return "DownloadTaskModel{" +
                "url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", overwriteFile=" + overwriteFile +
                ", taskStatus=" + taskStatus +
                '}';
    }

    /**
     * Returns the live TaskStatus object, so changes made through it show up in this model and in
     * its parcelled form.
     */
    public TaskStatus getTaskStatus() {
        return taskStatus;
    }
}
