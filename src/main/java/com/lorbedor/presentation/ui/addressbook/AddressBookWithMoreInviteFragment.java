/*
 * Fragment with two pages in a view pager under a sliding tab strip: an address-book picker first,
 * then an invite page. initInjector lets Bundler copy the arguments into the select type, source
 * id, class and source name fields. setView reads those fields to build both child pages, map the
 * select type to an invite type, and wire up the tabs. Page changes show or hide the host's
 * selection bar and search item through the inherited listener, which may be null.
 */
package com.lorbedor.presentation.ui.addressbook;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户选择器 --- 包含邀请方式
 */
public class AddressBookWithMoreInviteFragment extends BaseAddressBookFragment {

    /**
     * Comes from the arguments bundle and stays 0 when that key is absent.
     */
    int mSelectType;

    String mSourceId;

    Class mClass;

    String mSourceName;

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;

    /**
     * Shares mFragments by reference, so page order in that list is page order on screen.
     */
    private PagerAdapter mPagerAdapter;

    /**
     * Index 0 is the address book and index 1 the invite page, matching getPageTitle and
     * onPageSelected.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private AddressBookFragment mAddressBookFragment;

    private InviteExtendFragment mInviteExtendFragment;

    @Override
    protected void initInjector() {
        // setView reads the fields this fills, so it must run first.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Only select type 11 passes the source id to the address-book page as its current company
        // id.
        if (mSelectType == 11) {
            mAddressBookFragment = Bundler.addressBookFragment(2)
                    .mSelectType(mSelectType).mCurrentCompanyId(mSourceId).create();
        } else {
            mAddressBookFragment = Bundler.addressBookFragment(2)
                    .mSelectType(mSelectType).create();
        }
        // 选择类型对应的邀请类型
        int type = 0;
        // Select types not listed keep invite type 0. For example, select type 7 gives 3, and both
        // 2 and 14 give 1.
        if (mSelectType == 2) {
            type = 1;
        } else if (mSelectType == 11) {
            type = 4;
        } else if (mSelectType == 14) {
            type = 1;
        } else if (mSelectType == 5) {
            type = 2;
        } else if (mSelectType == 6) {
            type = 6;
        } else if (mSelectType == 7) {
            type = 3;
        } else if (mSelectType == 8) {
            type = 5;
        }
        mInviteExtendFragment = Bundler.inviteExtendFragment(mSourceId, mClass, type, 2)
                .sourceName(mSourceName).create();

        // The order of these adds fixes the tab positions that onPageSelected checks against
        // position 0.
        mFragments.add(mAddressBookFragment);
        mFragments.add(mInviteExtendFragment);
        // The child fragment manager ties the two pages to this fragment rather than to the
        // activity.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        // For select type 11 the invite page opens first, so the selection bar and search item are
        // hidden, as onPageSelected would do for position 1.
        if (mSelectType == 11) {
            mViewPager.setCurrentItem(1);
            if (mFragmentListener != null) {
                mFragmentListener.setSearchMenuItemVisible(false);
                mFragmentListener.showSelectedBottomView(false);
            }
        }
        mSlidingTabLayout.setWhiteTabStyle();
        mSlidingTabLayout.setCustomTabView(R.layout.tab_view_normal, R.id.tab_tv_name);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mFragmentListener != null) {
                    // Both views show only while the address-book page, position 0, is selected.
                    mFragmentListener.showSelectedBottomView(position == 0);
                    mFragmentListener.setSearchMenuItemVisible(position == 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook_with_more_invite;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; this container only hosts the two pages.
        return null;
    }

    @Override
    public boolean setSearchStatus() {
        // Overrides the base default of false.
        return true;
    }

    class PagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 gets an empty title.
            switch (position) {
                case 0:
                    return getString(R.string.address_book);
                case 1:
                    return getString(R.string.more_invite_way);
            }
            return "";
        }
    }
}
