/*
 * Holds the advanced settings of one worksheet row control as strings under fixed JSON keys,
 * filled by Gson and carried between Android components as a Parcelable. Gson fills every
 * non-transient field, but the transient fields keep their defaults until parse() and
 * parseMultipleLevel() turn the string flags into booleans, ints and defSourceList. Those two
 * methods have to run after deserializing, unparceling or cloning before the derived fields mean
 * anything. writeToParcel, the Parcel constructor and readFromParcel move the same fields in one
 * fixed sequence that ends with disableHandInput and rownum. A few getters add defaults or combine
 * values, such as getWholeFilePathByKey, which looks up fileKey among the voice files decoded from
 * the voicefiles JSON.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Every setting that comes from JSON is kept as a String, even when it holds a number or a switch,
 * except rownum, which is an int. The helper methods therefore compare text such as "1", "0" or
 * "true" rather than booleans or numbers.
 */
public class WorkSheetRowAdvanceSetting implements Parcelable {

    /**
     * Declared first, but written to and read from a Parcel after hidetitle. Parcel order follows
     * the writeToParcel sequence, not the order of the declarations.
     */
    @SerializedName("requestmap")
    public String requestmap;
    @SerializedName("responsemap")
    public String responsemap;
    @SerializedName("searchfirst")
    public String searchfirst;
    @SerializedName("itemsource")
    public String itemsource;
    @SerializedName("itemtitle")
    public String itemtitle;
    @SerializedName("itemdesc")
    public String itemdesc;

    /**
     * Gson builds objects through the no-arg constructor, so this "0" stays when the key is
     * missing from the JSON. parse() sets scanInput to true only when the value is exactly "1".
     */
    @SerializedName("getinput")
    public String getinput = "0";
    /**
     * Same defaulting as getinput. parse() sets inputSubmit to true only when the value is exactly
     * "1".
     */
    @SerializedName("getsave")
    public String getsave = "0";
    /**
     * A JSON array text that parse() decodes into defSourceList. When it is null or empty, the
     * list is left as it was.
     */
    @SerializedName("defsource")
    public String defSource;
    @SerializedName("filters")
    //控件被引用规则
    public String filters;
    @SerializedName("distance")
    public String distance;
    /**
     * Mapped by parse() onto scanIntType. Only "0", "1" and "2" are recognised, matching the
     * ScanType constants.
     */
    @SerializedName("scantype")
    public String scantype;
    /**
     * parse() turns any non-empty value other than "0" into disableHandInput = true, so "1", "2"
     * and "true" all disable hand input.
     */
    @SerializedName("dismanual")
    public String dismanual;
    @SerializedName("checkrange")
    public String checkrange;
    @SerializedName("min")
    public String min;
    @SerializedName("max")
    public String max;

    @SerializedName("showtype")
    public String showtype;
    @SerializedName("allowlink")
    public String allowLink;
    /**
     * Read by parseMultipleLevel(). A null or empty value, "0" or "false" makes canSelectAnyLevel
     * true; any other text, such as "1", makes it false.
     */
    @SerializedName("anylevel")
    public String mAnyLevel;
    /**
     * Only "1" or "true" makes mShowAllPath true, both in parseMultipleLevel() and in
     * isShowAllPath().
     */
    @SerializedName("allpath")
    public String mAllPath;
    @SerializedName("allowcancel")
    public String allowcancelRelevance;
    /**
     * Defaults to "1" when the key is absent from the JSON, because Gson runs the no-arg
     * constructor. A Parcel read replaces it with whatever was written, null included.
     */
    @SerializedName("dateformulatype")
    public String mDateFormulatype = "1";
    @SerializedName("hideneg")
    public String mHideNeg;
    /**
     * isDdSet() reports true only for the exact text "1".
     */
    @SerializedName("ddset")
    public String ddset;
    /**
     * Defaults to "0" when the JSON lacks the key. Like every parceled string, it is restored
     * verbatim from a Parcel.
     */
    @SerializedName("showxy")
    public String mShowXy = "0";
    @SerializedName("allowadd")
    public String allowadd;
    @SerializedName("allowweek")
    public String allowweek;
    @SerializedName("allowtime")
    public String allowtime;
    @SerializedName("timeinterval")
    public String timeinterval;
    @SerializedName("checktype")
    public String checkType;
    /**
     * Together with filterregex, decides needValidRegex(): a non-empty value in either field makes
     * it true.
     */
    @SerializedName("regex")
    public String regex;
    /**
     * Checked before regex in needValidRegex(). A non-empty value here alone is enough to return
     * true.
     */
    @SerializedName("filterregex")
    public String filterregex;
    @SerializedName("userrange")
    //用户范围：所有、工作表、关联字段
    public String mUserRange;
    @SerializedName("allowcountries")
    public String mAllowSelectCountries;
    @SerializedName("commcountries")
    public String mCommSelectCountries;
    @SerializedName("defaultarea")
    public String defaultarea;
    @SerializedName("ocrmap")
    public String ocrmap;
    @SerializedName("prefix")
    public String prefix;
    @SerializedName("suffix")
    public String suffix;
    @SerializedName("daterange")
    public String dateRange;

