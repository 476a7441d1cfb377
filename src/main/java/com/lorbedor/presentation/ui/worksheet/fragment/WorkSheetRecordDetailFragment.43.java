/*
 * Shows and manages one worksheet record's detail or create screen: it turns workflow socket
 * events from the event bus into snackbars with an icon, builds the share bottom sheet, and
 * watches window layout to tell when the soft keyboard opens. The mode flags (mIsEditRow,
 * mIsEditMode, mIsFromBin, mIsFromDraft, mIsAddRecord, mWorkSheetRowBtn) are shared state that
 * decide which events are acted on, which share options appear and whether pull-to-refresh is
 * allowed. When a workflow finishes, the row is reloaded, the source list is notified and view
 * rights are rechecked through the tab fragment or the presenter. Copy events and shared URLs can
 * close the screen through finishView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Its subscriber methods only receive event-bus posts while the instance is registered on
 * MDEventBus; the presenter is injected into mPresenter.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    RelativeLayout mRlRoot;


    String mAppId;


    WorkSheetDetail mWorkSheetDetail;

    String mRowId;

    String mWorkSheetId;

    WorkSheetView mWorkSheetView;

    Class mClass;

    String mSourceId;


    /**
     * When true, publicShare never takes the invite-to-fill branch, even for a new record.
     */
    boolean mIsAddSunRelevance;

    private boolean mIsFromBin;//是否来自回收站

    private boolean mIsFromDraft;

    private boolean mIsKeyBordExpend;

    private RowDetailData mRowDetailData;

    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls;

    /**
     * Passed unchanged to the presenter's checkRowIsViewData when no tab fragment is attached.
     */
    int mGetType = 1;

    String mSharedUrl;

    /**
     * Set to true by reCreateRow before createNextSaveOr runs.
     */
    boolean mNeedHandleCreateSetting = false;

    /**
     * While non-null, push socket events are ignored and publicShare never offers the create-share
     * flow.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;

    RecyclerView mRecyclerViewCreate;
    LinearLayout mLlRelevanceRow;

    RelativeLayout mRlInputActionBar;
    RefreshLayout mRefreshLayout;

    LinearLayout mLlCreateBottom;

    private boolean mIsOcrBlackMode;

    private boolean mIsAddRecord;//是否添加记录

    private boolean mIsEditMode;//是否编辑状态

    private boolean mNeedShowCreateBtn;


    /**
     * Set to true the first time the computed keyboard height is negative and never cleared here;
     * while true, the content padding also includes the input action bar's height.
     */
    private boolean hideNav;

    private boolean mIsEditRow;

    private List<WorkSheetQuery> mWorkSheetQueries;

    /**
     * A second row id that process socket events in edit-row mode may match besides mRowId.
     */
    private String mLongClickRowId;

    /**
     * Set to true after a push event has been forwarded; mUnHandledBtnEventBusId, when not empty,
     * receives the same event as a second target.
     */
    private boolean mWorkFlowEventHnadled;
    private String mUnHandledBtnEventBusId;

    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * A random id per fragment instance, passed with push events so the utility can tell which
     * screen the event belongs to.
     */
    private String mEventBusId = UUID.randomUUID().toString();


    @Override
    public void startProcessResult(Boolean success, WorkSheetRowBtn workSheetRowBtn) {
        // On failure nothing is shown; on success the snackbar names the button that started the
        // process.
        if (success) {
            String snackTitle = getString(R.string.start_workflow_process_tips, workSheetRowBtn.name);
            Snackbar snackbar = Snackbar.make(mRlRoot, snackTitle, Snackbar.LENGTH_SHORT);
            ViewGroup snackbarView = (ViewGroup) snackbar.getView();
            // The first child of the Material snackbar view is cast to its content layout, and the
            // icon is inserted at index 0 so it sits left of the message text.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarView.getChildAt(0);
            View view = LayoutInflater.from(snackbarView.getContext())
                    .inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView imageView = view.findViewById(R.id.iv_icon);
            imageView.setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(view, 0, params);
            snackbar.show();
        }
    }

    @Subscribe
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        // Events that arrive while the app is in the background are dropped, not queued.
        if (!LorbedorApp.getInstance().isRunForegroundRunning()) {
            return;
        }
        // A screen opened for a row button skips push events entirely, and mWorkFlowEventHnadled
        // stays unchanged.
        if (mWorkSheetRowBtn != null) {
            return;
        }
        WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetRecordDetailFragment.class, getActivity(), mEventBusId);
        // The same event is handed a second time under the pending button's id, so both targets
        // are informed.
        if (!TextUtils.isEmpty(mUnHandledBtnEventBusId)) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetRecordDetailFragment.class, getActivity(), mUnHandledBtnEventBusId);
        }
        mWorkFlowEventHnadled = true;
    }

    @Subscribe
    public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket event) {
        // The work runs 500 ms later through mRecyclerViewCreate's message queue, so that view
        // must already be set when the event arrives; any exception inside the run is printed and
        // swallowed.
        mRecyclerViewCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only an existing record in edit-row mode reacts; create screens and other
                    // modes ignore process events.
                    if (!TextUtils.isEmpty(mRowId)) {
                        if (mIsEditRow) {
                            //editRow
                            if (event.mSocketData.rowId.equals(mRowId) || (!TextUtils.isEmpty(mLongClickRowId) && mLongClickRowId.equals(event.mSocketData.rowId))) {
                                String title = "";
                                int resId = R.drawable.ic_details_gray;
                                // Status maps to text and icon; for example, status 1 with type 3
                                // gives the wait-for-input text with the edit icon, status 1 with
                                // type 5 gives the success text with the check icon, and status 3
                                // or 4 gives the failed text with the gray details icon.
                                switch (event.mSocketData.status) {
                                    case 0:
                                        title = getString(R.string.workflow_process_not_start, event.mSocketData.title);
                                        break;
                                    case 1:
                                        if (event.mSocketData.type == 3) {
                                            title = getString(R.string.workflow_process_wait_input, event.mSocketData.title);
                                            resId = R.drawable.ic_workflow_socket_edit_approval_button;
                                        } else if (event.mSocketData.type == 4) {
                                            title = getString(R.string.workflow_process_wait_approval, event.mSocketData.title);
                                            resId = R.drawable.ic_workflow_socket_edit_approval_button;
                                        } else {
                                            title = getString(R.string.workflow_process_success, event.mSocketData.title);
                                            resId = R.drawable.ic_work_filter_ok_gray;
                                        }
                                        break;
                                    case 2:
                                        title = getString(R.string.workflow_process_success, event.mSocketData.title);
                                        resId = R.drawable.ic_work_filter_ok_gray;
                                        // Only a finished process (status 2) reloads button state,
                                        // then the row unless the user is editing, so unsaved
                                        // input is not overwritten.
                                        refreshButtonInfo();

                                        if (!isEditMode()) {
                                            refreshRowDetail(false);
                                        }
                                        if (!TextUtils.isEmpty(mSourceId)) {
                                            // Only when the screen was opened from a source list
                                            // is that list told which controls changed, computed
                                            // from tempControls.
                                            MDEventBus.getBus().post(new EventRelevanceRowChanged(mSourceId, mClass, getChangedControls(tempControls), mRowId));
                                        }
                                        if (mRowDetailData != null) {
                                            // The view-rights check needs loaded row data, so it
                                            // is skipped before the first load.
                                            checkIsViewData();
                                        }

                                        break;
                                    case 3:
                                    case 4:
                                        title = getString(R.string.workflow_process_failed, event.mSocketData.title);
                                        break;
                                    default:
                                        // Unknown statuses clear the icon and show the empty
                                        // title.
                                        resId = 0;
                                        break;
                                }
                                Snackbar snackbar = Snackbar.make(mRlRoot, title, Snackbar.LENGTH_SHORT);
                                ViewGroup snackbarView = (ViewGroup) snackbar.getView();
                                SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarView.getChildAt(0);
                                View view = LayoutInflater.from(snackbarView.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                                ImageView imageView = view.findViewById(R.id.iv_icon);
                                imageView.setImageResource(resId);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.gravity = Gravity.CENTER_VERTICAL;
                                contentLayout.addView(view, 0, params);
                                snackbar.show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Prefers the tab fragment when one is attached; otherwise asks the presenter directly with
     * the current view id.
     */
    private void checkIsViewData() {
        if (mWorkSheetRecordDetailTabFragment != null) {
            mWorkSheetRecordDetailTabFragment.checkRowIsViewData();
        } else {
            mPresenter.checkRowIsViewData(mWorkSheetId, mRowId, mAppId, mGetType, getWorkSheetViewId());
        }
    }

    /**
     * Baseline control list compared by getChangedControls when a finished workflow is reported to
     * the source list.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();


    @Override
    public void publicShare() {
        // Example: a new record (mIsAddRecord true), not in OCR black mode, not from the recycle
        // bin, with no row button and no sub-relevance gives the invite-to-fill sheet; opening an
        // existing record gives the row-share sheet.
        final boolean isCreateShare = !mIsOcrBlackMode && !mIsFromBin && (mIsAddRecord || mIsFromDraft) && mWorkSheetRowBtn == null && !mIsAddSunRelevance;
        // visibleType 2 is the only value treated as public sharing being on.
        final boolean shareOpened = mWorkSheetDetail.visibleType == 2 ? true : false;

        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
        builder.title(isCreateShare ? R.string.invite_to_input_form : R.string.share);
        // Each item's id is its own string resource id, which the click switch below relies on.
        builder.sheet(R.string.member_visite, R.string.member_visite);
        if (isCreateShare) {
            //分享未开启,只有管理员有权限打开
            if (isAdminOrOnwer() || shareOpened) {
                builder.sheet(R.string.public_share, R.string.public_share);
            }
        } else {
            // For an existing record, the public entry depends on the worksheet's row-share
            // setting for the current view, or an empty view id when none is set.
            if (WorkSheetControlUtils.isRowShareOpen(mWorkSheetDetail, mWorkSheetView != null ? mWorkSheetView.viewId : "")) {
                builder.sheet(R.string.public_share, R.string.public_share);
            }
        }
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.string.member_visite:
                        if (isCreateShare) {
                            Bundler.workSheetPublicShareActivity(false, getString(R.string.create_s, mWorkSheetDetail.mEntityname), mWorkSheetDetail.publicDesc, isCreateShare)
                                    .mAppId(mAppId)
                                    .mWorkSheetId(mWorkSheetId)
                                    .mViewId(mWorkSheetView != null ? mWorkSheetView.viewId : "")
                                    .mWorkSheetName(mWorkSheetDetail.mName)
                                    .mRowId(getCurrentRowId())
                                    .start(getActivity());
                        } else {
                            // Row sharing needs loaded row data; a tap before loading does
                            // nothing.
                            if (mRowDetailData != null) {
                                shareRow(true);
                            }
                        }
                        break;
                    case R.string.public_share:
                        if (isCreateShare) {
                            // The public variant carries the public URL, open state and admin flag
                            // so the next screen can show or enable sharing.
                            Bundler.workSheetPublicShareActivity(true, mWorkSheetDetail.publicWorksheetName, mWorkSheetDetail.publicDesc, isCreateShare)
                                    .mPublicShareUrl(mWorkSheetDetail.publicShareUrl)
                                    .mShareOpened(mWorkSheetDetail.visibleType == 2 ? true : false)
                                    .mAppId(mAppId)
                                    .mWorkSheetId(mWorkSheetId)
                                    .mViewId(mWorkSheetView != null ? mWorkSheetView.viewId : "")
                                    .mWorkSheetName(mWorkSheetDetail.mName)
                                    .mIsAdmindOwner(isAdminOrOnwer())
                                    .start(getActivity());
                        } else {
                            if (mRowDetailData != null) {
                                shareRow(false);
                            }
                        }
                        break;
                }
                // Returning false leaves click handling to the bottom sheet's default behaviour.
                return false;
            }
        }).show();
    }

    /**
     * Order matters: control values are reset for a new entry before saving, and the screen closes
     * last.
     */
    private void reCreateRow() {
        mNeedHandleCreateSetting = true;
        WorkSheetControlUtils.handleReCreateRowControlsValue(getControlsAndRuleHideControls());
        createNextSaveOr(true, false);
        finishView();
    }

    /**
     * Role types 1 and 2 both count as admin or owner; any other value does not.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The decor view's root height is the full window height used to measure how much the
        // keyboard covers.
        final View myLayout = getActivity().getWindow().getDecorView();
        mRlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private int statusBarHeight;
            // Captured once when the listener is created; its bottom padding is what shifts
            // content above the keyboard.
            View contentView = getActivity().findViewById(android.R.id.content);

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                try {
                    // Layout callbacks can still fire after the view fields are cleared, so a null
                    // root ends the pass early.
                    if (mRlRoot == null) return;
                    mRlRoot.getWindowVisibleDisplayFrame(r);
                    int totalHeight = myLayout.getRootView().getHeight();
                    // Example: a 2340 px window whose visible frame is 1300 px tall gives
                    // heightDiffTop = 1040.
                    int heightDiffTop = totalHeight - (r.bottom - r.top);
                    if (heightDiffTop > 100) {
                        statusBarHeight = 0;
                    }
                    statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
                    int navigationBarHeight = DisplayUtil.getNavigationBarHeight(getActivity());
                    // Continuing the example, with an 80 px status bar and a 130 px navigation
                    // bar, heightDiff = 1040 - 80 - 130 = 830, which is above 200 and counts as an
                    // open keyboard.
                    final int heightDiff = heightDiffTop - statusBarHeight - navigationBarHeight;

                    if (getActivity() instanceof WorkSheetRecordDetailFragmentActivity
                            || getActivity() instanceof WorkflowDetailActivity) {
                        // Only host activities that report a cover control get their content
                        // padded, so the page stays above the keyboard there.
                        if (getActivity() instanceof WorkSheetRecordDetailFragmentActivity
                                ? ((WorkSheetRecordDetailFragmentActivity) getActivity()).isHasCoverControl()
                                : getActivity() instanceof WorkflowDetailActivity ? ((WorkflowDetailActivity) getActivity()).isHasCoverControl() : false) {
                            if (heightDiff > 200) {
                                if (contentView.getPaddingBottom() != heightDiffTop) {
                                    KeyBoardUtils.getDefKeyboardHeight(getActivity());
                                    contentView.setPadding(0, 0, 0, hideNav ? mRlInputActionBar.getMeasuredHeight() + heightDiff : heightDiff);
                                }
                            } else {
                                // When the keyboard is gone, the padding is reset once instead of
                                // on every layout pass.
                                if (contentView.getPaddingBottom() != 0) {
                                    contentView.setPadding(0, 0, 0, 0);
                                }
                            }
                        }
                    }

                    statusBarHeight = heightDiffTop > 100 ? 0 : statusBarHeight;
                    if (heightDiff < 0) {
                        hideNav = true;
                    }
                    Log.e("键盘", "keyboard height(单位像素) = " + heightDiff);
                    //高度>200px 认为键盘弹出
                    if (heightDiff > 200) {
                        if (!mIsKeyBordExpend) {
                            mIsKeyBordExpend = true;
                            //弹出键盘,禁止刷新
                            mRefreshLayout.setEnabled(false);
                            mRlInputActionBar.setVisibility(View.VISIBLE);
                            L.d("mRlInputActionBar显示");
                            if (mLlRelevanceRow.getVisibility() == View.VISIBLE) {
                                mLlRelevanceRow.setVisibility(View.GONE);
                            }
                            if (mNeedShowCreateBtn) {
                                mLlCreateBottom.setVisibility(View.GONE);
                                // While the create bar is hidden, the refresh layout is anchored
                                // above ll_bottom_container; the closing branch anchors it back
                                // above ll_create_bottom.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mRefreshLayout.getLayoutParams();
                                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_bottom_container);
                                mRefreshLayout.setLayoutParams(layoutParams);
                            }
                        }
                    } else {
                        if (mIsKeyBordExpend) {
                            mIsKeyBordExpend = false;
                            //键盘缩回,开放刷新
                            if(canRefresh()){
                                mRefreshLayout.setEnabled(true);
                            }else{
                                mRefreshLayout.setEnabled(false);
                            }
                            mRlInputActionBar.setVisibility(View.GONE);
                            L.d("mRlInputActionBar隐藏");
                            if (mShowRelevanceControls != null && !mShowRelevanceControls.isEmpty()) {

                            }
                            if (mNeedShowCreateBtn) {
                                mLlCreateBottom.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mRefreshLayout.getLayoutParams();
                                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_create_bottom);
                                mRefreshLayout.setLayoutParams(layoutParams);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void needLoadUrl() {
        // With no shared URL nothing happens and the screen stays open; otherwise the web view
        // opens and this screen closes.
        if (!TextUtils.isEmpty(mSharedUrl)) {
            Bundler.webViewActivity(mSharedUrl, null, null)
                    .mNoParseUrlLoad(true)
                    .start(getActivity());
            finishView();
        }
    }

    @Subscribe
    public void onEventCopyRowsSuccess(EventCopyRowsSuccess event) {
        try {
            // Both the worksheet id and the row id must match; a null id in the event throws and
            // is only printed.
            if (event.worksheetId.equals(mWorkSheetId) && event.rowId.equals(mRowId)) {
                finishView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ArrayList<WorkSheetQuery> getWorkSheetQuerys() {
        // Hands back the same list object, not a copy, so callers changing it also change this
        // fragment's queries.
        return (ArrayList<WorkSheetQuery>) mWorkSheetQueries;
    }

    private boolean canRefresh(){
        // Example: an edit-row screen not in edit mode can refresh; the same screen in edit mode,
        // or a new-record screen, cannot.
        return !mIsEditMode && (mIsEditRow || mIsFromBin || mIsFromDraft);
    }
}
