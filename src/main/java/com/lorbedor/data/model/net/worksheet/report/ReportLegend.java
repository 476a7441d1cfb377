package com.lorbedor.data.model.net.worksheet.report;

import com.google.gson.annotations.SerializedName;

public class ReportLegend {
    @SerializedName("legend")
    public String legend;
    @SerializedName("color")
    public String colorStr;
}
