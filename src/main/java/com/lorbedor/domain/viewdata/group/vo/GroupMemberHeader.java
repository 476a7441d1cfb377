package com.lorbedor.domain.viewdata.group.vo;

/**
 * A header row of a group's member list that names the role of the members below it.
 */
public class GroupMemberHeader implements IGroupMember {

    public String role;

    public String getText() {
        return role;
    }

    @Override
    public int getType() {
        return 1;
    }
}
