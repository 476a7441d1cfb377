/*
 * Derives theme and navigation-bar colors from two parallel palettes: colors holds the built-in
 * theme colors, and lightColors holds each one's light companion at the same index. Lookup methods
 * map a theme color to its light color or to a five-entry nav list, and classify a color as
 * built-in, custom, white or grey. getLightByThemeColor instead computes five tints by converting
 * the color to HSV and shifting hue, saturation and value per level through getNewH, getNewS and
 * getNewV.
 */
package com.lorbedor.presentation.util.app;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorbedor.data.model.net.apk.ColorRgb;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeAppUtils {
    /**
     * Must keep the same length (18) and order as lightColors, because lookups reuse an index
     * found here to read lightColors.
     */
    public final static String[] colors = {"#9a060c","#cf1322", "#e91e63", "#fa541c", "#884812", "#d48825", "#ff9800", "#3a08af", "#9c27b0", "#722ed1", "#3f51b5", "#2f54eb", "#2196f3", "#00bcd4", "#217109", "#4caf50", "#7cb305", "#455a64"};
    public final static String[] lightColors = {"#d9c6c3", "#ffe8e6","#ffedf0", "#fff2e8", "#c7c2b9", "#fffbf0", "#fff9e6", "#e3d8f0", "#f0e1ef", "#f9f0ff", "#e6ebf5", "#f0f5ff", "#f0fbff", "#e6fffe", "#a5b09e", "#e3f0e1", "#eff2da", "#99a2a3"};
    public final static String[] navColorsDefault = {"#ffffff", "#f5f6f7", "#1b2025"};

    public final static String whiteNavColor = "#ffffff",
            greyNavColor = "#f5f6f7",
            blackNavColor = "#1b2025";

    /**
     * Per-level step sizes: the first saturation and brightness steps apply when lightening, the
     * second ones when darkening, and hue moves by hueStep degrees.
     */
    private final static double saturationStep = 0.16, saturationStep2 = 0.16, brightnessStep1 = 0.05, brightnessStep2 = 0.15;
    private final static int lightColorCount = 5, darkColorCount = 4, hueStep = 2;

    public static String getRandomColorStr() {
        double randomHex = Math.random();
        // Math.random is below 1, so the index runs from 0 to colors.length - 1 and never
        // overruns.
        int random = (int) (randomHex * colors.length);
        return colors[random];
    }

    public static ArrayList<String> getNavColorsByThemeColor(String originColor, String lightColor) {
        ArrayList<String> colors = new ArrayList<>();
        ArrayList<String> defaultColor = new ArrayList<>(Arrays.asList(HomeAppUtils.colors));
        // A built-in color always takes its paired light color and ignores the lightColor
        // argument; a custom color keeps lightColor, or reuses itself when lightColor is empty.
        if (WorkSheetControlUtils.listContainsIgnore(defaultColor, originColor)) {
            int index = WorkSheetControlUtils.getListIndexIgnore(defaultColor, originColor);
            if (index != -1) {
                lightColor = HomeAppUtils.lightColors[index];
            } else {
                lightColor = originColor;
            }
        } else {
            if (TextUtils.isEmpty(lightColor)) {
                lightColor = originColor;
            }
        }
        // The result order is theme, light, then white, grey and dark nav colors; for example,
        // #cf1322 gives [#cf1322, #ffe8e6, #ffffff, #f5f6f7, #1b2025].
        colors.add(originColor);
        colors.add(lightColor);
        ArrayList<String> navColorsDefaultList = new ArrayList<>(Arrays.asList(HomeAppUtils.navColorsDefault));
        colors.addAll(navColorsDefaultList);
        return colors;
    }

    public static String getLightColorByThemeColor(String originColor, String lightColor) {
        ArrayList<String> defaultColor = new ArrayList<>(Arrays.asList(HomeAppUtils.colors));
        if (WorkSheetControlUtils.listContainsIgnore(defaultColor, originColor)) {
            int index = WorkSheetControlUtils.getListIndexIgnore(defaultColor, originColor);
            if (index != -1) {
                return HomeAppUtils.lightColors[index];
            }
        } else {
            if (!TextUtils.isEmpty(lightColor)) {
                return lightColor;
            }
        }
        return originColor;
    }

    public static boolean isCustomThemeColor(String themeColor) {
        //是否是自定义颜色
        ArrayList<String> defaultColors = new ArrayList<>(Arrays.asList(HomeAppUtils.colors));

        // Custom means non-empty and absent from the built-in palette; isThemeBlackColor returns
        // the opposite for non-empty input, and both return false for empty input.
        if (!TextUtils.isEmpty(themeColor) && !WorkSheetControlUtils.listContainsIgnore(defaultColors, themeColor)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isThemeBlackColor(String themeColor) {
        ArrayList<String> defaultColors = new ArrayList<>(Arrays.asList(HomeAppUtils.colors));

        // True only for one of the built-in theme colors, ignoring case.
        if (!TextUtils.isEmpty(themeColor) && WorkSheetControlUtils.listContainsIgnore(defaultColors, themeColor)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWhiteOrGrey(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        } else if (color.equalsIgnoreCase(whiteNavColor) || color.equalsIgnoreCase(greyNavColor)) {
            return true;
        } else {
            return false;
        }
    }

    public static ArrayList<String> getLightByThemeColor(String color) {
        ArrayList<String> colorList = new ArrayList<>();
        // parseColor throws IllegalArgumentException for text it cannot read.
        int originColor = Color.parseColor(color);

        ColorRgb rgbByColor = getRgbByColor(originColor);
        // Levels run from 5 down to 1, so entry 0 is the strongest tint, and each level starts
        // again from the original HSV rather than the previous tint.
        for (int i = lightColorCount; i > 0; i--) {
            float[] hsv = rgbToHsv(rgbByColor);
            float newH = getNewH(hsv, i, true);
            float newS = getNewS(hsv, i, true);
            float newV = getNewV(hsv, i, true);
            int newColor = Color.HSVToColor(new float[]{newH, newS, newV});
            colorList.add(colorToHexString(newColor));
        }
        L.d("原始色color=" + color + "   转换后lightColor:" + colorList.get(0));
        return colorList;
    }

    private static String colorToHexString(int color) {
        // Masking with 0xFFFFFF drops alpha, so 0xFFCF1322 becomes #CF1322 in upper case.
        return String.format("#%06X", color & 0xFFFFFF);
    }

    private static float[] rgbToHsv(ColorRgb inColorRgb) {
        float[] hsv = new float[3];
        Color.RGBToHSV(inColorRgb.r, inColorRgb.g, inColorRgb.b, hsv);
        return hsv;
    }

    /**
     * 根据light决定V值该加还是该减，结果不超过1
     */
    public static float getNewV(float[] hsv, int lightLevel, boolean light) {
        double v;
        if (light) {
            // Lightening raises value by 0.05 per level and darkening lowers it by 0.15; for
            // example, 0.81 at light level 5 gives 1.06, which is capped to 1.
            v = hsv[2] + lightLevel * brightnessStep1;
        } else {
            v = hsv[2] - lightLevel * brightnessStep2;
        }
        v = v > 1 ? 1 : v;
        return Float.parseFloat(WorkSheetControlUtils.getResultStringByDot(String.valueOf(v), 2));
    }

    public static float getNewS(float[] hsv, int lightLevel, boolean light) {
        // Hue and saturation both 0 means an achromatic color, so saturation stays 0 and only
        // brightness changes.
        if (hsv[0] == 0 && hsv[1] == 0) {
            return hsv[1];
        }
        double s;
        if (light) {
            s = hsv[1] - lightLevel * saturationStep;
        } else {
            // Dark level 4 adds just one step rather than four.
            if (lightLevel == 4) {
                s = hsv[1] + saturationStep2;
            } else {
                s = hsv[1] + lightLevel * saturationStep2;
            }
        }
        s = s > 1 ? 1 : s;
        // The lightest level keeps saturation at most 0.1, and every result is at least 0.06; for
        // example, 0.89 gives 0.09 at level 5 and 0.73 at level 1.
        if (light && lightLevel == 5 && s > 0.1) {
            s = 0.1;
        }
        s = s < 0.06 ? 0.06 : s;
        return Float.parseFloat(WorkSheetControlUtils.getResultStringByDot(String.valueOf(s), 2));
    }

    public static float getNewH(float[] hsv, int lightLevel, boolean light) {
        int h = 0;
        // Hues from 60 to 240 degrees move down 2 per level when lightening and up when darkening;
        // all other hues move the opposite way.
        if (Math.round(hsv[0]) >= 60 && Math.round(hsv[0]) <= 240) {
            if (light) {
                h = Math.round(hsv[0]) - lightLevel * hueStep;
            } else {
                h = Math.round(hsv[0]) + lightLevel * hueStep;
            }
        } else {
            if (!light) {
                h = Math.round(hsv[0]) - lightLevel * hueStep;
            } else {
                h = Math.round(hsv[0]) + lightLevel * hueStep;
            }
        }
        float newH = h;
        // A single wrap returns the hue to 0–359; for example, 355 at light level 5 becomes 365
        // and then 5.
        if (newH < 0) {
            newH += 360;
        } else if (newH >= 360) {
            newH -= 360;
        }
        return newH;
    }

    public static ColorRgb getRgbByColor(int originColor) {
        int r = Color.red(originColor);
        int g = Color.green(originColor);
        int b = Color.blue(originColor);
        int a = Color.alpha(originColor);
        // ColorRgb takes alpha first, then red, green and blue.
        return new ColorRgb(a, r, g, b);
    }

    public static boolean isCustomIcon(String iconUrl) {
        //自定义图标
        return iconUrl.contains("/customIcon/") && iconUrl.contains("_preserve.svg");
    }
}
