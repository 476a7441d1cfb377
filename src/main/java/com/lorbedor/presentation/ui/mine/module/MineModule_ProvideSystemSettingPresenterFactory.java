/*
 * Supplies an ISystemSettingPresenter by combining a ContactPatch, a ChatViewData and a
 * CompanyViewData in MineModule.provideSystemSettingPresenter. The constructor or create stores
 * the module and the three providers. Each get() resolves all three afresh and passes them through
 * the static provide method, which rejects a null presenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideSystemSettingPresenterFactory implements Factory<ISystemSettingPresenter> {
  private final MineModule module;

  private final Provider<ContactPatch> contactPatchProvider;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideSystemSettingPresenterFactory(MineModule module,
      Provider<ContactPatch> contactPatchProvider, Provider<ChatViewData> chatViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.contactPatchProvider = contactPatchProvider;
    this.chatViewDataProvider = chatViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISystemSettingPresenter get() {
    // Providers are read in the order contact patch, chat, company, which must match the module
    // method's parameters. Neither the inputs nor the result are cached here.
    return provideSystemSettingPresenter(module, contactPatchProvider.get(), chatViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static MineModule_ProvideSystemSettingPresenterFactory create(MineModule module,
      Provider<ContactPatch> contactPatchProvider, Provider<ChatViewData> chatViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // Static equivalent of the constructor, taking the same four arguments.
    return new MineModule_ProvideSystemSettingPresenterFactory(module, contactPatchProvider, chatViewDataProvider, companyViewDataProvider);
  }

  public static ISystemSettingPresenter provideSystemSettingPresenter(MineModule instance,
      ContactPatch contactPatch, ChatViewData chatViewData, CompanyViewData companyViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemSettingPresenter(contactPatch, chatViewData, companyViewData));
  }
}
