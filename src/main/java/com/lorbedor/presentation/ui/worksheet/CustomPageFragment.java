/*
 * Shows a custom page as a two-column staggered grid of components and rebuilds it whenever the
 * presenter delivers page data. initData asks the presenter for the page list. renderPageData
 * sorts the components into mDataList and copies them into mNewDataList, and handleEmptyList then
 * inserts placeholder components into mNewDataList, the list the adapter draws. Adapter callbacks
 * and later presenter results address items by their index in mNewDataList, so placeholders count
 * toward those positions. Button actions, report loads, sharing, the watermark and workflow
 * notices are routed to the presenter or to other screens, and bus events arrive from initInjector
 * until onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventPageShareChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CustomPageFragment extends BaseFragmentNoShdow implements ICustomPageView {

    /**
     * Bound in onCreateView and nulled in onDestroyView, so these three views are only usable
     * between those calls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.cel)
    CommonEmptyLayout mEmptyLayout;

    /**
     * Supplied by the Dagger component in initInjector and also returned by bindPresenter.
     */
    @Inject
    ICustomPagePresenter mPresenter;

    /**
     * Filled from the fragment arguments by Bundler.inject. initData does nothing when it is null,
     * while setTitle, renderAppDetail and the share menu read it without a check.
     */
    @Arg
    AppWorkSheet mAppWorkSheet;

    private CustomPageAdapter mAdapter;
    private List<CustomPageData.CustomPageComponent> mDataList = new ArrayList<>();//用于排序的
    private List<CustomPageData.CustomPageComponent> mNewDataList = new ArrayList<>();//最终显示的心数据（带有占位数据）
    /**
     * Last page data received, null until renderPageData runs; read by the button handlers,
     * refreshDesc, toolbarTextClick and the workflow notice.
     */
    private CustomPageData mCustomPageData;
    /**
     * Set once the watermark is shown, so renderCompanyWaterMartShow adds it at most once per
     * fragment.
     */
    private boolean mIsMarkAdded;
    private StaggeredGridLayoutManager manager;
    /**
     * Random per instance; passed as this fragment's push id to the scanner, the pbc process start
     * and the workflow push handler.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected void initInjector() {
        // Fills the @Arg fields such as mAppWorkSheet from the arguments before the Dagger
        // injection and any later use.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Because registration happens here, sticky workflow events that were already posted are
        // delivered at once to the sticky handlers below; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        try {
            // Inside AppDetailActivity the title is left unchanged; any exception, such as a null
            // activity, is only logged.
            if (mAppWorkSheet != null && !(getActivity() instanceof AppDetailActivity)) {
                getActivity().setTitle(mAppWorkSheet.workSheetName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        final CommonEmptyLayout.EmptyOption option = new CommonEmptyLayout.EmptyOption();
        option.mTitle(res().getString(R.string.current_nothing));
        option.mIconDrawableId(R.drawable.ic_custom_null);
        mEmptyLayout.setEmptyOption(option);
        // The code treats layout.w of 2 as spanning both spans and x of 0 or 1 as the left or
        // right column. With GAP_HANDLING_NONE the manager does not move items between spans to
        // close gaps.
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is handed mNewDataList itself, which is an ArrayList so the cast holds;
        // later clears and inserts on that list show up once the adapter is notified.
        mAdapter = new CustomPageAdapter((ArrayList<CustomPageData.CustomPageComponent>) mNewDataList, getActivity().getWindow());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mAdapter.setOnCustomPageActionListener(new CustomPageAdapter.OnCustomPageActionListener() {
            @Override
            public void onReportLoad(int position) {
                // Marks the first load as done. Items where isH5TypeShow holds only clear the
                // error flag and redraw. Others fetch the report by their value, and the result
                // comes back through renderReportDetail or renderReportDetailError with the same
                // position.
                mNewDataList.get(position).isFirstLoadDetail = false;
                if (mNewDataList.get(position).isH5TypeShow()) {//H5模式
                    mNewDataList.get(position).showLoadError = false;
                    mAdapter.notifyItemChanged(position);
                } else {
                    mPresenter.getReportDetail(mNewDataList.get(position).value, position);
                }
            }

            @Override
            public void onFullScreenClick(int position) {
                // Only components of type 1 go to the pager, and if the tapped item is not among
                // them the pager opens at 0. The list is passed through WeakDataHolder under a
                // fixed key, not as a launch argument.
                ArrayList<CustomPageData.CustomPageComponent> allReportCompentList = getAllReportComponent();
                int targetPosition = allReportCompentList.indexOf(mNewDataList.get(position));
                int currentPosition = targetPosition == -1 ? 0 : targetPosition;
                WeakDataHolder.getInstance().saveData("custom_page_report_detail_list_key", allReportCompentList);
                Bundler
                        .customPageReportListViewPagerActivity(currentPosition, isAdminOrOwner(), mCustomPageData.apkId)
                        .start(getActivity());
            }

            @Override
            public void loadFile(String component, String url, String name) {
                mPresenter.downloadFile(url, name);
            }
        });
        mAdapter.setOnBtnClickListener(new CustomPageAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(int position, int component, ComponentButton.ButtonListBean mBtn) {
                // A null button is ignored, as is any action outside 1 to 6. Actions 1 and 2 both
                // open a worksheet view and differ only in the boolean flag passed to the
                // presenter.
                if (mBtn != null) {
                    if (mBtn.action == 1) {//新页面
                        mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, false, mBtn);
                    } else if (mBtn.action == 2) {//打开表格视图
                        mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, true, mBtn);
                    } else if (mBtn.action == 3) {//页面
                        mPresenter.getPageName(mBtn.value);
                    } else if (mBtn.action == 4) {//链接
                        Bundler.webViewActivity(mBtn.value, null, null).start(getActivity());
                    } else if (mBtn.action == 5) {//扫码填字
                        // When the page has no apk, empty strings are passed for the app id and
                        // the project id.
                        Bundler.qRCodeScannerActivity()
                                .photoDisabled(true)
                                .mAppId(mCustomPageData.apk != null ? mCustomPageData.apk.appId : "")
                                .mComponentBtnListBean(mBtn)
                                .mProjectId(mCustomPageData.apk != null ? mCustomPageData.apk.projectId : "")
                                .mClass(CustomPageFragment.class)
                                .mPushId(mEventBusId)
                                .start(getActivity());
                    } else if (mBtn.action == 6) {//pbc

                        // A clickType of 0 or 1 starts the process at once, and 2 first asks for
                        // confirmation using the title and button texts from the config. Any other
                        // clickType, or a null config, does nothing.
                        if (mBtn.config != null && (mBtn.config.clickType == 1 || mBtn.config.clickType == 0)) {
                            mPresenter.startProcessByPbc(mBtn, mCustomPageData.apk != null ? mCustomPageData.apk.appId : "", mCustomPageData.apk, mEventBusId);
                        } else if (mBtn.config != null && mBtn.config.clickType == 2) {
                            new DialogBuilder(getActivity())
                                    .title(mBtn.config.confirmMsg)
                                    .positiveText(mBtn.config.sureName)
                                    .negativeText(mBtn.config.cancelName)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            mPresenter.startProcessByPbc(mBtn, mCustomPageData.apk != null ? mCustomPageData.apk.appId : "", mCustomPageData.apk, mEventBusId);
                                        }
                                    })
                                    .show();
                        }

                    }
                }
            }
        });
        // Pull to refresh reruns initData; renderPageData stops the spinner when the new data
        // arrives.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void intoCustomPage(String workSheetId, String title) {
        // Opens another custom page for the given id, with the title already filled in.
        AppWorkSheet data = new AppWorkSheet(workSheetId);
        data.workSheetName = title;
        Bundler.customPageActivity(data).start(getActivity());
    }

    @Override
    public void renderCompentKnowledge(CustomPageData.CustomPageComponent component, Node node) {
        try {
            // Matches by component id. Placeholders have no id, so they never match.
            for (CustomPageData.CustomPageComponent newComponent : mNewDataList) {
                // The position is taken with indexOf before the id comparison, and the loop stops
                // at the first match, so at most one item is updated and redrawn.
                int position = mNewDataList.indexOf(newComponent);
                if (component.id.equals(newComponent.id)) {
                    newComponent.node = node;
                    newComponent.isKnowledgeLoaded = true;
                    mAdapter.notifyItemChanged(position);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the order of mNewDataList, so the pager lists type 1 components in the same order as
     * the grid.
     */
    private ArrayList<CustomPageData.CustomPageComponent> getAllReportComponent() {
        ArrayList<CustomPageData.CustomPageComponent> result = new ArrayList<>();
        if (mNewDataList != null && !mNewDataList.isEmpty()) {
            for (CustomPageData.CustomPageComponent component : mNewDataList) {
                if (component.type == 1) {
                    result.add(component);
                }
            }
        }
        return result;
    }

    @Override
    protected void initData() {
        // The name is requested separately only when no title was passed. The page list is always
        // requested, and nothing happens when no worksheet was passed.
        if (mAppWorkSheet != null) {
            if (mAppWorkSheet.workSheetName == null) {
                mPresenter.getCurrentPageName(mAppWorkSheet.workSheetId);
            }
            mPresenter.getPageList(mAppWorkSheet.workSheetId);
        }
    }

    private CustomPageShareEntity mCustomPageShareEntity;

    @Override
    public void renderShareEntity(CustomPageShareEntity data) {
        // Stored even when null, so onCreateOptionsMenu and the share click can read it later.
        mCustomPageShareEntity = data;
        if (data != null && mMenuShareItem != null) {
            // The share item is visible to admins and owners, or to anyone once status is 1.
            // Before onCreateOptionsMenu has run, the visibility is applied when the menu is created.
            mMenuShareItem.setVisible(isAdminOrOwner() || data.status == 1);
        }
    }

    private AppDetailData mAppDetailData;

    @Override
    public void renderAppDetail(AppDetailData data) {
        mAppDetailData = data;
        // mAppDetailData is set before the share status is requested, so isAdminOrOwner already
        // reflects the app detail by the time the status is applied.
        mPresenter.getPageShareStatus(mAppWorkSheet.workSheetId);
    }

    @Override
    public void setTitle(String mWorkSheetName) {
        // Also updates the stored name, which onOptionsItemSelected passes on to the share screen.
        mAppWorkSheet.workSheetName = mWorkSheetName;
        try {
            getActivity().setTitle(mWorkSheetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // The recycler and the empty layout are always shown opposite each other.
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mEmptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderPageData(CustomPageData customPageData) {
        // Posted, so the rebuild runs on the UI thread after the pending view work. Both lists are
        // cleared together, so mNewDataList never keeps placeholders from the previous page.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mDataList.clear();
                mNewDataList.clear();
                mCustomPageData = customPageData;

                // Runs before the empty check, so the title icon is also removed when the new page
                // has no description.
                refreshDesc();

                try {
                    if (mRefreshLayout.isRefreshing()) mRefreshLayout.postRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // On null or empty data the grid is hidden and both lists stay cleared, but
                // mCustomPageData still holds the new value.
                if (customPageData == null
                        || customPageData.components == null
                        || customPageData.components.isEmpty()) {
                    showEmptyView(true);
                    return;
                } else {
                    showEmptyView(false);
                }

                // Sorting uses the component's compareTo. handleEmptyList relies on this order
                // whenever it looks at the previous item.
                Collections.sort(customPageData.components);
                mDataList.addAll(customPageData.components);
                mNewDataList.addAll(mDataList);

                // Placeholders are inserted into mNewDataList only. mDataList keeps just the
                // sorted real components, so indexes found in it stay stable while the new list
                // grows.
                handleEmptyList();

                mAdapter.notifyDataSetChanged();
                // Makes the staggered layout recompute span assignments for the rebuilt list.
                manager.invalidateSpanAssignments();
            }
        });
    }

    /**
     * Adds the details icon beside the toolbar title when the page has a description. The icon is
     * cleared when the page has no description.
     */
    private void refreshDesc() {
        try {
            // Posted again, so mCustomPageData is read when the task runs, not when it is queued.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mCustomPageData != null && !TextUtils.isEmpty(mCustomPageData.desc)) {
                        // Only these two base activity types expose barTitleView; any other host
                        // gets no icon.
                        if (getActivity() instanceof BaseActivityNoShadowV2) {
                            if (((BaseActivityNoShadowV2) getActivity()).barTitleView != null) {
                                Drawable drawable = res().getDrawable(R.drawable.ic_details);
                                // setCompoundDrawables draws using the drawable's bounds, so the
                                // bounds are set to the drawable's own minimum size first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4f));
                                ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                            }
                        } else if (getActivity() instanceof BaseActivityV2) {
                            if (((BaseActivityV2) getActivity()).barTitleView != null) {
                                Drawable drawable = res().getDrawable(R.drawable.ic_details);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4f));
                                ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                            }
                        }
                    } else if (getActivity() instanceof BaseActivityNoShadowV2) {
                        if (((BaseActivityNoShadowV2) getActivity()).barTitleView != null) {
                            ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawables(null, null, null, null);
                        }
                    } else if (getActivity() instanceof BaseActivityV2) {
                        if (((BaseActivityV2) getActivity()).barTitleView != null) {
                            ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawables(null, null, null, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //本应用管理员或拥有者有权限
    private boolean isAdminOrOwner() {
        // Returns false until renderAppDetail has stored the app detail.
        return mAppDetailData != null
                && (mAppDetailData.permissionType == 100
                || mAppDetailData.permissionType == 200);
    }

    public void toolbarTextClick() {
        if (mCustomPageData != null && !TextUtils.isEmpty(mCustomPageData.desc)) {
            // Opens the description dialog under the same condition that makes refreshDesc show
            // the title icon.
            Bundler.workSheetDescrptionDialogFragment(mCustomPageData.desc, true, 1).create().show(getActivity().getSupportFragmentManager());
        }
    }

    @Subscribe
    public void onEventEditWorkSheetDesc(EventEditWorkSheetDesc eventData) {
        // Description edits arrive over the bus and are passed to updatePage together with the
        // current page data.
        mPresenter.updatePage(mCustomPageData, eventData.mDesc);
    }

    /**
     * Walks the sorted components and, where a gap lies above an item, inserts a placeholder
     * component into mNewDataList with w 1, a column in x and the gap's height in h. Only
     * full-width items and the last item are examined; the item at position 0 and a right-column
     * item after a full-width one add nothing. Insert positions come from indexOf in mNewDataList,
     * so earlier inserts shift later ones. An exception stops the walk, and the placeholders added
     * so far are kept.
     */
    private void handleEmptyList() {
        try {
            if (mDataList != null && mDataList.size() > 0) {
                for (final CustomPageData.CustomPageComponent customPageComponent : mDataList) {
                    int position = mDataList.indexOf(customPageComponent);
                    if (position == 0) {
                        if (customPageComponent.mobile.layout.x == 0) {

                        } else {

                        }
                    } else if (position > 0) {
                        CustomPageData.CustomPageComponent oldPageComponnet = mDataList.get(position - 1);
                        if (customPageComponent.mobile != null && customPageComponent.mobile.layout != null) {
                            // A right-column item that directly follows a full-width item adds no
                            // placeholder.
                            if (oldPageComponnet.mobile.layout.w == 2 && customPageComponent.mobile.layout.x == 1) {

                            } else if (customPageComponent.mobile.layout.w == 2) {

                                // For a full-width item, looks back for an earlier item that ends
                                // above it. A null result means any placeholder starts at y 0.
                                CustomPageData.CustomPageComponent lastHasDistanceCompoennt = getLastHasDistanceComponent(customPageComponent, oldPageComponnet);
                                if (lastHasDistanceCompoennt == null) {
                                    // Example: a right item at y 0, h 8, followed by a full-width
                                    // item at y 8 finds nothing earlier, so a left placeholder
                                    // with y 0 and h 8 is inserted at index 0.
                                    if (oldPageComponnet.mobile.layout.x == 1 && oldPageComponnet.mobile.layout.w != 2) {
                                        int lastItemInLeftPosition = position - 2;//同一行左侧最后一个
                                        if (lastItemInLeftPosition > -1) {
                                            CustomPageData.CustomPageComponent lastCompoent = mDataList.get(lastItemInLeftPosition);
                                            boolean isSameHeight = false;
                                            try {
                                                isSameHeight = lastCompoent.mobile.layout.y + lastCompoent.mobile.layout.h == oldPageComponnet.mobile.layout.y + oldPageComponnet.mobile.layout.h;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (isSameHeight) {
                                                // When the two items before this one end at the same
                                                // y, no placeholder is added for this item.
                                                continue;
                                            }
                                        }
                                        CustomPageData.CustomPageComponent mobileLayoutData = new CustomPageData.CustomPageComponent();
                                        mobileLayoutData.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        mobileLayoutData.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        mobileLayoutData.mobile.layout.x = 0;
                                        mobileLayoutData.mobile.layout.y = 0;
                                        mobileLayoutData.mobile.layout.w = 1;
                                        mobileLayoutData.mobile.layout.h = customPageComponent.mobile.layout.y;
                                        mNewDataList.add(0, mobileLayoutData);
                                    } else if (oldPageComponnet.mobile.layout.x == 0 && oldPageComponnet.mobile.layout.w != 2) {
                                        CustomPageData.CustomPageComponent mobileLayoutData = new CustomPageData.CustomPageComponent();
                                        mobileLayoutData.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        mobileLayoutData.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        mobileLayoutData.mobile.layout.x = 1;
                                        mobileLayoutData.mobile.layout.y = 0;
                                        mobileLayoutData.mobile.layout.w = 1;
                                        mobileLayoutData.mobile.layout.h = customPageComponent.mobile.layout.y;
                                        mNewDataList.add(1, mobileLayoutData);
                                    }
                                } else {
                                    int lastComponentposition = mDataList.indexOf(lastHasDistanceCompoennt);
                                    // The item that follows the found one in mDataList; its span
                                    // decides where the placeholder is inserted.
                                    CustomPageData.CustomPageComponent nextComponent = mDataList.get(lastComponentposition + 1);

                                    if (lastHasDistanceCompoennt.mobile.layout.x == 0) {
                                        int indexOfOldComponentInNewList = mNewDataList.indexOf(lastHasDistanceCompoennt);
                                        int indexOfNewComponentInNewList = 0;
                                        // A found item with w 1 gets the placeholder two places
                                        // after it, or three places when it ends below the next
                                        // item's end. A full-width found item gets it one place
                                        // after, or two when the next item is in the left column.
                                        if (lastHasDistanceCompoennt.mobile.layout.w != 2) {

                                            indexOfNewComponentInNewList = mNewDataList.indexOf(lastHasDistanceCompoennt) + 2;
                                            if (lastHasDistanceCompoennt.mobile.layout.y + lastHasDistanceCompoennt.mobile.layout.h > nextComponent.mobile.layout.y + nextComponent.mobile.layout.h) {
                                                indexOfNewComponentInNewList = mNewDataList.indexOf(lastHasDistanceCompoennt) + 3;
                                            }
                                        } else {
                                            if (nextComponent.mobile.layout.x == 0) {
                                                indexOfNewComponentInNewList = mNewDataList.indexOf(lastHasDistanceCompoennt) + 2;
                                            } else {
                                                indexOfNewComponentInNewList = mNewDataList.indexOf(lastHasDistanceCompoennt) + 1;
                                            }
                                        }
                                        CustomPageData.CustomPageComponent mobileLayoutData = new CustomPageData.CustomPageComponent();
                                        mobileLayoutData.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        mobileLayoutData.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        mobileLayoutData.mobile.layout.x = 0;
                                        mobileLayoutData.mobile.layout.y = lastHasDistanceCompoennt.mobile.layout.y + lastHasDistanceCompoennt.mobile.layout.h;
                                        mobileLayoutData.mobile.layout.w = 1;
                                        // Example: the found item at y 2 with h 3 ends at 5, and
                                        // this item is at y 9, so the placeholder gets y 5 and h
                                        // 4. It is added only when h is positive.
                                        mobileLayoutData.mobile.layout.h = customPageComponent.mobile.layout.y - (lastHasDistanceCompoennt.mobile.layout.y + lastHasDistanceCompoennt.mobile.layout.h);
                                        if (mobileLayoutData.mobile.layout.h > 0) {
                                            mNewDataList.add(indexOfNewComponentInNewList, mobileLayoutData);
                                        }
                                    } else if (lastHasDistanceCompoennt.mobile.layout.x == 1) {
                                        // A right-column found item gets the placeholder directly
                                        // after it when it ends above the next item's y, otherwise
                                        // two places after. In both cases the placeholder fills
                                        // the distance down to this item's y.
                                        if (lastHasDistanceCompoennt.mobile.layout.y + lastHasDistanceCompoennt.mobile.layout.h < nextComponent.mobile.layout.y) {
                                            CustomPageData.CustomPageComponent mobileLayoutData = new CustomPageData.CustomPageComponent();
                                            mobileLayoutData.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            mobileLayoutData.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            mobileLayoutData.mobile.layout.x = 1;
                                            mobileLayoutData.mobile.layout.y = lastHasDistanceCompoennt.mobile.layout.y + lastHasDistanceCompoennt.mobile.layout.h;
                                            mobileLayoutData.mobile.layout.w = 1;
                                            mobileLayoutData.mobile.layout.h = customPageComponent.mobile.layout.y - (lastHasDistanceCompoennt.mobile.layout.y + lastHasDistanceCompoennt.mobile.layout.h);
                                            mNewDataList.add(mNewDataList.indexOf(lastHasDistanceCompoennt) + 1, mobileLayoutData);
                                        } else {
                                            CustomPageData.CustomPageComponent mobileLayoutData = new CustomPageData.CustomPageComponent();
                                            mobileLayoutData.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            mobileLayoutData.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            mobileLayoutData.mobile.layout.x = 1;
                                            mobileLayoutData.mobile.layout.y = lastHasDistanceCompoennt.mobile.layout.y + lastHasDistanceCompoennt.mobile.layout.h;
                                            mobileLayoutData.mobile.layout.w = 1;
                                            mobileLayoutData.mobile.layout.h = customPageComponent.mobile.layout.y - (lastHasDistanceCompoennt.mobile.layout.y + lastHasDistanceCompoennt.mobile.layout.h);
                                            mNewDataList.add(mNewDataList.indexOf(lastHasDistanceCompoennt) + 2, mobileLayoutData);
                                        }
                                    }
                                }
                            } else if (position == mDataList.size() - 1) {//最后一个特殊处理
                                // The last item, when not full-width, gets a placeholder with x 1
                                // that runs from the end of the item found by getLastComponent
                                // down to this item's bottom.
                                if (customPageComponent.mobile.layout.x == 0) {
                                    CustomPageData.CustomPageComponent lastComponent = getLastComponent(customPageComponent, false);
                                    int lastComponentposition = mDataList.indexOf(lastComponent);
                                    if (lastComponent != null) {
                                        CustomPageData.CustomPageComponent nextComponent = mDataList.get(lastComponentposition + 1);

                                        // Placed one after the found item, or two when the found
                                        // item reaches the next item's top.
                                        int indexOfNewComponentInNewList = mNewDataList.indexOf(lastComponent) + 1;
                                        if (lastComponent.mobile.layout.y + lastComponent.mobile.layout.h >= nextComponent.mobile.layout.y) {
                                            indexOfNewComponentInNewList = mNewDataList.indexOf(lastComponent) + 2;
                                        }
                                        if (lastComponent.mobile.layout.y + lastComponent.mobile.layout.h < customPageComponent.mobile.layout.y) {
                                            CustomPageData.CustomPageComponent mobileLayoutData = new CustomPageData.CustomPageComponent();
                                            mobileLayoutData.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            mobileLayoutData.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            mobileLayoutData.mobile.layout.x = 1;
                                            mobileLayoutData.mobile.layout.y = lastComponent.mobile.layout.y + lastComponent.mobile.layout.h;
                                            mobileLayoutData.mobile.layout.w = 1;
                                            // Example: the found item at y 0 with h 4, and this
                                            // item at y 6 with h 3, give y 4 and h 6 + 3 - 4 = 5.
                                            mobileLayoutData.mobile.layout.h = customPageComponent.mobile.layout.y + customPageComponent.mobile.layout.h - (lastComponent.mobile.layout.y + lastComponent.mobile.layout.h);
                                            mNewDataList.add(indexOfNewComponentInNewList, mobileLayoutData);
                                        }
                                    } else {
                                        // With no earlier match, the placeholder spans from 0 to
                                        // the bottom of this last item and goes at index 1.
                                        CustomPageData.CustomPageComponent mobileLayoutData = new CustomPageData.CustomPageComponent();
                                        mobileLayoutData.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        mobileLayoutData.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        mobileLayoutData.mobile.layout.x = 1;
                                        mobileLayoutData.mobile.layout.y = 0;
                                        mobileLayoutData.mobile.layout.w = 1;
                                        mobileLayoutData.mobile.layout.h = mDataList.get(mDataList.size() - 1).mobile.layout.y + mDataList.get(mDataList.size() - 1).mobile.layout.h;
                                        mNewDataList.add(1, mobileLayoutData);
                                    }
                                } else {
                                    CustomPageData.CustomPageComponent lastComponent = getLastComponent(customPageComponent, true);
                                    int lastComponentposition = mDataList.indexOf(lastComponent);
                                    if (lastComponent != null) {
                                        CustomPageData.CustomPageComponent nextComponent = mDataList.get(lastComponentposition + 1);

                                        // Same offsets as for a full-width item: +1 after a
                                        // full-width found item, otherwise +2, or +3 when the
                                        // found item ends below the next item's end.
                                        int indexOfNewComponentInNewList = mNewDataList.indexOf(lastComponent) + 1;
                                        if (lastComponent.mobile.layout.w != 2) {
                                            indexOfNewComponentInNewList = mNewDataList.indexOf(lastComponent) + 2;
                                            if (lastComponent.mobile.layout.y + lastComponent.mobile.layout.h > nextComponent.mobile.layout.y + nextComponent.mobile.layout.h) {
                                                indexOfNewComponentInNewList = mNewDataList.indexOf(lastComponent) + 3;
                                            }
                                        }

                                        // Unlike the left-column case, a found item that ends
                                        // exactly at this item's y still gets a placeholder.
                                        if (lastComponent.mobile.layout.y + lastComponent.mobile.layout.h <= customPageComponent.mobile.layout.y) {
                                            CustomPageData.CustomPageComponent mobileLayoutData = new CustomPageData.CustomPageComponent();
                                            mobileLayoutData.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            mobileLayoutData.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            mobileLayoutData.mobile.layout.x = 1;
                                            mobileLayoutData.mobile.layout.y = lastComponent.mobile.layout.y + lastComponent.mobile.layout.h;
                                            mobileLayoutData.mobile.layout.w = 1;
                                            mobileLayoutData.mobile.layout.h = customPageComponent.mobile.layout.y + customPageComponent.mobile.layout.h - (lastComponent.mobile.layout.y + lastComponent.mobile.layout.h);
                                            mNewDataList.add(indexOfNewComponentInNewList, mobileLayoutData);
                                        }
                                    } else {
                                        // With no earlier match, the placeholder spans from 0 to
                                        // this item's bottom and goes first.
                                        CustomPageData.CustomPageComponent mobileLayoutData = new CustomPageData.CustomPageComponent();
                                        mobileLayoutData.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        mobileLayoutData.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        mobileLayoutData.mobile.layout.x = 1;
                                        mobileLayoutData.mobile.layout.y = 0;
                                        mobileLayoutData.mobile.layout.w = 1;
                                        mobileLayoutData.mobile.layout.h = mDataList.get(mDataList.size() - 1).mobile.layout.y + mDataList.get(mDataList.size() - 1).mobile.layout.h;
                                        mNewDataList.add(0, mobileLayoutData);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans forward from the component for the next full-width item and returns null when none
     * follows. For a component not in mDataList, indexOf gives -1 and the scan starts at index 0.
     */
    private CustomPageData.CustomPageComponent getNextLineOrLast(CustomPageData.CustomPageComponent component) {
        try {
            //全宽的
            int position = mDataList.indexOf(component);
            while (++position < mDataList.size()) {
                CustomPageData.CustomPageComponent mNextComponent = mDataList.get(position);
                if (mNextComponent.mobile.layout.w == 2) {
                    return mNextComponent;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Scans backward for the nearest item in the left column (isLeft) or the right column, or for
     * any full-width item. Returns null when the component is first, is not in mDataList, or
     * nothing matches.
     */
    private CustomPageData.CustomPageComponent getLastComponent(CustomPageData.CustomPageComponent component, boolean isLeft) {
        try {
            int position = mDataList.indexOf(component);
            if (position > 0) {
                for (int i = position - 1; i >= 0; i--) {
                    CustomPageData.CustomPageComponent oldPageCompnent = mDataList.get(i);
                    if (oldPageCompnent.mobile.layout.x == (isLeft ? 0 : 1) || oldPageCompnent.mobile.layout.w == 2) {
                        return oldPageCompnent;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null at once when the previous item is full-width. After a left-column item it looks
     * back for a full-width or right-column item ending strictly above this item's y; otherwise
     * for a full-width or left-column item ending at or above it. Items that end lower are
     * skipped. Example: this item at y 10 follows a left item, and an earlier right item at y 2
     * with h 3 ends at 5, so that right item is returned.
     */
    private CustomPageData.CustomPageComponent getLastHasDistanceComponent(CustomPageData.CustomPageComponent component, CustomPageData.CustomPageComponent oldPageComponnet) {
        try {
            int position = mDataList.indexOf(component);
            if (oldPageComponnet.mobile.layout.w == 2) {
                return null;
            }
            boolean isParent = oldPageComponnet.mobile.layout.x == 0 ? true : false;
            if (position > 0) {
                for (int i = position - 1; i >= 0; i--) {
                    CustomPageData.CustomPageComponent oldPageCompnent = mDataList.get(i);
                    if (isParent) {
                        if (oldPageCompnent.mobile.layout.w == 2 || oldPageCompnent.mobile.layout.x == 1) {
                            if (oldPageCompnent.mobile.layout.y + oldPageCompnent.mobile.layout.h < component.mobile.layout.y) {
                                return oldPageCompnent;
                            }
                        }
                    } else {
                        if (oldPageCompnent.mobile.layout.w == 2 || oldPageCompnent.mobile.layout.x == 0) {
                            if (oldPageCompnent.mobile.layout.y + oldPageCompnent.mobile.layout.h <= component.mobile.layout.y) {
                                return oldPageCompnent;
                            } else {
                                if (oldPageCompnent.mobile.layout.y + oldPageCompnent.mobile.layout.h == component.mobile.layout.y) {
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void renderReportDetailError(int position) {
        try {
            // The position indexes mNewDataList; an out-of-range position is caught and logged.
            mNewDataList.get(position).showLoadError = true;
            mAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderReportDetail(int position, WorkSheetReportDetail reportDetail) {
        if (reportDetail != null) {
            // Date times and empty values are prepared by the two utility calls before the report
            // is stored on the item.
            WorkSheetReportUtils.handleDateTime(reportDetail);
            WorkSheetReportUtils.handleEmptyValue(reportDetail);
            mNewDataList.get(position).showLoadError = false;
            mNewDataList.get(position).mWorkSheetReportDetail = reportDetail;
            mAdapter.notifyItemChanged(position);
        } else {//数据异常
            renderReportDetailError(position);
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean isOpenInView, String id, ComponentButton.ButtonListBean buttonListBean) {
        // isOpenInView opens the worksheet's view tab at the view id. Otherwise a record is
        // created, and the button is fetched first when it has a custom id.
        if (isOpenInView) {
            Bundler
                    .newWorkSheetViewTabActivity(workSheetDetail.appId, new AppWorkSheet(workSheetDetail.mWorksheetId), null)
                    .mCurrentViewId(id)
                    .start(getActivity());
        } else {//创建记录
            if (!TextUtils.isEmpty(buttonListBean.mCustomBtnId)) {
                //需要获取按钮详情
                mPresenter.getBtnByBtnIdAndOpenRow(buttonListBean, workSheetDetail, id);
            } else {
                createRow(workSheetDetail, id, null);
            }
        }
    }

    @Override
    public void createRow(WorkSheetDetail workSheetDetail, String viewId, WorkSheetRowBtn mWorkSheetBtn) {
        // Button defaults are applied to the template controls before they are stored. A failure
        // there is logged, and the record screen still opens.
        if (mWorkSheetBtn != null) {
            try {
                WorkSheetControlUtils.handleBtnControlsDefsource(mWorkSheetBtn, workSheetDetail.template.mControls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The template and the detail are stored in WeakDataHolder under keys ending in the
        // worksheet id, and mWorksheetTemplateEntity is passed as null.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + workSheetDetail.mWorksheetId, workSheetDetail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + workSheetDetail.mWorksheetId, workSheetDetail);
        Bundler
                .workSheetRecordDetailFragmentActivity(workSheetDetail.mWorksheetId, 1, 1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(viewId)
                .isFromHistoryList(true)
                .mClass(CustomPageFragment.class)
                .mProjectId(workSheetDetail.mProjectId)
                .mAppId(workSheetDetail.appId)
                .mWorkSheetView(new WorkSheetView(viewId))
                .mNeedHandleCreateSetting(true)
                .start(getActivity());
    }


    @Override
    public void checkNeedAddWaterMark() {
        // Only a CustomPageActivity host checks the watermark, and mAppDetailData must already
        // have been delivered by then.
        if (getActivity() != null && getActivity() instanceof CustomPageActivity) {
            mPresenter.checkProjectEanbledWaterMark(mAppDetailData.projectId);
        }
    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {
        if (mIsMarkAdded) {
            return;
        }
        // Shown only when the company has enabled_watermark, with text supplied by the presenter.
        if (company != null && company.enabled_watermark) {
            Watermark.getInstance()
                    .setText(mPresenter.getUserWaterMark())
                    .setTextColor(Watermark.mDefaultColor)
                    .setTextSize(16)
                    .show(getActivity());
            mIsMarkAdded = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the three @BindView fields to the inflated view and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; calling unbind a second time would throw.
        unbinder.unbind();
    }

    Unbinder unbinder;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share, menu);
        // Kept so that renderShareEntity and onEventPageShareChanged can change the item's
        // visibility later.
        mMenuShareItem = menu.findItem(R.id.menu_share);
        // Hidden until a share entity is known. After that, admins and owners always see it, and
        // others see it only when status is 1.
        mMenuShareItem.setVisible(mCustomPageShareEntity != null && (isAdminOrOwner() || mCustomPageShareEntity.status == 1));
    }

    private MenuItem mMenuShareItem;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Nothing opens without a share entity; the worksheet id is passed in two argument slots.
        if (item.getItemId() == R.id.menu_share && mCustomPageShareEntity != null) {
            Bundler
                    .customPageShareActivity(CustomPageFragment.class, mAppWorkSheet.workSheetId, mAppWorkSheet.workSheetId, null, mCustomPageShareEntity, isAdminOrOwner(), mAppWorkSheet.workSheetName)
                    .start(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventPageShareChanged(EventPageShareChanged eventData) {
        // Only an update for the same share id replaces the stored entity and recomputes the
        // visibility.
        if (eventData.mShareEntity != null && mCustomPageShareEntity != null && eventData.mShareEntity.id.equals(mCustomPageShareEntity.id)) {
            mCustomPageShareEntity = eventData.mShareEntity;
            mMenuShareItem.setVisible(isAdminOrOwner() || mCustomPageShareEntity.status == 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_empty;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket data) {
        // Runs 500 ms later on the view's queue, and only when the page has an app id. Any
        // exception, for example when no page data has loaded yet, is logged, and the sticky event
        // is not removed.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(mCustomPageData.apk.appId)) {
                        int icon_id = 0;
                        String message = "";
                        // Status 0 shows the not-started text and 3 or 4 the failed text, both
                        // with the details icon; 2 shows the success text. For status 1 the text
                        // depends on type: 3, 4 and 0 share the edit icon, and other types get the
                        // success text. Any other status leaves an empty message and icon id 0.
                        switch (data.mSocketData.status) {
                            case 0:
                                message = getString(R.string.workflow_process_not_start, data.mSocketData.title);
                                icon_id = R.drawable.ic_details_gray;
                                break;
                            case 1:
                                if (data.mSocketData.type == 3) {
                                    message = getString(R.string.workflow_process_wait_input, data.mSocketData.title);
                                    icon_id = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else if (data.mSocketData.type == 4) {
                                    message = getString(R.string.workflow_process_wait_approval, data.mSocketData.title);
                                    icon_id = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else if (data.mSocketData.type == 0) {
                                    message = getString(R.string.workflow_process_start, data.mSocketData.title);
                                    icon_id = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else {
                                    message = getString(R.string.workflow_process_success, data.mSocketData.title);
                                    icon_id = R.drawable.ic_work_filter_ok_gray;
                                }
                                break;
                            case 3:
                            case 4:
                                message = getString(R.string.workflow_process_failed, data.mSocketData.title);
                                icon_id = R.drawable.ic_details_gray;
                                break;
                            case 2:
                                L.d("工作流执行完成Complete");
                                message = getString(R.string.workflow_process_success, data.mSocketData.title);
                                icon_id = R.drawable.ic_work_filter_ok_gray;
                                break;
                            default:
                                break;
                        }

                        Snackbar snackbar = Snackbar.make(getRootView(), message, Snackbar.LENGTH_SHORT);

                        ViewGroup content = (ViewGroup) snackbar.getView();
                        // The first child of the snackbar view is cast to SnackbarContentLayout,
                        // and the icon view is inserted at index 0 so it sits before the message,
                        // centred vertically.
                        SnackbarContentLayout layout = (SnackbarContentLayout) content.getChildAt(0);
                        View customView = LayoutInflater.from(content.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                        ((ImageView) customView.findViewById(R.id.iv_icon)).setImageResource(icon_id);

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER_VERTICAL;
                        layout.addView(customView, 0, lp);

                        snackbar.show();
                        // Removing the sticky event stops it from being delivered again when a
                        // subscriber registers later.
                        MDEventBus.getBus().removeStickyEvent(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket eventData) {
        // Push events are passed on only while the app reports that it runs in the foreground,
        // together with this class, the activity and mEventBusId.
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(eventData, CustomPageFragment.class, getActivity(), mEventBusId);
        }
    }
}
