/*
 * Dagger Factory for the album presenter. The presenter has no dependencies, so the factory keeps
 * only the module, and get() delegates to the static provide method with it.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewModule_ProvideImageAlbumPresenterFactory implements Factory<IImageAlbumPresenter> {
    private final PreviewModule module;

    public PreviewModule_ProvideImageAlbumPresenterFactory(PreviewModule module) {
        this.module = module;
    }

    @Override
    public IImageAlbumPresenter get() {
        return provideImageAlbumPresenter(module);
    }

    public static PreviewModule_ProvideImageAlbumPresenterFactory create(PreviewModule module) {
        return new PreviewModule_ProvideImageAlbumPresenterFactory(module);
    }

    /**
     * Throws a NullPointerException if provideImageAlbumPresenter returns null; otherwise it
     * returns the presenter, which is built new on each call.
     */
    public static IImageAlbumPresenter provideImageAlbumPresenter(PreviewModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideImageAlbumPresenter());
    }
}
