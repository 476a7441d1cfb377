/*
 * Runs the configuration screen for a custom button home-screen widget as a three-step picker:
 * app, then worksheet, then component. Each step adds a WidgetSelectAppFragment into
 * frame_container, wired back through setContainerView2, and the later two steps go on the back
 * stack so that goBack returns one step. The chosen app and worksheet ids stay in fields until a
 * component is picked. Then the selection is saved as JSON in preferences keyed by widget id,
 * WidgetCustomBtnProvider redraws that widget, and the activity returns RESULT_OK with the id.
 */
package com.lorbedor.widget.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.model.WidgetConfigureInfo;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;

import in.workarounds.bundler.Bundler;

public class NumberCustomBtnConfigActivity extends BaseActivityV2 {

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;

    private WidgetSelectAppFragment mSelectAppFragment;
    private WidgetSelectAppFragment mSelectWorkSheetFragment;
    private WidgetSelectAppFragment mSelectComponentFragment;

    private String mAppId;
    private String mWorkSheetId;

    @Override
    protected void setView() {
        setTitle(R.string.widget_configure);
        // The first step is added without addToBackStack, so goBack can never pop it.
        mSelectAppFragment = Bundler.widgetSelectAppFragment(2, 0).create();
        mSelectAppFragment.setContainerView2(this);
        // commitAllowingStateLoss lets the transaction run even after the state has been saved, at
        // the cost of the change being lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_container, mSelectAppFragment).commitAllowingStateLoss();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the number chart configuration layout, which supplies the frame_container that
        // every step is added into.
        return R.layout.activity_number_chart_widget_configure;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onAppClick(HomeApp app) {
        // Kept for onWorkSheetClick, which passes it to the component step and into the saved
        // configuration.
        this.mAppId = app.appId;
        mSelectWorkSheetFragment = Bundler.widgetSelectAppFragment(2, 1)
                .mAppId(app.appId)
                .create();
        mSelectWorkSheetFragment.setContainerView2(this);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mSelectWorkSheetFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void goBack() {
        // Only the worksheet and component steps are on the back stack, so with an empty stack
        // this does nothing.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void onWorkSheetClick(AppWorkSheet sheet) {
        this.mWorkSheetId = sheet.workSheetId;
        mSelectComponentFragment = Bundler.widgetSelectAppFragment(2, 2)
                .mAppId(mAppId)
                .mWorkSheetId(sheet.workSheetId)
                .create();
        mSelectComponentFragment.setContainerView2(this);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mSelectComponentFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void onComponentClick(CustomPageData.CustomPageComponent component) {
        Intent launchIntent = getIntent();
        Bundle extras = launchIntent.getExtras();

        // Stays 0 when the launch intent has no extras at all, but becomes INVALID_APPWIDGET_ID
        // when extras exist without the widget id.
        int appWidgetId = 0;
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // Stores the component's id, whereas the number chart screen stores its value.
        WidgetConfigureInfo info = new WidgetConfigureInfo(mAppId, mWorkSheetId, component.id);
        // The key joins a fixed prefix to the id, so widget 42 is stored under
        // Widget_custom_btn_configure_info42; mAppId or mWorkSheetId is null here if its step
        // never ran.
        util().preferenceManager().put("Widget_custom_btn_configure_info" + appWidgetId, new Gson().toJson(info));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        WidgetCustomBtnProvider widgetCustomBtnProvider = new WidgetCustomBtnProvider();
        // The provider is called directly so the widget is drawn with the new configuration before
        // the result is returned.
        widgetCustomBtnProvider.onUpdate(this, appWidgetManager, new int[]{appWidgetId});

        // The launch intent is reused as the result data and carries the widget id that the host
        // expects back with RESULT_OK.
        launchIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(Activity.RESULT_OK, launchIntent);
        finish();
    }

    public void cancelConfigure() {
        finishView();
    }
}
