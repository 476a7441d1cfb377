/*
 * Hosts an invite fragment in one shared container and swaps it for a contact search fragment
 * while search is open. initData reads the injected presenter's account id and inviteType to build
 * the invite fragment, so the presenter must already be injected when it runs. initData also
 * registers the search callback. That callback adds the search fragment to the container once,
 * then toggles the two fragments with hide and show transactions and does not replace either one.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class ContactAddActivity extends BaseActivityV2 {

    @Inject
    IContactAddPresenter mContactAddPresenter;

    /**
     * Holds Java's default 0 unless it is assigned before initData; it is passed on to the invite
     * fragment.
     */
    int inviteType;

    FrameLayout mContainer;

    private InviteExtendFragment mInviteExtendFragment;
    private ContactSearchFragment mContactSearchFragment;

    /**
     * Both tags are built from the runtime class name, so a subclass gets its own tags. They let
     * fragments kept by the fragment manager across recreation be found again.
     */
    private final String INVITE_EXTEND_TAG = getClass().getName() + "_invite_extend_tag";
    private final String CONTACT_SEARCH_TAG = getClass().getName() + "_contact_search_tag";


    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.add_cooperation_friend));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initData() {
        // A fragment restored under the tag is reused; otherwise a new one is created and added.
        mInviteExtendFragment = (InviteExtendFragment) getSupportFragmentManager().findFragmentByTag(INVITE_EXTEND_TAG);
        if (mInviteExtendFragment == null) {
            // The arguments are the presenter's account id, this class and inviteType, so
            // mContactAddPresenter must be injected before this line runs.
            mInviteExtendFragment = Bundler.inviteExtendFragment(mContactAddPresenter.getAccountId(), getClass(), inviteType, 1)
                    .create();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.common_container, mInviteExtendFragment, INVITE_EXTEND_TAG)
                    .show(mInviteExtendFragment)
                    .commit();
        }
        // Registered after mInviteExtendFragment is set, because both callback methods hide or
        // show that fragment.
        addSearchCallback(mSearchCallback);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mContactAddPresenter;
    }

    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onShowSearch() {
            super.onShowSearch();
            // The field is checked first and then the fragment manager, so a search fragment
            // restored after recreation is reused instead of being duplicated.
            if (mContactSearchFragment == null) {
                mContactSearchFragment = (ContactSearchFragment) getSupportFragmentManager().findFragmentByTag(CONTACT_SEARCH_TAG);
            }
            if (mContactSearchFragment == null) {
                mContactSearchFragment = Bundler.contactSearchFragment().create();
            }
            // The fragment is added only when its tag is absent, so repeated onShowSearch calls
            // never add the same fragment twice.
            if (getSupportFragmentManager().findFragmentByTag(CONTACT_SEARCH_TAG) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.common_container, mContactSearchFragment, CONTACT_SEARCH_TAG).commit();
            }
            // This runs as a separate transaction from the add; the invite fragment stays attached
            // but hidden while search shows.
            getSupportFragmentManager().beginTransaction().hide(mInviteExtendFragment).show(mContactSearchFragment).commit();
        }

        @Override
        public void onSearchClose() {
            // If search was never opened, there is no search fragment to hide and the close does
            // nothing.
            if (mContactSearchFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(mContactSearchFragment).show(mInviteExtendFragment).commit();
            }
        }
    };
}
