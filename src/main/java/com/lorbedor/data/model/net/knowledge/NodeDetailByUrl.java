/*
 * Holds the details Gson parses for a root folder: its id, name, project, star flag, creator,
 * member list, permission and company name. It passes them between components as a Parcelable. The
 * member list is written with writeTypedList, which omits class names, and is rebuilt with
 * createTypedArrayList through Contact.CREATOR, so each element comes back as a Contact.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class NodeDetailByUrl implements Parcelable {

    @SerializedName("root_id")
    public String root_id;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("root_name")
    public String root_name;
    @SerializedName("star")
    public boolean star;
    @SerializedName("create_user")
    public Contact createUser;
    /**
     * A null list is written as a length marker, and createTypedArrayList turns that marker back
     * into null rather than an empty list.
     */
    @SerializedName("member")
    public ArrayList<Contact> member;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("permission")
    public int permission;
    @SerializedName("company_name")
    public String company_name;

    public NodeDetailByUrl() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.root_id);
        dest.writeString(this.project_id);
        dest.writeString(this.root_name);
        // The boolean travels as a single byte, and the reader treats any non-zero byte as true.
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.createUser, flags);
        dest.writeTypedList(this.member);
        dest.writeString(this.create_time);
        dest.writeInt(this.permission);
        dest.writeString(this.company_name);
    }

    protected NodeDetailByUrl(Parcel in) {
        this.root_id = in.readString();
        this.project_id = in.readString();
        this.root_name = in.readString();
        this.star = in.readByte() != 0;
        this.createUser = in.readParcelable(Contact.class.getClassLoader());
        // Must stay in the same position as writeTypedList in writeToParcel; the reader has no
        // other way to find where the list begins.
        this.member = in.createTypedArrayList(Contact.CREATOR);
        this.create_time = in.readString();
        this.permission = in.readInt();
        this.company_name = in.readString();
    }

    public static final Creator<NodeDetailByUrl> CREATOR = new Creator<NodeDetailByUrl>() {
        @Override
        public NodeDetailByUrl createFromParcel(Parcel source) {
            return new NodeDetailByUrl(source);
        }

        @Override
        public NodeDetailByUrl[] newArray(int size) {
            return new NodeDetailByUrl[size];
        }
    };
}
