/*
 * Shows a company address book in a ViewPager. Each page is a plain view built in setView and kept
 * in mViewList, which the pager adapter shares by reference: all colleagues, departments, and,
 * depending on mSelectMode, groups, roles and subordinates. Data comes from mColleaguePresenter,
 * which answers through the update* callbacks. At start only the all-colleague and subordinate
 * lists are requested; other pages load on their first visit. The department page drills down
 * through a breadcrumb of departments and supports keyword search. In select mode, taps on
 * contacts go through selectContact, and a SelectContactEvent from the event bus re-marks the
 * other lists.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.DepartmentsWithParentDepartmentContacts;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.DepartmentListAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewDepartListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewDepartmentSelectTabsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CompanyColleagueFragment extends BaseAddressBookFragment implements ICompanyColleagueView {

    @Inject
    ICompanyColleaguePresenter mColleaguePresenter;

    /**
     * These optional Bundler arguments are filled by Bundler.inject in initInjector and keep Java
     * defaults (null, 0, 0) when absent. mSelectMode decides which pages exist and whether a tap
     * selects a contact or opens its details. The values 4 and 6 add the group and role pages.
     */
    @Arg(optional = true)
    String mCompanyId;
    @Arg(optional = true)
    int mSelectMode;
    @Arg(optional = true)
    int mMaxSelectableCount;

    @BindView(R.id.sliding_tab)
    TabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Created in setView over mViewList and mTitles.
     */
    private CompanyColleaguePagerAdapter mColleaguePagerAdapter;
    /**
     * Assigned in setView before any set*View call, and each of those calls inflates with it.
     */
    LayoutInflater mInflater;

    private View mAllColleagueView;
    private LinearLayout emptyColleagueView;
    private RecyclerViewFastScroller mFastScrollerAll;
    private RecyclerView mRvAllColleague;
    private RefreshLayout mRflAllColleague;
    private ContactAdapter mAllColleagueAdapter;
    /**
     * This list and the other data lists are cleared and refilled in place and never reassigned,
     * because each adapter was built over the same list instance.
     */
    private List<Contact> mAllColleagueList = new ArrayList<>();

    private View mSubordinateView;
    private RecyclerView mRvSubordinate;
    private RefreshLayout mRflSubordinate;
    private RecyclerViewFastScroller mFastScrollerSubordinate;
    private ContactAdapter mSubordinateAdapter;
    private List<Contact> mSubordinateList = new ArrayList<>();

    private View mDepartmentView;
    private LinearLayout emptyDeapartmentView;
    private RecyclerViewFastScroller mFastDepartment;
    private RecyclerView mRvDepartment;
    private RefreshLayout mRflDepartment;
    private DepartmentListAdapter mDepartmentAdapter;
    /**
     * Shared by the department adapters. It holds either the subdepartments of the current level
     * or the search results.
     */
    private List<SelectDepartment> mDepartmentList = new ArrayList<>();
    private OnContactItemClickListener mDepartmentContactClickListener;

    //new department view
    private NewDepartListAdapter mNewDepartmentAdapter;
    private ContactAdapter mDepartmentContactsAdapter;
    private RecyclerView mRvDepartmentContacts;
    private RecyclerView mRecyclerViewTabs;
    private EditText mEtSearchDepartment;
    private TextView mTvSelectDepartContactsAll;
    private View mDepartContactsLayout;
    private LinearLayout mLlNewDepartmentAndUsers;
    private CommonEmptyLayout mDepartmentEmpty;
    private View mLlSearch;

    /**
     * Contacts that sit directly under the current department. The page shows them beneath the
     * subdepartment list.
     */
    private List<Contact> mDepartmentContacts = new ArrayList<>();
    private NewDepartmentSelectTabsAdapter mTabsAdapter;
    /**
     * The breadcrumb path. Each drill-down appends the tapped department, and tapping an earlier
     * tab truncates the path back to it.
     */
    private ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs = new ArrayList<>();
    /**
     * null means the top level. onNewDepartmentRefresh and the breadcrumb handler read and set it.
     */
    private SelectDepartment mCurrentDepartment;


    private View mGroupView;
    private View mGroupEmpty;
    private RecyclerViewFastScroller mFastScrollerGroup;
    private RecyclerView mRvGroup;
    private RefreshLayout mRflGroup;
    private GroupAdapter mGroupAdapter;
    private List<Group> mGroupList = new ArrayList<>();
    private List<CompanyDepartment> mDepartmentNameList = new ArrayList<>();

    private View mRoleView;
    private RecyclerViewFastScroller mFastScrollerRole;
    private RecyclerView mRvRole;
    private RefreshLayout mRflRole;
    private ContactAdapter mRoleAdapter;
    private List<Contact> mRoleList = new ArrayList<>();
    /**
     * Three fixed entries built in setView. They are put ahead of the fetched roles only when
     * mSelectMode is 6.
     */
    private List<Contact> defaultRoleList = new ArrayList<>();
    private LinearLayout emptyRoleView;

    /**
     * The pager adapter holds this same list, so views that updateSubordinate appends show up
     * after notifyDataSetChanged. mTitles is indexed by page position.
     */
    private List<View> mViewList = new ArrayList<>();
    private String[] mTitles;

    /**
     * Loads each page's data lazily: the first time a page is selected, its flag is set and the
     * matching presenter refresh is started. The index-to-page mapping repeats the order in which
     * setView and updateSubordinate fill mViewList.
     */
    private void setViewPagerChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        // initData already sets this flag, so page 0 is normally not refetched
                        // here.
                        if (!isAllColleagueInit) {
                            isAllColleagueInit = true;
                            mColleaguePresenter.refreshAllColleague(mCompanyId);
                        }
                        break;
                    case 1:
                        if (!isDepartmentInit) {
                            isDepartmentInit = true;
                            mRflDepartment.postRefreshing(true);
                            mColleaguePresenter.refreshDepartmentName(mCompanyId);
                        }
                        break;
                    case 2:
                        // Page 2 is the group page when isSelect(mSelectMode) holds. Otherwise it
                        // is the subordinate page that updateSubordinate appended after the two
                        // base pages.
                        if (isSelect(mSelectMode)) {
                            if (!isGroupInit) {
                                isGroupInit = true;
                                mRflGroup.postRefreshing(true);
                                mColleaguePresenter.refreshGroup(mCompanyId);
                            }
                        } else {
                            if (!isSubordinateInit) {
                                isSubordinateInit = true;
                                mRflSubordinate.postRefreshing(true);
                                mColleaguePresenter.refreshSubordinate(mCompanyId);
                            }

                        }
                        break;
                    case 3:
                        // Page 3 is the role page in modes 4 and 6. In other select modes it is
                        // the appended subordinate page that follows the group page.
                        if (mSelectMode == 4) {
                            if (!isRoleInit) {
                                isRoleInit = true;
                                mRflRole.postRefreshing(true);
                                mColleaguePresenter.refreshAllRole(mCompanyId);
                            }
                        } else if (mSelectMode == 6) {
                            if (!isRoleInit) {
                                isRoleInit = true;
                                mRflRole.postRefreshing(true);
                                mColleaguePresenter.refreshAllRole(mCompanyId);
                            }
                        } else {
                            if (isSelect(mSelectMode)) {
                                if (!isSubordinateInit) {
                                    isSubordinateInit = true;
                                    mRflSubordinate.postRefreshing(true);
                                    mColleaguePresenter.refreshSubordinate(mCompanyId);
                                }
                            }
                        }
                        break;
                    case 4:
                        // Only modes 4 and 6 have five pages: all, departments, groups, roles,
                        // then the appended subordinate page.
                        if (!isSubordinateInit) {
                            isSubordinateInit = true;
                            mRflSubordinate.postRefreshing(true);
                            mColleaguePresenter.refreshSubordinate(mCompanyId);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Each flag is set before its request starts and is never reset. A failed load is therefore
     * not retried by coming back to the page, but pull-to-refresh still requests it again.
     */
    private boolean isAllColleagueInit;
    private boolean isDepartmentInit;
    private boolean isGroupInit;
    private boolean isRoleInit;
    private boolean isSubordinateInit;

    private void setGroupView() {
        // Inflated without a parent because CompanyColleaguePagerAdapter adds the view to the
        // pager container in instantiateItem.
        mGroupView = mInflater.inflate(R.layout.layout_recycler_view_group, null);
        mRvGroup = (RecyclerView) mGroupView.findViewById(R.id.recycler_view);
        mRflGroup = (RefreshLayout) mGroupView.findViewById(R.id.refresh_layout);
        mFastScrollerGroup = (RecyclerViewFastScroller) mGroupView.findViewById(R.id.fast_scroller);
        mGroupEmpty = mGroupView.findViewById(R.id.view_empty);

        mGroupAdapter = new GroupAdapter(mActivity, mGroupList, true);
        mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(final int position, final Group group) {
                // Taps on a group navigate only when the host activity implements
                // IAddressBookFragmentListener. Otherwise they are ignored.
                if (mActivity instanceof IAddressBookFragmentListener) {
                    IAddressBookFragmentListener listener = (IAddressBookFragmentListener) mActivity;
                    listener.gotoNextFragment(Bundler.groupMemberSelectFragment(group.groupId, false, mSelectMode)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create());
                }
            }
        });
        mRvGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        // Keeps the row's tv_initial header pinned at the top of the list while it scrolls.
        mRvGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create());
        mRvGroup.setAdapter(mGroupAdapter);
        mFastScrollerGroup.setRecyclerView(mRvGroup);
        // bindToDestroyEvent ends this pull-to-refresh subscription when the fragment is
        // destroyed.
        RxSwipeRefreshLayout.refreshes(mRflGroup).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshGroup(mCompanyId);
                    }
                });
        //滚动时不能刷新
        mFastScrollerGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflGroup.setEnabled(!isScrolling);
            }
        });
    }

    /**
     * Builds a flat department list page. Taps open a department contact fragment in select mode
     * and a department contact list activity otherwise.
     */
    private void setDepartmentView() {
        mDepartmentView = mInflater.inflate(R.layout.layout_all_colleague, null);
        emptyDeapartmentView = (LinearLayout) mDepartmentView.findViewById(R.id.colleague_empty);
        mRvDepartment = (RecyclerView) mDepartmentView.findViewById(R.id.recycler_view);
        mRflDepartment = (RefreshLayout) mDepartmentView.findViewById(R.id.refresh_layout);
        mFastDepartment = (RecyclerViewFastScroller) mDepartmentView.findViewById(R.id.fast_scroller);

        mRvDepartment.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvDepartment.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create());
        mDepartmentAdapter = new DepartmentListAdapter((ArrayList) mDepartmentList, true, false, true);
        mDepartmentAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isSelect(mSelectMode)) {
                    mFragmentListener.gotoNextFragment(Bundler.departmentContactFragment(mCompanyId, mDepartmentList.get(position), mSelectMode)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create());
                } else {
                    Bundler.departmentContactListActivity(mDepartmentList.get(position), mCompanyId)
                            .start(getActivity());
                }
            }
        });
        mDepartmentContactClickListener = new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                if (!isSelect(mSelectMode)) {
                    gotoContactDetailPage(contact);
                }
            }
        };
        mRvDepartment.setAdapter(mDepartmentAdapter);
        mFastDepartment.setRecyclerView(mRvDepartment);
        RxSwipeRefreshLayout.refreshes(mRflDepartment).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Select mode refreshes with refreshDepartmentName and browse mode with
                        // refreshDepartment, which are two different presenter requests.
                        if (isSelect(mSelectMode)) {
                            mColleaguePresenter.refreshDepartmentName(mCompanyId);
                        } else {
                            mColleaguePresenter.refreshDepartment(mCompanyId);
                        }
                    }
                });
        //滚动时不能刷新
        mFastDepartment.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflDepartment.setEnabled(!isScrolling);
            }
        });
    }

    /**
     * Builds the department page that setView actually pages. It assigns mDepartmentView,
     * mRvDepartment and mRflDepartment, and wires up the subdepartment list, the contacts list,
     * the breadcrumb tabs, search and select-all.
     */
    private void setNewDepartmentView() {
        mDepartmentView = mInflater.inflate(R.layout.layout_new_all_department, null);
        mRvDepartment = (RecyclerView) mDepartmentView.findViewById(R.id.recycler_view);
        mRvDepartmentContacts = (RecyclerView) mDepartmentView.findViewById(R.id.recycler_view_contacts);
        mRecyclerViewTabs = (RecyclerView) mDepartmentView.findViewById(R.id.recycler_view_tabs);
        mRflDepartment = (RefreshLayout) mDepartmentView.findViewById(R.id.refresh_layout);
        mEtSearchDepartment = (EditText) mDepartmentView.findViewById(R.id.et_search);
        mTvSelectDepartContactsAll = (TextView) mDepartmentView.findViewById(R.id.tv_select_all);
        mDepartContactsLayout = mDepartmentView.findViewById(R.id.contacts_layout);
        mLlNewDepartmentAndUsers = (LinearLayout) mDepartmentView.findViewById(R.id.ll_department_users);
        mDepartmentEmpty = (CommonEmptyLayout) mDepartmentView.findViewById(R.id.layout_empty);
        mLlSearch = mDepartmentView.findViewById(R.id.ll_search);
        // The search bar is shown only when mFragmentListener exists, because taps on search
        // results navigate through it.
        mLlSearch.setVisibility(mFragmentListener != null ? View.VISIBLE : View.GONE);
        // Select-all is enabled only when mSelectMode is not 1 and mMaxSelectableCount is not 1.
        // In any other case it is shown gray and disabled.
        mTvSelectDepartContactsAll.setEnabled(mSelectMode != 1 &&
                mMaxSelectableCount != 1);
        mTvSelectDepartContactsAll.setTextColor((mSelectMode != 1 &&
                mMaxSelectableCount != 1) ? res().getColor(R.color.blue_lorbedor) :
                res().getColor(R.color.text_gray_9e));
        mTvSelectDepartContactsAll.setVisibility(isSelect(mSelectMode) ? View.VISIBLE : View.GONE);

        mRvDepartment.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvDepartmentContacts.setLayoutManager(new LinearLayoutManager(mActivity));
        mNewDepartmentAdapter = new NewDepartListAdapter((ArrayList) mDepartmentList, mCompanyId);
        mRvDepartment.setAdapter(mNewDepartmentAdapter);
        mNewDepartmentAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While the search field has text, the list holds search results and a tap opens
                // that department's contacts. Otherwise the tap drills down: mCurrentDepartment
                // moves to the tapped department so a refresh reloads this level, its children are
                // requested, and a breadcrumb entry is appended.
                if (isSearchDepartment()) {//搜索部门
                    mFragmentListener.gotoNextFragment(Bundler.departmentContactFragment(mCompanyId, mDepartmentList.get(position), mSelectMode)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create());
                } else {//不是搜索部门
                    SelectDepartment department = mDepartmentList.get(position);
                    mCurrentDepartment = department;
                    mColleaguePresenter.getDepartmentsByParentId(mCompanyId, department);
                    mSelectedDepartmentTabs.add(new DepartmentSelectTab(department.departmentName, department.departmentId));
                    mTabsAdapter.notifyDataSetChanged();
                }
            }
        });

        mDepartmentContactsAdapter = new ContactAdapter(mActivity, mDepartmentContacts, false);
        mRvDepartmentContacts.setAdapter(mDepartmentContactsAdapter);
        mDepartmentContactsAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                if (isSelect(mSelectMode)) {
                    // The adapter's toString() is the source tag for selectContact, which
                    // updateContactList later passes to event.check. The row is then redrawn and
                    // the select-all label updated.
                    selectContact(contact, mDepartmentContactsAdapter.toString());
                    mDepartmentContactsAdapter.notifyItemChanged(position);
                    refreshDepartmentContactsAllSelect();
                } else {
                    gotoContactDetailPage(contact);
                }
            }
        });

        mRecyclerViewTabs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mTabsAdapter = new NewDepartmentSelectTabsAdapter(mSelectedDepartmentTabs, ResUtil.getStringRes(R.string.by_department));
        mRecyclerViewTabs.setAdapter(mTabsAdapter);
        mTabsAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //获取各部门下的人和部门数据
                if (position < mSelectedDepartmentTabs.size()) {
                    if (position == 0) {//Tab为全部部门
                        mCurrentDepartment = null;
                        mColleaguePresenter.refreshDepartmentName(mCompanyId);
                        mSelectedDepartmentTabs.clear();
                        mTabsAdapter.notifyDataSetChanged();
                    } else {
                        DepartmentSelectTab department = mSelectedDepartmentTabs.get(position - 1);
                        mCurrentDepartment = new SelectDepartment(department.departmentName, department.departmentId);
                        mColleaguePresenter.getDepartmentsByParentId(mCompanyId, mCurrentDepartment);
                        // Entries are first flagged and then removed through the iterator, because
                        // removing inside a for-each would throw ConcurrentModificationException.
                        for (int i = mSelectedDepartmentTabs.size() - 1; i >= position; i--) {
                            mSelectedDepartmentTabs.get(i).needDelete = true;
                        }
                        Iterator<DepartmentSelectTab> iterator = mSelectedDepartmentTabs.iterator();
                        while (iterator.hasNext()) {
                            DepartmentSelectTab departmentSelectTab = iterator.next();
                            if (departmentSelectTab.needDelete) {
                                iterator.remove();
                            }
                        }
                        mTabsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        RxSwipeRefreshLayout.refreshes(mRflDepartment).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onNewDepartmentRefresh();
                    }
                });

        mEtSearchDepartment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches only on the IME search action with non-empty text. Returning false lets
                // the editor still do its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(mEtSearchDepartment.getText())) {
                    String keyWord = mEtSearchDepartment.getText().toString();
                    startSearchDepartments(keyWord);
                }
                return false;
            }
        });

        mEtSearchDepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field leaves search mode: the breadcrumb shows again and the
                // current level reloads.
                if (TextUtils.isEmpty(editable)) {
                    clearSearchDepartment();
                }
            }
        });

        RxViewUtil.clicks(mTvSelectDepartContactsAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toggleDepartContactsCheckAll();
            }
        });
    }

    /**
     * Deselects every contact when all of them are already selected, and otherwise selects them
     * all. For example, with 2 of 3 selected the tap selects all 3. An empty list only refreshes
     * the label and the layout.
     */
    private void toggleDepartContactsCheckAll() {
        if (mDepartmentContacts != null && !mDepartmentContacts.isEmpty()) {
            mDepartContactsLayout.setVisibility(View.VISIBLE);
            boolean isAllChecked = true;
            for (Contact c: mDepartmentContacts) {
                if (!c.isSelected) {
                    isAllChecked = false;
                    break;
                }
            }
            selectAllContact(mDepartmentContacts, !isAllChecked);
        }
        refreshDepartmentContactsAllSelect();
    }

    /**
     * 刷新列表数据
     */
    private void onNewDepartmentRefresh() {
        // Search text takes priority over the breadcrumb. Without a search, a null
        // mCurrentDepartment reloads the top level and any other value reloads that department's
        // children.
        if (isSearchDepartment()) {//搜索模式，刷新搜索结果
            String keyWord = mEtSearchDepartment.getText().toString();
            startSearchDepartments(keyWord);
        } else if (mCurrentDepartment == null) {
            mColleaguePresenter.refreshDepartmentName(mCompanyId);
        } else {
            mColleaguePresenter.getDepartmentsByParentId(mCompanyId, mCurrentDepartment);
        }
    }


    /**
     * 清除搜索内容，刷新列表
     */
    private void clearSearchDepartment() {
        mRecyclerViewTabs.setVisibility(View.VISIBLE);
        onNewDepartmentRefresh();
    }

    /**
     * 开始搜索部门人员
     */
    private void startSearchDepartments(String keyWord) {
        // The breadcrumb is hidden because search results are not part of the drill-down path.
        mRecyclerViewTabs.setVisibility(View.GONE);
        mColleaguePresenter.startDepartmentSearch(mCompanyId, keyWord);
    }

    /**
     * Shows the contacts block only when there are contacts. The label reads cancel-all when every
     * contact is selected and check-all otherwise, including when the list is empty.
     */
    private void refreshDepartmentContactsAllSelect() {
        if (mDepartmentContacts != null && !mDepartmentContacts.isEmpty()) {
            mDepartContactsLayout.setVisibility(View.VISIBLE);
            boolean isAllChecked = true;
            for (Contact c: mDepartmentContacts) {
                if (!c.isSelected) {
                    isAllChecked = false;
                    break;
                }
            }
            mTvSelectDepartContactsAll.setText(isAllChecked ? R.string.cancel_all_check : R.string.check_all);
        } else {
            mDepartContactsLayout.setVisibility(View.GONE);
            mTvSelectDepartContactsAll.setText(R.string.check_all);
        }
    }

    private boolean isSearchDepartment() {
        // mEtSearchDepartment exists only after setNewDepartmentView, so the check is null-safe
        // before that call.
        return mEtSearchDepartment != null && !TextUtils.isEmpty(mEtSearchDepartment.getText());
    }

    private void setSubordinateView() {
        // The subordinate page is built on every setView, but it joins mViewList only when
        // updateSubordinate receives a non-empty list.
        mSubordinateView = mInflater.inflate(R.layout.layout_subordinate, null);
        mRvSubordinate = (RecyclerView) mSubordinateView.findViewById(R.id.recycler_view);
        mRflSubordinate = (RefreshLayout) mSubordinateView.findViewById(R.id.refresh_layout);
        mFastScrollerSubordinate = (RecyclerViewFastScroller) mSubordinateView.findViewById(R.id.fast_scroller);
        mSubordinateAdapter = new ContactAdapter(mActivity, mSubordinateList, true);
        mSubordinateAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // In select mode a tap toggles the contact's selection and redraws its row. In
                // browse mode it opens the contact detail page.
                if (isSelect(mSelectMode)) {
                    selectContact(contact, mSubordinateAdapter.toString());
                    mSubordinateAdapter.notifyItemChanged(position);
                } else {
                    gotoContactDetailPage(contact);
                }
            }
        });

        mRvSubordinate.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSubordinate.setAdapter(mSubordinateAdapter);
        mRvSubordinate.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create());
        RxSwipeRefreshLayout.refreshes(mRflSubordinate).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshSubordinate(mCompanyId);
                    }
                });
        mFastScrollerSubordinate.setRecyclerView(mRvSubordinate);
        //滚动时不能刷新
        mFastScrollerSubordinate.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflSubordinate.setEnabled(!isScrolling);
            }
        });
    }

    private void setAllColleagueView() {
        // The all-colleague page uses the same layout as the flat department page, with its own
        // empty view and list.
        mAllColleagueView = mInflater.inflate(R.layout.layout_all_colleague, null);
        emptyColleagueView = (LinearLayout) mAllColleagueView.findViewById(R.id.colleague_empty);
        mFastScrollerAll = (RecyclerViewFastScroller) mAllColleagueView.findViewById(R.id.fast_scroller);
        mRvAllColleague = (RecyclerView) mAllColleagueView.findViewById(R.id.recycler_view);
        mRflAllColleague = (RefreshLayout) mAllColleagueView.findViewById(R.id.refresh_layout);
        mRvAllColleague.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create());
        mAllColleagueAdapter = new ContactAdapter(mActivity, mAllColleagueList, true);
        mAllColleagueAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                if (isSelect(mSelectMode)) {
                    selectContact(contact, mAllColleagueAdapter.toString());
                    mAllColleagueAdapter.notifyItemChanged(position);
                } else {
                    gotoContactDetailPage(contact);
                }
            }
        });
        RxSwipeRefreshLayout.refreshes(mRflAllColleague).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshAllColleague(mCompanyId);
                    }
                });
        mRvAllColleague.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvAllColleague.setAdapter(mAllColleagueAdapter);
        mFastScrollerAll.setRecyclerView(mRvAllColleague);
        //滚动时不能刷新
        mFastScrollerAll.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflAllColleague.setEnabled(!isScrolling);
            }
        });
    }

    /**
     * Built only in modes 4 and 6, so every use of the role views is guarded by those modes.
     */
    private void setRoleView() {
        mRoleView = mInflater.inflate(R.layout.layout_all_role, null);
        emptyRoleView = (LinearLayout) mRoleView.findViewById(R.id.role_empty);
        mRvRole = (RecyclerView) mRoleView.findViewById(R.id.recycler_view);
        mRflRole = (RefreshLayout) mRoleView.findViewById(R.id.refresh_layout);
        mFastScrollerRole = (RecyclerViewFastScroller) mRoleView.findViewById(R.id.fast_scroller);
        RxSwipeRefreshLayout.refreshes(mRflRole).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only modes 4 and 6 reload roles. Any other mode does nothing on pull.
                        if (mSelectMode == 4) {
                            mColleaguePresenter.refreshAllRole(mCompanyId);
                        } else if (mSelectMode == 6) {
                            mColleaguePresenter.refreshAllRole(mCompanyId);
                        }
                    }
                });
        mRvRole.setLayoutManager(new LinearLayoutManager(mActivity));
        mRoleAdapter = new ContactAdapter(mActivity, mRoleList, true);
        mFastScrollerRole.setRecyclerView(mRvRole);

        mRoleAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // Role taps always toggle selection without an isSelect check, because the role
                // page exists only in modes 4 and 6.
                selectContact(contact, mRoleAdapter.toString());
                mRoleAdapter.notifyItemChanged(position);
            }
        });
        mRvRole.setAdapter(mRoleAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_colleague;
    }

    @Override
    protected void initInjector() {
        // Injects mColleaguePresenter, then fills the @Arg fields. Both must be done before
        // setView and initData read them.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        // Matched by the unregister call in onDestroy, so updateContactList receives events only
        // while the fragment is alive.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // Clearing first keeps a repeated setView from adding the default role entries twice.
        if (defaultRoleList != null) {
            defaultRoleList.clear();
        }
        // Each default role entry sets contactId and roleId to the same value, with display
        // strings taken from resources.
        Contact roleContact1 = new Contact();
        roleContact1.contactId = "2";
        roleContact1.roleId = "2";
        roleContact1.fullName = res().getString(R.string.direct_leader);
        roleContact1.roleName = res().getString(R.string.apply_direct_leader);
        Contact roleContact2 = new Contact();
        roleContact2.contactId = "4";
        roleContact2.roleId = "4";
        roleContact2.fullName = res().getString(R.string.direct_leader);
        roleContact2.roleName = res().getString(R.string.last_approval_direct_leader);
        Contact roleContact3 = new Contact();
        roleContact3.contactId = "5";
        roleContact3.roleId = "5";
        roleContact3.fullName = res().getString(R.string.apply_create_user);
        roleContact3.roleName = res().getString(R.string.apply_create_user);
        defaultRoleList.add(roleContact1);
        defaultRoleList.add(roleContact2);
        defaultRoleList.add(roleContact3);

        mInflater = LayoutInflater.from(mActivity);
        setAllColleagueView();
        setSubordinateView();
        setNewDepartmentView();
        // The page set depends on the mode. Modes 4 and 6 get four pages (all, departments,
        // groups, roles). Other select modes get three (all, departments, groups). Browse mode
        // gets two. Each set uses its own title array.
        if (mSelectMode != 4 && mSelectMode != 6) {
            if (isSelect(mSelectMode)) {
                setGroupView();
                mViewList.add(mAllColleagueView);
                mViewList.add(mDepartmentView);
                mViewList.add(mGroupView);
                mTitles = getResources().getStringArray(R.array.company_colleague_select_mode);
            } else {
                mViewList.add(mAllColleagueView);
                mViewList.add(mDepartmentView);
                // With only two pages, the tab strip is sized to the full screen width and 40dp
                // high.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidthPixel(), DisplayUtil.dp2Px(40f));
                mSlidingTab.setLayoutParams(layoutParams);
                mTitles = getResources().getStringArray(R.array.company_colleague);
            }
        } else {
            setGroupView();
            setRoleView();
            mViewList.add(mAllColleagueView);
            mViewList.add(mDepartmentView);
            mViewList.add(mGroupView);
            mViewList.add(mRoleView);
            mTitles = getResources().getStringArray(R.array.company_colleague_hr_select_mode);
        }
        mColleaguePagerAdapter = new CompanyColleaguePagerAdapter(mViewList, mTitles);
        mViewPager.setAdapter(mColleaguePagerAdapter);
        // Builds one tab per page from getPageTitle. It is called again after a page is appended.
        mSlidingTab.setupWithViewPager(mViewPager);
        setViewPagerChangeListener();
    }

    @Override
    protected void initData() {
        // initAllColleague loads page 0, so the flag is set here to stop onPageSelected from
        // loading it a second time.
        isAllColleagueInit = true;
        mColleaguePresenter.initAllColleague(mCompanyId);
        // Subordinates are fetched at start because their page is appended only when the list is
        // non-empty. isSubordinateInit stays false, so the first visit to that page refreshes it
        // again.
        mColleaguePresenter.refreshSubordinate(mCompanyId);
    }

    @Override
    public void updateAllColleague(List<Contact> contacts) {
        // In select mode, checkContactList runs on the refreshed list before the redraw. The empty
        // view then follows the new contents.
        mAllColleagueList.clear();
        mAllColleagueList.addAll(contacts);
        if (isSelect(mSelectMode)) {
            checkContactList(mAllColleagueList);
        }
        mAllColleagueAdapter.notifyDataSetChanged();
        mRflAllColleague.postRefreshing(false);
        ifShowColleagueEmpty(mAllColleagueList);
    }

    @Override
    public void updateAllColleagueFailed() {
        mRflAllColleague.postRefreshing(false);
    }

    @Override
    public void updateDepartment(List<CompanyDepartment> companyDepartments) {
        // Converts each CompanyDepartment to a SelectDepartment by name and id before refilling
        // the shared list.
        List<SelectDepartment> selectDepartments = new ArrayList<>();
        for (CompanyDepartment department : companyDepartments) {
            selectDepartments.add(new SelectDepartment(department.department_name, department.department_id));
        }
        mDepartmentList.clear();
        mDepartmentList.addAll(selectDepartments);
        mDepartmentAdapter.notifyDataSetChanged();
        mRflDepartment.postRefreshing(false);
    }

    @Override
    public void updateDepartmentFailed() {
        mRflDepartment.postRefreshing(false);
        emptyDeapartmentView.setVisibility(View.VISIBLE);
        mRvDepartment.setVisibility(View.GONE);
    }

    @Override
    public void updateSubordinate(List<Contact> contacts) {
        if (isSelect(mSelectMode)) {
            // Appends the subordinate page once, and only when contacts are non-empty and
            // mViewList is at its base size or one above it. Select mode has 3 or 4 pages and
            // browse mode has 2. The contains check prevents a duplicate page on later refreshes.
            if (contacts.size() != 0 && (mViewList.size() == 3 || mViewList.size() == 4)) {
                if (!mViewList.contains(mSubordinateView)) {
                    mViewList.add(mSubordinateView);
                }
                mColleaguePagerAdapter.notifyDataSetChanged();
                // Tabs are rebuilt so the appended page gets its own tab. getPageTitle indexes
                // mTitles, so the title array needs an entry at that position.
                mSlidingTab.setupWithViewPager(mViewPager);
            }
        } else {
            if (contacts.size() != 0 && mViewList.size() == 2) {
                if (!mViewList.contains(mSubordinateView)) {
                    mViewList.add(mSubordinateView);
                }
                mColleaguePagerAdapter.notifyDataSetChanged();
                mSlidingTab.setupWithViewPager(mViewPager);
            }
        }
        // The list is refilled even when the page was not appended, so it is ready if the page
        // appears later.
        mSubordinateList.clear();
        mSubordinateList.addAll(contacts);
        if (isSelect(mSelectMode)) {
            checkContactList(mSubordinateList);
        }
        mSubordinateAdapter.notifyDataSetChanged();
        mRflSubordinate.postRefreshing(false);
    }

    @Override
    public void updateSubordinateFailed() {
        mRflSubordinate.postRefreshing(false);
    }

    @Override
    public void updateGroup(List<Group> data) {
        mGroupList.clear();
        mGroupList.addAll(data);
        mGroupAdapter.notifyDataSetChanged();
        mRflGroup.postRefreshing(false);
        // The group empty view follows the incoming data list.
        mGroupEmpty.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateGroupFailed() {
        mRflGroup.postRefreshing(false);
    }

    @Override
    public void updateDepartmentOnlyName(DepartmentsWithParentDepartmentContacts contacts) {
        // When there are neither subdepartments nor contacts, the empty state is shown, the
        // spinner stops and the lists are left unchanged.
        if ((contacts.selectDepartments == null || contacts.selectDepartments.isEmpty()) &&
                (contacts.contacts == null || contacts.contacts.isEmpty())) {
            mDepartmentEmpty.setVisibility(View.VISIBLE);
            mLlNewDepartmentAndUsers.setVisibility(View.GONE);
            mRflDepartment.postRefreshing(false);
            return;
        }
        mDepartmentEmpty.setVisibility(View.GONE);
        mLlNewDepartmentAndUsers.setVisibility(View.VISIBLE);

        // Past the empty check, the subdepartments replace the list and the spinner stops before
        // the contacts are handled.
        mDepartmentList.clear();
        mDepartmentList.addAll(contacts.selectDepartments);
        mNewDepartmentAdapter.notifyDataSetChanged();
        mRflDepartment.postRefreshing(false);

        mDepartmentContacts.clear();
        if (contacts.contacts != null) {
            mDepartmentContacts.addAll(contacts.contacts);
        }
        // Sorts by Contact's natural ordering so the contacts show in a stable order.
        Collections.sort(mDepartmentContacts);
        // Only select mode re-marks the selected contacts and updates the select-all label and the
        // contacts block.
        if (isSelect(mSelectMode)) {
            checkContactList(mDepartmentContacts);
            refreshDepartmentContactsAllSelect();
        }
        mDepartmentContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void gotoContactDetailPage(Contact contact) {
        // Opens the detail activity by contactId alone.
        Bundler.contactDetailActivity(contact.contactId).start(mActivity);
    }

    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        // For each of the three contact lists whose adapter tag fails event.check, the list is
        // re-marked and redrawn. The department list also updates its select-all label.
        if (!event.check(mAllColleagueAdapter.toString())) {
            checkContactList(mAllColleagueList);
            mAllColleagueAdapter.notifyDataSetChanged();
        }
        if (!event.check(mSubordinateAdapter.toString())) {
            checkContactList(mSubordinateList);
            mSubordinateAdapter.notifyDataSetChanged();
        }
        if (!event.check(mDepartmentContactsAdapter.toString())) {
            checkContactList(mDepartmentContacts);
            mDepartmentContactsAdapter.notifyDataSetChanged();
            refreshDepartmentContactsAllSelect();
        }
    }

    @Override
    public void updateAllRoles(List<Contact> contacts) {
        mRoleList.clear();
        // In mode 6 the default role entries come first, followed by the fetched roles.
        if (mSelectMode == 6) {
            mRoleList.addAll(defaultRoleList);
        }
        mRoleList.addAll(contacts);
        if (isSelect(mSelectMode)) {
            checkContactList(mRoleList);
        }
        mRoleAdapter.notifyDataSetChanged();
        mRflRole.postRefreshing(false);
        // The empty view is decided from the fetched contacts, not from mRoleList.
        ifShowRoleEmpty(contacts);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Pages plain views out of the shared mViewList. Each page's key object is the view itself.
     */
    static class CompanyColleaguePagerAdapter extends PagerAdapter {
        private List<View> mViewList;
        private String[] mTitles;

        public CompanyColleaguePagerAdapter(List<View> views, String[] titles) {
            super();
            this.mViewList = views;
            this.mTitles = titles;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches by identity, because instantiateItem returns the page view as its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each view is added to the container when paged in and removed in destroyItem, so one
            // view never has two parents.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps PagerAdapter's default of POSITION_UNCHANGED. notifyDataSetChanged therefore
            // keeps existing pages and only adds views that were appended.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes mTitles has at least as many entries as mViewList.
            return mTitles[position];
        }
    }

    /**
     * Switches between the all-colleague list and its empty view. An empty or null list shows the
     * empty view.
     */
    public void ifShowColleagueEmpty(List<Contact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            emptyColleagueView.setVisibility(View.VISIBLE);
            mRvAllColleague.setVisibility(View.GONE);
        } else {
            emptyColleagueView.setVisibility(View.GONE);
            mRvAllColleague.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the flat department list and its empty view, depending on whether the
     * department list is empty or null.
     */
    public void ifShowDepartEmpty(List<CompanyDepartment> companyDepartments) {
        if (companyDepartments == null || companyDepartments.size() == 0) {
            emptyDeapartmentView.setVisibility(View.VISIBLE);
            mRvDepartment.setVisibility(View.GONE);
        } else {
            emptyDeapartmentView.setVisibility(View.GONE);
            mRvDepartment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the role list and its empty view. It is called with the fetched roles only.
     */
    public void ifShowRoleEmpty(List<Contact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            emptyRoleView.setVisibility(View.VISIBLE);
            mRvRole.setVisibility(View.GONE);
        } else {
            emptyRoleView.setVisibility(View.GONE);
            mRvRole.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base fragment.
        return mColleaguePresenter;
    }
}
