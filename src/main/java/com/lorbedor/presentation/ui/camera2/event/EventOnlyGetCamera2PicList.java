/*
 * Delivers a list of picture paths, with a flag saying whether they need compressing, to the
 * receiver named by the class and id pair that check compares.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.text.TextUtils;

import java.util.ArrayList;

public class EventOnlyGetCamera2PicList {

    public ArrayList<String> piclist;
    public Class mClass;
    public String mId;
    public boolean mNeedCompress;
    public EventOnlyGetCamera2PicList(ArrayList<String> list, Class pClass, String id, boolean needCompress) {
        piclist = list;
        mClass = pClass;
        mId = id;
        mNeedCompress = needCompress;
    }

    public boolean check(Class pClass, String id) {
        boolean result = false;
        try {
            // TextUtils.equals treats two null ids as equal; a null mClass throws, and the catch
            // turns that into a false result after printing the trace.
            result = mClass.equals(pClass) && TextUtils.equals(id, mId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
