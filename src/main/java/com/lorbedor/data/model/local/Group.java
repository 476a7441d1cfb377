/*
 * Holds one chat group as Gson parses it from the keys named in its annotations. It also carries
 * the group between Android components as a Parcelable and sorts groups alphabetically by a cached
 * initial letter. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, with the base class's fields first on both sides, so the two must change together. The
 * initial is filled lazily through PinYinUtil whenever updateInitial, getInitialUpperCase or
 * compareTo runs, so display and sorting can write to the objects they read.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.util.PinYinUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only some of these fields have columns in Group_Table; companyName and isSelected do not, so
 * they live only in JSON and parcels.
 */
@SuppressWarnings("weakerAccess")
public class Group extends BaseDbModel implements Comparable<Group> {

    @SerializedName("group_id")
    public String groupId;// 群ID
    @SerializedName("group_name")
    public String groupName;// 群名称
    @SerializedName("en_group_name")
    public String enGroupName;
    @SerializedName("avatar")
    public String avatar;// 群头像
    @SerializedName("about")
    public String about;// 群简介
    @SerializedName("project_id")
    public String companyId;// 群所属组织ID
    @SerializedName("status")
    public int status;// 群状态
    @SerializedName("initial")
    public String initial;// 首字母（根据中文生成）
    @SerializedName("companyName")
    public String companyName;// 组织名称

    @SerializedName("isSelected")
    public boolean isSelected;// 是否被选中

    /**
     * 获取群执行操作类型
     */
    //生命周期注解，表示注解在什么时候有用，可选的参数在RetentionPolicy中
    //RetentionPolicy.SOURCE: 注解仅存在于源码级别，在编译的时候丢失
    //RetentionPolicy.CLASS :　默认的保留策略，注解会在class字节码文件中存在，但运行时无法获得
    //RetentionPolicy.RUNTIME:　注解会在class字节码文件中存在，在运行时可以通过反射获取到
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupOperationType {
        int CLOSED = 0;// 关闭群
        int DISSOLVED = 2;// 解散群
        int EXITED = 3;// 退出群
    }

    public Group() {
    }

    /**
     * Must call super(in) first because writeToParcel calls super.writeToParcel first; isSelected
     * travels as one byte, 0 meaning false.
     */
    protected Group(Parcel in) {
        super(in);
        groupId = in.readString();
        groupName = in.readString();
        enGroupName = in.readString();
        avatar = in.readString();
        about = in.readString();
        companyId = in.readString();
        status = in.readInt();
        initial = in.readString();
        companyName = in.readString();
        isSelected = in.readByte() != 0;
    }

    // 更新首字母
    public void updateInitial() {
        // Prefers the Chinese name and falls back to enGroupName only when groupName is empty; if
        // both are empty the previous initial is kept.
        if (!TextUtils.isEmpty(groupName)) {
            initial = PinYinUtil.getInitial(groupName);
        } else if (!TextUtils.isEmpty(enGroupName)) {
            initial = PinYinUtil.getInitial(enGroupName);
        }
    }

    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(enGroupName);
        dest.writeString(avatar);
        dest.writeString(about);
        dest.writeString(companyId);
        dest.writeInt(status);
        dest.writeString(initial);
        dest.writeString(companyName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Computes and caches the initial from groupName only, without the enGroupName fallback that
     * updateInitial uses.
     */
    public String getInitialUpperCase() {
        if (TextUtils.isEmpty(initial)) {
            initial = PinYinUtil.getInitial(groupName);
        }
        return initial.toUpperCase();
    }


    @Override
    public int compareTo(Group another) {
        // Fills a missing initial on both this group and the other one before comparing, so
        // sorting a list mutates its elements.
        if (TextUtils.isEmpty(initial)) {
            initial = PinYinUtil.getInitial(groupName);
        }
        if (TextUtils.isEmpty(another.initial)) {
            another.initial = PinYinUtil.getInitial(another.groupName);
        }
        // Groups with equal or missing initials compare as 0. Otherwise '#' always sorts last:
        // initials "#" vs "A" give 1, and "A" vs "#" give -1. "B" vs "A" falls through to
        // String.compareTo, which gives a positive result.
        if (!TextUtils.isEmpty(initial) && !TextUtils.isEmpty(another.initial)
                && !initial.equals(another.initial)) {
            if ("#".equals(initial)) {
                return 1;
            } else if ("#".equals(another.initial)) {
                return -1;
            } else {
                return initial.compareTo(another.initial);
            }
        }
        return 0;
    }
}
