/*
 * Shows companies, contacts and groups in a RecyclerView with pull-to-refresh, either for browsing
 * or for picking, depending on mSelectMode and mSelectType. initInjector wires Dagger, the Bundler
 * arguments and the event bus; setView builds the adapters and listeners; initData hands the
 * worksheet control to the presenter and starts the first load. The presenter answers through
 * updatePage, reenderMoreContacts, setHasMorePage and setIsMoreLoading, which fill lists shared
 * with the adapters before refreshAdapter redraws. When needFilterControlUser holds, a paged
 * worksheet-filter adapter replaces the main one, and scrolling near the end requests the next
 * page.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressBookAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.WorkSheetFilterAddressBookUserAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.event.EventRefreshCompanySuccess;
import com.lorbedor.presentation.util.view.AnimUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AddressBookFragment extends BaseAddressBookFragment implements IAddressBookView {

    /**
     * Filled by the view binder; null before bind and after unbind.
     */
    RecyclerView mRvAddressBook;
    RefreshLayout mRflAddressBook;

    LinearLayout mLlRoot;
    @Arg
    boolean mHideProjectProfession;
    @Arg
    String mProjectId;
    @Arg
    public String mAppointFilterUsers;
    @Arg
    int mMaxSelectableCount;
    @Arg
    WorksheetTemplateControl mWorkSheetControl;
    @Arg
    String mWorkSheetId;
    /**
     * A non-empty list switches on filter mode in needFilterControlUser and is sent to the
     * presenter for select types 32 to 34.
     */
    @Arg
    ArrayList<String> mWorkFlowUserRangeIds = new ArrayList<>();
    @State
    int mSelectMode;
    /**
     * mSelectType chooses the presenter call in refresh and the synthetic entries that updatePage
     * adds.
     */
    @State
    int mSelectType = -1;
    @State
    String mCurrentCompanyId;

    @Inject
    IAddressBookPresenter mAddressBookPresenter;

    /**
     * These lists are handed to the adapters by reference in setView, so they are changed in place
     * with clear and addAll; assigning new lists would leave the adapters showing old data.
     */
    private List<Company> mCompanyList = new ArrayList<>();
    private List<Contact> mCommonContactList = new ArrayList<>();
    private List<Group> mCommonGroupList = new ArrayList<>();

    private List<Contact> mSpecialContactsList = new ArrayList<>();

    private AddressBookAdapter mAddressBookAdapter;
    private WorkSheetFilterAddressBookUserAdapter mWorkSheetFilterUserAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set by the presenter and read by the scroll listener, these keep paging to one request at a
     * time and stop it when no page remains.
     */
    private boolean mHasMorePage;
    private boolean mIsMoreLoading;

    /**
     * Shared by both adapters so contact clicks behave the same in filter and normal modes.
     */
    private OnContactItemClickListener mOnContactItemClickListener = new OnContactItemClickListener() {
        @Override
        public void onContactItemClick(int position, Contact contact) {
            //系统事件
            if (contact.contactId.equals("worksheet_filter_system_model_id")) {
                if (mFragmentListener != null) {
                    mFragmentListener.gotoNextFragment(
                            Bundler.addressSystemFiledFragment(mSelectMode).create());
                }
                return;
            }
            // In select modes the visible adapter's toString is passed as the tag, the same string
            // updateContactList gives to the event's check. Outside select modes the click opens
            // the contact detail screen.
            if (isSelect(mSelectMode)) {
                if (needFilterControlUser()) {
                    selectContact(contact, mWorkSheetFilterUserAdapter.toString());
                    mWorkSheetFilterUserAdapter.notifyItemChanged(position);
                } else {
                    selectContact(contact, mAddressBookAdapter.toString());
                    mAddressBookAdapter.notifyItemChanged(position);
                }
            } else {
                Bundler.contactDetailActivity(contact.contactId).start(mActivity);
            }
        }
    };

    @Override
    protected void initInjector() {
        // mAddressBookPresenter stays null until this inject call, and Bundler.inject fills the
        // @Arg and @State fields read everywhere below. The bus registration pairs with the
        // unregister in onDestroyView.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {

        // Pull-to-refresh calls refresh with true, true. The first load passes true, false and the
        // company refresh event passes false, false.
        RxSwipeRefreshLayout.refreshes(mRflAddressBook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                refresh(true, true);
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mRvAddressBook.setLayoutManager(mLinearLayoutManager);
        // The main adapter is built even in filter mode, because refreshAdapter, the group
        // listener and updateGroupList call it without a null check.
        mAddressBookAdapter = new AddressBookAdapter(mActivity, mCompanyList, mCommonContactList, mCommonGroupList,
                mSelectMode, mSelectType, mHideProjectProfession, mSpecialContactsList);
        mAddressBookAdapter.setOnHeaderClickListener(new OnHeaderClickListener() {
            @Override
            public void onNewContactClick() {
                Bundler.newContactActivity().start(mActivity);
            }

            @Override
            public void onMyContactClick() {
                // Modes 1 and 2 push a fragment through the listener, mode 3 ignores the click,
                // and any other mode starts a standalone activity.
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.myContactFragment(mSelectMode).create());
                        break;
                    case 3:
                        break;
                    default:
                        Bundler.myContactActivity().start(mActivity);
                        break;
                }
            }

            @Override
            public void onMyGroupClick() {
                // Unlike the other header handlers, this one checks that the activity implements
                // the listener before pushing the fragment.
                switch (mSelectMode) {
                    case 1:
                    case 2:
                    case 3:
                        if (mActivity instanceof IAddressBookFragmentListener) {
                            ((IAddressBookFragmentListener) mActivity).gotoNextFragment(
                                    Bundler.myGroupFragment(mSelectMode).create());
                        }
                        break;
                    default:
                        Bundler.addressBookActivity(2).start(mActivity);
                        break;
                }
            }

            @Override
            public void onAppClick() {
                CurUser curUser = mAddressBookPresenter.getCurUser();
                // Passes the current user's isHrVisible flag on to the application screen.
                Bundler.addressBookApplicationActivity(curUser.isHrVisible).start(getActivity());
            }

            @Override
            public void onOtherCollaboratorsClick() {
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.otherCollaboratorsFragment(mSelectMode).create());
                        break;
                    case 3:
                        break;
                    default:
                        Bundler.otherCollaboratorsActivity().start(getContext());
                        break;
                }
            }
        });
        mAddressBookAdapter.setOnGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                // Groups are selectable only in mode 3; in other modes a group click does nothing
                // here.
                if (mSelectMode == 3) {
                    selectGroup(group, mAddressBookAdapter.toString());
                    mAddressBookAdapter.notifyItemChanged(position);
                }
            }
        });
        mAddressBookAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // Modes 1, 2, 4 and 6 push a company colleague fragment carrying
                // mMaxSelectableCount. Mode 3 pushes the company's group fragment with lazy
                // loading turned off. Mode 0 starts an address book activity for that company, and
                // other modes ignore the click.
                switch (mSelectMode) {
                    case 0:
                        Bundler.addressBookActivity(3).mCompany(company).start(mActivity);
                        break;
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount).create());
                        break;
                    case 4:
                    case 6:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount).create());
                        break;
                    case 3:
                        CompanyGroupFragment companyGroupFragment = Bundler.companyGroupFragment(company.companyId, true).create();
                        companyGroupFragment.setLazyLoad(false);
                        mFragmentListener.gotoNextFragment(companyGroupFragment);
                        break;
                }
            }
        });

        mAddressBookAdapter.setOnContactItemClickListener(mOnContactItemClickListener);

        // Filter mode shows only mCommonContactList through the filter adapter, which shares that
        // list with the main adapter.
        if (needFilterControlUser()) {
            mWorkSheetFilterUserAdapter = new WorkSheetFilterAddressBookUserAdapter(getActivity(), mCommonContactList);
            mWorkSheetFilterUserAdapter.setOnContactItemClickListener(mOnContactItemClickListener);
            mRvAddressBook.setAdapter(mWorkSheetFilterUserAdapter);
        } else {
            mRvAddressBook.setAdapter(mAddressBookAdapter);
        }


        mRvAddressBook.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The activity type is checked once, when the listener is created; the cast happens on
            // the first scroll.
            boolean responseHomeView = getActivity() instanceof IHomeView;
            boolean responseMessageFragment = getActivity() instanceof NewHomeActivity;
            IHomeView homeView = null;
            NewHomeActivity messageView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (responseHomeView) {
                    if (homeView == null) {
                        homeView = (IHomeView) getActivity();
                    }
                    // Only a vertical move larger than the threshold reacts: a positive dy hides
                    // the button and a negative dy shows it.
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.showAddContactFab();
                    }
                }
                if (responseMessageFragment) {
                    if (messageView == null) {
                        messageView = (NewHomeActivity) getActivity();
                    }
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.showAddContactFab();
                    }
                }
                // With 50 items, 10 children on screen and the first visible index at 40, 50 - 10
                // <= 40 holds, so the next page is requested. The request is skipped while a page
                // or a pull refresh is running, or when no page remains.
                if (needFilterControlUser() && mCommonContactList.size() > 0) {
                    int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    if (!mIsMoreLoading && !mRflAddressBook.isRefreshing() && mHasMorePage && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
                        loadMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // 设置工作表控件
        mAddressBookPresenter.setWorkSheetControl(mWorkSheetControl);
        // 刷新数据
        refresh(true, false);
    }


    /**
     * Appends a page to the contacts already shown instead of replacing them, then reapplies the
     * selection checks and the current-company removal as updatePage does.
     */
    @Override
    public void reenderMoreContacts(List<Contact> contactList) {
        mCommonContactList.addAll(contactList);
        if (isSelect(mSelectMode)) {
            checkContactList(mCommonContactList);
            checkGroupList(mCommonGroupList);
        }
        //剔除当前公司
        if (mSelectType == 11 && !TextUtils.isEmpty(mCurrentCompanyId)) {
            for (Company company : mCompanyList) {
                if (mCurrentCompanyId.equals(company.companyId)) {
                    // Removing inside the for-each works only because the loop breaks at once;
                    // continuing would throw ConcurrentModificationException.
                    mCompanyList.remove(company);
                    break;
                }
            }
        }
        refreshAdapter();
        mRflAddressBook.postRefreshing(false);
    }

    /**
     * A null argument leaves that section's list untouched, so a caller can update one section
     * alone.
     */
    @Override
    public void updatePage(List<Company> companyList, List<Contact> contactList,
                           List<Group> groupList) {
        if (companyList != null) {
            mCompanyList.clear();
            mCompanyList.addAll(companyList);
        }
        if (contactList != null) {
            mCommonContactList.clear();
            mSpecialContactsList.clear();
            // Each select type gets its own leading entries. Types 20 and 21 put the undefined
            // entry and the current user into the common list, while 24 and 26 fill the special
            // list instead. Types 32 to 34 drop the current user from the incoming list, and any
            // other type prepends the current user unless it is 35 or the control filters users.
            if (mSelectType == 20
                    || mSelectType == 21) {
                Contact undefined = new Contact();
                undefined.fullName = res().getString(R.string.at_user_undefined);
                undefined.contactId = res().getString(R.string.user_undefined_id);
                undefined.avatar = "";
                Contact mine = new Contact();
                CurUser curUser = mAddressBookPresenter.getCurUser();
                mine.companyName = curUser.companyName;
                mine.companyId = curUser.companyId;
                mine.contactId = curUser.contactId;
                mine.avatar = curUser.avatar;
                mine.fullName = res().getString(R.string.myself);
                mCommonContactList.add(undefined);
                mCommonContactList.add(mine);
            } else if (mSelectType == 24) {
                Contact userSelf = new Contact();
                userSelf.fullName = getString(R.string.user_self);
                userSelf.contactId = res().getString(R.string.user_self_id);
                Contact userChild = new Contact();
                userChild.fullName = getString(R.string.user_sub);
                userChild.contactId = res().getString(R.string.user_sub_id);
                Contact userUndefined = new Contact();
                userUndefined.fullName = res().getString(R.string.at_user_undefined);
                userUndefined.contactId = res().getString(R.string.user_undefined_id);
                userUndefined.avatar = "";
                Contact systemModel = new Contact();
                systemModel.fullName = res().getString(R.string.system);
                systemModel.contactId = "worksheet_filter_system_model_id";
                mSpecialContactsList.add(userSelf);
                mSpecialContactsList.add(userChild);
                mSpecialContactsList.add(userUndefined);
                mSpecialContactsList.add(systemModel);
            } else if (mSelectType == 26) {
                Contact userSelf = new Contact();
                userSelf.fullName = getString(R.string.user_self);
                userSelf.contactId = res().getString(R.string.user_self_id);
                Contact systemModel = new Contact();
                systemModel.fullName = res().getString(R.string.system);
                systemModel.contactId = "worksheet_filter_system_model_id";
                mSpecialContactsList.add(userSelf);
                mSpecialContactsList.add(systemModel);
            } else if (mSelectType == 32
                    || mSelectType == 33
                    || mSelectType == 34) {
                if (contactList != null) {
                    try {
                        // Removes through the iterator from the caller's own list, so the later
                        // addAll no longer sees the current user. An exception is only printed,
                        // and the entries not yet checked are still added.
                        for (Iterator<Contact> iterator = contactList.iterator(); iterator.hasNext(); ) {
                            Contact contact = iterator.next();
                            if (contact.contactId.equals(mAddressBookPresenter.getCurUser().contactId)) {
                                iterator.remove();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (mSelectType != 35
                    && (mWorkSheetControl == null
                    || !mWorkSheetControl.needFilterUserSelect(OemTypeEnumBiz.isPrivateAndVersionLowVersion(LorbedorApp.getContext(), "5.5.0")))) {
                // 控件需要过滤人员时不包含本人
                Contact mine = new Contact();
                CurUser curUser = mAddressBookPresenter.getCurUser();
                mine.companyName = curUser.companyName;
                mine.companyId = curUser.companyId;
                mine.contactId = curUser.contactId;
                mine.avatar = curUser.avatar;
                mine.fullName = res().getString(R.string.myself);
                mCommonContactList.add(mine);
            }

            // Runs after the synthetic entries so they stay first; for types 24 and 26 those
            // entries live in mSpecialContactsList instead.
            mCommonContactList.addAll(contactList);
        }
        if (groupList != null) {
            mCommonGroupList.clear();
            mCommonGroupList.addAll(groupList);
        }
        // Runs after every list is rebuilt, so the checks also cover the newly added synthetic
        // entries.
        if (isSelect(mSelectMode)) {
            checkContactList(mCommonContactList);
            checkGroupList(mCommonGroupList);
        }
        //剔除当前公司
        if (mSelectType == 11 && !TextUtils.isEmpty(mCurrentCompanyId)) {
            for (Company company : mCompanyList) {
                if (mCurrentCompanyId.equals(company.companyId)) {
                    mCompanyList.remove(company);
                    break;
                }
            }
        }
        // For type 40 with an in-project control, only the company whose id equals mProjectId is
        // kept. For example, companies A, B and P with mProjectId P leave only P.
        if (mSelectType == 40) {
            if (mWorkSheetControl != null && mWorkSheetControl.isUserSelectInProject()) {
                if (mCompanyList != null) {
                    for (Iterator<Company> iterator = mCompanyList.iterator(); iterator.hasNext(); ) {
                        Company next = iterator.next();
                        if (!mProjectId.equals(next.companyId)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        // Both update paths end by redrawing and stopping the refresh spinner.
        refreshAdapter();
        mRflAddressBook.postRefreshing(false);
    }

    /**
     * The filter adapter exists only in filter mode, hence the null check.
     */
    private void refreshAdapter() {
        mAddressBookAdapter.notifyDataSetChanged();
        if (mWorkSheetFilterUserAdapter != null) {
            mWorkSheetFilterUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        mRflAddressBook.postRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRflAddressBook.postRefreshing(true);
    }

    /**
     * Types 32 to 34 page by workflow user ids and pass no control; other types pass the control
     * and no ids. The fourth argument is true here, where refresh passes false. mIsMoreLoading is
     * cleared only through setIsMoreLoading.
     */
    private void loadMoreData() {
        if (needFilterControlUser()) {
            mIsMoreLoading = true;
            boolean workFlowRange = mSelectType == 32 || mSelectType == 33 || mSelectType == 34;
            mAddressBookPresenter.getUserByAppWorkSheet(mProjectId, workFlowRange ? null : mWorkSheetControl,
                    mWorkSheetId, true, workFlowRange ? mWorkFlowUserRangeIds : null);
        }
    }

    /**
     * cache and fromCache reach only the presenter's general refresh; the other branches ignore
     * them. Types 23 and 40 use the worksheet user load only in filter mode.
     */
    @Override
    public void refresh(boolean cache, boolean fromCache) {
        switch (mSelectType) {
            case 4:
                mAddressBookPresenter.refreshWithoutCommonContact();
                break;
            case 15:
                mAddressBookPresenter.refreshMyGroup();
                break;
            case 23:
            case 40:
                if (needFilterControlUser()) {
                    mAddressBookPresenter.getUserByAppWorkSheet(mProjectId, mWorkSheetControl, mWorkSheetId, false, null);
                } else {
                    mAddressBookPresenter.refresh(cache, mSelectType, mProjectId, fromCache);
                }
                break;
            case 10:
                mAddressBookPresenter.refreshWithCommonGroup();
                break;
            case 11:
                mAddressBookPresenter.refreshWithoutCommonContact();
                break;
            case 32:
            case 33:
            case 34:
                mAddressBookPresenter.getUserByAppWorkSheet(mProjectId, null, mWorkSheetId, false, mWorkFlowUserRangeIds);
                break;
            case 35://按过滤条件筛选人员
                mAddressBookPresenter.getFilterAppointUsers(mAppointFilterUsers);
                break;
            default:
                mAddressBookPresenter.refresh(cache, mSelectType, mProjectId, fromCache);
                break;
        }
    }

    /**
     * A company refresh event reloads with both flags false.
     */
    @Subscribe
    public void onEventRefreshCompany(EventRefreshCompanySuccess eventRefreshCompanySuccess) {
        refresh(false, false);
    }

    /**
     * Filter mode holds when the control asks for user filtering, when workflow range ids are
     * given, or for select type 35. It decides the adapter, paging, the click target and the load
     * call.
     */
    private boolean needFilterControlUser() {
        if (mWorkSheetControl != null && mWorkSheetControl.needFilterUserSelect(OemTypeEnumBiz.isPrivateAndVersionLowVersion(LorbedorApp.getContext(), "5.5.0"))
                || mWorkFlowUserRangeIds != null && mWorkFlowUserRangeIds.size() > 0
                || mSelectType == 35) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initInjector, so bus events stop reaching this fragment
        // once its views are gone.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(CompanyCreateEvent companyCreateEvent) {
        // A company creation event shows the spinner at once, then reloads the same way the first
        // load does.
        mRflAddressBook.postRefreshing(true);
        refresh(true, false);
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated eventUnReadCountUpdated) {
        // Only the new-friend flag changes here, true when the count is nonzero, and no data is
        // reloaded.
        if (mAddressBookAdapter != null) {
            mAddressBookAdapter.setHasNewFriend(eventUnReadCountUpdated.mUnReadCount.newFriends != 0);
            refreshAdapter();
        }
    }

    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent selectContactEvent) {
        // Rechecks the contacts when the event's check fails for the main adapter's tag, or for
        // the filter adapter's tag when that adapter exists.
        if (!selectContactEvent.check(mAddressBookAdapter.toString())
                || mWorkSheetFilterUserAdapter != null && !selectContactEvent.check(mWorkSheetFilterUserAdapter.toString())) {
            checkContactList(mCommonContactList);
            refreshAdapter();
        }
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent selectGroupEvent) {
        // Only the main adapter's tag is checked, because groups are selected only through it.
        if (!selectGroupEvent.check(mAddressBookAdapter.toString())) {
            checkGroupList(mCommonGroupList);
            refreshAdapter();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mAddressBookPresenter;
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }

    /**
     * Called by the presenter; the scroll listener reads this to decide whether loadMoreData may
     * run.
     */
    @Override
    public void setHasMorePage(boolean hasMorePage) {
        mHasMorePage = hasMorePage;
    }

    @Override
    public void setIsMoreLoading(boolean isMoreLoading) {
        mIsMoreLoading = isMoreLoading;
    }
}
