package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import java.util.ArrayList;

/**
 * Carries the picked schedule category (single choice) or the picked categories (filter).
 */
public class ScheduleSelectCategoryEvent {
    public ScheduleCategoryVM mScheduleCategoryVM;
    public ArrayList<ScheduleCategoryVM> mScheduleCategoryVMs;
}
