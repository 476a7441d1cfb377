/*
 * Supplies ISelectJobPresenter instances by passing company view data from its provider to the
 * WorkSheetModule method provideISelectJobPresenterr on each get(). The result is checked for
 * null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectJobPresenterrFactory implements Factory<ISelectJobPresenter> {
    private final WorkSheetModule module;

    private final Provider<CompanyViewData> companyViewDataProvider;

    public WorkSheetModule_ProvideISelectJobPresenterrFactory(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider) {  
        this.module = module;   
        this.companyViewDataProvider = companyViewDataProvider;  
    }

    @Override
    public ISelectJobPresenter get() {  
        // Each invocation does one provider lookup and one module call.
        return provideISelectJobPresenterr(module, companyViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideISelectJobPresenterrFactory create(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider) {  
        return new WorkSheetModule_ProvideISelectJobPresenterrFactory(module, companyViewDataProvider); 
    }

    public static ISelectJobPresenter provideISelectJobPresenterr(WorkSheetModule instance, CompanyViewData companyViewData) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideISelectJobPresenterr(companyViewData));
    }
}
