/*
 * Builds an IWorkSheetRecordTabPresenter on demand from the WorkSheetModule and seven view-data
 * providers. The constructor and create only store these references. Nothing is resolved until
 * get() runs, so the providers can be wired before their values exist. Each get() reads all seven
 * providers again and calls the module's provideIWorkSheetRecordTabPresenter again, with no
 * caching in this class. The presenter is therefore shared only if the module returns the same
 * object. The static provide method is the one place the module's result is checked, and a null
 * result throws rather than being returned.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory implements Factory<IWorkSheetRecordTabPresenter> {
  /**
   * Does the actual construction through its provideIWorkSheetRecordTabPresenter method and is
   * held for the factory's lifetime.
   */
  private final WorkSheetModule module;

  /**
   * Supplies the WorksheetViewData. This provider and the six after it are queried on every get()
   * call, never at construction.
   */
  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  private final Provider<ActionViewData> actionViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  public WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider, Provider<ActionViewData> actionViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider, Provider<CompanyViewData> companyViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
    this.actionViewDataProvider = actionViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IWorkSheetRecordTabPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, worksheet
    // data first and passport data last. If one throws, the later ones are not asked and no
    // presenter is built.
    return provideIWorkSheetRecordTabPresenter(module, dataProvider.get(), apkViewDataProvider.get(), discussionViewDataProvider.get(), actionViewDataProvider.get(), contactViewDataProvider.get(), companyViewDataProvider.get(), passportViewDataProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same eight arguments.
   */
  public static WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<APKViewData> apkViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<ActionViewData> actionViewDataProvider, Provider<ContactViewData> contactViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory(module, dataProvider, apkViewDataProvider, discussionViewDataProvider, actionViewDataProvider, contactViewDataProvider, companyViewDataProvider, passportViewDataProvider);
  }

  /**
   * Can be called without a factory instance when all seven values are already at hand.
   * Preconditions.checkNotNullFromProvides returns the module's value unchanged or throws
   * NullPointerException when it is null, so a null presenter is never handed back.
   */
  public static IWorkSheetRecordTabPresenter provideIWorkSheetRecordTabPresenter(
      WorkSheetModule instance, WorksheetViewData data, APKViewData apkViewData,
      DiscussionViewData discussionViewData, ActionViewData actionViewData,
      ContactViewData contactViewData, CompanyViewData companyViewData,
      PassportViewData passportViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetRecordTabPresenter(data, apkViewData, discussionViewData, actionViewData, contactViewData, companyViewData, passportViewData));
  }
}
