/*
 * Treats a fixed set of string control ids as system ids and workflow system ids, and turns them
 * into control settings and display labels. Three static lists are filled once when the class
 * loads: the plain ids, the workflow ids and their concatenation. The membership tests read those
 * lists. handleSystemTypeById changes a WorksheetTemplateControl in place, setting its int type
 * and, for some ids, options or defaults. getSystemNameById maps an id to a localized string
 * resource. Both compare with equals against the constants, so the ids are case-sensitive.
 */
package com.lorbedor.data.model.net.worksheet;

import android.content.Context;

import com.lorbedor.data.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;

import java.util.ArrayList;

public class WorkSheetControlSystemIdUtils {
    public final static String ROWID = "rowid";
    public final static String OWNERID = "ownerid";
    public final static String CTIME = "ctime";
    public final static String UTIME = "utime";
    public final static String UPDATERID = "uaid";
    public final static String CREATERID = "caid";
    public final static String DELERID = "daid";

    public final static String WFNAME = "wfname";
    public final static String WFSTATUS = "wfstatus";
    public final static String WFCUAIDS = "wfcuaids";
    public final static String WFCAID = "wfcaid";
    public final static String WFRTIME = "wfrtime";
    public final static String WFFTIME = "wfftime";
    public final static String WFDTIME = "wfdtime";
    public final static String WFCTIME = "wfctime";
    public final static String WFCOTIME = "wfcotime";

    /**
     * The static block builds these lists, and the getters return these same instances, not
     * copies.
     */
    public static final ArrayList<String> systemIds = new ArrayList<>();
    public static final ArrayList<String> workflowSystemIds = new ArrayList<>();
    public static final ArrayList<String> allSystemIds = new ArrayList<>();

    static {
        systemIds.add(OWNERID);
        systemIds.add(CREATERID);
        systemIds.add(CTIME);
        systemIds.add(UTIME);
        systemIds.add(UPDATERID);
        systemIds.add(ROWID);
        systemIds.add(DELERID);

        workflowSystemIds.add(WFNAME);
        workflowSystemIds.add(WFSTATUS);
        workflowSystemIds.add(WFCUAIDS);
        workflowSystemIds.add(WFCAID);
        workflowSystemIds.add(WFRTIME);
        workflowSystemIds.add(WFFTIME);
        workflowSystemIds.add(WFDTIME);
        workflowSystemIds.add(WFCTIME);
        workflowSystemIds.add(WFCOTIME);

        // Must run after both lists above are filled, because addAll copies their contents at this
        // moment. allSystemIds ends up with 16 ids, the seven plain ones first.
        allSystemIds.addAll(systemIds);
        allSystemIds.addAll(workflowSystemIds);
    }

    /**
     * Looks the id up in allSystemIds with equals. For example, "ctime" and "wfstatus" return
     * true, while "CTIME" or null return false.
     */
    public static boolean isSystemControl(String controlId) {
        if (getAllSystemIds() != null) {
            return getAllSystemIds().contains(controlId);
        }
        return false;
    }

    /**
     * Same lookup, limited to the nine workflow ids. For example, "ctime" is a system id but
     * returns false here.
     */
    public static boolean isWokFlowSystemControl(String controlId) {
        if (getWorkFlowSystemIds() != null) {
            return getWorkFlowSystemIds().contains(controlId);
        }
        return false;
    }

