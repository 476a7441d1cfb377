package com.lorbedor.presentation.ui.schedule.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule;

import dagger.Component;

/**
 * Injects the schedule screens, fragments and services with the presenters of ScheduleModule.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ScheduleModule.class, ViewDataModule.class})
public interface ScheduleComponent {
    void inject(ScheduleActivity activity);

    void inject(ScheduleListFragment fragment);

    void inject(ScheduleCategorySelectActivity activity);

    void inject(ScheduleCategoryEditActivity activity);

    void inject(ScheduleDetailActivity activity);

    void inject(ScheduleCreateOrEditActivity activity);

    void inject(ScheduleMemberFragment fragment);

    void inject(ScheduleUnconfirmedFragment fragment);

    void inject(ScheduleCalendarFragment fragment);

    void inject(ScheduleDateListFragment fragment);

    void inject(ScheduleDateSelectListFragment fragment);

    void inject(ScheduleCommentsFragment fragment);

    void inject(ScheduleCommentFilesFragment fragment);

    void inject(SearchScheduleDataListFragment fragment);

    void inject(ScheduleSelectActivity activity);
}
