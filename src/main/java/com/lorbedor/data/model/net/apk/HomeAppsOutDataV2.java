/*
 * Holds home screen app data parsed from JSON by Gson: marked, external, standalone, recent and
 * full app lists, personal and project groups, and display settings. Helper methods report whether
 * each section has content or should be shown. Groups arrive with only appIds, so handleGroupDatas
 * must run after allApps and the group lists are set; it fills each group's mApps by looking those
 * ids up in allApps. Group lookup and removal cover both personal and project lists, with personal
 * searched first. The object also passes between Android components as a Parcelable, which writes
 * and reads its fields in one fixed order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeAppsOutDataV2 implements Parcelable{
    
    /**
     * Leaves every list and setting null, which is why each has and is helper tests for null
     * before reading.
     */
    public HomeAppsOutDataV2() {
    }

    // 已标记的
    @SerializedName("markedApps")
    public ArrayList<HomeApp> markedApps;

    // 外部协作应用
    @SerializedName("externalApps")
    public ArrayList<HomeApp> externalApps;

    @SerializedName("aloneApps")
    public ArrayList<HomeApp> aloneApps;

    // 添加标记分组时的分组id
    @SerializedName("markedGroupIds")
    public ArrayList<String> markedGroupIds;

    /**
     * The full app list. handleGroupDatas resolves group app ids against this list only, so an id
     * that is missing here is dropped from its group.
     */
    @SerializedName("apps")
    public ArrayList<HomeApp> allApps;
    // 个人分组
    @SerializedName("personalGroups")
    public ArrayList<HomeAppGroup> personalGroups;
    // 项目分组
    @SerializedName("projectGroups")
    public ArrayList<HomeAppGroup> projectGroups;

    @SerializedName("homeSetting")
    public HomeAppShowSetting homeAppShowSetting;

    @SerializedName("markedAppItems")
    public ArrayList<HomeApp> mMarkAppItems;

    @SerializedName("recentAppItems")
    public ArrayList<HomeApp> mRecentAppItems;

    @SerializedName("recentAppIds")
    public ArrayList<String> mRecentAppIds;

    @SerializedName("platformSetting")
    public PlatFormSetting mPlatformSetting;

    /**
     * Read by isShowProjectGroupEmpty and parceled like the other fields.
     */
    public ArrayList<HomeAppGroup> mShowGroups;

    /**
     * True only when markedApps is non-null and holds at least one app. hasAlone and hasExternal
     * apply the same null-then-empty test to their own lists.
     */
    public boolean hasMark() {
        return markedApps != null && !markedApps.isEmpty() && markedApps.size() > 0;
    }

    public boolean isGroupsAllEmpty() {
        return isPersonalGroupEmpty() && isProjectGroupEmpty();
    }

    public boolean isPersonalGroupEmpty() {
        return personalGroups == null || personalGroups.isEmpty();
    }

    public boolean isProjectGroupEmpty() {
        return projectGroups == null || projectGroups.isEmpty();
    }

    public boolean isShowProjectGroupEmpty() {
        return mShowGroups == null || mShowGroups.isEmpty();
    }

    public boolean hasAlone() {
        return aloneApps != null && !aloneApps.isEmpty() && aloneApps.size() > 0;
    }

    public boolean hasExternal() {
        return externalApps != null && !externalApps.isEmpty() && externalApps.size() > 0;
    }

    /**
     * Tests the recent id list, not mRecentAppItems; hasRecentAppItemCollection tests the item
     * list.
     */
    public boolean hasRecent() {
        return mRecentAppIds != null && !mRecentAppIds.isEmpty() && mRecentAppIds.size() > 0;
    }

    /**
     * Requires both the displayMark setting and at least one marked item. A missing
     * homeAppShowSetting therefore gives false even when items exist.
     */
    public boolean hasMarkedItem() {
        return homeAppShowSetting != null && homeAppShowSetting.displayMark &&
                mMarkAppItems != null  && !mMarkAppItems.isEmpty() && mMarkAppItems.size() > 0;
    }

    public boolean hasRecentAppItemCollection() {
        return mRecentAppItems != null && !mRecentAppItems.isEmpty() && mRecentAppItems.size() > 0;
    }

    public boolean isShowRecentApp() {
        return homeAppShowSetting != null && homeAppShowSetting.displayCommonApp;
    }

    public boolean isShowAllProjectMarked() {
        // markedAppDisplay must equal exactly 1. Any other number, or no setting at all, gives
        // false.
        return homeAppShowSetting != null && (1 == homeAppShowSetting.markedAppDisplay);
    }

    public boolean isShowExternal() {
        // Unlike the other setting checks, this one defaults to true. With no homeAppShowSetting,
        // external apps are shown; only an explicit false in isShowExternal hides them.
        return homeAppShowSetting == null || homeAppShowSetting.isShowExternal;
    }

    public boolean hasRecordCollection() {
        return false;
    }

    /**
     * Joins personal then project groups to bound position, takes the id stored at that position
     * in markedGroupIds, and returns the group with that id. For example, with two personal groups
     * and one project group, position 2 passes the bound and looks up markedGroupIds.get(2), while
     * position 3 or above returns null.
     */
    public HomeAppGroup getGroupByPosition(int position) {
        if (isGroupsAllEmpty()) return null;

        ArrayList<HomeAppGroup> groups = new ArrayList<>();
        if (personalGroups != null) groups.addAll(personalGroups);
        if (projectGroups != null) groups.addAll(projectGroups);

        if (position < groups.size()) {
            String id = markedGroupIds.get(position);
            for (HomeAppGroup group : groups) {
                if (group.id.equals(id)) return group;
            }
        }
        return null;
    }

    public HomeAppGroup getGroupById(String id) {
        if (isGroupsAllEmpty()) return null;
        ArrayList<HomeAppGroup> groups = new ArrayList<>();
        if (personalGroups != null) groups.addAll(personalGroups);
        if (projectGroups != null) groups.addAll(projectGroups);
        // Personal groups are searched before project groups, so if the same id appears in both
        // lists the personal group is returned.
        for (HomeAppGroup group : groups) {
            if (group.id.equals(id)) return group;
        }
        return null;
    }

    /**
     * Removes every group with this id from both lists, not only the first match. Iterator.remove
     * is used because removing through the list inside a for-each loop throws
     * ConcurrentModificationException.
     */
    public void removeGroupById(String id) {
        if (personalGroups != null) {
            Iterator<HomeAppGroup> itPersonal = personalGroups.iterator();
            while (itPersonal.hasNext()) {
                HomeAppGroup group = itPersonal.next();
                if (group.id.equals(id)) itPersonal.remove();
            }
        }
        if (projectGroups != null) {
            Iterator<HomeAppGroup> itProject = projectGroups.iterator();
            while (itProject.hasNext()) {
                HomeAppGroup group = itProject.next();
                if (group.id.equals(id)) itProject.remove();
            }
        }
    }

    /**
     * Each group list is rebuilt when it is non-null; a null list is skipped.
     */
    public void handleGroupDatas() {
        if (personalGroups != null) {
            handleGroupDatasByList(personalGroups);
        }
        if (projectGroups != null) {
            handleGroupDatasByList(projectGroups);
        }
    }

    private void handleGroupDatasByList(ArrayList<HomeAppGroup> datas) {
        for (HomeAppGroup group : datas) {
            // mApps is replaced with a fresh list on each pass, so calling handleGroupDatas twice
            // does not duplicate entries.
            group.mApps = new ArrayList<>();
            if (group.appIds != null && group.appIds.size() > 0) {
                // Order follows appIds and unknown ids are skipped. For example, appIds [a, x, b]
                // with allApps holding a and b gives mApps [a, b], and a repeated id adds the same
                // app twice.
                for (String id : group.appIds) {
                    HomeApp homeApp = getHomeAppById(allApps,id);
                    if (homeApp != null) {
                        group.mApps.add(homeApp);
                    }
                }
            }
        }
    }

    /**
     * Scans the list in order and returns the first app whose appId matches. It returns null when
     * the list is null or has no match.
     */
    private HomeApp getHomeAppById(ArrayList<HomeApp> datas, String id) {
        if (datas != null) {
            for (HomeApp homeApp : datas) {
                if (homeApp.appId.equals(id))
                    return homeApp;
            }
        }
        return null;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that readFromParcel and the Parcel constructor read back
     * in the same order; changing one means changing all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.markedApps);
        dest.writeTypedList(this.externalApps);
        dest.writeTypedList(this.aloneApps);
        dest.writeStringList(this.markedGroupIds);
        dest.writeTypedList(this.allApps);
        dest.writeTypedList(this.personalGroups);
        dest.writeTypedList(this.projectGroups);
        dest.writeParcelable(this.homeAppShowSetting, flags);
        dest.writeTypedList(this.mMarkAppItems);
        dest.writeTypedList(this.mRecentAppItems);
        dest.writeStringList(this.mRecentAppIds);
        dest.writeParcelable(this.mPlatformSetting, flags);
        dest.writeTypedList(this.mShowGroups);
    }

    /**
     * Overwrites every field of an existing instance from the parcel, using the same reads as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.markedApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.externalApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.aloneApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.markedGroupIds = source.createStringArrayList();
        this.allApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.personalGroups = source.createTypedArrayList(HomeAppGroup.CREATOR);
        this.projectGroups = source.createTypedArrayList(HomeAppGroup.CREATOR);
        this.homeAppShowSetting = source.readParcelable(HomeAppShowSetting.class.getClassLoader());
        this.mMarkAppItems = source.createTypedArrayList(HomeApp.CREATOR);
        this.mRecentAppItems = source.createTypedArrayList(HomeApp.CREATOR);
        this.mRecentAppIds = source.createStringArrayList();
        this.mPlatformSetting = source.readParcelable(PlatFormSetting.class.getClassLoader());
        this.mShowGroups = source.createTypedArrayList(HomeAppGroup.CREATOR);
    }

    protected HomeAppsOutDataV2(Parcel in) {
        this.markedApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.externalApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.aloneApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.markedGroupIds = in.createStringArrayList();
        this.allApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.personalGroups = in.createTypedArrayList(HomeAppGroup.CREATOR);
        this.projectGroups = in.createTypedArrayList(HomeAppGroup.CREATOR);
        this.homeAppShowSetting = in.readParcelable(HomeAppShowSetting.class.getClassLoader());
        this.mMarkAppItems = in.createTypedArrayList(HomeApp.CREATOR);
        this.mRecentAppItems = in.createTypedArrayList(HomeApp.CREATOR);
        this.mRecentAppIds = in.createStringArrayList();
        this.mPlatformSetting = in.readParcelable(PlatFormSetting.class.getClassLoader());
        this.mShowGroups = in.createTypedArrayList(HomeAppGroup.CREATOR);
    }

    /**
     * Lets Android rebuild instances from a parcel through the protected constructor and allocate
     * typed arrays.
     */
    public static final Creator<HomeAppsOutDataV2> CREATOR = new Creator<HomeAppsOutDataV2>() {
        public HomeAppsOutDataV2 createFromParcel(Parcel source) {
            return new HomeAppsOutDataV2(source);
        }

        public HomeAppsOutDataV2[] newArray(int size) {
            return new HomeAppsOutDataV2[size];
        }
    };
}
