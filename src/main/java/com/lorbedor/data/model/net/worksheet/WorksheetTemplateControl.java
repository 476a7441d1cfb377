package com.lorbedor.data.model.net.worksheet;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Parcelable control model that is also parsed from JSON through Gson's SerializedName keys.
 * Fields marked transient are UI or runtime state. Gson skips them by default, and the Parcel
 * constructor never reads them, so they keep their initializer values after either round trip.
 */
public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {
    public static final Parcelable.Creator<WorksheetTemplateControl> CREATOR = new Parcelable.Creator<WorksheetTemplateControl>() {
        @Override
        public WorksheetTemplateControl createFromParcel(Parcel in) {
            return new WorksheetTemplateControl(in);
        }

        @Override
        public WorksheetTemplateControl[] newArray(int size) {
            return new WorksheetTemplateControl[size];
        }
    };

    /**
     * The alternate names accept PascalCase keys and the Java field name itself, so JSON written
     * from this class's own field names also parses back.
     */
    @SerializedName(value = "controlId", alternate = {"ControlId", "mControlId"})
    public String mControlId = UUID.randomUUID().toString();
    @SerializedName(value = "controlName", alternate = {"ControlName", "mControlName"})
    public String mControlName = "";
    //过滤
    @SerializedName(value = "isFilter", alternate = "IsFilter")
    public boolean mIsFilter;
    //类型
    @SerializedName(value = "type", alternate = {"Type", "mType"})
    public int mType;
    public int mOrginType;
    @SerializedName(value = "row", alternate = "Row")
    public int mRow;
    @SerializedName(value = "attribute", alternate = "Attribute")
    public int mAttribute;
    @SerializedName(value = "col", alternate = "Col")
    public int mCol;
    //提示
    @SerializedName(value = "hint", alternate = {"Hint", "mHint"})
    public String mHint = "";
    //默认值
    @SerializedName(value = "default", alternate = {"Default", "mDefault"})
    public String mDefault = "";
    //默认值2
    @SerializedName(value = "default2", alternate = {"Default2", "mDefault2"})
    public String mDefault2 = "";
    //验证
    @SerializedName(value = "validate", alternate = "Validate")
    public boolean mValidate;
    //精度
    @SerializedName(value = "dot", alternate = "Dot")
    public int mDot;
    @SerializedName(value = "desc")
    public String mDesc;
    @SerializedName(value = "strDefault")
    public String strDefault;
    //单位
    @SerializedName(value = "unit", alternate = "Unit")
    public String mUnit = "";
    //值1
    @SerializedName(value = "enumDefault", alternate = {"EnumDefault", "mEnumDefault"})
    public int mEnumDefault;
    //值2
    @SerializedName(value = "enumDefault2", alternate = {"EnumDefault2", "mEnumDefault2"})
    public int mEnumDefault2;
    //数据源
    @SerializedName(value = "dataSource", alternate = {"DataSource", "mDataSource"})
    public String mDataSource;
    //打印是否隐藏
    @SerializedName(value = "printHide", alternate = {"PrintHide", "mPrintHide"})
    public boolean mPrintHide;
    //是否必填
    @SerializedName(value = "required", alternate = "Required")
    public boolean mRequired;
    @SerializedName(value = "tempId", alternate = "TempId")
    public int mTempId;
    @SerializedName(value = "formId", alternate = "FormId")
    public String mFormId = "";
    @SerializedName(value = "innerRow", alternate = "InnerRow")
    public int mInnerRow;
    @SerializedName(value = "needEvaluate", alternate = "NeedEvaluate")
    public boolean mNeedEvaluate = false;
    //是否显示
    @SerializedName(value = "display", alternate = "Display")
    public boolean mDisplay;
    //是否半行
    @SerializedName(value = "half", alternate = "Half")
    public boolean mHalf;
    @SerializedName(value = "options", alternate = "Options")
    public ArrayList<TaskProjectOption> mOptions;
    @SerializedName(value = "value", alternate = "Value")
    public String value = "";
    @SerializedName("coverCid")
    public String coverCid = "";
    //关联字段
    @SerializedName("relationControls")
    public ArrayList<WorksheetTemplateControl> relationControls = new ArrayList<>();
    //禁用
    @SerializedName("disable")
    public boolean mDisable;
    //原字段id
    @SerializedName("sourceControlId")
    public String mSourceContrilId;
    @SerializedName("sourceTitleControlId")
    public String sourceTitleControlId;
    @SerializedName("sourceControl")
    public WorksheetTemplateControl mSourceControl;
    @SerializedName("noticeItem")
    public int noticeItem;
    //用户权限
    @SerializedName("userPermission")
    public int userPermission;
    //应用id
    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;
    public String cityId;
    @SerializedName("sourceEntityName")
    public String sourceEntityName;
    @SerializedName("sourceControlType")
    public int mSourceControlType;
//    列表的显示字段
    @SerializedName("showControls")
    public ArrayList<String> showControls;
//    查看是否编辑
    public boolean mCanEditable = true;
    //    默认参与人
    @SerializedName("defaultMen")
    public ArrayList<String> mDefaultMen;
    //    唯一
    @SerializedName("unique")
    public boolean isUnique;
    @SerializedName("encryId")
    public String encryId;
    @SerializedName("sectionId")
    public String sectionId;
    @SerializedName("titleName")
    public String titleName;
    //高级配置
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;
    @SerializedName("controlPermissions")
    public String controlPermissions;
    public WorkSheetDetail relationSourceDetail;

    /**
     * Defaults to "111" when the source gives no value. The Parcel constructor overwrites it with
     * whatever was written.
     */
    @SerializedName("fieldPermission")
    public String fieldPermission = "111";
    public String ruleFieldPermission = "";
    public transient boolean filedPermissionView = true;
    public transient boolean filedPermissionEdit;
    public transient boolean filedPermissionAdd;
    public transient boolean hasUploadFileError;
    public transient ArrayList<WorkSheetFilterItem> dynmicFilterItems = new ArrayList<>();
    public transient ArrayList<WorkSheetFilterItem> ruleFilters = new ArrayList<>();
    public ArrayList<WorkSheetRelevanceRowData> relevanceList;
    public ArrayList<WorkSheetRelevanceRowData> reverseRelevanceList;
    public boolean isReverseRelevanceFiled;

    /**
     * Starts empty rather than null. The Parcel constructor replaces it with the list that was
     * written.
     */
    public ArrayList<String> mRuleIds = new ArrayList<>();
    public boolean isSunRowAllOver;
    public boolean isNewConfig;
    public boolean isPermission;
    public transient boolean defaultFormated;
    public String ruleErrMsg = "";
    public transient boolean needRemove;
    public transient boolean isNewControl;
    public transient String lastControlId;
    public transient boolean isHide;
    public transient int apiBtnStatus;
    public transient boolean isSystemFiled;
    public transient boolean valueByQueryMoved;

    public transient boolean cantCalculate;
    private transient boolean mIsAttachmentExpand;
    private transient boolean mIsLineFold;
    private transient boolean isMaskDecrtypt;
    public String divEmbledUrl;
    public boolean needRefreshDivReportShow;

    /**
     * Transient, so upload progress never survives Gson or parceling and starts as an empty list
     * each time.
     */
    public transient ArrayList<ArrayList<WorkSheetControlUploadBean>> controlBeans = new ArrayList<>();

    public transient ArrayList<SunRowData> mSunRows = new ArrayList<>();
    public transient List<WorkSheetQuery> sunRowQueries = null;
    //关联记录已经选择的总个数
    public transient int selectedCount = 0;
    public transient boolean mIsSelected = false;
    public transient boolean mIsCardShow = false;
    public transient boolean formatChina;//格式化中文
    public transient boolean ruleHide;

    public WorkSheetControlQueryConfig mControlQueryConfig;
    public List<WorkSheetControlRule> rules = new ArrayList<>();
    /**
     * Insertion-ordered maps, so iteration follows the order in which entries were added.
     */
    public transient LinkedHashMap<String, Boolean> mShowOrHideHasMap = new LinkedHashMap<>();
    public transient LinkedHashMap<String, Boolean> mEditOrReadHasMap = new LinkedHashMap<>();
    public transient LinkedHashMap<String, Boolean> mRequiredOrNotHasMap = new LinkedHashMap<>();
    public transient LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();
    public transient LinkedHashMap<String, Boolean> mEventShowOrHideHasMap = new LinkedHashMap<>();
    public transient LinkedHashMap<String, Boolean> mEventEditOrReadHasMap = new LinkedHashMap<>();

    public ArrayList<WorksheetTemplateControl> mBatchControls = new ArrayList<>();
    public transient ArrayList<CustomProgressItemKeyValue> mProgressItemValues = new ArrayList<>();
    public transient CustomProgressItemColorData mProgressColorItemData;
    public transient String mProgressIconUrl;
    public transient boolean mShowProgressValue;

    public transient int mMaxProgress;
    public transient double mProgressBuchang;

    public transient double mMaxNumberProgress;
    public transient double mMinNumberProgress;
    public transient int mNumberShowType;
    private transient boolean mIsSeekBarSeetingParse;
    private transient boolean mOptionProgressParsed;
    private transient boolean mNumberProgressParsed;
    private transient boolean mIsParsedControlTitleValueStyle;
    public transient WorkSheetDetail sunRelevanceDetail;
    public transient WorkSheetDetail divSourceWorkSheetDetail;
    public transient WorkSheetDetail relevanceWorkSheetDetail;
    public transient String oneToMoreControlName;

    public transient Set<String> mDeleteRelevanceRowIds = new HashSet<>();
    public List<String> filterContactIds = new ArrayList<>();
    public List<String> filterDrpartmentIds = new ArrayList<>();
    public List<String> filterRoleIds = new ArrayList<>();

    public transient boolean showUnique;
    public transient boolean isBtnHideControl;
    public transient boolean isHideControl;
    public transient boolean isViewHideControl;
    public transient boolean mOnlyRead;

    public transient String mBelongLineControlId;
    public String errRegex;
    public transient boolean mShowMustInputError;
    public transient boolean mShowRegexError;
    public transient boolean mShowRangeError;
    public transient boolean mShowErrorInput;
    public transient boolean mRuleRequired;


    public transient boolean mShowInput;

    public transient String mNegitiveText;
    public transient String mPositiveText;
    public transient String mFieldBg;
    public transient int mOptionShowType;
    private transient boolean mSunRowsDataGetting;
    public transient int mCheckBoxShowType;

    public transient boolean uploading;
    public transient double mFileUploadPercent;
    public transient String mSortValue;
    public transient boolean mIsChanged;
    public transient boolean mIsAsc;
    public transient boolean textOnlyScan;//只能扫描输入
    public transient boolean mTextOpenScanInput;//文本二维码扫码开关
    public transient boolean isTemplateControl;
    public transient boolean textScanPhotoDisabled;

    public transient boolean mValueTextIsUnderline;
    public transient boolean mValueTextIsBold;
    public transient boolean mValueTextIsItalic;
    public transient boolean mValueTextIsStrikethrough;
    public transient boolean mTitleTextIsBold;
    public transient boolean mTitleTextIsItalic;
    public transient boolean mTitleTextIsUnderline;
    public transient boolean mTitleTextIsStrikethrough;

    public transient String mTitleTextSize = "0";
    public transient String mValueTextSize = "0";
    /**
     * Not marked transient and has no SerializedName key, but it is still carried through the
     * Parcel constructor.
     */
    private ArrayList<WorkSheetFilterItem> mRelevanceSearchItems = new ArrayList<>();
    // type 34 titles use a darker color than the other controls
    public transient int mTitleColor = Color.parseColor(getType() == 34 ? "#202020" : "#9e9e9e");
    public transient boolean mRelevanceLoaded = true;
    public transient boolean mSunRowRelevanceLoaded = false;
    public transient boolean mRelevanceRowIdsLoaded = false;
    public transient boolean isLoading = false;

    public boolean validateRelate;
    public boolean photoDisabledRelte;
    public boolean onlyQrCodeRelate;

    public int mFileUploadCompleteNum;

    /**
     * The advanced setting's openview takes precedence. When there is no setting, or openview is
     * null or empty, the plain viewId is used, which may itself be null.
     */
    public String getOpenViewId() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.openview)) {
            return mWorkSheetRowAdvanceSetting.openview;
        } else {
            return viewId;
        }
    }

    /**
     * Each flag below is true only for the exact string "1". A missing advanced setting, a null
     * flag, or any other value gives false.
     */
    public boolean hideRelevanceCount() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.showcount);
    }

    public boolean isAPIQuickSearch() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.clicksearch);
    }

    public boolean isApiSearchFirst() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.searchfirst);
    }

    public boolean isVerticalDirection() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.direction);
    }

    /**
     * Returns "" only when there is no advanced setting. When a setting exists, its otherhint is
     * returned as is and may be null.
     */
    public String getOtherInfoHint(){
        return mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.otherhint : "";
    }

    // control types whose value may be shown masked
    public boolean canMaskType() {
        // Combines the true single text area check with types 3, 5, 6, 7 and 8. Adding a maskable
        // type means extending this list.
        return isTrueSingleTextArea() || getType() == 6 || getType() == 8 || getType() == 3 || getType() == 5
                || getType() == 7;
    }


    private transient boolean checkBoxSettingParsed;

    /**
     * Type 29 counts as a single relation only when mEnumDefault is exactly 1. Any other value
     * means it is not single.
     */
    public boolean isSingleRelevanceRow() {
        return getType() == 29 && mEnumDefault == 1;
    }

    /**
     * Field initializers still run here, so the control gets a fresh UUID, empty strings and empty
     * lists.
     */
    public WorksheetTemplateControl() {
    }

    /**
     * Field initializers run before mType is assigned in this body. Any initializer that reads the
     * type sees it before this assignment.
     */
    public WorksheetTemplateControl(int type) {
        mType = type;
    }

    /**
     * The read order below is the wire format and must match, step for step, the order in which
     * the fields are written. One out-of-place or missing read shifts every later field and
     * corrupts the whole object. Field initializers have already run, so the random id and empty
     * lists are replaced by what is read. Transient fields are never read and keep their defaults.
     */
    protected WorksheetTemplateControl(Parcel in) {
        mControlId = in.readString();
        mControlName = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads as true.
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
        // createTypedArrayList can give null when a null list was written, so mOptions and the
        // other typed lists here may be null after unparceling.
        mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
        value = in.readString();
        coverCid = in.readString();
        mDisable = in.readByte() != 0;
        mSourceContrilId = in.readString();
        sourceTitleControlId = in.readString();
        mSourceControlType = in.readInt();
        // Nested parcelables are resolved with this class's class loader.
        mSourceControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        cityId = in.readString();
        // Recursive. Related controls are rebuilt through this same constructor, so each nested
        // control follows the same read order.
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
        // Batch controls are also rebuilt through this class's CREATOR.
        mBatchControls = in.createTypedArrayList(CREATOR);
        relationSourceDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        divEmbledUrl = in.readString();
        needRefreshDivReportShow = in.readByte() != 0;
        // Each filter id list is replaced by the written list, which may be null even though the
        // field initializer gives an empty list.
        filterContactIds = in.createStringArrayList();
        filterDrpartmentIds = in.createStringArrayList();
        filterRoleIds = in.createStringArrayList();
        mRelevanceSearchItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        mDesc = in.readString();
        strDefault = in.readString();
        encryId = in.readString();
        sectionId = in.readString();
        mCanEditable = in.readByte() != 0;
        mFileUploadCompleteNum = in.readInt();
        validateRelate = in.readByte() != 0;
        photoDisabledRelte = in.readByte() != 0;
        onlyQrCodeRelate = in.readByte() != 0;
        // These two fields are declared after this constructor, but they are instance fields, so
        // the placement does not matter. They must still be read last to match the write order.
        attachmentPhotoDisabled = in.readByte() != 0;
        attachmentOnlyMobile = in.readByte() != 0;
    }



    public boolean attachmentPhotoDisabled;
    /**
     * When true, only uploads from a phone are allowed.
     */
    public boolean attachmentOnlyMobile; // true 只允许手机上传






}
