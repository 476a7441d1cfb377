/*
 * Dagger factory for CreateProjectPresenter that holds one provider for each constructor argument.
 * get() pulls a TaskViewData and a CompanyViewData from their providers on every call and passes
 * them, in the constructor's order, to newInstance, which builds a fresh presenter. create only
 * wraps the two providers in a new factory.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProjectPresenter_Factory<T extends ICreateProjectView> implements Factory<CreateProjectPresenter<T>> {
  /**
   * Both providers are fixed at construction and queried again for each presenter built.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public CreateProjectPresenter_Factory(Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public CreateProjectPresenter<T> get() {  
    return newInstance(taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static <T extends ICreateProjectView> CreateProjectPresenter_Factory<T> create(Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new CreateProjectPresenter_Factory<T>(taskViewDataProvider, companyViewDataProvider);
  }

  public static <T extends ICreateProjectView> CreateProjectPresenter<T> newInstance(TaskViewData taskViewData, CompanyViewData companyViewData) {  
    return new CreateProjectPresenter<T>(taskViewData, companyViewData);
  }
}
