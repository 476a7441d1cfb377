package com.lorbedor.presentation.util.app;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks of typed values (e-mail, phone, identity documents) and extraction of such values from a
 * recognised text.
 */
public class PatternUtils {
    static final String EMAIL = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";
    /** Mainland mobile number: 11 digits from 1[3-9]. */
    static final String MOBILE = "1[3-9]\\d{9}";
    /** Landline: optional area code (0 and 2-3 digits) and 7-8 digits, optional extension. */
    static final String LANDLINE = "(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?";
    /** Resident identity card: 17 digits and a digit or X. */
    static final String ID_CARD = "\\d{17}[\\dXx]";
    /** Passport: a letter or two and 7-8 digits. */
    static final String PASSPORT = "[A-Za-z]{1,2}\\d{7,8}";
    /** Mainland travel permit for Hong Kong, Macao and Taiwan residents. */
    static final String HKMT = "[HMhm]\\d{8,10}|\\d{8}|\\d{10}";
    static final String NUMBER = "-?\\d+(\\.\\d+)?";
    static final String DATE = "\\d{4}[-/.年]\\d{1,2}[-/.月]\\d{1,2}日?";
    static final String DATE_TIME = DATE + "\\s*\\d{1,2}[:：]\\d{1,2}([:：]\\d{1,2})?";

    private PatternUtils() {
    }

    /**
     * Whether the whole text matches the regular expression; an invalid expression matches
     * nothing.
     */
    public static boolean patternCompile(String regex, String text) {
        if (regex == null || text == null) {
            return false;
        }
        try {
            return Pattern.compile(regex).matcher(text).matches();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean patternEmail(String text) {
        return patternCompile(EMAIL, text);
    }

    public static boolean patternAllNumber(String text) {
        return patternCompile("\\d+", text);
    }

    public static boolean patternLandLine(String text) {
        return patternCompile(LANDLINE, text);
    }

    public static boolean patternIDnum(String text) {
        return patternCompile(ID_CARD, text);
    }

    public static boolean patternPassport(String text) {
        return patternCompile(PASSPORT, text);
    }

    public static boolean patternHKMT(String text) {
        return patternCompile(HKMT, text);
    }

    private static List<String> findAll(String regex, String text) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            result.add(matcher.group());
        }
        return result;
    }

    private static String findFirst(String regex, String text) {
        List<String> all = findAll(regex, text);
        return all.isEmpty() ? "" : all.get(0);
    }

    public static List<String> getNumberListByString(String text) {
        return findAll(NUMBER, text);
    }

    public static List<String> getEmailStringList(String text) {
        return findAll(EMAIL, text);
    }

    public static List<String> getTelphonesStringList(String text) {
        return findAll("(?<!\\d)" + MOBILE + "(?!\\d)", text);
    }

    public static List<String> getLandlineStringList(String text) {
        return findAll("(?<!\\d)0\\d{2,3}-?\\d{7,8}(?!\\d)", text);
    }

    public static List<String> getIDCardStringList(String text) {
        return findAll("(?<!\\d)" + ID_CARD + "(?![\\dXx])", text);
    }

    public static List<String> getPassportCardStringList(String text) {
        return findAll("(?<![A-Za-z\\d])" + PASSPORT + "(?!\\d)", text);
    }

    /**
     * The dates in the text, as yyyy-MM-dd.
     */
    public static List<String> getDateStringList(String text) {
        List<String> dates = new ArrayList<>();
        for (String date : findAll(DATE, text)) {
            dates.add(normalizeDate(date));
        }
        return dates;
    }

    /**
     * The dates with a time in the text, as yyyy-MM-dd HH:mm:ss.
     */
    public static List<String> getDateTimeStringList(String text) {
        List<String> dateTimes = new ArrayList<>();
        for (String dateTime : findAll(DATE_TIME, text)) {
            dateTimes.add(normalizeDateTime(dateTime));
        }
        return dateTimes;
    }

    /**
     * The first date in the text as yyyy-MM-dd, or "".
     */
    public static String getFirstDateString(String text) {
        String date = findFirst(DATE, text);
        return TextUtils.isEmpty(date) ? "" : normalizeDate(date);
    }

    /**
     * The first date with a time in the text as yyyy-MM-dd HH:mm:ss, or "".
     */
    public static String getFirstDateTimeString(String text) {
        String dateTime = findFirst(DATE_TIME, text);
        return TextUtils.isEmpty(dateTime) ? "" : normalizeDateTime(dateTime);
    }

    private static String normalizeDate(String date) {
        String[] parts = date.replace("日", "").split("[-/.年月]");
        return String.format("%s-%02d-%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    private static String normalizeDateTime(String dateTime) {
        Matcher matcher = Pattern.compile(DATE).matcher(dateTime);
        matcher.find();
        String date = normalizeDate(matcher.group());
        String[] time = dateTime.substring(matcher.end()).trim().split("[:：]");
        int second = time.length > 2 ? Integer.parseInt(time[2]) : 0;
        return String.format("%s %02d:%02d:%02d", date, Integer.parseInt(time[0]), Integer.parseInt(time[1]), second);
    }

    /**
     * The recognised text as a search keyword: on one line, with runs of blanks made one space.
     */
    public static String formatOcrSearchValue(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("\\s+", " ").trim();
    }

    /**
     * The text cut into its pieces at blanks, line breaks and punctuation, empty pieces left out.
     */
    public static List<String> getSplitStringByString(String text) {
        List<String> pieces = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return pieces;
        }
        for (String piece : text.split("[\\s,;，；、。|]+")) {
            if (!TextUtils.isEmpty(piece)) {
                pieces.add(piece);
            }
        }
        return pieces;
    }

    /**
     * The stored key of a signature picture given by its address: the path without the leading
     * slash or query. A text that is no address is taken as the key.
     */
    public static String getKeyBySignatureOrgin(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("://")) {
            return url;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return url;
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /**
     * The address as an HTML link to itself.
     */
    public static String getUrlALabel(String url) {
        return "<a href=\"" + url + "\">" + url + "</a>";
    }
}
