/*
 * Holds one print template for a worksheet, filled by Gson from the JSON keys named in its
 * annotations, and lets Android pass it between components as a Parcelable. writeToParcel fixes
 * the binary layout, and both the protected constructor (reached through CREATOR) and
 * readFromParcel must read the same fields in the same order. Fields written by writeToParcel
 * survive a parcel round trip; mFilterItems and mPrintExcelUrl are not part of that layout. The
 * nested view class is parcelled inside the outer one as a typed list.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.worksheet.GenerateCodeConfig;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetPrintModel implements Parcelable {
    /**
     * SOURCE retention means this annotation is dropped at compile time, so it only documents the
     * int constants below and does nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrintType {
        int System = 0;
        int WordModule = 2;
        int QRCode = 3;
        int BarCode = 4;
        int Excel = 5;
    }
    /**
     * Starts as an empty list, but a parcel round trip can turn it into null when null was
     * written, which is why the size getter checks for null.
     */
    public ArrayList<RowDetailData> rowDetails = new ArrayList<>();
    @SerializedName("id")
    public String mId;
    @SerializedName("type")
    public int mType;
    @SerializedName("range")
    public int mRange;
    @SerializedName("projectId")
    public String mProjectId;
    @SerializedName("worksheetId")
    public String mWorkSheetId;
    @SerializedName("formName")
    public String mFormName;
    @SerializedName("name")
    public String mName;
    @SerializedName("views")
    public ArrayList<WorkSheetPrintModelView> views;
    @SerializedName("labelSize")
    public int labelSize;
    @SerializedName("layout")
    public int layout;
    @SerializedName("printType")
    public int printType;
    @SerializedName("labelCustomWidth")
    public int labelCustomWidth;
    @SerializedName("labelCustomHeight")
    public int labelCustomHeight;
    @SerializedName("config")
    public GenerateCodeConfig config;
    @SerializedName("filters")
    public ArrayList<WorkSheetFilterItem> mFilterItems;
    public String mPrintWordUrl;
    public String mPrintPdfUrl;
    public boolean mIsSelected;
    public String mPrintExcelUrl;
    public String mAppId;
    public String mViewId;

    /**
     * Returns 0 instead of throwing when rowDetails is null, for example after rebuilding from a
     * parcel that held a null list; otherwise returns the list size.
     */
    public int getPrintRowDetailsSize() {
        return rowDetails != null ? rowDetails.size() : 0;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel, delegating the field reads
     * to the protected constructor.
     */
    public static final Creator<WorkSheetPrintModel> CREATOR = new Creator<WorkSheetPrintModel>() {
        @Override
        public WorkSheetPrintModel createFromParcel(Parcel in) {
            return new WorkSheetPrintModel(in);
        }

        @Override
        public WorkSheetPrintModel[] newArray(int size) {
            return new WorkSheetPrintModel[size];
        }
    };


    /**
     * The write order here is the parcel format: any added, removed or reordered field must be
     * changed the same way in the constructor and readFromParcel, or every later read gets shifted
     * data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeInt(mType);
        dest.writeInt(mRange);
        dest.writeString(mProjectId);
        dest.writeString(mWorkSheetId);
        dest.writeString(mFormName);
        dest.writeString(mName);
        dest.writeTypedList(views);
        dest.writeInt(labelSize);
        dest.writeInt(layout);
        dest.writeInt(printType);
        dest.writeInt(labelCustomWidth);
        dest.writeInt(labelCustomHeight);
        // writeParcelable also records the class, so the reading side must pass a class loader
        // that can find GenerateCodeConfig.
        dest.writeParcelable(config, flags);
        dest.writeString(mPrintWordUrl);
        dest.writeString(mPrintPdfUrl);
        // Parcel has no plain boolean write here, so true goes out as byte 1 and false as 0;
        // readers treat any nonzero byte as true.
        dest.writeByte((byte) (mIsSelected ? 1 : 0));
        dest.writeTypedList(rowDetails);
        dest.writeString(mAppId);
        dest.writeString(mViewId);
    }

    /**
     * Refills an existing instance from a parcel, using exactly the same order as the protected
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        mId = source.readString();
        mType = source.readInt();
        mRange = source.readInt();
        mProjectId = source.readString();
        mWorkSheetId = source.readString();
        mFormName = source.readString();
        mName = source.readString();
        // createTypedArrayList gives null when the writer wrote a null list, so views can be null
        // after this even if it was set before.
        views = source.createTypedArrayList(WorkSheetPrintModelView.CREATOR);
        labelSize = source.readInt();
        layout = source.readInt();
        printType = source.readInt();
        labelCustomWidth = source.readInt();
        labelCustomHeight = source.readInt();
        config = source.readParcelable(GenerateCodeConfig.class.getClassLoader());
        mPrintWordUrl = source.readString();
        mPrintPdfUrl = source.readString();
        mIsSelected = source.readByte() != 0;
        rowDetails = source.createTypedArrayList(RowDetailData.CREATOR);
        mAppId = source.readString();
        mViewId = source.readString();
    }

    /**
     * Leaves rowDetails as an empty list and every other field at its Java default until Gson or
     * the caller sets it.
     */
    public WorkSheetPrintModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; CREATOR is the only caller shown.
     */
    protected WorkSheetPrintModel(Parcel in) {
        mId = in.readString();
        mType = in.readInt();
        mRange = in.readInt();
        mProjectId = in.readString();
        mWorkSheetId = in.readString();
        mFormName = in.readString();
        mName = in.readString();
        views = in.createTypedArrayList(WorkSheetPrintModelView.CREATOR);
        labelSize = in.readInt();
        layout = in.readInt();
        printType = in.readInt();
        labelCustomWidth = in.readInt();
        labelCustomHeight = in.readInt();
        config = in.readParcelable(GenerateCodeConfig.class.getClassLoader());
        mPrintWordUrl = in.readString();
        mPrintPdfUrl = in.readString();
        mIsSelected = in.readByte() != 0;
        rowDetails = in.createTypedArrayList(RowDetailData.CREATOR);
        mAppId = in.readString();
        mViewId = in.readString();
    }

    /**
     * A view id and name pair, mapped from JSON and parcelled as id then name inside the outer
     * model's views list.
     */
    public static class WorkSheetPrintModelView implements Parcelable {
        @SerializedName("viewId")
        public String mViewId;
        @SerializedName("viewName")
        public String mViewName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mViewId);
            dest.writeString(this.mViewName);
        }

        public WorkSheetPrintModelView() {
        }

        protected WorkSheetPrintModelView(Parcel in) {
            this.mViewId = in.readString();
            this.mViewName = in.readString();
        }

        public static final Creator<WorkSheetPrintModelView> CREATOR = new Creator<WorkSheetPrintModelView>() {
            @Override
            public WorkSheetPrintModelView createFromParcel(Parcel source) {
                return new WorkSheetPrintModelView(source);
            }

            @Override
            public WorkSheetPrintModelView[] newArray(int size) {
                return new WorkSheetPrintModelView[size];
            }
        };
    }


}
