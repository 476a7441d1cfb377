/*
 * Holds one worksheet's details as the server sends them, mapped by Gson through the
 * @SerializedName keys, and carries them between Android components as a Parcelable. Feature
 * switches arrive as a list of type/state/view-id entries. parseSwitch flattens that list into
 * per-feature boolean flags and view-id lists, so it has to run after deserialization and before
 * any of those flags are read. The other accessors read the optional advanced-setting object and
 * fall back to fixed defaults when it or one of its values is absent. Parceling writes the fields
 * in one fixed order, and both the Parcel constructor and readFromParcel read them back in that
 * same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder whose public fields are written directly by Gson and by the parcel readers;
 * apart from the switch flags, no method keeps the fields consistent with each other.
 */
public class WorkSheetDetail implements Parcelable {

    public ArrayList<WorkSheetQuery> queries;

    /**
     * Filled from the key "apkEntity"; mApk below is a separate ApkEntity filled from "apk", and
     * the two are parceled independently.
     */
    @SerializedName("apkEntity")
    public ApkEntity apkEntity;

    @SerializedName("worksheetId")
    public String mWorksheetId;
    @SerializedName("templateId")
    public String mTemplateId;
    @SerializedName("name")
    public String mName;

    @SerializedName("pyName")
    public String mPyName;

    /**
     * 工作表别名
     * entityname是接口字段
     * entityName是备用字段名
     */
    @SerializedName(value = "entityname", alternate = "entityName")
    public String mEntityname;
    @SerializedName("desc")
    public String mDesc;
    @SerializedName("status")
    public int mStatus;
    /**
     * 工作表负责人
     */
    @SerializedName("chargeAccount")
    public Contact mChargeAccount;

    /**
     * 新建记录按钮显示别名
     */
    @SerializedName("btnName")
    public String mBtnName;
    @SerializedName("sourceType")
    public int mSourceType;
    @SerializedName("projectId")
    public String mProjectId;
    @SerializedName("projectName")
    public String mProjectName;
    @SerializedName("createTime")
    public String mCreateTime;
    /**
     * 创建者
     */
    @SerializedName("createAccount")
    public Contact mCreateAccount;
    @SerializedName("updateTime")
    public String mUpdateTime;
    /**
     * 浏览数
     */
    @SerializedName("browseNum")
    public int mBrowseNum;
    /**
     * 下载次数
     */
    @SerializedName("downloadNum")
    public int mDownloadNum;
    /**
     * 1:租户可用，2：应用内可用
     */
    @SerializedName("shareRange")
    public int mShareRange;
    /**
     * 行业id
     */
    @SerializedName("industryId")
    public String mIndustryId;
    /**
     * 是否公开
     */
    @SerializedName("isPublic")
    public boolean mIsPublic;

    /**
     * 工作表成员信息
     */
    @SerializedName("member")
    public ArrayList<WorksheetMember> member = new ArrayList<>();

    /**
     * 工作表权限类型
     */
    public int mPermissionType = WorksheetPermissionType.VISITOR;

    /**
     * 所有成员
     */
    public ArrayList<Contact> mAllMembers = new ArrayList<>();
    /**
     * This and the other Contact lists below start empty, are not mapped to server keys by
     * annotation, and are parceled at the very end of writeToParcel in this declaration order.
     */
    public ArrayList<Contact> mAdminMembers = new ArrayList<>();
    public ArrayList<Contact> mAdminMembersFromApk = new ArrayList<>(); // 从apk member中截取的负责人和管理者 做展示用
    public ArrayList<Contact> mNormalMembers = new ArrayList<>();
    public ArrayList<Contact> mNoticeMembers = new ArrayList<>();
    public ArrayList<Contact> mApplyMembers = new ArrayList<>();// 待审核
    public ArrayList<Contact> mApkMembers = new ArrayList<>(); // 从字段中拿到的成员
    /**
     * 工作表工作表模板信息
     */
    @SerializedName("template")
    public WorksheetTemplateEntity template;

    /**
     * Copied as received; nothing in this class checks it.
     */
    @SerializedName("resultCode")
    public int mResultCode;

    /**
     * 工作表对应的应用
     */
    @SerializedName("apk")
    public ApkEntity mApk;
    /**
     * Parceled with WorkSheetView.CREATOR, so every element must be a WorkSheetView that can
     * round-trip through a parcel.
     */
    @SerializedName("views")
    public ArrayList<WorkSheetView> mWorkSheetViews;

    /**
     * 是否可以新增行
     */
    @SerializedName("allowAdd")
    public boolean allowAdd;

    /**
     * 当前用户角色类型
     */
    @SerializedName("roleType")
    public int mRoleType;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("appId")
    public String appId;

    /**
     * 是否公开
     */
    @SerializedName("visibleType")
    public int visibleType;

