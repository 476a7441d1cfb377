/*
 * Represents one checklist entry with an id, a name and a done status, mapped by Gson and
 * parceled, and it also serves as a list row item through BaseItemData and the ItemDrag getters.
 * Three drag-related flags all default to true and can be switched per item. They are not written
 * to the Parcel, so a rebuilt copy has them back at true.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvazo.multiitem.item.BaseItemData;
import com.evvazo.multiitem.item.ItemDrag;
import com.google.gson.annotations.SerializedName;

public class CheckItemList extends BaseItemData implements Parcelable, ItemDrag {
    /**
     * item_id : 7940b080-d517-11e9-ab92-cb0520dbadf8
     * status : false
     * name : 1
     */

    @SerializedName("item_id")
    public String itemId;
    @SerializedName("status")
    public boolean status;
    @SerializedName("name")
    public String name;

    public CheckItemList() {
    }

    /**
     * Reads itemId, name and then status, the same order writeToParcel uses, which differs from
     * the order the fields are declared in.
     */
    protected CheckItemList(Parcel in) {
        itemId = in.readString();
        name = in.readString();
        status = in.readByte() != 0;
    }

    public static final Creator<CheckItemList> CREATOR = new Creator<CheckItemList>() {
        @Override
        public CheckItemList createFromParcel(Parcel in) {
            return new CheckItemList(in);
        }

        @Override
        public CheckItemList[] newArray(int size) {
            return new CheckItemList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(name);
        dest.writeByte((byte) (status ? 1 : 0));
    }

    /**
     * Field initializers run in the Parcel constructor too, so a parceled copy resets these to
     * true.
     */
    private boolean isCanMove = true;
    private boolean isCanChangeRecycler = true;
    private boolean isCanDrag = true;

    @Override
    public boolean isCanDrag() {
        return isCanDrag;
    }

    public void setCanDrag(boolean canDrag) {
        isCanDrag = canDrag;
    }

    @Override
    public boolean isCanChangeRecycler() {
        return isCanChangeRecycler;
    }

    public void setCanChangeRecycler(boolean canChangeRecycler) {
        isCanChangeRecycler = canChangeRecycler;
    }

    @Override
    public boolean isCanMove() {
        return isCanMove;
    }

    public void setCanMove(boolean canMove) {
        isCanMove = canMove;
    }
}
