package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Shown in place of the subordinates' task chart when no default project or no subordinate is set
 * up yet; it only tells the user so.
 */
@RequireBundler
public class EmptySubordinateTaskActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_subordinate_task;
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
        setTitle(R.string.subordinate_task);
    }

    @Override
    protected void initData() {
    }
}
