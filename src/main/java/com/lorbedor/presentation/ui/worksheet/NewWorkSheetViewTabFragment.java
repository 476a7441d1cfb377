/*
 * Shows one worksheet's views as tabs: a TabLayout bound to a ViewPager with one child fragment
 * per visible WorkSheetView, where createFragment picks the fragment class from the view's type or
 * nav-group setting. Loading starts in initLazyData, which asks the injected presenter for the
 * worksheet detail; renderWorkSheetDetail stores the detail, app data and template, then
 * renderWorkSheetViews builds mFragments and mTitles in pager order and wires the adapter. The
 * shared action bar (search box, filter, sort, calendar controls, add button) is redrawn for
 * whichever tab is current, and user actions go to that tab through
 * getFragmentByIndex(mCurrentIndex). Data for launched screens is handed over through
 * WeakDataHolder under id-based keys, and EventBus subscriptions, registered in initInjector and
 * removed in onDestroy, keep views, filters and sort in step with other screens.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.WeakDataKey;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCalendarTagGroupSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeWorkSheetPage;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventNormalFiltersLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshViewFastFilterPage;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveControlRulesToWorkSheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSortViews;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetViewGroupListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickTextSelectPopWindow;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectCalendarTagGroupPopWindow;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewTabView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Implements INewWorkSheetViewTabView so the presenter can push detail, views, filters, permission
 * results and errors back into this fragment; each render callback below updates the shared fields
 * that the click handlers and refresh helpers read later.
 */
public class NewWorkSheetViewTabFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewTabView {

    @BindView(R.id.iv_drop_down)
    ImageView mIvDropDown;

    @BindView(R.id.tv_search_field)
    TextView mTvSearechField;

    @BindView(R.id.iv_view_all)
    ImageView mIvViewAll;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Pager whose swiping is switched on and off with setScrollEnabled: off in check mode and for
     * several view types (see refreshGunterTopBarShow), and by child fragments through
     * setViewPagerRequestDisallowInterceptTouchEvent.
     */
    @BindView(R.id.viewPager)
    ControllableScrollViewPager mViewPager;

    @BindView(R.id.toolbar)
    Toolbar myToolbar;

    @BindView(R.id.ll_error)
    LinearLayout mLlError;

    @BindView(R.id.sv_error)
    ScrollView mSvError;

    @BindView(R.id.iv_error)
    ImageView mIvError;

    @BindView(R.id.tv_error_msg)
    TextView mTvErrorMsg;

    @BindView(R.id.rl_tab)
    RelativeLayout mRlTab;

    /**
     * Add-record button; its visibility is recomputed by refreshTvAddRecordShow from the worksheet
     * switches and the current tab, and onTvAddClick can press it programmatically.
     */
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;

    @BindView(R.id.tab_shadow)
    View mTabShadow;

    /**
     * Per-view action bar; hidden when a child list scrolls up and shown again on scroll down
     * through myScrollListener, and hidden outright for the view types listed in
     * refreshGunterTopBarShow.
     */
    @BindView(R.id.rl_view_action_bar)
    RelativeLayout mRlViewActionBar;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    @BindView(R.id.iv_sort)
    ImageView mIvSort;

    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    @BindView(R.id.iv_current_day)
    ImageView mIvCurrentDay;

    @BindView(R.id.tv_cur_date)
    TextView mTvCurrentYearMonth;


    @BindView(R.id.rl_no_scheduled)
    RelativeLayout mRlNoScheduled;

    @BindView(R.id.tv_no_scheduled_count)
    TextView mTvNoScheduledCount;

    @BindView(R.id.iv_no_scheduled)
    ImageView mIvNoScheduled;

    @BindView(R.id.tv_record_num)
    TextView mTvRecordNum;

    @BindView(R.id.tv_apply_join)
    TextView mTvApplyJoin;

    @BindView(R.id.rl_list_action_bar)
    RelativeLayout mRlListActionBar;

    @BindView(R.id.tv_edit_row)
    TextView mTvEditRow;

    @BindView(R.id.tv_action)
    TextView mTvAction;

    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    @BindView(R.id.ll_fixed_tips)
    LinearLayout mLlFixedTips;

    @BindView(R.id.tv_fixed_account_tips)
    TextView mTvFixedAccountTips;

    /**
     * Area captured into an image by showShareDialog; the resulting image path is passed to the
     * share screen.
     */
    @BindView(R.id.ll_screen_shot)
    LinearLayout mLlScreenShot;

    @BindView(R.id.ll_bottom_action_bar)
    LinearLayout mLlBottomActionBar;

    @BindView(R.id.ll_quick_search_layout)
    LinearLayout mLlQuickSearchLayout;

    /**
     * Quick-search input; every text change is forwarded to the current tab by the TextWatcher in
     * initClickListener, and the IME search action triggers a reload.
     */
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;

    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;

    @BindView(R.id.iv_qr_search)
    ImageView mIvQrSearch;

    @BindView(R.id.ll_right_search_content)
    LinearLayout mLlSearchRightContent;

    @BindView(R.id.ll_left_search_field)
    LinearLayout mLlLeftSearchField;

    /**
     * Injected in initInjector; all network work (detail, views, filters, permissions, copy and
     * delete of views) goes through it and comes back through the INewWorkSheetViewTabView
     * callbacks.
     */
    @Inject
    INewWorkSheetViewTabPresenter mPresenter;

    /**
     * One child fragment per shown view, in pager order; kept index-aligned with mTitles, so every
     * insert or remove must be done on both lists at the same index before notifying the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private HomePagerAdapter mAdapter;
    /**
     * Every view returned with the worksheet detail, including the hidden ones for which no
     * fragment was created; replaced wholesale by renderWorkSheetViews.
     */
    private ArrayList<WorkSheetView> mWorkSheetViews = new ArrayList<>();

    /**
     * The view treated as current by sort, scheduling and comment launches; set to the first shown
     * view on render and updated on every page selection and by refreshViewShow.
     */
    private WorkSheetView mWorkSheetView;
    /**
     * Share link this screen was opened from, if any; used for the web fallback in showJoinAppView
     * and as the source of URL parameters in getUrlParams.
     */
    public String mShareUrl;
    /**
     * Chart id handed only to the fragment whose view id equals mCurrentViewId, so only the view
     * the screen was opened for receives it.
     */
    public String mChartId;
    String mAppId;
    /**
     * 工作表id
     * */
    private String mWorkSheetId;
    String mAppSectionId;
    AppWorkSheet mAppWorkSheet;
    private AppDetailData mAppDetailData;
    String mAppColor;

    /**
     * View to select after the views are rendered; also gates getUrlParams so URL parameters apply
     * only to that view.
     */
    String mCurrentViewId;
    boolean mIsAppAdminOrOwner;

    /**
     * When set, renderWorkSheetDetail opens the comment screen right after the detail arrives.
     */
    boolean mIntoComment;

    /**
     * Id of a filter just created; passed once to the filter dialog so it can mark that entry,
     * then reset to an empty string in refreshFilterList.
     */
    private String mNewAddFilterListId;

    /**
     * Template of the loaded worksheet; null until renderWorkSheetDetail and again after
     * eventUpdateFileTemplate, and most launch handlers do nothing while it is null.
     */
    private WorksheetTemplateEntity mTemplateEntity;

    /**
     * Pager position of the current tab; many helpers read the current child through
     * getFragmentByIndex with this index, so it must be updated before they run.
     */
    private int mCurrentIndex;

    /**
     * Filter id, "mine" flag, "unread" flag and custom items form one shared filter state that is
     * pushed into a tab with confirmFilter and pulled back out by resetFilter or
     * refreshFastFilterData.
     */
    private String mFilterId;
    private boolean mIsMy;
    private boolean mIsUnread;

    /**
     * Count stored from an auto-submit record-created event; reset to zero whenever createRecord
     * launches a new record screen.
     */
    private int mAutoCount;
    /**
     * Position that was current before the latest page selection; onPageSelected uses it to clear
     * that tab's report id and reset its fast filters before overwriting it.
     */
    private int mLastSelectPos;
    ActionMenuView mBaseActionMenuView;

    /**
     * Record-list entity seeded in renderWorkSheetDetail with cloned template controls; handed to
     * other screens under the "WorkSheetRecordHistoryEntity" holder key.
     */
    private WorksheetRecordListEntity firstEntity;
    private boolean mIsAllSelected;
    private WorkSheetDetail mWorkSheetDetailInfo;

    /**
     * Saved filters for the worksheet; stays null until the presenter calls
     * renderWorkSheetFilters, and the filter save and delete handlers do nothing while it is null.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;

    /**
     * Items of the worksheet "more" sheet; initMoreMenuData fills it only while it is empty, so
     * the first build is kept for the fragment's lifetime.
     */
    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    
    private List<TitleBottomSheetEntity> mViewMoreItemsList = new ArrayList<>();
    /**
     * Passed unchanged as the get-type argument to the record, batch, recycle-bin, views-list and
     * child-fragment launches.
     */
    public int mGetType = 1;
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    //记录工作表排序字段id
    public String mSelectControlId = "";
    //记录工作表排序类型（正序/反转）
    public Boolean isAsnc = false;
    private ArrayList<WorkSheetControlPermission> mControlPermissions = new ArrayList<>();

    private WorkSheetFilterSortFragment mSortDialogFragment;
    /**
     * Set whenever an error view is shown; onPrepareOptionsMenu then hides the statistics item.
     */
    private boolean mHasError;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;

    /**
     * Tab text colors computed by refreshTabLayoutStyle for AppDetailActivity hosts; zero means
     * not yet computed, and every reader falls back to white or white at 70 percent in that case.
     */
    private int tabTitleNormalColor;
    private int tabTitleSelectedColor;
    private MenuItem menuReport;
    /**
     * Random id sent with the QR scanner launch; onEventQrScanInputResult accepts a result only
     * when it carries this id, so several live instances never take each other's scans.
     */
    private String mEventBudId = UUID.randomUUID().toString();

    @Override
    protected void initInjector() {
        // Injection must come first because later lifecycle steps read mPresenter; Bundler.inject
        // then fills argument fields, and registering on the bus here means events can arrive
        // before setView has run, until onDestroy unregisters.
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // Options menu participation is needed for the statistics item; mAppWorkSheet must already
        // be set by the argument injection, since its workSheetId is read without a null check.
        setHasOptionsMenu(true);
        mWorkSheetId = mAppWorkSheet.workSheetId;
        refreshTitle();
        refreshTabLayoutStyle();
        initClickListener();
    }

