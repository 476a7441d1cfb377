/*
 * Broadcasts login, logout and company-list changes to registered listeners and keeps the current
 * login flag. Listeners are added through registerEngine, which creates the list lazily, so every
 * broadcast method first skips notification when no list exists or it is empty. Logout by resource
 * id resolves the string through the stored context and then delegates to the string overload, so
 * listeners always receive text.
 */
package com.lorbedor.presentation.util.manager;

import android.content.Context;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IMDGlobalManagerElement;

import java.util.ArrayList;
import java.util.List;

public class MDGlobalManager implements IMDGlobalManager {

    private Context mContext;
    private List<IMDGlobalManagerElement> mManagerEngines;
    /**
     * This is set before listeners are notified, so a listener that calls isLogin inside onLogin
     * or onLogout already sees the new state.
     */
    private boolean mIsLogin;

    public MDGlobalManager(Context context) {
        mContext = context;
    }

    public void login() {
        mIsLogin = true;
        if (mManagerEngines != null && mManagerEngines.size() > 0) {
            for (IMDGlobalManagerElement element : mManagerEngines) {
                element.onLogin();
            }
        }
    }

    public void logout(String msg) {
        mIsLogin = false;
        if (mManagerEngines != null && mManagerEngines.size() > 0) {
            for (IMDGlobalManagerElement element : mManagerEngines) {
                element.onLogout(msg);
            }
        }
    }

    @Override
    public void logout(int resId) {
        logout(mContext.getString(resId));
    }

    @Override
    public void companyListUpdate(List<Company> companyList) {
        if (mManagerEngines != null && mManagerEngines.size() > 0) {
            for (IMDGlobalManagerElement element : mManagerEngines) {
                element.onCompanyListUpdate(companyList);
            }
        }
    }

    @Override
    public void registerEngine(IMDGlobalManagerElement engine) {
        if (mManagerEngines == null) {
            mManagerEngines = new ArrayList<>();
        }
        mManagerEngines.add(engine);
    }

    @Override
    public void unregisterEngine(IMDGlobalManagerElement engine) {
        if (mManagerEngines != null) {
            mManagerEngines.remove(engine);
        }
    }

    @Override
    public void destroy() {
        // After this the list is null again, and a later registerEngine starts a fresh list.
        mManagerEngines.clear();
        mManagerEngines = null;
    }

    @Override
    public boolean isLogin() {
        return mIsLogin;
    }
}
