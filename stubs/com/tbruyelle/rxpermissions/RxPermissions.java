// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, RxJava 1; not served), over Android's runtime
// permission API: granted permissions answer at once, the others are asked for through a headless fragment.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";
    private static final Object TRIGGER = new Object();

    private final Activity mActivity;
    private RxPermissionsFragment mFragment;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public <T> Observable.Transformer<T, Permission> ensureEach(final String... permissions) {
        return new Observable.Transformer<T, Permission>() {
            @Override
            public Observable<Permission> call(Observable<T> trigger) {
                return trigger.flatMap(o -> requestImplementation(permissions));
            }
        };
    }

    public Observable<Boolean> request(final String... permissions) {
        return requestImplementation(permissions)
                .buffer(permissions.length)
                .map(list -> {
                    for (Permission permission : list) {
                        if (!permission.granted) {
                            return false;
                        }
                    }
                    return true;
                });
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.just(TRIGGER).compose(this.<Object>ensureEach(permissions));
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Permission> requestImplementation(final String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            RxPermissionsFragment fragment = getFragment();
            PublishSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequestedPermissions.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequestedPermissions.isEmpty()) {
            getFragment().requestPermissions(unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]));
        }
        return Observable.concat(Observable.from(list));
    }

    private RxPermissionsFragment getFragment() {
        if (mFragment == null) {
            FragmentManager fragmentManager = mActivity.getFragmentManager();
            mFragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (mFragment == null) {
                mFragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(mFragment, TAG).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        }
        return mFragment;
    }
}
