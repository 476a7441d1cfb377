package com.lorbedor.domain.interactor.passport;

import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for WidgetDataLoadPatch; each get builds a new instance from the providers.
 */
public final class WidgetDataLoadPatch_Factory implements Factory<WidgetDataLoadPatch> {
  private final Provider<IWorksheetRepository> worksheetRepositoryProvider;

  public WidgetDataLoadPatch_Factory(Provider<IWorksheetRepository> worksheetRepositoryProvider) {
    this.worksheetRepositoryProvider = worksheetRepositoryProvider;
  }

  @Override
  public WidgetDataLoadPatch get() {
    return newInstance(worksheetRepositoryProvider.get());
  }

  public static WidgetDataLoadPatch_Factory create(Provider<IWorksheetRepository> worksheetRepositoryProvider) {
    return new WidgetDataLoadPatch_Factory(worksheetRepositoryProvider);
  }

  public static WidgetDataLoadPatch newInstance(IWorksheetRepository worksheetRepository) {
    return new WidgetDataLoadPatch(worksheetRepository);
  }
}
