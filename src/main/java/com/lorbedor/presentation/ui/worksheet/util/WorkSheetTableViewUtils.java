/*
 * Computes table column widths from each worksheet control's type code and picks sub-rows of a
 * sub-list control by position. getTotalWidthByControls sums getItemWidthByType over a list, so
 * the width of a whole row always matches the sum of its columns.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetTableViewUtils {

    public static final float Default_show_scale = 0.8f;

    // Column width in the table view, chosen by the control's type code
    public static int getItemWidthByType(WorksheetTemplateControl item) {
        int width = 0;
        // Only three widths come out: 70.4dp for types 0 and 36, 192dp for 1, 2, 5, 29, 32, 40 and
        // 41, and 96dp for every other code, including unlisted ones through default.
        switch (item.mType) {
            case 0:
                width = DisplayUtil.dp2Px(70.4f);
                break;
            case 1:
            case 2:
            case 5:
            case 29:
            case 32:
            case 40:
            case 41:
                width = DisplayUtil.dp2Px(192);
                break;
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 30:
            case 31:
            case 33:
            case 34:
            case 35:
            case 37:
            case 38:
            case 42:
            case 46:
            case 48:
                width = DisplayUtil.dp2Px(96);
                break;
            case 36:
                width = DisplayUtil.dp2Px(70.4f);
                break;
            default:
                width = DisplayUtil.dp2Px(96);
                break;
        }
        return width;
    }

    public static int getTotalWidthByControls(ArrayList<WorksheetTemplateControl> controls) {
        // Each column is converted to pixels separately, so rounding applies per column. Controls
        // of types 0, 2 and 99 give dp2Px(70.4f) + dp2Px(192) + dp2Px(96).
        int total = 0;
        // A null or empty list yields 0.
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl item : controls) {
                total += getItemWidthByType(item);
            }
        }
        return total;
    }

    /**
     * Position counts only rows whose isDelete is false. With rows [A, B deleted, C], position 1
     * returns C.
     */
    public static SunRowData getSunRowData(WorksheetTemplateControl sunListControl, int position) {
        ArrayList<SunRowData> sunRowDatas = new ArrayList<>();
        if (sunListControl.mSunRows != null && sunListControl.mSunRows.size() > 0) {
            for (SunRowData item : sunListControl.mSunRows) {
                if (!item.isDelete) {
                    sunRowDatas.add(item);
                }
            }
        }

        SunRowData sunRowData = null;
        try {
            sunRowData = sunRowDatas.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            // When position is past the end of the filtered list, the same index is read from the
            // unfiltered list, where deleted rows count. With rows [A, B deleted], position 1
            // returns B.
            sunRowData = sunListControl.mSunRows.get(position);
        }

        return sunRowData;
    }

}
