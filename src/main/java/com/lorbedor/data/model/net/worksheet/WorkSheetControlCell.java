/*
 * Groups a control id, an int data type, a string value, the knowledgeAtts string and two typed
 * lists into one Parcelable. The lists hold WorkSheetControlItem and WorkSheetRelation entries.
 * Writing and reading follow the same six-field order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkSheetControlCell implements Parcelable {
    public String controlid;
    public int datatype;
    public String value;
    public String knowledgeAtts;
    public ArrayList<WorkSheetControlItem> controlItems;
    public ArrayList<WorkSheetRelation> relations;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlid);
        dest.writeInt(this.datatype);
        dest.writeString(this.value);
        dest.writeString(this.knowledgeAtts);
        // Both lists are written with writeTypedList and read back through their element types'
        // CREATORs in the same order. A null list stays null after the round trip.
        dest.writeTypedList(this.controlItems);
        dest.writeTypedList(this.relations);
    }

    public WorkSheetControlCell() {
    }

    /**
     * Reads the fields in exactly the writeToParcel order. Swapping two readString calls would
     * silently swap, for example, value and knowledgeAtts.
     */
    protected WorkSheetControlCell(Parcel in) {
        this.controlid = in.readString();
        this.datatype = in.readInt();
        this.value = in.readString();
        this.knowledgeAtts = in.readString();
        this.controlItems = in.createTypedArrayList(WorkSheetControlItem.CREATOR);
        this.relations = in.createTypedArrayList(WorkSheetRelation.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetControlCell> CREATOR = new Parcelable.Creator<WorkSheetControlCell>() {
        @Override
        public WorkSheetControlCell createFromParcel(Parcel source) {
            return new WorkSheetControlCell(source);
        }

        @Override
        public WorkSheetControlCell[] newArray(int size) {
            return new WorkSheetControlCell[size];
        }
    };
}
