/*
 * Carries the groups picked for a requester identified by class and id.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Group;

import java.util.List;

public class GroupSelectResultEvent {
    public Class mClass;
    public String mId;
    public List<Group> mSelectedGroupList;

    public GroupSelectResultEvent(Class aClass, String id, List<Group> selectedGroupList) {
        mClass = aClass;
        mId = id;
        mSelectedGroupList = selectedGroupList;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && checkId(id);
    }

    /**
     * Null and empty ids are treated alike: with mId null and id "" this returns true, where
     * TextUtils.equals would return false.
     */
    private boolean checkId(String id) {
        if (TextUtils.isEmpty(mId)) {
            return TextUtils.isEmpty(id);
        } else {
            return mId.equals(id);
        }
    }
}
