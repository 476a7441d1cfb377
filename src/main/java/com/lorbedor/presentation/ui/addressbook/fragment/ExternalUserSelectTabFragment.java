/*
 * Hosts two selection pages under a tab strip: a regular address-book picker and an external
 * portal user picker. Injected arguments (select type, max count, worksheet control, project,
 * worksheet and app ids) are forwarded to both child fragments in setView. setView then wires the
 * pager adapter and links the tab layout to the pager. Callers ask which page is showing through
 * isExternalFragment, which relies on the external page being added second.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragment;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class ExternalUserSelectTabFragment extends BaseAddressBookFragment {
    int mSelectType;
    String mSourceName;
    int mMaxSelectableCount;
    WorksheetTemplateControl mWorkSheetControl;
    String mProjectId;
    String mWorkSheetId;
    public String mAppId;

    TabLayout mSlidingTab;
    View mVDivider;
    ViewPager mViewPager;

    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private AddressBookFragment mNormalUserSelectFragment;
    private SelectExternalPortalUserFragment mExternalUserFragment;

    private ExternalUserSelectPageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_external_user_select_out_tab;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // Copies values from the fragment's argument Bundle into the fields above; setView reads
        // those fields, so they hold argument values only once this has run.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Both children are built with the same selection arguments; only the external one also
        // receives mAppId.
        mNormalUserSelectFragment = Bundler.addressBookFragment(2)
                .mSelectType(mSelectType)
                .mMaxSelectableCount(mMaxSelectableCount)
                .mWorkSheetControl(mWorkSheetControl)
                .mProjectId(mProjectId)
                .mWorkSheetId(mWorkSheetId)
                .create();
        mExternalUserFragment = Bundler.selectExternalPortalUserFragment(2, mAppId)
                .mSelectType(mSelectType)
                .mMaxSelectableCount(mMaxSelectableCount)
                .mWorkSheetControl(mWorkSheetControl)
                .mProjectId(mProjectId)
                .mWorkSheetId(mWorkSheetId)
                .create();

        // Add order fixes page positions: 0 is the regular picker and 1 the external one, which
        // isExternalFragment depends on; titles are added in the same order so title i labels page
        // i.
        mFragments.add(mNormalUserSelectFragment);
        mFragments.add(mExternalUserFragment);

        mTitles.add("常规");
        mTitles.add("外部门户");

        // The adapter holds these same list instances, so later changes to mFragments or mTitles
        // change what it reports. It uses this fragment's child fragment manager.
        mAdapter = new ExternalUserSelectPageAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);

        // Runs after setAdapter so the tab layout builds one tab per adapter page, labelled
        // through getPageTitle.
        mSlidingTab.setupWithViewPager(mViewPager);
    }

    public boolean isExternalFragment() {
        // Position 1 is the external portal page because of the add order in setView.
        return mViewPager.getCurrentItem() == 1;
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    /**
     * Serves pages straight from the lists it was given, so count, titles and fragments come from
     * the same shared lists; getPageTitle throws IndexOutOfBoundsException if the title list is
     * shorter than the fragment list.
     */
    static class ExternalUserSelectPageAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments = new ArrayList<>();
        private ArrayList<String> mTitles = new ArrayList<>();

        public ExternalUserSelectPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.mFragments = fragments;
            this.mTitles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
