/*
 * Shows a company's groups on two swipeable pages, joined groups and all groups, each with a
 * pull-to-refresh list, a fast scroller and an empty view. setView builds both pages by hand and
 * wires refresh gestures, page selection and item clicks to the injected presenter. The presenter
 * answers through updateJoinedGroup and updateAllGroup, or through the Failed variants, which only
 * stop the spinner. Each page's first load is guarded by isJoinedGroupInit or isAllGroupInit, and
 * later reloads come from pull-to-refresh or a CreateGroupResultEvent. In select mode, tapping a
 * group selects it instead of opening its detail screen, and SelectGroupEvent keeps the checked
 * state of both lists in step.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CompanyGroupFragment extends BaseAddressBookFragment implements ICompanyGroupView {

    /**
     * Package-private so CompanyGroupFragmentBundler's Parser can assign it from the arguments;
     * every presenter request passes it.
     */
    String mCompanyId;
    /**
     * When true the lists act as a picker: taps select groups, empty pages use the select layout,
     * and the tab strip keeps its layout size.
     */
    boolean isSelect;
    /**
     * Assigned by CompanyGroupFragment$$ViewBinder and set back to null by its unbinder.
     */
    TabLayout mSlidingTab;
    ViewPager mViewPager;
    private RefreshLayout mRflJoinedGroup;
    private RefreshLayout mRflAllGroup;
    private RecyclerView mRvJoinedGroup;
    private RecyclerView mRvAllGroup;
    private RecyclerViewFastScroller mFastScrollerAllGroup;
    private RecyclerViewFastScroller mFastScrollerJoinedGroup;
    private View mAllGroupView;
    private View mEmptyViewJoined;
    private View mJoinedGroupView;
    private View mEmptyViewAll;
    private CompanyGroupPagerAdapter mPagerAdapter;
    /**
     * Backing lists handed to the two adapters; the update methods clear and refill them in place
     * rather than replacing them.
     */
    private List<Group> mJoinedGroupList = new ArrayList<>();
    private List<Group> mAllGroupList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    private GroupAdapter mJoinedGroupAdapter;
    private GroupAdapter mAllGroupAdapter;
    /**
     * One-shot guards for each page's first load; pull-to-refresh and group-creation reloads
     * bypass them.
     */
    private boolean isJoinedGroupInit = false;
    private boolean isAllGroupInit = false;
    /**
     * When true, initData loads the joined list only if the fragment is already visible;
     * setLazyLoad changes it.
     */
    private boolean mLazyLoad = true;

    @Inject
    ICompanyGroupPresenter mGroupPresenter;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * This can run before setView has created mRflJoinedGroup. initJoinedGroupData only touches
     * views when the visible hint is true and the views exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            initJoinedGroupData();
        }
    }

    @Override
    protected void setView() {
        // Both pages inflate the same layout with no parent, so each id below is looked up in its
        // own page root to keep the two sets of views apart.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mJoinedGroupView = inflater.inflate(R.layout.layout_recycler_view_group, null);
        mAllGroupView = inflater.inflate(R.layout.layout_recycler_view_group, null);

        FrameLayout mFlContainerJoined = (FrameLayout) mJoinedGroupView.findViewById(R.id.fl_container);
        FrameLayout mFlContainerAll = (FrameLayout) mAllGroupView.findViewById(R.id.fl_container);

        mRflJoinedGroup = (RefreshLayout) mJoinedGroupView.findViewById(R.id.refresh_layout);
        mRflAllGroup = (RefreshLayout) mAllGroupView.findViewById(R.id.refresh_layout);

        mRvJoinedGroup = (RecyclerView) mJoinedGroupView.findViewById(R.id.recycler_view);
        mRvAllGroup = (RecyclerView) mAllGroupView.findViewById(R.id.recycler_view);

        mFastScrollerAllGroup = (RecyclerViewFastScroller) mAllGroupView.findViewById(R.id.fast_scroller);
        mFastScrollerJoinedGroup = (RecyclerViewFastScroller) mJoinedGroupView.findViewById(R.id.fast_scroller);

        //Rx refresh events
        RxSwipeRefreshLayout.refreshes(mRflJoinedGroup).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mGroupPresenter.refreshJoinedGroup(mCompanyId);
            }
        });
        // Each pull gesture sends a request straight to the presenter; the spinner it shows is
        // turned off only by the matching update or Failed callback.
        RxSwipeRefreshLayout.refreshes(mRflAllGroup).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mGroupPresenter.refreshAllGroup(mCompanyId);
            }
        });

        // Cleared first so a repeated setView does not add the pages twice. Index 0 is the joined
        // page and index 1 the all page, which getPageTitle and onPageSelected rely on.
        mViewList.clear();
        mViewList.add(mJoinedGroupView);
        mViewList.add(mAllGroupView);
        mPagerAdapter = new CompanyGroupPagerAdapter(mViewList);
        mViewPager.setAdapter(mPagerAdapter);
        // Select mode skips the create-group buttons. Otherwise the tab strip is sized to the full
        // screen width by 40 dp, and both empty views get a create button.
        if (isSelect) {
            mEmptyViewJoined = inflater.inflate(R.layout.layout_empty_group_when_select, null);
            mEmptyViewAll = inflater.inflate(R.layout.layout_empty_group_when_select, null);
        } else {
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(DisplayUtil
                    .getScreenWidthPixel(),
                    DisplayUtil.dp2Px(40.0F));
            mSlidingTab.setLayoutParams(para);
            mEmptyViewJoined = inflater.inflate(R.layout.layout_empty_group, null);
            mEmptyViewAll = inflater.inflate(R.layout.layout_empty_group, null);
            //新建群组
            RxViewUtil.clicks(mEmptyViewJoined.findViewById(R.id.btn_create_group))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Only a CompanyFragment parent can open group creation; under any
                            // other parent the tap does nothing.
                            if(getParentFragment() instanceof CompanyFragment){
                                ((CompanyFragment)getParentFragment()).gotoCreateGroup();
                            }
                        }
                    });
            //新建群组
            RxViewUtil.clicks(mEmptyViewAll.findViewById(R.id.btn_create_group))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if(getParentFragment() instanceof CompanyFragment){
                                ((CompanyFragment)getParentFragment()).gotoCreateGroup();
                            }
                        }
                    });
        }

        // Runs after setAdapter so the tabs can take their titles from getPageTitle.
        mSlidingTab.setupWithViewPager(mViewPager);

        // The empty views sit in each page's container; the update methods switch their visibility
        // against the recycler's.
        mFlContainerJoined.addView(mEmptyViewJoined);
        mFlContainerAll.addView(mEmptyViewAll);

        /**
         * * 设置已加入群组
         */
        mJoinedGroupAdapter = new GroupAdapter(mActivity, mJoinedGroupList, true);
        mRvJoinedGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvJoinedGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mRvJoinedGroup.setAdapter(mJoinedGroupAdapter);

        mJoinedGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                // The adapter's toString is passed as a tag; updateGroupList later compares event
                // tags with the same strings. The tapped row is then redrawn to show its new
                // state.
                if (isSelect) {
                    selectGroup(group, mJoinedGroupAdapter.toString());
                    mJoinedGroupAdapter.notifyItemChanged(position);
                } else {
                    Bundler.groupDetailActivity(group.groupId).start(mActivity);
                }
            }
        });
        mFastScrollerJoinedGroup.setRecyclerView(mRvJoinedGroup);
        mFastScrollerJoinedGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is turned off while the fast scroller is dragging, so the two
                // gestures don't compete.
                mRflJoinedGroup.setEnabled(!isScrolling);
            }
        });



        /**
         * 设置全部群组
         */
        mAllGroupAdapter = new GroupAdapter(mActivity, mAllGroupList, true);
        mRvAllGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvAllGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mRvAllGroup.setAdapter(mAllGroupAdapter);

        mAllGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                if (isSelect) {
                    selectGroup(group, mAllGroupAdapter.toString());
                    mAllGroupAdapter.notifyItemChanged(position);
                } else {
                    Bundler.groupDetailActivity(group.groupId).start(mActivity);
                }

            }
        });
        mFastScrollerAllGroup.setRecyclerView(mRvAllGroup);
        mFastScrollerAllGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflAllGroup.setEnabled(!isScrolling);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Page 0 goes through initJoinedGroupData's guard. Page 1 loads only on its first
                // selection, showing the spinner before the request.
                switch (position){
                    case 0:
                        initJoinedGroupData();
                        break;
                    case 1:
                        if (!isAllGroupInit){
                            isAllGroupInit = true;
                            mRflAllGroup.postRefreshing(true);
                            mGroupPresenter.refreshAllGroup(mCompanyId);
                        }
                        break;
                }
            }
        });
    }

    /**
     * With lazy loading on (the default), the joined list loads here only if the fragment is
     * already visible; otherwise it waits for setUserVisibleHint or a page selection.
     */
    @Override
    protected void initData() {
        // With lazy loading off this still does nothing if setView has not yet created
        // mRflJoinedGroup, since initJoinedGroupData checks it.
        if (!mLazyLoad || getUserVisibleHint()) {
            initJoinedGroupData();
        }
    }

    private void initJoinedGroupData() {
        // Loads only when the list is not yet loaded, the fragment is visible and the views exist.
        // The flag is set before the request, so another visibility or page event during the load
        // does not send a second one.
        if (!isJoinedGroupInit && getUserVisibleHint() && mRflJoinedGroup != null) {
            isJoinedGroupInit = true;
            mRflJoinedGroup.postRefreshing(true);
            mGroupPresenter.refreshJoinedGroup(mCompanyId);
        }
    }

    @Override
    public void updateJoinedGroup(List<Group> list) {
        // An empty result hides the recycler and shows the empty view. For example, 0 joined
        // groups outside select mode shows the create-group prompt.
        mJoinedGroupList.clear();
        mJoinedGroupList.addAll(list);
        if (mJoinedGroupList.size() == 0) {
            mRvJoinedGroup.setVisibility(View.GONE);
            mEmptyViewJoined.setVisibility(View.VISIBLE);
        } else {
            mRvJoinedGroup.setVisibility(View.VISIBLE);
            mEmptyViewJoined.setVisibility(View.GONE);
        }
        // In select mode, entries are re-marked against the current selection before the adapter
        // redraws.
        if (isSelect) {
            checkGroupList(mJoinedGroupList);
        }
        mJoinedGroupAdapter.notifyDataSetChanged();
        // Stops the spinner started by a pull gesture or by initJoinedGroupData.
        mRflJoinedGroup.postRefreshing(false);
    }

    @Override
    public void updateAllGroup(List<Group> list) {
        mAllGroupList.clear();
        mAllGroupList.addAll(list);
        if (mAllGroupList.size() == 0) {
            mRvAllGroup.setVisibility(View.GONE);
            mEmptyViewAll.setVisibility(View.VISIBLE);
        } else {
            mRvAllGroup.setVisibility(View.VISIBLE);
            mEmptyViewAll.setVisibility(View.GONE);
        }
        if (isSelect) {
            checkGroupList(mAllGroupList);
        }
        mAllGroupAdapter.notifyDataSetChanged();
        mRflAllGroup.postRefreshing(false);
    }

    /**
     * On failure only the spinner stops, and the previous list stays on screen.
     */
    @Override
    public void updateJoinedGroupFailed() {
        mRflJoinedGroup.postRefreshing(false);
    }

    @Override
    public void updateAllGroupFailed() {
        mRflAllGroup.postRefreshing(false);
    }

    /**
     * Serves the two prebuilt page views. instantiateItem adds the view at that index to the pager
     * and returns the view itself as its key, which is why isViewFromObject compares by identity.
     */
    class CompanyGroupPagerAdapter extends PagerAdapter {
        private List<View> mViewList;

        public CompanyGroupPagerAdapter(List<View> viewList) {
            this.mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // The default result keeps the existing pages in place when notifyDataSetChanged is
            // called.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any index past 1 gets an empty title.
            switch (position) {
                case 0:
                    return getString(R.string.joined);
                case 1:
                    return getString(R.string.all);
                default:
                    return "";
            }
        }
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent event) {
        // A list is re-marked and redrawn only when event.check returns false for its adapter's
        // tag, the same string selectGroup receives on a tap.
        if (!event.check(mAllGroupAdapter.toString())) {
            checkGroupList(mAllGroupList);
            mAllGroupAdapter.notifyDataSetChanged();
        }
        if (!event.check(mJoinedGroupAdapter.toString())) {
            checkGroupList(mJoinedGroupList);
            mJoinedGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void onGroupCreateResult(CreateGroupResultEvent event) {
        //群组创建后，刷新列表
        mGroupPresenter.refreshJoinedGroup(mCompanyId);
        // Both lists reload without touching the init flags and without showing the spinner first.
        mGroupPresenter.refreshAllGroup(mCompanyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_group;
    }

    @Override
    public void setLazyLoad(boolean lazyLoad) {
        // Read only by initData, so it affects only loads started from there.
        this.mLazyLoad = lazyLoad;
    }
}
