/*
 * Background job that refreshes custom-button widgets. Each intent carries widget ids, which
 * Bundler copies into appWidgetIds. For each id, the job reads a JSON WidgetConfigureInfo from
 * preferences and skips ids without a configured component. It then either draws a logged-out
 * state, or loads the custom page for the stored worksheet id with one of three loaders chosen by
 * OEM type, finds the configured component and hands it to UpdateCustomBtnWidget. The page load
 * runs through RxUtil's async schedulers, so those widget updates can arrive after onHandleWork
 * has returned.
 */
package com.lorbedor.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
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

public class WidgetCustomBtnService extends BaseJobIntentService {

    /**
     * JobIntentService expects every enqueue for the same service class to use the same job id.
     */
    final static int JOB_ID = 100002;

    /**
     * Filled from intent extras by Bundler and read under this object's lock.
     */
    int[] appWidgetIds;

    private AppWidgetManager appWidgetManager;

    @Inject
    WidgetDataLoadPatch mWidgetDataLoadPatch;


    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, WidgetCustomBtnService.class, JOB_ID, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before onHandleWork uses mWidgetDataLoadPatch.
        DaggerPatchComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            Bundler.inject(this, intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        final int[] ids;
        // Injection and the copy into ids share one lock, so ids reflect this intent even if
        // onStartCommand injects another intent at the same time.
        synchronized (this) {
            Bundler.inject(this, intent);
            ids = appWidgetIds;
        }
        // Fetched on first use and reused for later work items.
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(this);
        }
        L.d("组件onHandleWork:" + (ids != null ? ids.length : 0));
        if (ids != null && ids.length > 0) {
            for (final int widgetId : ids) {
                // One key per widget id. The empty default means the widget was never configured,
                // and it is skipped.
                String info = util().preferenceManager().get("Widget_custom_btn_configure_info" + widgetId, "");
                if (!TextUtils.isEmpty(info)) {
                    WidgetConfigureInfo widgetConfigureInfo = new Gson().fromJson(info, WidgetConfigureInfo.class);
                    L.d("组件onHandleWork:" + widgetConfigureInfo.toString());
                    if (!TextUtils.isEmpty(widgetConfigureInfo.mComponentValue)) {
                        String worksheetId = widgetConfigureInfo.mWorkSheetId;
                        String relationId = widgetConfigureInfo.mAppId;
                        final String componentId = widgetConfigureInfo.mComponentValue;
                        // With no current user id, the widget is drawn in its logged-out state
                        // with a null component, and no page load happens.
                        if (TextUtils.isEmpty(LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId())) {
                            new UpdateCustomBtnWidget(WidgetCustomBtnService.this, widgetId, appWidgetManager, null,false,null);
                        } else {
                            // The loader is chosen by OEM type: the GYJM check is tested first,
                            // then LCP, and otherwise the default page request is used.
                            Observable<CustomPageData> observable = OemTypeEnumBiz.isGYJM() ? mWidgetDataLoadPatch.getPageSGHL(worksheetId) :
                                    OemTypeEnumBiz.isLcp() ? mWidgetDataLoadPatch.getPageLCP(worksheetId) :
                                            mWidgetDataLoadPatch.getPage(worksheetId);
                            observable.compose(RxUtil.applyAsySchedulers()).subscribe(new Subscriber<CustomPageData>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed load still counts as logged in, but passes a null
                                    // component and page.
                                    new UpdateCustomBtnWidget(WidgetCustomBtnService.this, widgetId, appWidgetManager, null,true,null);
                                }

                                @Override
                                public void onNext(CustomPageData customPageData) {
                                    // If the configured component is not on the page, onNext makes
                                    // no widget update.
                                    CustomPageData.CustomPageComponent customPageComponent = getComponentFromCustomPage(customPageData, componentId);
                                    if (customPageComponent != null) {
                                        new UpdateCustomBtnWidget(WidgetCustomBtnService.this, widgetId, appWidgetManager, customPageComponent,true,customPageData);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search that returns the first component whose id equals componentId, or null for a
     * null or empty page or no match. It calls equals on each component id, so those ids must be
     * non-null.
     */
    private CustomPageData.CustomPageComponent getComponentFromCustomPage(CustomPageData customPageData, String componentId) {
        CustomPageData.CustomPageComponent customPageComponent = null;
        if (customPageData != null && customPageData.components != null && customPageData.components.size() > 0) {
            for (CustomPageData.CustomPageComponent customPageComponentTem : customPageData.components) {
                if (customPageComponentTem.id.equals(componentId)) {
                    customPageComponent = customPageComponentTem;
                    break;
                }
            }
        }
        return customPageComponent;
    }

}
