/*
 * Draws one custom-button home-screen widget into a RemoteViews and pushes it to AppWidgetManager.
 * The constructor builds the views and renders at once, and updateCustomView can be called again
 * to redraw them. It picks colors from the app's dark or light theme and shows a not-logged-in or
 * load-failed message when needed. Otherwise it binds a grid to GridCustomBtnRemoteService with
 * the component and page data, plus a click template that broadcasts to WidgetCustomBtnProvider.
 * The extras keys carry the widget id, so several widgets keep separate data.
 */
package com.lorbedor.widget.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

public class UpdateCustomBtnWidget {
    private AppWidgetManager appWidgetManager;
    private int appWidgetId;
    private Context context;
    private RemoteViews remoteViews;
    private final boolean mIsLogin;
    private final CustomPageData mCustomPageData;

    public UpdateCustomBtnWidget(Context context, int appWidgetId, AppWidgetManager appWidgetManager, CustomPageData.CustomPageComponent pageComponent,boolean isLogin, CustomPageData pageData) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = appWidgetManager;
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_custom_btn);
        this.mIsLogin = isLogin;
        this.mCustomPageData = pageData;
        updateCustomView(pageComponent);
    }

    /**
     * Only this one widget id is updated. Each early return pushes the views before it returns, so
     * the message is shown even though no grid is bound.
     */
    public void updateCustomView(CustomPageData.CustomPageComponent pageComponent) {
        L.d("组件自定义按钮UpdateWidgetView");
        int[] appWidgetIds=new int[1];
        appWidgetIds[0] = appWidgetId;
        if (AppUtil.isBlackTheme(context)) {
            L.d("组件深色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.white));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.white));
            remoteViews.setInt(R.id.root_view, "setBackgroundColor", ResUtil.getColorRes(R.color.black_alpha70));
        } else {
            L.d("组件浅色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.text_main));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.text_gray_75));
            remoteViews.setInt(R.id.root_view, "setBackgroundColor", ResUtil.getColorRes(R.color.white_alpha90));
        }
        if (!mIsLogin) {
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.no_login));
            remoteViews.setViewVisibility(R.id.ll_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            return;
        }
        if (pageComponent == null) {
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.failed_to_load));
            remoteViews.setViewVisibility(R.id.ll_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            return;
        }
        remoteViews.setViewVisibility(R.id.ll_container, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.tv_load_error, View.GONE);
        if (pageComponent.mComponentButton == null || TextUtils.isEmpty(pageComponent.mComponentButton.explain)) {
            remoteViews.setViewVisibility(R.id.tv_name, View.GONE);
        } else {
            remoteViews.setTextViewText(R.id.tv_name, pageComponent.mComponentButton.explain);
            remoteViews.setViewVisibility(R.id.tv_name, View.VISIBLE);
        }

        Intent grindService = Bundler.gridCustomBtnRemoteService().intent(context);
        grindService.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        Bundle bundle = new Bundle();
        // Keys are suffixed with the widget id, so widget 7 stores "component7" and "pageData7"
        // inside "component_bundle7", and a reader needs the "appWidgetId" extra to rebuild those
        // names.
        bundle.putParcelable("component" + appWidgetId, pageComponent);
        bundle.putParcelable("pageData" + appWidgetId, mCustomPageData);
        grindService.putExtra("component_bundle" + appWidgetId, bundle);
        grindService.putExtra("appWidgetId", appWidgetId);
        // Intent equality ignores extras, so a random data URI makes each update's adapter intent
        // distinct and stops the system from reusing a factory bound to an older intent that holds
        // stale component data.
        grindService.setData(Uri.parse(UUID.randomUUID().toString()));
        remoteViews.setRemoteAdapter(R.id.gridView, grindService);
        // Tells the grid's remote adapter to reload its items for this widget.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gridView);

        Intent clickIntent = new Intent(context, WidgetCustomBtnProvider.class);
        clickIntent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        clickIntent.putExtra("component_bundle" + appWidgetId, bundle);
        clickIntent.setAction("com.lorbedor.Grid_click_action");
        // The data is taken from the service intent's URI, which carries the random UUID, so this
        // broadcast intent differs from the ones for other widgets. Because of that, PendingIntent
        // lookups that share request code 0 and FLAG_UPDATE_CURRENT do not overwrite another
        // widget's extras.
        clickIntent.setData(Uri.parse(grindService.toUri(Intent.URI_INTENT_SCHEME)));
        clickIntent.putExtra("appWidgetId", appWidgetId);
        // FLAG_MUTABLE lets each grid item's fill-in intent be merged into this template when the
        // item is clicked.
        PendingIntent clickPI = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        remoteViews.setPendingIntentTemplate(R.id.gridView, clickPI);
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