    /**
     * control.mControlId must be non-null, because the first comparisons call equals on it. An id
     * that matches no branch, such as "daid" (DELERID), leaves the control untouched. Example:
     * "caid" sets mType to 26 and changes nothing else.
     */
    public static void handleSystemTypeById(WorksheetTemplateControl control) {
        String mControlId = control.mControlId;
        if (mControlId.equals(CTIME)) {
            control.mType = 16;
        } else if (mControlId.equals(UTIME)) {
            control.mType = 16;
        } else if (mControlId.equals(CREATERID)) {
            control.mType = 26;
        } else if (mControlId.equals(OWNERID)) {
            control.mType = 26;
        } else if (mControlId.equals(UPDATERID)) {
            control.mType = 26;
        } else if (mControlId.equals(ROWID)) {
            control.mType = 1;
        } else if (WFNAME.equals(mControlId)) {
            control.mType = 1;
        } else if (WFSTATUS.equals(mControlId)) {
            control.mType = 9;
            // Replaces any existing options with four fixed entries keyed 0 to 3 ("pass",
            // "refuse", "abort", "other"), each with its own color string.
            control.mOptions = new ArrayList<>();
            control.mOptions.add(new TaskProjectOption(0, "pass", "通过", false, "#00C345"));
            control.mOptions.add(new TaskProjectOption(1, "refuse", "否决", false, "#F5222D"));
            control.mOptions.add(new TaskProjectOption(2, "abort", "中止", false, "#D3D3D3"));
            control.mOptions.add(new TaskProjectOption(3, "other", "其他", false, "#C9E6FC"));
        } else if (WFCUAIDS.equals(mControlId) || WFCAID.equals(mControlId)) {
            // Only these two workflow ids set isSystemFiled. "wfcuaids" also gets mEnumDefault 1,
            // while "wfcaid" keeps its current mEnumDefault.
            control.isSystemFiled = true;
            control.mType = 26;
            if (WFCUAIDS.equals(mControlId)) {
                control.mEnumDefault = 1;
            }
        } else if (WFRTIME.equals(mControlId) || WFFTIME.equals(mControlId)
                || WFDTIME.equals(mControlId) || WFCTIME.equals(mControlId)
                || WFCOTIME.equals(mControlId)) {
            // All five time ids first get type 16, and only "wfftime" overrides it. So "wfftime"
            // ends as type 38 with mEnumDefault 1 and mUnit "1", and the other four stay at 16.
            control.mType = 16;
            if (WFRTIME.equals(mControlId)) {

            } else if (WFFTIME.equals(mControlId)) {
                control.mType = 38;
                control.mEnumDefault = 1;
                control.mUnit = "1";
            } else if (WFDTIME.equals(mControlId)) {

            } else if (WFCTIME.equals(mControlId)) {

            } else if (WFCOTIME.equals(mControlId)) {

            }
        }
    }


    /**
     * systemId must be non-null, since equals is called on it. Each known id maps to one string
     * resource through the context's resources. Any other id, including "daid" (DELERID), returns
     * the empty string rather than null.
     */
    public static String getSystemNameById(Context context, String systemId) {
        if (systemId.equals(CREATERID)) {
            return context.getResources().getString(R.string.creator);
        } else if (systemId.equals(OWNERID)) {
            return context.getResources().getString(R.string.owner);
        } else if (systemId.equals(CTIME)) {
            return context.getResources().getString(R.string.create_time);
        } else if (systemId.equals(UTIME)) {
            return context.getResources().getString(R.string.last_update_time);
        } else if (systemId.equals(UPDATERID)) {
            return context.getResources().getString(R.string.recently_updater);
        } else if (systemId.equals(ROWID)) {
            return context.getResources().getString(R.string.row_id);
        } else if (systemId.equals(WFNAME)) {
            return context.getResources().getString(R.string.wfname);
        } else if (systemId.equals(WFSTATUS)) {
            return context.getResources().getString(R.string.wfstatus);
        } else if (systemId.equals(WFCUAIDS)) {
            return context.getResources().getString(R.string.wfcuaids);
        } else if (systemId.equals(WFCAID)) {
            return context.getResources().getString(R.string.wfcaid);
        } else if (systemId.equals(WFRTIME)) {
            return context.getResources().getString(R.string.wfrtime);
        } else if (systemId.equals(WFFTIME)) {
            return context.getResources().getString(R.string.wfftime);
        } else if (systemId.equals(WFDTIME)) {
            return context.getResources().getString(R.string.wfdtime);
        } else if (systemId.equals(WFCTIME)) {
            return context.getResources().getString(R.string.wfctime);
        } else if (systemId.equals(WFCOTIME)) {
            return context.getResources().getString(R.string.wfcotime);
        }
        return "";
    }

    /**
     * Returns the live static list, so a caller that modifies it changes what isSystemControl
     * reports.
     */
    public static ArrayList<String> getAllSystemIds() {
        return allSystemIds;
    }

    public static ArrayList<String> getSystemIds() {
        return systemIds;
    }

    public static ArrayList<String> getWorkFlowSystemIds() {
        return workflowSystemIds;
    }

}
