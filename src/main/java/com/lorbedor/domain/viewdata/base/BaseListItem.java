package com.lorbedor.domain.viewdata.base;

import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A view model that is also a plain list row.
 */
public class BaseListItem<T> extends ViewModel<T> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
