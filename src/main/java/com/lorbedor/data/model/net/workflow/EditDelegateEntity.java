package com.lorbedor.data.model.net.workflow;

import com.google.gson.annotations.SerializedName;

/**
 * A delegation to create or change.
 */
public class EditDelegateEntity {
    @SerializedName("id")
    public String id;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("trustee")
    public String trustee;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("status")
    public int status;

    public void setId(String id) {
        this.id = id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setTrustee(String trustee) {
        this.trustee = trustee;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
