/*
 * Shows a paged list of an app's worksheet entries, titled and tinted from the ApkApplication
 * passed in through the launching Intent. In initInjector, Dagger supplies the presenter and
 * Bundler copies mAppsBean and mApkName from the extras; ButterKnife binds mMyToolbar in onCreate.
 * The presenter is handed to the load-more base class and given the app id before data loads.
 * Tapping a row opens the record history screen for that entry's appEntityId.
 */
package com.lorbedor.presentation.ui.apk;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.ui.apk.adapter.AppEntityDataAdapterItem;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityWorkSheetListView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class AppEntityWorkSheetListActivity extends BaseLoadMoreActivity<AppEntityDataVM> implements IAppEntityWorkSheetListView {
    ApkApplication mAppsBean;

    String mApkName;

    @Inject
    IAppEntityWorkSheetListPresenter mPresenter;

    Toolbar mMyToolbar;

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills mAppsBean and mApkName from the Intent extras. setView, setStatusBar, initToolbar
        // and onBeforeLoadData all dereference mAppsBean, so its key must be present in the extras
        // or they throw NullPointerException.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(mAppsBean.appName);
        super.setView();
        mAdapter.setOnItemClickListener(new OnItemClickListener<AppEntityDataVM>() {
            @Override
            public void onItemClick(AppEntityDataVM appEntityDataVM, int i) {
                Bundler.workSheetRecordHistoryListActivity(AppEntityWorkSheetListActivity.class, mAppsBean.appId)
                        .mWorksheetId(appEntityDataVM.getData().appEntityId)
                        .start(AppEntityWorkSheetListActivity.this);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Color.parseColor throws IllegalArgumentException if iconColor is not a colour string it
        // accepts, such as #RRGGBB.
        StatusBarUtils.setColor(this, Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void onBeforeLoadData() {
        // Hands the app id to the presenter so it holds it before the base class loads data.
        mPresenter.setAppId(mAppsBean.appId);
    }

    @Override
    public BaseAdapterItem createItem(int i) {
        return new AppEntityDataAdapterItem();
    }

    @Override
    protected void initToolbar() {
        // Points the base class's mToolbar at this layout's own toolbar before super.initToolbar
        // runs, so the base setup acts on this view; mMyToolbar must already be bound at that
        // point.
        mToolbar = mMyToolbar;
        super.initToolbar();
        mMyToolbar.setSubtitle(mApkName);
        mMyToolbar.setBackgroundColor(Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_entity_work_sheet_list;
    }
}
