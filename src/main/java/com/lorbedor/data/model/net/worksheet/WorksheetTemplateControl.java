/*
 * Models one worksheet form control: it is filled from JSON through Gson or from a Parcel, and it
 * answers questions about how the control behaves by reading its type codes, its enum defaults,
 * the packed strDefault string and the optional advanced-setting object. getType first resolves
 * the effective type, taking mOrginType for 103 and mSourceControlType for 30, and many predicates
 * go through it while others read mType directly. Rule results are kept in several LinkedHashMaps
 * that getShowOrHide, getEditOrRead and getRrquiredOrNot fold together, and parseFiledPermission
 * combines the permission strings into the filedPermission flags and mCanEditable. Several parse
 * methods cache their results behind transient once-only flags, so they must run after the
 * advanced setting is assigned, and later changes to that setting are not picked up.
 * writeToParcel, the Parcel constructor and readFromParcel all share one field order.
 */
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
import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.MDBeanColorUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;
import java.math.BigDecimal;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import java.util.Collections;
import java.util.Comparator;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.dalteza.utils.DateUtil;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Parcelable control model that is also parsed from JSON through Gson's SerializedName keys.
 * Fields marked transient are UI or runtime state. Gson skips them by default, and the Parcel
 * constructor never reads them, so they keep their initializer values after either round trip,
 * except mTitleColor, which the Parcel constructor sets again from the type.
 */