    /**
     * Colors the tab strip to match the host: inside AppDetailActivity it derives colors from the
     * app's navigation and icon colors, elsewhere it uses a white strip with a gray menu icon.
     * Afterwards it repaints the tv_name text of existing custom tab views, because those custom
     * views are not affected by setTabTextColors. Any exception, for example a color string
     * Color.parseColor cannot read, is caught and leaves the styling partly applied.
     */
    private void refreshTabLayoutStyle() {
        try {
            if (getActivity() instanceof AppDetailActivity) {
                //设置背景为主题色
                HomeAppUtils.isCustomThemeColor(mAppDetailData.getNavColor());//导航栏颜色是否是自定义颜色（不是黑白灰）
                // A navigation color counts as the dark theme either when HomeAppUtils reports a
                // black theme color or when it equals "#1b2025", ignoring case.
                boolean isThemeNav = HomeAppUtils.isThemeBlackColor(mAppDetailData.getNavColor()) || mAppDetailData.getNavColor().equalsIgnoreCase("#1b2025");
                boolean isGreyNav = HomeAppUtils.isWhiteOrGrey(mAppDetailData.getNavColor());//若导航栏是白色或者灰色，：true，，不是：false
                // A colored navigation bar is one that is neither dark theme nor white or grey and
                // whose icon color differs from it; only this case tints icons with the app theme
                // color below.
                boolean isColorNav = !isThemeNav && !isGreyNav && !mAppDetailData.getIconColor().equalsIgnoreCase(mAppDetailData.getNavColor());
                int tintColor = 0;

                // Indicator and menu-icon tint: when the navigation and icon colors differ the
                // theme color is used, when they are equal, ignoring case, the tint is plain
                // white.
                if (!mAppDetailData.getNavColor().equalsIgnoreCase(mAppDetailData.getIconColor())) {
                    //把iconcolor变成导航栏颜色
                    tintColor = Color.parseColor(mAppDetailData.getThemeColor());
                } else {
                    //把icon变成白色
                    tintColor = res().getColor(R.color.white);
                }

                // Dark navigation keeps white tab text (70 percent alpha when unselected); colored
                // or grey navigation switches to the main text color so the text stays readable on
                // a light or colored strip.
                tabTitleSelectedColor = !isColorNav && !isGreyNav ? res().getColor(R.color.white) : res().getColor(R.color.text_main);
                tabTitleNormalColor = !isColorNav && !isGreyNav ? res().getColor(R.color.white_alpha70) : res().getColor(R.color.text_main_alpha_70);
                // elementColorId is the tint onPrepareOptionsMenu applies to every menu icon:
                // theme color for colored navigation, grey for white or grey navigation, the
                // default toolbar color otherwise.
                elementColorId = isColorNav ? Color.parseColor(mAppDetailData.getThemeColor()) : (isGreyNav ? res().getColor(R.color.text_gray_75) : res().getColor(R.color.toolbar_default));
                mTabLayout.setTabTextColors(tabTitleNormalColor, tabTitleSelectedColor);
                mTabLayout.setBackgroundColor(Color.parseColor(mAppDetailData != null?mAppDetailData.getNavColor():mAppColor));
                mIvViewAll.setBackgroundColor(Color.parseColor(mAppDetailData != null?mAppDetailData.getNavColor():mAppColor));
                mIvViewAll.setImageResource(R.drawable.btn_menu_white);
                ImageUtil.changeImageColor(mIvViewAll, tintColor);
                mTabLayout.setSelectedTabIndicatorColor(tintColor);
                // Rebuilds the options menu so the new elementColorId reaches the menu icons.
                getActivity().invalidateOptionsMenu();
            } else {
                mTabLayout.setBackgroundColor(Color.WHITE);
                mIvViewAll.setBackgroundColor(Color.WHITE);
                mIvViewAll.setImageResource(R.drawable.btn_menu_gray);
                ImageUtil.changeImageColor(mIvViewAll, Color.parseColor("#7e7e7e"));

            }

            if (mTabLayout != null) {
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = mTabLayout.getTabAt(i);
                    View view = tab.getCustomView();
                    if (view != null) {
                        final TextView textView = view.findViewById(R.id.tv_name);
                        // Selected tabs use the selected color (blue accent outside
                        // AppDetailActivity), others the normal color, with the same zero
                        // fallbacks as getCustomView and the tab listener.
                        if (tab.isSelected()) {
                            if (isAppDetailParentActivity()) {
                                textView.setTextColor(tabTitleSelectedColor == 0 ? res().getColor(R.color.white) : tabTitleSelectedColor);
                            } else {
                                textView.setTextColor(res().getColor(R.color.blue_lorbedor));
                            }
                        } else {
                            if (isAppDetailParentActivity()) {
                                textView.setTextColor(tabTitleNormalColor == 0 ? res().getColor(R.color.white_alpha70) : tabTitleNormalColor);
                            } else {
                                textView.setTextColor(res().getColor(R.color.text_sub));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventEditWorksheetInfo(EventEditWorksheetInfo event) {
        // Mirrors an edited name, description and icon into both mAppWorkSheet and the loaded
        // detail; the detail must already be loaded because it is written without a null check.
        mAppWorkSheet.workSheetName = event.newName;
        mWorkSheetDetailInfo.mName = event.newName;
        mWorkSheetDetailInfo.mDesc = event.newDesc;
        mAppWorkSheet.iconUrl = event.newIcon;
        refreshTitle();
        refreshDesc();
    }

    /**
     * Sets the activity title only for a NewWorkSheetViewTabActivity host; the detail name is
     * applied second, so it wins whenever both names are present.
     */
    private void refreshTitle() {
        if (mAppWorkSheet != null && !TextUtils.isEmpty(mAppWorkSheet.workSheetName)) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                getActivity().setTitle(mAppWorkSheet.workSheetName);
            }
        }
        if (mWorkSheetDetailInfo != null && !TextUtils.isEmpty(mWorkSheetDetailInfo.mName)) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                getActivity().setTitle(mWorkSheetDetailInfo.mName);
            }
        }
    }

    @Subscribe
    public void onEventQuickSearchTextFiledSelected(EventQuickSearchTextFiledSelected event) {
        // Accepts the selection only for the view shown in the current tab; list and stage tabs
        // store the chosen fast-filter item and reload, then the search bar label is redrawn from
        // the tab's current item.
        if (event.mWorkSheetView != null) {
            if (event.mWorkSheetView.viewId.equals(getCurrentWroksheetView().viewId)) {
                if(getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment){
                    ((NewWorkSheetViewRecordListFragment)getFragmentByIndex(mCurrentIndex)).setCurrentFastTypeItem(event.mWorkSheetFilterItem);
                    ((NewWorkSheetViewRecordListFragment)getFragmentByIndex(mCurrentIndex)).refreshData();
                }
                else if(getFragmentByIndex(mCurrentIndex) instanceof WorkSheetStageViewRecordListFragment){
                    ((WorkSheetStageViewRecordListFragment)getFragmentByIndex(mCurrentIndex)).setCurrentFastTypeItem(event.mWorkSheetFilterItem);
                    ((WorkSheetStageViewRecordListFragment)getFragmentByIndex(mCurrentIndex)).refreshData();
                }
                refreshQuickSearchShow();
            }
        }
    }

    /**
     * Called once from setView; wires every button, the search box, the tab strip and the pager
     * page listener, all of which act on whatever tab is current when they fire.
     */
    private void initClickListener() {
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clearing the text fires afterTextChanged, which hides this button and sends the
                // empty search to the current tab.
                mEtSearchContent.setText("");
            }
        });

