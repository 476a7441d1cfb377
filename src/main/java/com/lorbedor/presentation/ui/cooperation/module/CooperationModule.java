/*
 * Dagger module that builds the presenters of the cooperation screen. Each provider is marked with
 * the @PerActivity scope, takes its view-data dependencies from the graph, and returns the
 * matching implementation under its presenter interface type. The
 * CooperationModule_Provide…Factory classes in this package call these methods through their
 * static provide methods. Those provide methods reject a null result.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.ExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.NewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.NewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.SetScheduleCategoryPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CooperationModule {

    @PerActivity
    @Provides
    INewCooperationPresenter provideNewCooperationPresenter(ApplicationViewData applicationViewData, CurUserViewData curUserViewData, APKViewData apkViewData) {
        // The presenter is built from the application and APK view data. Because the return type
        // is the interface, callers do not depend on NewCooperationPresenter directly.
        return new NewCooperationPresenter<>(applicationViewData, apkViewData);
    }

    @PerActivity
    @Provides
    IExtendAppsPresenter provideExtendAppsPresenter(ApplicationViewData applicationViewData) {
        return new ExtendAppsPresenter<>(applicationViewData);
    }

    @PerActivity
    @Provides
    INewCooperationV5Presenter provideNewCooperationV5Presenter(ScheduleListViewData scheduleViewData, TaskViewData taskViewData, PostViewData postViewData, KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        // This presenter takes ScheduleListViewData as its schedule source. The set-category
        // presenter below takes ScheduleViewData instead, so these are two separate bindings.
        return new NewCooperationV5Presenter<>(scheduleViewData, taskViewData, postViewData, knowledgeViewData, companyViewData);
    }

    @PerActivity
    @Provides
    ISetScheduleCategoryPresenter provideSetScheduleCategoryPresenter(ScheduleViewData scheduleViewData) {
        // Changing a parameter list here also means changing the matching factory class, which
        // passes the same arguments in the same order.
        return new SetScheduleCategoryPresenter<>(scheduleViewData);
    }
}
