package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IInviteRecordsView extends IBaseLoadMoreView {
}
