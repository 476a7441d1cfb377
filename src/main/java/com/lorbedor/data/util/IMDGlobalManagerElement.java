package com.lorbedor.data.util;

import com.lorbedor.data.model.local.Company;

import java.util.List;

/**
 * Receives the events of IMDGlobalManager once registered there.
 */
public interface IMDGlobalManagerElement {

    void onLogin();

    void onLogout(String reason);

    void onCompanyListUpdate(List<Company> companyList);
}
