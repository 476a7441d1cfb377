/*
 * Supplies IQRScannerPresenter instances from AddressBookModule.provideQRScannerPresenter, which
 * needs four kinds of view data: invitation, company, worksheet and workflow. On each get() call,
 * the factory resolves all four providers and passes the results, with the module, to the static
 * provideQRScannerPresenter. That method calls the module and throws if it returns null. Nothing
 * is stored between calls, so each get() leads to a new module call.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideQRScannerPresenterFactory implements Factory<IQRScannerPresenter> {
  private final AddressBookModule module;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Supplies the WorksheetViewData handed to the module as its third argument; the field keeps the
   * mWorkSheet prefix used throughout this class.
   */
  private final Provider<WorksheetViewData> mWorkSheetViewDataProvider;

  /**
   * Supplies the WorkflowViewData given to the module as its fourth and last argument.
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public AddressBookModule_ProvideQRScannerPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> mWorkSheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.mWorkSheetViewDataProvider = mWorkSheetViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IQRScannerPresenter get() {
    // The providers are asked in a fixed order: invitation, company, worksheet, then workflow.
    // That order matches the module's parameter list, and swapping two same-typed arguments here
    // would not be caught. Each is asked once per call.
    return provideQRScannerPresenter(module, invitationViewDataProvider.get(), companyViewDataProvider.get(), mWorkSheetViewDataProvider.get(), workflowViewDataProvider.get());
  }

  public static AddressBookModule_ProvideQRScannerPresenterFactory create(AddressBookModule module, Provider<InvitationViewData> invitationViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<WorksheetViewData> mWorkSheetViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider) {
    // Equivalent to the constructor; it only records the module and the four providers.
    return new AddressBookModule_ProvideQRScannerPresenterFactory(module, invitationViewDataProvider, companyViewDataProvider, mWorkSheetViewDataProvider, workflowViewDataProvider);
  }

  public static IQRScannerPresenter provideQRScannerPresenter(AddressBookModule instance, InvitationViewData invitationViewData, CompanyViewData companyViewData, WorksheetViewData mWorkSheetViewData, WorkflowViewData workflowViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing presenter fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideQRScannerPresenter(invitationViewData, companyViewData, mWorkSheetViewData, workflowViewData));
  }
}
