/*
 * Base activity that runs a fixed startup sequence in onCreate: window background, pre-create
 * hook, lifecycle CREATE event, dependency injection, layout inflation and view binding, presenter
 * creation, toolbar lookup, then setView and initData. Subclasses supply the toolbar id and
 * initData; the other hooks are inherited. attachBaseContext applies the font scale and a
 * localized context before onCreate runs.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.dalteza.assist.L;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

public abstract class BaseActivity3V2 extends BaseActivityV2 implements IBaseView, ActivityLifecycleProvider {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getBackgroundColor is checked for null, so a subclass returning null keeps the theme's
        // window background.
        if (getBackgroundColor() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }
        this.onBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        L.i("current_activity:" + getClass().getSimpleName());
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        onBeforeContentViewInit(savedInstanceState);
        getApplicationComponent().inject(this);
        // The root is inflated without a parent and kept in mRootView, so onLayoutInflated can
        // work on it before it becomes the content view.
        mRootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null);
        onLayoutInflated();
        setContentView(mRootView);
        // ButterKnife binds only after setContentView, since it finds views in the activity's
        // content.
        ButterKnife.bind(this);
        initInjector();

        setPresenter(bindPresenter());
        // create() runs only for presenters that extend BasePresenter; the instanceof test would
        // also reject null.
        if (mPresenter != null && (mPresenter instanceof BasePresenter)) {
            ((BasePresenter) mPresenter).create();
        }

        onAfterContentViewInit(savedInstanceState);
        // The toolbar is looked up after the content view is set; an id not in the layout makes
        // findViewById return null for mToolbar.
        initToolbar(getToolbarId());
        setView();
        initData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        FontStyleUtils.initFontScale(newBase);
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    protected void initToolbar(int toolbarId) {
        mToolbar = (Toolbar) findViewById(toolbarId);
        initToolbar();
    }

    protected abstract int getToolbarId();

    @Override
    protected abstract void initData();

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean hasHeir() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
