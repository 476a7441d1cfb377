package com.lorbedor.domain.viewdata.company.vm;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A company (organisation) row.
 */
public class CompanyVM extends ViewModel<Company> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
