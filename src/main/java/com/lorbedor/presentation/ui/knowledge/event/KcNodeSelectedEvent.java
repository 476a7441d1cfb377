package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

public class KcNodeSelectedEvent {
    public Class mClass;
    public String mId;
    public Node mNode;

    public boolean check(Class clazz, String id) {
        if(mClass == null){
            return false;
        }
        // When mClass is set, both class and id must match; TextUtils.equals treats two null ids
        // as equal.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
