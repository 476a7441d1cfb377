package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * {@link BaseFragmentNoShdow} for the screens' fragments that use their host as an
 * AppCompatActivity, with a step just before {@link #initData()}.
 */
public abstract class BaseFragmentV2 extends BaseFragmentNoShdow {

    /**
     * The host (an AppCompatActivity and IBaseView), set on attach.
     */
    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        onBeforeInitData();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs just before {@link #initData()}, for work a screen does ahead of its data (nothing here).
     */
    public void onBeforeInitData() {
    }
}
