package com.lorbedor.presentation.util.worksheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.amap.api.services.core.PoiItem;
import com.dalteza.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtnWriteControl;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.worksheet.ApiQueryControlRequestMap;
import com.lorbedor.data.model.net.worksheet.ComponentButtonProcessInputs;
import com.lorbedor.data.model.net.worksheet.CustomComponentParam;
import com.lorbedor.data.model.net.worksheet.CustomComponentParamValue;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlTextRegex;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.repository.worksheet.impl.WorksheetRepositoryImpl;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.system.DatePicker2Util;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import in.workarounds.bundler.Bundler;
import rx.functions.Func1;

/**
 * Rules on worksheet controls and their values, shared by the record, list and form screens.
 */
public class WorkSheetControlUtils {

    /** The colours given in turn to options that have none. */
    public static final String[] mOptionColors = {"#64B5F6", "#4DB6AC", "#FFB74D", "#E57373", "#9575CD", "#A1887F",
            "#90A4AE", "#4DD0E1", "#81C784", "#FFD54F", "#FF8A65", "#7986CB"};

    /** The system controls a record shows besides its own: owner, creator, updater and times. */
    private static final String[] SHOWN_SYSTEM_IDS = {WorkSheetControlSystemIdUtils.OWNERID, WorkSheetControlSystemIdUtils.CREATERID,
            WorkSheetControlSystemIdUtils.CTIME, WorkSheetControlSystemIdUtils.UPDATERID, WorkSheetControlSystemIdUtils.UTIME};

    /** Department id standing for "the current user's department" in a department choice. */
    public static final String CURRENT_DEPARTMENT_ID = "user-departments";

    /** How many rows a sub-table takes where the control sets no limit of its own. */
    public static final int MaxSunRowNum = 200;

    /** Between the names of a control with several values. */
    static final String VALUE_SEPARATOR = ", ";

    private WorkSheetControlUtils() {
    }

    /**
     * The control of the given id in the list, or null.
     */
    public static WorksheetTemplateControl getControlById(List<WorksheetTemplateControl> controls, String controlId) {
        return findById(controls, controlId, control -> control.mControlId);
    }

    /**
     * The first item of the list whose id, as {@code idOf} reads it, is the given one; or null.
     */
    private static <T> T findById(List<T> items, String id, Func1<T, String> idOf) {
        if (items == null || id == null) {
            return null;
        }
        for (T item : items) {
            if (item != null && id.equals(idOf.call(item))) {
                return item;
            }
        }
        return null;
    }

