/*
 * Holds, for each operation code, a list of strings taken from JSON keys "6", "7", "10" and "16".
 * These keys match OperationType's TransferApproval, AddApproval, TransferToOther and
 * AddApprovalJointly codes. The four lists travel through a Parcel in one fixed order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OperationUserRange  implements Parcelable {
    /**
     * Each list starts empty, but reading from a Parcel replaces it with the list that
     * createStringArrayList builds.
     */
    @SerializedName("6")
    public ArrayList<String> transferApprovalUserRanges = new ArrayList<>();
    @SerializedName("7")
    public ArrayList<String> addApprovalUserRanges = new ArrayList<>();
    @SerializedName("10")
    public ArrayList<String> transferEditUserRanges = new ArrayList<>();
    @SerializedName("16")
    public ArrayList<String> addHuiQianApprovalUserRanges = new ArrayList<>();


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the constructor and readFromParcel, which read the four
        // lists back in the same sequence.
        dest.writeStringList(this.transferApprovalUserRanges);
        dest.writeStringList(this.addApprovalUserRanges);
        dest.writeStringList(this.transferEditUserRanges);
        dest.writeStringList(this.addHuiQianApprovalUserRanges);
    }

    public OperationUserRange() {
    }

    protected OperationUserRange(Parcel in) {
        this.transferApprovalUserRanges = in.createStringArrayList();
        this.addApprovalUserRanges = in.createStringArrayList();
        this.transferEditUserRanges = in.createStringArrayList();
        this.addHuiQianApprovalUserRanges = in.createStringArrayList();
    }

    public static final Creator<OperationUserRange> CREATOR = new Creator<OperationUserRange>() {
        @Override
        public OperationUserRange createFromParcel(Parcel source) {
            return new OperationUserRange(source);
        }

        @Override
        public OperationUserRange[] newArray(int size) {
            return new OperationUserRange[size];
        }
    };

    /**
     * Replaces all four lists on this existing instance, in the order writeToParcel wrote them.
     */
    public void readFromParcel(Parcel in) {
        this.transferApprovalUserRanges = in.createStringArrayList();
        this.addApprovalUserRanges = in.createStringArrayList();
        this.transferEditUserRanges = in.createStringArrayList();
        this.addHuiQianApprovalUserRanges = in.createStringArrayList();

    }
}
