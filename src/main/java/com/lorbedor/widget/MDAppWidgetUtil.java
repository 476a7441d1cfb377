/*
 * Keeps two JSON lists of home-screen widget ids in app preferences: one for number-chart widgets
 * (type 1) and one for custom-button widgets (any other type). It also refreshes them. add and
 * delete read a list, change it and write it back; refreshAllWidgets reads both lists and calls
 * each widget provider's onUpdate with the stored ids.
 */
package com.lorbedor.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;
import com.lorbedor.widget.provider.WidgetNumberChartProvider;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于保存所有图表id
 */

public class MDAppWidgetUtil {


    /**
     * @param context
     * @param widgetId 有可能是多个id
     * @param type     1: 图表组件 2:自定义按钮组件
     */
    public static void addIdToAllWidgetId(Context context, int[] widgetId, int type) {

        // Only type 1 selects the chart list; 2 or any other value selects the custom-button list.
        String keyName = type == 1 ? "Widget_number_chart_id_list" : "Widget_custom_btn_id_list";

        String numberId = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get(keyName, "");
        ArrayList<Integer> widgetIds = new ArrayList<>();
        Gson gson = new Gson();

        // An absent key reads as the empty default, which leaves an empty list to add to.
        if (!TextUtils.isEmpty(numberId)) {
            java.lang.reflect.Type type1 = new TypeToken<List<Integer>>() {
            }.getType();
            widgetIds = gson.fromJson(numberId, type1);
        }

        // An empty id array writes nothing. Ids already present are skipped, so the list stays
        // free of duplicates: stored [3,5] plus input [5,7] saves [3,5,7].
        if (widgetId.length > 0) {
            for (int aWidgetId : widgetId) {
                //判断集合里是否存在，存在则不添加 ,不存在则添加
                if (!widgetIds.contains(aWidgetId)) {
                    widgetIds.add(aWidgetId);
                }
            }

            String json = gson.toJson(widgetIds);
            L.d("\u7ec4\u4ef6\u65b0\u589e\u6216\u66f4\u65b0\uff0c\u65b0\u7684id\u5217\u8868\uff1a" + keyName + "-->" + json);

            LorbedorApp.getInstance().getApplicationComponent()
                    .preferenceManager()
                    .put(keyName, json);
        }

    }


    public static void deleteWidgetIdFromAll(Context context, int[] widgetId, int type) {
        String keyName = type == 1 ? "Widget_number_chart_id_list" : "Widget_custom_btn_id_list";

        String numberId = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get(keyName, "");
        ArrayList<Integer> widgetIds = new ArrayList<>();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(numberId)) {

            java.lang.reflect.Type type1 = new TypeToken<List<Integer>>() {
            }.getType();
            widgetIds = gson.fromJson(numberId, type1);
        }
        if (widgetId.length > 0) {
            for (int aWidgetId : widgetId) {
                // The int is boxed for indexOf, and the resulting position is passed to remove,
                // because remove(int) removes by index, not by value. From [3,5,7], input [3,9]
                // removes index 0 and ignores 9, saving [5,7].
                if (widgetIds.contains(aWidgetId)) {
                    widgetIds.remove(widgetIds.indexOf(aWidgetId));
                }
            }

            String json = gson.toJson(widgetIds);
            L.d("\u7ec4\u4ef6\u5220\u9664\uff0c\u65b0\u7684id\u5217\u8868\uff1a" + keyName + "-->" + json);

            LorbedorApp.getInstance().getApplicationComponent()
                    .preferenceManager()
                    .put(keyName, json);
        }
    }


    /**
     * 全部刷新
     */
    public static void refreshAllWidgets(){
        reloadAllWidgets(1);
        reloadAllWidgets(2);
    }

    /**
     * When nothing is stored, no provider is called. The widget providers are instantiated
     * directly and given the application context, so their onUpdate runs without a system
     * broadcast. Any parse or update exception is printed and swallowed.
     */
    private static void reloadAllWidgets(int type) {
        String keyName = type == 1 ? "Widget_number_chart_id_list" : "Widget_custom_btn_id_list";
        String numberId = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get(keyName, "");
        if (TextUtils.isEmpty(numberId)) {
            return;
        }

        try {
            ArrayList<Integer> widgetIds;

            Gson gson = new Gson();

            java.lang.reflect.Type type1 = new TypeToken<List<Integer>>() {
            }.getType();
            widgetIds = gson.fromJson(numberId, type1);
            // Unboxes the stored list into the int[] shape that onUpdate takes, keeping its order.
            int[] ints = new int[widgetIds.size()];
            for (int i = 0; i < widgetIds.size(); i++) {
                ints[i] = widgetIds.get(i);
            }

            if (type == 1) {
                WidgetNumberChartProvider provider = new WidgetNumberChartProvider();
                provider.onUpdate(LorbedorApp.getInstance(), AppWidgetManager.getInstance(LorbedorApp.getInstance()), ints);
            } else if (type == 2) {//自定义按钮组件 更新方法
                WidgetCustomBtnProvider provider = new WidgetCustomBtnProvider();
                provider.onUpdate(LorbedorApp.getInstance(), AppWidgetManager.getInstance(LorbedorApp.getInstance()), ints);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
