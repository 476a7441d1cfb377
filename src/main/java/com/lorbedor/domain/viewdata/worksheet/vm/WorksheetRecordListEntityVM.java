package com.lorbedor.domain.viewdata.worksheet.vm;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A worksheet record row that can be selected.
 */
public class WorksheetRecordListEntityVM extends ViewModel<WorksheetRecordListEntity> implements IListItem {

    /**
     * The record rows of the calendar scheduling list are its type 2 rows.
     */
    @Override
    public int getType() {
        return 2;
    }
}
