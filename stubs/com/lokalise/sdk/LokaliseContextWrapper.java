// Stand-in for the Lokalise SDK (not served): without over-the-air strings, the context is used as it is.
package com.lokalise.sdk;

import android.content.Context;

public class LokaliseContextWrapper {

    public static Context wrap(Context context) {
        return context;
    }
}
