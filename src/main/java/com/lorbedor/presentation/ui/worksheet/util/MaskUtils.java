/*
 * Masks a field value for display by splitting it into a kept front, a masked middle and a kept
 * end. formatMaskString first applies a preset chosen by the control's mask type, then calls
 * handleFrontShow and handleAfterShow to cut off the visible prefix and suffix. What lies between
 * goes to handleMiddleShow, which replaces characters with "*" and can keep listed separator
 * characters. getMaskReplaceByLength builds the runs of stars. The class holds no state apart from
 * its lazily created singleton.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.dalteza.utils.StringUtil;

/**
 * Function:脱敏属性辅助工具
 */
public class MaskUtils {


    private static MaskUtils mInstance;

    public synchronized static MaskUtils getInstance() {
        if (mInstance == null)
            mInstance = new MaskUtils();
        return mInstance;
    }

    /**
     * Runs mask type 7 on a sample address and prints the result to standard output.
     */
    public static void main(String[] args) {
        WorksheetTemplateControl worksheetTemplateControl = new WorksheetTemplateControl();
        worksheetTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        worksheetTemplateControl.mWorkSheetRowAdvanceSetting.masktype = "7";
        String testSting = "10000000000@mail.example";
        String resultString = MaskUtils.getInstance().formatMaskString(testSting,worksheetTemplateControl);
        System.out.println("resultString:"+resultString);
    }


    /**
     * origin must be non-null, because indexOf and substring are called on it directly. The result
     * is front + middle + end, with "%" appended when the control asks for it.
     */
    public String formatMaskString(String origin,WorksheetTemplateControl worksheetTemplateControl) {
        String result = "";
        // The presets below write into the object returned by clone() and the getters are read
        // from it afterwards, so the switch must run before the handle* calls.
        WorksheetTemplateControl worksheetTemplateControl1 = worksheetTemplateControl.clone();
        String maskType = worksheetTemplateControl1.getMaskType();
        // The presets assign fields on this setting object, so it must exist before the switch.
        if (worksheetTemplateControl1.mWorkSheetRowAdvanceSetting == null) {
            worksheetTemplateControl1.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        }
        switch (maskType) {
            case "1": {
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mdchar = "1";
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mechar = "1";
                break;
            }
            case "all": {

                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(0);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(0);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.masklen = "";
                break;
            }
            case "2": {
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mdchar = "3";
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mechar = "4";
                break;
            }
            case "3": {

                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mdchar = "3";
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(3);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mechar = "@";
                break;
            }
            case "4": {

                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(0);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(0);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.masklen = "5";
                break;
            }
            case "5": {

                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(0);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mechar = "4";
                break;
            }
            case "6": {

                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mdchar = "4";
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mechar = "4";
                break;
            }
            case "7": {

                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(2);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mdchar = ".";
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskmid = ".,.,.";
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.masklen = "3";
                break;
            }
            case "8": {

                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mdchar = "1";
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mechar = "2";
                break;
            }
            // An unlisted mask type leaves the setting as it came from the control, so the
            // control's own begin, end and middle values decide the mask.
            default: {

            }
        }
        String frontShow = handleFrontShow(origin, worksheetTemplateControl1.getMaskBegin(), worksheetTemplateControl1.getMaskFrontChar());
        // frontShow is a prefix of origin in every handleFrontShow case, so this index is its
        // length. An empty front gives 0, and the whole-string fallback gives origin.length(),
        // leaving nothing to mask.
        int frontChildInt = origin.indexOf(frontShow) + frontShow.length();
        String strWithoutFront = origin.substring(frontChildInt);
        String endShow = handleAfterShow(strWithoutFront, worksheetTemplateControl1.getMaskEnd(), worksheetTemplateControl1.getMaskAfterChar());
        // endShow is a suffix of strWithoutFront, so lastIndexOf finds where it starts. An empty
        // endShow matches at the end, which keeps the whole remainder as the middle.
        String strWithoutFrontAndEnd = strWithoutFront.substring(0, strWithoutFront.lastIndexOf(endShow));
        String middleShow = handleMiddleShow(strWithoutFrontAndEnd, worksheetTemplateControl1.getMaskKid(), worksheetTemplateControl1.getMaskLen());

        result = frontShow + middleShow + endShow;
        // An unchanged result means nothing was masked, so the end is re-cut with type 0 (keep
        // nothing) and everything after the front goes to the middle mask.
        if (result.equals(origin)){
            worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(0);
            worksheetTemplateControl1.mWorkSheetRowAdvanceSetting.mechar = "";
            String endShow1 = handleAfterShow(strWithoutFront, worksheetTemplateControl1.getMaskEnd(), worksheetTemplateControl1.getMaskAfterChar());
            String strWithoutFrontAndEnd1 = strWithoutFront.substring(0, strWithoutFront.lastIndexOf(endShow1));
            String middleShow1 = handleMiddleShow(strWithoutFrontAndEnd1, worksheetTemplateControl1.getMaskKid(), worksheetTemplateControl1.getMaskLen());
            result = frontShow + middleShow1 + endShow1;
        }

        if (worksheetTemplateControl1.isPercentShow()) {
            result += "%";
        }

        return result;
    }