        RxViewUtil.clicks(mIvQrSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //扫描搜索内容
                Bundler.qRCodeScannerActivity()
                    .mId(mEventBudId)
                    .mClass(NewWorkSheetViewTabFragment.class)
                    .mSearchType(2)
                    .start(getActivity());
            }
        });

        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed before it is forwarded; group-list tabs only receive it once
                // their position is in mOpenIndexList, that is after they were selected or were
                // current when the detail rendered.
                mIvClearSearch.setVisibility(StringUtil.isBlank(s.toString())?View.GONE:View.VISIBLE);
                if(getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment){
                    ((NewWorkSheetViewRecordListFragment)getFragmentByIndex(mCurrentIndex)).onSearchContentChange(s.toString().trim());
                }else if(getFragmentByIndex(mCurrentIndex) instanceof WorkSheetViewGroupListFragment){
                    if (!mOpenIndexList.contains(mCurrentIndex)) return;
                    ((WorkSheetViewGroupListFragment)getFragmentByIndex(mCurrentIndex)).onSearchContentChange(s.toString().trim());
                }else if(getFragmentByIndex(mCurrentIndex) instanceof WorkSheetStageViewRecordListFragment){
                    ((WorkSheetStageViewRecordListFragment)getFragmentByIndex(mCurrentIndex)).onSearchContentChange(s.toString().trim());
                }
            }
        });
        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with a non-null key event reloads the current tab, since
                // the text itself was already forwarded by the watcher; returning false leaves the
                // default IME handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH&&event!=null) {
                    if(getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment){
                        ((NewWorkSheetViewRecordListFragment)getFragmentByIndex(mCurrentIndex)).refreshData();
                    }else if(getFragmentByIndex(mCurrentIndex) instanceof WorkSheetViewGroupListFragment){
                        ((WorkSheetViewGroupListFragment)getFragmentByIndex(mCurrentIndex)).refreshData();
                    }else if(getFragmentByIndex(mCurrentIndex) instanceof WorkSheetStageViewRecordListFragment){
                        ((WorkSheetStageViewRecordListFragment)getFragmentByIndex(mCurrentIndex)).refreshData();
                    }
                    KeyBoardUtils.hideKeyboard(mEtSearchContent);
                }
                return false;
            }
        });

        RxViewUtil.clicks(mLlLeftSearchField).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The field picker opens only while the drop-down arrow is visible, which
                // refreshQuickSearchShow allows only when the view has more than one text-type
                // fast filter.
                if (mIvDropDown.getVisibility() == View.VISIBLE) {
                    new QuickTextSelectPopWindow(getActivity(), getCurrentWroksheetView().mFastFilterItems, getFragmentByIndex(mCurrentIndex).getCurrentFastTypeItem(),
                            getTemplateControls(), getCurrentWroksheetView(), null).showPop(mLlLeftSearchField, myToolbar.getMeasuredHeight());
                }
            }
        });

        // Because tabs use custom views, selection colors are applied by hand here, and selecting
        // a tab moves the pager, which in turn fires onPageSelected.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tv_name);
                    if (isAppDetailParentActivity()) {
                        textView.setTextColor(tabTitleSelectedColor == 0 ? res().getColor(R.color.white) : tabTitleSelectedColor);
                    } else {
                        textView.setTextColor(res().getColor(R.color.blue_lorbedor));
                    }
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tv_name);
                    if (isAppDetailParentActivity()) {
                        textView.setTextColor(tabTitleNormalColor == 0 ? res().getColor(R.color.white_alpha70) : tabTitleNormalColor);
                    } else {
                        textView.setTextColor(res().getColor(R.color.text_sub));
                    }
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The scheduling screen reads the template from WeakDataHolder under TEMPLATE_ID plus app
        // id plus view id, so the template is stored before the launch.
        RxViewUtil.clicks(mIvNoScheduled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetView != null) {
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                    Bundler.workSheetCalendarSchedulingActivity(mAppId
                            , mAppWorkSheet, getCurrentWroksheetView()).start(getActivity());
                }
            }
        });
        RxViewUtil.clicks(mIvCurrentDay).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Jumps to today only when the current tab is a calendar container; other tabs
                // ignore the tap.
                if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
                    if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                        ((WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem())).moveCurrentDay();
                    }
                }
            }
        });
        // Edit, delete and action buttons of the check-mode bar work only on list tabs; an
        // out-of-range mCurrentIndex or other failure is caught and printed instead of crashing.
        RxViewUtil.clicks(mTvEditRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    Fragment fragment = mFragments.get(mCurrentIndex);
                    if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                        ((NewWorkSheetViewRecordListFragment) fragment).onEditRowClick();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    Fragment fragment = mFragments.get(mCurrentIndex);
                    if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                        ((NewWorkSheetViewRecordListFragment) fragment).onDeleteRowClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mTvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    Fragment fragment = mFragments.get(mCurrentIndex);
                    if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                        ((NewWorkSheetViewRecordListFragment) fragment).onDoActionClick();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Order matters in this handler: mWorkSheetView and mCurrentIndex are updated first
        // because every refresh helper called next reads the current view and the current child
        // fragment.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (mRlViewActionBar.getVisibility() == View.GONE) {
                    mRlViewActionBar.setVisibility(View.VISIBLE);
                }
                mWorkSheetView = getWorksheetViewAt(position);
                mCurrentIndex = position;
                refreshCalendarIconShow();
                refreshQuickSearchShow();
                refreshNavGroupShow();
                if (mLastSelectPos != position) {
                    // Clears the report id held by the tab being left; the cast assumes every
                    // child implements INewWorkSheetViewRecordListView, as getFragmentByIndex
                    // does.
                    if (mLastSelectPos < mFragments.size()) {
                        getFragmentByIndex(mLastSelectPos).clearReportId();
                    }
                    // The shared filter state is pushed only into tabs visited before; a first
                    // visit keeps the tab's own filters, since its position is added to
                    // mOpenIndexList only at the end of this handler.
                    if (getFragmentByIndex(mViewPager.getCurrentItem()) != null && mOpenIndexList.contains(position)) {
                        getFragmentByIndex(mViewPager.getCurrentItem()).confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter(), mFilterId);
                    }
                    try {
                        //重置之前的快速筛选的选项
                        if (mLastSelectPos < mFragments.size()) {
                            // The tab being left gets its fast-filter items reset against the
                            // template, and the posted event lets its fast-filter page redraw for
                            // that view id.
                            WorkSheetCustomFilterUtil.resetFastFilterItems(getWorksheetViewAt(mLastSelectPos).mFastFilterItems, getTemplateControls());
                            MDEventBus.getBus().post(new EventRefreshViewFastFilterPage(getWorksheetViewAt(mLastSelectPos).viewId));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sort fields are pulled from the new tab before the filter and sort icons are
                    // recomputed from it.
                    resetSort();
                    refreshFilterIcon();
                    refreshSortIcon(true);
                    INewWorkSheetViewRecordListView currentListView = getFragmentByIndex(position);
                    // Stage and grade tabs get extra bottom margin for their full icon when the
                    // add button is showing, so the button does not cover it.
                    if ((currentListView instanceof WorkSheetStageViewRecordListFragment ||
                            currentListView instanceof WorkSheetGradeViewRecordListFragment) && mTvAddRecord.getVisibility() == View.VISIBLE) {
                        currentListView.makeFullIconMarginBottom();
                    }
                }


                // Updated only after the comparisons above, so they still see the previous
                // position.
                mLastSelectPos = position;
                refreshTopRowNum();
                if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
                    if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                        Calendar calendar = ((WorkSheetCalendarViewContainerFragment)
                                getFragmentByIndex(mViewPager.getCurrentItem())).getSelectCalendar();
                        if (calendar != null) {
                            // Calendar tabs rewrite the month label from the day already selected
                            // in that tab.
                            onCalendarSelect(calendar, false);
                        }
                    }
                }
                // Clearing the search text fires the TextWatcher, which sends an empty search to
                // the newly current tab.
                mEtSearchContent.setText("");

                // Add-button visibility is posted to the pager's queue so it runs after the page
                // change has settled and the new child can report its error state.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshTvAddRecordShow();
                    }
                });
                refreshGunterTopBarShow();
                // Duplicates pile up in this list; only contains() is ever used on it.
                mOpenIndexList.add(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        RxViewUtil.clicks(mIvSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mViewPager.getCurrentItem();
                // Search needs both the template and the detail; both are stored in WeakDataHolder
                // under worksheet-id keys that the search screen reads.
                if (mTemplateEntity != null && mWorkSheetDetailInfo != null) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                    WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                    Bundler.worksheetRecordSearchActivity(mWorkSheetId, NewWorkSheetViewTabFragment.class, mAppId, null, 1,
                            getCurrentWroksheetView(), mAppId, mIsAppExpire())
                            .start(getActivity());
                }
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The filter drawer belongs to the host activity, so the view, a copy of the
                // template controls and the app data are handed to whichever of the two known host
                // types is present.
                if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                    ((NewWorkSheetViewTabActivity) getActivity()).setQuickFilterWorkSheetView(getCurrentWroksheetView(), getTemplateControls(), mAppDetailData);
                    ((NewWorkSheetViewTabActivity) getActivity()).openDrawer();
                } else if (getActivity() instanceof AppDetailActivity) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                    ((AppDetailActivity) getActivity()).setQuickFilterWorkSheetView(getCurrentWroksheetView(), getTemplateControls(), mAppDetailData);
                    ((AppDetailActivity) getActivity()).openDrawer();
                }
            }
        });

        RxViewUtil.clicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSortDialog();
            }
        });

        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An expired app blocks record creation entirely.
                if (mIsAppExpire()) return;
                if (mTemplateEntity != null&&mWorkSheetViews!=null&&mWorkSheetViews.size()>0) {
                    // Calendar views with more than one time configuration first show a picker;
                    // its choice comes back through onEventCalendarTagGroupSelected, which then
                    // calls createRecord.
                    if(getCurrentWroksheetView().viewType == 4){
                        //日历视图有多组时间配置时先选择
                        ArrayList<WorkSheetCalendarViewTimeConfig> configs = getCurrentWroksheetView().getCalendarTimeConfigs();
                        if(configs!=null&&configs.size()>1){
                            new SelectCalendarTagGroupPopWindow(getActivity(), getTemplateControls()
                                    , getCurrentWroksheetView()).showPop(mTvAddRecord, myToolbar.getMeasuredHeight());
                        }else {
                            createRecord();
                        }
                    }else {
                        createRecord();
                    }

                }
            }
        });


        RxViewUtil.clicks(mIvViewAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //判断是否有工作表视图
                if ((mWorkSheetView == null || mWorkSheetViews.isEmpty() || isAllViewHide()) && !isAdminOrOwner()) {
                    return;
                }
                if (mTemplateEntity == null) {
                    return;
                }
                initMoreMenuData();
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetailInfo);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", firstEntity);
                // Icon and name from the detail are copied into mAppWorkSheet so the views list
                // screen shows the latest values.
                if (mWorkSheetDetailInfo != null && mAppWorkSheet != null) {
                    mAppWorkSheet.icon = mWorkSheetDetailInfo.iconUrl;
                    mAppWorkSheet.workSheetName = mWorkSheetDetailInfo.mName;
                }
                Bundler.workSheetViewsListActivity(mAppId, mWorkSheetId, null, mWorkSheetDetailInfo.mProjectId, mIsAppLock(), mIsAppExpire(),
                        mGetType)
                        .mAppWorkSheet(mAppWorkSheet)
                        .mMoreEntityList((ArrayList<TitleBottomSheetEntity>) mMoreEntityList)
                        .mCurrentPostion(mLastSelectPos)
                        .isAdminOrOnwer(isAdminOrOnwer())
                        .start(getActivity());
                // The launch is carried out later on the main thread, so this static list is
                // already assigned when the views list screen is created.
                WorkSheetViewsListActivity.mWorkSheetViews = mWorkSheetViews;
            }
        });

        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the tap to the current tab's photo view; refreshQuickSearchShow shows
                // this icon only for view type 2.
                getFragmentByIndex(mViewPager.getCurrentItem()).viewPhoto();
            }
        });

        RxViewUtil.clicks(mTvApplyJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Join request for the app; setApplyDisabled disables the button afterwards.
                mPresenter.addAppApply(mAppId);
            }
        });
    }

    /**
     * Prepares and opens the new-record screen for the current view. The template copy from
     * initTmplateControls drops controls marked notAdd in mControlPermissions, type-1 views get a
     * grouping control prefilled from the current stage, and the template and detail are stored in
     * WeakDataHolder because the launch passes a null template. For example, permissions [a with
     * notAdd] and controls [a, b] hand only b to the record screen.
     */
    private void createRecord() {
        WorksheetTemplateEntity worksheetTemplateEntity = initTmplateControls();
        // Keeps the full, unfiltered clone list; it is written back into mTemplateEntity after the
        // launch so hidden controls are removed only from the copy handed over.
        ArrayList<WorksheetTemplateControl> controlsInit = worksheetTemplateEntity.mControls;

        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
            if (mControlPermissions != null && mControlPermissions.size() > 0) {
                ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                for (WorksheetTemplateControl worksheetTemplateControl : worksheetTemplateEntity.mControls) {
                    // Controls are cloned before being kept, so the filtered list never shares
                    // instances with the template.
                    WorksheetTemplateControl copy = worksheetTemplateControl.clone();
                    boolean shouldHide = false;
                    for (WorkSheetControlPermission controlPermission : mControlPermissions) {
                        if (controlPermission.notAdd && controlPermission.controlId.equals(copy.mControlId)) {
                            shouldHide = true;
                        }
                    }
                    if (!shouldHide) {
                        controls.add(copy);
                    }
                }
                worksheetTemplateEntity.mControls = controls;
            }
        }

        WorksheetTemplateControl control = null;
        // Type 1 views are served by the stage fragment, so the new record is preset with the
        // grouping control named by viewControl, copying its data source, app, view, default and
        // advanced settings from the template control when one is found.
        if (getCurrentWroksheetView().viewType == 1) {
            control = new WorksheetTemplateControl();
            control.mControlId = getCurrentWroksheetView().viewControl;
            WorksheetTemplateControl control1 = getControlById(control.mControlId);
            if (control1 != null) {
                control.mDataSource = control1.mDataSource;
                control.appId = control1.appId;
                control.viewId = control1.viewId;
                control.mDefault = control1.mDefault;
                control.mWorkSheetRowAdvanceSetting = control1.mWorkSheetRowAdvanceSetting;
            }
            try {
                //找出看板控件
                if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof IWorkSheetStageViewRecordListView) {
                    try {
                        IWorkSheetStageViewRecordListView fragment = ((IWorkSheetStageViewRecordListView) getFragmentByIndex(mViewPager.getCurrentItem()));
                        // The current stage decides the preset value; a kanBanKey of "-1" gives an
                        // empty default, option controls get a JSON array such as ["k1"], other
                        // controls get the raw key.
                        WorkSheetRowStage stage = fragment.getCurrentKanban();
                        control.mType = stage.groupControlType;
                        // The preset is applied only when parseFiledPermission(1) leaves
                        // filedPermissionEdit set on the template control; without a matching
                        // template control this throws and the inner catch keeps whatever was set
                        // so far.
                        control1.parseFiledPermission(1);
                        if (control1.filedPermissionEdit) {
                            if (control.isOptionControl()) {
                                List<String> list = new ArrayList<>();
                                list.add(stage.kanBanKey);
                                control.mDefault = "-1".equals(stage.kanBanKey) ? "" : new Gson().toJson(list);
                            } else {
                                control.mDefault = "-1".equals(stage.kanBanKey) ? "" : stage.kanBanKey;
                            }
                            // Type 26 controls instead get a JSON list of Contact parsed from the
                            // stage name, or an empty list "[]" when the stage name is empty.
                            if (control.mType == 26) {
                                if (!"-1".equals(stage.kanBanKey)) {
                                    List<Contact> contacts = new ArrayList<>();
                                    if (!TextUtils.isEmpty(stage.stageName)) {
                                        Contact contact = new Gson().fromJson(stage.stageName, Contact.class);
                                        if (contact != null) {
                                            contacts.add(contact);
                                        }
                                    }
                                    control.mDefault = new Gson().toJson(contacts);
                                }
                            }
                        }
                        control.titleName = stage.stageName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The record screen reads the template and detail under these worksheet-id keys, which is
        // why the builder below passes null as the template.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetDetailInfo.mWorksheetId, worksheetTemplateEntity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
        Calendar calendar = null;
        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null && getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
            calendar = ((WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem())).getSelectCalendar();
        }
        // The calendar time is 0 when the current tab is not a calendar or has no selected day.
        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(getCurrentWroksheetView().viewId)
                .isFromHistoryList(true)
                .mClass(NewWorkSheetViewTabFragment.class)
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mAppId(mAppId)
                //传工作表view
                .mWorkSheetView(getCurrentWroksheetView())
                .mStageViewGroupControl(control)
                .mCalendarTimeInMillis(calendar != null ? calendar.getTimeInMillis() : 0)
                .mNeedHandleCreateSetting(true)
                .start(getActivity());
        // Writes back the clone list captured before permission filtering, and clears the
        // auto-create state for the next record.
        mTemplateEntity.setControls(controlsInit);
        mIsAutoCreate = false;
        mAutoCount = 0;
    }


    @Subscribe
    public void onEventCalendarTagGroupSelected(EventCalendarTagGroupSelected event) {
        // Accepts only a selection made for the current view; the chosen begin and end ids are
        // stored on that view object, which createRecord then passes to the record screen.
        if (event.mWorkSheetView != null) {
            if (event.mWorkSheetView.viewId.equals(getCurrentWroksheetView().viewId)) {
                getCurrentWroksheetView().createBeginId = event.mConfig.begin;
                getCurrentWroksheetView().createEndId = event.mConfig.end;
                createRecord();
            }
        }
    }
    /**
     * Types 5, 2, 21, 7 and 8, and single-detail views, have no action bar; the pager still swipes
     * for single-detail views but not for those types. For example, type 5 hides the bar and locks
     * swiping, while a single-detail view hides the bar and leaves swiping on.
     */
    private void refreshGunterTopBarShow() {
        boolean isCanSinglePageFragment = getCurrentWroksheetView().isSingleDetailView();
        if (getCurrentWroksheetView().viewType == 5
                ||getCurrentWroksheetView().viewType == 2
                ||getCurrentWroksheetView().viewType == 21
                ||getCurrentWroksheetView().viewType == 7
                ||getCurrentWroksheetView().viewType == 8
                || isCanSinglePageFragment) {
            mRlViewActionBar.setVisibility(View.GONE);
            if(isCanSinglePageFragment){
                mViewPager.setScrollEnabled(true);
            }else {
                mViewPager.setScrollEnabled(false);
            }
        } else {
            mRlViewActionBar.setVisibility(View.VISIBLE);
            mViewPager.setScrollEnabled(true);
        }
    }

    /**
     * A view with a nav group whose first group control exists in the template gets a white bar
     * with only the search box: the field picker and the search, filter, sort and photo icons are
     * hidden. Any other view keeps the grey bg_chat background.
     */
    private void refreshNavGroupShow() {
        if (getCurrentWroksheetView() != null && getCurrentWroksheetView().hasNavGroup() &&
                getCurrentWroksheetView().getFirstViewGroup() != null) {
            if (WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, getCurrentWroksheetView().getFirstViewGroup().controlId) != null) {
                mLlLeftSearchField.setVisibility(View.GONE);
                mEtSearchContent.setHint(R.string.search);
                mIvSearch.setVisibility(View.GONE);
                mIvFilter.setVisibility(View.GONE);
                mIvSort.setVisibility(View.GONE);
                mIvMore.setVisibility(View.GONE);
                mRlViewActionBar.setBackgroundColor(res().getColor(R.color.white));
            } else {
                mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
            }
        } else {
            mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
            refreshTvAddRecordShow();
        }
    }

    /**
     * Returns a new list holding the same control objects as the detail template, or an empty list
     * when the detail or its template controls are missing, so callers can reorder it but not
     * safely edit its elements.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        if (mWorkSheetDetailInfo != null) {
            if (mWorkSheetDetailInfo.template != null && mWorkSheetDetailInfo.template.mControls != null) {
                return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
            }
        }
        return new ArrayList<>();
    }

    /**
     * List-like types 0, 6, 3 and 1 show the search box, hide the record count and hide the search
     * icon; nav-group views also get the search box, calendars (type 4) hide the search icon, and
     * only type 2 shows the photo icon.
     */
    private void refreshQuickSearchShow() {
        boolean isList = getCurrentWroksheetView().viewType == 0 ||
                getCurrentWroksheetView().viewType == 6 ||
                getCurrentWroksheetView().viewType == 3 ||
                getCurrentWroksheetView().viewType == 1;
        boolean isCalendar = getCurrentWroksheetView().viewType == 4;
        mLlQuickSearchLayout.setVisibility(isList || getCurrentWroksheetView().hasNavGroup() ? View.VISIBLE : View.GONE);
        mTvRecordNum.setVisibility(isList ? View.GONE : View.VISIBLE);
        mIvSearch.setVisibility(isList || isCalendar ? View.GONE : View.VISIBLE);
        mIvMore.setVisibility(getCurrentWroksheetView().viewType == 2 ? View.VISIBLE : View.GONE);
        mIvMore.setImageResource(R.drawable.ic_take_photo_src_75);
        if (getCurrentWroksheetView() != null && getCurrentWroksheetView().hasTextTypeFastFilters()) {
            mLlLeftSearchField.setVisibility(View.VISIBLE);
            // The drop-down arrow appears only with more than one text-type fast filter, which is
            // also what enables the field picker in initClickListener.
            if (getCurrentWroksheetView().getTextTypeFastFilterSize() > 1) {
                mIvDropDown.setVisibility(View.VISIBLE);
            } else {
                mIvDropDown.setVisibility(View.GONE);
            }
        } else {
            mLlLeftSearchField.setVisibility(View.GONE);
        }
        // The label shows the current tab's selected fast-filter field name, or the "all" string
        // when none is selected.
        WorkSheetFilterItem currentFastTypeItem = getFragmentByIndex(mCurrentIndex).getCurrentFastTypeItem();
        mTvSearechField.setText(currentFastTypeItem == null ? res().getString(R.string.all) : currentFastTypeItem.mControlName);
        if (getCurrentWroksheetView() != null) {
            if (currentFastTypeItem == null) {
                mIvQrSearch.setVisibility(View.GONE);
            } else if (currentFastTypeItem.allowSearchScan()) {
                mIvQrSearch.setVisibility(View.VISIBLE);
            } else {
                mIvQrSearch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Calendar views (type 4) swap search and sort for the month label, the today button and the
     * unscheduled counter; the filter icon is visible for every type.
     */
    private void refreshCalendarIconShow() {
        boolean isCalendar = getCurrentWroksheetView().viewType == 4;
        mIvSearch.setVisibility(isCalendar ? View.GONE : View.VISIBLE);
        mIvSort.setVisibility(isCalendar ? View.GONE : View.VISIBLE);
        mIvFilter.setVisibility(View.VISIBLE);
        mTvCurrentYearMonth.setVisibility(isCalendar ? View.VISIBLE : View.GONE);
        mIvCurrentDay.setVisibility(isCalendar ? View.VISIBLE : View.GONE);
        mRlNoScheduled.setVisibility(isCalendar ? View.VISIBLE : View.GONE);
        if (isCalendar) {
            mRlViewActionBar.setBackgroundColor(res().getColor(R.color.white));
            if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                WorkSheetCalendarViewContainerFragment fragment = (WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem());
                // The unscheduled count is read from the calendar fragment at once; later changes
                // arrive through onEventNoScheduledCountLoaded.
                mTvNoScheduledCount.setText(String.valueOf(fragment.getNoScheduledCount()));
                // A calendar tab in error hides its calendar controls and falls back to the grey
                // bar background.
                if (fragment.isError()) {
                    //日历视图出错时隐藏日历相关控件
                    mTvCurrentYearMonth.setVisibility(View.GONE);
                    mIvCurrentDay.setVisibility(View.GONE);
                    mRlNoScheduled.setVisibility(View.GONE);
                    mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
                }
            }
        } else {
            mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
        }
    }

    /**
     * Each calendar tab reports its own count, so only events for this worksheet and the current
     * view update the label.
     */
    @Subscribe
    public void onEventNoScheduledCountLoaded(EventNoScheduledCountLoaded event) {
        if (event.wsId.equals(mWorkSheetId) && mWorkSheetView != null) {
            //等于当前view才刷新日历未排期总数
            if (mWorkSheetView.viewId.equals(event.viewId)) {
                mTvNoScheduledCount.setText(String.valueOf(event.count));
            }
        }
    }

    /**
     * Posted to the label's queue so it reads mLastSelectPos after the pager has settled. Only
     * list tabs report a row count: zero hides the label; otherwise types 0, 6 and 3 hide it and
     * other types show it. With 25 rows the label and hint are both built from 25; in
     * only-get-count mode the hint becomes plain "search". Non-list tabs always hide the label.
     */
    private void refreshTopRowNum() {
        try {
            mTvRecordNum.post(new Runnable() {
                @Override
                public void run() {
                    try {

                        Fragment fragment = mFragments.get(mLastSelectPos);
                        if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                            final int rowCount = ((NewWorkSheetViewRecordListFragment) fragment).getRowCount();

                            if (rowCount == 0) {
                                mTvRecordNum.setVisibility(View.GONE);
                                if (getCurrentWroksheetView().viewType != 0) {
                                    int viewType = getCurrentWroksheetView().viewType;
                                }
                                mTvRecordNum.setText(getString(R.string.num_of_row, rowCount));
                                mEtSearchContent.setHint(getString(R.string.search_num_of_row, rowCount));
                                refreshNavGroupShow();
                            } else {
                                boolean isList = getCurrentWroksheetView().viewType == 0 ||
                                        getCurrentWroksheetView().viewType == 6 ||
                                        getCurrentWroksheetView().viewType == 3;
                                mTvRecordNum.setVisibility(isList ? View.GONE : View.VISIBLE);
                                mTvRecordNum.setText(getString(R.string.num_of_row, rowCount));
                                mEtSearchContent.setHint(getString(R.string.search_num_of_row, rowCount));
                                refreshNavGroupShow();
                            }
                            if (((NewWorkSheetViewRecordListFragment) fragment).isOnlyGetCount()) {
                                mEtSearchContent.setHint(R.string.search);
                            }
                        } else {
                            mTvRecordNum.setVisibility(View.GONE);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recomputes the counter only when the event's view id matches the view at mLastSelectPos,
     * i.e. the current tab; exceptions are caught and printed.
     */
    @Subscribe
    public void onEventWorksheetRowNumChange(EventWorksheetRowNumChange event) {
        try {
            if (mLastSelectPos < mFragments.size()) {
                Fragment fragment = mFragments.get(mLastSelectPos);
                if (mWorkSheetViews != null) {
                    if (mWorkSheetViews.size() > 0) {
                        if (getWorksheetViewAt(mLastSelectPos).viewId.equals(event.viewId)) {
                            refreshTopRowNum();
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 工作表记录创建成功，判断自动提交
     * 1.判断来源类名
     * 2.判断工作表viewid
     *
     */
    @Subscribe
    public void onEventWorkSheetRecordCreated(EventWorkSheetRecordCreated event) {
        // Only events sent for this class and the current view count; the auto-submit count is
        // kept, and the flag itself is cleared before returning.
        if (getCurrentWroksheetView() != null && event.check(NewWorkSheetViewTabFragment.class,
                getCurrentWroksheetView().viewId)) {
            mIsAutoCreate = event.mIsAutoSubmit;
            if (mIsAutoCreate) {
                mAutoCount = event.mAutoCount;
            }
            mIsAutoCreate = false;
        }
    }

    /**
     * Linear search of mTemplateEntity's controls by id; an empty id, no match or any exception
     * (such as a null list) gives null.
     */
    private WorksheetTemplateControl getControlById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        try {
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                if (control.mControlId.equals(id)) {
                    return control;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Subscribe
    public void onEventSortViews(EventSortViews event){
        // A reorder of this worksheet's views triggers a fresh views request.
        if (event.workSheetId.equals(mWorkSheetId)) {
            onlyRefreshViews();
        }
    }

    /**
     * Builds the view's action sheet anew each time from initViewMoreItem; the item type numbers
     * match those created there, and the dialog is dismissed after any item.
     */
    private void showViewMoreActionBottomSheet() {
        if (mFragments.isEmpty()) return;
        initViewMoreItem();
        new TitleBottomSheet.Builder(getActivity())
                .setSheetTitle(getCurrentWroksheetView().name)
                .setEntityList(mViewMoreItemsList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int type, BottomSheetDialog dialog) {
                        switch (type) {
                            // View settings: the template and first entity are stored in
                            // WeakDataHolder first because the settings screen reads them from
                            // there.
                            case 10: // 视图设置
                                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", firstEntity);
                                Bundler.addWorkSheetViewActivity(getCurrentWroksheetView(),
                                        null,
                                        mWorkSheetDetailInfo.mProjectId,
                                        mAppId,
                                        mWorkSheetId)
                                        .start(getActivity());
                                break;
                            // Batch mode is switched on in the list tab and in whichever host
                            // activity is present; other tab types only get the host change.
                            case 2: //批量操作
                                try {
                                    INewWorkSheetViewRecordListView fragment = getFragmentByIndex(mCurrentIndex);
                                    if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                                        ((NewWorkSheetViewRecordListFragment) fragment).setListCheckMode(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                                    ((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(true);
                                } else if (getActivity() instanceof AppDetailActivity) {
                                    ((AppDetailActivity) getActivity()).changeToCheckMode(true);
                                }
                                break;
                            case 11:
                                showShareDialog();
                                break;
                            case 12:
                                mPresenter.copyWorksheetView(getCurrentWroksheetView().viewId, mAppId);
                                break;
                            case 13:
                                showConfirmDeleteDialog(getCurrentWroksheetView());
                                break;
                            case 14:
                                getFragmentByIndex(mViewPager.getCurrentItem()).viewPhoto();
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Launches batch operations only when the view allows editing or removing; a missing
     * permission object does nothing, and having neither right shows a message instead.
     */
    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
        if(workSheetViewPermissionData.mViewPermission==null) return;
        boolean editOpen = workSheetViewPermissionData.mViewPermission.canEdit;
        boolean canDelete = workSheetViewPermissionData.mViewPermission.canRemove;
        if (!editOpen && !canDelete) {
            showMsg(R.string.no_view_edit_delete_permission);
            return;
        }
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
        Bundler.worksheetRecordBatchOperationActivity(mWorkSheetId, NewWorkSheetViewTabFragment.class,
                "", new WorksheetRecordFilter(), mGetType, mAppId,
                getCurrentWroksheetView().viewId, null, getCurrentWroksheetView(), mControlPermissions,
                editOpen,
                canDelete)
                .mEntityname(mWorkSheetDetailInfo != null ? mWorkSheetDetailInfo.mEntityname : "")
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .start(getActivity());
    }

    /**
     * The loading dialog stays up while mLlScreenShot is captured; on success the image path s
     * goes to the share screen, and a share range of 2 counts as sharing open. A failure only
     * hides the dialog.
     */
    private void showShareDialog() {
        showLoadingDialog();
        AppUtil.saveViewToBimapCallBack(mLlScreenShot, getActivity(), new PixelShot.PixelShotListener() {
            @Override
            public void onPixelShotSuccess(String s) {
                hideLoadingDialog();
                String wsuuid = mWorkSheetId;
                boolean isShareOpened = mWorkSheetDetailInfo.mShareRange == 2;
                String appId = mAppId;
                Bundler.worksheetShareActivity(NewWorkSheetViewTabFragment.class, null, wsuuid, isShareOpened, appId,
                        getCurrentWroksheetView().viewId, mWorkSheetDetailInfo.groupId)
                        .mWorksheetName(getCurrentWroksheetView().name)
                        .mImageUrl(s)
                        .start(getActivity());
            }

            @Override
            public void onPixelShotFailed() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * A copied view is appended to the views, fragments and titles at the same time so the three
     * lists stay aligned, then the pager jumps to the new last tab.
     */
    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {
        if (workSheetView == null) return;
        mWorkSheetViews.add(workSheetView);
        mFragments.add(createFragment(workSheetView));
        mTitles.add(handleWorksheetName(workSheetView));
        refreshOffLimit();
        // Notifying the adapter makes the TabLayout rebuild its tabs, so setUpTabBadge must run
        // afterwards to restore the custom tab views.
        mAdapter.notifyDataSetChanged();
        mCurrentIndex = mFragments.size() - 1;
        mViewPager.setCurrentItem(mCurrentIndex);
        setUpTabBadge();
    }

    /**
     * Uses the view count as the offscreen limit so every tab's fragment stays created and keeps
     * its state while swiping; any exception is printed.
     */
    private void refreshOffLimit() {
        try {
            mViewPager.setOffscreenPageLimit(mWorkSheetViews.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventCopyViewSuccess(EventCopyViewSuccess event) {
        // Only copies of this worksheet's views are added.
        if (event.workSheetId.equals(mWorkSheetId)) {
            copyViewSuccess(event.workSheetView);
        }
    }

    private void showConfirmDeleteDialog(final WorkSheetView workSheetView) {
        new DialogBuilder(getActivity())
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The presenter deletes the view; deleteViewSuccess later removes it from
                        // the tabs.
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                })
                .show();
    }

    /**
     * Finds the deleted view by id; its index in mWorkSheetViews, less the views before it that
     * have no tab, is its index in mTitles and mFragments. The pager then goes back to the first
     * tab.
     */
    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        Iterator<WorkSheetView> it = mWorkSheetViews.iterator();
        while (it.hasNext()) {
            WorkSheetView workSheetView1 = it.next();
            int index = getPagerIndex(mWorkSheetViews.indexOf(workSheetView1));
            if (workSheetView.viewId.equals(workSheetView1.viewId)) {
                it.remove();
                mTitles.remove(index);
                mFragments.remove(index);
                mAdapter.notifyDataSetChanged();
                mCurrentIndex = 0;
                mViewPager.setCurrentItem(mCurrentIndex);
                setUpTabBadge();
                break;
            }
        }
    }

    private int getPagerIndex(int viewIndex) {
        int pagerIndex = 0;
        for (int i = 0; i < viewIndex; i++) {
            WorkSheetView cur = mWorkSheetViews.get(i);
            if (cur.isViewShowHide() || cur.isHideButShow()) {
                pagerIndex++;
            }
        }
        return pagerIndex;
    }

    /**
     * Admins or owners (worksheet role) get settings, share, copy, photo and delete items; a
     * locked or expired app drops settings, copy and delete. Share is offered except for types 1
     * and 2, always when no switches are set, otherwise only if the view's sharing is open. Delete
     * needs more than one view.
     */
    private void initViewMoreItem() {
        mViewMoreItemsList.clear();
        if (mWorkSheetDetailInfo != null) mWorkSheetDetailInfo.parseSwitch();
        if (isAdminOrOnwer()) {
            if (!mIsAppLock() && !mIsAppExpire()) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(10, getString(R.string.set_worksheet_view), R.drawable.ic_rename));
            }
            if (getCurrentWroksheetView().viewType != 1 &&
                    getCurrentWroksheetView().viewType != 2) {
                if (mWorkSheetDetailInfo.isSwitchEmpty()) {
                    mViewMoreItemsList.add(new TitleBottomSheetEntity(11, getString(R.string.share_worksheet_view), R.drawable.ic_worksheet_row_share_9e));
                } else {
                    if (WorkSheetControlUtils.isViewShareOpen(mWorkSheetDetailInfo, getCurrentWroksheetView())) {
                        mViewMoreItemsList.add(new TitleBottomSheetEntity(11, getString(R.string.share_worksheet_view), R.drawable.ic_worksheet_row_share_9e));
                    }
                }
            }

            if (!mIsAppLock() && !mIsAppExpire()) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(12, getString(R.string.copy_worksheet_view), R.drawable.task_detail_menu_copy));
            }

            if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof IWorkSheetGradeViewRecordListView) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(14, getString(R.string.view_photo), R.drawable.ic_take_photo_src));
            }
            if (mWorkSheetViews != null && mWorkSheetViews.size() > 1) {
                if (!mIsAppLock() && !mIsAppExpire()) {
                    mViewMoreItemsList.add(new TitleBottomSheetEntity(13, getString(R.string.delete_worksheet_view),
                            R.drawable.ic_delete_red, Color.RED));
                }
            }
        }
        // Table views get the batch item inserted at position 2 when the list already has more
        // than one item; for example [10, 11, 12] becomes [10, 11, 2, 12].
        if (getCurrentWroksheetView().isTable()) {
            if (mViewMoreItemsList.size() > 1) {
                mViewMoreItemsList.add(2, new TitleBottomSheetEntity(2, getString(R.string.batch_select_record), R.drawable.ic_batch));
            } else {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(2, getString(R.string.batch_select_record), R.drawable.ic_batch));
            }
        }
    }

    //重置排序字段
    private void resetSort() {
        // Copies the current tab's sort into the shared fields so the sort dialog opens with that
        // tab's state.
        mSelectControlId = getFragmentByIndex(mCurrentIndex).getSortControlId();
        isAsnc = getFragmentByIndex(mCurrentIndex).isAsnc();
    }

    private void showSortDialog() {
        if (mTemplateEntity != null && mWorkSheetView != null) {
            // The sort dialog reads the template under TEMPLATE_ID plus the worksheet id, and its
            // choice returns through onEventWorksheetSortSelected, which matches on this class.
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
            mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, mWorkSheetView).create();
            mSortDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Loads the current tab's filter state into the shared fields and marks the saved filter with
     * the same id as selected, clearing every other.
     */
    public void resetFilter() {
        mIsMy = getFragmentByIndex(mCurrentIndex).isMy();
        mIsUnread = getFragmentByIndex(mCurrentIndex).isUnread();
        mFilterId = getFragmentByIndex(mCurrentIndex).getFilterId();
        mFilterItems = getFragmentByIndex(mCurrentIndex).getFilterItems();
        if (mWorkSheetFilters != null) {
            for (WorkSheetFilterList item : mWorkSheetFilters) {
                if (item.filterId.equals(mFilterId)) {
                    item.isSelected = true;
                } else {
                    item.isSelected = false;
                }
            }
        }
    }

    /**
     * Returns null for an index at or beyond the list size; every element is cast to
     * INewWorkSheetViewRecordListView, which each fragment built by createFragment is expected to
     * implement.
     */
    public INewWorkSheetViewRecordListView getFragmentByIndex(int index) {
        if (index < mFragments.size()) {
            return (INewWorkSheetViewRecordListView) mFragments.get(index);
        } else {
            return null;
        }
    }

    /**
     * Refetches only the view list for this app and worksheet, without reloading the detail.
     */
    public void onlyRefreshViews(){
        mPresenter.getWorkSheetViews(mAppId, mWorkSheetId);
    }

    /**
     * Runs on the first lazy load: the detail request ends in renderWorkSheetDetail, and addLog is
     * sent for the same worksheet.
     */
    @Override
    protected void initLazyData() {
        L.d("崩溃测试:", "tabactivity:initdata(), appid:" + mAppId + "  mAppworksheet:" + mAppWorkSheet);
        mPresenter.getWorkSheetDetail(mWorkSheetId);
        mPresenter.addLog(mWorkSheetId);
    }

    /**
     * App-level check on permissionType 100 or 200; isAdminOrOnwer checks the worksheet role
     * instead, and the two are used in different places.
     */
    private boolean isAdminOrOwner() {
        return mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200;
    }

    /**
     * A non-admin opening an app whose fixed flag is set sees an error view built from a synthetic
     * APIException with code 40088, which showErrorView recognises.
     */
    private boolean checkIsAppFixed() {
        if (!isAdminOrOwner() && mAppDetailData.fixed) {
            mHasError = true;
            APIException e = new APIException();
            e.errorCode = 40088;
            showErrorView(e);
            return true;
        }
        return false;
    }

    /**
     * The Throwable is cast to APIException, so callers must pass that type. Every content area is
     * hidden and the error area shown; code 40088 additionally shows fixRemark and, when
     * fixAccount is present, a tip with the account's name as a link.
     */
    public void showErrorView(Throwable e) {
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).showErrorView(e);
        }

        mLlEmpty.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mRlTab.setVisibility(View.GONE);
        mTabShadow.setVisibility(View.GONE);
        mRlViewActionBar.setVisibility(View.GONE);
        mTvAddRecord.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        mSvError.setVisibility(View.VISIBLE);
        mHasError = true;
        if (((APIException) e).errorCode == 40088) {
            mIvError.setImageResource(R.drawable.ic_app_fixed_status);
            mTvErrorMsg.setText(mAppDetailData.fixRemark);
            mTvErrorMsg.setGravity(Gravity.LEFT);
            mLlFixedTips.setVisibility(View.VISIBLE);
            if (mAppDetailData.fixAccount != null) {
                String personName = mAppDetailData.fixAccount.fullName;
                String tip = res().getString(R.string.app_fixed_account_tips, personName);
                SpannableStringBuilder sb = new SpannableStringBuilder(tip);
                // The name is found with indexOf in the formatted tip, and only that range gets
                // the link span and the blue color; LinkMovementMethod is required for the span to
                // receive taps.
                int beginIndex = tip.indexOf(personName);
                sb.setSpan(new IntentSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundler.contactDetailActivity(mAppDetailData.fixAccount.contactId).start(getActivity());
                    }
                }), beginIndex, beginIndex + personName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(0xFF1F8EE7), beginIndex, beginIndex + personName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvFixedAccountTips.setText(sb);
                mTvFixedAccountTips.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Order matters: the detail and app data are stored first, the fixed-app check can stop the
     * render, switches are parsed before styling and add-button visibility, the app id is taken
     * from the detail, and mControlPermissions is set before renderWorkSheetViews because
     * createFragment passes it to every child.
     */
    @Override
    public void renderWorkSheetDetail(AppDetailDataWorksheetData data) {
        mWorkSheetDetailInfo = data.mWorkSheetDetail;
        getActivity().invalidateOptionsMenu();
        mAppDetailData = data.mAppDetailData;
        if (checkIsAppFixed())
            return;
        mHasError = false;
        if (getActivity() != null && getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).loadCompanyWateMark(mWorkSheetDetailInfo.mProjectId);
        }

        WorksheetRecordListEntity historyEntity = new WorksheetRecordListEntity();
        // Both control lists start as copies of the template list; only the display list gets the
        // system controls appended.
        historyEntity.mShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        historyEntity.mStageShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        WorkSheetControlUtils.addSystemControls(historyEntity.mShowControls);
        firstEntity = historyEntity;
        mWorkSheetDetailInfo.parseSwitch();
        refreshTabLayoutStyle();
        mAppId = mWorkSheetDetailInfo.appId;
        refreshTvAddRecordShow();
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            getActivity().setTitle(mWorkSheetDetailInfo.mName);
        }
        mTemplateEntity = mWorkSheetDetailInfo.template;
        if (mWorkSheetDetailInfo.template.mControls != null) {
            // Per-control deep copy of the template controls; initTmplateControls rebuilds
            // mTemplateEntity's list from it each time, so later edits to handed-out clones do not
            // change this copy.
            newControls = new ArrayList<>();
            for (WorksheetTemplateControl control : mWorkSheetDetailInfo.template.mControls) {
                newControls.add(control.clone());
            }
        }
        refreshDesc();
        mControlPermissions = data.controlPermissions;
        renderWorkSheetViews(mWorkSheetDetailInfo.mWorkSheetViews);
        //先调用完创建视图整再选择选中项
        if (!TextUtils.isEmpty(mCurrentViewId) && mWorkSheetViews != null) {
            for (WorkSheetView view : mWorkSheetViews) {
                if (view.viewId.equals(mCurrentViewId)) {
                    mCurrentIndex = getPagerIndex(mWorkSheetViews.indexOf(view));
                    mViewPager.setCurrentItem(mCurrentIndex);
                    break;
                }
            }
        }
        // The tab current after render counts as opened, so the filter and search forwarding treat
        // it as initialised.
        mOpenIndexList.add(mViewPager.getCurrentItem());
        mTvAddRecord.setText(mWorkSheetDetailInfo.mEntityname);
        if (mIntoComment && mWorkSheetDetailInfo != null) {
            intoCommentActivity();
        }

    }

    /**
     * Restyles the tabs only when the edited app is the one shown here.
     */
    @Subscribe
    public void onEventEditAppDetailInfo(EventEditAppDetailInfo event) {
        if (mAppDetailData != null && event.mAppDetailData != null) {
            if (event.mAppDetailData.appId.equals(mAppDetailData.appId)) {
                mAppDetailData = event.mAppDetailData;
                refreshTabLayoutStyle();
            }
        }
    }

    /**
     * Type 6 views never show the button. Otherwise it needs allowAdd and no error in the current
     * tab, plus mSwitchCreateRowOpen when switches exist; for example allowAdd true with switches
     * present but creation off hides it.
     */
    public void refreshTvAddRecordShow() {
        boolean isViewError = false;
        if(getFragmentByIndex(mViewPager.getCurrentItem()) != null){
            isViewError = getFragmentByIndex(mViewPager.getCurrentItem()).isViewError();
        }
        if (getCurrentWroksheetView() != null && getCurrentWroksheetView().viewType == 6) {
            mTvAddRecord.setVisibility(View.GONE);
        } else {
            if (mWorkSheetDetailInfo.isSwitchEmpty()) {
                mTvAddRecord.setVisibility(mWorkSheetDetailInfo.allowAdd&&!isViewError ? View.VISIBLE : View.GONE);
            } else {
                mTvAddRecord.setVisibility(mWorkSheetDetailInfo.allowAdd && mWorkSheetDetailInfo.mSwitchCreateRowOpen&&!isViewError ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * Unregisters from the bus and clears the WeakDataHolder entries this fragment filled, keyed
     * by worksheet and app id.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if (mWorkSheetDetailInfo != null) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetDetailInfo.mWorksheetId, null);
            WeakDataHolder.getInstance().clearKeyAndData(WeakDataKey.WorkSheetDetailCache + mWorkSheetId);
        }
        WeakDataHolder.getInstance().saveData("AppDetailData" + mAppId, null);
        WeakDataHolder.getInstance().clearKeyAndData("WorkSheetControlRules" + mWorkSheetId);
        WeakDataHolder.getInstance().clearKeyAndData("WorkSheetQuerys" + mWorkSheetId);
    }

    /**
     * @param workSheetView
     * @return 视图名称，不带前缀
     */
    public String handleWorksheetName(WorkSheetView workSheetView) {
        // Returns the view name unchanged; a null name makes the StringBuilder constructor throw.
        return new StringBuilder(workSheetView.name).toString();
    }

    /**
     * True when no view passes isViewShowHide, counted over every view: three views all hidden
     * give 3 == 3, and an empty list gives 0 == 0, so it also returns true; a null list returns
     * false.
     */
    public boolean isAllViewHide() {
        if (mWorkSheetViews != null) {
            int viewHideNumber = 0;
            for (WorkSheetView view : mWorkSheetViews) {
                if (!view.isViewShowHide()) {
                    viewHideNumber = viewHideNumber + 1;
                }
            }
            if (mWorkSheetViews.size() == viewHideNumber) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds all tabs from the given list. Only views passing isViewShowHide get a fragment and
     * title, so pager positions count shown views only. The first shown view becomes
     * mWorkSheetView, the adapter and offscreen limit are replaced, and custom tabs are redrawn.
     * When every view is hidden or the list is empty, a message is shown and the bottom bar
     * hidden.
     */
    @Override
    public void renderWorkSheetViews(ArrayList<WorkSheetView> workSheetViews) {
        mFragments.clear();
        mTitles.clear();
        int hideViewNumber = 0;
        if (workSheetViews != null) {
            for (WorkSheetView items : workSheetViews) {
                if (!items.isViewShowHide()) {
                    hideViewNumber = hideViewNumber + 1;
                }
            }
        }
        this.mWorkSheetViews = workSheetViews;
        WorkSheetControlUtils.handleWorksheetViewFilterNames(mWorkSheetViews, mWorkSheetDetailInfo,getActivity());
        if (mWorkSheetViews == null || mWorkSheetViews.isEmpty() || mWorkSheetViews.size() == hideViewNumber) {
            mLlBottomActionBar.setVisibility(View.GONE);
            showMsg(R.string.no_worksheet_views);
            // Non-admins lose the view-list button when nothing can be shown; admins always keep
            // it, since the next check shows it again.
            if (!isAdminOrOnwer()) {
                mIvViewAll.setVisibility(View.GONE);
            }
        }
        if (isAdminOrOnwer()) {
            mIvViewAll.setVisibility(View.VISIBLE);
        }
        if (workSheetViews == null) {
            return;
        }
        int i = 0;
        int lastViewId = 0;
        // The last view id opened for this worksheet is kept in preferences under the worksheet
        // id; the listener added below writes it on each page selection.
        String lastViewIdString = util().preferenceManager().uGet(mWorkSheetId, "");
        for (WorkSheetView workSheetView : workSheetViews) {
            if (!workSheetView.isViewShowHide()) {
                continue;
            }
            // Stored on every pass under the worksheet-level key, so the holder always has a fresh
            // template copy before each child is built.
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());

            if (i == 0) {
                mWorkSheetView = workSheetView;
            }
            mFragments.add(createFragment(workSheetView));
            i++;
            mTitles.add(handleWorksheetName(workSheetView));
            try {
                if (!TextUtils.isEmpty(lastViewIdString)) {
                    if (workSheetView.viewId.equals(lastViewIdString)) {
                        lastViewId = i - 1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
           
        }
        mAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(mWorkSheetViews.size());
        // Binding the tabs to the pager creates plain tabs, so setUpTabBadge must follow to
        // install the custom views.
        mTabLayout.setupWithViewPager(mViewPager);
        setUpTabBadge();
        try {
            if (mCurrentIndex < mWorkSheetViews.size()) {
                mViewPager.setCurrentItem(mCurrentIndex);
            }
            // A remembered view at index 0 leaves the pager on mCurrentIndex; any other remembered
            // index becomes the current tab.
            if (lastViewId != 0) {
                mCurrentIndex = lastViewId;
                mViewPager.setCurrentItem(mCurrentIndex);
                refreshOffLimit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int i) {
                mCurrentIndex = i;
                // Saves the id of the selected view under the worksheet id so the next render can
                // reopen it.
                util().preferenceManager().uPut(mWorkSheetId, getWorksheetViewAt(i).viewId);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Redraws the action bar pieces for the tab current after render.
        refreshTopRowNum();
        refreshCalendarIconShow();
        refreshQuickSearchShow();

        refreshNavGroupShow();
        refreshGunterTopBarShow();
        onCalendarSelect(null, false);
    }

    @Subscribe
    public void onEventRefreshCalendarTab(EventRefreshCalendarTab event) {
        // Redraws the calendar, search and nav-group parts of the bar for this worksheet only.
        if (event.worksheetId.equals(mWorkSheetId)) {
            refreshCalendarIconShow();
            refreshQuickSearchShow();
            refreshNavGroupShow();
        }
    }

    /**
     * Replaces each tab's custom view with a freshly inflated one, first removing the old custom
     * view from its parent; this must run after every adapter change because the tab strip
     * rebuilds its tabs then.
     */
    private void setUpTabBadge() {
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View itemView = tab.getCustomView();
                if (itemView != null) {
                    final ViewParent tabViewParent = itemView.getParent();
                    if (tabViewParent != null) {
                        ((ViewGroup) tabViewParent).removeView(itemView);
                    }
                }
                tab.setCustomView(getCustomView(i));
            }
        }
    }

    /**
     * Inflates a tab label whose color depends on whether index is the pager's current item, with
     * the same zero fallbacks and host rules as refreshTabLayoutStyle; index must be valid for
     * mTitles.
     */
    public View getCustomView(int index) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_worksheet_tab, null);
        final TextView tvName = view.findViewById(R.id.tv_name);
        if (isAppDetailParentActivity()) {
            int color = mViewPager.getCurrentItem() == index ? (tabTitleSelectedColor == 0 ? res().getColor(R.color.white) : tabTitleSelectedColor) :
                    (tabTitleNormalColor == 0 ? res().getColor(R.color.white_alpha70) : tabTitleNormalColor);
            tvName.setTextColor(color);
        } else {
            tvName.setTextColor(mViewPager.getCurrentItem() == index ? res().getColor(R.color.blue_lorbedor) :
                    res().getColor(R.color.text_sub));
        }
        tvName.setText(mTitles.get(index));
        return view;
    }

    private boolean isAppDetailParentActivity() {

        return getActivity() instanceof AppDetailActivity;
    }

    /**
     * Resets mTemplateEntity's list to a copy of newControls (or empty), then returns a new entity
     * holding per-control clones with empty mSunRows, sorted by the controls' natural order, plus
     * the template id, name, source and version. Each call returns an independent entity, which is
     * why createRecord can filter it. mTemplateEntity must not be null.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        mTemplateEntity.mControls = newControls != null ? (ArrayList<WorksheetTemplateControl>) newControls.clone() : new ArrayList<>();
        WorksheetTemplateEntity entityTemplate = new WorksheetTemplateEntity();
        entityTemplate.mControls = new ArrayList<>();
        if (mTemplateEntity.mControls != null && !mTemplateEntity.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                control = control.clone();
                control.mSunRows = new ArrayList<>();
                entityTemplate.mControls.add(control);
            }
        }
        Collections.sort(entityTemplate.mControls);
        entityTemplate.mTemplateId = mTemplateEntity.mTemplateId;
        entityTemplate.mTemplateName = mTemplateEntity.mTemplateName;
        entityTemplate.mSourceId = mTemplateEntity.mSourceId;
        entityTemplate.mVersion = mTemplateEntity.mVersion;
        return entityTemplate;
    }


    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilters) {
        mWorkSheetFilters = workSheetFilters;
    }

    /**
     * Drops a still-attached old filter dialog before opening a new one with the current filter
     * state and the signed-in user's contact id; the dialog's choice comes back through
     * onEventConfirmWorkSheetFilter, matched by class.
     */
    @Override
    public void showFilterDialog() {
        if (mTemplateEntity != null) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            if (mWorkSheetDetailInfo != null) {
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorkSheetId, null, mWorkSheetFilters, mIsUnread, mIsMy, mFilterId,
                        getClass(), mPresenter.getCurUser().contactId, mFilterItems).mAppId(mAppId).mProjectId(mWorkSheetDetailInfo.mProjectId).mPermissionType(mWorkSheetDetailInfo.mRoleType).create();
                mFilterDialogFragment.show(getActivity().getSupportFragmentManager(), "");
            }

        }
    }

    @Override
    public void refreshFilterList() {
        if (mFilterDialogFragment != null) {
            // The new filter id is passed once and then cleared, so later refreshes do not mark it
            // again.
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    /**
     * Outside check mode the worksheet menu is inflated; the statistics item shows only without an
     * error and with a public or personal report switch open, and the more item is always hidden.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (!mCheckMode) {
            getActivity().getMenuInflater().inflate(R.menu.menu_new_worksheet_tab, menu);
            menuReport = menu.findItem(R.id.work_sheet_statistic);
            final MenuItem moreItem = menu.findItem(R.id.menu_more);
            if (getActivity() instanceof AppDetailActivity) {
                menuReport.setIcon(R.drawable.ic_statistical_white);
            }
            moreItem.setVisible(false);
            if (mHasError) {
                menuReport.setVisible(false);
            } else {
                if (mWorkSheetDetailInfo != null) {
                    menuReport.setVisible(mWorkSheetDetailInfo.mSwitchReportPublicOpen || mWorkSheetDetailInfo.mSwitchReportPersonalOpen);
                }
            }

        }
        if(elementColorId!=0) {
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate gives the icon its own drawable state, so the color filter does not
                    // spread to other users of the same resource.
                    drawable.mutate();
                    drawable.setColorFilter(elementColorId, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }
    private int elementColorId;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.work_sheet_statistic:
                if (mWorkSheetDetailInfo != null) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                    // The report switches are passed negated, so a closed public or personal
                    // switch arrives as true.
                    Bundler.workSheetStatisticActivity(mWorkSheetId, mAppId, null, !mWorkSheetDetailInfo.mSwitchReportPublicOpen, !mWorkSheetDetailInfo.mSwitchReportPersonalOpen)
                            .mProjectId(mWorkSheetDetailInfo.mProjectId)
                            .start(getActivity());
                }
                break;
            case R.id.menu_more:
                showMoreBottomSheet();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleAllSelectDatas() {
        if(mFragments.get(mCurrentIndex)instanceof NewWorkSheetViewRecordListFragment){
            ((NewWorkSheetViewRecordListFragment)mFragments.get(mCurrentIndex)).changeAllSelected(mIsAllSelected);
        }
    }

    /**
     * Fills the worksheet sheet only once: settings for admins or owners, one comment or log item
     * whose label depends on which switches are on, and the recycle bin when the batch switch is
     * on.
     */
    private void initMoreMenuData() {
        if(mWorkSheetDetailInfo == null)return;
        mWorkSheetDetailInfo.parseSwitch();
        if (mMoreEntityList.isEmpty()) {
            if (isAdminOrOnwer()) {
                mMoreEntityList.add(new TitleBottomSheetEntity(8, getString(R.string.worksheet_setting), R.drawable.ic_rename));
            }
            if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen && mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                mMoreEntityList.add(new TitleBottomSheetEntity(9, getString(R.string.view_comment_log), R.drawable.ic_task_comment_9e));
            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen) {
                mMoreEntityList.add(new TitleBottomSheetEntity(9, getString(R.string.view_comment), R.drawable.ic_task_comment_9e));
            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                mMoreEntityList.add(new TitleBottomSheetEntity(9, getString(R.string.view_log), R.drawable.ic_task_comment_9e));
            }
            if (mWorkSheetDetailInfo.mSwitchWorkSheetBatchOpen) {
                mMoreEntityList.add(new TitleBottomSheetEntity(6, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
            }
        }
    }

    /**
     * Adds the details icon with 4dp padding next to the title only for a
     * NewWorkSheetViewTabActivity host when the description is not empty; mWorkSheetDetailInfo
     * must be loaded.
     */
    public void refreshDesc() {
        if (!TextUtils.isEmpty(mWorkSheetDetailInfo.mDesc) && getActivity() instanceof NewWorkSheetViewTabActivity) {
            if (getActivity() instanceof BaseActivityNoShadowV2) {
                if (((BaseActivityNoShadowV2) getActivity()).barTitleView != null) {
                    Drawable drawable = res().getDrawable(R.drawable.ic_details);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                    ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                }
            } else if (getActivity() instanceof BaseActivityV2) {
                if (((BaseActivityV2) getActivity()).barTitleView != null) {
                    Drawable drawable = res().getDrawable(R.drawable.ic_details);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                    ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                }
            }
        }
    }

    /**
     * Opens the description dialog only when a description exists, letting admins or owners edit
     * it.
     */
    public void toolbarTextClick() {
        if (mWorkSheetDetailInfo != null && !TextUtils.isEmpty(mWorkSheetDetailInfo.mDesc)) {
            Bundler.workSheetDescrptionDialogFragment(mWorkSheetDetailInfo.mDesc,
                    isAdminOrOnwer(), 0).create()
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Worksheet-level role check, true for role types 1 and 2; the detail must be loaded.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetailInfo.mRoleType == 2 || mWorkSheetDetailInfo.mRoleType == 1;
    }

    @Override
    public void intoErrorActivity(int t) {
        Bundler.workSheetRowErrorActivity(t)
                .mWorksheetId(mWorkSheetId).start(getActivity());
        finishView();
    }

    /**
     * Hides the content and shows the error area; when the screen came from a share link, a dialog
     * offers the same link in a web view and closes this screen.
     */
    @Override
    public void showJoinAppView() {
        mViewPager.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        mSvError.setVisibility(View.VISIBLE);
        mTvAddRecord.setVisibility(View.GONE);
        mLlBottomActionBar.setVisibility(View.GONE);
        if (menuReport != null) {
            menuReport.setVisible(false);
        }
        if (!TextUtils.isEmpty(mShareUrl)) {
            new DialogBuilder(getActivity()).title(R.string.no_permission_worksheet_ask_title)
                    .positiveText(R.string.view_by_web)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Bundler.webViewActivity(mShareUrl, NewWorkSheetViewTabFragment.class, null)
                                    .mNoParseUrlLoad(true).start(getActivity());
                            finishView();
                        }
                    })
                    .show();
        }
    }

    @Subscribe
    public void onEditDesc(EventEditWorkSheetDesc event) {
        // The presenter saves the new description; renderDescResult updates the local copy only on
        // success.
        mPresenter.editDesc(mWorkSheetId, event.mDesc);
    }

    @Override
    public void renderDescResult(boolean isSuccess, String desc) {
        if (isSuccess) {
            mWorkSheetDetailInfo.mDesc = desc;

        }
    }

    /**
     * The sheet lists the items from initMoreMenuData; 6 opens the recycle bin, 8 worksheet
     * settings and 9 comments or log, each storing the template in WeakDataHolder first where the
     * target reads it.
     */
    private void showMoreBottomSheet() {
        initMoreMenuData();
        if(mWorkSheetDetailInfo == null)return;
        new TitleBottomSheet.Builder(getActivity())
                .setSheetTitle(mWorkSheetDetailInfo.mName)
                .setEntityList(mMoreEntityList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int type, BottomSheetDialog dialog) {
                        switch (type) {
                            case 6: // 回收站
                                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                                Bundler.worksheetRecycleBinActivity(mWorkSheetId, WorkSheetRecordHistoryListActivity.class, null, new WorksheetRecordFilter(),
                                        mWorkSheetDetailInfo.mRoleType,
                                        mGetType,
                                        mWorkSheetDetailInfo.mEntityname,
                                        null,
                                        mAppId,
                                        mWorkSheetView)
                                        .start(getActivity());
                                break;
                            case 8: // 工作表设置
                                if (mWorkSheetDetailInfo != null) {
                                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                                    WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                                    Bundler.workSheetSettingActivity(mAppWorkSheet, null, mAppId, null, mWorkSheetDetailInfo.groupId, mIsAppLock(), mIsAppExpire())
                                            .start(getActivity());
                                }
                                break;
                            case 9: // 查看评论和日志
                                if (mWorkSheetDetailInfo != null) {
                                    intoCommentActivity();
                                }
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Treated as not expired while app data is missing; mIsAppLock follows the same rule for the
     * lock state.
     */
    private boolean mIsAppExpire() {
        if (mAppDetailData != null) {
            return mAppDetailData.isExpire();
        }
        return false;
    }

    private boolean mIsAppLock() {

        if (mAppDetailData != null) {
            return mAppDetailData.isLock();
        }
        return false;

    }

    /**
     * The comment screen receives the app, view and sheet ids as JSON; the view id is empty when
     * no view is current.
     */
    private void intoCommentActivity() {
        WorkSheetModularIds configIds = new WorkSheetModularIds();
        configIds.appId = mAppId;
        configIds.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        configIds.sheetId = mWorkSheetDetailInfo.mWorksheetId;
        Bundler.workSheetCommentActivity(mWorkSheetDetailInfo, new Gson().toJson(configIds)).start(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_worksheet_view_tab;
    }

    /**
     * Returns the view at the pager position, counting only views that have a tab; an
     * out-of-range position gives null, as does a null list.
     */
    public WorkSheetView getCurrentWroksheetView() {
        return mViewPager == null ? null : getWorksheetViewAt(mViewPager.getCurrentItem());
    }

    private WorkSheetView getWorksheetViewAt(int position) {
        try {
            if(mWorkSheetViews!=null) {
                for (WorkSheetView view : mWorkSheetViews) {
                    if (view.isViewShowHide() || view.isHideButShow()) {
                        if (position == 0) {
                            return view;
                        }
                        position--;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            // A new filter's id is remembered so the refreshed filter list can mark it.
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    /**
     * Reloads the saved filters; the result is stored by renderWorkSheetFilters and applied to the
     * open dialog by refreshFilterList.
     */
    public void refreshFiltersList(boolean isRefreshSecond) {
        mPresenter.getWorkSheetFilters(mWorkSheetId, false, isRefreshSecond);
    }


    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        // Only filters saved from a dialog opened by this class are created here.
        if (event.mClass.equals(getClass())) {
            mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId,mWorkSheetDetailInfo);
        }
    }

    /**
     * The new filter becomes the active one at once, then the list is reloaded so it appears
     * marked.
     */
    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        mNewAddFilterListId = workSheetFilterList.filterId;
        mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;
        refreshFilterIcon();
        refreshFiltersList(true);
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        // Removes the dialog, stores the chosen state in the shared fields and pushes it into the
        // current tab, then recolors the filter icon.
        if (!event.mClass.equals(getClass())) return;
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }
        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;
        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
            getFragmentByIndex(mViewPager.getCurrentItem()).confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter(), mFilterId);
        }
        refreshFilterIcon();
    }

    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * List and calendar tabs answer with isNewDefaultFilter, other tabs with isDefaultFilter; the
     * icon turns blue whenever this is false.
     */
    private boolean isDefaultFilter() {
        if(getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment){
            return ((NewWorkSheetViewRecordListFragment)getFragmentByIndex(mCurrentIndex)).isNewDefaultFilter();
        }else if(getFragmentByIndex(mCurrentIndex) instanceof WorkSheetCalendarViewContainerFragment){
            return ((WorkSheetCalendarViewContainerFragment)getFragmentByIndex(mCurrentIndex)).isNewDefaultFilter();
        }
        return getFragmentByIndex(mCurrentIndex).isDefaultFilter();
    }

    private boolean isNewDefaultFilter() {
        return getFragmentByIndex(mCurrentIndex).isNewDefaultFilter();
    }


    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected event) {
        // Applies only sorts chosen in a dialog opened by this class, storing them in the shared
        // fields before the current tab is re-sorted.
        if (!getClass().equals(event.mClass)) return;
        mSelectControlId = event.mSelectControlId;
        isAsnc = event.mNewAsnc;
        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
            getFragmentByIndex(mViewPager.getCurrentItem()).confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
        }
        refreshSortIcon(event.mIsReset);
    }

    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if(mWorkSheetFilters==null)return;
        // A saved filter is swapped in at its old index, keeping the list order; the lookup uses
        // WorkSheetFilterList's equals.
        int saveIndex = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (saveIndex != -1) {
            mWorkSheetFilters.remove(saveIndex);
            mWorkSheetFilters.add(saveIndex, event.mWorkSheetFilterList);
        }
    }

    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        if (mWorkSheetFilters == null) return;
        int deleteIndex = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (deleteIndex != -1) {
            mWorkSheetFilters.remove(event.mWorkSheetFilterList);
        }
    }


    /**
     * The sort icon is gray for the current tab's default sort and blue otherwise.
     */
    private void refreshSortIcon(boolean isReset) {
        if (getFragmentByIndex(mCurrentIndex).isDefaultSort()) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event){
        // Only a standalone NewWorkSheetViewTabActivity closes when its worksheet is deleted.
        if(event.mWorksheetId.equals(mWorkSheetId)){
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                finishView();
            }
        }
    }

    /**
     * Removes the deleted view, and its title and fragment at its pager position; the adapter is
     * notified and the pager returned to the first tab even when no view matched.
     */
    @Subscribe
    public void onEventDeleteWorksheetView(EventDeleteWorksheetView event) {
        if(!event.workSheetId.equals(mWorkSheetId))return;
        Iterator<WorkSheetView> it = mWorkSheetViews.iterator();
        while (it.hasNext()) {
            WorkSheetView workSheetView = it.next();
            int index = getPagerIndex(mWorkSheetViews.indexOf(workSheetView));
            if (event.viewId.equals(workSheetView.viewId)) {
                it.remove();
                mTitles.remove(index);
                mFragments.remove(index);
                mCurrentIndex = 0;
                refreshOffLimit();
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0);
        setUpTabBadge();
    }

    @Subscribe
    public void onEventAddWorksheetViewSuccess(EventAddWorksheetViewSuccess event){
        // A view added to this app and worksheet is appended to all three lists at once and
        // becomes the current tab.
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mWorkSheetId)) {
            if (event.mWorkSheetView != null) {
                mWorkSheetViews.add(event.mWorkSheetView);
                mTitles.add(handleWorksheetName(event.mWorkSheetView));
                mFragments.add(createFragment(event.mWorkSheetView));
                refreshOffLimit();
                mAdapter.notifyDataSetChanged();
                mCurrentIndex = mFragments.size() - 1;
                mViewPager.setCurrentItem(mCurrentIndex);
                setUpTabBadge();
            }
        }
    }

    /**
     * Check mode locks the pager and tab strip (the touch listeners consume touches while mode is
     * true), shows the batch bar with buttons allowed by the switches, and asks the presenter for
     * the view's permissions; leaving it also tells a list tab to exit its mode.
     */
    public void changeToCheckMode(boolean mode) {
        mCheckMode = mode;
        getActivity().invalidateOptionsMenu();
        mViewPager.setScrollEnabled(!mode);
        mTabLayout.setEnabled(!mode);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View tabView = mTabLayout.getTabAt(i).view;
            if (tabView != null) {
                tabView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return mode;
                    }
                });
            }
        }
        mRlListActionBar.setVisibility(mode ? View.VISIBLE : View.GONE);
        mIvViewAll.setEnabled(!mode);
        mTvAddRecord.setEnabled(!mode);
        mLlBottomActionBar.setVisibility(mode ? View.GONE : View.VISIBLE);
        if (mode) {
            mTvAction.setVisibility(canPiliangBtnAction() ? View.VISIBLE : View.GONE);
            mTvEditRow.setVisibility(canPiliangEdit() ? View.VISIBLE : View.GONE);
            mTvDelete.setVisibility(canPiliangDelete() ? View.VISIBLE : View.GONE);

        }
        if (mode) {
            refershBottomActionBarShow();
        }
        if (!mode && mFragments.get(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
            ((NewWorkSheetViewRecordListFragment) mFragments.get(mCurrentIndex)).exitChangeMode();
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * The permission result comes back through renderNewViewPermissionIntoBatch, which
     * re-evaluates the edit and delete buttons.
     */
    private void refershBottomActionBarShow() {
        mPresenter.getNewViewPermission(mAppId, mWorkSheetId, getCurrentWroksheetView().viewId);
    }

    @Override
    public void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
        if(workSheetViewPermissionData.mViewPermission==null) return;
        boolean editOpen = workSheetViewPermissionData.mViewPermission.canEdit;
        boolean canDelete = workSheetViewPermissionData.mViewPermission.canRemove;
        mTvEditRow.setVisibility(editOpen && canPiliangEdit() ? View.VISIBLE : View.GONE);
        mTvDelete.setVisibility(canDelete && canPiliangDelete() ? View.VISIBLE : View.GONE);
    }

    public boolean isBtnEmpty() {
        if (getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
            return ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).isBtnEmpty();
        }
        return false;
    }

    /**
     * The batch-edit switch must be on; a non-empty view id list limits it to the listed views, an
     * empty current id passing as well, and the list tab must also allow it. For example the list
     * ["v1"] with current view v2 gives false; non-list tabs always give false.
     */
    public boolean canPiliangEdit() {
        boolean canPiliangEdit = false;
        if (mWorkSheetDetailInfo != null&&mWorkSheetDetailInfo.mSwitchWorkSheetPiliangEdit) {
            canPiliangEdit = true;
            if (mWorkSheetDetailInfo.mPiliangEditViewIds != null && !mWorkSheetDetailInfo.mPiliangEditViewIds.isEmpty()) {
                canPiliangEdit = false;
                try {
                    String id = getCurrentWroksheetView().viewId;
                    if (TextUtils.isEmpty(id) || mWorkSheetDetailInfo.mPiliangEditViewIds.contains(id)) {
                        canPiliangEdit = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //获取到当前view的batchEditRows,
        if (getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
            return canPiliangEdit ? ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).canPiliangEdit() : false;
        } else {
            return false;
        }
    }

    /**
     * Same rules as canPiliangEdit, using the delete switch, the delete view id list and the list
     * tab's own delete check.
     */
    public boolean canPiliangDelete() {
        //1.详情是否打开
        //2.获取到当前工作表view的详情id，判断是否在viewid里面
        boolean canDelete = false;
        if (mWorkSheetDetailInfo != null&&mWorkSheetDetailInfo.mSwitchWorkSheetPiliangDelete) {
            canDelete = true;
            if (mWorkSheetDetailInfo.mPiliangDeleteViewIds != null && !mWorkSheetDetailInfo.mPiliangDeleteViewIds.isEmpty()) {
                canDelete = false;
                try {
                    String id = getCurrentWroksheetView().viewId;
                    if (TextUtils.isEmpty(id) || mWorkSheetDetailInfo.mPiliangDeleteViewIds.contains(id)) {
                        canDelete = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //获取到当前view的batchEditRows,
        if (getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
            return canDelete ? ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).canPiliangDelete() : false;
        } else {
            return false;
        }
    }

    /**
     * Same switch and view id list rules for custom buttons, without asking the current tab.
     */
    public boolean canPiliangBtnAction() {
        boolean canPiliangEdit = false;
        if (mWorkSheetDetailInfo != null&&mWorkSheetDetailInfo.mSwitchWorkSheetPiliangCustomBtn) {
            canPiliangEdit = true;
            if (mWorkSheetDetailInfo.mPiliangCustomBtnViewIds != null && !mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.isEmpty()) {
                canPiliangEdit = false;
                try {
                    String id = getCurrentWroksheetView().viewId;
                    if (TextUtils.isEmpty(id) || mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.contains(id)) {
                        canPiliangEdit = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return canPiliangEdit;

    }

    /**
     * Above 1000 the edit and action labels turn to the disabled color: 1001 greys them, 1000
     * keeps the main text color.
     */
    public void updateBtnStatus(int mSwitchNumber) {
        mTvEditRow.setTextColor(mSwitchNumber > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
        mTvAction.setTextColor(mSwitchNumber > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
    }

    /**
     * Null does nothing. For the current year the label is the entry of DateUtil.chineseNumber at
     * month minus one plus the month string, so month 3 reads index 2; for another year it is the
     * numeric year, the year string, the month number and the month string.
     */
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        if (calendar == null) return;
        java.util.Calendar calendar1 = java.util.Calendar.getInstance();
        if (calendar == null) {
            int month = calendar1.get(java.util.Calendar.MONTH);
            mTvCurrentYearMonth.setText(DateUtil.chineseNumber[month] + res().getString(R.string.month));
        } else {
            if (calendar.getYear() == calendar1.get(java.util.Calendar.YEAR)) {
                mTvCurrentYearMonth.setText(DateUtil.chineseNumber[calendar.getMonth() - 1] + res().getString(R.string.month));
            } else {
                mTvCurrentYearMonth.setText(calendar.getYear() + res().getString(R.string.year) + calendar.getMonth() + res().getString(R.string.month));
            }
        }
    }

    /**
     * 同步筛选控件的新接口
     */
    public void refreshFastFilterData() {
        mIsMy = WorkSheetCustomFilterUtil.parseIsMy(mWorkSheetView);
        mFilterId = WorkSheetCustomFilterUtil.parseNormFilterSelected(mWorkSheetView);
        mFilterItems = WorkSheetCustomFilterUtil.parseCustomFilterItems(mWorkSheetView);
        newRefreshFilterIcon();
        getFragmentByIndex(mCurrentIndex).refreshData();
    }

    private void newRefreshFilterIcon() {
        if (isNewDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }
    /**
     * Cache for getUrlParams: once isParamsGeted is set, the stored JSON is returned on every
     * later call.
     */
    private String mParamsJson;
    private boolean isParamsGeted = false;

    /**
     * Builds a JSON map of the share URL's parameters only when a share URL exists, the current
     * view is the one the screen opened for and that view has URL parameter settings; an empty map
     * or any exception gives null. The first success is cached, so later calls return it even
     * after tab changes.
     */
    public String getUrlParams() {
        try {
            if (isParamsGeted) return mParamsJson;
            if (TextUtils.isEmpty(mShareUrl)) return null;
            if (TextUtils.isEmpty(mCurrentViewId) || !mCurrentViewId.equals(getCurrentWroksheetView().viewId)) return null;
            WorkSheetView currentWorkSheetView = getCurrentWroksheetView();
            if (currentWorkSheetView == null) return null;
            if (!WorkSheetControlUtils.checkSheetViewHasUrlParamsSetting(currentWorkSheetView.getUrlParams()) || currentWorkSheetView.getUrlParamsList() == null) return null;
            HashMap<String, String> controlIdMap = new HashMap<>();
            controlIdMap = WorkSheetControlUtils.getUrlParamsKeyAndValueToMap(mShareUrl);
            if (controlIdMap.isEmpty()) return null;
            String json = new Gson().toJson(controlIdMap);
            mParamsJson = json;
            isParamsGeted = true;
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The click is posted so it runs after pending layout; a Gunter tab is then told the add came
     * from its page.
     */
    public void onTvAddClick() {
        mTvAddRecord.post(new Runnable() {
            @Override
            public void run() {
                mTvAddRecord.performClick();
                if(getFragmentByIndex(mCurrentIndex) instanceof WorkSheetGunterViewFragment){
                    ((WorkSheetGunterViewFragment) getFragmentByIndex(mCurrentIndex)).setIsH5AddClick(true);
                }
            }
        });
    }

    /**
     * Pager positions that have been current at least once; filter and search forwarding check it
     * before acting on a tab.
     */
    private ArrayList<Integer> mOpenIndexList = new ArrayList<>();

    /**
     * Children call this to stop the pager from swiping while they handle a drag themselves.
     */
    public void setViewPagerRequestDisallowInterceptTouchEvent(boolean disallow) {
        mViewPager.setScrollEnabled(!disallow);
    }

    /**
     * Stores the detail and app data in WeakDataHolder under the keys children read, then builds
     * the fragment: nav-group views always get the group list, otherwise the view type decides.
     * Types 0, 6, 3 and unknown types use the record list, 1 the stage list, 4 the calendar
     * container, 5, 21, 7 and 8 the Gunter fragment with different page types.
     * mWorkSheetDetailInfo must be loaded.
     */
    public Fragment createFragment(WorkSheetView view) {
        String chartId = "";
        if (!TextUtils.isEmpty(mCurrentViewId) && view.viewId.equals(mCurrentViewId)) {
            chartId = mChartId;
        }
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
        WeakDataHolder.getInstance().saveData(WeakDataKey.WorkSheetDetailCache + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
        WeakDataHolder.getInstance().saveData("AppDetailData" + mAppId, mAppDetailData);
        // Checked before the type switch, so any view with a nav group uses the group list
        // whatever its type.
        if(view.hasNavGroup()){
            WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
            WorkSheetViewGroupListFragment fragment = Bundler.workSheetViewGroupListFragment(mAppId
                    , mAppWorkSheet
                    , null
                    , mControlPermissions
                    , mIsAppExpire()
                    , mIsAppLock())
                    .mGetType(mGetType)
                    .mChartId(chartId)
                    .create();
            fragment.setWorkSheetView(view);
            fragment.setWorksheetInfo(mWorkSheetDetailInfo);
            WorkSheetViewGroupListFragment newFragment = fragment;
            // List-style children report scrolling through myScrollListener so the shared action
            // bar can hide and reappear.
            newFragment.setOnRecyclerScrollListener(myScrollListener);
            newFragment.setContainerView(this);
            return  newFragment;
        }else {
            switch (view.viewType) {
                case 0:
                case 6:
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + view.viewId, initTmplateControls());
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                    NewWorkSheetViewRecordListFragment fragment = Bundler.newWorkSheetViewRecordListFragment(mAppId
                            , mAppWorkSheet
                            , null
                            , mControlPermissions
                            , mIsAppExpire())
                            .mChartId(chartId)
                            .create();
                    fragment.setWorkSheetView(view);
                    fragment.setWorksheetInfo(mWorkSheetDetailInfo);
                    NewWorkSheetViewRecordListFragment newFragment = fragment;
                    newFragment.setOnRecyclerScrollListener(myScrollListener);
                    newFragment.setContainerView(this);
                    return  newFragment;
                case 1:
                    //看板适配
                    WorkSheetStageViewRecordListFragment stageViewRecordListFragment = Bundler.workSheetStageViewRecordListFragment(mAppId
                            , mAppWorkSheet
                            , view
                            , mControlPermissions
                            , mWorkSheetViews.size() > 1
                            , mIsAppLock()
                            , mIsAppExpire())
                            .mChartId(chartId)
                            .create();
                    stageViewRecordListFragment.setContainerView(this);
                    stageViewRecordListFragment.setWorksheetInfo(mWorkSheetDetailInfo);
                    stageViewRecordListFragment.setWorkSheetView(view);
                    return  stageViewRecordListFragment;
                case 2:
                    //私有部署且版本低于4.3.0时使用原生列表，否则使用网页视图
                    if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "4.3.0")) {
                        WeakDataHolder.getInstance().saveData(WorkSheetGradeViewRecordListFragment.TEMPLATE_ID + mAppId + view.viewId,
                                initTmplateControls());
                        WorkSheetGradeViewRecordListFragment gradeViewRecordListFragment = Bundler.workSheetGradeViewRecordListFragment(mAppId
                                , mAppWorkSheet
                                , view
                                , mControlPermissions
                                , mWorkSheetViews.size() > 1
                                , mIsAppLock()
                                , mIsAppExpire()
                                , isAdminOrOwner())
                                .create();
                        gradeViewRecordListFragment.setWorksheetInfo(mWorkSheetDetailInfo);
                        gradeViewRecordListFragment.setContainerView(this);
                        gradeViewRecordListFragment.setWorkSheetView(view);
                        return  gradeViewRecordListFragment;
                    } else {
                        // Type 2 outside that case uses the Gunter fragment with page type 1 and
                        // the worksheet's group id.
                        WorkSheetGunterViewFragment publicHandViewFragment = Bundler.workSheetGunterViewFragment(mAppId, mWorkSheetId, view.viewId,
                                false,
                                mControlPermissions)
                                .mGroupId(mWorkSheetDetailInfo.groupId)
                                .mPageType(1)
                                .create();
                        publicHandViewFragment.setWorkSheetView(view);
                        publicHandViewFragment.setContainerView(this);
                        return  publicHandViewFragment;
                    }
                case 3:
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + view.viewId,
                            initTmplateControls());
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                    NewWorkSheetViewRecordListFragment contains3 = Bundler.newWorkSheetViewRecordListFragment(mAppId
                            , mAppWorkSheet
                            , null
                            , mControlPermissions
                            , mIsAppExpire())
                            .mChartId(chartId)
                            .create();
                    contains3.setWorkSheetView(view);
                    contains3.setWorksheetInfo(mWorkSheetDetailInfo);
                    contains3.setOnRecyclerScrollListener(myScrollListener);
                    NewWorkSheetViewRecordListFragment newFragment3 = contains3;
                    newFragment3.setContainerView(this);
                    return  newFragment3;
                case 4:
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + view.viewId,
                            initTmplateControls());
                    WorkSheetCalendarViewContainerFragment calendarViewContainerFragment = Bundler.workSheetCalendarViewContainerFragment(mAppId
                            , mAppWorkSheet
                            , view
                            , isAdminOrOnwer()
                            , mWorkSheetDetailInfo.mProjectId)
                            .mChartId(chartId)
                            .create();
                    calendarViewContainerFragment.setContainerView(this);
                    calendarViewContainerFragment.setWorkSheetView(view);
                    return calendarViewContainerFragment;
                case 5:
                    // Type 5 keeps the Gunter fragment's default page type, while 21 uses page
                    // type 2 and 7 or 8 use page type 1.
                    WorkSheetGunterViewFragment guntersFragment = Bundler.workSheetGunterViewFragment(mAppId, mWorkSheetId, view.viewId,
                            false,
                            mControlPermissions)
                            .create();
                    guntersFragment.setWorkSheetView(view);
                    guntersFragment.setContainerView(this);
                    return   guntersFragment;
                case 21:
                    WorkSheetGunterViewFragment publicCustomViewFragment = Bundler.workSheetGunterViewFragment(mAppId, mWorkSheetId, view.viewId,
                            false,
                            mControlPermissions)
                            .mPageType(2)
                            .create();
                    publicCustomViewFragment.setWorkSheetView(view);
                    publicCustomViewFragment.setContainerView(this);
                    return   publicCustomViewFragment;
                case 7:
                case 8:
                    WorkSheetGunterViewFragment publicViewFragment = Bundler.workSheetGunterViewFragment(mAppId, mWorkSheetId, view.viewId,
                            false,
                            mControlPermissions)
                            .mPageType(1)
                            .create();
                    publicViewFragment.setWorkSheetView(view);
                    publicViewFragment.setContainerView(this);
                    return publicViewFragment;
                default:
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + view.viewId,
                            initTmplateControls());
                    NewWorkSheetViewRecordListFragment contains = Bundler.newWorkSheetViewRecordListFragment(mAppId
                            , mAppWorkSheet
                            , null
                            , mControlPermissions
                            , mIsAppExpire())
                            .mChartId(chartId)
                            .create();
                    return contains.setWorkSheetView(view);
            }
        }
    }

    /**
     * Shared by the list-style children: scrolling up hides the action bar, scrolling down shows
     * it, each only when its visibility actually changes.
     */
    public OnRecyclerViewScrollListener myScrollListener = new OnRecyclerViewScrollListener() {
        @Override
        public void onScrollUp() {
            if(mRlViewActionBar.getVisibility() == View.VISIBLE){
                mRlViewActionBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollDown() {
            if(mRlViewActionBar.getVisibility() == View.GONE) {
                mRlViewActionBar.setVisibility(View.VISIBLE);
            }
        }
    };

    public interface OnRecyclerViewScrollListener {
        void onScrollUp();
        void onScrollDown();
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        // Swaps the updated view in at its index, and its title and a newly built fragment at its
        // pager position; the old tab's state is not kept because a fresh fragment replaces it.
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mWorkSheetId)) {
            if (event.mWorkSheetView != null) {
                Iterator<WorkSheetView> it = mWorkSheetViews.iterator();
                while (it.hasNext()) {
                    WorkSheetView workSheetView = it.next();
                    int index = mWorkSheetViews.indexOf(workSheetView);
                    if (workSheetView.viewId.equals(event.mWorkSheetView.viewId)) {
                        mWorkSheetViews.remove(workSheetView);
                        mWorkSheetViews.add(index,event.mWorkSheetView);
                        index = getPagerIndex(index);
                        mTitles.remove(index);
                        mTitles.add(index, handleWorksheetName(event.mWorkSheetView));
                        mFragments.remove(index);
                        mFragments.add(index, createFragment(event.mWorkSheetView));
                        refreshOffLimit();
                        mAdapter.notifyDataSetChanged();
                        setUpTabBadge();
                        break;
                    }
                }

            }
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // With mTemplateEntity null, search, sort, add record and the view-list button do nothing
        // until the template is set again.
        mTemplateEntity = null;
        initData();
    }

    /**
     * Asks the current tab whether its menu is open; any failure, such as an out-of-range index,
     * gives false.
     */
    public boolean isMenuShowing() {
        try {
            INewWorkSheetViewRecordListView fragment = (INewWorkSheetViewRecordListView) mFragments.get(mCurrentIndex);
            return  fragment.isMenuShowing();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    Unbinder unbinder;

    /**
     * ButterKnife binds to the view built by the base class; the binding is released in
     * onDestroyView, after which the bound views must not be used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void refreshDetailTitle(WorkSheetDetail workSheetDetail) {
        // Replaces the stored detail and takes its app id when present, then updates the title.
        mWorkSheetDetailInfo = workSheetDetail;
        if (!TextUtils.isEmpty(workSheetDetail.appId)) {
            mAppId = workSheetDetail.appId;
        }
        refreshTitle();
    }

    @Override
    public void setApplyDisabled() {
        mTvApplyJoin.setEnabled(false);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public String getAppId() {
        return mAppId;
    }

    public WorksheetRecordListEntity getFirstEntity() {
        return firstEntity;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return mWorkSheetDetailInfo;
    }

    @Override
    public String getWorkSheetId() {
        return mWorkSheetId;
    }

    @Override
    public void renderFirstEntity(WorksheetRecordListEntity firstEntity) {
        this.firstEntity = firstEntity;
    }

    @Subscribe
    public void onEventQrScanInputResult(EventQrScanInputResult resultBean) {
        // Accepts only scans started by this instance and runs on the UI thread because it edits
        // views; setting the text also fires the TextWatcher, and the current list, group or stage
        // tab is then searched and reloaded directly.
        if (resultBean.check(NewWorkSheetViewTabFragment.class, mEventBudId)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(resultBean.content)) {
                        mEtSearchContent.setText(resultBean.content);
                        mEtSearchContent.setSelection(resultBean.content.length());
                        if (getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
                            ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).onSearchContentChange(mEtSearchContent.getText().toString().trim());
                            ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).refreshData();
                        } else if (getFragmentByIndex(mCurrentIndex) instanceof WorkSheetViewGroupListFragment) {
                            if (!mOpenIndexList.contains(mCurrentIndex)) return;
                            ((WorkSheetViewGroupListFragment) getFragmentByIndex(mCurrentIndex)).onSearchContentChange(mEtSearchContent.getText().toString().trim());
                            ((WorkSheetViewGroupListFragment) getFragmentByIndex(mCurrentIndex)).refreshData();
                        }else if (getFragmentByIndex(mCurrentIndex) instanceof WorkSheetStageViewRecordListFragment) {
                            ((WorkSheetStageViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).onSearchContentChange(mEtSearchContent.getText().toString().trim());
                            ((WorkSheetStageViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).refreshData();
                        }
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEventNormalFiltersLoaded(EventNormalFiltersLoaded event) {
        // Normal filters loaded for this worksheet are copied only into views that have none yet.
        if (event.sheetId.equals(mWorkSheetId)) {
            if (mWorkSheetViews != null) {
                for (WorkSheetView view : mWorkSheetViews) {
                    if (view.mNormalFilters == null || view.mNormalFilters.isEmpty()) {
                        view.mNormalFilters  = event.mNormalFilters;
                    }
                }
            }
        }
    }


    /**
     * A hidden view not yet shown is added as a new tab through refreshViewShow; otherwise its
     * index in the full list is turned into a pager position by subtracting the views before it
     * that have no tab. For example [A shown, B hidden, C shown] with target C gives 2 - 1 = 1.
     */
    @Subscribe
    public void onEventChangeWorkSheetPage(EventChangeWorkSheetPage event) {
        try {
            if (!event.worksheetId.equals(mWorkSheetId)) return;
            if (mWorkSheetViews == null) return;
            for (WorkSheetView view : mWorkSheetViews) {
                if (view.viewId.equals(event.viewId)) {
                    if (!view.isViewShowHide() && !view.isHideButShow()) {
                        refreshViewShow(view);
                        continue;
                    } else {
                        int index = mWorkSheetViews.indexOf(view);
                        if (index > 0) {
                            for (int i = 0, end = index; i < end; i++) {
                                WorkSheetView cur = mWorkSheetViews.get(i);
                                if (cur.isViewShowHide() || cur.isHideButShow()) {

                                } else {
                                    index--;
                                }
                            }
                        }
                        mViewPager.setCurrentItem(index);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a tab for a hidden view at the pager position given by the same counting as
     * onEventChangeWorkSheetPage, selects it, and marks the view with setHideButShow so later
     * position counting includes it; mWorkSheetViews itself is unchanged.
     */
    private void refreshViewShow(WorkSheetView view) {
        mLlBottomActionBar.setVisibility(View.VISIBLE);
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
        mWorkSheetView = view;
        int index = mWorkSheetViews.indexOf(view);
        if (index > 0) {
            for (int i =0, end = index; i< end;i++) {
                WorkSheetView cur = mWorkSheetViews.get(i);
                if (cur.isViewShowHide() || cur.isHideButShow()) {

                }else {
                    index--;
                }
            }
        }
        view.setHideButShow(true);
        Fragment fragment = createFragment(view);
        if (index >= 0) {
            mTitles.add(index, handleWorksheetName(view));
            mFragments.add(index, fragment);
        } else {
            mTitles.add(handleWorksheetName(view));
            mFragments.add(fragment);
        }
        refreshOffLimit();
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mFragments.indexOf(fragment));
        setUpTabBadge();
    }

    /**
     * The worksheet id is compared ignoring case; the rules are stored in WeakDataHolder for the
     * children, and onDestroy clears them.
     */
    @Subscribe
    public void onEventSaveControlRulesToWorkSheetView(EventSaveControlRulesToWorkSheetView event) {
        if (mWorkSheetId.equalsIgnoreCase(event.mWorKSheetId)) {
            mWorkSheetRules = event.mRules;
            WeakDataHolder.getInstance().saveData("WorkSheetControlRules" + mWorkSheetId, mWorkSheetRules);
        }
    }

    /**
     * Deep copy of the template controls made in renderWorkSheetDetail; initTmplateControls
     * rebuilds the template's list from it.
     */
    private ArrayList<WorksheetTemplateControl> newControls;
    private List<WorkSheetControlRule> mWorkSheetRules;
    /**
     * Check-mode flag set by changeToCheckMode; while true onPrepareOptionsMenu skips inflating
     * the worksheet menu.
     */
    private boolean mCheckMode;
    private boolean mIsAutoCreate;
}
