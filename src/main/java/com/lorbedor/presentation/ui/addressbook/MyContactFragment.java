/*
 * Shows the user's contacts in a list with pinned initial headers and a fast scroller, loading
 * them through an injected presenter. It works in two modes: in browse mode a tap opens the
 * contact's details, and in select mode a tap toggles selection and pull-to-refresh reloads
 * friends. The presenter answers through update or showSearchResult. Both refill the shared
 * mContactList in place, pick which empty-state view to show and redraw the adapter. Filter and
 * search events from the event bus store the latest filter or keyword and trigger a reload through
 * updateContact. The fragment registers on the bus in initInjector and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MyContactFragment extends BaseAddressBookFragment implements IMyContactView {

    @BindView(R.id.rv_my_contact)
    RecyclerView mRvMyContact;
    @BindView(R.id.rfl_my_contact)
    RefreshLayout mRflMyContact;
    @BindView(R.id.btn_add_contact)
    Button mBtnAddContact;
    @BindView(R.id.view_empty_contact)
    LinearLayout mViewEmptyContact;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.cep_no_friend)
    View mViewEmptyFriends;
    @BindView(R.id.tv_empty_search_result)
    TextView mTvEmptySearchResult;

    /**
     * Read through isSelect to choose between select and browse behaviour in setView, initContact,
     * update and showSearchResult. It is filled from the fragment arguments by
     * MyContactFragmentBundler.
     */
    int mSelectMode;

    @Inject
    IMyContactPresenter mMyContactPresenter;

    private LinearLayoutManager mLayoutManager;
    /**
     * This same list instance is handed to the adapter, so it must be changed in place with clear
     * and addAll. Assigning a new list would leave the adapter showing the old one.
     */
    private List<Contact> mContactList = new ArrayList<>();
    private ContactAdapter mContactAdapter;
    /**
     * Latest filter from a ContactFilterEvent. It stays null until the first event, and null is
     * treated as "all contacts".
     */
    private ContactFilter mContactFilter;
    /**
     * Latest search keyword. Null or empty means no search is active, and updateContact falls back
     * to the filter.
     */
    private String mKeyword;

    @Override
    protected void initInjector() {
        // The Dagger component must inject the presenter before bindPresenter or any load uses it.
        // The bus registration made here is undone in onDestroy.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // The click subscription is bound to the destroy event so that it stops when the fragment
        // is destroyed.
        RxViewUtil.clicks(mBtnAddContact)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.contactAddActivity(0).start(mActivity);
                    }
                });

        mLayoutManager = new LinearLayoutManager(mActivity);
        mRvMyContact.setLayoutManager(mLayoutManager);
        mContactAdapter = new ContactAdapter(mActivity, mContactList, true);
        // Uses the R.id.tv_initial view inside each row as the sticky section header while
        // scrolling.
        mRvMyContact.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override public void onContactItemClick(int position, Contact contact) {
                // In select mode the tap passes the contact and this adapter's identifier to
                // selectContact. Only the tapped row is redrawn, because notifyItemChanged is
                // called for just that position.
                if (isSelect(mSelectMode)) {
                    selectContact(contact, mContactAdapter.toString());
                    mContactAdapter.notifyItemChanged(position);
                } else {
                    Bundler.contactDetailActivity(contact.contactId).start(mActivity);
                }
            }
        });
        mRvMyContact.setAdapter(mContactAdapter);
        // Pull-to-refresh is enabled only in select mode, and there it reloads friends only.
        if (isSelect(mSelectMode)) {
            mRflMyContact.setEnabled(true);
            RxSwipeRefreshLayout.refreshes(mRflMyContact)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mMyContactPresenter.refreshMyFriend();
                        }
                    });
        } else {
            mRflMyContact.setEnabled(false);
        }

        // The fast scroller drives the same RecyclerView so that it tracks and jumps the contact
        // list.
        mFastScroller.setRecyclerView(mRvMyContact);
        // recyclerView滑动时隐藏键盘
        mRvMyContact.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mRvMyContact != null) {
                    KeyBoardUtils.hideKeyboard(mRvMyContact);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The spinner is turned on before loading starts. update and showSearchResult turn it off
        // when results arrive.
        mRflMyContact.postRefreshing(true);
        initContact();
    }

    @Override
    public void initContact() {
        // Select mode loads only friends, while browse mode loads every contact.
        if (isSelect(mSelectMode)) {
            mMyContactPresenter.initMyFriend();
        } else {
            mMyContactPresenter.initAllContact();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void update(List<Contact> contactList) {
        // Replaces the list contents and hides the no-search-result text, since this is a full
        // list rather than a search.
        mContactList.clear();
        mContactList.addAll(contactList);
        mTvEmptySearchResult.setVisibility(View.GONE);
        // Each mode has its own empty view: mViewEmptyFriends in select mode and mViewEmptyContact
        // in browse mode, and the other one is always hidden. For example, in browse mode an empty
        // list shows mViewEmptyContact and hides the RecyclerView.
        if (isSelect(mSelectMode)) {
            checkContactList(mContactList);
            mViewEmptyContact.setVisibility(View.GONE);
            if (mContactList.size() > 0) {
                mViewEmptyFriends.setVisibility(View.GONE);
                mRvMyContact.setVisibility(View.VISIBLE);
            } else {
                mViewEmptyFriends.setVisibility(View.VISIBLE);
                mRvMyContact.setVisibility(View.GONE);
            }
        } else {
            mViewEmptyFriends.setVisibility(View.GONE);
            if (mContactList.size() > 0) {
                mViewEmptyContact.setVisibility(View.GONE);
                mRvMyContact.setVisibility(View.VISIBLE);
            } else {
                mViewEmptyContact.setVisibility(View.VISIBLE);
                mRvMyContact.setVisibility(View.GONE);
            }
        }
        // The list was replaced wholesale, so the view jumps back to the top before the full
        // redraw.
        mLayoutManager.scrollToPosition(0);
        mContactAdapter.notifyDataSetChanged();
        mRflMyContact.postRefreshing(false);
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent contactEvent) {
        // Re-syncs selection flags after any selection event. A full redraw is skipped when
        // contactEvent.check returns true for this adapter's identifier, the same value a tap here
        // passes to selectContact.
        checkContactList(mContactList);
        if (!contactEvent.check(mContactAdapter.toString())) {
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    @Override
    public void filterContactList(ContactFilterEvent contactFilterEvent) {
        mContactFilter = contactFilterEvent.mContactFilter;
        updateContact();
    }

    @Subscribe
    @Override
    public void onSearchContact(SearchContactEvent searchContactEvent) {
        mKeyword = searchContactEvent.mKeyword;
        updateContact();
    }

    /**
     * An empty or null keyword reloads by filter instead of searching. Otherwise the search is
     * scoped by projectId: filter type 1 gives "project_mine", type 2 gives the company's
     * companyId, and no filter, type 0 or type 2 without a company gives null.
     */
    private void updateContact() {
        if (TextUtils.isEmpty(mKeyword)) {
            filterContactList();
        } else {
            String projectId = null;
            if (mContactFilter != null) {
                int type = mContactFilter.getType();
                if (type == 1) {
                    projectId = "project_mine";
                } else if (type == 2) {
                    if (mContactFilter.getCompany() != null) {
                        projectId = mContactFilter.getCompany().companyId;
                    }
                }
            }
            mMyContactPresenter.searchContact(mKeyword, projectId);
        }
    }

    @Override
    public void filterContactList() {
        // Filter type 0 or a null filter loads all contacts, 1 loads friends and 2 loads the
        // chosen company's contacts. Type 2 without a company, or any other type, starts no load,
        // so the current list stays.
        if (mContactFilter != null) {
            int type = mContactFilter.getType();
            if (type == 0) {
                mMyContactPresenter.initAllContact();
            } else if (type == 1) {
                mMyContactPresenter.initMyFriend();
            } else if (type == 2) {
                if (mContactFilter.getCompany() != null) {
                    mMyContactPresenter.initCompanyContact(mContactFilter.getCompany().companyId);
                }
            }
        } else {
            mMyContactPresenter.initAllContact();
        }
    }

    @Override
    public void showSearchResult(List<Contact> contactList) {
        mContactList.clear();
        mContactList.addAll(contactList);
        if (isSelect(mSelectMode)) {
            // Syncs selection state onto the search results before they are drawn.
            checkContactList(mContactList);
        }
        // Only browse mode toggles views here. It uses mTvEmptySearchResult as the empty state and
        // hides the other two empty views. In select mode, visibility is left as update last set
        // it.
        if (!isSelect(mSelectMode)) {
            mViewEmptyFriends.setVisibility(View.GONE);
            mViewEmptyContact.setVisibility(View.GONE);
            if (mContactList.size() > 0) {
                mTvEmptySearchResult.setVisibility(View.GONE);
                mRvMyContact.setVisibility(View.VISIBLE);
            } else {
                mTvEmptySearchResult.setVisibility(View.VISIBLE);
                mRvMyContact.setVisibility(View.GONE);
            }
        }
        // As in update, the list goes back to the top, is fully redrawn and the spinner stops.
        mLayoutManager.scrollToPosition(0);
        mContactAdapter.notifyDataSetChanged();
        mRflMyContact.postRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initInjector, so events stop reaching this fragment
        // after destroy.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_contacts;
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns the injected presenter, so injection in initInjector must already have run.
        return mMyContactPresenter;
    }
}
