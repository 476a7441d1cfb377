package com.lorbedor.domain.viewdata.apk.vm;

import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * An app entity row (a project or a file folder of an app).
 */
public class AppEntityDataVM extends ViewModel<AppEntityData> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
