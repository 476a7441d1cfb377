/*
 * Dagger Factory for ICamera2RecordPresenter. It stores the module and four providers, one for
 * each dependency. Each get asks every provider for a value, in the order invitation, worksheet,
 * company, knowledge, and passes them to OtherModule.provideICamera2RecordPresenter. The static
 * create mirrors the constructor, and the static provide method does the module call plus a null
 * check for callers that already hold the values.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherModule_ProvideICamera2RecordPresenterFactory implements Factory<ICamera2RecordPresenter> {
  private final OtherModule module;

  /**
   * Providers rather than values are stored, so dependencies are resolved at each get and not when
   * the factory is built.
   */
  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public OtherModule_ProvideICamera2RecordPresenterFactory(OtherModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ICamera2RecordPresenter get() {
    // Each call builds a new presenter. Single-instance behaviour, if any, comes from a scoping
    // wrapper, not from this method.
    return provideICamera2RecordPresenter(module, invitationViewDataProvider.get(), worksheetViewDataProvider.get(), companyViewDataProvider.get(), knowledgeViewDataProvider.get());
  }

  public static OtherModule_ProvideICamera2RecordPresenterFactory create(OtherModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new OtherModule_ProvideICamera2RecordPresenterFactory(module, invitationViewDataProvider, worksheetViewDataProvider, companyViewDataProvider, knowledgeViewDataProvider);
  }

  public static ICamera2RecordPresenter provideICamera2RecordPresenter(OtherModule instance,
      InvitationViewData invitationViewData, WorksheetViewData worksheetViewData,
      CompanyViewData companyViewData, KnowledgeViewData knowledgeViewData) {
    // A null from the module method raises NullPointerException here rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideICamera2RecordPresenter(invitationViewData, worksheetViewData, companyViewData, knowledgeViewData));
  }
}
