/*
 * Shows two tabs of worksheet report lists, one public and one personal, for the worksheet id
 * passed in the arguments. setView builds a pager adapter over the child fragment manager that
 * creates each list on demand through Bundler and links the tab strip to the pager. It also wires
 * the statistics icon to post an event for report list index 0. Bundler.inject in initInjector
 * must fill mWorksheetId before setView, since each list is created with it.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import rx.functions.Action1;

public class WorkSheetStasticFragment extends BaseFragmentV2 {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_statistics)
    ImageView mIvStatistics;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Arg
    String mWorksheetId;
    private FragmentPagerAdapter mViewPagerAdapter;
    private IWorkSheetReportListView mWorkSheetReportPublicFragment, mWorkSheetReportPersonalFragment;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_sheet_stastic;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Title order must match getItem: index 0 is the public list and index 1 the personal one,
        // and the array length is the page count.
        String[] mTitles = new String[]{getString(R.string.commonality), getString(R.string.personal_apps)};

        mViewPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        // Created once and kept in the field, so a repeated getItem call for a
                        // position returns the same list; the boolean argument is false here and
                        // true for the personal tab.
                        if (mWorkSheetReportPublicFragment == null) {
                            mWorkSheetReportPublicFragment = Bundler.workSheetReportListFragment(mWorksheetId, false, null, null).create();
                        }
                        return (Fragment) mWorkSheetReportPublicFragment;
                    case 1:
                        if (mWorkSheetReportPersonalFragment == null) {
                            mWorkSheetReportPersonalFragment = Bundler.workSheetReportListFragment(mWorksheetId, true, null, null).create();
                        }
                        return (Fragment) mWorkSheetReportPersonalFragment;
                }
                // Not reached, because getCount limits positions to 0 and 1.
                return null;
            }
        };

        mViewPager.setAdapter(mViewPagerAdapter);
        // With two pages, a limit of 2 keeps both lists alive once created, so switching tabs does
        // not rebuild either one.
        mViewPager.setOffscreenPageLimit(2);
        // The tabs take their labels from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvStatistics).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The event carries only index 0; what follows depends on the bus subscribers.
                MDEventBus.getBus().post(new EventChangeReportListIndex(0));
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after super.onDestroyView; a second call without a new bind
        // throws.
        unbinder.unbind();
    }
}
