/*
 * Formats a time-zone offset, given in minutes, as a label starting with "UTC", through a lazily
 * created singleton.
 */
package com.lorbedor.data.util;

/**
 * 单例
 */
public class AppTimeZoneUtils {
    private volatile static AppTimeZoneUtils instance;

    private AppTimeZoneUtils() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock is taken only while the field is still null.
     */
    public static AppTimeZoneUtils getInstance() {
        if (instance == null) {
            synchronized (AppTimeZoneUtils.class) {
                if (instance == null) {
                    instance = new AppTimeZoneUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 生成 任意格式
     */
    public String getTimeZoneFormatString(int timeZoneDelta) {
        StringBuilder sb = new StringBuilder("UTC");
        if (timeZoneDelta != 0) {
            // Java division truncates toward zero, so -210 gives h = -3 and m = -30, producing
            // "UTC-03½"; 585 gives h = 9 and m = 45, producing "UTC+09¾".
            int h = timeZoneDelta / 60;
            int m = timeZoneDelta % 60;
            // For -30, h is 0, so the sign is taken from the whole offset rather than from h.
            sb.append(timeZoneDelta >= 0 ? "+" : "-");
            sb.append(String.format("%02d", Math.abs(h)));
            // Only a remainder of 30 or 45 minutes adds a suffix; any other remainder, as in 75 (h
            // = 1, m = 15), leaves just "UTC+01".
            if (m != 0) {
                if (Math.abs(m) == 30) {
                    sb.append("½");
                } else if (Math.abs(m) == 45) {
                    sb.append("¾");
                }
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) {
        // UTC ; UTC+01 ; UTC-03½ ; UTC+09¾
        System.out.println(AppTimeZoneUtils.getInstance().getTimeZoneFormatString(0));
        System.out.println(AppTimeZoneUtils.getInstance().getTimeZoneFormatString(60));
        System.out.println(AppTimeZoneUtils.getInstance().getTimeZoneFormatString(-210));
        System.out.println(AppTimeZoneUtils.getInstance().getTimeZoneFormatString(585));
    }
}
