/*
 * Holds the optional extra parameters of an action-log request in one of two shapes: print id, row
 * id and message list, or row id and file id. Each constructor leaves the other shape's fields
 * null. Gson serializes the object, and the parcel holds the four values in a fixed order
 * (printId, rowId, msg, fileId). The parcel constructor and readFromParcel read them back in that
 * order.
 */
package com.lorbedor.data.model.net.actionlog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActionLogRequestParam implements Parcelable {

    @SerializedName("printId") String printId;
    @SerializedName("rowId") String rowId;
    @SerializedName("msg") ArrayList<String> msg;

    @SerializedName("fileId") String fileId;


    public ActionLogRequestParam(String printId,String rowId,ArrayList<String> msg){
        this.printId = printId;
        this.rowId = rowId;
        this.msg = msg;
    }

    /**
     * printId and msg stay null here, and Gson omits null fields by default, so only rowId and
     * fileId reach the JSON.
     */
    public ActionLogRequestParam(String rowId,String fileId){
        this.rowId = rowId;
        this.fileId = fileId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.printId);
        dest.writeString(this.rowId);
        dest.writeStringList(this.msg);
        dest.writeString(this.fileId);
    }

    public void readFromParcel(Parcel source) {
        this.printId = source.readString();
        this.rowId = source.readString();
        // createStringArrayList returns null when a null list was written, so a row/file param
        // still has a null msg after the round trip.
        this.msg = source.createStringArrayList();
        this.fileId = source.readString();
    }

    protected ActionLogRequestParam(Parcel in) {
        this.printId = in.readString();
        this.rowId = in.readString();
        this.msg = in.createStringArrayList();
        this.fileId = in.readString();
    }

    public static final Parcelable.Creator<ActionLogRequestParam> CREATOR = new Parcelable.Creator<ActionLogRequestParam>() {
        @Override
        public ActionLogRequestParam createFromParcel(Parcel source) {
            return new ActionLogRequestParam(source);
        }

        @Override
        public ActionLogRequestParam[] newArray(int size) {
            return new ActionLogRequestParam[size];
        }
    };
}
