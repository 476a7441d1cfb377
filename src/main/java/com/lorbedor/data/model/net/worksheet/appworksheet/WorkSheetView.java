/*
 * Models one worksheet view as received from the server and passes it between Android components.
 * Gson fills the annotated fields from JSON, and the nested WorkSheetViewAdvanceSetting holds the
 * view's extra options as mostly string-coded flags. The helper methods on WorkSheetView read
 * those flags with fallbacks for a missing settings object or empty values, so callers get a plain
 * boolean, id or display name. Both classes and ViewControl implement Parcelable, and each writer
 * and its matching readers must list fields in exactly the same order. mHideEmptyData is derived
 * state that only parseAdvanceSetting sets.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * The annotation types below use SOURCE retention, so they group constants for readers and lint
 * only; fields such as viewType and coverType remain plain ints that accept any value.
 */
public class WorkSheetView implements Parcelable {

    /**
     * 0：表格视图
     * 1：层级视图
     * 2：架构视图
     * 3：画廊视图
     * 4：日历视图
     * 5：甘特视图
     * 6：详情视图
     * 7：资源视图
     * 8：地图视图
     * 21：自定义视图
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        /**
         * Compared against viewType by the isXxx helpers; ViewType.Detail with childType also
         * drives isSingleDetailView.
         */
        int Table = 0;//表格视图
        int Stage = 1;//层级视图
        int Structure = 2;//架构视图
        int Gallery = 3;//画廊视图
        int Calendar = 4;//日历视图
        int Gunter = 5;//甘特视图
        int Detail = 6;//详情视图
        int ResourceView = 7;//资源视图
        int MapView = 8;//地图视图
        /**
         * The values jump from 8 to 21, so range checks like viewType <= 8 would exclude this
         * type.
         */
        int CustomView = 21;//自定义视图
    }

    /**
     * 0：字段适应
     * 1：填满
     * 2：圆形
     * 3：正方形
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverType {
        int FIT = 0;//字段适应
        int FULL = 1;//填满
        int Circle = 2;//圆形
        int Square = 3;//正方形
    }

    /**
     * These values are strings because they are compared against string settings from
     * WorkSheetViewAdvanceSetting rather than int fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppCardShowType {
        String Default = "0";
        String OneLineOne = "1";//一行一个
        String OneLineTwo = "2";//一行两个
    }

    /**
     * 0：单身
     * 1：单层级
     * 2：多层级
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChildType {
        /**
         * isSinglGrade treats Default the same as SingleGrade, while isSingleDetailView accepts
         * only SingleGrade.
         */
        int Default = 0;
        int SingleGrade = 1;//单层级
        int MultipleGrade = 2;//多层级
    }

    /**
     * 导航显示方式
     * <p>
     * 0 显示全部
     * 1 有数据时才显示
     * 2 指定值时才显示
     * 3 匹配视图筛选时才显示
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavShow {
        /**
         * getNavShow returns All when no setting or an empty navshow is present, so the string
         * form matters for equals comparisons.
         */
        String All = "0";
        String HasValue = "1";
        String Appoint = "2";
        String MatchFilter = "3";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverPosition {
        /**
         * isCoverTop and isCoverLeft test for Top and Left; Right or an absent value makes both
         * return false.
         */
        String Right = "0";
        String Left = "1";
        String Top = "2";
    }

    /**
     * 行点击事件类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RowClickType {
        /**
         * getClickType returns these values after parsing clicktype, and returns OpenRow when
         * parsing fails or no value is set.
         */
        int OpenRow = 0;
        int OpenUrl = 1;
        int None = 2;
    }

    /**
     * 字段显示 true：部分字段 false：显示全部
     */
    @SerializedName("customDisplay")
    public boolean customDisplay = true;

    /**
     * 显示字段的ID列表（在 customDisplay 为true时）
     */
    @SerializedName("displayControls")
    public ArrayList<String> displayControls = new ArrayList<>();

    /**
     * 排序
     */
    @SerializedName("moreSort")
    public ArrayList<WorkSheetFilterItem> moreSortItems = new ArrayList<>();

    /**
     * 是否新消息 true：是 false：否
     */
    @SerializedName("unRead")
    public boolean unRead;

    /**
     * 视图名称
     */
    @SerializedName("name")
    public String name;

    /**
     * Gson maps this from the "worksheetId" key; it is also parceled, so a changed type here needs
     * both parcel paths changed.
     */
    @SerializedName("worksheetId")
    public String worksheetId;

    /**
     * 排序字段ID
     */
    @SerializedName("sortCid")
    public String sortCid;

    /**
     * 排序方式 1：正序 2：倒序
     */
    @SerializedName("sortType")
    public int sortType;

    /**
     * 创建人ID
     */
    @SerializedName("createAccountId")
    public String createAccountId;

    /**
     * 视图ID
     */
    @SerializedName("viewId")
    public String viewId;

    /**
     * 隐藏的字段ID列表
     */
    @SerializedName("controls")
    public ArrayList<String> mHideControlIds;

    /**
     * 已选筛选列表
     */
    @SerializedName("filters")
    public ArrayList<WorkSheetFilterItem> mFilterItems;

    /**
     * 快速筛选列表
     */
    @SerializedName("fastFilters")
    public ArrayList<WorkSheetFilterItem> mFastFilterItems;

    /**
     * 视图自带筛选列表
     */
    public ArrayList<WorkSheetFilterItem> mCustomFilterItems;

    /**
     * 封面字段ID
     */
    @SerializedName("coverCid")
    public String coverCid;

    /**
     * 封面方式
     */
    @SerializedName("coverType")
    public int coverType;

    /**
     * 视图类型
     */
    @SerializedName("viewType")
    public int viewType;

    /**
     * Stored as the raw string from the server; nothing in this class parses it.
     */
    @SerializedName("viewControl")
    public String viewControl;

    /**
     * 是否显示字段名称  (application card含此字段）
     */
    @SerializedName("showControlName")
    public boolean showControlName;

    /**
     * 创建开始id
     */
    public String createBeginId;

    /**
     * 创建结束id
     */
    public String createEndId;

    /**
     * 最大层级
     */
    public int maxLayer;

    /**
     * Has no SerializedName, so Gson matches it by the field name; it starts as an empty list but
     * can become null after unparceling a null list.
     */
    public ArrayList<WorkSheetFilterList> mNormalFilters = new ArrayList<>();

    /**
     * Depends only on viewType; mChildeType is ignored here, unlike isSingleDetailView.
     */
    public boolean isDetailView() {
        return viewType == ViewType.Detail;
    }

    /**
     * 关联多层级的关联结果字段
     */
    @SerializedName("layersName")
    public ArrayList<String> layersName;
    /**
     * 是否是单层级子表  0 单身 1 单层级 2 多层级
     */
    @SerializedName("childType")
    public int mChildeType;

    /**
     * Returns true for childType 0 and 1, so a value missing from JSON (which leaves the int at 0)
     * also counts as single grade.
     */
    public boolean isSinglGrade() {
        return mChildeType == ChildType.Default || mChildeType == ChildType.SingleGrade;
    }

    /**
     * Requires exactly SingleGrade; a detail view with childType 0 returns false here even though
     * isSinglGrade returns true.
     */
    public boolean isSingleDetailView() {
        return viewType == ViewType.Detail && mChildeType == ChildType.SingleGrade;
    }

    public boolean isStructure() {
        return viewType == ViewType.Structure;
    }

    public boolean isStage() {
        return viewType == ViewType.Stage;
    }

    public boolean isTable() {
        return viewType == ViewType.Table;
    }

    public boolean isGallery() {
        return viewType == ViewType.Gallery;
    }

    /**
     * 是否是甘特或架构视图
     */
    public boolean isReCreateNotSupport() {
        // True for view types 5 and 2 only; isStructure covers the second case.
        return viewType == ViewType.Gunter || isStructure();
    }

    /**
     * Parceled with ViewControl.CREATOR, so ViewControl's own field order governs this list's
     * round trip.
     */
    @SerializedName("viewControls")
    public ArrayList<ViewControl> mViewControls;

    @SerializedName("controlsSorts")
    public ArrayList<String> mControlsSorts;

    /**
     * 关联子表的子视图用
     * 配置搜索字段
     */
    @SerializedName("showControls")
    public ArrayList<String> showControls;

    /**
     * Null when the JSON has no advancedSetting; most helpers below check for null and fall back
     * to defaults that preserve the behaviour of views without settings.
     */
    @SerializedName("advancedSetting")
    public WorkSheetViewAdvanceSetting mWorkSheetViewAdvanceSetting;

    /**
     * hasNavGroup reads this only for table and gallery views, so groups on other view types are
     * treated as absent.
     */
    @SerializedName("navGroup")
    public ArrayList<WorkSheetViewNavGroup> navGroups;

    /**
     * Written and read as an int in the parcel; nothing in this class interprets it.
     */
    @SerializedName("shareRange")
    public int shareRange;


    /**
     * Gson skips transient fields by default, and this field is absent from the parcel as well, so
     * after either path it stays false until parseAdvanceSetting runs.
     */
    public transient boolean mHideEmptyData;
    /**
     * Parceled as a byte, 1 for true and 0 for false, like the other booleans in writeToParcel.
     */
    public boolean mIsShowItemColor = false;
    /**
     * Reached through isHideButShow and setHideButShow, and included in the parcel so the flag
     * survives passing between components.
     */
    private boolean isHideButShow;

    /**
     * 是否自定义筛选选中了
     */
    public boolean mIsCustomFilterSelected;

    /**
     * The null guard the other helpers repeat inline; methods that skip it, such as
     * getCalendarConfigFirstStartControlId, need a non-null setting.
     */
    public boolean hasWorkSheetAdvanceSetting() {
        return mWorkSheetViewAdvanceSetting != null;
    }

    /**
     * 获取封面显示位置
     */
    public boolean isCoverTop() {
        // Matches coverposition against the string "2"; a value of "0" or any unknown string
        // returns false, just as a missing setting does.
        return hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.coverposition) && mWorkSheetViewAdvanceSetting.coverposition.equals(CoverPosition.Top);
    }

    /**
     * 获取封面显示位置
     */
    public boolean isCoverLeft() {
        // Same test as isCoverTop but against "1".
        return hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.coverposition) && mWorkSheetViewAdvanceSetting.coverposition.equals(CoverPosition.Left);
    }

    /**
     * 获取视图中的第一个导航分组
     */
    public WorkSheetViewNavGroup getFirstViewGroup() {
        // hasNavGroup also checks the view type, so a gallery with groups returns the first one
        // while a calendar view with groups returns null.
        if (hasNavGroup()) {
            return navGroups.get(0);
        }
        return null;
    }

    public boolean supportNavGroup() {
        // Only view types 0 and 3 qualify; every other type reports no navigation even if
        // navGroups was sent.
        return viewType == ViewType.Table || viewType == ViewType.Gallery;
    }

    /**
     * Mobile端不支持导航的视图处理为没有
     */
    public boolean hasNavGroup() {
        // Null and empty lists both count as no groups, so callers of getFirstViewGroup can rely
        // on a non-null result whenever this is true.
        return supportNavGroup() &&
                !(navGroups == null || navGroups.isEmpty());
    }

    /**
     * 列表样式为卡片时展示
     */
    public boolean isShowControlStyle() {
        // Needs both an allowed view type (table, stage, gallery, structure or detail) and
        // controlstyleapp exactly "1"; for example a calendar view with "1" returns false.
        return (viewType == ViewType.Table
                || viewType == ViewType.Stage
                || viewType == ViewType.Gallery
                || viewType == ViewType.Structure
                || viewType == ViewType.Detail)
                && hasWorkSheetAdvanceSetting()
                && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.controlstyleapp)
                && "1".equals(mWorkSheetViewAdvanceSetting.controlstyleapp);
    }

    /**
     * Must be called after Gson or Parcel fills the object, because mHideEmptyData is not restored
     * by either; "1" sets true, any other non-empty value sets false, and a null or empty hidenone
     * leaves the previous value unchanged.
     */
    public void parseAdvanceSetting() {
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.hidenone)) {
            mHideEmptyData = mWorkSheetViewAdvanceSetting.hidenone.equals("1");
        }
    }

    /**
     * Settings for one view-linked control, deserialized from the viewControls array and parceled
     * inside the parent's mViewControls.
     */
    public static class ViewControl implements Parcelable {
        /**
         * 工作表ID
         */
        @SerializedName("worksheetId")
        public String worksheetId;

        /**
         * 视图中显示哪个字段关联工作表详情
         */
        @SerializedName("controlId")
        public String controlId;

        /**
         * 字段名称
         */
        @SerializedName("controlName")
        public String controlName;

        /**
         * 封面字段ID
         */
        @SerializedName("coverCid")
        public String coverCid;

        /**
         * 封面方式
         */
        @SerializedName("coverType")
        public int coverType;

        /**
         * 是否显示字段名称
         */
        @SerializedName("showControlName")
        public boolean showControlName;

        /**
         * 搜索字段
         */
        @SerializedName("showControls")
        public List<String> showControls;

        /**
         * Gson and callers use this empty constructor; every field starts null, 0 or false.
         */
        public ViewControl() {
        }

        /**
         * Reads in the same order writeToParcel writes: four strings, one int, then the string
         * list; any change in one place must be mirrored in the other.
         */
        protected ViewControl(Parcel in) {
            worksheetId = in.readString();
            controlId = in.readString();
            controlName = in.readString();
            coverCid = in.readString();
            coverType = in.readInt();
            // createStringArrayList returns null when a null list was written, so showControls can
            // come back null.
            showControls = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(worksheetId);
            dest.writeString(controlId);
            dest.writeString(controlName);
            dest.writeString(coverCid);
            dest.writeInt(coverType);
            dest.writeStringList(showControls);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by the Parcelable contract; the parent's readers pass it to
         * createTypedArrayList to rebuild mViewControls.
         */
        public static final Creator<ViewControl> CREATOR = new Creator<ViewControl>() {
            @Override
            public ViewControl createFromParcel(Parcel in) {
                return new ViewControl(in);
            }

            @Override
            public ViewControl[] newArray(int size) {
                return new ViewControl[size];
            }
        };
    }

    /**
     * 视图配置集合
     */
    public static class WorkSheetViewAdvanceSetting implements Parcelable {

        /**
         * 是否隐藏空数据
         */
        @SerializedName("hidenone")
        public String hidenone;

        /**
         * Holds one of the AppCardShowType string codes as sent by the server; nothing here
         * validates it.
         */
        @SerializedName("appshowtype")
        public String mAppCardShowType;

        /*
        摘要显示字段ID
         */
        @SerializedName("abstract")
        public String mAbstractControlId;

        /**
         * 关联检查字段的id(当视图下有多个检查字段的时候)
         */
        @SerializedName("checkradioid")
        public String checkradioid;

        //配置封面显示位置
        @SerializedName("coverposition")
        public String coverposition;

        //日历视图开始日期字段
        @SerializedName("begindate")
        public String begindate;
        //日历视图结束日期字段
        @SerializedName("enddate")
        public String enddate;
        //日历视图里隐藏农历显示
        @SerializedName("unlunar")
        public String unlunar;
        //日历视图里隐藏星期标题显示
        @SerializedName("unweekday")
        public String unweekday;


        //是否根据列表颜色配置显示不同颜色 10 不显示背景颜色,01 不显示左侧颜色块
        @SerializedName("colorid")
        public String colorid;

        //时间是否为24小时制
        @SerializedName("hour24")
        public String hour24;
        //是否点击封面图片预览，不填或1为 开启
        @SerializedName("opencover")
        public String openCover;

        /**
         * 快速筛选是否需要点击搜索才过滤
         * 0或不填: 不需要点击搜索才过滤
         * 1 需要点击搜索
         */
        @SerializedName("clicksearch")
        public String clicksearch;

        //日历视图每周起始日期
        @SerializedName("weekbegin")
        public String weekbegin;

        //日历简单配置
        @SerializedName("calendarcids")
        public String calendarcids;

        //是否显示导航：0 显示全部, 1 有数据时才显示 2 指定值时才显示 3 匹配视图筛选时才显示
        @SerializedName("navshow")
        public String navshow;

        //自定义导航值
        @SerializedName("navfilters")
        public String navfilters;

        //使用视图筛选或自定义导航值
        @SerializedName("usenav")
        public String usenav;

        //是否启用自定义按钮
        @SerializedName("enablebtn")
        public String enablebtn;

        /**
         * 根据配置判断显示或者禁用
         * 视图显示隐藏（hide,appNormal,appAdmin）
         * 视图显示隐藏（hide,happNormal,happAdmin）
         */
        @SerializedName("showhide")
        public String showhide = "";

        /**
         * 视图排序
         * value："请输入视图id, views为空时,视图按原有顺序显示
         */
        @SerializedName("views")
        public ArrayList<String> viewSorts = new ArrayList<>();

        /**
         * 空项名称
         */
        @SerializedName("emptyname")
        public String emptyname;

        /**
         * 全部选项名称
         */
        @SerializedName("allitemname")
        public String allItemName;

        /**
         * 是否显示空项
         */
        @SerializedName("shownullitem")
        public String shownullitem;

        /**
         * 空项名称
         * nullitemname 非必填,默认【空的】
         * nullitemname 映射字段为shownullitem
         */
        @SerializedName("nullitemname")
        public String nullitemname;

        /**
         * 是否显示 `全部` 项
         * "0" 默认显示【全部】选项
         */
        @SerializedName("showallitem")
        public String showallitem;

        /***
         * 备注 ： mColorItems相较于ColorItems
         * 区别在于一个String---> list<String> 的格式
         */
        @SerializedName("coloritems")
        public String mColorItems;

        /**
         * 视图项颜色配置
         * colorType为0时 既显示项的边框颜色(长按项时展示的色块)为colorItems中的颜色
         * colorType为1时 既显示项的边框颜色与左侧颜色快(长按项时展示的色块)为colorItems中的颜色
         * colorType为2时 既显示项的背景颜色(长按项时展示的色块)为colorItems中的颜色
         */
        @SerializedName("colortype")
        public String mColorType;

        /**
         * Has no SerializedName, so Gson looks for the key "mColorItemsList"; it is parceled after
         * mColorType as a string list.
         */
        public List<String> mColorItemsList = new ArrayList<>();

        /**
         * 行点击事件类型
         * clicktype=0 打开行
         * clicktype=1 打开链接
         */
        @SerializedName("clicktype")
        public String clicktype;
        /**
         * clickcid url 地址
         */
        @SerializedName("clickcid")
        public String clickcid;

        /**
         * 操作图标列表
         * detailbtns,
         * listbtns,
         * detaildisable
         * listdisable
         * 不传代表保存之前才有的标准项,detailbtns,listbtns等于null
         * 传空代表配置文表项
         */
        @SerializedName("detailbtns")
        public String detailbtns;
        /**
         * listbtns, detaildisable and listdisable keep the null-versus-empty meaning described for
         * detailbtns above.
         */
        @SerializedName("listbtns")
        public String listbtns;
        @SerializedName("detaildisable")
        public String detaildisable;
        @SerializedName("listdisable")
        public String listdisable;

        /**
         * 视图地址携带参数
         * 参数配置  ["token","sdfsfsf"]
         */
        @SerializedName("urlparams")
        public String urlparams;

        /**
         * 子视图每行显示个数与相应的列表样式对应=0|1|2|3|4
         */
        @SerializedName("rowcolumns")
        public String rowcolumns;

        /**
         * 自定义字段项
         */
        @SerializedName("customitems")
        public String customitems;
        /**
         * 自定义  导航排序
         */
        @SerializedName("navsorts")
        public String navsorts;
        //列表模式
        @SerializedName("controlstyle")
        public String controlstyle;

        /**
         * 列表样式为卡片时展示
         */
        @SerializedName("controlstyleapp")
        public String controlstyleapp;

        /**
         * Fields start null except showhide, which is "" and viewSorts and mColorItemsList, which
         * are empty lists.
         */
        public WorkSheetViewAdvanceSetting() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them and readFromParcel reads
         * them; the two string lists sit at fixed positions, and any insertion must be made in all
         * three places.
         */
        protected WorkSheetViewAdvanceSetting(Parcel in) {
            hidenone = in.readString();
            mAppCardShowType = in.readString();
            mAbstractControlId = in.readString();
            checkradioid = in.readString();
            coverposition = in.readString();
            begindate = in.readString();
            enddate = in.readString();
            unlunar = in.readString();
            unweekday = in.readString();
            colorid = in.readString();
            hour24 = in.readString();
            openCover = in.readString();
            clicksearch = in.readString();
            weekbegin = in.readString();
            calendarcids = in.readString();
            navshow = in.readString();
            navfilters = in.readString();
            usenav = in.readString();
            enablebtn = in.readString();
            showhide = in.readString();
            viewSorts = in.createStringArrayList();
            emptyname = in.readString();
            allItemName = in.readString();
            shownullitem = in.readString();
            nullitemname = in.readString();
            showallitem = in.readString();
            mColorItems = in.readString();
            mColorType = in.readString();
            mColorItemsList = in.createStringArrayList();
            clicktype = in.readString();
            clickcid = in.readString();
            detailbtns = in.readString();
            listbtns = in.readString();
            detaildisable = in.readString();
            listdisable = in.readString();
            urlparams = in.readString();
            rowcolumns = in.readString();
            customitems = in.readString();
            navsorts = in.readString();
            controlstyle = in.readString();
            controlstyleapp = in.readString();
        }

        /**
         * Calls equals on the argument, so type must be non-null; a null mColorType makes every
         * check false.
         */
        public boolean judgeColorType(String type) {
            return type.equals(mColorType);
        }

        public boolean isBorderColorShow() {
            // True for colortype "0" or "1"; for example "2" returns false here but true in
            // isBgColorShow, while "1" returns true in both.
            return judgeColorType("1") || judgeColorType("0"); // 显示边框
        }

        public boolean isBgColorShow() {
            // True for colortype "1" or "2".
            return judgeColorType("1") || judgeColorType("2"); // 背景色
        }

        public String getNavshow() {
            // Maps null and "" to "0", the show-all navigation mode, so callers never get an empty
            // value.
            return TextUtils.isEmpty(navshow) ? "0" : navshow;
        }


        public boolean isBeginAndEndAllHave() {
            // Used to choose how a calendar range is read; the three methods are mutually
            // exclusive, and all return false when both dates are empty.
            return !TextUtils.isEmpty(begindate) && !TextUtils.isEmpty(enddate);
        }

        public boolean isBeginOnly() {
            return !TextUtils.isEmpty(begindate) && TextUtils.isEmpty(enddate);
        }

        public boolean isEndOnly() {
            // The end date alone is set.
            return !TextUtils.isEmpty(enddate) && TextUtils.isEmpty(begindate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in one fixed order that the Parcel constructor and readFromParcel both
         * follow; a string list is written with writeStringList so null lists come back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hidenone);
            dest.writeString(mAppCardShowType);
            dest.writeString(mAbstractControlId);
            dest.writeString(checkradioid);
            dest.writeString(coverposition);
            dest.writeString(begindate);
            dest.writeString(enddate);
            dest.writeString(unlunar);
            dest.writeString(unweekday);
            dest.writeString(colorid);
            dest.writeString(hour24);
            dest.writeString(openCover);
            dest.writeString(clicksearch);
            dest.writeString(weekbegin);
            dest.writeString(calendarcids);
            dest.writeString(navshow);
            dest.writeString(navfilters);
            dest.writeString(usenav);
            dest.writeString(enablebtn);
            dest.writeString(showhide);
            dest.writeStringList(viewSorts);
            dest.writeString(emptyname);
            dest.writeString(allItemName);
            dest.writeString(shownullitem);
            dest.writeString(nullitemname);
            dest.writeString(showallitem);
            dest.writeString(mColorItems);
            dest.writeString(mColorType);
            dest.writeStringList(mColorItemsList);
            dest.writeString(clicktype);
            dest.writeString(clickcid);
            dest.writeString(detailbtns);
            dest.writeString(listbtns);
            dest.writeString(detaildisable);
            dest.writeString(listdisable);
            dest.writeString(urlparams);
            dest.writeString(rowcolumns);
            dest.writeString(customitems);
            dest.writeString(navsorts);
            dest.writeString(controlstyle);
            dest.writeString(controlstyleapp);
        }

        /**
         * Overwrites every field on an existing instance with the same read order as the Parcel
         * constructor, letting a caller reuse one object.
         */
        public void readFromParcel(Parcel dest) {
            hidenone = dest.readString();
            mAppCardShowType = dest.readString();
            mAbstractControlId = dest.readString();
            checkradioid = dest.readString();
            coverposition = dest.readString();
            begindate = dest.readString();
            enddate = dest.readString();
            unlunar = dest.readString();
            unweekday = dest.readString();
            colorid = dest.readString();
            hour24 = dest.readString();
            openCover = dest.readString();
            clicksearch = dest.readString();
            weekbegin = dest.readString();
            calendarcids = dest.readString();
            navshow = dest.readString();
            navfilters = dest.readString();
            usenav = dest.readString();
            enablebtn = dest.readString();
            showhide = dest.readString();
            viewSorts = dest.createStringArrayList();
            emptyname = dest.readString();
            allItemName = dest.readString();
            shownullitem = dest.readString();
            nullitemname = dest.readString();
            showallitem = dest.readString();
            mColorItems = dest.readString();
            mColorType = dest.readString();
            mColorItemsList = dest.createStringArrayList();
            clicktype = dest.readString();
            clickcid = dest.readString();
            detailbtns = dest.readString();
            listbtns = dest.readString();
            detaildisable = dest.readString();
            listdisable = dest.readString();
            urlparams = dest.readString();
            rowcolumns = dest.readString();
            customitems = dest.readString();
            navsorts = dest.readString();
            controlstyle = dest.readString();
            controlstyleapp = dest.readString();
        }

        /**
         * Used by the parent's readParcelable call through the class loader of
         * WorkSheetViewAdvanceSetting.
         */
        public static final Creator<WorkSheetViewAdvanceSetting> CREATOR = new Creator<WorkSheetViewAdvanceSetting>() {
            @Override
            public WorkSheetViewAdvanceSetting createFromParcel(Parcel in) {
                return new WorkSheetViewAdvanceSetting(in);
            }

            @Override
            public WorkSheetViewAdvanceSetting[] newArray(int size) {
                return new WorkSheetViewAdvanceSetting[size];
            }
        };
    }

    /**
     * A missing setting or empty showhide means visible; otherwise the view is hidden when
     * showhide is exactly "hide" or contains "happ" anywhere, so "hide,happNormal" hides it while
     * "appNormal" keeps it visible.
     */
    public boolean isViewShowHide() {
        if (null == mWorkSheetViewAdvanceSetting) {//老数据
            return true;
        }
        if (TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.showhide)) {//老数据
            return true;
        }
        return !"hide".equals(mWorkSheetViewAdvanceSetting.showhide) && !mWorkSheetViewAdvanceSetting.showhide.contains("happ");
    }

    /**
     * Dereferences mWorkSheetViewAdvanceSetting without a null check, so a NullPointerException is
     * thrown if it is null; callers must check hasWorkSheetAdvanceSetting first.
     */
    public String getCalendarConfigFirstStartControlId() {
        if (mWorkSheetViewAdvanceSetting.calendarcids == null || TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.calendarcids)) {
            return mWorkSheetViewAdvanceSetting.begindate;
        }
        Gson gson = new Gson();
        ArrayList<WorkSheetCalendarViewTimeConfig> configs = null;
        try {
            // Parses calendarcids as a JSON array of configs and takes the begin of the first one;
            // an empty array, null result or parse error falls through to begindate.
            configs = gson.fromJson(mWorkSheetViewAdvanceSetting.calendarcids, new TypeToken<List<WorkSheetCalendarViewTimeConfig>>() {
            }.getType());
            if (configs != null && configs.size() > 0) {
                return configs.get(0).begin;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mWorkSheetViewAdvanceSetting.begindate;
    }

    /**
     * Never returns null: a missing setting or empty calendarcids gives an empty list, and a parse
     * error keeps the empty list created at the start.
     */
    public ArrayList<WorkSheetCalendarViewTimeConfig> getCalendarTimeConfigs() {
        ArrayList<WorkSheetCalendarViewTimeConfig> configs = new ArrayList<>();
        if (hasWorkSheetAdvanceSetting()) {
            if (TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.calendarcids)) {
                return configs;
            }
            Gson gson = new Gson();
            try {
                // Gson's default for List is ArrayList, which is why assigning the result to an
                // ArrayList works.
                configs = gson.fromJson(mWorkSheetViewAdvanceSetting.calendarcids, new TypeToken<List<WorkSheetCalendarViewTimeConfig>>() {
                }.getType());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Gson can return null, for example for the literal JSON null, so the null check is
            // needed to keep the method's non-null contract.
            return configs == null ? new ArrayList<>() : configs;
        } else return configs;

    }

    /**
     * 获取导航值
     */
    public String getNavFilters() {
        //自定义导航值
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.navfilters)) {
            // Returned as the raw string; "" means no custom navigation values were set, as does a
            // missing setting.
            return mWorkSheetViewAdvanceSetting.navfilters;
        }
        return "";
    }

    /**
     * Returns "" only when the setting is missing; with a setting present it returns emptyname as
     * is, which can be null.
     */
    public String getEmptyName() {
        if (mWorkSheetViewAdvanceSetting != null) {
            return mWorkSheetViewAdvanceSetting.emptyname;
        }
        return "";

    }

    /**
     * The configured label wins only when non-empty; otherwise it falls back to the localized
     * "all" string resource, so context must be non-null.
     */
    public String getGroupAllName(Context context) {
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.allItemName)) {
            return mWorkSheetViewAdvanceSetting.allItemName;
        }
        return context.getString(R.string.all);
    }


    /**
     * True only for "1"; a missing setting, empty value or "0" hides the empty item.
     */
    public boolean showNullItem() {
        return mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.shownullitem) && "1".equals(mWorkSheetViewAdvanceSetting.shownullitem);
    }

    /**
     * Falls back to a string resource when nullitemname is missing or empty, so the empty group
     * always has a label.
     */
    public String getNullItemName(Context context) {
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.nullitemname)) {
            return mWorkSheetViewAdvanceSetting.nullitemname;
        }
        return context.getString(R.string.group_filter_empty_default);
    }

    /**
     * Inverse logic from showNullItem: a missing setting, empty value or "0" shows the all item,
     * and any other value, such as "1", hides it.
     */
    public boolean showAllItem() {
        if (mWorkSheetViewAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.showallitem)
                || "0".equals(mWorkSheetViewAdvanceSetting.showallitem)) {
            return true;
        }
        return false;
    }

    /**
     * 获取行点击时的点击类型
     */
    public @RowClickType
    int getClickType() {
        // Starts at 0, RowClickType.OpenRow, which is also what a missing setting or a non-numeric
        // clicktype produces.
        int type = 0;
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.clicktype)) {
            try {
                // The parsed number is not range-checked, so a value such as "5" is returned as 5
                // even though RowClickType defines only 0 to 2.
                type = Integer.parseInt(mWorkSheetViewAdvanceSetting.clicktype);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return type;
    }

    /**
     * Returns "" rather than null when no click target is configured, so callers can test it with
     * isEmpty.
     */
    public String getClickCid() {
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.clickcid)) {
            return mWorkSheetViewAdvanceSetting.clickcid;
        }
        return "";
    }

    /**
     * 获取携带参数
     */
    public String getUrlParams() {
        // Gives the raw JSON text of the parameter array, for example ["token","x"], or "" when
        // none is set.
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.urlparams)) {
            return mWorkSheetViewAdvanceSetting.urlparams;
        }
        return "";
    }

    /**
     * Parses getUrlParams as a JSON string array, so ["token","x"] yields a list of two strings;
     * Gson returns null for the empty input used when no parameters exist, and malformed JSON also
     * ends in null, so callers must handle null.
     */
    public ArrayList<String> getUrlParamsList() {
        try {
            ArrayList<String> strings = new Gson().fromJson(getUrlParams(), new TypeToken<List<String>>() {
            }.getType());
            return strings;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取自定义字段项
     */
    public String getStageCustomItems() {
        // Returns the raw customitems string or "" when the setting or value is missing; nothing
        // here parses it.
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.customitems)) {
            return mWorkSheetViewAdvanceSetting.customitems;
        }
        return "";
    }

    /**
     * Delegates to the setting's getNavshow, which already maps empty values to "0"; a missing
     * setting also yields "0", so the result is never null or empty.
     */
    public String getNavShow() {
        return mWorkSheetViewAdvanceSetting != null ? mWorkSheetViewAdvanceSetting.getNavshow() : "0";
    }

    /**
     * True only when usenav is exactly "1"; any other value, including null, means view filters
     * are used.
     */
    public boolean isUserNavValue() {
        return mWorkSheetViewAdvanceSetting != null && "1".equals(mWorkSheetViewAdvanceSetting.usenav);
    }

    /**
     * hour24 must be exactly "1"; null or any other value means the 12-hour clock.
     */
    public boolean isHour24() {
        return mWorkSheetViewAdvanceSetting != null && "1".equals(mWorkSheetViewAdvanceSetting.hour24);
    }

    public boolean isNavShowAppoint() {
        // The constants are strings, so comparison uses equals on the normalized value from
        // getNavShow.
        return NavShow.Appoint.equals(getNavShow());
    }

    public boolean isNavShowHasValue() {
        return NavShow.HasValue.equals(getNavShow());
    }

    /**
     * Views with no setting or an empty opencover allow cover preview; once a value is present
     * only "1" allows it, so "0" turns preview off.
     */
    public boolean clickPreviewPic() {
        if (!hasWorkSheetAdvanceSetting()) {//老数据
            return true;
        }
        if (TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.openCover)) {//老数据
            return true;
        }

        return "1".equals(mWorkSheetViewAdvanceSetting.openCover);
    }

    public boolean hasTextTypeFastFilters() {
        // Scans the fast filters and returns on the first whose dataType is in this fixed set of
        // nine codes; null or empty lists return false.
        if (mFastFilterItems != null && mFastFilterItems.size() > 0) { // 判断有没有筛选字段
            for (WorkSheetFilterItem item : mFastFilterItems) {
                // This code set must stay identical to the one in getTextTypeFastFilterSize, or
                // the two methods will disagree.
                if (item.dataType == 1 || item.dataType == 2 || item.dataType == 32 || item.dataType == 4 || item.dataType == 3 ||
                        item.dataType == 5 || item.dataType == 7 || item.dataType == 33 || item.dataType == 30) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Counts the fast filters whose dataType is in the same nine-code set as
     * hasTextTypeFastFilters; returns 0 for a null or empty list.
     */
    public int getTextTypeFastFilterSize() {
        int size = 0;
        if (mFastFilterItems != null && mFastFilterItems.size() > 0) { // 判断有没有筛选字段
            for (WorkSheetFilterItem item : mFastFilterItems) {
                if (item.dataType == 1 || item.dataType == 2 || item.dataType == 32 || item.dataType == 4 || item.dataType == 3 ||
                        item.dataType == 5 || item.dataType == 7 || item.dataType == 33 || item.dataType == 30) {
                    size++;
                }
            }
        }
        return size;
    }

    /*
        weekbegin：表示从一个星期的第几天开始，取值为0表示星期天，取值为1-6时表示星期一到星期六
        返回对应的 Calendar.DAY_OF_WEEK 值，默认为2（星期一）
     */
    public int getWeekBeginByCalendar() {
        if (!hasWorkSheetAdvanceSetting() || TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.weekbegin)) {//老数据
            return 2;
        }

        // Shifts the 0-to-6 setting up by one to match Calendar.DAY_OF_WEEK, where Sunday is 1:
        // "0" gives 1 (Sunday), "1" gives 2 (Monday), "6" gives 7 (Saturday).
        try {
            int position = Integer.parseInt(mWorkSheetViewAdvanceSetting.weekbegin);
            position = position + 1;
            // Only 8 wraps back to 1, so an input of "7" also maps to Sunday; other out-of-range
            // numbers such as "9" are returned as 10 unchanged.
            if (position == 8) {
                position = 1;
            }

            return position;
        } catch (Exception e) {
            // A non-numeric weekbegin lands here and falls back to Monday.
            e.printStackTrace();
        }
        return 2;
    }

    /**
     * Needs at least one fast filter and clicksearch exactly "1"; with no fast filters the
     * search-click requirement is ignored.
     */
    public boolean hasFastFiltersAndNeedClickSearch() {
        return mFastFilterItems != null && mFastFilterItems.size() > 0
                && mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.clicksearch) && mWorkSheetViewAdvanceSetting.clicksearch.equals("1");
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order set here is read back by both readFromParcel and the Parcel constructor;
     * adding, removing or reordering a field needs the same change in all three, or every later
     * field will be read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
        // Booleans are written as a single byte, 1 or 0, and read back with readByte() != 0.
        dest.writeByte(this.unRead ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.worksheetId);
        dest.writeString(this.sortCid);
        dest.writeInt(this.sortType);
        dest.writeString(this.createAccountId);
        dest.writeStringList(this.mHideControlIds);
        // writeTypedList writes a length marker even for a null list, and createTypedArrayList
        // turns that marker back into null, so null and empty lists stay distinct after the round
        // trip.
        dest.writeTypedList(this.mFilterItems);
        dest.writeTypedList(this.mFastFilterItems);
        dest.writeTypedList(this.mCustomFilterItems);
        dest.writeString(this.coverCid);
        dest.writeByte(this.customDisplay ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.displayControls);
        dest.writeInt(this.viewType);
        dest.writeString(this.viewControl);
        dest.writeInt(this.coverType);
        dest.writeByte(this.showControlName ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.moreSortItems);
        dest.writeStringList(this.layersName);
        dest.writeInt(this.mChildeType);
        dest.writeTypedList(this.mViewControls);
        dest.writeStringList(this.mControlsSorts);
        dest.writeStringList(this.showControls);
        // writeParcelable also records the class name and accepts null, which lets a view without
        // advanced settings round-trip with a null setting.
        dest.writeParcelable(this.mWorkSheetViewAdvanceSetting, flags);
        dest.writeTypedList(this.navGroups);
        dest.writeInt(this.shareRange);
        dest.writeString(this.createBeginId);
        dest.writeString(this.createEndId);
        dest.writeByte(this.mIsShowItemColor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHideButShow ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mNormalFilters);
        dest.writeByte(this.mIsCustomFilterSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxLayer);
    }

    /**
     * Fills an existing instance in the same order writeToParcel uses; mHideEmptyData is not part
     * of the parcel, so parseAdvanceSetting must run again to restore it.
     */
    public void readFromParcel(Parcel source) {
        this.viewId = source.readString();
        this.unRead = source.readByte() != 0;
        this.name = source.readString();
        this.worksheetId = source.readString();
        this.sortCid = source.readString();
        this.sortType = source.readInt();
        this.createAccountId = source.readString();
        this.mHideControlIds = source.createStringArrayList();
        this.mFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mFastFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mCustomFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.coverCid = source.readString();
        this.customDisplay = source.readByte() != 0;
        this.displayControls = source.createStringArrayList();
        this.viewType = source.readInt();
        this.viewControl = source.readString();
        this.coverType = source.readInt();
        this.showControlName = source.readByte() != 0;
        this.moreSortItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.layersName = source.createStringArrayList();
        this.mChildeType = source.readInt();
        this.mViewControls = source.createTypedArrayList(ViewControl.CREATOR);
        this.mControlsSorts = source.createStringArrayList();
        this.showControls = source.createStringArrayList();
        // The class loader of WorkSheetViewAdvanceSetting is passed so readParcelable can resolve
        // the class name written by writeParcelable.
        this.mWorkSheetViewAdvanceSetting = source.readParcelable(WorkSheetViewAdvanceSetting.class.getClassLoader());
        this.navGroups = source.createTypedArrayList(WorkSheetViewNavGroup.CREATOR);
        this.shareRange = source.readInt();
        this.createBeginId = source.readString();
        this.createEndId = source.readString();
        this.mIsShowItemColor = source.readByte() != 0;
        this.isHideButShow = source.readByte() != 0;
        this.mNormalFilters = source.createTypedArrayList(WorkSheetFilterList.CREATOR);
        this.mIsCustomFilterSelected = source.readByte() != 0;
        this.maxLayer = source.readInt();
    }

    /**
     * Used by Gson; field initializers still run, so customDisplay starts true and
     * displayControls, moreSortItems and mNormalFilters start as empty lists.
     */
    public WorkSheetView() {
    }

    /**
     * Sets only viewId; every other field keeps its initializer or default value.
     */
    public WorkSheetView(String viewId) {
        this.viewId = viewId;
    }

    /**
     * Mirrors readFromParcel field by field in writeToParcel order; a list that was null when
     * written comes back null, not empty, even where the field initializer would create an empty
     * list.
     */
    protected WorkSheetView(Parcel in) {
        this.viewId = in.readString();
        this.unRead = in.readByte() != 0;
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.sortCid = in.readString();
        this.sortType = in.readInt();
        this.createAccountId = in.readString();
        this.mHideControlIds = in.createStringArrayList();
        this.mFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mFastFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mCustomFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);

        this.coverCid = in.readString();
        this.customDisplay = in.readByte() != 0;
        this.displayControls = in.createStringArrayList();
        this.viewType = in.readInt();
        this.viewControl = in.readString();
        this.coverType = in.readInt();
        this.showControlName = in.readByte() != 0;
        this.moreSortItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.layersName = in.createStringArrayList();
        this.mChildeType = in.readInt();
        this.mViewControls = in.createTypedArrayList(ViewControl.CREATOR);
        this.mControlsSorts = in.createStringArrayList();
        this.showControls = in.createStringArrayList();
        this.mWorkSheetViewAdvanceSetting = in.readParcelable(WorkSheetViewAdvanceSetting.class.getClassLoader());
        this.navGroups = in.createTypedArrayList(WorkSheetViewNavGroup.CREATOR);
        this.shareRange = in.readInt();
        this.createBeginId = in.readString();
        this.createEndId = in.readString();
        this.mIsShowItemColor = in.readByte() != 0;
        this.isHideButShow = in.readByte() != 0;
        this.mNormalFilters = in.createTypedArrayList(WorkSheetFilterList.CREATOR);
        this.mIsCustomFilterSelected = in.readByte() != 0;
        this.maxLayer = in.readInt();
    }

    /**
     * Is hide but show boolean.
     *
     * @return the boolean
     */
    public boolean isHideButShow() {
        // Read-only access to the parceled flag; setHideButShow is its only writer in this class.
        return isHideButShow;
    }

    /**
     * Sets hide but show.
     *
     * @param hideButShow the hide but show
     */
    public void setHideButShow(boolean hideButShow) {
        // The new value is included in the next writeToParcel call.
        isHideButShow = hideButShow;
    }

    /**
     * Required by the Parcelable contract; createFromParcel uses the Parcel constructor, which
     * reads the fields in writeToParcel order.
     */
    public static final Parcelable.Creator<WorkSheetView> CREATOR = new Parcelable.Creator<WorkSheetView>() {
        @Override
        public WorkSheetView createFromParcel(Parcel source) {
            return new WorkSheetView(source);
        }

        @Override
        public WorkSheetView[] newArray(int size) {
            return new WorkSheetView[size];
        }
    };
}
