/*
 * Hosts a single AppCategoryListH5Fragment in a frame container and hands the back key to it.
 * setView puts a fresh fragment into the container and keeps a reference to it. Both onKeyDown and
 * onBackPressed then use that reference. The layout is frame_container and there is no presenter.
 */
package com.lorbedor.presentation.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment;

import in.workarounds.bundler.Bundler;

public class AppCategoryListH5Activity extends BaseActivityV2 {

    FrameLayout mFrameContainer;

    private AppCategoryListH5Fragment mFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.app_library);
        mFragment = Bundler.appCategoryListH5Fragment().create();
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost that the transaction may not be restored with that state.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, mFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mFrameContainer through the view binder once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every BACK press is consumed here. onBackDown is called without asking canBack, and true
        // is returned even when no fragment exists, so this path never closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragment != null) {
                mFragment.onBackDown();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes to the fragment only when it reports it can go back; otherwise the default handling
        // runs.
        if (mFragment != null && mFragment.canBack()) {
            mFragment.onBackDown();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null: the activity has no presenter of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }
}