    @SerializedName("allowitem")
    public String allowitem;
    @SerializedName("allowscan")
    //是否开启扫一扫填入
    public String allowscan;
    @SerializedName("searchcontrol")
    public String searchcontrol;
    @SerializedName("searchtype")
    public String searchtype;
    @SerializedName("clicksearch")
    public String clicksearch;
    @SerializedName("searchfilters")
    public String searchfilters;
    @SerializedName("dynamicsrc")
    public String dynamicsrc;
    @SerializedName("nullzero")
    public String nullzero;
    @SerializedName("allowedit")
    //record sub allow edit switch
    public String mSunRowAllowEdit;
    @SerializedName("batchcids")
    public String batchcids;
    @SerializedName("defaultfunc")
    public String defaultfunc;
    @SerializedName("watermark")
    //"水印"
    public String waterMark;
    @SerializedName("usertype")
    //	0成员 1部门..members：选择成员 departments：选择部门 roles：选择角色
    public String usertype;
    @SerializedName("allowsingle")
    // 是否只能单选,0否，1是
    public String allowSingle;
    @SerializedName("compress")
    // 图片压缩
    public String compress;
    @SerializedName("maxcount")
    // 最多选取几个文件
    public String maxcount;
    @SerializedName("width")
    public String width;
    @SerializedName("height")
    public String height;

    @SerializedName("numshow")
    //数值显示方式:0数值，2进度条，3区间
    public String numshow;
    @SerializedName("thousandth")
    //是否用千分位分隔
    public String thousandth;
    @SerializedName("itemicon")
    public String itemicon;
    @SerializedName("itemcolor")
    public String itemcolor;
    @SerializedName("itemnames")
    public String itemnames;
    @SerializedName("showvalue")
    public String showvalue;
    @SerializedName("numinterval")
    public String numinterval;
    @SerializedName("showinput")
    public String showinput;
    public boolean disableHandInput;
    @SerializedName("weekday")
    public String weekday;
    @SerializedName("faultrate")
    public String faultrate;
    @SerializedName("analysislink")
    public String analysislink;
    @SerializedName("uselast")
    public String uselast;
    @SerializedName("showformat")
    public String showformat;
    @SerializedName("hidetitle")
    public String hidetitle;
    @SerializedName("direction")
    public String direction;
    @SerializedName("otherrequired")
    public String otherrequired;
    @SerializedName("otherhint")
    public String otherhint;
    @SerializedName("sorts")
    public String sorts;
    @SerializedName("datamask")
    public String datamask;
    @SerializedName("masktype")
    public String masktype;
    @SerializedName("maskbegin")
    public String maskbegin;
    @SerializedName("mdchar")
    public String mdchar;
    @SerializedName("maskend")
    public String maskend;
    @SerializedName("mechar")
    public String mechar;
    @SerializedName("maskmid")
    public String maskmid;
    @SerializedName("masklen")
    public String masklen;
    @SerializedName("isdecrypt")
    public String isdecrypt;
    @SerializedName("covertype")
    public String coverType;
    @SerializedName("btnname")
    public String btnname;
    @SerializedName("filetype")
    public String filetype;
    @SerializedName("searchrange")
    public String searchrange;
    @SerializedName("openview")
    public String openview;
    @SerializedName("resultfilters")
    public String resultfilters;
    @SerializedName("showcount")
    public String showcount;
    @SerializedName("summaryresult")
    public String summaryresult;
    @SerializedName("ocrapitype")
    public String ocrapitype;
    @SerializedName("ocroriginal")
    public String ocroriginal;
    @SerializedName("dotformat")
    public String dotformat;
    @SerializedName("navfilters")
    public String navfilters;
    @SerializedName("navshow")
    public String navshow;
    @SerializedName("shownullitem")
    public String shownullitem;
    @SerializedName("nullitemname")
    public String nullitemname;
    @SerializedName("scanlink")
    public String scanlink;
    @SerializedName("scancontrol")
    public String scancontrol;
    @SerializedName("scancontrolid")
    public String scancontrolid;
    @SerializedName("hidenumber")
    public String hidenumber;
    @SerializedName("autocarry")
    public String autocarry;
    @SerializedName("roundtype")
    public String roundtype;
    @SerializedName("dot")
    public String dot;
    /**
     * The private settings from here on have no setters. They change only through Gson, a Parcel
     * read or clone(), and callers read them through the getters at the end of the class.
     */
    @SerializedName("theme")
    private String theme;
    @SerializedName("color")
    private String color;
    @SerializedName("icon")
    public String icon;
    @SerializedName("ocrmaptype")
    public String ocrmaptype;
    @SerializedName("ocrcid")
    public String ocrcid;
    @SerializedName("titlecolor")
    private String titleColor;
    /**
     * getTitleSize() returns "0" in place of a null or empty value. The same holds for valueSize
     * and getValueSize().
     */
    @SerializedName("titlesize")
    private String titleSize;
    @SerializedName("titlestyle")
    private String titleStyle;
    @SerializedName("valuecolor")
    private String valueColor;
    @SerializedName("valuesize")
    private String valueSize;
    @SerializedName("valuestyle")
    private String valueStyle;
    @SerializedName("required")
    public String required;

    @SerializedName("createnext")
    public String createnext;

    @SerializedName("uniquecontrols")
    public String uniquecontrols;

    @SerializedName("topshow")
    public String topshow;

    @SerializedName("topfilters")
    public String topfilters;

    /**
     * Parsed to an int by parseMultipleLevel() into mMultipleLevelLayerMinlayer. Text that is not
     * an integer is caught and leaves the previous int value.
     */
    @SerializedName("minlayer")
    public String minlayer;
    @SerializedName("storelayer")
    public String storelayer;

