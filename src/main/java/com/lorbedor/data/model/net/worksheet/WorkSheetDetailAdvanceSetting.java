/*
 * Holds a worksheet's advanced settings as the raw strings Gson reads from JSON. Small getters
 * turn several of them into booleans or ints and pick a default when the string is missing. The
 * flag getters differ on a missing value: some treat it as on, others as off. All twenty-two
 * fields travel through a Parcel in one fixed order, shared by writeToParcel, readFromParcel and
 * the Parcel constructor.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkSheetDetailAdvanceSetting implements Parcelable {

    // 按钮名称
    @SerializedName("title")
    public String mCreateTitle;
    // 是否启用子表 0和不传不启用，1启用
    @SerializedName("sub")
    public String mSub;
    // 新建后操作 1 默认关闭 2 继续新建 3 打开记录
    @SerializedName("subafter")
    public String mSubAfter;
    // 打开新建视图
    @SerializedName("subview")
    public String mSubViewId;
    // 是否启用 “保存并继续 “ 0和不传不启用，1启用
    @SerializedName("continue")
    public String mContinue;
    // 提交后是否重置表单 0和不传不启用，1启用
    @SerializedName("continueafter")
    public String mContinueAfter;
    /**
     * Read by isOpenContinueBtn, which treats a missing or empty value as showing the button.
     */
    @SerializedName(value = "continuestatus")
    // 展示“保存并继续添加”按钮 0不展示，1和不传展示
    public String mContinuestatus;
    // 保存并继续 后打开记录viewid
    @SerializedName(value = "continueview")
    public String mContinueOpenRowViewId;
    // 是否显示上次的输入内容 0和不传不启用，1启用
    @SerializedName("showcontinue")
    public String mShowLastContent;
    // 是否关闭草稿箱 0和不传不启用，1启用
    @SerializedName("closedrafts")
    public String closedrafts;
    // 视图封面id
    @SerializedName("coverid")
    public String coverid;
    @SerializedName("covertype")
    public String covertype;
    // 视图封面颜色
    @SerializedName("covercolor")
    public String covercolor;
    // 视图封面高度
    @SerializedName("coverheight")
    public String coverheight;
    // 是否加载动画 0和不传不加载，1加载
    @SerializedName("animation")
    public String animation;
    // 是否自动刷新
    @SerializedName("autosecond")
    public String autosecond;
    // 表单记录展示样式,两列（默认） 1  一列 4
    @SerializedName("sectionstyle")
    public String sectionstyle;
    // 是否显示chart图标
    @SerializedName("showicon")
    private String showIcon;
    // 记录预留
    @SerializedName("autoreserve")
    public String autoreserve;
    // 展开样式
    @SerializedName("reservecontrols")
    public String reservecontrols;
    // tab默认图标
    @SerializedName("tabicon")
    public String defaultTabIcon;

    @SerializedName("deftabname")
    public String deftabname;


    /**
     * Returns true when the key was absent, empty or "1". Any other value, such as "0", hides the
     * icon.
     */
    public boolean isShowIcon() {
        return TextUtils.isEmpty(showIcon) || "1".equals(showIcon);
    }

    /**
     * Drafts stay open unless closedrafts is exactly "1", so null, empty and "0" all return true.
     */
    public boolean getOpenDrafts() {
        return !"1".equals(closedrafts);
    }

    /**
     * Only the exact string "1" returns true; null, empty and "0" all return false.
     */
    public boolean isShowLastInput() {
        return !TextUtils.isEmpty(mShowLastContent) && "1".equals(mShowLastContent);
    }

    /**
     * Unlike isShowLastInput, a missing or empty value counts as on here. The button shows unless
     * the server sends something other than "1", such as "0".
     */
    public boolean isOpenContinueBtn() {
        return TextUtils.isEmpty(mContinuestatus) || "1".equals(mContinuestatus);
    }

    /**
     * Values for mSubAfter as returned by getIntSubAfter; DefaultClose is also the fallback that
     * method uses.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CreateRowAfterAction {
        int DefaultClose = 1;
        int CreateThenNext = 2;
        int OpenRow = 3;
    }

    /**
     * Parses mSubAfter as an int and falls back to 1 when it is null, empty or not a number: "3"
     * gives 3 and "x" gives 1. A parsed number outside 1 to 3, such as "7", is returned unchanged.
     */
    public int getIntSubAfter() {
        if (TextUtils.isEmpty(mSubAfter)) {
            return 1;
        }
        // Any parse failure is swallowed here and falls through to the return of 1 below.
        try {
            int v = Integer.parseInt(mSubAfter);
            return v;
        } catch (Exception e) {
        }
        return 1;
    }

    /**
     * Applies the same parsing as getIntSubAfter to mContinueAfter. Null, empty or non-numeric
     * text, such as " 2" with a leading space, gives 1.
     */
    public int getIntContinueAfter() {
        if (TextUtils.isEmpty(mContinueAfter)) {
            return 1;
        }
        try {
            int v = Integer.parseInt(mContinueAfter);
            return v;
        } catch (Exception e) {
        }
        return 1;
    }

    /**
     * String codes for covercolor, which is itself stored as a String, so the two can be matched
     * with equals without parsing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverColor {
        String WHITE = "1";
        String GREY = "2";
        String BLACK = "3";
        String BLUR = "4";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing order matters: readFromParcel and the Parcel constructor read the same
        // twenty-two strings in this sequence. Adding or moving a field means changing all three
        // places together.
        dest.writeString(this.mCreateTitle);
        dest.writeString(this.mSub);
        dest.writeString(this.mSubAfter);
        dest.writeString(this.mSubViewId);
        dest.writeString(this.mContinue);
        dest.writeString(this.mContinueAfter);
        dest.writeString(this.mContinuestatus);
        dest.writeString(this.mContinueOpenRowViewId);
        dest.writeString(this.mShowLastContent);
        dest.writeString(this.closedrafts);
        dest.writeString(this.coverid);
        dest.writeString(this.covertype);
        dest.writeString(this.covercolor);
        dest.writeString(this.coverheight);
        dest.writeString(this.animation);
        dest.writeString(this.autosecond);
        dest.writeString(this.sectionstyle);
        dest.writeString(this.showIcon);
        dest.writeString(this.autoreserve);
        dest.writeString(this.reservecontrols);
        dest.writeString(this.defaultTabIcon);
        dest.writeString(this.deftabname);
    }

    /**
     * Refills an existing instance from a Parcel written by writeToParcel, reading in the
     * identical order. It overwrites every field, including any set before the call.
     */
    public void readFromParcel(Parcel source) {
        this.mCreateTitle = source.readString();
        this.mSub = source.readString();
        this.mSubAfter = source.readString();
        this.mSubViewId = source.readString();
        this.mContinue = source.readString();
        this.mContinueAfter = source.readString();
        this.mContinuestatus = source.readString();
        this.mContinueOpenRowViewId = source.readString();
        this.mShowLastContent = source.readString();
        this.closedrafts = source.readString();
        this.coverid = source.readString();
        this.covertype = source.readString();
        this.covercolor = source.readString();
        this.coverheight = source.readString();
        this.animation = source.readString();
        this.autosecond = source.readString();
        this.sectionstyle = source.readString();
        this.showIcon = source.readString();
        this.autoreserve = source.readString();
        this.reservecontrols = source.readString();
        this.defaultTabIcon = source.readString();
        this.deftabname = source.readString();
    }

    public WorkSheetDetailAdvanceSetting() {
    }

    /**
     * Used by CREATOR; it mirrors readFromParcel field for field.
     */
    protected WorkSheetDetailAdvanceSetting(Parcel in) {
        this.mCreateTitle = in.readString();
        this.mSub = in.readString();
        this.mSubAfter = in.readString();
        this.mSubViewId = in.readString();
        this.mContinue = in.readString();
        this.mContinueAfter = in.readString();
        this.mContinuestatus = in.readString();
        this.mContinueOpenRowViewId = in.readString();
        this.mShowLastContent = in.readString();
        this.closedrafts = in.readString();
        this.coverid = in.readString();
        this.covertype = in.readString();
        this.covercolor = in.readString();
        this.coverheight = in.readString();
        this.animation = in.readString();
        this.autosecond = in.readString();
        this.sectionstyle = in.readString();
        this.showIcon = in.readString();
        this.autoreserve = in.readString();
        this.reservecontrols = in.readString();
        this.defaultTabIcon = in.readString();
        this.deftabname = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetDetailAdvanceSetting> CREATOR = new Parcelable.Creator<WorkSheetDetailAdvanceSetting>() {
        @Override
        public WorkSheetDetailAdvanceSetting createFromParcel(Parcel source) {
            return new WorkSheetDetailAdvanceSetting(source);
        }

        @Override
        public WorkSheetDetailAdvanceSetting[] newArray(int size) {
            return new WorkSheetDetailAdvanceSetting[size];
        }
    };
}
