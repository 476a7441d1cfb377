package com.lorbedor.presentation.util.view.groupmemberlayout;

import java.util.List;

/**
 * Told by a group member adapter which members to show.
 */
public interface GroupMemberLayoutListener<T> {
    void updateView(List<? extends T> list);
}
