package com.lorbedor.domain.viewdata.chat.vm;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A chat session row that can be selected.
 */
public class SessionVM extends ViewModel<Session> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
