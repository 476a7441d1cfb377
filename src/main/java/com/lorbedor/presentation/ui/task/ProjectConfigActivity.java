/*
 * Lets the user pick who may edit a project stage: admins only (value 0) or everyone (value 1).
 * The two radio buttons mirror mStageConfig. Each click that changes the value stores it, sends it
 * with mFolderId to the presenter and flips the buttons. mStageConfig is also kept in the saved
 * instance state, so it survives recreation.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectConfigView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectConfigActivity extends BaseActivityV2 implements IProjectConfigView {

    /**
     * Bundle key under which onSaveInstanceState stores mStageConfig and onCreate reads it back.
     */
    private static final String KEY_STAGE_CONFIG = "stage_config";

    @Inject
    IProjectConfigPresenter mPresenter;

    String mFolderId;

    /**
     * 0 means admin-only editing and 1 means anyone can edit.
     */
    int mStageConfig;

    DrawableBoundsRadioButton mRbAdminCanEdit;

    LinearLayout mLlAdminCanEdit;

    DrawableBoundsRadioButton mRbAllCanEdit;

    LinearLayout mRgProjectConfig;

    @Override
    protected void initInjector() {
        DaggerTaskComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.project_stage_edit_config));

        RxViewUtil.clicks(mLlAdminCanEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The guard skips the presenter call when the choice is already 0, so repeated
                // taps send no request.
                if (mStageConfig != 0) {
                    mStageConfig = 0;
                    mPresenter.updateStageConfig(mFolderId, mStageConfig);
                    mRbAdminCanEdit.setChecked(true);
                    mRbAllCanEdit.setChecked(false);
                }
            }
        });

        RxViewUtil.clicks(mRbAllCanEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same guard for value 1: for example, with mStageConfig at 0 a tap sets it to 1,
                // sends (mFolderId, 1) and leaves only mRbAllCanEdit checked.
                if (mStageConfig != 1) {
                    mStageConfig = 1;
                    mPresenter.updateStageConfig(mFolderId, mStageConfig);
                    mRbAdminCanEdit.setChecked(false);
                    mRbAllCanEdit.setChecked(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        refreshView(mStageConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the four view fields; refreshView and the click handlers dereference them, so they
        // must not run before this binding.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // The current value is the fallback, so a state bundle without the key keeps whatever
            // mStageConfig already holds; a saved 1, for example, checks mRbAllCanEdit.
            mStageConfig = savedInstanceState.getInt(KEY_STAGE_CONFIG, mStageConfig);
            refreshView(mStageConfig);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_STAGE_CONFIG, mStageConfig);
    }

    public void refreshView(int config) {
        // Any value other than 0 or 1 leaves both buttons as they are.
        if (config == 0) {
            mRbAdminCanEdit.setChecked(true);
            mRbAllCanEdit.setChecked(false);
        } else if (config == 1) {
            mRbAdminCanEdit.setChecked(false);
            mRbAllCanEdit.setChecked(true);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_config;
    }
}
