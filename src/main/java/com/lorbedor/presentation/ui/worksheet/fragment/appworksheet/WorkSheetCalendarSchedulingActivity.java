/*
 * Shows a three-tab pager of scheduling fragments for one worksheet view. Bundler.inject runs in
 * initInjector, ButterKnife fills the view fields in onCreate, and setView builds the tabs from
 * mAppId, mAppWorkSheet and mWorkSheetView. Each of the three fragments gets those same values and
 * a different fourth argument.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class WorkSheetCalendarSchedulingActivity extends BaseActivityV2 {
    String mAppId;
    AppWorkSheet mAppWorkSheet;
    WorkSheetView mWorkSheetView;
    /**
     * Kept when the launch Intent carries no M_GET_TYPE, since the activity bundler's Parser.into
     * copies only present keys.
     */
    int mGetType = 1;

    TabLayout mTabLayout;
    View mShadowView;
    ViewPager mViewPager;

    public WorksheetTemplateEntity mTemplateEntity;

    private HomePagerAdapter mAdapter;
    private WorkSheetCalendarSchedulingFragment mAllSchedulingFragment;
    private WorkSheetCalendarSchedulingFragment mScheduledFragment;
    private WorkSheetCalendarSchedulingFragment mNoScheduledFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_calendar_scheduling;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null, so this activity hands the base class no presenter.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.calendar_scheduling);
        mShadowView.setVisibility(View.GONE);
        ViewCompat.setElevation(mTabLayout, DisplayUtil.dip2px(this, 3.0F));
        // The key joins TEMPLATE_ID, mAppId and the view id, with an empty suffix when
        // mWorkSheetView is null; any exception from the lookup or the cast is printed and leaves
        // mTemplateEntity null.
        try {
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(
                    NewWorkSheetViewRecordListFragment.TEMPLATE_ID
                            + mAppId
                            + (mWorkSheetView == null ? "" : mWorkSheetView.viewId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTitles.add(getString(R.string.calendar_scheduling_all));
        mTitles.add(getString(R.string.calendar_scheduled));
        mTitles.add(getString(R.string.calendar_not_scheduled));
        // Writes mTemplateEntity back under the same key it was read from, including when it is
        // null.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId
                        + (mWorkSheetView == null ? "" : mWorkSheetView.viewId),
                mTemplateEntity);
        // The fourth arguments 0, 1 and 2 follow the order of mTitles, so tab index i shows title
        // i over fragment i.
        mAllSchedulingFragment = Bundler.workSheetCalendarSchedulingFragment(mAppId, mAppWorkSheet, mWorkSheetView, 0).create();
        mScheduledFragment = Bundler.workSheetCalendarSchedulingFragment(mAppId, mAppWorkSheet, mWorkSheetView, 1).create();
        mNoScheduledFragment = Bundler.workSheetCalendarSchedulingFragment(mAppId, mAppWorkSheet, mWorkSheetView, 2).create();
        mFragments.add(mAllSchedulingFragment);
        mFragments.add(mScheduledFragment);
        mFragments.add(mNoScheduledFragment);
        mAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);

        // A limit of 3, the fragment count, keeps every page alive while the user swipes between
        // tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Opens on index 2, the third tab, titled by R.string.calendar_not_scheduled.
        mViewPager.setCurrentItem(2);
    }

    @Override
    protected void initData() {

    }
}
