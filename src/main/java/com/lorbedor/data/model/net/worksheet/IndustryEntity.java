package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

public class IndustryEntity {
    @SerializedName("industryId")
    public String mIndustryId;
    @SerializedName("industryName")
    public String mIndustryName;
}
