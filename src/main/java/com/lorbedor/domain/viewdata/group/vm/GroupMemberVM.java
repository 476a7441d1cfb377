package com.lorbedor.domain.viewdata.group.vm;

import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;

/**
 * A member of a group; a member still waiting for approval (status 0) shows as a pending row.
 */
public class GroupMemberVM extends ViewModel<GroupMember> implements IGroupMember {

    @Override
    public int getType() {
        if (getData() != null && getData().groupMemberStatus == 0) {
            return 3;
        }
        return 2;
    }
}
