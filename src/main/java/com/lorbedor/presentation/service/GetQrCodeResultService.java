/*
 * Looks up a scanned QR code's text through GetQrCodePatch and reports the outcome in two ways:
 * QrScanBiz.handleQrCodeResult, and a HandleQrCodeResultEvent posted on MDEventBus. The text field
 * is filled from the intent extras by Bundler.inject, and mPatch is filled in onCreate by
 * DaggerPatchComponent. On error, both are given a null entity with the same text, so listeners
 * get a result whether the lookup succeeds or fails.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.domain.interactor.invite.GetQrCodePatch;
import com.lorbedor.presentation.biz.QrScanBiz;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseIntentService;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.Subscriber;

public class GetQrCodeResultService extends BaseIntentService {

    /**
     * Filled from the "text" extra by Bundler.inject. The field is shared by every intent this
     * instance handles, so it is only written and read while holding the instance lock.
     */
    public String text;
    @Inject
    GetQrCodePatch mPatch;

    public GetQrCodeResultService() {
        super(GetQrCodeResultService.class.getName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Injects each incoming intent's extras onto this service under the same instance lock
        // that onHandleIntent takes.
        synchronized (this) {
            Bundler.inject(this, intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerPatchComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Copies text into a local while holding the lock, so the callbacks below report this
        // intent's text even if a later intent rewrites the field first.
        final String scanText;
        synchronized (this) {
            Bundler.inject(this, intent);
            scanText = text;
        }
        mPatch
                .execute(scanText)
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new Subscriber<InvitationQrcodeEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        QrScanBiz.handleQrCodeResult(getBaseContext(), null, scanText);
                        MDEventBus.getBus().post(new HandleQrCodeResultEvent(scanText, null));
                    }

                    @Override
                    public void onNext(InvitationQrcodeEntity invitationQrcodeEntity) {
                        QrScanBiz.handleQrCodeResult(getBaseContext(), invitationQrcodeEntity, scanText);
                        MDEventBus.getBus().post(new HandleQrCodeResultEvent(scanText, invitationQrcodeEntity));
                    }
                });
    }
}
