/*
 * Hosts one worksheet record as a collapsing header over a tabbed ViewPager: page 0 is the main
 * detail fragment, then one detail fragment per section, one relation list per relation control
 * and, when enabled, a workflow list. initData asks the presenter for data, and its callbacks run
 * renderWorkSheetDetail, getRowByID, then renderDetail, which adjusts permissions and lets
 * handleRelevanceControls patch or rebuild the tabs. mFragments is the live page list;
 * mSectionFragments and mRelevanceFragments keep every page built so hidden ones can be
 * re-inserted. setDetailFragment must run before rendering, and the instance listens on the event
 * bus from initInjector until onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.AppBarStateChangeListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.WorkSheetDetailScrollViewPager;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.WeakDataKey;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.adapter.NewWorkSheetRowListPageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.RowCoverBannerAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.customview.CustomToastManager;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseAddOrUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventNewWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowUndoCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordeDetailTabView;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.transformer.ScaleInTransformer;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

/**
 * Acts as the presenter's view: the presenter delivers worksheet info, row data, comment counts,
 * buttons, permissions and company data through the render and load callbacks below, and this
 * fragment turns them into header, tab and button state.
 */
public class WorkSheetRecordDetailTabFragment extends BaseFragmentV2 implements IWorkSheetRecordeDetailTabView {

    /**
     * Upper bound on action buttons laid out inline. With five buttons, three go into the
     * container, the more badge reads 2, and the more screen receives the remaining two after
     * distinct() and skip(3).
     */
    private static final int MAX_BTN_SHOW_SIZE = 3;

    /**
     * Row being shown. It is read when loading, commenting and matching events. For workflow
     * entries renderDetail overwrites it with the row id found in the returned row data.
     */
    String mRowId;

    boolean mIsParentFromWorkFlow;

    /**
     * Launch mode code. setView maps values 1 to 7 onto one mode flag each. The raw value is also
     * handed to child fragments and, through isUpdateRow, to parseFiledPermission.
     */
    int mSheetRecordType;

    /**
     * Fetch type passed to getRowById, to checkRowIsViewData and to every section fragment.
     * Defaults to 1 when the launch arguments do not set it.
     */
    int mGetType = 1;

    String mWorkSheetId;

    String mSourceWorkSheetId;

    String mRelevanceWorkSheetId;

    String mInstanceId;

    String mWorkId;

    /**
     * When non-empty, renderDetail overrides each control whose id matches one of these
     * properties, so workflow form settings take precedence over the row's own edit rights.
     */
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;

    String mAppId;

    String mSharedUrl;

    public String mBtnId;

    String mProjectId;

    public WorksheetRecordListEntity mLongClickEntity;

    String mRelevanceSourceControlId;

    String mSourceId;

    AddRowMasterRecord mMasterRecord;

    String mMasterRowId;

    String mMasterControlId;

    boolean mIsAddSunRelevance;

    String mSunRowId;

    /**
     * Position of the sub row being edited, with -1 as the default when none is given. It is only
     * passed through to the section fragments.
     */
    int mUpdateSunRowPosition = -1;

    /**
     * When non-empty, refreshRowTitle shows this text as the activity title in place of the add
     * title or the formatted title control.
     */
    String mSunRowTitle;

    boolean mNeedUploadSunRelevance;

    boolean mIsAddSingleRelevance;

    public String mReverseRelevanceRowId;

    boolean mWorkFlowFinish;

    public boolean mShowContinueCreate;

    boolean isFromHistoryList;

    public int mAutoCount;

    boolean mHasEditSunRowPermission;

    boolean mNeedHandleCreateSetting = false;

    boolean mUseLastContent;

    /**
     * Defaults to 3 and is only forwarded to section fragments together with mUseLastContent.
     */
    int mUseLastContentType = 3;

    /**
     * Template for the sheet. setView takes it from the weak cache, with its control list replaced
     * by clones. renderWorkSheetDetail replaces it with the fetched template, and
     * updateRelevanceControls may overwrite its controls when no row data exists.
     */
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    WorkSheetView mWorkSheetView;

    WorksheetTemplateControl mStageViewGroupControl;

    long mCalendarTimeInMillis;

    /**
     * The next-row button appears only when this is true and mNextRowIds is non-null.
     * refreshNextRowShow then further limits it by page and keyboard state.
     */
    boolean mCanScrollToNextRow;

    ArrayList<String> mNextRowIds;

    public WorkSheetRowBtn mWorkSheetRowBtn;

    Class mClass;

    /**
     * When true, the first renderDetail opens the comment screen automatically.
     * mIsFirstIntoComment limits that to one time per fragment instance.
     */
    boolean mIntoCommentActivity;

    boolean mNeedCheckSunRowLock;

    public String mRemarkString;

    /**
     * Injected by the Dagger component in initInjector. bindPresenter returns it so the base class
     * can manage it.
     */
    @Inject
    IWorkSheetRecordTabPresenter mPresenter;

    /**
     * Produced by ButterKnife.bind in onCreateView and released in onDestroyView. Because
     * onDestroyView calls unbind without a null check, onCreateView must have run first.
     */
    Unbinder unbinder;

    /**
     * Header, tab and bottom-bar views. setView, initClick and the tab logic call into most of
     * them without null checks, so they have to be assigned before setView runs.
     */
    Toolbar toolBar2;
    LinearLayout mRoot;
    DrawableBoundsTextView mTvWorkSheet;
    LinearLayout mLlComment;
    TextView mTvCommentNum;
    ImageView mIvNextRow;
    LinearLayout mLlNextRowAction;
    RelativeLayout mRlCommentNum;
    TextView mTvRowTitle;
    ImageView mIvMaskDecrypt;
    AppBarLayout mAppBar;
    CollapsingToolbarLayout mToolbarLayout;
    View mLineTop;
    TextView mTvOwnerTitle;
    TextView mTvOwner;
    LinearLayout mLlOwner;
    LinearLayout mLlAppBarHideView;
    TabLayout mTabLayout;
    WorkSheetDetailScrollViewPager mViewPager;
    DrawableBoundsTextView mTvAddRecord;
    TextView mTvConfirmInput;
    RelativeLayout mRlInputActionBar;
    TextView mTvNegativeNumber;
    RelativeLayout mRlInputDown;
    RelativeLayout mRlInputUp;
    Space mSpace;
    Banner mBanner;

    LinearLayout mLlBottomAction;

    ImageView mIvCopyBoard;
    ImageView mIvLocation;
    ImageView mIvOcr;
    ImageView mIvBarCode;
    ImageView mIvQrCode;
    TextView mTvCreateWorksheetRow;
    LinearLayout mLlRightAction;
    ImageView mIvComment;
    RelativeLayout mRlQrcode;
    LinearLayout mLlQuickInputBar;
    DrawableBoundsTextView mTvSaveDraft;
    LinearLayout mLlCreateBottom;

    View mTabDivider;
    ImageView mIvMore;
    LinearLayout mLlBtnContainer;
    ImageView mIvInputDown;
    ImageView mIvInputUp;
    TextView mTvCreateWorksheetRowThenNext;
    LinearLayout mLlBtnMore;
    TextView mTvBtnMoreNum;
    LinearLayout mLlBtnList;


    /**
     * Comment count on the header badge. renderCommentCount sets it, a matching comment-add event
     * increments it by one, a matching delete event replaces it, and refreshCount writes it into
     * the label.
     */
    private int mTopicCount;
    /**
     * Worksheet info passed back into getWorkSheetInfo as a cache. setView reads it from the weak
     * holder, and renderWorkSheetDetail refreshes it with each fetch. Button-edit mode passes null
     * in its place.
     */
    WorkSheetDetail mWorkSheetDetailCache;
    /**
     * Worksheet info currently in use. It is read for comment and log switches, the banner
     * settings, the view list and the workflow switch, and it is replaced on each
     * renderWorkSheetDetail.
     */
    WorkSheetDetail mWorkSheetDetail;
    private RowDetailData mRowDetailData;
    private AppDetailData mAppDetailData;
    private Company mCurrentCompany;

    private ArrayList<WorkSheetRowBtn> mBtnList;
    private AppBarStateChangeListener.State mAppBarState;
    /**
     * Set by the global layout listener in onActivityCreated. While true, the comment badge,
     * button list, next-row button and relation add buttons stay hidden.
     */
    private boolean mIsKeyBordExpend; //键盘是否展开

    // data fields
    private NewWorkSheetRowListPageAdapter mTabPageAdapter;
    /**
     * Pages the ViewPager shows right now, in tab order. Index 0 is always the main detail
     * fragment, and tab indexes track this list one to one.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Every relation list page created by the last full render. Pages removed from mFragments by
     * rule hides stay here so getOriFragmentByControlId can put them back without rebuilding them.
     */
    private ArrayList<Fragment> mRelevanceFragments = new ArrayList<>();
    /**
     * Every section page created by the last full render, kept for the same re-insertion as the
     * relation pool. getAllUpdateControls and updateRowDetail walk this pool, so sections hidden
     * from the tabs are still included.
     */
    private ArrayList<Fragment> mSectionFragments = new ArrayList<>();
    private WorksheetTemplateControl mTitleControl;
    private List<Contact> mSubUsers = new ArrayList<>();
    private List<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls = new ArrayList<>(); //实时显示的控件
    private List<WorksheetTemplateControl> mMultiRelevacenFiledControls = new ArrayList<>();
    private WorkSheetRecordDetailFragment mWorkSheetRecordDetailView;
    private WorkSheetRecordDetailFragment.OnRecordDetailActionListener mOnRecordDetailActionListener;
    /**
     * Random per-instance id attached to outgoing screens and events. Contact-select results and
     * button-list events are accepted only when they carry this id, so two open detail screens do
     * not react to each other's results.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private boolean mIsAddRecord;
    private boolean mIsFromWorkFlow;
    private boolean mIsFromDraft;
    private boolean mIsBtnAddRow; // 按钮新建记录
    private boolean mIsBtnEditRow; // 按钮修改记录
    private boolean mIsFromBin;
    private boolean mIsMarkShow;
    /**
     * Last value given to makeTabScrollEnabled, which passes it to the pager's scroll switch.
     */
    private boolean mCanScrollViewPager = true;
    private boolean mIsEditRow;
    /**
     * Cleared after the first goToCommentActivity, so an automatic comment open from renderDetail
     * happens only once even if the row reloads.
     */
    private boolean mIsFirstIntoComment = true;
    private boolean mIsUploading;
    /**
     * Cover images shown in the banner. The banner adapter is built around the initial empty list,
     * so firstHandleBannerShow swaps in a new list and pushes it with setDatas. hasCover reports
     * whether it is non-empty.
     */
    private List<AttachmentUploadInfo> mBannerImages = new ArrayList<>();
    private RowCoverBannerAdapter mBannerAdapter;
    private ArrayList<WorkSheetControlPermission> mControlPermissions = new ArrayList<>();
    private RowWokFlowListFragment mWorkFlowFragment;

    /**
     * Last page index accepted by onPageSelected. A bounce away from a hidden page 0 leaves it
     * unchanged. The keyboard listener, refreshNextRowShow and checkQueryNeedByControlUpdated read
     * it, and a tab rebuild scrolls back to it.
     */
    private int mSelectPage;
    /**
     * Row control whose id matches the sheet's cover id, set by firstHandleBannerShow. It stays
     * null when the sheet has no cover control, and refreshBannerShow then neither shows the
     * banner nor pads the spacer.
     */
    private WorksheetTemplateControl coverControl;
    /**
     * True when every field on the main detail page is hidden. Tab 0 is then hidden, and
     * onPageSelected bounces page 0 to page 1.
     */
    private boolean mAllDetailControlsHide;
    /**
     * Data source id from refreshRelevanceCount. When handleRelevanceControls next patches the
     * tabs, relation pages whose control has this data source reload their lists.
     */
    private String mChangeRelevanceId;
    private CustomToastManager mMnager;

