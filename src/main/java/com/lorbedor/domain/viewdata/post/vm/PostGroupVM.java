/*
 * Wraps a PostGroup as a selectable, parcelable list item and sorts it into a category by its ids.
 * getType reads getId and getProjectId, and equals compares both ids and the type, so two items
 * match only when they fall in the same category. isPersonalAll is set from outside and matters
 * only for items with neither id.
 */
package com.lorbedor.domain.viewdata.post.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PostGroupVM extends ViewModel<PostGroup> implements Parcelable {

    /**
     * Decides between PERSONAL_ALL and MYSELF in getType when both ids are empty; it has no effect
     * on items that carry a group or project id.
     */
    public boolean isPersonalAll;
    public boolean isCommon;

    /**
     * Source-retained constants, so getType's return value is checked only at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int GROUP = 0;
        int PROJECT = 1;
        int MYSELF = 2; // 我的
        int PERSONAL_ALL = 3; // 个人分享所有人
    }


    public PostGroupVM() {

    }

    @Type
    public int getType() {
        // A group id wins over a project id: groupId "g1" with projectId "p1" gives GROUP, while
        // an empty groupId with "p1" gives PROJECT.
        String groupId = getId();
        String projectId = getProjectId();
        if (TextUtils.isEmpty(groupId) && TextUtils.isEmpty(projectId)) {
            // 我的或个人群组
            if (isPersonalAll) {
                return Type.PERSONAL_ALL;
            } else {
                return Type.MYSELF;
            }
        } else if (TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(projectId)) {
            return Type.PROJECT;
        } else {
            return Type.GROUP;
        }
    }

    public String getId() {
        PostGroup d = getData();
        // An empty groupId is reported as null, so callers need only a null check.
        if (!TextUtils.isEmpty(d.groupId)) {
            return d.groupId;
        }
        return null;
    }

    public String getProjectId() {
        return getData().projectId;
    }

    public String getName() {
        return getData().groupName;
    }

    public void setName(String name) {
        getData().groupName = name;
    }

    public String getAvatar() {
        return getData().avatar;
    }

    public boolean isSelectable() {
        // Every projectStatus except 3 counts as selectable.
        return getData().projectStatus != 3;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PostGroupVM)) return false;
        PostGroupVM d = (PostGroupVM) obj;
        // Items without a group id are told apart by type and project id; TextUtils.equals treats
        // two null project ids as equal.
        if (getId() == null) {
            return d.getId() == null && getType() == d.getType() && TextUtils.equals(this.getProjectId(), d.getProjectId());
        }
        return this.getId().equals(d.getId()) &&
                getType() == d.getType();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the wrapped data and the selection flag are written, in this order, which the
        // Parcel constructor reads back; isPersonalAll and isCommon are false on a restored
        // instance.
        dest.writeParcelable(this.mT, flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected PostGroupVM(Parcel in) {
        this.mT = in.readParcelable(PostGroup.class.getClassLoader());
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Creator<PostGroupVM> CREATOR = new Creator<PostGroupVM>() {
        @Override
        public PostGroupVM createFromParcel(Parcel source) {
            return new PostGroupVM(source);
        }

        @Override
        public PostGroupVM[] newArray(int size) {
            return new PostGroupVM[size];
        }
    };
}