    /**
     * Parsed into mMultipleLevelLayerLimitLayer. A result above zero also caps the minimum layer,
     * as traced in parseMultipleLevel().
     */
    @SerializedName("limitlayer")
    public String limitlayer;

    @SerializedName("enablelimit")
    public String enablelimit;

    /**
     * Public like the other fields, yet also given setCustom_event() near the end of the class.
     */
    @SerializedName("custom_event")
    public String custom_event;

    @SerializedName("alerttype")
    private String alerttype;
    /**
     * JSON array of EventAudioFile objects. getVoicefilesList() decodes it afresh on every call,
     * and getVoicefiles() returns the raw text.
     */
    @SerializedName("voicefiles")
    private String voicefiles;
    /**
     * The key that getWholeFilePathByKey() searches for among the decoded voice files.
     */
    @SerializedName("fileKey")
    private String fileKey;
    @SerializedName("departrangetype")
    private String departrangetype;
    /**
     * The only non-String setting. It is parceled with writeInt as the very last value, after the
     * disableHandInput byte.
     */
    @SerializedName("rownum")
    public int rownum;
    @SerializedName("chooserange")
    private String chooserange;
    @SerializedName("apiEventId")
    private String apiEventId;

    /**
     * The transient fields below are skipped by Gson, never written to a Parcel and not copied by
     * clone(). They hold only what parse() and parseMultipleLevel() derive, and they fall back to
     * their initial values on any new instance.
     */
    transient public boolean scanInput;//是否可扫描
    transient public boolean inputSubmit;//只能本人提交
    /**
     * parse() assigns 0, 1 or 2 only for matching scantype text. An unknown non-empty scantype
     * leaves the current value.
     */
    transient public int scanIntType; //0-QR_CODE and barcode，1-barcode，2-QR_CODE
    transient public int mMultipleLevelLayerMinlayer = 0; //multiple level layers需要展示的最小层级值
    transient public int mMultipleLevelLayerLimitLayer = 0; //multiple level layers限制的层级数
    /**
     * Starts as an empty list. parse() replaces it with the Gson result whenever defSource is
     * non-empty.
     */
    transient public ArrayList<DefSource> defSourceList = new ArrayList<>();
    /**
     * Derived only by parseMultipleLevel(), so it stays false until that method runs.
     */
    transient public boolean canSelectAnyLevel = false; // 是否可以选择任意层级
    /**
     * Written by both parseMultipleLevel() and isShowAllPath(). The latter recomputes it on every
     * call.
     */
    transient public boolean mShowAllPath = false;

