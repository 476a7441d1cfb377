/*
 * Dagger Factory that hands out the IMDGlobalManager from FakeUtilModule.provideMDGlobalManager.
 * It has no dependencies. Each get() calls the module method, which builds a new anonymous
 * instance every time.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakeUtilModule_ProvideMDGlobalManagerFactory implements Factory<IMDGlobalManager> {
    private final FakeUtilModule module;

    public FakeUtilModule_ProvideMDGlobalManagerFactory(FakeUtilModule module) {
        this.module = module;
    }

    @Override
    public IMDGlobalManager get() {
        return provideMDGlobalManager(module);
    }

    public static FakeUtilModule_ProvideMDGlobalManagerFactory create(FakeUtilModule module) {
        return new FakeUtilModule_ProvideMDGlobalManagerFactory(module);
    }

    public static IMDGlobalManager provideMDGlobalManager(FakeUtilModule module) {
        // Throws NullPointerException if the module returns null; the shown module method returns
        // a new object instead.
        return Preconditions.checkNotNullFromProvides(module.provideMDGlobalManager());
    }
}
