/*
 * Shows a worksheet view's records full screen as a left-to-right tree. Each top-level record gets
 * one RelativeLayout container holding absolutely positioned item views for the record and its
 * visible descendants, joined by WorkSheetGradeLine connectors. Data flows from initData through
 * the presenter to renderWorkSheetDetail, which resolves the grouping control and requests
 * records; loadData then rebuilds or appends containers, and loadEntityMoreData grafts in children
 * fetched for one record. Positioning is two-phase: views are added first, and posted runnables
 * later use measured sizes in layoutHor and drawLine, then sync heights, title width and zoom.
 * Long presses and row buttons run chains of presenter callbacks and EventBus events, and fields
 * carry the target record, button, relation control and remark between those callbacks.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeLine;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeGradeViewScale;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;
import com.nineoldandroids.view.ViewHelper;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetGradeViewRecordListFullScreenActivity extends BaseActivityNoShadowV2 implements IWorkSheetGradeViewRecordListView,
        ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Marked not required for the Bundler builder. It is passed unchanged to presenter calls and
     * to the detail, search, batch and button-list screens.
     */
    @Arg
    @Required(false)
    String mAppId;

    /**
     * When true, initViewMoreItem leaves out the set-view, copy-view and delete-view entries.
     */
    @Arg
    boolean mIsAppLock;

    /**
     * Gates the delete-view entry, which also needs the app to be unlocked and not expired.
     */
    @Arg
    boolean mHasOneMoreView;

    /**
     * Its workSheetId becomes mWorkSheetId in setView. Every record query, filter request and
     * add-record launch is made against this worksheet.
     */
    @Arg
    AppWorkSheet mAppWorkSheet;

    /**
     * The view being shown. isSinglGrade() chooses between a single grouping control (viewControl)
     * and a multi-level layout in which mViewControls holds one entry per level, each with its own
     * worksheetId and controlId.
     */
    @Arg
    WorkSheetView mWorkSheetView;

    /**
     * Add-record drops every template control that has an entry here with notAdd set. The list is
     * also handed to the record query and to the batch screen.
     */
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;

    /**
     * When true, the view-editing menu entries are left out and button actions with writeType 2
     * return early.
     */
    @Arg
    boolean mIsExpire;

    /**
     * Carried into the next new-record screen together with mIsAutoSubmit, then reset to 0 right
     * after that launch.
     */
    private int mAutoCount;

    /**
     * Passed unchanged as the type argument to the record query and to the record-detail screens.
     */
    int mGetType = 1;
    /**
     * Zoom currently applied by startScale. During a pinch it can move outside 0.42..1; startScale
     * then skips applying it, and the render paths clamp it back before reapplying.
     */
    float scale = 1f;//表示当前的精准的缩放
    /**
     * Zoom at the start of the current pinch. onScale derives scale from it, and onScaleEnd stores
     * the clamped result back, so each pinch continues from where the last one ended.
     */
    float preScale = 1f; //表示上一次的精准的缩放

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.horContainerView)
    MyHorizontalScrollview mHorContainerView;
    @BindView(R.id.rightScrollview)
    MyVerticalScrollview mRightScrollview;
    @BindView(R.id.ll_viewContainer)
    LinearLayout mLlViewContainer;
    @BindView(R.id.cardLoadMore)
    CardView mCardLoadMore;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    /**
     * Empty means no manual sort, and getSortJsonString falls back to the view's own sort
     * settings.
     */
    public String mSelectControlId = "";  //选择的排序字段
    /**
     * Ascending flag paired with mSelectControlId in the sort JSON and in the sort dialog.
     */
    public Boolean isAsnc = false;

    @Inject
    IWorkSheetGradeViewRecordListPresenter mPresenter;
    @BindView(R.id.tv_edit_field)
    TextView mTvEditFiled;
    @BindView(R.id.rl_change_show_grade)
    RelativeLayout mRlChangeShowGrade;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.ll_actionBar)
    LinearLayout mLlActionBar;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.ll_titles)
    LinearLayout mLlTitle;
    /**
     * Custom filter items. When non-empty they are sent in place of the view's own mFilterItems.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();// 筛选后的筛选项集合

    private boolean mIsUnread;// 是否是未读
    /**
     * getData sends 2 as the third query argument when this is true and 1 otherwise. refreshIsMy
     * syncs it with the view's "own" filter.
     */
    private boolean mIsMy;// 是否是我的记录
    private boolean mIsDefaultFilter = true;// 是否是默认的筛选

    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    private WorkSheetFilterSortFragment mSortDialogFragment;
    /**
     * Id of the applied filter. It is passed to the filter dialog and returned by getFilterId.
     */
    private String mFilterId;
    /**
     * Id of a filter created just before. refreshFilterList hands it to the dialog once and then
     * clears it.
     */
    private String mNewAddFilterListId;
    /**
     * Stays null until renderWorkSheetFilters runs. While it is null, the filter icon requests the
     * list instead of opening the dialog.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;

    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    /**
     * Rebuilt by initViewMoreItem each time the more sheet opens, so role, lock and expiry state
     * are read fresh.
     */
    private List<TitleBottomSheetEntity> mViewMoreItemsList = new ArrayList<>();
    private String mWorkSheetId;
    /**
     * Row detail delivered with the button-list event. It is the source handed to
     * getOrginDetailAndEditFiled for this-record edit buttons.
     */
    private RowDetailData mLongClickRowDetail;
    /**
     * Remark typed in the safety-certify dialog. While non-blank, doWorkFlowBtn uses the remark
     * variant of the workflow start. It is also forwarded to the edit and relation screens.
     * clearRemarkString empties it.
     */
    private String mRemarkString;
    /**
     * Record that the current button action targets. It is set on long press and again in
     * startBtn, then read by the later relation and workflow callbacks, so a new action replaces
     * the target of any earlier one.
     */
    private WorksheetRecordListEntity mLongClickEntity;
    /**
     * Button currently being run. getRelevanceRowId uses its writeObject to choose which row id to
     * return.
     */
    private WorkSheetRowBtn mClickBtn;

    @BindView(R.id.ll_bottomBtn)
    LinearLayout mLlBottomBar;
    LinearLayout mLlBottomActionBar;
    @BindView(R.id.iv_showBottomBar)
    ImageView mIvBottomShow;
    @BindView(R.id.rl_showBottomBar)
    RelativeLayout mRlShowBottomBar;
    @BindView(R.id.rl_myRoot)
    MyDispatchRelativeLayout mRlMyRoot;

    /**
     * Toggled by the show-bottom-bar control. updateBottomBarShow reads it for the bar's
     * visibility, the toggle icon and the action bar margin.
     */
    private boolean mBottomIsShow;
    /**
     * While true, each ACTION_DOWN overwrites mPoint. A long press sets it false so the press
     * position survives until renderRowBtns shows the float menu there. It turns true again 800 ms
     * after the menu appears.
     */
    private boolean mStartPoint = true;
    /**
     * Raw screen coordinates of the last captured touch-down, used as the float menu anchor.
     */
    private Point mPoint = new Point();
    private String mEntityName;
    /**
     * Created on first use by getSortJsonString or getFilterControlItemsJson.
     */
    private Gson mGson;
    CommonEmptyLayout mEmptyLayout;
    private WorkSheetDetail mWorkSheetDetail;
    private WorksheetTemplateEntity mTemplateEntity;
    /**
     * For multi-level views, the number of entries in mViewControls. It caps which depths the
     * grade sheet offers.
     */
    private int mMaxMutipleGradeLayer;

    /**
     * Deep copies of the template controls, made in renderWorkSheetDetail. initTmplateControls
     * puts a shallow copy of this list into the template on every call.
     */
    private ArrayList<Object> newControls = new ArrayList<>();
    /**
     * Random per instance and passed to the button list and to workflow starts. EventBus replies
     * carry it back, so each reply can be matched to this screen and not to another instance.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Button whose relation-adding flow is in progress. After a relation update succeeds and its
     * workflowType is 1, its workflow is started. onRowCreatedEvent clears it unless the created
     * record came with auto-submit.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;
    private WorksheetTemplateControl mRelevanceRowControl;
    /**
     * Cloned relation control of another row, paired with that row's id in the next field. Both
     * wait for handleRecordSuccess to write the picked rows into the control, and both are cleared
     * after that write.
     */
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private String mUpdateRelevanceRelevanceRowId;
    /**
     * True when the relation control has mEnumDefault 1. onRowCreatedEvent clears the pending
     * other-row state only when this is false.
     */
    private boolean mIsSingleRelevance;
    /**
     * Index of the add-relation control inside the target record's mAllControls, taken from
     * getPositionById. handleAddRowRelevanceSuccess writes the new relation value at this index
     * and sends it as the only changed position.
     */
    private int mSingleRelevancePos;
    private String mUpdateRelevanceRowId;
    /**
     * Last tapped record. A delete event for its row id reloads the tree.
     */
    private WorksheetRecordListEntity mClickEntity;
    /**
     * Set from the record-created event and passed as the continue-create flag to the next
     * new-record screen, then reset.
     */
    private boolean mIsAutoSubmit;
    /**
     * Relation control on the current row that a writeType 2 other-record button follows. Its
     * mDataSource, viewId and appId address the later update in handleRecordSuccess. When it is
     * set, its mDataSource also selects the worksheet in renderRelevanceWorkSheetDetail outside
     * edit mode.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Grouping control resolved from the view. Both getData overloads read its mSourceContrilId,
     * so a request made while it is null throws inside the try and is only printed.
     * renderWorkSheetDetail shows the empty state when it cannot be resolved.
     */
    private WorksheetTemplateControl mViewGroupControl;
    /**
     * Deepest level shown, sent with every query. It starts at 3, and renderWorkSheetDetail resets
     * it to 1 for multi-level views.
     */
    private int mLayer = 3; //默认显示多少个层级
    /**
     * Title columns are this width plus 70 dp, which matches the width of one connector gap
     * (mLineWdith).
     */
    private int mItemWidth = DisplayUtil.dp2Px(324);
    /**
     * Horizontal gap between a parent's right edge and its children's left edge. Each connector
     * line view is created this wide.
     */
    private int mLineWdith = DisplayUtil.dp2Px(70);
    private WorksheetRecordListEntity mEntity;
    /**
     * Top-level records only; deeper records hang in each entry's mChildEntities. Its order
     * matches mContainerLayoutList, and refreshItemView and addLine rely on that when they pair
     * the two lists by index.
     */
    private List<WorksheetRecordListEntity> mDataList; //所有数据
    private FloatMenu mFloatMenu;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * One container per top-level record, in mDataList order. Each container is tagged with its
     * record's row id, so children loaded later can find their container.
     */
    private ArrayList<RelativeLayout> mContainerLayoutList = new ArrayList<>();
    private ArrayList<View> mTitleViewList = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_grade_view_full_screen;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Builds the parts that do not depend on data: the float menu, the click handlers, the bottom
     * bar state, the pinch detector and one title column per level name. It dereferences
     * mAppWorkSheet, so the launch arguments must already be injected.
     */
    @Override
    protected void setView() {
        try {
            // Picks up a record parked in WeakDataHolder under the history entity's simple name. A
            // missing entry leaves mEntity null; a value of another type fails the cast, and the
            // exception is only printed.
            Object weakResult = WeakDataHolder.getInstance().getData(WorkSheetRecordHistoryEntity.class.getSimpleName());
            if (weakResult != null) {
                mEntity = (WorksheetRecordListEntity) weakResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFloatMenu = new FloatMenu(this);
        mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);

        mWorkSheetId = mAppWorkSheet.workSheetId;
        initClickListener();
        updateBottomBarShow();
        mScaleGestureDetector = new ScaleGestureDetector(this, this);

        // One title column is added per level name, including empty names, so columns stay aligned
        // with tree levels. The whole title row is hidden when there are no names or when every
        // name is empty.
        if (mWorkSheetView.layersName != null && mWorkSheetView.layersName.size() > 0) {
            boolean allIsEmpty = true;
            LayoutInflater inflater  = LayoutInflater.from(this);
            for (String name : mWorkSheetView.layersName) {
                if (!TextUtils.isEmpty(name)) {
                    allIsEmpty = false;
                }
                LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.item_worksheet_grade_title, null, false);
                mTitleViewList.add(itemView);
                TextView tvGradeTitle = itemView.findViewById(R.id.tv_grade_title);
                tvGradeTitle.setText(name);
                // Each column is mItemWidth plus 70 dp wide, one item plus one connector gap.
                // Example: with 324 dp items each column is 394 dp.
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                        mItemWidth + DisplayUtil.dp2Px(60 + 10), ViewGroup.LayoutParams.MATCH_PARENT
                );
                itemView.setLayoutParams(titleParams);
                mLlTitle.addView(itemView);
            }
            if (allIsEmpty) {
                mLlTitle.setVisibility(View.GONE);
            }
        } else {
            mLlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the title row as wide as the tree container so its columns span the same width. The
     * 200 ms delay lets the width be read after the layout pass that follows repositioning.
     */
    private void refreshTitleShow() {
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                int contentWidth = mLlViewContainer.getMeasuredWidth();
                ViewGroup.LayoutParams params = mLlTitle.getLayoutParams();
                params.width = contentWidth;
                mLlTitle.setLayoutParams(params);
            }
        }, 200);
    }

    /**
     * Touch events that no child consumed reach the pinch detector here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        L.d("手指个数" + event.getPointerCount() + "    onTouchEvent");
        return mScaleGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        L.d("手指个数" + event.getPointerCount() + "    dispatchTouchEvent");
        // While capture is on, each first-finger down records the float menu anchor. If the menu
        // is open, that down only closes it and is consumed, so it does not also press an item
        // underneath.
        if (mStartPoint && event.getAction() == MotionEvent.ACTION_DOWN) {
            mPoint.x = (int) event.getRawX();
            mPoint.y = (int) event.getRawY();
            if (mFloatMenu != null && mFloatMenu.isShowing()) {
                mFloatMenu.dismiss();
                return true;
            }
        }

        // Two-finger events go to the scale detector and are not dispatched to children, so a
        // pinch does not scroll the tree or press items.
        if (event.getPointerCount() == 2) {
            mScaleGestureDetector.onTouchEvent(event);
            return  mScaleGestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Applies the bottom bar state on the root view's queue. The action bar's bottom margin is 74
     * dp when the bar is shown and 24 dp when it is hidden, which keeps the action bar clear of
     * the bar.
     */
    private void updateBottomBarShow() {
        mRlMyRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
                layoutParams.setMargins(0,0, DisplayUtil.dp2Px(16),
                        DisplayUtil.dp2Px(mBottomIsShow ? 74 : 24));
                mLlActionBar.setLayoutParams(layoutParams);
                mLlBottomBar.setVisibility(mBottomIsShow ? View.VISIBLE : View.GONE);
                mIvBottomShow.setImageResource(mBottomIsShow ? R.drawable.ic_toolbar_show : R.drawable.ic_toolbar_hide);
                mLlBottomBar.requestLayout();
            }
        });
    }

    /**
     * Full rebuild. The views and mContainerLayoutList are cleared together so container indices
     * keep matching mDataList.
     */
    private void refreshContainerShow(boolean showLoadMore) {
        mLlViewContainer.removeAllViews();
        mContainerLayoutList.clear();
        renderDataToContainer(mDataList, showLoadMore);
    }

    /**
     * Adds one container per record holding only views at zero margins; real positions need
     * measured sizes, so layout happens in runnables posted after the views are attached. It is
     * called with the whole list on refresh and with only the new page on append. Append works
     * because containers are added in the same order in which the records were added to mDataList.
     */
    private void renderDataToContainer(List<WorksheetRecordListEntity> mDataList, boolean showLoadMore) {
        for (WorksheetRecordListEntity data : mDataList) {
            int index = mDataList.indexOf(data);
            RelativeLayout containerLayout = new RelativeLayout(this);
            containerLayout.setTag(data.mRowId);
            WorkSheetGradeViewItemView itemView = createNewItemView(data, mWorkSheetView, mAppId, data.mRowId);
            containerLayout.addView(itemView);
            addSubEntityView(data, containerLayout, data.mRowId);
            mContainerLayoutList.add(containerLayout);
            mLlViewContainer.addView(containerLayout);
        }
        // Order matters here: items are positioned first, addLine then reads those positions, and
        // height and title width are synced last.
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                refreshItemView();
                addLine();
                refreshMaxHeight();
                refreshTitleShow();
            }
        });

        // Clamps both zoom values into 0.42..1 and reapplies the zoom, so newly added content is
        // shown at the current scale. startScale(false) skips the minimum-zoom warning.
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                if (scale > 1f) {
                    scale = 1f;
                }
                if (preScale > 1f) {
                    preScale = 1f;
                }
                if (scale < 0.42f) {
                    scale = 0.42f;
                }
                if (preScale < 0.42f) {
                    preScale = 0.42f;
                }
                startScale(false);
            }
        });

        showOrHideLoadMore(showLoadMore);
    }

    /**
     * Stretches the content and the horizontal scroller to the vertical scroll view's height when
     * the tree is shorter than it; otherwise lets them wrap. Example: a 900 px scroll view over
     * 600 px of content sets both to 900 px.
     */
    private void refreshMaxHeight() {
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                int containerHeight = mRlContent.getMeasuredHeight();
                int horViewHeight = mRightScrollview.getMeasuredHeight();
                if (containerHeight < horViewHeight) {
                    mRlContent.getLayoutParams().height = horViewHeight;
                    mHorContainerView.getLayoutParams().height = horViewHeight;
                } else {
                    mRlContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mHorContainerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // The zoom is clamped and reapplied once more, after the height change has been
                // queued.
                mRlContent.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scale > 1f) {
                            scale = 1f;
                        }
                        if (preScale > 1f) {
                            preScale = 1f;
                        }
                        if (scale < 0.42f) {
                            scale = 0.42f;
                        }
                        if (preScale < 0.42f) {
                            preScale = 0.42f;
                        }
                        startScale(false);
                    }
                });
            }
        });
    }

    @Override
    public void showOrHideLoadMore(boolean showLoadMore) {
        mCardLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the latest filter list to an open dialog, together with the id of a filter created
     * just before. That id is then cleared, so it is passed only once.
     */
    @Override
    public void refreshFilterList() {
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter eventConfirmWorkSheetFilter) {
        // Filter dialogs post the class that opened them; events meant for other screens are
        // ignored.
        if (!eventConfirmWorkSheetFilter.mClass.equals(getClass()))
            return;

        // Removes the dialog before the new filter is applied. confirmFilter then reloads through
        // initData, which fetches the worksheet detail again before the records.
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }
        mIsUnread = eventConfirmWorkSheetFilter.isUnread;
        mIsMy = eventConfirmWorkSheetFilter.isMy;
        mFilterItems = eventConfirmWorkSheetFilter.mCustomFilterItems;
        mFilterId = eventConfirmWorkSheetFilter.mFilterId;
        refreshFilterIcon();
        confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter(), mFilterId);
    }

    /**
     * Applies a filter that was just created, then reloads the filter list so the dialog can show
     * it.
     */
    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        mNewAddFilterListId = workSheetFilterList.filterId;
        mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;
        refreshFilterIcon();
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean isRefresh) {
        mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, false, isRefresh);
    }

    /**
     * When the event carries a created filter, its id is kept for the next refreshFilterList so
     * the dialog receives it. Otherwise only the list is reloaded.
     */
    @Subscribe
    public void onEventCreateFilter(EventCreateFilter eventCreateFilter) {
        if (eventCreateFilter.mWorkSheetFilterList != null) {
            mNewAddFilterListId = eventCreateFilter.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    /**
     * isDefaultFilter returns false in this class, so the blue icon is the one shown.
     */
    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * Needs the template for the filterable controls and the worksheet detail for the project id
     * and role; without either it does nothing. An already added dialog instance is removed before
     * a new one is shown.
     */
    @Override
    public void showFilterDialog() {
        if (mTemplateEntity == null) return;
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }
        if (mWorkSheetDetail != null) {
            mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mAppWorkSheet.workSheetId,
                    initTmplateControls(), mWorkSheetFilters, mIsUnread,
                    mIsMy, mFilterId, getClass(), mPresenter.getCurUser().contactId, mFilterItems)
                    .mAppId(mAppId)
                    .mProjectId(mWorkSheetDetail.mProjectId)
                    .mPermissionType(mWorkSheetDetail.mRoleType)
                    .create();
            mFilterDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Posts again, so connectors are created in a later turn of the message queue than the
     * repositioning that called it. They then read the item points and sizes set there.
     */
    private void addLine() {
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                // Containers and records are paired by index, so both lists must keep the same
                // order.
                for (RelativeLayout layout : mContainerLayoutList) {
                    int index = mContainerLayoutList.indexOf(layout);
                    WorksheetRecordListEntity data = mDataList.get(index);
                    drawLine(layout, data);
                }
            }
        });

    }

    /**
     * Lays out each top-level tree starting from its container's top-left corner.
     */
    private void refreshItemView() {
        for (RelativeLayout layout : mContainerLayoutList) {
            int index = mContainerLayoutList.indexOf(layout);
            WorksheetRecordListEntity data = mDataList.get(index);
            layoutHor(layout, data, new Point(0, 0));
        }
    }

    /**
     * Repositions items and updates the existing connectors instead of creating new ones. It is
     * used after a collapse or expand, after children are grafted in and after row edits.
     */
    private void reLayoutAllView() {
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                refreshItemView();
                refreshLineShow();
                refreshMaxHeight();
                refreshTitleShow();
            }
        });
    }

    private void refreshLineShow() {
        for (RelativeLayout layout : mContainerLayoutList) {
            if (layout.getChildCount() > 0) {
                for (int j = 0; j < layout.getChildCount(); j++) {
                    View v = layout.getChildAt(j);
                    if (v != null && v instanceof WorkSheetGradeLine) {
                        WorkSheetGradeLine line = (WorkSheetGradeLine) v;
                        // A connector's visibility follows its child record's isHide flag. A line
                        // without an entity keeps its current visibility.
                        if (line.getEntity() != null) {
                            if (line.getEntity().isHide) {
                                v.setVisibility(View.GONE);
                            } else {
                                v.setVisibility(View.VISIBLE);
                            }
                        }
                        Point parentPoint = line.mParentView.getPoint();
                        Point itemPoint = line.mCurrentItemView.getPoint();
                        View parentView = line.mParentView;
                        View itemView = line.mCurrentItemView;

                        // Endpoints are recomputed from the stored item points. Each line runs
                        // from the parent's right edge at its vertical middle to the child's left
                        // edge at its middle.
                        line.setStartEndPoint(new Point(parentPoint.x + parentView.getMeasuredWidth(),
                                        parentPoint.y + parentView.getMeasuredHeight() / 2),
                                new Point(itemPoint.x, itemPoint.y + itemView.getMeasuredHeight() / 2), line.getEntity());
                        ViewGroup.MarginLayoutParams layoutParams =
                                (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        // The line view's top margin is the higher of the two middles, and the
                        // view extends downward from there. Example: a parent at y 0 with height
                        // 100 and a child at y 200 with height 100 give middles 50 and 250, so the
                        // top margin is 50.
                        int startY = Math.min(
                                itemPoint.y + itemView.getMeasuredHeight() / 2,
                                parentPoint.y + parentView.getMeasuredHeight() / 2
                        );
                        layoutParams.setMargins(
                                parentPoint.x + parentView.getMeasuredWidth(),
                                startY,
                                0, 0);
                        v.setLayoutParams(layoutParams);
                    }
                }
            }
        }

    }

    /**
     * Walks the record tree depth first and adds one connector for each record whose own item view
     * and parent's item view are both in the container. Records without a view are skipped, but
     * their children are still visited. The line tag is "parentRowId|rowId".
     */
    private void drawLine(RelativeLayout container, WorksheetRecordListEntity data) {
        WorkSheetGradeViewItemView v = getViewByRowId(container, data.uniqueId);
        Point point = null;
        if (v != null) {
            point = v.getPoint();
            if (data.mParentEntity != null) {
                WorkSheetGradeViewItemView parentView = getViewByRowId(container, data.mParentUniqueId);
                if (parentView != null) {
                    Point parentPoint = parentView.getPoint();
                    if (parentPoint != null) {
                        WorkSheetGradeLine workSheetGradeLine = new WorkSheetGradeLine(this);
                        workSheetGradeLine.setTag(data.mParentEntity.getRowId() + "|" + data.getRowId());
                        workSheetGradeLine.setParentView(parentView, v);
                        workSheetGradeLine.setStartEndPoint(new Point(parentPoint.x + parentView.getMeasuredWidth(),
                                parentPoint.y + parentView.getMeasuredHeight() / 2),
                                new Point(point.x, point.y + v.getMeasuredHeight() / 2), data);
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(mLineWdith,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        int startY = Math.min(point.y + v.getMeasuredHeight() / 2,
                                parentPoint.y + parentView.getMeasuredHeight() / 2);
                        layoutParams.setMargins(parentPoint.x + parentView.getMeasuredWidth(),
                                startY,
                                0, 0);
                        workSheetGradeLine.setLayoutParams(layoutParams);
                        container.addView(workSheetGradeLine);
                    }

                }
            }
        }
        if (data.hasChildrenEntity()) {
            for (WorksheetRecordListEntity newData : data.mChildEntities) {
                drawLine(container, newData);
            }
        }
    }

    /**
     * Places a record and its subtree and returns the subtree's bottom y. Children form a column
     * mLineWdith to the right of the parent; the first child is level with the parent, and each
     * later sibling starts at the bottom of the previous sibling's subtree. Example: a parent 300
     * px wide and 100 px high at (0,0), with children 80 and 120 high and a 70 px gap, puts the
     * children at (370,0) and (370,80) and returns 200.
     */
    private int layoutHor(RelativeLayout container, WorksheetRecordListEntity data, Point startPoint) {
        WorkSheetGradeViewItemView v = getViewByRowId(container, data.uniqueId);
        int maxHeight = 0;
        if (v != null) {
            if (data.isHide) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
            }
            // setData runs on every layout pass, so each item view shows the record's current
            // values after edits.
            v.setData(data, mWorkSheetView, mAppId, mWorkSheetId);
            v.changeCountShow(data);
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            layoutParams.setMargins(startPoint.x, startPoint.y, 0, 0);
            v.setLayoutParams(layoutParams);
            v.setPoint(new Point(startPoint.x, startPoint.y));
            // Uses the width measured in an earlier pass, which is why layout runs from posted
            // runnables.
            startPoint.x += v.getMeasuredWidth();
            if (data.hasChildrenEntity()) {
                startPoint.x += mLineWdith;
            }
            // A hidden record adds no height, so the sibling after it starts where the hidden
            // record would have begun.
            maxHeight = startPoint.y + (data.isHide ? 0 : v.getMeasuredHeight());
        }
        int subMaxHeight = maxHeight;
        if (data.hasChildrenEntity()) {
            for (WorksheetRecordListEntity newData : data.mChildEntities) {
                subMaxHeight = layoutHor(container, newData, new Point(startPoint.x, startPoint.y));
                maxHeight = Math.max(subMaxHeight, maxHeight);
                // The next sibling starts below the previous sibling's subtree.
                startPoint.y = subMaxHeight;
            }
        } else {
            startPoint.y = maxHeight;
        }
        return maxHeight;
    }

    /**
     * Matches the part of a view's tag after "|", so item views tagged "parentId|uniqueId" are
     * found by uniqueId. Connector views carry tags of the same form but are excluded by the type
     * check. Returns the first match, or null when none matches.
     */
    private WorkSheetGradeViewItemView getViewByRowId(RelativeLayout container, String uniqueId) {
        if (container.getChildCount() > 0) {
            for (int j = 0; j < container.getChildCount(); j++) {
                View v = container.getChildAt(j);
                String tag = (String) v.getTag();
                String workSheetRowId = "";
                if (!TextUtils.isEmpty(tag)) {
                    String[] ids = tag.split("\\|");
                    workSheetRowId = ids[1];
                }
                if (v instanceof WorkSheetGradeViewItemView) {
                    if (workSheetRowId.equals(uniqueId)) {
                        return (WorkSheetGradeViewItemView) v;
                    }
                }

            }
        }
        return null;
    }

    /**
     * Adds item views for the record's visible children and, unless the record itself is
     * collapsed, for deeper descendants, all placed directly in the same container. Hidden
     * children get no view. layoutHor positions the views later.
     */
    private void addSubEntityView(WorksheetRecordListEntity data, ViewGroup parentLayout, String rootId) {
        if (data.hasChildrenEntity()) {
            for (WorksheetRecordListEntity newData : data.mChildEntities) {
                if (!newData.isHide) {
                    parentLayout.addView(createNewItemView(newData, mWorkSheetView, mAppId, rootId));
                }
                if (newData.hasChildrenEntity()) {
                    if (data.isShouqi) {
                        continue;
                    }
                    addSubEntityView(newData, parentLayout, rootId);
                }
            }
        }
    }

    private void handleMargin(ArrayList<LinearLayout> containers, int layer) {
        LinearLayout container = containers.get(layer);
        LinearLayout newContainer = containers.get(layer + 1);
        if (container.getChildCount() > 1) {
            for (int j = 1; j < container.getChildCount(); j++) {
                View v = container.getChildAt(j);
                if (v instanceof WorkSheetGradeViewItemView) {
                    try {
                        ViewGroup.MarginLayoutParams layoutParams =
                                (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        View preView = container.getChildAt(j - 1);
                        String preTag = (String) preView.getTag();
                        String preRowId = preTag.split("\\|")[1];
                        int preViewTop = preView.getTop() + preView.getMeasuredHeight();
                        if (!TextUtils.isEmpty(preRowId)) {
                            int newContainerBottom = 0;
                            if (newContainer.getChildCount() > 0) {
                                for (int n = 0; n < newContainer.getChildCount(); n++) {
                                    View newContainerView = newContainer.getChildAt(n);
                                    if (newContainerView instanceof WorkSheetGradeViewItemView
                                            && ((String)newContainerView.getTag()).contains(preRowId)
                                            && ((WorkSheetGradeViewItemView) newContainerView).isLast()) {
                                        int bottom = newContainerView.getTop() + newContainerView.getMeasuredHeight();
                                        if (bottom > preViewTop) {
                                            newContainerBottom = bottom - preViewTop;
                                        }
                                    }
                                }
                            }
                            layoutParams.setMargins(0, newContainerBottom, 0, 0);
                            v.setLayoutParams(layoutParams);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            if (layer > 1) {
                handleMargin(containers, layer - 1);
            }
        }
    }

    /**
     * The item tag has the form "mParentId|uniqueId", which getViewByRowId parses. The listeners
     * capture data and rootId, so each view acts on its own record and container.
     */
    private WorkSheetGradeViewItemView createNewItemView(WorksheetRecordListEntity data, WorkSheetView workSheetView, String appId, String rootId) {
        WorkSheetGradeViewItemView newItemView = new WorkSheetGradeViewItemView(this);
        newItemView.setTag(data.mParentId + "|" + data.uniqueId);
        newItemView.setData(data, mWorkSheetView, mAppId, mWorkSheetId);
        LinearLayoutCompat.LayoutParams itemParams = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        newItemView.setLayoutParams(itemParams);
        newItemView.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
            @Override
            public void onTvExpendClick() {
                // Toggles the record's collapsed state. If its children are already loaded, views
                // are only hidden or shown and laid out again. If none are loaded, they are
                // requested for this record, and loadEntityMoreData grafts them into the root
                // container.
                data.isShouqi = !data.isShouqi;
                if (data.hasChildrenEntity()) {
                    makeEntityHideOrShow(data.isShouqi, data);
                    reLayoutAllView();
                } else {
                    getEntityMoreData(data, rootId);
                }
            }

            @Override
            public void onItemClick() {
                mClickEntity = data;
                String gradeWorkSheetId = mAppWorkSheet.workSheetId;
                String gradeAppId = mAppId;
                WorkSheetView gradeWorkSheetView = mWorkSheetView;
                // Records at each level belong to the worksheet of the mViewControls entry at
                // level - 1. Example: a level-2 record opens in the worksheet of entry 1. Below
                // level 1 the app id and view are dropped. An index out of range is caught and
                // leaves the top-level values.
                if (mWorkSheetView.mViewControls != null
                        && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        gradeWorkSheetId = mWorkSheetView.mViewControls.get(mClickEntity.level - 1).worksheetId;
                        if (mClickEntity.level > 1) {
                            gradeAppId = "";
                            gradeWorkSheetView = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Bundler.workSheetRecordDetailFragmentActivity(
                        gradeWorkSheetId,
                        mGetType,
                        2
                )
                        .mRowId(data.mRowId)
                        .mSourceId(mWorkSheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetGradeViewRecordListFragment.class)
                        .mAppId(gradeAppId)
                        .mWorkSheetView(gradeWorkSheetView)
                        .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
            }

            @Override
            public void onItemLongClick() {
                // Stops touch-down capture so that mPoint keeps the long-press position for the
                // float menu.
                mStartPoint = false;
                mLongClickEntity = data;
                // The button-list screen reads the record's controls from WeakDataHolder under
                // this key.
                WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls +
                        mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                String gradeWorkSheetId = mAppWorkSheet.workSheetId;

                if (mWorkSheetView.mViewControls != null
                        && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        gradeWorkSheetId = mWorkSheetView.mViewControls.get(mLongClickEntity.level - 1).worksheetId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Opens the button list with mEventBusId, and the chosen button comes back through
                // onEventWorkSheetBtnClick. mWorkSheetDetail must be loaded, because its project
                // id is read here.
                Bundler.workSheetBtnListActivity(
                        mAppId,
                        gradeWorkSheetId,
                        mWorkSheetView,
                        mLongClickEntity.mRowId,
                        mLongClickEntity.getTitle(),
                        WorkSheetGradeViewRecordListFragment.class,
                        mEventBusId, false
                )
                        .mAllowEditRow(mLongClickEntity.mAllowedit)
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .mHidePiliang(true)
                        .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
            }
        });
        return newItemView;
    }

    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        // Accepts only events that carry this screen's bus id and class, and only for the record
        // that was long-pressed.
        if (event.check(mEventBusId, WorkSheetGradeViewRecordListFragment.class)) { //判断是不是当前
            if (mLongClickEntity == null) return;
            if (mLongClickEntity.mRowId.equals(event.mRowId)) {
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity);
            }
        }
    }

    /**
     * Collapsing hides the whole subtree and marks every descendant that has children as
     * collapsed. Expanding shows only the direct children, which stay collapsed. Example: for A →
     * B → C, expanding A shows B, with B collapsed and C hidden.
     */
    private void makeEntityHideOrShow(boolean isShouqi, WorksheetRecordListEntity data) {
        for (WorksheetRecordListEntity newData : data.mChildEntities) {
            newData.isHide = isShouqi;
            if (isShouqi) {
                if (newData.hasChildrenEntity()) {
                    newData.isShouqi = isShouqi;
                    makeEntityHideOrShow(isShouqi, newData);
                }
            } else {
                if (newData.hasChildrenEntity()) {
                    newData.isShouqi = true;
                    makeEntityHideOrShow(true, newData);
                }
            }

        }
    }

    private void addMoreChildView(LinearLayout leftLayout, WorksheetRecordListEntity data, LinearLayout rightLayout) {
        if (data.hasChildrenEntity()) {
            LinearLayout leftNewLayout = new LinearLayout(this);
            leftNewLayout.setTag(data.mRowId);
            leftNewLayout.setOrientation(LinearLayout.VERTICAL);
            leftLayout.addView(leftNewLayout);
            for (WorksheetRecordListEntity newData : data.mChildEntities) {
                WorkSheetGradeViewItemView newItemView = new WorkSheetGradeViewItemView(this);
                newItemView.setData(newData, mWorkSheetView, mAppId, mWorkSheetId);
                newItemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                leftNewLayout.addView(newItemView);
            }
            LinearLayout rightNewLayout = new LinearLayout(this);
            rightNewLayout.setTag(data.mRowId);
            rightNewLayout.setOrientation(LinearLayout.VERTICAL);
            rightLayout.addView(rightNewLayout);
            for (WorksheetRecordListEntity newData : data.mChildEntities) {
                if (newData.hasChildrenEntity()) {
                    addMoreChildView(rightNewLayout, newData, rightLayout);
                }
            }
        }
    }

    private void initClickListener() {
        RxViewUtil.clicks(mTvEditFiled)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                });

        RxViewUtil.clicks(mRlChangeShowGrade).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeGradeBottomSheet();
            }
        });

        // Load more uses the single-record getData overload with no record and an empty root id.
        RxViewUtil.clicks(mCardLoadMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(true, mWorkSheetView, null, "", null, null);
            }
        });

        RxViewUtil.doubleClick(mLlViewContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                });

        RxViewUtil.clicks(mIvSearch)
                .subscribe(aVoid -> {
                    // Search needs both the template and the detail. Both are parked in
                    // WeakDataHolder under keys built from the worksheet id, where the search
                    // screen reads them.
                    if (mTemplateEntity == null || mWorkSheetDetail == null) return;
                    WeakDataHolder.getInstance().saveData("report_fragment"
                            + mWorkSheetDetail.mWorksheetId, initTmplateControls());
                    WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID"
                            + mWorkSheetDetail.mWorksheetId, mWorkSheetDetail);
                    Bundler.worksheetRecordSearchActivity(
                            mAppWorkSheet.workSheetId,
                            WorkSheetStageViewRecordFullScreenActivity.class,
                            mAppId,
                            initTmplateControls(),
                            1,
                            mWorkSheetView,
                            mAppId,
                            mIsExpire
                    ).start(WorkSheetGradeViewRecordListFullScreenActivity.this);
                });

        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Until the filters have been loaded, a tap only requests them.
                        // renderWorkSheetFilters stores the result, and later taps open the
                        // dialog.
                        if (mWorkSheetFilters == null) {
                            // 加载最新的筛选器
                            mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, true);
                        } else {
                            showFilterDialog();
                        }
                    }
                });

        RxViewUtil.clicks(mIvSort)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSortDialog();
                    }
                });
        RxViewUtil.clicks(mTvAddRecord)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mTemplateEntity == null) return;
                        // When control permissions exist, controls marked notAdd are dropped and
                        // the kept ones are cloned into a new list. Example: controls c1, c2 and
                        // c3, with c2 marked notAdd, leave clones of c1 and c3.
                        WorksheetTemplateEntity workSheetTemplate = initTmplateControls();
                        ArrayList<WorksheetTemplateControl> newControls = workSheetTemplate.mControls;
                        if (mControlPermissions != null && mControlPermissions.size() > 0) {
                            boolean isInControls = false;
                            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                            for (WorksheetTemplateControl control : workSheetTemplate.mControls) {
                                WorksheetTemplateControl oldControl = control.clone();
                                isInControls = false;
                                for (WorkSheetControlPermission per : mControlPermissions) {
                                    if (per.notAdd && per.controlId.equals(oldControl.mControlId)) {
                                        isInControls = true;
                                    }
                                }
                                if (!isInControls) {
                                    controls.add(oldControl);
                                }
                            }
                            workSheetTemplate.mControls = controls;
                        }

                        // The template and detail travel through WeakDataHolder keyed by the
                        // worksheet id, which is why the builder gets a null template.
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mAppWorkSheet.workSheetId, workSheetTemplate);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mAppWorkSheet.workSheetId, mWorkSheetDetail);
                        Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId,
                                mGetType, 1)
                                .mWorksheetTemplateEntity(null)
                                .mSourceId(mWorkSheetView.viewId)
                                .isFromHistoryList(true)
                                .mClass(NewWorkSheetViewTabFragment.class)
                                .mProjectId(mWorkSheetDetail.mProjectId)
                                .mAppId(mAppId)
                                .mWorkSheetView(mWorkSheetView)
                                .mShowContinueCreate(mIsAutoSubmit)
                                .mAutoCount(mAutoCount)
                                .mNeedHandleCreateSetting(true)
                                .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
                        // The continue-create state applies to this single launch only.
                        mIsAutoSubmit = false;
                        mAutoCount = 0;
                    }
                });
        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showViewMoreActionBottomSheet();
            }
        });
        RxViewUtil.clicks(mRlFullScreen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishView();
                    }
                });
        RxViewUtil.clicks(mRlShowBottomBar)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mBottomIsShow = !mBottomIsShow;
                        updateBottomBarShow();
                    }
                });

        // A double tap on the tree resets both zoom values to 1 and applies the new scale.
        RxViewUtil.doubleClick(mLlViewContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        scale = 1f;
                        preScale = 1f;
                        startScale(false);
                    }
                });
    }

    /**
     * Only admins and owners get entries. Set-view and copy-view need the app to be unlocked and
     * not expired; delete-view also needs another view to exist; the image entry is always there
     * for them. Everyone else gets an empty sheet.
     */
    private void initViewMoreItem() {
        mViewMoreItemsList.clear();

        if (isAdminOrOnwer()) {
            if (!mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(10, getString(R.string.set_worksheet_view), R.drawable.ic_rename));
            }
            if (!mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(12, getString(R.string.copy_worksheet_view), R.drawable.task_detail_menu_copy));
            }
            mViewMoreItemsList.add(new TitleBottomSheetEntity(14, getString(R.string.view_photo), R.drawable.ic_take_photo_src));
            if (mHasOneMoreView && !mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(13, getString(R.string.delete_worksheet_view), R.drawable.ic_delete_red, 0xFFFF0000));
            }
        }
    }

    /**
     * mRoleType 1 or 2 counts as admin or owner here. Returns false while mWorkSheetDetail is
     * not loaded yet.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetail != null && (mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1);
    }

    private void showViewMoreActionBottomSheet() {
        initViewMoreItem();
        new TitleBottomSheet.Builder(this)
                .setSheetTitle(mWorkSheetView.name)
                .setEntityList(mViewMoreItemsList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int entityId, BottomSheetDialog dialog) {
                        // Entity ids select the action: 10 edits the view, 12 copies it, 14
                        // captures the tree container, and 13 asks before deleting. The sheet is
                        // dismissed after any choice.
                        switch (entityId) {
                            case 2:
                                mPresenter.getViewPermission(mAppId, mWorkSheetId, mWorkSheetView != null ? mWorkSheetView.viewId : "");
                                break;
                            case 10:
                                // The edit-view screen reads the template from WeakDataHolder
                                // under TEMPLATE_ID plus the app id and worksheet id.
                                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId,
                                        mWorkSheetDetail.template);
                                Bundler.addWorkSheetViewActivity(mWorkSheetView, null,
                                        mWorkSheetDetail.mProjectId, mAppId, mAppWorkSheet.workSheetId)
                                        .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
                                break;
                            case 12:
                                mPresenter.copyWorksheetView(mWorkSheetView.viewId, mAppId);
                                break;
                            case 14:
                                //保存当前图片
                                AppUtil.saveViewToBimapAndShre(mLlViewContainer, WorkSheetGradeViewRecordListFullScreenActivity.this);
                                break;
                            case 13:
                                // 删除工作表的视图
                                showConfirmDeleteDialog(mWorkSheetView);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Opens batch operations only when the view allows editing or removing, and passes both flags
     * on. Otherwise it shows a message. A response without view permission does nothing.
     */
    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData viewPermissionData) {
        if (viewPermissionData.mViewPermission != null) {
            boolean editChecked = viewPermissionData.mViewPermission.canEdit;
            boolean deleteChecked = viewPermissionData.mViewPermission.canRemove;

            if (editChecked || deleteChecked) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId,
                        initTmplateControls());
                Bundler.worksheetRecordBatchOperationActivity(mAppWorkSheet.workSheetId,
                        WorkSheetStageViewRecordFullScreenActivity.class, "",
                        new WorksheetRecordFilter(), mGetType, mAppId,
                        mWorkSheetView.viewId, null, mWorkSheetView, mControlPermissions, editChecked, deleteChecked)
                        .mEntityname(mWorkSheetDetail != null ? mWorkSheetDetail.mEntityname : "")
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .start(this);
            } else {
                showMsg(R.string.no_view_edit_delete_permission);
            }
        }
    }

    /**
     * Grafts in children loaded for several records. Each record's container is found by its root
     * id: the record's rootRowId, or its own row id when rootRowId is empty.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> mDataList, ArrayList<WorksheetRecordListEntity> addDatas) {
        try {
            for (WorksheetRecordListEntity newData : addDatas) {
                String rootId = "";
                if (TextUtils.isEmpty(newData.rootRowId)) {
                    rootId = newData.mRowId;
                } else {
                    rootId = newData.rootRowId;
                }
                for (RelativeLayout layout : mContainerLayoutList) {
                    if (rootId.equals(layout.getTag())) {
                        // A copy is needed because rootId is reassigned, and a Java inner class
                        // can only capture effectively final locals.
                        String finalRootId = rootId;
                        mLlViewContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                // Children's views are added, the root tree is laid out,
                                // connectors are added for the new subtree, and then the whole
                                // tree is laid out again.
                                addSubEntityView(newData, layout, finalRootId);
                                layoutHor(layout, getEntityById(finalRootId), new Point(0, 0));
                                drawLine(layout, newData);
                                reLayoutAllView();
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void copyViewSuccess(WorkSheetView view) {
        // Other screens learn of the copy through EventBus, together with the source view id.
        showMsg(R.string.copy_success);
        MDEventBus.getBus().post(new EventCopyViewSuccess(mWorkSheetId, view, mWorkSheetView.viewId));
    }

    /**
     * Called with a row's fresh detail, whose controls first replace the record's mAllControls.
     * writeObject 1 acts on this record: writeType 1 edits fields, and writeType 2 adds a relation
     * through addRelationControl. writeObject 2 follows relationControl to another record and
     * applies the same two actions to the first related row.
     */
    @Override
    public void handleRowButtonClick(WorksheetRecordListEntity data, RowDetailData detailData, WorkSheetRowBtn btn) {
        data.mAllControls = detailData.receiveControls;
        if (btn.writeObject == 1) { // 本记录
            if (btn.writeType == 1) {
                mIsAutoSubmit = false;
                mAutoCount = 0;
                mPresenter.getOrginDetailAndEditFiled(
                        mLongClickRowDetail,
                        btn,
                        data.mAllControls,
                        mWorkSheetDetail,
                        mAppId,
                        mWorkSheetId,
                        data.getRowId(),
                        mGetType,
                        mWorkSheetView,
                        WorkSheetRecordDetailFragment.class,
                        this,
                        mRemarkString,
                        true,
                        mWorkSheetView == null ? "" : mWorkSheetView.viewId,
                        null
                );
            } else if (btn.writeType == 2) {
                if (mIsExpire) return;
                WorksheetTemplateControl relevanceRowControl = getControlById(data.mAllControls, btn.addRelationControl);
                if (relevanceRowControl != null) {
                    mSingleRelevancePos = getPositionById(data.mAllControls, btn.addRelationControl);
                    // A single relation (mEnumDefault 1) that already holds a value blocks the
                    // button. A value counts as empty when it is blank, "[]" or "[{}]".
                    if (relevanceRowControl.mEnumDefault == 1
                            && !TextUtils.isEmpty(relevanceRowControl.value)
                            && !"[]".equals(relevanceRowControl.value)
                            && !"[{}]".equals(relevanceRowControl.value)) {
                        new DialogBuilder(this)
                                .showNegativeButton(false)
                                .showPositiveButton(true)
                                .titleColor(res().getColor(R.color.red))
                                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                                .content(getString(R.string.control_has_already_relevance, relevanceRowControl.mControlName))
                                .show();
                    } else {
                        // Fetches the related worksheet's detail; renderRelevanceWorkSheetDetail
                        // continues the flow.
                        getRelevanceWorkSheetDetailInfo(relevanceRowControl.mDataSource, relevanceRowControl, btn);
                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }
            }
        } else if (btn.writeObject == 2) { // 其他记录
            WorksheetTemplateControl relevanceRelevanceControl = getControlById(data.mAllControls, btn.relationControl);
            if (relevanceRelevanceControl != null) {
                // Uses the same emptiness rule as above. With no related row, the button cannot
                // run.
                if (!TextUtils.isEmpty(relevanceRelevanceControl.value) &&
                        !"[]".equals(relevanceRelevanceControl.value) &&
                        !"[{}]".equals(relevanceRelevanceControl.value)) {
                    if (btn.writeType == 1) {
                        String rowJson = relevanceRelevanceControl.value;
                        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
                        try {
                            // The relation value is a JSON list of related rows, and only the
                            // first row is used. Parse errors are logged and end the action.
                            rowDatas = new Gson().fromJson(rowJson, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (rowDatas != null && !rowDatas.isEmpty()) {
                                WorkSheetRelevanceRowData firstData = rowDatas.get(0);
                                mPresenter.getRelevanceRowAndEdit(relevanceRelevanceControl, firstData, btn, mGetType);
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    } else if (btn.writeType == 2) {
                        if (mIsExpire) return;
                        String rowJson = relevanceRelevanceControl.value;
                        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
                        try {
                            rowDatas = new Gson().fromJson(rowJson, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (rowDatas != null && !rowDatas.isEmpty()) {
                                WorkSheetRelevanceRowData firstData = rowDatas.get(0);
                                // Kept for renderRelevanceWorkSheetDetail and handleRecordSuccess,
                                // which reach the other record through it.
                                mControl = relevanceRelevanceControl;
                                mPresenter.getRelevanceMultipleWorkSheetDetailInfo(
                                        relevanceRelevanceControl.mDataSource, relevanceRelevanceControl, btn, firstData);
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    }
                } else {
                    new DialogBuilder(this)
                            .showNegativeButton(false)
                            .showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name, btn.name))
                            .content(getString(R.string.btn_control_has_no_relevance_tips, relevanceRelevanceControl.mControlName))
                            .show();
                }
            } else {
                showFiledHideOrDeleted(btn);
            }
        }

    }

    /**
     * The presenter deletes only after the user confirms. deleteViewSuccess then notifies other
     * screens and closes this one.
     */
    private void showConfirmDeleteDialog(WorkSheetView workSheetView) {
        new DialogBuilder(this)
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                })
                .show();
    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        // Posts the deletion before closing, so other screens can drop the view.
        MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, workSheetView.viewId));
        finishView();
    }

    @Override
    public void deleteRowsSuccess() {
    }

    /**
     * Only events opened from this class are applied. Unlike a filter change, a sort change
     * reloads the records without fetching the worksheet detail again.
     */
    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        if (!getClass().equals(eventWorksheetSortSelected.mClass))
            return;
        mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
        isAsnc = eventWorksheetSortSelected.mNewAsnc;
        refreshSortIcon(eventWorksheetSortSelected.mIsReset);
        confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
    }

    private void refreshSortIcon(boolean reset) {
        if (reset) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    private void showSortDialog() {
        if (mTemplateEntity == null || mWorkSheetView == null) return;
        // The sort dialog reads the template controls from WeakDataHolder, keyed by the view's
        // worksheet id.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(),
                mSelectControlId, isAsnc, mWorkSheetView).create();
        mSortDialogFragment.show(getSupportFragmentManager(), "");
    }


    /**
     * Resets the template's control list to a fresh shallow copy of newControls. It returns a new
     * template entity that shares that list and copies the id, name, source and version. It
     * dereferences mTemplateEntity, so the detail must be loaded. The control objects themselves
     * are shared with newControls.
     */
    @NonNull
    private WorksheetTemplateEntity initTmplateControls() {
        mTemplateEntity.mControls = (ArrayList<WorksheetTemplateControl>) newControls.clone();
        WorksheetTemplateEntity workSheetTemplate = new WorksheetTemplateEntity();
        workSheetTemplate.mControls = mTemplateEntity.mControls;
        workSheetTemplate.mTemplateId = mTemplateEntity.mTemplateId;
        workSheetTemplate.mTemplateName = mTemplateEntity.mTemplateName;
        workSheetTemplate.mSourceId = mTemplateEntity.mSourceId;
        workSheetTemplate.mVersion = mTemplateEntity.mVersion;
        return workSheetTemplate;
    }

    /**
     * Single-level views always offer depths 1 to 5, and any choice reloads the whole tree at the
     * new depth. Multi-level views offer depths up to one beyond the current depth and within
     * mMaxMutipleGradeLayer. Choosing depth 1 reloads; deeper choices expand in place and fetch
     * only missing children. Example: at depth 1 with four levels, depths 1 and 2 are offered.
     */
    private void showChangeGradeBottomSheet() {
        if (mWorkSheetView.isSinglGrade()) {
            new BottomSheet.Builder(this).title(R.string.select_show_grade)
                    .sheet(R.string.one_grade, R.string.one_grade)
                    .sheet(R.string.two_grade, R.string.two_grade)
                    .sheet(R.string.three_grade, R.string.three_grade)
                    .sheet(R.string.four_grade, R.string.four_grade)
                    .sheet(R.string.five_grade, R.string.five_grade)
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.one_grade:
                                    mLayer = 1;
                                    break;
                                case R.string.two_grade:
                                    mLayer = 2;
                                    break;
                                case R.string.three_grade:
                                    mLayer = 3;
                                    break;
                                case R.string.four_grade:
                                    mLayer = 4;
                                    break;
                                case R.string.five_grade:
                                    mLayer = 5;
                                    break;
                            }
                            getAllGradeData();
                            return false;
                        }
                    }).show();
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(this).title(R.string.select_show_grade);
            if (mLayer >= 1) {
                builder.sheet(R.string.one_grade, R.string.one_grade);
                if (mMaxMutipleGradeLayer >= 2) {
                    builder.sheet(R.string.two_grade, R.string.two_grade);
                }
            }
            if (mLayer >= 2 && mMaxMutipleGradeLayer >= 3) {
                builder.sheet(R.string.three_grade, R.string.three_grade);
            }
            if (mLayer >= 3 && mMaxMutipleGradeLayer >= 4) {
                builder.sheet(R.string.four_grade, R.string.four_grade);
            }

            if (mLayer >= 4 && mMaxMutipleGradeLayer >= 5) {
                builder.sheet(R.string.five_grade, R.string.five_grade);
            }
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.one_grade:
                            mLayer = 1;
                            getAllGradeData();
                            break;
                        case R.string.two_grade:
                            mLayer = 2;
                            getMoreGradeMoreAllData();
                            break;
                        case R.string.three_grade:
                            mLayer = 3;
                            getMoreGradeMoreAllData();
                            break;
                        case R.string.four_grade:
                            mLayer = 4;
                            getMoreGradeMoreAllData();
                            break;
                        case R.string.five_grade:
                            mLayer = 5;
                            getMoreGradeMoreAllData();
                            break;
                    }
                    return false;
                }
            }).show();
        }
    }

    /**
     * Collects records one level above the new depth that report children but have none loaded,
     * then sets collapse states for the new depth. With nothing to load it only lays the tree out
     * again; otherwise it requests the missing children using level mLayer - 1's control and
     * worksheet. Example: depth 3 loads children of level-2 records using mViewControls entry 2.
     */
    private void getMoreGradeMoreAllData() {
        ArrayList<WorksheetRecordListEntity> loadDatas = new ArrayList<>();
        handleLoadEntities(loadDatas, mDataList);
        handleShouqiEntity(mDataList);
        if (loadDatas.size() == 0) {
            reLayoutAllView();
        } else {
            getData(true, mWorkSheetView, loadDatas, getMoreGradeControld(mLayer - 1),
                    getMoreGradeWorkSheetId(mLayer - 1));
        }
    }

    /**
     * Records whose level is below mLayer are expanded and the rest collapsed. Parents are handled
     * before their children, so the collapse that expanding puts on grandchildren is undone when
     * the recursion reaches levels still below mLayer.
     */
    private void handleShouqiEntity(List<WorksheetRecordListEntity> mDataList) {
        for (WorksheetRecordListEntity data : mDataList) {
            if (data.level >= mLayer) {
                data.isShouqi = true;
                makeEntityHideOrShow(true, data);
            } else {
                data.isShouqi = false;
                makeEntityHideOrShow(false, data);
            }
            if (data.mChildEntities != null && data.mChildEntities.size() > 0) {
                handleShouqiEntity(data.mChildEntities);
            }
        }
    }

    /**
     * Picks records at level mLayer - 1 whose mChidEntitiesCount is above zero but whose child
     * list is empty or null, marks them expanded and adds them to loadDatas. Records whose
     * children are already loaded are only marked expanded.
     */
    private void handleLoadEntities(ArrayList<WorksheetRecordListEntity> loadDatas, List<WorksheetRecordListEntity> datas) {
        for (WorksheetRecordListEntity data : datas) {
            if (data.level == mLayer - 1) {
                if (data.mChidEntitiesCount > 0) {
                    if (data.mChildEntities != null && data.mChildEntities.size() > 0) {
                        data.isShouqi = false;
                    } else {
                        if (data.mChildEntities != null) {
                            data.mChildEntities.clear();
                        }
                        data.isShouqi = false;
                        loadDatas.add(data);
                    }
                }
            }
            if (data.mChildEntities != null && data.mChildEntities.size() > 0) {
                handleLoadEntities(loadDatas, data.mChildEntities);
            }
        }
    }

    /**
     * Batch form: requests the children of every record in loadDatas, using the given level's
     * control and worksheet. Both forms build the sort and filter JSON afresh and read
     * mWorkSheetDetail.template and mViewGroupControl; if either is missing, the exception is
     * caught and no request is made.
     */
    private void getData(boolean refresh, WorkSheetView workSheetView,
                         ArrayList<WorksheetRecordListEntity> loadDatas, String currentControlId, String currentWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(
                    mAppWorkSheet.workSheetId,
                    "",
                    mIsMy ? 2 : 1,
                    1,
                    getSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread,
                    refresh,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    mControlPermissions,
                    mWorkSheetView,
                    mWorkSheetDetail.template,
                    mViewGroupControl.mSourceContrilId,
                    mLayer,
                    loadDatas,
                    currentControlId,
                    currentWorksheetId
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-record form. It is used for the top-level load, with no record and an empty root id,
     * and for the children of one record, with its root container's id.
     */
    private void getData(boolean refresh, WorkSheetView workSheetView,
                         WorksheetRecordListEntity data, String rootId, String currentControlId, String currentWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(
                    mAppWorkSheet.workSheetId,
                    "",
                    mIsMy ? 2 : 1,
                    1,
                    getSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread,
                    refresh,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    mControlPermissions,
                    mWorkSheetView,
                    mWorkSheetDetail.template,
                    mViewGroupControl.mSourceContrilId,
                    mLayer,
                    data,
                    rootId,
                    currentControlId,
                    currentWorksheetId
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the worksheet detail again, and renderWorkSheetDetail then issues the record query.
     * Filter changes and relation-row edits also come through here, so they reload both.
     */
    @Override
    protected void initData() {
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId);
    }

    /**
     * Stores the detail, deep-copies its template controls into newControls and resolves the
     * grouping control: viewControl for single-level views, or the second entry of mViewControls
     * for multi-level ones. Missing configuration or an unresolved control shows the empty state;
     * otherwise records are requested. Multi-level views restart at depth 1 on every detail load.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail data) {
        if (data != null) {
            mWorkSheetDetail = data;
            if (mWorkSheetDetail != null) {
                if (!mWorkSheetView.isSinglGrade()) {
                    mMaxMutipleGradeLayer = mWorkSheetView.mViewControls.size();
                    mLayer = 1;
                }
                mTemplateEntity = mWorkSheetDetail.template;
                if (mWorkSheetDetail.template.mControls != null) {
                    newControls = new ArrayList<>();
                    for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                        newControls.add(control.clone());
                    }
                }
            }

            if (mWorkSheetView != null) {
                if (mWorkSheetView.isSinglGrade()) {
                    if (TextUtils.isEmpty(mWorkSheetView.viewControl)) {
                        showEmpty(true);
                    } else {
                        if (mWorkSheetDetail.template != null) {
                            if (mWorkSheetView.isSinglGrade()) {
                                mViewGroupControl = WorkSheetControlUtils.getControlById(
                                        mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
                            } else {
                                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                                    mViewGroupControl = WorkSheetControlUtils.getControlById(
                                            mWorkSheetDetail.template.mControls, ((mWorkSheetView.mViewControls.get(1)).controlId));
                                }
                            }
                            if (mViewGroupControl == null) {
                                showEmpty(true);
                            } else {
                                showEmpty(false);
                                getAllGradeData();
                            }
                        }
                    }
                } else {
                    if (mWorkSheetView.mViewControls == null
                            || mWorkSheetView.mViewControls.isEmpty()) {
                        showEmpty(true);
                    } else {
                        if (mWorkSheetDetail.template != null) {
                            if (mWorkSheetView.isSinglGrade()) {
                                mViewGroupControl = WorkSheetControlUtils.getControlById(
                                        mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
                            } else {
                                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                                    mViewGroupControl = WorkSheetControlUtils.getControlById(
                                            mWorkSheetDetail.template.mControls, ((mWorkSheetView.mViewControls.get(1)).controlId));
                                }
                            }
                            if (mViewGroupControl == null) {
                                showEmpty(true);
                            } else {
                                showEmpty(false);
                                getAllGradeData();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Grafts children loaded for one record into the container tagged currentEntityId, then lays
     * that tree out and adds its connectors.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> loadDatas, WorksheetRecordListEntity data, String currentEntityId) {
        try {
            for (RelativeLayout layout : mContainerLayoutList) {
                if (currentEntityId.equals(layout.getTag())) {
                    mLlViewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            addSubEntityView(data, layout, currentEntityId);
                            layoutHor(layout, getEntityById(currentEntityId), new Point(0, 0));
                            drawLine(layout, data);
                            reLayoutAllView();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches only top-level records, by row id; returns null when none matches.
     */
    private WorksheetRecordListEntity getEntityById(String rootId) {
        for (WorksheetRecordListEntity entity : mDataList) {
            if (entity.getRowId().equals(rootId)) {
                return entity;
            }
        }
        return null;
    }

    private void getAllGradeData() {
        getData(false, mWorkSheetView, null, "", null, null
        );
    }

    /**
     * The record's level is used directly as the mViewControls index for its children. Example: a
     * level-1 record's children come from entry 1.
     */
    private void getEntityMoreData(WorksheetRecordListEntity data, String rootId) {
        getData(true, mWorkSheetView, data, rootId, getMoreGradeControld(data.level),
                getMoreGradeWorkSheetId(data.level));
    }

    /**
     * Returns "" for single-level views and for levels outside mViewControls.
     */
    private String getMoreGradeWorkSheetId(int level) {
        if (mWorkSheetView.isSinglGrade()) {
            return "";
        } else {
            if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                if (level >= 0 && level < mWorkSheetView.mViewControls.size()) {
                    return mWorkSheetView.mViewControls.get(level).worksheetId;
                }
            }
            return "";
        }
    }

    private String getMoreGradeControld(int level) {
        if (mWorkSheetView.isSinglGrade()) {
            return "";
        } else {
            if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                if (level >= 0 && level < mWorkSheetView.mViewControls.size()) {
                    return mWorkSheetView.mViewControls.get(level).controlId;
                }
            }
            return "";
        }
    }

    /**
     * The empty state swaps the tree and the full-screen control for the empty layout.
     */
    private void showEmpty(boolean show) {
        mLlEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        mRightScrollview.setVisibility(show ? View.GONE : View.VISIBLE);
        mRlFullScreen.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Sort precedence: a manual sort gives one entry; otherwise the view's moreSortItems are used;
     * otherwise its sortCid, ascending unless sortType is 1. With none of these it falls through
     * to one entry built from the empty control id and isAsnc.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId)) {//没有手动排序，获取默认的排序
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> beans = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean bean = new WorkSheetSortBean(item.controlId, item.isAsc);
                    beans.add(bean);
                }
                if (beans.size() > 0) {
                    return new Gson().toJson(beans);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> beans = new ArrayList<>();
                WorkSheetSortBean bean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1);
                beans.add(bean);
                return new Gson().toJson(beans);
            }

        }

        ArrayList<WorkSheetSortBean> beans = new ArrayList<>();
        WorkSheetSortBean bean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        beans.add(bean);
        return mGson.toJson(beans);
    }

    /**
     * Custom filter items take priority over the view's own items; either set is passed through
     * WorkSheetCustomFilterUtil together with the template controls. With no items it returns an
     * empty string.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> newFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(newFilterItems);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> newFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems,
                    mGson, getTemplateControls());
            return mGson.toJson(newFilterItems);
        }
        return "";
    }

    /**
     * Shallow copy of the template's controls. Returns null, after printing the exception, when
     * the detail or template is not loaded.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A refresh replaces mDataList and rebuilds every container. Otherwise the page is appended,
     * and only its records are rendered, in the same order.
     */
    @Override
    public void loadData(List<WorksheetRecordListEntity> data, int visibleItemCount, boolean showLoadMore, boolean isRefresh, boolean canClick) {
        if (isRefresh) {
            mDataList = data;
            refreshContainerShow(showLoadMore);
        } else {
            mDataList.addAll(data);
            renderDataToContainer(data, showLoadMore);
        }
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        mWorkSheetFilters = workSheetFilterLists;
    }

    @Override
    public boolean isMy() {
        return mIsMy;
    }

    /**
     * Always false here, so the filter icon stays blue and showError uses the no_record title.
     */
    @Override
    public boolean isDefaultFilter() {
        return false;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    @Override
    public boolean isUnread() {
        return mIsUnread;
    }

    @Override
    public String getSortControlId() {
        return mSelectControlId;
    }

    @Override
    public Boolean isAsnc() {
        return isAsnc;
    }

    @Override
    public String getUrlParams() {
        return null;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity template) {

    }

    @Override
    public void intoErrorActivity(int errorType, String btnText) {

    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> navGroupCounts) {

    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail worksheetInfo) {

    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> datas, int position) {

    }

    @Override
    public void showLoadMoreError(boolean canClick) {

    }

    @Override
    public void refreshAdapter() {

    }

    /**
     * Stores the filter state, then reloads through initData, which fetches the detail before the
     * records.
     */
    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> customFilterItems, boolean isDefaultFilter, String filterId) {
        mIsMy = isMy;
        mFilterItems = customFilterItems;
        mIsDefaultFilter = isDefaultFilter;
        mFilterId = filterId;
        initData();
    }

    /**
     * Clears the my-records, unread and custom filters, then reloads through initData.
     */
    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        initData();
    }

    /**
     * Reloads only the records and keeps the current detail.
     */
    @Override
    public void confirmSort(boolean isAsnc, String ControlId, boolean isDefaultFilter) {
        this.isAsnc = isAsnc;
        mSelectControlId = ControlId;
        mIsDefaultFilter = isDefaultFilter;
        getAllGradeData();
    }

    /**
     * Clears the manual sort without reloading. isAsnc follows the view's sortType.
     */
    @Override
    public void resetSort() {
        mSelectControlId = "";
        isAsnc = mWorkSheetView.sortType != 1;
    }

    @Override
    public void updateEntityName(String entityStr) {
        mEntityName = entityStr;
    }

    @Override
    public void reCreateRowTrue(RowDetailData rowDetailData) {

    }

    /**
     * Each menu item's id and order are the button's index in rowBtns, which the click handler
     * uses to map back to the button. Disabled buttons stay listed but cannot be chosen. An empty
     * list only shows a toast.
     */
    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> rowBtns, View view, WorksheetRecordListEntity data) {

        if (rowBtns == null || rowBtns.isEmpty()) {
            Toastor.showToast(this, R.string.no_btn_click);
            return;
        }

        if (mFloatMenu.getMenu() != null) {
            mFloatMenu.getMenu().clear();
            for (WorkSheetRowBtn btn : rowBtns) {
                mFloatMenu.getMenu().add(0, rowBtns.indexOf(btn), rowBtns.indexOf(btn),
                        btn.name
                ).setEnabled(!btn.disable);
            }
        }

        if (mFloatMenu.getMenu() != null && mFloatMenu.getMenu().hasVisibleItems()) {
            // Shown at the captured touch point. Touch capture resumes 800 ms later.
            mFloatMenu.show(view, mPoint.x, mPoint.y);

            mRlMyRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStartPoint = true;
                }
            }, 800);
        }
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int index = item.getItemId();
                try {
                    WorkSheetRowBtn btn = rowBtns.get(index);
                    handleCustomBtnClick(btn, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;

            }
        });
    }

    /**
     * Runs the button only after the certify dialog reports result 1. The entered remark is kept
     * for the workflow and edit calls.
     */
    private void handleCustomBtnClick(WorkSheetRowBtn btn, WorksheetRecordListEntity data) {
        if (btn == null) return;
        SafetyCertifyUtils.getInstance().showWorkSheetBtnCertifyDialog(this, btn, false,
                mWorkSheetDetail != null ? mWorkSheetDetail.mProjectId : null,
                new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                    @Override
                    public void validateResult(int which, String remark) {
                        if (which == 1) {
                            mRemarkString = remark;
                            startBtn(btn, data);
                        }
                    }
                });
    }

    /**
     * clickType 1 starts the workflow at once, 2 asks for confirmation first, and 3 fetches the
     * row detail through the presenter. Other values do nothing.
     */
    private void startBtn(WorkSheetRowBtn btn, WorksheetRecordListEntity data) {
        mLongClickEntity = data;
        mClickBtn = btn;
        if (btn.clickType == 1) { //直接点击
            doWorkFlowBtn(btn, data);
        } else if (btn.clickType == 2) { //弹出二次确认框
            new DialogBuilder(this)
                    .title(btn.confirmMsg)
                    .positiveText(btn.sureName)
                    .negativeText(btn.cancelName)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //发起审批流程
                            doWorkFlowBtn(btn, data);
                        }
                    })
                    .show();
        } else if (btn.clickType == 3) { //弹出输入操作原因
            mPresenter.getClickRowDetailAndHandleButton(mWorkSheetId, data,
                    mAppId, mWorkSheetView.viewId, btn);
        }
    }

    /**
     * Remembers the related row's id and opens its edit flow through WorkSheetControlUtils. The
     * continue-create state is reset.
     */
    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl mControl, WorkSheetRelevanceRowData rowId, WorkSheetRowBtn mClickBtn) {
        mUpdateRelevanceRowId = rowId.sid;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, mControl, rowId,
                mClickBtn, mGetType, mWorkSheetView, mLongClickEntity, this, WorkSheetRecordDetailFragment.class, mRemarkString);
        mIsAutoSubmit = false;
        mAutoCount = 0;
    }

    /**
     * When the start succeeded, shows a snackbar with a loading icon inserted before the text. A
     * false result shows nothing.
     */
    @Override
    public void startProcessResult(Boolean value, WorkSheetRowBtn btn) {
        if (value) {
            String tips = getString(R.string.start_workflow_process_tips, btn.name);
            Snackbar snackbar = Snackbar.make(
                    getActivityRootView(),
                    tips,
                    Snackbar.LENGTH_SHORT);
            ViewGroup snackBarView = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackBarView.getChildAt(0);

            View iconView = LayoutInflater.from(snackBarView.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ((ImageView) iconView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(iconView, 0, mLayoutParams);
            snackbar.show();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public String getFilterId() {
        return mFilterId;
    }

    @Override
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        return null;
    }

    @Override
    public void setCurrentFastTypeItem(WorkSheetFilterItem mCurrentFastTypeItem) {

    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public void removeRow(int currentPos, WorksheetRecordListEntity data) {

    }

    @Override
    public void updateRow(int currentPos, WorksheetRecordListEntity data) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean isInvalidOldValue, ArrayList<WorksheetTemplateControl> stageShowControls) {

    }

    @Override
    public void refreshTotalCount(String count) {

    }

    @Override
    public void loadNoScheduledCount(int count) {

    }


    /**
     * For workflow buttons (workflowType 1), the workflow starts for the long-pressed record once
     * the relation update has been written.
     */
    @Override
    public void updateRelRelRowSuccess() {
        if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
            doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
        }
    }

    @Override
    public void updateCurrentRelRowSuccess() {
        try {
            if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
                doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getActivityRootView() {
        return getRootView();
    }

    /**
     * Has a side effect: an open float menu is dismissed and reported as showing.
     */
    @Override
    public boolean isMenuShowing() {
        if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Starts the this-record relation flow by fetching the related worksheet's detail in edit mode
     * for the long-pressed record.
     */
    private void getRelevanceWorkSheetDetailInfo(String appId, WorksheetTemplateControl control,
                                                 WorkSheetRowBtn btn) {
        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource,
                control, btn, true, null, mLongClickEntity);
    }

    /**
     * Remembers the button and control, prefills the back-relation to the long-pressed record, and
     * hands everything to WorkSheetControlUtils. The worksheet passed on is the current one in
     * edit mode, and mControl's data source otherwise, when mControl is set.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail data, WorksheetTemplateControl control, WorkSheetRowBtn btn, boolean isRenderEdit, RowDetailData rowDetailData) {
        mAddRelevanceBtn = btn;
        mIsSingleRelevance = control.mEnumDefault == 1;
        mRelevanceRowControl = control;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        if (data != null && data.template != null && data.template.mControls != null) {
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(data.template.mControls,
                    mWorkSheetId, mLongClickEntity, rowDetailData, btn.addRelationControl);
        }
        String workSheetId = mWorkSheetId;
        if (!isRenderEdit && mControl != null) {
            workSheetId = mControl.mDataSource;
        }
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(control, data,
                mWorkSheetDetail, workSheetId, mAppId,
                btn, getRelevanceRowId(), this, null, WorkSheetRecordDetailFragment.class, mLongClickEntity,
                mWorkSheetId, isRenderEdit, rowDetailData, mRemarkString, mAutoCount);
    }

    private void handleCurrentEntityRelevanceRow(WorkSheetDetail data, String appId) {
        if (data.template != null
                && data.template.mControls != null) {
            for (WorksheetTemplateControl control : data.template.mControls) {
                if (control.mType == 29) {
                    if (mWorkSheetId.equals(control.mDataSource)
                            && control.mSourceContrilId.equals(appId)) { //找到对应的关联控件
                        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                        rowData.name = mLongClickEntity.formatTitle;
                        rowData.sid = mLongClickEntity.getRowId();
                        rowData.sourcevalue = mLongClickEntity.sourceValue;
                        rowDatas.add(rowData);
                        control.value = new Gson().toJson(rowDatas);
                        for (WorksheetTemplateControl newControl : data.template.mControls) {
                            if (newControl.mType == 30
                                    && newControl.mDataSource != null
                                    && newControl.mDataSource.contains(control.mControlId)) {
                                try {
                                    JsonParser parser = new JsonParser();
                                    if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                        JsonObject obj = parser.parse(rowData.sourcevalue).getAsJsonObject();
                                        newControl.value = obj.get(newControl.mSourceContrilId).getAsString();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return;
                    }
                }
            }
        }

    }

    /**
     * Returns the row the new relation is written to: the long-pressed record for this-record
     * buttons, otherwise the stored other-row id. It is empty when no button has been run.
     */
    private String getRelevanceRowId() {
        String relationRowId = "";
        if (mClickBtn != null) {
            if (isCurrentRow()) {
                if (mLongClickEntity != null) {
                    relationRowId = mLongClickEntity.mRowId;
                }
            } else {
                relationRowId = mUpdateRelevanceRelevanceRowId;
            }
        }
        return relationRowId;
    }


    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }


    /**
     * Turns created records into relation entries, pairing each with the raw JSON at the same
     * index of entity.mDatas. It writes the JSON list into the relation control and updates the
     * record with that single changed position. The update is sent only while a relation button is
     * pending.
     */
    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> datas, WorkSheetRecordHistoryEntity entity) {
        ArrayList<String> rawDatas = new ArrayList<String>(Arrays.asList(entity.mDatas));
        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
        for (WorksheetRecordListEntity data : datas) {
            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
            rowData.name = data.mTitle;
            rowData.sid = data.getRowId();
            rowData.sourcevalue = rawDatas.get(datas.indexOf(data));
            rowDatas.add(rowData);
        }
        // The position is taken in mAllControls only after the control was found there, so index
        // 0 is a real control.
        if (mSingleRelevancePos >= 0) {
            mLongClickEntity.mAllControls.get(mSingleRelevancePos).value = new Gson().toJson(rowDatas);
        }

        ArrayList<Integer> mUpdatePosList = new ArrayList<>();
        mUpdatePosList.add(mSingleRelevancePos);
        if (mAddRelevanceBtn != null) {
            mPresenter.updateRow(mWorkSheetId, mLongClickEntity.getRowId(), mLongClickEntity.mAllControls, mUpdatePosList, mWorkSheetView == null ? "" : mWorkSheetView.viewId, mAppId);
        }
    }

    /**
     * Matches by mControlId. Returns null for a null or empty list and when nothing matches.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls, String controlId) {
        if (controls == null || controls.isEmpty()) return null;
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    /**
     * Returns 0 for an empty list and when nothing matches, the same result as a match at the
     * first position. Callers therefore look the control up with getControlById first, as
     * handleRowButtonClick does.
     */
    private int getPositionById(ArrayList<WorksheetTemplateControl> controls, String controlId) {
        if (controls == null || controls.isEmpty()) return 0;
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(controlId)) {
                return controls.indexOf(control);
            }
        }
        return 0;
    }


    /**
     * Without a remark, the workflow starts for a one-row list and the button is disabled, so the
     * next float menu lists it as not selectable. With a remark, the remark variant runs for the
     * single row.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn, WorksheetRecordListEntity data) {
        if (StringUtil.isBlank(mRemarkString)) {
            ArrayList<String> rowIds = new ArrayList<>();
            rowIds.add(data.mRowId);
            btn.disable = true;
            mPresenter.startProcess(mWorkSheetId, rowIds, btn, mEventBusId);
        } else {
            mPresenter.startProcessWithRemark(mWorkSheetId,
                    data.mRowId, btn, mEventBusId, mRemarkString);
        }
    }

    /**
     * Looks on the related row for the control the button adds a relation to. A single relation is
     * checked further through renderRelevanceRow; a multiple one keeps the row id and a clone of
     * the control, then fetches that control's worksheet detail outside edit mode. Missing data or
     * a missing control shows the hidden-or-deleted dialog.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl relevanceRelevanceControl, WorkSheetRowBtn btn, WorkSheetRelevanceRowData firstData) {
        try {
            if (rowDetailData == null || rowDetailData.receiveControls == null || rowDetailData.receiveControls.isEmpty()) {
                showFiledHideOrDeleted(btn);
                return;
            }
            boolean hideOrDelete = true;
            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                if (control.mControlId.equals(btn.addRelationControl)) { //找到控件了
                    hideOrDelete = false;
                    if (control.mEnumDefault == 1) {
                        mPresenter.getRelevanceRowById(relevanceRelevanceControl, firstData, mGetType, btn, control);
                    } else {
                        mUpdateRelevanceRelevanceRowId = firstData.sid;
                        mUpdateRelevanceRelevanceControl = control.clone();
                        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, false, null, mLongClickEntity);
                    }
                }
            }
            if (hideOrDelete) {
                showFiledHideOrDeleted(btn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    /**
     * Writes the picked records into the stored other-row control as a JSON list of name, id and
     * raw source. It sends the update for that row and then clears the pending state. Any failure
     * is only printed.
     */
    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> datas, WorkSheetRecordHistoryEntity entity) {
        try {
            ArrayList<String> rawDatas = new ArrayList<String>(Arrays.asList(entity.mDatas));
            ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
            for (WorksheetRecordListEntity data : datas) {
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = data.mTitle;
                rowData.sid = data.getRowId();
                rowData.sourcevalue = rawDatas.get(datas.indexOf(data));
                rowDatas.add(rowData);
            }
            mUpdateRelevanceRelevanceControl.value = mGson.toJson(rowDatas);
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId);
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the button when the related row's single relation already holds a value, using the
     * same blank, "[]" and "[{}]" rule. Otherwise it continues like the multiple-relation case and
     * passes the row detail along.
     */
    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData rowData) {
        if (rowDetailData == null || rowDetailData.receiveControls == null || rowDetailData.receiveControls.isEmpty()) {
            showFiledHideOrDeleted(btn);
            return;
        }
        WorksheetTemplateControl relevanceRowControl = getControlById(rowDetailData.receiveControls, control.mControlId);
        if (relevanceRowControl == null) {
            showFiledHideOrDeleted(btn);
            return;
        }
        String value = relevanceRowControl.value;
        if (!TextUtils.isEmpty(value) && !"[]".equals(value) &&
                !"[{}]".equals(value)) {
            new DialogBuilder(this)
                    .showNegativeButton(false)
                    .showPositiveButton(true)
                    .titleColor(res().getColor(R.color.red))
                    .title(getString(R.string.cannot_excute_btn_name, btn.name))
                    .content(getString(R.string.control_has_already_relevance, control.mControlName))
                    .show();
        } else {
            mUpdateRelevanceRelevanceRowId = rowData.sid;
            mUpdateRelevanceRelevanceControl = control.clone();
            mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, false,
                    rowDetailData, mLongClickEntity);
        }
    }

    @Override
    public void viewPhoto() {

    }

    /**
     * Returning false makes ScaleGestureDetector keep the gesture-start span as the previous span,
     * so each event measures the whole change since the pinch began. Every 1000 px of span change
     * moves the zoom by 1. Example: preScale 1, a start span of 600 and a current span of 400 give
     * 0.8.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float preSpan = detector.getPreviousSpan();//缩放之前的跨度
        float curSpan = detector.getCurrentSpan();//缩放当前跨度
        if (curSpan < preSpan) { //缩小操作
            scale = (preScale - (preSpan - curSpan) / 1000f);
            L.d("缩放:" + scale);
            startScale(true);
        } else { //放大操作
            scale = preScale + (curSpan - preSpan) / 1000f;
            startScale(true);
        }
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Commits the pinch result, clamped to 0.42..1, as the base for the next pinch.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (scale >= 0.42f && scale <= 1f) {
            preScale = scale;
        } else if (scale < 0.42f) {
            preScale = 0.42f;
        } else if (scale > 1f) {
            preScale = 1f;
        }
    }

    /**
     * Applies the zoom only within 0.42..1, pivoting at the top-left so the tree stays anchored at
     * its origin; the load-more card and title row scale with it. Below the minimum during a pinch
     * it vibrates for 70 ms and shows a message. Above 1 nothing changes.
     */
    private void startScale(boolean showMessage) {
        if (scale >= 0.42f && scale <= 1f) {
            mLlViewContainer.setPivotX(0);
            mLlViewContainer.setPivotY(0);
            mCardLoadMore.setPivotX(0);
            mCardLoadMore.setPivotY(0);
            mLlTitle.setPivotX(0);
            mLlTitle.setPivotY(1);
            ViewHelper.setScaleX(mLlViewContainer, scale);
            ViewHelper.setScaleY(mLlViewContainer, scale);
            ViewHelper.setScaleY(mCardLoadMore, scale);
            ViewHelper.setScaleX(mCardLoadMore, scale);
            ViewHelper.setScaleX(mLlTitle, scale);
            ViewHelper.setScaleY(mLlTitle, scale);
        } else if (scale < 0.42f && showMessage) {
            try {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showMsg(R.string.scale_min);
        }
    }

    /**
     * Hides the tree, the action bar and the empty view. The empty layout is shown only if one has
     * been assigned.
     */
    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        try {
            mLlEmpty.setVisibility(View.GONE);
            mRightScrollview.setVisibility(View.GONE);
            mLlActionBar.setVisibility(View.GONE);
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setTitle(isDefaultFilter() ? getString(R.string.no_record_in_view,
                        TextUtils.isEmpty(mEntityName) ? getString(R.string.new_record) : mEntityName) :
                        getString(R.string.no_record, TextUtils.isEmpty(mEntityName) ?
                                getString(R.string.new_record) : mEntityName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the view has no fast or custom filter items that survive WorkSheetCustomFilterUtil
     * and no selected normal filter.
     */
    @Override
    public boolean isNewDefaultFilter() {
        boolean reset = true;
        if (mWorkSheetView != null) {
            boolean fastResult = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> fastItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems,
                        mGson, getTemplateControls());
                if (fastItems != null && !fastItems.isEmpty()) {
                    fastResult = true;
                }
            }

            boolean customFilterResult = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                ArrayList<WorkSheetFilterItem> mCustomItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems,
                        mGson, getTemplateControls());
                if (mCustomItems != null && !mCustomItems.isEmpty()) {
                    customFilterResult = true;
                }
            }

            boolean normalFilterResult = false;
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList filterInfo : mWorkSheetView.mNormalFilters) {
                    if (filterInfo.isSelected) {
                        normalFilterResult = true;
                    }
                }
            }
            reset = fastResult || customFilterResult || normalFilterResult;
        }
        return !reset;
    }

    /**
     * Resolves the grouping control the same way renderWorkSheetDetail does. Missing level
     * configuration shows the empty state and returns true, and an unresolved control also returns
     * true. Before the detail is loaded, it falls back to whether the empty view is visible.
     */
    @Override
    public boolean isViewError() {
        if (mWorkSheetView.isSinglGrade()) {
            if (TextUtils.isEmpty(mWorkSheetView.viewControl)) {
                showEmpty(true);
                return true;
            } else {
                if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                    if (mWorkSheetView.isSinglGrade()) {
                        mViewGroupControl = WorkSheetControlUtils.getControlById(
                                mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
                    } else {
                        if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                            mViewGroupControl = WorkSheetControlUtils.getControlById(
                                    mWorkSheetDetail.template.mControls, (mWorkSheetView.mViewControls.get(1)).controlId);
                        }
                    }
                    return mViewGroupControl == null;
                }
            }
        } else {
            if (mWorkSheetView.mViewControls == null
                    || mWorkSheetView.mViewControls.isEmpty()) {
                showEmpty(true);
                return true;
            } else {
                if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                    if (mWorkSheetView.isSinglGrade()) {
                        mViewGroupControl = WorkSheetControlUtils.getControlById(
                                mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
                    } else {
                        if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                            mViewGroupControl = WorkSheetControlUtils.getControlById(
                                    mWorkSheetDetail.template.mControls, (mWorkSheetView.mViewControls.get(1)).controlId);
                        }
                    }
                    return mViewGroupControl == null;
                }
            }
        }
        return mLlEmpty != null && mLlEmpty.getVisibility() == View.VISIBLE;
    }

    /**
     * Syncs the my-records flag with the view's "own" filter, then reloads the records.
     */
    @Override
    public void refreshData() {
        refreshIsMy();
        getAllGradeData();
    }

    @Override
    public void makeFullIconMarginBottom() {

    }

    /**
     * Requires mNormalFilters to be non-null. If several entries have the id "own", the last one
     * wins.
     */
    private void refreshIsMy() {
        for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
            if (filterList.filterId.equals("own")) {
                mIsMy = filterList.isSelected;//是否我的是默认筛选
            }
        }
    }

    @Override
    public void clearRemarkString() {
        mRemarkString = "";
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> controlPermissions) {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> viewBtns) {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> datas, int position) {

    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    @Override
    public void clearReportId() {

    }

    @Override
    public void setMoreItemVisible(int stageAppTypeForPost, boolean visible) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Views are bound and the bus is registered here; onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onStop() {
        // Posts the current zoom keyed by the view id before stopping, so subscribers can match it
        // to this view.
        MDEventBus.getBus().post(new EventChangeGradeViewScale(mWorkSheetView.viewId, scale, preScale));
        super.onStop();
    }

    /**
     * A relation-row change reloads everything. Otherwise the record is found anywhere in the tree
     * through the presenter, its shown controls take the new values, and the tree is laid out
     * again, which calls setData on every item view.
     */
    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        try {
            if (event.mChangeRelevanceRow) {
                initData();
                return;
            }
            WorksheetRecordListEntity data = mPresenter.getEntityFromAllDataById((ArrayList) mDataList,
                    event.mRowId);
            if (data != null && TextUtils.equals(event.mRowId, data.mRowId)) {
                if (data.mStageShowControls != null) {
                    for (WorksheetTemplateControl stageControl : data.mStageShowControls) {
                        for (WorksheetTemplateControl newControl : event.mControlArrayList) {
                            // Every new control is checked against every shown control. When the
                            // shown control is the title one, the title is set from the new
                            // control with the same id.
                            if (stageControl.mControlId.equals(newControl.mControlId)) {
                                stageControl.value = newControl.value; //更新地下卡片
                                mPresenter.setSpecialControlValue(stageControl);
                                if (stageControl.mAttribute == 1) { //更新标题
                                    data.setTitle(newControl.value);
                                    data.setTitleControl(newControl);
                                }
                            }
                        }
                    }
                    reLayoutAllView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records added from this view reload the tree. Records created by the pending relation button
     * update the continue-create state, and the button stays pending only when the record came
     * with auto-submit.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated eventWorkSheetRecordCreated) {
        if (eventWorkSheetRecordCreated.check(NewWorkSheetViewTabFragment.class,
                mWorkSheetView.viewId)) {
            getAllGradeData();
        } else if (NewWorkSheetViewRecordListFragment.class
                .equals(eventWorkSheetRecordCreated.mClass) && mAddRelevanceBtn != null && eventWorkSheetRecordCreated
                .mBtnId != null && mAddRelevanceBtn.btnId.equals(eventWorkSheetRecordCreated.mBtnId)) {
            //说明是新建关联行
            if (!mIsSingleRelevance) {
                String datas[] = eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity.mDatas;
                String newRowId = "";
                if (datas != null && datas.length > 0) {
                    JSONObject dataJson = JSONObject.parseObject(datas[0]);
                    newRowId = dataJson.getString("rowid");
                }
                if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                    mUpdateRelevanceRelevanceControl = null;
                    mUpdateRelevanceRelevanceRowId = "";
                }
            }
            mIsAutoSubmit = eventWorkSheetRecordCreated.mIsAutoSubmit;
            mAutoCount = eventWorkSheetRecordCreated.mAutoCount;
            if (!eventWorkSheetRecordCreated.mIsAutoSubmit) {
                mAddRelevanceBtn = null;
            }
        }
    }

    private void updateWorkSheetRow(EventWorkSheetRecordCreated eventWorkSheetRecordCreated) {
        if (mLongClickEntity != null) {
            mPresenter.handleAddRowRelevance(eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity);
        }
    }

    /**
     * Reloads only when the deleted row is the last tapped record.
     */
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow eventDeleteRow) {
        if (mClickEntity != null && mClickEntity.mRowId.equals(eventDeleteRow.rowId)) {
            getAllGradeData();
        }
    }

    /**
     * Sticky, so the last such event can be delivered as soon as the screen registers. It is
     * handled only while the app reports foreground running, and is passed on with this class and
     * the bus id.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetGradeViewRecordListFullScreenActivity.class,
                    WorkSheetGradeViewRecordListFullScreenActivity.this, mEventBusId);
        }
    }

    /**
     * Waits 500 ms and ignores events for other worksheets. The icon and tip are chosen by status:
     * 0 picks the not-started text, 2 success, 3 and 4 failed, and 1 depends on type (3 waiting
     * for input, 4 waiting for approval, otherwise success). Any other status leaves an empty tip
     * and icon 0.
     */
    @Subscribe
    public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket event) {
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(mWorkSheetId)) return;
                    if (!event.mSocketData.mWorksheetId.equals(mWorkSheetId)) return; //判断当前工作表
                    WorkFlowProcessSocket socketData = event.mSocketData;
                    int iconRes = 0;
                    String tips = "";
                    switch (socketData.status) {
                        case 0: {
                            iconRes = R.drawable.ic_details_gray;
                            tips = getString(R.string.workflow_process_not_start, socketData.title);
                            break;
                        }
                        case 2: {
                            iconRes = R.drawable.ic_work_filter_ok_gray;
                            tips = getString(R.string.workflow_process_success, socketData.title);
                            break;
                        }
                        case 3:
                        case 4: {
                            iconRes = R.drawable.ic_details_gray;
                            tips = getString(R.string.workflow_process_failed, socketData.title);
                            break;
                        }
                        case 1: {
                            if (socketData.type == 3) {
                                iconRes = R.drawable.ic_workflow_socket_edit_approval_button;
                                tips = getString(R.string.workflow_process_wait_input, socketData.title);
                            } else if (socketData.type == 4) {
                                iconRes = R.drawable.ic_workflow_socket_edit_approval_button;
                                tips = getString(R.string.workflow_process_wait_approval, socketData.title);
                            } else {
                                iconRes = R.drawable.ic_work_filter_ok_gray;
                                tips = getString(R.string.workflow_process_success, socketData.title);
                            }
                            break;
                        }
                    }
                    Snackbar snackbar = Snackbar.make(
                            getActivityRootView(),
                            tips,
                            Snackbar.LENGTH_SHORT);

                    ViewGroup snackBarView = (ViewGroup) snackbar.getView();
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackBarView.getChildAt(0);
                    int finalIconRes = iconRes;
                    View iconView = LayoutInflater.from(snackBarView.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                    ((ImageView) iconView.findViewById(R.id.iv_icon)).setImageResource(finalIconRes);

                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParams.gravity = Gravity.CENTER_VERTICAL;

                    contentLayout.addView(iconView, 0, mLayoutParams);
                    snackbar.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

}
