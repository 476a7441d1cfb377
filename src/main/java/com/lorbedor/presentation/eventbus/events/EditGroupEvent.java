/*
 * Wraps one GroupDetail so a receiver can read the group being edited through getGroupDetail.
 */
package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.net.group.GroupDetail;

public class EditGroupEvent {
    private GroupDetail mGroupDetail;

    public EditGroupEvent(GroupDetail groupDetail) {
        mGroupDetail = groupDetail;
    }

    public GroupDetail getGroupDetail() {
        return mGroupDetail;
    }
}
