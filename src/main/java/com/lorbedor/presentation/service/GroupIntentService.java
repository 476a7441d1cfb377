/*
 * Runs GroupPatch.executeUpdate on each intent and logs the outcome. An error is logged with its
 * throwable, a true result is logged as a debug line, and a false result as an error line.
 * GroupPatch is injected in onCreate through a DaggerPatchComponent built on the application
 * component, so it is set before any intent is handled. The intent's contents are never read.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;

import com.lorbedor.domain.interactor.group.GroupPatch;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseIntentService;
import com.dalteza.assist.L;

import javax.inject.Inject;

import rx.Observer;

public class GroupIntentService extends BaseIntentService {

    @Inject
    GroupPatch mGroupPatch;

    public GroupIntentService() {
        super(GroupIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }

    private void inject() {
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mGroupPatch.executeUpdate().subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                L.e(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    L.d("群组同步成功");
                } else {
                    L.e("群组同步失败");
                }
            }
        });
    }
}
