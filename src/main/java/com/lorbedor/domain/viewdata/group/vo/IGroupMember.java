package com.lorbedor.domain.viewdata.group.vo;

import com.lorbedor.domain.viewdata.base.IListItem;

/**
 * A row of a group's member list: a member or a header.
 */
public interface IGroupMember extends IListItem {
}
