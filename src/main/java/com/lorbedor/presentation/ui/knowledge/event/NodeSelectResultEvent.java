/*
 * Carries the selected nodes, the receiver's class and id, and an OCR flag, and can be written to
 * a Parcel and read back through CREATOR.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

public class NodeSelectResultEvent implements Parcelable {
    public List<Node> mSelectedNodeList;
    public Class mClass;
    public String mId;

    public boolean isOcrControl;

    public boolean check(Class clazz, String id) {
        // mClass must be set before this is called; the ids match when both are null.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    public NodeSelectResultEvent() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in this order: list, class, id, flag. The Parcel constructor must
        // read them back in the same order.
        dest.writeTypedList(mSelectedNodeList);
        dest.writeSerializable(mClass);
        dest.writeString(mId);
        // The flag is stored as the byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.isOcrControl ? (byte) 1 : (byte) 0);
    }

    protected NodeSelectResultEvent(Parcel in) {
        mSelectedNodeList = in.createTypedArrayList(Node.CREATOR);
        // The class is written as a Serializable and cast back on reading.
        mClass = (Class) in.readSerializable();
        mId = in.readString();
        this.isOcrControl = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NodeSelectResultEvent> CREATOR = new Parcelable.Creator<NodeSelectResultEvent>() {
        @Override
        public NodeSelectResultEvent createFromParcel(Parcel source) {
            return new NodeSelectResultEvent(source);
        }

        @Override
        public NodeSelectResultEvent[] newArray(int size) {
            return new NodeSelectResultEvent[size];
        }
    };
}
