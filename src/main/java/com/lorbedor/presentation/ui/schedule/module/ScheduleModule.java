/*
 * Dagger module that binds each schedule presenter interface to a concrete presenter built from
 * view-data objects already in the graph. Dagger matches the parameters by type, not by name, so
 * the parameter names mean nothing to the graph. Every method is @PerActivity, so a component with
 * that scope keeps one instance of each presenter per component instance and hands it to every
 * injection point.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.SchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleSelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleUnconfirmedPresenter;

import dagger.Provides;

@dagger.Module
public class ScheduleModule {

    /**
     * Takes company data first and schedule data second, the reverse of the detail and
     * create-or-edit providers below, matching this constructor's parameter order.
     */
    @PerActivity
    @Provides
    ISchedulePagePresenter provideSchedulePagePresenter(CompanyViewData companyViewData, ScheduleViewData scheduleViewData) {
        return new SchedulePagePresenter(companyViewData, scheduleViewData);
    }

    @PerActivity
    @Provides
    IScheduleListPresenter provideScheduleListPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleListPresenter(scheduleViewData);
    }

    /**
     * Needs both view-data types. The first parameter, despite its name, is the
     * ScheduleListViewData and the second is the ScheduleViewData, in the constructor's order.
     */
    @PerActivity
    @Provides
    IScheduleDateListPresenter provideScheduleDateListPresenter(ScheduleListViewData scheduleViewData, ScheduleViewData scheduleViewData1) {
        return new ScheduleDateListPresenter(scheduleViewData, scheduleViewData1);
    }

    /**
     * Unlike the list presenter, the calendar presenter is built from ScheduleListViewData only.
     */
    @PerActivity
    @Provides
    IScheduleCalendarPresenter provideScheduleCalendarPresenter(ScheduleListViewData scheduleViewData) {
        return new ScheduleCalendarPresenter(scheduleViewData);
    }

    @PerActivity
    @Provides
    IScheduleCategorySelectPresenter provideScheduleCategorySelectPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleCategorySelectPresenter(scheduleViewData);
    }

    @PerActivity
    @Provides
    IScheduleCategoryEditPresenter provideScheduleCategoryEditPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleCategoryEditPresenter(scheduleViewData);
    }

    /**
     * Schedule data first, company data second: the same pair as the page presenter but in the
     * opposite order.
     */
    @PerActivity
    @Provides
    IScheduleDetailPresenter provideScheduleDetailPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        return new ScheduleDetailPresenter(scheduleViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IScheduleCreateOrEditPresenter provideScheduleCreateOrEditPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        return new ScheduleCreateOrEditPresenter(scheduleViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IScheduleMemberPresenter provideScheduleMemberPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleMemberPresenter(scheduleViewData);
    }

    @PerActivity
    @Provides
    IScheduleUnconfirmedPresenter provideScheduleUnconfirmedPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleUnconfirmedPresenter(scheduleViewData);
    }

    /**
     * Has no dependencies. The diamond lets the compiler infer the presenter's type arguments, and
     * the result is returned through the interface type.
     */
    @PerActivity
    @Provides
    IScheduleSelectPresenter provideScheduleSelectPresenter() {
        return new ScheduleSelectPresenter<>();
    }

    /**
     * The comments and comment-file presenters both combine schedule data with discussion data, so
     * both view-data types must be bound in the component.
     */
    @PerActivity
    @Provides
    IScheduleCommentsPresenter provideScheduleCommentsPresenter(ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData) {
        return new ScheduleCommentsPresenter<>(scheduleViewData, discussionViewData);
    }

    /**
     * Dagger names each generated factory after its provider method, so renaming this method
     * renames ScheduleModule_ProvideSchedlueCommentFilePresenterFactory and any code referring to
     * it.
     */
    @PerActivity
    @Provides
    ISchedlueCommentFilePresenter provideSchedlueCommentFilePresenter(ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData) {
        return new ScheduleCommentFilePresenter<>(scheduleViewData, discussionViewData);
    }

    @PerActivity
    @Provides
    IScheduleSearchPresenter providerScheduleSeachPresenter(ScheduleListViewData scheduleViewData,ScheduleViewData scheduleViewData2) {
        return new ScheduleSearchPresenter<>(scheduleViewData,scheduleViewData2);
    }

}
