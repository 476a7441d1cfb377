/*
 * Dagger members injector for DownloadUploadService: injectMembers gets a presenter from the
 * provider and assigns it to the service's mPresenter field, so the service must be injected
 * before it uses that field.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadUploadService_MembersInjector implements MembersInjector<DownloadUploadService> {
    private final Provider<IKnowledgeSettingPresenter> mPresenterProvider;

    public DownloadUploadService_MembersInjector(Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DownloadUploadService> create(Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
        return new DownloadUploadService_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DownloadUploadService instance) {
        // The provider is asked on every call, so whether services share one presenter depends on
        // the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(DownloadUploadService instance, IKnowledgeSettingPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
