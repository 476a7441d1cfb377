package com.lorbedor.presentation.util.worksheet;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.repository.worksheet.impl.WorksheetRepositoryImpl;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
        if (controls == null || controlId == null) {
            return null;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control != null && controlId.equals(control.mControlId)) {
                return control;
            }
        }
        return null;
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
        if (controls == null) {
            return;
        }
        for (String systemId : SHOWN_SYSTEM_IDS) {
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
     * Takes the system controls out of the list.
     */
    public static void removeSystemControls(List<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        Iterator<WorksheetTemplateControl> iterator = controls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            if (control != null && checkIsSystemFiled(control.mControlId)) {
                iterator.remove();
            }
        }
    }

    /**
     * The options a control's value selects. Single-choice types (9, 11) store the option's key;
     * the others a bit string, where a '1' at position i selects the key "1" followed by the zeros
     * of the rest of the string: "0101" selects the keys "100" and "1".
     */
    public static List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> options, WorksheetTemplateControl control) {
        List<SelectOptionValue> selectOptions = new ArrayList<>();
        String optionIndex = control.value;
        if (TextUtils.isEmpty(optionIndex) || options == null) {
            return selectOptions;
        }
        List<String> optionKeys = new ArrayList<>();
        if (control.mType != 9 && control.mType != 11) {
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
        if (queries == null || queryId == null) {
            return null;
        }
        for (WorkSheetQuery query : queries) {
            if (query != null && queryId.equals(query.mId)) {
                return query;
            }
        }
        return null;
    }

    /**
     * The permission set on the control of the given id, or null where none is set.
     */
    public static WorkSheetControlPermission getControlPermissionById(List<WorkSheetControlPermission> permissions, String controlId) {
        if (permissions == null || controlId == null) {
            return null;
        }
        for (WorkSheetControlPermission permission : permissions) {
            if (permission != null && controlId.equals(permission.controlId)) {
                return permission;
            }
        }
        return null;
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
}
