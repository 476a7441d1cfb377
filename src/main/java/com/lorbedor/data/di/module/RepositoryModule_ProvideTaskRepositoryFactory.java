/*
 * Supplies ITaskRepository by giving a TaskRepositoryImpl, taken from its provider, to
 * RepositoryModule.provideTaskRepository and returning the null-checked result. No ApiServiceProxy
 * or GlobalEntity is involved.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTaskRepositoryFactory
    implements Factory<ITaskRepository> {
  private final RepositoryModule module;

  private final Provider<TaskRepositoryImpl> taskRepositoryProvider;

  public RepositoryModule_ProvideTaskRepositoryFactory(RepositoryModule module,
      Provider<TaskRepositoryImpl> taskRepositoryProvider) {
    this.module = module;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public ITaskRepository get() {
    // The implementation is pulled from its provider on every call; the factory itself caches
    // nothing.
    return provideTaskRepository(module, taskRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideTaskRepositoryFactory create(RepositoryModule module,
      Provider<TaskRepositoryImpl> taskRepositoryProvider) {
    return new RepositoryModule_ProvideTaskRepositoryFactory(module, taskRepositoryProvider);
  }

  public static ITaskRepository provideTaskRepository(RepositoryModule instance,
      TaskRepositoryImpl taskRepository) {
    // A null returned by the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskRepository(taskRepository));
  }
}
