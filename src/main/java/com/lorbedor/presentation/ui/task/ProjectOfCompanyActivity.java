package com.lorbedor.presentation.ui.task;

import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Shows one company's projects: a ProjectOfCompanyFragment under the company's name. The fragment
 * is told it runs in this screen through its parent argument, and isEnable says whether the
 * company is still in use.
 */
@RequireBundler
public class ProjectOfCompanyActivity extends BaseActivityV2 {

    public static final String TAG = "ProjectOfCompanyActivity";

    @Arg
    String companyName;

    @Arg
    String companyId;

    @Arg
    boolean isEnable;

    FrameLayout mFragmentContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_of_company;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(companyName);
        ProjectOfCompanyFragment fragment = Bundler.projectOfCompanyFragment()
                .companyId(companyId)
                .companyName(companyName)
                .parent(TAG)
                .isEnable(isEnable)
                .create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    protected void initData() {
    }
}
