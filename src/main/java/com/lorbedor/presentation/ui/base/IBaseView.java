package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;

/**
 * What a presenter may ask of its view: context and utilities, loading and error display, search
 * and permissions.
 */
public interface IBaseView {
    Context context();

    UtilComponent util();

    IResUtil res();

    View getRootView();

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showLoadingDialog();

    void showLoadingDialog(DialogInterface.OnCancelListener onCancelListener);

    void showLoadingDialogCancel();

    void hideLoadingDialog();

    void showError(Throwable e);

    void showError(Throwable e, String msg);

    void showError(Throwable e, int msg);

    void showMsg(String msg);

    void showMsg(int msg);

    void gotoLoginPage();

    void finishView();

    void showSearch();

    void showSearch(CharSequence hint);

    void hideSearch();

    boolean isSearched();

    void addSearchCallback(ISearchCallback callback);

    void removeSearchCallback(ISearchCallback callback);

    RxPermissions getRxPermissions();

    Observable<Permission> requestPermission(String... permissions);

    Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions);
}
