package com.lorbedor.presentation.util.view.memberlayout;

import java.util.List;

/**
 * Told by a member adapter that its members changed.
 */
public interface MemberLayoutNotifyCallback<T> {
    void updateView(List<? extends T> dataList);
}
