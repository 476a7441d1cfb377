package com.lorbedor.presentation.ui.base.view;

import com.lorbedor.presentation.util.rx.permission.Permission;
import com.lorbedor.presentation.util.rx.permission.RxPermissions;

import rx.Observable;

/**
 * Permission requests of a framework dialog fragment, made through the fragment itself.
 */
public interface BaseDialogView {
    Observable<Permission> requestRxPermission(String... permissions);

    Observable.Transformer<Object, Permission> requestRxPermissionTransform(String... permissions);

    RxPermissions getRXPermissions();
}
