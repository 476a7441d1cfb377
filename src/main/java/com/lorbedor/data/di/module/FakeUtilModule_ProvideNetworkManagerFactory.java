/*
 * Dagger Factory for INetworkManager that calls FakeUtilModule.provideNetworkManager. It takes no
 * providers, and each get() yields a fresh instance from the module.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.INetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakeUtilModule_ProvideNetworkManagerFactory implements Factory<INetworkManager> {
    private final FakeUtilModule module;

    public FakeUtilModule_ProvideNetworkManagerFactory(FakeUtilModule module) {
        this.module = module;
    }

    @Override
    public INetworkManager get() {
        return provideNetworkManager(module);
    }

    public static FakeUtilModule_ProvideNetworkManagerFactory create(FakeUtilModule module) {
        return new FakeUtilModule_ProvideNetworkManagerFactory(module);
    }

    public static INetworkManager provideNetworkManager(FakeUtilModule module) {
        // A null from the module turns into a NullPointerException at this point rather than
        // reaching callers.
        return Preconditions.checkNotNullFromProvides(module.provideNetworkManager());
    }
}
