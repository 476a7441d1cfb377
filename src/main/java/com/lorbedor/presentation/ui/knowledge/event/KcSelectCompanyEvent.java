package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.local.Company;

/**
 * Posted when a company is picked in the knowledge company list.
 */
public class KcSelectCompanyEvent {
    public Company mCompany;
}
