/*
 * Runs a contact update on each intent, but only after checking that a user is logged in.
 * ContactPatch is filled in during onCreate by a DaggerPatchComponent built from the application
 * component, so it is set before any intent is handled. The update's Boolean result goes to a
 * SimpleSubscriber, and the intent's contents are never read.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseIntentService;

import javax.inject.Inject;

/**
 * Syncs the contacts through ContactPatch for a logged-in user (started by the polling alarm).
 */
public class ContactIntentService extends BaseIntentService {

    @Inject
    ContactPatch mContactPatch;

    public ContactIntentService() {
        super(ContactIntentService.class.getName());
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
        // A null or empty current user id means no one is logged in, so the intent is dropped
        // without touching ContactPatch.
        String myUserId = LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId();
        if (TextUtils.isEmpty(myUserId)) {
            return;
        }
        mContactPatch.executeUpdate(OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "5.5.0"))
                .subscribe(new SimpleSubscriber<Boolean>());
    }
}
