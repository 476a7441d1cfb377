package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;

public interface IUsingLinksView extends IBaseLoadMoreView {

    void showConfirmDialog(int position, InvitationEntityVM record);

    void delete(int position);
}
