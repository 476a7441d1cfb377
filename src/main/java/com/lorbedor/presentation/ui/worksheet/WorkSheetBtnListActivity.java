/*
 * Shows the action panel for one worksheet row: a two-column grid of row buttons, a list of
 * linked-record controls, and a bar of share, copy, delete, recreate, print, QR, favourite and
 * batch actions. Launch arguments are filled by Bundler.inject and the presenter by Dagger, both
 * in initInjector. setView builds the adapters and wires clicks; initData either renders from
 * WeakDataHolder caches or asks the presenter to load. The IWorkSheetBtnListView callbacks store
 * results in shared fields (mDataList, mRowDetailData, mWorkSheetDetail, the relevance lists) and
 * toggle visibility. Most actions post an MDEventBus event carrying mClass and mEventBusId, then
 * close.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetBtnListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetBtnRelevanceListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowReCreate;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowShare;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetBtnListView;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Dialog listing the buttons and row actions of a worksheet record.
 */
public class WorkSheetBtnListActivity extends BaseActivityV2 implements IWorkSheetBtnListView {

    /**
     * Each of these ids must exist in the layout, because the generated binder, run from
     * ButterKnife.bind in onCreate, treats every one of them as required.
     */
    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;
    @BindView(R.id.tv_row_name)
    TextView mTvRowName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_log)
    LinearLayout mLlLog;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.ll_bottom_action)
    LinearLayout mLlBottomAction;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.top_empty)
    View mTopEmpty;
    @BindView(R.id.ll_share_container)
    LinearLayout mLlShareContainer;
    @BindView(R.id.recycler_view_relevance)
    RecyclerView mRecyclerViewRelevance;
    @BindView(R.id.iv_divider)
    View mIvDivider;
    @BindView(R.id.iv_divider2)
    View mIvDivider2;
    @BindView(R.id.ll_piliang)
    LinearLayout mLlPiLiang;
    @BindView(R.id.ll_print_output)
    LinearLayout mLlPrintOutput;
    @BindView(R.id.ll_copy)
    LinearLayout mLlCopy;
    @BindView(R.id.ll_print_qrcode)
    LinearLayout mLlPrintQrcode;
    @BindView(R.id.ll_recreate)
    LinearLayout mLlRecreate;
    @BindView(R.id.tv_no_btn_list)
    TextView mTvNoBtnList;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.scrollview)
    ScrollView mScrollview;
    @BindView(R.id.iv_favourite)
    ImageView mIvFavourite;
    @BindView(R.id.tv_favourite)
    TextView mTvFavourite;
    @BindView(R.id.ll_favourite)
    LinearLayout mLlFavourite;

    /**
     * Injected by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IWorkSheetBtnListPresenter mPresenter;

    @Arg
    String mWorkSheetId;
    @Arg
    String mAppId;
    /**
     * Optional. When absent, setView sets mViewId to "", and most later uses check it for null
     * first.
     */
    @Arg(required = false)
    WorkSheetView mWorkSheetView;
    @Arg
    String mRowId;
    @Arg
    String mRowName;
    @Arg
    Class mClass;
    @Arg
    String mEventBusId;
    /**
     * When true, setView hides the share action, and refreshBottomShow lets
     * mHasEditSunRowPermission alone decide whether delete is shown.
     */
    @Arg
    boolean isEmptySunWorkSheet;
    @Arg
    boolean mHasEditSunRowPermission;
    /**
     * When true, share and recreate post events back to the caller instead of acting here,
     * renderRowBtns ignores buttons, and hideRefresh hides the relevance list.
     */
    @Arg
    boolean isFromRowDetail;
    @Arg
    String mProjectId;
    /**
     * Only changes the delete dialog, adding the longclikc_delete_row_tips text as its content.
     */
    @Arg
    boolean mIsLongClick;
    @Arg
    boolean isFromBin;
    /**
     * Passed to getButtonInfo. It hides the bottom action bar and makes the no-buttons text appear
     * when the grid is empty.
     */
    @Arg(required = false)
    boolean isMoreEntityClick;
    @Arg(required = false)
    boolean mHidePiliang;
    /**
     * When true, initData renders from objects cached in WeakDataHolder and does not call
     * getButtonInfo.
     */
    @Arg(required = false)
    boolean noNeedLoadData;

    /**
     * Key prefix. setView appends mRowId to it to read the control list that the launching screen
     * cached.
     */
    public static String LongClickControls = "LongClickControls";
    /**
     * Source list for handleRelevanceControls. It is read from the cache in setView and later
     * replaced by the row's receiveControls in renderRowDetailData.
     */
    ArrayList<WorksheetTemplateControl> mAllControls;

    private String mViewId;
    private WorkSheetDetail mWorkSheetDetail;

    private WorkSheetBtnListAdapter mAdapter;
    /**
     * Controls with a non-empty value, which is what the relevance adapter is built from.
     * handleRelevanceControls clears and refills this list in place and never reassigns it.
     */
    ArrayList<WorksheetTemplateControl> mRelevanceRowControls = new ArrayList<WorksheetTemplateControl>();
    /**
     * Every qualifying relevance control, empty or not; relevance clicks map the shown position
     * back to an index in this list.
     */
    ArrayList<WorksheetTemplateControl> mAllRelevanceRowControls = new ArrayList<WorksheetTemplateControl>();
    private WorkSheetBtnRelevanceListAdapter mRelevanceAdapter;
    private AppDetailData mAppDetailData;

    /**
     * Row buttons for the grid. Grid clicks index into it by position, and renderRowBtns only ever
     * appends to it.
     */
    private ArrayList<WorkSheetRowBtn> mDataList = new ArrayList<>();
    /**
     * WeakDataHolder key prefixes; each is concatenated with a worksheet, app or row id to form
     * the actual key.
     */
    public static final String WorkSheetDataId = "WorkSheetDataId";
    public static final String AppDataId = "AppDataId";
    /**
     * Passed to the record detail launches and never reassigned, so it is always 1.
     */
    private int mGetType = 1;
    public static final String RowBtnsDataId = "RowBtnsDataId";
    public static final String RowDetailDataId = "RowDetailDataId";
    private RowDetailData mRowDetailData;
    /**
     * The row's received controls. A shallow copy of this list is cached for the relevance row
     * screen.
     */
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<WorksheetTemplateControl>();
    boolean mAllowEditRow;

    /**
     * Stays null until refreshFavouriteShow runs; the favourite click passes it to the presenter
     * as it stands.
     */
    private Boolean mIsRowFavourite;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_btn_list_dialog;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * The injection and Bundler.inject must both have run before mRowId, mAppId and the other
     * arguments are read in setView and initData.
     */
    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void setView() {
        // Reads controls cached under LongClickControls + mRowId. If the entry is missing,
        // mAllControls stays null and the relevance list starts empty; a value of the wrong type
        // is caught and logged.
        try {
            Object obj = WeakDataHolder.getInstance().getData(LongClickControls + mRowId);
            if (obj != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mViewId = mWorkSheetView == null ? "" : mWorkSheetView.viewId;
        mTvRowName.setText(mRowName);
        if (isEmptySunWorkSheet) {
            mLlShare.setVisibility(View.GONE);
        }
        // Row buttons are laid out two per row, with 8dp spacing between the columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), 2));
        mAdapter = new WorkSheetBtnListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        // The relevance lists are filled before the relevance adapter is created from
        // mRelevanceRowControls.
        handleRelevanceControls();
        mRecyclerViewRelevance.setLayoutManager(new LinearLayoutManager(this));
        mRelevanceAdapter = new WorkSheetBtnRelevanceListAdapter(mRelevanceRowControls);
        mRecyclerViewRelevance.setAdapter(mRelevanceAdapter);
        // Must come after both adapters exist, because initClick sets item listeners on them.
        initClick();
        if (mHidePiliang) {
            mLlPiLiang.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds both relevance lists from mAllControls. Controls hidden by the view's
     * mHideControlIds are skipped, and only controls whose filedPermissionView is true after
     * parseFiledPermission(2) go on. Type 34 controls qualify, and so do type 29 controls with
     * mEnumDefault 2 unless their showtype is "1" or "3". Example: a type 34 control with value
     * "[]" joins mAllRelevanceRowControls but not mRelevanceRowControls. Any exception is logged
     * and leaves the lists only partly filled.
     */
    private void handleRelevanceControls() {
        try {
            // The lists are cleared rather than replaced, so repeated calls from
            // renderRowDetailData never accumulate duplicates and the list objects stay the same.
            if (mAllRelevanceRowControls != null && mAllRelevanceRowControls.size() > 0) {
                mAllRelevanceRowControls.clear();
            }
            if (mRelevanceRowControls != null && mRelevanceRowControls.size() > 0) {
                mRelevanceRowControls.clear();
            }
            if (mAllControls != null) {
                for (WorksheetTemplateControl control : mAllControls) {
                    if (mWorkSheetView != null && mWorkSheetView.mHideControlIds != null && !mWorkSheetView.mHideControlIds.isEmpty()
                            && mWorkSheetView.mHideControlIds.contains(control.mControlId)) {
                        continue;
                    }
                    control.parseFiledPermission(2);
                    if (control.filedPermissionView) {
                        if ((control.mType == 29 &&
                                control.mEnumDefault == 2) || control.mType == 34) {
                            if (control.mType == 34) {
                                mAllRelevanceRowControls.add(control);
                                // An empty value, "[]" or "0" all count as having no linked
                                // records, so the control is kept out of the shown list.
                                if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"0".equals(control.value)) {
                                    mRelevanceRowControls.add(control);
                                }
                            } else {
                                // A type 29 control with showtype "3" or "1" is only marked
                                // mRelevanceLoaded and joins neither list. Any other showtype, or
                                // no advance setting at all, is handled like type 34.
                                if (control.mWorkSheetRowAdvanceSetting != null) {
                                    String showtype = control.mWorkSheetRowAdvanceSetting.showtype;
                                    if ("3".equals(showtype)) {
                                        control.mRelevanceLoaded = true;
                                    } else if ("1".equals(showtype)) {
                                        control.mRelevanceLoaded = true;
                                    } else {
                                        mAllRelevanceRowControls.add(control);
                                        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"0".equals(control.value)) {
                                            mRelevanceRowControls.add(control);
                                        }
                                    }
                                } else {
                                    mAllRelevanceRowControls.add(control);
                                    if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"0".equals(control.value)) {
                                        mRelevanceRowControls.add(control);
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
     * A null company launches print export selection directly. When the OEM check passes and the
     * license version id is neither 2 nor 3, an info dialog is shown and nothing is launched.
     * Example: id 1 shows the dialog, id 2 launches, and a null mLicenseVersion also launches.
     */
    @Override
    public void renderCompany(Company company) {
        if (company == null) {
            Bundler.selectRowPrintExportModelActivity(mAppId, mWorkSheetId, mWorkSheetView, mRowId, mRowName, mClass, mEventBusId, mProjectId).start(this);
        } else if (OemTypeEnumBiz.isLorbeDor() &&
                company.mLicenseVersion != null &&
                company.mLicenseVersion.getVersionIdV2Int() != 2 &&
                company.mLicenseVersion.getVersionIdV2Int() != 3) {
            new DialogBuilder(this)
                    .showNegativeButton(false)
                    .showPositiveButton(true)
                    .positiveColor(res().getColor(R.color.blue_lorbedor))
                    .positiveText(R.string.i_see)
                    .content(R.string.print_need_update_company_tips)
                    .show();
        } else {
            Bundler.selectRowPrintExportModelActivity(mAppId, mWorkSheetId, mWorkSheetView, mRowId, mRowName, mClass, mEventBusId, mProjectId).start(this);
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mLlFavourite).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the current favourite state, which can still be null before
                // refreshFavouriteShow, so the presenter can decide whether to add or cancel.
                mPresenter.addOrCancelFavorite(mIsRowFavourite, mWorkSheetId, mViewId, mRowId, mProjectId);
            }
        });
        RxViewUtil.clicks(mLlPrintQrcode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens a bundled asset page in the web view activity in QR print mode. This panel
                // stays open.
                Bundler.webViewActivity("file:///android_asset/app-qr/index.html", WorkSheetBtnListActivity.class, null).mIsPrintCode(true).start(WorkSheetBtnListActivity.this);
            }
        });
        RxViewUtil.clicks(mLlPrintOutput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Without a project id the print button does nothing. With one, the company is
                // fetched and renderCompany chooses the route.
                if (!TextUtils.isEmpty(mProjectId)) {
                    mPresenter.getCurrentCompany(mProjectId);
                }
            }
        });
        RxViewUtil.clicks(mLlPiLiang).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Hands the current button list and the view id to the listener that runs the
                // batch action, then closes the panel.
                MDEventBus.getBus().post(new EventBtnBatchActionClick(mWorkSheetView.viewId, mDataList));
                finishView();
            }
        });

        // Taps on the empty areas around the panel content close it.
        RxViewUtil.clicks(mFileShareEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mTopEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // The listener's second argument is used as the position in mDataList. The event
                // carries mRowDetailData, which is null if the row detail has not arrived yet.
                MDEventBus.getBus().post(new EventWorkSheetBtnClick(mRowId, mDataList.get(viewType), mClass, mEventBusId, mRowDetailData));
                finishView();
            }
        });
        mRelevanceAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // Caches the full relevance list and a snapshot of the row's controls in
                // WeakDataHolder for the screen launched next.
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mAllRelevanceRowControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                // Converts the tapped position in the filtered list to an index in the full list.
                // Example: full list [A with no value, B] and shown list [B]; tapping position 0
                // passes index 1.
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), mAllowEditRow, mProjectId,
                        mAllRelevanceRowControls.indexOf(mRelevanceRowControls.get(viewType)),mAppId,mViewId).start(WorkSheetBtnListActivity.this);
            }
        });
        RxViewUtil.clicks(mLlShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sharing needs write-storage permission. Once it is granted, performClick re-runs
                // this same listener so the flow continues; a denial shows a message instead.
                if (!getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new SimpleSubscriber<Boolean>() {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        mLlShare.performClick();
                                    } else {
                                        showMsg(R.string.please_grant_permission);
                                    }
                                }
                            });
                } else if (isFromRowDetail) {
                    // When opened from row detail, sharing is handed back to that screen through
                    // an event.
                    MDEventBus.getBus().post(new EventWorkSheetRowShare(mRowId, mClass, mEventBusId));
                    finishView();
                } else {
                    BottomSheet.Builder builder = new BottomSheet.Builder(WorkSheetBtnListActivity.this);
                    builder.title(R.string.share);
                    // Menu item ids are the string resource ids, which lets the switch below match
                    // them. Member visit is always offered; public share is offered only when
                    // isRowShareOpen passes. shareRow(true) means member visit.
                    builder.sheet(R.string.member_visite, R.string.member_visite);
                    if (WorkSheetControlUtils.isRowShareOpen(mWorkSheetDetail, mWorkSheetView != null ?
                            mWorkSheetView.viewId : "")) {
                        builder.sheet(R.string.public_share, R.string.public_share);
                    }
                    builder.listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.member_visite:
                                    shareRow(true);
                                    break;
                                case R.string.public_share:
                                    shareRow(false);
                                    break;
                                default:
                                    break;
                            }
                            return false;
                        }
                    }).show();

                }
            }
        });
        RxViewUtil.clicks(mLlLog).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.workSheetRowLogActivity(mWorkSheetId, mRowId).start(WorkSheetBtnListActivity.this);
                finishView();
            }
        });
        RxViewUtil.clicks(mLlDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Long-click launches add a warning to the dialog. The row is deleted only on the
                // positive button, and success comes back through deletesSuccess.
                String tips = mIsLongClick ? res().getString(R.string.longclikc_delete_row_tips) : "";
                new DialogBuilder(WorkSheetBtnListActivity.this)
                        .title(R.string.delete_row_title)
                        .content(tips)
                        .positiveColor(res().getColor(R.color.red))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mPresenter.deleteRow(mWorkSheetId, mRowId, mViewId, mAppId);
                            }
                        })
                        .show();
            }
        });
        RxViewUtil.clicks(mLlCopy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(WorkSheetBtnListActivity.this).positiveText(R.string.copy).title(R.string.ask_copy_row)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Runs only after confirmation; the result arrives through
                                // copyRowSuccess.
                                mPresenter.copyRow(mWorkSheetId, mRowId);
                            }
                        })
                        .show();
            }
        });
        RxViewUtil.clicks(mLlRecreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // From row detail, recreation is delegated through an event that carries the
                // loaded row detail. Otherwise the presenter is asked to check the row first.
                if (isFromRowDetail) {
                    MDEventBus.getBus().post(new EventWorkSheetRowReCreate(mRowId, mClass, mEventBusId, mRowDetailData));
                    finishView();
                } else {
                    mPresenter.checkHasSunRowNeedLoaded(mRowDetailData, mWorkSheetId);
                }
            }
        });
    }

    /**
     * Uses only the first copied entity, so the list must not be empty. When opened from row
     * detail, this also opens the copy's record detail before posting the event, showing a toast
     * and closing.
     */
    @Override
    public void copyRowSuccess(ArrayList<WorksheetRecordListEntity> entitys, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        if (isFromRowDetail) {
            WorksheetRecordListEntity worksheetRecordListEntity = entitys.get(0);
            Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 2).mRowId(worksheetRecordListEntity.mRowId)
                    .mSourceId(mWorkSheetId).isFromHistoryList(true).mClass(WorkSheetRecordHistoryListActivity.class).mAppId(mAppId).mWorkSheetView(mWorkSheetView).start(this);
        }
        MDEventBus.getBus().post(new EventCopyRowsSuccess(mWorkSheetId, mRowId, entitys.get(0), workSheetRecordHistoryEntity));
        util().toastor().showToast(R.string.copy_success);
        finishView();
    }

    /**
     * Wraps a shallow clone of mControls, so adding or removing items in the cached list does not
     * change mControls; the control objects themselves are still shared.
     */
    private RowDetailData getRowDetailDataDymanic() {
        RowDetailData rowDetailData = new RowDetailData();
        if (mControls != null) {
            rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
        } else {
            rowDetailData.receiveControls = new ArrayList<WorksheetTemplateControl>();
        }
        return rowDetailData;
    }

    /**
     * Does nothing unless mRowDetailData is loaded. With a cover image URL, the share screen opens
     * with that URL. Without one, a card showing the worksheet name and the tinted app icon is
     * drawn into mLlShareContainer and captured to a file once the icon loads, and that path is
     * shared. finishView runs right after the image load starts, without waiting for it.
     */
    private void shareRow(final boolean isInnerOrPublic) {
        String imageUrl = "";
        try {
            if (mRowDetailData != null) {
                imageUrl = WorkSheetControlUtils.getCoverImageUrlByControlId(mRowDetailData, mWorkSheetView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(imageUrl)) {
            if (mRowDetailData != null) {
                // Because attachToRoot is true, inflate returns mLlShareContainer itself, and the
                // lookups below search inside it.
                View view = LayoutInflater.from(WorkSheetBtnListActivity.this).inflate(R.layout.layout_no_cover_detail_row_share, mLlShareContainer, true);
                final LinearLayout mLlBg = (LinearLayout) view.findViewById(R.id.ll_bg);
                final ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
                TextView mTvWorkSheetName = (TextView) view.findViewById(R.id.tv_worksheet_name);
                mTvWorkSheetName.setText(mWorkSheetDetail.mName);
                // Requires mWorkSheetDetail and mAppDetailData to be set. Color.parseColor throws
                // if the icon color string is malformed.
                ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(mAppDetailData.getIconColor()));

                ImageLoader.displayImageWithGlide(WorkSheetBtnListActivity.this, mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        mIvIcon.setImageBitmap(bitmap);
                        // Posting puts the capture after the icon bitmap has been applied to the
                        // card.
                        mLlShareContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                AppUtil.saveViewToBimapCallBack(mLlShareContainer, WorkSheetBtnListActivity.this, "#ffffff",
                                        new PixelShot.PixelShotListener() {
                                            @Override
                                            public void onPixelShotSuccess(String path) {
                                                String workSheetId = mWorkSheetId;
                                                // A shareRange of 2 is passed to the share screen as
                                                // the public flag.
                                                boolean isPublic = mRowDetailData.shareRange == 2;
                                                Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, null, workSheetId, isPublic, "", "", "")
                                                        .mRowId(mRowId).mWorksheetName(mRowName).mAppId(mAppId).mViewId(mViewId).mSelectionId(mRowDetailData.groupId).
                                                        enterAnimRes(R.anim.window_enter_from_bottom).exitAnimRes(R.anim.window_exit_to_bottom).
                                                        mImageUrl(path).isInnerOrPublic(isInnerOrPublic).start(WorkSheetBtnListActivity.this);
                                            }

                                            @Override
                                            public void onPixelShotFailed() {
                                                ;
                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        ;
                    }
                });
            }
        } else {
            if (mRowDetailData != null) {
                String workSheetId = mWorkSheetId;
                boolean isPublic = mRowDetailData.shareRange == 2;
                Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, null, workSheetId, isPublic, "", "", "")
                        .mRowId(mRowId).mWorksheetName(mRowName).mAppId(mAppId).mViewId(mViewId).mSelectionId(mRowDetailData.groupId)
                        .enterAnimRes(R.anim.window_enter_from_bottom).exitAnimRes(R.anim.window_exit_to_bottom).mImageUrl(imageUrl).isInnerOrPublic(isInnerOrPublic).start(WorkSheetBtnListActivity.this);
            }
        }
        finishView();
    }

    @Override
    public void deletesSuccess(String rowId) {
        // Tells listeners which row was deleted, using the id returned by the presenter, then
        // closes.
        MDEventBus.getBus().post(new EventDeleteRow(rowId));
        finishView();
    }

    @Override
    protected void initData() {
        // Cached path: the worksheet detail, app detail, row detail and buttons are read from
        // WeakDataHolder under their prefixed keys, and then the same visibility refreshes as a
        // loaded path are applied. An exception anywhere in this path is logged, and whatever was
        // rendered before it stays.
        if (noNeedLoadData) {
            try {
                hideRefresh();
                try {
                    mWorkSheetDetail = (WorkSheetDetail) WeakDataHolder.getInstance().getData(WorkSheetDataId + mWorkSheetId);
                    mAppDetailData = (AppDetailData) WeakDataHolder.getInstance().getData(WorkSheetDataId + mAppId);
                    mRowDetailData = (RowDetailData) WeakDataHolder.getInstance().getData(RowDetailDataId + mRowId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When no buttons are cached under this row, renderRowBtns is skipped and the grid
                // keeps its layout defaults.
                ArrayList<WorkSheetRowBtn> btns = (ArrayList<WorkSheetRowBtn>) WeakDataHolder.getInstance().getData(RowBtnsDataId + mRowId);
                if (btns != null) {
                    renderRowBtns(btns);
                }
                if (mRowDetailData != null) {
                    // A cached row detail hides the batch action before the row is rendered.
                    mLlPiLiang.setVisibility(View.GONE);
                    renderRowDetailData(mRowDetailData);
                }
                refreshBottomShow();
                refreshSwitchShow();
                refreshCopyShow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mPresenter.getButtonInfo(mAppId, mWorkSheetId, mViewId, mRowId, isMoreEntityClick);
        }
        // The favourite state is requested unless OemTypeEnumBiz.isPrivateAndVersionLowVersion
        // returns true for the version given.
        if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "5.2.0")) {
            mPresenter.checkShowFavourite(mProjectId, mWorkSheetId, mViewId, mRowId);
        }
    }

    /**
     * Changes copy visibility only when a row id is present, the worksheet allows adding and the
     * row allows editing; isRowCopyOpen then decides VISIBLE or GONE. If any of these fails, the
     * visibility from the layout is left alone.
     */
    private void refreshCopyShow() {
        if (!TextUtils.isEmpty(mRowId) && mWorkSheetDetail != null && mWorkSheetDetail.allowAdd && mRowDetailData != null && mRowDetailData.allowEdit) {
            mLlCopy.setVisibility(View.VISIBLE);
            if (mWorkSheetDetail != null) {
                if (WorkSheetControlUtils.isRowCopyOpen(mWorkSheetDetail, mViewId)) {
                    mLlCopy.setVisibility(View.VISIBLE);
                } else {
                    mLlCopy.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Acts only with the same add and edit rights plus a non-empty switch set. Recreate is shown
     * only when a view is present, the view supports recreation and isRowRecreateOpen passes.
     */
    private void refreshSwitchShow() {
        if (!TextUtils.isEmpty(mRowId) && mWorkSheetDetail != null && mWorkSheetDetail.allowAdd && mRowDetailData != null
                && mRowDetailData.allowEdit && !mWorkSheetDetail.isSwitchEmpty()) {
            // parseSwitch is called before the isRow…Open checks below read the worksheet detail.
            mWorkSheetDetail.parseSwitch();
            mLlShare.setVisibility(View.VISIBLE);
            if (WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, mViewId)) {
                mLlLog.setVisibility(View.VISIBLE);
            } else {
                mLlLog.setVisibility(View.GONE);
            }
            mLlLog.setVisibility(View.GONE);
            boolean isSupperRecreate = mWorkSheetView != null && !mWorkSheetView.isReCreateNotSupport();
            mLlRecreate.setVisibility(isSupperRecreate && WorkSheetControlUtils.isRowRecreateOpen(mWorkSheetDetail, mViewId) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, AppDetailData appDetailData) {
        // Both refreshes also need mRowDetailData, so if the worksheet detail arrives before the
        // row detail, nothing changes on screen yet.
        mWorkSheetDetail = workSheetDetail;
        mAppDetailData = appDetailData;
        refreshSwitchShow();
        refreshCopyShow();
    }

    @Override
    public void refreshBottomShow() {
        mLlBottomAction.setVisibility(View.VISIBLE);
        mLlLog.setVisibility(isFromBin ? View.GONE : View.VISIBLE);
        // Delete follows the row's allowDelete. For an empty sub worksheet the next line overrides
        // that with mHasEditSunRowPermission, and isMoreEntityClick hides the whole bar
        // regardless.
        mLlDelete.setVisibility(mRowDetailData != null && mRowDetailData.allowDelete ? View.VISIBLE : View.GONE);
        if (isEmptySunWorkSheet) {
            mLlDelete.setVisibility(mHasEditSunRowPermission ? View.VISIBLE : View.GONE);
        }
        if (isFromRowDetail) {
            mLlLog.setVisibility(View.VISIBLE);
        } else {
            mLlLog.setVisibility(View.GONE);
        }
        if (isMoreEntityClick) {
            mLlBottomAction.setVisibility(View.GONE);
        }
        mLlLog.setVisibility(View.GONE);
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> btns) {
        // Buttons are ignored when opened from row detail. Otherwise they are appended to
        // mDataList, so a second call adds to the existing list.
        if (isFromRowDetail) return;

        if (btns != null) {
            mDataList.addAll(btns);
            mAdapter.notifyDataSetChanged();
        }
        if (mDataList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvNoBtnList.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            // The no-buttons text appears only for isMoreEntityClick launches; other launches just
            // hide the empty grid.
            if (isMoreEntityClick) {
                mTvNoBtnList.setVisibility(View.VISIBLE);
            } else {
                mTvNoBtnList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void renderRowDetailData(RowDetailData rowDetailData) {
        // rowDetailData must be non-null. mProjectId is overwritten from it, and mAllControls
        // becomes the same list as mControls before the relevance lists are rebuilt and redrawn.
        mRowDetailData = rowDetailData;
        mAllowEditRow = mRowDetailData.allowEdit;
        mProjectId = mRowDetailData.mProjectId;
        mControls = rowDetailData.receiveControls;
        mAllControls = mControls;
        handleRelevanceControls();
        mRelevanceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked on every Android version except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Fills the @BindView fields through the generated WorkSheetBtnListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void hideRefresh() {
        // Hides the spinner. Dividers are only ever turned on here, for lists that already have
        // content; the relevance list stays hidden for row-detail and recycle-bin launches.
        mProgressBar2.setVisibility(View.GONE);
        if (isFromRowDetail || isFromBin) {
            mRecyclerViewRelevance.setVisibility(View.GONE);
        } else {
            mRecyclerViewRelevance.setVisibility(View.VISIBLE);
            if (mDataList != null && mDataList.size() > 0) {
                mIvDivider.setVisibility(View.VISIBLE);
            }
            if (mRelevanceRowControls != null && mRelevanceRowControls.size() > 0) {
                mIvDivider2.setVisibility(View.VISIBLE);
            }
        }
        if (isFromRowDetail) {
            mLlLog.setVisibility(View.VISIBLE);
        } else {
            mLlLog.setVisibility(View.GONE);
        }
        mLlLog.setVisibility(View.GONE);
    }

    private void doWorkFlowBtn(WorkSheetRowBtn btn) {
        ArrayList<String> rows = new ArrayList<String>();
        rows.add(mRowId);
        btn.disable = true;
        mPresenter.startProcess(mWorkSheetId, rows, btn);
    }

    @Override
    public void startProcessResult(Boolean isSuccess, WorkSheetRowBtn btn) {
    }

    private WorksheetTemplateControl getControlById(String controlId) {
        for (WorksheetTemplateControl control : mControls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    private boolean isExpire() {
        return mAppDetailData != null && mAppDetailData.isExpire();
    }

    @Override
    public void onBackPressed() {
        // Replaces the entry under the bare RowBtnsDataId key with an empty string before the
        // normal back handling.
        WeakDataHolder.getInstance().saveData(RowBtnsDataId, "");
        super.onBackPressed();
    }

    private void handleCustomBtnClick(WorkSheetRowBtn btn) {
    }

    @Override
    public void reCreateRowTrue(RowDetailData rowDetailData) {
        // The controls' values are adjusted by handleReCreateRowControlsValue, then passed on as
        // an edit of the current row.
        ArrayList<WorksheetTemplateControl> controls = rowDetailData.receiveControls;
        WorkSheetControlUtils.handleReCreateRowControlsValue(controls);
        createNextSaveOr(true, controls, rowDetailData);
    }

    @Override
    public void refreshFavouriteShow(Boolean isFavourite) {
        mIsRowFavourite = isFavourite;
        // A favourite row shows the yellow bordered star and the cancel text; a row that is not a
        // favourite shows the gray star and the add text.
        mLlFavourite.setVisibility(View.VISIBLE);
        mIvFavourite.setImageResource(isFavourite ? R.drawable.btn_star_border_yellow : R.drawable.btn_star_fill_gray);
        mTvFavourite.setText(isFavourite ? R.string.cancel_row_favorite : R.string.row_favorite);
    }

    /**
     * editCurrentRow true keeps the control values and uses content type 1. False uses type 0 and
     * clears the value, relevanceList and rules of every control except type 30 and
     * reverse-relevance fields. Both paths cache the template entity and worksheet detail under
     * keys built from mWorkSheetId, then launch record detail with a null template entity and
     * close. mWorkSheetDetail must be set.
     */
    private void createNextSaveOr(boolean editCurrentRow, ArrayList<WorksheetTemplateControl> controls, RowDetailData rowDetailData) {
        int useLastContentType = 0;
        if (editCurrentRow) {
            useLastContentType = 1;
            WorksheetTemplateEntity entity = new WorksheetTemplateEntity();
            entity.mControls = controls;
            entity.mTemplateId = mWorkSheetDetail.mTemplateId;
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId, entity);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, mWorkSheetDetail);
        } else {
            useLastContentType = 0;
            WorksheetTemplateEntity entity = new WorksheetTemplateEntity();
            entity.mControls = controls;
            entity.mTemplateId = mWorkSheetDetail.mTemplateId;
            for (WorksheetTemplateControl control : entity.mControls) {
                if (control.mType != 30 && !control.isReverseRelevanceFiled) {
                    control.value = "";
                    control.relevanceList = null;
                    control.clearRuleMap();
                }
            }
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId, entity);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, mWorkSheetDetail);
        }
        // The source id is the view id when a view was supplied and the worksheet id otherwise.
        // The launch adds FLAG_ACTIVITY_NEW_TASK because it starts from mContext.
        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 1).mWorksheetTemplateEntity(null)
                .mRowId(rowDetailData.rowId).mSourceId(mWorkSheetView != null ? mWorkSheetView.viewId : mWorkSheetId)
                .isFromHistoryList(true).mClass(getClass()).mProjectId(mWorkSheetDetail.mProjectId).mAppId(mAppId).mWorkSheetView(mWorkSheetView)
                .mUseLastContent(editCurrentRow).mNeedHandleCreateSetting(true).mUseLastContentType(useLastContentType).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(mContext);
        finishView();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
