/*
 * Request body with a company id, a start date, an end date and a trustee, serialized by Gson
 * under the annotated keys and parcelable. The fields are private and reached only through the
 * getters and setters.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddDelegationRequestBody implements Parcelable {

    @SerializedName("companyId")
    private String companyId;
    /**
     * Dates are kept as strings and written by Gson as given; this class does no parsing or format
     * check.
     */
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("trustee")
    private String trustee;

    public static final Creator<AddDelegationRequestBody> CREATOR = new Creator<AddDelegationRequestBody>() {
        @Override
        public AddDelegationRequestBody createFromParcel(Parcel source) {
            return new AddDelegationRequestBody(source);
        }

        @Override
        public AddDelegationRequestBody[] newArray(int size) {
            return new AddDelegationRequestBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes companyId, endDate, startDate, trustee in that order. readFromParcel and the Parcel
     * constructor read in the same order, so a change here must be made in all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.endDate);
        dest.writeString(this.startDate);
        dest.writeString(this.trustee);
    }

    /**
     * Refills this existing instance from a Parcel using the write order, overwriting every field.
     * The parcel must be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel in) {
        this.companyId = in.readString();
        this.endDate = in.readString();
        this.startDate = in.readString();
        this.trustee = in.readString();
    }

    public AddDelegationRequestBody() {
    }

    protected AddDelegationRequestBody(Parcel in) {
        this.companyId = in.readString();
        this.endDate = in.readString();
        this.startDate = in.readString();
        this.trustee = in.readString();
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTrustee() {
        return trustee;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrustee(String trustee) {
        this.trustee = trustee;
    }
}