    /**
     * 公开后所需字段
     */
    @SerializedName("publicShareUrl")
    public String publicShareUrl;
    @SerializedName("publicWorksheetName")
    public String publicWorksheetName;
    @SerializedName("publicDesc")
    public String publicDesc;

    @SerializedName("type")
    public int type; // 1.普通表 2.子表

    /**
     * 如果是子表 需要知道他所属对应的字段信息
     */
    public SunRowData sunRowData;
    /**
     * Parceled with readParcelable, so a null value survives a round trip as null.
     */
    public WorksheetTemplateControl parentSunRowControl;
    /**
     * Raw switch entries from the "switches" key and the only input of parseSwitch and
     * isSwitchEmpty; package-private, so code outside this package reads the parsed flags instead.
     */
    @SerializedName("switches")
    ArrayList<WorkSheetSwitch> mWorkSheetSwitches;
    @SerializedName("iconUrl")
    public String iconUrl;

    /**
     * May be null when the key is missing; every advanced-setting accessor below checks for null
     * first and returns a default.
     */
    @SerializedName("advancedSetting")
    public WorkSheetDetailAdvanceSetting mWorkSheetDetailAdvanceSetting;

    /**
     * 相关流程卡片是否是子表格式
     */
    public boolean workflowChildTableSwitch;

    /**
     * This flag and the other mSwitch* fields stay false until parseSwitch finds a matching entry,
     * so reading them before parseSwitch treats every feature as off.
     */
    public boolean mSwitchCreateRowOpen;//关了就没有新增了

    public boolean mSwitchWorkSheetCommentOpen; //评论相关

    public boolean mSwitchWorkSheetLogOpen;

    public boolean mSwitchViewShareOpen;

    public boolean mSwitchRowShareOpen;
    /**
     * The view-id lists are assigned by reference from the switch entries, so changing one also
     * changes the matching WorkSheetSwitch.viewIds; they stay null when no entry of that type
     * arrived.
     */
    public ArrayList<String> mRowShareOpenViewIds; //分享按钮

    public boolean mSwitchRowSendInputOpen; //发起填写

    public boolean mSwitchRowFileDownloadOpen; //文件下载和打印二维码
    public ArrayList<String> mRowFileDownViewIds;

    public boolean mSwitchRowLogOpen;
    public ArrayList<String> mRowLogOpenViewIds;

    public boolean mSwitchRowCommentOpen;
    public ArrayList<String> mRowCommentOpenViewIds;


    public boolean mSwitchRowCopyOpen;
    public ArrayList<String> mRowCopyOpenViewIds;


    public boolean mSwitchRowRecreateOpen;
    public ArrayList<String> mRowRecreateOpenViewIds;

    public ArrayList<String> mViewShareOpenViewIds;

    public boolean mSwitchWorkSheetPiliangEdit;
    public ArrayList<String> mPiliangEditViewIds;

    public boolean mSwitchWorkSheetPiliangDelete;
    public ArrayList<String> mPiliangDeleteViewIds;

    public boolean mSwitchWorkSheetPiliangCustomBtn;
    public ArrayList<String> mPiliangCustomBtnViewIds;
    /**
     * Private, unlike the other flags; callers read it only through isPiliangAllClose.
     */
    private boolean mSwitchWorkSheetPiliangAllOpen;

    public boolean mSwitchShowWorkFlowOpen;
    public boolean mSwitchReportPublicOpen;
    public boolean mSwitchReportPersonalOpen;
    public ArrayList<String> mShowWorkFlowOpenOpenViewIds;

    public boolean mSwitchWorkSheetBatchOpen;

    /**
     * 工作表是否在工作表内,只默认生成
     */
    public boolean mInWorksheet;

