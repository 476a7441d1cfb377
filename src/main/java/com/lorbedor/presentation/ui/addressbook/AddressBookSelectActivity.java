/*
 * Hosts a contact, role or group picker whose behaviour is chosen by mSelectType and mSelectMode,
 * both injected from launch arguments by Bundler. setView seeds the selection from preset ids and
 * groups, picks the adapter for the bottom strip and installs one address book fragment in a
 * single container. Those fragments call back through the listener methods to add or remove picks;
 * these methods keep the selected lists and their id-keyed maps in step and refresh the confirm
 * button. Search events go to the fragment currently in the container, which either handles them
 * in place or has a search fragment pushed on the back stack. confirmSelect or an
 * immediate-confirm pick posts the result on the event bus and finishes, and onDestroy posts a
 * finish event carrying whether a selection was confirmed.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectedContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectedGroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookSelectView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddressBookSelectActivity extends BaseActivityV2 implements IAddressBookSelectView, IAddressBookFragmentListener {

    /**
     * Every fragment, the first one and each pushed one, goes into this container, and the search
     * callbacks find the current fragment by this id.
     */
    private final static int FRAGMENT_CONTAINER_ID = R.id.fl_fragment;

    /**
     * Chooses the fragment, the toolbar title and which picks confirm at once; values 10 and 15
     * switch the whole screen to group selection with the group list, map and adapter.
     */
    @Arg
    int mSelectType;

    @Arg
    Class mClass;

    @Arg
    String mSourceId;

    @Arg
    String mSourceName;

    /**
     * A value of zero or below means no limit, because the select handlers check the cap only when
     * it is above zero; at the cap a new pick is refused with a dialog.
     */
    @Arg
    int mMaxSelectableCount;

    @Arg
    public String mAppId;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rv_selected)
    RecyclerView mRvSelected;
    @BindView(R.id.rl_select_view)
    RelativeLayout mRlSelectView;

    /**
     * When empty, the select handlers fill it from a contacts or groups format string and the cap,
     * and after that it is reused; a non-empty value passed in is shown unchanged.
     */
    @Arg
    String mOverSelectableCountTips;

    @Arg
    String mProjectId;

    @Arg
    String mWorkSheetId;

    @Arg
    WorksheetTemplateControl mWorkSheetControl;

    @Arg
    String mKnowledgeCompanyId;

    /**
     * For types 17, 24, 27, 28 and 35, the value 2 keeps the bottom selection bar visible and any
     * other value hides it; in onContactSelected the value 1 makes every pick confirm at once.
     */
    @Arg
    int mSelectMode;

    /**
     * Copied unchanged onto the contact result event in confirmSelect.
     */
    @Arg
    boolean mIsLeader;

    @Inject
    IAddressBookSelectPresenter mPresenter;

    /**
     * Handed only to the fragment built for select types 24 and 35.
     */
    @Arg
    public String mAppointFilterUsers;

    /**
     * Read once in setView; false hides the search menu item for every select type other than 4,
     * which hides it anyway.
     */
    boolean showSearch = true;
    /**
     * Set by confirmSelect just before finishing and reported in the finish event from onDestroy;
     * it stays false when the screen closes by back or through the type 13 admin path, which
     * finishes without it.
     */
    boolean mSelectSuccess = false;

    /**
     * For select types 32 to 34 a non-empty list picks a range-limited address book fragment
     * instead of the company colleague one; it is also passed to the search fragment.
     */
    @Arg
    ArrayList<String> mWorkFlowUserRangeIds = new ArrayList<>();

    /**
     * Contacts to mark as blocked; initData copies their ids into mShieldContactSets so
     * checkContactList can mark rows by set lookup.
     */
    @Arg
    ArrayList<? extends Contact> mShieldContactList = new ArrayList<>();

    /**
     * The picked contacts and roles in pick order. The same list is handed to the bottom adapter
     * and carried by the result event, so every change is followed by notifyDataSetChanged.
     */
    @Arg
    ArrayList<Contact> mSelectedContactList = new ArrayList<>();

    @Arg
    ArrayList<Group> mSelectedGroupList = new ArrayList<>();

    /**
     * Preset ids that setView resolves to Contact objects and appends to mSelectedContactList; a
     * few fixed ids become synthetic role records instead of presenter lookups.
     */
    @Arg
    ArrayList<String> mSelectedContactIdList = new ArrayList<>();

    private FragmentManager mFragmentManager;
    private SelectedContactAdapter mSelectedContactAdapter;
    private SelectedGroupAdapter mSelectedGroupAdapter;
    private boolean isShowSearchMenuItem = true;
    private HashSet<String> mShieldContactSets = new HashSet<>();

    /**
     * Index of mSelectedContactList used for duplicate checks and for marking fragment rows as
     * selected; every add and remove on the list is mirrored here. Contact picks are keyed by
     * contactId, role picks by roleId.
     */
    private Map<String, Contact> mSelectedContactMaps = new HashMap<>();
    private Map<String, Contact> mSelectedRoleMaps = new HashMap<>();
    /**
     * Index of mSelectedGroupList by groupId, read by checkGroupList to mark group rows as
     * selected.
     */
    private Map<String, Group> mSelectedGroupMaps = new HashMap<>();

    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields first, then Dagger injects the presenter; setView
        // relies on both, and on the fragment manager cached below.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_contact;
    }

    @Override
    protected void setView() {
        setToolBarTitle();
        // Sets the first button label from the current selection size and posts a select event
        // with an empty key.
        handleConfirmButton("");
        // Each click on the confirm button runs confirmSelect; the stream is composed with
        // bindToDestroyEvent from the base activity.
        RxViewUtil.clicks(mBtnConfirm)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        confirmSelect();
                    }
                });
        mRvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // toBlocking().first() resolves every id on the calling thread before setView goes on, so
        // each presenter lookup runs synchronously here; an empty id list yields an empty list and
        // adds nothing.
        List<Contact> contactList = Observable.from(mSelectedContactIdList)
                .map(new Func1<String, Contact>() {
                    @Override
                    public Contact call(String s) {
                        // Ids "2" and "4" both get the direct leader name and differ only in
                        // roleName; "5", "user-self" and "user-sub" use one string for both names.
                        // Each record has contactId and roleId set to the id itself.
                        if ("2".equals(s)) {
                            // 直接上级
                            Contact roleRecord = new Contact();
                            roleRecord.contactId = s;
                            roleRecord.roleId = s;
                            roleRecord.fullName = res().getString(R.string.direct_leader);
                            roleRecord.roleName = res().getString(R.string.apply_direct_leader);
                            return roleRecord;
                        } else if ("4".equals(s)) {
                            // 直接上级
                            Contact lastRoleRecord = new Contact();
                            lastRoleRecord.contactId = s;
                            lastRoleRecord.roleId = s;
                            lastRoleRecord.fullName = res().getString(R.string.direct_leader);
                            lastRoleRecord.roleName = res().getString(R.string.last_approval_direct_leader);
                            return lastRoleRecord;
                        } else if ("5".equals(s)) {
                            // 填单人
                            Contact createRecord = new Contact();
                            createRecord.contactId = s;
                            createRecord.roleId = s;
                            createRecord.fullName = res().getString(R.string.apply_create_user);
                            createRecord.roleName = res().getString(R.string.apply_create_user);
                            return createRecord;
                        } else if ("user-self".equals(s)) {
                            Contact createRecord = new Contact();
                            createRecord.contactId = s;
                            createRecord.roleId = s;
                            createRecord.fullName = getString(R.string.user_self);
                            createRecord.roleName = getString(R.string.user_self);
                            return createRecord;
                        } else if ("user-sub".equals(s)) {
                            Contact createRecord = new Contact();
                            createRecord.contactId = s;
                            createRecord.roleId = s;
                            createRecord.fullName = getString(R.string.user_sub);
                            createRecord.roleName = getString(R.string.user_sub);
                            return createRecord;
                        }
                        // Any other id is looked up as a contact through the presenter.
                        return mPresenter.getContact(s);
                    }
                }).toList().toBlocking().first();
        // Resolved contacts are appended after any contacts passed in directly, and both maps are
        // then filled from the final lists, so a later pick of a preset entry is seen as already
        // selected.
        mSelectedContactList.addAll(contactList);
        for (Group group : mSelectedGroupList) {
            mSelectedGroupMaps.put(group.groupId, group);
        }
        for (Contact contact: mSelectedContactList) {
            mSelectedContactMaps.put(contact.contactId, contact);
        }

        // Only one adapter is created: the group handlers use mSelectedGroupAdapter and the
        // contact and role handlers use mSelectedContactAdapter. Tapping an avatar in the strip
        // removes that item with a null key.
        if (mSelectType == 10 || mSelectType == 15) {
            mSelectedGroupAdapter = new SelectedGroupAdapter(this, mSelectedGroupList);
            mSelectedGroupAdapter.setGroupOnlyAvatarClickListener(new OnGroupOnlyAvatarClickListener() {
                @Override
                public void onGroupClick(Group group, int pos) {
                    hideSoftKeyboard();
                    onGroupCancelSelected(group, null);
                }
            });
            mRvSelected.setAdapter(mSelectedGroupAdapter);
        } else {
            mSelectedContactAdapter = new SelectedContactAdapter(this, mSelectedContactList);
            mSelectedContactAdapter.setContactOnlyAvatarClickListener(new OnContactOnlyAvatarClickListener() {

                @Override
                public void onContactClick(Contact contact, int pos) {
                    hideSoftKeyboard();
                    onContactCancelSelected(contact, null);
                }
            });
            mRvSelected.setAdapter(mSelectedContactAdapter);
        }

        // Type 4 always hides search; other types hide it only when showSearch is false.
        if(mSelectType == 4) {
            //hide search menu item in mSelectType = 4
            setSearchMenuItemVisible(false);
        } else {
            if(!showSearch) {
                setSearchMenuItemVisible(false);
            }
        }

        // The bar starts visible; several cases below hide it, some of them only depending on
        // mSelectMode.
        mRlSelectView.setVisibility(View.VISIBLE);
        BaseAddressBookFragment fragment = null;
        // A type with no case, or a case whose company id or range list is empty, leaves fragment
        // null, so nothing is installed and search mode is not updated; for example type 17 with
        // no company id.
        switch (mSelectType) {
            case 1:
                fragment = Bundler.addressBookFragment(1)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 14:
                fragment = Bundler.addressBookWithMoreInviteFragment(mSelectType, mSourceId, mClass)
                        .mSourceName(mSourceName)
                        .create();
                break;
            case 3:
            case 4:
            case 9:
            case 12:
                fragment = Bundler.addressBookFragment(2)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case 10:
            case 15:
                fragment = Bundler.addressBookFragment(3)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case 13:
                // With no company id, type 13 falls back to the general address book; otherwise it
                // lists that company's colleagues.
                if (TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.addressBookFragment(1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .mSelectType(mSelectType)
                            .create();
                } else {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 16:
                if (TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.addressBookFragment(2)
                            .mSelectType(mSelectType)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                } else {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 2)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case 17:
                if (mSelectMode == 2) {
                    mRlSelectView.setVisibility(View.VISIBLE);
                } else {
                    mRlSelectView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case 18:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    if (mSelectMode == 1) {
                        mRlSelectView.setVisibility(View.GONE);
                    }
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 4)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case 19:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    if (mSelectMode == 1) {
                        mRlSelectView.setVisibility(View.GONE);
                    }
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 6)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case 20:
                fragment = Bundler.addressBookFragment(1)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 21:
                fragment =  Bundler.externalUserSelectTabFragment(1)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetId(mWorkSheetId)
                        .mAppId(mAppId)
                        .create();
                break;
            case 23:
            case 40:
                fragment = Bundler.addressBookFragment(2)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetControl(mWorkSheetControl)
                        .mProjectId(mProjectId)
                        .mWorkSheetId(mWorkSheetId)
                        .create();
                break;
            case 25:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 26:
                fragment = Bundler.addressBookFragment(2)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case 30:
                fragment = Bundler.selectExternalPortalUserFragment(2, mAppId)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetControl(mWorkSheetControl)
                        .mProjectId(mProjectId)
                        .mWorkSheetId(mWorkSheetId)
                        .create();
                break;
            case 28:
                if (mSelectMode == 2) {
                    mRlSelectView.setVisibility(View.VISIBLE);
                } else {
                    mRlSelectView.setVisibility(View.GONE);
                }
                fragment =  Bundler.externalUserSelectTabFragment(mSelectMode)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetId(mWorkSheetId)
                        .mAppId(mAppId)
                        .create();
                 break;
            case 24:
            case 35:
                if(mSelectMode == 2){
                    mRlSelectView.setVisibility(View.VISIBLE);
                } else {
                    mRlSelectView.setVisibility(View.GONE);
                }
                fragment = Bundler.addressBookFragment(mSelectMode)
                        .mAppointFilterUsers(mAppointFilterUsers)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case 27:
                if (mSelectMode == 2) {
                    mRlSelectView.setVisibility(View.VISIBLE);
                } else {
                    mRlSelectView.setVisibility(View.GONE);
                }
                fragment = Bundler.selectExternalPortalUserFragment(mSelectMode, mAppId)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mWorkSheetControl(mWorkSheetControl)
                        .mProjectId(mProjectId)
                        .mWorkSheetId(mWorkSheetId)
                        .create();
                break;
            case 32:
            case 33:
            case 34:
                // A non-empty range list takes precedence over the company id; the bar is hidden
                // only on the colleague branch, and only when mSelectMode is 1.
                if (mWorkFlowUserRangeIds != null && !mWorkFlowUserRangeIds.isEmpty()) {
                    fragment = Bundler.addressBookFragment(1)
                            .mSelectType(mSelectType)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .mProjectId(mProjectId)
                            .mWorkFlowUserRangeIds(mWorkFlowUserRangeIds)
                            .create();
                } else {
                    if (mSelectMode == 1) {
                        mRlSelectView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                        fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create();
                    }
                }
                break;
        }
        // replace drops any earlier fragment in the container without a back stack entry; search
        // mode is then read from the new fragment and the menu is rebuilt to match it.
        if (fragment != null) {
            mFragmentManager.beginTransaction()
                    .replace(FRAGMENT_CONTAINER_ID, fragment)
                    .commit();
            mIsSearchMode = fragment.setSearchStatus();
            invalidateOptionsMenu();
        }

    }
   @Override
   public void setToolBarTitle() {
       // Types with no case here, such as 20, 25, 26, 30 and 32 to 35, fall through to the default
       // select_member title.
       switch (mSelectType){
           case 11:
               setTitle(R.string.invite_colleague);
               break;
           case 14:
               setTitle(R.string.select_chat_member);
               break;
           case 8:
               setTitle(R.string.add_schedule_member);
               break;
           case 6:
               setTitle(R.string.add_project_member);
               break;
           case 2:
               setTitle(R.string.add_group_member);
               break;
           case 3:
               setTitle(R.string.add_joiner);
               break;
           case 4:
               setTitle(R.string.view_colleague_schedule);
               break;
           case 12:
           case 17:
           case 18:
           case 19:
           case 23:
           case 40:
               setTitle(R.string.select_member);
               break;
           case 1:
           case 9:
           case 13:
           case 16:
               setTitle(R.string.select_contact);
               break;
           case 24:
           case 27:
           case 28:
               setTitle(R.string.select_filter_value);
               break;
           case 21:
               setTitle(R.string.select_work_sheet_row_owner);
               break;
           case 15:
           case 10:
               setTitle(R.string.select_group);
               break;
           case 5:
               setTitle(R.string.add_task_member);
               break;
           case 7:
               setTitle(R.string.add_member);
               break;
           default:
               setTitle(R.string.select_member);
               break;
       }
    }

    @Override
    public void confirmSelect() {
        KeyBoardUtils.hideKeyboard(mBtnConfirm);
        // Group types post the group list; every other type posts the contact list, after renaming
        // any entry whose contactId matches the current user to that user's fullName.
        if (mSelectType == 10
                || mSelectType == 15) {
            MDEventBus.getBus().post(new GroupSelectResultEvent(mClass, mSourceId, mSelectedGroupList));
        } else {
            // Any exception in the rename step, such as an entry with a null contactId, is printed
            // and swallowed, so the result event is still posted.
            try {
                if (mSelectedContactList != null) {
                    CurUser curUser = mPresenter.getCurUser();
                    if (curUser != null ) {
                        for (Contact contact : mSelectedContactList) {
                            if (contact.contactId.equals(curUser.contactId)) {
                                contact.fullName = mPresenter.getCurUser().fullName;
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ContactSelectResultEvent contactSelectResultEvent = new ContactSelectResultEvent(mClass, mSourceId, mSelectedContactList);
            contactSelectResultEvent.mIsLeader = mIsLeader;
            MDEventBus.getBus().post(contactSelectResultEvent);
        }

        // Set before finish so the finish event posted by onDestroy reports success.
        mSelectSuccess = true;
        finish();
    }

    @Override
    protected void initData() {
        // The blocked-id set is built before the search callback is registered; a null
        // mShieldContactList leaves the set empty.
        if (mShieldContactList != null) {
            for (Contact contact : mShieldContactList) {
                mShieldContactSets.add(contact.contactId);
            }
        }
        addSearchCallback(mSearchCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each callback acts on whichever fragment is in the container now. jumpWhenSearch splits the
     * cases: a fragment returning true gets a search fragment pushed when search opens, and only a
     * fragment returning false gets text, clear and close calls itself.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onShowSearch() {
            Fragment fragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
            if (fragment instanceof BaseAddressBookFragment) {
                BaseAddressBookFragment baseFragment = (BaseAddressBookFragment) fragment;
                if (baseFragment.jumpWhenSearch()) {
                    // The search fragment searches external users when the current page is the
                    // external portal picker, or when the tab fragment reports that its external
                    // tab is showing.
                    boolean isExternalUserSearch = fragment instanceof SelectExternalPortalUserFragment;
                    if (fragment instanceof ExternalUserSelectTabFragment) {
                        isExternalUserSearch = ((ExternalUserSelectTabFragment)fragment).isExternalFragment();
                    }
                    gotoNextFragment(
                            Bundler.addressBookSearchFragment(mSelectType)
                            .mWorkSheetControl(mWorkSheetControl)
                            .mProjectId(mProjectId)
                            .mWorkSheetId(mWorkSheetId)
                            .mAppId(mAppId)
                            .mIsExternalUserSearch(isExternalUserSearch)
                            .mWorkFlowUserRangeIds(mWorkFlowUserRangeIds)
                            .create()
                    );
                }
            }
        }

        @Override
        public void onSearchTextChanged(String s) {
            super.onSearchTextChanged(s);
            Fragment fragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
            if (fragment instanceof BaseAddressBookFragment) {
                BaseAddressBookFragment baseFragment = (BaseAddressBookFragment) fragment;
                //处理非首页 search 特殊逻辑
                if (!baseFragment.jumpWhenSearch()) {
                    baseFragment.onSearchTextChanged(s);
                }
            }
        }

        @Override
        public void onSearchClear() {
            super.onSearchClear();
            Fragment fragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
            if (fragment instanceof BaseAddressBookFragment) {
                BaseAddressBookFragment baseFragment = (BaseAddressBookFragment) fragment;
                //处理非首页 search 特殊逻辑
                if (!baseFragment.jumpWhenSearch()) {
                    baseFragment.onSearchClearOrClose();
                }
            }
        }

        @Override
        public void onSearchClose() {
            super.onSearchClose();
            Fragment fragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
            if (fragment instanceof BaseAddressBookFragment) {
                BaseAddressBookFragment baseFragment = (BaseAddressBookFragment) fragment;
                //处理非首页 search 特殊逻辑
                if (!baseFragment.jumpWhenSearch()) {
                    baseFragment.onSearchClearOrClose();
                }
            }
        }
    };

    @Override
    public boolean isSearched() {
        // Also reports true while the search menu item is hidden through
        // setSearchMenuItemVisible(false).
        return super.isSearched() || !isShowSearchMenuItem;
    }

    @Override
    public void hideSearch() {
        super.hideSearch();
        // Search mode is recomputed from the top fragment before the fragment in the container
        // clears its in-place search.
        checkIsAddressBookHomePage();
        Fragment fragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
        if (fragment instanceof BaseAddressBookFragment) {
            BaseAddressBookFragment baseFragment = (BaseAddressBookFragment) fragment;
            //处理非首页 search 特殊逻辑
            if (!baseFragment.jumpWhenSearch()) {
                baseFragment.onSearchClearOrClose();
            }
        }
    }

    @Override
    public void setSearchMenuItemVisible(boolean visible) {
        // The flag is stored before the menu is invalidated, so the rebuilt menu and isSearched
        // both see the new value.
        isShowSearchMenuItem = visible;
        invalidateOptionsMenu();
    }

    /**
     * Reads the search state from the top fragment. Glide may add a SupportRequestManagerFragment
     * at the top, so in that case the one below it is used. If that fragment is not a
     * BaseAddressBookFragment, search mode is off.
     */
    private void checkIsAddressBookHomePage() {
        // For example, with fragments [home, search, Glide] the search fragment decides; with only
        // [Glide] that fragment stays on top, is not an address book fragment, and search mode
        // becomes false.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            Fragment top = fragments.get(fragments.size() - 1);
            if (top instanceof SupportRequestManagerFragment && fragments.size() > 1) {
                top = fragments.get(fragments.size() - 2);
            }
            mIsSearchMode = top instanceof BaseAddressBookFragment && ((BaseAddressBookFragment) top).setSearchStatus();
        } else {
            mIsSearchMode = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void gotoNextFragment(BaseAddressBookFragment fragment) {
        // The new fragment is added over the current one and put on the back stack, so back pops
        // to the previous page; search mode and the menu follow the new fragment.
        mIsSearchMode = fragment.setSearchStatus();
        invalidateOptionsMenu();
        getSupportFragmentManager().beginTransaction()
                .add(FRAGMENT_CONTAINER_ID, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void checkContactList(List<Contact> contacts) {
        // Marks a fragment's rows in place: isShield from the blocked ids and isSelected from
        // mSelectedContactMaps, so rows reflect picks made on other pages.
        for (Contact contact : contacts) {
            contact.isShield = mShieldContactSets.contains(contact.contactId);
            contact.isSelected = mSelectedContactMaps.containsKey(contact.contactId);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes an open search view first, and closes search again when the top fragment is the
        // search fragment.
        if (isSearchViewVisiable()) {
            hideSearch();
        }

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            if (fragments.get(fragments.size() - 1) instanceof AddressBookSearchFragment) {
                hideSearch();
            }
        }
        // Pops one back stack entry; when the stack is empty the activity handles back itself and
        // closes. Search mode is then recomputed from what is now on top.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }

        checkIsAddressBookHomePage();
        invalidateOptionsMenu();
    }

    private boolean isSearchViewVisiable() {
        // mActionMenuView comes from the base activity; a null view counts as hidden.
        return mActionMenuView != null && mActionMenuView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onContactSelected(Contact contact, String key) {
        hideSoftKeyboard();
        // At the cap the pick is refused, for example a fourth pick with a cap of 3: the dialog is
        // shown and the row's isSelected is reset to false so it is not shown as picked.
        if (mMaxSelectableCount > 0 && mSelectedContactList.size() == mMaxSelectableCount) {
            if (TextUtils.isEmpty(mOverSelectableCountTips)) {
                mOverSelectableCountTips = getString(R.string.over_selectable_contacts_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
            contact.isSelected = false;
        } else {
            mSelectedContactList.add(contact);
            mSelectedContactMaps.put(contact.contactId, contact);
            mSelectedContactAdapter.notifyDataSetChanged();
            mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);

            // mSelectMode 1 alone qualifies here and then confirms at once; the listed types also
            // confirm at once in mode 0, and in other modes only refresh the button. For example
            // type 20 in mode 2 just updates the count.
            if (mSelectType == 1 || mSelectType == 17
                    || mSelectMode == 1 || mSelectType == 20
                    || mSelectType == 21 || mSelectType == 25
                    || mSelectType == 33) {
                if (mSelectMode == 1 || mSelectMode == 0) {
                    confirmSelect();
                } else {
                    handleConfirmButton(key);
                }
            } else if (mSelectType == 13) {
                // Type 13 posts only this one contact as its result and finishes without setting
                // mSelectSuccess.
                MDEventBus.getBus().post(new KnowledgeAdminSelectResultEvent(mClass, mSourceId, contact));
                finish();
            } else {
                handleConfirmButton(key);
            }
        }
    }

    @Override
    public void onContactCancelSelected(Contact contact, String key) {
        // Matches by contactId and removes the first match, then breaks at once so the for-each
        // does not continue over the changed list; an id not in the list only refreshes the view
        // and the button.
        for (Contact c : mSelectedContactList) {
            if (c.contactId.equals(contact.contactId)) {
                mSelectedContactList.remove(c);
                mSelectedContactMaps.remove(c.contactId);
                break;
            }
        }

        mSelectedContactAdapter.notifyDataSetChanged();

        handleConfirmButton(key);
    }

    @Override
    public void handleConfirmButton(String key) {
        // Besides the label, this posts a select event carrying the key, for groups or contacts
        // depending on the type; refused and bulk picks pass a null key.
        int size;
        if (mSelectType == 10
                || mSelectType == 15) {
            size = mSelectedGroupList.size();
            MDEventBus.getBus().post(new SelectGroupEvent(key));
        } else {
            size = mSelectedContactList.size();
            MDEventBus.getBus().post(new SelectContactEvent(key));
        }
        // An empty selection shows the plain confirm text; otherwise the count is formatted in,
        // for example 3 picks give the confirm_format_selected text with 3.
        if (size == 0) {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm));
        } else {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm_format_selected, size));
        }
    }

    @Override
    public void onGroupSelected(Group group, String key) {
        hideSoftKeyboard();
        // Same cap rule as for contacts, but with the groups tips format and the group list size.
        if (mMaxSelectableCount > 0 && mSelectedGroupList.size() == mMaxSelectableCount) {
            if (TextUtils.isEmpty(mOverSelectableCountTips)) {
                mOverSelectableCountTips = getString(R.string.over_selectable_groups_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
        } else {
            mSelectedGroupList.add(group);
            mSelectedGroupMaps.put(group.groupId, group);
            mSelectedGroupAdapter.notifyDataSetChanged();
            mRvSelected.smoothScrollToPosition(mSelectedGroupList.size() - 1);

            handleConfirmButton(key);
        }
    }

    @Override
    public void onGroupCancelSelected(Group group, String key) {
        // Matches by groupId and breaks after the first removal, keeping the list and map in step.
        for (Group g : mSelectedGroupList) {
            if (g.groupId.equals(group.groupId)) {
                mSelectedGroupList.remove(g);
                mSelectedGroupMaps.remove(g.groupId);
                break;
            }
        }

        mSelectedGroupAdapter.notifyDataSetChanged();

        handleConfirmButton(key);
    }

    @Override
    public void showOverSelectableCountDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.tips)
                .content(mOverSelectableCountTips)
                .positiveText(R.string.confirm)
                .build()
                .show();
    }


    @Override
    public void checkGroupList(List<Group> groups) {
        // Marks each group row as selected by groupId lookup in mSelectedGroupMaps.
        for (Group group : groups) {
            group.isSelected = mSelectedGroupMaps.containsKey(group.groupId);
        }
    }

    @Override
    public void onContactAllSelected(List<Contact> contactList, boolean isSelected) {
        // When selecting, only rows already flagged isSelected and not yet in the map are added,
        // so repeats are skipped; the cap is not checked on this path.
        if (isSelected) {
            for (Contact contact : contactList) {
                if (contact.isSelected && !mSelectedContactMaps.containsKey(contact.contactId)) {
                    mSelectedContactMaps.put(contact.contactId, contact);
                    mSelectedContactList.add(contact);
                }
            }
        } else {
            for (Contact contact : contactList) {
                // The map returns the stored instance, so the list removes the object it actually
                // holds even when the row passed in is a different object.
                Contact c = mSelectedContactMaps.get(contact.contactId);
                if (c != null) {
                    mSelectedContactList.remove(c);
                    mSelectedContactMaps.remove(c.contactId);
                }
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        // The scroll is skipped for an empty list, where the target position would be -1.
        if (mSelectedContactList.size() > 0) {
            mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);
        }

        handleConfirmButton(null);
    }

    @Override
    public void showSelectedBottomView(boolean b) {
        if (b) {
            mRlSelectView.setVisibility(View.VISIBLE);
        } else {
            mRlSelectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoleSelected(Contact contact, String key) {
        // Same cap rule as for contacts; role picks are kept in the contact list but keyed by
        // roleId in the map, and types 1 and 21 confirm at once while type 13 posts an admin
        // result.
        if (mMaxSelectableCount > 0 && mSelectedContactList.size() == mMaxSelectableCount) {
            if (TextUtils.isEmpty(mOverSelectableCountTips)) {
                mOverSelectableCountTips = getString(R.string.over_selectable_contacts_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
        } else {
            mSelectedContactList.add(contact);
            mSelectedContactMaps.put(contact.roleId, contact);
            mSelectedContactAdapter.notifyDataSetChanged();
            mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);

            if (mSelectType == 1 || mSelectType == 21) {
                confirmSelect();
            } else if (mSelectType == 13) {
                MDEventBus.getBus().post(new KnowledgeAdminSelectResultEvent(mClass, mSourceId, contact));
                finish();
            } else {
                handleConfirmButton(key);
            }
        }
    }

    @Override
    public void onRoleCancelSelected(Contact contact, String key) {
        for (Contact c : mSelectedContactList) {
            // Entries with an empty roleId are skipped, so only role entries can match here; the
            // map entry is removed by the same roleId key used when the role was added.
            if (!TextUtils.isEmpty(c.roleId) && c.roleId.equals(contact.roleId)) {
                mSelectedContactList.remove(c);
                mSelectedContactMaps.remove(c.roleId);
                break;
            }
        }

        mSelectedContactAdapter.notifyDataSetChanged();

        handleConfirmButton(key);
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether or not a selection was confirmed, with mSelectSuccess
        // telling which.
        super.onDestroy();
        MDEventBus.getBus().post(new InviteWorkmateFinishEvent(mClass, mSourceId, mSelectSuccess));
    }
}