    /**
     * Bundler.inject runs first so launch arguments are in the fields before Dagger and the bus
     * are set up. The bus registration made here is undone in onDestroy, not onDestroyView, so
     * subscribers can fire after the views are gone.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Resolves the launch mode, pulls cached worksheet, detail, long-click and app data out of
     * WeakDataHolder, wires the banner and click handlers, and hides the header for new and draft
     * records. Any cached value that is missing or of another type is ignored, and the presenter
     * loads it instead.
     */
    @Override
    protected void setView() {
        if (mActivity instanceof WorkSheetRecordDetailFragmentActivity) {
            ((WorkSheetRecordDetailFragmentActivity) mActivity).setToolBar(toolBar2);
        } else if (mActivity instanceof WorkflowDetailActivity) {
            ((WorkflowDetailActivity) mActivity).setToolBar(toolBar2);
        }
        // Each known code sets exactly one mode flag. An unknown code leaves all of them false, so
        // the screen behaves as a plain viewer and isAddRecord returns false.
        switch (mSheetRecordType) {
            case 1:
                mIsAddRecord = true;
                break;
            case 2:
                mIsEditRow = true;
                break;
            case 3:
                mIsFromBin = true;
                break;
            case 4:
                mIsFromWorkFlow = true;
                break;
            case 5://按钮动作打开的新建记录
                mIsBtnAddRow = true;
                break;
            case 6: // 按钮动作打开的详情编辑模式
                mIsBtnEditRow = true;
                break;
            case 7:
                mIsFromDraft = true;
                break;
            default:
                break;
        }
        // Cache entries are keyed by a fixed prefix plus the worksheet or app id. Weak entries may
        // be gone, so each one below is type-checked before use.
        Object worksheetCacheData = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);
        Object tempWorksheetCacheData = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId);
        Object mWorkSheetDetailCacheDate = WeakDataHolder.getInstance().getData(WeakDataKey.WorkSheetDetailCache + mWorkSheetId);
        Object longClickData = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityLongClickEntity" + mWorkSheetId);
        Object appDetailData = WeakDataHolder.getInstance().getData("AppDetailData" + mAppId);
        try {
            // A list stored under the template key is not used as a template. The field stays null
            // so the template comes from the presenter's worksheet info.
            if (worksheetCacheData instanceof List) {
                mWorksheetTemplateEntity = null;
            } else if (worksheetCacheData != null
                    && worksheetCacheData instanceof WorksheetTemplateEntity) {
                // The cached entity object itself is used, but its control list is replaced by
                // clone() copies of each control. Changes this screen makes land on the copies
                // rather than on the control objects in the old list. An exception while cloning
                // leaves the original list in place.
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);
                try {
                    ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
                    for (WorksheetTemplateControl mWorksheetTemplateControl : mWorksheetTemplateEntity.mControls) {
                        mControls.add(mWorksheetTemplateControl.clone());
                    }
                    mWorksheetTemplateEntity.mControls = mControls;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else { //其他情况下还是得拉接口
                mWorksheetTemplateEntity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (tempWorksheetCacheData != null
                    && tempWorksheetCacheData instanceof WorkSheetDetail) {
                mWorkSheetDetail = (WorkSheetDetail) tempWorksheetCacheData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The separate detail-cache entry is type-checked before it is assigned.
        try {
            if (mWorkSheetDetailCacheDate != null
                    && mWorkSheetDetailCacheDate instanceof WorkSheetDetail) {
                mWorkSheetDetailCache = (WorkSheetDetail) mWorkSheetDetailCacheDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (longClickData != null
                    && longClickData instanceof WorksheetRecordListEntity) {
                mLongClickEntity = (WorksheetRecordListEntity) longClickData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (appDetailData != null && appDetailData instanceof AppDetailData) {
                mAppDetailData = (AppDetailData) appDetailData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is created around the current empty image list. Later image changes reach
        // the banner through setDatas, not through this list reference.
        mBannerAdapter = new RowCoverBannerAdapter(mBannerImages);

        // Registering the fragment as lifecycle observer lets the banner follow the fragment's
        // lifecycle. The scale transformer set here is the default until refreshBannerShow reads
        // the sheet's animation setting.
        mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(mBannerAdapter)
                .setIndicator(new CircleIndicator(getActivity()))
                .setPageTransformer(new ScaleInTransformer());

        initClick();

        // New records and drafts have no owner or header row to show, so the collapsible header
        // block is hidden for them.
        if (isAddRecord() || mIsFromDraft) {
            mLlAppBarHideView.setVisibility(View.GONE);
        }

    }

    /**
     * The next-row button needs both the scroll flag and an id list. Within that, && binds tighter
     * than ||, so it is hidden when the keyboard is up, or when the page is not 0 and the current
     * page is not a detail fragment. For example, a relation tab hides it, while a section tab
     * keeps it.
     */
    private void refreshNextRowShow() {
        if (mCanScrollToNextRow && mNextRowIds != null) {
            mLlNextRowAction.setVisibility(View.VISIBLE);
            if (mSelectPage != 0
                    && (mFragments == null || mFragments.size() <= 0
                    || !(mFragments.get(mViewPager.getCurrentItem()) instanceof WorkSheetRecordDetailFragment))
                    || mIsKeyBordExpend) {
                mLlNextRowAction.setVisibility(View.GONE);
            } else {
                mLlNextRowAction.setVisibility(View.VISIBLE);
            }

        } else {
            mLlNextRowAction.setVisibility(View.GONE);
        }
    }

    /**
     * Title precedence: sub row title, then the add title in add mode, then the formatted title
     * control, where an empty value shows the unnamed string. While the header is visible and the
     * app bar is expanded, the title is blanked because the header already shows the row title.
     * Any exception, such as a detached activity, is swallowed.
     */
    private void refreshRowTitle() {
        try {
            if (!TextUtils.isEmpty(mSunRowTitle)) {
                getActivity().setTitle(mSunRowTitle);
            } else {
                if (isAddRecord()) {
                    getActivity().setTitle(mAddTitle);
                } else if (mTitleControl != null) {
                    String title = TextUtils.isEmpty(mTitleControl.value) ? getString(R.string.unnamed) : WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
                    getActivity().setTitle(title);

                }
                if (mLlAppBarHideView.getVisibility() == View.VISIBLE) {
                    if (mAppBarState == AppBarStateChangeListener.State.EXPANDED) {
                        getActivity().setTitle("");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires banner preview, mask decrypt, next row, back-to-sheet, comments, owner and
     * more-buttons clicks, and the app bar state listener. It runs once from setView, so the
     * detail fragment must already be set for the button list link to be made.
     */
    private void initClick() {
        mBannerAdapter.setOnBannerListener(new OnBannerListener<AttachmentUploadInfo>() {
            @Override
            public void OnBannerClick(AttachmentUploadInfo data, int position) {
                PreviewUtil.previewNormalImages(getActivity(), mBannerAdapter.getDatas(), data);
            }
        });

        // Marking the title control decrypted and redrawing makes refreshHeaderTitleShow hide this
        // icon, because isMaskDecrtypt is now true.
        RxViewUtil.clicks(mIvMaskDecrypt).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTitleControl != null) {
                    mTitleControl.setMaskDecrtypt(true);
                    refreshHeaderTitleShow();
                }
            }
        });

        // Moving to another row while the detail page is in edit mode would leave the edits
        // pending, so the click only shows a save-or-discard message in that case.
        RxViewUtil.clicks(mIvNextRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetRecordDetailView != null && mWorkSheetRecordDetailView.isEditMode()) {
                    showMsg(R.string.save_or_give_up_into_next_row);
                } else {
                    onNextRowClick();
                }
            }
        });
        // Hands the bottom button strip to the detail fragment. This link is made only if
        // setDetailFragment was called before setView.
        if (mWorkSheetRecordDetailView != null) {
            mWorkSheetRecordDetailView.setBtnListView(mLlBtnList);
        }

        // Titles and toolbar colours follow the collapse state. In a workflow host,
        // pull-to-refresh is enabled only while the bar is fully expanded and disabled when it
        // collapses.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                mAppBarState = state;
                if (state == State.COLLAPSED) {
                    refreshRowTitle();
                    try {
                        if (getActivity() instanceof WorkflowDetailActivity) {
                            ((WorkflowDetailActivity) getActivity()).getmSwipeRefresh().setEnabled(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Elevation is zero in both branches. Only the divider changes: it shows when
                    // relation tabs exist and hides when there are none.
                    if (mRelevanceControls == null || mRelevanceControls.isEmpty()) {
                        mAppBar.setElevation(0);
                        mTabDivider.setVisibility(View.GONE);
                    } else {
                        mAppBar.setElevation(0);
                        mTabDivider.setVisibility(View.VISIBLE);
                    }
                } else if (state == State.EXPANDED) {
                    refreshRowTitle();
                    try {
                        if (getActivity() instanceof WorkflowDetailActivity) {
                            ((WorkflowDetailActivity) getActivity()).getmSwipeRefresh().setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mAppBar.setElevation(0);
                    if (mRelevanceControls == null || mRelevanceControls.isEmpty()) {
                        mTabDivider.setVisibility(View.GONE);
                    } else {
                        mTabDivider.setVisibility(View.VISIBLE);
                    }

                } else if (state == State.IDLE) {
                    getActivity().setTitle("");
                    mToolbarLayout.setTitle("");
                    toolBar2.setTitle("");
                }
                // Runs after every state change because the toolbar background and icon tint with
                // a cover image depend on the app bar state.
                refreshToolBarStateBackColor();
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {

            }
        });

        RxViewUtil.clicks(mTvWorkSheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetRecordDetailView != null) {
                    mWorkSheetRecordDetailView.onBackWorkSheetClick();
                }
            }
        });

        RxViewUtil.clicks(mRlCommentNum).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goToCommentActivity();
            }
        });

        // Nothing opens for recycled rows, for locked rows, or when the user can neither change
        // the owner nor view a real owner. An owner counts as real when its contact id is not the
        // literal user-undefined.
        RxViewUtil.clicks(mLlOwner).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mIsFromBin
                        || !(hasChangeOwnerPermission()
                        || mRowDetailData.ownerAccount != null && !mRowDetailData.ownerAccount.contactId.equals("user-undefined"))
                        || (mWorkSheetRecordDetailView != null && mWorkSheetRecordDetailView.isLockRow())) {
                    return;
                }

                // Menu item ids reuse the string resource ids, so the switch below matches on the
                // same constants used as labels. The title uses the owner's full name, so
                // ownerAccount has to be present once this point is reached.
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
                if (!mIsFromBin && hasChangeOwnerPermission()) {
                    builder.sheet(R.string.change_owner, R.string.change_owner);
                }
                if (mRowDetailData.ownerAccount != null && !mRowDetailData.ownerAccount.contactId.equals("user-undefined")) {
                    builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
                }
                builder.title(mRowDetailData.ownerAccount.fullName).listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.change_owner:
                                // The current owner goes into the shield list so it cannot be
                                // picked again. The selector carries the
                                // WorkSheetRecordDetailFragment class and this instance's
                                // event-bus id, which onContactSelectResultEvent checks before
                                // applying the result.
                                ArrayList<Contact> mShieldContacts = new ArrayList<Contact>();
                                mShieldContacts.add(mRowDetailData.ownerAccount);
                                Bundler.addressBookSelectActivity(21, WorkSheetRecordDetailFragment.class, mEventBusId)
                                        .mShieldContactList(mShieldContacts)
                                        .mAppId(mAppId).start(getActivity());
                                break;
                            case R.string.look_personal_detail: {
                                Bundler.contactDetailActivity(mRowDetailData.ownerAccount.contactId).start(getActivity());
                                break;
                            }
                        }
                        return false;
                    }
                }).show();
            }
        });

        // Only buttons beyond the inline three are sent to the list screen. distinct() relies on
        // WorkSheetRowBtn equality before the first three are skipped, and the Rx chain runs
        // synchronously on this thread.
        RxViewUtil.clicks(mLlBtnMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mBtnList != null && mBtnList.size() > MAX_BTN_SHOW_SIZE) {
                    try {
                        Observable.from(mBtnList).distinct().skip(MAX_BTN_SHOW_SIZE).toList().subscribe(new Action1<List<WorkSheetRowBtn>>() {
                            @Override
                            public void call(List<WorkSheetRowBtn> mSubBtnList) {
                                Bundler.newWorkSheetBtnListActivity((ArrayList<WorkSheetRowBtn>) mSubBtnList, mEventBusId).start(getActivity());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Three colour schemes: blue when editing an existing row, dark when the host activity is in
     * OCR black mode, and otherwise the default colours, with a cover image adding state-based
     * overrides. The whole body sits in a try, so a missing detail fragment or navigation icon
     * skips the recolour instead of crashing.
     */
    public void refreshToolBarStateBackColor() {
        try {
            if (mWorkSheetRecordDetailView.isEditMode() && !isAddRecord()) {
                toolBar2.setBackgroundColor(res().getColor(R.color.blue_lorbedor));
                toolBar2.getNavigationIcon().setColorFilter(res().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                toolBar2.setTitleTextColor(Color.WHITE);
                StatusBarUtils.setColor(getActivity(), res().getColor(R.color.blue_lorbedor));
                mToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
            } else {
                if (getActivity() instanceof WorkSheetRecordDetailFragmentActivity && ((WorkSheetRecordDetailFragmentActivity) getActivity()).isOcrBlackMode()) {
                    toolBar2.setBackgroundColor(res().getColor(R.color.text_main));
                    toolBar2.getNavigationIcon().setColorFilter(res().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    toolBar2.setTitleTextColor(Color.WHITE);
                    toolBar2.setSubtitleTextColor(Color.WHITE);
                    StatusBarUtils.setColor(getActivity(), res().getColor(R.color.text_main));
                    mToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
                } else {
                    mToolbarLayout.setCollapsedTitleTextColor(res().getColor(R.color.text_main));
                    // With cover images the status bar is made transparent so the banner can draw
                    // behind it. Otherwise it takes the default toolbar colour.
                    if (mBannerImages != null && mBannerImages.size() > 0) {
                        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                    } else {
                        StatusBarUtils.setColor(getActivity(), res().getColor(R.color.toolbar_default));
                    }

                    if (mAppBarState == AppBarStateChangeListener.State.COLLAPSED) {
                        if (hasCover()) {
                            toolBar2.setBackgroundColor(res().getColor(R.color.transparent));
                            toolBar2.getNavigationIcon().setColorFilter(res().getColor(R.color.toolbar_control_default), PorterDuff.Mode.SRC_ATOP);
                            // Menu icons are tinted in a posted runnable so pending UI work, such
                            // as an options menu invalidation from refreshHeaderView, completes
                            // first. mutate() keeps the tint from changing the same drawable used
                            // elsewhere.
                            toolBar2.post(new Runnable() {
                                @Override
                                public void run() {
                                    Menu menu = toolBar2.getMenu();
                                    for (int i = 0; i < menu.size(); i++) {
                                        Drawable drawable = menu.getItem(i).getIcon();
                                        if (drawable != null) {
                                            drawable.mutate();
                                            drawable.setColorFilter(res().getColor(R.color.toolbar_control_default), PorterDuff.Mode.SRC_ATOP);
                                        }
                                    }
                                }
                            });
                        }
                    } else if (mAppBarState == AppBarStateChangeListener.State.EXPANDED) {
                        // When expanded or idle over a cover, the toolbar gets a translucent dark
                        // background with white icons so they stay readable over the image. The
                        // collapsed state above uses a transparent background and the default
                        // control colour instead.
                        if (hasCover()) {
                            toolBar2.setBackgroundColor(res().getColor(R.color.black_alpha15));
                            toolBar2.getNavigationIcon().setColorFilter(res().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                            toolBar2.post(new Runnable() {
                                @Override
                                public void run() {
                                    Menu menu = toolBar2.getMenu();
                                    for (int i = 0; i < menu.size(); i++) {
                                        Drawable drawable = menu.getItem(i).getIcon();
                                        if (drawable != null) {
                                            drawable.mutate();
                                            drawable.setColorFilter(res().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                                        }
                                    }
                                }
                            });
                        }
                    } else if (mAppBarState == AppBarStateChangeListener.State.IDLE) {
                        if (hasCover()) {
                            toolBar2.setBackgroundColor(res().getColor(R.color.black_alpha15));
                            toolBar2.getNavigationIcon().setColorFilter(res().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                            toolBar2.post(new Runnable() {
                                @Override
                                public void run() {
                                    Menu menu = toolBar2.getMenu();
                                    for (int i = 0; i < menu.size(); i++) {
                                        Drawable drawable = menu.getItem(i).getIcon();
                                        if (drawable != null) {
                                            drawable.mutate();
                                            drawable.setColorFilter(res().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                                        }
                                    }
                                }
                            });
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Next-row navigation belongs to the listener supplied by the host through
     * setOnRecordDetailActionListener. Without a listener the click does nothing.
     */
    public void onNextRowClick() {
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.onNextRowClick();
        }
    }

    /**
     * Opens the comment and log screen for the loaded row. It passes the formatted title, the app,
     * view, sheet and row ids as JSON, the comment and log switches for the current view, and
     * member JSON built from the row controls. It returns at once until row data has loaded.
     */
    private void goToCommentActivity() {
        if (mRowDetailData == null) {
            return;
        }
        String txt = "";
        if (mTitleControl != null) {
            txt = TextUtils.isEmpty(mTitleControl.value) ? getString(R.string.unnamed) : WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
        }
        WorkSheetModularIds mWorkSheetModularIds = new WorkSheetModularIds();
        mWorkSheetModularIds.appId = this.mAppId;
        mWorkSheetModularIds.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        mWorkSheetModularIds.sheetId = this.mWorkSheetId;
        mWorkSheetModularIds.recordId = this.mRowId;
        Bundler.workSheetCommentFileActivity(mWorkSheetId, mRowId, txt, WorkSheetRecordDetailFragment.class
                , mRowDetailData.titleName, false, mRowDetailData.titleName, new Gson().toJson(mWorkSheetModularIds)
                , WorkSheetControlUtils.isRowCommentOpen(mWorkSheetDetail, getWorkSheetViewId())
                , WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, getWorkSheetViewId())
                , mIntoCommentActivity)
                .mMemberJson(WorkSheetControlUtils.getAllMemberJson(mRowDetailData.receiveControls))
                .mProjectId(mWorkSheetRecordDetailView.getProjectId())
                .start(getActivity());
        // Cleared here so the automatic open in renderDetail happens at most once.
        mIsFirstIntoComment = false;
    }

    /**
     * Only results tagged with the detail fragment class and this instance's event-bus id are
     * applied. The chosen contact goes to the detail fragment's owner update, along with the
     * current view id or an empty string.
     */
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (WorkSheetRecordDetailFragment.class.equals(event.mClass) && TextUtils.equals(mEventBusId, event.mId)) {
            mWorkSheetRecordDetailView.updateNewRowOwner(mWorkSheetId, mRowId, event.getSingleSelectedContact()
                    , mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId);
        }
    }

    /**
     * Updates the owner only for this row, then redraws the header. If row data has not loaded,
     * the resulting exception is caught and the event is dropped.
     */
    @Subscribe
    public void onEventNewUpdateRowOwner(EventNewUpdateRowOwner eventNewUpdateRowOwner) {
        try {
            if (eventNewUpdateRowOwner.rowId.equals(mRowId)) {
                mRowDetailData.ownerAccount = eventNewUpdateRowOwner.newOwner;
                refreshHeaderView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires row data and the row's allowEdit flag. An ownerid permission entry, when present,
     * must be neither notEdit nor notRead, and a missing entry counts as allowed. For example,
     * allowEdit true with an entry marked notRead gives false.
     */
    private boolean hasChangeOwnerPermission() {
        boolean hasPermission = false;
        if (mRowDetailData != null) {
            WorkSheetControlPermission ownerIdPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, "ownerid");
            boolean mNewOwnerIdPermission = true;
            if (ownerIdPermission != null) {
                mNewOwnerIdPermission = !ownerIdPermission.notEdit && !ownerIdPermission.notRead;
            }
            hasPermission = mRowDetailData.allowEdit && mNewOwnerIdPermission;
        }
        return hasPermission;
    }

    /**
     * Clears all three page lists and builds the pages in order: main detail at 0, then one detail
     * fragment per section, then one relation list per relation control, then the workflow list if
     * shown. It then attaches a new adapter, tab views and listeners. mWorkSheetRecordDetailView
     * must be set, and a relation control needs row data for its allowEdit check.
     */
    private void renderFragmentsAndRefresh() {
        mFragments.clear();
        mSectionFragments.clear();
        mRelevanceFragments.clear();
        mWorkSheetRecordDetailView.setInputViews(mRlInputActionBar);
        if (mIsFromDraft) {
            mWorkSheetRecordDetailView.setCreateBottomView(mLlCreateBottom);
        }
        mFragments.add(mWorkSheetRecordDetailView);
        mWorkSheetRecordDetailView.setSectionRowDetail(mRowDetailData, null);
        ArrayList<WorksheetTemplateControl> mTempcontrols;
        // In add mode there is no row data yet, so the template's controls decide which sections
        // exist.
        if (mRowDetailData != null) {
            mTempcontrols = mRowDetailData.receiveControls;
        } else {
            mTempcontrols = mWorkSheetDetail.template.mControls;
        }
        // New-style table tab handling is skipped when OemTypeEnumBiz reports a private deployment
        // below the given version string.
        if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "5.3.0")) {
            mPresenter.handleNewTableTabShow(mTempcontrols, mSheetRecordType);
        }

        // Every section page is created with the same launch arguments as this screen. The section
        // control passed to setSectionRowDetail is what limits each page to its own fields.
        ArrayList sectionControls = WorkSheetControlUtils.getSectionControls(mTempcontrols, mSheetRecordType);
        for (Object sectionControl : sectionControls) {
            WorksheetTemplateControl control = (WorksheetTemplateControl) sectionControl;
            WorkSheetRecordDetailFragment mWorkSheetRecordDetail = Bundler.workSheetRecordDetailFragment(mWorkSheetId, mGetType, mSheetRecordType)
                    .mProjectId(mProjectId)
                    .mRowId(mRowId)
                    .isFromHistoryList(isFromHistoryList)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(mSourceId)
                    .mClass(mClass)
                    .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                    .mRelevanceSourceControlId(mRelevanceSourceControlId)
                    .mIntoCommentActivity(mIntoCommentActivity)
                    .mAppId(mAppId)
                    .mWorkSheetView(mWorkSheetView)
                    .mStageViewGroupControl(mStageViewGroupControl)
                    .mWorkSheetRowBtn(mWorkSheetRowBtn)
                    .mBtnId(mBtnId)
                    .mReverseRelevanceRowId(mReverseRelevanceRowId)
                    .mShowContinueCreate(mShowContinueCreate)
                    .mAutoCount(mAutoCount)
                    .mSourceWorkSheetId(mSourceWorkSheetId)
                    .mIsAddSunRelevance(mIsAddSunRelevance)
                    .mNeedUploadSunRelevance(mNeedUploadSunRelevance)
                    .mMasterRowId(mMasterRowId)
                    .mMasterControlId(mMasterControlId)
                    .mUpdateSunRowPosition(mUpdateSunRowPosition)
                    .mSunRowTitle(mSunRowTitle)
                    .mHasEditSunRowPermission(mHasEditSunRowPermission)
                    .mMasterRecord(mMasterRecord)
                    .mSunRowId(mSunRowId)
                    .mSharedUrl(mSharedUrl)
                    .mCalendarTimeInMillis(mCalendarTimeInMillis)
                    .mCanScrollToNextRow(mCanScrollToNextRow)
                    .mNextRowIds(mNextRowIds)
                    .mNeedHandleCreateSetting(mNeedHandleCreateSetting)
                    .mUseLastContent(mUseLastContent)
                    .mUseLastContentType(mUseLastContentType)
                    .mNeedCheckSunRowLock(mNeedCheckSunRowLock)
                    .mIsAddSingleRelevance(mIsAddSingleRelevance)
                    .mIsParentFromWorkFlow(mIsParentFromWorkFlow)
                    .mRemarkString(mRemarkString)
                    .create();
            mFragments.add(mWorkSheetRecordDetail);
            mSectionFragments.add(mWorkSheetRecordDetail);
            mWorkSheetRecordDetail.setSectionRowDetail(mRowDetailData, control);
            mWorkSheetRecordDetail.setDetailTabFragment(this);
            mWorkSheetRecordDetail.setOnRecordDetailActionListener(mOnRecordDetailActionListener);
        }
        if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
            for (WorksheetTemplateControl worksheetTemplateControl : mRelevanceControls) {
                ArrayList<WorksheetTemplateControl> mMultiControls = new ArrayList<>();
                if (!CollectionUtil.isEmpty(mMultiRelevacenFiledControls)) {
                    for (WorksheetTemplateControl item : mMultiRelevacenFiledControls) {
                        if (item.mDataSource.contains(worksheetTemplateControl.mControlId)) {
                            mMultiControls.add(item);
                        }
                    }
                }
                // Row detail and the control are stored in the weak holder under keys built from
                // the row id, with an empty suffix for a new row, and from the control id.
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), mRowDetailData);
                WeakDataHolder.getInstance().saveData("control" + worksheetTemplateControl.mControlId, worksheetTemplateControl);

                // Edit right for a relation tab requires: not opened from the recycle bin, row
                // allowEdit, the control's own editable flag, and, when field permissions are
                // present, their edit bit. For example, allowEdit true with a permission string
                // that denies edit gives a read-only tab.
                boolean mCanEditable = false;
                if (!mIsFromBin) {
                    mCanEditable = mRowDetailData.allowEdit;
                }
                mCanEditable = mCanEditable && worksheetTemplateControl.mCanEditable;
                if (!TextUtils.isEmpty(worksheetTemplateControl.controlPermissions)) {
                    worksheetTemplateControl.parseFiledPermission(2);
                    mCanEditable = worksheetTemplateControl.filedPermissionEdit && mCanEditable && worksheetTemplateControl.mCanEditable;
                }

                WorkSheetRelevanceRowListFragment mWorkSheetRelevanceRowListFragment =
                        Bundler.workSheetRelevanceRowListFragment(mWorkSheetId
                                , mRowId, worksheetTemplateControl.mControlId
                                , mCanEditable, mProjectId, mAppId, getWorkSheetViewId())
                                .mInstanceId(mInstanceId)
                                .mWorkId(mWorkId)
                                .mNeedLoadFromNet(true)
                                .mNeedUploadData(true)
                                .mNeedHideAddRecord(true)
                                .mSheetRecordType(mSheetRecordType)
                                .create();
                mWorkSheetRelevanceRowListFragment.setButtonShow(mRlQrcode, mTvAddRecord);
                mWorkSheetRelevanceRowListFragment.setDetailTabFragmentContainerListener(this);
                mFragments.add(mWorkSheetRelevanceRowListFragment);
                mRelevanceFragments.add(mWorkSheetRelevanceRowListFragment);
            }
        }

        // The workflow page is always created, so refreshWorkFlow has a target, but it is added to
        // the pager only when isShowWorkFlow is true.
        mWorkFlowFragment = Bundler.rowWokFlowListFragment(mAppId, mWorkSheetId, mRowId).create();
        if (isShowWorkFlow()) {
            mFragments.add(mWorkFlowFragment);
        }

        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabPageAdapter = new NewWorkSheetRowListPageAdapter(getChildFragmentManager(), getActivity(), ((ArrayList<WorksheetTemplateControl>) mRelevanceControls), mFragments, mViewPager, mWorkSheetDetail);
        mViewPager.setAdapter(mTabPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // An offscreen limit equal to the page count keeps every page alive, so section edits and
        // loaded relation lists survive swiping between tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Posted so that it runs after the relation pages' setButtonShow calls in this pass. That
        // leaves the add and QR buttons hidden while page 0 is current.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (mRlQrcode != null) {
                    mRlQrcode.setVisibility(View.GONE);
                }
                if (mTvAddRecord != null) {
                    mTvAddRecord.setVisibility(View.GONE);
                }
            }
        });

        // setupWithViewPager recreates the tabs from the adapter, so the custom tab views have to
        // be attached after it.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabPageAdapter.getCustomView(i));
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's name, count and underline turn blue. The section icon is
                // recoloured only when visible. Selecting a tab also drives the pager to the same
                // index.
                View v = tab.getCustomView();
                if (v != null) {
                    TextView mTvName = v.findViewById(R.id.tv_name);
                    ImageView image = v.findViewById(R.id.iv_section);
                    View mLine = v.findViewById(R.id.view_line);
                    TextView sizeView = v.findViewById(R.id.tv_size);
                    if (mTvName != null) {
                        mTvName.setTextColor(res().getColor(R.color.blue_lorbedor));
                        sizeView.setTextColor(res().getColor(R.color.blue_lorbedor));
                        mLine.setVisibility(View.VISIBLE);
                    }

                    if (image.getVisibility() == View.VISIBLE) {
                        ImageUtil.changeImageColor(image, res().getColor(R.color.blue_lorbedor));
                    }
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    TextView mTvName = v.findViewById(R.id.tv_name);
                    TextView sizeView = v.findViewById(R.id.tv_size);
                    View mLine = v.findViewById(R.id.view_line);
                    ImageView image = v.findViewById(R.id.iv_section);
                    if (mTvName != null) {
                        mTvName.setTextColor(res().getColor(R.color.text_gray_75));
                        sizeView.setTextColor(res().getColor(R.color.text_gray_75));
                        mLine.setVisibility(View.INVISIBLE);
                    }
                    if (image.getVisibility() == View.VISIBLE) {
                        ImageUtil.changeImageColor(image, res().getColor(R.color.text_gray_75));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // When the detail page is fully hidden, landing on page 0 is bounced to page 1 in a
            // posted runnable. The rest of the handler is skipped, so mSelectPage keeps its
            // previous value.
            @Override
            public void onPageSelected(final int selectPage) {
                if (mAllDetailControlsHide && selectPage == 0) {
                    mTabLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(1);
                        }
                    });
                    return;
                }
                mSelectPage = selectPage;
                if (mIsKeyBordExpend || !(mFragments.get(selectPage) instanceof WorkSheetRecordDetailFragment)) {
                    mRlCommentNum.setVisibility(View.GONE);
                }
                // Page 0 shows the comment badge and, outside edit mode, the button strip. It
                // hides relation add buttons and uses a white background.
                if (selectPage == 0) {
                    if (mIsKeyBordExpend) {
                        mRlCommentNum.setVisibility(View.GONE);
                    } else {
                        refreshCommentShowOrHide();
                        if (mBtnList != null && mBtnList.size() > 0) {
                            if (mWorkSheetRecordDetailView.isEditMode()) {
                                mLlBtnList.setVisibility(View.GONE);
                            } else {
                                mLlBtnList.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    mRlQrcode.setVisibility(View.GONE);
                    mTvAddRecord.setVisibility(View.GONE);
                    mViewPager.setBackgroundColor(res().getColor(R.color.white));
                } else {
                    mViewPager.setBackgroundColor(res().getColor(R.color.bg_chat));
                    if (!(mFragments.get(selectPage) instanceof WorkSheetRecordDetailFragment)) {
                        mLlCreateBottom.setVisibility(View.GONE);
                    }
                    boolean isRelevanceTps = mFragments.get(selectPage) instanceof WorkSheetRelevanceRowListFragment;
                    if (mIsKeyBordExpend) {
                        mRlQrcode.setVisibility(View.GONE);
                        mTvAddRecord.setVisibility(View.GONE);
                    } else if (mFragments.get(selectPage) instanceof WorkSheetRelevanceRowListFragment) {
                        ((WorkSheetRelevanceRowListFragment) mFragments.get(selectPage)).refreshButtonShow(mRlQrcode, mTvAddRecord);
                    } else if (mFragments.get(selectPage) instanceof WorkSheetRecordDetailFragment) {
                        mRlQrcode.setVisibility(View.GONE);
                        mTvAddRecord.setVisibility(View.GONE);
                        refreshCommentShowOrHide();
                    }
                    if (!isRelevanceTps) {
                        mRlQrcode.setVisibility(View.GONE);
                        mTvAddRecord.setVisibility(View.GONE);
                    }
                    if (mFragments.get(selectPage) instanceof RowWokFlowListFragment) {
                        ((RowWokFlowListFragment) mFragments.get(selectPage)).checkIntoFirstDetail();
                    }
                }
                refreshNextRowShow();
                // The input bar and draft create bar are shared views, so they are re-bound to
                // whichever detail page is now current. Its adapter is refreshed after a 300 ms
                // delay.
                if (mFragments.get(selectPage) instanceof WorkSheetRecordDetailFragment) {
                    WorkSheetRecordDetailFragment workSheetRecordDetailFragment = (WorkSheetRecordDetailFragment) mFragments.get(selectPage);
                    ((WorkSheetRecordDetailFragment) mFragments.get(selectPage)).setInputViews(mRlInputActionBar);
                    if (mIsFromDraft) {
                        ((WorkSheetRecordDetailFragment) mFragments.get(selectPage)).setCreateBottomView(mLlCreateBottom);
                    }
                    ((WorkSheetRecordDetailFragment) mFragments.get(selectPage)).handleSheetAdvanceSetting();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (workSheetRecordDetailFragment != null) {
                                workSheetRecordDetailFragment.refreshTrueAdapter();
                            }
                        }
                    }, 300);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A single page needs no tab strip, so the tabs are hidden.
        if (mFragments.size() <= 1) {
            mTabLayout.setVisibility(View.GONE);
            mAppBar.setElevation(0);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mAppBar.setElevation(DisplayUtil.dp2Px(0));
        }
    }

    // 详情字段全部隐藏时隐藏详情标签并切到下一个标签
    private void checkRecordDetailTabShow() {
        // Checks the main detail page with an empty section id, then hides tab 0's view when all
        // its fields are hidden and moves off page 0 if it is current. The pager is also told to
        // refuse page 0.
        mAllDetailControlsHide = mWorkSheetRecordDetailView.checkSectionControlsAllHide("");
        L.d("详情字段已全部隐藏:" + mAllDetailControlsHide);
        View child = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(0);
        child.setVisibility(mAllDetailControlsHide ? View.GONE : View.VISIBLE);

        if (mAllDetailControlsHide && mViewPager.getCurrentItem() == 0) {
            mViewPager.setCurrentItem(1);
        }
        mViewPager.setFirstDisenbled(mAllDetailControlsHide);
    }

    /**
     * Clears the page lists, then requests data for the mode. Workflow entries load the workflow
     * detail; existing rows load worksheet info plus the comment count, except from the recycle
     * bin; add mode loads worksheet info with its last flag set. Button edit mode passes null as
     * the cached detail so it always fetches fresh.
     */
    @Override
    protected void initData() {
        if (mFragments != null) {
            mFragments.clear();
        }
        if (mRelevanceFragments != null) {
            mRelevanceFragments.clear();
        }
        if (!isAddRecord()) {
            if (mIsFromWorkFlow) {
                mPresenter.getWorkFlowDetail(mInstanceId, mWorkId, mWorkflowFormProperties);
            } else {
                mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, true, null, false, mIsBtnEditRow ? null : mWorkSheetDetailCache, false);
                if (!mIsFromBin) {
                    // The comment count key is the sheet id and row id joined by a bar, the same
                    // form onCommentAddSuccess checks against.
                    mPresenter.getCommentNum(mWorkSheetId + "|" + mRowId);
                }
            }
        } else {
            mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, false, null, false, mIsBtnEditRow ? null : mWorkSheetDetailCache, true);
        }
    }

    @Override
    public void initAddData() {
        // Add mode has no row data, so the tabs are built straight from the template once
        // worksheet info arrives.
        renderFragmentsAndRefresh();
    }

    /**
     * The workflow page is appended last by renderFragmentsAndRefresh, so the badge goes on the
     * last tab. A count of 0 hides the size label; any other count shows it in brackets, such as
     * (3).
     */
    @Subscribe
    public void onEventWorkFlowUndoCount(EventWorkFlowUndoCount event) {
        if (event.rowId.equals(mRowId)) {
            if (isShowWorkFlow()) {
                if (mTabLayout != null) {
                    mTabLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getTabCount() - 1);
                            String mText = res().getString(R.string.approval);
                            int count = event.count;
                            View v = tab.getCustomView();

                            if (v != null) {
                                TextView mTvName = v.findViewById(R.id.tv_name);
                                v.findViewById(R.id.view_line);
                                TextView mSize = v.findViewById(R.id.tv_size);
                                if (count == 0) {
                                    mTvName.setText(mText);
                                    mSize.setVisibility(View.GONE);
                                } else {
                                    mTvName.setText(mText);
                                    mSize.setVisibility(View.VISIBLE);
                                    mSize.setText("(" + count + ")");
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Asks the detail fragment to reload its button info. Nothing happens if it is not set.
     */
    public void refreshBtn() {
        if (mWorkSheetRecordDetailView != null) {
            mWorkSheetRecordDetailView.refreshButtonInfo();
        }
    }

    /**
     * The badge is made visible before refreshCommentShowOrHide applies the comment and log
     * switches, which may hide it again.
     */
    @Override
    public void renderCommentCount(int count) {
        mRlCommentNum.setVisibility(View.VISIBLE);
        refreshCommentShowOrHide();
        refreshNextRowShow();
        this.mTopicCount = count;
        refreshCount();
    }

    /**
     * In add mode the label is left as is. Otherwise the stored count is written as text.
     */
    private void refreshCount() {
        if (isAddRecord()) {
            return;
        }
        if (mTopicCount == 0) {
            mTvCommentNum.setText("0");
        } else {
            mTvCommentNum.setText(String.valueOf(mTopicCount));
        }
    }

    /**
     * Stores the fetched info both as current detail and as cache, and takes the app id from it.
     * For existing rows it then loads the row, except on the first load of a workflow entry, which
     * initData already fetches through getWorkFlowDetail.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail worksheetDetail, boolean isRefresh) {
        mWorkSheetDetail = worksheetDetail;
        mWorkSheetDetailCache = mWorkSheetDetail;
        refreshCommentShowOrHide();
        refreshNextRowShow();
        if (mWorkSheetDetail.template != null) {
            mWorksheetTemplateEntity = mWorkSheetDetail.template;
        }

        this.mAppId = mWorkSheetDetail.appId;
        if (!isAddRecord()) {
            if (isRefresh) {
                getRowByID(false);
            } else if (!mIsFromWorkFlow) {
                getRowByID(false);
            }
        }
        refreshBannerShow();
    }

    /**
     * The banner shows only when the sheet enables it, the cover control exists and is viewable,
     * and there are images. Otherwise a spacer takes its place, with a status bar height top
     * margin when a cover control exists. Loop time is in seconds: 5 gives 5000 ms, 0 turns auto
     * loop off, and an unparsable value keeps 3000 ms.
     */
    private void refreshBannerShow() {
        if (mWorkSheetDetail != null) {
            boolean isBannerOpen = mWorkSheetDetail.isOpenBanner() && coverControl != null && coverControl.filedPermissionView
                    && mBannerImages != null && mBannerImages.size() > 0;
            mBanner.setVisibility(isBannerOpen ? View.VISIBLE : View.GONE);
            mSpace.setVisibility(!isBannerOpen ? View.VISIBLE : View.GONE);
            int mPadding = !isBannerOpen && coverControl != null ? StatusBarUtils.getStatusBarHeight(getActivity()) : 0;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mSpace.getLayoutParams();
            layoutParams.setMargins(0, mPadding, 0, 0);
            mSpace.setLayoutParams(layoutParams);
            if (mWorkSheetDetail.isOpenBanner()) {
                String coverLoopTime = mWorkSheetDetail.getCoverLoopTime();
                long mLoopTime = 3 * 1000;
                try {
                    mLoopTime = Integer.parseInt(coverLoopTime) * 1000L;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mLoopTime == 0) {
                    mBanner.isAutoLoop(false);
                } else {
                    mBanner.setLoopTime(mLoopTime);
                    mBanner.isAutoLoop(true);
                }
                String coverAnimation = mWorkSheetDetail.getCoverAnimation();
                // Animation value 1 selects scaling and 2 selects fading. Any other value keeps
                // the transformer already set.
                if ("1".equals(coverAnimation)) {
                    mBanner.setPageTransformer(new ScaleInTransformer());
                } else if ("2".equals(coverAnimation)) {
                    mBanner.setPageTransformer(new AlphaPageTransformer());
                }
            }
        }
    }

    /**
     * Reloads the row. The detail fragment's first-relevance flag is reset so relation handling
     * runs again on the new data. Workflow entries reload through the workflow detail. The button
     * flag is passed for both button add and button edit modes. A view log entry is added on every
     * call.
     */
    public void getRowByID(boolean isIniDefaultView) {
        if (mWorkSheetRecordDetailView != null) {
            mWorkSheetRecordDetailView.setIsFirstHandleRelevanceControl(true);
        }
        if (mIsFromWorkFlow) {
            mPresenter.getWorkFlowDetail(mInstanceId, mWorkId, mWorkflowFormProperties);
        } else {
            mPresenter.getRowById(mWorkSheetId, mRowId
                    , mGetType, mAppId
                    , mWorkSheetView == null ? "" : getWorkSheetViewId()
                    , mIsFromWorkFlow
                    , mWorkSheetView
                    , mIsBtnAddRow || mIsBtnEditRow
                    , isIniDefaultView
                    , mWorkSheetDetail);
        }
        mPresenter.addLog(mWorkSheetId, mRowId);
    }

    /**
     * Prefers the view carried by the row data when the row's new-notify permission check passes.
     * Otherwise it uses the launch view, or an empty string when there is none.
     */
    private String getWorkSheetViewId() {
        if (isNewConfigHasPermission()
                && mRowDetailData != null
                && mRowDetailData.mWorkSheetView != null) {
            return mRowDetailData.mWorkSheetView.viewId;
        }
        return mWorkSheetView == null ? "" : mWorkSheetView.viewId;
    }

    /**
     * With app data present, loads the owning company and its sub users using the app's project
     * id. A null result leaves both untouched.
     */
    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        this.mAppDetailData = appDetailData;
        if (mAppDetailData != null) {
            mPresenter.getCompanyById(this.mAppDetailData.projectId);
        }
        if (mAppDetailData != null) {
            mPresenter.getCompanySubUser(this.mAppDetailData.projectId);
        }
    }

    /**
     * Opens the error screen with the deleted flag and the sheet's entity name, falling back to a
     * generic row label, then closes this view.
     */
    @Override
    public void intoErrorActivity(int deleted) {
        WorkSheetRowErrorActivityBundler.Builder mBuilder = Bundler.workSheetRowErrorActivity(deleted);
        if (mWorkSheetDetail != null
                && !TextUtils.isEmpty(mWorkSheetDetail.mEntityname)) {
            mBuilder.mEntityName(mWorkSheetDetail.mEntityname);
        } else {
            mBuilder.mEntityName(getString(R.string.work_sheet_row));
        }
        mBuilder.start(getActivity());
        finishView();
    }

    /**
     * False when detail has not loaded or its type is 2, so renderDetail applies the sub row
     * permission override only in those cases.
     */
    private boolean isWorkSheetNormalType() {
        return mWorkSheetDetail != null && mWorkSheetDetail.type != 2;
    }

    /**
     * Prepares the loaded row: applies hidden fields of the current view, opens everything for sub
     * row editors, stores permissions, derives the title control and edit flags, applies workflow
     * overrides and removes flagged controls. It then refreshes header, tabs, buttons and banner.
     * Worksheet detail must be loaded, because the banner settings are read from it.
     */
    @Override
    public void renderDetail(RowDetailData rowDetailData, boolean needRefreshTabs) {
        //处理视图中隐藏的字段
        try {
            if (!TextUtils.isEmpty(getWorkSheetViewId())
                    && mWorkSheetDetail != null
                    && mWorkSheetDetail.mWorkSheetViews != null) {
                WorkSheetView mWorkSheetView = null;
                for (WorkSheetView mSheetView : mWorkSheetDetail.mWorkSheetViews) {
                    if (getWorkSheetViewId().equals(mSheetView.viewId)) {
                        mWorkSheetView = mSheetView;
                        break;
                    }
                }
                if (mWorkSheetView != null
                        && mWorkSheetView.mHideControlIds != null
                        && mWorkSheetView.showControls != null
                        && !mWorkSheetView.mHideControlIds.isEmpty()) {
                    // A hidden field that is the title control, marked by attribute 1, is removed
                    // outright. Any other hidden field keeps its last two permission digits but
                    // gets a 0 first digit. For example, 111 becomes 011, and an empty value
                    // becomes 011.
                    for (String mHideControlId : mWorkSheetView.mHideControlIds) {
                        for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                            if (control.mControlId.equals(mHideControlId)
                                    && control.mAttribute == 1) {
                                control.needRemove = true;
                            }
                            if (control.mControlId.equals(mHideControlId)) {
                                if (!TextUtils.isEmpty(control.fieldPermission)) {
                                    control.fieldPermission = control.fieldPermission.substring(1, control.fieldPermission.length());
                                    control.fieldPermission = "0" + control.fieldPermission;
                                } else {
                                    control.fieldPermission = "011";
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 有编辑子表权限时开放全部控件权限
        if (mHasEditSunRowPermission) {
            if (!isWorkSheetNormalType()) {
                rowDetailData.allowEdit = true;
                if (rowDetailData != null && rowDetailData.receiveControls != null) {
                    for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                        control.controlPermissions = "111";
                        control.fieldPermission = "111";
                    }
                }
            }
        }
        mRowDetailData = rowDetailData;
        mControlPermissions = mRowDetailData.controlPermissions;
        if (mIntoCommentActivity && mIsFirstIntoComment) {
            goToCommentActivity();
        }
        if (mIsFromWorkFlow) {
            mRowId = mRowDetailData.rowId;
        }
        // The title control is cloned and retyped to 103, keeping its original type in mOrginType,
        // so header formatting does not change the field itself. If several controls carry
        // attribute 1, the last one wins.
        for (WorksheetTemplateControl control : mRowDetailData.receiveControls) {
            if (control.mAttribute == 1) {
                mTitleControl = control.clone();
                mTitleControl.mType = 103;
                mTitleControl.mOrginType = control.mType;
            }
            if (!mRowDetailData.allowEdit) {
                control.mCanEditable = false;
            }
            // With a three-character permission string and row edit allowed, the middle digit
            // alone decides editability. For example, 101 gives read-only. Without row edit the
            // control stays read-only whatever the digits say.
            if (!TextUtils.isEmpty(control.controlPermissions) && control.controlPermissions.length() == 3) {
                boolean mCurrentRowCanEdit = control.controlPermissions.charAt(1) == '1';
                if (mRowDetailData.allowEdit) {
                    control.mCanEditable = mCurrentRowCanEdit;
                }
            }
            // Workflow properties override the row rules for matching ids: editable and not
            // required first, then narrowed by type. The inner loop stops at the first matching
            // property.
            if (mWorkflowFormProperties != null && mWorkflowFormProperties.size() > 0) {
                for (WorkflowFormProperties properties : mWorkflowFormProperties) {
                    if (TextUtils.equals(control.mControlId, properties.mId)) {
                        control.mCanEditable = true;
                        control.mRequired = false;
                        switch (control.getType()) {
                            // For type 34, edit right comes from the property, and its add, edit
                            // and cancel settings are copied onto the control's advance settings.
                            // A missing advance settings object is created first, and empty
                            // property values leave the setting unchanged.
                            case 34:
                                control.mCanEditable = properties.isAllowEdit();
                                if (control.mWorkSheetRowAdvanceSetting == null) {
                                    control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                                }
                                if (!TextUtils.isEmpty(properties.allowAdd)) {
                                    control.mWorkSheetRowAdvanceSetting.allowadd = properties.allowAdd;
                                }
                                if (!TextUtils.isEmpty(properties.allowEdit)) {
                                    control.mWorkSheetRowAdvanceSetting.mSunRowAllowEdit = properties.allowEdit;
                                }
                                if (!TextUtils.isEmpty(properties.allowCancel)) {
                                    control.mWorkSheetRowAdvanceSetting.allowcancelRelevance = properties.allowCancel;
                                }
                                break;
                            default:
                                switch (properties.mProperty) {
                                    case 3://必填
                                        control.mCanEditable = true;
                                        control.mRequired = true;
                                        // The required and editable cases colour the field title
                                        // blue. The hidden case also disables the control.
                                        control.mTitleColor = Color.parseColor("#2196F3");
                                        break;
                                    case 4://隐藏
                                        control.mCanEditable = false;
                                        control.mDisable = true;
                                        break;
                                    case 2://可编辑
                                        control.mCanEditable = true;
                                        control.mTitleColor = Color.parseColor("#2196F3");
                                        break;
                                    case 1://查看
                                        control.mCanEditable = false;
                                        break;
                                }
                                break;
                        }
                        break;
                    }
                }
            }
        }
        // Removal walks from the end so earlier indexes stay valid as items are removed.
        for (int i = mRowDetailData.receiveControls.size() - 1; i >= 0; i--) {
            if (mRowDetailData.receiveControls.get(i).needRemove) {
                mRowDetailData.receiveControls.remove(i);
            }
        }
        // The header, relation tabs, buttons and banner are refreshed only after permissions and
        // removals are final, because all of them read the processed controls.
        refreshHeaderView();
        handleRelevanceControls(mRowDetailData.receiveControls, needRefreshTabs);
        if (isNewConfigHasPermission()) {
            refreshBtn();
        }
        mBannerAdapter.setSetting(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting);
        firstHandleBannerShow();
        refreshBannerShow();
    }

    /**
     * Finds the cover control and parses its value as an attachment list. If the first item is
     * error data, it reparses as preview models. If parsing fails, it tries preview models, then
     * the upload JSON form. Only pictures and videos are kept, judged by file name. It then tells
     * the host whether a cover exists and refreshes the toolbar and banner.
     */
    private void firstHandleBannerShow() {
        if (mRowDetailData != null) {
            coverControl = WorkSheetControlUtils.getControlById(mRowDetailData.receiveControls, mWorkSheetDetail.getCoverId());
            if (coverControl != null) {
                coverControl.parseFiledPermission(2);
                ArrayList<AttachmentUploadInfo> mList = new ArrayList<>();
                Type mReactType = new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType();
                Gson mGson = new Gson();
                String value = coverControl.value;
                try {
                    mList = mGson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType());
                    try {
                        if (mList != null && mList.size() > 0 && mList.get(0).isErrorData()) {
                            mList = RnModelUtil.rn2Java(mGson.fromJson(value, mReactType));
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception e) {
                    try {
                        mList = RnModelUtil.rn2Java(mGson.fromJson(value, mReactType));
                    } catch (Exception e1) {
                        WorkSheetUploadJson mUploadJson = mGson.fromJson(value, WorkSheetUploadJson.class);
                        if (mUploadJson != null) {
                            mList = WorkSheetControlUtils.converseUploadJsonToInfos(mUploadJson);
                            if (mList != null) {
                                mList.size();
                            }
                        }
                        e1.printStackTrace();
                    }
                }
                // The list is assigned before filtering, so removals by the iterator below apply
                // to mBannerImages too.
                mBannerImages = mList;
                //过滤非图片、视频的数据
                try {
                    if (mList != null) {
                        Iterator<AttachmentUploadInfo> iterator = mList.iterator();
                        while (iterator.hasNext()) {
                            AttachmentUploadInfo next = iterator.next();
                            if (!FileUtil.isPicture(next.originalFileName) && !FileUtil.isVideo(next.originalFileName)) {
                                iterator.remove();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getActivity() != null && getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
                    ((WorkSheetRecordDetailFragmentActivity) getActivity()).setHasImageCover(hasCover());
                }else if(getActivity() != null && getActivity() instanceof WorkflowDetailActivity){
                    ((WorkflowDetailActivity) getActivity()).setHasImageCover(hasCover());
                }
                StatusBarUtils.setTranslucentForImageView(getActivity(), toolBar2);
                mBanner.setDatas(mBannerImages);
                refreshToolBarStateBackColor();
            }
            refreshBannerShow();
        }
    }

    /**
     * True only when at least one picture or video survived filtering. The toolbar colouring and
     * the host's image cover flag depend on it.
     */
    public boolean hasCover() {
        return mBannerImages != null && mBannerImages.size() > 0;
    }

    /**
     * Redraws the title, the worksheet chip and the owner row, then invalidates the options menu
     * so menu items can follow the new state. In workflow hosts the chip is styled by the host
     * activity; otherwise it is grey and hidden until worksheet detail exists.
     */
    private void refreshHeaderView() {
        refreshHeaderTitleShow();
        mTvWorkSheet.setBackground(res().getDrawable(R.drawable.shape_16_white));
        if (mIsFromWorkFlow) {
            if (getActivity() instanceof WorkflowDetailActivity) {
                try {
                    String txt;
                    if (TextUtils.isEmpty(mWorkSheetDetail.mName)) {
                        txt = ResUtil.getStringRes(R.string.unnamed);
                    } else {
                        txt = ResUtil.getStringRes(R.string.work_sheet_tag, mWorkSheetDetail.mName);
                    }
                    ((WorkflowDetailActivity) getActivity()).refreshHeaderShow(mTvWorkSheet, txt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ImageUtil.changeDrawableColor(mTvWorkSheet.getBackground(), Color.parseColor("#ededed"));
            if (mWorkSheetDetail == null) {
                mTvWorkSheet.setVisibility(View.GONE);
            } else {
                mTvWorkSheet.setVisibility(View.VISIBLE);
                mTvWorkSheet.setText(TextUtils.isEmpty(mWorkSheetDetail.mName) ? ResUtil.getStringRes(R.string.unnamed) : ResUtil.getStringRes(R.string.work_sheet_tag, mWorkSheetDetail.mName));
            }
        }

        // The owner row shows only when row data and an owner exist. An ownerid permission marked
        // notRead hides it, and a missing permission entry counts as readable.
        if (mRowDetailData == null) {
            mLlOwner.setVisibility(View.GONE);
        } else if (mRowDetailData.ownerAccount == null) {
            mLlOwner.setVisibility(View.GONE);
        } else {
            mLlOwner.setVisibility(View.VISIBLE);
            mTvOwnerTitle.setText(res().getString(R.string.owner) + "：");
            mTvOwner.setText(mRowDetailData.ownerAccount.fullName);
            WorkSheetControlPermission ownerIdPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, "ownerid");
            boolean mNewOwnerIdCanRead = true;
            if (ownerIdPermission != null) {
                mNewOwnerIdCanRead = !ownerIdPermission.notRead;
            }

            mLlOwner.setVisibility(mNewOwnerIdCanRead ? View.VISIBLE : View.GONE);
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * The mask icon shows only for a non-empty title value that needs masking, when the user may
     * decrypt it and has not yet done so. The title falls back from the formatted value to the
     * row's title name, then to the unnamed string.
     */
    private void refreshHeaderTitleShow() {
        if (mTitleControl != null) {
            mIvMaskDecrypt.setVisibility(!TextUtils.isEmpty(mTitleControl.value)
                    && mTitleControl.needMask()
                    && mTitleControl.mHasPermissionDecryptMask()
                    && !mTitleControl.isMaskDecrtypt() ? View.VISIBLE : View.GONE);
        }
        if (mTitleControl != null && !TextUtils.isEmpty(mTitleControl.value)) {
            String mTitleValue = WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
            if (TextUtils.isEmpty(mTitleValue)) {
                mTvRowTitle.setText(res().getString(R.string.unnamed));
            } else {
                mTvRowTitle.setText(mTitleValue);
            }
        } else if (mRowDetailData != null && !TextUtils.isEmpty(mRowDetailData.titleName)) {
            mTvRowTitle.setText(mRowDetailData.titleName);
        } else {
            mTvRowTitle.setText(res().getString(R.string.unnamed));
        }
    }

    /**
     * Collects relation controls for the tabs, keeping only type 29 or relation search controls
     * whose mEnumDefault is 2. With advance settings, a control is added when
     * isControlRelevanceNeedRemove returns true and otherwise just marked loaded. After sorting,
     * tabs are patched in place or fully rebuilt. Add mode returns early because relation tabs
     * need a saved row.
     */
    private void handleRelevanceControls(ArrayList<WorksheetTemplateControl> allControls, boolean needRefreshTabs) {
        if (isAddRecord()) {
            return;
        }

        mMultiRelevacenFiledControls.clear();
        mRelevanceControls.clear();
        for (WorksheetTemplateControl mControl : allControls) {
            mControl.parseFiledPermission(isUpdateRow());
            if (!(mControl.mType == 29 || mControl.isRelationSearch()) || mControl.mEnumDefault != 2) {
                continue;
            }
            if (mControl.mWorkSheetRowAdvanceSetting != null) {
                boolean mNeedRemove = WorkSheetControlUtils.isControlRelevanceNeedRemove(mControl, mSheetRecordType);
                if (mNeedRemove) {
                    mRelevanceControls.add(mControl);
                } else {
                    mControl.mRelevanceLoaded = true;
                }
            } else {
                mRelevanceControls.add(mControl);
            }
        }
        try {
            // Controls not shown as tabs sort last. The rest go by row, then column. Two non-tab
            // controls compare as equal.
            Collections.sort(mRelevanceControls, new Comparator<WorksheetTemplateControl>() {
                @Override
                public int compare(WorksheetTemplateControl control1, WorksheetTemplateControl control2) {
                    if (!control1.isRelevanceTabTableShow()) {
                        return control2.isRelevanceTabTableShow() ? 1 : 0;
                    }
                    if (!control2.isRelevanceTabTableShow()) {
                        return -1;
                    }
                    if (control1.mRow < control2.mRow) {
                        return -1;
                    } else if (control1.mRow == control2.mRow) {
                        if (control1.mCol < control2.mCol) {
                            return -1;
                        } else if (control1.mCol == control2.mCol) {
                            return 0;
                        } else {
                            return 1;
                        }
                    } else {
                        return 1;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Patching keeps the existing pages and only updates the adapter, the tab views and the
        // tab strip visibility. Relation pages fed by the data source saved in mChangeRelevanceId
        // reload their data. Without needRefreshTabs the whole pager is rebuilt.
        if (needRefreshTabs) {
            mTabPageAdapter.setRelevanceList(mRelevanceControls, mFragments);
            if (mFragments.size() > 1) {
                mTabLayout.setVisibility(View.VISIBLE);
            } else {
                mTabLayout.setVisibility(View.GONE);
            }
            mTabPageAdapter.notifyDataSetChanged();
            for (int i = 0; i < mFragments.size(); i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(mTabPageAdapter.getCustomView(i));
                }
                try {
                    // Looks up the relation control by the page's control id, so section pages
                    // before the relations do not shift the match.
                    if (i > 0
                            && !TextUtils.isEmpty(mChangeRelevanceId)
                            && mFragments.get(i) instanceof WorkSheetRelevanceRowListFragment
                            && isRelevanceDataSourceChanged(((WorkSheetRelevanceRowListFragment) mFragments.get(i)).getControlId())) {
                        ((WorkSheetRelevanceRowListFragment) mFragments.get(i)).getData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            renderFragmentsAndRefresh();
        }
    }

    /**
     * Finds the relation control for the page by id and compares its data source with the saved
     * change id. It returns false when no control matches.
     */
    private boolean isRelevanceDataSourceChanged(String controlId) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            if (control.mControlId.equals(controlId)) {
                return mChangeRelevanceId.equals(control.mDataSource);
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout from getLayoutId. Binding happens on that root, and
        // the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_report_detail_tab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    public List<WorksheetTemplateControl> getRelevanceControls() {
        return mRelevanceControls;
    }

    /**
     * Links both ways: this fragment keeps the detail page, and the detail page gets a reference
     * back. It must be called before setView and any render callback.
     */
    public void setDetailFragment(WorkSheetRecordDetailFragment fg) {
        this.mWorkSheetRecordDetailView = fg;
        this.mWorkSheetRecordDetailView.setDetailTabFragment(this);
    }

    public void setOnRecordDetailActionListener(WorkSheetRecordDetailFragment.OnRecordDetailActionListener listener) {
        this.mOnRecordDetailActionListener = listener;
    }

    @Override
    public void needLoadUrl() {

    }

    /**
     * Button edit mode counts as adding too. Type 6 therefore skips relation tabs, comment counts
     * and row loading in initData just like a new record.
     */
    @Override
    public boolean isAddRecord() {
        return mIsAddRecord || mIsBtnAddRow || mIsBtnEditRow;
    }

    @Override
    public String getRowId() {
        return mRowId;
    }

    @Override
    public void loadCurrentCompany(Company company) {
        mCurrentCompany = company;
    }

    @Override
    public AppDetailData getAppDetailData() {
        return mAppDetailData;
    }

    public Company getCurrentCompany() {
        return mCurrentCompany;
    }

    public List<Contact> getSubUsers() {
        return mSubUsers;
    }

    @Override
    public void renderSubUsers(List<Contact> subUsers) {
        mSubUsers = subUsers;
    }

    /**
     * Replaces all inline buttons. An empty or null list hides the strip and tells the detail
     * fragment there are no buttons. Otherwise the strip is hidden in edit mode, up to three
     * buttons are inflated, and a more badge counts the rest. For example, four buttons show three
     * plus badge 1.
     */
    @Override
    public void renderBtns(ArrayList<WorkSheetRowBtn> mBtns) {
        mBtnList = mBtns;
        mLlBtnContainer.removeAllViews();
        if (mBtns == null || mBtns.isEmpty()) {
            mLlBtnList.setVisibility(View.GONE);
            if (mWorkSheetRecordDetailView != null) {
                mWorkSheetRecordDetailView.setHasBtn(false);
            }
            return;
        }
        if (mWorkSheetRecordDetailView != null) {
            mWorkSheetRecordDetailView.setHasBtn(true);
            if (mWorkSheetRecordDetailView.isEditMode()) {
                mLlBtnList.setVisibility(View.GONE);
            } else {
                mLlBtnList.setVisibility(View.VISIBLE);
            }
        }
        if (mBtns.size() > MAX_BTN_SHOW_SIZE) {
            mLlBtnMore.setVisibility(View.VISIBLE);
            int mSize = mBtns.size() - MAX_BTN_SHOW_SIZE;
            mTvBtnMoreNum.setText(String.valueOf(mSize));
        } else {
            mLlBtnMore.setVisibility(View.GONE);
        }
        int mEnd = Math.min(MAX_BTN_SHOW_SIZE, mBtns.size());
        for (int i = 0; i < mEnd; i++) {
            final WorkSheetRowBtn btn = mBtns.get(i);
            View btnView = generateBtnView(btn);
            mLlBtnContainer.addView(btnView);
            // Clicks on disabled buttons are ignored, although the button view stays clickable and
            // visible.
            RxViewUtil.clicks(btnView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (!btn.disable) {
                        onBtnClick(btn);
                    }
                }
            });
        }
    }

    /**
     * Posts the click tagged with the detail fragment's class and event-bus id plus the current
     * row data, so subscribers can tell it came from this detail page.
     */
    private void onBtnClick(WorkSheetRowBtn btn) {
        MDEventBus.getBus().post(new EventWorkSheetBtnClick(mRowId, btn, WorkSheetRecordDetailFragment.class, mWorkSheetRecordDetailView.getEventBusId(), mRowDetailData));
    }

    /**
     * Inflates one button with its name and colour, falling back to the main text colour. With an
     * icon name set, the image is loaded from iconUrl and recoloured on success. Without one, a
     * default icon is tinted with the button colour or the disabled grey. The disabled look is
     * applied right away and again after loading, since a loaded bitmap is retinted.
     */
    private View generateBtnView(final WorkSheetRowBtn btn) {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_tab_worksheet_btn, mLlBtnContainer, false);
        final ImageView mIvIcon = mView.findViewById(R.id.iv_icon);
        final TextView mBtnName = mView.findViewById(R.id.btn_name);
        mBtnName.setText(btn.name);
        if (!TextUtils.isEmpty(btn.getColor())) {
            mBtnName.setTextColor(Color.parseColor(btn.getColor()));
        } else {
            mBtnName.setTextColor(ResUtil.getColorRes(R.color.text_main));
        }
        if (!TextUtils.isEmpty(btn.icon)) {
            ImageLoader.displayImageWithGlide(getActivity(), btn.iconUrl
                    , R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap loadedImage) {
                            mIvIcon.setImageBitmap(loadedImage);
                            if (!TextUtils.isEmpty(btn.getColor())) {
                                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.getColor()));
                            } else {
                                ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.text_main));
                            }
                            handleBtnDisableShow(btn, mIvIcon, mBtnName);
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
            mIvIcon.setAlpha(1f);
        } else {
            mIvIcon.setImageResource(R.drawable.ic_custom_actions_blue);
            if (!TextUtils.isEmpty(btn.getColor())) {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.getColor()));
            } else {
                ImageUtil.changeImageColor(mIvIcon, res().getColor(R.color.worksheet_btn_text_disable));
            }
        }
        handleBtnDisableShow(btn, mIvIcon, mBtnName);
        return mView;
    }

    /**
     * Disabled buttons keep full opacity but switch name and icon to the disabled grey. Enabled
     * buttons only have their opacity reset.
     */
    private void handleBtnDisableShow(WorkSheetRowBtn btn, ImageView mIvIcon, TextView mBtnName) {
        if (btn.disable) {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
            mBtnName.setTextColor(res().getColor(R.color.worksheet_btn_text_disable));
            try {
                ImageUtil.changeImageColor(mIvIcon, res().getColor(R.color.worksheet_btn_text_disable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
        }
    }

    /**
     * Buttons picked on the more-buttons screen come back as this event. Only events carrying this
     * instance's id are handled, so they follow the same path as inline clicks.
     */
    @Subscribe
    public void onEventNewWorkSheetBtnClick(EventNewWorkSheetBtnClick eventNewWorkSheetBtnClick) {
        if (eventNewWorkSheetBtnClick.eventBusId.equals(mEventBusId)) {
            WorkSheetRowBtn workSheetRowBtn = eventNewWorkSheetBtnClick.workSheetRowBtn;
            onBtnClick(workSheetRowBtn);
        }
    }

    /**
     * Returns early when the event's check against the detail class and the sheet and row key
     * passes. Otherwise, for source type 8 with discussion data, the badge count goes up by one.
     */
    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId + "|" + mRowId)) {
            return;
        }
        if (event.sourceType == 8) {
            if (event.mDiscussionVMS != null) {
                mTopicCount++;
                refreshCount();
            }
        }
    }

    /**
     * Accepts only deletions matching the detail fragment's class and this row, then takes the
     * event's count as the new total.
     */
    @Subscribe
    public void onEventRowCommentDeleted(EventRowCommentDeleted event) {
        if (!event.check(mWorkSheetRecordDetailView.getThisClass(), mRowId)) {
            return;
        }
        mTopicCount = event.count;
        refreshCount();
    }

    /**
     * Updates the first non-search relation control matching the deleted row's control, then
     * returns. When showtype is 3, the value is a JSON list and the entry whose sid matches is
     * removed. Otherwise the tab label count drops by one: (5) becomes (4) and is stored as the
     * value, and a count of 1 or less just hides the label.
     */
    @Subscribe
    public void onEventDeleteRelevanceRow(EventDeleteRelevanceRow event) {
        for (WorksheetTemplateControl mRelevanceControl : mRelevanceControls) {
            if (!mRelevanceControl.isRelationSearch() &&
                    mRelevanceControl.mControlId.equals(event.mControl.mControlId)) {
                if (mRelevanceControl.mWorkSheetRowAdvanceSetting != null
                        && !TextUtils.isEmpty(mRelevanceControl.mWorkSheetRowAdvanceSetting.showtype)
                        && "3".equals(mRelevanceControl.mWorkSheetRowAdvanceSetting.showtype)) {
                    try {
                        ArrayList<WorkSheetRelevanceRowData> mDatas = new ArrayList<>();
                        Gson mGson = new Gson();
                        mDatas = mGson.fromJson(mRelevanceControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (mDatas == null) {
                            mDatas = new ArrayList<>();
                        }
                        if (mDatas != null && !mDatas.isEmpty()) {
                            for (WorkSheetRelevanceRowData mRowData : mDatas) {
                                if (mRowData.sid.equals(event.mDeleteRowId)) {
                                    mDatas.remove(mRowData);
                                    break;
                                }
                            }
                        }
                        mRelevanceControl.value = mGson.toJson(mDatas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    int mTabSelectedIndex = getTabTableRelevanceFragmentIndex(mRelevanceControl);
                    TextView sizeView = mTabLayout.getTabAt(mTabSelectedIndex).getCustomView().findViewById(R.id.tv_size);
                    String sizeTxt = sizeView.getText().toString();
                    String size = sizeTxt.replace("(", "").replace(")", "");
                    int itemCount = 0;
                    if (!TextUtils.isEmpty(size)) {
                        try {
                            itemCount = Integer.parseInt(size);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (itemCount > 1) {
                        if (!mRelevanceControl.hideRelevanceCount()) {
                            sizeView.setVisibility(View.VISIBLE);
                        }
                        sizeView.setText("(" + (itemCount - 1) + ")");
                        mRelevanceControl.value = (itemCount - 1) + "";
                    } else {
                        sizeView.setVisibility(View.GONE);
                    }
                    try {
                        ((WorkSheetRelevanceRowListFragment) mFragments.get(mTabSelectedIndex)).setAllCount(itemCount - 1, -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    /**
     * Unlike the other relation handlers this one does not return after a match. Every matching
     * non-search control raises its tab count by the number of added rows: a label of (2) plus
     * three rows becomes (5). The control value is left unchanged.
     */
    @Subscribe
    public void onEventAddRelevanceRow(EventAddRelevanceRow event) {
        for (WorksheetTemplateControl mRelevanceControl : mRelevanceControls) {
            if (!mRelevanceControl.isRelationSearch()) {
                try {
                    if (mRelevanceControl.mControlId.equals(event.mControl.mControlId)) {
                        int mTabSelectedIndex = getTabTableRelevanceFragmentIndex(event.mControl);
                        TextView sizeView = mTabLayout.getTabAt(mTabSelectedIndex).getCustomView().findViewById(R.id.tv_size);
                        String sizeTxt = sizeView.getText().toString();
                        String size = sizeTxt.replace("(", "").replace(")", "");
                        int itemCount = 0;
                        if (!TextUtils.isEmpty(size)) {
                            try {
                                itemCount = Integer.parseInt(size);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!mRelevanceControl.hideRelevanceCount()) {
                            sizeView.setVisibility(View.VISIBLE);
                        }
                        sizeView.setText("(" + (itemCount + event.mAddList.size()) + ")");
                        try {
                            ((WorkSheetRelevanceRowListFragment) mFragments.get(mTabSelectedIndex)).setAllCount(itemCount + event.mAddList.size(), event.mAddList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For showtype 3 with upload requested, the value is rebuilt as JSON. Each source value is
     * paired with the added row at the same list index, new pairs come first, then the existing
     * entries. For other show types the tab label and the value are both raised by the number of
     * added rows. The loop returns after the first match.
     */
    @Subscribe
    public void EventNewAddRelevanceRow(EventNewAddRelevanceRow event) {
        for (WorksheetTemplateControl mRelevanceControl : mRelevanceControls) {
            if (!mRelevanceControl.isRelationSearch()) {
                try {
                    if (mRelevanceControl.mControlId.equals(event.mControl.mControlId)) {
                        if (mRelevanceControl.mWorkSheetRowAdvanceSetting != null
                                && !TextUtils.isEmpty(mRelevanceControl.mWorkSheetRowAdvanceSetting.showtype)
                                && "3".equals(mRelevanceControl.mWorkSheetRowAdvanceSetting.showtype)) {
                            if (event.needUploadData) {
                                try {
                                    ArrayList<WorkSheetRelevanceRowData> mRealDatas = new ArrayList<>();
                                    Gson mGson = new Gson();
                                    ArrayList<WorkSheetRelevanceRowData> mDatas = new ArrayList<>();
                                    mDatas = (ArrayList<WorkSheetRelevanceRowData>) mGson.fromJson(mRelevanceControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                    if (mDatas == null) {
                                        mDatas = new ArrayList<>();
                                    }
                                    if (event.mSourceValues != null && event.mSourceValues.size() > 0) {
                                        for (String sourceValue : event.mSourceValues) {
                                            int index = event.mSourceValues.indexOf(sourceValue);
                                            WorkSheetRelevanceRowData mRelevanceRowData = new WorkSheetRelevanceRowData();
                                            mRelevanceRowData.sid = event.mAddList.get(index).getRowId();
                                            mRelevanceRowData.sourcevalue = sourceValue;
                                            mRealDatas.add(mRelevanceRowData);
                                        }
                                    }
                                    if (mDatas != null && !mDatas.isEmpty()) {
                                        mRealDatas.addAll(mDatas);
                                    }
                                    mRelevanceControl.value = mGson.toJson(mRealDatas);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            int mTabSelectedIndex = getTabTableRelevanceFragmentIndex(event.mControl);
                            TextView sizeView = mTabLayout.getTabAt(mTabSelectedIndex).getCustomView().findViewById(R.id.tv_size);
                            String sizeTxt = sizeView.getText().toString();
                            String size = sizeTxt.replace("(", "").replace(")", "");
                            int itemCount = 0;
                            if (!TextUtils.isEmpty(size)) {
                                try {
                                    itemCount = Integer.parseInt(size);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!mRelevanceControl.hideRelevanceCount()) {
                                sizeView.setVisibility(View.VISIBLE);
                            }
                            sizeView.setText("(" + (itemCount + event.mAddList.size()) + ")");
                            mRelevanceControl.value = (itemCount + event.mAddList.size()) + "";
                            try {
                                ((WorkSheetRelevanceRowListFragment) mFragments.get(mTabSelectedIndex)).setAllCount(itemCount + event.mAddList.size(), event.mAddList.size());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Finds the pager index of the relation page whose control equals the given one. It returns 0
     * for null input or no match, which is the index of the main detail page.
     */
    private int getTabTableRelevanceFragmentIndex(WorksheetTemplateControl worksheetTemplateControl) {
        if (worksheetTemplateControl != null) {
            for (Fragment mFragment : mFragments) {
                int index = mFragments.indexOf(mFragment);
                if (mFragment instanceof WorkSheetRelevanceRowListFragment) {
                    if (((WorkSheetRelevanceRowListFragment) mFragment).getControl().equals(worksheetTemplateControl)) {
                        return index;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Watches global layout to detect the soft keyboard. The height lost from the window's visible
     * frame, minus status and navigation bar heights, counts as keyboard height. With a 2400 px
     * root and 1500 px visible, 900 px minus 80 and 120 leaves 700 px, which is above the 200 px
     * threshold.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取当前activity的decorView
        final View myLayout = getActivity().getWindow().getDecorView();

        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                try {
                    //Rect就是整个应用的显示界面，所以通过Rect对象可以获取有关app窗口的显示情况
                    mRoot.getWindowVisibleDisplayFrame(rect);
                    //根布局 decorView 的显示高度，包含了状态栏以及导航栏的高度
                    int displayHeight = myLayout.getRootView().getHeight();
                    //应用布局的显示高度
                    int layoutHeight = rect.bottom - rect.top;
                    int heightDiff = displayHeight - layoutHeight;
                    if (heightDiff > 100) {
                        statusBarHeight = 0;
                    }
                    statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
                    int navigationBarHeight = DisplayUtil.getNavigationBarHeight(getActivity());
                    int heightDifference = heightDiff - statusBarHeight - navigationBarHeight;
                    Log.e("键盘", "keyboard height(单位像素) = " + heightDifference);

                    // State changes only on transitions, so repeated layout passes do not flicker.
                    // Opening hides every floating action view, including the draft create bar.
                    if (heightDifference > 200) {
                        if (!mIsKeyBordExpend) {
                            mIsKeyBordExpend = true;
                            mLlBtnList.setVisibility(View.GONE);
                            mRlCommentNum.setVisibility(View.GONE);
                            mLlNextRowAction.setVisibility(View.GONE);
                            mRlQrcode.setVisibility(View.GONE);
                            mTvAddRecord.setVisibility(View.GONE);
                            mLlCreateBottom.setVisibility(View.GONE);
                        }
                    } else {
                        // On close, page 0 and detail pages restore the button strip outside edit
                        // mode, plus the comment badge and next-row button. Relation pages
                        // re-evaluate their own add buttons. The relation branch uses mSelectPage
                        // while the first check uses the pager's current item.
                        if (mIsKeyBordExpend) {
                            mIsKeyBordExpend = false;
                            if (mViewPager.getCurrentItem() == 0
                                    || mFragments.get(mViewPager.getCurrentItem()) instanceof WorkSheetRecordDetailFragment) {
                                if (mBtnList != null && !mBtnList.isEmpty()) {
                                    if (mWorkSheetRecordDetailView.isEditMode()) {
                                        mLlBtnList.setVisibility(View.GONE);
                                    } else {
                                        mLlBtnList.setVisibility(View.VISIBLE);
                                    }
                                }
                                refreshCommentShowOrHide();
                                refreshNextRowShow();
                            } else if (mFragments.get(mSelectPage) instanceof WorkSheetRelevanceRowListFragment) {
                                ((WorkSheetRelevanceRowListFragment) mFragments.get(mSelectPage)).refreshButtonShow(mRlQrcode, mTvAddRecord);
                            } else if (mFragments.get(mSelectPage) instanceof WorkSheetRecordDetailFragment) {
                                mRlQrcode.setVisibility(View.GONE);
                                mTvAddRecord.setVisibility(View.GONE);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Always hides the draft create bar first, then decides per mode. Add mode shows nothing.
     * Drafts show the create bar instead of comments. With both comments and log switched off,
     * outside the recycle bin, the badge is hidden. With only the log on, the badge shows a log
     * icon without a count or padding.
     */
    private void refreshCommentShowOrHide() {
        mLlCreateBottom.setVisibility(View.GONE);
        if (!isAddRecord()) {
            if (mIsFromDraft) {
                mRlCommentNum.setVisibility(View.GONE);
                mLlCreateBottom.setVisibility(View.VISIBLE);
            } else if (!mIsFromBin && mWorkSheetDetail != null &&
                    !WorkSheetControlUtils.isRowCommentOpen(mWorkSheetDetail, getWorkSheetViewId()) && !WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, getWorkSheetViewId())) {
                mRlCommentNum.setVisibility(View.GONE);
            } else {
                mRlCommentNum.setVisibility(View.VISIBLE);

                if (mWorkSheetDetail != null &&
                        !WorkSheetControlUtils.isRowCommentOpen(mWorkSheetDetail, getWorkSheetViewId()) && WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, getWorkSheetViewId())) {
                    mTvCommentNum.setVisibility(View.GONE);
                    mIvComment.setImageResource(R.drawable.ic_task_project_name);
                    mLlComment.setPadding(0, 0, 0, 0);
                } else {
                    mTvCommentNum.setVisibility(View.VISIBLE);
                    mIvComment.setImageResource(R.drawable.ic_comment);
                    mLlComment.setPadding(DisplayUtil.dp2Px(16), 0, DisplayUtil.dp2Px(16), 0);
                }
            }
        }
    }

    /**
     * For this row, button-driven updates reload the whole row. Other updates take the new control
     * list and rebuild the title control and title. A draft returns right after the title redraw,
     * which also skips the cover refresh at the end. Exceptions, such as a missing activity, are
     * swallowed.
     */
    @Subscribe
    public void onEventUpdateRow(EventUpdateRow event) {
        try {
            if (mRowDetailData != null
                    && mRowDetailData.rowId.equals(event.mRowId)) {
                if (event.isBtnUpdate) {
                    getRowByID(false);
                } else {
                    mRowDetailData.receiveControls = event.mControlArrayList;
                    for (WorksheetTemplateControl control : mRowDetailData.receiveControls) {
                        if (control.mAttribute == 1) {
                            mTitleControl = control.clone();
                            mTitleControl.mType = 103;
                            mTitleControl.mOrginType = control.mType;
                            refreshHeaderTitleShow();
                            if (mIsFromDraft) {
                                return;
                            }
                            if (mAppBarState == AppBarStateChangeListener.State.COLLAPSED) {
                                refreshRowTitle();
                            } else if (mAppBarState == AppBarStateChangeListener.State.EXPANDED) {
                                getActivity().setTitle("");
                            }
                        }
                    }
                }
            }
            firstHandleBannerShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the changed data source so the next patch of the tabs reloads matching relation pages,
     * then reloads the row with the default-view flag set.
     */
    public void refreshRelevanceCount(String dataSource) {
        mChangeRelevanceId = dataSource;
        getRowByID(true);
    }

    /**
     * Syncs the tabs with rule hides and view rights. Relation pages whose control is hidden, and
     * section pages whose section is hidden, fully hidden or hidden in add mode, are removed.
     * Missing visible pages are re-inserted from the pools. If anything changed, all tabs are
     * rebuilt and the pager returns to mSelectPage.
     */
    public void updateRelevanceControls(ArrayList<WorksheetTemplateControl> receiveControls) {
        checkRecordDetailTabShow();
        // A shallow copy, so removing hidden controls does not shrink the caller's list.
        mShowRelevanceControls = (ArrayList) receiveControls.clone();
        for (Iterator<WorksheetTemplateControl> it = mShowRelevanceControls.iterator(); it.hasNext(); ) {
            WorksheetTemplateControl control = it.next();
            if (control.ruleHide) {
                it.remove();
            } else {
                control.parseFiledPermission(isUpdateRow());
                if (!control.filedPermissionView) {
                    it.remove();
                }
            }
        }
        final List<String> mRelevanceControlIds = new ArrayList<>();
        for (WorksheetTemplateControl control : mShowRelevanceControls) {
            mRelevanceControlIds.add(control.mControlId);
        }

        final List<String> mSectionControlIds = new ArrayList<>();
        for (WorksheetTemplateControl control : WorkSheetControlUtils.getSectionControls(mWorkSheetRecordDetailView.getControlsAndRuleHideControls(), mSheetRecordType)) {
            control.parseFiledPermission(isUpdateRow());
            if (!control.filedPermissionView || control.ruleHide) {
                continue;
            }
            boolean sectionControlsHide = mWorkSheetRecordDetailView.checkSectionControlsAllHide(control.mControlId);
            L.d("标签页字段已全部隐藏:" + sectionControlsHide);
            if (sectionControlsHide || WorkSheetControlUtils.isHideAddControl(control, mWorkSheetRowBtn, isAddRecord(), mIsFromWorkFlow, mSheetRecordType, control.mControlId)) {
                continue;
            }
            mSectionControlIds.add(control.mControlId);
        }


        boolean hasChanged = false;
        if (mFragments != null) {
            Iterator<Fragment> iterator = mFragments.iterator();
            while (iterator.hasNext()) {
                Fragment mFragment = iterator.next();
                // The index is taken before the iterator removes the page, so the tab removed at
                // that index is the one for this page.
                int index = mFragments.indexOf(mFragment);
                if (mFragment instanceof WorkSheetRelevanceRowListFragment) {
                    WorkSheetRelevanceRowListFragment rowListFragment = (WorkSheetRelevanceRowListFragment) mFragment;
                    String controlId = rowListFragment.getControlId();
                    if (mRelevanceControlIds.isEmpty() || !mRelevanceControlIds.contains(controlId)) {
                        mTabLayout.removeTabAt(index);
                        iterator.remove();
                        hasChanged = true;
                    }
                } else if (mFragment instanceof WorkSheetRecordDetailFragment) {
                    WorkSheetRecordDetailFragment recordDetailFragment = (WorkSheetRecordDetailFragment) mFragment;
                    if (!TextUtils.isEmpty(recordDetailFragment.getSectionId())) {
                        if (mSectionControlIds.isEmpty() || !mSectionControlIds.contains(recordDetailFragment.getSectionId())) {
                            mTabLayout.removeTabAt(index);
                            iterator.remove();
                            hasChanged = true;
                        }
                    }
                }
            }
        }

        // A re-added section goes right after the main detail page, at its position among visible
        // sections plus one. Before that, its shared views are unbound and the row controls are
        // restored from the detail page's originals, so its rules run on fresh values.
        for (String sectionId : mSectionControlIds) {
            int index = mSectionControlIds.indexOf(sectionId);
            Fragment fragment = getFragmentByControlId(sectionId);
            if (fragment == null) {
                fragment = getOriFragmentByControlId(sectionId);

                if (fragment != null) {
                    if (fragment instanceof WorkSheetRecordDetailFragment) {
                        WorkSheetRecordDetailFragment detailFragment = (WorkSheetRecordDetailFragment) fragment;
                        detailFragment.setInputViews(null);
                        if (mIsFromDraft) {
                            detailFragment.setCreateBottomView(null);
                        }
                        if (mRowDetailData != null) {
                            mRowDetailData.receiveControls = WorkSheetControlUtils.cloneControlsList(mWorkSheetRecordDetailView.getOrginAllControls());
                        } else {
                            mWorksheetTemplateEntity.mControls = mWorkSheetRecordDetailView.getControlsAndRuleHideControls();
                        }
                        detailFragment.refreshOtherControlsRule();
                    }
                    refreshFragmentPermission(fragment, sectionId);
                    mFragments.add(index + 1, fragment);
                    hasChanged = true;
                }
            } else {
                refreshFragmentPermission(fragment, sectionId);
            }
        }

        int sectionSize = mSectionControlIds.size();
        // Relation pages go after the main page and all visible sections. With two visible
        // sections, the relation at index 1 lands at position 4. The new tab is added at the same
        // position so tabs and pages stay aligned.
        for (String relevanceControlId : mRelevanceControlIds) {
            int index = mRelevanceControlIds.indexOf(relevanceControlId);
            Fragment fragment = getFragmentByControlId(relevanceControlId);
            if (fragment == null) {
                fragment = getOriFragmentByControlId(relevanceControlId);
                if (fragment != null) {
                    refreshFragmentPermission(fragment, relevanceControlId);
                    // 详情页占第 0 位，其后依次是各标签页和关联表
                    int position = sectionSize + 1 + index;
                    mFragments.add(position, fragment);
                    TabLayout.Tab tab = mTabLayout.newTab().setCustomView(mTabPageAdapter.getCustomViewByControl(mShowRelevanceControls.get(index)));
                    mTabLayout.addTab(tab, position);
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        mTabLayout.getTabAt(i).getCustomView();
                        L.d("");
                    }
                    hasChanged = true;
                }
            } else {
                refreshFragmentPermission(fragment, relevanceControlId);
            }
        }

        // After structural changes the tabs are rebuilt from scratch so every custom view matches
        // its page index. The pager jump is posted so it runs after the tab changes are applied.
        if (hasChanged) {
            mTabPageAdapter.setRelevanceList(mShowRelevanceControls, mFragments);
            mTabLayout.removeAllTabs();
            for (int i = 0; i < mFragments.size(); i++) {
                TabLayout.Tab tab = mTabLayout.newTab().setCustomView(mTabPageAdapter.getCustomView(i));
                mTabLayout.addTab(tab);
            }
            mTabLayout.requestLayout();
            mTabLayout.postInvalidate();
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(mSelectPage);
                    }
                }
            });

            if (mFragments.size() <= 1) {
                mTabLayout.setVisibility(View.GONE);
                mAppBar.setElevation(0);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mAppBar.setElevation(DisplayUtil.dp2Px(0));
            }
        }

        mTabLayout.setVisibility(mFragments != null && mFragments.size() > 1 ? View.VISIBLE : View.GONE);
        mTabDivider.setVisibility(mFragments != null && mFragments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Workflow tab only in edit-row mode, never for rows opened from a workflow, and only when the
     * current view enables it.
     */
    public boolean isShowWorkFlow() {
        return !mIsFromWorkFlow && WorkSheetControlUtils.isShowWorkFlowOpen(mWorkSheetDetail, getWorkSheetViewId()) && mIsEditRow;
    }

    /**
     * Applies relation edit and cancel rights to a re-shown or kept page, using the same rule as
     * renderFragmentsAndRefresh. Section ids are not in the relation list, so section pages pass
     * through unchanged. Errors, including missing row data, are swallowed.
     */
    private void refreshFragmentPermission(Fragment fragment, String sectionId) {
        try {
            WorksheetTemplateControl refreshControl = WorkSheetControlUtils.getControlById(mShowRelevanceControls, sectionId);
            if (refreshControl != null) {
                boolean mCanEditable = false;
                if (!mIsFromBin) {
                    mCanEditable = mRowDetailData.allowEdit;
                }
                mCanEditable = mCanEditable && refreshControl.mCanEditable;
                if (!TextUtils.isEmpty(refreshControl.controlPermissions)) {
                    refreshControl.parseFiledPermission(2);
                    mCanEditable = refreshControl.filedPermissionEdit && mCanEditable && refreshControl.mCanEditable;
                }
                ((WorkSheetRelevanceRowListFragment) fragment).setHasPermission(mCanEditable);
                ((WorkSheetRelevanceRowListFragment) fragment).setHasDeleteRelevancePermission(refreshControl.allowCancelRelevance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches only the live page list, matching relation pages by control id and detail pages by
     * section id. It returns null when the page is not currently shown.
     */
    private Fragment getFragmentByControlId(String sectionId) {
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                if (fragment instanceof WorkSheetRelevanceRowListFragment) {
                    WorkSheetRelevanceRowListFragment rowListFragment = (WorkSheetRelevanceRowListFragment) fragment;
                    if (rowListFragment.getControlId().equals(sectionId)) {
                        return fragment;
                    }
                } else if (fragment instanceof WorkSheetRecordDetailFragment) {
                    WorkSheetRecordDetailFragment detailFragment = (WorkSheetRecordDetailFragment) fragment;
                    if (detailFragment.getSectionId().equals(sectionId)) {
                        return fragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches the pools of every page built, relations first, then sections. Pages removed from
     * the pager can be found here and re-inserted.
     */
    private Fragment getOriFragmentByControlId(String sectionId) {
        if (mRelevanceFragments != null) {
            for (Fragment fragment : mRelevanceFragments) {
                if (fragment instanceof WorkSheetRelevanceRowListFragment) {
                    WorkSheetRelevanceRowListFragment rowListFragment = (WorkSheetRelevanceRowListFragment) fragment;
                    if (rowListFragment.getControlId().equals(sectionId)) {
                        return fragment;
                    }
                }
            }
        }
        if (mSectionFragments != null) {
            for (Fragment fragment : mSectionFragments) {
                if (fragment instanceof WorkSheetRecordDetailFragment) {
                    WorkSheetRecordDetailFragment detailFragment = (WorkSheetRecordDetailFragment) fragment;
                    if (detailFragment.getSectionId().equals(sectionId)) {
                        return fragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Buttons are disabled while editing. The button strip shows only outside edit mode with the
     * keyboard down, and only when buttons exist. Every detail page, main and section, switches
     * mode together.
     */
    public void changeToEditMode(boolean isEditMode) {
        mLlBtnMore.setEnabled(!isEditMode);
        if (mLlBtnContainer != null && mLlBtnContainer.getChildCount() > 0) {
            for (int i = 0; i < mLlBtnContainer.getChildCount(); i++) {
                if (mLlBtnContainer.getChildAt(i) != null) {
                    mLlBtnContainer.getChildAt(i).setEnabled(!isEditMode);
                }
            }
        }
        if (mBtnList != null && !mBtnList.isEmpty() && mWorkSheetRecordDetailView != null) {
            if (!isEditMode && !mIsKeyBordExpend) {
                mLlBtnList.setVisibility(View.VISIBLE);
            } else {
                mLlBtnList.setVisibility(View.GONE);
            }
        }
        try {
            for (Fragment fragment : mFragments) {
                if (fragment instanceof WorkSheetRecordDetailFragment) {
                    ((WorkSheetRecordDetailFragment) fragment).publicChangeToEditMode(isEditMode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when row data is loaded and reports the new notify permission. It selects the
     * row's own view in getWorkSheetViewId and button refresh in renderDetail.
     */
    public boolean isNewConfigHasPermission() {
        return mRowDetailData != null && mRowDetailData.isNewNotifyHasPermission();
    }

    /**
     * A null list keeps the permissions taken from row data.
     */
    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> permissions) {
        if (permissions != null) {
            mControlPermissions = permissions;
        }
    }

    public int getCurrentItem() {
        return mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }

    public void refreshWorkFlow() {
        if (mWorkFlowFragment != null) {
            mWorkFlowFragment.getToDoList();
        }
    }

    /**
     * Jumps to the last page: the workflow list when shown, otherwise the last relation or section
     * page.
     */
    public void smoothToRowList() {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(mFragments.size() - 1);
        }
    }

    public void setMarkShow(boolean markShow) {
        mIsMarkShow = markShow;
    }

    public boolean isMarkShow() {
        return mIsMarkShow;
    }

    public boolean isUploading() {
        return mIsUploading;
    }

    public void setUploading(boolean uploading) {
        mIsUploading = uploading;
    }

    /**
     * Collects changed controls from the main detail page, then from every pooled section page,
     * including sections currently hidden from the tabs.
     */
    public ArrayList<WorksheetTemplateControl> getAllUpdateControls() {
        ArrayList<WorksheetTemplateControl> mTempList = new ArrayList<>();
        mTempList.addAll(mWorkSheetRecordDetailView.getUpdateControls());
        if (mFragments != null) {
            for (Fragment fragment : mSectionFragments) {
                if (fragment instanceof WorkSheetRecordDetailFragment) {
                    mTempList.addAll(((WorkSheetRecordDetailFragment) fragment).getUpdateControls());
                }
            }
        }
        return mTempList;
    }

    /**
     * Merges error messages from every live detail page in tab order. A key repeated on a later
     * page replaces the earlier message.
     */
    public LinkedHashMap<String, String> getAllErrorMsgMap() {
        LinkedHashMap<String, String> mErrorMap = new LinkedHashMap<>();
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                if (fragment instanceof WorkSheetRecordDetailFragment) {
                    WorkSheetRecordDetailFragment mRecordFragment = (WorkSheetRecordDetailFragment) fragment;
                    if (mRecordFragment.getShowErrMsgHasMap() != null) {
                        mErrorMap.putAll(mRecordFragment.getShowErrMsgHasMap());
                    }
                }
            }
        }
        return mErrorMap;
    }

    /**
     * The main detail page supplies the pre-edit controls, and every detail page in the live list
     * and in the section pool reverts to them. The main page then re-evaluates which relation tabs
     * to show.
     */
    public void onNegativeUpdateRow() {
        try {
            ArrayList<WorksheetTemplateControl> worksheetTemplateControlArrayList = mWorkSheetRecordDetailView.getGiveUpdateTempControls();
            for (Fragment mFragment : mFragments) {
                if (mFragment instanceof WorkSheetRecordDetailFragment) {
                    ((WorkSheetRecordDetailFragment) mFragment).onNegativeUpdateRow(worksheetTemplateControlArrayList, true);
                }
            }
            for (Fragment mFragment : mSectionFragments) {
                if (mFragment instanceof WorkSheetRecordDetailFragment) {
                    ((WorkSheetRecordDetailFragment) mFragment).onNegativeUpdateRow(worksheetTemplateControlArrayList, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWorkSheetRecordDetailView.refreshTabRelevanceShow();
    }

    public void removeErrMsgMap(String key) {
        try {
            for (Fragment mFragment : mFragments) {
                if (mFragment instanceof WorkSheetRecordDetailFragment) {
                    ((WorkSheetRecordDetailFragment) mFragment).removeErrMsgMap(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The main detail page evaluates the rule for the changed control. Then section pages re-run
     * rules for their own fields, and the main page, which has no section id, re-lays its line
     * sections.
     */
    public void trueCheckControlRule(WorksheetTemplateControl moveControl, boolean saveValueChange, ControlEvent moveEvent) {
        try {
            mWorkSheetRecordDetailView.trueCheckControlRule(moveControl, saveValueChange, moveEvent);
            for (Fragment mFragment : mFragments) {
                if (mFragment instanceof WorkSheetRecordDetailFragment) {
                    if (!TextUtils.isEmpty(((WorkSheetRecordDetailFragment) mFragment).getSectionId())) {
                        ((WorkSheetRecordDetailFragment) mFragment).refreshOtherControlsRule();
                    } else {
                        ((WorkSheetRecordDetailFragment) mFragment).handleLineSectionControls();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the adapter of every live detail page, logging the section name or the detail
     * label for each.
     */
    public void notifyAllTabRefreshAdapter() {
        for (Fragment mFragment : mFragments) {
            if (mFragment instanceof WorkSheetRecordDetailFragment) {
                L.d("notifyAllTabRefreshAdapter" + (((WorkSheetRecordDetailFragment) mFragment).getSectionControl() == null ? "详情" : ((WorkSheetRecordDetailFragment) mFragment).getSectionControl().mControlName));
                ((WorkSheetRecordDetailFragment) mFragment).refreshAdapter();
            }
        }
    }

    /**
     * Locking installs a touch listener that consumes every touch on each tab view, so tabs cannot
     * be tapped. Unlocking removes it. The pager's swipe is switched the same way.
     */
    public void makeTabScrollEnabled(boolean mNeedScrollViewPage) {
        mCanScrollViewPager = mNeedScrollViewPage;
        // TabLayout 的第一个子 View 是承载各个 Tab 的 LinearLayout
        if (mTabLayout != null) {
            LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                if (mNeedScrollViewPage) {
                    linearLayout.getChildAt(i).setOnTouchListener(null);
                } else {
                    linearLayout.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
            }
        }
        if (mViewPager != null) {
            mViewPager.setScrollEnabled(mCanScrollViewPager);
        }
    }

    /**
     * Selects the detail page whose section id matches the control's section. The last match wins,
     * and page 0 is the fallback. It then asks that page to scroll to the control; if the page is
     * not live, the lookup returns null and the resulting exception is swallowed.
     */
    public void moveFragmentByControl(WorksheetTemplateControl control) {
        int position = 0;
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                int fragmentIndex = mFragments.indexOf(fragment);
                if (fragment instanceof WorkSheetRecordDetailFragment) {
                    WorkSheetRecordDetailFragment detailFragment = (WorkSheetRecordDetailFragment) fragment;
                    if (detailFragment.getSectionId().equals(control.getSectionId())) {
                        position = fragmentIndex;
                    }
                }
            }
        }
        if (position != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(position);
        }
        try {
            WorkSheetRecordDetailFragment detailFragment = (WorkSheetRecordDetailFragment) getFragmentByControlId(control.getSectionId());
            detailFragment.moveToPosition(control);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every section page, live or pooled, gets its own shallow copy of the control list and
     * re-renders. Live sections appear in both loops, and the main detail page is skipped because
     * its section id is empty.
     */
    public void updateRowDetail(ArrayList<WorksheetTemplateControl> controls) {
        for (Fragment fragment : mFragments) {
            if (fragment instanceof WorkSheetRecordDetailFragment) {
                WorkSheetRecordDetailFragment detailFragment = (WorkSheetRecordDetailFragment) fragment;
                if (!TextUtils.isEmpty(detailFragment.getSectionId())) {
                    detailFragment.getRowDetailData().receiveControls = (ArrayList<WorksheetTemplateControl>) controls.clone();
                    detailFragment.renderDetail(detailFragment.getRowDetailData(), true);
                }
            }
        }
        for (Fragment fragment : mSectionFragments) {
            if (fragment instanceof WorkSheetRecordDetailFragment) {
                WorkSheetRecordDetailFragment detailFragment = (WorkSheetRecordDetailFragment) fragment;
                detailFragment.getRowDetailData().receiveControls = (ArrayList<WorksheetTemplateControl>) controls.clone();
                detailFragment.renderDetail(detailFragment.getRowDetailData(), true);
            }
        }
    }

    /**
     * Title shown in add mode by refreshRowTitle. setAddRecordTitle ignores null, so the previous
     * title stays.
     */
    private String mAddTitle;

    public void setAddRecordTitle(CharSequence title) {
        if (title != null) {
            mAddTitle = title.toString();
        }
    }

    /**
     * Posts a close event carrying the source id given at launch.
     */
    public void sendClosEvent() {
        MDEventBus.getBus().post(new EventCloseAddOrUpdateRow(mSourceId));
    }

    /**
     * Checks only the page last recorded as selected. Any page other than a detail page returns
     * false.
     */
    public boolean checkQueryNeedByControlUpdated() {
        boolean result = false;
        if (mFragments.get(mSelectPage) instanceof WorkSheetRecordDetailFragment) {
            result = ((WorkSheetRecordDetailFragment) mFragments.get(mSelectPage)).checkQueryNeedByControlUpdated();
        }
        return result;
    }

    public void checkRowIsViewData() {
        mPresenter.checkRowIsViewData(mWorkSheetId, mRowId, mAppId, mGetType, getWorkSheetViewId());
    }

    public boolean hasCoverControl() {
        return coverControl != null;
    }

    /**
     * Created lazily on first call. If creation throws, null is returned and the next call tries
     * again.
     */
    public CustomToastManager getManager() {
        if (mMnager == null) {
            try {
                mMnager = new CustomToastManager(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mMnager;
    }

    public DrawableBoundsTextView getTvStatusView() {
        return mTvWorkSheet;
    }

    /**
     * Returns the launch mode code, which parseFiledPermission receives as its mode argument.
     */
    private int isUpdateRow() {
        return mSheetRecordType;
    }
}