public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {
    /**
     * The Parcel reads in this class use this creator again for relationControls and
     * mBatchControls, so nested controls are rebuilt through the same Parcel constructor and
     * follow the same field order.
     */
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
     * Every new instance starts with a fresh random UUID, so controls built with either
     * constructor get distinct ids. Gson and the Parcel constructor replace it with the stored id,
     * and Gson does so only when the JSON carries one of these keys. equals, hashCode and
     * compareTo all depend on this id.
     */
    @SerializedName(value = "controlId", alternate = {"ControlId", "mControlId"})
    public String mControlId = UUID.randomUUID().toString();
    /**
     * 控件别名
     */
    @SerializedName(value = "controlName", alternate = {"ControlName", "mControlName"})
    public String mControlName = "";
    //过滤
    @SerializedName(value = "isFilter", alternate = "IsFilter")
    public boolean mIsFilter;
    //类型
    @SerializedName(value = "type", alternate = {"Type", "mType"})
    public int mType;
    /**
     * Read by getType only when mType is 103, and then used in its place. It has no
     * SerializedName, so Gson maps it under its own field name. It is carried in the Parcel right
     * after mType.
     */
    public int mOrginType;//原始类型 特有控件伪装成其他类型时使用
    /**
     * Together with mCol this forms the ordering key in compareTo: row is compared first and
     * column breaks ties.
     */
    @SerializedName(value = "row", alternate = "Row")
    public int mRow;
    /**
     * canDelete compares this with Attribute.TITLE, so a type 1 or 2 control can be deleted only
     * when this value is not TITLE.
     */
    @SerializedName(value = "attribute", alternate = "Attribute")
    public int mAttribute;//控件重要度，比如标题控件
    /**
     * (表单)控件在表单中的列
     */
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
    /**
     * Mapped to JSON only under "desc", with no alternate keys. In the Parcel it travels near the
     * end of the field order, after mRelevanceSearchItems.
     */
    @SerializedName(value = "desc")
    public String mDesc;
    /**
     * A packed flag string that is read character by character. What each position means depends
     * on the reader: parseRelateRowStrDefault, parseAttachmentStrDefault and parseTextStrDefault
     * each give positions their own meaning, isGalleryDisabled and isAppLocationOrPoi test
     * position 0, and isRelevanceFiledOnlyShow needs the exact string "10".
     */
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
    /**
     * 关联表单的id
     */
    @SerializedName(value = "formId", alternate = "FormId")
    public String mFormId = "";
    @SerializedName(value = "innerRow", alternate = "InnerRow")
    public int mInnerRow;
    /**
     * Initialised to false explicitly. Gson overwrites it only when the JSON has one of its keys.
     */
    @SerializedName(value = "needEvaluate", alternate = "NeedEvaluate")
    public boolean mNeedEvaluate = false;
    //是否显示
    @SerializedName(value = "display", alternate = "Display")
    public boolean mDisplay;
    //是否半行
    @SerializedName(value = "half", alternate = "Half")
    public boolean mHalf;
    //单选，多选的options
    @SerializedName(value = "options", alternate = "Options")
    public ArrayList<TaskProjectOption> mOptions;
    /**
     * 系统控件的值，（星号、更新时间、创建时间...）
     */
    @SerializedName(value = "value", alternate = "Value")
    public String value = "";
    /**
     * Mapped only under "coverCid". When the key is absent it keeps the empty-string initializer.
     */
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
    /**
     * A nested control. isHavePrefix, isHaveSuffix and getUnit read its advanced setting, either
     * because this is a type-30 control or because this control's own setting has no prefix or
     * suffix. The Parcel writes it with writeParcelable, so it nests recursively and can come back
     * as null.
     */
    @SerializedName("sourceControl")
    public WorksheetTemplateControl mSourceControl;//源表选取控件
    @SerializedName("noticeItem")
    public int noticeItem;
    //用户权限
    @SerializedName("userPermission")
    public int userPermission;
    //应用id
    @SerializedName("appId")
    public String appId;
    /**
     * getOpenViewId returns this only when the advanced setting has no openview value.
     */
    @SerializedName("viewId")
    public String viewId;
    //地域的id
    public String cityId;
    @SerializedName("sourceEntityName")
    public String sourceEntityName;
    /**
     * For a control whose mType is 30, getType returns this value. canSort, canFilter, isArea,
     * canBeSetTitle, getSortStingBySortType and getFilterRuleTypeByType also put it in place of
     * 30.
     */
    @SerializedName("sourceControlType")
    public int mSourceControlType;//源控件类型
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
    /**
     * When this is non-empty, isConfigEncryReule returns true.
     */
    @SerializedName("encryId")
    public String encryId;
    /**
     * getSectionId returns "" in place of null or empty.
     */
    @SerializedName("sectionId")
    public String sectionId;
    /*
    标题字段快速建立关联自定义名称
     */
    @SerializedName("titleName")
    public String titleName;
    //高级配置
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;
    /**
     * A permission string whose characters 0, 1 and 2 are read as view, edit and add by
     * parseFiledPermission. That method replaces an empty value with "111" before it reads any
     * position.
     */
    @SerializedName("controlPermissions")
    public String controlPermissions;
    /**
     * Has no SerializedName, so Gson uses the field name. The Parcel writes it with
     * writeParcelable, and it may be null.
     */
    public WorkSheetDetail relationSourceDetail;

    /**
     * Defaults to "111", which reads as view, edit and add all on. parseFiledPermission uses it
     * when ruleFieldPermission is empty. getEditOrRead reads its character 1 when no edit rule or
     * required rule decides the answer.
     */
    @SerializedName("fieldPermission")
    public String fieldPermission = "111";
    /**
     * 记录与该控件单独相关的rule
     */
    public String ruleFieldPermission = "";
    /**
     * Starts true, so a control counts as visible until parseFiledPermission says otherwise.
     */
    public transient boolean filedPermissionView = true;
    /**
     * Starts false and is set only by parseFiledPermission. Because it is transient, it returns to
     * false after a Parcel or Gson round trip.
     */
    public transient boolean filedPermissionEdit;
    /**
     * 子表字段是否支持“添加”操作
     */
    public transient boolean filedPermissionAdd;
    public transient boolean hasUploadFileError;
    /**
     * hasDynamicFilter replaces this list through parseDynamicFilter. The list becomes null if the
     * filters JSON parses to null.
     */
    public transient ArrayList<WorkSheetFilterItem> dynmicFilterItems = new ArrayList<>();
    /**
     * Like the other transient lists, this keeps its initializer value after a Parcel or Gson
     * round trip.
     */
    public transient ArrayList<WorkSheetFilterItem> ruleFilters = new ArrayList<>();
    /**
     * clearIsNewAdd clears the isNewAdd flag on each item. clone copies only the reference, so a
     * clone and its original share this list object.
     */
    public ArrayList<WorkSheetRelevanceRowData> relevanceList;
    public ArrayList<WorkSheetRelevanceRowData> reverseRelevanceList;
    /**
     * When true, parseFiledPermission sets mCanEditable to false as its last step, whatever the
     * permission strings say.
     */
    public boolean isReverseRelevanceFiled;

    public ArrayList<String> mRuleIds = new ArrayList<>();
    public boolean isSunRowAllOver;
    public boolean isNewConfig;
    /**
     * isNewNotifyHasPermission needs both this and isNewConfig to be true. That result picks the
     * branch parseFiledPermission takes for controlType 4.
     */
    public boolean isPermission;
    public transient boolean defaultFormated;
    public String ruleErrMsg = "";
    public transient boolean needRemove;
    /**
     * 是否新创建的控件
     */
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
    public String divEmbledUrl;//嵌入html的url
    public boolean needRefreshDivReportShow;

    /**
     * clone copies only this reference, so upload beans are shared between a clone and its
     * original.
     */
    public transient ArrayList<ArrayList<WorkSheetControlUploadBean>> controlBeans = new ArrayList<>();

    /**
     * clone builds a new ArrayList that holds the same SunRowData objects. Adding or removing rows
     * in one list does not change the other, but edits to a row show in both.
     */
    public transient ArrayList<SunRowData> mSunRows = new ArrayList<>();
    /**
     * Null by default. clone copies the reference.
     */
    public transient List<WorkSheetQuery> sunRowQueries = null;
    //关联记录已经选择的总个数
    public transient int selectedCount = 0;
    public transient boolean mIsSelected = false;
    public transient boolean mIsCardShow = false;
    public transient boolean formatChina;//格式化中文
    public transient boolean ruleHide;
    //查询回来的配置
    public WorkSheetControlQueryConfig mControlQueryConfig;
    public List<WorkSheetControlRule> rules = new ArrayList<>();
    /**
     * getShowOrHide ANDs every value in this map. clearRuleMap empties it, and clone gives the
     * copy its own map.
     */
    public transient LinkedHashMap<String, Boolean> mShowOrHideHasMap = new LinkedHashMap<>();
    // 控制编辑或者只读
    public transient LinkedHashMap<String, Boolean> mEditOrReadHasMap = new LinkedHashMap<>();
    // 控制必填或者不必填
    public transient LinkedHashMap<String, Boolean> mRequiredOrNotHasMap = new LinkedHashMap<>();
    // 显示错误信息
    public transient LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();
    //事件rule 控制显示或者不显示
    public transient LinkedHashMap<String, Boolean> mEventShowOrHideHasMap = new LinkedHashMap<>();
    //事件rule 控制编辑或者只读
    public transient LinkedHashMap<String, Boolean> mEventEditOrReadHasMap = new LinkedHashMap<>();

    /**
     * Not transient, so it is written to the Parcel as a typed list of this same class.
     */
    public ArrayList<WorksheetTemplateControl> mBatchControls = new ArrayList<>();//批量操作控件
    /**
     * parseSeekBarSetting, parseCheckBoxSetting and parseNumberOrOptionProgressSetting each
     * overwrite this from the setting's itemnames, so the last of them to run decides its content.
     * Gson returns null for a null itemnames string, so the list can become null.
     */
    public transient ArrayList<CustomProgressItemKeyValue> mProgressItemValues = new ArrayList<>();
    /**
     * Filled from itemcolor. parseSeekBarSetting puts in a default color object when parsing gives
     * nothing, but parseNumberOrOptionProgressSetting may leave it null.
     */
    public transient CustomProgressItemColorData mProgressColorItemData;
    public transient String mProgressIconUrl;
    public transient boolean mShowProgressValue;

    /**
     * Taken from the setting's max by parseSeekBarSetting, with 10 used when max is missing or not
     * an integer.
     */
    public transient int mMaxProgress;
    /**
     * The step value parsed from numinterval for type-6 controls. It stays at its previous value
     * when parsing fails.
     */
    public transient double mProgressBuchang;

    /**
     * Filled by parseNumberOrOptionProgressSetting. Max falls back to 100 and min falls back to 0
     * when their strings are missing or fail to parse.
     */
    public transient double mMaxNumberProgress;
    public transient double mMinNumberProgress;
    /**
     * Holds 0, 2 or 3 after parsing a type-6 control's showtype. isNumberProgressShow checks for
     * 2.
     */
    public transient int mNumberShowType;
    /**
     * These private flags make the matching parse run only once per instance. Because they are
     * transient, a copy rebuilt from a Parcel parses again.
     */
    private transient boolean mIsSeekBarSeetingParse;
    private transient boolean mOptionProgressParsed;
    private transient boolean mNumberProgressParsed;
    private transient boolean mIsParsedControlTitleValueStyle;
    public transient WorkSheetDetail sunRelevanceDetail;
    public transient WorkSheetDetail divSourceWorkSheetDetail;
    public transient WorkSheetDetail relevanceWorkSheetDetail;
    public transient String oneToMoreControlName;

    public transient Set<String> mDeleteRelevanceRowIds = new HashSet<>();
    /**
     * Unlike the nearby transient state, these three filter lists are carried in the Parcel, each
     * written as a string list.
     */
    public List<String> filterContactIds = new ArrayList<>();
    public List<String> filterDrpartmentIds = new ArrayList<>();
    public List<String> filterRoleIds = new ArrayList<>();

    public transient boolean showUnique;
    public transient boolean isBtnHideControl;
    public transient boolean isHideControl;
    /**
     * 判断是否是在视图中隐藏了的字段
     */
    public transient boolean isViewHideControl;
    public transient boolean mOnlyRead;

    public transient String mBelongLineControlId;
    /**
     * getRegexErrorMsg returns this before it looks at the regex in the advanced setting.
     */
    public String errRegex;
    /**
     * 用于新建时提示必填是否显示
     */
    public transient boolean mShowMustInputError;
    public transient boolean mShowRegexError;
    public transient boolean mShowRangeError;
    /**
     * 是否显示错误输入
     */
    public transient boolean mShowErrorInput;
    /**
     * getRrquiredOrNot writes this, and only when the required-rule map is non-empty; otherwise it
     * keeps its previous value.
     */
    public transient boolean mRuleRequired;


    /**
     * parseNumberOrOptionProgressSetting sets this to true when showinput is "1" and never sets it
     * back to false.
     */
    public transient boolean mShowInput;

    /**
     * Filled by parseCheckBoxSetting from itemnames, or lazily by getNegitiveText and
     * getPositiveText. Once a value is set, later calls return it without reading the context
     * again.
     */
    public transient String mNegitiveText;
    public transient String mPositiveText;
    public transient String mFieldBg;
    /**
     * Set to 0, 1 or 2 for option controls by parseNumberOrOptionProgressSetting. An unknown
     * showtype keeps the earlier value.
     */
    public transient int mOptionShowType;
    private transient boolean mSunRowsDataGetting;
    /**
     * 0, 1 or 2 taken from the setting's showtype by parseCheckBoxSetting. It picks which default
     * strings the checkbox text getters use.
     */
    public transient int mCheckBoxShowType;

    public transient boolean uploading;
    public transient double mFileUploadPercent;
    /**
     * 排序字段值
     */
    public transient String mSortValue;
    /**
     * 此数据是否被更改过
     */
    public transient boolean mIsChanged;
    /**
     * 是否是升序
     */
    public transient boolean mIsAsc;
    public transient boolean textOnlyScan;//只能扫描输入
    public transient boolean mTextOpenScanInput;//文本二维码扫码开关
    /**
     * 是否是模板控件
     */
    public transient boolean isTemplateControl;
    /**
     * 是否隐藏相册图片
     */
    public transient boolean textScanPhotoDisabled;

    /**
     * These eight style flags are filled from four-character style strings by
     * parseControlTitleValeStryleSetting, in the order bold, italic, underline, strikethrough.
     */
    public transient boolean mValueTextIsUnderline;
    public transient boolean mValueTextIsBold;
    public transient boolean mValueTextIsItalic;
    public transient boolean mValueTextIsStrikethrough;
    public transient boolean mTitleTextIsBold;
    public transient boolean mTitleTextIsItalic;
    public transient boolean mTitleTextIsUnderline;
    public transient boolean mTitleTextIsStrikethrough;

    /**
     * Stays "0" until parseControlTitleValeStryleSetting copies the setting's title and value
     * sizes. "0" matches ControlTitleTextSizeEnum.TEXTSIZE_DEFAULT.
     */
    public transient String mTitleTextSize = "0";
    public transient String mValueTextSize = "0";
    /**
     * Private, reached through getRelevanceSearchItems and setRelevanceSearchItems. It is carried
     * in the Parcel as a typed list.
     */
    private ArrayList<WorkSheetFilterItem> mRelevanceSearchItems = new ArrayList<>();
    // type 34 titles use a darker color than the other controls
    public transient int mTitleColor = Color.parseColor(getType() == 34 ? "#202020" : "#9e9e9e");
    /**
     * Starts true, while the sub-row flag starts false. clone copies both flags.
     */
    public transient boolean mRelevanceLoaded = true;
    public transient boolean mSunRowRelevanceLoaded = false;
    public transient boolean mRelevanceRowIdsLoaded = false;
    public transient boolean isLoading = false;

    /**
     * Set from strDefault positions 0 to 2 by parseRelateRowStrDefault. needAddScanInput returns
     * onlyQrCodeRelate for mType 29. All three are carried in the Parcel.
     */
    public boolean validateRelate;
    public boolean photoDisabledRelte;
    /**
     * 是否只允许使用二维码/条形码进行识别
     */
    public boolean onlyQrCodeRelate;

    /**
     * A non-transient counter that is carried in the Parcel and copied by clone.
     */
    public int mFileUploadCompleteNum;

    /**
     * The advanced setting's openview wins when it is non-empty. Otherwise viewId is returned, and
     * it may be null.
     */
    public String getOpenViewId() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.openview)) {
            return mWorkSheetRowAdvanceSetting.openview;
        } else {
            return viewId;
        }
    }

    /**
     * True only when the setting exists and its showcount is exactly "1". Any other value, or no
     * setting, gives false.
     */
    public boolean hideRelevanceCount() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.showcount);
    }

    /**
     * Each of these flag getters is true only when the setting exists and its own key is exactly
     * "1".
     */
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
     * With a setting present this returns otherhint as it is, which may be null. Without a setting
     * it returns "".
     */
    public String getOtherInfoHint(){
        return mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.otherhint : "";
    }

    // control types whose value may be shown masked
    public boolean canMaskType() {
        // Goes through getType, so a type-30 control is judged by its source type. The text-area
        // case reads mType directly through isTrueSingleTextArea, so that case needs mType to be 2
        // itself.
        return isTrueSingleTextArea() || getType() == 6 || getType() == 8 || getType() == 3 || getType() == 5
                || getType() == 7;
    }


    /**
     * The once-only guard for parseCheckBoxSetting. It is never reset, so later changes to the
     * setting are not parsed again.
     */
    private transient boolean checkBoxSettingParsed;

    /**
     * The type is resolved through getType, but mEnumDefault is always this control's own value,
     * even when the type comes from a source control.
     */
    public boolean isSingleRelevanceRow() {
        return getType() == 29 && mEnumDefault == 1;
    }

    /**
     * Used by Gson and for plain construction. The object keeps every initializer value, including
     * a random id and the title color worked out for type 0.
     */
    public WorksheetTemplateControl() {
    }

    public WorksheetTemplateControl(int type) {
        mType = type;
        // The field initializer saw mType as 0, so the color has to be computed again now that the
        // type is set.
        mTitleColor = Color.parseColor(getType() == 34 ? "#202020" : "#9e9e9e");
    }

    /**
     * The read order below is the wire format and must match, step for step, the order in which
     * the fields are written. One out-of-place or missing read shifts every later field and
     * corrupts the whole object. Field initializers have already run, so the random id and empty
     * lists are replaced by what is read. Transient fields are never read and keep their defaults,
     * except mTitleColor, which is set from the type read here.
     */
    protected WorksheetTemplateControl(Parcel in) {
        mControlId = in.readString();
        mControlName = in.readString();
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
        mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
        value = in.readString();
        coverCid = in.readString();
        mDisable = in.readByte() != 0;
        mSourceContrilId = in.readString();
        sourceTitleControlId = in.readString();
        mSourceControlType = in.readInt();
        // A nested control read recursively through this same class. A null that was written comes
        // back as null.
        mSourceControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        cityId = in.readString();
        // Nested controls go through CREATOR and so through this same constructor, each one
        // consuming its own part of the stream in the same order.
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
        needRefreshDivReportShow = in.readByte() != 0;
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
        // These two fields are declared below this constructor, but only their place in the stream
        // matters: they are the last two values written by writeToParcel.
        attachmentPhotoDisabled = in.readByte() != 0;
        attachmentOnlyMobile = in.readByte() != 0;
        mTitleColor = Color.parseColor(getType() == 34 ? "#202020" : "#9e9e9e");
    }



    /**
     * Set from strDefault position 0 by parseAttachmentStrDefault, while attachmentOnlyMobile
     * comes from position 1. Both travel at the very end of the Parcel.
     */
    public boolean attachmentPhotoDisabled;
    public boolean attachmentOnlyMobile; // true 只允许手机上传

    /**
     * 是否是统计日期
     *
     * @return
     */
    public boolean isSummaryDateOrTime() {
        // True only for an effective type 37 whose mEnumDefault2 is 15, 16 or 46. For example,
        // type 37 with mEnumDefault2 16 gives true, and with 6 gives false.
        if (getType() == 37) {
            if (mEnumDefault2 == 15 || mEnumDefault2 == 16 || mEnumDefault2 == 46) {
                return true;
            }
        }
        return false;
    }

    public String getCoverType() {
        // Without a setting this returns "0". With a setting it returns coverType as it is, which
        // may be null.
        return mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.coverType : "0";
    }

    /**
     * 部门是否显示完整路径
     *
     * @return
     */
    public boolean isDepartmentShowAllPath() {
        return mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.isShowAllPath() : false;
    }

    public String getASBtnName(Context context) {
        // A non-empty btnname overrides the upload_attachment string resource.
        return (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.btnname)) ? mWorkSheetRowAdvanceSetting.btnname : context.getString(R.string.upload_attachment);
    }

    public int getDateTimeShowType() {
        // An empty or "0" showtype is replaced by a type default: 3 for type 15, and 1 for types
        // 16 and 46. For example, type 15 with no setting returns 3, and type 16 with showtype "4"
        // returns 4. For other types "0" passes through and returns 0.
        String showtype = mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype) ? mWorkSheetRowAdvanceSetting.showtype : "";
        if (TextUtils.isEmpty(showtype) || "0".equals(showtype)) {
            // 未设置时按控件类型取默认值
            if (isDateControl()) {
                showtype = String.valueOf(3);
            } else if (isDateTimeControl() || isTimeControl()) {
                showtype = String.valueOf(1);
            }
        }
        return Integer.parseInt(showtype);
    }


    public boolean isOcrApi() {
        // The isEmpty check and the equality check together require ocrapitype to be exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.ocrapitype) && "1".equals(mWorkSheetRowAdvanceSetting.ocrapitype);
    }

    /**
     * @return 自动精度，需要根据当前上个小数点
     */
    public boolean isAutoDot() {
        // True only when dotformat is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.dotformat)
                && "1".equals(mWorkSheetRowAdvanceSetting.dotformat);
    }


    public int getPercentDot() {
        // Adds two digits when isPercentShow is true. For example, mDot 1 gives 3, while without
        // percent display it stays 1.
        if (isPercentShow()) {
            return mDot + 2;
        }
        return mDot;
    }

    public ArrayList<String> getSunRowUniqueControlIds() {
        ArrayList<String> list = new ArrayList<>();
        // uniquecontrols is a JSON array of control ids that is parsed again on every call. An
        // absent setting, or a null parse result, gives an empty list.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.uniquecontrols)) {
            list = new Gson().fromJson(mWorkSheetRowAdvanceSetting.uniquecontrols, new TypeToken<List<String>>() {
            }.getType());
        }
        return list == null ? new ArrayList<>() : list;
    }


    public boolean isRelationSearch() {
        // Uses getType, so a type-30 control whose source type is 51 also counts.
        return getType() == 51;
    }

    public boolean hasSearchFilters() {
        try {
            // searchfilters must parse to a non-empty list. Parse failures are logged and give
            // false.
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.searchfilters)) {
                ArrayList<WorkSheetFilterItem> list = new Gson().fromJson(mWorkSheetRowAdvanceSetting.searchfilters, new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
                return list != null && list.size() > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isOcrTypeBatch() {
        // True only when ocrmaptype is exactly "2".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.ocrmaptype) && "2".equals(mWorkSheetRowAdvanceSetting.ocrmaptype);
    }


    public int getMaxSunRowSize(int defaultMax) {
        // The setting's max applies only while enablelimit is "1". For example, enablelimit "1"
        // with max "50" returns 50, and enablelimit "0" returns defaultMax whatever max holds. The
        // same max key is also read by the progress and attachment-size helpers.
        if (isSunRowEnablelimit()) {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.max)) {
                return Integer.parseInt(mWorkSheetRowAdvanceSetting.max);
            }
        }
        return defaultMax;
    }

    public boolean isSunRowEnablelimit() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.enablelimit);
    }

    public int getMinSunRowSize() {
        // Same rule as getMaxSunRowSize: the setting's min counts only while the limit is enabled,
        // and the result is 0 otherwise.
        if (isSunRowEnablelimit()) {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.min)) {
                return Integer.parseInt(mWorkSheetRowAdvanceSetting.min);
            }
        }
        return 0;
    }


    /**
     * @return 当前子表是否在获取内部数据
     */
    public boolean isSunRowsDataGetting() {
        // Logs the flag on every call. setSunRowDatasGetting writes this flag.
        L.d("子表数量提交判断是否正在获取：" + mSunRowsDataGetting);
        return mSunRowsDataGetting;
    }

    /**
     * 是否自动创建下一级(如：在新建记录中点保存后，仍然停留(1),还是只创建一条记录就退出(0))
     *
     * @return
     */
    public boolean isAutoCreateNext() {
        // True unless createnext is exactly "0". With no setting, or an empty createnext, the
        // result is true.
        return !(mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.createnext)
                && "0".equals(mWorkSheetRowAdvanceSetting.createnext));
    }

    public String getUniqueFormatValue() {
        String value = this.value;
        // The raw value is returned for empty values and for effective types 1 to 5. Types 26 with
        // mEnumDefault 0 and 29 with mEnumDefault 1 are reduced to the first entry's id. Every
        // other type keeps the raw JSON.
        if (!TextUtils.isEmpty(value) && getType() != 2
                && getType() != 1
                && getType() != 3
                && getType() != 4
                && getType() != 5) {
            // 成员
            if (getType() == 26 && mEnumDefault == 0) {
                Gson gson = new Gson();
                try {
                    // For example, '[{"contactId":"a"},{"contactId":"b"}]' becomes "a". A parse
                    // failure is logged and the raw value is kept.
                    ArrayList<Contact> list = gson.fromJson(value, new TypeToken<List<Contact>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        value = list.get(0).contactId;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getType() == 29 && mEnumDefault == 1) { // 单个关联
                Gson gson = new Gson();
                try {
                    ArrayList<WorkSheetRelevanceRowData> list = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        value = list.get(0).sid;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    public BigDecimal getNumInterval() {
        // A missing setting or an empty numinterval becomes "0", and a string BigDecimal cannot
        // parse also gives zero. For example, "0.5" gives 0.5 and "abc" gives 0.
        String numinterval = mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numinterval) ? mWorkSheetRowAdvanceSetting.numinterval : "0";
        try {
            return new BigDecimal(numinterval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BigDecimal("0");
    }

    /**
     * @return 是否需要显示切换图标
     */
    public boolean isRelevanceTabTableShow() {
        // Needs effective type 29 or 51 with showtype "6". The ignore-case compare makes no
        // difference for a digit.
        if (getType() == 29 || getType() == 51) {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)
                    && "6".equalsIgnoreCase(mWorkSheetRowAdvanceSetting.showtype)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 是否需要加载关联数据
     */
    public boolean isNeedLoadRelevance() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : null;
        // Effective type 34 is always true. For every other type only showtype decides, so any
        // control with showtype "2" or "6" returns true.
        if (getType() == 34) {
            return true;
        }
        if ("2".equals(showType)) {//卡片关联
            return true;
        }
        return "6".equals(showType);
    }


    public boolean isRelevanceTableShow() {
        // Needs effective type 29 with showtype exactly "5".
        if (getType() == 29) {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)
                    && "5".equals(mWorkSheetRowAdvanceSetting.showtype)) {
                return true;
            }
        }
        return false;
    }

    public void clearIsNewAdd() {
        // Clears the new-add mark both on the in-memory relevanceList and inside the JSON held in
        // value. value is rewritten by serializing the parsed rows again, so the JSON formatting
        // may change. Parse errors are logged and value is left as it was.
        if (getType() == 29) {
            if (relevanceList != null) {
                for (WorkSheetRelevanceRowData item : relevanceList) {
                    item.isNewAdd = false;
                }
            }
            String defaultValue = value;
            if (!TextUtils.isEmpty(defaultValue)) {
                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    List<WorkSheetRelevanceRowData> rowDataList = gson.fromJson(defaultValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (rowDataList != null) {
                        for (WorkSheetRelevanceRowData item : rowDataList) {
                            item.isNewAdd = false;
                        }
                    }
                    value = gson.toJson(rowDataList);
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }
    }

    public int getDepartmentRangeType() {
        // Starts from mEnumDefault2. A parseable departrangetype replaces it, and the result is
        // then multiplied by 10. For example, departrangetype "2" gives 20, no setting with
        // mEnumDefault2 1 gives 10, and an unparsable departrangetype keeps mEnumDefault2.
        int departRangeType = mEnumDefault2;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.getDepartrangetype())) {
            try {
                departRangeType = Integer.parseInt(mWorkSheetRowAdvanceSetting.getDepartrangetype());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return departRangeType * 10;
    }

    /**
     * 校正默认值控制数字进度
     *
     * @param defaultValue
     * @return
     */
    public String getTrueNumberDefault(String defaultValue) {
        String result = defaultValue;
        // Clamps only while isNumberProgressShow is true, and that call may run the progress parse
        // first. The returned text is the min or max string itself. For example, with min "0", max
        // "100" and default "150" the result is "100"; with "50" the input is returned unchanged.
        if (isNumberProgressShow() && !TextUtils.isEmpty(defaultValue)) {
            double defaultNum = Double.parseDouble(defaultValue);
            if (mWorkSheetRowAdvanceSetting != null) {
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.min)) {
                    if (defaultNum < Double.parseDouble(mWorkSheetRowAdvanceSetting.min)) {
                        result = mWorkSheetRowAdvanceSetting.min;
                    }
                }
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.max)) {
                    if (defaultNum > Double.parseDouble(mWorkSheetRowAdvanceSetting.max)) {
                        result = mWorkSheetRowAdvanceSetting.max;
                    }
                }
            }

        }
        return result;
    }

    public boolean isHideTitle() {
        // True only when hidetitle is "1". The ignore-case compare makes no difference for a
        // digit.
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.hidetitle)
                && "1".equalsIgnoreCase(mWorkSheetRowAdvanceSetting.hidetitle);
    }

    public String getAdvSettingIcon() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.icon)) {
            try {
                // icon holds a JSON object, and only its iconUrl is returned. A parse failure, or
                // a null object, gives "".
                AdvSettingIconBean advSettingIconBean = new Gson().fromJson(mWorkSheetRowAdvanceSetting.icon, AdvSettingIconBean.class);
                return advSettingIconBean != null ? advSettingIconBean.iconUrl : "";
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    public String getAdvSettingTheme() {
        // The theme is passed through MDBeanColorUtils.getAlphaHexString, and an empty string is
        // passed when there is no setting. The three color getters below work the same way on
        // their own keys.
        String color = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.getTheme() : "";
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    public String getAdvSettingColor() {
        String color = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.getColor() : "";
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    public String getAdvSettingTitleColor() {
        String color = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.getTitleColor() : "";
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    public String getAdvSettingValueColor() {
        String color = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.getValueColor() : "";
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    public void parseControlTitleValeStryleSetting() {
        // Runs its body once per instance. A style string must be at least four characters, and
        // its characters 0 to 3 set bold, italic, underline and strikethrough. For example, "1010"
        // turns on bold and underline. The parsed flag is set even when the setting is null, so a
        // setting assigned later is not parsed.
        if (!mIsParsedControlTitleValueStyle) {
            if (mWorkSheetRowAdvanceSetting != null) {
                mTitleTextSize = mWorkSheetRowAdvanceSetting.getTitleSize();
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.getTitleStyle()) && mWorkSheetRowAdvanceSetting.getTitleStyle().length() >= 4) {
                    String style = mWorkSheetRowAdvanceSetting.getTitleStyle();
                    mTitleTextIsBold = style.charAt(0) == '1';
                    mTitleTextIsItalic = style.charAt(1) == '1';
                    mTitleTextIsUnderline = style.charAt(2) == '1';
                    mTitleTextIsStrikethrough = style.charAt(3) == '1';
                }
                mValueTextSize = mWorkSheetRowAdvanceSetting.getValueSize();
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.getValueStyle()) && mWorkSheetRowAdvanceSetting.getValueStyle().length() >= 4) {
                    String style = mWorkSheetRowAdvanceSetting.getValueStyle();
                    mValueTextIsBold = style.charAt(0) == '1';
                    mValueTextIsItalic = style.charAt(1) == '1';
                    mValueTextIsUnderline = style.charAt(2) == '1';
                    mValueTextIsStrikethrough = style.charAt(3) == '1';
                }
            }
            mIsParsedControlTitleValueStyle = true;
        }
    }


    /**
     * 是否需要填写其他信息
     *
     * @return
     */
    public boolean isOtherInfoRequired() {
        // True only when otherrequired is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.otherrequired)
                && "1".equals(mWorkSheetRowAdvanceSetting.otherrequired);
    }

    public String getMaskType() {
        // Returns masktype as it is, which may be null, when a setting exists, and "" otherwise.
        return mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.masktype : "";
    }

    /**
     * 是否自动进位
     *
     * @return
     */
    public boolean isAutoCarry() {
        // autocarry and roundtype are separate keys, and each is true only when it equals "1".
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.autocarry);
    }

    /**
     * 小数时是否向上取整
     *
     * @return
     */
    public boolean isRoundTypeUp() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.roundtype);
    }

    /**
     * 日期间隔精度
     *
     * @return
     */
    public int getTowDateDurationDot() {
        // Parses the setting's dot as an integer. A missing or unparsable value gives 0, and it is
        // independent of mDot.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.dot)) {
            try {
                return Integer.parseInt(mWorkSheetRowAdvanceSetting.dot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 是否有权限解密脱敏
     *
     * @return
     */
    public boolean mHasPermissionDecryptMask() {
        // True only when isdecrypt is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.isdecrypt)
                && "1".equals(mWorkSheetRowAdvanceSetting.isdecrypt);
    }

    public int getMaskBegin() {
        // maskbegin is parsed as an int. Blank or non-numeric text gives 0. getMaskFrontChar uses
        // the result as the mode passed to getMaskChar.
        String result = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.maskbegin : "";
        if (StringUtil.isBlank(result)) {
            result = "";
        }
        if (!StringUtil.isBlank(result)) {
            try {
                return Integer.parseInt(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public Object getMaskFrontChar() {
        // Pairs mdchar with the mode from getMaskBegin. For example, mode 1 with mdchar "3"
        // returns Integer 3, and mode 2 returns the string "3".
        String result = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.mdchar : "";
        return getMaskChar(getMaskBegin(), result);
    }

    public Object getMaskAfterChar() {
        // Pairs mechar with the mode from getMaskEnd, in the same way as getMaskFrontChar.
        String result = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.mechar : "";
        return getMaskChar(getMaskEnd(), result);
    }

    // 掩码公式计算

    /**
     * 获取长度
     * 取尾号需要
     */
    public int getMaskEnd() {
        // Parsed the same way as getMaskBegin: a blank or non-numeric maskend gives 0.
        String end = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.maskend : "";
        end = StringUtil.isBlank(end) ? "" : end;
        if (!StringUtil.isBlank(end)) {
            try {
                return Integer.parseInt(end);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获取型号
     * 取首号和尾号需要
     */
    private Object getMaskChar(int maskType, String value) {
        // The return type follows the mode. Mode 1 gives an Integer, or "" when value is not
        // numeric; modes 2 and 3 give the string itself; mode 0 and any other mode give "".
        Object temp = "";
        value = StringUtil.isBlank(value) ? "" : value;
        switch (maskType) {
            case 1:
                try {
                    temp = Integer.valueOf(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
            case 3:
                temp = value;
                break;
            case 0:
                break;
        }
        return temp;
    }


    /**
     * 获取中间型号
     */

    public String getMaskKid() {
        // getMaskKid and getMaskLen return the raw setting string, or "" when it is blank. They
        // are never parsed here.
        return (mWorkSheetRowAdvanceSetting != null && !StringUtil.isBlank(mWorkSheetRowAdvanceSetting.maskmid)) ? mWorkSheetRowAdvanceSetting.maskmid : "";
    }

    /**
     * 获取中间长度
     */

    public String getMaskLen() {
        return (mWorkSheetRowAdvanceSetting != null && !StringUtil.isBlank(mWorkSheetRowAdvanceSetting.masklen)) ? mWorkSheetRowAdvanceSetting.masklen : "";
    }

    public boolean needMask() {
        // True only when datamask is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !StringUtil.isBlank(mWorkSheetRowAdvanceSetting.datamask) && "1".equals(mWorkSheetRowAdvanceSetting.datamask);
    }

    public boolean isTimeControlHourMinSecEnabled() {
        // Compares the result of getUnit, not mUnit itself, with "6". getUnit can return a prefix
        // or suffix in its place.
        return getUnit().equals(String.valueOf(6));
    }

    public boolean isDateTimeControlHourMinSecEnabled() {
        // Applies only to effective type 16 with showtype "6". Every other type gives false.
        if (this.getType() == 16) {
            return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype) && mWorkSheetRowAdvanceSetting.showtype.equals(String.valueOf(6));
        } else {
            return false;
        }
    }

    public boolean isAnalysisLink() {
        // True only when analysislink is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.analysislink) && "1".equals(mWorkSheetRowAdvanceSetting.analysislink);
    }

    /**
     * 判断是否可以使用上一次保存的签名图片
     *
     * @return 是
     */
    public boolean canUseLastSign() {
        // True only when uselast is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.uselast) && "1".equals(mWorkSheetRowAdvanceSetting.uselast);
    }

    public boolean hasFunDefaultValue() {
        // defaultfunc must parse to an object with a non-empty expression. Parse failures are
        // logged and give false.
        boolean hasFunDefaultValue = false;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.defaultfunc)) {
            Gson gson = new Gson();
            try {
                ControlDefaultFunc controlDefaultFunc = gson.fromJson(mWorkSheetRowAdvanceSetting.defaultfunc, ControlDefaultFunc.class);
                if (controlDefaultFunc != null && !TextUtils.isEmpty(controlDefaultFunc.expression))
                    hasFunDefaultValue = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasFunDefaultValue;
    }

    public boolean isAttachmentHasMaxCount() {
        // The null check and the isEmpty check together require a non-empty maxcount.
        return mWorkSheetRowAdvanceSetting != null && mWorkSheetRowAdvanceSetting.maxcount != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.maxcount);
    }

    public int getAttachmentMaxCount() {
        // With no maxcount, or one that is not an integer, this returns Integer.MAX_VALUE. For
        // example, "9" gives 9 and "x" gives Integer.MAX_VALUE.
        if (isAttachmentHasMaxCount()) {
            try {
                return Integer.parseInt(mWorkSheetRowAdvanceSetting.maxcount);
            } catch (Exception e) {
                e.printStackTrace();
                return Integer.MAX_VALUE;
            }
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public boolean isPercentShow() {
        // For effective type 37, either numshow or summaryresult equal to "1" turns percent
        // display on. Other types look only at numshow.
        if (getType() == 37) {
            return mWorkSheetRowAdvanceSetting != null && ((!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numshow) && "1".equals(mWorkSheetRowAdvanceSetting.numshow))
                    || (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.summaryresult) && "1".equals(mWorkSheetRowAdvanceSetting.summaryresult)));
        } else {
            return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numshow) && "1".equals(mWorkSheetRowAdvanceSetting.numshow);
        }
    }

    public boolean isThousandShow() {
        // On by default: true without a setting, with an empty thousandth, or with "0". Any other
        // value, such as "1", gives false.
        return mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.thousandth) || "0".equals(mWorkSheetRowAdvanceSetting.thousandth);
    }

    public boolean isAttachmentNeedCompress() {
        // True only when compress is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.compress) && "1".equals(mWorkSheetRowAdvanceSetting.compress);
    }

    public boolean isExternalUserSelect() {
        // True only when usertype is exactly "2".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.usertype) && mWorkSheetRowAdvanceSetting.usertype.equals("2");
    }

    public boolean canRelevanceClick(boolean isShareUrl) {
        // Three cases. Showtype "3" needs allowLink "1" or "true". Otherwise a share URL is
        // clickable unless allowLink is exactly "0", and the normal view again needs "1" or
        // "true". For example, an empty allowLink gives true for a share URL and false otherwise.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype) && "3".equals(mWorkSheetRowAdvanceSetting.showtype)) {
            return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink) && ("1".equals(mWorkSheetRowAdvanceSetting.allowLink) || "true".equals(mWorkSheetRowAdvanceSetting.allowLink));
        } else if (isShareUrl) {
            return mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink) || !"0".equals(mWorkSheetRowAdvanceSetting.allowLink);
        } else {
            return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink) && ("1".equals(mWorkSheetRowAdvanceSetting.allowLink) || "true".equals(mWorkSheetRowAdvanceSetting.allowLink));
        }
    }

    public String getAttachmentShowType() {
        String showTypeString = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        // An absent setting, or an empty showtype, gives "1".
        return TextUtils.isEmpty(showTypeString) ? "1" : showTypeString;
    }

    public int getTimeControlShowType() {
        // A time control takes its value from getUnit. Other types use showtype, and an empty one
        // falls back to 3 for date, 1 for date-time, and mUnit for type 38 with mEnumDefault 2.
        // Anything that still fails to parse, including the empty string, ends as 1. For example,
        // type 38 with mEnumDefault 2 and mUnit "3" returns 3.
        if (isTimeControl()) {
            return getTimeControlUnit();
        }
        String showTypeString = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        if (TextUtils.isEmpty(showTypeString)) {
            if (isDateControl()) {
                showTypeString = String.valueOf(3);
            } else if (isDateTimeControl()) {
                showTypeString = String.valueOf(1);
            } else if (getType() == 38 && mEnumDefault == 2) {
                showTypeString = mUnit;
            }
        }
        int showType = 1;
        try {
            showType = Integer.parseInt(showTypeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showType;
    }

    private int getTimeControlUnit() {
        // Parses the result of getUnit as an int. The initial value 1 is replaced by the parsed
        // value before it is returned.
        Integer temp = 1;
        return temp = Integer.valueOf(Integer.parseInt(getUnit()));
    }

    public boolean hasWaterMark() {
        // waterMark must be a non-empty JSON array of strings. Parse failures are logged and give
        // false.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.waterMark)) {
            try {
                ArrayList<String> names = new Gson().fromJson(mWorkSheetRowAdvanceSetting.waterMark, new TypeToken<List<String>>() {
                }.getType());
                return names != null && names.size() > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Expects a non-null advanced setting. hasFunDefaultValue checks both the setting and the
     * parse, so it can be called first.
     */
    public ControlDefaultFunc getDefaultFunc() {
        return new Gson().fromJson(mWorkSheetRowAdvanceSetting.defaultfunc, ControlDefaultFunc.class);
    }

    public void clearRuleMap() {
        // Resets ruleFieldPermission and the four rule maps, so the next rule pass starts clean.
        // The two event maps are left as they are.
        ruleFieldPermission = "";
        if (mShowOrHideHasMap != null && mShowOrHideHasMap.size() > 0)
            mShowOrHideHasMap.clear();
        if (mEditOrReadHasMap != null && mEditOrReadHasMap.size() > 0)
            mEditOrReadHasMap.clear();
        if (mRequiredOrNotHasMap != null && mRequiredOrNotHasMap.size() > 0)
            mRequiredOrNotHasMap.clear();
        if (mShowErrMsgHasMap != null && mShowErrMsgHasMap.size() > 0)
            mShowErrMsgHasMap.clear();
    }

    /**
     * 是否必填
     */
    public boolean isRequiredResult() {
        // With no required rules this is just mRequired. Otherwise getRrquiredOrNot decides, and
        // that call also updates mRuleRequired.
        if ((mRequiredOrNotHasMap == null) || (mRequiredOrNotHasMap.isEmpty())) {
            return mRequired;
        }
        return getRrquiredOrNot();
    }

    public boolean isHavePrefix() {
        //他表字段不取自身前缀，只取源控件的前缀
        if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.prefix)) {
            return true;
        } else {
            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.prefix)) {
                return true;
            }
            return false;
        }
    }

    public boolean isHaveSuffix() {
        // Follows the same rules as isHavePrefix, applied to suffix.
        if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix)) {
            return true;
        } else {
            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.suffix)) {
                return true;
            }
            return false;
        }

    }

    public boolean isSunRowCanAdd() {        // 是否允许新增关联记录
        // Each of these three sub-row flags is true only when its key is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowadd) && "1".equals(mWorkSheetRowAdvanceSetting.allowadd);
    }

    public boolean isSunRowCanDeelte() {// 是否允许删除关联记录
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowcancelRelevance) && "1".equals(mWorkSheetRowAdvanceSetting.allowcancelRelevance);
    }

    public boolean isSunRowEdit() {        // 是否允许编辑记录
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.mSunRowAllowEdit) && "1".equals(mWorkSheetRowAdvanceSetting.mSunRowAllowEdit);
    }

    public boolean isNullEero() {
        // mEnumDefault 2, 3 or 6 always turns zero-filling on. Otherwise the setting's nullzero
        // must be "1".
        if ((mEnumDefault == 2) || (mEnumDefault == 3) || (mEnumDefault == 6)) {
            return true;
        }
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.nullzero) && "1".equals(mWorkSheetRowAdvanceSetting.nullzero);    //是否启用空值补零
    }

    public String getUnit() {
        // A prefix is looked for first, then a suffix, and each returns as soon as it is found.
        // Only when neither exists does the type-38 block run, and after that mUnit is used.
        if (isHavePrefix()) {
            if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null) {

                return mWorkSheetRowAdvanceSetting.prefix;
            } else {
                if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null) {
                    return mSourceControl.mWorkSheetRowAdvanceSetting.prefix;
                }
            }

        } else if (isHaveSuffix()) {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix)) {

                return mWorkSheetRowAdvanceSetting.suffix;
            } else {
                if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.suffix)) {
                    return mSourceControl.mWorkSheetRowAdvanceSetting.suffix;
                }
            }

        }
        try {
            // This block runs only when no prefix or suffix exists. For type 38 with mEnumDefault
            // 1 or 3, a numeric mUnit then always gives "". For example, mUnit "1" gives ""
            // directly, and mUnit "5" reaches the isHaveSuffix check, which returns "". A
            // non-numeric mUnit throws, is caught, and is returned at the end.
            if (this.getType() == 38 && ((mEnumDefault == 1) || (mEnumDefault == 3))) {
                Integer unitEnglish = Integer.parseInt(mUnit);
                if (unitEnglish == 1 || unitEnglish == 2) {
                    return "";
                } else {
                    if (isHavePrefix()) {
                        if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null) {

                            return mWorkSheetRowAdvanceSetting.prefix;
                        } else {
                            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null) {
                                return mSourceControl.mWorkSheetRowAdvanceSetting.prefix;
                            }
                        }

                    } else {
                        if (!isHaveSuffix()) {
                            return "";
                        }
                        if (!isOtherRowFiled()) {
                            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix)) {
                                return mWorkSheetRowAdvanceSetting.suffix;
                            }
                            if (!TextUtils.isEmpty(mUnit)) {
                                return "";
                            }
                        } else {
                            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.suffix)) {
                                return mSourceControl.mWorkSheetRowAdvanceSetting.suffix;
                            }
                            if (mSourceControl != null && !TextUtils.isEmpty(mSourceControl.mUnit)) {
                                return "";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mUnit is returned when it is non-empty, and "" otherwise, including when mUnit is null.
        return !TextUtils.isEmpty(mUnit) ? mUnit : "";
    }

    public void parseFiledPermission(int controlType) {
        // Empty permission strings are treated as "111", and those defaults are written back into
        // the fields.
        if (TextUtils.isEmpty(controlPermissions)) {
            controlPermissions = "111";
        }
        if (TextUtils.isEmpty(fieldPermission)) {
            fieldPermission = "111";
        }

        // Rule permissions take the place of field permissions whenever a rule has set
        // ruleFieldPermission.
        String formatStatus = TextUtils.isEmpty(ruleFieldPermission) ? fieldPermission : ruleFieldPermission;


        // For controlType 2 or 6, both strings must have '1' at a position to grant it. For
        // example, controlPermissions "111" and fieldPermission "101" give view true and edit
        // false, so mCanEditable becomes false.
        if (controlType == 2 || controlType == 6) {
            if (controlPermissions.length() > 1 && formatStatus.length() > 1) {
                filedPermissionEdit = '1' == controlPermissions.charAt(1) && '1' == formatStatus.charAt(1);
            }
            if (controlPermissions.length() > 0 && formatStatus.length() > 0) {
                filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == formatStatus.charAt(0);
            }
            mCanEditable = filedPermissionEdit;
        } else if (controlType == 1 || controlType == 5 || controlType == 7) {
            if (controlPermissions.length() > 1) {
                filedPermissionEdit = '1' == formatStatus.charAt(1);
            }
            if (controlType == 1 || controlType == 7) {
                if (controlPermissions.length() > 0 && formatStatus.length() > 0) {
                    filedPermissionView = '1' == formatStatus.charAt(0);
                }
            } else if (controlPermissions.length() > 0) {
                filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == formatStatus.charAt(0);
            }
            mCanEditable = filedPermissionEdit;
        } else if (controlType == 4) {
            if (controlPermissions.length() > 0) {
                if (isNewNotifyHasPermission()) {
                    filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == formatStatus.charAt(0);
                    if (controlPermissions.length() > 1 && formatStatus.length() > 1) {
                        filedPermissionEdit = '1' == controlPermissions.charAt(1) && '1' == formatStatus.charAt(1);
                        mCanEditable = filedPermissionEdit;
                    }
                } else {
                    filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == formatStatus.charAt(0);
                    if (controlPermissions.length() > 1 && !TextUtils.isEmpty(ruleFieldPermission) && ruleFieldPermission.length() > 1 && mEditOrReadHasMap != null && !mEditOrReadHasMap.isEmpty()) {
                        filedPermissionEdit = '1' == controlPermissions.charAt(1) && '1' == formatStatus.charAt(1);
                        mCanEditable = filedPermissionEdit;
                    } else {
                        filedPermissionEdit = '1' == controlPermissions.charAt(1);
                        mCanEditable = filedPermissionEdit;
                    }
                }
            }
        }

        // Every controlType computes the add flag this way, and only when both strings have a
        // third character. Control types outside the branches above keep their earlier view and
        // edit flags.
        if (controlPermissions.length() > 2 && formatStatus.length() > 2) {
            filedPermissionAdd = '1' == controlPermissions.charAt(2) && '1' == formatStatus.charAt(2);
        }

        // Runs last, so a reverse relevance field is read-only whatever the permission strings
        // grant.
        if (isReverseRelevanceFiled) {
            mCanEditable = false;
        }

        L.d("parseFiledPermission-" + this.mControlName + "-conPer:" + this.controlPermissions + "-filedPer:" + formatStatus + "-ruleFiledPer:" + this.ruleFieldPermission + " ");

    }

    public String getSectionId() {
        if (!TextUtils.isEmpty(sectionId))
            return sectionId;
        return "";
    }

    public boolean isGalleryDisabled() {
        // Only the first character counts: "1" or "10" gives true, and "01" gives false.
        return !TextUtils.isEmpty(strDefault) && strDefault.length() > 0 && '1' == strDefault.charAt(0);
    }


    public void parseRelateRowStrDefault() {
        // An empty strDefault leaves all three flags unchanged. A shorter string sets only its
        // leading flags. For example, "101" gives validateRelate true, photoDisabledRelte false
        // and onlyQrCodeRelate true.
        if (TextUtils.isEmpty(strDefault)) {
            return;
        }

        if (strDefault.length() > 0) {
            validateRelate = '1' == strDefault.charAt(0);
        }

        if (strDefault.length() > 1) {
            photoDisabledRelte = '1' == strDefault.charAt(1);
        }

        if (strDefault.length() > 2) {
            onlyQrCodeRelate = '1' == strDefault.charAt(2);
        }
    }


    public void parseAttachmentStrDefault() {
        // For example, "01" gives attachmentPhotoDisabled false and attachmentOnlyMobile true. A
        // one-character string changes only the first flag.
        if (TextUtils.isEmpty(strDefault)) {
            return;
        }

        if (strDefault.length() > 0) {
            attachmentPhotoDisabled = '1' == strDefault.charAt(0);
        }

        if (strDefault.length() > 1) {
            attachmentOnlyMobile = '1' == strDefault.charAt(1);
        }
    }


    public boolean canAreaMustLastLevel() {
        // Calls parseMultipleLevel on the setting every time. It returns false when there is no
        // setting, and otherwise the inverse of canSelectAnyLevel.
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parseMultipleLevel();
            return !mWorkSheetRowAdvanceSetting.canSelectAnyLevel;
        }

        return false;
    }

    public void parseTextStrDefault() {
        // Parses the setting first, then turns on scan input when scantype is non-empty.
        // strDefault is used only when it has exactly two characters, such as "11", which turns on
        // both flags. Any other length leaves the two flags with their earlier values.
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
        }
        mTextOpenScanInput = mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.scantype);

        if (TextUtils.isEmpty(strDefault) || strDefault.length() != 2) {
            return;
        }

        if (strDefault.length() > 0) {
            textScanPhotoDisabled = '1' == strDefault.charAt(0);
        }

        if (strDefault.length() > 1) {
            textOnlyScan = '1' == strDefault.charAt(1);
        }
    }

    /**
     * 判断该关联字段本字段是否配置仅查看已关联
     */
    public boolean isRelevanceFiledOnlyShow() {
        // Needs strDefault to be exactly "10". canSort and canNewFilter use this to exclude
        // type-30 fields.
        return !TextUtils.isEmpty(strDefault) && "10".equals(strDefault);
    }

    public boolean isConfigEncryReule() {
        // Any non-empty encryId counts as configured.
        return !TextUtils.isEmpty(encryId);
    }


    @Override
    public WorksheetTemplateControl clone() {
        WorksheetTemplateControl worksheetTemplateControl = null;
        try {
            worksheetTemplateControl = (WorksheetTemplateControl) super.clone();
            worksheetTemplateControl.mControlId = mControlId;
            worksheetTemplateControl.mControlName = mControlName;
            worksheetTemplateControl.mIsFilter = mIsFilter;
            worksheetTemplateControl.mType = mType;
            worksheetTemplateControl.mRow = mRow;
            worksheetTemplateControl.mAttribute = mAttribute;
            worksheetTemplateControl.mCol = mCol;
            worksheetTemplateControl.mHint = mHint;
            worksheetTemplateControl.mDefault = mDefault;
            worksheetTemplateControl.mDefault2 = mDefault2;
            worksheetTemplateControl.mValidate = mValidate;
            worksheetTemplateControl.mDot = mDot;
            worksheetTemplateControl.mUnit = mUnit;
            worksheetTemplateControl.mEnumDefault = mEnumDefault;
            worksheetTemplateControl.mEnumDefault2 = mEnumDefault2;
            worksheetTemplateControl.mDataSource = mDataSource;
            worksheetTemplateControl.mPrintHide = mPrintHide;
            worksheetTemplateControl.mRequired = mRequired;
            worksheetTemplateControl.mTempId = mTempId;
            worksheetTemplateControl.mFormId = mFormId;
            worksheetTemplateControl.mInnerRow = mInnerRow;
            worksheetTemplateControl.mNeedEvaluate = mNeedEvaluate;
            worksheetTemplateControl.mDisplay = mDisplay;
            worksheetTemplateControl.mHalf = mHalf;
            // Each option is cloned so that editing an option in the copy leaves the original's
            // options untouched. A null list stays null.
            if (mOptions != null) {
                worksheetTemplateControl.mOptions = new ArrayList<>();
                for (TaskProjectOption taskProjectOption1 : mOptions) {
                    worksheetTemplateControl.mOptions.add(taskProjectOption1.clone());
                }
            } else {
                worksheetTemplateControl.mOptions = null;
            }

            worksheetTemplateControl.value = value;
            worksheetTemplateControl.cityId = cityId;
            worksheetTemplateControl.isNewControl = isNewControl;
            worksheetTemplateControl.selectedCount = selectedCount;
            worksheetTemplateControl.mIsSelected = mIsSelected;
            worksheetTemplateControl.mIsAsc = mIsAsc;
            worksheetTemplateControl.mSortValue = mSortValue;
            worksheetTemplateControl.mShowErrorInput = mShowErrorInput;
            worksheetTemplateControl.mShowMustInputError = mShowMustInputError;
            worksheetTemplateControl.mIsChanged = mIsChanged;
            worksheetTemplateControl.filedPermissionAdd = filedPermissionAdd;
            worksheetTemplateControl.relevanceList = relevanceList;
            worksheetTemplateControl.mCanEditable = mCanEditable;
            worksheetTemplateControl.isReverseRelevanceFiled = isReverseRelevanceFiled;
            worksheetTemplateControl.mWorkSheetRowAdvanceSetting = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.clone() : null;
            worksheetTemplateControl.mSunRows = (ArrayList<SunRowData>) mSunRows.clone();
            worksheetTemplateControl.controlBeans = controlBeans;
            worksheetTemplateControl.mFileUploadCompleteNum = mFileUploadCompleteNum;
            worksheetTemplateControl.ruleFieldPermission = ruleFieldPermission;
            worksheetTemplateControl.isViewHideControl = isViewHideControl;
            // New maps let rule evaluation on the copy run without changing the original's maps.
            // The keys and values inside are the same String and Boolean objects.
            worksheetTemplateControl.mEditOrReadHasMap = (LinkedHashMap<String, Boolean>) mEditOrReadHasMap.clone();
            worksheetTemplateControl.mShowOrHideHasMap = (LinkedHashMap<String, Boolean>) mShowOrHideHasMap.clone();
            worksheetTemplateControl.mRequiredOrNotHasMap = (LinkedHashMap<String, Boolean>) mRequiredOrNotHasMap.clone();
            worksheetTemplateControl.mShowErrMsgHasMap = (LinkedHashMap<String, String>) mShowErrMsgHasMap.clone();
            worksheetTemplateControl.mEventEditOrReadHasMap = (LinkedHashMap<String, Boolean>) mEventEditOrReadHasMap.clone();
            worksheetTemplateControl.mEventShowOrHideHasMap = (LinkedHashMap<String, Boolean>) mEventShowOrHideHasMap.clone();
            worksheetTemplateControl.encryId = encryId;
            worksheetTemplateControl.sectionId = sectionId;
            worksheetTemplateControl.mRelevanceLoaded = mRelevanceLoaded;
            worksheetTemplateControl.mSunRowRelevanceLoaded = mSunRowRelevanceLoaded;
            worksheetTemplateControl.isTemplateControl = isTemplateControl;
            worksheetTemplateControl.sunRowQueries = sunRowQueries;

        } catch (Exception e) {
            L.e(e);
            return null;
        }
        return worksheetTemplateControl;
    }

    @Override
    public String toString() {
        // Prints only a subset of the fields, and labels mType as mNodeType.
        return "TemplateControl{" +
                "mControlId='" + mControlId + '\'' +
                ", mControlName='" + mControlName + '\'' +
                ", mIsFilter=" + mIsFilter +
                ", mNodeType=" + mType +
                ", mRow=" + mRow +
                ", mCol=" + mCol +
                ", mHint='" + mHint + '\'' +
                ", mDefault='" + mDefault + '\'' +
                ", mDefault2='" + mDefault2 + '\'' +
                ", mValidate=" + mValidate +
                ", mDot=" + mDot +
                ", mUnit='" + mUnit + '\'' +
                ", mEnumDefault=" + mEnumDefault +
                ", mEnumDefault2=" + mEnumDefault2 +
                ", mDataSource='" + mDataSource + '\'' +
                ", mPrintHide=" + mPrintHide +
                ", mRequired=" + mRequired +
                ", mTempId=" + mTempId +
                ", mFormId='" + mFormId + '\'' +
                ", mInnerRow=" + mInnerRow +
                ", mNeedEvaluate=" + mNeedEvaluate +
                ", mDisplay=" + mDisplay +
                ", mHalf=" + mHalf +
                '}';
    }

    /**
     * 关联表字段(30)按其源字段类型判断是否可排序
     */
    public boolean canSort() {
        // Beyond the source-type check in the existing comment, a type-30 field that is set to
        // show only linked records (strDefault "10") cannot be sorted through its source type.
        return canSort(mType) || mType == 30 && !isRelevanceFiledOnlyShow() && canSort(mSourceControlType);
    }

    public boolean canNewFilter() {
        return canNewFilter(mType);
    }

    public boolean canNewFilter(int type) {
        // The 30 check reads this control's strDefault even when a different type is passed in.
        return type != 18 && type != 17 && type != 22 && type != 37 && type != 43 && type != 45 && type != 47
                && (type != 30 || !isRelevanceFiledOnlyShow()) && type != 49 && type != 51 && type != 52;
    }

    public boolean isOpenLocationDefault() {
        // True only when mDefault is exactly "1".
        return !TextUtils.isEmpty(mDefault) && mDefault.equals("1");
    }

    public boolean isCreateTimeControl() {
        // The creation and update time controls are recognized only by their fixed ids "ctime" and
        // "utime", not by type.
        return "ctime".equals(mControlId);
    }

    public boolean isUpdateTimeControl() {
        return "utime".equals(mControlId);
    }

    public boolean isDateTimeControl() {
        // These three checks use getType, so a type-30 control takes the type of its source
        // control.
        return getType() == 16;
    }

    public boolean isDateControl() {
        return getType() == 15;
    }

    public boolean isTimeControl() {
        return getType() == 46;
    }

    public boolean hasRelevanceSearchFiled() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.searchcontrol);
    }

    /**
     * 获取关联查询筛选类型
     */
    public int getSearchRelevanceFilterType() {
        // Returns 2 only when searchtype is exactly "1", and 1 otherwise. The repeated checks add
        // no further condition.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.searchtype) && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.searchtype) && !"0".equals(mWorkSheetRowAdvanceSetting.searchtype) && "1".equals(mWorkSheetRowAdvanceSetting.searchtype)) {
            return 2;
        }

        return 1;
    }

    public TaskProjectOption getProjectOption(String key) {

        // A linear search by key that expects mOptions and key to be non-null. It returns the
        // first match, or null.
        for (TaskProjectOption taskProjectOption : mOptions) {
            if (key.equals(taskProjectOption.key)) {
                return taskProjectOption;
            }
        }

        return null;
    }

    public TaskProjectOption getProjectOptionByValue(String value) {
        // Compares the trimmed text, so " Red " matches an option whose value is "Red". A null on
        // either side never matches.
        for (TaskProjectOption taskProjectOption : mOptions) {
            if (areTrimmedStringsEqual(value, taskProjectOption.value)) {
                return taskProjectOption;
            }
        }

        return null;
    }

    public static boolean areTrimmedStringsEqual(String str1, String str2) {
        // 首先检查两个字符串是否都非空
        if (str1 == null || str2 == null) {
            return false;
        }

        // 比较去除两端空格后的字符串是否相同
        return str1.trim().equals(str2.trim());
    }


    public ArrayList<WorkSheetNavGroupShowName> generateOptionGroupNames(boolean isAsc, String condition, WorkSheetView workSheetView) {
        // Builds navigation group entries from the options that are not deleted. The color is kept
        // only when mEnumDefault2 is 1, and condition filters by substring. When the view shows
        // only chosen items, a non-empty navfilters list keeps only the keys it names, while an
        // empty or unparsable list keeps them all.
        ArrayList<WorkSheetNavGroupShowName> data = new ArrayList<>();
        if (mOptions != null) {
            // Sorts mOptions in place, so the control's own option order changes as a side effect.
            // Options with equal index keep their relative order, because Collections.sort is
            // stable.
            Collections.sort(mOptions, new Comparator<TaskProjectOption>() {
                @Override
                public int compare(TaskProjectOption taskProjectOption, TaskProjectOption taskProjectOption2) {
                    if (taskProjectOption.index == taskProjectOption2.index) {
                        return 0;
                    } else {
                        if (isAsc) {
                            return taskProjectOption.index - taskProjectOption2.index;
                        } else {
                            return taskProjectOption2.index - taskProjectOption.index;
                        }
                    }
                }
            });

            for (TaskProjectOption taskProjectOption : mOptions) {
                if (taskProjectOption.mIsDelete) {
                    continue;
                }
                WorkSheetNavGroupShowName worksheetSelectorGroupBean = new WorkSheetNavGroupShowName();
                worksheetSelectorGroupBean.mKey = taskProjectOption.key;
                worksheetSelectorGroupBean.name = taskProjectOption.value;
                worksheetSelectorGroupBean.value = taskProjectOption.key;

                if (mEnumDefault2 == 1) {
                    worksheetSelectorGroupBean.optionColor = taskProjectOption.getColor();
                }

                // String.contains is case-sensitive, so "ed" matches "Red" but "RED" does not.
                if (TextUtils.isEmpty(condition) || taskProjectOption.value.contains(condition)) {
                    if (workSheetView.isNavShowAppoint()) {
                        String navfilters = workSheetView.getNavFilters();
                        if(navfilters != null && !TextUtils.isEmpty(navfilters)){
                            Gson gson = new Gson();
                            ArrayList<String> navlist = gson.fromJson(navfilters, new TypeToken<List<String>>() {
                            }.getType());
                            if (navlist != null && navlist.size()>0){
                                if (navlist.contains(worksheetSelectorGroupBean.mKey)){
                                    data.add(worksheetSelectorGroupBean);
                                }
                            }else{
                                data.add(worksheetSelectorGroupBean);
                            }

                        }else{
                            data.add(worksheetSelectorGroupBean);
                        }

                    } else {
                        data.add(worksheetSelectorGroupBean);
                    }
                }

            }
        }
        return data;
    }

    public boolean hasSunRowBatchid() {
        // batchcids must be a non-empty JSON array. Parse failures give false.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.batchcids)) {
            try {
                ArrayList<String> fieldlist = new Gson().fromJson(mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                }.getType());
                return fieldlist != null && fieldlist.size() > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 等于1时 启用添加
     * 如果 等于0 时 不启用添加
     */
    public boolean isEnableSingleAdd() {
        // The combined conditions come down to one rule: true unless allowSingle is exactly "0".
        // For example, "2" still gives true.
        return mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowSingle) || "1".equals(mWorkSheetRowAdvanceSetting.allowSingle) || !"0".equals(mWorkSheetRowAdvanceSetting.allowSingle);
    }

    public boolean isEmbedCanOpenOut() {
        // Unlike canRelevanceClick, this accepts only allowLink "1", not "true".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink) && "1".equals(mWorkSheetRowAdvanceSetting.allowLink);
    }

    public void parseSeekBarSetting() {
        // Runs only for effective type 28 with mEnumDefault 1, and only once. max falls back to
        // 10. A missing or bad itemcolor gets a default object of color type 1 with an empty color
        // list. A failed itemnames parse gives an empty list, but a null itemnames gives a null
        // list.
        if (getType() == 28 && mEnumDefault == 1 && mWorkSheetRowAdvanceSetting != null && !mIsSeekBarSeetingParse) {
            try {
                mMaxProgress = Integer.parseInt(mWorkSheetRowAdvanceSetting.max);
            } catch (Exception e) {
                mMaxProgress = 10;
            }
            mProgressIconUrl = mWorkSheetRowAdvanceSetting.itemicon;
            mShowProgressValue = !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showvalue) && "1".equals(mWorkSheetRowAdvanceSetting.showvalue);
            Gson gson = new Gson();
            try {
                mProgressColorItemData = gson.fromJson(mWorkSheetRowAdvanceSetting.itemcolor, CustomProgressItemColorData.class);
            } catch (Exception e) {
            }
            if (mProgressColorItemData == null) {
                mProgressColorItemData = new CustomProgressItemColorData();
                mProgressColorItemData.type = 1;
                mProgressColorItemData.setColor("#FED156");
                mProgressColorItemData.colors = new ArrayList<>();
            }
            try {
                mProgressItemValues = gson.fromJson(mWorkSheetRowAdvanceSetting.itemnames, new TypeToken<List<CustomProgressItemKeyValue>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                mProgressItemValues = new ArrayList<>();
            }
            mIsSeekBarSeetingParse = true;
        }
    }

    public double getAttachmentMaxSize() {
        // Reads the same max key as the sub-row and progress helpers, parsed as a double. Missing
        // or bad text gives 0.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.max)) {
            try {
                return Double.parseDouble(mWorkSheetRowAdvanceSetting.max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public String getAttachmentMaxSizeString() {
        // The unparsed max string, or "" when it is absent.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.max)) {
            return mWorkSheetRowAdvanceSetting.max;
        }
        return "";
    }

    public boolean needFilterAttachmentType() {
        // filetype must parse to an object with a non-empty type. Parse failures are logged and
        // give false.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filetype)) {
            try {
                AttachmentFilterType type = new Gson().fromJson(mWorkSheetRowAdvanceSetting.filetype, AttachmentFilterType.class);
                if (type != null && !TextUtils.isEmpty(type.type)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public AttachmentFilterType getAttachmentFilterType() {
        // The parsed filetype object, or null when it is absent or fails to parse.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filetype)) {
            try {
                return new Gson().fromJson(mWorkSheetRowAdvanceSetting.filetype, AttachmentFilterType.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * "0": 0-限定扩展名为自定值
     * "1": 1-图片
     * "2": 2-文档
     * "3": 3-语音
     * "4": 4-视频
     */
    public ArrayList<String> getFilterAttachmentTypeValues() {
        ArrayList<String> list = new ArrayList<>();
        // Type "0" copies the custom values into a new list. Types "1" to "4" return the static
        // AttachmentFileTypeBiz list object itself, so adding to that result changes the shared
        // list. An unknown type gives an empty list.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filetype)) {
            AttachmentFilterType type = new Gson().fromJson(mWorkSheetRowAdvanceSetting.filetype, AttachmentFilterType.class);
            if (type != null && !TextUtils.isEmpty(type.type)) {
                switch (type.type) {
                    case "0":
                        if (type.values != null) {
                            list.addAll(type.values);
                        }
                        break;
                    case "1":
                        list = AttachmentFileTypeBiz.ImageTypeList;
                        break;
                    case "2":
                        list = AttachmentFileTypeBiz.DocumentTypeList;
                        break;
                    case "3":
                        list = AttachmentFileTypeBiz.AudioTypeList;
                        break;
                    case "4":
                        list = AttachmentFileTypeBiz.VideoTypeList;
                        break;
                    default:
                        break;
                }
            }
        }
        return list;
    }

    public void parseCheckBoxSetting() {
        // Runs once per instance. showtype "1" and "2" give 1 and 2, and anything else gives 0.
        // itemnames entries with key "0" set the negative text and those with key "1" the positive
        // text. For example, [{"key":"1","value":"On"}] sets only mPositiveText.
        if (!checkBoxSettingParsed) {
            if (mWorkSheetRowAdvanceSetting != null) {
                if (TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)) {
                    mCheckBoxShowType = 0;
                } else {
                    switch (mWorkSheetRowAdvanceSetting.showtype) {
                        case "1":
                            mCheckBoxShowType = 1;
                            break;
                        case "2":
                            mCheckBoxShowType = 2;
                            break;
                        default:
                            mCheckBoxShowType = 0;
                            break;
                    }
                }

                Gson gson = new Gson();
                try {
                    mProgressItemValues = gson.fromJson(mWorkSheetRowAdvanceSetting.itemnames, new TypeToken<List<CustomProgressItemKeyValue>>() {
                    }.getType());
                } catch (Exception e) {
                }

                if (mProgressItemValues != null) {
                    for (CustomProgressItemKeyValue value : mProgressItemValues) {
                        if ("0".equals(value.key)) {
                            mNegitiveText = value.value;
                        } else if ("1".equals(value.key)) {
                            mPositiveText = value.value;
                        }
                    }
                }
            }
            checkBoxSettingParsed = true;
        }
    }

    public void parseNumberOrOptionProgressSetting() {
        // This method has no once-only guard of its own; isNumberProgressShow and
        // isOptionProgressShow provide it. It rewrites mDot, which is parceled, so its effect
        // outlives the transient fields.
        if (mWorkSheetRowAdvanceSetting != null) {
            try {
                // max is parsed as an integer, so "150.5" fails and falls back to 100, while min
                // accepts decimals.
                mMaxNumberProgress = Integer.parseInt(mWorkSheetRowAdvanceSetting.max);
            } catch (Exception e) {
                mMaxNumberProgress = 100;
            }
            try {
                mMinNumberProgress = Double.parseDouble(mWorkSheetRowAdvanceSetting.min);
            } catch (Exception e) {
                mMinNumberProgress = 0;
            }
            Gson gson = new Gson();
            try {
                mProgressItemValues = gson.fromJson(mWorkSheetRowAdvanceSetting.itemnames, new TypeToken<List<CustomProgressItemKeyValue>>() {
                }.getType());
            } catch (Exception e) {
            }
            try {
                mProgressColorItemData = gson.fromJson(mWorkSheetRowAdvanceSetting.itemcolor, CustomProgressItemColorData.class);
            } catch (Exception e) {
            }
            // Uses getType, so the number branch also covers a type-30 control whose source type
            // is 6.
            if (getType() == 6) {
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)) {
                    switch (mWorkSheetRowAdvanceSetting.showtype) {
                        case "2":
                            mNumberShowType = Integer.parseInt("2");
                            break;
                        case "3":
                            mNumberShowType = Integer.parseInt("3");
                            break;
                        default:
                            mNumberShowType = Integer.parseInt("0");
                            break;
                    }
                } else {
                    mNumberShowType = Integer.parseInt("0");
                }
                try {
                    mProgressBuchang = Double.parseDouble(mWorkSheetRowAdvanceSetting.numinterval);
                } catch (Exception e) {
                }

                boolean percentShow = isPercentShow();
                try {
                    // In progress style the decimal places follow the step interval
                    if ("2".equals(String.valueOf(mNumberShowType))) {
                        if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numinterval)) {
                            if (!mWorkSheetRowAdvanceSetting.numinterval.contains(".")) {
                                mDot = 0;
                            } else {
                                // Decimal places come from the step's fraction digits. For
                                // example, "0.05" gives 2, and with percent display 2 - 2 = 0. A
                                // step of "5" gives 0.
                                mDot = mWorkSheetRowAdvanceSetting.numinterval.split("\\.")[1].length();
                                if (percentShow) {
                                    mDot = mDot - 2;
                                }
                            }
                        } else {
                            mDot = 0;
                        }
                    }
                } catch (Exception e) {
                }
                // Percent display can push mDot below zero, as with step "0.5" (1 - 2 = -1), so it
                // is clamped to 0.
                if (mDot < 0) {
                    mDot = 0;
                }
                L.d(mControlName + " 小数位数:" + mDot);
            } else if (isOptionControl()) {
                // Known showtypes 0 to 2 set mOptionShowType. An unknown value keeps the earlier
                // one, and an empty showtype resets it to 0.
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)) {
                    switch (mWorkSheetRowAdvanceSetting.showtype) {
                        case "0":
                            mOptionShowType = Integer.parseInt("0");
                            break;
                        case "1":
                            mOptionShowType = Integer.parseInt("1");
                            break;
                        case "2":
                            mOptionShowType = Integer.parseInt("2");
                            break;
                        default:
                            break;
                    }
                } else {
                    mOptionShowType = Integer.parseInt("0");
                }
            }
            // Only ever turns mShowInput on. A later parse with showinput not "1" leaves it true.
            if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showinput) && "1".equals(mWorkSheetRowAdvanceSetting.showinput)) {
                mShowInput = true;
            }
        }
    }

    public boolean isNumberProgressShow() {
        // Returns false for any effective type other than 6 without parsing. Otherwise it parses
        // once and checks for show type 2.
        if (getType() != 6) return false;
        if (!mNumberProgressParsed) {
            parseNumberOrOptionProgressSetting();
            mNumberProgressParsed = true;
        }
        return "2".equals(String.valueOf(mNumberShowType));
    }

    public boolean isOptionProgressShow() {
        // Has no type check. It parses once under its own flag, which does not set
        // mNumberProgressParsed, so a later isNumberProgressShow parses again.
        if (!mOptionProgressParsed) {
            parseNumberOrOptionProgressSetting();
            mOptionProgressParsed = true;
        }
        return "2".equals(String.valueOf(mOptionShowType));
    }

    public String getPositiveText(Context context, boolean checked) {
        // A cached or configured text wins. Otherwise show type 1 fills the text only when checked
        // is true, so an unchecked switch can return null. Type 2 and the default type fill it
        // from resources.
        parseCheckBoxSetting();
        if (TextUtils.isEmpty(mPositiveText)) {
            switch (String.valueOf(mCheckBoxShowType)) {
                case "1":
                    if (checked) {
                        mPositiveText = context.getString(R.string.checkbox_switch_open);
                    }
                    break;
                case "2":
                    mPositiveText = context.getString(R.string.checkbox_radio_open);
                    break;
                default:
                    mPositiveText = context.getString(R.string.checkbox_checked);
                    break;
            }
        }
        return mPositiveText;
    }

    public String getNegitiveText(Context context, boolean checked) {
        // The default label sits before case "2", but a switch matches by value, so "2" still
        // picks the radio text. As with the positive text, show type 1 fills it only when checked
        // is true.
        parseCheckBoxSetting();
        if (TextUtils.isEmpty(mNegitiveText)) {
            switch (String.valueOf(mCheckBoxShowType)) {
                case "1":
                    if (checked) {
                        mNegitiveText = context.getString(R.string.checkbox_switch_close);
                    }
                    break;
                default:
                    mNegitiveText = context.getString(R.string.checkbox_unchecked);
                    break;
                case "2":
                    mNegitiveText = context.getString(R.string.checkbox_radio_close);
                    break;
            }
        }
        return mNegitiveText;
    }

    public boolean isRelevanceCanNotHandAdd() {
        // True only when dismanual is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.dismanual);
    }

    public boolean isAppLocationOrPoi() {
        // Only character 0 of strDefault counts: "1" gives true, and any other first character
        // gives false.
        if (!TextUtils.isEmpty(strDefault) && '1' == strDefault.charAt(0)) {
            return true;
        } else {
            return false;
        }
    }

    public String getQrCodeErrorLevel() {
        // Returns faultrate as it is, which may be null, when a setting exists.
        if (mWorkSheetRowAdvanceSetting != null) {
            return mWorkSheetRowAdvanceSetting.faultrate;
        } else {
            return "";
        }
    }

    public boolean isDateTimeControlYearOrYearMonthSelect() {
        // These helpers compare showtype with fixed codes: 5, 4, 3, 2 and 1, and this one accepts
        // either 5 or 4. With no setting, every helper returns false.
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(5).equals(showType) || String.valueOf(4).equals(showType);
    }

    public boolean isDateTimeControlYearSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(5).equals(showType);
    }

    public boolean isDateTimeControlYearMonthSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(4).equals(showType);
    }

    public boolean isDateTimeControlYearMonthDaySelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(3).equals(showType);
    }

    public boolean isDateTimeControlYearMonthDayHourSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(2).equals(showType);
    }

    public boolean isDateTimeControlYearMonthDayHourMinuteSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(1).equals(showType);
    }

    public String getApiBtnName(Context context) {
        // A non-empty hint is used as the button name.
        return !TextUtils.isEmpty(mHint) ? mHint : context.getString(R.string.api_btn_default_name);
    }

    public boolean canFilter() {
        // Besides types 9, 10 and 11, a type-30 field counts when its source type is one of them.
        return canFilter(mType) || (mType == 30 && canFilter(mSourceControlType));
    }

    public String[] getSortSting(Context context) {
        // Returns two labels, with ascending first and descending second, chosen by mType. Because
        // mType is read directly, a type-30 control falls through to the alphabetic pair.
        if (mType == 3 ||
                mType == 4 ||
                mType == 6 ||
                mType == 8 ||
                mType == 34 ||
                mType == 25 ||
                mType == 26 ||
                mType == 28 ||
                mType == 31
        ) {
            return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
        } else if (mType == 42) {
            return new String[]{context.getString(R.string.signature_empty), context.getString(R.string.signature_no_empty)};
        } else if (mType == 46 || mType == 15 || mType == 16) {
            return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
        } else if (mType == 29 || mType == 32) {
            // Types 29 and 32 with mEnumDefault 1 use alphabetic labels; any other mEnumDefault
            // uses numeric ones.
            if (mEnumDefault == 1) {
                return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
            } else {
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            }
        } else if (mType == 36) {
            return new String[]{context.getString(R.string.selected), context.getString(R.string.un_selected)};
        } else if (mType == 37) {
            // The checks run in order: mEnumDefault2 6 gives numeric labels, then 15 or 16 give
            // date labels, then mEnumDefault 1 gives alphabetic labels.
            if (mEnumDefault2 == 6) {
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            } else if (mEnumDefault2 == 15 || mEnumDefault2 == 16) {
                return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
            } else if (mEnumDefault == 1) {
                return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
            } else {
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            }
        } else if (mType == 38) {
            if (mEnumDefault == 2) {
                return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
            } else if (mEnumDefault == 1 || mEnumDefault == 3) {
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            } else {
                return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
            }
        } else {
            return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
        }
    }

    public String[] getFilterSting(Context context) {
        // A narrower table than getSortSting. Types 46 and 32, for example, fall through to the
        // alphabetic pair here.
        if (mType == 3 || mType == 4 || mType == 6 || mType == 8 || mType == 31 || mType == 34 || mType == 25 || mType == 26 || mType == 28) {
            return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
        } else if (mType == 36) {
            return new String[]{context.getString(R.string.filter_selected), context.getString(R.string.filter_un_selected)};
        } else if (mType == 42) {
            return new String[]{context.getString(R.string.signature_empty), context.getString(R.string.signature_no_empty)};
        } else if (mType == 15 || mType == 16) {
            return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
        } else {
            if (mType == 29) {
                if (mEnumDefault == 1) {
                    return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
                } else {
                    return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
                }
            }
            return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
        }
    }


    public String getSortStingBySortType(Context context, int sortType) {
        // Resolves type 30 to its source type. A sortType of 1 picks the second label of each pair
        // and any other value the first. For example, type 15 with sortType 1 gives newest_front.
        int targetType = mType == 30 ? mSourceControlType : mType;
        if (targetType == 3 || targetType == 4 || targetType == 6 || targetType == 8 || targetType == 31 || targetType == 34) {
            return sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
        }

        if (targetType == 36) {
            return sortType == 1 ? context.getString(R.string.un_selected) : context.getString(R.string.selected);
        }

        //签名
        if (targetType == 42) {
            return sortType == 1 ? context.getString(R.string.signature_no_empty) : context.getString(R.string.signature_empty);
        }

        if (targetType == 25 || targetType == 26 || targetType == 28) {
            return sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
        }

        if (targetType == 29) {
            // The check uses this control's mEnumDefault even when the type came from the source
            // control.
            if (mEnumDefault == 1) {
                return sortType == 1 ? context.getString(R.string.according_to_z2a) : context.getString(R.string.according_to_a2z2);
            } else {
                return sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
            }
        }

        //时间
        if (targetType == 15 || targetType == 16 || targetType == 17 || targetType == 18) {
            return sortType == 1 ? context.getString(R.string.newest_front) : context.getString(R.string.oldest_front);
        }

        return sortType == 1 ? context.getString(R.string.according_to_z2a) : context.getString(R.string.according_to_a2z2);
    }

    public List<String> getOptionSelectIndexBinary() {
        // Reads the control's current value.
        return getOptionSelectIndexBinary(value);
    }

    public List<String> getOptionSelectIndexBinary(String value) {
        // value is a JSON string array. Any entry containing "other" becomes just "other", so
        // ["a","other_b"] gives ["a","other"]. Bad JSON is logged and gives an empty list.
        ArrayList<String> tmp = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(value)) {
                tmp = new Gson().fromJson(value, new TypeToken<List<String>>() {
                }.getType());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        List<String> indexs = new ArrayList<>();
        if (tmp != null) {
            for (String index : tmp) {
                indexs.add(index.contains("other") ? "other" : index);
            }
        }
        return indexs;
    }

    public String getDefaultControlName(Context context) {
        String temName = "";
        // Types that share a widget share a label, such as 9 and 11, or 15 and 16. Type 22 returns
        // "", and an unlisted type returns the not-supported string.
        switch (mType) {
            case 1:
            case 2:
                temName = context.getString(R.string.text_box);
                break;
            case 3:
            case 4:
                temName = context.getString(R.string.register_phone_num);
                break;
            case 5:
                temName = context.getString(R.string.email2);
                break;
            case 6:
                temName = context.getString(R.string.number_value);
                break;
            case 7:
                temName = context.getString(R.string.id_card);
                break;
            case 8:
                temName = context.getString(R.string.money);
                break;
            case 9:
            case 11:
                temName = context.getString(R.string.single_drop_menu);
                break;
            case 10:
                temName = context.getString(R.string.multi_box);
                break;
            case 14:
                temName = context.getString(R.string.attachment);
                break;
            case 15:
            case 16:
                temName = context.getString(R.string.time);
                break;
            case 17:
            case 18:
                temName = context.getString(R.string.time_range);
                break;
            case 19:
            case 23:
            case 24:
                temName = context.getString(R.string.area);
                break;
            case 21:
                temName = context.getString(R.string.relevance_default_name);
                break;
            case 22:
                break;
            case 25:
                temName = context.getString(R.string.capital_amount);
                break;
            case 26:
                temName = context.getString(R.string.staff_selection);
                break;
            case 27:
                temName = context.getString(R.string.department_selection);
                break;
            case 28:
                temName = context.getString(R.string.grade);
                break;
            case 40:
                temName = context.getString(R.string.location_filed);
                break;
            case 42:
                temName = context.getString(R.string.signature_filed);
                break;
            case 10010:
                temName = context.getString(R.string.remark);
                break;
            default:
                temName = context.getString(R.string.not_support_worksheet_filed);
                break;
        }

        return temName;
    }

    @Override
    public boolean equals(Object o) {
        // Null and objects of other classes are never equal to a control.
        if (!(o instanceof WorksheetTemplateControl)) {
            return false;
        }
        WorksheetTemplateControl sec = (WorksheetTemplateControl) o;
        // Type 26 adds mEnumDefault to the match, so two type-26 controls with the same id differ
        // when their mEnumDefault differs. The type-9 branch gives the same result as the general
        // rule.
        boolean controlEqual = (sec.mControlId.equals(mControlId) && sec.mType == mType);
        if (mType == 9) {
            return sec.mType == mType && controlEqual;
        } else if (mType == 26) {
            return sec.mEnumDefault == mEnumDefault && controlEqual;
        }
        return sec.mControlId.equals(mControlId) && sec.mType == mType;
    }

    @Override
    public int hashCode() {
        // Uses the same id and type that equals always requires, so equal controls get equal
        // hashes.
        return Objects.hash(mControlId, mType);
    }

    public boolean isSupportFiled() {
        return isSupportFiled(getType());
    }

    public boolean canBeGradeViewFiled(String mSheetId) {
        // Needs mType 29 with mEnumDefault 1, and a data source equal to the given sheet id.
        // mSheetId must be non-null.
        if (this.mType == 29 && this.mEnumDefault == 1 && mSheetId.equals(mDataSource)) {
            return true;
        }
        return false;
    }

    public boolean isEmpty() {
        // An empty value counts as empty for any type except 29, which goes on to setRelevanceRow.
        // Types not listed in the switch give false once they have a value, even for "[]".
        if (mType != 29 && TextUtils.isEmpty(this.value)) {
            return true;
        }

        Gson gson = new Gson();
        JsonParser jsonParser = new JsonParser();
        switch (mType) {
            case 26://成员
                return setMember(mEnumDefault, value, gson, jsonParser);

            case 27://部门
                return setDepartment(value, gson, jsonParser);

            case 28:
                return setLevelValue(value, mEnumDefault);

            case 14: //附件
                try {
                    return setAttachment(value, gson, jsonParser);
                } catch (Exception exception) {
                    L.e(exception);
                    return true;
                }

            case 21:
                return setRelation(value, gson, jsonParser);

            case 30:
                return setRelevanceField(value, gson, jsonParser, this);

            case 29:
                return setRelevanceRow(value, gson, jsonParser, this);
        }
        return false;
    }

    private boolean setCheckBoxControl(String value, Gson gson, JsonParser parser, WorksheetTemplateControl mWorksheetTemplateControl) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        if ("0".equals(value)) {
            return true;
        }
        return false;
    }

    private boolean setRelevanceField(String value, Gson gson, JsonParser parser, WorksheetTemplateControl mWorksheetTemplateControl) {
        // Tries a JSON string array first, and on failure splits on commas. For example, "a,b" is
        // not empty, while "[]" and the JSON literal null are.
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            arrayList = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception exception) {
            String[] tmp = value.split(",");
            arrayList = new ArrayList<>(Arrays.asList(tmp));

        }

        return arrayList == null || arrayList.isEmpty();
    }

    private boolean setRelevanceRow(String value, Gson gson, JsonParser parser, WorksheetTemplateControl mWorksheetTemplateControl) {
        // mEnumDefault 2 stores a count, so "0" is empty and "3" is not. Other modes expect a JSON
        // array. Text that is not an array, such as "abc", fails, and then any non-empty value
        // counts as filled, because split always returns at least one element.
        try {
            if (mWorksheetTemplateControl.mEnumDefault == 2) {
                if (TextUtils.isEmpty(value)) {
                    return true;
                }
                int tmpV = Integer.parseInt(value);
                return Integer.valueOf(tmpV) == 0;
            } else {
                JsonArray jsonArray = parser.parse(value).getAsJsonArray();
                return jsonArray.isJsonNull() || jsonArray.size() <= 0;
            }
        } catch (Exception exception) {
            try {
                if (TextUtils.isEmpty(value)) {
                    return true;
                } else {
                    String[] tmp = value.split(",");
                    if (tmp.length > 0) {
                        return false;
                    }
                }
            } catch (Exception exception1) {

            }

        }
        return true;
    }

    private boolean setDepartment(String value, Gson gson, JsonParser parser) {
        //部门
        try {
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                return true;
            }
        } catch (Exception exception) {
            L.e(exception);
            return true;
        }
        return false;
    }

    private boolean setLevelValue(String value, int enumDefault) {
        // A level of "0" counts as empty, just like no value.
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        if ("0".equals(value)) {
            return true;
        }
        return false;
    }

    private boolean setMember(int mEnumDefault, String value, Gson gson, JsonParser parser) {
        // The mEnumDefault argument is not read. Only the array size decides, and unreadable text
        // counts as empty.
        try {
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                return true;
            }
        } catch (Exception exception) {
            L.e(exception);
            return true;
        }
        return false;
    }


    private void setDateTime(String value, boolean containHHmm, boolean isAPI) {
        Date mTime;
        Calendar mCalendar = Calendar.getInstance();
        String formart = containHHmm ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        if (isAPI) {
            mTime = DateUtil.getDateFromAPI(value, formart);
        } else {
            mTime = DateUtil.getDate(value, formart);
        }
        mCalendar.setTime(mTime);
        String time = containHHmm ? DateUtil.getStr(mTime, "yyyy/MM/dd HH:mm") : DateUtil.getStr(mTime, "yyyy/MM/dd");
    }


    private boolean setRelation(String value, Gson gson, JsonParser parser) {
        // Returns false only when the array's first element is an object. An empty array gives
        // true, and a first element that is not an object throws, which is caught and gives true.
        try {
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                RelevanceControl control = gson.fromJson(jsonArray.get(0).getAsJsonObject(), RelevanceControl.class);
                return false;
            }
        } catch (Exception exception) {
            L.e(exception);
            return true;
        }
        return true;
    }

    //是否显示扫描入口
    public boolean needAddScanInput() {
        // Runs parseTextStrDefault, which also parses the setting, then parses the setting again.
        // Text types 1 and 2 follow mTextOpenScanInput, and type 29 follows onlyQrCodeRelate.
        // Other types need only scanInput. These checks read mType directly.
        if (mWorkSheetRowAdvanceSetting != null) {
            parseTextStrDefault();
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.scanInput) {
                if (mType == 1 || mType == 2) {
                    return mTextOpenScanInput;
                } else if (mType == 29) {
                    parseRelateRowStrDefault();
                    return onlyQrCodeRelate;
                }
                return true;
            }
        }
        return false;
    }

    //是否支持必填扫描
    public boolean needMustSubmit() {
        if (mWorkSheetRowAdvanceSetting != null) {
            // Parses the setting on every call before it reads inputSubmit.
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.inputSubmit) {
                return true;
            }
        }
        return false;
    }

    public boolean needValidRegex() {
        if (mWorkSheetRowAdvanceSetting != null) {
            // Without a setting this is always false.
            return mWorkSheetRowAdvanceSetting.needValidRegex();
        }
        return false;
    }

    public boolean hasDynamicFilter() {
        // Returns true whenever filters is non-empty, even if parsing into dynmicFilterItems
        // fails, so the list may keep its earlier content.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filters)) {
            parseDynamicFilter();
            return true;
        }
        return false;
    }

    private void parseDynamicFilter() {
        try {
            Gson gson = new Gson();
            ArrayList<WorkSheetFilterItem> tmp = gson.fromJson(mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
            }.getType());
            dynmicFilterItems = tmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasWorkSheetQuery() {
        // On success, meaning a parsed config with a non-empty sourceId, this also stores the
        // config in mControlQueryConfig. On failure the field is left as it was.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.dynamicsrc)) {
            Gson gson = new Gson();
            try {
                WorkSheetControlQueryConfig config = gson.fromJson(mWorkSheetRowAdvanceSetting.dynamicsrc, WorkSheetControlQueryConfig.class);
                if (config != null && !TextUtils.isEmpty(config.sourceId)) {
                    mControlQueryConfig = config;
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }


    public List<ControlEvent> getCustomEvent() {
        List<ControlEvent> events = new ArrayList<>();
        // custom_event is parsed again on every call. A parse failure or a null result gives a new
        // empty list.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.custom_event)) {
            try {
                Gson gson = new Gson();
                events = gson.fromJson(mWorkSheetRowAdvanceSetting.custom_event, new TypeToken<List<ControlEvent>>() {
                }.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return events == null ? new ArrayList<>() : events;
    }

    public List<ControlEvent> getCustomEventByType(int eventType) {
        List<ControlEvent> events = new ArrayList<>();
        // Keeps only the events whose type string equals the number in decimal. For example,
        // eventType 2 keeps the events whose type is "2".
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.custom_event)) {
            try {
                Gson gson = new Gson();
                events = gson.fromJson(mWorkSheetRowAdvanceSetting.custom_event, new TypeToken<List<ControlEvent>>() {
                }.getType());
                if (events != null) {
                    Iterator<ControlEvent> it = events.iterator();
                    while (it.hasNext()) {
                        ControlEvent item = it.next();
                        if (!item.getEventType().equals(String.valueOf(eventType))) {
                            it.remove();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return events == null ? new ArrayList<>() : events;
    }

    public boolean checkIsSystemFiled() {
        // Either a known system id or the isSystemFiled flag marks a control as system.
        return WorkSheetControlSystemIdUtils.isSystemControl(mControlId) || isSystemFiled;
    }

    public boolean needCheckRange() {
        // True only when checkrange is exactly "1".
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.checkrange) && mWorkSheetRowAdvanceSetting.checkrange.equals("1");
    }


    public boolean isTextInputType() {
        // Uses getType, so a type-30 field counts by its source type.
        return getType() == 1 || getType() == 2 ||
                getType() == 6 || getType() == 8
                || getType() == 5 || getType() == 3
                || getType() == 4 || getType() == 7;
    }

    public boolean isTextInputNumberType() {
        return getType() == 6 || getType() == 8 || getType() == 31;
    }

    public boolean isNeedValidateRegex() {
        // Reads mType directly. Only types 1, 2 and 14 go on to the setting's regex check.
        boolean isNeedValidate = mType == 1
                || mType == 2
                || mType == 14;
        if (isNeedValidate) {
            return needValidRegex();
        }
        return false;
    }

    @Override
    public int compareTo(WorksheetTemplateControl another) {
        // Controls without an id sort after those that have one, and two controls without ids
        // compare as equal.
        if (TextUtils.isEmpty(mControlId) && TextUtils.isEmpty(another.mControlId)) {
            return 0;
        }
        if (TextUtils.isEmpty(mControlId)) {
            return 1;
        }
        if (TextUtils.isEmpty(another.mControlId)) {
            return -1;
        }

        // A system control sorts after a non-system one; two system controls compare as equal.
        if (checkIsSystemFiled() && !another.checkIsSystemFiled()) {
            return 1;
        }

        if (another.checkIsSystemFiled() && !checkIsSystemFiled()) {
            return -1;
        }

        // Reached when both sides are system controls or neither is.
        if (checkIsSystemFiled() && another.checkIsSystemFiled()) {
            return 0;
        }

        // For example, (row 1, col 2) sorts before (row 1, col 3), and both sort before (row 2,
        // col 0).
        if (mRow < another.mRow) {
            return -1;
        } else if (mRow == another.mRow) {
            if (mCol < another.mCol) {
                return -1;
            } else if (mCol == another.mCol) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }

    }

    //日期公式，静态，当前时间
    public boolean isFormaluateDataStaticWithToday() {
        // Type 38 with mEnumDefault 3 is split by mSourceContrilId. An id without "$" makes it
        // static, and an id with "$" makes it moving. An empty id gives false for both.
        if (mType == 38 && mEnumDefault == 3) {
            if (!TextUtils.isEmpty(mSourceContrilId) && !mSourceContrilId.contains("$")) {
                return true;
            }
        }
        return false;
    }

    //日期公式，动态，当前时间
    public boolean isFormaluateDataMoveWithToday() {
        if (mType == 38 && mEnumDefault == 3) {
            if (!TextUtils.isEmpty(mSourceContrilId) && mSourceContrilId.contains("$")) {
                return true;
            }
        }
        return false;
    }

    //工作表名称控件支持的类型
    public boolean canBeSetTitle() {
        // A type-30 field is judged by its source type. Only the isSystemFiled flag is checked
        // here, not the id-based checkIsSystemFiled. The relevance check uses this control's own
        // mEnumDefault.
        int targetType = mType == 30 ? mSourceControlType : mType;

        if (isSystemFiled) {
            return false;
        }
        if (targetType == 36
                || targetType == 14
                || isMultipleRelevance(targetType)
                || targetType == 21
                || targetType == 22
                || targetType == 10010
                || targetType == 41
                || targetType == 42
                || targetType == 34
                || targetType == 37) {
            return false;
        }
        return true;
    }

    public boolean isOptionList() {
        // Any non-empty data source counts.
        return !TextUtils.isEmpty(mDataSource);
    }

    public boolean canUserAddOption() {
        // Reads the same allowadd key as isSunRowCanAdd.
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowadd) && "1".equals(mWorkSheetRowAdvanceSetting.allowadd);
    }


    public boolean isOptionControl() {
        // Uses getType, so a type-30 field counts by its source type.
        return getType() == 9 || getType() == 11 || getType() == 10;
    }


    public boolean allowCancelRelevance() {
        // mEnumDefault 1 always allows cancelling. Otherwise cancelling is refused only when
        // allowcancelRelevance is set to something other than "1". For example, "0" gives false,
        // and a missing key gives true. This differs from isSunRowCanDeelte, which requires "1".
        if (mEnumDefault == 1) {
            return true;
        }
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowcancelRelevance)
                && !"1".equals(mWorkSheetRowAdvanceSetting.allowcancelRelevance) ? false : true;
    }


    public WorkSheetControlTextRegex getRegexModel() {
        // Parses the regex key on every call and returns null when needValidRegex is false.
        if (needValidRegex()) {
            Gson gson = new Gson();
            WorkSheetControlTextRegex regex = gson.fromJson(mWorkSheetRowAdvanceSetting.regex, WorkSheetControlTextRegex.class);
            return regex;
        }
        return null;
    }

    public List<WorkSheetControlTextRegex> getNewRegexModel() {
        // A filterregex list wins. Otherwise the single regex is wrapped in a list. With no regex
        // needed, the list is empty.
        List<WorkSheetControlTextRegex> regexs = new ArrayList<>();
        if (needValidRegex()) {
            if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filterregex)) {
                Gson gson = new Gson();
                regexs = gson.fromJson(mWorkSheetRowAdvanceSetting.filterregex, new TypeToken<List<WorkSheetControlTextRegex>>() {
                }.getType());
            } else {
                Gson gson = new Gson();
                WorkSheetControlTextRegex regex = gson.fromJson(mWorkSheetRowAdvanceSetting.regex, WorkSheetControlTextRegex.class);
                if (regex != null) {
                    regexs.add(regex);
                }
            }
        }
        return regexs;
    }

    public String getRegexErrorMsg() {
        // A rule-supplied errRegex takes priority over the err text in the setting's regex.
        if (!TextUtils.isEmpty(errRegex)) {
            return errRegex;
        }
        if (mWorkSheetRowAdvanceSetting != null && mWorkSheetRowAdvanceSetting.regex != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.regex)) {
            return getRegexModel().err;
        }
        return "";
    }

    public String getRuleShowErrorMsg() {
        // Collects the messages whose isShow part is empty or "0" and joins them with commas. For
        // example, {"r1":"0|Too long","r2":"1|Hidden"} gives "Too long". A value such as "0|"
        // splits into one part, and a message containing "|" splits into three, so both are
        // skipped.
        ArrayList<String> tempMsgList = new ArrayList<>();
        if (mShowErrMsgHasMap != null) {
            for (Map.Entry<String, String> entry : mShowErrMsgHasMap.entrySet()) {
                // key == rule id
                // value = isShowError|msg
                String key = entry.getKey();
                String value = entry.getValue();
                String[] values = value.split("\\|");
                if (values.length == 2) {
                    String isShow = values[0];
                    String errMsg = values[1];
                    if (TextUtils.isEmpty(isShow) || isShow.equals(String.valueOf(0))) {
                        tempMsgList.add(errMsg);
                    }
                }
            }
        }
        String msg = "";
        if (!tempMsgList.isEmpty()) {
            StringBuilder error = new StringBuilder();
            for (String value : tempMsgList) {
                error.append(value).append(",");
            }
            //去掉最后的","
            msg = error.toString();
            if (!TextUtils.isEmpty(msg)) {
                msg = msg.substring(0, msg.length() - 1);
            }
        }
        return msg;
    }

    // 当前控件是否有设置筛选
    public boolean needFilterUserSelect(boolean isFromShare) {
        // Both branches need a non-empty parsed filter list. Departments, effective type 27, need
        // a range type other than 0, taken from departrangetype or mEnumDefault2. Other types need
        // mEnumDefault2 to be exactly 1.
        String chooseRangeString = getFilterUserRangeString(isFromShare);
        boolean isFilter = false;
        ArrayList<ControlFilterUserRange> mFilters = new ArrayList<>();
        try {
            Gson gson = new Gson();
            mFilters = gson.fromJson(chooseRangeString, new TypeToken<List<ControlFilterUserRange>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getType() == 27) {
            int rangetype = mEnumDefault2;
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.getDepartrangetype())) {
                try {
                    rangetype = Integer.parseInt(mWorkSheetRowAdvanceSetting.getDepartrangetype());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (rangetype != 0 && !TextUtils.isEmpty(chooseRangeString) && mFilters != null && !mFilters.isEmpty()) {
                isFilter = true;
            }
        } else {
            if (mEnumDefault2 == 1
                    && !TextUtils.isEmpty(chooseRangeString)
                    && mFilters != null
                    && !mFilters.isEmpty()) {
                isFilter = true;
            }
        }
        return isFilter;
    }

    public String getFilterUserRangeString(boolean isFromShare) {
        // A share view uses the setting's mUserRange in place of chooserange. Without a setting
        // the result is "".
        String filterRange = "";
        if (mWorkSheetRowAdvanceSetting != null) {
            filterRange = mWorkSheetRowAdvanceSetting.getChooserange();
        }
        if (isFromShare) {
            if (mWorkSheetRowAdvanceSetting != null) {
                filterRange = mWorkSheetRowAdvanceSetting.mUserRange;
            } else {
                filterRange = "";
            }
        }
        return filterRange;
    }

    /*
    控件显示或者不显示
     */
    public boolean getShowOrHide() {
        // Empty maps leave the control shown. Event rules are checked first and any false returns
        // at once. Then every rule value must be true. For example, event {a:true} with rule
        // {b:false} gives false.
        boolean isShow = true;
        // 1.事件规则为false时直接返回
        if (mEventShowOrHideHasMap != null && !mEventShowOrHideHasMap.isEmpty()) {
            isShow = true;
            for (Map.Entry<String, Boolean> entry : mEventShowOrHideHasMap.entrySet()) {
                isShow = isShow & entry.getValue();
            }
            if (!isShow) {
                return isShow;
            }
        }
        //2.再按rule判断
        if (mShowOrHideHasMap != null && !mShowOrHideHasMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : mShowOrHideHasMap.entrySet()) {
                isShow &= entry.getValue();
            }
        }
        return isShow;
    }

    public boolean getEditOrRead() {
        // A false event rule makes the control read-only at once. Edit rules, when present, are
        // ANDed. Without them, any required rule forces editable, and otherwise fieldPermission
        // character 1 decides. For example, fieldPermission "101" with no rules gives false.
        boolean isEdit = true;
        if (mEventEditOrReadHasMap != null && !mEventEditOrReadHasMap.isEmpty()) {
            isEdit = true;
            for (Map.Entry<String, Boolean> entry : mEventEditOrReadHasMap.entrySet()) {
                isEdit &= entry.getValue();
            }
            if (!isEdit) {
                return false;
            }
        }

        if (mEditOrReadHasMap != null && !mEditOrReadHasMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : mEditOrReadHasMap.entrySet()) {
                isEdit &= entry.getValue();
            }
        } else {
            if (mRequiredOrNotHasMap != null && !mRequiredOrNotHasMap.isEmpty()) {
                boolean isRequired = false;
                for (Map.Entry<String, Boolean> entry : mRequiredOrNotHasMap.entrySet()) {
                    isRequired |= entry.getValue();
                }
                if (isRequired) {
                    return true;
                }
            }
            if (!TextUtils.isEmpty(fieldPermission) && fieldPermission.length() > 1) {
                isEdit = "1".equals(fieldPermission.substring(1, 2));
            }
        }
        return isEdit;
    }

    public boolean getRrquiredOrNot() {
        // A rule can add a requirement but never remove one. For example, mRequired true with
        // {a:false} still gives true. The result is also stored in mRuleRequired when rules exist.
        boolean isRequired = mRequired;
        if (mRequiredOrNotHasMap != null && !mRequiredOrNotHasMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : mRequiredOrNotHasMap.entrySet()) {
                if (entry.getValue()) {
                    isRequired = true;
                }
            }
            mRuleRequired = isRequired;
        }
        return isRequired;
    }

    public String getDefaultCountryCode() {
        // defaultarea holds a JSON object. Its code gets a "+" in front when it lacks one, so "1"
        // gives "+1". An empty code, a missing setting or a parse failure gives "+86".
        String defaultCout = "+86";
        if (mWorkSheetRowAdvanceSetting != null) {
            if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.defaultarea)) {
                Gson json = new Gson();
                try {
                    NumberCountryCode mCountryCode =
                            json.fromJson(mWorkSheetRowAdvanceSetting.defaultarea, NumberCountryCode.class);
                    if (mCountryCode != null) {
                        // If the parsed code is empty, defaultCout keeps the "+86" fallback.
                        if (!TextUtils.isEmpty(mCountryCode.mCountryCode)) {
                            defaultCout = mCountryCode.mCountryCode;
                        }
                        if (!TextUtils.isEmpty(defaultCout)) {
                            if (defaultCout.contains("+")) {
                                return defaultCout;
                            } else {
                                return "+" + defaultCout;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return defaultCout;
    }


    public NumberCountryCode getDefaultCountryCodeBean() {
        // The parsed defaultarea object, or null when it is absent or fails to parse.
        if (mWorkSheetRowAdvanceSetting != null) {
            if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.defaultarea)) {
                Gson json = new Gson();
                try {
                    return json.fromJson(mWorkSheetRowAdvanceSetting.defaultarea, NumberCountryCode.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private boolean setAttachment(String jsonStr, Gson gson, JsonParser jsonParser) {
        // Only an array counts. Text that is not an array throws here, and isEmpty catches that
        // and treats it as empty.
        JsonArray array = jsonParser.parse(jsonStr).getAsJsonArray();
        if (array.isJsonNull()) return true;
        if (array.size() > 0) {
            return false;
        }
        return true;
    }

    public int getFilterRuleTypeByType() {
        // Reads this control's own fields.
        return getFilterRuleTypeByType(this);
    }

    public int getFilterRuleTypeByType(WorksheetTemplateControl control) {
        // The values match WorkSheetFilterRuleType: 1 TEXT, 2 NUMBER, 3 OPTION, 4 BOOLEAN, 5 DATE,
        // 6 RelevanceRow, 7 RelevanceMutipleLevel, 8 SunRelevanceRow and 9 RichText. For example,
        // type 38 with mEnumDefault 1 gives 2, and type 37 with mEnumDefault2 15 gives 5. Every
        // field is read from the argument.
        int type = control.mType;
        int ruleType = 1;
        if (type == 30) {
            type = control.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 31:
            case 8:
            case 25:
                ruleType = 2;
                break;
            case 14:
            case 21:
            case 36:
            case 40:
            case 42:
                ruleType = 4;
                break;
            case 35:
                ruleType = 7;
                break;
            case 34:
                ruleType = 8;
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 46:
                ruleType = 5;
                break;
            case 9:
            case 10:
            case 11:
            case 19:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
            case 48:
                ruleType = 3;
                break;
            case 29:
                ruleType = 6;
                break;
            case 38:
                switch (control.mEnumDefault) {
                    case 1:
                    case 3:
                        ruleType = 2;
                        break;
                    default:
                        ruleType = 5;
                        break;
                }
                break;
            case 37:
                switch (control.mEnumDefault2) {
                    case 6:
                        ruleType = 2;
                        break;
                    case 15:
                    case 16:
                        ruleType = 5;
                        break;
                    default:
                        ruleType = 6;
                        break;
                }
                break;
            case 41:
                ruleType = 9;
                break;
            default:
                ruleType = 1;
                break;
        }
        return ruleType;
    }

    public int getDateTimeDefaultEnumdefault() {
        // Only the first DefSource counts. A numeric staticValue becomes the result, a non-numeric
        // one gives 4, and an empty one keeps mEnumDefault. The setting is parsed on every call.
        int mEnumDefault = this.mEnumDefault;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.defSourceList != null && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource mDefSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                // 静态默认值不是数字时按 4 处理
                if (!TextUtils.isEmpty(mDefSource.staticValue)) {
                    try {
                        mEnumDefault = Integer.parseInt(mDefSource.staticValue);
                    } catch (Exception e) {
                        mEnumDefault = 4;
                        e.printStackTrace();
                    }
                }
            }
        }
        return mEnumDefault;
    }

    public String getDateTimeDefaultEnumdefaultValue() {
        // The counterpart of getDateTimeDefaultEnumdefault: a non-numeric staticValue becomes the
        // default value, while a numeric or empty one leaves mDefault. For example, staticValue
        // "2" keeps mDefault.
        String mDefault = this.mDefault;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.defSourceList != null && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource mDefSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                // 静态默认值不是数字时作为默认值使用
                if (!TextUtils.isEmpty(mDefSource.staticValue)) {
                    try {
                        Integer.parseInt(mDefSource.staticValue);
                    } catch (Exception e) {
                        mDefault = mDefSource.staticValue;
                        e.printStackTrace();
                    }
                }
            }
        }
        return mDefault;
    }

    public boolean isScanRelevanceLinkOpen() {
        // Open unless scanlink is exactly "0".
        boolean isOpen = true;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.scanlink)) {
            if ("0".equals(mWorkSheetRowAdvanceSetting.scanlink)) {
                isOpen = false;
            }
        }
        return isOpen;
    }

    //配置了显示扫码
    public boolean isScanRelevanceControlOpenAndIdNotEmpty() {
        return isScanRelevanceControlOpen() && !TextUtils.isEmpty(getScanRelevanceControlId());
    }

    public boolean isScanRelevanceControlOpen() {
        // Open only when scancontrol is exactly "1".
        boolean isOpen = false;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.scancontrol)) {
            if ("1".equals(mWorkSheetRowAdvanceSetting.scancontrol)) {
                isOpen = true;
            }
        }
        return isOpen;
    }

    public String getScanRelevanceControlId() {
        // "" when the setting or scancontrolid is absent.
        String id = "";
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.scancontrolid)) {
            id = mWorkSheetRowAdvanceSetting.scancontrolid;
        }
        return id;
    }

    // 是否隐藏子表序号
    public boolean isHideSunRowNum(){
        // Hidden only when hidenumber is exactly "1".
        boolean isHide = false;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.hidenumber)) {
            if ("1".equals(mWorkSheetRowAdvanceSetting.hidenumber)) {
                isHide = true;
            }
        }
        return isHide;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each write here must keep the same position as its read in the Parcel constructor and in
        // readFromParcel. Adding, removing or moving a field means changing all three together.
        parcel.writeString(mControlId);
        parcel.writeString(mControlName);
        parcel.writeByte((byte) (mIsFilter ? 1 : 0));
        parcel.writeInt(mType);
        parcel.writeInt(mOrginType);
        parcel.writeInt(mRow);
        parcel.writeInt(mAttribute);
        parcel.writeInt(mCol);
        parcel.writeString(mHint);
        parcel.writeString(mDefault);
        parcel.writeString(mDefault2);
        parcel.writeByte((byte) (mValidate ? 1 : 0));
        parcel.writeInt(mDot);
        parcel.writeString(mUnit);
        parcel.writeInt(mEnumDefault);
        parcel.writeInt(mEnumDefault2);
        parcel.writeString(mDataSource);
        parcel.writeByte((byte) (mPrintHide ? 1 : 0));
        parcel.writeByte((byte) (mRequired ? 1 : 0));
        parcel.writeInt(mTempId);
        parcel.writeString(mFormId);
        parcel.writeInt(mInnerRow);
        parcel.writeByte((byte) (mNeedEvaluate ? 1 : 0));
        parcel.writeByte((byte) (mDisplay ? 1 : 0));
        parcel.writeByte((byte) (mHalf ? 1 : 0));
        parcel.writeTypedList(mOptions);
        parcel.writeString(value);
        parcel.writeString(coverCid);
        parcel.writeByte((byte) (mDisable ? 1 : 0));
        parcel.writeString(mSourceContrilId);
        parcel.writeString(sourceTitleControlId);
        parcel.writeInt(mSourceControlType);
        // writeParcelable accepts null and records it, so the reader gets null back. The flags
        // argument is passed on to nested objects.
        parcel.writeParcelable(mSourceControl, i);
        parcel.writeString(cityId);
        parcel.writeTypedList(relationControls);
        parcel.writeString(sourceEntityName);
        parcel.writeInt(noticeItem);
        parcel.writeInt(userPermission);
        parcel.writeString(appId);
        parcel.writeString(viewId);
        parcel.writeStringList(showControls);
        parcel.writeStringList(mDefaultMen);
        parcel.writeByte((byte) (isUnique ? 1 : 0));
        parcel.writeString(titleName);
        parcel.writeParcelable(mWorkSheetRowAdvanceSetting, i);
        parcel.writeString(controlPermissions);
        parcel.writeString(fieldPermission);
        parcel.writeString(ruleFieldPermission);
        parcel.writeTypedList(relevanceList);
        parcel.writeTypedList(reverseRelevanceList);
        parcel.writeByte((byte) (isReverseRelevanceFiled ? 1 : 0));
        parcel.writeStringList(mRuleIds);
        parcel.writeByte((byte) (isSunRowAllOver ? 1 : 0));
        parcel.writeByte((byte) (isNewConfig ? 1 : 0));
        parcel.writeByte((byte) (isPermission ? 1 : 0));
        parcel.writeString(ruleErrMsg);
        parcel.writeTypedList(rules);
        parcel.writeParcelable(mControlQueryConfig, i);
        parcel.writeTypedList(mBatchControls);
        parcel.writeParcelable(relationSourceDetail, i);
        parcel.writeString(divEmbledUrl);
        parcel.writeByte((byte) (needRefreshDivReportShow ? 1 : 0));
        parcel.writeStringList(filterContactIds);
        parcel.writeStringList(filterDrpartmentIds);
        parcel.writeStringList(filterRoleIds);
        parcel.writeTypedList(mRelevanceSearchItems);
        parcel.writeString(mDesc);
        parcel.writeString(strDefault);
        parcel.writeString(encryId);
        parcel.writeString(sectionId);
        parcel.writeByte((byte) (mCanEditable ? 1 : 0));
        parcel.writeInt(mFileUploadCompleteNum);
        parcel.writeByte((byte) (validateRelate ? 1 : 0));
        parcel.writeByte((byte) (photoDisabledRelte ? 1 : 0));
        parcel.writeByte((byte) (onlyQrCodeRelate ? 1 : 0));
        parcel.writeByte((byte) (attachmentPhotoDisabled ? 1 : 0));
        parcel.writeByte((byte) (attachmentOnlyMobile ? 1 : 0));
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }


    // 读取顺序需与写入顺序一致
    public void readFromParcel(Parcel in) {
        // Unlike the Parcel constructor, this leaves mTitleColor and every transient field as they
        // already were on this instance.
        mControlId = in.readString();
        mControlName = in.readString();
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
        mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
        value = in.readString();
        coverCid = in.readString();
        mDisable = in.readByte() != 0;
        mSourceContrilId = in.readString();
        sourceTitleControlId = in.readString();
        mSourceControlType = in.readInt();
        mSourceControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        cityId = in.readString();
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
        needRefreshDivReportShow = in.readByte() != 0;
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
        attachmentPhotoDisabled = in.readByte() != 0;
        attachmentOnlyMobile = in.readByte() != 0;
    }


    private boolean isMultipleRelevance(int type) {
        // Reads the passed type but this control's own mEnumDefault. canBeSetTitle passes a type
        // that may come from the source control.
        return (type == 29) && mEnumDefault == RelevanceEnumdefault.Multiple;
    }

    // 控件类型是否支持作为字段
    public static boolean isSupportFiled(int type) {
        // Static, so it takes a raw type code with no source-type resolution.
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
        // Reads mType directly. Only mType 2 with mEnumDefault 2 (TrueSingle) counts.
        return mType == 2 && mEnumDefault == TextAreaEnumDefault.TrueSingle;
    }


    public boolean isArea() {
        // Resolves type 30 to its source type before checking.
        int type = mType == 30 ? mSourceControlType : mType;
        return type == 19 || type == 23 || type == 24;
    }


    public boolean isOwnCreateType() {
        return mType == 101 || mType == 102 || mType == 103;
    }

    public boolean isOtherRowFiled() {
        return mType == 30;
    }

    public int getType() {
        // For example, mType 103 with mOrginType 6 gives 6, mType 30 with source type 15 gives 15,
        // and any other mType is returned unchanged.
        return mType == 103 ? mOrginType : (mType == 30 ? mSourceControlType : mType);
    }

    public boolean isMaskDecrtypt() {
        return isMaskDecrtypt;
    }

    public void setMaskDecrtypt(boolean maskDecrtypt) {
        isMaskDecrtypt = maskDecrtypt;
    }


    public boolean canOcr() {
        // Reads mType directly. Type 29 qualifies unless mEnumDefault2 is 10 or 11.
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


    public boolean canSort(int type) {
        // Takes a raw type, so canSort() calls it once with mType and once with the source type.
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
        // Resolves type 30 to its source type.
        int type = mType == 30 ? mSourceControlType : mType;
        return type == 3
                || type == 4
                || type == 5
                || type == 40;
    }

    public boolean canFilter(int type) {
        // Only types 9, 10 and 11 pass.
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

    public boolean canBeStageFiled() {
        return mType == 9
                || mType == 11
                || mType == 28
                || (mType == 29 && mEnumDefault == RelevanceEnumdefault.Single)
                || mType == 26;
    }


    public boolean canAttachmentSort() {
        return mEnumDefault == 3;
    }


    public boolean canDelete() {
        // Reads mType directly. Text types 1 and 2 count only when they are not the title
        // attribute.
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

    public int getDefaultSortType() {
        // 1 for types 15 to 18 and 2 for all others.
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
        // 40 when mEnumDefault2 is ProjectMember (2), and 23 otherwise.
        return mEnumDefault2 == UserSelectEnumDefault2.ProjectMember ? 40 : 23;
    }

    /**
     * Sets the flag that isSunRowsDataGetting reports and logs.
     */
    public void setSunRowDatasGetting(boolean sunRowDatasGetting) {
        this.mSunRowsDataGetting = sunRowDatasGetting;
    }

    public boolean isNewNotifyHasPermission() {
        // parseFiledPermission uses this to pick the branch for controlType 4.
        return isNewConfig && isPermission;
    }

    public boolean isNewFirst() {
        // True for mEnumDefault 0, 1 and 3.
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
        // Needs mType 3 with mEnumDefault DefaultSelectAll (0) or InternationalNumber (2).
        return mType == 3 && (mEnumDefault == PhoneNumberEnumdefault.DefaultSelectAll || mEnumDefault == PhoneNumberEnumdefault.InternationalNumber);
    }

    public boolean notHeaderTitleType() {
        // False only for types 101 to 103, the same set that isOwnCreateType accepts.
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
     * These source-retention annotations serve only as holders for constants. Some of their values
     * are used in this class, such as Attribute.TITLE, RelevanceEnumdefault and
     * RelevanceRowEnumDefault2.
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

    /**
     * These numbers are the ones getFilterRuleTypeByType returns.
     */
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

    /**
     * canOcr excludes type 29 when mEnumDefault2 is NOT_RELEVANCE_EXIST or ALL_NOT.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceRowEnumDefault2 {
        int ALL_NOT = 11;
        int All_CAN = 0;
        int NOT_ADD = 1;
        int NOT_RELEVANCE_EXIST = 10;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceEnumdefault {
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
