package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.domain.viewdata.base.IListItem;

/**
 * A row of the schedule list: a header, a "create for today" row or a schedule.
 */
public interface IScheduleListItem extends IListItem {
}
