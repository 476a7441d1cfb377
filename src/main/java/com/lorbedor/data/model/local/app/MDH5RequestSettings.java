/*
 * Settings object carried inside a web-page request; Gson fills it from JSON, and it also travels
 * between components as a Parcelable. Its fields cover picker options (album, camera, count,
 * types), open targets (app, worksheet, view, row, page, URL) and login data. writeToParcel,
 * readFromParcel and the Parcel constructor all walk the same 22 fields in the same order, so any
 * added field must go into all three at the same position.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.login.AuthEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class MDH5RequestSettings implements Parcelable {
    @SerializedName("albumEnabled")
    public boolean albumEnabled = true;
    @SerializedName("scanType")
    public String scanType;
    /**
     * maxCount is a boxed Integer so it can be null. Because of that it is written with writeValue
     * rather than writeInt.
     */
    @SerializedName("maxCount")
    public Integer maxCount = 10;
    @SerializedName("editEnabled")
    public boolean editEnabled = true;
    @SerializedName("camera")
    public String camera;
    /**
     * The empty-list default is replaced by null if JSON sends "types": null.
     */
    @SerializedName("types")
    public ArrayList<String> types = new ArrayList<>();
    @SerializedName("poi")
    public boolean poi = true;
    @SerializedName("action")
    public String action;
    @SerializedName("appId")
    public String appId;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("pageId")
    public String pageId;
    @SerializedName("url")
    public String url;
    @SerializedName("openInBrowser")
    public boolean openInBrowser;

    @SerializedName("accessTokenInfo")
    public AuthEntity mAuthEntity;
    /**
     * account and passWord are private and reached only through the getters below.
     */
    @SerializedName("account")
    private String account;
    @SerializedName("password")
    private String passWord;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("unique")
    public boolean unique;
    @SerializedName("multiple")
    public boolean multiple;
    @SerializedName("relateSheetId")
    public String relateSheetId;

    /**
     * TextUtils.isEmpty is true for both null and "", so callers always get a non-null string.
     */
    public String getAccount() {
        return !TextUtils.isEmpty(account) ? account : "";
    }

    public String getPassWord() {
        return !TextUtils.isEmpty(passWord) ? passWord : "";
    }

    /**
     * Gson uses this no-arg constructor when one exists, so the field defaults (albumEnabled true,
     * maxCount 10, editEnabled true, poi true) stay in place for any key the JSON leaves out.
     */
    public MDH5RequestSettings() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as one byte, 1 or 0, and read back as "not zero".
        dest.writeByte(this.albumEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.scanType);
        // writeValue stores a type tag before the value, so a null maxCount survives the round
        // trip; readValue on the other side casts it back to Integer.
        dest.writeValue(this.maxCount);
        dest.writeByte(this.editEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.camera);
        // A null list is written as length -1, and createStringArrayList turns that back into
        // null.
        dest.writeStringList(this.types);
        dest.writeByte(this.poi ? (byte) 1 : (byte) 0);
        dest.writeString(this.action);
        dest.writeString(this.appId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
        dest.writeString(this.pageId);
        dest.writeString(this.url);
        dest.writeByte(this.openInBrowser ? (byte) 1 : (byte) 0);
        // writeParcelable stores the class name with the data, so the reader needs AuthEntity's
        // class loader, as in the read methods.
        dest.writeParcelable(this.mAuthEntity, flags);
        dest.writeString(this.account);
        dest.writeString(this.passWord);
        dest.writeString(this.projectId);
        dest.writeByte(this.unique ? (byte) 1 : (byte) 0);
        dest.writeByte(this.multiple ? (byte) 1 : (byte) 0);
        dest.writeString(this.relateSheetId);
    }

    /**
     * Refills this instance in place in the same order as writeToParcel; it repeats the Parcel
     * constructor line for line, so the two must be edited together.
     */
    public void readFromParcel(Parcel source) {
        this.albumEnabled = source.readByte() != 0;
        this.scanType = source.readString();
        this.maxCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.editEnabled = source.readByte() != 0;
        this.camera = source.readString();
        this.types = source.createStringArrayList();
        this.poi = source.readByte() != 0;
        this.action = source.readString();
        this.appId = source.readString();
        this.worksheetId = source.readString();
        this.viewId = source.readString();
        this.rowId = source.readString();
        this.pageId = source.readString();
        this.url = source.readString();
        this.openInBrowser = source.readByte() != 0;
        this.mAuthEntity = source.readParcelable(AuthEntity.class.getClassLoader());
        this.account = source.readString();
        this.passWord = source.readString();
        this.projectId = source.readString();
        this.unique = source.readByte() != 0;
        this.multiple = source.readByte() != 0;
        this.relateSheetId = source.readString();
    }

    /**
     * Read order must match writeToParcel exactly, or every later field picks up the wrong bytes.
     */
    protected MDH5RequestSettings(Parcel in) {
        this.albumEnabled = in.readByte() != 0;
        this.scanType = in.readString();
        this.maxCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.editEnabled = in.readByte() != 0;
        this.camera = in.readString();
        this.types = in.createStringArrayList();
        this.poi = in.readByte() != 0;
        this.action = in.readString();
        this.appId = in.readString();
        this.worksheetId = in.readString();
        this.viewId = in.readString();
        this.rowId = in.readString();
        this.pageId = in.readString();
        this.url = in.readString();
        this.openInBrowser = in.readByte() != 0;
        this.mAuthEntity = in.readParcelable(AuthEntity.class.getClassLoader());
        this.account = in.readString();
        this.passWord = in.readString();
        this.projectId = in.readString();
        this.unique = in.readByte() != 0;
        this.multiple = in.readByte() != 0;
        this.relateSheetId = in.readString();
    }

    public static final Creator<MDH5RequestSettings> CREATOR = new Creator<MDH5RequestSettings>() {
        @Override
        public MDH5RequestSettings createFromParcel(Parcel source) {
            return new MDH5RequestSettings(source);
        }

        @Override
        public MDH5RequestSettings[] newArray(int size) {
            return new MDH5RequestSettings[size];
        }
    };


    /**
     * Source-retention constants for the action field, listing the values it can hold.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface H5NativeOpenAction {
        String WORKSHEET = "worksheet";
        String PAGE = "page";
        String ROW = "row";
        String APP = "app";
        String URL = "url";
        String SELECT_USERS = "selectUsers";
        String SELECT_DEPARTMENTS = "selectDepartments";
        String SELECT_RECORD = "selectRecord";
        String SELECT_ORGROLE = "selectOrgRole";
        String DELETE_ACCOUNT = "deleteAccount";
        String ADDROW = "addRow";
        String SSOLogin = "login";
        String RegisterSuccess = "registerSuccess";
        String CreateCompanySuccess = "enterpriseRegister.createSuccess";
        String JoinCompanyPending = "enterpriseRegister.addPending";
        String JoinCompanySuccess = "enterpriseRegister.addSuccess";
    }
}
