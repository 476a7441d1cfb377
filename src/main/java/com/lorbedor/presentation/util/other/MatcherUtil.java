package com.lorbedor.presentation.util.other;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small text matches.
 */
public class MatcherUtil {
    /** Characters a file or folder name may not hold. */
    private static final Pattern SPECIAL_CHARS = Pattern.compile("[\\\\/:*?\"<>|]");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    private MatcherUtil() {
    }

    /**
     * Whether the name holds a character a file or folder name may not hold.
     */
    public static boolean specialCharMatcher(String name) {
        return name != null && SPECIAL_CHARS.matcher(name).find();
    }

    /**
     * The first number in the text, or "".
     */
    public static String getFirstNumberByString(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = NUMBER.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
