/*
 * Supplies INewWorkSheetViewTabPresenter instances by passing worksheet, APK and action view data
 * from three providers to WorkSheetModule. Each get() fetches fresh values from the providers and
 * routes them through the static helper. The helper invokes the module and refuses a null
 * presenter, and no result is kept between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideINewWorkSheetViewTabPresenterFactory implements Factory<INewWorkSheetViewTabPresenter> {
    private final WorkSheetModule module;

    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    private final Provider<APKViewData> apkViewDataProvider;

    private final Provider<ActionViewData> actionViewDataProvider;

    /**
     * Arguments are stored as given, without null checks. A null module or provider only shows up
     * as a NullPointerException when get() or the helper uses it.
     */
    public WorkSheetModule_ProvideINewWorkSheetViewTabPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<APKViewData> apkViewDataProvider, Provider<ActionViewData> actionViewDataProvider) {  
        this.module = module;   
        this.worksheetViewDataProvider = worksheetViewDataProvider;   
        this.apkViewDataProvider = apkViewDataProvider;   
        this.actionViewDataProvider = actionViewDataProvider;  
    }

    @Override
    public INewWorkSheetViewTabPresenter get() {  
        return provideINewWorkSheetViewTabPresenter(module, worksheetViewDataProvider.get(), apkViewDataProvider.get(), actionViewDataProvider.get());  
    }

    /**
     * Equivalent to the constructor, offered as a static entry point for wiring code.
     */
    public static WorkSheetModule_ProvideINewWorkSheetViewTabPresenterFactory create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<APKViewData> apkViewDataProvider, Provider<ActionViewData> actionViewDataProvider) {  
        return new WorkSheetModule_ProvideINewWorkSheetViewTabPresenterFactory(module, worksheetViewDataProvider, apkViewDataProvider, actionViewDataProvider); 
    }

    /**
     * Lets code that already holds the three values build the presenter without going through
     * providers. The module's result gets the same null check.
     */
    public static INewWorkSheetViewTabPresenter provideINewWorkSheetViewTabPresenter(WorkSheetModule instance, WorksheetViewData worksheetViewData, APKViewData apkViewData, ActionViewData actionViewData) {
        return Preconditions.checkNotNullFromProvides(instance.provideINewWorkSheetViewTabPresenter(worksheetViewData, apkViewData, actionViewData));
    }
}
