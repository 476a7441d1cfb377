/*
 * Carries one action-log entry as a Gson-serialized request body that can also move between
 * Android components as a Parcelable. The entry is a numeric type, the id of the entity it
 * concerns and optional extra parameters. writeToParcel writes the int type, then the id string,
 * then the params as a nested parcelable. The parcel constructor and readFromParcel read them back
 * in that same order, so all three sequences must change together.
 */
package com.lorbedor.data.model.net.actionlog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActionLogRequestBody implements Parcelable {
    /**
     * These codes are source-retained, so they exist only for compile-time checks. At runtime and
     * in JSON the type is a plain int; for example, ATTACHMENT_PREVIEW is sent as "type": 11.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionLogType {
        int APP = 1;
        int WORKSHEET = 2;
        int CUSTOM_PAGE = 3;
        int ROW = 4;
        int PRINT_ROW = 5;
        int PRINT_WORD_TEMPLATE_ROW = 6;
        int PRINT_SYSTEM_TEMPLATE_ROW = 7;
        int PRINT_QR_CODE = 8;
        int PRINT_BAR_CODE = 9;
        int BATCH_PRINT_WORD = 10;
        int ATTACHMENT_PREVIEW = 11;
    }

    @ActionLogType @SerializedName("type") public int type;
    @SerializedName("entityId") public String entityId;
    @SerializedName("params") public ActionLogRequestParam params;

    public ActionLogRequestBody(int type,String entityId,ActionLogRequestParam params){
        this.type = type;
        this.entityId = entityId;
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.entityId);
        // writeParcelable stores the concrete class name before the params' own fields, so a null
        // params is written as null and read back as null.
        dest.writeParcelable(this.params, flags);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.entityId = source.readString();
        // The params class's loader is needed to resolve the class name that writeParcelable
        // stored.
        this.params = source.readParcelable(ActionLogRequestParam.class.getClassLoader());
    }

    public ActionLogRequestBody() {
    }

    protected ActionLogRequestBody(Parcel in) {
        this.type = in.readInt();
        this.entityId = in.readString();
        this.params = in.readParcelable(ActionLogRequestParam.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActionLogRequestBody> CREATOR = new Parcelable.Creator<ActionLogRequestBody>() {
        @Override
        public ActionLogRequestBody createFromParcel(Parcel source) {
            return new ActionLogRequestBody(source);
        }

        @Override
        public ActionLogRequestBody[] newArray(int size) {
            return new ActionLogRequestBody[size];
        }
    };
}
