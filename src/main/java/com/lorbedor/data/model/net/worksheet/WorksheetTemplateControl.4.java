package com.lorbedor.data.model.net.worksheet;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {
    /**
     * 控件ID
     */
    @SerializedName(value = "controlId", alternate = {"ControlId", "mControlId"})
    public String mControlId = UUID.randomUUID().toString();
    /**
     * 控件别名
     */
    @SerializedName(value = "controlName", alternate = {"ControlName", "mControlName"})
    public String mControlName = "";
    /**
     * 控件类型
     */
    @SerializedName(value = "type", alternate = {"Type", "mType"})
    public int mType;

    @SerializedName(value = "isFilter", alternate = {"IsFilter"})
    public boolean mIsFilter;
    @SerializedName(value = "row", alternate = {"Row"})
    public int mRow;
    @SerializedName(value = "attribute", alternate = {"Attribute"})
    public int mAttribute;
    /**
     * (表单)控件在表单中的列
     */
    @SerializedName(value = "col", alternate = {"Col"})
    public int mCol;
    @SerializedName(value = "hint", alternate = {"Hint", "mHint"})
    public String mHint = "";
    @SerializedName(value = "default", alternate = {"Default", "mDefault"})
    public String mDefault = "";
    @SerializedName(value = "default2", alternate = {"Default2", "mDefault2"})
    public String mDefault2 = "";
    /**
     * 字段是否有验证
     */
    @SerializedName(value = "validate", alternate = {"Validate"})
    public boolean mValidate;
    /**
     * 字段小数点位数
     */
    @SerializedName(value = "dot", alternate = {"Dot"})
    public int mDot;
    /**
     * 字段单位
     */
    @SerializedName(value = "unit", alternate = {"Unit"})
    public String mUnit = "";
    @SerializedName(value = "enumDefault", alternate = {"EnumDefault", "mEnumDefault"})
    public int mEnumDefault;
    @SerializedName(value = "enumDefault2", alternate = {"EnumDefault2", "mEnumDefault2"})
    public int mEnumDefault2;
    @SerializedName(value = "dataSource", alternate = {"DataSource", "mDataSource"})
    public String mDataSource;
    /**
     * 打印不显示
     */
    @SerializedName(value = "printHide", alternate = {"PrintHide", "mPrintHide"})
    public boolean mPrintHide;
    @SerializedName(value = "required", alternate = {"Required"})
    public boolean mRequired;
    @SerializedName(value = "tempId", alternate = {"TempId"})
    public int mTempId;
    /**
     * 关联表单的id
     */
    @SerializedName(value = "formId", alternate = {"FormId"})
    public String mFormId = "";
    @SerializedName(value = "innerRow", alternate = {"InnerRow"})
    public int mInnerRow;

    @SerializedName(value = "needEvaluate", alternate = {"NeedEvaluate"})
    public boolean mNeedEvaluate;
    @SerializedName(value = "display", alternate = {"Display"})
    public boolean mDisplay;
    @SerializedName(value = "half", alternate = {"Half"})
    public boolean mHalf;
    /**
     * 值
     */
    @SerializedName(value = "value", alternate = {"Value"})
    public String value;

    @SerializedName(value = "options", alternate = {"Options"})
    public ArrayList<TaskProjectOption> mOptions;
    public String cityId;
    @SerializedName(value = "advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;

    /**
     * 是否新创建的控件
     */
    public transient boolean isNewControl;

    /**
     * 是否是模板控件
     */
    public transient boolean isTemplateControl;

    public transient int selectedCount;

    public transient boolean mIsSelected;
    /**
     * 是否是升序
     */
    public transient boolean mIsAsc;
    /**
     * 排序字段值
     */
    public transient String mSortValue;
    /**
     * 是否显示错误输入
     */
    public transient boolean mShowErrorInput;
    /**
     * 用于新建时提示必填是否显示
     */
    public transient boolean mShowMustInputError;
    /**
     * 此数据是否被更改过
     */
    public transient boolean mIsChanged;

    @SerializedName(value = "controlPermissions")
    public String controlPermissions;
    /**
     * 子表字段是否支持“添加”操作
     */
    public transient boolean filedPermissionAdd;
    @SerializedName(value = "fieldPermission")
    public String fieldPermission;
    /**
     * 记录与该控件单独相关的rule
     */
    public String ruleFieldPermission;
    public ArrayList<WorkSheetRelevanceRowData> relevanceList;
    public boolean isReverseRelevanceFiled;

    /**
     * 是否可编辑
     */
    public boolean mCanEditable;


    public transient boolean filedPermissionView;
    public transient boolean filedPermissionEdit;

    public transient boolean mRelevanceLoaded;
    public transient boolean mSunRowRelevanceLoaded;

    /**
     * 控件 所有 字表上传后 的文件
     */
    public transient ArrayList<ArrayList<WorkSheetControlUploadBean>> controlBeans;

    /**
     * 判断是否是在视图中隐藏了的字段
     */
    public transient boolean isViewHideControl;

    /**
     * Call again after ruleFieldPermission or the rule maps change, since the flags are computed
     * once and stored. Empty permission strings are written back as "111".
     */
    public void parseFiledPermission(int controlType) {
        // Empty permission strings default to "111", so a control with no permission data is
        // viewable, editable and addable.
        if (TextUtils.isEmpty(controlPermissions)) {
            controlPermissions = "111";
        }
        if (TextUtils.isEmpty(fieldPermission)) {
            fieldPermission = "111";
        }

        // The rule string, when set, replaces fieldPermission wholesale; each permission string is
        // read per character, position 0 is view, 1 is edit, 2 is add, and only the character '1'
        // grants. Example: controlPermissions "110" with fieldPermission "101" gives view true,
        // edit false, add false.
        String formatStatus = TextUtils.isEmpty(ruleFieldPermission) ? fieldPermission : ruleFieldPermission;


        // Types 2 and 6 need both the control string and the effective field string to grant; a
        // flag is left unchanged when either string is too short to hold its position.
        if (controlType == 2 || controlType == 6) {
            if (controlPermissions.length() > 1 && formatStatus.length() > 1) {
                filedPermissionEdit = '1' == controlPermissions.charAt(1) && '1' == formatStatus.charAt(1);
            }
            if (controlPermissions.length() > 0 && formatStatus.length() > 0) {
                filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == formatStatus.charAt(0);
            }
            // mCanEditable mirrors the edit flag; for other types not listed it keeps its previous
            // value.
            mCanEditable = filedPermissionEdit;
        } else if (controlType == 1 || controlType == 5 || controlType == 7) {
            // For types 1, 5 and 7 edit comes from the effective field string alone, but the
            // length guard checks only controlPermissions, so a one-character rule string with a
            // longer controlPermissions throws StringIndexOutOfBoundsException.
            if (controlPermissions.length() > 1) {
                filedPermissionEdit = '1' == formatStatus.charAt(1);
            }
            if (controlType == 1 || controlType == 7) {
                // Types 1 and 7 take view from the field string alone; type 5 falls to the next
                // branch and also needs the control string.
                if (controlPermissions.length() > 0 && formatStatus.length() > 0) {
                    filedPermissionView = '1' == formatStatus.charAt(0);
                }
            } else if (controlPermissions.length() > 0) {
                filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == formatStatus.charAt(0);
            }
            mCanEditable = filedPermissionEdit;
        } else if (controlType == 4) {
            // Type 4 view reads position 0 of formatStatus without checking its length; an empty
            // formatStatus cannot occur here only because of the "111" defaults above.
            if (controlPermissions.length() > 0) {
                if (isNewNotifyHasPermission()) {
                    filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == formatStatus.charAt(0);
                    if (controlPermissions.length() > 1 && formatStatus.length() > 1) {
                        filedPermissionEdit = '1' == controlPermissions.charAt(1) && '1' == formatStatus.charAt(1);
                        mCanEditable = filedPermissionEdit;
                    }
                } else {
                    filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == formatStatus.charAt(0);
                    // Edit requires both strings only when a rule string of two or more characters
                    // exists and the edit/read rule map is non-empty; otherwise only
                    // controlPermissions decides edit.
                    if (controlPermissions.length() > 1 && !TextUtils.isEmpty(ruleFieldPermission) && ruleFieldPermission.length() > 1 && mEditOrReadHasMap != null && !mEditOrReadHasMap.isEmpty()) {
                        filedPermissionEdit = '1' == controlPermissions.charAt(1) && '1' == formatStatus.charAt(1);
                        mCanEditable = filedPermissionEdit;
                    } else {
                        // This reads position 1 of controlPermissions even when its length is 1,
                        // which throws StringIndexOutOfBoundsException.
                        filedPermissionEdit = '1' == controlPermissions.charAt(1);
                        mCanEditable = filedPermissionEdit;
                    }
                }
            }
        }

        // The add flag is computed for every control type, after the type-specific view and edit
        // flags.
        if (controlPermissions.length() > 2 && formatStatus.length() > 2) {
            filedPermissionAdd = '1' == controlPermissions.charAt(2) && '1' == formatStatus.charAt(2);
        }

        // This runs last so that a reverse relevance field always ends up non-editable, whatever
        // the permission strings say.
        if (isReverseRelevanceFiled) {
            mCanEditable = false;
        }

        L.d("parseFiledPermission-" + this.mControlName + "-conPer:" + this.controlPermissions + "-filedPer:" + formatStatus + "-ruleFiledPer:" + this.ruleFieldPermission + " ");

    }

    @SerializedName(value = "sectionId")
    public String sectionId;

    public String getSectionId() {
        if (!TextUtils.isEmpty(sectionId))
            return sectionId;
        return "";
    }

    public boolean isGalleryDisabled() {
        // Only the first character of strDefault is read; '1' disables the gallery.
        return !TextUtils.isEmpty(strDefault) && strDefault.length() > 0 && '1' == strDefault.charAt(0);
    }


    /**
     * strDefault is a positional flag string: 0 requires validation, 1 disables photos, 2 allows
     * only QR or barcode. A missing position leaves its flag unchanged, so "1" sets only
     * validateRelate.
     */
    public void parseRelateRowStrDefault() {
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


    /**
     * Position 0 disables photos from the album, position 1 allows mobile-only capture; missing
     * positions leave their flags unchanged.
     */
    public void parseAttachmentStrDefault() {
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


    /**
     * parseMultipleLevel runs on every call so the answer reflects the current advanced setting;
     * with no setting, any level is allowed.
     */
    public boolean canAreaMustLastLevel() {
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parseMultipleLevel();
            return !mWorkSheetRowAdvanceSetting.canSelectAnyLevel;
        }

        return false;
    }

    /**
     * 是否文本支持扫码功能
     */
    public transient boolean mTextOpenScanInput;
    /**
     * 是否隐藏相册图片
     */
    public transient boolean textScanPhotoDisabled;
    /**
     * 是否只能扫码
     */
    public transient boolean textOnlyScan;

    public void parseTextStrDefault() {
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
        }
        mTextOpenScanInput = mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.scantype);

        // Scan flags are read only when strDefault has exactly two characters; any other length
        // leaves both flags unchanged, while mTextOpenScanInput is still refreshed above.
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

    public boolean attachmentPhotoDisabled;

    public boolean attachmentOnlyMobile;

    public boolean validateRelate;
    public boolean photoDisabledRelte;
    /**
     * 是否只允许使用二维码/条形码进行识别
     */
    public boolean onlyQrCodeRelate;

    @SerializedName(value = "strDefault")
    public String strDefault;

    /**
     * 判断该关联字段本字段是否配置仅查看已关联
     */
    public boolean isRelevanceFiledOnlyShow() {
        // Only the exact string "10" counts; "101" or "1" do not.
        return !TextUtils.isEmpty(strDefault) && "10".equals(strDefault);
    }

    @SerializedName(value = "encryId")
    public String encryId;

    public boolean isConfigEncryReule() {
        return !TextUtils.isEmpty(encryId);
    }


    /**
     * Options and the advanced setting are deep-copied, and the sub-row list and rule maps are
     * shallow-copied. relevanceList, controlBeans and sunRowQueries are shared with the original,
     * so mutating them affects both copies. Any exception yields null.
     */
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
            // Throws NullPointerException when mSunRows is null, which the catch turns into a null
            // result; the rule maps below behave the same way.
            worksheetTemplateControl.mSunRows = (ArrayList<SunRowData>) mSunRows.clone();
            worksheetTemplateControl.controlBeans = controlBeans;
            worksheetTemplateControl.mFileUploadCompleteNum = mFileUploadCompleteNum;
            worksheetTemplateControl.ruleFieldPermission = ruleFieldPermission;
            worksheetTemplateControl.isViewHideControl = isViewHideControl;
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
        // A relation field (30) can sort by its source type unless it is configured to only show
        // already linked rows.
        return canSort(mType) || mType == 30 && !isRelevanceFiledOnlyShow() && canSort(mSourceControlType);
    }

    public boolean canNewFilter() {
        return canNewFilter(mType);
    }

    public boolean canNewFilter(int type) {
        // Type 30 is filterable unless it only shows already linked rows; the other listed types
        // are never filterable.
        return type != 18 && type != 17 && type != 22 && type != 37 && type != 43 && type != 45 && type != 47
                && (type != 30 || !isRelevanceFiledOnlyShow()) && type != 49 && type != 51 && type != 52;
    }

    public boolean isOpenLocationDefault() {
        return !TextUtils.isEmpty(mDefault) && mDefault.equals("1");
    }

    public boolean isCreateTimeControl() {
        return "ctime".equals(mControlId);
    }

    public boolean isUpdateTimeControl() {
        return "utime".equals(mControlId);
    }

    public boolean isDateTimeControl() {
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
        // Only the value "1" yields 2; empty, "0" or any other value yields 1.
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.searchtype) && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.searchtype) && !"0".equals(mWorkSheetRowAdvanceSetting.searchtype) && "1".equals(mWorkSheetRowAdvanceSetting.searchtype)) {
            return 2;
        }

        return 1;
    }

    /**
     * Throws NullPointerException if mOptions or key is null; returns the first match, or null.
     */
    public TaskProjectOption getProjectOption(String key) {

        for (TaskProjectOption taskProjectOption : mOptions) {
            if (key.equals(taskProjectOption.key)) {
                return taskProjectOption;
            }
        }

        return null;
    }

    /**
     * Matching ignores surrounding whitespace, so " A " matches "A"; a null value never matches.
     */
    public TaskProjectOption getProjectOptionByValue(String value) {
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


    /**
     * This sorts mOptions in place by index, ascending or descending, so callers see the reordered
     * list afterward. Deleted options are skipped.
     */
    public ArrayList<WorkSheetNavGroupShowName> generateOptionGroupNames(boolean isAsc, String condition, WorkSheetView workSheetView) {
        ArrayList<WorkSheetNavGroupShowName> data = new ArrayList<>();
        if (mOptions != null) {
            Collections.sort(mOptions, new Comparator<TaskProjectOption>() {
                @Override
                public int compare(TaskProjectOption taskProjectOption, TaskProjectOption taskProjectOption2) {
                    if (taskProjectOption.index == taskProjectOption2.index) {
                        return 0;
                    } else {
                        if (isAsc) {
                            // The index difference can overflow for extreme values, which would
                            // invert the order.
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

                // Colors are copied only when mEnumDefault2 is 1.
                if (mEnumDefault2 == 1) {
                    worksheetSelectorGroupBean.optionColor = taskProjectOption.getColor();
                }

                // condition filters by substring of the option text; a null option value throws
                // NullPointerException here.
                if (TextUtils.isEmpty(condition) || taskProjectOption.value.contains(condition)) {
                    if (workSheetView.isNavShowAppoint()) {
                        String navfilters = workSheetView.getNavFilters();
                        if(navfilters != null && !TextUtils.isEmpty(navfilters)){
                            Gson gson = new Gson();
                            // With a non-empty nav filter list, only listed keys are kept; an
                            // empty or null list keeps all. Malformed JSON throws, because nothing
                            // catches it here. The list is parsed again for every option.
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


    public transient List<WorkSheetQuery> sunRowQueries;

    public transient ArrayList<SunRowData> mSunRows;

    public transient LinkedHashMap<String, Boolean> mShowOrHideHasMap;
    public transient LinkedHashMap<String, Boolean> mEditOrReadHasMap;
    public transient LinkedHashMap<String, Boolean> mRequiredOrNotHasMap;
    public transient LinkedHashMap<String, String> mShowErrMsgHasMap;

    public transient LinkedHashMap<String, Boolean> mEventShowOrHideHasMap;
    public transient LinkedHashMap<String, Boolean> mEventEditOrReadHasMap;

    /**
     * Returns true only when batchcids parses as a non-empty JSON array; a parse failure is logged
     * and gives false.
     */
    public boolean hasSunRowBatchid() {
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
        // Only the exact value "0" disables adding; a null setting, empty, "1" or any other value
        // enables it.
        return mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowSingle) || "1".equals(mWorkSheetRowAdvanceSetting.allowSingle) || !"0".equals(mWorkSheetRowAdvanceSetting.allowSingle);
    }
}
