/*
 * Describes a custom action button on a worksheet row as Gson reads it from JSON: its name, when
 * it shows, what a click does, which fields it writes back, which workflow it starts, and its
 * advanced settings. The getters read the advanced-setting object and fall back to false or an
 * empty string when that object is absent. Remark templates are parsed lazily from a JSON string
 * inside that setting on the first template call, then cached. The whole object, cache included,
 * goes through a Parcel in one fixed order that writeToParcel, readFromParcel and the Parcel
 * constructor share.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.workflow.OpinionTemplate;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetRowBtn implements Parcelable {
    /**
     * These constants exist only in source; workflowType is a plain int and is never checked
     * against them here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkflowType {
        int Done = 1;
        int NotDone = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int AlwaysShow = 1;
        int FilterShow = 2;
    }

    /**
     * isEditAndNeedConfirmOrValidate compares clickType only against Done; Confirm and Edit are
     * not referenced in this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickType {
        int Done = 1;
        int Confirm = 2;
        int Edit = 3;
    }

    /**
     * writeObject and writeType store these values as plain ints, and no code here acts on them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WriteObject {
        int CurrentRow = 1;
        int RelevanceRow = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WriteType {
        int EditFiled = 1;
        int AddRelevanceRow = 2;
    }

    /**
     * Maps null, empty and the literal "transparent" to an empty string, so one empty check covers
     * all three cases; a value such as "#2196F3" comes back unchanged.
     */
    public String getColor() {
        if (!TextUtils.isEmpty(color)) {
            return "transparent".equals(color) ? "" : color;
        } else {
            return "";
        }
    }

    // ID
    @SerializedName("btnId")
    public String btnId;
    // 名称
    @SerializedName("name")
    public String name;
    // 工作表id
    @SerializedName("worksheetId")
    public String worksheetId;
    // 展示类型
    @SerializedName("showType")
    public int showType;
    // 触发类型
    @SerializedName("clickType")
    public int clickType;
    // 执行前提示
    @SerializedName("confirmMsg")
    public String confirmMsg;
    // 提示的确认按钮文字
    @SerializedName("sureName")
    public String sureName;
    // 提示的取消按钮文字
    @SerializedName("cancelName")
    public String cancelName;
    // 回写对象
    @SerializedName("writeObject")
    public int writeObject;
    // 回写类型
    @SerializedName("writeType")
    public int writeType;
    // 回写字段的字段Id
    @SerializedName("relationControl")
    public String relationControl;
    @SerializedName("addRelationControl")
    public String addRelationControl;
    // 流程类型
    @SerializedName("workflowType")
    public int workflowType;
    // 流程id
    @SerializedName("workflowId")
    public String workflowId;
    // 创建时间
    @SerializedName("createTime")
    public String createTime;
    // 显示条件
    @SerializedName("filters")
    public List<WorkSheetFilterItem> filters;
    // 视图
    @SerializedName("views")
    public List<String> views;
    // 回写字段列表
    @SerializedName("writeControls")
    public List<WorkSheetRowBtnWriteControl> writeControls;
    // 是否禁用
    @SerializedName("disabled")
    public boolean disable;
    // 颜色
    @SerializedName("color")
    private String color;
    // 图标
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;
    // 是否需要密码验证
    @SerializedName("verifyPwd")
    public boolean verifyPwd;
    // 高级设置
    @SerializedName(value = "advancedSetting")
    public WorkSheetBtnAdvSetting mWorkSheetBtnAdvSetting;

    /**
     * Together with verifyPwd, decides the result of isEditAndNeedConfirmOrValidate for any click
     * type other than Done.
     */
    @SerializedName(value = "enableConfirm")
    public boolean enableConfirm;

    /**
     * Set after the first parse attempt even when there was nothing to parse, so later calls do
     * not parse again. It travels through the Parcel, so a rebuilt copy keeps the cached state.
     */
    private boolean templateParsed;

    /**
     * Cached result of parsing remarkoptions; stays null when the advanced settings or the options
     * string are missing.
     */
    private WorkSheetBtnTemplateOutData templateOutData;

    @SerializedName(value = "isBatch")
    public boolean isBatch;

    /**
     * 是否允许手动输入
     *
     * @return true 可以，false 禁用
     */
    public boolean isHandlInputEnabled() {
        // Manual input is disabled only when the settings exist and remarktype is exactly "1". A
        // missing setting, an empty remarktype or another value such as "0" leaves it enabled.
        return !(mWorkSheetBtnAdvSetting != null
                && !TextUtils.isEmpty(mWorkSheetBtnAdvSetting.remarktype)
                && mWorkSheetBtnAdvSetting.remarktype.equals("1"));
    }

    /**
     * Triggers the lazy parse first, then reports true only for a non-null, non-empty template
     * list.
     */
    public boolean hasTemplate() {
        parseTemplate();
        return templateOutData != null && templateOutData.templates != null && templateOutData.templates.size() > 0;
    }

    /**
     * Returns the value of the first template flagged selected, in list order. For example, [A
     * unselected, B selected, C selected] yields B's value. With no templates, or none selected,
     * it returns an empty string.
     */
    public String getTemplatesDefaultValueByAction() {
        parseTemplate();
        if (templateOutData != null && templateOutData.templates != null && templateOutData.templates.size() > 0) {
            for (OpinionTemplate template : templateOutData.templates) {
                if (template.selected) {
                    return template.value;
                }
            }
        }
        return "";
    }

    /**
     * A missing parse result yields a fresh empty list, but parsed data whose templates field is
     * null passes that null through. A non-null result is the cached list itself, so changes to it
     * stay on this button.
     */
    public ArrayList<OpinionTemplate> getTemplatesByAction() {
        parseTemplate();
        if (templateOutData != null) {
            return templateOutData.templates;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The flag is set whether or not remarkoptions was present, so a button without options parses
     * nothing and does not try again. If Gson throws on malformed JSON, the flag is not yet set,
     * so the next template call tries the parse again.
     */
    private void parseTemplate() {
        if (!templateParsed) {
            if (mWorkSheetBtnAdvSetting != null && !TextUtils.isEmpty(mWorkSheetBtnAdvSetting.remarkoptions)) {
                templateOutData = new Gson().fromJson(mWorkSheetBtnAdvSetting.remarkoptions, WorkSheetBtnTemplateOutData.class);
            }
            templateParsed = true;
        }
    }

    /**
     * 获取到的确认内容
     *
     * @return 返回确认内容
     */
    public String getConfirmContent() {
        // Returns confirmcontent as stored, which may itself be null; only a missing settings
        // object yields an empty string. getRemarkHint and getRemarkName follow the same rule.
        return mWorkSheetBtnAdvSetting != null ? mWorkSheetBtnAdvSetting.confirmcontent : "";
    }

    /**
     * 是否启用备注
     *
     * @return 启用备注
     */
    public boolean isEnableRemark() {
        // Only the exact string "1" enables remarks; null, "0" and "true" all count as off.
        // Calling equals on the literal avoids a null check.
        return mWorkSheetBtnAdvSetting != null && "1".equals(mWorkSheetBtnAdvSetting.enableremark);
    }

    /**
     * 备注是否必填
     *
     * @return true 必填
     */
    public boolean isRemarkRequired() {
        // Same rule as isEnableRemark: the remark is required only when remarkrequired equals "1",
        // and this does not consult enableremark.
        return mWorkSheetBtnAdvSetting != null && "1".equals(mWorkSheetBtnAdvSetting.remarkrequired);
    }

    /**
     * 获取到备注的提醒
     */
    public String getRemarkHint() {
        return mWorkSheetBtnAdvSetting != null ? mWorkSheetBtnAdvSetting.remarkhint : "";
    }

    /**
     * 获取到备注的输入框名称
     */
    public String getRemarkName() {
        return mWorkSheetBtnAdvSetting != null ? mWorkSheetBtnAdvSetting.remarkname : "";
    }

    public WorkSheetRowBtn() {
    }

    /**
     * This sequence is the Parcel format; readFromParcel and the Parcel constructor must read in
     * exactly this order, so a new field needs the same position in all three. Booleans go as one
     * byte each, lists as typed lists, and the two nested objects via writeParcelable, which also
     * stores their class name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.btnId);
        dest.writeString(this.name);
        dest.writeString(this.worksheetId);
        dest.writeInt(this.showType);
        dest.writeInt(this.clickType);
        dest.writeString(this.confirmMsg);
        dest.writeString(this.sureName);
        dest.writeString(this.cancelName);
        dest.writeInt(this.writeObject);
        dest.writeInt(this.writeType);
        dest.writeString(this.relationControl);
        dest.writeString(this.addRelationControl);
        dest.writeInt(this.workflowType);
        dest.writeString(this.workflowId);
        dest.writeString(this.createTime);
        dest.writeTypedList(this.filters);
        dest.writeStringList(this.views);
        dest.writeTypedList(this.writeControls);
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
        dest.writeString(this.color);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
        dest.writeByte(this.verifyPwd ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mWorkSheetBtnAdvSetting, flags);
        dest.writeByte(this.enableConfirm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.templateParsed ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.templateOutData, flags);
        dest.writeByte(this.isBatch ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of an existing instance in the same order as the constructor below.
     * Because the template cache comes along, a restored button skips parsing again if the
     * original had already parsed.
     */
    public void readFromParcel(Parcel source) {
        this.btnId = source.readString();
        this.name = source.readString();
        this.worksheetId = source.readString();
        this.showType = source.readInt();
        this.clickType = source.readInt();
        this.confirmMsg = source.readString();
        this.sureName = source.readString();
        this.cancelName = source.readString();
        this.writeObject = source.readInt();
        this.writeType = source.readInt();
        this.relationControl = source.readString();
        this.addRelationControl = source.readString();
        this.workflowType = source.readInt();
        this.workflowId = source.readString();
        this.createTime = source.readString();
        this.filters = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.views = source.createStringArrayList();
        this.writeControls = source.createTypedArrayList(WorkSheetRowBtnWriteControl.CREATOR);
        this.disable = source.readByte() != 0;
        this.color = source.readString();
        this.icon = source.readString();
        this.iconUrl = source.readString();
        this.verifyPwd = source.readByte() != 0;
        // Passing this class loader lets the Parcel resolve the nested class name that
        // writeParcelable stored; a null setting comes back as null.
        this.mWorkSheetBtnAdvSetting = source.readParcelable(WorkSheetBtnAdvSetting.class.getClassLoader());
        this.enableConfirm = source.readByte() != 0;
        this.templateParsed = source.readByte() != 0;
        this.templateOutData = source.readParcelable(WorkSheetBtnTemplateOutData.class.getClassLoader());
        this.isBatch = source.readByte() != 0;
    }

    /**
     * Repeats readFromParcel line for line. CREATOR uses this path, so both must stay in step with
     * writeToParcel.
     */
    protected WorkSheetRowBtn(Parcel in) {
        this.btnId = in.readString();
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.showType = in.readInt();
        this.clickType = in.readInt();
        this.confirmMsg = in.readString();
        this.sureName = in.readString();
        this.cancelName = in.readString();
        this.writeObject = in.readInt();
        this.writeType = in.readInt();
        this.relationControl = in.readString();
        this.addRelationControl = in.readString();
        this.workflowType = in.readInt();
        this.workflowId = in.readString();
        this.createTime = in.readString();
        this.filters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.views = in.createStringArrayList();
        this.writeControls = in.createTypedArrayList(WorkSheetRowBtnWriteControl.CREATOR);
        this.disable = in.readByte() != 0;
        this.color = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
        this.verifyPwd = in.readByte() != 0;
        this.mWorkSheetBtnAdvSetting = in.readParcelable(WorkSheetBtnAdvSetting.class.getClassLoader());
        this.enableConfirm = in.readByte() != 0;
        this.templateParsed = in.readByte() != 0;
        this.templateOutData = in.readParcelable(WorkSheetBtnTemplateOutData.class.getClassLoader());
        this.isBatch = in.readByte() != 0;
    }

    public static final Creator<WorkSheetRowBtn> CREATOR = new Creator<WorkSheetRowBtn>() {
        @Override
        public WorkSheetRowBtn createFromParcel(Parcel source) {
            return new WorkSheetRowBtn(source);
        }

        @Override
        public WorkSheetRowBtn[] newArray(int size) {
            return new WorkSheetRowBtn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Done click never needs a prompt. Any other clickType, including values outside ClickType,
     * needs one when enableConfirm or verifyPwd is set. For example, clickType 2 with verifyPwd
     * true returns true, while clickType 1 with both flags true returns false.
     */
    public boolean isEditAndNeedConfirmOrValidate() {
        if (ClickType.Done == clickType) {
            return false;
        }
        if (enableConfirm || verifyPwd) {
            return true;
        }
        return false;
    }
}