    /**
     * type 0 keeps nothing; 1 keeps the first value characters (value must be an Integer); 2 keeps
     * the text before the first value string; 3 keeps it up to and including that string. If the
     * value is not found or has the wrong type, the whole data is returned.
     */
    private String handleFrontShow(String data, int type, Object value) {
        String result = data;
        switch (type) {
            case 0:
                result = "";
                break;
            case 1:
                try {
                    Integer value2 = (Integer) value;
                    result = data.substring(0, value2 > data.length() ? data.length() : value2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    String value2 = (String) value;
                    int valuePosition = data.indexOf(value2);
                    if (valuePosition != -1) {
                        result = data.substring(0, valuePosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3:
                try {
                    String value2 = (String) value;
                    int valuePosition = data.indexOf(value2);
                    if (valuePosition != -1) {
                        valuePosition = valuePosition + value2.length();
                        result = data.substring(0, valuePosition > data.length() ? data.length() : valuePosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * This mirrors handleFrontShow from the right: type 1 keeps the last value characters, 2 keeps
     * the text after the last value string, and 3 keeps it from that string on. A miss returns the
     * whole data, which leaves the middle empty.
     */
    private String handleAfterShow(String data, int type, Object value) {
        String result = data;
        switch (type) {
            case 0:
                result = "";
                break;
            case 1:
                try {
                    Integer value2 = (Integer) value;
                    // The count is clamped to the length, so asking for 5 on "abc" returns all of
                    // "abc" instead of throwing.
                    value2 = value2 > data.length() ? data.length() : value2;
                    result = data.substring(data.length() - value2, data.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    String value2 = (String) value;
                    int valuePosition = data.lastIndexOf(value2);
                    if (valuePosition != -1) {
                        valuePosition = valuePosition + value2.length();
                        result = data.substring(valuePosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    String value2 = (String) value;
                    int valuePosition = data.lastIndexOf(value2);
                    if (valuePosition != -1) {
                        result = data.substring(valuePosition > data.length() ? data.length() : valuePosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * kChar is a comma list of characters to leave visible. A non-blank value is a fixed star
     * count that replaces each masked gap, whatever its real length; a blank value masks character
     * for character. value must parse as an int, since parseInt is not guarded.
     */
    private String handleMiddleShow(String data, String kChar, String value) {
        String result = data;
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        boolean valueIsNull = StringUtil.isBlank(value);
        String charForMid = "*";
        if (!valueIsNull) {
            charForMid = getMaskReplaceByLength(Integer.parseInt(value));
        }
        String[] kArray = null;
        try {
            if (!StringUtil.isBlank(kChar)) {
                kArray = kChar.split(",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Walks the kept characters left to right, each searched from just after the previous one.
        // Found ones are kept, the gap before each is masked, and after the last one the rest is
        // masked.
        if (kArray != null && kArray.length > 0) {

            int indexOfStr = -1;
            for (int i = 0; i < kArray.length; i++) {
                String sub = kArray[i];
                int indexOfFromWhere = indexOfStr + 1;
                int position = result.indexOf(sub, indexOfFromWhere);
                if (position != -1) {
                    if (valueIsNull) {
                        // Character-for-character mode: the gap is the text between the previous
                        // kept character (indexOfStr) and this one.
                        charForMid = getMaskReplaceByLength(position - indexOfStr - 1);
                    }
                    // text that follows the kept character
                    String tail;
                    if (i == kArray.length - 1) {
                        // Example with blank value: "abc.de" and kChar "." finds "." at 3. The gap
                        // "abc" becomes "***" and the tail "de" becomes "**", giving "***.**".
                        tail = valueIsNull ? getMaskReplaceByLength(result.length() - position - 1) : charForMid;
                    } else {
                        try {
                            tail = result.substring(position + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tail = "";
                        }
                    }
                    // A kept character at position 0 gets no mask before it. Only the first
                    // character of sub is kept, because charAt takes a single char.
                    result = result.substring(0, indexOfFromWhere) + (position > 0 ? charForMid : "") + result.charAt(position)
                            + tail;
                    // The position is re-read from the rebuilt string, because a fixed-length mask
                    // may have shifted it.
                    indexOfStr = result.indexOf(sub, indexOfFromWhere);
                } else {
                    // A missing last kept character masks everything after the previous kept one;
                    // a missing earlier one is skipped without changing result.
                    if (i == kArray.length - 1) {
                        if (valueIsNull) {
                            charForMid = getMaskReplaceByLength(result.length() - indexOfStr - 1);
                        }
                        result = result.substring(0, indexOfFromWhere) + charForMid;
                    }

                }
            }
            // The rebuilt string is the return value of the kept-character path.
            charForMid = result;
        } else {
            // With no kept characters, the whole middle becomes stars: "abcd" gives "****" with a
            // blank value, and three stars whatever the length when value is "3".
            if (valueIsNull) {
                charForMid = getMaskReplaceByLength(result.length());
            }
        }

        return charForMid;
    }


    /**
     * Returns length stars; zero or a negative length gives "".
     */
    private String getMaskReplaceByLength(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append("*");
        }

        return builder.length() > 0 ? builder.toString() : "";
    }
}
