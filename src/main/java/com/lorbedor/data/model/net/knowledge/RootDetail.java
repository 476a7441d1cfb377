/*
 * Holds the detail of one knowledge-base root as received from the network and passed between
 * Android components as a Parcelable; it extends DBFlow's BaseModel. The integer permission drives
 * isOwner, isAdmin, allowAdmin and allowEdit, which compare it against RootMemberPermission codes.
 * getAlreadyInMember narrows the member list with RxJava. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RootDetail extends BaseModel implements Parcelable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface RootMemberPermission {
        /**
         * Lower numbers carry more rights, so allowAdmin and allowEdit can each use a plain
         * less-than test against one threshold.
         */
        int NONE = -1, OWNER = 1, ADMIN = 2, NORMAL = 3, READONLY = 4;
    }

    public String root_id;
    public String project_id;
    public String root_name;
    public boolean star;
    public Contact create_user;
    public String create_time;
    public int permission;
    public String company_name;
    public List<FolderMember> member;

    public RootDetail() {
    }

    public boolean isOwner() {
        return permission == RootMemberPermission.OWNER;
    }

    public boolean isAdmin() {
        return permission == RootMemberPermission.ADMIN;
    }

    public boolean allowAdmin() {
        // Example: ADMIN (2) < NORMAL (3) gives true, while NORMAL (3) itself gives false.
        return permission < RootMemberPermission.NORMAL;
    }

    public boolean allowEdit() {
        // Example: NORMAL (3) < READONLY (4) gives true, while READONLY itself gives false.
        return permission < RootMemberPermission.READONLY;
    }

    //过滤待审核的成员和已离职或被踢出知识库的成员
    public List<FolderMember> getAlreadyInMember() {
        // Runs synchronously on the calling thread. Observable.from emits the list, toSortedList
        // orders the survivors by FolderMember's natural ordering, and toBlocking().first()
        // returns that sorted list.
        return Observable.from(member).filter(new Func1<FolderMember, Boolean>() {
            @Override
            public Boolean call(FolderMember member) {
                // Null entries are dropped, and a member with a permission of zero or below, such
                // as NONE (-1), is excluded.
                return member != null && !member.waitingForApply() && member.permission > 0;
            }
        }).toSortedList().toBlocking().first();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.root_id);
        dest.writeString(this.project_id);
        dest.writeString(this.root_name);
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.create_time);
        dest.writeInt(this.permission);
        dest.writeString(this.company_name);
        // The member list is written last and read last in the Parcel constructor, so any new
        // field must go at the same position in both.
        dest.writeTypedList(this.member);
    }

    protected RootDetail(Parcel in) {
        this.root_id = in.readString();
        this.project_id = in.readString();
        this.root_name = in.readString();
        this.star = in.readByte() != 0;
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.permission = in.readInt();
        this.company_name = in.readString();
        // The list is rebuilt through FolderMember.CREATOR, which is the counterpart of
        // writeTypedList.
        this.member = in.createTypedArrayList(FolderMember.CREATOR);
    }

    public static final Parcelable.Creator<RootDetail> CREATOR = new Parcelable.Creator<RootDetail>() {
        @Override
        public RootDetail createFromParcel(Parcel source) {
            return new RootDetail(source);
        }

        @Override
        public RootDetail[] newArray(int size) {
            return new RootDetail[size];
        }
    };
}
