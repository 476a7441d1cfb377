/*
 * Hosts the contact list fragment and a company filter fragment, with the filter shown in a drawer
 * at the end edge. The toolbar's filter item hides the keyboard and opens that drawer. The filter
 * fragment reports a choice through updateFilter, which stores it, rebuilds the options menu so
 * the icon and subtitle match, and closes the drawer. Search text changes are posted on the event
 * bus as SearchContactEvent. Clearing or hiding the search posts a null text. Back first dismisses
 * an active search.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.addressbook.view.IContactView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;

public class MyContactActivity extends BaseActivityV2 implements IContactView {

    /**
     * These three fields are filled by the view binder in the same package, so they must stay
     * non-private.
     */
    Toolbar mContactToolBar;
    DrawerLayout mDlAddressbook;
    FrameLayout mFlFilter;

    private MyContactFragment mContactFragment;
    private MenuItem mMenuFilter;
    private MyContactFilterFragment mFilterFragment;
    private ContactFilter mContactFilter;

    /**
     * This callback is registered in initData. A null search text in the posted event stands for
     * no search.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {

        @Override
        public void onSearchTextChanged(String searchText) {
            MDEventBus.getBus().post(new SearchContactEvent(searchText));
        }

        @Override
        public void onSearchClear() {
            MDEventBus.getBus().post(new SearchContactEvent(null));
        }

        @Override
        public void onShowSearch() {

        }
    };

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contact;
    }

    @Override
    protected void setView() {
        setTitle(R.string.contact);
        mContactFragment = Bundler.myContactFragment(0).create();
        mFilterFragment = Bundler.myContactFilterFragment().create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, mContactFragment)
                .commit();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter, mFilterFragment)
                .commit();
        // The drawer starts locked closed, so a swipe cannot open it and only the filter item can.
        // Once it is open it is unlocked so it can be swiped shut, and it is relocked each time it
        // closes.
        mDlAddressbook.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlAddressbook.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                mDlAddressbook.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDlAddressbook.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The layout's own toolbar is assigned before the super call so it is in place when the
        // base setup runs; hasToolbar returns false for this screen.
        mToolbar = mContactToolBar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        // The white status bar colour is applied through a helper that takes the drawer layout,
        // not the activity alone.
        StatusBarUtils.setColorForDrawerLayout(this, mDlAddressbook, res().getColor(R.color.white));
    }

    @Override
    protected IPresenter bindPresenter() {
        // The activity has no presenter of its own; the list and filter logic live in its
        // fragments.
        return null;
    }

    @Override
    protected void initData() {
        addSearchCallback(mSearchCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_filter, menu);
        // The item is kept for invalidateFilterIcon. This method runs again on every
        // invalidateOptionsMenu, so the icon and subtitle are refreshed after each filter change.
        mMenuFilter = menu.findItem(R.id.action_filter);
        invalidateFilterIcon();
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Returns early until both a filter has arrived and the menu has been inflated. Any type other
     * than 0, 1 or 2 leaves the icon and subtitle unchanged.
     */
    private void invalidateFilterIcon() {
        if (mContactFilter == null || mMenuFilter == null) {
            return;
        }
        int type = mContactFilter.getType();
        // 0: all contacts, 1: app friends, 2: a single company
        switch (type) {
            case 0:
                mMenuFilter.setIcon(R.drawable.btn_filter_gray);
                mToolbar.setSubtitle(null);
                break;
            case 1:
                mMenuFilter.setIcon(R.drawable.btn_filter_finish_gray);
                mToolbar.setSubtitle(getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName));
                break;
            // For example, type 2 with company null gives the finished icon and no subtitle, while
            // type 2 with a company shows that company's name under the title.
            case 2:
                mMenuFilter.setIcon(R.drawable.btn_filter_finish_gray);
                if (mContactFilter.getCompany() != null) {
                    mToolbar.setSubtitle(mContactFilter.getCompany().getCompanyName());
                }else{
                    mToolbar.setSubtitle(null);
                }
                break;
        }
    }

    @Override
    public void updateFilter(ContactFilter contactFilter) {
        mContactFilter = contactFilter;
        // Rebuilding the menu is what reaches invalidateFilterIcon. The filter fragment passes the
        // same object every time, so the stored reference always reflects its latest edits.
        invalidateOptionsMenu();
        mDlAddressbook.closeDrawer(Gravity.END);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // The keyboard is closed first so it does not stay over the drawer while the filter
            // list is in use.
            KeyBoardUtils.hideKeyboard(mDlAddressbook);
            mDlAddressbook.openDrawer(Gravity.END);
        }
        // The super call still runs for every item, including the filter item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With a search active, back only closes the search; a second back then leaves the screen.
        if (isSearched()) {
            hideSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onHideSearch() {
        // Hiding the search posts the same null text as clearing it, so listeners reset to the
        // full list.
        MDEventBus.getBus().post(new SearchContactEvent(null));
    }

}
