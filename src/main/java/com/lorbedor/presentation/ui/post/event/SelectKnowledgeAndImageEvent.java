/*
 * Bundles an image selection result and a knowledge node selection result, plus two OCR flags. It
 * can be tagged with a Class and an id so receivers can use check to find their own events. It is
 * Parcelable, and its Parcel constructor reads the six fields in the same order writeToParcel
 * writes them.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;

public class SelectKnowledgeAndImageEvent implements Parcelable {
    public ImageSelectResultEvent imageSelectResultEvent;
    public NodeSelectResultEvent nodeSelectResultEvent;
    public Class mClass;
    public String mId;
    public boolean isOcr;
    /**
     * No constructor here sets isOcr or isOcrControl; callers assign them after construction, and
     * both default to false.
     */
    public boolean isOcrControl;


    public SelectKnowledgeAndImageEvent(
            ImageSelectResultEvent imageSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, Class clazz, String id
    ){
        this.imageSelectResultEvent = imageSelectResultEvent;
        this.nodeSelectResultEvent = nodeSelectResultEvent;
        mClass = clazz;
        mId = id;
    }

    /**
     * Leaves mClass and mId null, so check must not be called on events from this constructor,
     * because mClass.equals would throw.
     */
    public SelectKnowledgeAndImageEvent(
            ImageSelectResultEvent imageSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent
    ){
        this.imageSelectResultEvent = imageSelectResultEvent;
        this.nodeSelectResultEvent = nodeSelectResultEvent;
    }

    public boolean check(Class clazz, String id){
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    public SelectKnowledgeAndImageEvent() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested result's class name, so the reader passes their
        // class loaders. The Class tag is written as Serializable because java.lang.Class
        // implements Serializable.
        dest.writeParcelable(this.imageSelectResultEvent, flags);
        dest.writeParcelable(this.nodeSelectResultEvent, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeByte(this.isOcr ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOcrControl ? (byte) 1 : (byte) 0);
    }

    protected SelectKnowledgeAndImageEvent(Parcel in) {
        this.imageSelectResultEvent = in.readParcelable(ImageSelectResultEvent.class.getClassLoader());
        this.nodeSelectResultEvent = in.readParcelable(NodeSelectResultEvent.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.isOcr = in.readByte() != 0;
        this.isOcrControl = in.readByte() != 0;
    }

    public static final Creator<SelectKnowledgeAndImageEvent> CREATOR = new Creator<SelectKnowledgeAndImageEvent>() {
        @Override
        public SelectKnowledgeAndImageEvent createFromParcel(Parcel source) {
            return new SelectKnowledgeAndImageEvent(source);
        }

        @Override
        public SelectKnowledgeAndImageEvent[] newArray(int size) {
            return new SelectKnowledgeAndImageEvent[size];
        }
    };
}
