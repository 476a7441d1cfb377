/*
 * Builds ICompanyCheckPendingListPresenter from three providers: company view data, contact view
 * data and the ContactPatch interactor. It passes their values to
 * MineModule.provideCompanyCheckPendingListPresenter. Nothing is cached, so every get() pulls all
 * three dependencies anew and yields a new presenter. Any sharing across calls depends on the
 * wrapper around this factory.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideCompanyCheckPendingListPresenterFactory implements Factory<ICompanyCheckPendingListPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  public MineModule_ProvideCompanyCheckPendingListPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.contactPatchProvider = contactPatchProvider;
  }

  @Override
  public ICompanyCheckPendingListPresenter get() {
    // Java evaluates arguments left to right, so each call queries the providers once each, in the
    // order company view data, contact view data, contact patch.
    return provideCompanyCheckPendingListPresenter(module, companyViewDataProvider.get(), contactViewDataProvider.get(), contactPatchProvider.get());
  }

  public static MineModule_ProvideCompanyCheckPendingListPresenterFactory create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider) {
    // A static alternative to the constructor with identical arguments. It only stores them, so a
    // null provider goes unnoticed until get() dereferences it.
    return new MineModule_ProvideCompanyCheckPendingListPresenterFactory(module, companyViewDataProvider, contactViewDataProvider, contactPatchProvider);
  }

  public static ICompanyCheckPendingListPresenter provideCompanyCheckPendingListPresenter(
      MineModule module, CompanyViewData companyViewData, ContactViewData contactViewData,
      ContactPatch contactPatch) {
    // A null result from the module method would raise NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideCompanyCheckPendingListPresenter(companyViewData, contactViewData, contactPatch));
  }
}