    /**
     * Copies each switch entry's state, and for most types its view ids, onto the matching field;
     * types with no case here (import, export, quick action, QR print, row print, batch copy,
     * batch export) leave no trace. Calling it again re-applies the same entries and overwrites
     * the fields.
     */
    public void parseSwitch() {
        try {
            // A null or empty list leaves every flag at its current value, which is false on a
            // fresh instance.
            if (mWorkSheetSwitches != null && mWorkSheetSwitches.size() > 0) {
                for (WorkSheetSwitch workSheetSwitch : mWorkSheetSwitches) {
                    // If two entries share a type, the later entry in the list overwrites the
                    // earlier one.
                    switch (workSheetSwitch.mSwitchType) {
                        case WorkSheetSwitchType.WorkSheetBatch:
                            mSwitchWorkSheetBatchOpen = workSheetSwitch.mOpenState;
                            break;

                        case WorkSheetSwitchType.CreateRow:
                            mSwitchCreateRowOpen = workSheetSwitch.mOpenState;
                            break;

                        case WorkSheetSwitchType.WorkSheetComment:
                            mSwitchWorkSheetCommentOpen = workSheetSwitch.mOpenState;
                            break;

                        case WorkSheetSwitchType.WorkSheetLog:
                            mSwitchWorkSheetLogOpen = workSheetSwitch.mOpenState;
                            break;

                        // The view-id list for view sharing is stored separately from the other
                        // lists and is parceled after the row-recreate list, not next to its flag.
                        case WorkSheetSwitchType.ViewShare:
                            mSwitchViewShareOpen = workSheetSwitch.mOpenState;
                            mViewShareOpenViewIds = workSheetSwitch.viewIds;
                            break;

                        case WorkSheetSwitchType.RowShare:
                            mSwitchRowShareOpen = workSheetSwitch.mOpenState;
                            mRowShareOpenViewIds = workSheetSwitch.viewIds;

                            break;

                        // Only the open state is kept for this type; any viewIds on the entry are
                        // ignored.
                        case WorkSheetSwitchType.RowSendInput:
                            mSwitchRowSendInputOpen = workSheetSwitch.mOpenState;

                            break;

                        case WorkSheetSwitchType.RowFileDownload:
                            mSwitchRowFileDownloadOpen = workSheetSwitch.mOpenState;
                            mRowFileDownViewIds = workSheetSwitch.viewIds;
                            break;

                        case WorkSheetSwitchType.RowLog:
                            mSwitchRowLogOpen = workSheetSwitch.mOpenState;
                            mRowLogOpenViewIds = workSheetSwitch.viewIds;
                            break;
                        case WorkSheetSwitchType.RowComment:
                            mSwitchRowCommentOpen = workSheetSwitch.mOpenState;
                            mRowCommentOpenViewIds = workSheetSwitch.viewIds;
                            break;

                        case WorkSheetSwitchType.RowCopy:
                            mSwitchRowCopyOpen = workSheetSwitch.mOpenState;
                            mRowCopyOpenViewIds = workSheetSwitch.viewIds;
                            break;
                        case WorkSheetSwitchType.Recreate:
                            mSwitchRowRecreateOpen = workSheetSwitch.mOpenState;
                            mRowRecreateOpenViewIds = workSheetSwitch.viewIds;
                            break;

                        case WorkSheetSwitchType.PiliangEdit:
                            mSwitchWorkSheetPiliangEdit = workSheetSwitch.mOpenState;
                            mPiliangEditViewIds = workSheetSwitch.viewIds;
                            break;

                        case WorkSheetSwitchType.PiliangeDelete:
                            mSwitchWorkSheetPiliangDelete = workSheetSwitch.mOpenState;
                            mPiliangDeleteViewIds = workSheetSwitch.viewIds;
                            break;

                        case WorkSheetSwitchType.PiliangeCustomBtn:
                            mSwitchWorkSheetPiliangCustomBtn = workSheetSwitch.mOpenState;
                            mPiliangCustomBtnViewIds = workSheetSwitch.viewIds;
                            break;
                        // Only the state is stored; it is the value isPiliangAllClose negates.
                        case WorkSheetSwitchType.PiliangHasOpen:
                            mSwitchWorkSheetPiliangAllOpen = workSheetSwitch.mOpenState;
                            break;


                        case WorkSheetSwitchType.ShowWorkFlow:
                            mSwitchShowWorkFlowOpen = workSheetSwitch.mOpenState;
                            mShowWorkFlowOpenOpenViewIds = workSheetSwitch.viewIds;
                            break;

                        // The two report switches keep only their state and have no view-id list.
                        case WorkSheetSwitchType.ReportPublic:
                            mSwitchReportPublicOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.ReportPersonal:
                            mSwitchReportPersonalOpen = workSheetSwitch.mOpenState;
                            break;

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the raw entries, not the parsed flags, so it can be true even when flags were
     * restored from a parcel.
     */
    public boolean isSwitchEmpty() {
        return mWorkSheetSwitches == null || mWorkSheetSwitches.isEmpty();
    }

    /**
     * Returns the inverse of the PiliangHasOpen state: true when no such entry set it, or when it
     * was set to false.
     */
    public boolean isPiliangAllClose(){
        if (this.mSwitchWorkSheetPiliangAllOpen){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Only the exact string "1" counts as on; "0", "true", an empty value or a missing setting all
     * give false.
     */
    public boolean isAutoCreateSave() {
        if (mWorkSheetDetailAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetDetailAdvanceSetting.autoreserve)) {
            return "1".equals(mWorkSheetDetailAdvanceSetting.autoreserve);
        } else {
            return false;
        }
    }

    /**
     * Treats a missing setting, an empty value, or "all" in any letter case as saving every
     * control; any other text, for example a JSON array of ids, means getSaveIds must be used.
     */
    public boolean isSaveAll() {
        if (mWorkSheetDetailAdvanceSetting == null
                || TextUtils.isEmpty(mWorkSheetDetailAdvanceSetting.reservecontrols)
                || "all".equalsIgnoreCase(mWorkSheetDetailAdvanceSetting.reservecontrols)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses reservecontrols as a JSON array of control id strings; any failure returns an empty
     * list, never null.
     */
    public ArrayList<String> getSaveIds() {
        ArrayList<String> saveIds = new ArrayList<>();
        Gson gson = new Gson();
        // reservecontrols 为控件id的json数组
        try {
            // With a null setting the field access throws inside the try, so saveIds keeps the
            // empty list created above; text that is not a JSON array of strings, such as "all",
            // also makes Gson throw and gives the same result.
            saveIds = gson.fromJson(mWorkSheetDetailAdvanceSetting.reservecontrols, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson returns null for a null or empty JSON string, so this turns that case into an empty
        // list as well.
        return saveIds == null ? new ArrayList<String>() : saveIds;
    }

    /**
     * Defaults to true when there is no setting; otherwise the answer comes entirely from the
     * setting's getOpenDrafts.
     */
    public boolean isOpenDrafts() {
        return mWorkSheetDetailAdvanceSetting == null || mWorkSheetDetailAdvanceSetting.getOpenDrafts();
    }

    /**
     * The banner counts as on only when a non-empty cover id is present, matching the non-empty
     * checks in the getters below.
     */
    public boolean isOpenBanner() {
        return mWorkSheetDetailAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetDetailAdvanceSetting.coverid);
    }

    /**
     * Returns "" only when the whole setting is missing; a present setting with a null coverid
     * returns null.
     */
    public String getCoverId() {
        return mWorkSheetDetailAdvanceSetting != null ? mWorkSheetDetailAdvanceSetting.coverid : "";
    }

    /**
     * Falls back to "3" when the setting or its autosecond is missing or empty; for example
     * autosecond "5" returns "5", and "" returns "3".
     */
    public String getCoverLoopTime() {
        return mWorkSheetDetailAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetDetailAdvanceSetting.autosecond) ? mWorkSheetDetailAdvanceSetting.autosecond : "3";
    }

    /**
     * The "1" default applies only to a missing setting; a present setting with no animation value
     * returns null.
     */
    public String getCoverAnimation() {
        return mWorkSheetDetailAdvanceSetting != null ? mWorkSheetDetailAdvanceSetting.animation : "1";
    }

    /**
     * Parses sectionstyle as an int, defaulting to 0; for example "2" gives 2, while an empty
     * value or text such as "a" gives 0 because the parse exception is caught.
     */
    public int getSectionStyle() {
        int type = 0;
        if (mWorkSheetDetailAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetDetailAdvanceSetting.sectionstyle)) {
            try {
                type = Integer.parseInt(mWorkSheetDetailAdvanceSetting.sectionstyle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return type;
    }

    /**
     * 是否显示图标
     *
     * @return
     */
    public boolean isShowIcon() {
        // Any exception thrown by the setting's own isShowIcon is caught and printed, and the
        // method then reports false.
        if (mWorkSheetDetailAdvanceSetting != null) {
            try {
                return mWorkSheetDetailAdvanceSetting.isShowIcon();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reads defaultTabIcon as a JSON object and returns only its iconUrl, or null when anything is
     * missing or invalid.
     */
    public String getAdvDefaultSettingIcon() {
        String iconString = null;
        if (mWorkSheetDetailAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetDetailAdvanceSetting.defaultTabIcon)) {
            iconString = mWorkSheetDetailAdvanceSetting.defaultTabIcon;
        }

        // When no icon JSON was found, iconString is null, Gson returns null, and reading
        // tabIcon.iconUrl throws; the catch turns that into a null result.
        try {
            Gson gson = new Gson();
            TabIcon tabIcon = gson.fromJson(iconString, TabIcon.class);
            iconString = tabIcon.iconUrl;
            // An empty iconUrl is normalised to null, so callers only need to check for null.
            if (TextUtils.isEmpty(iconString)) {
                iconString = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            iconString = null;
        }
        return iconString;
    }

    /**
     * Returns "" rather than null when the setting or its deftabname is missing or empty.
     */
    public String getAdvDefaultSettingName() {
        String iconName = "";
        if (mWorkSheetDetailAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetDetailAdvanceSetting.deftabname)) {
            iconName = mWorkSheetDetailAdvanceSetting.deftabname;
        }
        return iconName;
    }

    /**
     * Gson target for an account object with snake_case keys; unlike the outer class it does not
     * implement Parcelable.
     */
    public static class CreateAccountBean {
        @SerializedName("account_id")
        public String mAccountId;
        @SerializedName("avatar")
        public String mAvatar;
        @SerializedName("full_name")
        public String mFullName;
        @SerializedName("en_full_name")
        public String mEnFullName;
        @SerializedName("company_name")
        public String mCompanyName;
        @SerializedName("profession")
        public String mProfession;
        @SerializedName("email")
        public String mEmail;
        @SerializedName("mobile_phone")
        public String mMobilePhone;
        /**
         * 只有status为1的才正常，非1的都是离职人员
         */
        @SerializedName("status")
        public int mStatus;
    }

    /**
     * One raw switch entry: a feature type code, whether it is on, and the view ids it applies to.
     * parseSwitch reads these, and they are parceled as part of mWorkSheetSwitches.
     */
    public static class WorkSheetSwitch implements Parcelable {

        /**
         * 查看工作表 、新建工作表、列表视图新增、添加记录、表单视图提交创建
         */

        @WorkSheetSwitchType
        @SerializedName("type")
        public int mSwitchType;

        /**
         * Gson maps the JSON "state" value straight to a boolean, so the server must send
         * true/false for it.
         */
        @SerializedName("state")
        public boolean mOpenState;

        @SerializedName("viewIds")
        public ArrayList<String> viewIds;


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes type, state and view ids in that order; the Parcel constructor below must read
         * them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mSwitchType);

            // Booleans travel as one byte, 1 or 0; the reader treats any non-zero byte as true.
            dest.writeByte(this.mOpenState ? (byte) 1 : (byte) 0);
            // A null list is written as a null marker, and createStringArrayList then returns
            // null, so a missing viewIds stays null after a round trip.
            dest.writeStringList(this.viewIds);
        }

        public WorkSheetSwitch() {
        }

        protected WorkSheetSwitch(Parcel in) {
            this.mSwitchType = in.readInt();
            this.mOpenState = in.readByte() != 0;
            this.viewIds = in.createStringArrayList();
        }

        /**
         * Needed by createTypedArrayList in the outer class to rebuild each entry of
         * mWorkSheetSwitches.
         */
        public static final Parcelable.Creator<WorkSheetSwitch> CREATOR = new Parcelable.Creator<WorkSheetSwitch>() {
            @Override
            public WorkSheetSwitch createFromParcel(Parcel source) {
                return new WorkSheetSwitch(source);
            }

            @Override
            public WorkSheetSwitch[] newArray(int size) {
                return new WorkSheetSwitch[size];
            }
        };
    }

    /**
     * Source-retention int constants, used only as a compile-time check on mSwitchType and as the
     * case labels in parseSwitch; the numbers are grouped by tens: 1x sheet, 2x view and batch, 3x
     * single row, 4x related, 5x reports.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetSwitchType {
        int WorkSheetBatch = 14;
        int CreateRow = 10;
        int WorkSheetImport = 13;
        int WorkSheetLog = 12;
        int WorkSheetComment = 11;

        //视图
        int ViewExport = 21; //视图导出
        int ViewShare = 20; //视图分享
        int QuickAction = 22; //快速操作
        int QrCodePrint = 23; //二维码打印
        /**
         * 单条操作
         */
        int RowPrint = 32;
        int RowFileDownload = 33;
        int RowLog = 34;
        int RowComment = 35;
        int RowCopy = 36;
        int RowShare = 30;
        int RowSendInput = 31;

        int Recreate = 37;

        /**
         * 批量操作视图 即选择记录后操作
         */
        int PiliangEdit = 24;
        int PiliangHasOpen = 25;
        int PiliangeCopy = 26;
        int PiliangeExport = 27;
        int PiliangeDelete = 28;

        int PiliangeCustomBtn = 29;

        /**
         * 相关操作
         */
        int ShowWorkFlow = 41;

        int ReportPublic = 50; // 公共分析
        int ReportPersonal = 51; //个人分析
    }

    /**
     * Role codes for mPermissionType; VISITOR is 100, outside the 1 to 5 range of the other roles,
     * and is that field's default.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorksheetPermissionType {
        int PRINCIPAL = 1; // 负责人
        int ADMIN = 2; // 管理者
        int MEMBER = 3; // 使用者
        int VISITOR = 100;
        int NOTICE_USER = 5; //同事为有查看权限 跟负责人添加的成员一致
    }

    /**
     * Source-retention constants; nothing in this class compares against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareRange {
        int CLOSE = 1;
        int OPEN = 2;
    }

    /**
     * Source-retention constants with no reference in this class; they are separate from the
     * "type" field, whose own comment lists its values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetType {
        int Normal = 1;// 普通工作表
        int Empty = 2;// 空白工作表
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field except queries is written in this fixed order; the Parcel constructor and
     * readFromParcel must read the same types in the same sequence, or every later field will be
     * read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.apkEntity, flags);
        dest.writeString(this.mWorksheetId);
        dest.writeString(this.mTemplateId);
        dest.writeString(this.mName);
        dest.writeString(this.mPyName);
        dest.writeString(this.mEntityname);
        dest.writeString(this.mDesc);
        dest.writeInt(this.mStatus);
        dest.writeParcelable(this.mChargeAccount, flags);
        dest.writeString(this.mBtnName);
        dest.writeInt(this.mSourceType);
        dest.writeString(this.mProjectId);
        dest.writeString(this.mProjectName);
        dest.writeString(this.mCreateTime);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeString(this.mUpdateTime);
        dest.writeInt(this.mBrowseNum);
        dest.writeInt(this.mDownloadNum);
        dest.writeInt(this.mShareRange);
        dest.writeString(this.mIndustryId);
        dest.writeByte(this.mIsPublic ? (byte) 1 : (byte) 0);
        // writeTypedList accepts a null list and records it as null, which createTypedArrayList
        // restores as null rather than as an empty list.
        dest.writeTypedList(this.member);
        dest.writeInt(this.mPermissionType);
        dest.writeParcelable(this.template, flags);
        dest.writeInt(this.mResultCode);
        dest.writeParcelable(this.mApk, flags);
        dest.writeTypedList(this.mWorkSheetViews);
        dest.writeByte(this.allowAdd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mRoleType);
        dest.writeString(this.groupId);
        dest.writeString(this.appId);
        dest.writeInt(this.visibleType);
        dest.writeString(this.publicShareUrl);
        dest.writeString(this.publicWorksheetName);
        dest.writeString(this.publicDesc);
        dest.writeInt(this.type);
        dest.writeParcelable(this.sunRowData, flags);
        dest.writeParcelable(this.parentSunRowControl, flags);
        // The raw switch entries are parceled together with the parsed flags below, so a rebuilt
        // copy does not need parseSwitch again but can still run it.
        dest.writeTypedList(this.mWorkSheetSwitches);
        dest.writeString(this.iconUrl);
        dest.writeParcelable(this.mWorkSheetDetailAdvanceSetting, flags);
        dest.writeByte(this.workflowChildTableSwitch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchCreateRowOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchWorkSheetCommentOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchWorkSheetLogOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchViewShareOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowShareOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowShareOpenViewIds);
        dest.writeByte(this.mSwitchRowSendInputOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowFileDownloadOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowFileDownViewIds);
        dest.writeByte(this.mSwitchRowLogOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowLogOpenViewIds);
        dest.writeByte(this.mSwitchRowCommentOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowCommentOpenViewIds);
        dest.writeByte(this.mSwitchRowCopyOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowCopyOpenViewIds);
        dest.writeByte(this.mSwitchRowRecreateOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowRecreateOpenViewIds);
        // The view-share id list comes after the row-recreate pair rather than beside
        // mSwitchViewShareOpen; the readers follow this same position.
        dest.writeStringList(this.mViewShareOpenViewIds);
        dest.writeByte(this.mSwitchWorkSheetPiliangEdit ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mPiliangEditViewIds);
        dest.writeByte(this.mSwitchWorkSheetPiliangDelete ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mPiliangDeleteViewIds);
        dest.writeByte(this.mSwitchWorkSheetPiliangCustomBtn ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mPiliangCustomBtnViewIds);
        // The private batch-all flag is parceled too, so isPiliangAllClose gives the same answer
        // on a rebuilt copy.
        dest.writeByte(this.mSwitchWorkSheetPiliangAllOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchShowWorkFlowOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchReportPublicOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchReportPersonalOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mShowWorkFlowOpenOpenViewIds);
        dest.writeByte(this.mSwitchWorkSheetBatchOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mInWorksheet ? (byte) 1 : (byte) 0);
        // The seven Contact lists close the parcel in declaration order; a new field added here
        // must be read at the same point in both readers.
        dest.writeTypedList(this.mAllMembers);
        dest.writeTypedList(this.mAdminMembers);
        dest.writeTypedList(this.mAdminMembersFromApk);
        dest.writeTypedList(this.mNormalMembers);
        dest.writeTypedList(this.mNoticeMembers);
        dest.writeTypedList(this.mApplyMembers);
        dest.writeTypedList(this.mApkMembers);
    }

    public WorkSheetDetail() {
    }

    /**
     * Used by CREATOR; it mirrors writeToParcel step for step and overwrites the field
     * initializers, so lists written as null come back null.
     */
    protected WorkSheetDetail(Parcel in) {
        this.apkEntity = in.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorksheetId = in.readString();
        this.mTemplateId = in.readString();
        this.mName = in.readString();
        this.mPyName = in.readString();
        this.mEntityname = in.readString();
        this.mDesc = in.readString();
        this.mStatus = in.readInt();
        this.mChargeAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mBtnName = in.readString();
        this.mSourceType = in.readInt();
        this.mProjectId = in.readString();
        this.mProjectName = in.readString();
        this.mCreateTime = in.readString();
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mUpdateTime = in.readString();
        this.mBrowseNum = in.readInt();
        this.mDownloadNum = in.readInt();
        this.mShareRange = in.readInt();
        this.mIndustryId = in.readString();
        this.mIsPublic = in.readByte() != 0;
        // WorksheetMember.CREATOR rebuilds each element; the element type must match the one
        // written by writeTypedList.
        this.member = in.createTypedArrayList(WorksheetMember.CREATOR);
        this.mPermissionType = in.readInt();
        this.template = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mResultCode = in.readInt();
        this.mApk = in.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorkSheetViews = in.createTypedArrayList(WorkSheetView.CREATOR);
        this.allowAdd = in.readByte() != 0;
        this.mRoleType = in.readInt();
        this.groupId = in.readString();
        this.appId = in.readString();
        this.visibleType = in.readInt();
        this.publicShareUrl = in.readString();
        this.publicWorksheetName = in.readString();
        this.publicDesc = in.readString();
        this.type = in.readInt();
        this.sunRowData = in.readParcelable(SunRowData.class.getClassLoader());
        this.parentSunRowControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        // WorkSheetSwitch.CREATOR reads each entry in the type, state, view-ids order that its
        // writeToParcel uses.
        this.mWorkSheetSwitches = in.createTypedArrayList(WorkSheetSwitch.CREATOR);
        this.iconUrl = in.readString();
        this.mWorkSheetDetailAdvanceSetting = in.readParcelable(WorkSheetDetailAdvanceSetting.class.getClassLoader());
        this.workflowChildTableSwitch = in.readByte() != 0;
        this.mSwitchCreateRowOpen = in.readByte() != 0;
        this.mSwitchWorkSheetCommentOpen = in.readByte() != 0;
        this.mSwitchWorkSheetLogOpen = in.readByte() != 0;
        this.mSwitchViewShareOpen = in.readByte() != 0;
        this.mSwitchRowShareOpen = in.readByte() != 0;
        this.mRowShareOpenViewIds = in.createStringArrayList();
        this.mSwitchRowSendInputOpen = in.readByte() != 0;
        this.mSwitchRowFileDownloadOpen = in.readByte() != 0;
        this.mRowFileDownViewIds = in.createStringArrayList();
        this.mSwitchRowLogOpen = in.readByte() != 0;
        this.mRowLogOpenViewIds = in.createStringArrayList();
        this.mSwitchRowCommentOpen = in.readByte() != 0;
        this.mRowCommentOpenViewIds = in.createStringArrayList();
        this.mSwitchRowCopyOpen = in.readByte() != 0;
        this.mRowCopyOpenViewIds = in.createStringArrayList();
        this.mSwitchRowRecreateOpen = in.readByte() != 0;
        this.mRowRecreateOpenViewIds = in.createStringArrayList();
        this.mViewShareOpenViewIds = in.createStringArrayList();
        this.mSwitchWorkSheetPiliangEdit = in.readByte() != 0;
        this.mPiliangEditViewIds = in.createStringArrayList();
        this.mSwitchWorkSheetPiliangDelete = in.readByte() != 0;
        this.mPiliangDeleteViewIds = in.createStringArrayList();
        this.mSwitchWorkSheetPiliangCustomBtn = in.readByte() != 0;
        this.mPiliangCustomBtnViewIds = in.createStringArrayList();
        this.mSwitchWorkSheetPiliangAllOpen = in.readByte() != 0;
        this.mSwitchShowWorkFlowOpen = in.readByte() != 0;
        this.mSwitchReportPublicOpen = in.readByte() != 0;
        this.mSwitchReportPersonalOpen = in.readByte() != 0;
        this.mShowWorkFlowOpenOpenViewIds = in.createStringArrayList();
        this.mSwitchWorkSheetBatchOpen = in.readByte() != 0;
        this.mInWorksheet = in.readByte() != 0;
        this.mAllMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembersFromApk = in.createTypedArrayList(Contact.CREATOR);
        this.mNormalMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mNoticeMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mApplyMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mApkMembers = in.createTypedArrayList(Contact.CREATOR);
    }

    /**
     * Android uses this to rebuild instances and arrays when a WorkSheetDetail is read from a
     * Parcel or Bundle.
     */
    public static final Creator<WorkSheetDetail> CREATOR = new Creator<WorkSheetDetail>() {
        @Override
        public WorkSheetDetail createFromParcel(Parcel in) {
            return new WorkSheetDetail(in);
        }

        @Override
        public WorkSheetDetail[] newArray(int size) {
            return new WorkSheetDetail[size];
        }
    };

    /**
     * Refills an existing instance with the same reads as the Parcel constructor, so the two
     * readers and writeToParcel have to change together to stay in step.
     */
    public void readFromParcel(Parcel source) {
        this.apkEntity = source.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorksheetId = source.readString();
        this.mTemplateId = source.readString();
        this.mName = source.readString();
        this.mPyName = source.readString();
        this.mEntityname = source.readString();
        this.mDesc = source.readString();
        this.mStatus = source.readInt();
        this.mChargeAccount = source.readParcelable(Contact.class.getClassLoader());
        this.mBtnName = source.readString();
        this.mSourceType = source.readInt();
        this.mProjectId = source.readString();
        this.mProjectName = source.readString();
        this.mCreateTime = source.readString();
        this.mCreateAccount = source.readParcelable(Contact.class.getClassLoader());
        this.mUpdateTime = source.readString();
        this.mBrowseNum = source.readInt();
        this.mDownloadNum = source.readInt();
        this.mShareRange = source.readInt();
        this.mIndustryId = source.readString();
        this.mIsPublic = source.readByte() != 0;
        this.member = source.createTypedArrayList(WorksheetMember.CREATOR);
        this.mPermissionType = source.readInt();
        this.template = source.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mResultCode = source.readInt();
        this.mApk = source.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorkSheetViews = source.createTypedArrayList(WorkSheetView.CREATOR);
        this.allowAdd = source.readByte() != 0;
        this.mRoleType = source.readInt();
        this.groupId = source.readString();
        this.appId = source.readString();
        this.visibleType = source.readInt();
        this.publicShareUrl = source.readString();
        this.publicWorksheetName = source.readString();
        this.publicDesc = source.readString();
        this.type = source.readInt();
        this.sunRowData = source.readParcelable(SunRowData.class.getClassLoader());
        this.parentSunRowControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mWorkSheetSwitches = source.createTypedArrayList(WorkSheetSwitch.CREATOR);
        this.iconUrl = source.readString();
        this.mWorkSheetDetailAdvanceSetting = source.readParcelable(WorkSheetDetailAdvanceSetting.class.getClassLoader());
        this.workflowChildTableSwitch = source.readByte() != 0;
        this.mSwitchCreateRowOpen = source.readByte() != 0;
        this.mSwitchWorkSheetCommentOpen = source.readByte() != 0;
        this.mSwitchWorkSheetLogOpen = source.readByte() != 0;
        this.mSwitchViewShareOpen = source.readByte() != 0;
        this.mSwitchRowShareOpen = source.readByte() != 0;
        this.mRowShareOpenViewIds = source.createStringArrayList();
        this.mSwitchRowSendInputOpen = source.readByte() != 0;
        this.mSwitchRowFileDownloadOpen = source.readByte() != 0;
        this.mRowFileDownViewIds = source.createStringArrayList();
        this.mSwitchRowLogOpen = source.readByte() != 0;
        this.mRowLogOpenViewIds = source.createStringArrayList();
        this.mSwitchRowCommentOpen = source.readByte() != 0;
        this.mRowCommentOpenViewIds = source.createStringArrayList();
        this.mSwitchRowCopyOpen = source.readByte() != 0;
        this.mRowCopyOpenViewIds = source.createStringArrayList();
        this.mSwitchRowRecreateOpen = source.readByte() != 0;
        this.mRowRecreateOpenViewIds = source.createStringArrayList();
        this.mViewShareOpenViewIds = source.createStringArrayList();
        this.mSwitchWorkSheetPiliangEdit = source.readByte() != 0;
        this.mPiliangEditViewIds = source.createStringArrayList();
        this.mSwitchWorkSheetPiliangDelete = source.readByte() != 0;
        this.mPiliangDeleteViewIds = source.createStringArrayList();
        this.mSwitchWorkSheetPiliangCustomBtn = source.readByte() != 0;
        this.mPiliangCustomBtnViewIds = source.createStringArrayList();
        this.mSwitchWorkSheetPiliangAllOpen = source.readByte() != 0;
        this.mSwitchShowWorkFlowOpen = source.readByte() != 0;
        this.mSwitchReportPublicOpen = source.readByte() != 0;
        this.mSwitchReportPersonalOpen = source.readByte() != 0;
        this.mShowWorkFlowOpenOpenViewIds = source.createStringArrayList();
        this.mSwitchWorkSheetBatchOpen = source.readByte() != 0;
        this.mInWorksheet = source.readByte() != 0;
        this.mAllMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembersFromApk = source.createTypedArrayList(Contact.CREATOR);
        this.mNormalMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mNoticeMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mApplyMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mApkMembers = source.createTypedArrayList(Contact.CREATOR);
    }
}
