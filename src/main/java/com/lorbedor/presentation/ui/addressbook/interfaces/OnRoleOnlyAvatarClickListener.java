package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

public interface OnRoleOnlyAvatarClickListener {

    void onRoleClick(Contact role, int position);
}
