/*
 * Shows keyword search results for either contacts or groups, and keeps their selection marks in
 * step with the rest of the address-book screen. initInjector injects the presenter, fills the
 * argument fields from the fragment's bundle and registers on the event bus. setView builds one
 * adapter over a result list, and initData installs the search callback. Each text change goes to
 * the presenter with the filters chosen by the arguments. The results arrive in
 * updateSearchContactResult or updateSearchGroupResult, which refill the list in place. Selection
 * events from other views make the fragment re-check the shown list.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AddressBookSearchFragment extends BaseAddressBookFragment implements IAddressbookSearchView {

    // 10 and 15 search groups, every other type searches contacts
    @Arg
    int mSelectType;

    @Arg
    WorksheetTemplateControl mWorkSheetControl;

    @Arg
    String mProjectId;

    @Arg
    String mWorkSheetId;

    //只搜索外部门户用户
    @Arg
    boolean mIsExternalUserSearch;

    @Arg
    String mAppId;

    /**
     * Starts as an empty list, so needFilterControlUser finds no range when the argument is
     * absent. A present argument replaces this list.
     */
    @Arg
    ArrayList<String> mWorkFlowUserRangeIds = new ArrayList<>();

    @BindView(R.id.rv_searched_contact)
    RecyclerView mRvSearchedResult;
    @BindView(R.id.tv_empty_search_result)
    View mEmptySearchResultView;

    @Inject
    IAddressbookSearchPresenter mSearchPresenter;

    /**
     * setView creates only one of the two adapters, chosen by mSelectType, so any code that
     * touches the other adapter must sit under the same type check.
     */
    private ContactAdapter mContactAdapter;
    private GroupAdapter mGroupAdapter;

    /**
     * Both lists go to the adapters once and are later cleared and refilled in place, so each
     * adapter keeps reading the same list object.
     */
    private ArrayList<Contact> mSearchedContactList = new ArrayList<>();
    private ArrayList<Group> mSearchedGroupList = new ArrayList<>();

    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchTextChanged(String s) {
            if (mSelectType == 10 || mSelectType == 15) {
                mSearchPresenter.searchGroupByKeyword(s);
            } else {
                // The branch order sets priority: a worksheet or workflow user filter wins over
                // the external-user flag, and that flag wins over a plain contact search.
                if (needFilterControlUser()) {
                    mSearchPresenter.searchAppFilterContactByKeyword(s, mWorkSheetId, mWorkSheetControl, mProjectId, mWorkFlowUserRangeIds);
                } else if (mIsExternalUserSearch) {
                    mSearchPresenter.searchExternalContactByKeyword(s, mAppId);
                } else {
                    mSearchPresenter.searchContactByKeyword(s);
                }
            }
        }

        @Override
        public void onSearchClear() {
            //在清除文本框时，内容Lv清空
            if (mSelectType == 10
                    || mSelectType == 15) {
                mSearchedGroupList.clear();
                mGroupAdapter.notifyDataSetChanged();
            } else {
                mSearchedContactList.clear();
                mContactAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSearchClose() {
            // Pops the back stack only while the fragment is marked visible to the user, and only
            // for the two activity bases checked here. Any other host is left as it is.
            if (getUserVisibleHint()) {
                if (mActivity instanceof BaseActivityV2) {
                    ((BaseActivityV2) mActivity).getSupportFragmentManager().popBackStackImmediate();
                } else if (mActivity instanceof BaseActivityNoShadowV2) {
                    ((BaseActivityNoShadowV2) mActivity).getSupportFragmentManager().popBackStackImmediate();
                }
            }
        }
    };

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook_search;
    }

    @Override
    protected void initInjector() {
        // Runs in a fixed order: the presenter is injected, then Bundler copies the arguments onto
        // the @Arg fields, then the fragment registers on the bus. onDestroyView undoes the
        // registration.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mRvSearchedResult.setLayoutManager(new LinearLayoutManager(mActivity));
        if (mSelectType == 10 || mSelectType == 15) {
            mGroupAdapter = new GroupAdapter(mActivity, mSearchedGroupList, false);
            mRvSearchedResult.setAdapter(mGroupAdapter);
            mGroupAdapter.setGroupItemClickListener((position, group) -> {
                // The adapter's toString is passed as a tag with each selection, and the update
                // handlers test incoming events against the same tag through event.check. A group
                // click redraws the whole list, while a contact click below redraws only the
                // clicked row.
                selectGroup(group, mGroupAdapter.toString());
                mGroupAdapter.notifyDataSetChanged();
            });
        } else {
            mContactAdapter = new ContactAdapter(mActivity, mSearchedContactList, false);
            mRvSearchedResult.setAdapter(mContactAdapter);
            mContactAdapter.setOnContactItemClickListener((position, contact) -> {
                selectContact(contact, mContactAdapter.toString());
                mContactAdapter.notifyItemChanged(position);
            });

        }
        mRvSearchedResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change of scroll state hides the soft keyboard, so dragging the results
                // dismisses it.
                KeyBoardUtils.hideKeyboard(mRvSearchedResult);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    private boolean needFilterControlUser() {
        // Because && binds tighter than ||, this is true when a control is set and asks for
        // filtering, or when at least one workflow range id is given, even with no control.
        return mWorkSheetControl != null && mWorkSheetControl.needFilterUserSelect(OemTypeEnumBiz.isPrivateAndVersionLowVersion(LorbedorApp.getContext(), "5.5.0"))
                || mWorkFlowUserRangeIds != null && mWorkFlowUserRangeIds.size() > 0;
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent event) {
        // When event.check fails for this adapter's tag, checkContactList runs over the shown
        // contacts and the list is redrawn. When the check passes, nothing changes.
        if (!event.check(mContactAdapter.toString())) {
            checkContactList(mSearchedContactList);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        addSearchCallback(mSearchCallback);
    }

    @Override
    public void updateSearchContactResult(List<Contact> contactList) {
        // type 40 keeps only contacts of the current project
        if (mSelectType == 40 && contactList != null) {
            for (Iterator<Contact> contactIterator = contactList.iterator(); contactIterator.hasNext(); ) {
                Contact contact = contactIterator.next();
                // Filters the caller's list in place. For example, with mProjectId "p1", a contact
                // whose companyId is "p2" is removed before the copy below.
                if (!mProjectId.equals(contact.companyId)) {
                    contactIterator.remove();
                }
            }
        }
        // Clearing and refilling keeps the list object the adapter holds. checkContactList then
        // runs over the new contents before the redraw.
        mSearchedContactList.clear();
        mSearchedContactList.addAll(contactList);
        checkContactList(mSearchedContactList);
        mContactAdapter.notifyDataSetChanged();
        // An empty result swaps the list for the empty-state view, and a non-empty result shows
        // the list again.
        if (contactList.size() != 0) {
            mEmptySearchResultView.setVisibility(View.GONE);
            mRvSearchedResult.setVisibility(View.VISIBLE);
        } else {
            mEmptySearchResultView.setVisibility(View.VISIBLE);
            mRvSearchedResult.setVisibility(View.GONE);
        }
    }

    @Subscribe
    @Override
    public void updateGroupList(SelectGroupEvent event) {
        // Same tag test as for contacts: an event that fails event.check makes checkGroupList run
        // over the shown groups before the redraw.
        if (!event.check(mGroupAdapter.toString())) {
            checkGroupList(mSearchedGroupList);
            mGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateSearchGroupResult(List<Group> groupList) {
        mSearchedGroupList.clear();
        mSearchedGroupList.addAll(groupList);

        checkGroupList(mSearchedGroupList);

        mGroupAdapter.notifyDataSetChanged();

        if (groupList.size() != 0) {
            mEmptySearchResultView.setVisibility(View.GONE);
            mRvSearchedResult.setVisibility(View.VISIBLE);
        } else {
            mEmptySearchResultView.setVisibility(View.VISIBLE);
            mRvSearchedResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initInjector, so the bus stops delivering selection
        // events once the views are gone.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSearchPresenter;
    }

}
