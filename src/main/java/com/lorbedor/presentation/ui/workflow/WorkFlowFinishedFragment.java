/*
 * Shows three lists of finished workflows in tabs, each backed by a NewWorkFlowToDoListFragment
 * created with a type code of -1, 5 or 0. Each tab has its own WorkFlowFilter and its own
 * filter-container fragment, shown in a right-side drawer. Selecting a page records
 * mCurrentSelectedPageIndex and swaps the matching container into fl_filter2. Closing the drawer
 * reads that container's filter into the tab's filter field and refreshes that tab's list. The
 * menu's filter icon depends on whether the current tab's filter is the default, so the menu is
 * rebuilt after each page change and each drawer close.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkFlowFinishedFragment extends BaseFragmentV2 {
    /**
     * The view fields are assigned by the view binder and stay null until binding has happened.
     */
    TabLayout mTabLayout;

    ViewPager mViewPager;

    FrameLayout mFlFilter2;

    RightDisableDrawerLayout mDrawer;

    private HomePagerAdapter mPagerAdapter;

    /**
     * Optional. When it has been set through setContainerView, it is told about each page change.
     */
    private NewWorkFlowToDoPagerActivity mContainerView;

    /**
     * Index order here must match mFragmentTitles and the 0 to 2 cases used in every switch below.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    List<String> mFragmentTitles = new ArrayList<>();

    private NewWorkFlowToDoListFragment mAlreadyLookFragment;

    private NewWorkFlowToDoListFragment mAlreadyMyCreateFragment;

    private NewWorkFlowToDoListFragment mAlreadyHandleFragment;
    /**
     * One filter container per tab, built with the tab index and that tab's filter object.
     */
    private WorkFlowCompleteFilterContainerFragment mHandledFilterFragment;
    private WorkFlowCompleteFilterContainerFragment mLookedFilterFragment;
    private WorkFlowCompleteFilterContainerFragment mMyCreateCompleteFilterFragment;
    /**
     * The container currently shown in fl_filter2. onDrawerClosed reads the filter from it.
     */
    private IWorkFlowCompleteFilterContainerView mCurrentContainerView;

    /**
     * Starts at 0, which matches the handled container that setView places first.
     */
    private int mCurrentSelectedPageIndex;

    /**
     * Per-tab filters. Closing the drawer replaces the field with the object the container
     * returns, instead of changing the old one.
     */
    private WorkFlowFilter mHandledWorkFliter = new WorkFlowFilter();
    private WorkFlowFilter mLookedWorkFliter = new WorkFlowFilter();
    private WorkFlowFilter mMyCreateCompletedWorkFliter = new WorkFlowFilter();

    public WorkFlowFinishedFragment() {
    }

    /**
     * Registering here is paired with unregistering in onDestroy. Without that pairing, the bus
     * would keep delivering events to a destroyed fragment.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workflow_finished;
    }

    @Override
    protected void initData() {

    }

    /**
     * Fragments and titles are added in the same order, which gives the tab indices 0 to 2 that
     * every switch assumes.
     */
    @Override
    protected void setView() {

        // The first argument differs per tab (-1, 5, 0). All three lists pass true as the second
        // argument.
        mAlreadyHandleFragment = Bundler.newWorkFlowToDoListFragment(-1, true).create();

        mAlreadyLookFragment = Bundler.newWorkFlowToDoListFragment(5, true).create();

        mAlreadyMyCreateFragment = Bundler.newWorkFlowToDoListFragment(0, true).create();

        mFragments.add(mAlreadyHandleFragment);
        mFragments.add(mAlreadyLookFragment);
        mFragments.add(mAlreadyMyCreateFragment);
        mHandledFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(0, mHandledWorkFliter).create();
        mLookedFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(1, mLookedWorkFliter).create();
        mMyCreateCompleteFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(2, mMyCreateCompletedWorkFliter).create();
        // Shows the handled container first, to agree with the initial page index of 0.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mHandledFilterFragment).commit();
        mCurrentContainerView = mHandledFilterFragment;

        mFragmentTitles.add(getString(R.string.work_flow_todo_finish));
        mFragmentTitles.add(getString(R.string.work_flow_looked));
        mFragmentTitles.add(getString(R.string.work_flow_my_create_finished));
        // With only three pages and a limit of 3, every list stays alive, so switching tabs keeps
        // each list's loaded state.
        mViewPager.setOffscreenPageLimit(3);
        mPagerAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mFragmentTitles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);


        // The toggle is used only as a drawer listener, with no toolbar.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(getActivity(),
                                                                        mDrawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Example: on tab 1, closing the drawer stores the container's filter in
                // mLookedWorkFliter and reloads mAlreadyLookFragment with it. This happens on
                // every close, not only after a confirm.
                if (mCurrentContainerView != null) {
                    mCurrentContainerView.gotoFirstPage();
                    WorkFlowFilter workFlowFilter = mCurrentContainerView.getFilter();
                    switch (mCurrentSelectedPageIndex) {
                        case 0: {
                            mHandledWorkFliter = workFlowFilter;
                            mAlreadyHandleFragment.refreshDataByFilter(mHandledWorkFliter);
                        }
                        break;
                        case 1: {
                            mLookedWorkFliter = workFlowFilter;
                            mAlreadyLookFragment.refreshDataByFilter(mLookedWorkFliter);
                        }
                        break;
                        case 2: {
                            mMyCreateCompletedWorkFliter = workFlowFilter;
                            mAlreadyMyCreateFragment.refreshDataByFilter(mMyCreateCompletedWorkFliter);
                        }
                        break;
                    }
                }
                // Rebuilds the menu so that the filter icon shows whether the tab's filter is now
                // the default.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        mDrawer.addDrawerListener(mDrawerToggle);
        initClickListener();
    }

    private void initClickListener() {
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

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the first tab clears the stored install_app_project_id preference to
                // an empty string.
                if (position == 0) {
                    util().preferenceManager().uPut("install_app_project_id", "");
                }

                if (mContainerView != null) {
                    mContainerView.onFinishedPageChanged(position);
                }
                // The index is updated before the containers are swapped, so isDefaultFilter and
                // the drawer-close handler both see the new tab.
                mCurrentSelectedPageIndex = position;
                switch (position) {
                    case 0: {
                        // A failing commit is caught and printed. Because the assignment comes
                        // after the commit, mCurrentContainerView then keeps the previous
                        // container.
                        try {
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mHandledFilterFragment).commit();
                            mCurrentContainerView = mHandledFilterFragment;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 1: {
                        try {
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mLookedFilterFragment).commit();
                            mCurrentContainerView = mLookedFilterFragment;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 2: {
                        try {
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_filter2, mMyCreateCompleteFilterFragment).commit();
                            mCurrentContainerView = mMyCreateCompleteFilterFragment;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Closes the drawer only if it is open at the right edge.
     */
    public void closeDrawer() {
        if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        }
    }

    public void showTaskFilterLayout() {
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_filter);
        // The icon is gray when the current tab's filter is the default and blue otherwise.
        // isDefault is given the tab index.
        boolean defaultFilter = isDefaultFilter();
        menuItem.setIcon(defaultFilter ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * An index outside 0 to 2 counts as default, which gives the gray icon.
     */
    private boolean isDefaultFilter() {
        switch (mCurrentSelectedPageIndex) {
            case 0: {
                return mHandledWorkFliter.isDefault(0);
            }
            case 1: {
                return mLookedWorkFliter.isDefault(1);
            }
            case 2: {
                return mMyCreateCompletedWorkFliter.isDefault(2);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            showTaskFilterLayout();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closing the drawer here leads to onDrawerClosed, which applies the current container's
     * filter to its list.
     */
    @Subscribe
    public void onEventConfirmWorkFlowFilter(EventConfirmWorkFlowFilter e) {
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    public void setContainerView(NewWorkFlowToDoPagerActivity containerView) {
        this.mContainerView = containerView;
    }

    /**
     * Passes the filter straight to the list fragment, and ignores an index outside 0 to 2. The
     * stored filter fields are not changed, so the menu icon stays as it is.
     */
    public void setFragmentFilterByPosition(int position, WorkFlowFilter filter) {
        switch (position) {
            case 0: {
                mAlreadyHandleFragment.setFilter(filter);
            }
            break;
            case 1: {
                mAlreadyLookFragment.setFilter(filter);
            }
            break;
            case 2: {
                mAlreadyMyCreateFragment.setFilter(filter);
            }
            break;
        }
    }

    /**
     * Routes the keywords to the list fragment for that tab, and ignores an index outside 0 to 2.
     */
    public void setKeyWords(int position, String keyWords) {
        switch (position) {
            case 0: {
                mAlreadyHandleFragment.setKeyWords(keyWords);
            }
            break;
            case 1: {
                mAlreadyLookFragment.setKeyWords(keyWords);
            }
            break;
            case 2: {
                mAlreadyMyCreateFragment.setKeyWords(keyWords);
            }
            break;
        }
    }

    /**
     * Returns the filter of the current tab, and falls back to the handled filter for any other
     * index.
     */
    private WorkFlowFilter getFilterByIndex() {
        WorkFlowFilter filterEntity = mHandledWorkFliter;
        switch (mCurrentSelectedPageIndex) {
            case 0: {
                filterEntity = mHandledWorkFliter;
            }
            break;
            case 1: {
                filterEntity = mLookedWorkFliter;
            }
            break;
            case 2: {
                filterEntity = mMyCreateCompletedWorkFliter;
            }
        }
        return filterEntity;
    }
}
