/*
 * Zero-pads the integer in rowCount to length digits, so "7" with length 3 gives "007".
 */
package com.lorbedor.presentation.ui.worksheet.util;

public class AutoNumUtils {

    public static String autoGenericCode(String rowCount, int length) {
        int count = Integer.parseInt(rowCount);
        return String.format("%0" + length + "d", count);
    }
}
