/*
 * Dagger module that binds IResUtil, INetworkManager and IMDGlobalManager to inert anonymous
 * implementations, each scoped @Singleton so a component keeps one per binding. None of them reads
 * resources, the network or session state. Lookups answer null, zero or empty arrays, the network
 * reports available, and lifecycle calls do nothing. Code that depends on these interfaces can run
 * under this module, but it must tolerate the null returns.
 */
package com.lorbedor.data.di.module;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IMDGlobalManagerElement;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;

import dagger.Provides;

import java.io.InputStream;
import java.util.List;

import javax.inject.Singleton;

@dagger.Module
public class FakeUtilModule {

    @Provides
    @Singleton
    IResUtil provideResUtil() {
        // Every method ignores its arguments and never actually throws the declared
        // Resources.NotFoundException. Object results are null, numbers are 0, and arrays are
        // empty rather than null. Callers can safely loop over arrays but must null-check
        // drawables, strings, streams, bitmaps and color lists.
        return new IResUtil() {

            @Override
            public Drawable getDrawable(int id, Resources.Theme theme) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public Drawable getDrawable(int id) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public int[] getIntArray(int id) throws Resources.NotFoundException {
                // Each call returns a new zero-length array, so a caller's loop runs zero times
                // instead of failing.
                return new int[0];
            }


            @Override
            public int getIdentifier(String name, String defType) {
                // 0 is the value Android's Resources.getIdentifier uses to mean no such resource,
                // so callers that test for 0 take their not-found path.
                return 0;
            }

            @Override
            public int getIdentifier(String name, String defType, String defPackage) {
                return 0;
            }

            @Override
            public float getDimension(int dimDesId) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public int getDimensionPixelOffset(int id) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public InputStream openRawResource(int resId) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public String[] getStringArray(int id) throws Resources.NotFoundException {
                return new String[0];
            }

            @Override
            public String getString(int resId) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public String getString(int resId, Object... args) throws Resources.NotFoundException {
                // The format arguments are never applied; the result is null whatever args hold.
                return null;
            }

            @Override
            public int getColor(int id, Resources.Theme theme) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public int getColor(int id) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public int getDimensionPixelSize(int dimDesId) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public Bitmap getBitmap(int id) {
                return null;
            }

            @Override
            public ColorStateList getColorStateList(int id, Resources.Theme theme) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public ColorStateList getColorStateList(int id) throws Resources.NotFoundException {
                return null;
            }
        };
    }

    @Provides
    @Singleton
    INetworkManager provideNetworkManager() {
        // isAvailable always answers true, exception() returns null and showNotAvailable does
        // nothing. Branches keyed on a missing network are therefore never driven by this
        // instance, apart from the fixed text from getErrorConnectMsg.
        return new INetworkManager() {

            @Override
            public void showNotAvailable() {
            }

            @Override
            public NetworkConnectionException exception() {
                return null;
            }

            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public String getErrorConnectMsg() {
                // A fixed message, returned the same way whether or not a connection exists.
                return "Network is not available";
            }
        };
    }

    @Provides
    @Singleton
    IMDGlobalManager provideMDGlobalManager() {
        // Engine registration, company list updates, login and both logout overloads keep no
        // state, so nothing passed in is retained.
        return new IMDGlobalManager() {
            @Override
            public void destroy() {

            }

            @Override
            public void registerEngine(IMDGlobalManagerElement element) {

            }

            @Override
            public void unregisterEngine(IMDGlobalManagerElement element) {

            }

            @Override
            public void companyListUpdate(List<Company> companyList) {

            }

            @Override
            public void login() {

            }

            @Override
            public boolean isLogin() {
                // Stays false even after login() has been called, because login() records nothing.
                return false;
            }

            @Override
            public void logout(int resId) {

            }

            @Override
            public void logout(String reason) {

            }
        };
    }
}
