package com.lorbedor.presentation.ui.addressbook.interfaces;

public interface OnHeaderClickListener {

    void onNewContactClick();

    void onMyContactClick();

    void onMyGroupClick();

    void onAppClick();

    void onOtherCollaboratorsClick();
}
