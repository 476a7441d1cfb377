/*
 * Shows the records linked through one relation control of a worksheet row, and lets the user add,
 * scan, open, unlink and run row buttons on them. It is the view side of
 * IWorkSheetRowListFragmentPresenter. It asks for the source worksheet's template first. Rows then
 * come from the network or are rebuilt from the control's JSON value, and the view callbacks write
 * the results into mDataList and the adapter. Other screens reach it through MDEventBus, and each
 * subscriber first checks that the event targets this class with its control id, unique id or
 * event bus id. Large objects travel between screens through WeakDataHolder, under keys built from
 * row id, control id or data source.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.WorkSheetMultipleRelevanceRowAdapter;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventGetMoreRowIds;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventSearchRlevanceDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSetMoreRowIds;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowBtnEdited;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowListFragmentView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetRelevanceRowListFragment extends LazyBaseFragment
        implements IWorkSheetRowListFragmentView, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener {

    /**
     * A random id that marks this fragment in paging events. It is passed to the record detail
     * screen as mLastUniqueId. onEventGetMoreRowIds answers only events that carry it, and
     * renderRowEntity sends it with EventSetMoreRowIds.
     */
    private String mUniqueId = UUID.randomUUID().toString();
    /**
     * Injected by Dagger in initInjector. It is also returned from bindPresenter, so it must be
     * injected before the base class asks for it.
     */
    @Inject
    IWorkSheetRowListFragmentPresenter mPresenter;
    @BindView(R.id.tv_num_of_hided)
    TextView mTvNumOfHided;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefresh)
    RefreshLayout mSwipeRefresh;

    @Nullable
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;

    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;

    @BindView(R.id.rl_qrcode)
    RelativeLayout mRlQrcode;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    /**
     * Worksheet detail of the source worksheet. It is set by renderWorkSheetDetail, then replaced
     * by renderRowEntity from the history entity, with its template overwritten there. While it is
     * null, onAddRecordClick does nothing beyond saving SelectedRowJson.
     */
    private WorkSheetDetail mWorkSheetDetail;
    private WorksheetTemplateEntity mRelevanceTemplate;
    private WorkSheetRowBtn mClickBtn;
    /**
     * Created in setView only when mControl is not null. It is handed mDataList, so callers that
     * replace mDataList must pass the new list back through updateDataList or setDataList.
     */
    private WorkSheetMultipleRelevanceRowAdapter mAdapter;
    /**
     * Set from control.mEnumDefault == 1 in renderRelevanceWorkSheetDetail for the control being
     * filled, not for mControl.
     */
    private boolean mIsSingleRelevance = true;
    /**
     * The row button whose relation fill is in progress, set in renderRelevanceWorkSheetDetail.
     * onRowCreatedEvent compares its btnId with the event's mBtnId to know the created record came
     * from that button, then clears it.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;
    private boolean mIsAutoSubmit;
    private boolean mIsAutoCreate;
    /**
     * Auto-create count passed on to the creation and selection screens together with
     * mIsAutoCreate. Both are reset to false and 0 after a screen is started or new rows are
     * added, so the next manual tap starts fresh.
     */
    private int mAutoCount;
    private RowDetailData mRowDetail;

    /**
     * The sid of the linked record being edited by a fill button, remembered in
     * renderRelevanceRowAndEdit.
     */
    private String mUpdateRelevanceRowId;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    /**
     * Set with mUpdateRelevanceRelevanceControl in renderMultipleRelevanceWorkSheetDetail. While
     * it is non-empty, onRowCreatedEvent treats a created record as an update: it clears both
     * fields and does not raise the control's count. getRelevanceRowId returns it when the clicked
     * button does not write to the current row.
     */
    private String mUpdateRelevanceRelevanceRowId;

    /**
     * Arguments injected by Bundler.inject in initInjector. mControl may later be replaced in
     * setView by the copy held in WeakDataHolder.
     */
    @Arg
    String mInstanceId;
    @Arg
    String mWorkId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;
    @Arg
    String mAppId;
    @Arg
    String mProjectId;
    @Arg
    String mViewId;
    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    boolean mHasPermission;
    @Arg
    String mControlId;
    /**
     * True means rows are fetched through the presenter and the search menu item is shown. False
     * means renderWorkSheetDetail rebuilds rows locally from mControl.value and turns load-more
     * off.
     */
    @Arg
    boolean mNeedLoadFromNet = true;
    /**
     * Passed to every relation update call. When false, removing a row in onDeleteRowListener
     * updates at once without the confirm dialog.
     */
    @Arg
    boolean mNeedUploadData = true;
    /**
     * When true, onViewCreated swaps the bound add and scan views for the outer ones given through
     * setButtonShow.
     */
    @Arg
    boolean mNeedHideAddRecord = false;
    /**
     * Outer button views stored by setButtonShow. They take effect only if setButtonShow runs
     * before onViewCreated.
     */
    private RelativeLayout mOutRlQrcode;
    private DrawableBoundsTextView mOutTvAddRecord;

    /**
     * Backing list for the adapter. When mControl.mDesc is non-empty and there are rows, index 0
     * holds a blank entity with no row id that serves as the description entry. Code that inserts,
     * serializes or looks up rows by id skips it.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    /**
     * A random id given to the button list screen and to workflow handling.
     * onEventWorkSheetBtnClick and getEventBusId use it to match results that belong to this
     * fragment.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Arg
    int mSheetRecordType;

    // 工作流按钮中尚未处理的事件id
    private String mUnHandledBtnEventBusId;

    //草稿箱
    private boolean mIsFromDraft;
    /**
     * Total number of linked records. It is parsed from mControl.value in setView or set through
     * setAllCount, and compared with mTotalVisiableCount to get mHideCount.
     */
    private int mAllCount;

    /**
     * mAllCount minus mTotalVisiableCount, recomputed in refreshHideCountShow and reset to 0 by
     * clearList. refreshEmpty shows the empty view only when this is 0 and the list is empty.
     */
    private int mHideCount;
    /**
     * Text returned by the safety dialog in handleCustomBtnClick. A blank value sends
     * doWorkFlowBtn down the plain start path, a non-blank one down the remark path.
     * clearRemarkString resets it.
     */
    private String mRemarkString;
    /**
     * Row id, name and entity of the last long-clicked record. Workflow socket messages, button
     * click events and relation fills are matched against these.
     */
    private String mLongClickRowId;
    private String mLngClickRowName;

    //列表记录数
    private int mTotalVisiableCount;
    private WorksheetRecordListEntity mLongClickRowEntity;

    private WorkSheetView mLongClickWorkSheetView;
    private WorkSheetDetail mLongClickWorkSheetDetail;
    private WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    private WorksheetTemplateControl mRelevanceRowControl;
    /**
     * Clones of the source template controls, built on the first add-record tap and reused on
     * later taps. Screens started from here therefore get copies rather than
     * mWorkSheetDetail.template's own control objects.
     */
    private ArrayList<WorksheetTemplateControl> mCloneControls;
    /**
     * Host tab fragment set through setDetailTabFragmentContainerListener. refreshButtonShow
     * leaves the buttons alone while that tab fragment's current item is 0.
     */
    private WorkSheetRecordDetailTabFragment mDetailTabFragment;
    private boolean mHasDeletePermission;

    public WorksheetTemplateControl getControl() {
        return mControl;
    }

    public String getControlId() {
        return mControlId;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * In the hide-add-record mode the fragment drives the outer views given by setButtonShow
     * instead of its own bound ones. Each outer view replaces the bound field only when it is
     * non-null. Later visibility and scroll animations then act on the outer views.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            //如果需要隐藏按钮  需要拿到外部itemview 里的按钮信息
            if (mNeedHideAddRecord) {
                if (mOutRlQrcode != null) {
                    mRlQrcode = mOutRlQrcode;
                }
                if (mOutTvAddRecord != null) {
                    mTvAddRecord = mOutTvAddRecord;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the list screen. It loads the held row detail and control, derives mAllCount, and
     * sets the add-button text. It then creates the adapter over mDataList and wires scrolling,
     * paging, pull-to-refresh and the scan button. If mControl is still null afterwards, it stops
     * before any view is wired and mAdapter stays null.
     */
    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        try {
            // The row detail and control are read back from WeakDataHolder using keys built from
            // the row and control ids. The control read here replaces the control that came in as
            // a Bundler argument only when it is not null.
            mRowDetail = (RowDetailData) WeakDataHolder.getInstance().getData("ROW_DETAIL_KEY" + mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            WorksheetTemplateControl heldControl = (WorksheetTemplateControl) WeakDataHolder.getInstance().getData("control" + mControlId);
            if (heldControl != null) {
                mControl = heldControl;
            }
            if (mControl != null) {
                // 取出所有数值
                String value = mControl.value;
                // The helper returns the count as a string, for example "5" gives mAllCount 5. A
                // value that does not parse throws, is caught, and leaves mAllCount at 0.
                mAllCount = Integer.parseInt(WorkSheetControlUtils.getMultipleRelevanceCountByValue(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //草稿箱
        mIsFromDraft = mSheetRecordType == 7;
        if (mControl == null) {
            return;
        }
        initClick();
        initEmpty();

        //子表显示控件名称 关联记录显示关联表名称
        if (mControl.mType == 34) {
            mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.mControlName));
        } else {
            mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.sourceEntityName));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        checkSingleShow();
        WorkSheetView workSheetView = new WorkSheetView();
        workSheetView.worksheetId = mWorkSheetId;
        workSheetView.viewId = mViewId;
        // The adapter gets a WorkSheetView built from this fragment's worksheet and view ids.
        // Whether rows can be tapped depends on canRelevanceClick, which takes the OEM private
        // low-version check.
        mAdapter = new WorkSheetMultipleRelevanceRowAdapter(getActivity(), this, mControl.coverCid, workSheetView, mAppId,
                mControl.mType, mControl.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(getActivity())), mControl);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);

        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 1));
        mAdapter.setRelationControls(mControl.relationControls, 0, mControl.sourceEntityName);

        // Starts with the current mDataList, which is usually empty here. Rows arrive later
        // through renderRowEntity or renderWorkSheetDetail. Unlinking is enabled from
        // mHasPermission and allowCancelRelevance.
        mAdapter.setDataList(mDataList, mHasPermission, mControl.allowCancelRelevance());
        mRecyclerView.setAdapter(mAdapter);
        // Scrolling down by more than AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF pixels in one
        // callback hides the floating buttons, and scrolling up by more than that shows them.
        // Smaller movements leave them as they are.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(false);
                }
                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(true);
                }
            }
        });
        // Load-more and a tap on the footer both request the next page through getData(true). Item
        // taps and long taps are handled through the OnRelevanceRowActionListener methods instead.
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void loadMore() {
                getData(true);
            }

            @Override
            public void footViewClick() {
                getData(true);
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder baseViewHolder, int position) {
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder baseViewHolder, int position) {

            }
        });
        // Pull-to-refresh calls initData from the base class. The spinner is stopped in
        // hideLoading, renderRowEntity and showLoadMoreError.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // A tap on the scan button opens the QR scanner for this control. The result comes back as
        // EventQrScanAddRelevanceResult, tagged with this class and the control id.
        RxViewUtil.clicks(mRlQrcode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onQrCodeBtnClick();
            }
        });

    }

    /**
     * The scanner is told this is for adding a relation and gets this class and control id, which
     * the result event carries back for the check in onEventQrScanAddRelevanceResult. Choosing
     * from photos is disabled by photoDisabledRelte.
     */
    private void onQrCodeBtnClick() {
        //打开二维码界面
        Bundler.qRCodeScannerActivity()
                .isAddRelevanceRow(true)
                .mId(mControl.mControlId)
                .mClass(WorkSheetRelevanceRowListFragment.class)
                .photoDisabled(mControl.photoDisabledRelte)
                .start(getActivity());
    }

    @Override
    public void refreshButtonShow() {
        refreshButtonShow(mRlQrcode, mTvAddRecord);
    }

    /**
     * Works out which of the two buttons to show. It takes the views as arguments so the host can
     * pass its own, and it stores them in mTvAddRecord and mRlQrcode. Later rules override earlier
     * ones. Example: with permission, allowAdd, mEnumDefault2 10 and an empty strDefault, the scan
     * button ends hidden and the add button visible. With permission and no allowAdd, both stay
     * visible unless the single-record or type 34 rules hide them.
     */
    public void refreshButtonShow(View rlQrcode, View tvAddRecord) {
        if (rlQrcode == null || tvAddRecord == null) {
            return;
        }
        try {
            // While the host tab fragment is on item 0, nothing is changed, so that tab's button
            // state is not overwritten.
            if (mDetailTabFragment != null) {
                if (mDetailTabFragment.getCurrentItem() == 0) {
                    return;
                }
            }
            mTvAddRecord = (DrawableBoundsTextView) tvAddRecord;
            mRlQrcode = (RelativeLayout) rlQrcode;
            if (mControl.mType == 34) {
                mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.mControlName));
            } else {
                mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.sourceEntityName));
            }
            // Starting point: both buttons follow mHasPermission. The block below adjusts them
            // only when the source worksheet also allows adding.
            tvAddRecord.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);
            rlQrcode.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);
            // The mEnumDefault2 branches set a first state. The strDefault block then sets the
            // scan button again in every branch, so in the end it is shown only when strDefault
            // parses to onlyQrCodeRelate.
            if (mHasPermission && mWorkSheetDetail != null && mWorkSheetDetail.allowAdd) {
                if (mControl.mEnumDefault2 == 11) {
                    rlQrcode.setVisibility(View.GONE);
                    tvAddRecord.setVisibility(View.GONE);
                } else if (mControl.mEnumDefault2 == 10) {
                    rlQrcode.setVisibility(View.GONE);
                } else if (mControl.mEnumDefault2 == 1) {
                    rlQrcode.setVisibility(View.VISIBLE);
                    if (mControl.isRelationSearch()) {
                        tvAddRecord.setVisibility(View.GONE);
                    }
                } else {
                    rlQrcode.setVisibility(View.VISIBLE);
                }
                // parseRelateRowStrDefault must run before onlyQrCodeRelate and
                // isRelevanceCanNotHandAdd are read, because those values come from the parsed
                // strDefault.
                if (!TextUtils.isEmpty(mControl.strDefault)) {
                    mControl.parseRelateRowStrDefault();
                    if (mControl.onlyQrCodeRelate) {
                        rlQrcode.setVisibility(View.VISIBLE);
                        if (mControl.isRelevanceCanNotHandAdd()) {
                            tvAddRecord.setVisibility(View.GONE);
                        } else {
                            if (mControl.mEnumDefault2 == 11) {
                                tvAddRecord.setVisibility(View.GONE);
                            } else {
                                tvAddRecord.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        rlQrcode.setVisibility(View.GONE);
                    }
                } else {
                    rlQrcode.setVisibility(View.GONE);
                }
            }
            //单条关联 已有记录时不再显示添加按钮
            if (mControl.mEnumDefault == 1) {
                if (mDataList != null && mDataList.size() > 0) {
                    rlQrcode.setVisibility(View.GONE);
                    tvAddRecord.setVisibility(View.GONE);
                }
            }
            //子表不显示扫码按钮
            if (mControl.mType == 34) {
                rlQrcode.setVisibility(View.GONE);
            }
            // Click subscriptions are made again here because the views may be different objects
            // from the ones wired in setView.
            RxViewUtil.clicks(rlQrcode).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    onQrCodeBtnClick();
                }
            });
            RxViewUtil.clicks(tvAddRecord).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    onAddRecordClick();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Routes a scanned QR code. When scan link opening is on, a recognized share, public record or
     * print link is turned into an id for getShareInfoByShareId. An in-app row URL goes to
     * getRowByInnerUrl. Anything else opens the record selector with the text as search key, or
     * shows a toast when scanning by control is off. When link opening is off, the text goes
     * straight to the selector as the search key.
     */
    @Subscribe
    public void onEventQrScanAddRelevanceResult(EventQrScanAddRelevanceResult eventQrScanResult) {
        if (!eventQrScanResult.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)) {
            return;
        }
        String content = eventQrScanResult.content;
        boolean isScanRelevanceLinkOpen = mControl.isScanRelevanceLinkOpen();
        if (isScanRelevanceLinkOpen) {
            //需要校验分享页
            if (content.contains("/worksheetshare") && !content.contains("row")) {
                // The id is the 24 characters that follow "worksheetshare/": that marker is 15
                // characters long, and 39 minus 15 is 24.
                int second = content.indexOf("worksheetshare/");
                String shareId = content.substring(second + 15, second + 39);
                mPresenter.getShareInfoByShareId(shareId);
            } else if (content.contains("public/record")) {
                // "/public/record" is 14 characters, so the offset of 15 also skips the character
                // after it. The next 24 characters are taken as the id.
                int second = content.indexOf("/public/record");
                String shareId = content.substring(second + 15, second + 39);
                mPresenter.getShareInfoByShareId(shareId);
            } else if (content.contains("/printshare")) {
                //校验打印页  需要通过打印的id获取到具体工作表和rowid
                Uri uri = Uri.parse(content);
                // The last path segment may hold several parts joined by "&&", and only the first
                // is used. Example: a last segment of "abc&&def" sends "abc".
                String lastSegment = uri.getLastPathSegment();
                try {
                    if (!TextUtils.isEmpty(lastSegment)) {
                        String[] datas = lastSegment.split("&&");
                        if (datas != null && datas.length > 0) {
                            String printIdId = datas[0];
                            mPresenter.getShareInfoByShareId(printIdId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (content.contains("/app/") && content.contains("/row/")) {
                mPresenter.getRowByInnerUrl(content);

            }
            //判断如果扫一扫了关联记录控件 则直接校验
            else if (mControl.isScanRelevanceControlOpen()) {
                // The row detail and control are saved under the same keys that setView reads
                // back, so the selector screen and this fragment see the same objects. An empty
                // mRowId gives the bare "ROW_DETAIL_KEY" key.
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (!TextUtils.isEmpty(mRowId) ? mRowId : ""), mRowDetail);
                WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
                Bundler.selectRelevanceRowActivity(mControl.mDataSource, "", mControl.mEnumDefault == 1, mControl.sourceEntityName,
                        mControl.mControlId, WorkSheetRelevanceRowListFragment.class, mProjectId, mWorkSheetId, mControl.mSourceContrilId, mAppId, mControl.viewId, mRowId, mControl.appId, null)
                        .mSearchKey(content)
                        .start(getActivity());
            } else {
                // This check is always true in this branch, since the one before it handled the
                // open case, so the toast is shown.
                if (!mControl.isScanRelevanceControlOpen()) {
                    Toastor.showToast(getContext(), R.string.no_can_relevance_row);
                }
            }
        } else {
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (!TextUtils.isEmpty(mRowId) ? mRowId : ""), mRowDetail);
            WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
            Bundler.selectRelevanceRowActivity(mControl.mDataSource, "", mControl.mEnumDefault == 1, mControl.sourceEntityName,
                    mControl.mControlId, WorkSheetRelevanceRowListFragment.class, mProjectId, mWorkSheetId, mControl.mSourceContrilId, mAppId, mControl.viewId, mRowId, mControl.appId, null)
                    .mSearchKey(content)
                    .start(getActivity());
        }
    }

    /**
     * Only a share that names a row is handled. The row's worksheet must equal the control's data
     * source, otherwise a message says the row is not in the view. On a match the row is fetched
     * for checking with the sheet, row, app and view ids.
     */
    @Override
    public void renderShareInfo(WorkSheetShareIds workSheetShareIds) {
        if (!TextUtils.isEmpty(workSheetShareIds.rowId)) {
            //检验行id的时候 校验工作表id是否一致 不一致的话 提示 二维码行不在该工作表
            // 只判断数据来源是否一致，这里包括子工作表的关联
            if (!mControl.mDataSource.equals(workSheetShareIds.worksheetId)) {
                showMsg(R.string.relevance_row_not_in_view);
                return;
            }
            mPresenter.getRelevanceRowByIdCheck(workSheetShareIds.worksheetId, workSheetShareIds.rowId, 3, workSheetShareIds.appId, mControl.viewId);
        }
    }

    /**
     * Wraps one scanned or checked record and its sourcevalue into one-element lists and sends
     * them as an add (flag true) to the relation update, with the same context arguments as the
     * other update calls.
     */
    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData relevanceRowData) {
        if (relevanceRowData == null) {
            return;
        }
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        entities.add(relevanceRowData.mEntity);
        ArrayList<String> contetns = new ArrayList<>();
        contetns.add(relevanceRowData.sourcevalue);
        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, entities, mViewId,
                mAppId, contetns, mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
    }

    /**
     * Mirrors the base loading state onto the pull-to-refresh spinner, and hideLoading stops it
     * again.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    private void initClick() {

        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onAddRecordClick();
            }
        });
    }

    /**
     * Starts adding a linked record. The current rows are first saved as JSON under
     * "SelectedRowJson" for the next screen. Then one of three paths runs: type 34 opens record
     * creation with a copied template; relation search or mEnumDefault2 10 opens creation with a
     * master record, if adding is allowed; otherwise the record selector opens. mEnumDefault2 11
     * opens nothing on that last path.
     */
    private void onAddRecordClick() {
        //如果第一行是空行 需要把空行去掉再传递给关联记录选择界面
        if (mDataList.size() > 0) {

            //需要判断rowid 是否为空 不为空则直接传递
            if (TextUtils.isEmpty(mDataList.get(0).getRowId())) {
                // When row 0 has no row id it is the description entry, so a copy without it is
                // serialized. Example: [desc, A, B] is saved as [A, B].
                ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
                list.addAll(mDataList);
                list.remove(0);
                WeakDataHolder.getInstance().saveData("SelectedRowJson", new Gson().toJson(list));
            } else {
                WeakDataHolder.getInstance().saveData("SelectedRowJson", new Gson().toJson(mDataList));
            }
        } else {
            WeakDataHolder.getInstance().saveData("SelectedRowJson", new Gson().toJson(mDataList));
        }
        if (mWorkSheetDetail != null) {
            if (mControl.mType == 34) {
                WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(mWorkSheetDetail.template, mWorkSheetId, mRowDetail, mControl.mControlId, false);
                // The template controls are cloned once and cached. The copied template entity
                // then gets the template's id, name, source id and version, so the original
                // template is not changed by handleSunRelevanceShowControls.
                if (mCloneControls == null) {
                    try {
                        mCloneControls = new ArrayList<>();
                        for (WorksheetTemplateControl item : mWorkSheetDetail.template.mControls) {
                            mCloneControls.add(item.clone());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WorksheetTemplateEntity worksheetTemplateEntity = new WorksheetTemplateEntity();
                worksheetTemplateEntity.mControls = mCloneControls;
                worksheetTemplateEntity.mTemplateId = mWorkSheetDetail.template.mTemplateId;
                worksheetTemplateEntity.mTemplateName = mWorkSheetDetail.template.mTemplateName;
                worksheetTemplateEntity.mSourceId = mWorkSheetDetail.template.mSourceId;
                worksheetTemplateEntity.mVersion = mWorkSheetDetail.template.mVersion;
                // Takes the field-visibility settings from mControl and applies them to the copied
                // template before it is stored for the creation screen. The -1 is an argument to
                // the helper and is not decoded here.
                WorkSheetControlUtils.handleSunRelevanceShowControls(mControl, worksheetTemplateEntity, -1, mWorkSheetDetail.type == 1, false);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mControl.mDataSource, worksheetTemplateEntity);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource, mWorkSheetDetail);

                // The creation screen reads the template and detail back from WeakDataHolder under
                // keys suffixed with mControl.mDataSource, so the entries above must be saved
                // first. The new record is reported back to this class through
                // EventWorkSheetRecordCreated.
                WorkSheetRecordDetailFragmentActivityBundler.Builder sunRelevanceBuilder = Bundler.workSheetRecordDetailFragmentActivity(mControl.mDataSource, 1, 1)
                        .mSourceId(mControl.mControlId)
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .mClass(WorkSheetRelevanceRowListFragment.class)
                        .mRelevanceWorkSheetId(mWorkSheetId)
                        .mRelevanceSourceControlId(mControl.mSourceContrilId)
                        .mAppId(mAppId)
                        .mWorkSheetView(new WorkSheetView(mControl.viewId))
                        .mShowContinueCreate(mIsAutoCreate)
                        .mAutoCount(mAutoCount)
                        .mIsAddSunRelevance(true)
                        .mNeedUploadSunRelevance(true)
                        .mSunRelevanceControlName(mControl.mControlName)
                        .mMasterRowId(mRowDetail != null ? mRowDetail.rowId : null)
                        .mMasterControlId(mControl.mControlId)
                        .mWorksheetTemplateEntity(null);
                sunRelevanceBuilder.start(getActivity());
                // Cleared after starting so a later manual tap does not carry over an earlier
                // auto-create request.
                mIsAutoCreate = false;
                mAutoCount = 0;
            } else {

                // Relation search controls and mEnumDefault2 10 create a new source record instead
                // of picking existing ones. Without allowAdd on the source worksheet, a permission
                // toast is shown instead.
                boolean relationSearch = mControl.isRelationSearch();
                if (relationSearch || (mControl.mEnumDefault2 == 10)) {
                    // 存在新增关联记录
                    if (mWorkSheetDetail.allowAdd) {
                        WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(mWorkSheetDetail.template, mWorkSheetId, mRowDetail, mControl.mControlId, false);

                        if (mCloneControls == null) {
                            try {
                                mCloneControls = new ArrayList<>();
                                for (WorksheetTemplateControl item : mWorkSheetDetail.template.mControls) {
                                    mCloneControls.add(item.clone());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        WorksheetTemplateEntity worksheetTemplateEntity = new WorksheetTemplateEntity();
                        worksheetTemplateEntity.mControls = mCloneControls;
                        worksheetTemplateEntity.mTemplateId = mWorkSheetDetail.template.mTemplateId;
                        worksheetTemplateEntity.mTemplateName = mWorkSheetDetail.template.mTemplateName;
                        worksheetTemplateEntity.mSourceId = mWorkSheetDetail.template.mSourceId;
                        worksheetTemplateEntity.mVersion = mWorkSheetDetail.template.mVersion;

                        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mControl.mDataSource, worksheetTemplateEntity);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource, mWorkSheetDetail);
                        // Tells the creation screen which worksheet, control and row the new
                        // record is linked to. When there is no row detail yet, an empty row id is
                        // sent.
                        AddRowMasterRecord addRowMasterRecord = new AddRowMasterRecord();
                        addRowMasterRecord.worksheetId = mWorkSheetId;
                        addRowMasterRecord.controlId = mControl.mControlId;
                        addRowMasterRecord.rowId = mRowDetail != null ? mRowDetail.rowId : "";
                        Bundler.workSheetRecordDetailFragmentActivity(mControl.mDataSource, 1, 1)
                                .mSourceId(mControl.mControlId)
                                .mProjectId(mWorkSheetDetail.mProjectId)
                                .mClass(WorkSheetRelevanceRowListFragment.class)
                                .mRelevanceWorkSheetId(mWorkSheetId)
                                .mRelevanceSourceControlId(mControl.mSourceContrilId)
                                .mAppId(mAppId)
                                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                                .mShowContinueCreate(mIsAutoCreate)
                                .mAutoCount(mAutoCount)
                                .mNeedHandleCreateSetting(true)
                                .mMasterRecord(addRowMasterRecord)
                                .mWorksheetTemplateEntity(null)
                                .start(getActivity());
                        mIsAutoCreate = false;
                        mAutoCount = 0;
                    } else {
                        Toastor.showToast(getActivity(), R.string.no_permission_add_relevance_row);
                    }
                } else {
                    // In this path mEnumDefault2 11 opens neither creation nor selection.
                    if (mControl.mEnumDefault2 == 11) {
                        return;
                    }
                    //正常关联 走选择关联记录逻辑
                    WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (!TextUtils.isEmpty(mRowId) ? mRowId : ""), mRowDetail);
                    // The selector reads the control back from this key, matching the key setView
                    // uses. Its choice arrives as EventSelectRelevanceRow.
                    WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
                    Bundler.selectRelevanceRowActivity(mControl.mDataSource, "", mControl.mEnumDefault == 1, mControl.sourceEntityName,
                            mControl.mControlId, WorkSheetRelevanceRowListFragment.class, mProjectId, mWorkSheetId, mControl.mSourceContrilId, mAppId, mControl.viewId, mRowId, mControl.appId, null)
                            .mShowContinueCreate(mIsAutoCreate)
                            .mAutoCount(mAutoCount)
                            .start(getActivity());
                }
            }
        }
    }

    /**
     * Handles a record created from this control. It attaches the current template, hands the
     * history entity to addRecord, and then resolves a pending fill button. When the event's
     * button matches mAddRelevanceBtn, it reads the new row id from the first data item, raises
     * the control's count unless an update was pending, records auto-submit state and clears the
     * button.
     */
    @Subscribe()
    public void onRowCreatedEvent(EventWorkSheetRecordCreated bindRowEvent) {
        if (!bindRowEvent.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)) {
            return;
        }
        // mWorkSheetDetail must already be set, since its template is attached before addRecord is
        // called.
        bindRowEvent.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetail.template;
        mPresenter.addRecord(bindRowEvent.mWorkSheetRecordHistoryEntity);
        mIsAutoCreate = bindRowEvent.mIsAutoSubmit;
        int autoCount = bindRowEvent.mAutoCount;
        mAutoCount = 0;
        mIsAutoCreate = false;
        // Only a record created through the fill button chosen in renderRelevanceWorkSheetDetail
        // takes this path. A plain add-record creation stops after addRecord.
        if (mAddRelevanceBtn != null && bindRowEvent.mBtnId != null && mAddRelevanceBtn.btnId.equals(bindRowEvent.mBtnId)) {
            String[] datas = bindRowEvent.mWorkSheetRecordHistoryEntity.mDatas;
            String rowId = "";
            if (datas != null && datas.length > 0) {
                // The first data item is JSON, and its "rowid" value marks whether the record was
                // saved. A missing key gives null, which counts as empty below.
                JSONObject data = JSONObject.parseObject(datas[0]);
                rowId = data.getString("rowid");
            }
            //rowid不为空表示新建成功 不是更新关联记录时累加控件的记录数
            if (TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                if (!TextUtils.isEmpty(rowId)) {
                    try {
                        int count = 0;
                        try {
                            // mControl.value is taken as a plain integer count here, for example
                            // "3" becomes "4". A value that is not a number throws, is caught, and
                            // leaves the count unchanged.
                            count = Integer.valueOf(mControl.value);
                            count++;
                            //处理个数
                            mControl.value = String.valueOf(count);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // An update was pending, so the update markers are cleared instead of raising the
                // count.
                mUpdateRelevanceRelevanceControl = null;
                mUpdateRelevanceRelevanceRowId = "";
            }
            // With auto-submit, mIsAutoSubmit and the event's count are kept for the next
            // creation. The button is cleared in both cases.
            if (bindRowEvent.mIsAutoSubmit) {
                mIsAutoSubmit = true;
                mAutoCount = bindRowEvent.mAutoCount;
            } else {
                mAddRelevanceBtn = null;
            }
            mAddRelevanceBtn = null;
        }

    }

    /**
     * The template's controls become the control's relation controls before the update, so the
     * adapter can show the new rows' fields. The history entity's data strings are used as the
     * source values for the add.
     */
    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> selectedList, WorkSheetRecordHistoryEntity historyEntity) {

        mControl.relationControls = mWorkSheetDetail.template.mControls;
        ArrayList<String> sourceValues = new ArrayList<>(Arrays.asList(historyEntity.mDatas));
        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, selectedList, mViewId,
                mAppId, sourceValues, mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
    }

    @Override
    public void addSuccess(ArrayList<WorkSheetRelevanceRowData> addList, ArrayList<WorkSheetRelevanceRowData> updateList) {

    }

    /**
     * Resets the hidden count along with the list, so refreshEmpty can show the empty view until
     * new counts arrive.
     */
    @Override
    public void clearList() {
        if (mDataList != null) {
            mDataList.clear();
        }
        mHideCount = 0;
    }

    /**
     * The empty view is shown only when there are no rows and no hidden records, together with the
     * control description if it has one. If records are hidden but none are visible, the list
     * stays visible with the hidden-count label.
     */
    @Override
    public void refreshEmpty() {

        if ((mDataList == null || mDataList.isEmpty()) && mHideCount == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mControl.mDesc)) {
                mTvDesc.setVisibility(View.VISIBLE);
                mTvDesc.setText(mControl.mDesc);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvDesc.setVisibility(View.GONE);
        }

    }

    /**
     * The empty title names what is missing: the fixed sub-record string for type 34, otherwise
     * the source entity name or the generic row string when that is empty. A missing empty layout
     * or string error is caught.
     */
    private void initEmpty() {
        try {
            String name = "";
            if (mControl.mType == 34) {
                name = getString(R.string.sun_relevance_row);
            } else {
                if (!TextUtils.isEmpty(mControl.sourceEntityName)) {
                    name = mControl.sourceEntityName;
                } else {
                    name = getString(R.string.work_sheet_row);
                }
            }
            mEmptyLayout.setTitle(getString(R.string.no_relevace_empty_tips, name));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a button that is currently VISIBLE is animated, so buttons hidden by refreshButtonShow
     * are not brought back by scrolling.
     */
    private void setFabButtonVisible(boolean visible) {
        if (visible) {
            if (mTvAddRecord.getVisibility() == View.VISIBLE) {
                AnimUtil.showFab(mTvAddRecord);
            }
            if (mRlQrcode.getVisibility() == View.VISIBLE) {
                AnimUtil.showFab(mRlQrcode);
            }
        } else {
            if (mTvAddRecord.getVisibility() == View.VISIBLE) {
                AnimUtil.hideFab(mTvAddRecord);
            }
            if (mRlQrcode.getVisibility() == View.VISIBLE) {
                AnimUtil.hideFab(mRlQrcode);
            }

        }
    }

    /**
     * Lazy loading starts with the source worksheet template, requested by mControl.mDataSource
     * with an empty first argument. Without a control nothing is requested.
     */
    @Override
    protected void initLazyData() {
        if (mControl != null) {
            mPresenter.getWrokSheetTemplate("", mControl.mDataSource);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_row_list;
    }

    /**
     * `more` false asks for the first page and true for the next. Relation search controls use the
     * search query, which also needs the row detail and worksheet detail; other controls use the
     * plain relation row query. A null worksheet detail sends a null template.
     */
    public void getData(boolean more) {
        if (mControl.isRelationSearch()) {
            //查询记录
            mPresenter.getRelationSearchRelationRows(mWorkSheetId, mRowId, mControl.mControlId,
                    true, mControl, more, mWorkSheetDetail != null ? mWorkSheetDetail.template : null,
                    mIsFromDraft, mRowDetail, mWorkSheetDetail);
        } else {
            mPresenter.getRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, mControl, more,
                    mWorkSheetDetail != null ? mWorkSheetDetail.template : null, mIsFromDraft);
        }
    }

    /**
     * Another screen asks for the next page for paging through records. Only an event with this
     * fragment's mUniqueId triggers getData(true), and an empty id on either side is ignored.
     */
    @Subscribe
    public void onEventGetMoreRowIds(EventGetMoreRowIds eventGetMoreRowIds) {
        if (TextUtils.isEmpty(mUniqueId)) {
            return;
        }
        if (TextUtils.isEmpty(eventGetMoreRowIds.mUniqueId)) {
            return;
        }
        if (eventGetMoreRowIds.mUniqueId.equals(mUniqueId)) {
            getData(true);
        }
    }

    /**
     * Applies a loaded page. When reset is true, the page's row ids are posted with mUniqueId as
     * EventSetMoreRowIds and the rows are appended. When it is false, the list is replaced and the
     * description entry is put at index 0 if needed. Load-more state, the hidden count and the
     * buttons are then refreshed.
     */
    @Override
    public void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean reset, boolean canLoadMore) {
        if (reset) {
            try {
                ArrayList<String> moreIds = getMoreIds(workSheetRecordHistoryEntity.mRecordListEntities);
                MDEventBus.getBus().post(new EventSetMoreRowIds(mUniqueId, moreIds));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mTotalVisiableCount = mWorkSheetRecordHistoryEntity.mCount;
        mWorkSheetDetail = mWorkSheetRecordHistoryEntity.mWorkSheetDetail;
        // The worksheet detail from the history entity gets its template from the same entity, so
        // later add and fill paths use the template that came with the rows.
        mWorkSheetDetail.template = mWorkSheetRecordHistoryEntity.mTemplates;
        mSwipeRefresh.setRefreshing(false);
        if (mWorkSheetRecordHistoryEntity == null ||
                mWorkSheetRecordHistoryEntity.mRecordListEntities == null) {
        } else {
            // Here the list object itself is replaced by the loaded one, so mAdapter must receive
            // it through updateDataList below.
            if (!reset) {
                mDataList = mWorkSheetRecordHistoryEntity.mRecordListEntities;
                refreshEmpty();
                // refreshEmpty above ran before this insert. The blank entity is added only when
                // there are rows and the control has a description, and it stays at index 0.
                if (mDataList.size() > 0 && (mControl != null) && !TextUtils.isEmpty(mControl.mDesc)) {
                    //添加描述入口
                    WorksheetRecordListEntity recordListEntity = new WorksheetRecordListEntity();
                    mDataList.add(0, recordListEntity);
                }
                mAdapter.updateDataList(mDataList);
            } else {
                mDataList.addAll(mWorkSheetRecordHistoryEntity.mRecordListEntities);
                mAdapter.updateDataList(mDataList);
            }
        }
        // When no more pages exist, loading is stopped, the no-data footer is shown and load-more
        // is turned off. Otherwise load-more stays on for the next page.
        if (!canLoadMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
            mAdapter.setLoadMoreEnable(false);
        } else {
            mAdapter.setLoadMoreEnable(true);
        }
        refreshHideCountShow();
        refreshButtonShow();
    }

    /**
     * Collects the mRowId of each entity in order, for example [A, B] gives ["A", "B"]. A null
     * list gives an empty list.
     */
    private ArrayList<String> getMoreIds(ArrayList<WorksheetRecordListEntity> mWorkSheetRecordHistoryEntity) {
        ArrayList<String> ids = new ArrayList<>();
        if (mWorkSheetRecordHistoryEntity != null) {
            for (WorksheetRecordListEntity baseEntity : mWorkSheetRecordHistoryEntity) {
                ids.add(baseEntity.mRowId);
            }
        }
        return ids;
    }

    /**
     * Hidden count example: mAllCount 12 and mTotalVisiableCount 10 give 2, and the label shows 2.
     * When the result is 0 or negative, the label is hidden. It finishes with refreshEmpty, which
     * uses the new count.
     */
    private void refreshHideCountShow() {
        try {
            mHideCount = mAllCount - mTotalVisiableCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAdapter != null) {

            // 显示隐藏的记录数
            if (mHideCount > 0) {
                mTvNumOfHided.setVisibility(View.VISIBLE);
                mTvNumOfHided.setText(getString(R.string.num_of_multiple_relevance_hided, mHideCount));
            } else {
                mTvNumOfHided.setVisibility(View.GONE);
            }
        }
        refreshEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    Unbinder unbinder;

    /**
     * Releases the ButterKnife bindings and removes the MDEventBus registration made in
     * initInjector.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Applies rows picked in the selector screen. It keeps the auto-create settings and the
     * relation controls from the event, then sends the picked rows as an add with their source
     * values.
     */
    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow selectRelevance) {
        if (!selectRelevance.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)) {
            return;
        }
        mIsAutoCreate = selectRelevance.mIsAutoSubmit;
        mAutoCount = selectRelevance.mAutoCount;
        mControl.relationControls = selectRelevance.mRelationControls;
        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, selectRelevance.selectedList, mViewId,
                mAppId, selectRelevance.mSourceValue, mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
    }

    /**
     * Row ids in adapter order, used so the detail screen can move between the linked records.
     */
    private ArrayList<String> getAllRowIds() {
        ArrayList<String> rowIds = new ArrayList<>();
        if (mAdapter.getDataList() != null) {
            for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                rowIds.add(entity.mRowId);
            }
        }
        return rowIds;
    }

    /**
     * Opens the tapped linked record in the control's open view, with view type set to -1. It gets
     * all row ids for next/previous navigation and this fragment's mUniqueId, so page requests for
     * more ids come back here.
     */
    @Override
    public void onItemClickListener(int position, String rowId, String worksheetId, int viewType) {
        ArrayList<String> rowids = getAllRowIds();
        WorkSheetView workSheetView = new WorkSheetView(mControl.getOpenViewId());
        workSheetView.viewType = -1;
        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                .mRowId(rowId)
                .mSourceId(mRowId)
                .mAppId(mControl.appId)
                .mWorkSheetView(workSheetView)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mHasEditSunRowPermission(mHasPermission)
                .mNextRowIds(rowids)
                .mCanScrollToNextRow(true)
                .mLastUniqueId(mUniqueId)
                .start(getActivity());
    }

    /**
     * Remembers the long-pressed record, since button and workflow results are later matched
     * against it. Then it asks for the linked worksheet's detail, which leads to
     * renderLongClickRelevanceDetail.
     */
    @Override
    public void onItemLongClickListener(int position, String rowId, String worksheetId, int viewType, String rowName, WorksheetRecordListEntity
            recordListEntity) {
        mLongClickRowId = rowId;
        mLngClickRowName = rowName;
        mLongClickRowEntity = recordListEntity;
        mPresenter.getRelevanceWorkSheetDetailInfoLongClick(worksheetId, mControl, rowId, rowName);
    }

    /**
     * On success, shows a short snackbar naming the started button. A loading icon is inserted
     * before the message text.
     */
    @Override
    public void startProcessResult(Boolean isSuccess, WorkSheetRowBtn mSelectBtnInfo) {
        if (isSuccess) {
            String tips = getString(R.string.start_workflow_process_tips, mSelectBtnInfo.name);
            Snackbar snackbar = Snackbar.make(mRlRoot, tips, Snackbar
                    .LENGTH_SHORT);
            ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
            // The snackbar's first child is taken as its content layout, and the inflated icon is
            // added at index 0, centered vertically, so it sits left of the text.
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
            View processIcon = LayoutInflater.from(snackbarLayout.getContext()).inflate(R.layout
                    .layout_workflow_socket_snack_bar_icon, null);
            ImageView ivIcon = (ImageView) processIcon.findViewById(R.id.iv_icon);
            ivIcon.setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams snackBarlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                    .LayoutParams.WRAP_CONTENT);
            snackBarlp.gravity = Gravity.CENTER_VERTICAL;
            snackbarContentLayout.addView(processIcon, 0, snackBarlp);
            snackbar.show();
        }
    }

    /**
     * Sticky, so a push posted before registration is still delivered. It runs only while the app
     * is in the foreground. The push is handled for this fragment's event bus id, and also for the
     * record detail screen when onEventWorkSheetRowBtnEdited has stored an unhandled id.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetRelevanceRowListFragment.class, getActivity(), mEventBusId);
            if (!TextUtils.isEmpty(mUnHandledBtnEventBusId)) {
                WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetRecordDetailFragment.class, getActivity(), mUnHandledBtnEventBusId);
            }
        }
    }

    /**
     * Keeps the event bus id of a button edit that was not handled yet, so later workflow pushes
     * can be routed to the detail screen with that id.
     */
    @Subscribe
    public void onEventWorkSheetRowBtnEdited(EventWorkSheetRowBtnEdited eventWorkSheetRowBtnEdited) {
        if (!eventWorkSheetRowBtnEdited.mHandled) {
            mUnHandledBtnEventBusId = eventWorkSheetRowBtnEdited.mEventBusId;
        }
    }

    /**
     * Shows workflow progress for the long-pressed record as a snackbar with a status icon, after
     * a 500 ms delay. Messages for other worksheets are ignored. Any error is caught inside the
     * delayed task.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        // 延迟0.5秒显示
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    WorkFlowProcessSocket workFlowProcessSocket = event.mSocketData;
                    int icon = R.drawable.ic_details_gray;
                    // Only a message whose worksheet id matches the long-pressed record's mWsid is
                    // shown. With no long-pressed record nothing is shown, and the sticky event
                    // stays.
                    if (mLongClickRowEntity != null && mLongClickRowEntity.mWsid.equals(event.mSocketData.mWorksheetId)) {
                        String tips = "";
                        // Status and type select the text and icon. Status 1 with type 3 or 4 uses
                        // the input or approval text with the edit icon, other types use the
                        // success text. Status 3 and 4 keep the gray details icon with the failed
                        // text. Other statuses leave the text empty with icon 0.
                        switch (workFlowProcessSocket.status) {
                            case 0:
                                tips = getString(R.string.workflow_process_not_start, workFlowProcessSocket.title);
                                break;
                            case 1:
                                if (workFlowProcessSocket.type == 3) {
                                    tips = getString(R.string.workflow_process_wait_input, workFlowProcessSocket.title);
                                    icon = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else if (workFlowProcessSocket.type == 4) {
                                    tips = getString(R.string.workflow_process_wait_approval, workFlowProcessSocket.title);
                                    icon = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else {
                                    tips = getString(R.string.workflow_process_success, workFlowProcessSocket.title);
                                    icon = R.drawable.ic_work_filter_ok_gray;
                                }
                                break;
                            case 2:
                                //完成
                                L.d("工作流执行完成Complete");
                                tips = getString(R.string.workflow_process_success, workFlowProcessSocket.title);
                                icon = R.drawable.ic_work_filter_ok_gray;
                                break;
                            case 3:
                            case 4:
                                tips = getString(R.string.workflow_process_failed, workFlowProcessSocket.title);
                                break;
                            default:
                                icon = 0;
                                break;
                        }
                        Snackbar snackbar = Snackbar.make(mRlRoot, tips, Snackbar
                                .LENGTH_SHORT);
                        ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
                        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
                        View processIcon = LayoutInflater.from(snackbarLayout.getContext()).inflate(R.layout
                                .layout_workflow_socket_snack_bar_icon, null);
                        ImageView ivIcon = (ImageView) processIcon.findViewById(R.id.iv_icon);
                        ivIcon.setImageResource(icon);
                        LinearLayout.LayoutParams snackBarlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                .LayoutParams.WRAP_CONTENT);
                        snackBarlp.gravity = Gravity.CENTER_VERTICAL;
                        snackbarContentLayout.addView(processIcon, 0, snackBarlp);
                        snackbar.show();
                        // Removing the sticky event after showing it stops it from being delivered
                        // again to a subscriber registered later.
                        MDEventBus.getBus().removeStickyEvent(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Picks the view whose viewId equals the control's viewId; if several match, the last one
     * wins. If the control has no viewId or none match, null is used. The detail and view are
     * stored for later fills, and the button list screen opens with batch mode hidden and this
     * fragment's event bus id.
     */
    @Override
    public void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, String mRowId, String rowName) {
        //长按关联记录 获取表单
        WorkSheetView workSheetView = null;
        if (!TextUtils.isEmpty(control.viewId)) {
            //优先考虑传递过来的viewid 并查询出数据
            if (workSheetDetail.mWorkSheetViews != null && workSheetDetail.mWorkSheetViews.size() > 0) {
                for (WorkSheetView v : workSheetDetail.mWorkSheetViews) {
                    if (v.viewId.equals(control.viewId)) {
                        workSheetView = v;
                    }
                }
            }
        }
        mLongClickWorkSheetDetail = workSheetDetail;
        mLongClickWorkSheetView = workSheetView;
        Bundler.workSheetBtnListActivity(mAppId, workSheetDetail.mWorksheetId, workSheetView, mRowId, rowName,
                WorkSheetRelevanceRowListFragment.class, mEventBusId, false)
                .mHidePiliang(true)
                .enterAnimRes(R.anim.window_enter_from_bottom)
                .exitAnimRes(R.anim.window_exit_to_bottom)
                .start(getActivity());
    }

    /**
     * A button picked in the button list arrives here. It is handled only when the event matches
     * mEventBusId and this class, and when its row detail has the long-pressed row id; other
     * clicks return early.
     */
    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        if (!event.check(mEventBusId, this.getClass())) {
            return;
        }
        if (event.mRowDetailData != null && !TextUtils.isEmpty(mLongClickRowId) && mLongClickRowId.equals(event.mRowDetailData.rowId)) {
            L.d("");
        } else {
            return;
        }
        handleCustomBtnClick(event.mBtn, event.mRowDetailData, false);
    }

    /**
     * Row and worksheet ids come from the row detail, or from this fragment's own row and sheet
     * when it is null. Without a remark, the process starts for a one-row list and the button is
     * marked disabled first. With a remark, the remark path is used with this fragment's event bus
     * id.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn rowBtn, RowDetailData rowDetailData) {
        //有备注时单独处理
        if(StringUtil.isBlank(mRemarkString)) {
            ArrayList<String> rowIds = new ArrayList<>();
            rowIds.add(rowDetailData != null ? rowDetailData.rowId : mRowId);
            rowBtn.disable = true;
            mPresenter.startProcess(rowDetailData != null ? rowDetailData.worksheetId : mWorkSheetId, rowIds, rowBtn);
        } else {
            mPresenter.startProcessWithRemark(rowDetailData != null ? rowDetailData.worksheetId : mWorkSheetId, rowDetailData != null ? rowDetailData.rowId : mRowId, rowBtn, mEventBusId, mRemarkString);
        }
    }

    /**
     * Every custom button first passes the safety check dialog, with the row's project id when
     * known. Only a result of type 1 goes on. Its text is stored as mRemarkString before startBtn
     * runs, because the workflow and fill paths read it.
     */
    private void handleCustomBtnClick(final WorkSheetRowBtn rowBtn, final RowDetailData rowDetailData, final boolean isCurrentRow) {
        if (rowBtn == null) {
            return;
        }
        //自定义按钮校验
        SafetyCertifyUtils.getInstance().showWorkSheetBtnCertifyDialog(getActivity(), rowBtn, false,
                rowDetailData != null ? rowDetailData.mProjectId : null, new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                    @Override
                    public void validateResult(int type, String describe) {
                        if (type == 1) {
                            mRemarkString = describe;
                            startBtn(rowBtn, rowDetailData, isCurrentRow);
                        }
                    }
                });
    }

    /**
     * Runs a button by clickType: 1 starts the workflow at once, 2 asks for confirmation first,
     * and 3 fills fields. Fills write to the current record or to a linked one depending on
     * writeObject, and writeType picks the way. mClickBtn is stored first because
     * getRelevanceRowId reads it.
     */
    private void startBtn(final WorkSheetRowBtn rowBtn, final RowDetailData rowDetailData, final boolean isCurrentRow) {
        mClickBtn = rowBtn;
        //如果点击事件是工作流
        if (rowBtn.clickType == 1) {
            doWorkFlowBtn(rowBtn, rowDetailData);
        }
        //如果需要确认
        else if (rowBtn.clickType == 2) {
            new DialogBuilder(getActivity())
                    .title(rowBtn.confirmMsg)
                    .positiveText(rowBtn.sureName)
                    .negativeText(rowBtn.cancelName)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            doWorkFlowBtn(rowBtn, rowDetailData);
                        }
                    })
                    .show();
        }
        // 如果是自动填充
        else if (rowBtn.clickType == 3) {
            // writeObject 1 works on the long-pressed record itself. Type 1 edits its fields
            // through the helper; type 2 adds a record to one of its relation controls.
            if (rowBtn.writeObject == 1) {
                if (rowBtn.writeType == 1) {
                    ArrayList<WorksheetTemplateControl> controls = null;
                    if (rowDetailData != null && rowDetailData.receiveControls != null) {
                        controls = new ArrayList<>();
                        controls.addAll(rowDetailData.receiveControls);
                    }
                    // Without row detail nothing is edited. The view falls back to the one chosen
                    // in renderLongClickRelevanceDetail when the row detail has none.
                    if (rowDetailData != null) {
                        //编辑生效的行
                        WorkSheetControlUtils.editRowRelevanceCurrentRowFiled(rowBtn, rowDetailData.receiveControls, mLongClickWorkSheetDetail, mAppId, rowDetailData.worksheetId, rowDetailData.rowId, 1, rowDetailData.mWorkSheetView != null ? rowDetailData.mWorkSheetView : mLongClickWorkSheetView, WorkSheetRecordDetailFragment.class, getActivity(), rowDetailData, mRowId, mRemarkString);
                    }

                } else if (rowBtn.writeType == 2) {
                    // The target relation control is looked up by addRelationControl among the
                    // row's received controls, so rowDetailData must be non-null here. If it is
                    // not found, the field-hidden-or-deleted dialog is shown.
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, rowBtn.addRelationControl);
                    if (control != null) {
                        if (control.mEnumDefault == 1) {
                            // 单条的情况 关联了就没有更新选项了
                            String value = control.value;
                            // Empty, "[]" and "[{}]" all count as no link. A single-link control
                            // that already has a value cannot take another, so an error dialog
                            // naming the control is shown instead.
                            if (!TextUtils.isEmpty(value) && !"[]".equals(value) && !"[{}]".equals(value)) {
                                new DialogBuilder(getActivity())
                                        .showNegativeButton(false)
                                        .showPositiveButton(true)
                                        .titleColor(res().getColor(R.color.red))
                                        .title(getString(R.string.cannot_excute_btn_name, rowBtn.name))
                                        .content(getString(R.string.control_has_already_relevance, control.mControlName))
                                        .show();
                            } else {
                                // The current control's data source, or an empty string when there
                                // is none, is sent along as the current data source for the fill.
                                String data = mControl != null ? mControl.mDataSource : "";
                                getRelevanceWorkSheetDetailInfo(control.mDataSource, control, rowBtn, isCurrentRow, data);
                            }
                        } else {
                            String data = mControl != null ? mControl.mDataSource : "";
                            getRelevanceWorkSheetDetailInfo(control.mDataSource, control, rowBtn, isCurrentRow, data);
                        }
                    } else {
                        //字段被隐藏过或者删除过
                        showFiledHideOrDeleted(rowBtn);
                    }
                }
            } else if (rowBtn.writeObject == 2) {
                // writeObject 2 works on the record linked through relationControl. Only the first
                // linked record in its JSON value is used, for editing with writeType 1 or for
                // adding to its own relation with writeType 2.
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, rowBtn.relationControl);
                if (control != null) {
                    String value = control.value;
                    // Same emptiness rule as above: "", "[]" and "[{}]" mean the relation is
                    // empty, and a dialog says the button cannot run.
                    if (!TextUtils.isEmpty(value) && !"[]".equals(value) && !"[{}]".equals(value)) {
                        //取第一条关联记录
                        if (rowBtn.writeType == 1) {
                            ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                            try {
                                relevanceRowDatas = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                // The value is parsed as a JSON list of linked records, and only
                                // index 0 is passed on. A parse error is logged and nothing else
                                // happens.
                                if (relevanceRowDatas != null && !relevanceRowDatas.isEmpty()) {
                                    WorkSheetRelevanceRowData temp = relevanceRowDatas.get(0);
                                    mPresenter.getRelevanceRowAndEdit(control, temp, rowBtn, 1);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }
                        } else if (rowBtn.writeType == 2) {
                            ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                            try {
                                relevanceRowDatas = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (relevanceRowDatas != null && !relevanceRowDatas.isEmpty()) {
                                    WorkSheetRelevanceRowData temp = relevanceRowDatas.get(0);
                                    mPresenter.getRelevanceMultipleWorkSheetDetailInfo(control.mDataSource, control, rowBtn, temp);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }
                        }
                    } else {
                        //外键没有记录
                        new DialogBuilder(getActivity())
                                .showNegativeButton(false)
                                .showPositiveButton(true)
                                .titleColor(res().getColor(R.color.red))
                                .title(getString(R.string.cannot_excute_btn_name, rowBtn.name))
                                .content(getString(R.string.btn_control_has_no_relevance_tips, control.mControlName))
                                .show();
                    }
                } else {
                    //字段被隐藏过或者删除过
                    showFiledHideOrDeleted(rowBtn);
                }
            }
        }
    }

    /**
     * Finds the relation control named by the button's addRelationControl in the linked record's
     * detail. It then prepares an add on it: a single-link control that already holds a value
     * shows an error. Otherwise the linked record's sid and a clone of the control are stored as
     * pending update markers, and the detail request is made. Missing controls show the
     * field-hidden-or-deleted dialog.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData model, WorksheetTemplateControl control, WorkSheetRowBtn rowBtn, WorkSheetRelevanceRowData relevanceRowData) {
        try {
            if (model == null || model.receiveControls == null || model.receiveControls.isEmpty()) {
                showFiledHideOrDeleted(rowBtn);
            } else {
                WorksheetTemplateControl addControl;
                // Despite its name, hasIdSame stays true only while no control id has matched, and
                // then the dialog below is shown.
                boolean hasIdSame = true;
                for (WorksheetTemplateControl data : model.receiveControls) {
                    if (data.mControlId.equals(rowBtn.addRelationControl)) {
                        hasIdSame = false;
                        addControl = data;
                        if (addControl.mEnumDefault == 1) {
                            if (!TextUtils.isEmpty(addControl.value) && !addControl.value.equals("[]") && !addControl.value.equals("[{}]")) {
                                new DialogBuilder(getActivity())
                                        .showNegativeButton(false)
                                        .showPositiveButton(true)
                                        .titleColor(res().getColor(R.color.red))
                                        .title(getString(R.string.cannot_excute_btn_name, rowBtn.name))
                                        .content(getString(R.string.control_has_already_relevance, addControl.mControlName))
                                        .show();
                            } else {
                                // Stored before the request so that getRelevanceRowId and
                                // onRowCreatedEvent treat the next created record as an update of
                                // this linked record. For a single-link control the linked
                                // record's detail is also passed; otherwise null is.
                                mUpdateRelevanceRelevanceRowId = relevanceRowData.sid;
                                mUpdateRelevanceRelevanceControl = addControl.clone();
                                mPresenter.getRelevanceWorkSheetDetailInfo(addControl.mDataSource, addControl, rowBtn, false, model, control.mDataSource);
                            }
                        } else {
                            mUpdateRelevanceRelevanceRowId = relevanceRowData.sid;
                            mUpdateRelevanceRelevanceControl = addControl.clone();
                            mPresenter.getRelevanceWorkSheetDetailInfo(addControl.mDataSource, addControl, rowBtn, false, null, control.mDataSource);
                        }
                    }
                }
                //如果没找到对应的id  提示不存在和隐藏删除
                if (hasIdSame) {
                    showFiledHideOrDeleted(rowBtn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Remembers which linked record is being edited, then hands the edit to the shared helper with
     * the long-press view, this screen as context and the remark.
     */
    @Override
    public void renderRelevanceRowAndEdit(RowDetailData relevanceModel, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceEntity, WorkSheetRowBtn rowBtn) {
        mUpdateRelevanceRowId = relevanceEntity.sid;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(
                relevanceModel, control, relevanceEntity, rowBtn, 1,
                mLongClickWorkSheetView, null, getActivity(), WorkSheetRecordDetailFragment.class, mRemarkString);
    }

    /**
     * Error dialog used when the relation field a button needs is not among the received controls.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }


    /**
     * Sends control.mDataSource as the worksheet to load, with null for the current row detail.
     */
    private void getRelevanceWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl control, WorkSheetRowBtn rowBtn, boolean isCurrent, String currentDataSource) {
        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, rowBtn, isCurrent, null, currentDataSource);
    }

    /**
     * Prepares creating a record through a fill button. It stores the button, template and
     * control. It marks existing relations on the template from the long-pressed entity and row
     * detail, builds a list entity for the long-pressed row, and hands everything to the shared
     * helper. The created record comes back in onRowCreatedEvent.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail detail, WorksheetTemplateControl control, WorkSheetRowBtn rowBtn, boolean isCurrentRow, RowDetailData currentDetail, String currentDataSource) {

        mAddRelevanceBtn = rowBtn;
        mRelevanceTemplate = detail.template;
        //区分单条关联还是多条关联
        mIsSingleRelevance = control.mEnumDefault == 1;
        mRelevanceRowControl = control;

        //先进行数据处理
        if (detail.template != null && detail.template.mControls != null) {
            if(detail != null && detail.template != null && detail.template.mControls != null) {
                WorkSheetControlUtils.handleCurrentEntityRelevanceRow(detail.template.mControls, currentDataSource, mLongClickRowEntity, currentDetail, rowBtn.addRelationControl);
            }
        }
        // Auto-submit is reset here and is only set again by a created-record event that asks for
        // it.
        mIsAutoSubmit = false;
        WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
        try {
            worksheetRecordListEntity.formatTitle = mLngClickRowName;
            worksheetRecordListEntity.setRowId(mLongClickRowId);
            worksheetRecordListEntity.sourceValue = WorkSheetControlUtils.convertRowDetailDataToSourceValue(currentDetail != null ? currentDetail : mRowDetail);
            // The value kept is the long-pressed entity's sourceValue, or an empty string when
            // there is none.
            worksheetRecordListEntity.sourceValue = mLongClickRowEntity != null ? mLongClickRowEntity.sourceValue : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(control, detail, detail, currentDataSource, mAppId,
                rowBtn, getRelevanceRowId(), getActivity(), null, WorkSheetRecordDetailFragment.class, worksheetRecordListEntity, mWorkSheetId, isCurrentRow, currentDetail, mRemarkString, mAutoCount);
    }

    /**
     * Empty when no button was clicked. For a button that writes the current record (writeObject
     * 1), it is the long-pressed row id; otherwise it is the pending update row id from
     * renderMultipleRelevanceWorkSheetDetail.
     */
    private String getRelevanceRowId() {
        String rowId = "";
        if (mClickBtn != null) {
            if (isCurrentRow()) {
                if (mLongClickRowEntity != null) {
                    rowId = mLongClickRowEntity.mRowId;
                }
            } else {
                rowId = mUpdateRelevanceRelevanceRowId;
            }
        }
        return rowId;
    }

    /**
     * Needs mClickBtn to be set; getRelevanceRowId checks that before calling it.
     */
    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }

    /**
     * Removes a deleted record if this list shows it, by row id. The removal is announced with
     * EventDeleteRelevanceRow, and the adapter, empty view and buttons are refreshed. An empty id
     * or an unknown row is ignored.
     */
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow eventDeleteRow) {

        if (!TextUtils.isEmpty(eventDeleteRow.rowId)) {
            int position = getPositionById(eventDeleteRow.rowId);
            //该数据存在我们本地列表中
            if (position != -1) {
                String recordId = mDataList.get(position).getRowId();
                mDataList.remove(position);
                // The event carries the removed index, the row id and true as its last flag, so
                // listeners can update the control value.
                MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, position, mRowId, recordId, true));
                mAdapter.updateDataList(mDataList);
                if (mDataList.isEmpty()) {

                    refreshEmpty();
                }
                checkSingleShow();
                refreshButtonShow();
            }

        }
    }

    /**
     * Returns the list index of the first entity with the given row id, or -1. indexOf finds the
     * same entry when no earlier entry is equal to it.
     */
    private int getPositionById(String eventDeleteRow) {
        for (WorksheetRecordListEntity item : mDataList) {
            // An entity without a row id, such as the description entry, is skipped here.
            if (item.mRowId != null && item.mRowId.equals(eventDeleteRow)) {
                return mDataList.indexOf(item);
            }
        }
        return -1;
    }

    /**
     * Copies field changes made on a record's detail screen into the matching row of this list, so
     * the row updates without reloading. Only changes for this fragment's row id and a row present
     * in the list are applied.
     */
    @Subscribe
    public void onEventRelevanceRowChanged(EventRelevanceRowChanged eventRelevanceRowChanged) {
        if (!eventRelevanceRowChanged.check(WorkSheetRecordDetailFragment.class, mRowId)) {
            return;
        }
        WorksheetRecordListEntity lists = null;
        for (WorksheetRecordListEntity entity : mDataList) {
            //只更新存在过的数据
            if (entity.mRowId != null && entity.mRowId.equals(eventRelevanceRowChanged.mChageRowId)) {
                lists = entity;
                break;
            }
        }
        if (lists == null || eventRelevanceRowChanged.changedControls == null || eventRelevanceRowChanged.changedControls.isEmpty()) {
            return;
        }

        try {
            for (WorksheetTemplateControl changeControl : eventRelevanceRowChanged.changedControls) {
                //如果是标题控件  需要更新到titlecontrol上
                if (lists.getTitleControl() != null && lists.getTitleControl().mControlId.equals(changeControl.mControlId)) {
                    lists.getTitleControl().value = changeControl.value;
                    String title = changeControl.value;
                    // For type 29 the value is a JSON list of linked records, and the first name
                    // becomes the title. changeControl.value is also replaced by that name, so the
                    // show control below gets the name too. Example: [{"name":"A"}] gives title
                    // "A".
                    if (changeControl.mType == 29) {
                        try {
                            List<WorkSheetRelevanceRowData> resultNumDatas = new Gson().fromJson(changeControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (resultNumDatas != null && resultNumDatas.size() > 0) {
                                changeControl.value = resultNumDatas.get(0).name;
                                lists.getTitleControl().value = resultNumDatas.get(0).name;
                                title = resultNumDatas.get(0).name;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // An empty title falls back to the unnamed string, so the row never shows a
                    // blank title.
                    if (TextUtils.isEmpty(title)) {
                        title = getString(R.string.unnamed);
                    }
                    lists.setTitle(title);
                }
                // The change is also copied into the row's shown field with the same control id,
                // if there is one.
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(lists.mShowControls, changeControl.mControlId);
                if (control != null) {
                    control.value = changeControl.value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ignored without edit permission. When uploads are off, the row is removed at once through a
     * local relation update with add flag false. Otherwise the user confirms first in
     * showDeleteRelationRowDialog.
     */
    @Override
    public void onDeleteRowListener(int deleteParentId, int deleteRowId, String deleteConstId) {

        if (!mHasPermission) {
            return;
        }
        if (!mNeedUploadData) {
            //不需要上传数据 只更新本地数据
            ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
            // deleteRowId is used as an index into mDataList, so it must be the adapter position
            // of that same list.
            list.add(mDataList.get(deleteRowId));
            mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, false, list, mViewId,
                    mAppId, new ArrayList<String>(), mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
        } else {
            showDeleteRelationRowDialog(deleteParentId, deleteRowId, deleteConstId);
        }
    }

    private void showDeleteRelationRowEntityDialog(final int deleteParentId, final int deleteRowId, String deleteConstId) {
        new DialogBuilder(getActivity())
                .title(getString(R.string.confirm_delete_sun_rel_row_title))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
                        WorksheetRecordListEntity listEntity = mDataList.get(deleteRowId);
                        list.add(listEntity);
                        mPresenter.deleteRow(mControl.mDataSource, mDataList.get(deleteRowId).mRowId, mControl, deleteRowId, mAppId, mViewId);
                    }
                })
                .show();
    }

    /**
     * Removes the unlinked entry by index, unless the index is -1. The removal is announced and
     * the empty view, single-row check and buttons are refreshed.
     */
    @Override
    public void deletesSuccess(String deleteRowId, int parentRecord, WorksheetTemplateControl sonIdControl) {
        if (parentRecord != -1) {
            String recordId = mDataList.get(parentRecord).getRowId();
            mDataList.remove(parentRecord);
            MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, parentRecord, mRowId, recordId, true));
            mAdapter.updateDataList(mDataList);
        }
        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
        checkSingleShow();
        refreshButtonShow();

    }

    /**
     * The dialog title depends on the control type: type 29 and type 34 each have their own text,
     * other types get none. Confirming sends the row as a removal (flag false) with empty source
     * values.
     */
    private void showDeleteRelationRowDialog(final int deleteParentId, final int deleteRowId, String deleteConstId) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        if (mControl.mType == 29) {
            builder.title(getString(R.string.confirm_delete_rel_row_content));
        } else if (mControl.mType == 34) {
            builder.title(getString(R.string.ask_delete_sun_relevance_title));
        }
        builder.positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
                        WorksheetRecordListEntity listEntity = mDataList.get(deleteRowId);
                        list.add(listEntity);
                        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, false, list, mViewId,
                                mAppId, new ArrayList<String>(), mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
                    }
                })
                .show();
    }


    /**
     * A failed page load stops the spinner. If rows already exist the footer offers a reload tap;
     * otherwise the no-data footer is shown.
     */
    @Override
    public void showLoadMoreError(boolean isHaveData) {
        mSwipeRefresh.setRefreshing(false);
        if (isHaveData) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    /**
     * Stores the source worksheet detail, updates the entity name and button text, and fills the
     * list. With network loading, the first page is requested. Otherwise each item of
     * mControl.value JSON is turned back into a list entity with its fields parsed against the
     * template. Button visibility is refreshed at the end.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
        mControl.sourceEntityName = mWorkSheetDetail.mEntityname;
        if (mControl.mType == 34) {
            mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.mControlName));
        } else {
            mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.sourceEntityName));
        }
        //需要从网络加载时请求数据 否则用控件的值拼接本地数据
        if (mNeedLoadFromNet) {
            getData(false);
        } else {
            try {
                String value = mControl.value;
                ArrayList<WorkSheetRelevanceRowData> resultNumDatas = new ArrayList<>();
                try {
                    resultNumDatas = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                // A null or unparsable value yields an empty list, so the empty view is shown
                // instead of failing.
                if (resultNumDatas == null) {
                    resultNumDatas = new ArrayList<>();
                }
                ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
                for (WorkSheetRelevanceRowData item : resultNumDatas) {
                    // Each item's sourcevalue must be a JSON object. It is parsed once into the
                    // entity and once as a JsonObject for handleRowData, which fills shown fields
                    // from the template controls and a clone of the control.
                    WorksheetRecordListEntity entity = new Gson().fromJson(item.sourcevalue, WorksheetRecordListEntity.class);
                    entity.mTitle = item.name;
                    entity.isLocalData = item.isNewAdd;
                    JsonElement element = new JsonParser().parse(item.sourcevalue);
                    JsonObject object = element.getAsJsonObject();
                    WorksheetTemplateEntity wt = new WorksheetTemplateEntity();
                    wt.mControls = mWorkSheetDetail.template.mControls;
                    WorkSheetControlUtils.handleRowData(entity, wt, object, null, mControl.clone(), item);
                    list.add(entity);
                }
                mWorkSheetRecordHistoryEntity = new WorkSheetRecordHistoryEntity();
                mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetail.template;
                mDataList = list;
                // Same rule as renderRowEntity: the blank description entry goes first only when
                // there are rows and a description.
                if (mDataList.size() > 0 && (mControl != null) && !TextUtils.isEmpty(mControl.mDesc)) {
                    //添加描述入口
                    WorksheetRecordListEntity recordListEntity = new WorksheetRecordListEntity();
                    mDataList.add(0, recordListEntity);
                }
                refreshEmpty();
                mAdapter.updateDataList(mDataList);
                mAdapter.setLoadMoreEnable(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshButtonShow();
    }

    /**
     * Removes a deleted record by position. An index past the end is ignored. The adapter is reset
     * with setDataList together with the permission flags. The announcement's last flag is false
     * here, unlike the unlink paths.
     */
    @Override
    public void deleteRowSuccess(int position) {
        if (mDataList.size() > position) {
            String rowId = mDataList.get(position).getRowId();
            mDataList.remove(position);
            MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, position, mRowId, rowId, false));
            mAdapter.setDataList(mDataList, mHasPermission, mControl.allowCancelRelevance());
        }
        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
        checkSingleShow();
    }

    /**
     * Only the first entity of the list is looked for. The position found is the one announced,
     * and the given isNewAdd flag is passed on.
     */
    @Override
    public void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList, boolean isNewAdd) {
        if (selectedList.size() > 0) {
            int index = mDataList.indexOf(selectedList.get(0));
            if (index != -1) {
                String rowId = mDataList.get(index).getRowId();
                mDataList.remove(index);
                MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, index, mRowId, rowId, isNewAdd));
                mAdapter.updateDataList(mDataList);
            }
        }
        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
        checkSingleShow();
        refreshButtonShow();
    }

    /**
     * Inserts new rows at the top, after the description entry if there is one. It then refreshes
     * the views, announces the rows with their source values and upload flag, and resets
     * auto-create state.
     */
    @Override
    public void newAddRowSuccess(ArrayList<WorksheetRecordListEntity> workSheetRowList, ArrayList<String> sourceValues, boolean isNewAdd) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        //第一行是无rowid的描述行时 新数据插到它后面
        int postion = 0;
        if (mDataList.size() > 0 && TextUtils.isEmpty(mDataList.get(0).getRowId())) {
            postion = 1;
        }
        // Example: [desc, A, B] plus [C] gives [desc, C, A, B]; [A, B] plus [C] gives [C, A, B].
        mDataList.addAll(postion, workSheetRowList);
        refreshEmpty();
        mAdapter.updateDataList(mDataList);
        checkSingleShow();
        MDEventBus.getBus().post(new EventNewAddRelevanceRow(mControl, workSheetRowList, mRowId, sourceValues, isNewAdd, mNeedUploadData));
        mIsAutoCreate = false;
        mAutoCount = 0;
        refreshButtonShow();
    }

    private void checkSingleShow() {

    }

    /**
     * Clears the remark so the next workflow button without a remark takes the plain start path.
     */
    @Override
    public void clearRemarkString() {
        mRemarkString = "";
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }

    /**
     * The search item is shown only when rows come from the network. Its icon follows the host's
     * edit mode when the host is the record detail activity.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_relevance_row, menu);
        MenuItem item = menu.findItem(R.id.menu_search_row);

        // 如果需要从网络加载则显示搜索
        item.setVisible(mNeedLoadFromNet);
        if (getActivity() != null && getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
            if (((WorkSheetRecordDetailFragmentActivity) getActivity()).isEditMode()) {
                item.setIcon(R.drawable.btn_search_white);
            } else {
                item.setIcon(R.drawable.btn_search_gray);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Saves the worksheet detail under the key the search screen reads, then opens search with the
     * control and context. Deletes made there come back as EventSearchRlevanceDelete.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search_row) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource, mWorkSheetDetail);
            Bundler.workSheetRelevanceRowSearchActivity(mControl, mAppId, mWorkSheetId, mViewId, mRowId, mProjectId
                    , WorkSheetRelevanceRowListFragment.class, mControl.mControlId, mHasPermission)
                    .mInstanceId(mInstanceId)
                    .mWorkId(mWorkId)
                    .mSheetRecordType(mSheetRecordType)
                    .start(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Removes the rows unlinked on the search screen by row id, then refreshes the adapter and, if
     * the list is empty, the empty view.
     */
    @Subscribe
    public void onEventSearchRlevanceDelete(EventSearchRlevanceDelete event) {
        if (!event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)) {
            return;
        }
        if (event.selectedList.size() > 0) {
            for (WorksheetRecordListEntity entity : event.selectedList) {
                // The iterator's remove lets entries be dropped while the list is being walked;
                // removing through the list inside the loop would throw
                // ConcurrentModificationException.
                Iterator<WorksheetRecordListEntity> iterator = mDataList.iterator();
                while (iterator.hasNext()) {
                    WorksheetRecordListEntity next = iterator.next();
                    if (next.mRowId != null && next.mRowId.equals(entity.mRowId)) {
                        iterator.remove();
                        mAdapter.updateDataList(mDataList);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
    }

    @Override
    public void onQrCodeClickListener(int postion, WorksheetTemplateControl control) {
    }

    @Override
    public void onAddRelevanceRowClick(int postion, boolean updateSelected) {

    }

    /**
     * Registers the host tab fragment whose current item refreshButtonShow checks.
     */
    public void setDetailTabFragmentContainerListener(WorkSheetRecordDetailTabFragment fragment) {
        mDetailTabFragment = fragment;
    }

    @Override
    public String getEventBusId() {
        return mEventBusId;
    }

    /**
     * Example: with mTotalVisiableCount 10, setAllCount(13, 1) makes it 11, and the hidden count
     * is 13 - 11 = 2.
     */
    public void setAllCount(int allCount, int delta) {
        //控件总数与列表显示数量之差 就是隐藏的数量
        mAllCount = allCount;
        mTotalVisiableCount += delta;
        refreshHideCountShow();
    }

    /**
     * Both views must be non-null, otherwise nothing is stored. onViewCreated uses them when
     * mNeedHideAddRecord is set.
     */
    public void setButtonShow(View qrCodeView, View addView) {
        if (qrCodeView == null || addView == null) {
            return;
        }
        mOutTvAddRecord = (DrawableBoundsTextView) addView;
        mOutRlQrcode = (RelativeLayout) qrCodeView;
    }


    /**
     * mAdapter must exist, so this can only be called after setView has built the list.
     */
    public void setHasPermission(boolean hasEditSunRowPermission) {
        mHasPermission = hasEditSunRowPermission;
        mAdapter.setmHasPermissionEdit(mHasPermission);
    }

    /**
     * As with setHasPermission, the adapter must already exist. It is told whether rows can be
     * unlinked.
     */
    public void setHasDeleteRelevancePermission(boolean mHasDeleteRelevanceRowPermission) {
        mHasDeletePermission = mHasDeleteRelevanceRowPermission;
        mAdapter.setmHasPermissionCancel(mHasDeleteRelevanceRowPermission);
    }
}
