/*
 * Screen that hosts an OtherCollaboratorsFragment in the fl_fragment container and passes
 * search-bar events on to it. setView() sets the title, creates the fragment and registers this
 * activity as a search callback; initData() then places that fragment. Text changes go through to
 * the fragment, while clearing, closing and hiding search all reset it through
 * onSearchClearOrClose, and submit events are ignored. Back closes an open search before it leaves
 * the screen, and the callback is removed in onDestroy.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;

import in.workarounds.bundler.Bundler;

public class OtherCollaboratorsActivity extends BaseActivityV2 implements ISearchCallback {


    /**
     * Filled by the view binder from R.id.fl_fragment. Nothing in this class reads it.
     */
    FrameLayout mFlFragment;

    private OtherCollaboratorsFragment mOtherCollaboratorsFragment;

    @Override
    protected void setView() {
        setTitle(R.string.other_collaborators);
        mOtherCollaboratorsFragment = Bundler.otherCollaboratorsFragment(0).create();
        addSearchCallback(this);
    }

    @Override
    protected void initData() {
        // Uses replace, not add, so any fragment already in the container is swapped out.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, mOtherCollaboratorsFragment).commit();
    }

    /**
     * While search is open, back only hides it, which also resets the fragment, and the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        if (isSearched()) {
            hideSearch();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void hideSearch() {
        super.hideSearch();
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchClearOrClose();
        }
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void onShowSearch() {
    }

    @Override
    public void onSearchTextChanged(String newText) {
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchTextChanged(newText);
        }
    }

    @Override
    public void onSearchTextSubmit(String query) {

    }

    @Override
    public void onSearchTextDebounceSubmit(String text) {

    }

    @Override
    public void onSearchClear() {
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchClearOrClose();
        }
    }

    @Override
    public void onSearchClose() {
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchClearOrClose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity so the search callbacks no longer reference it once it is
        // destroyed.
        removeSearchCallback(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search menu's items first, then returns whatever the base implementation
        // decides about showing the menu.
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
