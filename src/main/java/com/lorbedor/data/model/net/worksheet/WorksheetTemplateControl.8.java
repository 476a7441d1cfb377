package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {

    public boolean mCanEditable;//是否可以编辑

    @SerializedName(alternate = {"ControlId", "mControlId"}, value = "controlId")
    public String mControlId = UUID.randomUUID().toString();
    @SerializedName(alternate = {"ControlName", "mControlName"}, value = "controlName")
    public String mControlName = "";
    @SerializedName(alternate = "IsFilter", value = "isFilter")
    public boolean mIsFilter;
    @SerializedName(alternate = {"Type", "mType"}, value = "type")
    public int mType;
    public int mOrginType;//原始类型 特有控件伪装成其他类型时使用
    @SerializedName(alternate = "Row", value = "row")
    public int mRow;
    @SerializedName(alternate = "Attribute", value = "attribute")
    public int mAttribute;//控件重要度，比如标题控件
    @SerializedName(alternate = "Col", value = "col")
    public int mCol;
    @SerializedName(alternate = {"Hint", "mHint"}, value = "hint")
    public String mHint = "";
    @SerializedName(alternate = {"Default", "mDefault"}, value = "default")
    public String mDefault = "";
    @SerializedName(alternate = {"Default2", "mDefault2"}, value = "default2")
    public String mDefault2 = "";
    @SerializedName(alternate = "Validate", value = "validate")
    public boolean mValidate;
    @SerializedName(alternate = "Dot", value = "dot")
    public int mDot;
    @SerializedName(alternate = "Unit", value = "unit")
    public String mUnit = "";
    @SerializedName(alternate = "Value", value = "value")
    public String value;
    @SerializedName(alternate = {"EnumDefault", "mEnumDefault"}, value = "enumDefault")
    public int mEnumDefault;
    @SerializedName(alternate = {"EnumDefault2", "mEnumDefault2"}, value = "enumDefault2")
    public int mEnumDefault2;

    @SerializedName(alternate = {"DataSource", "mDataSource"}, value = "dataSource")
    public String mDataSource;
    @SerializedName(alternate = {"PrintHide", "mPrintHide"}, value = "printHide")
    public boolean mPrintHide;
    @SerializedName(alternate = "Required", value = "required")
    public boolean mRequired;
    @SerializedName(alternate = "TempId", value = "tempId")
    public int mTempId;
    @SerializedName(alternate = "FormId", value = "formId")
    public String mFormId = "";
    @SerializedName(alternate = "InnerRow", value = "innerRow")
    public int mInnerRow;
    @SerializedName("disable")
    public boolean mDisable;
    @SerializedName("sourceControlId")
    public String mSourceContrilId;
    @SerializedName("sourceTitleControlId")
    public String sourceTitleControlId;
    @SerializedName("noticeItem")
    public int noticeItem;
    @SerializedName("controlPermissions")
    public String controlPermissions;
    @SerializedName("userPermission")
    public int userPermission;

    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;
    @SerializedName(alternate = "NeedEvaluate", value = "needEvaluate")
    public boolean mNeedEvaluate;
    @SerializedName(alternate = "Display", value = "display")
    public boolean mDisplay;
    @SerializedName(alternate = "Half", value = "half")
    public boolean mHalf;
    @SerializedName(alternate = "Options", value = "options")
    public ArrayList<TaskProjectOption> mOptions;//  选项
    @SerializedName("sourceControlType")
    public int mSourceControlType;//源控件类型
    @SerializedName("sourceControl")
    public WorksheetTemplateControl mSourceControl;//源表选取控件
    @SerializedName("titleName")
    public String titleName;

    public String cityId;

    @SerializedName("relationControls")
    public ArrayList<WorksheetTemplateControl> relationControls;

    @SerializedName("sourceEntityName")
    public String sourceEntityName;

    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("showControls")
    public ArrayList<String> showControls;
    //选人默认
    @SerializedName("defaultMen")
    public ArrayList<String> mDefaultMen;
    @SerializedName("unique")
    public boolean isUnique;

    @SerializedName("coverCid")
    public String coverCid;
    @SerializedName("fieldPermission")
    public String fieldPermission;//字段权限
    public String ruleFieldPermission;
    public ArrayList<String> mRuleIds;//隐藏规则id
    public String ruleErrMsg;
    public List<WorkSheetControlRule> rules;
    public ArrayList<WorksheetTemplateControl> mBatchControls;//批量操作控件
    public String divEmbledUrl;//嵌入html的url

    public List<String> filterContactIds;
    public List<String> filterDrpartmentIds;
    public List<String> filterRoleIds;

    private ArrayList<WorkSheetFilterItem> mRelevanceSearchItems;

    //查询回来的配置
    public WorkSheetControlQueryConfig mControlQueryConfig;
    public WorkSheetDetail relationSourceDetail;

    public boolean validateRelate;

    public boolean isSunRowAllOver;
    public boolean isNewConfig;
    public boolean isPermission;
    public boolean isReverseRelevanceFiled;

    public ArrayList<WorkSheetRelevanceRowData> relevanceList;
    public ArrayList<WorkSheetRelevanceRowData> reverseRelevanceList;


    @Override
    public int describeContents() {
        return 0;
    }


    // 读取顺序需与写入顺序一致
    public void readFromParcel(Parcel in) {
        // Fields are read in one fixed order and the write side must use the same order;
        // reordering, adding or dropping one read shifts every later field and corrupts the
        // object.
        mControlId = in.readString();
        mControlName = in.readString();
        // Booleans travel as a single byte, so any nonzero byte reads as true.
        mIsFilter = in.readByte() != 0;
        mType = in.readInt();
        mOrginType = in.readInt();
        mRow = in.readInt();
        mAttribute = in.readInt();
        mCol = in.readInt();
        mHint = in.readString();
        mDefault = in.readString();
        mDefault2 = in.readString();
        mValidate = in.readByte() != 0;
        mDot = in.readInt();
        mUnit = in.readString();
        mEnumDefault = in.readInt();
        mEnumDefault2 = in.readInt();
        mDataSource = in.readString();
        mPrintHide = in.readByte() != 0;
        mRequired = in.readByte() != 0;
        mTempId = in.readInt();
        mFormId = in.readString();
        mInnerRow = in.readInt();
        mNeedEvaluate = in.readByte() != 0;
        mDisplay = in.readByte() != 0;
        mHalf = in.readByte() != 0;
        // A list written as null comes back null here, so callers must not assume mOptions is
        // non-empty after unparceling.
        mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
        value = in.readString();
        coverCid = in.readString();
        mDisable = in.readByte() != 0;
        mSourceContrilId = in.readString();
        sourceTitleControlId = in.readString();
        mSourceControlType = in.readInt();
        // mSourceControl is the same class, so a control can nest another control; the class
        // loader of this class is passed so the nested instance can be rebuilt.
        mSourceControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        cityId = in.readString();
        // Nested controls are rebuilt with this class's own CREATOR, so each one runs this same
        // read sequence recursively.
        relationControls = in.createTypedArrayList(CREATOR);
        sourceEntityName = in.readString();
        noticeItem = in.readInt();
        userPermission = in.readInt();
        appId = in.readString();
        viewId = in.readString();
        showControls = in.createStringArrayList();
        mDefaultMen = in.createStringArrayList();
        isUnique = in.readByte() != 0;
        titleName = in.readString();
        mWorkSheetRowAdvanceSetting = in.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        controlPermissions = in.readString();
        fieldPermission = in.readString();
        ruleFieldPermission = in.readString();
        relevanceList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        reverseRelevanceList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        isReverseRelevanceFiled = in.readByte() != 0;
        mRuleIds = in.createStringArrayList();
        isSunRowAllOver = in.readByte() != 0;
        isNewConfig = in.readByte() != 0;
        isPermission = in.readByte() != 0;
        ruleErrMsg = in.readString();
        rules = in.createTypedArrayList(WorkSheetControlRule.CREATOR);
        mControlQueryConfig = in.readParcelable(WorkSheetControlQueryConfig.class.getClassLoader());
        mBatchControls = in.createTypedArrayList(CREATOR);
        relationSourceDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        divEmbledUrl = in.readString();
        // Several fields read from here on are not declared among the fields above; they still
        // hold their fixed slot in the stream.
        needRefreshDivReportShow = in.readByte() != 0;
        filterContactIds = in.createStringArrayList();
        filterDrpartmentIds = in.createStringArrayList();
        filterRoleIds = in.createStringArrayList();
        mRelevanceSearchItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        mDesc = in.readString();
        strDefault = in.readString();
        encryId = in.readString();
        sectionId = in.readString();
        // mCanEditable is not mapped by Gson, so it is set by the app and survives only through
        // the parcel, not through JSON.
        mCanEditable = in.readByte() != 0;
        mFileUploadCompleteNum = in.readInt();
        validateRelate = in.readByte() != 0;
        photoDisabledRelte = in.readByte() != 0;
        onlyQrCodeRelate = in.readByte() != 0;
        attachmentPhotoDisabled = in.readByte() != 0;
        attachmentOnlyMobile = in.readByte() != 0;
    }


    /**
     * Only type 29 with mEnumDefault equal to Multiple (2) counts; type 29 with Single (1) returns
     * false.
     */
    private boolean isMultipleRelevance(int type) {
        return (type == 29) && mEnumDefault == RelevanceEnumdefault.Multiple;
    }

    // 控件类型是否支持作为字段
    public static boolean isSupportFiled(int type) {
        return type == 19
                || type == 23
                || type == 24
                || type == 14
                || type == 7
                || type == 10
                || type == 25
                || type == 17
                || type == 18
                || type == 16
                || type == 15
                || type == 27
                || type == 11
                || type == 5
                || type == 31
                || type == 38
                || type == 28
                || type == 4
                || type == 22
                || type == 8
                || type == 6
                || type == 3
                || type == 9
                || type == 30
                || type == 29
                || type == 21
                || type == 10010
                || type == 26
                || type == 2
                || type == 1
                || type == 32
                || type == 101
                || type == 102
                || type == 103
                || type == 33
                || type == 37
                || type == 41
                || type == 40
                || type == 42
                || type == 35
                || type == 34
                || type == 46
                || type == 50;
    }

    public boolean isTrueSingleTextArea() {
        // Type 2 is a single text field only when mEnumDefault is TrueSingle (2); values 0 and 1
        // do not qualify.
        return mType == 2 && mEnumDefault == TextAreaEnumDefault.TrueSingle;
    }


    public boolean isArea() {
        // A type 30 control takes on the type of its source, so a type 30 whose mSourceControlType
        // is 19 counts as an area.
        int type = mType == 30 ? mSourceControlType : mType;
        return type == 19 || type == 23 || type == 24;
    }


    /**
     * Types 101 to 103 are grouped here and are the exact set excluded by notHeaderTitleType; both
     * methods must change together.
     */
    public boolean isOwnCreateType() {
        return mType == 101 || mType == 102 || mType == 103;
    }

    public boolean isOtherRowFiled() {
        return mType == 30;
    }

    /**
     * Type 103 resolves to mOrginType, type 30 to mSourceControlType, and every other type returns
     * mType. For example, 103 with mOrginType 2 yields 2, and 30 with source 6 yields 6. Only one
     * level is resolved.
     */
    public int getType() {
        return mType == 103 ? mOrginType : (mType == 30 ? mSourceControlType : mType);
    }

    public boolean isMaskDecrtypt() {
        return isMaskDecrtypt;
    }

    public void setMaskDecrtypt(boolean maskDecrtypt) {
        isMaskDecrtypt = maskDecrtypt;
    }


    /**
     * Type 29 supports OCR unless mEnumDefault2 is NOT_RELEVANCE_EXIST (10) or ALL_NOT (11);
     * values 0 and 1 allow it.
     */
    public boolean canOcr() {
        return mType == 1
                || mType == 2
                || mType == 5
                || mType == 6
                || mType == 8
                || mType == 15
                || mType == 16
                || mType == 3
                || mType == 4
                || mType == 7
                || (mType == 29 && (mEnumDefault2 != RelevanceRowEnumDefault2.NOT_RELEVANCE_EXIST && mEnumDefault2 != RelevanceRowEnumDefault2.ALL_NOT));
    }


    /**
     * This check takes the type as a parameter and ignores mType, unlike most checks in this
     * class.
     */
    public boolean canSort(int type) {
        return type == 1
                || type == 2
                || type == 3
                || type == 4
                || type == 6
                || type == 8
                || type == 5
                || type == 15
                || type == 16
                || type == 25
                || type == 7
                || type == 28
                || type == 29
                || type == 31
                || type == 32
                || type == 36
                || type == 37
                || type == 11
                || type == 9
                || type == 10
                || type == 26
                || type == 42
                || type == 34
                || type == 27
                || type == 48
                || type == 46
                || type == 50
                || type == 38;
    }

    public boolean canTableTextClick() {
        // Like isArea, a type 30 control is judged by its source type.
        int type = mType == 30 ? mSourceControlType : mType;
        return type == 3
                || type == 4
                || type == 5
                || type == 40;
    }

    public boolean canFilter(int type) {
        return type == 9
                || type == 10
                || type == 11;
    }

    public boolean canBeCaptialMoney() {
        return mType == 8
                || mType == 6
                || mType == 31
                || mType == 37;
    }

    /**
     * Type 29 qualifies only when mEnumDefault is Single (1), so a multiple relation is excluded.
     */
    public boolean canBeStageFiled() {
        return mType == 9
                || mType == 11
                || mType == 28
                || (mType == 29 && mEnumDefault == RelevanceEnumdefault.Single)
                || mType == 26;
    }


    /**
     * Only mEnumDefault 3 allows sorting, and the check does not look at mType.
     */
    public boolean canAttachmentSort() {
        return mEnumDefault == 3;
    }


    /**
     * Types 1 and 2 can be deleted unless mAttribute is TITLE (1), so the title control is never
     * deletable through this check.
     */
    public boolean canDelete() {
        return mType == 36
                || mType == 3
                || mType == 4
                || mType == 5
                || mType == 8
                || mType == 25
                || mType == 6
                || mType == 7
                || mType == 19
                || mType == 23
                || mType == 24
                || mType == 10
                || mType == 9
                || mType == 15
                || mType == 16
                || mType == 17
                || mType == 18
                || mType == 14
                || mType == 26
                || mType == 27
                || mType == 11
                || mType == 21
                || mType == 28
                || mType == 22
                || mType == 10010
                || mType == 33
                || ((mType == 2 || mType == 1) && mAttribute != Attribute.TITLE)
                || mType == 40
                || mType == 42
                || mType == 41
                || mType == 35;
    }

    public boolean canNotBatchChange() {
        return mType == 29
                || mType == 21
                || mType == 30
                || mType == 32
                || mType == 38
                || mType == 31
                || mType == 10010
                || mType == 25
                || mType == 14
                || mType == 22
                || mType == 33
                || mType == 37
                || mType == 38
                || mType == 40
                || mType == 41
                || mType == 42
                || mType == 35;
    }


    public boolean canNotShow() {
        return mType == 10010 || mType == 22
                || mType == 43
                || mType == 45
                || mType == 47
                || mType == 49
                || mType == 51
                || mType == 52;
    }

    /**
     * Types 15 to 18 default to sort type 1 and every other type defaults to 2.
     */
    public int getDefaultSortType() {
        switch (mType) {
            case 15:
            case 16:
            case 17:
            case 18:
                return 1;
            default:
                return 2;
        }
    }


    public boolean isLineFold() {
        return mIsLineFold;
    }

    public void setLineFold(boolean lineFold) {
        this.mIsLineFold = lineFold;
    }

    public boolean isAttachmentExpand() {
        return mIsAttachmentExpand;
    }

    public void setAttachmentExpand(boolean bxpand) {
        this.mIsAttachmentExpand = bxpand;
    }

    public int getControlMemberSelectType() {
        // The result is a type number, not a flag: 40 when mEnumDefault2 is ProjectMember (2),
        // otherwise 23.
        return mEnumDefault2 == UserSelectEnumDefault2.ProjectMember ? 40 : 23;
    }

    public void setSunRowDatasGetting(boolean sunRowDatasGetting) {
        this.mSunRowsDataGetting = sunRowDatasGetting;
    }

    public boolean isNewNotifyHasPermission() {
        // Both flags must be true; either one false gives false.
        return isNewConfig && isPermission;
    }

    public boolean isNewFirst() {
        // mEnumDefault values 0, 1 and 3 return true, while 2 and any other value return false.
        return mEnumDefault == 0 || mEnumDefault == 1 || mEnumDefault == 3;
    }

    public boolean isUserSelectInProject() {
        return mEnumDefault2 == UserSelectEnumDefault2.ProjectMember;
    }

    public ArrayList<WorkSheetFilterItem> getRelevanceSearchItems() {
        return mRelevanceSearchItems;
    }

    public void setRelevanceSearchItems(ArrayList<WorkSheetFilterItem> relevanceSearchItems) {
        this.mRelevanceSearchItems = relevanceSearchItems;
    }

    public boolean canSelectInternationalNumber() {
        // Only type 3 qualifies, with mEnumDefault 0 (DefaultSelectAll) or 2
        // (InternationalNumber); 1 (ChinaNumber) does not.
        return mType == 3 && (mEnumDefault == PhoneNumberEnumdefault.DefaultSelectAll || mEnumDefault == PhoneNumberEnumdefault.InternationalNumber);
    }

    public boolean notHeaderTitleType() {
        return mType != 101 && mType != 103 && mType != 102;
    }

    public boolean needOcrHandleNumber() {
        return mType == 6 || mType == 8;
    }

    public boolean needOcrCheckRule() {
        return mType == 5
                || mType == 3
                || mType == 7
                || mType == 16
                || mType == 15
                || mType == 4;
    }

    public boolean isOcrSingleSeleted() {
        return mType == 5
                || mType == 6
                || mType == 8
                || mType == 15
                || mType == 16
                || mType == 3
                || mType == 4
                || mType == 7
                || mType == 29;
    }

    /**
     * These source-retention annotation types only hold named constants for the int and string
     * codes used in control settings; nothing is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControlTitleTextSizeEnum {
        String TEXTSIZE_1 = "1";
        String TEXTSIZE_2 = "2";
        String TEXTSIZE_3 = "3";
        String TEXTSIZE_4 = "4";
        String TEXTSIZE_DEFAULT = "0";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressBarColorType {
        int Custom = 2;
        int Default = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Attribute {
        int NORMAL = 0;
        int TITLE = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserSelectEnumDefault2 {
        int FILTER = 1;
        int NO_FILTER = 0;
        int ProjectMember = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TextAreaEnumDefault {
        int MultipleLine = 1;
        int Single = 0;
        int TrueSingle = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneNumberEnumdefault {
        int ChinaNumber = 1;
        int DefaultSelectAll = 0;
        int InternationalNumber = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetFilterRuleType {
        int BOOLEAN = 4;
        int DATE = 5;
        int NUMBER = 2;
        int OPTION = 3;
        int RelevanceMutipleLevel = 7;
        int RelevanceRow = 6;
        int RichText = 9;
        int SunRelevanceRow = 8;
        int TEXT = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceRowEnumDefault2 {
        /**
         * canOcr treats ALL_NOT and NOT_RELEVANCE_EXIST as the values that turn OCR off for
         * relation controls.
         */
        int ALL_NOT = 11;
        int All_CAN = 0;
        int NOT_ADD = 1;
        int NOT_RELEVANCE_EXIST = 10;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceEnumdefault {
        /**
         * isMultipleRelevance and canBeStageFiled compare mEnumDefault against these values.
         */
        int Multiple = 2;
        int Single = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationDefault2 {
        int CurrentLocation = 1;
        int NotLimit = 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemColorType {
        String BG = "2";
        String VERTICAL_BAR = "0";
        String VERTICAL_BAR_AND_BG = "1";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GatherType {
        int cabs = 7;
        int cavg = 1;
        int ccounta = 6;
        int ccountn = 14;
        int ccounty = 13;
        int cint = 8;
        int cmax = 2;
        int cmin = 3;
        int cmod = 9;
        int cproduct = 4;
        int cround = 10;
        int crounddown = 12;
        int croundup = 11;
        int csum = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationEnumDefault {
        int CurrentLocation = 1;
        int CustomLocation = 2;
        int NotSet = 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LineSectionEnumDefault2 {
        int DefaultNoExpand = 0;
        int Expand = 1;
        int Fold = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OCRControlEnumDefault {
        int IDCardOcr = 2;
        int InvoiceOcr = 3;
        int TextOcr = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DateTimeShowFormat {
        int CN = 1;
        int EU = 3;
        int ISO = 0;
        int ISOLINE = 4;
        int US = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AttachmentShowType {
        String BIGIMAGE = "4";
        String CARD = "3";
        String LIST = "2";
        String THUMB = "1";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface APIBtnStatus {
        int Default = 0;
        int Finished = 2;
        int Loading = 1;
    }
}
