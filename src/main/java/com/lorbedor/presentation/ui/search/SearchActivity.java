/*
 * Runs a search screen whose mode comes from the launch argument mType. Types 0 and 1 show a mixed
 * result list through SearchAllTypeAdapter; every other type shows a single-kind list through
 * SearchSingleTypeAdapter. Dagger injects the ISearchPresenter, Bundler fills the @Arg fields and
 * ButterKnife binds the views. setView then wires the search box, the right-hand company/app
 * filter drawer, pull-to-refresh and scroll-to-end paging to presenter calls. The presenter
 * answers through the ISearchView methods, which switch between the init, empty and data panels
 * and feed the adapters. Cached contacts, apps and rows are merged into a fresh GlobalSearch on
 * each update.
 */
package com.lorbedor.presentation.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.search.SearchRow;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.search.adapter.SearchAllTypeAdapter;
import com.lorbedor.presentation.ui.search.adapter.SearchFilterAppAdapter;
import com.lorbedor.presentation.ui.search.adapter.SearchSingleTypeAdapter;
import com.lorbedor.presentation.ui.search.component.DaggerSearchComponent;
import com.lorbedor.presentation.ui.search.event.EventChangeOnlySearchRowTitle;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;
import com.lorbedor.presentation.ui.search.view.ISearchView;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.task.adapter.CompanyFilterListAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class SearchActivity extends BaseActivityV2 implements ISearchView {

    /**
     * The current query text. Typing, the keyboard search action and the bottom-sheet choice
     * update or reuse it, and pull-to-refresh and syncSuccess search with it again.
     */
    @Arg
    String mKeywords;
    /**
     * Selects the screen's mode. Type 0 and 1 take the mixed list, and type 1 drops rows in
     * renderAllData. Types 2 to 7 get their own hint in initSearchView. Type 8 shows rows with a
     * company label and an app filter. Type -2 is what a mixed list's section 1 opens through
     * onLoadMore, and it lists contacts.
     */
    @Arg
    int mType = 0;
    /**
     * Handed to the presenter in initData as the starting company filter.
     */
    @Arg
    String mSelectedCompanyId;
    /**
     * When true, the keyboard search action syncs the address book instead of searching;
     * syncSuccess then runs the search.
     */
    @Arg
    boolean mSyncFirst;

    /**
     * Forwarded to the presenter in setView; the task shortcut launches type 4 with it set to
     * true.
     */
    @Arg
    boolean mUserRelateTaskApi;
    /**
     * Shows the task init panel only together with type 4.
     */
    @Arg
    boolean mShowTaskInitView;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    RecyclerView mRvFilter;
    DrawerLayout mDl;
    ImageView mIvFilter;
    ImageView mIvAddressBook;
    ImageView mIvPost;
    ImageView mIvTask;
    ImageView mIvKnowledge;

    LinearLayout mLlInit;
    LinearLayout mLlNoData;
    LinearLayout mLlData;

    RelativeLayout mRlTaskStar;
    RelativeLayout mRlTaskColleague;
    LinearLayout mLlInitTask;
    LinearLayout mLlInitPicFile;

    ImageView mIvFile;
    ImageView mIvPic;
    ImageView mIvChatHistroy;
    ImageView mIvApp;
    ImageView mIvTaskStar;
    ImageView mIvTaskColleague;

    View mShadowView;
    TextView mTvTitle;
    TextView mTvCompany;
    View mTabShadow;
    ImageView mIvBack;
    EditText mEtSearch;
    ImageView mIvClearSearch;
    TextView mTvApp;
    RecyclerView mRvApp;
    TextView mTvType;
    TextView mTvCount;
    View mVDivider;
    DrawableBoundsTextView mTvOnlySearchTitle;
    LinearLayout mLayoutRow;
    LinearLayout mLlRowsLabel;
    ImageView mIvRow;
    ImageView mIvGroup;
    TextView mTvNotSupportTitle;
    TextView mTvNotSupportSubTitle;
    ConstraintLayout mLayoutFreeCompanyTip;
    LinearLayout llApp;
    LinearLayout llRow;
    LinearLayout llPost;
    LinearLayout llTask;
    LinearLayout llKnowledge;
    LinearLayout llAddressbook;
    LinearLayout llChatGroup;
    LinearLayout llChatHistory;
    GridLayout glMore;

    @Inject
    ISearchPresenter mPresenter;
    /**
     * Only one of the two adapters is created per screen, chosen by mType in setView; the other
     * stays null. Any use must therefore be limited to the matching types.
     */
    private SearchSingleTypeAdapter mSingleTypeAdapter;
    private SearchAllTypeAdapter mAllTypeAdapter;
    /**
     * Kept so the scroll listener can read the last visible position for paging.
     */
    private LinearLayoutManager mLayoutManager;
    private CompanyFilterListAdapter mCompanyFilterListAdapter;

    //User data
    private List<Contact> mContactList = new ArrayList<>();
    /**
     * Apps and rows from the latest updates are cached here, along with contacts, so that each
     * update method can rebuild a GlobalSearch holding all three kinds of result.
     */
    private List<HomeApp> mAppsList = new ArrayList<>();
    private List<SearchRow> mRowsList = new ArrayList<>();

    //Filter data
    private SearchFilterAppAdapter mFilterAppsAdapter;
    /**
     * The app that was clicked last in the filter list. It is remembered so it can be unselected
     * when another app is picked, which keeps at most one selected.
     */
    private HomeApp mLastClickFilterApp;
    /**
     * Refilled in place by renderFilterApps; clicks in the filter list index into it by adapter
     * position.
     */
    private List<HomeApp> mFilterAppsList = new ArrayList<>();
    /**
     * The total count from the last updateRowsData; copied into each GlobalSearch built
     * afterwards.
     */
    private int totalRowCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through SearchActivity$$ViewBinder; any use of those fields before
        // this line sees null.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns the injected presenter, which is null until initInjector has run.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_v2;
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // The Dagger component injects mPresenter. Bundler.inject then copies the launch arguments
        // into the @Arg fields.
        DaggerSearchComponent.builder().applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration is needed for the two @Subscribe handlers; onDestroy undoes it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no bus event reaches this screen while it is
        // being torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setView() {
        mEtSearch.requestFocus();
        // The keyboard request is posted rather than made at once, so it runs after the focus
        // request has taken effect in the current pass.
        mEtSearch.post(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(mEtSearch);
            }
        });

        mPresenter.setUserRelateTaskApi(mUserRelateTaskApi);

        // The filter icon is hidden for type 0 and, by the next check, for type 6; every other
        // type shows it.
        mIvFilter.setVisibility(mType == 0 ? View.GONE : View.VISIBLE);
        if (mType == 6) {
            mIvFilter.setVisibility(View.GONE);
        }

        // Pull-to-refresh starts disabled; showDataView turns it on and showEmptyView turns it off
        // again.
        mRefreshLayout.setEnabled(false);
        initFilterView();
        // Called before any data has arrived, so it normally disables the filter icon and locks
        // the drawer closed until the presenter reports request data.
        refreshFilterButton();
        initSearchView();

        // The app list in the drawer is used only by the row search (type 8).
        mTvApp.setVisibility(mType == 8 ? View.VISIBLE : View.GONE);
        mRvApp.setVisibility(mType == 8 ? View.VISIBLE : View.GONE);
        mLlInit.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        mLlInitPicFile.setVisibility(View.GONE);
        mLlInitTask.setVisibility(mType == 4 && mShowTaskInitView ? View.VISIBLE : View.GONE);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //Filter app view and data init
        mRvApp.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on mFilterAppsList, which renderFilterApps refills in place before
        // calling notifyDataSetChanged.
        mFilterAppsAdapter = new SearchFilterAppAdapter((ArrayList<HomeApp>) mFilterAppsList);
        mRvApp.setAdapter(mFilterAppsAdapter);

        //SearchType View初始化,进行加载数据属性不同
        if (mType == 0 || mType == 1) {
            mAllTypeAdapter = new SearchAllTypeAdapter();
            mRecyclerView.setAdapter(mAllTypeAdapter);
            mAllTypeAdapter.setActionListener(new SearchAllTypeAdapter.ActionListener() {
                @Override
                public void onRowClick(SearchRow row) {
                    goToRowDetail(row);
                }

                @Override
                public void onAppClick(HomeApp app) {
                    goToAppDetail(app);
                }

                @Override
                public void onUserClick(Contact contact) {
                    gotoContact(contact);
                }

                @Override
                public void onGroupClick(GlobalSearch.GroupsWrapperEntity.GroupsEntity entity) {
                    gotoGroup(entity);
                }

                @Override
                public void onPostClick(GlobalSearch.PostsWrapperEntity.PostsEntity entity) {
                    gotoPost(entity);
                }

                @Override
                public void onTaskClick(GlobalSearch.TasksWrapperEntity.TasksEntity entity) {
                    gotoTask(entity);
                }

                @Override
                public void onKCClick(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity entity) {
                    gotoKC(entity);
                }

                @Override
                public void onChatClick(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity entity) {
                    goToChat(entity);
                }

                @Override
                public void onLoadMore(int type) {
                    // Opens a new search screen for just that section, keeping the company and
                    // keywords. Section type 1 is mapped to -2, which the single-type screen
                    // handles as a contact list in onItemClick and updateContactData.
                    Bundler.searchActivity(type == 1 ? -2 : type)
                            .mSelectedCompanyId(mPresenter.getCompanyId())
                            .mKeywords(mPresenter.getKeywords())
                            .start(SearchActivity.this);
                }

                @Override
                public void onReSearch() {
                    // Sets net status 1 and redraws before asking for network results again.
                    // searchNewDataError later sets status 2, and renderAllData and updateRowsData
                    // set 0.
                    mAllTypeAdapter.setNetDataStatus(1);
                    mAllTypeAdapter.notifyDataSetChanged();
                    mPresenter.searchNetData();
                    mRefreshLayout.postRefreshing(false);
                }

                @Override
                public void onSyncAddressBook() {
                    if (mType == 0 || mType == 1) {
                        gotoContactPage();
                    } else {
                        mPresenter.syncAddressBook();
                    }
                }

                @Override
                public void onChangeSearchOnlyTitleClick() {
                    showSelectOnlySearchTitleBottomSheet();
                }

            });
        } else {
            // Every type other than 0 and 1 gets the single-kind adapter, built for that type.
            mSingleTypeAdapter = new SearchSingleTypeAdapter(mType);
            mRecyclerView.setAdapter(mSingleTypeAdapter);

            mSingleTypeAdapter.setActionListener(new ActionListener() {

                @Override
                public void onItemClick(int position) {
                    switch (mType) {
                        case -2:
                        case 1:
                            // In the contact modes, item view type 1 is the sync prompt, so
                            // tapping it syncs the address book instead of opening a contact.
                            if (mSingleTypeAdapter.getItemViewType(position) == 1) {
                                mPresenter.syncAddressBook();
                            } else {
                                Contact contact = (Contact) mSingleTypeAdapter.getItem(position);
                                gotoContact(contact);
                            }
                            break;
                        case 2: {
                            // Each case casts the clicked item to the class that belongs to mType.
                            // The adapter's items for that type must be of that class, or the cast
                            // throws.
                            GlobalSearch.GroupsWrapperEntity.GroupsEntity item = (GlobalSearch.GroupsWrapperEntity.GroupsEntity) mSingleTypeAdapter.getItem(position);
                            gotoGroup(item);
                            break;
                        }
                        case 3: {
                            GlobalSearch.PostsWrapperEntity.PostsEntity item = (GlobalSearch.PostsWrapperEntity.PostsEntity) mSingleTypeAdapter.getItem(position);
                            gotoPost(item);
                            break;
                        }
                        case 4: {
                            GlobalSearch.TasksWrapperEntity.TasksEntity item = (GlobalSearch.TasksWrapperEntity.TasksEntity) mSingleTypeAdapter.getItem(position);
                            gotoTask(item);
                            break;
                        }
                        case 5: {
                            GlobalSearch.KcnodesWrapperEntity.KcnodesEntity item = (GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) mSingleTypeAdapter.getItem(position);
                            gotoKC(item);
                            break;
                        }
                        case 6: {
                            GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity item = (GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) mSingleTypeAdapter.getItem(position);
                            goToChat(item);
                            break;
                        }
                        case 7: {
                            HomeApp item = (HomeApp) mSingleTypeAdapter.getItem(position);
                            goToAppDetail(item);
                            break;
                        }
                        case 8: {
                            SearchRow item = (SearchRow) mSingleTypeAdapter.getItem(position);
                            goToRowDetail(item);
                            break;
                        }
                        default:
                            break;
                    }
                }

                @Override
                public void onChangeSearchOnlyTitleClick() {

                }
            });
            // The row label bar appears only for type 8. The two refresh calls that follow show
            // the current title-only mode and the company name, falling back to the home-selected
            // company.
            mLlRowsLabel.setVisibility(mType == 8 ? View.VISIBLE : View.GONE);
            refreshSingleOnlySearchTitle();
            refreshSingleRowCompanyName(null);
        }
        // Must run after mFilterAppsAdapter is created above, because initClick sets its click
        // listener.
        initClick();

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Empty text starts nothing, and
                // false is returned either way, so the event is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = mEtSearch.getText().toString();
                    if (keywords.length() < 1) {
                        return false;
                    }
                    mKeywords = keywords.toString();
                    // With mSyncFirst set, the search waits for the sync; syncSuccess then
                    // searches with mKeywords.
                    if (mSyncFirst) {
                        mPresenter.syncAddressBook();
                    } else {
                        mPresenter.search(mKeywords);
                    }
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        //筛选栏滑动监听
        mDl.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // For type 8 the single adapter always exists. When it holds rows, opening the
                // drawer asks the presenter for the apps those rows belong to, which arrive
                // through renderFilterApps.
                if (mType == 8 && mSingleTypeAdapter.getData() != null && !mSingleTypeAdapter.getData().isEmpty()) {
                    mPresenter.getAppByLocalRows(mSingleTypeAdapter.getData());
                }
                KeyBoardUtils.hideKeyboard(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //执行搜索
                mPresenter.refreshDataByFilter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //下拉刷新
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Pull-to-refresh repeats the search for the current keywords.
                mPresenter.search(mKeywords);
            }
        });
        RxRecyclerView.scrollStateChanges(mRecyclerView).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Paging is used only by the single-kind list. It fires on any scroll state change
                // while the last item is visible. For example, with 20 items, a last visible
                // position of 19 equals 20 - 1, so getMoreData runs.
                if (mType != 0 && mType != 1) {
                    if (mLayoutManager.findLastVisibleItemPosition() == mSingleTypeAdapter.getItemCount() - 1) {
                        mPresenter.getMoreData();
                    }
                }
                KeyBoardUtils.hideKeyboard(mRecyclerView);
            }
        });
        mRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the refresh layout still handles the touch after the keyboard
                // is hidden.
                KeyBoardUtils.hideKeyboard(v);
                return false;
            }
        });
    }

    private void showSelectOnlySearchTitleBottomSheet() {
        // The string resource ids double as the menu item ids, which is what the switch below
        // compares against.
        BottomSheet bottomSheet = new BottomSheet
                .Builder((BaseActivityV2) SearchActivity.this)
                .sheet(R.string.only_search_row_title, R.string.only_search_row_title)
                .sheet(R.string.search_row_all_field, R.string.search_row_all_field)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.only_search_row_title:
                                mPresenter.setOnlySearchRowTitle(true);
                                break;
                            case R.string.search_row_all_field:
                                mPresenter.setOnlySearchRowTitle(false);
                                break;
                        }
                        // For type 8 this screen updates its label and searches again. It then
                        // posts an event so that any type 0 screen still alive searches again too.
                        // Other types update the mixed adapter, which exists only for types 0 and
                        // 1, and rerun the contact and network search.
                        if (mType == 8) {
                            refreshSingleOnlySearchTitle();
                            mPresenter.search(mKeywords);
                            MDEventBus.getBus().post(new EventChangeOnlySearchRowTitle());
                        } else {
                            mAllTypeAdapter.setOnlySearchRowTitle(mPresenter.getOnlySearchTitle());
                            mPresenter.searchContactAndNetData();
                        }
                        return false;
                    }
                }).show();
    }

    @Subscribe
    public void onEventChangeOnlySearchRowTitle(EventChangeOnlySearchRowTitle eventBusClass) {
        //全文域搜索 - 刷新
        if (mType == 0) {
            mPresenter.search(mKeywords);
        }
    }

    private void refreshSingleOnlySearchTitle() {
        // The label mirrors the presenter's title-only flag, so it must be refreshed whenever that
        // flag changes.
        mTvOnlySearchTitle.setText(mPresenter.getOnlySearchTitle() ? R.string.only_search_row_title : R.string.search_row_all_field);
    }

    private void goToRowDetail(SearchRow row) {
        // Opens the row's record detail using the item, row and app ids taken from the search
        // result.
        Bundler.workSheetRecordDetailFragmentActivity(row.getItemId()
                , 1
                , 2)
                .mRowId(row.getRowId())
                .mAppId(row.getAppId())
                .start(this);
    }


    private void goToAppDetail(HomeApp mApp) {
        // Apps with createType 1 open as a web page, using a URL built from the app's template
        // with the option menu hidden. Any other app opens its detail screen.
        if (mApp.createType == 1) {
            String url = WorkSheetControlUtils.getHomeAppUrlTemplate(mApp);
            Bundler.webViewActivity(url, SearchActivity.class, "")
                    .mHideOption(true)
                    .start(this);
        } else {
            Bundler.appDetailActivity(mApp).start(this);
        }
    }

    /**
     * Works out the other party of the message. If the sender is not the current user, the sender
     * is the other party, and a missing recipient is filled in as the current user. If the
     * recipient is present and is not the current user, it replaces that choice. For example, from
     * A to me gives A, and from me to B gives B.
     */
    private void goToChat(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity entity) {
        SessionUser from = entity.from;
        SessionUser to = entity.to;
        SessionUser other = null;
        if (!from.id.equals(mPresenter.getCurUser().contactId)) {
            other = from;
            if (to == null) {
                to = new SessionUser();
                to.avatar = mPresenter.getCurUser().avatar;
                to.name = mPresenter.getCurUser().fullName;
                to.id = mPresenter.getCurUser().contactId;
            }
        }
        if (to != null && !to.id.equals(mPresenter.getCurUser().contactId)) {
            other = to;
        }
        Session mSession = new Session();
        SessionMsgEntity mSessionMsgEntity = new SessionMsgEntity();
        mSession.type = entity.messageType;
        // For messageType 1 the session and message are keyed by the other party. For messageType
        // 2 they are keyed by the sender. Any other type passes an empty session and message to
        // the timeline.
        if (entity.messageType == 1) {
            mSession.avatar = other.avatar;
            mSession.id = other.id;
            mSession.name = other.name;
            SessionInnerMsgEntity innerMsgEntity = new SessionInnerMsgEntity();
            innerMsgEntity.from = from;
            innerMsgEntity.to = to;
            innerMsgEntity.time = entity.time;
            MsgEntity msgEntity = new MsgEntity();
            msgEntity.con = entity.message;
            msgEntity.id = entity.id;
            mSessionMsgEntity.id = entity.id;
            mSessionMsgEntity.autoId = entity.id;
            mSessionMsgEntity.msg = msgEntity;
            mSessionMsgEntity.sessionId = other.id;
            mSessionMsgEntity.time = entity.time;
        } else if (entity.messageType == 2) {
            mSession.id = from.id;
            mSession.name = from.name;
            mSession.avatar = from.avatar;

            SessionInnerMsgEntity innerMsgEntity = new SessionInnerMsgEntity();
            innerMsgEntity.from = from;
            innerMsgEntity.to = to;
            innerMsgEntity.time = entity.time;
            MsgEntity msgEntity = new MsgEntity();
            msgEntity.con = entity.message;
            msgEntity.id = entity.id;

            mSessionMsgEntity.id = entity.id;
            mSessionMsgEntity.autoId = entity.id;
            mSessionMsgEntity.msg = msgEntity;
            mSessionMsgEntity.sessionId = from.id;
            mSessionMsgEntity.time = entity.time;
        }
        Bundler.chatHistoryTimelineActivity(mSession, mSessionMsgEntity)
                .mIsFromSearch(true)
                .start(SearchActivity.this);
    }

    /**
     * Wires the click streams for the title-mode label, filter apps, shortcuts, clear and back,
     * plus the debounced text search.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvOnlySearchTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                showSelectOnlySearchTitleBottomSheet();
            }
        });
        mFilterAppsAdapter.setOnClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps the app filter to a single choice. Tapping a different app unselects the
                // previous one, and tapping the same app again toggles it off. Either way the
                // presenter gets the app id, or "" when nothing stays selected.
                if (mLastClickFilterApp != null && mLastClickFilterApp != mFilterAppsList.get(position)) {
                    mLastClickFilterApp.isSelected = false;
                }
                boolean check = !mFilterAppsList.get(position).isSelected;
                mFilterAppsList.get(position).isSelected = check;
                mPresenter.setFilterAppId(check ? mFilterAppsList.get(position).appId : "");
                // The icon color counts only selected companies, so picking an app alone does not
                // change it.
                setFilterImageColor();
                // Closing the drawer triggers refreshDataByFilter in the drawer listener, which
                // applies the new app filter.
                mDl.closeDrawer(Gravity.RIGHT);
                mFilterAppsAdapter.notifyDataSetChanged();
                mLastClickFilterApp = mFilterAppsList.get(position);
            }
        });
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDl.openDrawer(Gravity.RIGHT);
            }
        });
        RxViewUtil.clicks(mIvAddressBook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each shortcut below opens a new search screen of a fixed type and passes the
                // current company along.
                Bundler.searchActivity(1)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(3)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(4)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .mUserRelateTaskApi(true)
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvKnowledge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(5)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvChatHistroy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(6)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mRlTaskStar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.starTaskListActivity().start(SearchActivity.this);
                // After starting the starred task list, this search screen is closed.
                finishView();
            }
        });
        RxViewUtil.clicks(mRlTaskColleague).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passing this class tags the choice, and it comes back as an
                // EventTaskSelectWorkingWithMe that onEventTaskSelectWorkingWithMe filters by
                // class.
                Bundler.selectWorkingMemberActivity(SearchActivity.class)
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(5)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(5)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(7)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(8)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(2)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSearch.setText("");
            }
        });
        // Debounced by 1000 ms, so typing "abc" quickly leads to one search for "abc" a second
        // after the last keystroke. debounce emits off the main thread, hence observeOn before the
        // views and presenter are touched. Each emission, empty text included, becomes mKeywords
        // and a search. The stream is tied to the destroy event.
        RxTextView.textChangeEvents(mEtSearch)
                .compose(bindToDestroyEvent())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        if (textViewTextChangeEvent.text().length() >= 0) {
                            mKeywords = textViewTextChangeEvent.text().toString();
                            mPresenter.search(mKeywords);
                        }
                    }
                });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    @Override
    public void gotoContactPage() {
        // Opens the contact search with the current keywords and mSyncFirst set, so that screen's
        // search action syncs the address book first.
        Bundler.searchActivity(1)
                .mSelectedCompanyId(mPresenter.getCompanyId())
                .mKeywords(mPresenter.getKeywords())
                .mSyncFirst(true)
                .start(this);
    }

    private void initFilterView() {
        mCompanyFilterListAdapter = new CompanyFilterListAdapter();
        mRvFilter.setLayoutManager(new LinearLayoutManager(this));
        mRvFilter.setAdapter(mCompanyFilterListAdapter);
        mRvFilter.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        mCompanyFilterListAdapter.setOnCheckedListener(new CompanyFilterViewHolder.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean isChecked) {
                // Type 8 always keeps exactly one company selected: even unchecking selects the
                // tapped one. Other types select the checked company exclusively, or clear the
                // company filter ("") when it is unchecked.
                if (mType == 8 || isChecked) {
                    for (int i = 0; i < mCompanyFilterListAdapter.getItemCount(); i++) {
                        CompanyVM companyVM = mCompanyFilterListAdapter.getItem(i);
                        if (position == i) {
                            companyVM.setSelected(true);
                            mPresenter.setCompanyId(companyVM.getData().companyId);
                            refreshSingleRowCompanyName(companyVM.getData());
                        } else {
                            companyVM.setSelected(false);
                        }
                    }
                } else {
                    mCompanyFilterListAdapter.getItem(position).setSelected(false);
                    mPresenter.setCompanyId("");
                    refreshSingleRowCompanyName(null);
                }
                mCompanyFilterListAdapter.notifyDataSetChanged();
                // Other types close the drawer, which applies the filter through onDrawerClosed.
                // Type 8 keeps the drawer open and loads the chosen company's apps into the app
                // list.
                if (mType != 8) {
                    mDl.closeDrawer(Gravity.RIGHT);
                } else {
                    mPresenter.getAppByProject(mPresenter.getCompanyId());
                }
                setFilterImageColor();
            }
        });
    }

    private void refreshSingleRowCompanyName(Company data) {
        // Only the row search shows a company name. A null argument falls back to the presenter's
        // home-selected company, or to an empty label when there is none.
        if (mType == 8) {
            if (data != null) {
                mTvCompany.setText(data.getCompanyName());
            } else {
                Company mSelectedCompany = mPresenter.getHomeSelectedCompany();
                mTvCompany.setText(mSelectedCompany != null ? mSelectedCompany.getCompanyName() : "");
            }
        }
    }

    private void setFilterImageColor() {
        int filterCount = 0;
        // The icon turns the blue highlight color when at least one company is selected, and gray
        // otherwise.
        for (CompanyVM companyVM : mCompanyFilterListAdapter.getData()) {
            if (companyVM.isSelected()) {
                filterCount += 1;
            }
        }
        ImageUtil.changeImageColor(mIvFilter, filterCount > 0 ? getResources().getColor(R.color.blue_lorbedor)
                : getResources().getColor(R.color.text_gray_3));
    }

    private void initSearchView() {
        try {
            // Types without a case, which are 0, 8 and -2, fall to the global search hint. Any
            // exception while setting the hint is only logged.
            switch (mType) {
                case 1: {
                    mEtSearch.setHint(R.string.search_address_book);
                    break;
                }
                case 2: {
                    mEtSearch.setHint(R.string.search_group);
                    break;
                }
                case 3: {
                    mEtSearch.setHint(R.string.search_post);
                    break;
                }
                case 4: {
                    mEtSearch.setHint(R.string.search_task);
                    break;
                }
                case 5: {
                    mEtSearch.setHint(R.string.search_knowledge);
                    break;
                }
                case 6: {
                    mEtSearch.setHint(R.string.search_chat_histroy);
                    break;
                }
                case 7: {
                    mEtSearch.setHint(R.string.search_apps);
                    break;
                }
                default:
                    mEtSearch.setHint(R.string.global_search);
                    break;
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    protected final void setStatusBar() {
        // Colors the status bar through the drawer layout, so the area behind it matches while the
        // drawer is open.
        StatusBarUtils.setColorForDrawerLayout(this, mDl, util().res().getColor(R.color.white));
    }

    @Override
    protected void initData() {

        // The presenter is given the app settings request, the starting company and the type
        // before initFilter builds the company filter list.
        mPresenter.getSetting();
        mPresenter.setCompanyId(mSelectedCompanyId);
        mPresenter.setType(mType);
        mPresenter.initFilter();

        // Putting the launch keywords into the box also fires any text listeners already attached
        // to it, such as the clear-icon toggle and the debounced search.
        mEtSearch.setText(mKeywords);
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
        // Disabled modules lose their shortcut from the grid. removeView on a view that is no
        // longer in the grid has no effect, so repeated settings are harmless.
        if (appSetting.isTaskDisabled()) {
            glMore.removeView(llTask);
        }
        if (appSetting.isPostDisabled()) {
            glMore.removeView(llPost);
        }
        if (appSetting.isKnowledgeDisabled()) {
            glMore.removeView(llKnowledge);
        }
    }

    @Override
    public void renderFilterApps(ArrayList<HomeApp> apps) {
        // A null list simply leaves the filter list empty.
        mFilterAppsList.clear();
        if (apps != null) {
            mFilterAppsList.addAll(apps);
        }
        mFilterAppsAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCompanyFreeShow(Company selectCompany) {
        // The free-company tip shows unless a company is given that can search rows. When the tip
        // shows, the empty panel is hidden so the two do not overlap.
        mLayoutFreeCompanyTip.setVisibility(selectCompany != null && selectCompany.canSearchRow() ? View.GONE : View.VISIBLE);
        if (selectCompany == null || !selectCompany.canSearchRow()) {
            hideEmptyView();
            return;
        }
    }

    @Override
    public final void showLoading() {
        // Posted, so it can be called before the refresh layout has been laid out.
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    private void showDataView() {
        mLlData.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(true);
    }

    private void hideDataView() {
        mLlData.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mLlNoData.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(false);
    }

    private void hideEmptyView() {
        mLlNoData.setVisibility(View.GONE);
    }

    @Override
    public void renderFilter(List<CompanyVM> companyVMS) {
        //筛选-网络组织列表
        mCompanyFilterListAdapter.setData(companyVMS);
    }

    @Override
    public void updateContactData(List<Contact> contacts) {
        // An empty contact result shows the empty panel, except in type 0, where other sections
        // may still have results. Only types -2 and 0 pass contacts to an adapter; other types
        // only switch panels here.
        mContactList.clear();
        mContactList.addAll(contacts);
        if (mContactList.size() <= 0 && mType != 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideInitView();
            hideEmptyView();
            showDataView();

            // Built from all three caches, so a contact update keeps the apps and rows already
            // shown.
            GlobalSearch mGlobalSearch = new GlobalSearch();
            mGlobalSearch.mContacts = mContactList;
            mGlobalSearch.mApps = mAppsList;
            mGlobalSearch.mRows = mRowsList;
            mGlobalSearch.mRowsTotalCount = totalRowCount;
            mGlobalSearch.mOnlySearchRowTitle = mPresenter.getOnlySearchTitle();
            if (mType == -2) {
                mSingleTypeAdapter.setData(mContactList, mKeywords);
            } else if (mType == 0) {
                mAllTypeAdapter.setData(mGlobalSearch, mKeywords);
                mAllTypeAdapter.setNetDataStatus(1);
            }
        }
    }

    @Override
    public void updateAppsData(List<HomeApp> apps) {
        mRefreshLayout.postRefreshing(false);
        // A null list is treated as no apps, which goes through the empty-result branch below.
        if (apps == null) {
            apps = new ArrayList<>();
        }
        mAppsList.clear();
        mAppsList.addAll(apps);

        if (mAppsList.size() <= 0 && mType != 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideInitView();
            hideEmptyView();
            showDataView();

            GlobalSearch mGlobalSearch = new GlobalSearch();
            mGlobalSearch.mApps = mAppsList;
            mGlobalSearch.mContacts = mContactList;
            mGlobalSearch.mRows = mRowsList;
            mGlobalSearch.mRowsTotalCount = totalRowCount;
            mGlobalSearch.mOnlySearchRowTitle = mPresenter.getOnlySearchTitle();
            // Type 7 lists apps on their own; any other type hands the merged result to the mixed
            // adapter.
            if (mType == 7) {
                mSingleTypeAdapter.setData(mAppsList, mKeywords);
            } else {
                mAllTypeAdapter.setData(mGlobalSearch, mKeywords);
                mAllTypeAdapter.setNetDataStatus(1);
            }
        }
    }

    @Override
    public void updateRowsData(List<SearchRow> rows, Integer totalCount) {
        mRefreshLayout.postRefreshing(false);
        // Null rows are treated as none. totalRowCount keeps the server's total even when the list
        // itself is empty.
        if (rows == null) {
            rows = new ArrayList<>();
        }
        mRowsList.clear();
        mRowsList.addAll(rows);
        totalRowCount = totalCount;
        if (mRowsList.size() <= 0
                && mType != 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideInitView();
            hideEmptyView();
            showDataView();

            GlobalSearch mGlobalSearch = new GlobalSearch();
            mGlobalSearch.mApps = mAppsList;
            mGlobalSearch.mContacts = mContactList;
            mGlobalSearch.mRows = mRowsList;
            mGlobalSearch.mRowsTotalCount = totalRowCount;
            mGlobalSearch.mOnlySearchRowTitle = mPresenter.getOnlySearchTitle();
            if (mType == 8) {
                // The rows passed in hold the same items just copied into mRowsList.
                mSingleTypeAdapter.setData(rows, mKeywords);
            } else {
                // Status 0 is set before setData, so the redraw triggered by the new data already
                // uses it.
                mAllTypeAdapter.setNetDataStatus(0);
                mAllTypeAdapter.setData(mGlobalSearch, mKeywords);
            }
        }
    }

    @Override
    public void searchNewDataError() {
        // Network errors are shown only in mixed mode; the single-kind screens ignore them.
        if (mAllTypeAdapter == null) {
            return;
        }
        mAllTypeAdapter.setNetDataStatus(2);
        mAllTypeAdapter.setSearchKeyword(mKeywords);
        mAllTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideKeyboard() {
        // Clearing focus from the search box is how the presenter asks to hide the keyboard.
        mEtSearch.clearFocus();
    }

    @Override
    public void syncSuccess() {
        // The sync prompt row is removed once the sync has succeeded, and the pending search then
        // runs with mKeywords.
        if (mSingleTypeAdapter != null) {
            mSingleTypeAdapter.setShowSyncAddressBook(false);
        }
        mPresenter.search(mKeywords);
    }

    @Override
    public void gotoContact(Contact contact) {
        Bundler.contactDetailActivity(contact.contactId).start(this);
    }

    @Override
    public void gotoGroup(GlobalSearch.GroupsWrapperEntity.GroupsEntity item) {
        Bundler.groupDetailActivity(item.groupId).start(this);
    }

    @Override
    public void gotoPost(GlobalSearch.PostsWrapperEntity.PostsEntity item) {
        Bundler.postDetailActivity(item.postId).start(this);
    }

    @Override
    public void gotoTask(GlobalSearch.TasksWrapperEntity.TasksEntity item) {
        Bundler.newTaskDetailCheckListActivity(item.taskId).start(SearchActivity.this);
    }

    @Override
    public void gotoKC(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity item) {
        // Item type 1 opens the folder's node list with its edit permission. Type 2 previews the
        // node as an image or as a file, depending on isPicture. Any other type does nothing.
        Node node = Node.fromSearch(item);
        //判断类型路由跳转
        switch (item.type) {
            case 1: {
                //进入文件夹
                Bundler.nodeListActivity(0)
                        .rootNode(node)
                        .editable(node.can_edit)
                        .start(this);
                break;
            }
            case 2: {
                if (node.isPicture()) {
                    PreviewUtil.previewImageForKC(this, node);
                } else {
                    PreviewUtil.previewFileForKC(this, node);
                }
                break;
            }
        }
    }

    @Override
    public void renderAllData(GlobalSearch globalSearch) {
        // Cached contacts and apps replace the network result's lists before isEmpty is checked,
        // so they count toward showing data. Type 1 drops rows altogether.
        hideInitView();
        //通讯录数据与网络请求的数据合并
        if (mContactList != null) {
            globalSearch.mContacts = mContactList;
        }
        if (mAppsList != null) {
            globalSearch.mApps = mAppsList;
        }
        if (mType == 1) {
            globalSearch.mRows = null;
        }
        //全文域搜索
        globalSearch.mOnlySearchRowTitle = mPresenter.getOnlySearchTitle();
        if (globalSearch.isEmpty()) {
            showEmptyView();
            hideDataView();
        } else {
            hideEmptyView();
            showDataView();
            // The type is handed to the mixed adapter before setData, so the new data is laid out
            // for this screen's type.
            mAllTypeAdapter.setSearchType(mType);
            mAllTypeAdapter.setNetDataStatus(0);
            mAllTypeAdapter.setData(globalSearch, mKeywords);
        }
    }

    @Override
    public void renderSingleData(List datas) {
        hideInitView();
        // An empty page shows the empty panel instead of the list.
        if (datas.size() == 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideEmptyView();
            showDataView();
            mSingleTypeAdapter.setData(datas, mKeywords);
        }
    }

    private void hideInitView() {
        // The init panels are hidden as soon as any result is rendered.
        mLlInit.setVisibility(View.GONE);
        mLlInitTask.setVisibility(View.GONE);
    }

    @Override
    public void addSingleData(List newData) {
        // Appends a further page to the single-kind list; it is reached through getMoreData.
        mSingleTypeAdapter.addData(newData, mKeywords);
    }

    @Subscribe
    @Override
    public void onEventTaskSelectWorkingWithMe(EventTaskSelectWorkingWithMe bus) {
        // The event carries the class that asked for it, so selections made for other screens are
        // ignored here.
        if (!bus.check(SearchActivity.class)) {
            return;
        }
        Bundler.colleagueTaskListActivity(bus.mCompany, bus.mContact)
                .isSubordinate(bus.isSubordinate)
                .start(this);
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.postRefreshing(refreshing);
    }

    @Override
    public void refreshFilterButton() {
        // Checks for null because setView calls this too. Until the presenter has request data,
        // the filter icon is disabled and the drawer is locked closed, so neither a tap nor a
        // swipe can open it.
        boolean hasRequestData = mPresenter != null && mPresenter.hasRequestData();
        mIvFilter.setEnabled(hasRequestData);
        mDl.setDrawerLockMode(!hasRequestData ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
