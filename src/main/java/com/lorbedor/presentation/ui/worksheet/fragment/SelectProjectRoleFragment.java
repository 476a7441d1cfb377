/*
 * Lists project roles for a company and lets the user pick one or several, reporting each toggle
 * to the host SelectProjectRoleActivity, which keeps the selected list. The behaviour splits on
 * isPrivateAndVersionLowVersion. On that path the main list is flat, and a search reloads it.
 * Otherwise the main list shows role groups whose children the presenter fetches on demand, and a
 * keyword search fills a separate list through mSearchAdapter. Selection lives in the isSelected
 * flags of ProjectRole objects, and a current-role entry is kept exclusive in single-select mode.
 * Bundler fills the arguments in initInjector before setView wires the listeners.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kf5.sdk.system.utils.Utils;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.OrganizedChildAdapter;
import com.lorbedor.presentation.ui.worksheet.adapteritem.OrganizaedGroupAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.SelectProjectRoleAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectProjectRoleView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectProjectRoleFragment extends BaseLoadMoreFragment<ProjectRoleVM> implements ISelectProjectRoleView {
    /**
     * Injected by Dagger in initInjector. Loading, searching, fetching group children and the
     * company name all go through this presenter.
     */
    @Inject
    ISelectProjectRolePresenter mPresenter;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;

    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    @BindView(R.id.tv_current_role_name)
    DrawableBoundsTextView mTvCurrentRoleName;

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.rv_search_recycler)
    RecyclerView mRvSearchView;


    /**
     * When true, a click only toggles the clicked role, and picking the current-role row leaves
     * the other selections alone.
     */
    @Arg
    boolean isMulitipleSelect;         //是否是多选
    @Arg
    boolean isShowCurrentRoleSelect;        //是否展示当前所选组织角色
    /**
     * Passed to the presenter in setView. When it is non-empty, expanding a group never requests
     * that group's children.
     */
    @Arg
    ArrayList<String> mFilterRolesIds;   //过滤的组织角色id
    @Arg
    String mCompanyId;                  //企业id

    /**
     * The current-role entry, rebuilt in each setView with CURRENT_PROJECT_ROLE_ID. Its isSelected
     * flag decides whether mTvCurrentRoleName shows the check drawable.
     */
    private ProjectRole mCurrentRole;
    private SelectProjectRoleActivity mSelectRoleView;
    private String mKeyWords;
    /**
     * Holds keyword results outside the low-version path, so the grouped main list stays intact
     * while a search is shown.
     */
    private BaseLoadMoreAdapter<ProjectRoleVM> mSearchAdapter;

    @Override
    protected void initInjector() {

        // Fills the @Arg fields from the fragment arguments; setView, initData and
        // onBeforeLoadData all read them afterwards.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    /**
     * Must be set before search results or clicks arrive. Most callbacks check it for null, but
     * renderSearchProjectRole reads it directly.
     */
    public void setContainerView(SelectProjectRoleActivity containerView) {
        mSelectRoleView = containerView;
    }

    @Override
    protected void setView() {
        super.setView();
        //设置当前组织角色选择
        mCurrentRole = new ProjectRole();
        // setSelected recognises this fixed id and routes the change to the current-role row
        // instead of the lists.
        mCurrentRole.mOrganizeId = WorkSheetControlUtils.CURRENT_PROJECT_ROLE_ID;
        mCurrentRole.mOrganizeName = res().getString(R.string.current_user_project_role);
        mTvCurrentRoleName.setVisibility(isShowCurrentRoleSelect ? View.VISIBLE : View.GONE);
        mTvCompanyName.setVisibility(isShowCurrentRoleSelect ? View.VISIBLE : View.GONE);
        // Adds 8dp of spacing only in grouped mode. With 5 rows, positions 0 to 3 get a bottom gap
        // and position 4 gets none.
        if (!isPrivateAndVersionLowVersion()) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int pos = lp.getViewAdapterPosition();
                    if (pos != mList.size() - 1) {
                        outRect.bottom = DisplayUtil.dip2px(context(), 8);
                    }
                }
            });
        }

        // Item creation is shared with createItem. The search list is only visible while the
        // search box has text, so createItem hands it flat SelectProjectRoleAdapterItem rows.
        mSearchAdapter = new BaseLoadMoreAdapter<ProjectRoleVM>(getActivity(), new ArrayList<>()) {
            @Override
            public BaseAdapterItem onCreateItem(int viewType) {
                return createItem(viewType);
            }
        };
        mSearchAdapter.setEmptyOption(getEmptyOption());
        // Tapping the empty view retries whichever source fed the list: the main list on the
        // low-version path, otherwise the presenter's search.
        mSearchAdapter.setEmptyClickListener(new BaseLoadMoreAdapter.EmptyClickListener() {
            @Override
            public void emptyClick() {
                if (isPrivateAndVersionLowVersion()) {
                    refresh();
                } else {
                    mPresenter.searchProjectRole();
                }

            }
        });
        mRvSearchView.setLayoutManager(new LinearLayoutManager(context()));
        mRvSearchView.setAdapter(mSearchAdapter);
        // Fetches the next page of search results when the search list stops at its end.
        mRvSearchView.addOnScrollListener(mOnSearchScrollListener);
        // Replaces the refresh layout's single listener so that a pull reloads either the main
        // list or the current search, whichever is showing.
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        // Search rows share the flat click handling; the main list only gets it on the low-version
        // path, in initClick.
        setAdapterItemClickListener(mSearchAdapter);
        // The filter ids reach the presenter here, before initData starts the first load.
        mPresenter.setFilterRolesIds(mFilterRolesIds);

        initClick();
    }


    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void renderData(List<ProjectRole> list, boolean isRefresh) {

    }

    @Override
    public void renderCompanyName(Company company) {
        // A null company leaves the label as setView set it.
        if (company != null) {
            mTvCompanyName.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(company.getCompanyName());
        }
    }

    @Override
    public void renderOrganizes(final List<ProjectRole> list, final int clickPosition) {
        // Deferred with post; clickPosition indexes mList, so the rows must not shift between the
        // group click and this callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The fetched children are attached to the clicked group. Each child whose
                // mOrganizeId is already in the activity's selection is marked, and only that one
                // row is redrawn.
                mList.get(clickPosition).getData().organizeRole = list;
                if (mSelectRoleView != null) {
                    ArrayList<ProjectRole> selectDatalist = mSelectRoleView.getSelectDatalist();
                    if (selectDatalist != null) {
                        for (ProjectRole projectRole : list) {
                            for (ProjectRole select : selectDatalist) {
                                // Matching is by id, not by reference, because the activity's list
                                // holds separate objects. The first match ends the inner loop, and
                                // flags are only ever set to true here.
                                if (projectRole.mOrganizeId.equals(select.mOrganizeId)) {
                                    projectRole.isSelected = true;
                                    break;
                                }
                            }

                        }
                    }
                }

                mAdapter.notifyItemChanged(clickPosition);
            }
        });
    }

    @Override
    public void renderSearchProjectRole(List<ProjectRoleVM> list, boolean isRefresh) {
        List<ProjectRoleVM> dataList = mSearchAdapter.getList();
        // isRefresh replaces the results; false appends them as the next page behind the ones
        // already shown.
        if (isRefresh) {
            dataList.clear();
        }

        // Incoming results are marked selected when their id is in the activity's list, so roles
        // picked earlier keep their check.
        ArrayList<ProjectRole> selectDatalist = mSelectRoleView.getSelectDatalist();
        if (selectDatalist != null) {
            for (ProjectRoleVM projectRoleVM : list) {
                for (ProjectRole select : selectDatalist) {
                    if (projectRoleVM.getData().mOrganizeId.equals(select.mOrganizeId)) {
                        projectRoleVM.getData().isSelected = true;
                        break;
                    }
                }

            }
        }
        dataList.addAll(list);
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        CommonEmptyLayout.EmptyOption emptyOption = new CommonEmptyLayout.EmptyOption();
        emptyOption.mIconDrawableId(R.drawable.ic_filed_project_role_cbcolor);
        emptyOption.mTitle(getString(R.string.select_project_role_empty));
        return emptyOption;
    }


    private void initClick() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Returning false leaves the
                // action unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before reloading. Passing false to searchProjectRoles
                    // asks for a fresh first page, unlike the true sent on scrolling to the end of
                    // the list.
                    mPresenter.setKeyWords(mEtSearch.getText().toString());
                    if (isPrivateAndVersionLowVersion()) {
                        refresh();
                    } else {
                        mPresenter.searchProjectRoles(false);
                    }
                    Utils.hideSoftInput(mActivity, mEtSearch);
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
                // Clearing the text resets the keyword. On the low-version path the full list
                // reloads; otherwise the search list is hidden and emptied so the grouped list
                // shows again.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                    mPresenter.setKeyWords("");
                    if (isPrivateAndVersionLowVersion()) {
                        refresh();
                    } else {
                        mRvSearchView.setVisibility(View.GONE);
                        mSearchAdapter.getList().clear();
                        mSearchAdapter.notifyDataSetChanged();
                    }
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                    // Only the visibility changes here; the search list stays empty until the user
                    // presses the search action.
                    if (!isPrivateAndVersionLowVersion()) {
                        mRvSearchView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Emptying the box fires afterTextChanged above, which performs the whole reset.
                mEtSearch.setText("");
            }
        });

        // Flat main-list rows need this click handler; grouped rows instead get their listeners
        // from createItem.
        if (isPrivateAndVersionLowVersion()) {//小版本
            setAdapterItemClickListener(mAdapter);
        }

        RxViewUtil.clicks(mTvCurrentRoleName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // In single-select mode, picking the current role clears the other selections in
                // whichever list is active. That is the flat mList on the low-version path, the
                // group children when there is no search, or the search results otherwise.
                if (!isMulitipleSelect) {
                    if (isPrivateAndVersionLowVersion()) {
                        for (ProjectRoleVM projectRoleVM : mList) {
                            projectRoleVM.getData().isSelected = false;
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (isNoSearchState()) {//非查询状态
                            for (ProjectRoleVM projectRoleVM : mList) {
                                if (projectRoleVM.getData().organizeRole != null && !projectRoleVM.getData().organizeRole.isEmpty()) {
                                    for (ProjectRole role : projectRoleVM.getData().organizeRole) {
                                        role.isSelected = false;
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (mSearchAdapter.getList() != null && !mSearchAdapter.getList().isEmpty()) {
                                for (ProjectRoleVM projectRoleVM : mSearchAdapter.getList()) {
                                    projectRoleVM.getData().isSelected = false;
                                }
                            }
                            mSearchAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // The current role is toggled whatever the mode, reported to the activity, and its
                // check drawable is refreshed to match.
                mCurrentRole.isSelected = !mCurrentRole.isSelected;
                if (mSelectRoleView != null) {
                    mSelectRoleView.onProjectRoleSelectChanged(mCurrentRole);
                }
                mTvCurrentRoleName.setCompoundDrawables(null, null, mCurrentRole.isSelected ? ResUtil.getDrawableRes(R.drawable.ic_choose_svg) : null, null);
            }
        });
    }

    /**
     * Shared by the search adapter and, on the low-version path, by the main adapter. The adapter
     * passed in is the one redrawn after each click.
     */
    private void setAdapterItemClickListener(final BaseLoadMoreAdapter adapter) {
        adapter.setOnItemClickListener(new OnItemClickListener<ProjectRoleVM>() {
            @Override
            public void onItemClick(ProjectRoleVM itemVm, int position) {
                if (isMulitipleSelect) {
                    itemVm.getData().isSelected = !itemVm.getData().isSelected;
                } else {
                    // Others are cleared in mList when that list holds the flat rows; during a
                    // grouped-mode search they are cleared in the search results instead.
                    if (isNoSearchState() || isPrivateAndVersionLowVersion()) {
                        for (ProjectRoleVM vm : mList) {
                            // Comparing by reference skips the clicked role, so its flag is only
                            // changed by the toggle below.
                            if (vm.getData() != itemVm.getData()) {
                                vm.getData().isSelected = false;
                            }
                        }
                    } else {
                        for (ProjectRoleVM vm : mSearchAdapter.getList()) {
                            if (vm.getData() != itemVm.getData()) {
                                vm.getData().isSelected = false;
                            }
                        }
                    }

                    mCurrentRole.isSelected = false;
                    setCurrentRoleShow();
                    // Toggling after clearing lets a second click deselect the role. For example,
                    // if A is selected and A is clicked, the others are cleared, A becomes false
                    // and nothing stays selected.
                    itemVm.getData().isSelected = !itemVm.getData().isSelected;

                }
                adapter.notifyDataSetChanged();
                if (mSelectRoleView != null) {
                    // The activity receives the same object with its new isSelected value and adds
                    // or removes it from its selection.
                    mSelectRoleView.onProjectRoleSelectChanged(itemVm.getData());
                }
            }
        });
    }


    private void setCurrentRoleShow() {
        mTvCurrentRoleName.setCompoundDrawables(null, null, mCurrentRole.isSelected ? ResUtil.getDrawableRes(R.drawable.ic_choose_svg) : null, null);
    }

    private boolean isPrivateAndVersionLowVersion() {//私有部署并且低版本
        // Evaluated anew on every call. Its result picks between the flat and the grouped
        // behaviour throughout this class.
        return OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.3.0");
    }

    private boolean isNoSearchState() {
        // The search box's text alone defines search state; an empty box means the grouped main
        // list is the active one.
        return TextUtils.isEmpty(mEtSearch.getText().toString());

    }

    //加载完成回调
    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // After each load, rows matching the activity's selection are re-marked. On the
        // low-version path these are top-level rows; otherwise they are the children already
        // loaded, since children fetched later are marked in renderOrganizes.
        if (mSelectRoleView != null) {
            ArrayList<ProjectRole> selectedProjectRoleList = mSelectRoleView.getSelectDatalist();
            if (selectedProjectRoleList != null && mList != null) {
                boolean needNotify = false;
                for (ProjectRoleVM itemVM : mList) {
                    if (isPrivateAndVersionLowVersion()) {//小版本
                        for (ProjectRole selectedProjectRole : selectedProjectRoleList) {
                            if (itemVM.getData().mOrganizeId.equals(selectedProjectRole.mOrganizeId)) {
                                itemVM.getData().isSelected = true;
                                needNotify = true;
                                break;
                            }
                        }
                    } else {
                        if (itemVM.getData().organizeRole != null && !itemVM.getData().organizeRole.isEmpty()) {
                            List<ProjectRole> childList = itemVM.getData().organizeRole;
                            for (ProjectRole child : childList) {
                                for (ProjectRole selectedProjectRole : selectedProjectRoleList) {
                                    if (child.mOrganizeId.equals(selectedProjectRole.mOrganizeId)) {
                                        child.isSelected = true;
                                        needNotify = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // The list is only redrawn when at least one flag changed.
                if (needNotify) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    private final RecyclerView.OnScrollListener mOnSearchScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // A value of false from canScrollVertically(1) means the list can scroll no
                // further down, so idle at the bottom asks for the next search page.
                if (!recyclerView.canScrollVertically(1)) {
                    mPresenter.searchProjectRoles(true);
                }
            }
        }
    };

    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // An empty search box reloads the main list, and any text repeats the search from its
            // first page.
            if (isNoSearchState()) {
                refresh();
            } else {
                mPresenter.searchProjectRoles(false);
            }

        }
    };

    @Override
    protected void onBeforeLoadData() {
        // Gives the presenter the company id and keyword before each main-list load.
        mPresenter.setLoadParams(mCompanyId, mKeyWords);
    }


    @Override
    protected void initData() {
        super.initData();
        // The company name is only fetched when the current-role row it accompanies is shown.
        if (isShowCurrentRoleSelect) {
            mPresenter.getCurrentCompanyName();
        }
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // A grouped row is built only outside the low-version path and while the search box is
        // empty; every other case gets a flat SelectProjectRoleAdapterItem.
        if (!isPrivateAndVersionLowVersion() && isNoSearchState()) {//小版本返回原来的适配器
            return new OrganizaedGroupAdapterItem(new OrganizaedGroupAdapterItem.OrganizedGroupClickListener() {
                @Override
                public void onOrgeanizedGroupClickListener(ProjectRoleVM projectRoleVM, int position) {
                    // The group's flag toggles on every click. Children are requested only when it
                    // turns true, none are loaded yet and no filter ids were given, and
                    // renderOrganizes later receives them with this position.
                    projectRoleVM.getData().isSelected = !projectRoleVM.getData().isSelected;
                    if (projectRoleVM.getData().isSelected && (projectRoleVM.getData().organizeRole == null || projectRoleVM.getData().organizeRole.isEmpty()) &&
                            (mFilterRolesIds == null || mFilterRolesIds.isEmpty())) {
                        mPresenter.getOrganizes(projectRoleVM.getData().mOrgRoleGroupId, position);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }, new OrganizedChildAdapter.OrganizedClickListener() {
                @Override
                public void onOrganizedClickListener(ProjectRole projectRole) {
                    // Multi-select toggles just this child. Single-select first clears every other
                    // loaded child, by reference, and the current role.
                    if (isMulitipleSelect) {
                        projectRole.isSelected = !projectRole.isSelected;

                    } else {
                        for (ProjectRoleVM projectRoleVM : mList) {
                            if (projectRoleVM.getData().organizeRole != null && !projectRoleVM.getData().organizeRole.isEmpty()) {
                                for (ProjectRole role : projectRoleVM.getData().organizeRole) {
                                    if (role != projectRole) {
                                        role.isSelected = false;
                                    }

                                }
                            }

                        }
                        mCurrentRole.isSelected = false;
                        setCurrentRoleShow();
                        // The toggle comes last, so clicking the already-selected child deselects
                        // it.
                        projectRole.isSelected = !projectRole.isSelected;

                    }
                    mAdapter.notifyDataSetChanged();
                    if (mSelectRoleView != null) {
                        mSelectRoleView.onProjectRoleSelectChanged(projectRole);
                    }
                }
            });
        } else {
            return new SelectProjectRoleAdapterItem();
        }

    }

    public void setSelected(ProjectRole projectRole, boolean isSelected) {
        // The current-role id never appears in the lists, so it only updates the row's flag and
        // drawable.
        if (projectRole.mOrganizeId.equals(WorkSheetControlUtils.CURRENT_PROJECT_ROLE_ID)) {
            mCurrentRole.isSelected = isSelected;
            setCurrentRoleShow();
            return;
        }
        if (mList != null) {
            // The role is searched by id in whichever list is active, using the same three cases
            // as the click handlers, and the adapter is redrawn on each match.
            if (isPrivateAndVersionLowVersion()) {//小版本
                for (ProjectRoleVM itemVM : mList) {
                    if (itemVM.getData().mOrganizeId.equals(projectRole.mOrganizeId)) {
                        itemVM.getData().isSelected = isSelected;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (isNoSearchState()) {
                    for (ProjectRoleVM itemVM : mList) {

                        if (itemVM.getData().organizeRole != null && !itemVM.getData().organizeRole.isEmpty()) {
                            List<ProjectRole> childList = itemVM.getData().organizeRole;
                            for (ProjectRole role : childList) {
                                if (role.mOrganizeId.equals(projectRole.mOrganizeId)) {
                                    role.isSelected = isSelected;
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else {
                    for (ProjectRoleVM itemVM : mSearchAdapter.getList()) {
                        if (itemVM.getData().mOrganizeId.equals(projectRole.mOrganizeId)) {
                            itemVM.getData().isSelected = isSelected;
                            mSearchAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        }

    }

    @Override
    public void hideLoading() {
        // Only stops the pull-to-refresh spinner.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        // Gives the base load-more fragment the presenter that drives paging of the main list.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_project_role;
    }
}
