package com.lorbedor.presentation.ui.mine.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event carrying an agree or refuse outcome plus an optional project id.
 */
public class RefuseAgreeApprovalEvent implements Parcelable {
    public boolean isAgree;
    public String projectId;

    public RefuseAgreeApprovalEvent(boolean isAgree, String projectId) {
        this.isAgree = isAgree;
        this.projectId = projectId;
    }

    /**
     * Leaves projectId null.
     */
    public RefuseAgreeApprovalEvent(boolean isAgree) {
        this.isAgree = isAgree;
    }

    public RefuseAgreeApprovalEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only isAgree is written, so projectId is null after a round trip through a Parcel even
        // if it was set.
        dest.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
    }

    protected RefuseAgreeApprovalEvent(Parcel in) {
        // Must read the same single byte writeToParcel wrote; any nonzero byte counts as true.
        this.isAgree = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RefuseAgreeApprovalEvent> CREATOR = new Parcelable.Creator<RefuseAgreeApprovalEvent>() {
        @Override
        public RefuseAgreeApprovalEvent createFromParcel(Parcel source) {
            return new RefuseAgreeApprovalEvent(source);
        }

        @Override
        public RefuseAgreeApprovalEvent[] newArray(int size) {
            return new RefuseAgreeApprovalEvent[size];
        }
    };
}
