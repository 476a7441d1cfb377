/*
 * Feeds a home-screen widget's collection view with one row for each button of a custom-page
 * component. The constructor reads the component and its page data out of a bundle keyed by the
 * widget id. getCount and getViewAt then both read the component's button list, which is the only
 * state they share. Each row gets an icon, a label, a background colour and a fill-in intent that
 * carries the click position and sends the same component and page data back under the same keys.
 */
package com.lorbedor.widget.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

public class GridCustomBtnViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private final Context mContext;
    private final int mAppWidgetId;
    CustomPageData.CustomPageComponent mComponent;
    CustomPageData mPageData;

    public GridCustomBtnViewsFactory(Context context, Intent intent) {
        mContext = context;
        // A missing id falls back to INVALID_APPWIDGET_ID, and that value then becomes part of
        // every bundle key below.
        mAppWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        Bundler.inject(this, intent.getExtras());
        // Keys carry the widget id as a suffix: for id 7 the bundle is "component_bundle7",
        // holding "component7" and "pageData7". The intent must carry that bundle, or this line
        // throws.
        mComponent = intent.getBundleExtra("component_bundle" + mAppWidgetId).getParcelable("component" + mAppWidgetId);
        mPageData = intent.getBundleExtra("component_bundle" + mAppWidgetId).getParcelable("pageData" + mAppWidgetId);
        L.d("");
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row inflates the same item layout, so one type is enough.
        return 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay stable only while the button list keeps its order.
        return true;
    }

    @Override
    public int getCount() {
        // A null anywhere in this chain gives an empty grid instead of an exception.
        if(mComponent != null && mComponent.mComponentButton != null && mComponent.mComponentButton.buttonList != null) {
            return mComponent.mComponentButton.buttonList.size();
        }
        return 0;
    }

    @Override
    public RemoteViews getViewAt(int i) {
        final RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.item_widget_custom_btn_list);

        // This relies on the host asking only for positions below getCount, which means the chain
        // here is non-null.
        ComponentButton.ButtonListBean bean = mComponent.mComponentButton.buttonList.get(i);
        // A one-element array lets the anonymous callback flip the flag, because captured locals
        // must be effectively final.
        boolean[] isImageLoded = {false};
        String iconUrl;
        // A non-empty config icon URL wins over bean.icon. For example, with config null and icon
        // "a.png" the row loads "a.png". When both are empty, the row uses the built-in drawable.
        if (bean.config != null && !TextUtils.isEmpty(bean.config.iconUrl)) {
            iconUrl = bean.config.iconUrl;
        } else {
            iconUrl = bean.icon;
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            rv.setViewVisibility(R.id.iv_icon, View.VISIBLE);
            ImageLoader.displayImageWithGlide(mContext, iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    rv.setImageViewBitmap(R.id.iv_icon, bitmap);
                    isImageLoded[0] = true;
                }

                @Override
                public void onFailed() {
                    isImageLoded[0] = true;
                }
            });
        } else {
            // No download happens on this branch, so the flag is set at once and the wait loop
            // below exits on its first check.
            isImageLoded[0] = true;
            rv.setImageViewResource(R.id.iv_icon, R.drawable.ic_custom_actions_white);
            rv.setViewVisibility(R.id.iv_icon, View.VISIBLE);
        }



        rv.setTextViewText(R.id.tv_btn,bean.name);


        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("Grid_click_position", i);
        Bundle extras = new Bundle();
        extras.putParcelable("component" + mAppWidgetId, mComponent);
        // The fill-in bundle replaces the click template's bundle, so it carries the page data too.
        extras.putParcelable("pageData" + mAppWidgetId, mPageData);
        // Lets the host unparcel the component class when it merges this intent with the click
        // template.
        fillInIntent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        fillInIntent.putExtra("component_bundle" + mAppWidgetId, extras);

        rv.setOnClickFillInIntent(R.id.root_view, fillInIntent);

        // Block until the icon has been loaded (or failed) so the returned views are complete
        while (true) {
            if(isImageLoded[0]) {
              break;
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // bean.color must be a string that Color.parseColor accepts, such as "#FF8800".
        rv.setInt(R.id.ll_container,"setBackgroundColor", Color.parseColor(bean.color));
        return rv;
    }


}
