/*
 * Screen that shows the first step of subscribing, filling the step text with the current app
 * name. Views are bound in onCreateView after the base class has inflated the layout from
 * getLayoutId, and they are released in onDestroyView. It has no presenter and does no injection
 * or data loading.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

public class ScheduleSubscribeFragment extends BaseFragmentV2 {

    @BindView(R.id.tv_step1) TextView mTvStep1;

    Unbinder unbinder;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void setView() {
        // The step string gets the same app name for both of its format arguments.
        mTvStep1.setText(String.format(getString(R.string.subscribe_step_1), OemTypeEnumBiz.mCurrentAppName, OemTypeEnumBiz.mCurrentAppName));
    }

    @Override
    public void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_subscribe;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come after super.onCreateView, because it needs the inflated root view to
        // find tv_step1.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, mTvStep1 is null, so nothing may touch it once the view is destroyed.
        unbinder.unbind();
    }
}
