package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Group;

public interface OnGroupOnlyAvatarClickListener {

    void onGroupClick(Group group, int pos);
}
