/*
 * Process-wide singleton holding a public lang value, 0 until setLang or a direct write to the
 * field changes it.
 */
package com.lorbedor.data.util;

public class OemUtils {

    public int lang;

    private volatile static OemUtils instance;

    private OemUtils() {

    }

    public static OemUtils getInstance() {
        if (instance == null) {
            synchronized (OemUtils.class) {
                if (instance == null) {
                    instance = new OemUtils();
                }
            }
        }
        return instance;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }
}