    /**
     * Takes out of the list the items {@code picked} chooses.
     */
    private static <T> void removeIf(List<T> items, Func1<T, Boolean> picked) {
        Iterator<T> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (picked.call(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * The control of the given id: the record's own first, else the one in the list.
     */
    public static WorksheetTemplateControl getControlById(WorksheetRecordListEntity entity, List<WorksheetTemplateControl> controls, String controlId) {
        WorksheetTemplateControl control = entity == null ? null : getControlById(entity.mAllControls, controlId);
        return control != null ? control : getControlById(controls, controlId);
    }

    /**
     * A new list of copies of the controls; a null list gives an empty one.
     */
    public static ArrayList<WorksheetTemplateControl> cloneControlsList(ArrayList<WorksheetTemplateControl> list) {
        return WorksheetRepositoryImpl.cloneControlsList(list);
    }

    public static boolean checkIsSystemFiled(String controlId) {
        return WorkSheetControlSystemIdUtils.isSystemControl(controlId);
    }

    /**
     * The display name of a system control.
     */
    public static String getSystemNameById(String systemId) {
        return WorkSheetControlSystemIdUtils.getSystemNameById(LorbedorApp.getContext(), systemId);
    }

    /**
     * Adds to the list the system controls a record shows (owner, creator, creation time, updater,
     * update time) that it lacks, each with its name and type.
     */
    public static void addSystemControls(List<WorksheetTemplateControl> controls) {
        addSystemControlsByIds(controls, SHOWN_SYSTEM_IDS);
    }

    /**
     * Takes the system controls out of the list.
     */
    public static void removeSystemControls(List<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        removeIf(controls, control -> control != null && checkIsSystemFiled(control.mControlId));
    }

    /**
     * The options a control's value selects. A value written as a JSON list holds the chosen keys
     * (an "other:text" entry standing for the key "other"). Otherwise single-choice types (9, 11)
     * store the option's key; the others a bit string, where a '1' at position i selects the key "1" followed by the zeros
     * of the rest of the string: "0101" selects the keys "100" and "1".
     */
    public static List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> options, WorksheetTemplateControl control) {
        List<SelectOptionValue> selectOptions = new ArrayList<>();
        String optionIndex = control.value;
        if (TextUtils.isEmpty(optionIndex) || options == null) {
            return selectOptions;
        }
        List<String> optionKeys = new ArrayList<>();
        if (optionIndex.trim().startsWith("[")) {
            optionKeys.addAll(control.getOptionSelectIndexBinary(optionIndex));
        } else if (control.mType != 9 && control.mType != 11) {
            for (int i = 0; i < optionIndex.length(); i++) {
                if (optionIndex.charAt(i) == '1') {
                    optionKeys.add("1" + optionIndex.substring(i + 1).replace("1", "0"));
                }
            }
        } else {
            optionKeys.add(optionIndex);
        }
        for (TaskProjectOption item : options) {
            if (optionKeys.contains(item.key)) {
                SelectOptionValue value = new SelectOptionValue();
                value.mIndex = item.index;
                value.mValue = item.value;
                value.mKey = item.key;
                selectOptions.add(value);
            }
        }
        return selectOptions;
    }

    /**
     * The colour that follows {@code preColor} in {@link #mOptionColors}; the first one after an
     * unknown or empty colour.
     */
    public static String getOptionColor(String preColor) {
        for (int i = 0; i < mOptionColors.length; i++) {
            if (mOptionColors[i].equalsIgnoreCase(preColor)) {
                return mOptionColors[(i + 1) % mOptionColors.length];
            }
        }
        return mOptionColors[0];
    }

    /**
     * Gives each option without a colour the one following its predecessor's.
     */
    public static void handleEmptyColorOptions(List<TaskProjectOption> options) {
        if (options == null) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            TaskProjectOption option = options.get(i);
            if (TextUtils.isEmpty(option.getColor())) {
                option.setColor(i == 0 ? mOptionColors[0] : getOptionColor(options.get(i - 1).getColor()));
            }
        }
    }

    /**
     * Whether the colour is light enough that dark text is to be drawn on it.
     */
    public static boolean isLightColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return true;
        }
        int value;
        try {
            value = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return true;
        }
        double luminance = (0.299 * Color.red(value) + 0.587 * Color.green(value) + 0.114 * Color.blue(value)) / 255;
        return luminance > 0.7;
    }

    /**
     * The number written with exactly {@code dot} decimals, rounded half up: ("3.14159", 2) gives
     * "3.14", ("2", 2) "2.00", ("2.5", 0) "3". An empty string stays empty.
     */
    public static String getResultStringByDot(String resultValue, int dot) {
        if (TextUtils.isEmpty(resultValue)) {
            return resultValue;
        }
        StringBuilder format = new StringBuilder("#0");
        if (dot > 0) {
            format.append(".");
        }
        for (int i = 0; i < dot; i++) {
            format.append("0");
        }
        DecimalFormat df = new DecimalFormat(format.toString());
        df.setRoundingMode(RoundingMode.HALF_UP);
        if (resultValue.indexOf(".") == 0) {
            resultValue = "0" + resultValue;
        }
        return df.format(Double.parseDouble(resultValue));
    }

    /**
     * The string under {@code key}, or "" where it is missing, null or not a plain value.
     */
    public static String getJsonString(String key, JsonObject object) {
        try {
            return object.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The text on one line: each line break becomes a space.
     */
    public static String removeTextReturnLine(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("\r\n|\r|\n", " ");
    }

    /**
     * Whether the list holds the text, case aside.
     */
    public static boolean listContainsIgnore(List<String> list, String text) {
        if (list == null || text == null) {
            return false;
        }
        for (String item : list) {
            if (text.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }
    /**
     * The index in the list of the text, case aside, or -1.
     */
    public static int getListIndexIgnore(List<String> list, String text) {
        if (list == null || text == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (text.equalsIgnoreCase(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A control's value as the user reads it: the names of the chosen options, members,
     * departments or related records, a place's title and address, a number with the control's
     * decimals, a date (type 15) without its time and a date-time (16) without its seconds;
     * anything else as stored. No value gives "".
     *
     * @param forText whether the text goes into a text control (the same text either way)
     */
    public static String formateNormControlValue(WorksheetTemplateControl control, Context context, boolean forText) {
        if (control == null || TextUtils.isEmpty(control.value)) {
            return "";
        }
        String value = control.value;
        Gson gson = new Gson();
        try {
            switch (control.mType) {
                case 9:
                case 10:
                case 11: {
                    List<String> names = new ArrayList<>();
                    for (SelectOptionValue option : getOptionSelectIndexBinary(control.mOptions, control)) {
                        names.add(option.mValue);
                    }
                    return TextUtils.join(VALUE_SEPARATOR, names);
                }
                case 26: {
                    List<Contact> contacts = gson.fromJson(value, new TypeToken<List<Contact>>() {
                    }.getType());
                    List<String> names = new ArrayList<>();
                    if (contacts != null) {
                        for (Contact contact : contacts) {
                            names.add(contact.fullName);
                        }
                    }
                    return TextUtils.join(VALUE_SEPARATOR, names);
                }
                case 27: {
                    List<SelectDepartment> departments = gson.fromJson(value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    List<String> names = new ArrayList<>();
                    if (departments != null) {
                        for (SelectDepartment department : departments) {
                            names.add(department.departmentName);
                        }
                    }
                    return TextUtils.join(VALUE_SEPARATOR, names);
                }
                case 29:
                case 35: {
                    List<WorkSheetRelevanceRowData> rows = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    List<String> names = new ArrayList<>();
                    if (rows != null) {
                        for (WorkSheetRelevanceRowData row : rows) {
                            if (row != null) {
                                names.add(row.name);
                            }
                        }
                    }
                    return TextUtils.join(VALUE_SEPARATOR, names);
                }
                case 40: {
                    JsonObject location = new JsonParser().parse(value).getAsJsonObject();
                    return (getJsonString("title", location) + " " + getJsonString("address", location)).trim();
                }
                case 6:
                case 8:
                    return getResultStringByDot(value, control.mDot);
                case 15:
                    return value.length() > 10 ? value.substring(0, 10) : value;
                case 16:
                    return value.length() > 16 ? value.substring(0, 16) : value;
                default:
                    return value;
            }
        } catch (RuntimeException e) {
            return value;
        }
    }

    /**
     * A record's title as shown: its title control's value on one line.
     */
    public static String formatControlTitleValue(WorksheetTemplateControl control, Context context) {
        return removeTextReturnLine(formateNormControlValue(control, context, true));
    }
    /**
     * The record's title control (attribute 1), or null.
     */
    public static WorksheetTemplateControl getTitleControl(List<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return null;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control != null && control.mAttribute == 1) {
                return control;
            }
        }
        return null;
    }

    /**
     * Takes the title control out of the list.
     */
    public static void removeTitleControl(List<WorksheetTemplateControl> controls) {
        WorksheetTemplateControl titleControl = getTitleControl(controls);
        if (titleControl != null) {
            controls.remove(titleControl);
        }
    }

    /**
     * How many of the sub-table's rows are not marked deleted.
     */
    public static int getAllNotDeleteSunRowSize(List<SunRowData> sunRows) {
        int count = 0;
        if (sunRows != null) {
            for (SunRowData row : sunRows) {
                if (row != null && !row.isDelete) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The score of an option control's value: the sum of the chosen options' scores.
     */
    public static double getScoreByControl(WorksheetTemplateControl control) {
        double score = 0;
        if (control == null || control.mOptions == null) {
            return score;
        }
        for (SelectOptionValue selected : getOptionSelectIndexBinary(control.mOptions, control)) {
            for (TaskProjectOption option : control.mOptions) {
                if (TextUtils.equals(option.key, selected.mKey)) {
                    score += option.score;
                }
            }
        }
        return score;
    }
    /**
     * The query of the given id in the list, or null.
     */
    public static WorkSheetQuery getQueryById(List<WorkSheetQuery> queries, String queryId) {
        return findById(queries, queryId, query -> query.mId);
    }

    /**
     * The permission set on the control of the given id, or null where none is set.
     */
    public static WorkSheetControlPermission getControlPermissionById(List<WorkSheetControlPermission> permissions, String controlId) {
        return findById(permissions, controlId, permission -> permission.controlId);
    }

    /**
     * The controls of a worksheet's template; an empty list where there is none.
     */
    public static ArrayList<WorksheetTemplateControl> getControlsByDetail(WorkSheetDetail detail) {
        if (detail == null || detail.template == null || detail.template.mControls == null) {
            return new ArrayList<>();
        }
        return detail.template.mControls;
    }

    /**
     * Whether a value written as a JSON list holds nothing: no text, or "[]". A value that is no
     * JSON list counts as filled.
     */
    public static boolean listStrIsEmpty(String listStr) {
        if (TextUtils.isEmpty(listStr) || TextUtils.isEmpty(listStr.trim())) {
            return true;
        }
        try {
            JsonElement element = new JsonParser().parse(listStr);
            return element.isJsonArray() && element.getAsJsonArray().size() == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
    /**
     * Whether the record log is on for the view: the switch is on, and it names no views, or this
     * one (a view of no id is always let through).
     */
    public static boolean isRowLogOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && detail.mSwitchRowLogOpen && isViewAllowed(detail.mRowLogOpenViewIds, viewId);
    }

    /**
     * Whether record comments are on for the view, as {@link #isRowLogOpen}.
     */
    public static boolean isRowCommentOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && detail.mSwitchRowCommentOpen && isViewAllowed(detail.mRowCommentOpenViewIds, viewId);
    }

    /**
     * Whether the view may be shared, as {@link #isRowLogOpen}.
     */
    public static boolean isViewShareOpen(WorkSheetDetail detail, WorkSheetView view) {
        return detail != null && detail.mSwitchViewShareOpen && isViewAllowed(detail.mViewShareOpenViewIds, view == null ? null : view.viewId);
    }

    private static boolean isViewAllowed(List<String> viewIds, String viewId) {
        return viewIds == null || viewIds.isEmpty() || TextUtils.isEmpty(viewId) || viewIds.contains(viewId);
    }

    /**
     * The record's creation time as a control (the "ctime" system control) holding the time.
     */
    public static WorksheetTemplateControl createCtimeControl(String createTime) {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = WorkSheetControlSystemIdUtils.CTIME;
        control.mControlName = getSystemNameById(WorkSheetControlSystemIdUtils.CTIME);
        WorkSheetControlSystemIdUtils.handleSystemTypeById(control);
        control.value = createTime;
        return control;
    }

    /** Placeholder in an API control's request map that stands for the keyword being searched. */
    public static final String API_QUERY_SEARCH_KEYWORDS = "search-keyword";

    /** Project role id standing for "the current user's project roles" in a role choice. */
    public static final String CURRENT_PROJECT_ROLE_ID = "user-role";

    /** How many sub-table rows a record's detail shows before "look at all". */
    public static final int MaxRowDetailSunRowShowNum = 5;

    /** How many related records may be added to one relation control. */
    public static final int MaxRowNum = 200;

    /** The related-record counts above this show as "99+". */
    private static final int MAX_SHOW_RELEVANCE_COUNT = 99;

    /** Light option colours, offered before the normal ones. */
    public static final String[] mLightOptionColors = {"#BBDEFB", "#B2DFDB", "#FFE0B2", "#FFCDD2", "#D1C4E9", "#D7CCC8",
            "#CFD8DC", "#B2EBF2", "#C8E6C9", "#FFF9C4", "#FFCCBC", "#C5CAE9"};

    /** The system controls a list can be sorted by: creation and update time. */
    private static final String[] SORT_SYSTEM_IDS = {WorkSheetControlSystemIdUtils.CTIME, WorkSheetControlSystemIdUtils.UTIME};

    /**
     * Gives the rows (sub-table rows or sub-table record details) whose related records are looked at.
     */
    public interface RowDetailsProvider<T> {
        List<T> getRowDetails();
    }

    /**
     * The ids of the records already related in the control of the given id, over all rows the
     * provider gives (sub-table rows or record details); null where there are no rows.
     */
    public static <T> ArrayList<String> getRelevancedRowIds(RowDetailsProvider<T> provider, String controlId) {
        List<T> rows = provider == null ? null : provider.getRowDetails();
        if (rows == null) {
            return null;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (T row : rows) {
            List<WorksheetTemplateControl> controls = null;
            if (row instanceof SunRowData) {
                if (((SunRowData) row).isDelete) {
                    continue;
                }
                controls = ((SunRowData) row).mControls;
            } else if (row instanceof WorkSheetDetail) {
                controls = getControlsByDetail((WorkSheetDetail) row);
            } else if (row instanceof RowDetailData) {
                controls = ((RowDetailData) row).receiveControls;
            }
            WorksheetTemplateControl control = getControlById(controls, controlId);
            if (control == null) {
                continue;
            }
            for (WorkSheetRelevanceRowData data : parseRelevanceRows(control.value)) {
                if (data != null && !TextUtils.isEmpty(data.sid) && !ids.contains(data.sid)) {
                    ids.add(data.sid);
                }
            }
        }
        return ids;
    }

    /**
     * The related records a relation value (JSON list) holds; an empty list where it holds none or
     * is no such list.
     */
    static List<WorkSheetRelevanceRowData> parseRelevanceRows(String value) {
        if (listStrIsEmpty(value)) {
            return new ArrayList<>();
        }
        try {
            List<WorkSheetRelevanceRowData> rows = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
            return rows == null ? new ArrayList<WorkSheetRelevanceRowData>() : rows;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /**
     * The colour with the given opacity (0 to 1) put in front: ("#2196F3", 0.1f) gives "#1A2196F3".
     * A colour that already has an alpha keeps only its RGB part; an unreadable one is returned as is.
     */
    public static String addAlphaByColor(String color, float alpha) {
        if (TextUtils.isEmpty(color) || !color.startsWith("#") || (color.length() != 7 && color.length() != 9)) {
            return color;
        }
        int value = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        String rgb = color.substring(color.length() - 6);
        return String.format("#%02X%s", value, rgb);
    }

    /**
     * Adds to the list the system controls that a list can be sorted by and that it lacks.
     */
    public static void addCanSortSystemControls(ArrayList<WorksheetTemplateControl> controls) {
        addSystemControlsByIds(controls, SORT_SYSTEM_IDS);
    }

    /**
     * Adds to the list the system controls that a new record's form uses (owner, creator, times).
     */
    public static void addCreateUsedSystemControls(ArrayList<WorksheetTemplateControl> controls) {
        addSystemControls(controls);
    }

    private static void addSystemControlsByIds(List<WorksheetTemplateControl> controls, String[] systemIds) {
        if (controls == null) {
            return;
        }
        for (String systemId : systemIds) {
            if (getControlById(controls, systemId) != null) {
                continue;
            }
            WorksheetTemplateControl control = new WorksheetTemplateControl();
            control.mControlId = systemId;
            control.mControlName = getSystemNameById(systemId);
            WorkSheetControlSystemIdUtils.handleSystemTypeById(control);
            controls.add(control);
        }
    }

    /**
     * A new list holding the first list's controls followed by the second's; null lists add nothing.
     */
    public static ArrayList<WorksheetTemplateControl> addListToList(ArrayList<WorksheetTemplateControl> first, ArrayList<WorksheetTemplateControl> second) {
        ArrayList<WorksheetTemplateControl> all = new ArrayList<>();
        if (first != null) {
            all.addAll(first);
        }
        if (second != null) {
            all.addAll(second);
        }
        return all;
    }

    /**
     * The filter values to compare with: its list of values, else its single value; empty entries dropped.
     */
    private static List<String> getFilterValues(WorkSheetFilterItem item) {
        List<String> values = new ArrayList<>();
        if (item.values != null && !item.values.isEmpty()) {
            for (String value : item.values) {
                if (!TextUtils.isEmpty(value)) {
                    values.add(value);
                }
            }
        } else if (!TextUtils.isEmpty(item.value)) {
            values.add(item.value);
        }
        return values;
    }

    /**
     * Whether a text value meets the filter: contains, equals, starts or ends with (or not) one of
     * its values, is empty or has a value. A filter of no values lets every value through.
     */
    public static boolean checkTextTypeFilterMatch(WorkSheetFilterItem item, String value, boolean isAdd) {
        if (item == null) {
            return true;
        }
        String text = value == null ? "" : value;
        if (item.filterType == WorkSheetFilterItem.FilterType.IsNull) {
            return TextUtils.isEmpty(text);
        }
        if (item.filterType == WorkSheetFilterItem.FilterType.HasValue) {
            return !TextUtils.isEmpty(text);
        }
        List<String> values = getFilterValues(item);
        if (values.isEmpty()) {
            return true;
        }
        boolean any = false;
        for (String filterValue : values) {
            switch (item.filterType) {
                case WorkSheetFilterItem.FilterType.Eq:
                case WorkSheetFilterItem.FilterType.Ne:
                case WorkSheetFilterItem.FilterType.ArrEq:
                case WorkSheetFilterItem.FilterType.ArrNe:
                    any |= text.equals(filterValue);
                    break;
                case WorkSheetFilterItem.FilterType.Start:
                case WorkSheetFilterItem.FilterType.NStart:
                    any |= text.startsWith(filterValue);
                    break;
                case WorkSheetFilterItem.FilterType.End:
                case WorkSheetFilterItem.FilterType.NEnd:
                    any |= text.endsWith(filterValue);
                    break;
                default:
                    any |= text.contains(filterValue);
                    break;
            }
        }
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.Ne:
            case WorkSheetFilterItem.FilterType.ArrNe:
            case WorkSheetFilterItem.FilterType.NStart:
            case WorkSheetFilterItem.FilterType.NEnd:
            case WorkSheetFilterItem.FilterType.NContain:
                return !any;
            default:
                return any;
        }
    }

    private static BigDecimal toNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Whether a number meets the filter: equal or not, greater or less (or equal), between the
     * filter's minimum and maximum or not, empty or not. A value that is no number meets only
     * "is empty".
     */
    public static boolean checkNumberTypeFilterMatch(WorkSheetFilterItem item, String value) {
        if (item == null) {
            return true;
        }
        BigDecimal number = toNumber(value);
        if (item.filterType == WorkSheetFilterItem.FilterType.IsNull) {
            return number == null;
        }
        if (item.filterType == WorkSheetFilterItem.FilterType.HasValue) {
            return number != null;
        }
        if (item.filterType == WorkSheetFilterItem.FilterType.Between || item.filterType == WorkSheetFilterItem.FilterType.NBetween) {
            BigDecimal min = toNumber(item.minValue);
            BigDecimal max = toNumber(item.maxValue);
            boolean in = number != null && (min == null || number.compareTo(min) >= 0) && (max == null || number.compareTo(max) <= 0);
            return item.filterType == WorkSheetFilterItem.FilterType.Between ? in : !in;
        }
        List<String> values = getFilterValues(item);
        BigDecimal target = values.isEmpty() ? null : toNumber(values.get(0));
        if (target == null) {
            return item.filterType != WorkSheetFilterItem.FilterType.Eq || number == null;
        }
        if (number == null) {
            return item.filterType == WorkSheetFilterItem.FilterType.Ne;
        }
        int compare = number.compareTo(target);
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.Ne:
                return compare != 0;
            case WorkSheetFilterItem.FilterType.Gt:
                return compare > 0;
            case WorkSheetFilterItem.FilterType.Gte:
                return compare >= 0;
            case WorkSheetFilterItem.FilterType.Lt:
                return compare < 0;
            case WorkSheetFilterItem.FilterType.Lte:
                return compare <= 0;
            default:
                return compare == 0;
        }
    }

    /**
     * Whether a relation control's records meet the filter: empty or not, or holding (or not) one
     * of the records the filter names (by record id).
     */
    public static boolean checkRelevanceRowTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control, boolean isAdd) {
        if (item == null || control == null) {
            return true;
        }
        List<WorkSheetRelevanceRowData> rows = parseRelevanceRows(control.value);
        if (item.filterType == WorkSheetFilterItem.FilterType.IsNull) {
            return rows.isEmpty();
        }
        if (item.filterType == WorkSheetFilterItem.FilterType.HasValue) {
            return !rows.isEmpty();
        }
        List<String> values = getFilterValues(item);
        if (values.isEmpty()) {
            return true;
        }
        boolean any = false;
        for (WorkSheetRelevanceRowData row : rows) {
            if (row == null) {
                continue;
            }
            for (String value : values) {
                if (TextUtils.equals(value, row.sid) || (row.sid != null && value.contains(row.sid))) {
                    any = true;
                }
            }
        }
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.Ne:
            case WorkSheetFilterItem.FilterType.NContain:
            case WorkSheetFilterItem.FilterType.RelevanceNotIs:
            case WorkSheetFilterItem.FilterType.ArrNe:
                return !any;
            default:
                return any;
        }
    }

    /**
     * The keys an option, member or department control has chosen: option keys, account ids or
     * department ids.
     */
    private static List<String> getChosenKeys(WorksheetTemplateControl control) {
        List<String> keys = new ArrayList<>();
        if (control == null || TextUtils.isEmpty(control.value)) {
            return keys;
        }
        int type = control.mType == 30 ? control.mSourceControlType : control.mType;
        Gson gson = new Gson();
        try {
            switch (type) {
                case 26: {
                    List<Contact> contacts = gson.fromJson(control.value, new TypeToken<List<Contact>>() {
                    }.getType());
                    if (contacts != null) {
                        for (Contact contact : contacts) {
                            keys.add(contact.contactId);
                        }
                    }
                    break;
                }
                case 27: {
                    List<SelectDepartment> departments = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    if (departments != null) {
                        for (SelectDepartment department : departments) {
                            keys.add(department.departmentId);
                        }
                    }
                    break;
                }
                case 9:
                case 10:
                case 11:
                    for (SelectOptionValue option : getOptionSelectIndexBinary(control.mOptions, control)) {
                        keys.add(option.mKey);
                    }
                    break;
                default:
                    if (control.value.trim().startsWith("[")) {
                        List<String> list = gson.fromJson(control.value, new TypeToken<List<String>>() {
                        }.getType());
                        if (list != null) {
                            keys.addAll(list);
                        }
                    } else {
                        keys.add(control.value);
                    }
                    break;
            }
        } catch (RuntimeException e) {
            keys.add(control.value);
        }
        return keys;
    }

    /**
     * Whether an option, member or department control meets the filter: empty or not, holding one
     * (or all, or none) of the filter's keys, or holding the current user ("myself") or one of
     * their subordinates.
     */
    public static boolean checkOptionTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control, boolean isAdd, Company company, List<Contact> subUsers) {
        if (item == null || control == null) {
            return true;
        }
        List<String> chosen = getChosenKeys(control);
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.IsNull:
                return chosen.isEmpty();
            case WorkSheetFilterItem.FilterType.HasValue:
                return !chosen.isEmpty();
            case WorkSheetFilterItem.FilterType.MySelf: {
                CurUser user = new GlobalEntity().getCurUser();
                return user != null && chosen.contains(user.contactId);
            }
            case WorkSheetFilterItem.FilterType.Sub: {
                if (subUsers != null) {
                    for (Contact contact : subUsers) {
                        if (contact != null && chosen.contains(contact.contactId)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default:
                break;
        }
        List<String> values = getFilterValues(item);
        if (values.isEmpty()) {
            return true;
        }
        int found = 0;
        for (String value : values) {
            if (chosen.contains(value)) {
                found++;
            }
        }
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.Ne:
            case WorkSheetFilterItem.FilterType.ArrNe:
            case WorkSheetFilterItem.FilterType.NContain:
            case WorkSheetFilterItem.FilterType.NeRadio:
                return found == 0;
            case WorkSheetFilterItem.FilterType.AllContain:
                return found == values.size();
            case WorkSheetFilterItem.FilterType.ArrEq:
                return found == values.size() && chosen.size() == values.size();
            default:
                return found > 0;
        }
    }

    /**
     * Whether a yes/no control (check box; for attachments, places and signatures: "has a value")
     * meets the filter: "1" asks for yes, "0" for no.
     */
    public static boolean checkCheckBoxBooleanTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        if (item == null || control == null) {
            return true;
        }
        int type = control.mType == 30 ? control.mSourceControlType : control.mType;
        boolean yes = type == 36 ? "1".equals(control.value) : !listStrIsEmpty(control.value);
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.IsNull:
                return !yes;
            case WorkSheetFilterItem.FilterType.HasValue:
                return yes;
            case WorkSheetFilterItem.FilterType.Ne:
                return yes != "1".equals(item.value);
            default:
                return TextUtils.isEmpty(item.value) || yes == "1".equals(item.value);
        }
    }

    /**
     * Whether the check box control's number of chosen options is within its set range.
     */
    public static boolean checkCheckBoxRange(WorksheetTemplateControl control, int selectedSize) {
        if (control == null || control.mWorkSheetRowAdvanceSetting == null) {
            return true;
        }
        int[] range = getCheckBoxRange(control);
        if (selectedSize == 0) {
            return true;
        }
        return (range[0] <= 0 || selectedSize >= range[0]) && (range[1] <= 0 || selectedSize <= range[1]);
    }

    /**
     * The minimum and maximum number of options a check box control allows ({0, 0}: no limit).
     */
    private static int[] getCheckBoxRange(WorksheetTemplateControl control) {
        int[] range = {0, 0};
        if (control == null || !control.needCheckRange()) {
            return range;
        }
        BigDecimal min = toNumber(control.mWorkSheetRowAdvanceSetting.min);
        BigDecimal max = toNumber(control.mWorkSheetRowAdvanceSetting.max);
        range[0] = min == null ? 0 : min.intValue();
        range[1] = max == null ? 0 : max.intValue();
        return range;
    }

    /**
     * The message telling the allowed number of options, or "" where the count is within range.
     */
    public static String getCheckBoxRangeErrorMsg(WorksheetTemplateControl control, int selectedSize) {
        if (checkCheckBoxRange(control, selectedSize)) {
            return "";
        }
        return getCheckBoxRangeHint(control);
    }

    /**
     * The hint telling how many options may be chosen, or "" where the control sets no range.
     */
    public static String getCheckBoxRangeHint(WorksheetTemplateControl control) {
        int[] range = getCheckBoxRange(control);
        Context context = LorbedorApp.getContext();
        if (range[0] > 0 && range[1] > 0) {
            return context.getString(R.string.core_worksheet_select_range_between, range[0], range[1]);
        } else if (range[0] > 0) {
            return context.getString(R.string.core_worksheet_select_range_min, range[0]);
        } else if (range[1] > 0) {
            return context.getString(R.string.core_worksheet_select_range_max, range[1]);
        }
        return "";
    }

    /**
     * Whether the value is within the control's set range: a number's value, a text's length. No
     * range, or no value, always passes.
     */
    public static boolean checkRangePass(WorksheetTemplateControl control, String value) {
        if (control == null || !control.needCheckRange() || TextUtils.isEmpty(value)) {
            return true;
        }
        BigDecimal min = toNumber(control.mWorkSheetRowAdvanceSetting.min);
        BigDecimal max = toNumber(control.mWorkSheetRowAdvanceSetting.max);
        BigDecimal number = control.isTextInputType() && !control.isTextInputNumberType()
                ? new BigDecimal(value.length()) : toNumber(value);
        if (number == null) {
            return true;
        }
        return (min == null || number.compareTo(min) >= 0) && (max == null || number.compareTo(max) <= 0);
    }

    /**
     * The message telling the control's range, or "" where the value is within it.
     */
    public static String getNumberRangeErrorMsg(WorksheetTemplateControl control, String value) {
        if (checkRangePass(control, value)) {
            return "";
        }
        String min = control.mWorkSheetRowAdvanceSetting.min;
        String max = control.mWorkSheetRowAdvanceSetting.max;
        Context context = LorbedorApp.getContext();
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            return context.getString(R.string.core_worksheet_range_between, min, max);
        } else if (!TextUtils.isEmpty(min)) {
            return context.getString(R.string.core_worksheet_range_min, min);
        }
        return context.getString(R.string.core_worksheet_range_max, max);
    }

    /**
     * The text rule of the control that applies now: the first of its rules whose conditions the
     * form's values meet (a rule of no conditions always applies), or null.
     */
    public static WorkSheetControlTextRegex getControlRegex(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls, boolean isAdd, Company company, List<Contact> subUsers) {
        if (control == null) {
            return null;
        }
        List<WorkSheetControlTextRegex> regexes;
        try {
            regexes = control.getNewRegexModel();
        } catch (RuntimeException e) {
            return null;
        }
        if (regexes == null) {
            return null;
        }
        for (WorkSheetControlTextRegex regex : regexes) {
            if (regex == null || TextUtils.isEmpty(regex.mRegex)) {
                continue;
            }
            if (regex.filters == null || regex.filters.isEmpty()
                    || isEventFilterMatch(regex.filters, controls, isAdd, company, subUsers)) {
                return regex;
            }
        }
        return null;
    }

    /**
     * Whether the text meets the control's text rule that applies now; an empty text, or no rule,
     * passes.
     */
    public static boolean checkRegexPass(WorksheetTemplateControl control, String value, ArrayList<WorksheetTemplateControl> controls, boolean isAdd, Company company, List<Contact> subUsers) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        WorkSheetControlTextRegex regex = getControlRegex(control, controls, isAdd, company, subUsers);
        if (regex == null) {
            return true;
        }
        try {
            return Pattern.compile(regex.mRegex).matcher(value).matches();
        } catch (RuntimeException e) {
            return true;
        }
    }

    /**
     * Whether the form's controls meet the conditions, joined in turn by each one's "and"/"or"; a
     * condition on a control the form lacks is left out. A group condition is met when its own
     * conditions are.
     */
    public static Boolean isEventFilterMatch(ArrayList<WorkSheetFilterItem> filters, ArrayList<WorksheetTemplateControl> controls, boolean isAdd, Company company, List<Contact> subUsers) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        ArrayList<Boolean> results = new ArrayList<>();
        ArrayList<String> splices = new ArrayList<>();
        for (WorkSheetFilterItem item : filters) {
            if (item == null) {
                continue;
            }
            boolean match;
            if (item.mIsGroup) {
                match = isEventFilterMatch(item.mGroupFilters, controls, isAdd, company, subUsers);
            } else {
                WorksheetTemplateControl control = getControlById(controls, item.controlId);
                if (control == null) {
                    continue;
                }
                WorksheetTemplateControl source = null;
                if (item.mDefSources != null) {
                    for (DefSource defSource : item.mDefSources) {
                        WorksheetTemplateControl sourceControl = defSource == null ? null : getControlById(controls, defSource.cid);
                        if (sourceControl != null) {
                            source = sourceControl;
                            item.value = sourceControl.value;
                            item.values = new ArrayList<>();
                            item.values.add(sourceControl.value == null ? "" : sourceControl.value);
                        } else if (defSource != null && !TextUtils.isEmpty(defSource.staticValue)) {
                            item.value = defSource.staticValue;
                        }
                    }
                }
                match = isControlFilterMatch(item, control, source, isAdd, company, subUsers);
            }
            results.add(match);
            splices.add(item.spliceType == WorkSheetFilterItem.SpliceType.OR ? "||" : "&&");
        }
        return getFormulateBoolean(results, splices, "");
    }

    /**
     * Whether one control meets one condition, by the control's filter family.
     */
    private static boolean isControlFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control, WorksheetTemplateControl source, boolean isAdd, Company company, List<Contact> subUsers) {
        switch (control.getFilterRuleTypeByType()) {
            case WorksheetTemplateControl.WorkSheetFilterRuleType.NUMBER:
                return checkNumberTypeFilterMatch(item, control.value);
            case WorksheetTemplateControl.WorkSheetFilterRuleType.OPTION:
                return checkOptionTypeFilterMatch(item, control, isAdd, company, subUsers);
            case WorksheetTemplateControl.WorkSheetFilterRuleType.BOOLEAN:
                return checkCheckBoxBooleanTypeFilterMatch(item, control);
            case WorksheetTemplateControl.WorkSheetFilterRuleType.DATE:
                return newCheckDateTypeFilterMatch(item, control, source);
            case WorksheetTemplateControl.WorkSheetFilterRuleType.RelevanceRow:
            case WorksheetTemplateControl.WorkSheetFilterRuleType.SunRelevanceRow:
                return checkRelevanceRowTypeFilterMatch(item, control, isAdd);
            default:
                return checkTextTypeFilterMatch(item, control.value, isAdd);
        }
    }

    /**
     * The results joined in turn by the operators ("&&" or "||", one after each result, the last
     * one unused), "and" binding tighter than "or". No results give true.
     */
    public static boolean getFormulateBoolean(ArrayList<Boolean> results, ArrayList<String> splices, String ruleName) {
        if (results == null || results.isEmpty()) {
            return true;
        }
        boolean any = false;
        boolean term = true;
        for (int i = 0; i < results.size(); i++) {
            term = term && Boolean.TRUE.equals(results.get(i));
            boolean lastOfTerm = i == results.size() - 1 || splices == null || i >= splices.size() || "||".equals(splices.get(i));
            if (lastOfTerm) {
                any = any || term;
                term = true;
            }
        }
        return any;
    }

    /**
     * Whether a related record still meets the relation control's filters: its values (kept in its
     * source value) are checked against each condition, whose dynamic values come from the form.
     */
    public static boolean checkRelevanceFiltersMatch(WorksheetTemplateControl control, WorkSheetRelevanceRowData rowData, ArrayList<WorksheetTemplateControl> templateControls,
                                                     ArrayList<WorksheetTemplateControl> controls, Company company, List<Contact> subUsers) {
        if (control == null || rowData == null || control.mWorkSheetRowAdvanceSetting == null || listStrIsEmpty(control.mWorkSheetRowAdvanceSetting.filters)) {
            return true;
        }
        ArrayList<WorkSheetFilterItem> filters;
        JsonObject source;
        try {
            filters = new Gson().fromJson(control.mWorkSheetRowAdvanceSetting.filters, new TypeToken<ArrayList<WorkSheetFilterItem>>() {
            }.getType());
            source = TextUtils.isEmpty(rowData.sourcevalue) ? new JsonObject() : new JsonParser().parse(rowData.sourcevalue).getAsJsonObject();
        } catch (RuntimeException e) {
            return true;
        }
        ArrayList<WorksheetTemplateControl> rowControls = new ArrayList<>();
        if (templateControls != null) {
            for (WorksheetTemplateControl templateControl : templateControls) {
                WorksheetTemplateControl rowControl = templateControl.clone();
                JsonElement value = source.get(templateControl.mControlId);
                rowControl.value = value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
                rowControls.add(rowControl);
            }
        }
        if (filters != null) {
            for (WorkSheetFilterItem item : filters) {
                if (item != null && item.mDefSources != null) {
                    for (DefSource defSource : item.mDefSources) {
                        WorksheetTemplateControl formControl = defSource == null ? null : getControlById(controls, defSource.cid);
                        if (formControl != null) {
                            item.value = formControl.value;
                            item.values = new ArrayList<>();
                            item.values.add(formControl.value == null ? "" : formControl.value);
                        }
                    }
                    item.mDefSources = null;
                }
            }
        }
        return isEventFilterMatch(filters, rowControls, false, company, subUsers);
    }

    /**
     * Whether a date control's value meets the filter, where a "custom" date is taken from the
     * compared control when there is one.
     */
    public static boolean newCheckDateTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control, WorksheetTemplateControl compareControl) {
        if (item != null && compareControl != null) {
            item.value = compareControl.value;
            item.dateRange = WorkSheetFilterItem.DateRangeEnum.CUSTOM;
        }
        return checkDateTypeFilterMatch(item, control);
    }

    /**
     * Whether a date control's value meets the filter: empty or not, in (or not in) the filter's
     * period (today, this week, the last 7 days, a custom day …), before or after it, or between
     * the filter's two dates.
     */
    public static boolean checkDateTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        if (item == null || control == null) {
            return true;
        }
        Date date = parseDate(control.value);
        if (item.filterType == WorkSheetFilterItem.FilterType.IsNull) {
            return date == null;
        }
        if (item.filterType == WorkSheetFilterItem.FilterType.HasValue) {
            return date != null;
        }
        if (item.filterType == WorkSheetFilterItem.FilterType.Between || item.filterType == WorkSheetFilterItem.FilterType.NBetween
                || item.filterType == WorkSheetFilterItem.FilterType.DateBetween || item.filterType == WorkSheetFilterItem.FilterType.DateNBetween) {
            Date min = parseDate(item.minValue);
            Date max = parseDate(item.maxValue);
            boolean in = date != null && (min == null || !date.before(startOfDay(min))) && (max == null || date.before(addDays(startOfDay(max), 1)));
            boolean between = item.filterType == WorkSheetFilterItem.FilterType.Between || item.filterType == WorkSheetFilterItem.FilterType.DateBetween;
            return between ? in : !in;
        }
        Date[] period = getDateRangePeriod(item);
        if (period == null) {
            return true;
        }
        if (date == null) {
            return item.filterType == WorkSheetFilterItem.FilterType.Ne || item.filterType == WorkSheetFilterItem.FilterType.NDateEnum
                    || item.filterType == WorkSheetFilterItem.FilterType.DateNe;
        }
        boolean inPeriod = !date.before(period[0]) && date.before(period[1]);
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.Ne:
            case WorkSheetFilterItem.FilterType.NDateEnum:
            case WorkSheetFilterItem.FilterType.DateNe:
                return !inPeriod;
            case WorkSheetFilterItem.FilterType.Gt:
            case WorkSheetFilterItem.FilterType.DateGt:
                return !date.before(period[1]);
            case WorkSheetFilterItem.FilterType.Gte:
            case WorkSheetFilterItem.FilterType.DateGte:
                return !date.before(period[0]);
            case WorkSheetFilterItem.FilterType.Lt:
            case WorkSheetFilterItem.FilterType.DateLt:
                return date.before(period[0]);
            case WorkSheetFilterItem.FilterType.Lte:
            case WorkSheetFilterItem.FilterType.DateLte:
                return date.before(period[1]);
            default:
                return inPeriod;
        }
    }

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy"};

    /**
     * The date a value holds (date, date-time, year-month or year), or null.
     */
    static Date parseDate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String text = value.trim();
        for (String pattern : DATE_PATTERNS) {
            if (text.length() != pattern.length()) {
                continue;
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The period [start, end) a date filter names, or null where it names none.
     */
    private static Date[] getDateRangePeriod(WorkSheetFilterItem item) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfDay(new Date()));
        int days = 1;
        switch (item.dateRange) {
            case WorkSheetFilterItem.DateRangeEnum.TODAY:
                break;
            case WorkSheetFilterItem.DateRangeEnum.YESTERDAY:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case WorkSheetFilterItem.DateRangeEnum.TOMORROW:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case WorkSheetFilterItem.DateRangeEnum.THIS_WEEK:
            case WorkSheetFilterItem.DateRangeEnum.LAST_WEEK:
            case WorkSheetFilterItem.DateRangeEnum.NEXT_WEEK: {
                int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                calendar.add(Calendar.DAY_OF_MONTH, -offset);
                if (item.dateRange == WorkSheetFilterItem.DateRangeEnum.LAST_WEEK) {
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                } else if (item.dateRange == WorkSheetFilterItem.DateRangeEnum.NEXT_WEEK) {
                    calendar.add(Calendar.DAY_OF_MONTH, 7);
                }
                days = 7;
                break;
            }
            case WorkSheetFilterItem.DateRangeEnum.THIS_MONTH:
            case WorkSheetFilterItem.DateRangeEnum.LAST_MONTH:
            case WorkSheetFilterItem.DateRangeEnum.NEXT_MONTH:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, item.dateRange == WorkSheetFilterItem.DateRangeEnum.LAST_MONTH ? -1
                        : item.dateRange == WorkSheetFilterItem.DateRangeEnum.NEXT_MONTH ? 1 : 0);
                return periodOf(calendar, Calendar.MONTH, 1);
            case WorkSheetFilterItem.DateRangeEnum.THIS_QUARTER:
            case WorkSheetFilterItem.DateRangeEnum.LAST_QUARTER:
            case WorkSheetFilterItem.DateRangeEnum.NEXT_QUARTER:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
                calendar.add(Calendar.MONTH, item.dateRange == WorkSheetFilterItem.DateRangeEnum.LAST_QUARTER ? -3
                        : item.dateRange == WorkSheetFilterItem.DateRangeEnum.NEXT_QUARTER ? 3 : 0);
                return periodOf(calendar, Calendar.MONTH, 3);
            case WorkSheetFilterItem.DateRangeEnum.THIS_YEAR:
            case WorkSheetFilterItem.DateRangeEnum.LAST_YEAR:
            case WorkSheetFilterItem.DateRangeEnum.NEXT_YEAR:
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                calendar.add(Calendar.YEAR, item.dateRange == WorkSheetFilterItem.DateRangeEnum.LAST_YEAR ? -1
                        : item.dateRange == WorkSheetFilterItem.DateRangeEnum.NEXT_YEAR ? 1 : 0);
                return periodOf(calendar, Calendar.YEAR, 1);
            case WorkSheetFilterItem.DateRangeEnum.LAST_SEVEN_DAYS:
            case WorkSheetFilterItem.DateRangeEnum.LAST_FOURTEEN_DAYS:
            case WorkSheetFilterItem.DateRangeEnum.LAST_THIRTY_DAYS:
                days = item.dateRange == WorkSheetFilterItem.DateRangeEnum.LAST_SEVEN_DAYS ? 7
                        : item.dateRange == WorkSheetFilterItem.DateRangeEnum.LAST_FOURTEEN_DAYS ? 14 : 30;
                calendar.add(Calendar.DAY_OF_MONTH, 1 - days);
                break;
            case WorkSheetFilterItem.DateRangeEnum.NEXT_SEVEN_DAYS:
            case WorkSheetFilterItem.DateRangeEnum.NEXT_FOURTEEN_DAYS:
            case WorkSheetFilterItem.DateRangeEnum.NEXT_THIRTY_DAYS:
                days = item.dateRange == WorkSheetFilterItem.DateRangeEnum.NEXT_SEVEN_DAYS ? 7
                        : item.dateRange == WorkSheetFilterItem.DateRangeEnum.NEXT_FOURTEEN_DAYS ? 14 : 30;
                break;
            case WorkSheetFilterItem.DateRangeEnum.TODAY_PRE_DAYS:
            case WorkSheetFilterItem.DateRangeEnum.TODAY_LATER_DAYS: {
                BigDecimal count = toNumber(item.value);
                days = count == null ? 1 : Math.max(1, count.intValue());
                if (item.dateRange == WorkSheetFilterItem.DateRangeEnum.TODAY_PRE_DAYS) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1 - days);
                }
                break;
            }
            default: {
                List<String> values = getFilterValues(item);
                Date custom = parseDate(values.isEmpty() ? null : values.get(0));
                if (custom == null) {
                    return null;
                }
                calendar.setTime(startOfDay(custom));
                break;
            }
        }
        Date start = calendar.getTime();
        return new Date[]{start, addDays(start, days)};
    }

    private static Date[] periodOf(Calendar start, int field, int amount) {
        Date begin = start.getTime();
        start.add(field, amount);
        return new Date[]{begin, start.getTime()};
    }

    /**
     * Whether one of a process button's inputs is a department control.
     */
    public static boolean checkInputsHasDepartment(ArrayList<ComponentButtonProcessInputs> inputs) {
        if (inputs == null) {
            return false;
        }
        for (ComponentButtonProcessInputs input : inputs) {
            if (input != null && input.mType == 27) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a view's URL parameter setting names any parameter.
     */
    public static boolean checkSheetViewHasUrlParamsSetting(String urlParams) {
        return !listStrIsEmpty(urlParams);
    }

    /**
     * A new list of copies of the filters; a null list gives an empty one.
     */
    public static ArrayList<WorkSheetFilterItem> cloneFilterList(ArrayList<WorkSheetFilterItem> filters) {
        ArrayList<WorkSheetFilterItem> list = new ArrayList<>();
        if (filters != null) {
            for (WorkSheetFilterItem item : filters) {
                list.add(item == null ? null : item.clone());
            }
        }
        return list;
    }

    /**
     * A deep copy of the queries (through their JSON); a null list gives an empty one.
     */
    public static ArrayList<WorkSheetQuery> cloneQueryList(List<WorkSheetQuery> queries) {
        if (queries == null) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        ArrayList<WorkSheetQuery> list = gson.fromJson(gson.toJson(queries), new TypeToken<ArrayList<WorkSheetQuery>>() {
        }.getType());
        return list == null ? new ArrayList<WorkSheetQuery>() : list;
    }

    /**
     * A list record as a related record of a relation control: its id, title and values.
     */
    public static WorkSheetRelevanceRowData converListEntityToWorkSheetRelevanceRowData(WorksheetRecordListEntity entity, Context context) {
        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
        if (entity == null) {
            return data;
        }
        data.sid = entity.mRowId;
        String title = entity.mTitleControl != null ? formatControlTitleValue(entity.mTitleControl, context) : entity.mTitle;
        data.name = TextUtils.isEmpty(title) ? entity.mTitle : title;
        data.sourcevalue = entity.sourceValue;
        data.isNewAdd = true;
        return data;
    }

    /**
     * The attachments and file-library files a stored attachment value holds, as upload infos
     * (already uploaded, in the order of their index).
     */
    public static ArrayList<AttachmentUploadInfo> converseUploadJsonToInfos(WorkSheetUploadJson json) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (json == null) {
            return infos;
        }
        if (json.attachments != null) {
            for (WorkSheetAttachments attachment : json.attachments) {
                AttachmentUploadInfo info = new AttachmentUploadInfo();
                info.fileID = attachment.fileID == null ? "" : attachment.fileID;
                info.size = attachment.fileSize;
                info.server = attachment.serverName;
                info.key = attachment.key;
                info.filePath = attachment.filePath;
                info.filename = attachment.fileName;
                info.ext = attachment.fileExt;
                info.originalFileName = attachment.originalFileName;
                info.allowDown = attachment.allowDown;
                info.isEdit = attachment.isEdit;
                info.index = attachment.index;
                info.update = true;
                info.result = true;
                info.percent = 1;
                infos.add(info);
            }
        }
        if (json.knowledgeAtts != null) {
            for (WorkSheetKnowledage knowledge : json.knowledgeAtts) {
                AttachmentUploadInfo info = new AttachmentUploadInfo();
                info.fileID = knowledge.fileID == null ? "" : knowledge.fileID;
                info.nodeId = knowledge.refId;
                info.isKnowledge = true;
                info.size = knowledge.fileSize;
                info.ext = knowledge.fileExt;
                info.originalFileName = knowledge.originalFileName;
                info.allowDown = knowledge.allowDown;
                info.viewUrl = knowledge.viewUrl;
                info.isEdit = knowledge.isEdit;
                info.index = knowledge.index;
                info.update = true;
                info.result = true;
                info.percent = 1;
                infos.add(info);
            }
        }
        Collections.sort(infos, new Comparator<AttachmentUploadInfo>() {
            @Override
            public int compare(AttachmentUploadInfo o1, AttachmentUploadInfo o2) {
                return o1.index - o2.index;
            }
        });
        return infos;
    }

    /**
     * The values to save and the controls they come from, as one history entry of a record.
     *
     * @param isSunRow whether the values are a sub-table row's (counted as one)
     */
    public static WorkSheetRecordHistoryEntity convertControlBeansToHistroyEntity(ArrayList<WorkSheetControlUploadBean> beans, ArrayList<WorksheetTemplateControl> controls, boolean isSunRow) {
        WorkSheetRecordHistoryEntity entity = new WorkSheetRecordHistoryEntity();
        entity.controlBeans = beans == null ? new ArrayList<WorkSheetControlUploadBean>() : beans;
        entity.mRowDetailControls = controls;
        entity.mCount = isSunRow ? 1 : entity.controlBeans.size();
        return entity;
    }

    /**
     * A record's values as the JSON object a related record keeps ("rowid" and each control's
     * value under its id).
     */
    public static String convertRowDetailDataToSourceValue(RowDetailData rowDetailData) {
        JsonObject object = new JsonObject();
        if (rowDetailData == null) {
            return object.toString();
        }
        object.addProperty("rowid", rowDetailData.rowId);
        if (rowDetailData.receiveControls != null) {
            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                if (control != null && !TextUtils.isEmpty(control.mControlId)) {
                    object.addProperty(control.mControlId, control.value);
                }
            }
        }
        return object.toString();
    }

    /**
     * The options as the tick marks of a progress bar: each option's key and name.
     */
    public static ArrayList<CustomProgressItemKeyValue> covertOptionToTickList(ArrayList<SelectOptionValue> options) {
        ArrayList<CustomProgressItemKeyValue> ticks = new ArrayList<>();
        if (options != null) {
            for (SelectOptionValue option : options) {
                CustomProgressItemKeyValue tick = new CustomProgressItemKeyValue();
                tick.key = option.mKey;
                tick.value = option.mValue;
                ticks.add(tick);
            }
        }
        return ticks;
    }

    private static WorksheetTemplateControl createSystemControl(String systemId, String value) {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = systemId;
        control.mControlName = getSystemNameById(systemId);
        WorkSheetControlSystemIdUtils.handleSystemTypeById(control);
        control.value = value;
        return control;
    }

    /** The record's creator as a control (the "caid" system control) holding the members' JSON. */
    public static WorksheetTemplateControl createCAccountControl(String contactListJson) {
        return createSystemControl(WorkSheetControlSystemIdUtils.CREATERID, contactListJson);
    }

    /** The record's owner as a control (the "ownerid" system control) holding the members' JSON. */
    public static WorksheetTemplateControl createOwnAccountControl(String contactListJson) {
        return createSystemControl(WorkSheetControlSystemIdUtils.OWNERID, contactListJson);
    }

    /** The record's last updater as a control (the "uaid" system control) holding the members' JSON. */
    public static WorksheetTemplateControl createUpdateAccountControl(String contactListJson) {
        return createSystemControl(WorkSheetControlSystemIdUtils.UPDATERID, contactListJson);
    }

    /** The record's update time as a control (the "utime" system control). */
    public static WorksheetTemplateControl createUtimeControl(String updateTime) {
        return createSystemControl(WorkSheetControlSystemIdUtils.UTIME, updateTime);
    }

    /** The record's id as a control (the "rowid" system control). */
    public static WorksheetTemplateControl createRowIdControl(String rowId) {
        return createSystemControl(WorkSheetControlSystemIdUtils.ROWID, rowId);
    }


    /**
     * The department standing for the whole organisation of the project (its id is the project's).
     */
    public static SelectDepartment createDefaultAllGroupDepartment(String projectId) {
        return new SelectDepartment(LorbedorApp.getContext().getString(R.string.all_group_department), projectId);
    }

    /**
     * A new, empty time setting of a calendar view.
     */
    public static WorkSheetCalendarViewTimeConfig createNewCalendarViewTimeConfig() {
        return new WorkSheetCalendarViewTimeConfig();
    }

    /**
     * A view of the given type as offered when adding a view: its type and the type's name.
     */
    public static WorkSheetView createWorkSheetViewTypeByType(int viewType) {
        WorkSheetView view = new WorkSheetView();
        view.viewType = viewType;
        int nameRes;
        switch (viewType) {
            case WorkSheetView.ViewType.Stage:
                nameRes = R.string.core_worksheet_view_type_stage;
                break;
            case WorkSheetView.ViewType.Structure:
                nameRes = R.string.core_worksheet_view_type_structure;
                break;
            case WorkSheetView.ViewType.Gallery:
                nameRes = R.string.core_worksheet_view_type_gallery;
                break;
            case WorkSheetView.ViewType.Calendar:
                nameRes = R.string.core_worksheet_view_type_calendar;
                break;
            default:
                nameRes = R.string.core_worksheet_view_type_table;
                break;
        }
        view.name = LorbedorApp.getContext().getString(nameRes);
        return view;
    }

    /**
     * The total size in bytes of the pictures (or picked images) and documents (or the local file
     * at the given path) about to be uploaded.
     */
    public static long formaluateAllFileSize(ArrayList<? extends QiNiuUploadInfo> pictures, ArrayList<PostUploadDocInfo> documents) {
        long size = 0;
        if (pictures != null) {
            for (QiNiuUploadInfo picture : pictures) {
                size += fileSizeOf(picture.size, picture.filePath);
            }
        }
        if (documents != null) {
            for (PostUploadDocInfo document : documents) {
                size += fileSizeOf(document.size, document.filePath);
            }
        }
        return size;
    }

    public static long formaluateAllFileSize(ArrayList<?> images, String filePath) {
        long size = 0;
        if (images != null) {
            for (Object image : images) {
                if (image instanceof ImageFile) {
                    size += fileSizeOf(((ImageFile) image).size, ((ImageFile) image).path);
                } else if (image instanceof QiNiuUploadInfo) {
                    size += fileSizeOf(((QiNiuUploadInfo) image).size, ((QiNiuUploadInfo) image).filePath);
                }
            }
        }
        return size + fileSizeOf(0, filePath);
    }

    /**
     * The total size in bytes of the attachments and of the local file at the given path.
     */
    public static long formaluateAllFileSizeAttachmentUploadInfo(ArrayList<AttachmentUploadInfo> infos, String filePath) {
        long size = 0;
        if (infos != null) {
            for (AttachmentUploadInfo info : infos) {
                size += fileSizeOf(info.size, TextUtils.isEmpty(info.originalFileFullPath) ? info.filePath : info.originalFileFullPath);
            }
        }
        return size + fileSizeOf(0, filePath);
    }

    private static long fileSizeOf(long knownSize, String path) {
        if (knownSize > 0) {
            return knownSize;
        }
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /**
     * A date written in a date formula: "$today$" (or empty) is today's date, anything else is
     * taken as written.
     */
    public static String formateDateStaticValue(String value) {
        if (TextUtils.isEmpty(value) || value.contains(WorkSheetFilterItem.INCLUDE_TODAY)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        }
        return value.replace("$", "");
    }

    /**
     * A date or time control's value as shown: a date (15) without its time, a date-time (16)
     * without seconds, a time (46) as hours and minutes; anything else as stored.
     */
    public static String formateDateValueShow(WorksheetTemplateControl control) {
        if (control == null || TextUtils.isEmpty(control.value)) {
            return "";
        }
        String value = control.value;
        int type = control.mType == 30 ? control.mSourceControlType : control.mType;
        switch (type) {
            case 15:
                return value.length() > 10 ? value.substring(0, 10) : value;
            case 16:
                return value.length() > 16 ? value.substring(0, 16) : value;
            case 46:
                return value.length() > 5 && value.indexOf(':') == 2 ? value.substring(0, 5) : value;
            default:
                return value;
        }
    }

    /**
     * A date or time control's value in the display format its settings choose (year, month, day,
     * hour, minute, second), else as {@link #formateDateValueShow}.
     */
    public static String newFormateDateValueShow(WorksheetTemplateControl control) {
        String value = formateDateValueShow(control);
        if (TextUtils.isEmpty(value) || control.mType != 16 && control.mType != 15) {
            return value;
        }
        Date date = parseDate(control.value);
        if (date == null) {
            return value;
        }
        String pattern;
        if (control.isDateTimeControlYearSelect()) {
            pattern = "yyyy";
        } else if (control.isDateTimeControlYearMonthSelect()) {
            pattern = "yyyy-MM";
        } else if (control.isDateTimeControlYearMonthDaySelect()) {
            pattern = "yyyy-MM-dd";
        } else if (control.isDateTimeControlYearMonthDayHourSelect()) {
            pattern = "yyyy-MM-dd HH";
        } else if (control.mType == 16 && control.isDateTimeControlHourMinSecEnabled()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            return value;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * An area control's value as shown: the name it stores (JSON {"code", "name"}), else the value.
     */
    public static String formateNewAreaValue(WorksheetTemplateControl control) {
        if (control == null || TextUtils.isEmpty(control.value)) {
            return "";
        }
        try {
            JsonElement element = new JsonParser().parse(control.value);
            if (element.isJsonObject()) {
                String name = getJsonString("name", element.getAsJsonObject());
                return TextUtils.isEmpty(name) ? control.value : name;
            }
        } catch (RuntimeException ignored) {
        }
        return control.value;
    }

    /**
     * A date read by text recognition in the given format; text that is no date in any known form
     * is returned as read.
     */
    public static String formateOcrDateValue(String value, SimpleDateFormat format) {
        if (TextUtils.isEmpty(value) || format == null) {
            return value;
        }
        String text = value.trim().replace("年", "-").replace("月", "-").replace("日", "")
                .replace("/", "-").replace(".", "-");
        Date date = parseDate(text);
        if (date == null) {
            try {
                date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(text);
            } catch (ParseException e) {
                return value;
            }
        }
        return format.format(date);
    }

    /**
     * Works out a summary control (37) over the rows of its sub-table (the parent control): the
     * count of rows, or the sum, average, maximum or minimum of the summed column's values (the
     * column named by mSourceContrilId), as chosen by its setting (mEnumDefault).
     */
    public static void formulateSummary(WorksheetTemplateControl control, WorksheetTemplateControl parent) {
        if (control == null || parent == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        int rows = 0;
        if (parent.mSunRows != null && !parent.mSunRows.isEmpty()) {
            for (SunRowData row : parent.mSunRows) {
                if (row == null || row.isDelete) {
                    continue;
                }
                rows++;
                WorksheetTemplateControl summed = getControlById(row.mControls, control.mSourceContrilId);
                if (summed != null && !TextUtils.isEmpty(summed.value)) {
                    values.add(summed.value);
                }
            }
        } else {
            List<WorkSheetRelevanceRowData> related = parseRelevanceRows(parent.value);
            rows = related.size();
            for (WorkSheetRelevanceRowData row : related) {
                try {
                    JsonObject source = new JsonParser().parse(row.sourcevalue).getAsJsonObject();
                    String value = getJsonString(control.mSourceContrilId, source);
                    if (!TextUtils.isEmpty(value)) {
                        values.add(value);
                    }
                } catch (RuntimeException ignored) {
                }
            }
        }
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal max = null;
        BigDecimal min = null;
        int count = 0;
        for (String value : values) {
            BigDecimal number = toNumber(value);
            if (number == null) {
                continue;
            }
            count++;
            sum = sum.add(number);
            max = max == null || number.compareTo(max) > 0 ? number : max;
            min = min == null || number.compareTo(min) < 0 ? number : min;
        }
        BigDecimal result;
        // Summary codes: 1 sum, 2 average, 3 maximum, 4 minimum, else a count.
        switch (control.mEnumDefault) {
            case 1:
                result = sum;
                break;
            case 2:
                result = count == 0 ? BigDecimal.ZERO : sum.divide(new BigDecimal(count), 10, RoundingMode.HALF_UP);
                break;
            case 3:
                result = max == null ? BigDecimal.ZERO : max;
                break;
            case 4:
                result = min == null ? BigDecimal.ZERO : min;
                break;
            default:
                control.value = String.valueOf(TextUtils.isEmpty(control.mSourceContrilId) ? rows : values.size());
                return;
        }
        control.value = getResultStringByDot(result.toPlainString(), control.mDot);
    }

    /**
     * The controls of the given ids as a JSON list.
     */
    public static String generateControlJson(ArrayList<WorksheetTemplateControl> controls, ArrayList<String> controlIds) {
        ArrayList<WorksheetTemplateControl> chosen = new ArrayList<>();
        if (controls != null && controlIds != null) {
            for (WorksheetTemplateControl control : controls) {
                if (control != null && controlIds.contains(control.mControlId)) {
                    chosen.add(control);
                }
            }
        }
        return new Gson().toJson(chosen);
    }

    /**
     * The "empty" entry of a view's group navigation: no key, named as the view sets or "Empty".
     */
    public static WorkSheetNavGroupShowName generateNullItem(WorkSheetView view, Context context) {
        WorkSheetNavGroupShowName item = new WorkSheetNavGroupShowName();
        item.mKey = "";
        String name = view != null && view.mWorkSheetViewAdvanceSetting != null ? view.mWorkSheetViewAdvanceSetting.nullitemname : null;
        item.name = TextUtils.isEmpty(name) ? context.getString(R.string.core_worksheet_nav_group_empty) : name;
        item.value = item.name;
        return item;
    }

    /**
     * The data of the records' code labels for the print page's script (JSON, quotes escaped): the
     * label setting and each record's id, title and values.
     */
    public static String generatePrintCode(WorkSheetPrintModel model, Context context) {
        JsonObject object = new JsonObject();
        if (model == null) {
            return "";
        }
        Gson gson = new Gson();
        object.add("config", gson.toJsonTree(model.config));
        object.addProperty("labelSize", model.labelSize);
        object.addProperty("layout", model.layout);
        object.addProperty("printType", model.printType);
        object.addProperty("labelCustomWidth", model.labelCustomWidth);
        object.addProperty("labelCustomHeight", model.labelCustomHeight);
        object.addProperty("projectId", model.mProjectId);
        object.addProperty("worksheetId", model.mWorkSheetId);
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        if (model.rowDetails != null) {
            for (RowDetailData row : model.rowDetails) {
                JsonObject rowObject = new JsonParser().parse(convertRowDetailDataToSourceValue(row)).getAsJsonObject();
                WorksheetTemplateControl title = getTitleControl(row.receiveControls);
                rowObject.addProperty("title", title != null ? formatControlTitleValue(title, context) : row.titleName);
                rows.add(rowObject);
            }
        }
        object.add("rows", rows);
        return object.toString().replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * The options that can be chosen (not deleted), in the same form as the chosen ones: their
     * indexes for a list of indexes, else the options themselves.
     */
    public static List getAllCanSelectOption(ArrayList<TaskProjectOption> options, List<?> selected) {
        boolean asIndexes = selected != null && !selected.isEmpty() && selected.get(0) instanceof Integer;
        ArrayList<Object> all = new ArrayList<>();
        if (options != null) {
            for (TaskProjectOption option : options) {
                if (option == null || option.mIsDelete || option.hided) {
                    continue;
                }
                if (asIndexes) {
                    all.add(option.index);
                } else {
                    all.add(toSelectOptionValue(option));
                }
            }
        }
        return all;
    }

    private static SelectOptionValue toSelectOptionValue(TaskProjectOption option) {
        SelectOptionValue value = new SelectOptionValue();
        value.mIndex = option.index;
        value.mValue = option.value;
        value.mKey = option.key;
        value.mColor = option.getColor();
        return value;
    }

    /**
     * The options an option control has chosen. For a new record with no value yet, the control's
     * default choice counts.
     */
    public static List getOptionSelectIndexBinaryByCreate(ArrayList<TaskProjectOption> options, WorksheetTemplateControl control, boolean isCreate) {
        if (control == null) {
            return new ArrayList<SelectOptionValue>();
        }
        if (isCreate && TextUtils.isEmpty(control.value) && !TextUtils.isEmpty(control.mDefault)) {
            WorksheetTemplateControl copy = control.clone();
            copy.value = control.mDefault;
            return getOptionSelectIndexBinary(options, copy);
        }
        return getOptionSelectIndexBinary(options, control);
    }

    /**
     * The progress a chosen option gives on a bar of all selectable options: the position, among
     * them, of the last chosen one (-1 where it is none of them).
     */
    public static float getProgressByOptions(List<?> allOptions, List<?> selected) {
        if (allOptions == null || selected == null || selected.isEmpty()) {
            return -1;
        }
        Object last = selected.get(selected.size() - 1);
        for (int i = 0; i < allOptions.size(); i++) {
            Object option = allOptions.get(i);
            if (option.equals(last) || option instanceof SelectOptionValue && last instanceof SelectOptionValue
                    && TextUtils.equals(((SelectOptionValue) option).mKey, ((SelectOptionValue) last).mKey)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The record's member controls that hold members: each one's id, name and members (JSON).
     */
    public static ArrayList<WorkSheetMemberControl> getAllMemberJson(ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<WorkSheetMemberControl> memberControls = new ArrayList<>();
        if (controls != null) {
            for (WorksheetTemplateControl control : controls) {
                if (control == null || control.mType != 26 || listStrIsEmpty(control.value)) {
                    continue;
                }
                WorkSheetMemberControl memberControl = new WorkSheetMemberControl();
                memberControl.controlId = control.mControlId;
                memberControl.controlName = control.mControlName;
                memberControl.value = control.value;
                memberControls.add(memberControl);
            }
        }
        return memberControls;
    }

    /**
     * The sub-table rows not marked deleted.
     */
    public static ArrayList<SunRowData> getAllNotDeleteSunRows(ArrayList<SunRowData> sunRows) {
        ArrayList<SunRowData> rows = new ArrayList<>();
        if (sunRows != null) {
            for (SunRowData row : sunRows) {
                if (row != null && !row.isDelete) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * How a view's cards show their controls on the app ("mAppCardShowType"), or "" where unset.
     */
    public static String getAppCardShowMode(WorkSheetView view) {
        if (view == null || view.mWorkSheetViewAdvanceSetting == null || view.mWorkSheetViewAdvanceSetting.mAppCardShowType == null) {
            return "";
        }
        return view.mWorkSheetViewAdvanceSetting.mAppCardShowType;
    }

    /**
     * The items of an API query's answer: the list under the control's item source (a path of keys
     * joined by "."), each titled and described by the keys its settings name.
     */
    public static List<ApiSearchResult> getApuSearchResults(WorksheetTemplateControl control, HashMap<String, Object> response, ArrayList<WorksheetTemplateControl> controls, Context context) {
        List<ApiSearchResult> results = new ArrayList<>();
        if (control == null || response == null) {
            return results;
        }
        WorkSheetRowAdvanceSetting setting = control.mWorkSheetRowAdvanceSetting;
        Object items = response;
        if (setting != null && !TextUtils.isEmpty(setting.itemsource)) {
            for (String key : setting.itemsource.split("\\.")) {
                items = items instanceof Map ? ((Map<?, ?>) items).get(key) : null;
            }
        }
        if (!(items instanceof List)) {
            return results;
        }
        for (Object item : (List<?>) items) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map<?, ?> map = (Map<?, ?>) item;
            ApiSearchResult result = new ApiSearchResult();
            Object title = setting == null ? null : map.get(setting.itemtitle);
            Object desc = setting == null ? null : map.get(setting.itemdesc);
            result.title = title == null ? "" : String.valueOf(title);
            result.desc = desc == null ? "" : String.valueOf(desc);
            Object id = map.get("id");
            result.id = id == null ? result.title : String.valueOf(id);
            if (item instanceof LinkedTreeMap) {
                //noinspection unchecked
                result.originMap = (LinkedTreeMap<String, Object>) item;
            } else {
                LinkedTreeMap<String, Object> origin = new LinkedTreeMap<>();
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    origin.put(String.valueOf(entry.getKey()), entry.getValue());
                }
                result.originMap = origin;
            }
            results.add(result);
        }
        return results;
    }

    /**
     * A file of the file library as an attachment: already uploaded, from the library.
     */
    public static AttachmentUploadInfo getAttachmentUploadInfoByNode(Node node) {
        AttachmentUploadInfo info = new AttachmentUploadInfo();
        if (node == null) {
            return info;
        }
        info.isKnowledge = true;
        info.nodeId = node.node_id;
        info.fileID = node.node_id == null ? "" : node.node_id;
        info.originalFileName = node.node_name;
        info.filename = node.node_name;
        info.size = node.size;
        info.ext = FileUtil.getFileExtension(node.node_name);
        info.filePath = node.file_path;
        info.previewUrl = node.preview_url;
        info.preview_url = node.preview_url;
        info.viewUrl = node.preview_url;
        info.allowDown = node.can_download;
        info.allowView = node.can_preview;
        info.originLinkUrl = node.origin_link_url;
        info.shortLinkUrl = node.short_link_url;
        info.duration = node.duration;
        info.result = true;
        info.percent = 1;
        return info;
    }

    /**
     * The names of the weekdays a calendar view shows, given the days it hides ("1" Monday to "7"
     * Sunday, joined in any way); "" where it hides none.
     */
    public static String getCalendarOnlyShowWeekStr(String hiddenWeekdays) {
        if (TextUtils.isEmpty(hiddenWeekdays)) {
            return "";
        }
        String[] names = LorbedorApp.getContext().getResources().getStringArray(R.array.core_worksheet_week_day_names);
        List<String> shown = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            if (!hiddenWeekdays.contains(String.valueOf(day))) {
                shown.add(names[day - 1]);
            }
        }
        return TextUtils.join("、", shown);
    }

    /**
     * A calendar time setting as shown on its card: the names of its start and end controls.
     */
    public static String getCalendarSchedulingCardTimeStr(WorkSheetCalendarViewTimeConfig config, ArrayList<WorksheetTemplateControl> controls) {
        if (config == null) {
            return "";
        }
        WorksheetTemplateControl begin = getControlById(controls, config.begin);
        WorksheetTemplateControl end = getControlById(controls, config.end);
        String beginName = begin == null ? "" : begin.mControlName;
        String endName = end == null ? "" : end.mControlName;
        if (TextUtils.isEmpty(endName)) {
            return beginName;
        }
        if (TextUtils.isEmpty(beginName)) {
            return endName;
        }
        return beginName + " - " + endName;
    }

    /**
     * How many more files an attachment control takes (its maximum less those it holds), or how many
     * members a single-member control takes (1); "no limit" is Integer.MAX_VALUE.
     */
    public static int getControlCanMaxSelectCount(WorksheetTemplateControl control, int count) {
        int max = getControlCanMaxSelectCount(control);
        return max == Integer.MAX_VALUE ? max : Math.max(0, max - count);
    }

    public static int getControlCanMaxSelectCount(WorksheetTemplateControl control) {
        if (control == null) {
            return Integer.MAX_VALUE;
        }
        if (control.mType == 14) {
            return control.isAttachmentHasMaxCount() ? control.getAttachmentMaxCount() : Integer.MAX_VALUE;
        }
        if ((control.mType == 26 || control.mType == 27 || control.mType == 48) && control.mEnumDefault == 0) {
            return 1;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * The name a rating or progress control gives its current value (its item names, keyed by
     * value), or "" where it names none.
     */
    public static String getControlProgressName(WorksheetTemplateControl control) {
        if (control == null || TextUtils.isEmpty(control.value)) {
            return "";
        }
        control.parseSeekBarSetting();
        if (control.mProgressItemValues != null) {
            for (CustomProgressItemKeyValue item : control.mProgressItemValues) {
                if (item != null && TextUtils.equals(item.key, control.value)) {
                    return item.value == null ? "" : item.value;
                }
            }
        }
        return "";
    }

    /**
     * A rating or progress control's value as a card shows it: its name where it has one, else the
     * value.
     */
    public static String getControlProgressNameCardShow(WorksheetTemplateControl control) {
        String name = getControlProgressName(control);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return control == null || control.value == null ? "" : control.value;
    }

    /**
     * The colour a progress control's current value takes: that of the last colour step it
     * reaches (steps keyed by value), else the control's colour or the default.
     */
    public static String getCurrentMoveProgressColor(WorksheetTemplateControl control) {
        String color = "#f9ce1d";
        if (control == null || control.mProgressColorItemData == null) {
            return color;
        }
        if (!TextUtils.isEmpty(control.mProgressColorItemData.getColor())) {
            color = control.mProgressColorItemData.getColor();
        }
        BigDecimal value = toNumber(control.value);
        BigDecimal reached = null;
        if (value != null && control.mProgressColorItemData.colors != null) {
            for (CustomProgressItemKeyValue step : control.mProgressColorItemData.colors) {
                BigDecimal key = step == null ? null : toNumber(step.key);
                if (key != null && value.compareTo(key) >= 0 && (reached == null || key.compareTo(reached) >= 0) && !TextUtils.isEmpty(step.value)) {
                    reached = key;
                    color = step.value;
                }
            }
        }
        return color;
    }

    /**
     * The drawable of a progress icon's name ("ic_xxx" in the app's drawables), or 0.
     */
    public static int getIconDrawableIdByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        String resName = name;
        int slash = resName.lastIndexOf('/');
        if (slash >= 0) {
            resName = resName.substring(slash + 1);
        }
        int dot = resName.indexOf('.');
        if (dot > 0) {
            resName = resName.substring(0, dot);
        }
        Context context = LorbedorApp.getContext();
        return context.getResources().getIdentifier(resName.replace('-', '_'), "drawable", context.getPackageName());
    }

    /** Watermark items an attachment control can stamp on photos. */
    private static final String WATER_MARK_USER = "user";
    private static final String WATER_MARK_TIME = "time";
    private static final String WATER_MARK_ADDRESS = "address";
    private static final String WATER_MARK_LATLNG = "xy";

    /**
     * Whether the control stamps a watermark on its photos.
     */
    public static boolean hasControlWaterMark(WorksheetTemplateControl control) {
        return control != null && control.hasWaterMark();
    }

    /**
     * The watermark items the control stamps (user, time, address, "xy" coordinates); empty where none.
     */
    public static ArrayList<String> getControlWaterMark(WorksheetTemplateControl control) {
        ArrayList<String> items = new ArrayList<>();
        if (control == null || control.mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.waterMark)) {
            return items;
        }
        try {
            ArrayList<String> names = new Gson().fromJson(control.mWorkSheetRowAdvanceSetting.waterMark, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (names != null) {
                items.addAll(names);
            }
        } catch (RuntimeException ignored) {
        }
        return items;
    }

    public static boolean isControlWaterUserOpen(ArrayList<String> items) {
        return items != null && items.contains(WATER_MARK_USER);
    }

    public static boolean isControlWaterTimeOpen(ArrayList<String> items) {
        return items != null && items.contains(WATER_MARK_TIME);
    }

    public static boolean isControlWaterAddressOpen(ArrayList<String> items) {
        return items != null && items.contains(WATER_MARK_ADDRESS);
    }

    public static boolean isControlWaterLatlngOpen(ArrayList<String> items) {
        return items != null && items.contains(WATER_MARK_LATLNG);
    }

    /**
     * The watermark text of the current user: their name and, where they have one, the last four
     * digits of their phone.
     */
    public static String getUserWaterMark(CurUser user) {
        if (user == null) {
            return "";
        }
        String name = user.fullName == null ? "" : user.fullName;
        String phone = user.mobilePhone;
        if (!TextUtils.isEmpty(phone) && phone.length() >= 4) {
            return name + " " + phone.substring(phone.length() - 4);
        }
        return name;
    }

    /**
     * The country of the dialing code ("+86" or "86") in the list, or null.
     */
    public static CountryCodeVM getCountryCodeById(List<CountryCodeVM> list, String countryCode) {
        if (list == null || TextUtils.isEmpty(countryCode)) {
            return null;
        }
        String code = countryCode.replace("+", "").trim();
        for (CountryCodeVM vm : list) {
            if (vm != null && vm.getData() != null && String.valueOf(vm.getData().code).equals(code)) {
                return vm;
            }
        }
        return null;
    }

    /**
     * Whether the phone control's number starts with one of the dialing codes that may be chosen.
     * An empty number, or no such list, counts as in.
     */
    public static boolean isCurrentPhoneInCanSelect(ArrayList<CountryCode> codes, WorksheetTemplateControl control) {
        if (control == null || TextUtils.isEmpty(control.value) || codes == null || codes.isEmpty()) {
            return true;
        }
        String phone = control.value.trim();
        if (!phone.startsWith("+")) {
            return true;
        }
        for (CountryCode code : codes) {
            if (code != null && phone.startsWith("+" + code.code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The address of the record's cover image (the view's cover control, first image), or "".
     */
    public static String getCoverImageUrlByControlId(RowDetailData rowDetailData, WorkSheetView view) {
        if (rowDetailData == null || view == null || TextUtils.isEmpty(view.coverCid)) {
            return "";
        }
        WorksheetTemplateControl cover = getControlById(rowDetailData.receiveControls, view.coverCid);
        if (cover == null || listStrIsEmpty(cover.value)) {
            return "";
        }
        for (AttachmentUploadInfo info : handleConverControl(null, cover.value, new Gson(), new ArrayList<AttachmentUploadInfo>())) {
            if (info.isPic || !TextUtils.isEmpty(info.getPreview_url())) {
                return !TextUtils.isEmpty(info.getPreview_url()) ? info.getPreview_url() : info.getOriginUrl();
            }
        }
        return "";
    }

    /**
     * The control that heads a sub-table row in the full-screen table: a text control numbering the
     * row ("name 3").
     */
    public static WorksheetTemplateControl getDefaultSunRowTitleControl(String name, int index) {
        WorksheetTemplateControl control = getDefaultSunRowTitleControl();
        control.value = (TextUtils.isEmpty(name) ? "" : name + " ") + index;
        return control;
    }

    public static WorksheetTemplateControl getDefaultSunRowTitleControl() {
        WorksheetTemplateControl control = new WorksheetTemplateControl(2);
        control.mControlId = "sun_row_title";
        control.mControlName = LorbedorApp.getContext().getString(R.string.core_worksheet_sun_row_number);
        control.mCanEditable = false;
        return control;
    }

    /**
     * A place's full address: province, city, district and the place's own address.
     */
    public static String getDetailAddressByPoiItem(PoiItem poiItem) {
        if (poiItem == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        appendIfMissing(builder, poiItem.getProvinceName());
        appendIfMissing(builder, poiItem.getCityName());
        appendIfMissing(builder, poiItem.getAdName());
        appendIfMissing(builder, poiItem.getSnippet());
        return builder.length() == 0 ? poiItem.getTitle() : builder.toString();
    }

    private static void appendIfMissing(StringBuilder builder, String part) {
        if (!TextUtils.isEmpty(part) && builder.indexOf(part) < 0) {
            builder.append(part);
        }
    }

    /**
     * The start day ("yyyy-MM-dd") of a completed-processes period: one, three or six months ago,
     * this year, last year or the year before.
     */
    public static String getStartTimeByWorkFlowDuration(int durationType) {
        Calendar calendar = Calendar.getInstance();
        switch (durationType) {
            case WorkFlowFilter.FilterDurationType.ThreeMonth:
                calendar.add(Calendar.MONTH, -3);
                break;
            case WorkFlowFilter.FilterDurationType.SixMonth:
                calendar.add(Calendar.MONTH, -6);
                break;
            case WorkFlowFilter.FilterDurationType.ThieYear:
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                break;
            case WorkFlowFilter.FilterDurationType.LastYear:
                calendar.add(Calendar.YEAR, -1);
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                break;
            case WorkFlowFilter.FilterDurationType.BeforeLastYear:
                calendar.add(Calendar.YEAR, -2);
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                break;
            default:
                calendar.add(Calendar.MONTH, -1);
                break;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * The end day ("yyyy-MM-dd") of a completed-processes period: today, or the last day of last
     * year or of the year before.
     */
    public static String getEndTimeByWorkFlowDuration(int durationType) {
        Calendar calendar = Calendar.getInstance();
        if (durationType == WorkFlowFilter.FilterDurationType.LastYear || durationType == WorkFlowFilter.FilterDurationType.BeforeLastYear) {
            calendar.add(Calendar.YEAR, durationType == WorkFlowFilter.FilterDurationType.LastYear ? -1 : -2);
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            calendar.set(Calendar.DAY_OF_MONTH, 31);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * The name of a completed-processes period.
     */
    public static String getWorkFlowDurationByTypeEnum(int durationType) {
        int res;
        switch (durationType) {
            case WorkFlowFilter.FilterDurationType.ThreeMonth:
                res = R.string.core_workflow_duration_three_month;
                break;
            case WorkFlowFilter.FilterDurationType.SixMonth:
                res = R.string.core_workflow_duration_six_month;
                break;
            case WorkFlowFilter.FilterDurationType.ThieYear:
                res = R.string.core_workflow_duration_this_year;
                break;
            case WorkFlowFilter.FilterDurationType.LastYear:
                res = R.string.core_workflow_duration_last_year;
                break;
            case WorkFlowFilter.FilterDurationType.BeforeLastYear:
                res = R.string.core_workflow_duration_before_last_year;
                break;
            default:
                res = R.string.core_workflow_duration_one_month;
                break;
        }
        return LorbedorApp.getContext().getString(res);
    }

    /**
     * A filter on one control of the related sheet holding the text, as the JSON list of filters a
     * record search sends: "contains" for text, "equals" for the rest.
     */
    private static String getSearchControlFilterString(WorksheetTemplateControl target, String text, int filterType) {
        if (target == null || TextUtils.isEmpty(text)) {
            return "";
        }
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = target.mControlId;
        item.dataType = target.mType;
        item.spliceType = WorkSheetFilterItem.SpliceType.AND;
        item.filterType = filterType;
        item.value = text.trim();
        item.values = new ArrayList<>();
        item.values.add(item.value);
        ArrayList<WorkSheetFilterItem> filters = new ArrayList<>();
        filters.add(item);
        return new Gson().toJson(filters);
    }

    /**
     * The search on a fast filter's search control for the text, by the filter's search kind
     * (equal or contains).
     */
    public static String getFastFilterSearchControlFilterString(WorksheetTemplateControl target, String text, WorkSheetFilterItem fastFilter) {
        int filterType = fastFilter != null && fastFilter.mAdvanceSetting != null && "1".equals(fastFilter.mAdvanceSetting.searchtype)
                ? WorkSheetFilterItem.FilterType.Eq : WorkSheetFilterItem.FilterType.Like;
        return getSearchControlFilterString(target, text, filterType);
    }

    /**
     * The search a scanned text makes in a relation control's related sheet: on the control its
     * settings name for scans ("scancontrolid"), by equality; "" where it names none or a system
     * field.
     */
    public static String getScanTextControlFilterString(WorksheetTemplateControl control, String scanText) {
        if (control == null || control.mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.scancontrolid)
                || isScanTextControlFilterSystemFiled(control, scanText)) {
            return "";
        }
        WorksheetTemplateControl target = getControlById(control.relationControls, control.mWorkSheetRowAdvanceSetting.scancontrolid);
        if (target == null) {
            target = new WorksheetTemplateControl(2);
            target.mControlId = control.mWorkSheetRowAdvanceSetting.scancontrolid;
        }
        return getSearchControlFilterString(target, scanText, WorkSheetFilterItem.FilterType.Eq);
    }

    /**
     * Whether a scanned text is looked up by a system field of the related sheet (the record id).
     */
    public static boolean isScanTextControlFilterSystemFiled(WorksheetTemplateControl control, String scanText) {
        return control != null && control.mWorkSheetRowAdvanceSetting != null
                && checkIsSystemFiled(control.mWorkSheetRowAdvanceSetting.scancontrolid);
    }

    /**
     * A relation control's filters, as the JSON list a record search sends, with each dynamic
     * value taken from the current record.
     */
    public static String getFilterControlItemsJson(WorksheetTemplateControl control, WorkSheetDetail detail, RowDetailData rowDetailData, String viewId) {
        if (control == null || control.mWorkSheetRowAdvanceSetting == null || listStrIsEmpty(control.mWorkSheetRowAdvanceSetting.filters)) {
            return "";
        }
        Gson gson = new Gson();
        ArrayList<WorkSheetFilterItem> filters;
        try {
            filters = gson.fromJson(control.mWorkSheetRowAdvanceSetting.filters, new TypeToken<ArrayList<WorkSheetFilterItem>>() {
            }.getType());
        } catch (RuntimeException e) {
            return "";
        }
        if (filters == null) {
            return "";
        }
        ArrayList<WorksheetTemplateControl> controls = rowDetailData != null ? rowDetailData.receiveControls : getControlsByDetail(detail);
        for (WorkSheetFilterItem item : filters) {
            handleItemValues(item, detail, rowDetailData, controls);
        }
        return gson.toJson(filters);
    }

    /**
     * Takes the system stand-ins (current user, empty, …: contacts of no real account) out of the
     * members.
     */
    public static void getFilterSystemContactList(ArrayList<Contact> contacts) {
        if (contacts == null) {
            return;
        }
        removeIf(contacts, contact -> contact == null || TextUtils.isEmpty(contact.contactId) || isSpecialUserId(contact.contactId));
    }

    /** Account ids standing for the current user, an empty member and the like (all start "user-"). */
    private static boolean isSpecialUserId(String accountId) {
        return accountId != null && accountId.startsWith("user-");
    }

    /**
     * A control's value as the values of a filter on the target control: member, department and
     * relation controls give their ids, option controls their option names, others their value.
     */
    public static ArrayList<String> getFormattedControlValue(WorksheetTemplateControl control, WorksheetTemplateControl target) {
        ArrayList<String> values = new ArrayList<>();
        if (control == null || TextUtils.isEmpty(control.value)) {
            return values;
        }
        int type = control.mType == 30 ? control.mSourceControlType : control.mType;
        switch (type) {
            case 26:
            case 27:
            case 48:
                values.addAll(getChosenKeys(control));
                break;
            case 29:
            case 35:
                for (WorkSheetRelevanceRowData row : parseRelevanceRows(control.value)) {
                    values.add(row.sid);
                }
                break;
            case 9:
            case 10:
            case 11:
                for (SelectOptionValue option : getOptionSelectIndexBinary(control.mOptions, control)) {
                    values.add(target != null && target.mOptions != null && target.getProjectOptionByValue(option.mValue) != null
                            ? target.getProjectOptionByValue(option.mValue).key : option.mValue);
                }
                break;
            default:
                values.add(control.value);
                break;
        }
        return values;
    }

    /**
     * How many columns a gallery view has: as the view sets ("rowcolumns"), else by screen width.
     */
    public static int getGalleryColCount(WorkSheetView view, Context context) {
        if (view != null && view.mWorkSheetViewAdvanceSetting != null) {
            BigDecimal columns = toNumber(view.mWorkSheetViewAdvanceSetting.rowcolumns);
            if (columns != null && columns.intValue() > 0) {
                return columns.intValue();
            }
        }
        return getGalleryColCountV2(context, 2);
    }

    /**
     * How many columns a grid of pictures has: the given count on a phone, more where the screen is
     * wider (one more per 360 dp beyond the first).
     */
    public static int getGalleryColCountV2(Context context, int phoneCount) {
        if (context == null) {
            return phoneCount;
        }
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
        return Math.max(phoneCount, phoneCount + (int) ((widthDp - 360) / 360));
    }

    /**
     * The group (app section) holding the worksheet, or "".
     */
    public static String getGroupId(AppDetailData appDetailData, String workSheetId) {
        if (appDetailData == null || appDetailData.appSections == null || workSheetId == null) {
            return "";
        }
        for (AppSection section : appDetailData.appSections) {
            if (section == null || section.mAppWorkSheets == null) {
                continue;
            }
            for (AppWorkSheet sheet : section.mAppWorkSheets) {
                if (sheet != null && workSheetId.equals(sheet.workSheetId)) {
                    return section.appSectionId;
                }
            }
        }
        return "";
    }

    /**
     * An app's link with its parameters filled in: project, app, group and item (worksheet) ids.
     */
    public static String getHomeAppUrlTemplate(String urlTemplate, String projectId, String appId, String groupId, String itemId) {
        if (TextUtils.isEmpty(urlTemplate)) {
            return "";
        }
        String url = urlTemplate;
        url = replaceUrlParam(url, CustomComponentParamValue.CustomComponentUrlAppParam.projectId, projectId);
        url = replaceUrlParam(url, CustomComponentParamValue.CustomComponentUrlAppParam.appId, appId);
        url = replaceUrlParam(url, CustomComponentParamValue.CustomComponentUrlAppParam.groupId, groupId);
        url = replaceUrlParam(url, CustomComponentParamValue.CustomComponentUrlAppParam.itemId, itemId);
        url = replaceUrlParam(url, CustomComponentParamValue.CustomComponentUrlAppParam.worksheetId, itemId);
        return url;
    }

    public static String getHomeAppUrlTemplate(HomeApp app) {
        if (app == null) {
            return "";
        }
        String groupId = app.groupIds != null && !app.groupIds.isEmpty() ? app.groupIds.get(0) : "";
        return getHomeAppUrlTemplate(TextUtils.isEmpty(app.mItemUrl) ? app.urlTemplate : app.mItemUrl, app.projectId, app.appId, groupId, app.mItemId);
    }

    public static String getHomeAppUrlTemplate(AppSimpleInfo info) {
        if (info == null) {
            return "";
        }
        return getHomeAppUrlTemplate(info.urlTemplate, info.projectId, info.appId, info.groupId, info.mWorkSheetId);
    }

    public static String getHomeAppUrlTemplate(AppDetailData data) {
        if (data == null) {
            return "";
        }
        return getHomeAppUrlTemplate(data.urlTemplate, data.projectId, data.appId, "", "");
    }

    /**
     * The text with the parameter's placeholder ("${name}", "{name}" or "$name$") replaced by the
     * value.
     */
    private static String replaceUrlParam(String text, String name, String value) {
        String replacement = value == null ? "" : value;
        return text.replace("${" + name + "}", replacement).replace("{" + name + "}", replacement).replace("$" + name + "$", replacement);
    }

    /**
     * The related-record count as shown: "99+" above 99.
     */
    public static String getMaxShowRelevanceCount(int count) {
        return count > MAX_SHOW_RELEVANCE_COUNT ? MAX_SHOW_RELEVANCE_COUNT + "+" : String.valueOf(count);
    }

    /**
     * How many records a multi-record relation holds: its value as a number, or the length of the
     * list it holds; "0" where it holds nothing.
     */
    public static String getMultipleRelevanceCountByValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        BigDecimal number = toNumber(value);
        if (number != null) {
            return String.valueOf(number.intValue());
        }
        return String.valueOf(parseRelevanceRows(value).size());
    }

    /**
     * The count of the navigation group of the given key, or null.
     */
    public static WorkSheetNavGroupCount getNavGroupCountByKey(ArrayList<WorkSheetNavGroupCount> counts, String key) {
        if (counts == null) {
            return null;
        }
        for (WorkSheetNavGroupCount count : counts) {
            if (count != null && TextUtils.equals(count.mKey == null ? "" : count.mKey, key == null ? "" : key)) {
                return count;
            }
        }
        return null;
    }

    /**
     * A custom page link with its parameters added as query parameters: each user parameter (id,
     * phone, email) or app parameter (app, project, page, timestamp, …) by its value, a static one as
     * written.
     */
    public static String getNewUrlByParam(String url, ArrayList<CustomComponentParam> params, CurUser user, Context context, AppDetailData appDetailData, CustomPageData pageData) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        for (CustomComponentParam param : params) {
            if (param == null || TextUtils.isEmpty(param.mKey)) {
                continue;
            }
            String data = param.mValue == null ? "" : param.mValue.mData;
            String value = getSystemParamValue(data, user, appDetailData, pageData == null ? null : pageData.appId, "", "", "");
            builder.append(builder.indexOf("?") >= 0 ? "&" : "?").append(Uri.encode(param.mKey)).append("=")
                    .append(Uri.encode(value == null ? data : value));
        }
        return builder.toString();
    }

    /**
     * The value of a system parameter (user id, phone, email, app, project, worksheet, view, record,
     * client type, timestamp), or null where the name is none.
     */
    private static String getSystemParamValue(String name, CurUser user, AppDetailData appDetailData, String appId, String workSheetId, String viewId, String rowId) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case CustomComponentParamValue.CustomComponentUrlUserParam.userId:
                return user == null ? "" : user.contactId;
            case CustomComponentParamValue.CustomComponentUrlUserParam.phone:
                return user == null ? "" : user.mobilePhone;
            case CustomComponentParamValue.CustomComponentUrlUserParam.email:
                return user == null ? "" : user.email;
            case CustomComponentParamValue.CustomComponentUrlAppParam.appId:
                return appDetailData != null ? appDetailData.appId : appId;
            case CustomComponentParamValue.CustomComponentUrlAppParam.projectId:
                return appDetailData != null ? appDetailData.projectId : user == null ? "" : user.projectId;
            case CustomComponentParamValue.CustomComponentUrlAppParam.worksheetId:
                return workSheetId;
            case CustomComponentParamValue.CustomComponentUrlAppParam.viewId:
                return viewId;
            case CustomComponentParamValue.CustomComponentUrlAppParam.recordId:
                return rowId;
            case CustomComponentParamValue.CustomComponentUrlAppParam.ua:
                return "app";
            case CustomComponentParamValue.CustomComponentUrlAppParam.timestamp:
                return String.valueOf(System.currentTimeMillis());
            default:
                return null;
        }
    }

    /**
     * An embedded page's link with the system placeholders ("$userId$", "$appId$", "$recordId$" …)
     * filled in.
     */
    public static String replaceSystemParam(String formula, CurUser user, AppDetailData appDetailData, Context context, String workSheetId, String viewId, String rowId) {
        if (TextUtils.isEmpty(formula)) {
            return formula;
        }
        String[] names = {CustomComponentParamValue.CustomComponentUrlUserParam.userId, CustomComponentParamValue.CustomComponentUrlUserParam.phone,
                CustomComponentParamValue.CustomComponentUrlUserParam.email, CustomComponentParamValue.CustomComponentUrlAppParam.appId,
                CustomComponentParamValue.CustomComponentUrlAppParam.projectId, CustomComponentParamValue.CustomComponentUrlAppParam.worksheetId,
                CustomComponentParamValue.CustomComponentUrlAppParam.viewId, CustomComponentParamValue.CustomComponentUrlAppParam.recordId,
                CustomComponentParamValue.CustomComponentUrlAppParam.ua, CustomComponentParamValue.CustomComponentUrlAppParam.timestamp};
        String result = formula;
        for (String name : names) {
            if (result.contains("$" + name + "$")) {
                String value = getSystemParamValue(name, user, appDetailData, null, workSheetId, viewId, rowId);
                result = result.replace("$" + name + "$", value == null ? "" : value);
            }
        }
        return result;
    }

    /** Key of the "other" option; its text is kept in the value as "other:text". */
    private static final String OTHER_OPTION_KEY = "other";

    /**
     * The keys an option value (a JSON list of keys) holds, as written.
     */
    private static ArrayList<String> parseOptionKeys(String value) {
        ArrayList<String> keys = new ArrayList<>();
        if (listStrIsEmpty(value)) {
            return keys;
        }
        try {
            List<String> list = new Gson().fromJson(value, new TypeToken<List<String>>() {
            }.getType());
            if (list != null) {
                keys.addAll(list);
            }
        } catch (RuntimeException ignored) {
        }
        return keys;
    }

    /**
     * Whether the control has chosen its "other" option.
     */
    public static boolean isSelectOptionOther(ArrayList<TaskProjectOption> options, WorksheetTemplateControl control) {
        if (control == null) {
            return false;
        }
        for (String key : parseOptionKeys(control.value)) {
            if (key != null && key.startsWith(OTHER_OPTION_KEY)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text written for the chosen "other" option, or "".
     */
    public static String getOptionOtherInfo(WorksheetTemplateControl control) {
        if (control == null) {
            return "";
        }
        for (String key : parseOptionKeys(control.value)) {
            if (key != null && key.startsWith(OTHER_OPTION_KEY + ":")) {
                return key.substring(OTHER_OPTION_KEY.length() + 1);
            }
        }
        return "";
    }

    /**
     * Writes the text of the chosen "other" option into the control's value.
     */
    public static void setOptionOtherInfo(String text, WorksheetTemplateControl control) {
        if (control == null) {
            return;
        }
        ArrayList<String> keys = parseOptionKeys(control.value);
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i) != null && keys.get(i).startsWith(OTHER_OPTION_KEY)) {
                keys.set(i, TextUtils.isEmpty(text) ? OTHER_OPTION_KEY : OTHER_OPTION_KEY + ":" + text);
                control.value = new Gson().toJson(keys);
                return;
            }
        }
    }

    /**
     * The position in the list of the comment of the reply's id, or -1.
     */
    public static int getPositionByDiscussionId(List<DiscussionVM> list, IReply reply) {
        if (list == null || reply == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            DiscussionVM vm = list.get(i);
            if (vm != null && TextUtils.equals(vm.getId(), reply.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The names of the chosen records of a quick search, joined.
     */
    public static String getReleanceSelectName(ArrayList<WorksheetRecordListEntity> entities, WorkSheetFilterItem item) {
        List<String> names = new ArrayList<>();
        List<String> values = item == null ? new ArrayList<String>() : getFilterValues(item);
        if (entities != null) {
            for (WorksheetRecordListEntity entity : entities) {
                if (entity != null && (entity.isSelected || values.contains(entity.mRowId))) {
                    names.add(entity.mTitle);
                }
            }
        }
        return TextUtils.join(VALUE_SEPARATOR, names);
    }

    /**
     * How many records of a quick search are chosen.
     */
    public static int getReleanceSelectSize(ArrayList<WorksheetRecordListEntity> entities, WorkSheetFilterItem item) {
        int count = 0;
        List<String> values = item == null ? new ArrayList<String>() : getFilterValues(item);
        if (entities != null) {
            for (WorksheetRecordListEntity entity : entities) {
                if (entity != null && (entity.isSelected || values.contains(entity.mRowId))) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The names of the chosen options, joined.
     */
    public static String getSelectOptionName(ArrayList<TaskProjectOption> options) {
        List<String> names = new ArrayList<>();
        if (options != null) {
            for (TaskProjectOption option : options) {
                if (option != null && option.isSelected) {
                    names.add(option.value);
                }
            }
        }
        return TextUtils.join(VALUE_SEPARATOR, names);
    }

    /**
     * How many options are chosen.
     */
    public static int getSelectSize(ArrayList<TaskProjectOption> options) {
        int count = 0;
        if (options != null) {
            for (TaskProjectOption option : options) {
                if (option != null && option.isSelected) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The record detail of the given record id, or null.
     */
    public static RowDetailData getRowDetailById(ArrayList<RowDetailData> rows, String rowId) {
        return findById(rows, rowId, row -> row.rowId);
    }

    /**
     * What an unfinished process of a record waits for: the node it stands at.
     */
    public static String getRowWorkFlowUnCompleteTips(NewWorkflowDetailInfoEntity entity, Context context) {
        if (entity == null) {
            return "";
        }
        String node = entity.mFlowNode != null ? entity.mFlowNode.mName : null;
        if (TextUtils.isEmpty(node) && entity.currentWorkFlowNodes != null && !entity.currentWorkFlowNodes.isEmpty()) {
            node = entity.currentWorkFlowNodes.get(0).mName;
        }
        return context.getString(R.string.core_worksheet_workflow_waiting_node, node == null ? "" : node);
    }

    /**
     * The tab sections (type 52) of the record, in order.
     */
    public static ArrayList<WorksheetTemplateControl> getSectionControls(ArrayList<WorksheetTemplateControl> controls, int recordType) {
        ArrayList<WorksheetTemplateControl> sections = new ArrayList<>();
        if (controls != null) {
            for (WorksheetTemplateControl control : controls) {
                if (control != null && control.getType() == 52) {
                    sections.add(control);
                }
            }
        }
        return sections;
    }

    /**
     * The values of a relation field, each on its own line as the field's type shows them.
     */
    public static StringBuilder getStringBuilder(WorksheetTemplateControl control, List<String> values) {
        StringBuilder builder = new StringBuilder();
        if (values == null) {
            return builder;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            String shown = value;
            if (control != null) {
                WorksheetTemplateControl copy = control.clone();
                copy.value = value;
                shown = formateNormControlValue(copy, LorbedorApp.getContext(), true);
            }
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(shown);
        }
        return builder;
    }

    /**
     * The unit shown after a duration value, by its unit code ("1" minutes … "6" seconds); any other
     * unit as written.
     */
    public static String getStringByUnitEmun(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return "";
        }
        int res;
        switch (unit) {
            case "1":
                res = R.string.core_worksheet_unit_minute;
                break;
            case "2":
                res = R.string.core_worksheet_unit_hour;
                break;
            case "3":
                res = R.string.core_worksheet_unit_day;
                break;
            case "4":
                res = R.string.core_worksheet_unit_month;
                break;
            case "5":
                res = R.string.core_worksheet_unit_year;
                break;
            case "6":
                res = R.string.core_worksheet_unit_second;
                break;
            default:
                return unit;
        }
        return LorbedorApp.getContext().getString(res);
    }

    /**
     * The sub-table row at the position, or null.
     */
    public static SunRowData getSunRowByPosition(ArrayList<SunRowData> sunRows, int position) {
        if (sunRows == null || position < 0 || position >= sunRows.size()) {
            return null;
        }
        return sunRows.get(position);
    }

    /**
     * The options a task's option control has chosen (its value is a JSON list of keys, or a single key).
     */
    public static List<SelectOptionValue> getTaskOptionSelectIndexBinary(List<TaskControlOption> options, TaskCustomControl control) {
        List<SelectOptionValue> selected = new ArrayList<>();
        if (options == null || control == null || TextUtils.isEmpty(control.value)) {
            return selected;
        }
        List<String> keys = control.value.trim().startsWith("[") ? parseOptionKeys(control.value) : Collections.singletonList(control.value);
        for (TaskControlOption option : options) {
            if (option != null && keys.contains(option.key)) {
                SelectOptionValue value = new SelectOptionValue();
                value.mIndex = option.index;
                value.mValue = option.value;
                value.mKey = option.key;
                value.mColor = option.color;
                selected.add(value);
            }
        }
        return selected;
    }

    /**
     * The fields a date picker for a date filter shows: as the control's display format chooses
     * (year; year and month; date; date and hour …).
     */
    public static boolean[] getTimeFormatter(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        if (control == null) {
            return DatePicker2Util.YMD;
        }
        if (control.isDateTimeControlYearSelect()) {
            return DatePicker2Util.Y;
        }
        if (control.isDateTimeControlYearMonthSelect()) {
            return DatePicker2Util.YM;
        }
        if (control.isDateTimeControlYearMonthDayHourSelect()) {
            return DatePicker2Util.YMDh;
        }
        if (control.mType == 16 || control.isCreateTimeControl() || control.isUpdateTimeControl()) {
            return control.isDateTimeControlHourMinSecEnabled() ? DatePicker2Util.YMDhms : DatePicker2Util.YMDhm;
        }
        return DatePicker2Util.YMD;
    }

    /**
     * The query parameters of a link as a map of name to value (decoded).
     */
    public static HashMap<String, String> getUrlParamsKeyAndValueToMap(String url) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            return map;
        }
        String query = url.substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int equal = pair.indexOf('=');
            String key = equal >= 0 ? pair.substring(0, equal) : pair;
            String value = equal >= 0 ? pair.substring(equal + 1) : "";
            map.put(Uri.decode(key), Uri.decode(value));
        }
        return map;
    }

    /**
     * The values of the record's control of id cid (or of the field rcid of the record it relates),
     * formatted for the control they go into.
     */
    public static ArrayList<String> getValueByControlId(String cid, WorksheetTemplateControl control, String rcid, RowDetailData rowDetailData) {
        ArrayList<String> values = new ArrayList<>();
        if (rowDetailData == null || TextUtils.isEmpty(cid)) {
            return values;
        }
        WorksheetTemplateControl source = getControlById(rowDetailData.receiveControls, cid);
        if (source == null) {
            return values;
        }
        if (!TextUtils.isEmpty(rcid)) {
            for (WorkSheetRelevanceRowData row : parseRelevanceRows(source.value)) {
                try {
                    String value = getJsonString(rcid, new JsonParser().parse(row.sourcevalue).getAsJsonObject());
                    if (!TextUtils.isEmpty(value)) {
                        values.add(value);
                    }
                } catch (RuntimeException ignored) {
                }
            }
            return values;
        }
        return getFormattedControlValue(source, control);
    }

    /**
     * The value an API query's parameter takes: the search keyword for its placeholder, a static
     * text as written, else the value of the form's control it names (the first of several values);
     * a parameter with sub-parameters gives an object of them. Null where it takes none.
     */
    public static Object getValueByType(ApiQueryControlRequestMap requestMap, ArrayList<WorksheetTemplateControl> controls, Context context,
                                        ArrayList<ApiQueryControlRequestMap> allMaps, SunRowData sunRowData, String keyWords,
                                        QiNiuUploadInfo uploadInfo, WorksheetTemplateControl parentControl) {
        if (requestMap == null) {
            return null;
        }
        if (allMaps != null && !TextUtils.isEmpty(requestMap.mControlId)) {
            HashMap<String, Object> children = new HashMap<>();
            for (ApiQueryControlRequestMap child : allMaps) {
                if (child != null && requestMap.mControlId.equals(child.parentId)) {
                    Object value = getValueByType(child, controls, context, allMaps, sunRowData, keyWords, uploadInfo, parentControl);
                    if (value != null) {
                        children.put(child.mControlId, value);
                    }
                }
            }
            if (!children.isEmpty()) {
                return children;
            }
        }
        if (TextUtils.isEmpty(requestMap.defsource)) {
            return null;
        }
        if (requestMap.defsource.contains(API_QUERY_SEARCH_KEYWORDS)) {
            return keyWords == null ? "" : keyWords;
        }
        List<DefSource> sources;
        try {
            sources = new Gson().fromJson(requestMap.defsource, new TypeToken<List<DefSource>>() {
            }.getType());
        } catch (RuntimeException e) {
            return requestMap.defsource;
        }
        if (sources == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (DefSource source : sources) {
            if (source == null) {
                continue;
            }
            if (!TextUtils.isEmpty(source.cid)) {
                List<WorksheetTemplateControl> lookIn = sunRowData != null ? sunRowData.mControls : controls;
                WorksheetTemplateControl control = getControlById(lookIn, source.cid);
                if (control == null && parentControl != null && source.cid.equals(parentControl.mControlId)) {
                    control = parentControl;
                }
                if (control != null && !TextUtils.isEmpty(control.value)) {
                    ArrayList<String> values = getFormattedControlValue(control, null);
                    builder.append(values.isEmpty() ? control.value : values.get(0));
                }
            } else if (source.staticValue != null) {
                builder.append(source.staticValue);
            }
        }
        return builder.toString();
    }

    /**
     * Fills an API query's request data from the control's request mapping: each top-level
     * parameter takes its value from the form (see {@link #getValueByType}).
     */
    public static void handleApiRequestParam(ExcuteApiQueryRequest request, WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls, Context context, QiNiuUploadInfo uploadInfo) {
        if (request == null || control == null || control.mWorkSheetRowAdvanceSetting == null || listStrIsEmpty(control.mWorkSheetRowAdvanceSetting.requestmap)) {
            return;
        }
        ArrayList<ApiQueryControlRequestMap> maps;
        try {
            maps = new Gson().fromJson(control.mWorkSheetRowAdvanceSetting.requestmap, new TypeToken<ArrayList<ApiQueryControlRequestMap>>() {
            }.getType());
        } catch (RuntimeException e) {
            return;
        }
        if (maps == null) {
            return;
        }
        if (request.data == null) {
            request.data = new HashMap<>();
        }
        for (ApiQueryControlRequestMap map : maps) {
            if (map != null && TextUtils.isEmpty(map.parentId)) {
                Object value = getValueByType(map, controls, context, maps, null, "", uploadInfo, control);
                if (value != null) {
                    request.data.put(map.mControlId, value);
                }
            }
        }
        request.controlId = control.mControlId;
        request.controlName = control.mControlName;
    }

    /**
     * The worksheet's view of the given id, or null.
     */
    public static WorkSheetView getWorkSheetViewById(WorkSheetDetail detail, String viewId) {
        return detail == null ? null : findById(detail.mWorkSheetViews, viewId, view -> view.viewId);
    }

    /**
     * What a button lets do with the control of the given id (read, edit, must fill), or null.
     */
    public static WorkSheetRowBtnWriteControl getWriteControl(List<WorkSheetRowBtnWriteControl> writeControls, String controlId) {
        return findById(writeControls, controlId, writeControl -> writeControl.controlId);
    }

    /**
     * Whether a button writes the control of the given id.
     */
    public static boolean writeControlsContains(List<WorkSheetRowBtnWriteControl> writeControls, String controlId) {
        return getWriteControl(writeControls, controlId) != null;
    }

    /**
     * Applies a button's write settings to the form: each control the button writes gets the
     * default its setting names (a static value or another control's value).
     */
    public static void handleBtnControlsDefsource(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> controls) {
        if (btn == null || btn.writeControls == null || controls == null) {
            return;
        }
        Gson gson = new Gson();
        for (WorkSheetRowBtnWriteControl writeControl : btn.writeControls) {
            WorksheetTemplateControl control = writeControl == null ? null : getControlById(controls, writeControl.controlId);
            if (control == null || listStrIsEmpty(writeControl.defSource)) {
                continue;
            }
            try {
                List<DefSource> sources = gson.fromJson(writeControl.defSource, new TypeToken<List<DefSource>>() {
                }.getType());
                if (sources == null) {
                    continue;
                }
                StringBuilder value = new StringBuilder();
                for (DefSource source : sources) {
                    WorksheetTemplateControl from = source == null ? null : getControlById(controls, source.cid);
                    if (from != null && from.value != null) {
                        value.append(from.value);
                    } else if (source != null && source.staticValue != null) {
                        value.append(source.staticValue);
                    }
                }
                control.mDefault = value.toString();
                if (TextUtils.isEmpty(control.value)) {
                    control.value = control.mDefault;
                }
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * Sets which members a member control may choose from, by its member range: the members chosen in
     * the form's member controls its range names (its filter ids otherwise stay as set).
     */
    public static void handleControlFilterUser(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls) {
        if (control == null || control.mWorkSheetRowAdvanceSetting == null || listStrIsEmpty(control.mWorkSheetRowAdvanceSetting.mUserRange)) {
            return;
        }
        List<String> contactIds = new ArrayList<>();
        List<String> departmentIds = new ArrayList<>();
        try {
            List<DefSource> sources = new Gson().fromJson(control.mWorkSheetRowAdvanceSetting.mUserRange, new TypeToken<List<DefSource>>() {
            }.getType());
            if (sources != null) {
                for (DefSource source : sources) {
                    WorksheetTemplateControl from = source == null ? null : getControlById(controls, source.cid);
                    if (from == null) {
                        if (source != null && !TextUtils.isEmpty(source.staticValue)) {
                            contactIds.add(source.staticValue);
                        }
                        continue;
                    }
                    if (from.mType == 27) {
                        departmentIds.addAll(getChosenKeys(from));
                    } else {
                        contactIds.addAll(getChosenKeys(from));
                    }
                }
            }
        } catch (RuntimeException e) {
            return;
        }
        control.filterContactIds = contactIds;
        control.filterDrpartmentIds = departmentIds;
    }

    /**
     * Makes a control (and, for a sub-table, its columns) editable or read-only as a rule decides.
     */
    public static void handleControlRuleEditOrRead(WorksheetTemplateControl control, boolean editable) {
        if (control == null) {
            return;
        }
        control.mCanEditable = editable;
        control.mOnlyRead = !editable;
        if (control.relationControls != null) {
            for (WorksheetTemplateControl child : control.relationControls) {
                if (child != null) {
                    child.mCanEditable = editable;
                    child.mOnlyRead = !editable;
                }
            }
        }
    }

    /**
     * The cover attachments a record's cover value (an attachment JSON, a list of them, or a list of
     * pictures) holds, added to the given list, which is returned.
     */
    public static ArrayList<AttachmentUploadInfo> handleConverControl(WorksheetRecordListEntity entity, String value, Gson gson, ArrayList<AttachmentUploadInfo> covers) {
        ArrayList<AttachmentUploadInfo> list = covers == null ? new ArrayList<AttachmentUploadInfo>() : covers;
        if (TextUtils.isEmpty(value)) {
            return list;
        }
        Gson parser = gson == null ? new Gson() : gson;
        try {
            if (value.trim().startsWith("{")) {
                list.addAll(converseUploadJsonToInfos(parser.fromJson(value, WorkSheetUploadJson.class)));
            } else {
                List<AttachmentUploadInfo> infos = parser.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
                }.getType());
                if (infos != null) {
                    list.addAll(infos);
                }
            }
        } catch (RuntimeException ignored) {
        }
        return list;
    }

    /**
     * The values of the form to save, one per control that holds a value or was changed; system
     * controls and those that only show (dividers, remarks, buttons …) carry none.
     *
     * @param hasHiddenControl     whether controls hidden by rules or field permissions go too
     * @param onlyNeedErrorControl whether only controls showing an input error go
     * @param isUniqueReCreate     whether the save repeats a create that failed a uniqueness check
     *                             (the same values go again)
     */
    public static ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> controls, boolean hasHiddenControl, boolean onlyNeedErrorControl, boolean isUniqueReCreate) {
        ArrayList<WorkSheetControlUploadBean> beans = new ArrayList<>();
        if (controls == null) {
            return beans;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control == null || checkIsSystemFiled(control.mControlId) || NOT_SAVED_TYPES.contains(control.mType)) {
                continue;
            }
            if (!hasHiddenControl && (control.ruleHide || control.isHide || control.isHideControl)) {
                continue;
            }
            if (onlyNeedErrorControl && !(control.mShowMustInputError || control.mShowRegexError || control.mShowRangeError || control.mShowErrorInput)) {
                continue;
            }
            if (TextUtils.isEmpty(control.value) && !control.mIsChanged) {
                continue;
            }
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = control.mControlId;
            bean.controlname = control.mControlName;
            bean.type = control.mType;
            bean.value = control.value == null ? "" : control.value;
            beans.add(bean);
        }
        return beans;
    }

    /** Controls that only show (divider, remark, embed, section, button kinds): no value is saved. */
    private static final List<Integer> NOT_SAVED_TYPES = java.util.Arrays.asList(22, 25, 10010, 45, 47, 49, 52);

    /**
     * Puts the record of the list into the current record's relation control of the given id (the
     * one a button adds relations to), as its related record.
     */
    public static void handleCurrentEntityRelevanceRow(ArrayList<WorksheetTemplateControl> controls, String workSheetId, WorksheetRecordListEntity entity, RowDetailData rowDetailData, String relationControlId) {
        if (entity == null || TextUtils.isEmpty(relationControlId)) {
            return;
        }
        WorksheetTemplateControl control = getControlById(controls, relationControlId);
        if (control == null) {
            return;
        }
        WorkSheetRelevanceRowData data = converListEntityToWorkSheetRelevanceRowData(entity, LorbedorApp.getContext());
        data.sourcevalue = rowDetailData != null ? convertRowDetailDataToSourceValue(rowDetailData) : entity.sourceValue;
        List<WorkSheetRelevanceRowData> rows = new ArrayList<>();
        rows.add(data);
        control.value = new Gson().toJson(rows);
        control.mDefault = control.value;
    }

    /**
     * Puts the current record into the relation control of the given id of a new record's template
     * (so the new record relates back to it).
     *
     * @param isNewAdd whether the relation is marked newly added
     */
    public static void handleCurrentRowDetailRelevanceRow(WorksheetTemplateEntity template, String workSheetId, RowDetailData rowDetailData, String controlId, boolean isNewAdd) {
        if (template == null || rowDetailData == null || TextUtils.isEmpty(controlId)) {
            return;
        }
        WorksheetTemplateControl control = getControlById(template.mControls, controlId);
        if (control == null) {
            return;
        }
        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
        data.sid = rowDetailData.rowId;
        WorksheetTemplateControl title = getTitleControl(rowDetailData.receiveControls);
        data.name = title != null ? formatControlTitleValue(title, LorbedorApp.getContext()) : rowDetailData.titleName;
        data.sourcevalue = convertRowDetailDataToSourceValue(rowDetailData);
        data.isNewAdd = isNewAdd;
        List<WorkSheetRelevanceRowData> rows = new ArrayList<>();
        rows.add(data);
        control.value = new Gson().toJson(rows);
        control.mDefault = control.value;
    }

    /**
     * Names deleted departments (those of no name) as "deleted department".
     */
    public static void handleDepartmentDelateValuesShow(ArrayList<SelectDepartment> departments) {
        if (departments == null) {
            return;
        }
        for (SelectDepartment department : departments) {
            if (department != null && (department.isDeleted() || department.isDelete)) {
                department.isDelete = true;
                department.departmentName = LorbedorApp.getContext().getString(R.string.core_worksheet_department_deleted);
            }
        }
    }

    /**
     * Writes a chosen API search result into the query map, keyed by the control's answer mapping
     * (each mapped field of the result under the control it fills), and the result's title into the
     * control.
     */
    public static void handleDropDownKeyControlValue(ApiSearchResult result, WorksheetTemplateControl control, HashMap<String, Object> queryMap) {
        if (result == null || control == null) {
            return;
        }
        control.value = result.title;
        if (queryMap == null || result.originMap == null) {
            return;
        }
        queryMap.put(control.mControlId, result.title);
        WorkSheetRowAdvanceSetting setting = control.mWorkSheetRowAdvanceSetting;
        if (setting == null || listStrIsEmpty(setting.responsemap)) {
            return;
        }
        try {
            List<ApiQueryControlRequestMap> maps = new Gson().fromJson(setting.responsemap, new TypeToken<List<ApiQueryControlRequestMap>>() {
            }.getType());
            if (maps != null) {
                for (ApiQueryControlRequestMap map : maps) {
                    if (map != null && !TextUtils.isEmpty(map.mControlId) && result.originMap.containsKey(map.respCid)) {
                        queryMap.put(map.mControlId, result.originMap.get(map.respCid));
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Fills a filter's dynamic values: each value source naming a control takes that control's
     * values (from the record, else the form's controls); a static source its text.
     */
    public static void handleItemValues(WorkSheetFilterItem item, WorkSheetDetail detail, RowDetailData rowDetailData, ArrayList<WorksheetTemplateControl> controls) {
        if (item == null) {
            return;
        }
        if (item.mIsGroup && item.mGroupFilters != null) {
            for (WorkSheetFilterItem child : item.mGroupFilters) {
                handleItemValues(child, detail, rowDetailData, controls);
            }
            return;
        }
        if (item.mDefSources == null || item.mDefSources.isEmpty()) {
            return;
        }
        List<WorksheetTemplateControl> lookIn = rowDetailData != null && rowDetailData.receiveControls != null ? rowDetailData.receiveControls : controls;
        ArrayList<String> values = new ArrayList<>();
        for (DefSource source : item.mDefSources) {
            if (source == null) {
                continue;
            }
            WorksheetTemplateControl control = getControlById(lookIn, source.cid);
            if (control == null) {
                control = getControlById(controls, source.cid);
            }
            if (control != null) {
                values.addAll(getFormattedControlValue(control, null));
            } else if (!TextUtils.isEmpty(source.staticValue)) {
                values.add(source.staticValue);
            }
        }
        item.values = values;
        item.value = values.isEmpty() ? "" : values.get(0);
        item.isDynamicsource = false;
    }

    /**
     * Turns each dynamic value of the filters into its ids (members, departments, records chosen
     * as JSON lists become their ids).
     */
    public static void handleItemValuesDynamicIds(List<WorkSheetFilterItem> filters) {
        if (filters == null) {
            return;
        }
        for (WorkSheetFilterItem item : filters) {
            if (item == null || item.values == null) {
                continue;
            }
            ArrayList<String> ids = new ArrayList<>();
            for (String value : item.values) {
                ids.addAll(jsonValueToIds(value));
            }
            item.values = ids;
        }
    }

    private static List<String> jsonValueToIds(String value) {
        List<String> ids = new ArrayList<>();
        if (value == null || !value.trim().startsWith("[")) {
            ids.add(value);
            return ids;
        }
        try {
            for (JsonElement element : new JsonParser().parse(value).getAsJsonArray()) {
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    for (String key : new String[]{"accountId", "departmentId", "sid", "rowid", "id", "key"}) {
                        if (object.has(key) && !object.get(key).isJsonNull()) {
                            ids.add(object.get(key).getAsString());
                            break;
                        }
                    }
                } else if (!element.isJsonNull()) {
                    ids.add(element.getAsString());
                }
            }
        } catch (RuntimeException e) {
            ids.add(value);
        }
        return ids;
    }

    /**
     * Marks each control with the divider (type 22) above it, so a folded divider hides the
     * controls under it; a tab section (52) ends a divider's reach. Hidden controls are skipped.
     */
    public static void handleLineSectionControls(ArrayList<WorksheetTemplateControl> controls, WorkSheetRowBtn btn, boolean isAdd, boolean isFromWorkFlow, int recordType, String sectionId) {
        if (controls == null) {
            return;
        }
        String lineId = null;
        for (WorksheetTemplateControl control : controls) {
            if (control == null) {
                continue;
            }
            if (control.getType() == 52) {
                lineId = null;
                continue;
            }
            if (control.getType() == 22) {
                lineId = control.mControlId;
                control.mBelongLineControlId = null;
                continue;
            }
            control.mBelongLineControlId = isHideCreateControl(control, btn, isAdd, isFromWorkFlow, recordType, sectionId) ? null : lineId;
        }
    }

    /**
     * The option values a queried value gives the target option control: each value that names
     * (by key or name) an option of the target becomes that option's key; others are dropped.
     */
    public static ArrayList<String> handleQueryOptionValues(ArrayList<String> values, WorksheetTemplateControl source, WorksheetTemplateControl target) {
        ArrayList<String> result = new ArrayList<>();
        if (values == null) {
            return result;
        }
        if (target == null || target.mOptions == null || target.mOptions.isEmpty()) {
            result.addAll(values);
            return result;
        }
        for (String value : values) {
            TaskProjectOption option = target.getProjectOption(value);
            if (option == null) {
                option = target.getProjectOptionByValue(value);
            }
            if (option == null && source != null && source.mOptions != null) {
                TaskProjectOption sourceOption = source.getProjectOption(value);
                option = sourceOption == null ? null : target.getProjectOptionByValue(sourceOption.value);
            }
            if (option != null && !result.contains(option.key)) {
                result.add(option.key);
            }
        }
        return result;
    }

    /**
     * Makes a record's controls ready to create a new record from it: system values, record numbers
     * and sub-table row ids are cleared; every other value is kept as the new record's.
     */
    public static void handleReCreateRowControlsValue(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control == null) {
                continue;
            }
            if (checkIsSystemFiled(control.mControlId) || control.mType == 33) {
                control.value = "";
            }
            control.mIsChanged = !TextUtils.isEmpty(control.value);
            if (control.mSunRows != null) {
                for (SunRowData row : control.mSunRows) {
                    row.mRowId = null;
                    row.isNewAdd = true;
                }
            }
        }
    }

    /**
     * Shows a control's title state: the required mark (a required control without value or with
     * an error), the lock icon where it can't be edited, and its description.
     *
     * @param isHeader whether the control heads a table (no description there)
     */
    public static void handleRequiredNoPermissionAndDescShow(WorksheetTemplateControl control, ImageView ivNoPermission, TextView tvRequired, CustomLayout descLayout, TextView tvName, boolean isHeader) {
        if (control == null) {
            return;
        }
        boolean required = control.mRequired || control.mRuleRequired;
        if (tvRequired != null) {
            tvRequired.setVisibility(required ? View.VISIBLE : View.GONE);
            tvRequired.setTextColor(control.mShowMustInputError ? Color.RED : tvRequired.getCurrentTextColor());
        }
        if (ivNoPermission != null) {
            ivNoPermission.setVisibility(!control.mCanEditable || control.mOnlyRead ? View.VISIBLE : View.GONE);
        }
        if (descLayout != null) {
            descLayout.setVisibility(!isHeader && !TextUtils.isEmpty(control.mDesc) ? View.VISIBLE : View.GONE);
        }
        if (tvName != null && control.isHideTitle()) {
            tvName.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a list record from a related record's values: its title (the title control's value),
     * its cover and the controls the relation shows.
     */
    public static void handleRowData(WorksheetRecordListEntity entity, WorksheetTemplateEntity template, JsonObject values, ArrayList<WorksheetTemplateControl> controls,
                                     WorksheetTemplateControl relationControl, WorkSheetRelevanceRowData rowData) {
        if (entity == null || template == null || template.mControls == null || values == null) {
            return;
        }
        entity.mShowControls = new ArrayList<>();
        for (WorksheetTemplateControl control : template.mControls) {
            WorksheetTemplateControl copy = control.clone();
            copy.value = getJsonString(control.mControlId, values);
            entity.mAllControls.add(copy);
            if (control.mAttribute == 1) {
                entity.setTitleControl(copy);
                entity.setTitle(TextUtils.isEmpty(copy.value) && rowData != null ? rowData.name : formatControlTitleValue(copy, LorbedorApp.getContext()));
            }
        }
        if (relationControl == null) {
            return;
        }
        if (!TextUtils.isEmpty(relationControl.coverCid)) {
            WorksheetTemplateControl cover = getControlById(entity.mAllControls, relationControl.coverCid);
            entity.coverControl = cover == null ? null : cover.clone();
        }
        if (relationControl.showControls != null) {
            for (String controlId : relationControl.showControls) {
                WorksheetTemplateControl shown = getControlById(entity.mAllControls, controlId);
                if (shown != null && shown.mAttribute != 1) {
                    entity.mShowControls.add(shown);
                }
            }
            entity.mLines = Math.min(4, relationControl.showControls.size());
        }
        if (rowData != null) {
            rowData.mShowControls = entity.mShowControls;
        }
    }

    /**
     * The controls a record card shows: those the view names (or the given ones), in that order,
     * each with the record's value, leaving out the title and those the view hides.
     */
    public static ArrayList<WorksheetTemplateControl> handleShowControls(ArrayList<WorksheetTemplateControl> showControls, WorkSheetView view, ArrayList<WorksheetTemplateControl> allControls, WorksheetRecordListEntity entity) {
        ArrayList<WorksheetTemplateControl> result = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        if (view != null && view.showControls != null && !view.showControls.isEmpty()) {
            ids.addAll(view.showControls);
        } else if (showControls != null) {
            for (WorksheetTemplateControl control : showControls) {
                if (control != null) {
                    ids.add(control.mControlId);
                }
            }
        }
        for (String id : ids) {
            WorksheetTemplateControl control = getControlById(allControls, id);
            if (control == null) {
                control = getControlById(showControls, id);
            }
            if (control == null || control.mAttribute == 1 || view != null && view.mHideControlIds != null && view.mHideControlIds.contains(id)) {
                continue;
            }
            result.add(control);
        }
        return result;
    }

    /**
     * Makes a sub-table's own template fit it: the columns it shows, in its order, and read-only
     * where the sub-table can't be edited.
     *
     * @param position the row being opened (-1: a new row)
     * @param isSunTable whether the template is that of a sub-table (type 2)
     * @param workflowSwitch whether a process may edit the sub-table
     */
    public static void handleSunRelevanceShowControls(WorksheetTemplateControl control, WorksheetTemplateEntity template, int position, boolean isSunTable, boolean workflowSwitch) {
        if (control == null || template == null || template.mControls == null) {
            return;
        }
        if (control.relationControls != null && !control.relationControls.isEmpty()) {
            for (WorksheetTemplateControl column : template.mControls) {
                WorksheetTemplateControl setting = getControlById(control.relationControls, column.mControlId);
                if (setting != null) {
                    column.fieldPermission = setting.fieldPermission;
                    column.mRequired = setting.mRequired;
                }
            }
        }
        if (!control.mCanEditable && !workflowSwitch) {
            for (WorksheetTemplateControl column : template.mControls) {
                column.mCanEditable = false;
            }
        }
    }

    /**
     * The sub-table columns updated from the event's columns: each column the event has takes its
     * place; columns of the event not there yet are added.
     */
    public static ArrayList<WorksheetTemplateControl> handleSunRowUpdateShowControls(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorksheetTemplateControl> updated) {
        ArrayList<WorksheetTemplateControl> result = controls == null ? new ArrayList<WorksheetTemplateControl>() : new ArrayList<>(controls);
        if (updated == null) {
            return result;
        }
        for (WorksheetTemplateControl control : updated) {
            if (control == null) {
                continue;
            }
            WorksheetTemplateControl old = getControlById(result, control.mControlId);
            if (old != null) {
                result.set(result.indexOf(old), control);
            } else {
                result.add(control);
            }
        }
        return result;
    }

    /**
     * Leaves out of a sub-table's columns those its field permissions or rules hide; where
     * {@code remove} is false they stay, marked hidden.
     */
    public static void handleSunrowRuleShowFileds(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls, boolean remove) {
        if (controls == null) {
            return;
        }
        Iterator<WorksheetTemplateControl> iterator = controls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl column = iterator.next();
            if (column == null) {
                continue;
            }
            boolean hidden = column.ruleHide || column.isHide
                    || !TextUtils.isEmpty(column.fieldPermission) && column.fieldPermission.charAt(0) == '0';
            if (!hidden) {
                continue;
            }
            if (remove) {
                iterator.remove();
            } else {
                column.isHideControl = true;
            }
        }
    }

    /**
     * Fills a record's second to fourth slots (and its title) from its system controls where they
     * stand there: a member's name, a time as shown.
     */
    public static void handleThreeControlEntitySystemTitle(WorksheetRecordListEntity entity) {
        if (entity == null) {
            return;
        }
        if (entity.mSubControl != null && checkIsSystemFiled(entity.mSubControl.mControlId)) {
            entity.mSubValue = formateNormControlValue(entity.mSubControl, LorbedorApp.getContext(), false);
            entity.mSubTitle = getSystemNameById(entity.mSubControl.mControlId);
        }
        if (entity.mThirdControl != null && checkIsSystemFiled(entity.mThirdControl.mControlId)) {
            entity.mThirdValue = formateNormControlValue(entity.mThirdControl, LorbedorApp.getContext(), false);
            entity.mThirdTitle = getSystemNameById(entity.mThirdControl.mControlId);
        }
        if (entity.mFourtControl != null && checkIsSystemFiled(entity.mFourtControl.mControlId)) {
            entity.mFourValue = formateNormControlValue(entity.mFourtControl, LorbedorApp.getContext(), false);
            entity.mFourTitle = getSystemNameById(entity.mFourtControl.mControlId);
        }
    }

    /**
     * Gives each filter of the worksheet's views the name of the control it filters.
     */
    public static void handleWorksheetViewFilterNames(ArrayList<WorkSheetView> views, WorkSheetDetail detail, Context context) {
        if (views == null) {
            return;
        }
        ArrayList<WorksheetTemplateControl> controls = getControlsByDetail(detail);
        for (WorkSheetView view : views) {
            if (view == null) {
                continue;
            }
            nameFilters(view.mFilterItems, controls);
            nameFilters(view.mFastFilterItems, controls);
            nameFilters(view.mCustomFilterItems, controls);
        }
    }

    private static void nameFilters(List<WorkSheetFilterItem> filters, List<WorksheetTemplateControl> controls) {
        if (filters == null) {
            return;
        }
        for (WorkSheetFilterItem item : filters) {
            if (item == null) {
                continue;
            }
            WorksheetTemplateControl control = getControlById(controls, item.controlId);
            if (control != null) {
                item.mControlName = control.mControlName;
            } else if (checkIsSystemFiled(item.controlId)) {
                item.mControlName = getSystemNameById(item.controlId);
            }
            if (item.mGroupFilters != null) {
                nameFilters(item.mGroupFilters, controls);
            }
        }
    }

    /**
     * Sets up a web view showing a record's log or process chart: scripts and storage on, the given
     * clients and download listener.
     */
    public static void initWebView(WebViewClient webViewClient, DownloadListener downloadListener, WebChromeClient webChromeClient, ProgressWebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        if (downloadListener != null) {
            webView.setDownloadListener(downloadListener);
        }
    }

    /**
     * Whether a filter holds no value to filter by (an "is empty"/"has value" filter always holds one).
     */
    public static boolean isAllValueIsEmpty(WorkSheetFilterItem item) {
        if (item == null) {
            return true;
        }
        if (item.filterType == WorkSheetFilterItem.FilterType.IsNull || item.filterType == WorkSheetFilterItem.FilterType.HasValue) {
            return false;
        }
        if (item.dateRange != 0 && item.dateRange != WorkSheetFilterItem.DateRangeEnum.CUSTOM) {
            return false;
        }
        return getFilterValues(item).isEmpty() && TextUtils.isEmpty(item.minValue) && TextUtils.isEmpty(item.maxValue);
    }

    /**
     * Whether an attachment control's pictures are compressed before upload.
     */
    public static boolean isControlNeedCompress(WorksheetTemplateControl control) {
        return control != null && control.isAttachmentNeedCompress();
    }

    /**
     * Whether a control of the type takes one value (text, number, date …) rather than a list of
     * values (options, members, departments, records).
     */
    public static boolean isControlNeedGetValueNotValues(int type) {
        switch (type) {
            case 9:
            case 10:
            case 11:
            case 26:
            case 27:
            case 29:
            case 35:
            case 48:
                return false;
            default:
                return true;
        }
    }

    /**
     * Whether an option control shows its options laid out flat (to tap) rather than in a list to
     * open.
     */
    public static boolean isControlPingPu(WorksheetTemplateControl control) {
        if (control == null || control.mWorkSheetRowAdvanceSetting == null) {
            return false;
        }
        int type = control.getType();
        return (type == 9 || type == 10 || type == 11) && WorkSheetRowAdvanceSetting.OptionShowType.Radio.equals(control.mWorkSheetRowAdvanceSetting.showtype);
    }

    /**
     * Whether a multi-record relation leaves the record's fields for a tab of its own: it shows as
     * a list or a tab table.
     */
    public static boolean isControlRelevanceNeedRemove(WorksheetTemplateControl control, int recordType) {
        if (control == null || control.mWorkSheetRowAdvanceSetting == null) {
            return false;
        }
        return WorkSheetRowAdvanceSetting.RlevanceShowType.List.equals(control.mWorkSheetRowAdvanceSetting.showtype) || control.isRelevanceTabTableShow();
    }

    /**
     * Whether the account is an external (portal) user's. No rule tells portal accounts apart, so
     * none counts as one.
     */
    public static boolean isExternalUserById(String accountId) {
        return false;
    }

    /**
     * Whether a control stays out of a record form: hidden by a rule or its field permission, not
     * written by the button that opened the form, outside the tab section shown, or (on a new
     * record) a system control or one that may not be filled on creation.
     */
    public static boolean isHideCreateControl(WorksheetTemplateControl control, WorkSheetRowBtn btn, boolean isAdd, boolean isFromWorkFlow, int recordType, String sectionId) {
        if (control == null) {
            return true;
        }
        if (control.ruleHide || control.isHide || control.isBtnHideControl || !control.getShowOrHide()) {
            return true;
        }
        String permission = control.fieldPermission;
        if (!TextUtils.isEmpty(permission) && permission.charAt(0) == '0') {
            return true;
        }
        if (btn != null && btn.writeControls != null && !btn.writeControls.isEmpty() && !writeControlsContains(btn.writeControls, control.mControlId)) {
            return true;
        }
        if (!TextUtils.isEmpty(sectionId) && control.getType() != 52 && !sectionId.equals(control.getSectionId())) {
            return true;
        }
        if (isAdd && !isFromWorkFlow) {
            if (checkIsSystemFiled(control.mControlId)) {
                return true;
            }
            return !TextUtils.isEmpty(permission) && permission.length() > 2 && permission.charAt(2) == '0';
        }
        return false;
    }

    /**
     * Whether a control stays out of a tab of a record, as {@link #isHideCreateControl} without a
     * section.
     */
    public static boolean isHideAddControl(WorksheetTemplateControl control, WorkSheetRowBtn btn, boolean isAdd, boolean isFromWorkFlow, int recordType, String controlId) {
        return isHideCreateControl(control, btn, isAdd, isFromWorkFlow, recordType, null);
    }

    /**
     * Whether the control id is the record owner's.
     */
    public static boolean isOwnerId(String controlId) {
        return WorkSheetControlSystemIdUtils.OWNERID.equals(controlId);
    }

    /** Whether records may be copied in the view, as {@link #isRowLogOpen}. */
    public static boolean isRowCopyOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && detail.mSwitchRowCopyOpen && isViewAllowed(detail.mRowCopyOpenViewIds, viewId);
    }

    /** Whether a record's files may be downloaded in the view, as {@link #isRowLogOpen}. */
    public static boolean isRowFileDownloadOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && detail.mSwitchRowFileDownloadOpen && isViewAllowed(detail.mRowFileDownViewIds, viewId);
    }

    /** Whether a record may be created again from another in the view, as {@link #isRowLogOpen}. */
    public static boolean isRowRecreateOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && detail.mSwitchRowRecreateOpen && isViewAllowed(detail.mRowRecreateOpenViewIds, viewId);
    }

    /** Whether records may be shared in the view, as {@link #isRowLogOpen}. */
    public static boolean isRowShareOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && detail.mSwitchRowShareOpen && isViewAllowed(detail.mRowShareOpenViewIds, viewId);
    }

    /** Whether a record's processes show in the view, as {@link #isRowLogOpen}. */
    public static boolean isShowWorkFlowOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && detail.mSwitchShowWorkFlowOpen && isViewAllowed(detail.mShowWorkFlowOpenOpenViewIds, viewId);
    }

    /**
     * Whether a filter is on a text-like control of the sheet.
     */
    public static boolean isSheetFilterTextType(WorkSheetFilterItem item, List<WorksheetTemplateControl> controls) {
        WorksheetTemplateControl control = item == null ? null : getControlById(controls, item.controlId);
        return control != null && control.getFilterRuleTypeByType() == WorksheetTemplateControl.WorkSheetFilterRuleType.TEXT;
    }

    /**
     * Whether the selected colour is the theme's (the normal one) or a dark one: a white mark goes
     * on it.
     */
    public static boolean isThemeOrBlackColor(String selectedColor, String normalColor) {
        return selectedColor != null && selectedColor.equalsIgnoreCase(normalColor) || !isLightColor(selectedColor);
    }

    /**
     * Shows a record's first cover picture in the image, the cover area only where there is one; a
     * tap on it acts as a tap on the record's row.
     */
    public static void loadImageClick(WorksheetRecordListEntity entity, ArrayList<AttachmentUploadInfo> covers, WorkSheetView view, String appId, Context context,
                                      ViewGroup coverLayout, ImageView imageView, final View itemView) {
        AttachmentUploadInfo cover = null;
        if (covers != null) {
            for (AttachmentUploadInfo info : covers) {
                if (info != null && (info.isPic || !TextUtils.isEmpty(info.getPreview_url()))) {
                    cover = info;
                    break;
                }
            }
        }
        if (coverLayout != null) {
            coverLayout.setVisibility(View.VISIBLE);
        }
        if (imageView == null) {
            return;
        }
        if (cover == null) {
            imageView.setImageResource(R.drawable.ic_default);
        } else {
            String url = !TextUtils.isEmpty(cover.getPreview_url()) ? cover.getPreview_url() : cover.getOriginUrl();
            ImageLoader.displayImageWithGlide(context, url, R.drawable.ic_default, imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemView != null) {
                    itemView.performClick();
                }
            }
        });
    }

    public static void loadImageClick(WorksheetRecordListEntity entity, String coverValue, WorkSheetView view, String appId, Context context,
                                      ViewGroup coverLayout, ImageView imageView, View itemView) {
        loadImageClick(entity, handleConverControl(entity, coverValue, new Gson(), new ArrayList<AttachmentUploadInfo>()), view, appId, context, coverLayout, imageView, itemView);
    }

    /**
     * Locks a control of a locked record: it (and a sub-table's columns) can no longer be edited.
     */
    public static void lockRow(WorksheetTemplateControl control, boolean lock) {
        if (control == null || !lock) {
            return;
        }
        control.mCanEditable = false;
        control.mOnlyRead = true;
        if (control.relationControls != null) {
            for (WorksheetTemplateControl child : control.relationControls) {
                if (child != null) {
                    child.mCanEditable = false;
                    child.mOnlyRead = true;
                }
            }
        }
    }

    /**
     * Makes the controls visible (their field permission allows viewing).
     */
    public static void makeControlCanView(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control != null) {
                control.filedPermissionView = true;
                if (!TextUtils.isEmpty(control.fieldPermission) && control.fieldPermission.charAt(0) == '0') {
                    control.fieldPermission = "1" + control.fieldPermission.substring(1);
                }
            }
        }
    }

    /**
     * Makes the controls read-only.
     */
    public static void makeControlCannotEditable(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control != null) {
                control.mCanEditable = false;
                control.filedPermissionEdit = false;
            }
        }
    }

    /**
     * Whether a query with these filters is worth making: no filter that takes its value from the
     * record is left without one.
     */
    public static boolean needQueryValue(ArrayList<WorkSheetFilterItem> filters) {
        if (filters == null) {
            return true;
        }
        for (WorkSheetFilterItem item : filters) {
            if (item == null) {
                continue;
            }
            if (item.mIsGroup) {
                if (!needQueryValue(item.mGroupFilters)) {
                    return false;
                }
                continue;
            }
            if (item.mDefSources != null && !item.mDefSources.isEmpty() && isAllValueIsEmpty(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The search filters a relation control offers in its record picker (its "searchfilters"),
     * each named after the related sheet's control it searches.
     */
    public static ArrayList<WorkSheetFilterItem> parseRelevanceSearchFilters(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
        if (control == null || control.mWorkSheetRowAdvanceSetting == null || listStrIsEmpty(control.mWorkSheetRowAdvanceSetting.searchfilters)) {
            return items;
        }
        try {
            ArrayList<WorkSheetFilterItem> parsed = new Gson().fromJson(control.mWorkSheetRowAdvanceSetting.searchfilters, new TypeToken<ArrayList<WorkSheetFilterItem>>() {
            }.getType());
            if (parsed != null) {
                for (WorkSheetFilterItem item : parsed) {
                    WorksheetTemplateControl target = item == null ? null : getControlById(controls, item.controlId);
                    if (target == null) {
                        continue;
                    }
                    item.mControlName = target.mControlName;
                    item.dataType = target.mType;
                    items.add(item);
                }
            }
        } catch (RuntimeException ignored) {
        }
        return items;
    }

    /**
     * The controls a table view shows as columns: those neither the view nor the field permissions
     * hide.
     */
    public static ArrayList<WorksheetTemplateControl> removeHideControls(WorkSheetView view, ArrayList<WorkSheetControlPermission> permissions, List<WorksheetTemplateControl> controls) {
        ArrayList<WorksheetTemplateControl> shown = new ArrayList<>();
        if (controls == null) {
            return shown;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control == null) {
                continue;
            }
            if (view != null && view.mHideControlIds != null && view.mHideControlIds.contains(control.mControlId)) {
                continue;
            }
            WorkSheetControlPermission permission = getControlPermissionById(permissions, control.mControlId);
            if (permission != null && permission.notRead) {
                continue;
            }
            shown.add(control);
        }
        return shown;
    }

    /**
     * Takes out of the shown controls those the updated ones no longer have.
     */
    public static void removeOtherControl(ArrayList<WorksheetTemplateControl> shown, ArrayList<WorksheetTemplateControl> updated) {
        if (shown == null || updated == null) {
            return;
        }
        removeIf(shown, control -> control != null && getControlById(updated, control.mControlId) == null);
    }

    /**
     * Keeps, of a sub-table's columns, those it shows (its "showControls"), in that order; where it
     * names none, all stay.
     */
    public static void removeSunRowOtherShowControls(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls) {
        if (control == null || controls == null || control.showControls == null || control.showControls.isEmpty()) {
            return;
        }
        ArrayList<WorksheetTemplateControl> kept = new ArrayList<>();
        for (String id : control.showControls) {
            WorksheetTemplateControl column = getControlById(controls, id);
            if (column != null) {
                kept.add(column);
            }
        }
        controls.clear();
        controls.addAll(kept);
    }

    /**
     * Takes out of a sub-table's columns those that can't stand in a row: multi-record relations,
     * nested sub-tables and record lists.
     */
    public static void removeSunRowRelevanceRowControls(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        removeIf(controls, control -> control != null && (control.mType == 29 && control.mEnumDefault == 2 || control.mType == 34 || control.mType == 51));
    }

    /**
     * Takes out of a table's columns the controls that have no cell: dividers, remarks, embeds,
     * buttons and tab sections.
     */
    public static void removeTableTileNoShowControls(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        removeIf(controls, control -> control != null && NOT_SAVED_TYPES.contains(control.mType));
    }

    /**
     * The text without byte-order marks (U+FEFF) a scanner or tag may put in it.
     */
    public static String removeTextUEFF(String text) {
        return text == null ? null : text.replace("\uFEFF", "");
    }

    /**
     * Opens a record's form to change its fields as a button sets (the button's write controls).
     */
    public static void editCurrentRowFiled(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> controls, WorkSheetDetail detail, String appId, String workSheetId, String rowId,
                                           int getType, WorkSheetView view, Class cls, Activity activity, RowDetailData rowDetailData,
                                           ArrayList<WorksheetRecordListEntity> selectedEntities, String remarkString, String sourceRowId, ArrayList<WorksheetTemplateControl> allControls) {
        if (activity == null || btn == null) {
            return;
        }
        Bundler.workSheetRecordDetailFragmentActivity(workSheetId, getType, 2)
                .mRowId(rowId)
                .mWorkSheetDetail(detail)
                .mAppId(appId)
                .mWorkSheetView(view)
                .mWorkSheetRowBtn(btn)
                .mBtnId(btn.btnId)
                .mRemarkString(remarkString)
                .mSourceId(sourceRowId)
                .mClass(cls)
                .start(activity);
    }

    /**
     * Opens a related record's form to change its fields as a button sets.
     */
    public static void editRowRelevanceCurrentRowFiled(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> controls, WorkSheetDetail detail, String appId, String workSheetId, String rowId,
                                                       int getType, WorkSheetView view, Class cls, Activity activity, RowDetailData rowDetailData, String sourceRowId, String remarkString) {
        editCurrentRowFiled(btn, controls, detail, appId, workSheetId, rowId, getType, view, cls, activity, rowDetailData, null, remarkString, sourceRowId, controls);
    }

    /**
     * Opens the form of the record a relation holds, to change it as a button sets.
     */
    public static void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData rowData, WorkSheetRowBtn btn, int getType,
                                                 WorkSheetView view, WorksheetRecordListEntity entity, Activity activity, Class cls, String remarkString) {
        if (activity == null || control == null || rowData == null) {
            return;
        }
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, getType, 2)
                .mRowId(rowData.sid)
                .mAppId(control.appId)
                .mWorkSheetRowBtn(btn)
                .mBtnId(btn == null ? null : btn.btnId)
                .mRemarkString(remarkString)
                .mSourceId(entity == null ? null : entity.mRowId)
                .mClass(cls)
                .start(activity);
    }

    /**
     * Opens a new record of the related sheet, related back to the current record, as a button that
     * adds related records sets.
     */
    public static void renderRelevanceWorkSheetDetail(WorksheetTemplateControl control, WorkSheetDetail relevanceDetail, WorkSheetDetail currentDetail, String workSheetId, String appId,
                                                      WorkSheetRowBtn btn, String relevanceRowId, Activity activity, String eventBusId, Class cls, WorksheetRecordListEntity entity,
                                                      String currentWorkSheetId, boolean isRenderEdit, RowDetailData rowDetailData, String remarkString, int autoCount) {
        if (activity == null || control == null || relevanceDetail == null) {
            return;
        }
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1)
                .mWorkSheetDetail(relevanceDetail)
                .mAppId(appId)
                .mWorkSheetRowBtn(btn)
                .mBtnId(btn == null ? null : btn.btnId)
                .mRelevanceWorkSheetId(currentWorkSheetId)
                .mRelevanceSourceControlId(control.mControlId)
                .mReverseRelevanceRowId(relevanceRowId)
                .mSourceWorkSheetId(workSheetId)
                .mRemarkString(remarkString)
                .mShowContinueCreate(isRenderEdit)
                .mAutoCount(autoCount)
                .mClass(cls)
                .start(activity);
    }

    /**
     * Styles a control's shown value as the control sets (bold, italic, underline, strike-through,
     * colour, size).
     *
     * @param isValue whether the text is the value (else the title)
     */
    public static void setControlTitleValueStytle(WorksheetTemplateControl control, String text, TextView textView, boolean isValue, boolean isTitle, boolean isHeader, boolean keepColor) {
        if (control == null || textView == null) {
            return;
        }
        control.parseControlTitleValeStryleSetting();
        boolean bold = isValue ? control.mValueTextIsBold : control.mTitleTextIsBold;
        boolean italic = isValue ? control.mValueTextIsItalic : control.mTitleTextIsItalic;
        boolean underline = isValue ? control.mValueTextIsUnderline : control.mTitleTextIsUnderline;
        boolean strike = isValue ? control.mValueTextIsStrikethrough : control.mTitleTextIsStrikethrough;
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int length = spannable.length();
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        if (style != 0) {
            spannable.setSpan(new StyleSpan(style), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underline) {
            spannable.setSpan(new UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (strike) {
            spannable.setSpan(new StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        String color = isValue ? control.getAdvSettingValueColor() : control.getAdvSettingTitleColor();
        if (!keepColor && !TextUtils.isEmpty(color)) {
            try {
                textView.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Shows the avatar of a stand-in member (current user, unassigned, process, API …).
     */
    public static void setSpecialUserContactAvatar(String accountId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(USER_UNDEFINED.equals(accountId) ? R.drawable.ic_user_undefined : R.drawable.ic_default);
    }

    /**
     * Shows the name of a stand-in member (current user, unassigned, process, API …).
     */
    public static void setSpecialUserContactName(String accountId, TextView textView) {
        if (textView == null || accountId == null) {
            return;
        }
        int res;
        switch (accountId) {
            case USER_SELF:
                res = R.string.core_worksheet_special_user_self;
                break;
            case USER_SUB:
                res = R.string.core_worksheet_special_user_sub;
                break;
            case USER_WORKFLOW:
                res = R.string.core_worksheet_special_user_workflow;
                break;
            case USER_API:
                res = R.string.core_worksheet_special_user_api;
                break;
            case USER_PUBLIC_FORM:
                res = R.string.core_worksheet_special_user_public_form;
                break;
            default:
                res = R.string.at_user_undefined;
                break;
        }
        textView.setText(res);
    }

    private static final String USER_SELF = "user-self";
    private static final String USER_SUB = "user-sub";
    private static final String USER_UNDEFINED = "user-undefined";
    private static final String USER_WORKFLOW = "user-workflow";
    private static final String USER_API = "user-api";
    private static final String USER_PUBLIC_FORM = "user-publicform";

    /**
     * Tells that the organisation's attachment space is used up (an administrator can add more).
     */
    public static void showAttachmentOverDialog(Company company, Context context) {
        showLimitDialog(context, company, R.string.core_worksheet_attachment_space_over);
    }

    /**
     * Tells that the organisation's record count is at its limit.
     */
    public static void showRowNumOverDialog(Company company, Context context) {
        showLimitDialog(context, company, R.string.core_worksheet_row_num_over);
    }

    /**
     * Tells that the organisation's worksheet count is at its limit.
     */
    public static void worksheetNumOverDialogShow(Company company, Context context) {
        showLimitDialog(context, company, R.string.core_worksheet_num_over);
    }

    private static void showLimitDialog(Context context, Company company, int messageRes) {
        if (context == null) {
            return;
        }
        new DialogBuilder(context)
                .showNegativeButton(false)
                .title(messageRes)
                .content(company != null && company.isAdmin ? R.string.core_worksheet_limit_admin_tips : R.string.core_worksheet_limit_member_tips)
                .positiveText(R.string.core_dialog_known)
                .show();
    }

    /**
     * Shows the icon of the control's type.
     */
    public static void showControlTypeIcon(WorksheetTemplateControl control, ImageView imageView) {
        if (imageView == null || control == null) {
            return;
        }
        int type = control.mType == 30 ? control.mSourceControlType : control.mType;
        imageView.setImageResource(getControlTypeIcon(type));
    }

    private static int getControlTypeIcon(int type) {
        switch (type) {
            case 6:
            case 8:
            case 31:
            case 37:
                return R.drawable.core_ic_control_number;
            case 9:
            case 10:
            case 11:
                return R.drawable.core_ic_control_option;
            case 15:
            case 16:
            case 46:
                return R.drawable.core_ic_control_date;
            case 26:
            case 27:
            case 48:
                return R.drawable.core_ic_control_member;
            case 14:
                return R.drawable.core_ic_control_attachment;
            case 29:
            case 34:
            case 35:
            case 51:
                return R.drawable.core_ic_control_relation;
            default:
                return R.drawable.core_ic_control_text;
        }
    }

    /**
     * Shows the colour of the record's option in the view's colour field (a strip, or the card's
     * colour); hides the strip where the record has no coloured option. Gives the chosen option's
     * index, or the given one where nothing changes.
     */
    public static int showItemColor(ArrayList<WorksheetTemplateControl> controls, WorkSheetView view, View colorView, View cardView, int selectIndex) {
        String colorControlId = view == null || view.mWorkSheetViewAdvanceSetting == null ? null : view.mWorkSheetViewAdvanceSetting.colorid;
        WorksheetTemplateControl control = getControlById(controls, colorControlId);
        List<SelectOptionValue> chosen = control == null ? new ArrayList<SelectOptionValue>() : getOptionSelectIndexBinary(control.mOptions, control);
        if (chosen.isEmpty() || TextUtils.isEmpty(chosen.get(0).mColor)) {
            if (colorView != null) {
                colorView.setVisibility(View.GONE);
            }
            return selectIndex;
        }
        SelectOptionValue option = chosen.get(0);
        int color;
        try {
            color = Color.parseColor(option.mColor);
        } catch (IllegalArgumentException e) {
            return selectIndex;
        }
        if (colorView != null) {
            colorView.setVisibility(View.VISIBLE);
            colorView.setBackgroundColor(color);
        } else if (cardView instanceof CardView) {
            ((CardView) cardView).setCardBackgroundColor(color);
        }
        return option.mIndex;
    }

    /**
     * Puts a calendar day's schemes (records) in the order of their index, then of their text.
     */
    public static void sortCalendarSchemes(List<com.haibin.calendarview.Calendar.Scheme> schemes) {
        if (schemes == null) {
            return;
        }
        Collections.sort(schemes, new Comparator<com.haibin.calendarview.Calendar.Scheme>() {
            @Override
            public int compare(com.haibin.calendarview.Calendar.Scheme o1, com.haibin.calendarview.Calendar.Scheme o2) {
                int byType = o1.index - o2.index;
                if (byType != 0) {
                    return byType;
                }
                String s1 = o1.getScheme() == null ? "" : o1.getScheme();
                String s2 = o2.getScheme() == null ? "" : o2.getScheme();
                return s1.compareTo(s2);
            }
        });
    }

    /**
     * Puts each record's shown controls in the order the view sets (controls it names first, in
     * that order; the rest after, as they stood).
     */
    public static void sortShowControls(List<WorksheetRecordListEntity> entities, final ArrayList<String> order) {
        if (entities == null || order == null || order.isEmpty()) {
            return;
        }
        Comparator<WorksheetTemplateControl> comparator = new Comparator<WorksheetTemplateControl>() {
            @Override
            public int compare(WorksheetTemplateControl o1, WorksheetTemplateControl o2) {
                return rank(o1) - rank(o2);
            }

            private int rank(WorksheetTemplateControl control) {
                int index = control == null ? -1 : order.indexOf(control.mControlId);
                return index < 0 ? Integer.MAX_VALUE : index;
            }
        };
        for (WorksheetRecordListEntity entity : entities) {
            if (entity != null && entity.mShowControls != null) {
                Collections.sort(entity.mShowControls, comparator);
            }
        }
    }

    /**
     * Opens the link a view opens for a record on a tap: the value of the view's link control
     * ("clickcid") in a web page; nothing where the record has none.
     */
    public static void worksheetViewOpenRowUrl(WorksheetRecordListEntity entity, WorkSheetView view, Activity activity, Class<?> cls) {
        if (entity == null || view == null || view.mWorkSheetViewAdvanceSetting == null || activity == null) {
            return;
        }
        WorksheetTemplateControl control = getControlById(entity.mAllControls, view.mWorkSheetViewAdvanceSetting.clickcid);
        if (control == null || TextUtils.isEmpty(control.value)) {
            return;
        }
        String url = control.value.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        Bundler.webViewActivity(url, cls, "").start(activity);
    }

    /**
     * Adds to the filters those that pick a calendar view's unscheduled records: each start control
     * of the view is empty.
     */
    public static void getNoShcheduledFiltersJson(ArrayList<WorkSheetFilterItem> filters, WorkSheetView view, WorksheetTemplateEntity template) {
        addCalendarBeginFilters(filters, view, template, WorkSheetFilterItem.FilterType.IsNull, WorkSheetFilterItem.SpliceType.AND);
    }

    /**
     * Adds to the filters those that pick a calendar view's scheduled records: a start control of
     * the view has a value.
     */
    public static void getScheduledFiltersJson(ArrayList<WorkSheetFilterItem> filters, WorkSheetView view, WorksheetTemplateEntity template) {
        addCalendarBeginFilters(filters, view, template, WorkSheetFilterItem.FilterType.HasValue, WorkSheetFilterItem.SpliceType.OR);
    }

    private static void addCalendarBeginFilters(ArrayList<WorkSheetFilterItem> filters, WorkSheetView view, WorksheetTemplateEntity template, int filterType, int spliceType) {
        if (filters == null || view == null || view.mWorkSheetViewAdvanceSetting == null) {
            return;
        }
        List<String> beginIds = new ArrayList<>();
        try {
            List<WorkSheetCalendarViewTimeConfig> configs = listStrIsEmpty(view.mWorkSheetViewAdvanceSetting.calendarcids) ? null
                    : new Gson().<List<WorkSheetCalendarViewTimeConfig>>fromJson(view.mWorkSheetViewAdvanceSetting.calendarcids, new TypeToken<List<WorkSheetCalendarViewTimeConfig>>() {
            }.getType());
            if (configs != null) {
                for (WorkSheetCalendarViewTimeConfig config : configs) {
                    if (config != null && !TextUtils.isEmpty(config.begin)) {
                        beginIds.add(config.begin);
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        if (beginIds.isEmpty() && !TextUtils.isEmpty(view.mWorkSheetViewAdvanceSetting.begindate)) {
            beginIds.add(view.mWorkSheetViewAdvanceSetting.begindate);
        }
        for (String beginId : beginIds) {
            WorksheetTemplateControl control = template == null ? null : getControlById(template.mControls, beginId);
            WorkSheetFilterItem item = new WorkSheetFilterItem();
            item.controlId = beginId;
            item.dataType = control == null ? 15 : control.mType;
            item.filterType = filterType;
            item.spliceType = spliceType;
            filters.add(item);
        }
    }

    /**
     * The control of the sheet that relates it one-to-many to the sheet of the given control
     * (a multi-record relation on that control's id), or null.
     */
    public static WorksheetTemplateControl getOneToMoreControlBy(String controlId, ArrayList<WorksheetTemplateControl> controls) {
        WorksheetTemplateControl control = getControlById(controls, controlId);
        if (control == null) {
            return null;
        }
        if (control.mType == 29 && control.mEnumDefault == 2) {
            return control;
        }
        if (control.mType == 30 && !TextUtils.isEmpty(control.mDataSource)) {
            String relationId = control.mDataSource.replace("$", "");
            WorksheetTemplateControl relation = getControlById(controls, relationId);
            if (relation != null && relation.mType == 29) {
                return relation;
            }
        }
        return null;
    }
}
