/*
 * Shows the worksheet's reports as up to two tabs, one for the public list and one for the
 * personal list, under the statistics title. initInjector fills the id and hide-flag fields from
 * the launch extras through Bundler.inject, and onCreate binds mTablayout and mViewPager with
 * ButterKnife. setView then creates the report-list fragments, chooses which ones to show from the
 * hide flags, and connects them to the pager and tab bar through a FragmentPagerAdapter. No
 * presenter is attached.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class WorkSheetStatisticActivity extends BaseActivityNoShadowV2 {
    TabLayout mTablayout;
    ViewPager mViewPager;

    /**
     * Page order; position i here must match mTitles[i], and setView fills both lists together.
     */
    ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private FragmentPagerAdapter mViewPagerAdapter;
    private WorkSheetReportListFragment mWorkSheetReportPublicFragment;
    private WorkSheetReportListFragment mWorkSheetReportPersonalFragment;
    String mWorksheetId;
    String mAppId;
    String mProjectId;//所属组织
    String[] mTitles;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    //是否隐藏公共报表
    public boolean mHidePublic;
    //是否隐藏我的报表
    public boolean mHidePersonal;



    @Override
    protected void setView() {
        setTitle(R.string.task_statistic);
        String tabPublic = getString(R.string.commonality);
        String tabPersonal = getString(R.string.personal_apps);
        // Each fragment is created only once and reused if setView runs again; the public list
        // passes false as the second argument and the personal list passes true.
        if (mWorkSheetReportPublicFragment == null){
            mWorkSheetReportPublicFragment = Bundler.workSheetReportListFragment(mWorksheetId, false,null,mAppId).create();
        }
        if (mWorkSheetReportPersonalFragment == null){
            mWorkSheetReportPersonalFragment = Bundler.workSheetReportListFragment(mWorksheetId, true,null,mAppId).create();
        }
        // Case table: neither hidden gives two tabs; only personal hidden gives the public tab;
        // only public hidden gives the personal tab; both hidden adds no fragment.
        if (mHidePersonal || mHidePublic){
            if (!mHidePublic){
                mTitles = new String[]{tabPublic};
                mFragments.add(mWorkSheetReportPublicFragment);
            }else if (!mHidePersonal){
                mTitles = new String[]{tabPersonal};
                mFragments.add(mWorkSheetReportPersonalFragment);
            }
        }else {
            mTitles = new String[]{tabPublic, tabPersonal};
            mFragments.add(mWorkSheetReportPublicFragment);
            mFragments.add(mWorkSheetReportPersonalFragment);
        }
        // Local copy captured by the anonymous adapter below.
        final String[] finalMTitles = mTitles;
        mViewPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                // A null title array gives zero pages instead of a NullPointerException.
                return finalMTitles != null ? finalMTitles.length : 0;

            }

            @Override
            public CharSequence getPageTitle(int position) {
                return finalMTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                // Same position as the title, because both lists were filled in the same order.
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mViewPagerAdapter);
        // mTitles stays null when both tabs are hidden
        mViewPager.setOffscreenPageLimit(mTitles != null ? mTitles.length : 0);
        // The tab bar builds its tabs from the adapter's page titles.
        mTablayout.setupWithViewPager(mViewPager);
        // A single tab is hidden because there is nothing to switch to; with no titles the bar
        // stays visible but has no tabs.
        if (mTitles != null && mTitles.length <= 1){
            mTablayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // Null because this screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_statistic;
    }

    /**
     * Left empty; the fragments load their own data.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the fields are bound once the layout exists.
        ButterKnife.bind(this);
    }
}
