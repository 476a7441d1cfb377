/*
 * Refreshes number-style home screen widgets in the background. Each enqueued intent carries an
 * array of widget ids. For every id the service reads a JSON configuration saved in preferences,
 * loads a report through the injected WidgetDataLoadPatch, and hands the result to
 * UpdateNumberWidget. The appWidgetIds field is shared by onStartCommand and onHandleWork and is
 * guarded by synchronizing on the service. Report loading is asynchronous, so onHandleWork returns
 * before the widgets are redrawn.
 */
package com.lorbedor.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.widget.model.WidgetConfigureInfo;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class WidgetNumberService extends BaseJobIntentService{

    /**
     * Set by the Dagger component built in onCreate; it supplies the three report loaders chosen
     * by OEM type.
     */
    @Inject
    WidgetDataLoadPatch mWidgetDataLoadPatch;

    /**
     * Delegates to the inherited enqueueWork with this class and a fixed job id, so every caller
     * queues onto the same job.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, WidgetNumberService.class, 100001, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this injection mWidgetDataLoadPatch stays null, and building a report observable
        // in onHandleWork would throw a NullPointerException.
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Copies the widget ids from this intent's extras into appWidgetIds under the same lock
        // that onHandleWork takes, so the two never interleave.
        synchronized (this) {
            Bundler.inject(this, intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Looked up lazily on the first work item, then reused for every widget and callback of this
     * service instance.
     */
    private AppWidgetManager appWidgetManager;
    @Override
    protected void onHandleWork(Intent intent) {
        final int[] appWidgetIds;
        // Injecting and copying to a local in one locked block keeps this run on its own intent's
        // ids, even if another intent is injected meanwhile. The parser assigns only when the
        // extra is present, so an intent without ids leaves the previous array in place.
        synchronized (this) {
            Bundler.inject(this, intent);
            appWidgetIds = this.appWidgetIds;
        }
        if (appWidgetManager == null){
            appWidgetManager = AppWidgetManager.getInstance(this);
        }
        L.d("组件onHandleWork:" + (appWidgetIds == null ? 0 : appWidgetIds.length));
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            for (final int widgetId : appWidgetIds) {
                // Per-widget options travel under a key suffixed with the id, so widget 42 reads
                // "WidgetNumberOptionsBundle42". A missing extra gives a null bundle, which is
                // passed on unchanged.
                final Bundle bundle = intent.getBundleExtra("WidgetNumberOptionsBundle" + widgetId);
                String configData = util().preferenceManager().get("Widget_number_chart_configure_info" + widgetId, "");
                // A widget with no saved configuration is skipped entirely and gets no update.
                if (!TextUtils.isEmpty(configData)){
                    Gson gson = new Gson();
                    final WidgetConfigureInfo configureInfo = gson.fromJson(configData, WidgetConfigureInfo.class);
                    L.d("组件onHandleWork:" + configureInfo.toString());
                    // With no current user id, the widget is redrawn with no report and a false
                    // final flag, and no request is made.
                    if (TextUtils.isEmpty(LorbedorApp.getInstance()
                            .getApplicationComponent().globalEntity().getCurUserId())) {
                        UpdateNumberWidget updateNumberWidget = new UpdateNumberWidget(this,
                                widgetId,
                                appWidgetManager,
                                null,
                                configureInfo.mWorkSheetId,
                                bundle,
                                false);
                        continue;
                    }
                    Observable<WorkSheetReportDetail> reportObservable;
                    // An empty component value also skips the widget without any update.
                    if (!TextUtils.isEmpty(configureInfo.mComponentValue)){
                        // The loader variant depends on the OEM build type; each takes the same
                        // component value and worksheet id.
                        if (OemTypeEnumBiz.isGYJM()) {
                            reportObservable = mWidgetDataLoadPatch.getNumerDetailSGHL(configureInfo.mComponentValue, configureInfo.mWorkSheetId);
                        } else if (OemTypeEnumBiz.isLcp()) {
                            reportObservable = mWidgetDataLoadPatch.getNumerDetailLCP(configureInfo.mComponentValue, configureInfo.mWorkSheetId);
                        } else {
                            reportObservable = mWidgetDataLoadPatch.getNumerDetail(configureInfo.mComponentValue, configureInfo.mWorkSheetId);
                        }
                    } else {
                        continue;
                    }
                    // Results arrive later on the schedulers RxUtil applies. The callbacks capture
                    // widgetId, bundle and configureInfo, which is why these are final locals of
                    // the loop.
                    reportObservable.compose(RxUtil.<WorkSheetReportDetail>applyAsySchedulers())
                            .subscribe(new Subscriber<WorkSheetReportDetail>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed load still refreshes the widget, with a null report
                                    // and the flag true.
                                    L.d("组件onError" + e.getMessage());
                                    UpdateNumberWidget updateNumberWidget = new UpdateNumberWidget(WidgetNumberService.this,
                                            widgetId,
                                            appWidgetManager,
                                            null,
                                            configureInfo.mWorkSheetId,
                                            bundle,
                                            true);
                                }

                                @Override
                                public void onNext(WorkSheetReportDetail reportDetail) {
                                    L.d("组件WorkSheetReportDetail");
                                    // Each emitted report redraws the widget; onCompleted adds
                                    // nothing further.
                                    UpdateNumberWidget updateNumberWidget = new UpdateNumberWidget(WidgetNumberService.this,
                                            widgetId,
                                            appWidgetManager,
                                            reportDetail,
                                            configureInfo.mWorkSheetId,
                                            bundle,
                                            true);
                                }
                            });
                }
            }
        }
    }

    /**
     * Widget ids of the intent most recently injected; read only under the service lock.
     */
    int[] appWidgetIds;

}
