/*
 * Wraps a PostProject for a picker, exposing its id, company name and groups, with the groups
 * turned into PostGroupVM items. It also carries two pieces of screen state, an "all" flag and the
 * name of the chosen group, which travel with it through a Parcel.
 */
package com.lorbedor.domain.viewdata.post.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.data.model.net.post.PostProject;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.List;

public class PostProjectVM extends ViewModel<PostProject> implements Parcelable {

    private boolean isAll;
    private String mSelectedGroupName;

    public String getId() {
        return getData().projectId;
    }

    public String getName() {
        return getData().companyName;
    }

    /**
     * Converts the project's raw groups into PostGroupVM wrappers through VMUtil.
     */
    public List<PostGroupVM> getGroups() {
        return VMUtil.toVMList(getData().groups, PostGroupVM.class);
    }

    public boolean isDue() {
        // True for any projectStatus other than 0 and 2.
        return getData().projectStatus != 2 && getData().projectStatus != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PostProjectVM)) {
            return false;
        }
        // Identity rests on the project id alone; an item with a null id is never equal to
        // anything, itself included.
        return getId() != null && getId().equals(((PostProjectVM) obj).getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is isAll, selected group name, data, selection flag; the Parcel constructor
        // must read in exactly this order or every later field shifts.
        dest.writeByte(this.isAll ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSelectedGroupName);
        dest.writeParcelable(this.mT, flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    public PostProjectVM() {
    }

    protected PostProjectVM(Parcel in) {
        this.isAll = in.readByte() != 0;
        this.mSelectedGroupName = in.readString();
        this.mT = in.readParcelable(PostGroup.class.getClassLoader());
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Creator<PostProjectVM> CREATOR = new Creator<PostProjectVM>() {
        @Override
        public PostProjectVM createFromParcel(Parcel source) {
            return new PostProjectVM(source);
        }

        @Override
        public PostProjectVM[] newArray(int size) {
            return new PostProjectVM[size];
        }
    };

    public String getSelectedGroupName() {
        return mSelectedGroupName;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public void setSelectedGroupName(String selectedGroupName) {
        mSelectedGroupName = selectedGroupName;
    }
}
