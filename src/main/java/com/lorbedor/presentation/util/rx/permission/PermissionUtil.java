/*
 * Requests runtime permissions through RxPermissions while a snackbar explains them, and folds the
 * results into a single emission. The two overloads differ only in types: one uses the library's
 * fully qualified Permission and RxPermissions, the other the same-named types from this package.
 * Each rewrites the list with handlePermissionList, shows the tip bar and waits for every answer.
 * It then hides the bar and emits the first denied result, or the first result when all are
 * granted.
 */
package com.lorbedor.presentation.util.rx.permission;

import android.view.View;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PermissionUtil {

    public static Observable<com.tbruyelle.rxpermissions.Permission> requestPermissions(View showView, com.tbruyelle.rxpermissions.RxPermissions requestPermissions, String... permissions) {
        String[] handledPermissions = PermissionSnackBar.handlePermissionList(permissions);
        // When the rewrite leaves nothing to ask, this emits a granted result named after the
        // first original permission, with no bar and no request. At least one argument is needed,
        // since permissions[0] is read.
        if (handledPermissions.length == 0) {
            return Observable.just(new com.tbruyelle.rxpermissions.Permission(permissions[0], true));
        }
        PermissionSnackBar.show(showView.getContext(), showView, handledPermissions);
        // toList waits for every answer, so the tips stay up through the whole sequence of system
        // dialogs.
        return requestPermissions.requestEach(handledPermissions)
                .toList()
                .flatMap(new Func1<List<com.tbruyelle.rxpermissions.Permission>, Observable<? extends com.tbruyelle.rxpermissions.Permission>>() {
                    @Override
                    public Observable<? extends com.tbruyelle.rxpermissions.Permission> call(List<com.tbruyelle.rxpermissions.Permission> permissions) {
                        PermissionSnackBar.dismiss();
                        // Example: CAMERA granted and RECORD_AUDIO denied emits the RECORD_AUDIO
                        // result; if both are granted, CAMERA's result is emitted.
                        for (com.tbruyelle.rxpermissions.Permission permission : permissions) {
                            if (!permission.granted) {
                                return Observable.just(permission);
                            }
                        }
                        return Observable.just(permissions.get(0));
                    }
                });
    }

    /**
     * Same flow as the overload above, using this package's Permission and RxPermissions types.
     */
    public static Observable<Permission> requestPermissions(View showView, RxPermissions requestPermissions, String... permissions) {
        String[] handledPermissions = PermissionSnackBar.handlePermissionList(permissions);
        if (handledPermissions.length == 0) {
            return Observable.just(new Permission(permissions[0], true));
        }
        PermissionSnackBar.show(showView.getContext(), showView, handledPermissions);
        return requestPermissions.requestEach(handledPermissions)
                .toList()
                .flatMap(new Func1<List<Permission>, Observable<? extends Permission>>() {
                    @Override
                    public Observable<? extends Permission> call(List<Permission> permissions) {
                        PermissionSnackBar.dismiss();
                        for (Permission permission : permissions) {
                            if (!permission.granted) {
                                return Observable.just(permission);
                            }
                        }
                        return Observable.just(permissions.get(0));
                    }
                });
    }
}
