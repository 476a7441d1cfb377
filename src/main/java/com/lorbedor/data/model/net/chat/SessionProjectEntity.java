/*
 * Carries a project id and name for a chat session; Gson fills them from project_id and
 * project_name, and the class passes between components as a Parcelable.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class SessionProjectEntity implements android.os.Parcelable {

        @SerializedName("project_id")
        /**
         *  项目id
         */
        public String projectId;

        @SerializedName("project_name")
        /**
         *  项目名称
         */
        public String projectName;

        @Override
        public int describeContents() {
                return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // The Parcel constructor reads projectId and then projectName in this same order;
                // swapping either side would load each value into the other field.
                dest.writeString(this.projectId);
                dest.writeString(this.projectName);
        }

        public SessionProjectEntity() {
        }

        protected SessionProjectEntity(Parcel in) {
                this.projectId = in.readString();
                this.projectName = in.readString();
        }

        /**
         * The Parcelable mechanism finds this static CREATOR by name to rebuild single instances
         * and arrays.
         */
        public static final android.os.Parcelable.Creator<SessionProjectEntity> CREATOR = new android.os.Parcelable.Creator<SessionProjectEntity>() {
                @Override
                public SessionProjectEntity createFromParcel(Parcel source) {
                        return new SessionProjectEntity(source);
                }

                @Override
                public SessionProjectEntity[] newArray(int size) {
                        return new SessionProjectEntity[size];
                }
        };
}
