/*
 * Models one named group of home apps, holding its app list, its app ids and its per-language
 * names. Gson fills it, and it passes between components as a Parcelable. getGroupNameByLang picks
 * a display name from mLangInfos and falls back to name. The three parcel methods share one field
 * order that ends with the apps, the app ids and the language entries.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.app.CompanyLangInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class HomeAppGroup implements Parcelable{
    @SerializedName("id")
    public String id;
    @SerializedName("groupType")
    public int groupType;
    @SerializedName("isMarked")
    public boolean isMarked;
    @SerializedName("name")
    public String name;
    @SerializedName("enName")
    public String enName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("count")
    public int count;
    /**
     * Not parcelled: the Parcel constructor leaves it at true from this initializer, while
     * readFromParcel keeps whatever the instance already held.
     */
    public boolean isExpended = true;
    @SerializedName("apps")
    public ArrayList<HomeApp> mApps = new ArrayList<>();
    @SerializedName("appIds")
    public ArrayList<String> appIds;
    public List<CompanyLangInfo> mLangInfos = new ArrayList<>();

    public HomeAppGroup() {
    }

    public String getGroupNameByLang(int language) {
        // Scans for the first entry whose langType equals language and uses the "value" of that
        // entry's first name map. It stops at that first match even when its name list is empty,
        // and then keeps name. Example: language 1, with entries of langType 0 and then langType 1
        // holding [{value: Sales}], returns Sales; no match returns name.
        if (mLangInfos != null) {
            String name = this.name;
            for (CompanyLangInfo info : mLangInfos) {
                if (info.langType == language) {
                    if (info.mNameDatas != null && info.mNameDatas.size() > 0) {
                        name = info.mNameDatas.get(0).get("value");
                    }
                    break;
                }
            }
            return name;
        } else {
            return name;
        }
    }

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface AppGroupType {
        int Personal = 0;//个人
        int Company = 1;//自定义分组(公开)
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.groupType);
        dest.writeByte(this.isMarked ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.enName);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.count);
        // Nested lists are read back through each element type's CREATOR, so HomeApp and
        // CompanyLangInfo must keep their own write and read orders matched.
        dest.writeTypedList(this.mApps);
        dest.writeStringList(this.appIds);
        dest.writeTypedList(this.mLangInfos);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.groupType = source.readInt();
        this.isMarked = source.readByte() != 0;
        this.name = source.readString();
        this.enName = source.readString();
        this.icon = source.readString();
        this.iconUrl = source.readString();
        this.count = source.readInt();
        this.mApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.appIds = source.createStringArrayList();
        this.mLangInfos = source.createTypedArrayList(CompanyLangInfo.CREATOR);
    }

    protected HomeAppGroup(Parcel in) {
        this.id = in.readString();
        this.groupType = in.readInt();
        this.isMarked = in.readByte() != 0;
        this.name = in.readString();
        this.enName = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
        this.count = in.readInt();
        this.mApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.appIds = in.createStringArrayList();
        this.mLangInfos = in.createTypedArrayList(CompanyLangInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HomeAppGroup> CREATOR = new Parcelable.Creator<HomeAppGroup>() {
        @Override
        public HomeAppGroup createFromParcel(Parcel source) {
            return new HomeAppGroup(source);
        }

        @Override
        public HomeAppGroup[] newArray(int size) {
            return new HomeAppGroup[size];
        }
    };
}
