/*
 * Wraps a TaskTag as a parcelable view model that exposes its id, name and colour, decides
 * equality between tags, and orders colour tags ahead of plain ones. The static helper turns a
 * list of these wrappers into a comma-joined id string. The Parcel methods write and read the
 * wrapped tag and the selection flag in the same order.
 */
package com.lorbedor.domain.viewdata.task.vm;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.dalteza.utils.StringUtil;

import java.util.List;

public class TaskTagVM extends ViewModel<TaskTag> implements Parcelable, Comparable<TaskTagVM> {


    public TaskTagVM() {
    }

    /**
     * Joins the non-empty tag ids with commas. A null list gives null, and a list with no usable
     * ids gives an empty string. For ids "a", "" and "b" the builder holds "a,b," and the trailing
     * comma is then removed, giving "a,b".
     */
    public static String getTagIdString(List<TaskTagVM> list) {
        if (list == null) {
            return null;
        }
        StringBuilder tagsBuilder = new StringBuilder();
        for (TaskTagVM taskTagVM : list) {
            if (!TextUtils.isEmpty(taskTagVM.getTagId())) {
                tagsBuilder.append(taskTagVM.getTagId()).append(",");
            }
        }
        // Every appended id is followed by a comma, so the last comma is always the trailing one.
        if (tagsBuilder.lastIndexOf(",") != -1) {
            tagsBuilder.deleteCharAt(tagsBuilder.lastIndexOf(","));
        }

        return tagsBuilder.toString();
    }

    public String getTagId() {
        // Maps a null id to an empty string so getTagIdString and equals can test for blank ids
        // without null checks; the wrapped tag itself must be set.
        return mT.mTagId == null ? "" : mT.mTagId;
    }

    public String getTagName() {
        return mT.mTagName;
    }

    public boolean isColorTag() {
        return !TextUtils.isEmpty(mT.mTagColor);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse; 0 is returned
     * when the tag has no colour.
     */
    public int getTagColor() {
        if (!TextUtils.isEmpty(mT.mTagColor)) {
            return Color.parseColor(mT.mTagColor);
        } else {
            return 0;
        }
    }

    /**
     * Two tags are equal by id when both ids are non-blank; otherwise they are equal by name and
     * by whether each has a colour. The colour value is not compared. hashCode is constant so that
     * it stays consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TaskTagVM)) {
            return false;
        } else if (!StringUtil.isBlank(getTagId()) && !StringUtil.isBlank(((TaskTagVM) o).getTagId())) {
            //如果tagId都存在，判断tagId是否相等
            return TextUtils.equals(getTagId(), ((TaskTagVM) o).getTagId());
        } else if (TextUtils.equals(getTagName(), ((TaskTagVM) o).getTagName()) && isColorTag() == ((TaskTagVM) o).isColorTag()) {
            //如果tagId有一个不存在，判断tagName和color是否一样
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // equals can match tags across different ids or names, so only a constant hash agrees with it.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: the tag first, then the selection flag as
        // a single byte of 1 or 0.
        dest.writeParcelable(this.mT, flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected TaskTagVM(Parcel in) {
        this.mT = in.readParcelable(TaskTag.class.getClassLoader());
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Creator<TaskTagVM> CREATOR = new Creator<TaskTagVM>() {
        @Override
        public TaskTagVM createFromParcel(Parcel source) {
            return new TaskTagVM(source);
        }

        @Override
        public TaskTagVM[] newArray(int size) {
            return new TaskTagVM[size];
        }
    };

    /**
     * Puts colour tags before non-colour tags and treats every other pair as equal, so a stable
     * sort keeps the existing order within each group.
     */
    @Override
    public int compareTo(TaskTagVM another) {
        if (this.isColorTag() && !another.isColorTag()) {
            return -1;
        } else if (another.isColorTag() && !this.isColorTag()) {
            return 1;
        } else {
            return 0;
        }
    }
}
