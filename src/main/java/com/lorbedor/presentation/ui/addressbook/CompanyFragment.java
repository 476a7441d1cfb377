/*
 * Shows a company's address book as two swipeable tabs, colleagues and groups, and handles the add
 * action for whichever tab is open. In initInjector, Dagger supplies the presenter, Bundler reads
 * the arguments into mSelectMode and mCompany, and the fragment registers with the event bus.
 * setView then builds both child fragments from mCompany and links the pager to the tab bar. The
 * add item either starts the address-book select activity to invite colleagues or starts group
 * creation; both show a notice dialog instead when mCompany.isNormalOrFree() is false. A
 * ContactSelectResultEvent that matches this class and company ID is passed to the presenter to
 * send invitations.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CompanyFragment extends BaseAddressBookFragment implements ICompanyView {

    @Inject
                                                                ICompanyPresenter mCompanyPresenter;

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;

    int mSelectMode;
    Company mCompany;

    private List<Fragment> mFragmentList = new ArrayList<>();

    private CompanyColleagueFragment mColleagueFragment;
    private CompanyGroupFragment mGroupFragment;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);

        // Runs before setView reads mCompany.companyId; a fragment created without a company
        // argument leaves mCompany null, and setView then throws.
        Bundler.inject(this);

        // Pairs with the unregister call in onDestroyView; onSelectContact2InviteResult receives
        // events only while the fragment is registered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mCompanyPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The options menu is shown only when isSelect returns false for the current mode, so in
        // select mode no add item appears.
        setHasOptionsMenu(!isSelect(mSelectMode));

        // The colleague tab receives this fragment's select mode, while the group tab always gets
        // false.
        mColleagueFragment = Bundler.companyColleagueFragment(mCompany.companyId, mSelectMode).create();
        mGroupFragment = Bundler.companyGroupFragment(mCompany.companyId, false).create();

        // Insertion order fixes the tab positions: index 0 is colleagues and index 1 is groups,
        // which getPageTitle, onCreateOptionsMenu and onOptionsItemSelected all assume.
        mFragmentList.add(mColleagueFragment);
        mFragmentList.add(mGroupFragment);

        // Uses the child fragment manager, so the tab fragments belong to this fragment rather
        // than to the activity.
        mViewPager.setAdapter(new CompanyPagerAdapter(getChildFragmentManager(), mFragmentList));
        mSlidingTabLayout.setWhiteTabStyle();
        mSlidingTabLayout.setCustomTabView(R.layout.tab_view_normal, R.id.tab_tv_name);
        mSlidingTabLayout.setViewPager(mViewPager);

        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the menu on each page change so that the add item's title follows the
                // newly selected tab.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_add, menu);
        // With no pager yet, the title falls back to the invite-colleague text, the same as page
        // 0.
        if(mViewPager != null) {
            switch (mViewPager.getCurrentItem()) {
                case 1:
                    menu.findItem(R.id.action_add).setTitle(R.string.create_group);
                    break;
                default:
                    menu.findItem(R.id.action_add).setTitle(R.string.invite_colleague);
                    break;
            }

        } else {
            menu.findItem(R.id.action_add).setTitle(R.string.invite_colleague);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.action_add) {
            // Page 0 invites colleagues and any other page creates a group, matching the titles
            // set in onCreateOptionsMenu.
            if(mViewPager.getCurrentItem() == 0) {
                gotoInviteColleague();
            } else {
                gotoCreateGroup();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    class CompanyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public CompanyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public int getCount() {
            // Counts the list passed in by setView, so the page count follows whatever setView
            // added.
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
                    return getString(R.string.all_colleague);
                case 1:
                    return getString(R.string.group);
            }

            return "";
        }
    }

    //跳转至邀请同事页面
    @Override
    public void gotoInviteColleague() {
        if(mCompany.isNormalOrFree()) {
            // Passes this class and the company ID, which are the values
            // onSelectContact2InviteResult checks on the returned event.
            Bundler.addressBookSelectActivity(11, getClass(), mCompany.companyId)
                    .mSourceName(mCompany.getCompanyName())
                    .start(mActivity);
        } else {
            showCompanyDueDialog();
        }
    }

    @Override
    public void showCompanyDueDialog() {
        new MaterialDialog.Builder(mActivity)
                .title(R.string.notification)
                .content(R.string.project_due_tips)
                .positiveText(R.string.confirm)
                .build().show();
    }

    //跳转至创建群组页面
    @Override
    public void gotoCreateGroup() {
        if(mCompany.isNormalOrFree()) {
            Bundler.groupCreateActivity(false)
                    .mDefaultCompany(mCompany)
                    .start(mActivity);
        } else {
            showCompanyDueDialog();
        }
    }

    //邀请同事成功
    @Override
    public void inviteColleagueSuccess() {
        Toastor.showToast(mActivity, R.string.invite_colleague_success);
    }

    @Override
    @Subscribe
    public void onSelectContact2InviteResult(ContactSelectResultEvent event) {
        // Events are ignored unless check accepts this class and company ID, so results meant for
        // other screens or companies do not trigger invitations.
        if(event.check(getClass(), mCompany.companyId)) {
            mCompanyPresenter.inviteColleague(mCompany.companyId, event.mSelectedContactList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }
}
