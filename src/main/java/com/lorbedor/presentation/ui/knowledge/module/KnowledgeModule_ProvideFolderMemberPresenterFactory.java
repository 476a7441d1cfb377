/*
 * Supplies the IFolderMemberPresenter binding. It fetches KnowledgeViewData from its provider on
 * each get() and forwards it to KnowledgeModule.provideFolderMemberPresenter, which constructs a
 * new FolderMemberPresenter every time. No instance is cached here.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFolderMemberPresenterFactory
        implements Factory<IFolderMemberPresenter> {
    /**
     * The module whose provideFolderMemberPresenter method is called.
     */
    private final KnowledgeModule module;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public KnowledgeModule_ProvideFolderMemberPresenterFactory(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    /**
     * The provider is asked again on every call.
     */
    @Override
    public IFolderMemberPresenter get() {
        return provideFolderMemberPresenter(module, knowledgeViewDataProvider.get());
    }

    /**
     * Static creator equivalent to the constructor.
     */
    public static KnowledgeModule_ProvideFolderMemberPresenterFactory create(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideFolderMemberPresenterFactory(
                module, knowledgeViewDataProvider);
    }

    /**
     * Static path that calls the module directly. checkNotNullFromProvides throws
     * NullPointerException if the module returns null.
     */
    public static IFolderMemberPresenter provideFolderMemberPresenter(
            KnowledgeModule instance, KnowledgeViewData knowledgeViewData) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideFolderMemberPresenter(knowledgeViewData));
    }
}
