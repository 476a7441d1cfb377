/*
 * Callback through which a container moves on to rule selection for one company.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.local.Company;

public interface IAddDelecationOriganSelectorContainer {
    void goToSelectRulesFragment(Company company);
}
