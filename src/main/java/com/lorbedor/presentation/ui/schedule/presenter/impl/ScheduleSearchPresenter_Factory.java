/*
 * Dagger factory that builds ScheduleSearchPresenter from two providers. create is the static
 * entry point that wraps the providers. get() reads one value from each provider and passes them
 * to newInstance, which calls the presenter's injected constructor. Each call to get() makes a new
 * presenter.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSearchView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleSearchPresenter_Factory<T extends IScheduleSearchView>
    implements Factory<ScheduleSearchPresenter<T>> {
  private final Provider<ScheduleListViewData> scheduleListViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleSearchPresenter_Factory(
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    this.scheduleListViewDataProvider = scheduleListViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public ScheduleSearchPresenter<T> get() {  
    // Both providers are read again on every call, so whether presenters share their view-data
    // objects depends on how those providers are bound.
    return newInstance(scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
  }

  public static <T extends IScheduleSearchView> ScheduleSearchPresenter_Factory<T> create(
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {  
    return new ScheduleSearchPresenter_Factory<T>(scheduleListViewDataProvider, scheduleViewDataProvider);
  }

  public static <T extends IScheduleSearchView> ScheduleSearchPresenter<T> newInstance(
      ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {  
    // The type argument T is only carried through; the constructor does not use it.
    return new ScheduleSearchPresenter<T>(scheduleListViewData, scheduleViewData);
  }
}
