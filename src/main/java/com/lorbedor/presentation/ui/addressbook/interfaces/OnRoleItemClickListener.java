package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

public interface OnRoleItemClickListener {

    void onRoleClick(int position, Contact role);
}
