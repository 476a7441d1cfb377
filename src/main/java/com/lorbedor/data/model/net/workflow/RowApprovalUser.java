/*
 * Pairs an operation type with a Contact and a WorkItemEntity for a row-level approval signer,
 * built in code through the three-argument constructor since no Gson names are present. Parceling
 * writes the work item first, then the operation type, then the contact. readFromParcel and the
 * Parcel constructor read in that same order, which differs from the order the fields are declared
 * in.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

/**
 * <pre>
 *     desc  : 行审批签核人model
 * </pre>
 */
public class RowApprovalUser implements Parcelable {


    public int mOperationType;
    public Contact mContact;
    public WorkItemEntity mItemEntity;

    public RowApprovalUser(int operationType, Contact contact, WorkItemEntity itemEntity) {
        mOperationType = operationType;
        mContact = contact;
        mItemEntity = itemEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is item, int, contact; changing it requires the same change in both read
        // paths.
        dest.writeParcelable(this.mItemEntity, flags);
        dest.writeInt(this.mOperationType);
        dest.writeParcelable(this.mContact, flags);
    }

    public void readFromParcel(Parcel source) {
        // Each nested Parcelable is loaded with its own class's loader so that its CREATOR can be
        // found.
        this.mItemEntity = source.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mOperationType = source.readInt();
        this.mContact = source.readParcelable(Contact.class.getClassLoader());
    }

    protected RowApprovalUser(Parcel in) {
        this.mItemEntity = in.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mOperationType = in.readInt();
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<RowApprovalUser> CREATOR = new Parcelable.Creator<RowApprovalUser>() {
        @Override
        public RowApprovalUser createFromParcel(Parcel source) {
            return new RowApprovalUser(source);
        }

        @Override
        public RowApprovalUser[] newArray(int size) {
            return new RowApprovalUser[size];
        }
    };
}
