/*
 * Supplies ISafetyCertifyDialogPresenter instances from WorkSheetModule using passport view data,
 * which is fetched from its provider on every get() call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISafetyCertifyDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISafetyCertifyDialogPresenterFactory implements Factory<ISafetyCertifyDialogPresenter> {
    private final WorkSheetModule module;

    /**
     * The only dependency; it is read on each get() and never cached.
     */
    private final Provider<PassportViewData> passportViewDataProvider;

    public WorkSheetModule_ProvideISafetyCertifyDialogPresenterFactory(WorkSheetModule module, Provider<PassportViewData> passportViewDataProvider) {  
        this.module = module;   
        this.passportViewDataProvider = passportViewDataProvider;  
    }

    @Override
    public ISafetyCertifyDialogPresenter get() {  
        // The module is called anew each time, so whether presenters are shared depends on the
        // module method, not on this factory.
        return provideISafetyCertifyDialogPresenter(module, passportViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideISafetyCertifyDialogPresenterFactory create(WorkSheetModule module, Provider<PassportViewData> passportViewDataProvider) {  
        return new WorkSheetModule_ProvideISafetyCertifyDialogPresenterFactory(module, passportViewDataProvider); 
    }

    public static ISafetyCertifyDialogPresenter provideISafetyCertifyDialogPresenter(WorkSheetModule instance, PassportViewData passportViewData) {
        // Rejects a null presenter with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideISafetyCertifyDialogPresenter(passportViewData));
    }
}
