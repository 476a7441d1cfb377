/*
 * Supplies IHomeV2Presenter instances to the injection graph by holding one HomeModule and a
 * Provider for each of the nine dependencies that provideHome2Presenter needs. Nothing is resolved
 * when the factory is built. Each get() call pulls one value from every Provider and hands them to
 * the static provideHome2Presenter, which calls the module method and rejects a null result.
 * create() and the constructor are interchangeable ways to wire it.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHome2PresenterFactory implements Factory<IHomeV2Presenter> {
  /**
   * This is the module instance whose non-static provideHome2Presenter builds the presenter, and
   * the static helper below needs it passed in explicitly.
   */
  private final HomeModule module;

  /**
   * Each Provider is queried only inside get(), so these fields can be set before the objects they
   * supply exist.
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<IPassportRepository> repositoryProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<ActionViewData> actionViewDataProvider;

  public HomeModule_ProvideHome2PresenterFactory(HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<IPassportRepository> repositoryProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ActionViewData> actionViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.repositoryProvider = repositoryProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.contactPatchProvider = contactPatchProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.actionViewDataProvider = actionViewDataProvider;
  }

  @Override
  public IHomeV2Presenter get() {
    // Java evaluates arguments left to right, so the Providers are asked in parameter order, chat
    // view data first and action view data last. A Provider that throws stops the rest from being
    // asked, and no presenter is built. A second get() call asks every Provider again and builds
    // another presenter.
    return provideHome2Presenter(module, chatViewDataProvider.get(), curUserViewDataProvider.get(), companyViewDataProvider.get(), invitationViewDataProvider.get(), repositoryProvider.get(), workflowViewDataProvider.get(), contactPatchProvider.get(), contactViewDataProvider.get(), actionViewDataProvider.get());
  }

  /**
   * This is the static wiring entry point. It only forwards to the constructor and performs no
   * checks on the module or Providers.
   */
  public static HomeModule_ProvideHome2PresenterFactory create(HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<IPassportRepository> repositoryProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ActionViewData> actionViewDataProvider) {
    return new HomeModule_ProvideHome2PresenterFactory(module, chatViewDataProvider, curUserViewDataProvider, companyViewDataProvider, invitationViewDataProvider, repositoryProvider, workflowViewDataProvider, contactPatchProvider, contactViewDataProvider, actionViewDataProvider);
  }

  /**
   * Lets a caller that already holds the nine values build the presenter without going through
   * Providers.
   */
  public static IHomeV2Presenter provideHome2Presenter(HomeModule instance,
      ChatViewData chatViewData, CurUserViewData curUserViewData,
      CompanyViewData companyViewData, InvitationViewData invitationViewData,
      IPassportRepository passportRepository, WorkflowViewData workflowViewData,
      ContactPatch patch, ContactViewData contactViewData, ActionViewData actionViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the binding is not marked @Nullable. Otherwise it returns the presenter unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideHome2Presenter(chatViewData, curUserViewData, companyViewData, invitationViewData, passportRepository, workflowViewData, patch, contactViewData, actionViewData));
  }
}
