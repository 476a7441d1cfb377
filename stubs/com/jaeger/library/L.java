// Stand-in for the SelectableTextHelper demo library's log helper (com.jaeger.library, not served).
package com.jaeger.library;

import android.util.Log;

public class L {

    private static final String TAG = "SelectableTextHelper";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
