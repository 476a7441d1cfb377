/*
 * Converts Chinese text to pinyin with pinyin4j: a full lowercase spelling, uppercase full
 * spellings with distinct readings, uppercase initials per character, or a single initial. Each
 * method builds its own output format, walks the input one char at a time and copies the
 * characters it does not convert. getInitial builds on getFirstSpell and returns one lowercase a–z
 * letter or "#".
 */
package com.lorbedor.data.util;

import android.text.TextUtils;

import com.dalteza.assist.L;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {

    public static final String TAG = "PinYinUtil";

    /**
     * src must not be null, since it is trimmed first. Tones are dropped and ü is written as v. A
     * character with no reading is skipped after a log line, and if the format exception is
     * thrown, the text converted so far is returned.
     */
    public static String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        //小写，无三声
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        //你好 转 nihao
        char[] srcChar;
        srcChar = src.trim().toCharArray();
        String[] temp;
        String t0 = "";  // 拼音结果
        try {
            for (char aSrcChar : srcChar) {
                // Only chars in the CJK range U+4E00–U+9FA5 are looked up; digits, Latin letters
                // and other symbols are appended as they are.
                if (java.lang.Character.toString(aSrcChar).matches("[\\u4E00-\\u9FA5]+")) {// 判断是否为汉字
                    temp = PinyinHelper.toHanyuPinyinStringArray(aSrcChar, format);
                    if (temp != null && temp.length > 0) {
                        t0 += temp[0];  // 取第一个读音连到字符串尾部，因为多音字情况比较多，只取第一个可以满足大部分需求。
                    } else {
                        L.i(TAG, "转换错误");
                    }
                } else {
                    t0 += java.lang.Character.toString(aSrcChar);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return t0;
    }

    /**
     * 转每个汉字的首字母
     *
     * @param chinese 中文：男人
     * @return 首字母：NR
     */
    public static String converterToFirstSpell(String chinese) {
        // Uses a cutoff of char > 128 rather than the CJK range, so any non-ASCII char is looked
        // up; one that yields no reading is left out without notice, while ASCII is copied, e.g.
        // "A男" gives "AN".
        String pinyinName = "";
        char[] nameChar = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char aNameChar : nameChar) {
            if (aNameChar > 128) {
                try {
                    String[] arr = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (arr != null && arr.length > 0 && arr[0].length() > 0) {
                        pinyinName += arr[0].charAt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
            }
        }
        return pinyinName;
    }

    /**
     * 转全拼（多音字拼接各个不重复的读音）
     *
     * @param chinese 中文：男人
     * @return 全拼：NANREN
     */
    public static String converterToAllSpell(String chinese) {
        String pinyinName = "";
        char[] nameChar = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char aNameChar : nameChar) {
            if (aNameChar > 128) {
                try {
                    String[] arr = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (arr != null && arr.length > 0 && arr[0].length() > 0) {
                        for (int i = 0; i < arr.length; i++) {
                            if (i == 0) {
                                pinyinName += arr[i];
                            } else if (i >= 1 && !arr[i].equals(arr[i - 1])) {
                                pinyinName += arr[i];
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
            }
        }
        // Uppercasing the whole result also uppercases copied ASCII, so "a男" gives "ANAN".
        return pinyinName.toUpperCase();
    }

    /**
     * 获取第一个汉字 首字母
     *
     * @param chinese 中文：男人
     * @return 第一个汉字 首字母：N
     */
    public static String getFirstSpell(String chinese) {
        // Null or empty input returns "" rather than "#".
        if (TextUtils.isEmpty(chinese)) return "";
        String pinyinName;
        char[] nameChar = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        if (nameChar.length == 0) {
            return "#";
        }
        // Only the first char matters. An ASCII first char is returned as is, e.g. "abc" gives
        // "a"; a non-ASCII one with no reading, or one whose lookup throws, falls through to "#".
        if (nameChar[0] > 128) {
            try {
                String[] arr = PinyinHelper.toHanyuPinyinStringArray(nameChar[0],
                        defaultFormat);
                if (arr != null && arr.length > 0 && arr[0].length() > 0) {
                    pinyinName = "" + arr[0].charAt(0);
                    if (pinyinName.length() > 0) {
                        return pinyinName;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pinyinName = "" + nameChar[0];
            if (pinyinName.length() > 0) {
                return pinyinName;
            }
        }
        return "#";
    }

    /**
     * 获取每个汉字的首字母
     *
     * @param chinese 中文：男人
     * @return 首字母：NR
     */
    public static String getFirstSpells(String chinese) {
        // Same steps as converterToFirstSpell: an uppercase first letter for each looked-up char,
        // other chars copied, and unreadable ones dropped.
        String pinyinName = "";
        char[] nameChar = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char aNameChar : nameChar) {
            if (aNameChar > 128) {
                try {
                    String[] arr = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (arr != null && arr.length > 0 && arr[0].length() > 0) {
                        pinyinName += arr[0].charAt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
            }
        }
        return pinyinName;
    }


    /**
     * 获取小写首字母，非 a-z 时返回 #
     *
     * @param str
     * @return
     */
    public static String getInitial(String str) {
        // getFirstSpell may return "", an uppercase letter, "#" or any copied first char;
        // lowercasing and the a–z range check then turn everything except letters into "#". "男人"
        // gives "N" then "n", "9x" gives "9" then "#", and "" gives "#".
        String initial = getFirstSpell(str);
        if (initial.isEmpty()) {
            initial = "#";
        } else {
            initial = initial.toLowerCase().charAt(0) + "";
            if (!(initial.compareTo("a") >= 0 && initial.compareTo("z") <= 0)) {
                initial = "#";
            }
        }
        return initial;
    }
}
