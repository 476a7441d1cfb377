package com.lorbedor.presentation.ui.addressbook.view;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IInviteOtherView extends IBaseView {

    void refresh();

    void showInputDialog();

    void showEditDialog(String old);

    void showBottomSheet(RecyclerView.ViewHolder viewHolder);
}
