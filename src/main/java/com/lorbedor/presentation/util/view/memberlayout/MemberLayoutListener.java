package com.lorbedor.presentation.util.view.memberlayout;

/**
 * Taps on a member layout: on a member, or on its "add" item.
 */
public interface MemberLayoutListener<T> {
    void onMemberClick(T member, int position);

    void onAddClick();
}