    /**
     * Decodes voicefiles on every call, with no caching. If Gson throws on malformed JSON, the
     * exception is printed and the empty list created first is returned.
     */
    public List<EventAudioFile> getVoicefilesList() {
        List<EventAudioFile> list = new ArrayList<>();
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime. Without
            // it, Gson could not know that the elements are EventAudioFile objects.
            Type type = new TypeToken<List<EventAudioFile>>(){}.getType();
            Gson gson = new Gson();
            // Gson returns null for null or empty JSON text. In that case the method returns null,
            // not an empty list, which is why getWholeFilePathByKey() checks for null.
            list = gson.fromJson(voicefiles, type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Treats a missing or empty value as "0". Any other text passes through unchanged.
     */
    public String getNavshow() {
        return TextUtils.isEmpty(navshow) ? "0" : navshow;//navshow=='1'为全选
    }

    /**
     * Falls back to "0" for null or empty text, so callers can parse the result without a null
     * check.
     */
    public String getTitleSize() {
        return !TextUtils.isEmpty(titleSize) ? titleSize:"0";
    }

    /**
     * Same fallback as getTitleSize(), applied to valueSize.
     */
    public String getValueSize() {
        return !TextUtils.isEmpty(valueSize) ? valueSize:"0";
    }

    /**
     * Source-retention annotations like this one exist only at compile time and serve here as
     * constant holders. The ScanType values 0, 1 and 2 line up with the scanIntType values set by
     * parse().
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanType {
        int QR_ONE_D = 0;
        int ONE_D = 1;
        int QR_CODE = 2;
    }

    /**
     * String constants, so they are compared with String fields through equals, not ==.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckBoxShowType {
        String CheckBox = "0";
        String Switch = "1";
        String Radio = "2";
    }

    /**
     * The values skip "1"; the codes are 0, 2 and 3, in line with the existing note on numshow.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NumberShowType {
        String Number = "0";
        String Progress = "2";
        String Interval = "3";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RlevanceShowType {
        String Card = "1";
        String List = "2";
        String DropDown = "3";
        String DropTree = "4";
        String Table = "5";
        String TabTable = "6";
    }

    /**
     * The codes are not in numeric order: CarId is "8" and Ip is "7". All is the non-numeric
     * "all", so none of these values can be parsed as a single integer.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MaskType {
        String Name = "1";
        String Phone = "2";
        String Email = "3";
        String Money = "4";
        String IdCard = "5";
        String Address = "6";
        String CarId = "8";
        String Ip = "7";
        String Custom = "9";
        String All = "all";
    }

    /**
     * Unlike the other holders, these constants are ints, so they are not compared directly with
     * the String fields of this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MaskCustomShowMode {
        int AllNoShow = 0;
        int ShowNumText = 1;
        int ShowFrontOrAfterText = 2;
        int ShowFrontOrAfterAndText = 3;
    }

    /**
     * These codes reuse "0", "1" and "2", which overlap with the CheckBoxShowType values. The
     * meaning of a code depends on which holder the caller compares against.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionShowType {
        String DropDown = "0";
        String Radio = "1";
        String Progress = "2";
    }

    /**
     * 默认距离
     */
    public static final String DefaultDistance = "100";

    /**
     * Gson and clone() both build objects through this constructor, which keeps the field
     * initializers such as getinput = "0" in effect.
     */
    public WorkSheetRowAdvanceSetting() {
    }

    /**
     * Reads values back in exactly the sequence writeToParcel() wrote them. Moving, adding or
     * removing one read without the matching write shifts every later field.
     */
    protected WorkSheetRowAdvanceSetting(Parcel in) {
        getinput = in.readString();
        getsave = in.readString();
        defSource = in.readString();
        filters = in.readString();
        distance = in.readString();
        scantype = in.readString();
        dismanual = in.readString();
        checkrange = in.readString();
        min = in.readString();
        max = in.readString();
        showtype = in.readString();
        allowLink = in.readString();
        mAnyLevel = in.readString();
        mAllPath = in.readString();
        allowcancelRelevance = in.readString();
        mDateFormulatype = in.readString();
        mHideNeg = in.readString();
        ddset = in.readString();
        mShowXy = in.readString();
        allowadd = in.readString();
        allowweek = in.readString();
        allowtime = in.readString();
        timeinterval = in.readString();
        checkType = in.readString();
        regex = in.readString();
        filterregex = in.readString();
        mUserRange = in.readString();
        mAllowSelectCountries = in.readString();
        mCommSelectCountries = in.readString();
        defaultarea = in.readString();
        ocrmap = in.readString();
        prefix = in.readString();
        suffix = in.readString();
        dateRange = in.readString();
        allowitem = in.readString();
        allowscan = in.readString();
        searchcontrol = in.readString();
        searchtype = in.readString();
        clicksearch = in.readString();
        searchfilters = in.readString();
        dynamicsrc = in.readString();
        nullzero = in.readString();
        mSunRowAllowEdit = in.readString();
        batchcids = in.readString();
        defaultfunc = in.readString();
        waterMark = in.readString();
        usertype = in.readString();
        allowSingle = in.readString();
        compress = in.readString();
        maxcount = in.readString();
        width = in.readString();
        height = in.readString();
        numshow = in.readString();
        thousandth = in.readString();
        itemicon = in.readString();
        itemcolor = in.readString();
        itemnames = in.readString();
        showvalue = in.readString();
        numinterval = in.readString();
        showinput = in.readString();
        weekday = in.readString();
        faultrate = in.readString();
        analysislink = in.readString();
        uselast = in.readString();
        showformat = in.readString();
        hidetitle = in.readString();
        requestmap = in.readString();
        responsemap = in.readString();
        searchfirst = in.readString();
        itemsource = in.readString();
        itemtitle = in.readString();
        itemdesc = in.readString();
        direction = in.readString();
        otherrequired = in.readString();
        otherhint = in.readString();
        sorts = in.readString();
        datamask = in.readString();
        masktype = in.readString();
        maskbegin = in.readString();
        mdchar = in.readString();
        maskend = in.readString();
        mechar = in.readString();
        maskmid = in.readString();
        masklen = in.readString();
        isdecrypt = in.readString();
        coverType = in.readString();
        btnname = in.readString();
        filetype = in.readString();
        searchrange = in.readString();
        openview = in.readString();
        resultfilters = in.readString();
        showcount = in.readString();
        summaryresult = in.readString();
        ocrapitype = in.readString();
        ocroriginal = in.readString();
        dotformat = in.readString();
        navfilters = in.readString();
        navshow = in.readString();
        shownullitem = in.readString();
        nullitemname = in.readString();
        scanlink = in.readString();
        scancontrol = in.readString();
        scancontrolid = in.readString();
        hidenumber = in.readString();
        autocarry = in.readString();
        roundtype = in.readString();
        dot = in.readString();
        theme = in.readString();
        color = in.readString();
        icon = in.readString();
        ocrmaptype = in.readString();
        ocrcid = in.readString();
        titleColor = in.readString();
        titleSize = in.readString();
        titleStyle = in.readString();
        valueColor = in.readString();
        valueSize = in.readString();
        valueStyle = in.readString();
        required = in.readString();
        createnext = in.readString();
        uniquecontrols = in.readString();
        topshow = in.readString();
        topfilters = in.readString();
        minlayer = in.readString();
        storelayer = in.readString();
        limitlayer = in.readString();
        enablelimit = in.readString();
        custom_event = in.readString();
        alerttype = in.readString();
        voicefiles = in.readString();
        fileKey = in.readString();
        departrangetype = in.readString();
        chooserange = in.readString();
        apiEventId = in.readString();
        // The boolean travels as one byte, and any non-zero byte is read as true.
        disableHandInput = in.readByte() != 0;
        // Last value in the Parcel, so a matching writeInt has to remain the final write in
        // writeToParcel().
        rownum = in.readInt();
    }

    /**
     * Derives the multi-level fields from mAnyLevel, minlayer, limitlayer and mAllPath. It can be
     * called repeatedly, but an empty minlayer or limitlayer leaves the int from the previous call
     * rather than resetting it to 0.
     */
    public void parseMultipleLevel() {
        canSelectAnyLevel = TextUtils.isEmpty(mAnyLevel) || "0".equals(mAnyLevel) || "false".equals(mAnyLevel);
        // The outer emptiness check means the ternary inside always takes the parse branch. A
        // NumberFormatException is caught and printed, keeping the earlier value.
        if (!TextUtils.isEmpty(minlayer)) {
            try {
                mMultipleLevelLayerMinlayer = !TextUtils.isEmpty(minlayer) ? Integer.parseInt(minlayer) : 0;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(limitlayer)) {
            try {
                mMultipleLevelLayerLimitLayer = !TextUtils.isEmpty(limitlayer) ? Integer.parseInt(limitlayer) : 0;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Caps the minimum layer at one above the limit. For example, minlayer "5" and limitlayer
        // "3" give min(5, 4) = 4. A limit of 0 or below, including an unparsed limit, leaves the
        // minimum unchanged.
        if (mMultipleLevelLayerLimitLayer > 0) {
            mMultipleLevelLayerMinlayer = Math.min(mMultipleLevelLayerMinlayer, mMultipleLevelLayerLimitLayer + 1);
        }
        mShowAllPath = "1".equals(mAllPath) || "true".equals(mAllPath);
    }

    /**
     * Recomputes from mAllPath on every call, so it reflects later changes to mAllPath even
     * without a new parseMultipleLevel() call.
     */
    public boolean isShowAllPath() {
        mShowAllPath = "1".equals(mAllPath) || "true".equals(mAllPath);
        return mShowAllPath;
    }

    /**
     * Turns the raw strings into the transient scan and input fields, defSourceList and
     * disableHandInput. Exceptions from Gson while decoding defSource are not caught here and
     * leave parse() partway, with the earlier fields already set.
     */
    public void parse() {
        if (TextUtils.isEmpty(getinput)) {
            this.scanInput = false;
        } else {
            this.scanInput = getinput.equals("1");
        }
        if (TextUtils.isEmpty(getsave)) {
            this.inputSubmit = false;
        } else {
            this.inputSubmit = getsave.equals("1");
        }
        // The Gson result replaces the whole list rather than adding to it, so repeated calls do
        // not collect duplicates.
        if (!TextUtils.isEmpty(defSource)) {
            defSourceList = new Gson().fromJson(defSource, new TypeToken<List<DefSource>>() {}.getType());
        }
        // A null or empty scantype resets scanIntType to 0. The switch only handles the three
        // known codes.
        if (TextUtils.isEmpty(scantype)) {
            this.scanIntType = 0;
        } else {
            switch (scantype) {
                case "0":
                    this.scanIntType = 0;
                    break;
                case "1":
                    this.scanIntType = 1;
                    break;
                case "2":
                    this.scanIntType = 2;
                    break;
            }
        }

        // Example: dismanual null → false, "0" → false, "1" → true.
        this.disableHandInput = !TextUtils.isEmpty(dismanual) && !"0".equals(dismanual);
    }

    /**
     * Builds a new instance and copies each persisted field by reference, which is harmless for
     * immutable Strings. The transient fields are not copied, so the copy needs parse() and
     * parseMultipleLevel() before its derived fields are valid. disableHandInput is copied as it
     * stands.
     */
    protected WorkSheetRowAdvanceSetting clone() {
        WorkSheetRowAdvanceSetting setting = new WorkSheetRowAdvanceSetting();
        try {
            setting.requestmap = requestmap;
            setting.responsemap = responsemap;
            setting.searchfirst = searchfirst;
            setting.itemsource = itemsource;
            setting.itemtitle = itemtitle;
            setting.itemdesc = itemdesc;
            setting.getinput = getinput;
            setting.getsave = getsave;
            setting.defSource = defSource;
            setting.filters = filters;
            setting.distance = distance;
            setting.scantype = scantype;
            setting.dismanual = dismanual;
            setting.checkrange = checkrange;
            setting.min = min;
            setting.max = max;
            setting.showtype = showtype;
            setting.allowLink = allowLink;
            setting.mAnyLevel = mAnyLevel;
            setting.mAllPath = mAllPath;
            setting.allowcancelRelevance = allowcancelRelevance;
            setting.mDateFormulatype = mDateFormulatype;
            setting.mHideNeg = mHideNeg;
            setting.ddset = ddset;
            setting.mShowXy = mShowXy;
            setting.allowadd = allowadd;
            setting.allowweek = allowweek;
            setting.allowtime = allowtime;
            setting.timeinterval = timeinterval;
            setting.checkType = checkType;
            setting.regex = regex;
            setting.filterregex = filterregex;
            setting.mUserRange = mUserRange;
            setting.mAllowSelectCountries = mAllowSelectCountries;
            setting.mCommSelectCountries = mCommSelectCountries;
            setting.defaultarea = defaultarea;
            setting.ocrmap = ocrmap;
            setting.prefix = prefix;
            setting.suffix = suffix;
            setting.dateRange = dateRange;
            setting.allowitem = allowitem;
            setting.allowscan = allowscan;
            setting.searchcontrol = searchcontrol;
            setting.searchtype = searchtype;
            setting.clicksearch = clicksearch;
            setting.searchfilters = searchfilters;
            setting.dynamicsrc = dynamicsrc;
            setting.nullzero = nullzero;
            setting.mSunRowAllowEdit = mSunRowAllowEdit;
            setting.batchcids = batchcids;
            setting.defaultfunc = defaultfunc;
            setting.waterMark = waterMark;
            setting.usertype = usertype;
            setting.allowSingle = allowSingle;
            setting.compress = compress;
            setting.maxcount = maxcount;
            setting.width = width;
            setting.height = height;
            setting.numshow = numshow;
            setting.thousandth = thousandth;
            setting.itemicon = itemicon;
            setting.itemcolor = itemcolor;
            setting.itemnames = itemnames;
            setting.showvalue = showvalue;
            setting.numinterval = numinterval;
            setting.showinput = showinput;
            // Copied directly even though parse() would recompute it from dismanual, so the copy
            // keeps the source's current value.
            setting.disableHandInput = disableHandInput;
            setting.weekday = weekday;
            setting.faultrate = faultrate;
            setting.analysislink = analysislink;
            setting.uselast = uselast;
            setting.showformat = showformat;
            setting.hidetitle = hidetitle;
            setting.direction = direction;
            setting.otherrequired = otherrequired;
            setting.otherhint = otherhint;
            setting.datamask = datamask;
            setting.masktype = masktype;
            setting.maskbegin = maskbegin;
            setting.mdchar = mdchar;
            setting.maskend = maskend;
            setting.mechar = mechar;
            setting.maskmid = maskmid;
            setting.masklen = masklen;
            setting.sorts = sorts;
            setting.isdecrypt = isdecrypt;
            setting.coverType = coverType;
            setting.btnname = btnname;
            setting.filetype = filetype;
            setting.searchrange = searchrange;
            setting.openview = openview;
            setting.resultfilters = resultfilters;
            setting.showcount = showcount;
            setting.summaryresult = summaryresult;
            setting.ocrapitype = ocrapitype;
            setting.ocroriginal = ocroriginal;
            setting.dotformat = dotformat;
            setting.navfilters = navfilters;
            setting.navshow = navshow;
            setting.shownullitem = shownullitem;
            setting.nullitemname = nullitemname;
            setting.scanlink = scanlink;
            setting.scancontrol = scancontrol;
            setting.scancontrolid = scancontrolid;
            setting.hidenumber = hidenumber;
            setting.autocarry = autocarry;
            setting.roundtype = roundtype;
            setting.dot = dot;
            setting.theme = theme;
            setting.color = color;
            setting.icon = icon;
            setting.ocrmaptype = ocrmaptype;
            setting.ocrcid = ocrcid;
            setting.titleColor = titleColor;
            setting.titleSize = titleSize;
            setting.titleStyle = titleStyle;
            setting.valueColor = valueColor;
            setting.valueSize = valueSize;
            setting.valueStyle = valueStyle;
            setting.required = required;
            setting.createnext = createnext;
            setting.uniquecontrols = uniquecontrols;
            setting.topshow = topshow;
            setting.topfilters = topfilters;
            setting.minlayer = minlayer;
            setting.limitlayer = limitlayer;
            setting.storelayer = storelayer;
            setting.enablelimit = enablelimit;
            setting.custom_event = custom_event;
            setting.alerttype = alerttype;
            setting.voicefiles = voicefiles;
            setting.fileKey = fileKey;
            setting.departrangetype = departrangetype;
            setting.rownum = rownum;
            setting.chooserange = chooserange;
            setting.apiEventId = apiEventId;
            // The copy is returned from inside the try. The catch branch returns null instead, so
            // a caller of clone() can receive null.
            return setting;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns false only when both filterregex and regex are null or empty. For example, regex ""
     * with filterregex "^a" gives true, and both null gives false.
     */
    public boolean needValidRegex() {
        if (filterregex == null || TextUtils.isEmpty(filterregex)) {
            if (regex == null || TextUtils.isEmpty(regex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The emptiness check and the equals both reject null, so only the exact text "1" yields true.
     */
    public boolean isDdSet() {
        return !TextUtils.isEmpty(ddset) && "1".equals(ddset);
    }

    /**
     * Android requires this static CREATOR field to rebuild Parcelable objects. createFromParcel
     * delegates to the Parcel constructor, so the read order lives in one place for unparceling.
     */
    public static final Creator<WorkSheetRowAdvanceSetting> CREATOR = new Creator<WorkSheetRowAdvanceSetting>() {
        @Override
        public WorkSheetRowAdvanceSetting createFromParcel(Parcel in) {
            return new WorkSheetRowAdvanceSetting(in);
        }

        @Override
        public WorkSheetRowAdvanceSetting[] newArray(int size) {
            return new WorkSheetRowAdvanceSetting[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written, only strings, one byte and one int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the wire order that the Parcel constructor and readFromParcel() must mirror exactly.
     * Transient fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getinput);
        dest.writeString(getsave);
        dest.writeString(defSource);
        dest.writeString(filters);
        dest.writeString(distance);
        dest.writeString(scantype);
        dest.writeString(dismanual);
        dest.writeString(checkrange);
        dest.writeString(min);
        dest.writeString(max);
        dest.writeString(showtype);
        dest.writeString(allowLink);
        dest.writeString(mAnyLevel);
        dest.writeString(mAllPath);
        dest.writeString(allowcancelRelevance);
        dest.writeString(mDateFormulatype);
        dest.writeString(mHideNeg);
        dest.writeString(ddset);
        dest.writeString(mShowXy);
        dest.writeString(allowadd);
        dest.writeString(allowweek);
        dest.writeString(allowtime);
        dest.writeString(timeinterval);
        dest.writeString(checkType);
        dest.writeString(regex);
        dest.writeString(filterregex);
        dest.writeString(mUserRange);
        dest.writeString(mAllowSelectCountries);
        dest.writeString(mCommSelectCountries);
        dest.writeString(defaultarea);
        dest.writeString(ocrmap);

        dest.writeString(prefix);
        dest.writeString(suffix);
        dest.writeString(dateRange);
        dest.writeString(allowitem);
        dest.writeString(allowscan);
        dest.writeString(searchcontrol);
        dest.writeString(searchtype);
        dest.writeString(clicksearch);
        dest.writeString(searchfilters);
        dest.writeString(dynamicsrc);
        dest.writeString(nullzero);
        dest.writeString(mSunRowAllowEdit);
        dest.writeString(batchcids);
        dest.writeString(defaultfunc);
        dest.writeString(waterMark);

        dest.writeString(usertype);
        dest.writeString(allowSingle);
        dest.writeString(compress);
        dest.writeString(maxcount);
        dest.writeString(width);
        dest.writeString(height);

        dest.writeString(numshow);
        dest.writeString(thousandth);
        dest.writeString(itemicon);
        dest.writeString(itemcolor);
        dest.writeString(itemnames);
        dest.writeString(showvalue);
        dest.writeString(numinterval);
        dest.writeString(showinput);
        dest.writeString(weekday);
        dest.writeString(faultrate);
        dest.writeString(analysislink);
        dest.writeString(uselast);
        dest.writeString(showformat);
        dest.writeString(hidetitle);
        // This group, requestmap through itemdesc, is written here after hidetitle, not where the
        // fields are declared. Both readers follow this same position.
        dest.writeString(requestmap);
        dest.writeString(responsemap);
        dest.writeString(searchfirst);
        dest.writeString(itemsource);
        dest.writeString(itemtitle);
        dest.writeString(itemdesc);
        dest.writeString(direction);
        dest.writeString(otherrequired);
        dest.writeString(otherhint);
        dest.writeString(sorts);
        dest.writeString(datamask);
        dest.writeString(masktype);
        dest.writeString(maskbegin);
        dest.writeString(mdchar);
        dest.writeString(maskend);
        dest.writeString(mechar);
        dest.writeString(maskmid);
        dest.writeString(masklen);
        dest.writeString(isdecrypt);
        dest.writeString(coverType);
        dest.writeString(btnname);
        dest.writeString(filetype);
        dest.writeString(searchrange);
        dest.writeString(openview);
        dest.writeString(resultfilters);
        dest.writeString(showcount);
        dest.writeString(summaryresult);
        dest.writeString(ocrapitype);
        dest.writeString(ocroriginal);
        dest.writeString(dotformat);
        dest.writeString(navfilters);
        dest.writeString(navshow);
        dest.writeString(shownullitem);
        dest.writeString(nullitemname);
        dest.writeString(scanlink);
        dest.writeString(scancontrol);
        dest.writeString(scancontrolid);
        dest.writeString(hidenumber);
        dest.writeString(autocarry);
        dest.writeString(roundtype);
        dest.writeString(dot);
        dest.writeString(theme);
        dest.writeString(color);
        dest.writeString(icon);
        dest.writeString(ocrmaptype);
        dest.writeString(ocrcid);
        dest.writeString(titleColor);
        dest.writeString(titleSize);
        dest.writeString(titleStyle);
        dest.writeString(valueColor);
        dest.writeString(valueSize);
        dest.writeString(valueStyle);
        dest.writeString(required);
        dest.writeString(createnext);
        dest.writeString(uniquecontrols);
        dest.writeString(topshow);
        dest.writeString(topfilters);
        dest.writeString(minlayer);
        dest.writeString(storelayer);
        dest.writeString(limitlayer);
        dest.writeString(enablelimit);
        dest.writeString(custom_event);
        dest.writeString(alerttype);
        dest.writeString(voicefiles);
        dest.writeString(fileKey);
        dest.writeString(departrangetype);
        dest.writeString(chooserange);
        dest.writeString(apiEventId);
        // The boolean is encoded as byte 1 or 0 because it is written with writeByte.
        dest.writeByte((byte) (disableHandInput ? 1 : 0));
        dest.writeInt(rownum);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor. Transient fields
     * keep whatever they held, so parse() is needed again after the call.
     */
    public void readFromParcel(Parcel in) {
        getinput = in.readString();
        getsave = in.readString();
        defSource = in.readString();
        filters = in.readString();
        distance = in.readString();
        scantype = in.readString();
        dismanual = in.readString();
        checkrange = in.readString();
        min = in.readString();
        max = in.readString();
        showtype = in.readString();
        allowLink = in.readString();
        mAnyLevel = in.readString();
        mAllPath = in.readString();
        allowcancelRelevance = in.readString();
        mDateFormulatype = in.readString();
        mHideNeg = in.readString();
        ddset = in.readString();
        mShowXy = in.readString();
        allowadd = in.readString();
        allowweek = in.readString();
        allowtime = in.readString();
        timeinterval = in.readString();
        checkType = in.readString();
        regex = in.readString();
        filterregex = in.readString();
        mUserRange = in.readString();
        mAllowSelectCountries = in.readString();
        mCommSelectCountries = in.readString();
        defaultarea = in.readString();
        ocrmap = in.readString();

        prefix = in.readString();
        suffix = in.readString();
        dateRange = in.readString();
        allowitem = in.readString();
        allowscan = in.readString();
        searchcontrol = in.readString();
        searchtype = in.readString();
        clicksearch = in.readString();
        searchfilters = in.readString();
        dynamicsrc = in.readString();
        nullzero = in.readString();
        mSunRowAllowEdit = in.readString();
        batchcids = in.readString();
        defaultfunc = in.readString();
        waterMark = in.readString();

        usertype = in.readString();
        allowSingle = in.readString();
        compress = in.readString();
        maxcount = in.readString();
        width = in.readString();
        height = in.readString();
        numshow = in.readString();
        thousandth = in.readString();
        itemicon = in.readString();
        itemcolor = in.readString();
        itemnames = in.readString();
        showvalue = in.readString();
        numinterval = in.readString();
        showinput = in.readString();
        weekday = in.readString();
        faultrate = in.readString();
        analysislink = in.readString();
        uselast = in.readString();
        showformat = in.readString();
        hidetitle = in.readString();
        requestmap = in.readString();
        responsemap = in.readString();
        searchfirst = in.readString();
        itemsource = in.readString();
        itemtitle = in.readString();
        itemdesc = in.readString();
        direction = in.readString();
        otherrequired = in.readString();
        otherhint = in.readString();
        sorts = in.readString();
        datamask = in.readString();
        masktype = in.readString();
        maskbegin = in.readString();
        mdchar = in.readString();
        maskend = in.readString();
        mechar = in.readString();
        maskmid = in.readString();
        masklen = in.readString();
        isdecrypt = in.readString();
        coverType = in.readString();
        btnname = in.readString();
        filetype = in.readString();
        searchrange = in.readString();
        openview = in.readString();
        resultfilters = in.readString();
        showcount = in.readString();
        summaryresult = in.readString();
        ocrapitype = in.readString();
        ocroriginal = in.readString();
        dotformat = in.readString();
        navfilters = in.readString();
        navshow = in.readString();
        shownullitem = in.readString();
        nullitemname = in.readString();
        scanlink = in.readString();
        scancontrol = in.readString();
        scancontrolid = in.readString();
        hidenumber = in.readString();
        autocarry = in.readString();
        roundtype = in.readString();
        dot = in.readString();
        theme = in.readString();
        color = in.readString();
        icon = in.readString();
        ocrmaptype = in.readString();
        ocrcid = in.readString();
        titleColor = in.readString();
        titleSize = in.readString();
        titleStyle = in.readString();
        valueColor = in.readString();
        valueSize = in.readString();
        valueStyle = in.readString();
        required = in.readString();
        createnext = in.readString();
        uniquecontrols = in.readString();
        topshow = in.readString();
        topfilters = in.readString();
        minlayer = in.readString();
        storelayer = in.readString();
        limitlayer = in.readString();
        enablelimit = in.readString();
        custom_event = in.readString();
        alerttype = in.readString();
        voicefiles = in.readString();
        fileKey = in.readString();
        departrangetype = in.readString();
        chooserange = in.readString();
        apiEventId = in.readString();
        // Mirrors the byte written for disableHandInput: any non-zero byte becomes true.
        disableHandInput = in.readByte() != 0;
        rownum = in.readInt();
    }

    /**
     * The only setter in the class. It replaces the value that Gson or a Parcel filled in.
     */
    public void setCustom_event(String custom_event) {
        this.custom_event = custom_event;
    }

    public String getAlerttype() {
        return alerttype;
    }

    public String getFileKey() {
        return fileKey;
    }

    /**
     * Resolves fileKey to a full path by decoding the voice file list and taking the first entry
     * with the same key. If no entry matches, or the list is null or empty, it returns fileKey
     * unchanged, which can be null.
     */
    public String getWholeFilePathByKey() {
        String result = "";
        List<EventAudioFile> list = getVoicefilesList();
        if (list != null) {
            for (EventAudioFile eventAudioFile : list) {
                // Compares each entry's key with getFileKey() using equals on the entry's key, so
                // a null fileKey never matches a non-null key.
                if (eventAudioFile.getFileKey().equals(getFileKey())) {
                    // The result is the file path and key joined with no separator. For example,
                    // path "voice/" with key "a.mp3" gives "voice/a.mp3".
                    result = eventAudioFile.getFilePath() + eventAudioFile.getFileKey();
                    return result;
                }
            }
        }

        // Reached when nothing matched, so callers get the bare key and can't tell it apart from a
        // resolved path by type alone.
        return fileKey;
    }

    /**
     * Returns the undecoded JSON text. getVoicefilesList() is the decoded view of the same value.
     */
    public String getVoicefiles() {
        return voicefiles;
    }

    public String getDepartrangetype() {
        return departrangetype;
    }

    public String getChooserange() {
        return chooserange;
    }

    public String getApiEventId() {
        return apiEventId;
    }

    public String getColor() {
        return color;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitleStyle() {
        return titleStyle;
    }

    public String getValueStyle() {
        return valueStyle;
    }

    public String getValueColor() {
        return valueColor;
    }

    public String getTitleColor() {
        return titleColor;
    }
}
