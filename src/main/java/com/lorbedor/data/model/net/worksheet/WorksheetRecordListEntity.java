/*
 * Holds one worksheet record as Gson builds it from the server's JSON, plus client-side fields for
 * list display, a parent/child tree, selection and drag, and can travel between Android components
 * as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel share one fixed field
 * order, so the three must change together. Tree links survive a parcel because a child whose
 * parent lists it writes a null parent, and linkChildren sets the link again after the parent
 * reads its children. getPathCount and getChildCount parse the JSON-array strings mPath and
 * mChildrenIds on every call. clone gives a shallow copy.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvazo.multiitem.item.BaseItemData;
import com.evvazo.multiitem.item.ItemDrag;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;

import java.util.ArrayList;
import java.util.List;

public class WorksheetRecordListEntity  extends BaseItemData implements Parcelable, ItemDrag, Cloneable {

    @SerializedName("_id")
    public String mId;
    @SerializedName("rowid")
    public String mRowId;
    @SerializedName("wsid")
    public String mWsid;
    @SerializedName("caid")
    public String mCaid;
    @SerializedName("ownerid")
    public String mOwnerId;
    @SerializedName("ctime")
    public String mCreateTime;
    @SerializedName("utime")
    public String mUpdateTime;
    @SerializedName("uaid")
    public String  updaterId;
    @SerializedName("unreads")
    public boolean isUnread;//流程是否有未读消息

    @SerializedName("isviewdata")
    public boolean isviewdata;

    @SerializedName("discussunreads")
    public boolean mDiscussUnreads;//是否有未读消息
    /**
     * Starts as an empty list, but a parcel read replaces it with whatever was written, which is
     * null if null had been set.
     */
    @SerializedName("rows")
    public ArrayList<String> rows = new ArrayList<>();

    @SerializedName("relateControl")
    public RelateControl relateControl;
    @SerializedName("allowedit")
    public boolean mAllowedit; //权限-是否可编辑
    @SerializedName("allowshare")
    public boolean mAllowshare;//权限-是否可分享
    @SerializedName("sharerange")
    public int mSharerange;
    @SerializedName("allowprint")
    public boolean mAllowprint;
    @SerializedName("status")
    public int mStatus;
    /**
     * Holds JSON array text; getPathCount parses it to count its entries.
     */
    @SerializedName("path")
    public String mPath;

    /**
     * This and the other wf fields are typed Object so Gson can keep whatever JSON type arrives: a
     * String, a Double for any number, a Boolean, a list or a map. Their getters return the value
     * uncast, so callers must check its type.
     */
    @SerializedName("wfname")
    private Object wfname;
    @SerializedName("wfstatus")
    private Object wfstatus;
    @SerializedName("wfcuaids")
    private Object wfcuaids;
    @SerializedName("wfrtime")
    private Object wfrtime;
    @SerializedName("wfftime")
    private Object wfftime;
    @SerializedName("wfdtime")
    private Object wfdtime;
    @SerializedName("wfcaid")
    private Object wfcaid;
    @SerializedName("wfctime")
    private Object wfctime;
    @SerializedName("wfcotime")
    private Object wfcotime;
    //格式化后的标题(仅做视图显示)
    public String formatTitle;
    public String sourceValue;
    public boolean isSelected;
    public WorkSheetCalendarViewTimeConfig calendarTimeConfig;
    public WorksheetTemplateControl abstractControl;
    public String updateSunRowCtrlIds;//更新子行的ctrlids
    public long mCalendarSortCreateTime;
    //标题
    public String mTitle;
    public String mSubTitle;
    public String mSubControlId;
    public String mSubValue;
    public int mSubType;
    public int mSubEnumDefault;
    public WorksheetTemplateControl mSubControl;
    public WorksheetTemplateControl mThirdControl;
    public WorksheetTemplateControl mFourtControl;
    public WorksheetTemplateControl coverControl;//封面

    /**
     * Points at the parent record in the tree; together with mChildEntities it forms a two-way
     * link, and writeToParcel and linkChildren handle that link so a parcel does not loop.
     */
    public WorksheetRecordListEntity mParentEntity;
    public ArrayList<WorksheetRecordListEntity> mChildEntities;//子项列表
    @SerializedName("pid")
    public String mParentId;
    /**
     * getChildCount counts the ids in this JSON text.
     */
    @SerializedName("childrenids")
    public String mChildrenIds; //["childrens","childrens1"]
    /**
     * Stored and parcelled as given; no method here derives it from mChildEntities or
     * mChildrenIds, so nothing keeps the three in step.
     */
    public int mChidEntitiesCount;
    public int level;
    public boolean isShouqi;
    public boolean isHide;
    public String uniqueId;
    public String mParentUniqueId;

    public WorksheetTemplateControl mTitleControl; //标题控件
    public String mThirdControlId;
    public String mThirdTitle;
    public String mThirdValue;
    public int mThirdType;
    public int mThridEnumDefault;
    public String mFourtControlId;
    public String mFourTitle;
    public String mFourValue;
    public int mFourType;
    public int mFourEnumDefault;
    public int mLines;
    public boolean mIsDeleted;//删除标记
    public boolean isChecked;//是否选中
    public boolean mIsEdited;//是否有编辑过
    /**
     * needTop and topIndex are not written to a parcel, so a record built from a parcel has false
     * and 0 whatever the sender held.
     */
    public boolean needTop = false;
    public int topIndex;//置顶索引
    /**
     * rootRowId and calendarTag are transient, so Gson neither reads nor writes them, and
     * writeToParcel leaves them out as well; the same holds for mRowDetailControls.
     */
    public transient String rootRowId;
    public transient  String calendarTag;
    /**
     * Not written to a parcel either, so it reads back as false in a record built by CREATOR.
     */
    public boolean isLocalData;

    //字段控件列表
    public ArrayList<WorksheetTemplateControl> mStageShowControls = new ArrayList<>();
    /**
     * clone shares this list rather than copying it, so edits to a clone's list show in the
     * original.
     */
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();  //原始控件列表
    public ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>(); //可现实的列表
    //代码块控件列表
    public transient ArrayList<WorksheetTemplateControl> mRowDetailControls;

    /**
     * True only when a cover control is set and its type code is 47; a null cover control gives
     * false rather than throwing.
     */
    public boolean isBarCodeCoverControl() {
        return coverControl!=null && coverControl.getType() == 47;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field means changing writeToParcel, this constructor and readFromParcel together, or every
     * later read lands on the wrong bytes. Field initializers run first, so fields the parcel does
     * not carry keep their declared defaults.
     */
    protected WorksheetRecordListEntity(Parcel in) {
        // mRowId comes before mId in the parcel although the fields are declared the other way
        // round; only the write order counts.
        mRowId = in.readString();
        mId = in.readString();
        mWsid = in.readString();
        mCaid = in.readString();
        mOwnerId = in.readString();
        updaterId = in.readString();
        mCreateTime = in.readString();
        mUpdateTime = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        isUnread = in.readByte() != 0;
        isviewdata = in.readByte() != 0;
        // createStringArrayList returns null if writeStringList was given null.
        rows = in.createStringArrayList();
        // A leading byte marks whether a RelateControl follows: 1 reads its type and name, 0
        // leaves the field null and reads nothing more.
        relateControl = in.readByte() != 0 ? new RelateControl(in) : null;
        mPath = in.readString();
        // The wf fields come back through readValue, so strings, numbers, lists, maps,
        // Parcelables and null round-trip.
        wfname           = in.readValue(WorksheetRecordListEntity.class.getClassLoader());
        wfstatus         = in.readValue(WorksheetRecordListEntity.class.getClassLoader());
        wfcuaids         = in.readValue(WorksheetRecordListEntity.class.getClassLoader());
        wfrtime          = in.readValue(WorksheetRecordListEntity.class.getClassLoader());
        wfftime           = in.readValue(WorksheetRecordListEntity.class.getClassLoader());
        wfdtime             = in.readValue(WorksheetRecordListEntity.class.getClassLoader());
        wfcaid             = in.readValue(WorksheetRecordListEntity.class.getClassLoader());
        wfctime         = in.readValue(WorksheetRecordListEntity.class.getClassLoader());
        wfcotime          = in.readValue(WorksheetRecordListEntity.class.getClassLoader());
        formatTitle = in.readString();
        sourceValue = in.readString();
        isSelected = in.readByte() != 0;
        // readParcelable pairs with writeParcelable, which records the class name or a null
        // marker, so a missing config or control comes back as null.
        calendarTimeConfig = in.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
        abstractControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        updateSunRowCtrlIds = in.readString();
        mCalendarSortCreateTime = in.readLong();
        mTitle = in.readString();
        mSubTitle = in.readString();
        mSubControlId = in.readString();
        mSubValue = in.readString();
        mSubType = in.readInt();
        mSubEnumDefault = in.readInt();
        mSubControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mThirdControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mFourtControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        coverControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        // A parent that does not list this record as a child is written and read as a whole
        // nested record; after unparcelling it is a new object. Otherwise the parent sets itself
        // on its children when it reads them.
        mParentEntity = in.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
        // createTypedArrayList rebuilds each child through CREATOR, so every child's whole subtree
        // is read here before linkChildren runs.
        mChildEntities = in.createTypedArrayList(CREATOR);
        // Example: a parent P with children A and B writes A and B with null parents, since P
        // lists both. Reading them gives A' and B' with null parents, and this call sets both to
        // the new P'.
        linkChildren();
        mParentId = in.readString();
        mChildrenIds = in.readString();
        mChidEntitiesCount = in.readInt();
        level = in.readInt();
        isShouqi = in.readByte() != 0;
        isHide = in.readByte() != 0;
        uniqueId = in.readString();
        mParentUniqueId = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so these three
        // lists can be null after a read even though they start empty.
        mStageShowControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mAllControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mShowControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mTitleControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mThirdControlId = in.readString();
        mThirdTitle = in.readString();
        mThirdValue = in.readString();
        mThirdType = in.readInt();
        mThridEnumDefault = in.readInt();
        mFourtControlId = in.readString();
        mFourTitle = in.readString();
        mFourValue = in.readString();
        mFourType = in.readInt();
        mFourEnumDefault = in.readInt();
        mDiscussUnreads = in.readByte() != 0;
        mAllowedit = in.readByte() != 0;
        mAllowshare = in.readByte() != 0;
        mAllowprint = in.readByte() != 0;
        mSharerange = in.readInt();
        mStatus = in.readInt();
        mLines = in.readInt();
        mIsDeleted = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        mIsEdited = in.readByte() != 0;
    }

    /**
     * Gson calls this no-argument constructor when it exists, so the field initializers run. rows
     * and the control lists stay empty, not null, when the JSON omits their keys.
     */
    public WorksheetRecordListEntity() {

    }

    /**
     * Parses mPath as a JSON array of strings and returns its length; for example ["a","b","c"]
     * gives 3. A parse failure is printed and leaves the empty starting list, giving 0. A null
     * mPath makes Gson return null, which also gives 0.
     */
    public int getPathCount() {
        ArrayList<String> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            list = gson.fromJson(mPath, new TypeToken<ArrayList<String>>() {
            }.getType());
        }catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? 0 : list.size();
    }

    /**
     * Checks the in-memory child list only, not mChildrenIds or mChidEntitiesCount.
     */
    public boolean hasChildrenEntity() {
        return mChildEntities != null && !mChildEntities.isEmpty();
    }

    /**
     * Sets each non-null child's parent to this record once the children have been read. A child
     * that already holds a parent keeps it, because that parent was written out in full with the
     * child and read back as its own object.
     */
    private void linkChildren() {
        if (mChildEntities != null) {
            for (WorksheetRecordListEntity child : mChildEntities) {
                if (child != null && child.mParentEntity == null) {
                    child.mParentEntity = this;
                }
            }
        }
    }

    /**
     * Parses mChildrenIds as a JSON array and returns its length; for example ["x","y","z"] gives
     * 3 and a null string gives 0. Unlike getPathCount there is no try block, so malformed text
     * passes Gson's exception up to the caller.
     */
    public int getChildCount() {
        ArrayList<String> list = new ArrayList<>();
        Gson gson = new Gson();
        list = gson.fromJson(mChildrenIds, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? 0 : list.size();
    }

    /**
     * Ignores this record's own state and passes the id straight to WorkSheetControlSystemIdUtils.
     */
    public boolean checkIsSystemFiled(String id) {
        return WorkSheetControlSystemIdUtils.isSystemControl(id);
    }

    /**
     * The three ItemDrag checks return true for every record, whatever its state.
     */
    @Override
    public boolean isCanMove() {
        return true;
    }

    @Override
    public boolean isCanDrag() {
        return true;
    }

    @Override
    public boolean isCanChangeRecycler() {
        return true;
    }


    /**
     * Android uses this to rebuild records from a parcel; it is also passed to
     * createTypedArrayList to rebuild the child list.
     */
    public static final Creator<WorksheetRecordListEntity> CREATOR = new Creator<WorksheetRecordListEntity>() {
        @Override
        public WorksheetRecordListEntity createFromParcel(Parcel in) {
            return new WorksheetRecordListEntity(in);
        }

        @Override
        public WorksheetRecordListEntity[] newArray(int size) {
            return new WorksheetRecordListEntity[size];
        }
    };

    public static Creator<WorksheetRecordListEntity> getCREATOR() {
        return CREATOR;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isUnread() {
        return isUnread;
    }

    public Object getWfname() {
        return wfname;
    }

    public Object getWfstatus() {
        return wfstatus;
    }

    public Object getWfcuaids() {
        return wfcuaids;
    }

    public Object getWfrtime() {
        return wfrtime;
    }

    public Object getWfftime() {
        return wfftime;
    }

    public Object getWfdtime() {
        return wfdtime;
    }

    public Object getWfcaid() {
        return wfcaid;
    }

    public Object getWfctime() {
        return wfctime;
    }

    public Object getWfcotime() {
        return wfcotime;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    public String getWsid() {
        return mWsid;
    }
    public void setWsid(String wsid) {
        mWsid = wsid;
    }

    public String getTitle() {
        return mTitle;
    }
    public void setTitle(String title) {
        mTitle = title;
    }


    public String getSubTitle() {
        return mSubTitle;
    }
    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public String getSubControlId() {
        return mSubControlId;
    }
    public void setSubControlId(String subControlId) {
        mSubControlId = subControlId;
    }

    public int getSubEnumDefault() {
        return mSubEnumDefault;
    }
    public void setSubEnumDefault(int subEnumDefault) {
        mSubEnumDefault = subEnumDefault;
    }

    public int getSubType() {
        return mSubType;
    }
    public void setSubType(int subType) {
        mSubType = subType;
    }

    public String getSubValue() {
        return mSubValue;
    }
    public void setSubValue(String subValue) {
        mSubValue = subValue;
    }

    public String getThirdTitle() {
        return mThirdTitle;
    }
    public void setThirdTitle(String thirdTitle) {
        mThirdTitle = thirdTitle;
    }

    public String getThirdControlId() {
        return mThirdControlId;
    }
    public void setThirdControlId(String thirdControlId) {
        mThirdControlId = thirdControlId;
    }

    public int getThridEnumDefault() {
        return mThridEnumDefault;
    }
    public void setThridEnumDefault(int thridEnumDefault) {
        mThridEnumDefault = thridEnumDefault;
    }

    public int getThirdType() {
        return mThirdType;
    }
    public void setThirdType(int thirdType) {
        mThirdType = thirdType;
    }

    public String getThirdValue() {
        return mThirdValue;
    }
    public void setThirdValue(String thirdValue) {
        mThirdValue = thirdValue;
    }

    public String getRowId() {
        return mRowId;
    }
    public void setRowId(String rowId) {
        mRowId = rowId;
    }

    public String getCaid() {
        return mCaid;
    }
    public void setCaid(String caid) {
        mCaid = caid;
    }

    public int getFourType() {
        return mFourType;
    }

    public void setFourType(int fourType) {
        mFourType = fourType;
    }

    public int getLines() {
        return mLines;
    }

    public void setLines(int lines) {
        mLines = lines;
    }

    public String getFourTitle() {
        return mFourTitle;
    }

    public void setFourTitle(String fourTitle) {
        mFourTitle = fourTitle;
    }

    public WorksheetTemplateControl getSubControl() {
        return mSubControl;
    }

    public void setSubControl(WorksheetTemplateControl subControl) {
        mSubControl = subControl;
    }

    public WorksheetTemplateControl getThirdControl() {
        return mThirdControl;
    }

    public void setThirdControl(WorksheetTemplateControl thirdControl) {
        mThirdControl = thirdControl;
    }

    public String getFourValue() {
        return mFourValue;
    }

    public void setFourValue(String fourValue) {
        mFourValue = fourValue;
    }

    public String getFourtControlId() {
        return mFourtControlId;
    }

    public void setFourtControlId(String fourtControlId) {
        mFourtControlId = fourtControlId;
    }

    public WorksheetTemplateControl getTitleControl() {
        return mTitleControl;
    }

    public void setTitleControl(WorksheetTemplateControl titleControl) {
        mTitleControl = titleControl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public WorksheetTemplateControl getFourtControl() {
        return mFourtControl;
    }

    public void setFourtControl(WorksheetTemplateControl fourtControl) {
        mFourtControl = fourtControl;
    }


    public int getFourEnumDefault() {
        return mFourEnumDefault;
    }

    public void setFourEnumDefault(int fourEnumDefault) {
        mFourEnumDefault = fourEnumDefault;
    }

    public boolean isDiscussUnreads() { return mDiscussUnreads; }

    public void setDiscussUnreads(boolean discussUnreads) {
        mDiscussUnreads = discussUnreads;
    }

    /**
     * Has no CREATOR of its own, so it is parcelled only inline by the outer record, behind the
     * presence byte. type is written before name and must be read in that order. As an inner
     * class, each instance is bound to the record that creates it.
     */
    public class RelateControl implements Parcelable {
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;

        public RelateControl() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(name);
        }

        protected RelateControl(Parcel in) {
            type = in.readInt();
            name = in.readString();
        }
    }

    /**
     * super.clone copies every field by reference, so lists, controls, the parent and the children
     * are shared with the original. The assignments after it store the values the copy already
     * holds. Returns null if cloning throws.
     */
    @Override
    public WorksheetRecordListEntity clone() {
        WorksheetRecordListEntity temp = null;
        try {
            temp = (WorksheetRecordListEntity) super.clone();
            temp.mRowId = mRowId;
            temp.mId = mId;
            temp.mWsid = mWsid;
            temp.mCaid = mCaid;
            temp.mOwnerId = mOwnerId;
            temp.mCreateTime = mCreateTime;
            temp.mUpdateTime = mUpdateTime;
            temp.isUnread = isUnread;
            temp.isviewdata = isviewdata;
            temp.mParentId = mParentId;
            temp.mChildrenIds = mChildrenIds;
            temp.mAllControls = mAllControls;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return temp;
    }

    /**
     * Lists only ids, titles, values, the line count and the unread and checked flags.
     */
    @Override
    public String toString() {
        return "WorksheetRecordListEntity{" +
                "mRowId='" + mRowId + '\'' +
                ", mWsid='" + mWsid + '\'' +
                ", mCaid='" + mCaid + '\'' +
                ", isUnread=" + isUnread +
                ", mTitle='" + mTitle + '\'' +
                ", mSubTitle='" + mSubTitle + '\'' +
                ", mSubValue='" + mSubValue + '\'' +
                ", mThirdTitle='" + mThirdTitle + '\'' +
                ", mThirdValue='" + mThirdValue + '\'' +
                ", mLines=" + mLines +
                ", isChecked=" + isChecked
                +
                '}';
    }

    /**
     * Writes fields in the fixed order that the Parcel constructor and readFromParcel read.
     * needTop, topIndex, isLocalData and the transient fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRowId);
        dest.writeString(mId);
        dest.writeString(mWsid);
        dest.writeString(mCaid);
        dest.writeString(mOwnerId);
        dest.writeString(updaterId);
        dest.writeString(mCreateTime);
        dest.writeString(mUpdateTime);
        dest.writeByte((byte) (isUnread ? 1 : 0));
        dest.writeByte((byte) (isviewdata ? 1 : 0));
        dest.writeStringList(rows);
        // The presence byte lets the reader tell a null RelateControl from one that follows.
        dest.writeByte((byte) (relateControl != null ? 1 : 0));
        // Writes type then name directly into this parcel rather than through writeParcelable, so
        // no class name comes before them.
        if (relateControl != null) relateControl.writeToParcel(dest, flags);
        dest.writeString(mPath);
        // Each wf value is written with writeValue, so it may be null or the string, number,
        // list or map that Gson gives it.
        dest.writeValue(wfname);
        dest.writeValue(wfstatus);
        dest.writeValue(wfcuaids);
        dest.writeValue(wfrtime);
        dest.writeValue(wfftime);
        dest.writeValue(wfdtime);
        dest.writeValue(wfcaid);
        dest.writeValue(wfctime);
        dest.writeValue(wfcotime);
        dest.writeString(formatTitle);
        dest.writeString(sourceValue);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // writeParcelable writes the class name or a null marker before the object, so null
        // configs and controls are allowed here.
        dest.writeParcelable(calendarTimeConfig, flags);
        dest.writeParcelable(abstractControl, flags);
        dest.writeString(updateSunRowCtrlIds);
        dest.writeLong(mCalendarSortCreateTime);
        dest.writeString(mTitle);
        dest.writeString(mSubTitle);
        dest.writeString(mSubControlId);
        dest.writeString(mSubValue);
        dest.writeInt(mSubType);
        dest.writeInt(mSubEnumDefault);
        dest.writeParcelable(mSubControl, flags);
        dest.writeParcelable(mThirdControl, flags);
        dest.writeParcelable(mFourtControl, flags);
        dest.writeParcelable(coverControl, flags);
        // Writes the whole parent record, including its own children, unless that parent lists
        // this record as a child; then null is written and the link is restored on reading.
        dest.writeParcelable(mParentEntity != null && mParentEntity.mChildEntities != null
                && mParentEntity.mChildEntities.contains(this) ? null : mParentEntity, flags);
        // Each child writes its own subtree here. Because a child whose parent lists it writes
        // null for that parent, the recursion ends at the leaves instead of going back and forth
        // between parent and child.
        dest.writeTypedList(mChildEntities);
        dest.writeString(mParentId);
        dest.writeString(mChildrenIds);
        dest.writeInt(mChidEntitiesCount);
        dest.writeInt(level);
        dest.writeByte((byte) (isShouqi ? 1 : 0));
        dest.writeByte((byte) (isHide ? 1 : 0));
        dest.writeString(uniqueId);
        dest.writeString(mParentUniqueId);
        // writeTypedList writes -1 for a null list and otherwise a count followed by each item;
        // createTypedArrayList reads the same layout.
        dest.writeTypedList(mStageShowControls);
        dest.writeTypedList(mAllControls);
        dest.writeTypedList(mShowControls);
        dest.writeParcelable(mTitleControl, flags);
        dest.writeString(mThirdControlId);
        dest.writeString(mThirdTitle);
        dest.writeString(mThirdValue);
        dest.writeInt(mThirdType);
        dest.writeInt(mThridEnumDefault);
        dest.writeString(mFourtControlId);
        dest.writeString(mFourTitle);
        dest.writeString(mFourValue);
        dest.writeInt(mFourType);
        dest.writeInt(mFourEnumDefault);
        dest.writeByte((byte) (mDiscussUnreads ? 1 : 0));
        dest.writeByte((byte) (mAllowedit ? 1 : 0));
        dest.writeByte((byte) (mAllowshare ? 1 : 0));
        dest.writeByte((byte) (mAllowprint ? 1 : 0));
        dest.writeInt(mSharerange);
        dest.writeInt(mStatus);
        dest.writeInt(mLines);
        dest.writeByte((byte) (mIsDeleted ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (mIsEdited ? 1 : 0));
    }


    /**
     * Fills an existing record from a parcel in the same order as the Parcel constructor; CREATOR
     * does not call it. Fields the parcel does not carry keep this object's current values rather
     * than defaults, and lists are replaced, not merged.
     */
    public void readFromParcel(Parcel source) {
        this.mRowId = source.readString();
        this.mId = source.readString();
        this.mWsid = source.readString();
        this.mCaid = source.readString();
        this.mOwnerId = source.readString();
        this.updaterId = source.readString();
        this.mCreateTime = source.readString();
        this.mUpdateTime = source.readString();
        this.isUnread = source.readByte() != 0;
        this.isviewdata = source.readByte() != 0;
        this.rows = source.createStringArrayList();
        this.relateControl = source.readByte() != 0 ? new RelateControl(source) : null;
        this.mPath = source.readString();
        // The class loader lets readValue rebuild any Parcelable held inside a wf value.
        this.wfname = source.readValue(WorksheetRecordListEntity.class.getClassLoader());
        this.wfstatus = source.readValue(WorksheetRecordListEntity.class.getClassLoader());
        this.wfcuaids = source.readValue(WorksheetRecordListEntity.class.getClassLoader());
        this.wfrtime = source.readValue(WorksheetRecordListEntity.class.getClassLoader());
        this.wfftime = source.readValue(WorksheetRecordListEntity.class.getClassLoader());
        this.wfdtime = source.readValue(WorksheetRecordListEntity.class.getClassLoader());
        this.wfcaid = source.readValue(WorksheetRecordListEntity.class.getClassLoader());
        this.wfctime = source.readValue(WorksheetRecordListEntity.class.getClassLoader());
        this.wfcotime = source.readValue(WorksheetRecordListEntity.class.getClassLoader());
        this.formatTitle = source.readString();
        this.sourceValue = source.readString();
        this.isSelected = source.readByte() != 0;
        this.calendarTimeConfig = source.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
        this.abstractControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.updateSunRowCtrlIds = source.readString();
        this.mCalendarSortCreateTime = source.readLong();
        this.mTitle = source.readString();
        this.mSubTitle = source.readString();
        this.mSubControlId = source.readString();
        this.mSubValue = source.readString();
        this.mSubType = source.readInt();
        this.mSubEnumDefault = source.readInt();
        this.mSubControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mThirdControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mFourtControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.coverControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        // Overwrites any earlier parent. A parent that listed this record was written as null, so
        // it reads as null here; only a parent reading its own child list sets the link again.
        this.mParentEntity = source.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
        this.mChildEntities = source.createTypedArrayList(CREATOR);
        // Links the freshly read children to this existing object, so they point at the instance
        // being refilled rather than at a new one.
        linkChildren();
        this.mParentId = source.readString();
        this.mChildrenIds = source.readString();
        this.mChidEntitiesCount = source.readInt();
        this.level = source.readInt();
        this.isShouqi = source.readByte() != 0;
        this.isHide = source.readByte() != 0;
        this.uniqueId = source.readString();
        this.mParentUniqueId = source.readString();
        this.mStageShowControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mAllControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mShowControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mTitleControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mThirdControlId = source.readString();
        this.mThirdTitle = source.readString();
        this.mThirdValue = source.readString();
        this.mThirdType = source.readInt();
        this.mThridEnumDefault = source.readInt();
        this.mFourtControlId = source.readString();
        this.mFourTitle = source.readString();
        this.mFourValue = source.readString();
        this.mFourType = source.readInt();
        this.mFourEnumDefault = source.readInt();
        this.mDiscussUnreads = source.readByte() != 0;
        this.mAllowedit = source.readByte() != 0;
        this.mAllowshare = source.readByte() != 0;
        this.mAllowprint = source.readByte() != 0;
        this.mSharerange = source.readInt();
        this.mStatus = source.readInt();
        this.mLines = source.readInt();
        this.mIsDeleted = source.readByte() != 0;
        this.isChecked = source.readByte() != 0;
        this.mIsEdited = source.readByte() != 0;
    }




}
