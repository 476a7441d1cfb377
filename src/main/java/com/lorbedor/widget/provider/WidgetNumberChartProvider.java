package com.lorbedor.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import com.lorbedor.widget.MDAppWidgetUtil;
import com.lorbedor.widget.service.WidgetNumberService;
import in.workarounds.bundler.Bundler;

/**
 * The home-screen widget that shows one number of a report. Each update remembers the widget ids
 * and has the number service load and draw them; removed widgets are forgotten.
 */
public class WidgetNumberChartProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        MDAppWidgetUtil.addIdToAllWidgetId(context, appWidgetIds, 1);
        WidgetNumberService.enqueueWork(context, Bundler.widgetNumberService(appWidgetIds).intent(context));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        MDAppWidgetUtil.deleteWidgetIdFromAll(context, appWidgetIds, 1);
    }
}
