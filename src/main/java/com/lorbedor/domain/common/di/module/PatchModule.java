package com.lorbedor.domain.common.di.module;

/**
 * Module of the patch components. The patches are built through their injected constructors, so
 * it provides nothing itself.
 */
@dagger.Module
public class PatchModule {
}
