package com.lorbedor.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.widget.MDAppWidgetUtil;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import in.workarounds.bundler.Bundler;

/**
 * The home-screen widget that shows the buttons of a custom page's button component. Each update
 * remembers the widget ids and has the button service load and draw them; removed widgets are
 * forgotten. A tap on a button arrives as the grid click action and runs the button's action in
 * WidgetCustomBtnClickHandleActivity.
 */
public class WidgetCustomBtnProvider extends AppWidgetProvider {

    public static final String GRID_CLICK_ACTION = "com.lorbedor.Grid_click_action";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        MDAppWidgetUtil.addIdToAllWidgetId(context, appWidgetIds, 2);
        WidgetCustomBtnService.enqueueWork(context, Bundler.widgetCustomBtnService(appWidgetIds).intent(context));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        MDAppWidgetUtil.deleteWidgetIdFromAll(context, appWidgetIds, 2);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (GRID_CLICK_ACTION.equals(intent.getAction())) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            int position = intent.getIntExtra("Grid_click_position", -1);
            Bundle bundle = intent.getBundleExtra("component_bundle" + appWidgetId);
            if (bundle == null || position < 0) {
                return;
            }
            bundle.setClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
            CustomPageData.CustomPageComponent component = bundle.getParcelable("component" + appWidgetId);
            CustomPageData pageData = bundle.getParcelable("pageData" + appWidgetId);
            if (component == null || component.mComponentButton == null || component.mComponentButton.buttonList == null
                    || position >= component.mComponentButton.buttonList.size()) {
                return;
            }
            ComponentButton.ButtonListBean btn = component.mComponentButton.buttonList.get(position);
            Bundler.widgetCustomBtnClickHandleActivity(btn, pageData)
                    .addFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start(context);
            return;
        }
        super.onReceive(context, intent);
    }
}
