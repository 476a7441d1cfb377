package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderAppEntityFilesListPresenterFactory implements Factory<IAppEntityFilesListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public APKModule_ProviderAppEntityFilesListPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IAppEntityFilesListPresenter get() {
    return providerAppEntityFilesListPresenter(module, apkViewDataProvider.get(), knowledgeViewDataProvider.get());
  }

  public static APKModule_ProviderAppEntityFilesListPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new APKModule_ProviderAppEntityFilesListPresenterFactory(module, apkViewDataProvider, knowledgeViewDataProvider);
  }

  public static IAppEntityFilesListPresenter providerAppEntityFilesListPresenter(APKModule instance,
      APKViewData apkViewData, KnowledgeViewData knowledgeViewData) {
    return Preconditions.checkNotNullFromProvides(instance.providerAppEntityFilesListPresenter(apkViewData, knowledgeViewData));
  }
}
