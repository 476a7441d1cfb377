/*
 * Shows worksheet records as a horizontal tree of cards: each top-level record gets its own
 * RelativeLayout, its descendants are placed inside it by margins, and connector lines join parent
 * and child cards. Data arrives from the presenter. renderWorkSheetDetail resolves the grouping
 * control and requests records, then loadData or loadEntityMoreData store the entities and start
 * rendering. Rendering runs as posted steps: views are built, layoutHor places them once they are
 * measured, drawLine adds connectors, and the containers and title row are resized. Long-pressing
 * a card leads to button flows that return through the event bus, and pinch or event-driven
 * scaling keeps the tree between 0.42 and 1.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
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
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeLine;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeGradeViewScale;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;
import com.nineoldandroids.view.ViewHelper;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Acts as the presenter's view and as the pinch listener for both scroll containers. Each new page
 * from the presenter rebuilds the tree state held in the fields below.
 */
public class WorkSheetGradeViewRecordListFragment extends LazyBaseNoShdowFragment implements IWorkSheetGradeViewRecordListView, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Passed unchanged to every presenter call and detail screen that takes a get type; nothing in
     * this class assigns it.
     */
    int mGetType = 1;

    /**
     * Prefix of the WeakDataHolder key read in setView. The full key appends the app id and then
     * the worksheet id, so a template stored under another pair is not found and mTemplateEntity
     * stays null.
     */
    public static String TEMPLATE_ID = "grade_view_template_trans_id";

    /**
     * When set, both add-relation branches of handleRowButtonClick return before any request. It
     * is also forwarded to the full-screen screen.
     */
    boolean mIsExpire;
    /**
     * mIsAppLock and mHasOneMoreView are read only when the full-screen screen is started, which
     * receives them unchanged.
     */
    boolean mIsAppLock;
    boolean mHasOneMoreView;

    /**
     * Injected by the Dagger component in initInjector. Every network request, entity lookup and
     * row update goes through it, and its replies come back through the view methods below.
     */
    @Inject
    IWorkSheetGradeViewRecordListPresenter mPresenter;
    @BindView(R.id.ll_hor_srol_parent)
    LinearLayout mLlHorSrolParent;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;
    @BindView(R.id.horContainerView)
    MyHorizontalScrollview mHorContainerView;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.rlContent)
    RelativeLayout mRlContent;
    @BindView(R.id.ll_viewContainer)
    LinearLayout mLlViewContainer;
    @BindView(R.id.rightScrollView)
    MyVerticalScrollview mRightScrollview;
    @BindView(R.id.card_load_more)
    CardView mCardLoadMore;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.rl_change_show_grade)
    RelativeLayout mRlChangeShowGrade;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    /**
     * Root used for delayed socket handling and as the snackbar anchor when the host activity is
     * neither of the two known types.
     */
    @BindView(R.id.rl_my_root)
    MyDispatchRelativeLayout mRlMyRoot;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;

    /**
     * Detail delivered by the presenter to renderWorkSheetDetail. getData reads its template, so
     * record requests fail inside their try until it is set.
     */
    private WorkSheetDetail mWorkSheetDetail;

    /**
     * Handed to the host through getTouchListener. It records the raw touch-down point that
     * renderRowBtns uses to place the float menu.
     */
    private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;
    /**
     * Popup for per-row buttons. renderRowBtns fills it, and a touch-down or isMenuShowing closes
     * it.
     */
    private FloatMenu mFloatMenu;
    /**
     * Created lazily by whichever JSON helper runs first. getData always builds the filter JSON,
     * so it exists after the first request.
     */
    private Gson mGson;
    /**
     * Button currently being run. handleRowButtonClick branches on it, and getRelevanceRowId uses
     * it to choose between the current row and a related row.
     */
    private WorkSheetRowBtn mClickBtn;
    /**
     * Set from the relation control's mEnumDefault in renderRelevanceWorkSheetDetail.
     * onRowCreatedEvent clears the pending relation state only when this is false.
     */
    private boolean mIsSingleRelevance;
    /**
     * Index into the long-clicked entity's control list where handleAddRowRelevanceSuccess writes
     * the new relation JSON. It is also the single position sent in the row update.
     */
    private int mSingleRelevancePos;
    /**
     * Number of configured view controls in a multi-level view. It caps which levels the
     * change-level sheet offers.
     */
    private int mMaxMutipleGradeLayer;

    /**
     * View configuration, set through setWorkSheetView and replaced by onEventUpdateWorksheetView.
     * setView and most request helpers read it without a null check, so it must be set before the
     * fragment's view is set up.
     */
    WorkSheetView mWorkSheetView;
    private String mWorkSheetId;
    /**
     * Source of the worksheet id for setView, requests and detail screens, read without a null
     * check.
     */
    AppWorkSheet mAppWorkSheet;
    /**
     * Forwarded unchanged to every record request and to the full-screen screen.
     */
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * Part of the template cache key and passed with requests. Detail screens for levels above 1
     * receive an empty app id instead.
     */
    String mAppId;

    /**
     * Button whose add-relation flow is in progress. After a successful relation update, a
     * workflowType of 1 starts its workflow, and onRowCreatedEvent clears it once the matching
     * record is created.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;
    /**
     * Entity the button flows act on. It is set on long-press and set again in startBtn, because
     * the float-menu path reaches startBtn without a long-press.
     */
    private WorksheetRecordListEntity mLongClickEntity;
    /**
     * Last tapped entity, kept so onEventDeleteRow can reload when that row is deleted.
     */
    private WorksheetRecordListEntity mClickEntity;
    /**
     * Detail passed in through setWorksheetInfo, which ignores null. It supplies the project id,
     * the template controls for filter handling, and the detail data cached before opening a
     * record.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;
    private WorksheetTemplateEntity mTemplateEntity;
    /**
     * Chooses the text of mTvEditFiled in showEmpty. The label is shown in both cases.
     */
    boolean isAdminOrOwner;
    private boolean mIsMy;
    private boolean mIsUnread;
    /**
     * Stored by confirmFilter and compared there. isDefaultFilter does not read it and works from
     * mIsMy, mIsUnread and mFilterItems instead.
     */
    private boolean mIsDefaultFilter = true;

    /**
     * Kept non-null: confirmFilter turns null into "" before comparing with equals.
     */
    private String mFilterId = "";
    /**
     * Active filter items. getFilterControlItemsJson may replace or clear this list on every
     * request when the view carries custom or normal filters.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();

    /**
     * Related control from the writeObject 2, writeType 2 path. Its data source, view id and app
     * id address the later updateRelRelRow call.
     */
    private WorksheetTemplateControl mControl;
    private WorksheetTemplateControl mRelevanceRowControl;

    /**
     * Top-level entities. The entity at index i belongs to the RelativeLayout at index i of
     * mContainerLayoutList. A refresh replaces the list and load-more appends to it.
     */
    private List<WorksheetRecordListEntity> mDataList;
    /**
     * Grouping control resolved from the template. getData dereferences it, so while it is null
     * the request throws, the exception is printed and nothing is sent.
     */
    private WorksheetTemplateControl mViewGroupControl;
    /**
     * Name used in the empty-state titles. When empty, the new_record string is used instead.
     */
    private String mEntityName;
    /**
     * Host tab fragment, set through setContainerView. renderWorkSheetDetail and onResume call it
     * without a null check.
     */
    private NewWorkSheetViewTabFragment mContainerView;

    /**
     * Depth shown, from 1 to 5. Single-level views start at 3; renderWorkSheetDetail resets
     * multi-level views to 1.
     */
    private int mLayer = 3;


    /**
     * Width of the cards built in addMoreChildView. Each title column is this width plus 70dp.
     */
    private int mItemWidth = DisplayUtil.dp2Px(324);

    /**
     * Horizontal gap between a parent card's right edge and its children's column, and also the
     * width of each connector line.
     */
    private int mLineWdith = DisplayUtil.dp2Px(70);

    /**
     * One RelativeLayout per top-level record, each tagged with the root row id and kept in the
     * same order as mDataList.
     */
    private ArrayList<RelativeLayout> mContainerLayoutList = new ArrayList<>();
    /**
     * Raw screen coordinates of the last touch-down, filled by myOnTouchListener.
     */
    private Point mPoint = new Point();
    /**
     * Set only when a workflow starts without a remark. The socket handler shows one snackbar
     * while it is true and then clears it, so later progress events for that run show nothing.
     */
    private boolean mOneFlowStarting;
    /**
     * Remark from the certify dialog. A blank value selects startProcess and any text selects
     * startProcessWithRemark. clearRemarkString empties it.
     */
    private String mRemarkString;
    /**
     * Random per instance. It is sent with the button list and workflow requests so that events
     * coming back can be matched to this fragment.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Row detail carried by the button-click event, passed to the edit-fields request.
     */
    private RowDetailData mLongClickRowDetail;
    /**
     * sid of the related row opened for editing, stored when that row arrives.
     */
    private String mUpdateRelevanceRowId;

    /**
     * One inflated title view per layer name, built in setView.
     */
    private ArrayList<View> mTitleViewList = new ArrayList<>();

    /**
     * Order matters: Bundler fills the argument fields first, then Dagger injects the presenter,
     * then the fragment registers on the bus. The registration is undone in onDestroy.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);
        // Returns false only for a touch-down that closed an open float menu; every other event
        // returns true. Every touch-down stores the raw point first, so the next menu opens where
        // the finger last landed.
        myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {

            @Override
            public boolean onTouch(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mPoint.x = (int) ev.getRawX();
                    mPoint.y = (int) ev.getRawY();
                    // 按下时如果菜单正在显示则关闭菜单
                    if (mFloatMenu != null && mFloatMenu.isShowing()) {
                        mFloatMenu.dismiss();
                        return false;
                    }
                }
                return true;
            }
        };

        // Copied here because later calls use this field rather than reading mAppWorkSheet again.
        mWorkSheetId = mAppWorkSheet.workSheetId;

        // A missing cache entry simply gives null. The try only guards the cast in case another
        // type was stored under the key.
        try {
            Object tempObject = WeakDataHolder.getInstance().getData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
            mTemplateEntity = (WorksheetTemplateEntity) tempObject;
        } catch (Exception e) {
            e.printStackTrace();
        }

        initClickListener();


        // One detector is shared by the vertical and horizontal scroll views, so a pinch starting
        // in either reaches onScale.
        mScaleGestureDetector = new ScaleGestureDetector(getActivity(), this);
        mRightScrollview.setScaleGestureDetector(mScaleGestureDetector);
        mHorContainerView.setScaleGestureDetector(mScaleGestureDetector);


        // Builds one title column per layer name. For example, with three names the row holds
        // three columns, each mItemWidth plus 70dp wide. The row is hidden when there are no names
        // or every name is empty, although empty names still get a column.
        if (mWorkSheetView.layersName != null && mWorkSheetView.layersName.size() > 0) {
            LayoutInflater from = LayoutInflater.from(getActivity());
            boolean isAllEmpty = true;
            for (String layer : mWorkSheetView.layersName) {
                if (!TextUtils.isEmpty(layer)) {
                    isAllEmpty = false;
                }
                LinearLayout titleView = (LinearLayout) from.inflate(R.layout.item_worksheet_grade_title, null, false);
                mTitleViewList.add(titleView);
                TextView tvTitle = (TextView) titleView.findViewById(R.id.tv_grade_title);
                tvTitle.setText(layer);
                titleView.setLayoutParams(new LinearLayout.LayoutParams(mItemWidth + DisplayUtil.dp2Px(70), LinearLayout.LayoutParams.MATCH_PARENT));
                mLlTitle.addView(titleView);
            }
            if (isAllEmpty) {
                mLlTitle.setVisibility(View.GONE);
            }
        } else {
            mLlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the tree at once and re-renders 200 ms later from whatever mDataList holds at that
     * moment. The flag is passed as is to showOrHideLoadMore, which shows the card when it is
     * true.
     */
    private void refreshContainerShow(boolean shouldNotLoadMore) {
        mLlViewContainer.removeAllViews();
        mContainerLayoutList.clear();
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                renderDataToContainer(mDataList, shouldNotLoadMore);
            }
        }, 200);
    }

    /**
     * Builds one RelativeLayout per top-level entity and adds every visible descendant card to it
     * with no positions yet; layoutHor places them later. A failure part way through is printed
     * and leaves the roots already added.
     */
    private void renderDataToContainer(List<WorksheetRecordListEntity> data, boolean shouldNotLoadMore) {
        try {
            // This only hides the empty state. An empty list leaves the empty state as it was.
            if (mDataList != null && mDataList.size() > 0) {
                showEmpty(false);
            }
            mLlViewContainer.removeAllViews();
            mContainerLayoutList.clear();
            for (WorksheetRecordListEntity entity : data) {
                int i = data.indexOf(entity);
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                // The bare row id tag is what loadEntityMoreData compares with a root id to find
                // this layout.
                relativeLayout.setTag(entity.mRowId);
                WorkSheetGradeViewItemView newItemView = createNewItemView(entity, mWorkSheetView, mAppId, entity.mRowId);
                relativeLayout.addView(newItemView);
                addSubEntityView(entity, relativeLayout, entity.mRowId);
                mContainerLayoutList.add(relativeLayout);
                mLlViewContainer.addView(relativeLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted so that it runs after the new cards are measured. refreshItemView must come
        // before addLine, because drawLine reads the points that layoutHor stores on each card.
        try {
            if (mLlViewContainer != null) {
                mLlViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshItemView();
                        addLine();
                        refreshMaxHeight();
                        refreshTitleShow();
                    }
                });
            }
        } catch (Exception e) {
        }


        showOrHideLoadMore(shouldNotLoadMore);
    }

    /**
     * After 200 ms, compares the content height with the vertical scroll view's height. For
     * example, with content at 800 px and the scroll view at 1200 px, the horizontal scroller is
     * stretched to 1200; otherwise it goes back to wrap content. The second block applies the same
     * rule to the params of mRlContent and the horizontal scroller, changing them in place.
     */
    private void refreshMaxHeight() {
        if (mLlViewContainer != null) {
            mLlViewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        int maxHeight = mRlContent.getMeasuredHeight();
                        int rightScrollviewMeasuredHeight = mRightScrollview.getMeasuredHeight();
                        if (maxHeight < rightScrollviewMeasuredHeight) {
                            ViewGroup.LayoutParams layoutParams = mHorContainerView.getLayoutParams();
                            layoutParams.height = rightScrollviewMeasuredHeight;
                            mHorContainerView.setLayoutParams(layoutParams);
                            L.d("内容高度:" + rightScrollviewMeasuredHeight + "    ," + mLlViewContainer.getMeasuredHeight());
                        } else {
                            ViewGroup.LayoutParams layoutParams = mHorContainerView.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            mHorContainerView.setLayoutParams(layoutParams);
                            L.d("内容高度:WRAP_CONTENT    ," + mLlViewContainer.getMeasuredHeight() + "  滑动父布局高度：" + mLlHorSrolParent.getMeasuredHeight());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        int maxHeight = mRlContent.getMeasuredHeight();
                        int rightScrollviewMeasuredHeight = mRightScrollview.getMeasuredHeight();
                        if (maxHeight < rightScrollviewMeasuredHeight) {
                            ViewGroup.LayoutParams layoutParams = mRlContent.getLayoutParams();
                            layoutParams.height = rightScrollviewMeasuredHeight;
                            mHorContainerView.getLayoutParams().height = rightScrollviewMeasuredHeight;
                        } else {
                            ViewGroup.LayoutParams layoutParams = mRlContent.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            mHorContainerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    } catch (Exception e) {
                    }

                }
            }, 200);

        }
    }

    @Override
    public void showOrHideLoadMore(boolean shouldLoadMore) {
        // true shows the load-more card and false removes it from layout.
        mCardLoadMore.setVisibility(shouldLoadMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Pairs each root layout with the entity at the same index in mDataList and draws that tree's
     * connectors. An exception stops the remaining roots, because the catch sits outside the loop.
     */
    private void addLine() {
        try {
            mLlViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (RelativeLayout layout : mContainerLayoutList) {
                            int i = mContainerLayoutList.indexOf(layout);
                            WorksheetRecordListEntity entity = mDataList.get(i);
                            drawLine(layout, entity);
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
     * Lays each root's tree out from (0, 0). The try is inside the loop, so a failing root does
     * not stop the others.
     */
    private void refreshItemView() {
        for (RelativeLayout layout : mContainerLayoutList) {
            int i = mContainerLayoutList.indexOf(layout);
            try {
                WorksheetRecordListEntity entity = mDataList.get(i);
                layoutHor(layout, entity, new Point(0, 0));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-positions existing cards 500 ms later without rebuilding them. refreshLineShow moves the
     * existing connectors, where addLine would add new ones, so repeated re-layouts do not stack
     * lines.
     */
    private void reLayoutAllView() {
        if (mLlViewContainer != null) {
            mLlViewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshItemView();
                    refreshLineShow();
                    refreshMaxHeight();
                    refreshTitleShow();
                }
            }, 500);
        }
    }

    /**
     * Sets the title row's width to the measured width of the card columns 200 ms later, so the
     * titles stay aligned with the tree.
     */
    private void refreshTitleShow() {
        if (mLlViewContainer != null) {
            mLlViewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        int measuredWidth = mLlViewContainer.getMeasuredWidth();
                        ViewGroup.LayoutParams layoutParams1 = mLlTitle.getLayoutParams();
                        layoutParams1.width = measuredWidth;
                        mLlTitle.setLayoutParams(layoutParams1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 200);
        }
    }

    /**
     * For each connector it sets visibility from its entity's isHide and recomputes both ends from
     * the cards' current points. For example, a parent at (0, 100) that is 300 wide and 80 tall
     * gives a start of (300, 140); a child at (370, 20) that is 60 tall gives an end of (370, 50).
     * The top margin takes the smaller y, 50, so the line view begins at the higher end.
     */
    private void refreshLineShow() {
        if (mContainerLayoutList != null) {
            for (RelativeLayout layout : mContainerLayoutList) {
                if (layout.getChildCount() > 0) {
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View childAt = layout.getChildAt(i);
                        if (childAt != null && childAt instanceof WorkSheetGradeLine) {
                            WorkSheetGradeLine childAt1 = (WorkSheetGradeLine) childAt;
                            if (childAt1.getEntity() != null) {
                                if (childAt1.getEntity().isHide) {
                                    childAt.setVisibility(View.GONE);
                                } else {
                                    childAt.setVisibility(View.VISIBLE);
                                }
                            }
                            Point parentViewPoint = childAt1.mParentView.getPoint();
                            Point currentViewPoint = childAt1.mCurrentItemView.getPoint();
                            WorkSheetGradeViewItemView mParentView = childAt1.mParentView;
                            WorkSheetGradeViewItemView mCurrentItemView = childAt1.mCurrentItemView;
                            childAt1.setStartEndPoint(new Point(parentViewPoint.x + mParentView.getMeasuredWidth(), parentViewPoint.y + mParentView.getMeasuredHeight() / 2),
                                new Point(currentViewPoint.x, currentViewPoint.y + mCurrentItemView.getMeasuredHeight() / 2), childAt1.getEntity());
                            ViewGroup.MarginLayoutParams maginLayoutParams1 = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                            int lineTopY = Math.min(currentViewPoint.y + mCurrentItemView.getMeasuredHeight() / 2, parentViewPoint.y + mParentView.getMeasuredHeight() / 2);
                            maginLayoutParams1.setMargins(parentViewPoint.x + mParentView.getMeasuredWidth(), lineTopY, 0, 0);
                            childAt.setLayoutParams(maginLayoutParams1);
                        }

                    }
                }
            }
        }
    }

    /**
     * Recursively adds one connector per visible parent and child pair, finding both cards by
     * unique id. Each line is tagged "parentRowId|rowId". Entities whose card or parent card is
     * missing get no line, but their children are still visited.
     */
    private void drawLine(RelativeLayout layout, WorksheetRecordListEntity entity) {
        WorkSheetGradeViewItemView currentItemView = getViewByRowId(layout, entity.uniqueId);
        // 从父视图右侧中点连线到当前视图左侧中点
        if (currentItemView != null) {
            Point currentViewPoint = currentItemView.getPoint();
            if (entity.mParentEntity != null) {
                WorkSheetGradeViewItemView parentView = getViewByRowId(layout, entity.mParentUniqueId);
                if (parentView != null) {
                    Point parentViewPoint = parentView.getPoint();
                    if (parentViewPoint != null) {
                        WorkSheetGradeLine line = new WorkSheetGradeLine(getActivity());
                        line.setTag(entity.mParentEntity.getRowId() + "|" + entity.getRowId());
                        line.setParentView(parentView, currentItemView);
                        line.setStartEndPoint(new Point(parentViewPoint.x + parentView.getMeasuredWidth(), parentViewPoint.y + parentView.getMeasuredHeight() / 2),
                            new Point(currentViewPoint.x, currentViewPoint.y + currentItemView.getMeasuredHeight() / 2), entity);
                        // Width is fixed at mLineWdith; WRAP_CONTENT lets the line view size its
                        // own height.
                        ViewGroup.MarginLayoutParams maginLayoutParams = new ViewGroup.MarginLayoutParams(mLineWdith, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int lineTopY = Math.min(currentViewPoint.y + currentItemView.getMeasuredHeight() / 2, parentViewPoint.y + parentView.getMeasuredHeight() / 2);
                        maginLayoutParams.setMargins(parentViewPoint.x + parentView.getMeasuredWidth(), lineTopY, 0, 0);
                        line.setLayoutParams(maginLayoutParams);
                        layout.addView(line);
                    }
                }
            }
        }

        if (entity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity entityChild : entity.mChildEntities) {
                drawLine(layout, entityChild);
            }
        }

    }

    /**
     * Places a subtree and returns the y of its lowest visible edge. A card is set at point. x
     * moves past the card's width, plus mLineWdith when it has children. Children stack downward
     * from the parent's y. Example with L for mLineWdith: root 300 wide and 100 tall at (0, 0),
     * leaf children 80 and 60 tall: the first goes to (300+L, 0) and returns 80, the second to
     * (300+L, 80) and returns 140, and the root returns max(100, 80, 140) = 140.
     */
    private int layoutHor(RelativeLayout layout, WorksheetRecordListEntity entity, Point point) {
        int maxy = 0;
        WorkSheetGradeViewItemView realView = getViewByRowId(layout, entity.uniqueId);
        if (realView != null) {
            if (entity.isHide) {
                realView.setVisibility(View.GONE);
            } else {
                realView.setVisibility(View.VISIBLE);
            }
            // setData runs on every layout pass, so edited values from eventUpdateRow appear after
            // reLayoutAllView.
            realView.setData(entity, mWorkSheetView, mAppId, mWorkSheetId);
            realView.changeCountShow(entity);
            int parentNextX = point.x;
            int parentNextY = point.y;
            // The cast holds because createNewItemView gives each card
            // LinearLayoutCompat.LayoutParams, which extends MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) realView.getLayoutParams();
            layoutParams.setMargins(parentNextX, parentNextY, 0, 0);
            realView.setLayoutParams(layoutParams);
            realView.setPoint(new Point(parentNextX, parentNextY));
            point.x = parentNextX + realView.getMeasuredWidth();
            if (entity.hasChildrenEntity()) {
                point.x = point.x + mLineWdith;
            }
            // A hidden card adds no height but still moves x by its measured width.
            maxy = parentNextY + (entity.isHide ? 0 : realView.getMeasuredHeight());
        }
        if (entity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity entityChild : entity.mChildEntities) {
                // Each child gets its own copy of point so it cannot move the parent's x. The next
                // child starts below the previous child's subtree.
                int childMaxy = layoutHor(layout, entityChild, new Point(point.x, point.y));
                // The parent's bottom counts too: when the children are shorter than the parent
                // card, the card's own bottom is returned.
                maxy = Math.max(childMaxy, maxy);
                point.y = childMaxy;
            }
        } else {
            // Every caller passes a fresh Point, so writes to point stay local; results reach the
            // caller only through the return value.
            point.y = maxy;
        }
        return maxy;
    }

    /**
     * Card tags are "parentId|uniqueId", and the second part is compared with the id asked for.
     * Connector views are skipped by the instanceof check, even though their tags also split.
     * Returns null when the entity has no card, for example a child that was hidden when the views
     * were built.
     */
    private WorkSheetGradeViewItemView getViewByRowId(RelativeLayout layout, String childRowId) {
        WorkSheetGradeViewItemView realListChild = null;
        if (layout.getChildCount() > 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View childAt = layout.getChildAt(i);
                String rowId = (String) childAt.getTag();
                String childId = "";
                if (!TextUtils.isEmpty(rowId)) {
                    String[] split = rowId.split("\\|");
                    childId = split[1];
                }


                if (childAt instanceof WorkSheetGradeViewItemView && childId != null && childId.equals(childRowId)) {
                    realListChild = (WorkSheetGradeViewItemView) childAt;
                    break;
                }
            }
        }
        return realListChild;
    }

    /**
     * Adds cards for the descendants of entity into the root layout and stamps each with the root
     * row id, which the batch loadEntityMoreData uses to find the layout again. A hidden child
     * gets no card. A child's own descendants are visited only while the current entity's isShouqi
     * is false.
     */
    private void addSubEntityView(WorksheetRecordListEntity entity, ViewGroup linearLayout, String mRootId) {
        if (entity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity entityChild : entity.mChildEntities) {
                entityChild.rootRowId = mRootId;
                if (!entityChild.isHide) {
                    WorkSheetGradeViewItemView itemView = createNewItemView(entityChild, mWorkSheetView, mAppId, mRootId);
                    linearLayout.addView(itemView);
                }
                if (entityChild.hasChildrenEntity() && !entity.isShouqi) {
                    addSubEntityView(entityChild, linearLayout, mRootId);
                }
            }
        }
    }

    /**
     * Works on a list of column layouts. Each card after the first in a column is pushed down so
     * it clears the last card, in the next column, whose tag contains the previous card's id.
     * Example: previous card bottom at 200, that last child's bottom at 260, so the top margin is
     * 60. A column with at most one child moves on to the previous column, stopping at position 1,
     * and position + 1 must be a valid index.
     */
    private void handleMargin(ArrayList<LinearLayout> mLlLineColContainerList,int position) {
        LinearLayout linearLayout = mLlLineColContainerList.get(position);
        LinearLayout linearLayoutNext = mLlLineColContainerList.get(position + 1);
        if (linearLayout.getChildCount() > 1) {
            for (int i = 1; i < linearLayout.getChildCount(); i++) {
                View view = linearLayout.getChildAt(i);
                if (view instanceof WorkSheetGradeViewItemView) {
                    try {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        View preChildView = linearLayout.getChildAt(i - 1);
                        String preChildTag = (String) preChildView.getTag();
                        String[] split = preChildTag.split("\\|");
                        String parentRowId = split[1];
                        int top = preChildView.getTop() + preChildView.getMeasuredHeight();
                        if (!TextUtils.isEmpty(parentRowId)) {
                            int diffHer = 0;
                            if (linearLayoutNext.getChildCount() > 0) {
                                for (int j = 0; j < linearLayoutNext.getChildCount(); j++) {
                                    View childView = linearLayoutNext.getChildAt(j);
                                    if (childView instanceof WorkSheetGradeViewItemView) {
                                        if (((String) childView.getTag()).contains(parentRowId)) {
                                            if (((WorkSheetGradeViewItemView) childView).isLast()) {
                                                // 说明是整个大的最后一个记录 越过子记录
                                                int bottom = childView.getTop() + childView.getMeasuredHeight();
                                                if (bottom > top) {
                                                    diffHer = bottom - top;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            layoutParams.setMargins(0, diffHer, 0, 0);
                            view.setLayoutParams(layoutParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (position > 1) {
                handleMargin(mLlLineColContainerList,position - 1);
            }
        }
    }

    /**
     * Tags the card "mParentId|uniqueId" so that getViewByRowId and drawLine can find it by unique
     * id. mRootId is captured for the expand callback, which may load more children into the same
     * root layout.
     */
    private WorkSheetGradeViewItemView createNewItemView(WorksheetRecordListEntity entityChild, WorkSheetView workSheetView, String appId, String mRootId) {
        WorkSheetGradeViewItemView workSheetKanbanViewItemView = new WorkSheetGradeViewItemView(getActivity());
        workSheetKanbanViewItemView.setTag(entityChild.mParentId + "|" + entityChild.uniqueId);
        workSheetKanbanViewItemView.setData(entityChild, mWorkSheetView, mAppId, mWorkSheetId);
        LinearLayoutCompat.LayoutParams richParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        workSheetKanbanViewItemView.setLayoutParams(richParams);
        workSheetKanbanViewItemView.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
            @Override
            public void onTvExpendClick() {
                // Toggles the flag. If children are already loaded, it hides or shows them and
                // re-lays out the tree; if none are loaded yet, it requests them, and the reply
                // arrives in the loadEntityMoreData overload that takes a root id.
                entityChild.isShouqi = !entityChild.isShouqi;
                if (entityChild.hasChildrenEntity()) {
                    makeEntityHideOrShow(entityChild.isShouqi, entityChild);
                    reLayoutAllView();
                } else {
                    getEntityMoreData(entityChild, mRootId);
                }
            }

            // In multi-level views, a level-n entity opens the worksheet of view control n-1; for
            // example, level 2 uses index 1. Levels above 1 also get an empty app id and no view.
            // A level outside the list is caught and keeps the defaults. The detail is cached
            // under a key that includes the worksheet id before the screen starts.
            @Override
            public void onItemClick() {
                mClickEntity = entityChild;
                String detailWorkSheetId = mAppWorkSheet.workSheetId;
                String detailAppId = mAppId;
                WorkSheetView mWorksheetView = mWorkSheetView;
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        detailWorkSheetId = mWorkSheetView.mViewControls.get(mClickEntity.level - 1).worksheetId;
                        if (mClickEntity.level > 1) {
                            detailAppId = "";
                            mWorksheetView = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + detailWorkSheetId, mWorkSheetDetailInfo);
                Bundler.workSheetRecordDetailFragmentActivity(detailWorkSheetId, mGetType, 2)
                    .mRowId(entityChild.mRowId)
                    .mSourceId(mWorkSheetId)
                    .isFromHistoryList(true)
                    .mClass(WorkSheetGradeViewRecordListFragment.class)
                    .mAppId(detailAppId)
                    .mWorkSheetView(mWorksheetView)
                    .start(getActivity());
            }

            // Caches the entity's controls under its row id, then opens the button list with this
            // class and mEventBusId. The button chosen there returns through
            // onEventWorkSheetBtnClick. The worksheet id per level follows onItemClick, but the
            // app id and view are passed unchanged.
            @Override
            public void onItemLongClick() {
                mLongClickEntity = entityChild;
                WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                {
                    String workSheetId = mAppWorkSheet.workSheetId;
                    if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                        try {
                            workSheetId = mWorkSheetView.mViewControls.get(mLongClickEntity.level - 1).worksheetId;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Bundler.workSheetBtnListActivity(mAppId, workSheetId, mWorkSheetView, mLongClickEntity.mRowId, mLongClickEntity.getTitle(), WorkSheetGradeViewRecordListFragment.class, mEventBusId, false)
                        .mAllowEditRow(mLongClickEntity.mAllowedit)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .mHidePiliang(true)
                        .start(getActivity());
                }
            }
        });
        return workSheetKanbanViewItemView;
    }

    /**
     * Hiding marks every descendant hidden and every branching one as isShouqi. Showing makes only
     * the direct children visible and collapses again each child that has its own children. So for
     * A to B to C, expanding A shows B, marks B collapsed and keeps C hidden.
     */
    private void makeEntityHideOrShow(boolean hide, WorksheetRecordListEntity entityChild) {
        if (entityChild.mChildEntities != null && entityChild.mChildEntities.size() > 0) {
            for (WorksheetRecordListEntity entityChildEntity : entityChild.mChildEntities) {
                entityChildEntity.isHide = hide;
                if (hide) {     // 隐藏
                    if (entityChildEntity.hasChildrenEntity()) {
                        entityChildEntity.isShouqi = hide;
                        makeEntityHideOrShow(hide, entityChildEntity);
                    }
                } else { // 展示
                    if (entityChildEntity.hasChildrenEntity()) {
                        entityChildEntity.isShouqi = true;
                        makeEntityHideOrShow(true, entityChildEntity);
                    }
                }
            }
        }
    }

    /**
     * check matches both the bus id and this class, so presses meant for other fragments are
     * ignored. The row id must also match the entity that was long-pressed.
     */
    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        if (event.check(mEventBusId, this.getClass())) {
            if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity);
            }
        }
    }


    /**
     * Builds nested vertical columns. The direct children, at mItemWidth, go into a column added
     * to fatherViewContainer. A second column tagged with the entity's row id goes into
     * containerView and receives deeper levels recursively.
     */
    private void addMoreChildView(LinearLayout fatherViewContainer, WorksheetRecordListEntity entity, LinearLayout containerView) {
        if (entity.hasChildrenEntity()) {
            LinearLayout viewChildContainer = new LinearLayout(getActivity());
            viewChildContainer.setTag(entity.mRowId);
            viewChildContainer.setOrientation(LinearLayout.VERTICAL);
            fatherViewContainer.addView(viewChildContainer);
            for (WorksheetRecordListEntity entityChild : entity.mChildEntities) {
                WorkSheetGradeViewItemView itemView = new WorkSheetGradeViewItemView(getActivity());
                itemView.setData(entityChild, mWorkSheetView, mAppId, mWorkSheetId);
                itemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(mItemWidth, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
                viewChildContainer.addView(itemView);
            }

            LinearLayout view = new LinearLayout(getActivity());
            view.setTag(entity.mRowId);
            view.setOrientation(LinearLayout.VERTICAL);
            containerView.addView(view);

            for (WorksheetRecordListEntity entityChild : entity.mChildEntities) {
                if (entityChild.hasChildrenEntity()) {
                    addMoreChildView(view, entityChild, containerView);
                }
            }


        }
    }

    /**
     * All click bindings go through RxViewUtil, so clicks reach these actions as Action1 calls.
     */
    private void initClickListener() {
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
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

        // Six arguments select the single-entity getData overload, here with no entity and an
        // empty root id, and loadMoreData true asks for the next page.
        RxViewUtil.clicks(mCardLoadMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(true, mWorkSheetView, null, "", null, null);
            }
        });

        RxViewUtil.doubleClick(mLlViewContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });

        // Passes the current scale and preScale so the full-screen tree opens at the same zoom.
        // The first entity is cached only when a container is attached.
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mContainerView.getFirstEntity());
                }
                Bundler.workSheetGradeViewRecordListFullScreenActivity(mAppId, mAppWorkSheet, mWorkSheetView, mControlPermissions, mHasOneMoreView, scale, preScale, mIsAppLock, mIsExpire)
                    .start(getActivity());
            }
        });

        // A double tap resets the zoom to 1. Passing false means an out-of-range value would give
        // no message or vibration.
        RxViewUtil.doubleClick(mLlViewContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                scale = 1;
                preScale = 1;
                startScale(false);
            }
        });
    }

    /**
     * Handles only events for this view's id. Both values are clamped to the range 0.42 to 1; for
     * example, 1.3 becomes 1 and 0.3 becomes 0.42. startScale always applies them after clamping.
     */
    @Subscribe
    public void onEventChangeGradeViewScale(EventChangeGradeViewScale event) {
        if (event.workSheetViewId.equals(mWorkSheetView.viewId)) {
            scale = event.scale;
            preScale = event.scale;
            if (scale > 1) {
                scale = 1;
            }

            if (preScale > 1) {
                preScale = 1;
            }

            if (scale < 0.42f) {
                scale = 0.42f;
            }

            if (preScale < 0.42f) {
                preScale = 0.42f;
            }
            startScale(false);

        }
    }

    /**
     * Single-level views offer all five depths, and each choice reloads all data at that depth.
     * Multi-level views offer level 1 always, level 2 when at least two controls exist, and level
     * k+1 only when mLayer is at least k. For example, with mLayer 1 and four controls, only
     * levels 1 and 2 are offered.
     */
    private void showChangeGradeBottomSheet() {
        if (mWorkSheetView.isSinglGrade()) {
            new BottomSheet.Builder(getActivity())
                .title(R.string.select_show_grade)
                .sheet(R.string.one_grade, R.string.one_grade)
                .sheet(R.string.two_grade, R.string.two_grade)
                .sheet(R.string.three_grade, R.string.three_grade)
                .sheet(R.string.four_grade, R.string.four_grade)
                .sheet(R.string.five_grade, R.string.five_grade)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Items use their string resource ids as menu item ids, which is why the
                        // cases switch on R.string values.
                        switch (menuItem.getItemId()) {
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
            BottomSheet.Builder sheetBuilder = new BottomSheet.Builder(getActivity()).title(R.string.select_show_grade);
            if (mLayer >= 1) {
                sheetBuilder.sheet(R.string.one_grade, R.string.one_grade);
                if (mMaxMutipleGradeLayer >= 2) {
                    sheetBuilder.sheet(R.string.two_grade, R.string.two_grade);
                }
            }
            if (mLayer >= 2 && mMaxMutipleGradeLayer >= 3) {
                sheetBuilder.sheet(R.string.three_grade, R.string.three_grade);
            }
            if (mLayer >= 3 && mMaxMutipleGradeLayer >= 4) {
                sheetBuilder.sheet(R.string.four_grade, R.string.four_grade);
            }
            if (mLayer >= 4 && mMaxMutipleGradeLayer >= 5) {
                sheetBuilder.sheet(R.string.five_grade, R.string.five_grade);
            }
            sheetBuilder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Level 1 reloads from the server from scratch. Deeper levels reuse the loaded
                    // tree and fetch only the missing children.
                    switch (menuItem.getItemId()) {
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
     * Collects entities one level above the target that report children but have none loaded, then
     * sets the collapse flags by level. If nothing is missing, it only re-lays out the tree.
     * Otherwise it requests children for all of them at once, using view control mLayer-1; for
     * example, mLayer 3 uses index 2 for level-2 parents.
     */
    private void getMoreGradeMoreAllData() {
        ArrayList<WorksheetRecordListEntity> loadEntities = new ArrayList<>();
        handleLoadEntities(loadEntities, mDataList);
        handleShouqiEntity(mDataList);

        if (loadEntities.size() == 0) {
            reLayoutAllView();
        } else {
            getData(true, mWorkSheetView, loadEntities, getMoreGradeControld(mLayer - 1), getMoreGradeWorkSheetId(mLayer - 1));
        }
    }

    /**
     * Expands entities shallower than mLayer and collapses the rest. Recursing after
     * makeEntityHideOrShow re-expands levels that the show branch had collapsed. With mLayer 3,
     * levels 1 and 2 end up expanded and level 3 collapsed, so cards are visible down to level 3.
     */
    private void handleShouqiEntity(List<WorksheetRecordListEntity> mDataList) {
        for (WorksheetRecordListEntity entity : mDataList) {
            if (entity.level >= mLayer) {
                entity.isShouqi = true;
                makeEntityHideOrShow(true, entity);
            } else {
                entity.isShouqi = false;
                makeEntityHideOrShow(false, entity);
            }
            if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                handleShouqiEntity(entity.mChildEntities);
            }
        }
    }

    /**
     * Recursion follows only children that are already loaded. An entity counts as needing a load
     * when it sits at level mLayer-1, its child count is positive and its child list is empty.
     */
    private void handleLoadEntities(ArrayList<WorksheetRecordListEntity> loadEntities, List<WorksheetRecordListEntity> data) {
        for (WorksheetRecordListEntity entity : data) {
            if (entity.level == mLayer - 1 && entity.mChidEntitiesCount > 0) {
                if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) { // 已加载完成的不重新加载
                    entity.isShouqi = false;
                } else {

                    if (entity.mChildEntities != null) {
                        entity.mChildEntities.clear();
                    }
                    entity.isShouqi = false;
                    loadEntities.add(entity);
                }
            }
            if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                handleLoadEntities(loadEntities, entity.mChildEntities);
            }

        }
    }

    /**
     * Batch request for several parent entities. It always sorts by ctime with the flag set to
     * true, and sends 2 for my records or 1 otherwise. Arguments are evaluated left to right, so a
     * change getFilterControlItemsJson makes to mIsMy applies from the next request.
     */
    private void getData(boolean loadMoreData, WorkSheetView workSheetView, ArrayList<WorksheetRecordListEntity> entities, String parentControlId, String parentWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1, 1, getMultipleLevelSortJsonString(), getFilterControlItemsJson(), mIsUnread, loadMoreData,
                mGetType, mAppId, mWorkSheetView.viewId, mControlPermissions, mWorkSheetView, mWorkSheetDetail.template, mViewGroupControl.mSourceContrilId, mLayer, entities, parentControlId, parentWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Multi-level trees ignore the user's sort choice and always use this single creation-time
     * bean.
     */
    private String getMultipleLevelSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetSortBean> beanArrayList = new ArrayList<>();
        WorkSheetSortBean sortBean = new WorkSheetSortBean("ctime", true);
        beanArrayList.add(sortBean);
        return mGson.toJson(beanArrayList);
    }

    /**
     * Single-entity request, also used for page loads with a null entity. Multi-level views use
     * the fixed creation-time sort, and single-level views use getSortJsonString.
     */
    private void getData(boolean loadMoreData, WorkSheetView workSheetView, WorksheetRecordListEntity entity, String rootId, String parentControlId, String parentWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1, 1, mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0 ? getMultipleLevelSortJsonString() : getSortJsonString(), getFilterControlItemsJson(), mIsUnread, loadMoreData,
                mGetType, mAppId, mWorkSheetView.viewId, mControlPermissions, mWorkSheetView, mWorkSheetDetail.template, mViewGroupControl.mSourceContrilId, mLayer, entity, rootId, parentControlId, parentWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the tree and action bar and shows the shared empty layout. With the default filter the
     * title says the view has no records; otherwise it says nothing matches. In both cases
     * mEntityName or new_record is inserted.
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
                mEmptyLayout.setTitle(isDefaultFilter() ? getString(R.string.no_record_in_view, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)) : getString(R.string.no_record, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches only the worksheet detail; records follow from renderWorkSheetDetail. confirmFilter,
     * resetSort and the relation-change update come back here, so they restart from the detail
     * request.
     */
    @Override
    protected void initLazyData() {
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId);
    }


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_grade_view;
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> records, int positionStart) {

    }

    /**
     * A null detail is ignored. Multi-level views take their control count as the maximum level
     * and start at level 1. Without a configured grouping control the empty state is shown.
     * Otherwise the control is looked up in the template, using viewControl for single-level views
     * or the second view control for multi-level ones, and records are loaded only when it is
     * found.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail detail) {
        if (detail != null) {
            mWorkSheetDetail = detail;
            mContainerView.refreshTvAddRecordShow();
            if (mWorkSheetView != null) {
                if (!mWorkSheetView.isSinglGrade() && mWorkSheetView.mViewControls != null) {
                    mMaxMutipleGradeLayer = mWorkSheetView.mViewControls.size();
                    mLayer = 1;
                }
                if (mWorkSheetView.isSinglGrade() && TextUtils.isEmpty(mWorkSheetView.viewControl)
                    || (!mWorkSheetView.isSinglGrade() && (mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.isEmpty()))) {
                    showEmpty(true);
                } else {
                    // When the template is null, neither the empty state nor a request is
                    // triggered.
                    if (detail.template != null) {
                        if (mWorkSheetView.isSinglGrade()) {
                            mViewGroupControl = WorkSheetControlUtils.getControlById(detail.template.mControls, mWorkSheetView.viewControl);
                        } else if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                            mViewGroupControl = WorkSheetControlUtils.getControlById(detail.template.mControls, mWorkSheetView.mViewControls.get(1).controlId);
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

    /**
     * Finds the root layout tagged with mRootId. It then adds the new child cards, lays out that
     * root and draws the entity's connectors. The cards are still unmeasured at that point, so the
     * delayed reLayoutAllView repositions them and moves the lines once they have sizes.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> data, WorksheetRecordListEntity entity, String mRootId) {
        try {

            for (RelativeLayout layout : mContainerLayoutList) {
                if (mRootId.equals(layout.getTag())) {
                    mLlViewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            addSubEntityView(entity, layout, mRootId);
                            layoutHor(layout, getEntityById(mRootId), new Point(0, 0));
                            drawLine(layout, entity);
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
     * Each entity's root is its rootRowId, which addSubEntityView stamps on descendants. A
     * top-level entity has none, so its own row id is used; for example, a level-2 entity under
     * root R goes to the layout tagged R.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> data, ArrayList<WorksheetRecordListEntity> entities) {
        try {

            for (WorksheetRecordListEntity entity : entities) {
                String mRootId;
                if (TextUtils.isEmpty(entity.rootRowId)) {
                    mRootId = entity.mRowId;
                } else {
                    mRootId = entity.rootRowId;
                }
                for (RelativeLayout layout : mContainerLayoutList) {
                    if (mRootId.equals(layout.getTag())) {
                        String finalMRootId = mRootId;
                        mLlViewContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                addSubEntityView(entity, layout, finalMRootId);
                                layoutHor(layout, getEntityById(finalMRootId), new Point(0, 0));
                                drawLine(layout, entity);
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

    /**
     * Searches only the top-level list, which is enough because callers pass root ids. Returns
     * null when nothing matches.
     */
    private WorksheetRecordListEntity getEntityById(String rowId) {
        WorksheetRecordListEntity entity = null;
        for (WorksheetRecordListEntity recordListEntity : mDataList) {
            if (recordListEntity.getRowId().equals(rowId)) {
                entity = recordListEntity;
                break;
            }
        }
        return entity;
    }


    /**
     * Page one reload (loadMoreData false) with no parent entity, through the single-entity
     * overload.
     */
    private void getAllGradeData() {
        getData(false, mWorkSheetView, null, "", null, null);
    }

    private void getEntityMoreData(WorksheetRecordListEntity entity, String mRootId) {
        // Levels start at 1, so entity.level used as an index picks the next level's control; for
        // example, a level-1 entity uses view control 1.
        getData(true, mWorkSheetView, entity, mRootId, getMoreGradeControld(entity.level), getMoreGradeWorkSheetId(entity.level));
    }

    /**
     * Returns "" for single-level views or a level outside the control list; for example, level 5
     * with three controls gives "".
     */
    private String getMoreGradeWorkSheetId(int level) {
        String workSheetId = "";
        if (mWorkSheetView.isSinglGrade()) {
            return workSheetId;
        }
        if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0
            && level >= 0 && level < mWorkSheetView.mViewControls.size()) {
            workSheetId = mWorkSheetView.mViewControls.get(level).worksheetId;
        }
        return workSheetId;
    }

    /**
     * Same bounds as getMoreGradeWorkSheetId, returning the control id instead of the worksheet
     * id.
     */
    private String getMoreGradeControld(int level) {
        String controlId = "";
        if (mWorkSheetView.isSinglGrade()) {
            return controlId;
        }
        if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0
            && level >= 0 && level < mWorkSheetView.mViewControls.size()) {
            controlId = mWorkSheetView.mViewControls.get(level).controlId;
        }
        return controlId;
    }


    /**
     * Switches between the empty panel and the tree, with the full-screen button and action bar
     * following the tree. mTvEditFiled stays visible in both states; only its text depends on
     * isAdminOrOwner.
     */
    private void showEmpty(boolean show) {
        mLlEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        mRightScrollview.setVisibility(show ? View.GONE : View.VISIBLE);
        mRlFullScreen.setVisibility(show ? View.GONE : View.VISIBLE);
        mLlActionBar.setVisibility(!show ? View.VISIBLE : View.GONE);

        if (isAdminOrOwner) {
            mTvEditFiled.setText(R.string.edit_in_web);
            mTvEditFiled.setVisibility(View.VISIBLE);
        } else {
            mTvEditFiled.setVisibility(View.VISIBLE);
            mTvEditFiled.setText(R.string.worksheet_view_configure_error);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super, which inflates the layout from getLayoutId.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity row) {

    }

    @Override
    public void removeRow(int position, WorksheetRecordListEntity row) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean isFinish, ArrayList<WorksheetTemplateControl> controls) {

    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> data) {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {

    }

    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {

    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {

    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        return null;
    }

    @Override
    public void setCurrentFastTypeItem(WorkSheetFilterItem workSheetFilterItem) {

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
    public String getFilterId() {
        return mFilterId;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return myOnTouchListener;
    }

    /**
     * Unchanged settings return early. The items list is compared by reference, so changing the
     * contents of the same list instance counts as no change. The parameter mFilterId shadows the
     * field, so both are turned into "" before equals. A reload happens only when the inherited
     * isLoadData flag is true.
     */
    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String mFilterId) {
        if (this.mFilterId == null) {
            this.mFilterId = "";
        }
        if (mFilterId == null) {
            mFilterId = "";
        }
        if (this.mIsMy == isMy && this.mIsUnread == isUnread && this.mFilterItems == filterItems && this.mIsDefaultFilter == isDefaultFilter && this.mFilterId.equals(mFilterId)) {
            return;
        }
        this.mIsMy = isMy;
        this.mIsUnread = isUnread;
        this.mFilterItems = filterItems;
        this.mIsDefaultFilter = isDefaultFilter;
        this.mFilterId = mFilterId;


        if (isLoadData) {
            initLazyData();
        }

    }

    @Override
    public void confirmSort(boolean isAsnc, String sortControlId, boolean isSigle) {

    }

    /**
     * The sort choice read by getSortJsonString and isDefaultSort. resetSort clears it.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;

    /**
     * Clears the sort choice and restarts loading from the worksheet detail.
     */
    @Override
    public void resetSort() {
        try {
            isAsnc = false;
            mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        initLazyData();
    }

    @Override
    public boolean isMy() {
        return mIsMy;
    }

    @Override
    public void showFilterDialog() {

    }

    /**
     * Clears the mine, unread and item filters. The reload runs only once data has been loaded
     * before.
     */
    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        if (isLoadData) {
            initLazyData();
        }
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    @Override
    public void refreshFilterList() {

    }

    @Override
    public void intoErrorActivity(int errorCode, String url) {

    }

    /**
     * Precedence: an explicit control id comes first, then the view's multi-sort items, then
     * sortCid, where sortType 1 maps to a false flag. On the last path the single bean carries
     * mSelectControlId, which is empty there. Non-empty multi-sort items always produce a list, so
     * that branch always returns.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }

        if (!TextUtils.isEmpty(mSelectControlId)) {
            ArrayList<WorkSheetSortBean> beanArrayList = new ArrayList<>();
            WorkSheetSortBean sortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
            beanArrayList.add(sortBean);
            return mGson.toJson(beanArrayList);
        }
        if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
            ArrayList<WorkSheetSortBean> beanArrayList = new ArrayList<>();
            for (WorkSheetFilterItem filterItem : mWorkSheetView.moreSortItems) {
                WorkSheetSortBean sortBean = new WorkSheetSortBean(filterItem.controlId, filterItem.isAsc);
                beanArrayList.add(sortBean);
            }
            if (beanArrayList.size() > 0) {
                return new Gson().toJson(beanArrayList);
            }
        } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
            ArrayList<WorkSheetSortBean> beanArrayList = new ArrayList<>();
            WorkSheetSortBean sortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1);
            beanArrayList.add(sortBean);
            return new Gson().toJson(beanArrayList);
        }
        ArrayList<WorkSheetSortBean> beanArrayList = new ArrayList<>();
        WorkSheetSortBean sortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        beanArrayList.add(sortBean);
        return mGson.toJson(beanArrayList);

    }

    @Override
    public void setTemplate(WorksheetTemplateEntity detail) {

    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> datas, int position) {

    }

    @Override
    public boolean isUnread() {
        return mIsUnread;
    }

    @Override
    public void clearReportId() {

    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCounts) {

    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> data) {

    }

    @Override
    public void loadNoScheduledCount(int count) {

    }

    @Override
    public void setMoreItemVisible(int position, boolean isVisible) {

    }

    @Override
    public void showLoadMoreError(boolean shouldNotLoadMore) {

    }

    @Override
    public void refreshAdapter() {

    }

    /**
     * Chooses the filter source in order: selected custom filters (copied into mFilterItems, and
     * mIsMy cleared), then normal filters (mFilterItems rebuilt from the selected lists, with
     * mIsMy taken from the own entry), then the view's stored items (serialized without touching
     * the fields). With none of these it returns "". Because of these side effects, items set by
     * confirmFilter are overwritten whenever the view has custom or normal filters.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            mFilterItems = new ArrayList<>(mWorkSheetView.mCustomFilterItems);
            mIsMy = false;
        } else if (mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()) {
            mFilterItems.clear();
            for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                if (filterList.filterId.equals("own")) {
                    mIsMy = filterList.isSelected;
                } else {
                    if (filterList.items != null && filterList.isSelected) {
                        mFilterItems.addAll(filterList.items);
                    }
                }
            }
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems,
                mGson, getTemplateControls());
            return mGson.toJson(workSheetFilterItems);
        } else {
            return "";
        }
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems,
            mGson, getTemplateControls());
        return mGson.toJson(workSheetFilterItems);
    }

    @Override
    public void refreshTotalCount(String count) {

    }

    @Override
    public void reCreateRowTrue(RowDetailData rowDetailData) {

    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList filterList) {

    }


    /**
     * Hands the filter helper its own list holding the same control objects. Returns null when the
     * detail or its template is missing.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        ArrayList<WorksheetTemplateControl> controls = null;
        try {
            controls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controls;
    }

    /**
     * A refresh replaces the list and re-renders after a delay. Otherwise the page is appended and
     * the whole tree is rebuilt at once.
     */
    @Override
    public void loadData(List<WorksheetRecordListEntity> data, int pageIndex, boolean shouldNotLoadMore, boolean isRefresh, boolean isLoadingMore) {
        if (isRefresh) {
            mDataList = data;
            refreshContainerShow(shouldNotLoadMore);
        } else {
            mDataList.addAll(data);
            renderDataToContainer(mDataList, shouldNotLoadMore);
        }
    }

    @Override
    public void viewPhoto() {
        // Captures the whole card container, not only the visible part, and hands the image to the
        // sharing helper.
        AppUtil.saveViewToBimapAndShre(mLlViewContainer, getActivity());
        Toastor.showToast(getActivity(), R.string.quick_photo_tips);
    }

    /**
     * Each menu item's id is its button's index in the list, so a click maps back through get(id).
     * Disabled buttons appear but cannot be chosen. The menu opens at the last touch-down point
     * and only when it has visible items.
     */
    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns, View targetView, WorksheetRecordListEntity entity) {
        if (workSheetRowBtns == null || workSheetRowBtns.isEmpty()) {
            Toastor.showToast(getActivity(), R.string.no_btn_click);
        } else {
            if (mFloatMenu.getMenu() != null) {
                mFloatMenu.getMenu().clear();
                for (WorkSheetRowBtn workSheetRowBtn : workSheetRowBtns) {
                    MenuItem item = mFloatMenu.getMenu().add(0, workSheetRowBtns.indexOf(workSheetRowBtn), workSheetRowBtns.indexOf(workSheetRowBtn), workSheetRowBtn.name);
                    item.setEnabled(!workSheetRowBtn.disable);
                }
            }
            if (mFloatMenu.getMenu() != null) {
                if (mFloatMenu.getMenu().hasVisibleItems()) {
                    mFloatMenu.show(targetView, mPoint.x, mPoint.y);
                    mRlMyRoot.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 800);
                }
            }
            mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    try {
                        WorkSheetRowBtn workSheetRowBtn = workSheetRowBtns.get(id);
                        handleCustomBtnClick(workSheetRowBtn, entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Ignores null. Only a validation result of 1 continues. The remark is stored before startBtn,
     * so doWorkFlowBtn and the edit request both see it.
     */
    private void handleCustomBtnClick(WorkSheetRowBtn workSheetRowBtn, WorksheetRecordListEntity entity) {
        if (workSheetRowBtn == null) return;
        SafetyCertifyUtils safetyCertifyUtils = SafetyCertifyUtils.getInstance();
        safetyCertifyUtils.showWorkSheetBtnCertifyDialog(getActivity(), workSheetRowBtn, false, mWorkSheetDetailInfo != null ? mWorkSheetDetailInfo.mProjectId : null, new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
            @Override
            public void validateResult(int result, String remark) {
                if (result == 1) {
                    mRemarkString = remark;
                    startBtn(workSheetRowBtn, entity);
                }
            }
        });
    }

    /**
     * clickType 1 starts the workflow directly, 2 asks for confirmation first, and 3 fetches the
     * row detail and continues in handleRowButtonClick. Other values do nothing beyond recording
     * the entity and button.
     */
    private void startBtn(WorkSheetRowBtn workSheetRowBtn, WorksheetRecordListEntity entity) {
        mLongClickEntity = entity;
        mClickBtn = workSheetRowBtn;
        if (workSheetRowBtn.clickType == 1) {
            doWorkFlowBtn(workSheetRowBtn, entity);
        } else if (workSheetRowBtn.clickType == 2) {
            new DialogBuilder(getActivity())
                .title(workSheetRowBtn.confirmMsg)
                .positiveText(workSheetRowBtn.sureName)
                .negativeText(workSheetRowBtn.cancelName)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        doWorkFlowBtn(workSheetRowBtn, entity);
                    }
                }).show();
        } else if (workSheetRowBtn.clickType == 3) {
            mPresenter.getClickRowDetailAndHandleButton(mWorkSheetId, entity, mAppId, mWorkSheetView.viewId, workSheetRowBtn);
        }
    }

    /**
     * writeObject 1 acts on this record: writeType 1 edits fields, and writeType 2 adds a
     * relation. With mEnumDefault 1, the relation is added only while the control is empty.
     * writeObject 2 acts on the first record already linked through relationControl, which must be
     * non-empty. A missing control in either case shows the hidden-or-deleted dialog.
     */
    @Override
    public void handleRowButtonClick(WorksheetRecordListEntity entity, RowDetailData rowDetailData, WorkSheetRowBtn btn) {
        entity.mAllControls = rowDetailData.receiveControls;
        mClickBtn = btn;
        if (mClickBtn.writeObject == 1) {
            if (mClickBtn.writeType == 1) {
                mPresenter.getOrginDetailAndEditFiled(mLongClickRowDetail, mClickBtn, entity.mAllControls, mWorkSheetDetailInfo, mAppId, mWorkSheetId, entity.getRowId(),
                    mGetType, mWorkSheetView, WorkSheetRecordDetailFragment.class, getActivity(), mRemarkString, true, mWorkSheetView == null ? "" : mWorkSheetView.viewId, null);
            } else if (mClickBtn.writeType == 2) {
                if (mIsExpire) return;
                WorksheetTemplateControl addRelevance = getControlById(entity.mAllControls, mClickBtn.addRelationControl);
                if (addRelevance != null) {
                    // Stored before the request so handleAddRowRelevanceSuccess writes the result
                    // into this control.
                    mSingleRelevancePos = getPositionById(entity.mAllControls, mClickBtn.addRelationControl);
                    if (addRelevance.mEnumDefault == 1) {
                        // null, "", "[]" and "[{}]" all count as having no related record.
                        if (TextUtils.isEmpty(addRelevance.value) || "[]".equals(addRelevance.value) || "[{}]".equals(addRelevance.value)) {
                            getRelevanceWorkSheetDetailInfo(addRelevance.mDataSource, addRelevance, btn);
                        } else {
                            new DialogBuilder(getActivity())
                                .showNegativeButton(false)
                                .showPositiveButton(true)
                                .titleColor(res().getColor(R.color.red))
                                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                                .content(getString(R.string.control_has_already_relevance, addRelevance.mControlName))
                                .show();
                        }
                    } else {
                        getRelevanceWorkSheetDetailInfo(addRelevance.mDataSource, addRelevance, btn);
                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }
            }
        } else if (mClickBtn.writeObject == 2) {
            WorksheetTemplateControl relevanceControl = getControlById(entity.mAllControls, mClickBtn.relationControl);
            if (relevanceControl != null) {
                if (TextUtils.isEmpty(relevanceControl.value) || "[]".equals(relevanceControl.value) || "[{}]".equals(relevanceControl.value)) {
                    new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .titleColor(res().getColor(R.color.red))
                        .title(getString(R.string.cannot_excute_btn_name, btn.name))
                        .content(getString(R.string.btn_control_has_no_relevance_tips, relevanceControl.mControlName))
                        .show();
                } else {
                    if (mClickBtn.writeType == 1) {
                        String datasource = relevanceControl.value;
                        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
                        try {
                            // Only the first related record is used. Malformed JSON is logged and
                            // the button does nothing.
                            rowDatas = new Gson().fromJson(datasource, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (rowDatas == null || rowDatas.isEmpty()) return;
                            WorkSheetRelevanceRowData relevanceRowData = rowDatas.get(0);
                            mPresenter.getRelevanceRowAndEdit(relevanceControl, relevanceRowData, btn, mGetType);
                        } catch (Exception e) {
                            L.e(e);
                        }

                    } else if (mClickBtn.writeType == 2) {
                        if (mIsExpire) return;
                        String sourceValue = relevanceControl.value;
                        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
                        try {
                            rowDatas = new Gson().fromJson(sourceValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (rowDatas == null || rowDatas.isEmpty()) return;
                            WorkSheetRelevanceRowData relevanceRowData = rowDatas.get(0);
                            // Kept so the later relation update and renderRelevanceWorkSheetDetail
                            // can address the related worksheet.
                            mControl = relevanceControl;
                            mPresenter.getRelevanceMultipleWorkSheetDetailInfo(relevanceControl.mDataSource, relevanceControl, btn, relevanceRowData);
                        } catch (Exception e) {
                            L.e(e);
                        }
                    }
                }
            } else {
                //  没有找到该控件
                showFiledHideOrDeleted(btn);
            }
        }
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData data, WorksheetTemplateControl control, WorkSheetRelevanceRowData dataItem, WorkSheetRowBtn btn) {
        // Kept so getRelevanceRowId can return the related row when the button writes to another
        // record.
        mUpdateRelevanceRowId = dataItem.sid;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(data, control, dataItem, btn, mGetType, mWorkSheetView, mLongClickEntity, getActivity(), WorkSheetRecordDetailFragment.class, mRemarkString);
    }


    @Override
    public void startProcessResult(Boolean isSuccess, WorkSheetRowBtn workSheetRowBtn) {
        // Inserts the icon at index 0 of the snackbar content so it sits before the message,
        // centered vertically.
        if (isSuccess) {
            String message = getString(R.string.start_workflow_process_tips, workSheetRowBtn.name);
            Snackbar bar = Snackbar.make(getActivityRootView(), message, Snackbar.LENGTH_SHORT);
            ViewGroup contentLay = (ViewGroup) bar.getView();
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) contentLay.getChildAt(0);
            View view = LayoutInflater.from(contentLay.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView iconIv = (ImageView) view.findViewById(R.id.iv_icon);
            iconIv.setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            snackbarContentLayout.addView(view, 0, lp);
            bar.show();

        }
    }

    @Override
    public void updateRelRelRowSuccess() {
        // Once the relation update succeeds, an add-relation button with workflowType 1 starts its
        // workflow on the long-clicked row.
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
        // Uses the host's root view for the two known host types and falls back to this fragment's
        // root in every other case.
        if (getActivity() != null) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                return ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
            } else if (getActivity() instanceof AppDetailActivity) {
                return ((AppDetailActivity) getActivity()).getRootView();
            }
        } else {
            return mRlMyRoot;
        }
        return mRlMyRoot;
    }

    private void getRelevanceWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl control, WorkSheetRowBtn btn) {
        // Requests the related worksheet with isGetCurrent true and no row detail. The reply
        // arrives in renderRelevanceWorkSheetDetail.
        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, true, null, mLongClickEntity);
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn, boolean isGetCurrent, RowDetailData rowDetailData) {
        // Keeps the button so a successful update or the record-created event can finish its flow.
        this.mAddRelevanceBtn = btn;
        mIsSingleRelevance = control.mEnumDefault == 1;
        mRelevanceRowControl = control;
        if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, mWorkSheetId, mLongClickEntity, rowDetailData, btn.addRelationControl);
        }
        // The current worksheet is the source unless the flow targets a related record and
        // mControl is set, in which case mControl's data source is used.
        String dataSource = !isGetCurrent && mControl != null ? mControl.mDataSource : mWorkSheetId;
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(control, workSheetDetail, mWorkSheetDetailInfo, dataSource, mAppId, btn, getRelevanceRowId(), getActivity(), null, WorkSheetRecordDetailFragment.class, mLongClickEntity, mWorkSheetId, isGetCurrent, rowDetailData, mRemarkString, 0);

    }

    /**
     * In the target template, finds the first type-29 control whose data source is this worksheet
     * and whose mSourceContrilId matches. It fills that control with a one-element list pointing
     * at the long-clicked row. Type-30 controls referring to it then copy one field from the row's
     * source JSON; for example, sourcevalue {"f1":"x"} with mSourceContrilId "f1" gives "x".
     */
    private void handleCurrentEntityRelevanceRow(WorkSheetDetail workSheetDetail, String sourceContrilId) {
        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            WorksheetTemplateControl returnControl = null;
            for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                if (control.mType == 29 && mWorkSheetId.equals(control.mDataSource) && control.mSourceContrilId.equals(sourceContrilId)) {
                    returnControl = control;
                    break;
                }
            }
            if (returnControl == null) return;
            ArrayList<WorkSheetRelevanceRowData> wkRelRowDatas = new ArrayList<>();
            WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
            relevanceRowData.name = mLongClickEntity.formatTitle;
            relevanceRowData.sid = mLongClickEntity.getRowId();
            relevanceRowData.sourcevalue = mLongClickEntity.sourceValue;
            wkRelRowDatas.add(relevanceRowData);
            returnControl.value = new Gson().toJson(wkRelRowDatas);

            // 构造 关联条目的链接字段的数据
            for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                if (control.mType == 30 && control.mDataSource != null && control.mDataSource.contains(returnControl.mControlId)) {

                    try {
                        JsonParser jsonParser = new JsonParser();
                        if (!TextUtils.isEmpty(relevanceRowData.sourcevalue)) {
                            control.value = jsonParser.parse(relevanceRowData.sourcevalue).getAsJsonObject().get(control.mSourceContrilId).getAsString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Returns "" when no button is running. Otherwise it returns the long-clicked row for buttons
     * that write to this record, or the stored related row id for the others.
     */
    private String getRelevanceRowId() {
        String rowId = "";
        if (mClickBtn != null) {
            if (isCurrentRow()) {
                rowId = mLongClickEntity == null ? "" : mLongClickEntity.mRowId;
            } else {
                rowId = mUpdateRelevanceRelevanceRowId;
            }
        }
        return rowId;
    }

    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }

    /**
     * Pairs each returned record with the data string at the same index to build the relation
     * JSON, then writes it into the control at mSingleRelevancePos. It sends a row update for that
     * position only while an add-relation button is pending.
     */
    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> mDataResultList1, WorkSheetRecordHistoryEntity historyEntity) {
        ArrayList<String> newRelevanceList = new ArrayList<>(Arrays.asList(historyEntity.mDatas));

        ArrayList<WorkSheetRelevanceRowData> mAllItemRowDatas = new ArrayList<>();
        for (WorksheetRecordListEntity recordListEntity : mDataResultList1) {
            WorkSheetRelevanceRowData dataRowBean = new WorkSheetRelevanceRowData();
            dataRowBean.name = recordListEntity.mTitle;
            dataRowBean.sid = recordListEntity.getRowId();
            dataRowBean.sourcevalue = newRelevanceList.get(mDataResultList1.indexOf(recordListEntity));
            mAllItemRowDatas.add(dataRowBean);
        }

        // The position is only taken after the control was found, so index 0 is a real control.
        if (mSingleRelevancePos >= 0) {
            mLongClickEntity.mAllControls.get(mSingleRelevancePos).value = new Gson().toJson(mAllItemRowDatas);
        }
        ArrayList<Integer> positions = new ArrayList<>();
        positions.add(mSingleRelevancePos);
        if (mAddRelevanceBtn != null) {
            mPresenter.updateRow(mWorkSheetId, mLongClickEntity.getRowId(), mLongClickEntity.mAllControls, positions, mWorkSheetView == null ? "" : mWorkSheetView.viewId, mAppId);
        }
    }


    /**
     * Returns the first control whose id matches, or null for a null or empty list or when nothing
     * matches.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> mControls, String sourceContrilId) {
        if (mControls != null && !mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mControlId.equals(sourceContrilId)) {
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 both for a match at the start and for no match. handleRowButtonClick calls it only
     * after getControlById has found the control.
     */
    private int getPositionById(ArrayList<WorksheetTemplateControl> mControls, String sourceContrilId) {

        if (mControls != null && !mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mControlId.equals(sourceContrilId)) {
                    return mControls.indexOf(control);
                }
            }
        }
        return 0;
    }

    /**
     * Without a remark it disables the button, sets mOneFlowStarting and starts the process for a
     * one-row list. With a remark it uses the remark call, which leaves mOneFlowStarting unset, so
     * no progress snackbar follows from this class.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn workSheetRowBtn, WorksheetRecordListEntity entity) {
        if (StringUtil.isBlank(mRemarkString)) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(entity.mRowId);
            workSheetRowBtn.disable = true;
            mOneFlowStarting = true;
            mPresenter.startProcess(mWorkSheetId, arrayList, workSheetRowBtn, mEventBusId);
        } else {
            mPresenter.startProcessWithRemark(mWorkSheetId, entity.mRowId, workSheetRowBtn, mEventBusId, mRemarkString);
        }
    }

    /**
     * Looks in the related record's controls for the button's add-relation control. With
     * mEnumDefault 1 it fetches the related row to check that the relation is still empty.
     * Otherwise it stores the row id and a clone of the control and requests the target worksheet
     * directly. The loop does not break, so every matching control is processed, and with no match
     * the dialog is shown.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData relevanceRowData) {
        try {
            if (rowDetailData != null && (rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty())) {
                boolean isShowError = true;
                for (WorksheetTemplateControl tc : rowDetailData.receiveControls) {
                    if (tc.mControlId.equals(btn.addRelationControl)) {
                        if (tc.mEnumDefault == 1) {
                            mPresenter.getRelevanceRowById(control, relevanceRowData, mGetType, btn, tc);
                        } else {
                            mUpdateRelevanceRelevanceRowId = relevanceRowData.sid;
                            mUpdateRelevanceRelevanceControl = tc.clone();
                            mPresenter.getRelevanceWorkSheetDetailInfo(tc.mDataSource, tc, btn, false, rowDetailData, mLongClickEntity);
                        }
                        isShowError = false;
                    }
                }
                if (isShowError) {
                    showFiledHideOrDeleted(btn);
                }
            } else {
                showFiledHideOrDeleted(btn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pending relation-of-relation update. handleRecordSuccess consumes and clears it, and
     * onRowCreatedEvent also clears it.
     */
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private String mUpdateRelevanceRelevanceRowId;

    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(getActivity())
            .showNegativeButton(false)
            .titleColor(res().getColor(R.color.red))
            .title(getString(R.string.cannot_excute_btn_name, btn.name))
            .content(getString(R.string.relevance_filed_hide_or_deleted))
            .show();
    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData data) {

    }

    /**
     * Builds the relation JSON like handleAddRowRelevanceSuccess, writes it into the pending
     * cloned control and updates the related row in mControl's worksheet. The pending state is
     * cleared only after the call succeeds; an exception leaves it set.
     */
    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> mDataResultList1, WorkSheetRecordHistoryEntity entity) {
        try {
            ArrayList<String> newRelevanceList = new ArrayList<>(Arrays.asList(entity.mDatas));

            ArrayList<WorkSheetRelevanceRowData> mAllItemRowDatas = new ArrayList<>();
            for (WorksheetRecordListEntity recordListEntity : mDataResultList1) {
                WorkSheetRelevanceRowData dataRowBean = new WorkSheetRelevanceRowData();
                dataRowBean.name = recordListEntity.mTitle;
                dataRowBean.sid = recordListEntity.getRowId();
                dataRowBean.sourcevalue = newRelevanceList.get(mDataResultList1.indexOf(recordListEntity));
                mAllItemRowDatas.add(dataRowBean);
            }
            mUpdateRelevanceRelevanceControl.value = mGson.toJson(mAllItemRowDatas);
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId);
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the related row's own copy of the relation control. If it is empty, the flow
     * continues as in the multiple case; if it is already filled, the cannot-execute dialog is
     * shown.
     */
    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData data) {
        if (rowDetailData == null || (rowDetailData.receiveControls == null || rowDetailData.receiveControls.isEmpty())) {
            showFiledHideOrDeleted(workSheetRowBtn);
            return;
        }
        WorksheetTemplateControl relevanceControl = getControlById(rowDetailData.receiveControls, control.mControlId);
        if (relevanceControl == null) {
            showFiledHideOrDeleted(workSheetRowBtn);
            return;
        }
        String sourceValue = relevanceControl.value;
        if (TextUtils.isEmpty(sourceValue) || "[]".equals(sourceValue) || "[{}]".equals(sourceValue)) {
            mUpdateRelevanceRelevanceRowId = data.sid;
            mUpdateRelevanceRelevanceControl = control.clone();
            mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, workSheetRowBtn, false, rowDetailData, mLongClickEntity);
        } else {
            new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .showPositiveButton(true)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                .content(getString(R.string.control_has_already_relevance, control.mControlName))
                .show();
        }
    }


    @Override
    public boolean isDefaultFilter() {
        // A null item list counts as empty, so a freshly reset filter is the default.
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    @Override
    public boolean isDefaultSort() {
        return TextUtils.isEmpty(mSelectControlId);
    }


    /**
     * Returning false leaves the event unconsumed, so the detector keeps getPreviousSpan at the
     * span from the start of the gesture and the difference is cumulative. Both branches come to
     * preScale plus the span change divided by 1000; for example, preScale 1 with fingers going
     * from 600 px to 400 px apart gives 0.8.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previousScale = detector.getPreviousSpan();
        float currentScale = detector.getCurrentSpan();

        if (currentScale < previousScale) {
            float distance = previousScale - currentScale;
            scale = preScale - distance / 1000;
            L.d("缩放:" + scale);
            startScale(true);
        } else {
            float distance = currentScale - previousScale;
            scale = preScale + distance / 1000;

            startScale(true);
        }
        return false;
    }

    /**
     * scale is the factor being applied; preScale is the factor when the gesture began, fixed in
     * onScaleEnd.
     */
    private ScaleGestureDetector mScaleGestureDetector;
    private float scale = 1;
    private float preScale = 1;

    /**
     * Applies only factors from 0.42 to 1, pivoting at the top-left so the tree shrinks toward
     * that corner. The title's pivot y is one pixel because pivots are pixel offsets. Below the
     * minimum, only gestures trigger the message and a 70 ms vibration. Above 1 nothing changes,
     * and the last applied factor stays on screen.
     */
    private void startScale(boolean isFromGesture) {
        if (scale >= 0.42f && scale <= 1) {
            mLlViewContainer.setPivotX(0.0f);
            mLlViewContainer.setPivotY(0.0f);
            mCardLoadMore.setPivotX(0.0f);
            mCardLoadMore.setPivotY(0.0f);
            mLlTitle.setPivotX(0.0f);
            mLlTitle.setPivotY(1.0f);

            ViewHelper.setScaleX(mLlViewContainer, scale);
            ViewHelper.setScaleY(mLlViewContainer, scale);
            ViewHelper.setScaleY(mCardLoadMore, scale);
            ViewHelper.setScaleX(mCardLoadMore, scale);
            ViewHelper.setScaleX(mLlTitle, scale);
            ViewHelper.setScaleY(mLlTitle, scale);
        } else if (scale < 0.42f && isFromGesture) {
            showMsg(R.string.scale_min);
            try {
                Vibrator vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(70);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Must be true, or the detector would stop the gesture before onScale is called.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Clamps so the next gesture starts from a valid factor; for example, a final scale of 0.3
        // stores 0.42.
        preScale = Math.max(0.42f, Math.min(1f, scale));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The 400 ms delay adds to reLayoutAllView's own 500 ms, so the tree is re-laid out about
        // 900 ms after resume.
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                reLayoutAllView();
            }
        }, 400);
        mContainerView.refreshTvAddRecordShow();
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow eventUpdateRow) {
        // A relation change reloads everything from the detail. Other updates copy new values into
        // the entity's displayed controls by control id, let the presenter post-process each one,
        // and re-layout. An entity with no displayed controls is not redrawn.
        try {
            if (eventUpdateRow.mChangeRelevanceRow) {
                initLazyData();
            } else {
                //做部分更新
                WorksheetRecordListEntity entity = mPresenter.getEntityFromAllDataById((ArrayList<WorksheetRecordListEntity>) mDataList, eventUpdateRow.mRowId);
                if (entity != null && TextUtils.equals(eventUpdateRow.mRowId, entity.mRowId)) {
                    if (entity.mStageShowControls != null) {

                        for (WorksheetTemplateControl control : entity.mStageShowControls) {
                            for (WorksheetTemplateControl updateControl : eventUpdateRow.mControlArrayList) {
                                if (control.mControlId.equals(updateControl.mControlId)) {
                                    control.value = updateControl.value;
                                    mPresenter.setSpecialControlValue(control);
                                }
                                // Only the matching update of the attribute-1 control sets the
                                // title.
                                if (control.mAttribute == 1 && control.mControlId.equals(updateControl.mControlId)) {
                                    entity.setTitle(updateControl.value);
                                    entity.setTitleControl(updateControl);
                                }
                            }
                        }
                        reLayoutAllView();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // A record created in this view reloads the tree. A record created from the list fragment
        // for the pending add-relation button clears the pending state instead.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            // 新建条目
            getAllGradeData();
        } else if (NewWorkSheetViewRecordListFragment.class.equals(event.mClass)) {
            if (mAddRelevanceBtn != null && event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
                if (!mIsSingleRelevance) {
                    // The created record's row id is read from the first data string, and is empty
                    // when there is none.
                    String rowId = event.mWorkSheetRecordHistoryEntity.mDatas != null && event.mWorkSheetRecordHistoryEntity.mDatas.length > 0 ? JSONObject.parseObject(event.mWorkSheetRecordHistoryEntity.mDatas[0]).getString("rowid") : "";
                    if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                        mUpdateRelevanceRelevanceControl = null;
                        mUpdateRelevanceRelevanceRowId = "";
                    }
                }

                mAddRelevanceBtn = null;
            }
        }
    }

    /**
     * Hands the created record to the presenter only while a long-clicked entity exists; the reply
     * arrives in handleAddRowRelevanceSuccess.
     */
    private void updateWorkSheetRow(EventWorkSheetRecordCreated event) {
        if (mLongClickEntity != null) {
            mPresenter.handleAddRowRelevance(event.mWorkSheetRecordHistoryEntity);
        }
    }

    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        // When the deleted row is both the tapped and the long-pressed entity, both checks pass
        // and the reload runs twice.
        if (mClickEntity != null && mClickEntity.mRowId.equals(event.rowId)) {
            getAllGradeData();
        }

        if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.rowId)) {
            getAllGradeData();

        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        // Reacts only to its own app, worksheet and view. It swaps in the new configuration and
        // reloads the records.
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId) &&
            event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
            // 更新当前view
            mWorkSheetView = event.mWorkSheetView;
            getAllGradeData();
        }
    }

    /**
     * Sticky delivery also hands over the last posted event when the fragment registers. It is
     * processed only while the app is in the foreground.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetGradeViewRecordListFragment.class, getActivity(), mEventBusId);
        }
    }

    @Subscribe
    public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket event) {
        // Runs 500 ms later and ignores other worksheets. Status 0 gives the not-started message.
        // Status 1 gives the waiting-for-input message with type 3, waiting-for-approval with type
        // 4, and success otherwise. Status 2 gives success, and 3 or 4 give the failed message.
        // Any other status gives an empty message with no icon.
        mRlMyRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mWorkSheetId)) {
                    WorkFlowProcessSocket data = event.mSocketData;
                    if (!event.mSocketData.mWorksheetId.equals(mWorkSheetId)) return;
                    String message;
                    int iconRes = R.drawable.ic_details_gray;
                    switch (data.status) {
                        case 0:
                            message = getString(R.string.workflow_process_not_start, data.title);
                            break;
                        case 1:
                            iconRes = R.drawable.ic_workflow_socket_edit_approval_button;
                            if (data.type == 3) {
                                message = getString(R.string.workflow_process_wait_input, data.title);
                            } else if (data.type == 4) {
                                message = getString(R.string.workflow_process_wait_approval, data.title);
                            } else {
                                message = getString(R.string.workflow_process_success, data.title);
                                iconRes = R.drawable.ic_work_filter_ok_gray;
                            }

                            break;
                        case 2:
                            message = getString(R.string.workflow_process_success, data.title);
                            iconRes = R.drawable.ic_work_filter_ok_gray;
                            break;
                        case 3:
                        case 4:
                            message = getString(R.string.workflow_process_failed, data.title);
                            break;
                        default:
                            message = "";
                            iconRes = 0;
                            break;
                    }
                    // The message is computed first, but a snackbar appears only for a workflow
                    // this fragment started without a remark. The flag is then cleared.
                    if (!mOneFlowStarting)
                        return;
                    Snackbar bar = Snackbar.make(getActivityRootView(), message, Snackbar.LENGTH_SHORT);
                    ViewGroup contentLay = (ViewGroup) bar.getView();
                    SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) contentLay.getChildAt(0);
                    View view = LayoutInflater.from(contentLay.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                    ImageView iconIv = (ImageView) view.findViewById(R.id.iv_icon);
                    iconIv.setImageResource(iconRes);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    snackbarContentLayout.addView(view, 0, lp);
                    bar.show();
                    mOneFlowStarting = false;
                }

            }
        }, 500);
    }


    @Override
    public boolean isMenuShowing() {
        // Reports and closes an open float menu in one call: true means a menu was open and has
        // now been dismissed.
        if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clearRemarkString() {
        mRemarkString = "";
    }

    @Override
    public void makeFullIconMarginBottom() {
        try {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
            int leftMargin = DisplayUtil.dp2Px(16);
            int topMargin = DisplayUtil.dp2Px(16);
            int rightMargin = DisplayUtil.dp2Px(16);
            // The bottom margin is 16dp plus 48dp, 64dp in all, while the other three sides stay
            // at 16dp.
            int bottomMargin = DisplayUtil.dp2Px(16 + 48);
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            mLlActionBar.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {
        // Re-reads the own filter before reloading, so the mine-only switch set in the view
        // applies to the next request.
        refreshIsMy();
        getAllGradeData();
    }

    private void refreshIsMy() {
        // Only the entry with filterId "own" changes mIsMy; without such an entry mIsMy keeps its
        // value.
        for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
            if (filterList.filterId.equals("own")) {
                mIsMy = filterList.isSelected;
            }
        }

    }

    @Override
    public boolean isViewError() {
        // A view with no configured grouping control is an error, and the change-level button is
        // hidden.
        if ((mWorkSheetView.isSinglGrade() && TextUtils.isEmpty(mWorkSheetView.viewControl))
            || (!mWorkSheetView.isSinglGrade() && (mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.isEmpty()))) {
            mRlChangeShowGrade.setVisibility(View.GONE);
            return true;
        }
        // Before the detail arrives, the visible empty panel is the only signal available.
        if (mWorkSheetDetail == null || mWorkSheetDetail.template == null) {
            return mLlEmpty != null && mLlEmpty.getVisibility() == View.VISIBLE;
        }
        // Also re-resolves mViewGroupControl as a side effect, with the same choice of control as
        // renderWorkSheetDetail.
        if (mWorkSheetView.isSinglGrade()) {
            mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
        } else if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
            mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.mViewControls.get(1).controlId);
        }
        if (mViewGroupControl == null) {
            mRlChangeShowGrade.setVisibility(View.GONE);
            return true;
        } else {
            mRlChangeShowGrade.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    public boolean isNewDefaultFilter() {
        // true only when the fast filters and custom filters both reduce to nothing after
        // processing and no normal filter is selected. For example, one selected normal filter
        // makes it false.
        if (mWorkSheetView != null) {
            boolean isFastFilterNotEmpty = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems,
                    mGson, getTemplateControls());
                if (items != null && !items.isEmpty()) {
                    isFastFilterNotEmpty = true;
                }
            }
            boolean isCustomFilterNotEmpty = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems,
                    mGson, getTemplateControls());
                if (items != null && !items.isEmpty()) {
                    isCustomFilterNotEmpty = true;
                }
            }
            boolean isNoramlFiltersNoEmpty = false;
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList normalFilter : mWorkSheetView.mNormalFilters) {
                    if (normalFilter.isSelected) {
                        isNoramlFiltersNoEmpty = true;
                    }
                }
            }
            return !isFastFilterNotEmpty && !isCustomFilterNotEmpty && !isNoramlFiltersNoEmpty;
        }
        return true;
    }

    @Override
    public void updateEntityName(String name) {
        mEntityName = name;
    }

    public void setContainerView(NewWorkSheetViewTabFragment containerView) {
        // Must be called before the detail arrives or the fragment resumes, since both use the
        // container without a null check.
        mContainerView = containerView;
    }

    @Override
    public String getUrlParams() {
        // Returns null when no container is attached.
        if (mContainerView != null) {
            return mContainerView.getUrlParams();
        }
        return null;
    }

    public void setWorkSheetView(WorkSheetView workSheetView) {
        // Must be called before setView, which reads the layer names from this view.
        mWorkSheetView = workSheetView;
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail detailData) {
        // A null detail keeps the previous one.
        if (detailData != null) {
            mWorkSheetDetailInfo = detailData;
        }
    }
}
