package com.lorbedor.data.util;

import com.lorbedor.data.model.local.Company;

import java.util.List;

/**
 * App-wide login state; registered elements are told of login, logout and company list changes.
 */
public interface IMDGlobalManager {

    void registerEngine(IMDGlobalManagerElement element);

    void unregisterEngine(IMDGlobalManagerElement element);

    void companyListUpdate(List<Company> companyList);

    void login();

    boolean isLogin();

    void logout(int resId);

    void logout(String reason);

    void destroy();
}
