/*
 * Dagger Factory for IResUtil that calls FakeUtilModule.provideResUtil on every get(). It receives
 * a new anonymous instance each time and caches nothing itself.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakeUtilModule_ProvideResUtilFactory implements Factory<IResUtil> {
    private final FakeUtilModule module;

    public FakeUtilModule_ProvideResUtilFactory(FakeUtilModule module) {
        this.module = module;
    }

    @Override
    public IResUtil get() {
        return provideResUtil(module);
    }

    public static FakeUtilModule_ProvideResUtilFactory create(FakeUtilModule module) {
        return new FakeUtilModule_ProvideResUtilFactory(module);
    }

    public static IResUtil provideResUtil(FakeUtilModule module) {
        // Fails with NullPointerException if the module method ever returns null.
        return Preconditions.checkNotNullFromProvides(module.provideResUtil());
    }
}
