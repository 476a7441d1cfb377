/*
 * Supplies the record-detail fragment presenter to Dagger by resolving eleven view-data and
 * global-entity providers and passing the values to WorkSheetModule's matching method. Nothing is
 * resolved when the factory is built. Each get() pulls one value from every provider in a fixed
 * order, then null-checks the module's result. The static create mirrors the constructor. The
 * static provider method lets callers that already hold the eleven values skip the providers.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory implements Factory<IWorkSheetRecordDetailFragmentPresenter> {
  private final WorkSheetModule module;

  /**
   * One provider is held per argument of the module method. None is called until get(), so
   * building the factory needs no view data to exist yet.
   */
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<OrganzieViewData> organzieViewDataProvider;

  private final Provider<DispatchViewData> dispatchViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<OrganzieViewData> organzieViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider) {  
    // The constructor only stores references. A null provider shows up as a NullPointerException
    // on the first get(), not here.
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.organzieViewDataProvider = organzieViewDataProvider;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
  }

  @Override
  public IWorkSheetRecordDetailFragmentPresenter get() {
    // Java evaluates these arguments left to right, so worksheet data is resolved first and
    // dispatch data last. If any provider throws, the later ones are never called and no presenter
    // is built. The argument order must match the module method's parameter order. Swapping two
    // providers of the same declared type would compile and silently pass the wrong value, for
    // example organzie and dispatch data if they shared a type.
    return providerWorkSheetRecordDetailFragmentPresenter(module, worksheetViewDataProvider.get(), knowledgeViewDataProvider.get(), discussionViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get(), workflowViewDataProvider.get(), passportViewDataProvider.get(), contactViewDataProvider.get(), globalEntityProvider.get(), organzieViewDataProvider.get(), dispatchViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<OrganzieViewData> organzieViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider) {  
    // Equivalent to the public constructor. It exists so wiring code can build the factory through
    // a static call with the same eleven providers in the same order.
    return new WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory(module, worksheetViewDataProvider, knowledgeViewDataProvider, discussionViewDataProvider, apkViewDataProvider, companyViewDataProvider, workflowViewDataProvider, passportViewDataProvider, contactViewDataProvider, globalEntityProvider, organzieViewDataProvider, dispatchViewDataProvider);
  }

  public static IWorkSheetRecordDetailFragmentPresenter providerWorkSheetRecordDetailFragmentPresenter(
      WorkSheetModule instance, WorksheetViewData worksheetViewData,
      KnowledgeViewData knowledgeViewData, DiscussionViewData discussionViewData,
      APKViewData apkViewData, CompanyViewData companyViewData, WorkflowViewData workflowViewData,
      PassportViewData passportViewData, ContactViewData contactViewData,
      GlobalEntity globalEntity, OrganzieViewData organzieViewData,
      DispatchViewData dispatchViewData) {
    // Delegates straight to the module instance with already-resolved values. Any null the module
    // returns is turned into a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providerWorkSheetRecordDetailFragmentPresenter(worksheetViewData, knowledgeViewData, discussionViewData, apkViewData, companyViewData, workflowViewData, passportViewData, contactViewData, globalEntity, organzieViewData, dispatchViewData));
  }
}
