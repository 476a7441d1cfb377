package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

public interface OnContactOnlyAvatarClickListener {

    void onContactClick(Contact contact, int pos);
}
