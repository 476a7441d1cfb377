/*
 * Shows one workflow work item: a worksheet record form in the main container, a progress view in
 * a right-hand drawer, and action buttons chosen from the operation type codes the presenter
 * returns. Loading starts in onWindowInitialized, which pull-to-refresh and every successful
 * action also call; it asks the injected presenter for detail info, and renderInfo stores the
 * result, rebuilds the fragments and sets which buttons are visible. Each action stores a code in
 * mMoreActionType and then either opens a contact picker, whose answer comes back as a
 * ContactSelectResultEvent, or asks the presenter for the last signature, which calls
 * renderLastSign to open OpinionBottomDialog. The dialog's submit reaches onSubmitClickHandle,
 * which maps the code to a presenter call, often after the form fragment has validated and synced
 * the row. The presenter reports through the show*Result callbacks, which post bus events and
 * close the screen on success.
 */
package com.lorbedor.presentation.ui.workflow;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainer;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkFlowUtils;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Serves as the presenter's view and as the record detail fragment's action listener. All handlers
 * share mDetailInfoEntity and mMoreActionType, so each action works on whatever the last
 * renderInfo and the last button press stored.
 */
public class WorkflowDetailActivity extends BaseActivityV2 implements IWorkflowDetailInfoView, WorkSheetRecordDetailFragment.OnRecordDetailActionListener {

    ImageView ivMoreAction;
    CoordinatorLayout mClRoot;
    LinearLayout mLlApprove;
    LinearLayout mLlBtnApprovalRestart;
    LinearLayout mLlUrge;
    LinearLayout mLlRevoke;
    FrameLayout mFragmentContainer;
    FrameLayout mFlDrawerContainer;
    DrawableBoundsRadioButton mTvAddApproval;
    LinearLayout mLlReturnApproval;
    DrawableBoundsRadioButton mTvTransferToOtherApproval;
    DrawableBoundsRadioButton mTvTransferToOtherEdit;
    View mShadowView;
    DrawableBoundsTextView mTvStatusAndType;
    LinearLayout mLlPass;
    LinearLayout mLlVote;
    TextView mTvSubmit;
    DrawableBoundsTextView mTvPass;
    DrawableBoundsTextView mTvVeto;
    DrawableBoundsTextView mTvReturnApproval;
    DrawableBoundsTextView mTvUrge;
    LinearLayout mLlEmpty;
    Toolbar mToolBar;
    DrawerLayout mDrawerLayout;
    RefreshLayout mSwipeRefresh;
    LinearLayout mLlApproverRevoke;
    /**
     * Instance id sent with every presenter call, used to build the form fragments and posted in
     * EventTodoDetail. renderInfo writes it into each loaded entity.
     */
    String mId;
    /**
     * Work item id sent with presenter calls, written into each loaded entity, and used as the tag
     * that onContactSelectResultEvent checks so picker results meant for other screens are
     * ignored.
     */
    String mWorkId;
    int mNodeType;
    boolean mIsMyCreated;
    /**
     * Compared with 6 in several places: when it is 6, operation code 9 shows the restart button
     * instead of submit, and the stage-save menu stays hidden. When the creator views a finished
     * flow, values 2 and 4 also pick the header's background and icon.
     */
    int status;
    /**
     * Read by refreshStatusShow and renderFlowType to switch the header to finished colours, or to
     * the status-based look when the viewer is the creator.
     */
    boolean mIsFinished;
    /**
     * Null until the first renderInfo and cleared again in onDestroy. onCreate reads it to set
     * mIsV2, so only a value that is already present at that point, with a null workItem, selects
     * the V2 request.
     */
    public NewWorkflowDetailInfoEntity mDetailInfoEntity;
    public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;

    /**
     * Set only by refreshOptionByDetailInfo. showMoreBottomSheet opens only in NEED_APPROVE or
     * NEED_EDIT, so this field gates the whole more-actions sheet.
     */
    @CurrentItemStatus
    private int mCurrentItemStatus = CurrentItemStatus.VIEW;
    private ArrayList<TitleBottomSheetEntity> mMoreMenuList = new ArrayList<>();
    private List<Integer> mUpdateItemPositionList = new ArrayList<>();
    /**
     * Passed as the shield list to the contact picker. onWindowInitialized appends the current
     * user on every load.
     */
    private ArrayList<Contact> mContactArrayList = new ArrayList<>();
    /**
     * The form fragment. It is replaced on every initFragment. isLoadedAndMustInput dereferences
     * it without a check, so every handler that validates assumes a load has already finished.
     */
    private IWorkSheetRecordDetailFragmentView mWorkSheetRowFragment;
    private WorkSheetRecordDetailTabFragment mWorkSheetRowTabFragment;
    private WorkflowProgressV2FragmentContainer mProgressFragmentContainer;
    /**
     * Stored by showErrorView so that refreshHeaderShow can repaint the error on a header view
     * that is handed over later.
     */
    private APIException mApiException;

    private MenuItem mMenuRevoke;
    private MenuItem mMenuProgress;
    private MenuItem mWorkFlowMoreActionMenu;
    private MenuItem mMenuMore;
    private MenuItem mUpdateMenuItem;
    private MenuItem mMenuStageSave;

    private boolean mIsEditApproval = false;
    /**
     * Code of the action in progress. getSelectTypeByActionType and getWorkFlowUserRangeIds read
     * it, and OpinionBottomDialog receives it; the actionType the dialog sends back is what
     * onSubmitClickHandle switches on. For example, 0 is pass, 1 is transfer, 4 is forward, 7 is
     * revoke and 17 is return.
     */
    private int mMoreActionType;
    /**
     * Chooses getDetailInfoV2 over getDetailInfo in onWindowInitialized. Set once in onCreate.
     */
    private boolean mIsV2;
    /**
     * Set through setHasImageCover. When it is true, changeToEditMode lets the tab fragment
     * repaint the toolbar background after its own colour change.
     */
    private boolean mHasCover;

    @Inject
    IWorkflowDetailPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workflow_detail;
    }

    @Override
    protected void initToolbar() {
        mToolbar = mToolBar;
        super.initToolbar();
    }

    /**
     * Lets a caller swap in another toolbar and run the base toolbar setup again on it.
     */
    public void setToolBar(Toolbar mToolbar) {
        this.mToolbar = mToolbar;
        super.initToolbar();
    }

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Evaluated once, after ButterKnife binding. A later renderInfo does not change which
        // request onWindowInitialized sends.
        mIsV2 = mDetailInfoEntity != null && mDetailInfoEntity.workItem == null;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        hideShadow();

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                WorkflowDetailActivity.this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                null,  /* nav drawer image to replace 'Up' caret */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Returns the progress container to its first page each time the drawer closes, so
                // reopening it starts from the top.
                mProgressFragmentContainer.gotoFist();
            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        initClick();
    }

    /**
     * Subscribes every bottom-bar button once. Each handler only sets mMoreActionType and starts
     * the picker or opinion dialog; the real work happens later in onSubmitClickHandle.
     */
    private void initClick() {

        //审批中加签
        RxViewUtil.clicks(mTvAddApproval)
               .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDetailInfoEntity.mOperationTypeList != null) {
                    for (int[] r : mDetailInfoEntity.mOperationTypeList) {
                        for (int j : r) {
                            if (j == 7) {
                                if (mDetailInfoEntity.mSignOperationType == 0) {
                                    showSignDialog();
                                } else if (mDetailInfoEntity.mSignOperationType == 1) {
                                    mMoreActionType = 3;
                                    selectMember();
                                } else {
                                    if (isLoadedAndMustInput()) {
                                        mMoreActionType = 2;
                                        selectMember();
                                    }
                                }
                            } else if (j == 16){
                                mMoreActionType = 16;
                                selectMember();
                            }
                        }
                    }
                }
            }
        });

        RxViewUtil.clicks(mTvTransferToOtherApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mMoreActionType = 4;
                selectMember();
            }
        });

        RxViewUtil.clicks(mTvTransferToOtherEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mMoreActionType = 1;
                selectMember();
            }
        });
        // Pull-to-refresh reruns the full load through onWindowInitialized.
        RxSwipeRefreshLayout.refreshes(mSwipeRefresh).subscribe(aVoid -> onWindowInitialized());

        RxViewUtil.clicks(mLlPass).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isLoadedAndMustInput()) {
                    mMoreActionType = 0;
                    getSignAndshowOpinionDialog(null);
                }
            }
        });
        RxViewUtil.clicks(mLlVote).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDetailInfoEntity != null && mDetailInfoEntity.mFlowNode != null && mDetailInfoEntity.mFlowNode.ignoreRequired) {
                    mMoreActionType = 5;
                    getSignAndshowOpinionDialog(null);
                } else if (isLoadedAndMustInput()) {
                    mMoreActionType = 5;
                    getSignAndshowOpinionDialog(null);
                }
            }
        });
        RxViewUtil.clicks(mTvSubmit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDetailInfoEntity != null && mDetailInfoEntity.needValidatePwd()) {
                    mMoreActionType = 6;
                    getSignAndshowOpinionDialog(null);
                } else {
                    editSubmit();
                }
            }
        });
        RxViewUtil.clicks(mLlReturnApproval).subscribe(aVoid -> {
            if (mDetailInfoEntity != null && mDetailInfoEntity.mFlowNode != null && mDetailInfoEntity.mFlowNode.ignoreRequired) {
                mMoreActionType = 17;
                getSignAndshowOpinionDialog(null);
            } else if (isLoadedAndMustInput()) {
                mMoreActionType = 17;
                getSignAndshowOpinionDialog(null);
            }
        });
        RxViewUtil.clicks(ivMoreAction).subscribe(view -> showMoreAction());
        RxViewUtil.clicks(mLlApproverRevoke).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mMoreActionType = 19;
                getSignAndshowOpinionDialog(null);
            }
        });
        RxViewUtil.clicks(mLlBtnApprovalRestart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.restart(mId, mWorkId);
            }
        });
    }

    /**
     * Collects the operation codes into one sheet; ivMoreAction is made visible only when
     * mOperationTypeList is non-null. Code 6 becomes review, 7 sign, 10 transfer and 16 add
     * approver. Code 17 is added only while veto is visible and the return button is hidden, so
     * return never appears twice. For example, [[6,10]] yields review and transfer.
     */
    private void showMoreAction() {
        BottomSheet.Builder builder = new BottomSheet.Builder(this).title(getString(R.string.approval));
        for (int[] r : mDetailInfoEntity.mOperationTypeList)
            for (int j : r) {
                if (j == 6) {
                    builder.sheet(R.string.review, R.drawable.ic_transfer_other, R.string.review);
                } else if (j == 7) {
                    builder.sheet(R.string.sign, R.drawable.ic_examine_sign, R.string.sign);
                } else if (j == 10) {
                    builder.sheet(R.string.transfer, R.drawable.ic_transfer_other, R.string.transfer);
                } else if (j == 16) {
                    builder.sheet(R.string.add_approval_user, R.drawable.ic_add_approval_user, R.string.add_approval_user);
                } else if (j == 17 && mLlVote.getVisibility() == View.VISIBLE && mLlReturnApproval.getVisibility() == View.GONE) {
                    Drawable mReturnDrawable = getResources().getDrawable(R.drawable.ic_task_progress_gray);
                    builder.sheet(R.string.return_approve, mReturnDrawable, WorkFlowUtils.getReturnName(mDetailInfoEntity != null && mDetailInfoEntity.mBtnMap != null ? mDetailInfoEntity.mBtnMap : null));
                }
            }
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items are keyed by their string resource id, so the sheet ids above and these
                // cases must use the same resources.
                switch (item.getItemId()) {
                    case R.string.submit_input:
                        if (isLoadedAndMustInput()) {
                            String json = mWorkSheetRowFragment.getUpdateControlsJson();
                            // getUpdateControlsJson returns "error" when the form rejects its
                            // input, and the submission stops there.
                            if (json.equals("error")) {
                                return true;
                            }
                            // The row is synced first. Only a successful sync calls submitFiled,
                            // which receives both the changed-controls JSON and the row data
                            // returned by the sync.
                            mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                                @Override
                                public void updateSuccess(boolean syncSuccess, String rowData) {
                                    if (syncSuccess) {
                                        mPresenter.submitFiled(mId, mWorkId, json, rowData);
                                    }
                                }
                            });
                        }
                        break;
                    case R.string.sign:
                    case R.string.add_approval_user:
                        // The sign and add-approver items rescan the operation list and run only
                        // the branch that matches both the code and the tapped item. The sign
                        // branch repeats the mSignOperationType rules used by the bottom-bar
                        // button.
                        if (mDetailInfoEntity.mOperationTypeList != null) {
                            for (int[] r : mDetailInfoEntity.mOperationTypeList) {
                                for (int j : r) {
                                    if (j == 7 && item.getItemId() == R.string.sign) {
                                        if (mDetailInfoEntity.mSignOperationType == 0) {
                                            showSignDialog();
                                        } else if (mDetailInfoEntity.mSignOperationType == 1) {
                                            mMoreActionType = 3;
                                            selectMember();
                                        } else {
                                            if (isLoadedAndMustInput()) {
                                                mMoreActionType = 2;
                                                selectMember();
                                            }
                                        }
                                    } else if (j == 16 && item.getItemId() == R.string.add_approval_user){
                                        mMoreActionType = 16;
                                        selectMember();
                                    }
                                }
                            }
                        }
                        break;
                    case R.string.review:
                        mMoreActionType = 4;
                        selectMember();
                        break;
                    case R.string.transfer:
                        mMoreActionType = 1;
                        selectMember();
                        break;
                    case R.string.return_approve: {
                        // Return follows the same ignoreRequired rule as the return button and
                        // then opens the opinion dialog with action 17.
                        if (mDetailInfoEntity != null && mDetailInfoEntity.mFlowNode != null && mDetailInfoEntity.mFlowNode.ignoreRequired) {
                            mMoreActionType = 17;
                            getSignAndshowOpinionDialog(null);
                        } else if (isLoadedAndMustInput()) {
                            mMoreActionType = 17;
                            getSignAndshowOpinionDialog(null);
                        }
                        break;
                    }
                }
                return true;
            }
        });
        builder.show();
    }


    /**
     * Validates the form, rejects an "error" result, syncs the row and then submits the filled
     * fields. The submit button calls it directly, and so does action 6 after the
     * password-checking dialog.
     */
    private void editSubmit() {
        if (isLoadedAndMustInput()) {
            String json = mWorkSheetRowFragment.getUpdateControlsJson();
            if (json.equals("error")) {
                return;
            }
            mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                @Override
                public void updateSuccess(boolean syncSuccess, String rowData) {
                    if (syncSuccess) {
                        mPresenter.submitFiled(mId, mWorkId, json, rowData);
                    }
                }
            });
        }
    }

    public void refreshHeaderShow(DrawableBoundsTextView tvStatusAndType, String currentNodeId) {
        // A null view leaves the current header in place. Otherwise the given view becomes the
        // header, and a stored error takes priority over detail info; with neither, nothing is
        // drawn.
        if (tvStatusAndType == null) return;
        this.mTvStatusAndType = tvStatusAndType;
        if (mApiException != null) {
            showErrorView(mApiException);
        } else if (mDetailInfoEntity != null) {
            refreshStatusShow(currentNodeId);
        }
    }

    @Override
    public void changeToEditMode(boolean isEdit) {
        // Only acts when the tab fragment reports new-config permission. In edit mode it shows
        // save instead of more, and turns the toolbar and status bar blue with white icons and
        // title. The catch covers calls made before the menu exists: mUpdateMenuItem is touched
        // first, so such a call changes nothing.
        try {
            if (mWorkSheetRowTabFragment != null && mWorkSheetRowTabFragment.isNewConfigHasPermission()) {
                mUpdateMenuItem.setVisible(isEdit);
                mMenuMore.setVisible(!isEdit);
                mToolbar.setBackgroundColor(isEdit ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, R.color.toolbar_default));
                mToolbar.getNavigationIcon().setColorFilter(isEdit ? Color.WHITE : ContextCompat.getColor(this, R.color.toolbar_control_default), PorterDuff.Mode.SRC_IN);
                mToolbar.setTitleTextColor(isEdit ? Color.WHITE : ContextCompat.getColor(this, R.color.text_main));
                StatusBarUtils.setColor(this, isEdit ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, R.color.toolbar_default));

                // The save title gets its colour from a span, white in edit mode and gray
                // otherwise, so it stays readable on either toolbar background.
                SpannableString s = new SpannableString(getString(R.string.save));
                s.setSpan(new ForegroundColorSpan(isEdit ? Color.WHITE : ContextCompat.getColor(this, R.color.text_gray_3)), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mUpdateMenuItem.setTitle(s);
                if (mHasCover) {
                    if (mWorkSheetRowTabFragment != null)
                        mWorkSheetRowTabFragment.refreshToolBarStateBackColor();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isHasCover() {
        return mWorkSheetRowTabFragment != null && mWorkSheetRowTabFragment.hasCover();
    }

    public boolean isHasCoverControl() {
        return mWorkSheetRowTabFragment != null && mWorkSheetRowTabFragment.hasCoverControl();
    }

    public void setBtns(ArrayList<WorkSheetRowBtn> btns) {
        if (mWorkSheetRowTabFragment != null) {
            mWorkSheetRowTabFragment.renderBtns(btns);
        }
    }

    @Override
    protected void initData() {
        intMoreMenu();
    }

    private void intMoreMenu() {
        // showMoreBottomSheet enables entries by position: 0 is transfer, 1 edit, 2 review and 3
        // sign. Reordering these adds changes which node flag controls which item.
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.TRANSFER, getString(R.string.transfer_to_others), R.drawable.ic_examine_cccc));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.EDIT, getString(R.string.edit), R.drawable.ic_edit_gray2));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.REVIEW, getString(R.string.review), R.drawable.ic_examine_handle));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.SIGN, getString(R.string.sign), R.drawable.ic_examine_sign));
    }

    @Override
    public void onWindowInitialized() {
        // Runs for the first load, pull-to-refresh and every successful action through showRrsult.
        // It also re-enables the urge button that urgeResult disables after a successful urge.
        super.onWindowInitialized();
        mContactArrayList.add(mPresenter.getCurUser());
        if (mIsV2)
            mPresenter.getDetailInfoV2(mId, mWorkId);
        else
            mPresenter.getDetailInfo(mId, mWorkId);
        if (!mLlUrge.isEnabled()) {
            mLlUrge.setEnabled(true);
            mTvUrge.setText(R.string.workflow_urge);
        }
    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity infoEntity) {
        // 1. 保存或 mId 和 mWorkId，防止匹配错误
        infoEntity.mId = mId;
        infoEntity.workId = mWorkId;

        if (mDetailInfoEntity != null)
            infoEntity.workItem = mDetailInfoEntity.workItem;

        // Button labels come from the response's mBtnMap and are set before the entity is stored,
        // which is why the parameter is passed in.
        refreshBtnName(infoEntity);
        // Unlocking the drawer is safe here because initFragment, a few lines below in the same
        // pass, creates the progress container.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDetailInfoEntity = infoEntity;
        // parseOperationList must run before anything reads mOperationTypeList:
        // refreshOptionByDetailInfo below and every click handler depend on it.
        mDetailInfoEntity.parseOperationList();
        setTitle();
        // 2. 初始化 table fragment 和表单 fragment

        initFragment();

        if (mDetailInfoEntity.mCurrentWorkItem != null) {
            mNodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;
        }
        int workItemNodeType = -1;
        if (mDetailInfoEntity.mCurrentWorkItem != null) {
            workItemNodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;
        }

        updateTheme();
        if (mDetailInfoEntity.mCurrentWork != null && mDetailInfoEntity.mCurrentWork.mWorkItems != null && mDetailInfoEntity.mCurrentWork.mWorkItems.size() > 0) {
            for (int i = mDetailInfoEntity.mCurrentWork.mWorkItems.size() - 1; i > 0; i--) {
                WorkItemEntity workItemEntity = mDetailInfoEntity.mCurrentWork.mWorkItems.get(i);
                if (TextUtils.equals(workItemEntity.mWorkItemId, mWorkId)) {
                    int nodeType = workItemEntity.mNodeType;
                    String operationTime = workItemEntity.mOperationTime;
                    int operationType = workItemEntity.mOperationType;
                    int action = workItemEntity.mWorkItemLog != null ? workItemEntity.mWorkItemLog.mAction : -1;
                    break;
                }
            }
        }

        if (mDetailInfoEntity != null &&
                mIsMyCreated && mDetailInfoEntity.mOperationTypeList != null && mDetailInfoEntity.mOperationTypeList.size() > 0) {
            for (int[] r : mDetailInfoEntity.mOperationTypeList)
                if (r != null && r.length > 0) {
                    for (int j : r) {
                    }
                }

        }

        // Buttons first, then the header. The empty node id makes case 5 in renderFlowType show
        // the flow node name instead.
        refreshOptionByDetailInfo();

        refreshStatusShow("");
    }

    /**
     * Chooses the bottom bar from the current work item's node type, its operation time and type,
     * and its last log action. It runs after each load and again from onCreateOptionsMenu, so a
     * recreated menu reapplies the same bar.
     */
    private void refreshOptionByDetailInfo() {
        if (mDetailInfoEntity != null && mDetailInfoEntity.mCurrentWorkItem != null) {
            int nodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;
            // Always resolves to the current work item's operation time, because
            // TextUtils.isEmpty(null) is true.
            String mOperationTime = TextUtils.isEmpty(null) ? mDetailInfoEntity.mCurrentWorkItem.mOperationTime : null;
            int mOperationType = mDetailInfoEntity.mCurrentWorkItem.mOperationType;
            int mAction = -1;
            if (mDetailInfoEntity.mCurrentWorkItem.mWorkItemLog != null)
                mAction = mDetailInfoEntity.mCurrentWorkItem.mWorkItemLog.mAction;

            mLlApprove.setVisibility(View.VISIBLE);
            // Node type 0 is read-only for this viewer. Revoke is shown only to the creator when
            // the operation list holds code 3, and urge follows isShowUrge.
            if (nodeType == 0) {
                mTvSubmit.setVisibility(View.GONE);
                mLlApprove.setVisibility(View.VISIBLE);
                this.mCurrentItemStatus = CurrentItemStatus.VIEW;
                if(mDetailInfoEntity != null&&
                        mIsMyCreated && mDetailInfoEntity.mOperationTypeList != null && mDetailInfoEntity.mOperationTypeList.size() > 0) {
                    boolean mIsCanRevoke = false;
                    for (int[] r : mDetailInfoEntity.mOperationTypeList)
                        if (r != null && r.length > 0) {
                            for (int j : r) {
                                if (j == 3) {
                                    mIsCanRevoke = true;
                                }
                            }
                        }
                    mLlRevoke.setVisibility(mIsCanRevoke ? View.VISIBLE : View.GONE);
                }
                if (mDetailInfoEntity != null) {
                    boolean isOpenRemind = mDetailInfoEntity.isShowUrge();
                    mLlUrge.setVisibility(isOpenRemind ? View.VISIBLE : View.GONE);
                }
            } else if (nodeType == 3) {//填写
                // For example, an empty operation time with operation type 0 and log action -1
                // gives NEED_EDIT. The same item with log action 2 or 4 counts as EDITED, the
                // submit button is hidden and the subtitle is cleared.
                boolean isNeedEdit = TextUtils.isEmpty(mOperationTime) && (mOperationType == -1 || mOperationType == 0);//操作时间为空且操作类型未处理

                if (!isNeedEdit || mAction == 4 || mAction == 2) {
                    mTvSubmit.setVisibility(View.GONE);
                    this.mCurrentItemStatus = CurrentItemStatus.EDITED;
                    mToolBar.setSubtitle("");
                } else {
                    this.mCurrentItemStatus = CurrentItemStatus.NEED_EDIT;
                    boolean isTransfer = mDetailInfoEntity.mFlowNode.mAllowTransfer;
                    if (mWorkSheetRowFragment != null) {
                        mWorkSheetRowFragment.setCanEditable(true);
                    }
                    if (mDetailInfoEntity.mOperationTypeList != null) {
                        for (int[] r : mDetailInfoEntity.mOperationTypeList)
                            for (int j : r) {
                                // The submit button needs code 9 and a status other than 6. With
                                // status 6, code 9 shows restart instead, further below.
                                if (j == 9 && (status != 6)) {
                                    mTvSubmit.setVisibility(View.VISIBLE);
                                }
                            }
                    }
                }
            } else if (nodeType == 4) {//审批
                // Any of these log actions means the approver has already acted, so the status is
                // APPROVED. Otherwise it is NEED_APPROVE. In both cases the approve bar stays
                // visible and the buttons come from the codes below.
                if (mAction == 4 || mAction == 5 || mAction == 8 || mAction == 16 || mAction == 17 || mAction == 22 || mAction == 13) {

                    mLlApprove.setVisibility(View.VISIBLE);
                    this.mCurrentItemStatus = CurrentItemStatus.APPROVED;
                    mTvSubmit.setVisibility(View.GONE);
                } else {
                    mCurrentItemStatus = CurrentItemStatus.NEED_APPROVE;
                    mTvSubmit.setVisibility(View.GONE);
                }
                mLlApprove.setVisibility(View.VISIBLE);
                if (mDetailInfoEntity.mOperationTypeList != null) {
                    for (int[] r : mDetailInfoEntity.mOperationTypeList)
                        for (int j : r) {
                            // Code 4 shows pass, 5 veto, 17 return and 19 approver revoke. For
                            // example, [[4,5]] shows pass and veto only.
                            if (j == 4) {
                                mLlPass.setVisibility(View.VISIBLE);
                            } else if (j == 5) {
                                mLlVote.setVisibility(View.VISIBLE);
                            } else if (j == 17) {
                                mLlReturnApproval.setVisibility(View.VISIBLE);
                            } else if (j == 19) {
                                mLlApproverRevoke.setVisibility(View.VISIBLE);
                            }
                        }
                }
            } else {
                // Node type 5 posts EventTodoDetail for this instance. Any node type other than 0,
                // 3 or 4 hides both bars and sets VIEW.
                if (mDetailInfoEntity.mCurrentWorkItem.mNodeType == 5) {
                    MDEventBus.getBus().post(new EventTodoDetail(WorkflowDetailActivity.class, null, mId));

                }
                mTvSubmit.setVisibility(View.GONE);
                mLlApprove.setVisibility(View.GONE);
                this.mCurrentItemStatus = CurrentItemStatus.VIEW;
            }

            if (mDetailInfoEntity != null && mDetailInfoEntity.mOperationTypeList != null) {
                // When two or more of codes 6, 7, 10 and 16 are present, they collapse into
                // ivMoreAction, and in that case the code 9 submit and restart checks in the loop
                // below are skipped. For example, [[7,16]] shows only the more button, while
                // [[7,9]] shows the sign button and submit, provided status is not 6.
                if (ifShowMoreBtn()) {
                    ivMoreAction.setVisibility(View.VISIBLE);
                } else {
                    for (int[] r : mDetailInfoEntity.mOperationTypeList)
                        for (int j : r) {
                            if (j == 6) {
                                mTvTransferToOtherApproval.setVisibility(View.VISIBLE);
                            } else if (j == 7) {
                                // Codes 7 and 16 share mTvAddApproval, so text and icon are set
                                // per code. The click handler rechecks the codes to decide which
                                // action to run.
                                mTvAddApproval.setVisibility(View.VISIBLE);
                                mTvAddApproval.setText(R.string.sign);
                                mTvAddApproval.setCompoundDrawables(null, res().getDrawable(R.drawable.ic_examine_sign), null, null);

                            } else if (j == 10) {
                                mTvTransferToOtherEdit.setVisibility(View.VISIBLE);

                            } else if (status != 6 && j == 9) {
                                mTvSubmit.setVisibility(View.VISIBLE);
                            } else if (j == 16) {
                                mTvAddApproval.setVisibility(View.VISIBLE);
                                mTvAddApproval.setText(R.string.add_approval_user);
                                mTvAddApproval.setCompoundDrawables(null, res().getDrawable(R.drawable.ic_add_approval_user), null, null);
                            } else if (status == 6 && j == 9) {
                                mLlBtnApprovalRestart.setVisibility(View.VISIBLE);
                            }

                        }
                }
            }

        }
    }

    // true when at least two of these operation types are available
    private boolean ifShowMoreBtn() {
        List<Integer> optionTypeList = new ArrayList<>();
        optionTypeList.add(6);
        optionTypeList.add(7);
        optionTypeList.add(10);
        optionTypeList.add(16);
        boolean haveFirst = false;
        // Tests codes in the order 6, 7, 10, 16 and returns at the second hit. For example, a list
        // with 7 and 16 returns true when it reaches 16.
        for (Integer value : optionTypeList) {
            if (mDetailInfoEntity.isOperationTypeListContains(value)) {
                if (haveFirst) {
                    return true;
                }
                haveFirst = true;
            }
        }
        return false;
    }

    private void refreshStatusShow(String currentNodeId) {
        // A non-zero flow node type is drawn as it is, with isMyCreate false. Type 0 uses the
        // current work item's node type with isMyCreate true; when finished and no current item
        // exists it falls back to 0, and when not finished it draws nothing. mFlowNode must be
        // non-null.
        if (mDetailInfoEntity.mFlowNode.mType != 0) {
            renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mFlowNode.mType, false, currentNodeId);
        } else {
            if (mIsFinished) {
                renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mCurrentWorkItem != null ? mDetailInfoEntity.mCurrentWorkItem.mNodeType : 0, true, currentNodeId);
            } else if (mDetailInfoEntity.mCurrentWorkItem != null) {
                renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mCurrentWorkItem.mNodeType, true, currentNodeId);
            }
        }
    }

    private void refreshBtnName(NewWorkflowDetailInfoEntity detailInfoEntity) {
        // Each label comes from mBtnMap through WorkFlowUtils. Any exception is printed and the
        // labels keep their previous text.
        try {
            if (detailInfoEntity != null && detailInfoEntity.mBtnMap != null) {
                mTvPass.setText(WorkFlowUtils.getPassName(detailInfoEntity.mBtnMap));
                mTvVeto.setText(WorkFlowUtils.getRefuseName(detailInfoEntity.mBtnMap));
                mTvSubmit.setText(WorkFlowUtils.getSubmitName(detailInfoEntity.mBtnMap));
                mTvReturnApproval.setText(WorkFlowUtils.getReturnName(detailInfoEntity.mBtnMap));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showErrorView(APIException e) {
        this.mApiException = e;
        mTvStatusAndType.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_disabled_9e), null, null, null);
        mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_error));
        mTvStatusAndType.setTextColor(res().getColor(R.color.text_gray_9e));
        String error = "";
        switch (e.errorCode) {
            //应用删除已删除
            case 300010:
                error = getString(R.string.work_flow_deleted);
                initFragment();
                break;
            //已关闭
            case 300020:
                error = getString(R.string.work_flow_closed);
                initFragment();
                break;
            //已作废
            case 300030:
                error = getString(R.string.work_flow_stop);
                mLlEmpty.setVisibility(View.VISIBLE);
                mFragmentContainer.setVisibility(View.GONE);
                break;
            case 300040:
                error = getString(R.string.work_flow_node_deleted);
                initFragment();
                break;
        }
        mTvStatusAndType.setText(error);
    }

    private void renderFlowType(NewWorkflowDetailInfoEntity mFlowDetailInfoEntity, int nodeType, boolean isMyCreate, String currentNodeId) {
        // Paints the header chip's icon, background and text colour by node type, then sets the
        // flow node name as its text. Types other than 0, 12, 4, 3 and 5 keep the previous look
        // and only change the text. Exceptions are printed and the header is left partly updated.
        try {
            if (mProgressFragmentContainer != null)
                mProgressFragmentContainer.setIsMyCreate(isMyCreate);
            Drawable icon = getResources().getDrawable(R.drawable.ic_workflow_approval_white);
            switch (nodeType) {
                case 0:
                    icon = getResources().getDrawable(R.drawable.ic_workflow_worksheet);
                    mTvStatusAndType.setCompoundDrawables(icon, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_backmy_create));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.workflow_notify_text));
                    break;
                case 12:
                    icon = getResources().getDrawable(R.drawable.ic_workflow_delay);
                    mTvStatusAndType.setCompoundDrawables(icon, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_delayed_my_create));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.workflow_delayed_text));
                    break;
                case 4:
                    int bgId = isMyCreate ? R.drawable.bg_workflow_to_do_approval_my_create : R.drawable.bg_workflow_to_do_approval;
                    icon = null;

                    // When the creator views a finished flow, status picks the look: for example,
                    // status 2 gives the pass background with the ok icon, and status 3 gives the
                    // stopped background with no icon. Otherwise the look is gray when finished,
                    // light or blue for the creator, and white for everyone else.
                    if (isMyCreate && mIsFinished) {
                        bgId = getDrawableByStatus(status);
                        int iconId = getIconDrawableByStatus(status);
                        icon = iconId != -1 ? getResources().getDrawable(iconId) : null;
                    } else {
                        if (mIsFinished) {
                            icon = getResources().getDrawable(R.drawable.ic_workflow_approval_gray);
                            bgId = R.drawable.bg_workflow_to_do_gray;//审批完成
                        } else {
                            if (isMyCreate) {
                                icon = getResources().getDrawable(R.drawable.ic_workflow_approval_light);
                            } else {
                                icon = getResources().getDrawable(R.drawable.ic_workflow_approval_white);
                            }
                        }
                    }

                    mTvStatusAndType.setCompoundDrawables(icon, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(bgId));
                    mTvStatusAndType.setTextColor(mIsFinished ? res().getColor(R.color.text_gray_9e) : (isMyCreate ? res().getColor(R.color.workflow_approval_text) : res().getColor(R.color.white)));
                    break;
                case 3:
                    int bgId2 = isMyCreate ? R.drawable.bg_workflow_to_do_input_my_create : R.drawable.bg_workflow_to_do_input;
                    icon = null;


                    if (isMyCreate && mIsFinished) {
                        bgId2 = getDrawableByStatus(status);
                        int iconId = getIconDrawableByStatus(status);
                        icon = iconId != -1 ? getResources().getDrawable(iconId) : null;
                    } else {
                        if (mIsFinished) {
                            icon = getResources().getDrawable(R.drawable.ic_edit_gray2);
                            bgId2 = R.drawable.bg_workflow_to_do_gray;
                        } else {
                            if (isMyCreate) {
                                icon = getResources().getDrawable(R.drawable.ic_edit_blue);
                            } else {
                                icon = getResources().getDrawable(R.drawable.ic_edit_white);
                            }
                        }
                    }

                    mTvStatusAndType.setCompoundDrawables(icon, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(bgId2));
                    mTvStatusAndType.setTextColor(mIsFinished ? res().getColor(R.color.text_gray_9e) : (isMyCreate ? res().getColor(R.color.workflow_input_text) : res().getColor(R.color.white)));
                    break;
                case 5: // 抄送

                    mTvStatusAndType.setCompoundDrawables(null, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_gray));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.text_gray_9e));
                    // For type 5, a non-empty node id becomes the header text, and the early
                    // return keeps the flow node name from overwriting it.
                    if (!TextUtils.isEmpty(currentNodeId)) {
                        mTvStatusAndType.setText(currentNodeId);
                        return;
                    }
                    break;
            }
            if (mFlowDetailInfoEntity.mFlowNode != null)
                mTvStatusAndType.setText(mFlowDetailInfoEntity.mFlowNode.mName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Status 2 maps to pass, 4 to refuse, and any other value to the stopped background.
     */
    private int getDrawableByStatus(int status) {
        switch (status) {
            case 2:
                return R.drawable.bg_workflow_to_do_status_pass;
            case 4:
                return R.drawable.bg_workflow_to_do_status_refuse;
            default:
                return R.drawable.bg_workflow_to_do_status_stoped;
        }
    }

    /**
     * -1 means no icon. Callers turn it into a null drawable rather than passing it to
     * getDrawable.
     */
    private int getIconDrawableByStatus(int status) {
        switch (status) {
            case 2:
                return R.drawable.btn_edit_ok3;
            case 4:
                return R.drawable.btn_close_white;
            default:
                return -1;
        }
    }

    /**
     * Status 3 maps to the stop text, and any status other than 2, 3 or 4 maps to an empty string.
     */
    private String getStringByStatus(int status) {
        switch (status) {
            case 2:
                return getString(R.string.work_flow_pass);
            case 4:
                return getString(R.string.work_flow_refuse);
            case 3:
                return getString(R.string.work_flow_stop);
            default:
                return "";
        }
    }

    private void setTitle() {
        // Title is the flow node name. The subtitle is set only when the input field count is
        // positive; otherwise the previous subtitle stays.
        setTitle(mDetailInfoEntity.mFlowNode.mName);

        if (mDetailInfoEntity.mFlowNode.mInputFiledCount > 0) {
            mToolBar.setSubtitle(getString(R.string.entered_x_filed, mDetailInfoEntity.mFlowNode.mInputFiledCount));
        }
    }

    @Override
    public void showTransferResult(Boolean result) {
        // Every result callback follows this shape: showRrsult handles success,
        // EventFlowApprovalSubmit is posted with the current work id whatever the outcome, and the
        // screen closes only on success.
        showRrsult(result);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        if (result) {
            finishView();
        }
    }

    private void showRrsult(Boolean result) {
        // On success it posts EventTodoDetail, shows a toast, rebuilds the options menu and
        // reloads the detail. On failure it does nothing.
        if (result) {
            MDEventBus.getBus().post(new EventTodoDetail(WorkflowDetailActivity.class, null, mId));
            showMsg(R.string.execute_success);
            invalidateOptionsMenu();
            onWindowInitialized();
        }
    }

    @Override
    public void showForwardResult(Boolean result) {
        showRrsult(result);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        if (result) {
            finishView();
        }
    }

    @Override
    public void showVoteResult(Boolean result) {
        showRrsult(result);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        if (result) {
            finishView();
        }
    }

    @Override
    public void showPassResult(Boolean result) {
        showRrsult(result);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        if (result) {
            finishView();
        }
    }

    @Override
    public void showSignResult(Boolean result) {
        showRrsult(result);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        if (result) {
            finishView();
        }
    }

    @Override
    public void showSubmitResult(Boolean result) {
        showRrsult(result);
        // The submit result posts EventFlowInputSubmit rather than the approval event.
        MDEventBus.getBus().post(new EventFlowInputSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        if (result) {
            finishView();

        }
    }

    private void initFragment() {

        try {
            // Clears any view with this id from the content root before the fragments are rebuilt.
            // A failure here is printed and does not stop the rebuild.
            View tempView = ((ViewGroup) (findViewById(android.R.id.content))).findViewById(11111111);
            if (tempView != null)
                ((ViewGroup) (findViewById(android.R.id.content))).removeView(tempView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (mDetailInfoEntity == null) return;
        boolean hasFinish = hasFinish();
        // Both fragments receive identical arguments. The tab fragment then wraps the detail
        // fragment, and the cast requires mWorkSheetRowFragment to be a
        // WorkSheetRecordDetailFragment.
        mWorkSheetRowFragment = Bundler.workSheetRecordDetailFragment(mDetailInfoEntity.mFlowNode.mAppId, 1, 4)
                .mWorksheetTemplateEntity(mDetailInfoEntity.mTemplateEntity)
                .mInstanceId(mId)
                .mWorkId(mWorkId)
                .mProjectId(mDetailInfoEntity.mCompanyId)
                .mWorkFlowFinish(hasFinish)
                .mWorkflowFormProperties(mDetailInfoEntity.mFlowNode.mWorkflowFormProperties)
                .create();

        mWorkSheetRowTabFragment = Bundler.workSheetRecordDetailTabFragment(mDetailInfoEntity.mFlowNode.mAppId, 1, 4)
                .mWorksheetTemplateEntity(mDetailInfoEntity.mTemplateEntity)
                .mInstanceId(mId)
                .mWorkId(mWorkId)
                .mProjectId(mDetailInfoEntity.mCompanyId)
                .mWorkFlowFinish(hasFinish)
                .mWorkflowFormProperties(mDetailInfoEntity.mFlowNode.mWorkflowFormProperties)
                .create();
        mWorkSheetRowTabFragment.setDetailFragment((WorkSheetRecordDetailFragment) mWorkSheetRowFragment);

        // The form starts editable on every rebuild. setEditStatus(false) is the only place here
        // that turns it read-only.
        mWorkSheetRowFragment.setCanEditable(true);

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mWorkSheetRowTabFragment).commit();
        // The progress container gets the loaded entity, which is why it is recreated with each
        // load. The drawer listener and the progress menu both depend on it existing.
        mProgressFragmentContainer = Bundler.workflowProgressV2FragmentContainer(WorkflowDetailActivity.class, null, null, mDetailInfoEntity, true, false, false, 0).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_drawer_container, mProgressFragmentContainer).commit();
        // Registering the listener last ties record-detail callbacks to this activity only once
        // both fragments exist.
        mWorkSheetRowFragment.setOnRecordDetailActionListener(this);
    }

    private boolean hasFinish() {
        // Finished means the current work item has a non-zero operation type or a non-empty
        // operation time. Otherwise, when the first work item's log action is 16, it checks the
        // items before the current one and returns true if any has operation type 0. For example,
        // items [A(type 0), current] with A's action 16 give true. An exception, such as a missing
        // log, gives false.
        try {
            if (mDetailInfoEntity != null) {
                if (mDetailInfoEntity.mCurrentWorkItem != null && (mDetailInfoEntity.mCurrentWorkItem.mOperationType != 0) || (mDetailInfoEntity.mCurrentWorkItem != null && !TextUtils.isEmpty(mDetailInfoEntity.mCurrentWorkItem.mOperationTime))) {
                    return true;
                } else {
                    if (mDetailInfoEntity.mCurrentWork != null && mDetailInfoEntity.mCurrentWork.mWorkItems != null && mDetailInfoEntity.mCurrentWork.mWorkItems.size() > 0 && mDetailInfoEntity.mCurrentWork.mWorkItems.get(0).mWorkItemLog.mAction == 16) {
                        boolean finish = false;
                        for (WorkItemEntity workItemEntity : mDetailInfoEntity.mCurrentWork.mWorkItems) {
                            if (TextUtils.equals(workItemEntity.mId, mDetailInfoEntity.mCurrentWorkItem.mId))
                                break;
                            if (workItemEntity.mOperationType == 0)
                                finish = true;
                        }
                        return finish;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workflow_detail, menu);
        mMenuRevoke = menu.findItem(R.id.menu_revoke);
        mMenuProgress = menu.findItem(R.id.menu_progress);
        mWorkFlowMoreActionMenu = menu.findItem(R.id.menu_workflow_more_action);
        mWorkFlowMoreActionMenu.setVisible(false);
        mMenuMore = menu.findItem(R.id.menu_more);
        mUpdateMenuItem = menu.findItem(R.id.menu_update);
        mMenuStageSave = menu.findItem(R.id.menu_stage_save);
        mMenuStageSave.setVisible(false);
        if(mDetailInfoEntity != null) {
            // Stage save requires loaded data, the entity's showStageSave and a status other than
            // 6.
            mMenuStageSave.setVisible(mDetailInfoEntity.showStageSave() && status != 6);
        }
        if (mDetailInfoEntity != null &&
                mIsMyCreated && mDetailInfoEntity.mOperationTypeList != null && mDetailInfoEntity.mOperationTypeList.size() > 0) {
            for (int[] r : mDetailInfoEntity.mOperationTypeList)
                if (r != null && r.length > 0) {
                    for (int j : r) {
                    }
                }
        }

        // Opening the drawer needs the progress container, so taps before the first load are
        // ignored. The subscription ends with the activity's destroy event.
        RxViewUtil.menuClick(mMenuProgress).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProgressFragmentContainer != null) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        RxViewUtil.menuClick(mWorkFlowMoreActionMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showMoreBottomSheet();
            }
        });

        RxViewUtil.menuClick(mUpdateMenuItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saving the form from the menu needs a loaded and valid form. updateWorkSheetRow
                // is then responsible for the save itself.
                if (mWorkSheetRowFragment != null && isLoadedAndMustInput()) {
                    mWorkSheetRowFragment.updateWorkSheetRow();
                }
            }
        });

        RxViewUtil.menuClick(mMenuRevoke).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showRevokeDialog();
            }
        });
        RxViewUtil.clicks(mLlRevoke).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showRevokeDialog();
            }
        });
        RxViewUtil.clicks(mLlUrge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.urgeAllWork(mId);
            }
        });

        if (mDetailInfoEntity != null) {
            // Reapplies the bottom bar when the menu is rebuilt after data has already arrived.
            refreshOptionByDetailInfo();
        }

        mMenuMore.setVisible(false);
        // The more menu appears only when the tab fragment reports new-config permission, which is
        // the same check changeToEditMode uses.
        if (mWorkSheetRowTabFragment != null && mWorkSheetRowTabFragment.isNewConfigHasPermission())
            mMenuMore.setVisible(true);
        RxViewUtil.menuClick(mMenuMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkSheetRowFragment.showMoreActionDialog();
            }
        });

        RxViewUtil.menuClick(mMenuStageSave).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stage save skips the opinion dialog and enters onSubmitClickHandle directly as
                // action 13 with no opinion or attachments.
                onSubmitClickHandle(13, null, null, null, null, null);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    private void showRevokeDialog() {
        // When this check passes for the given version string, a plain confirm dialog revokes with
        // no opinion or attachments. Otherwise revoke is action 7 and goes through the opinion
        // dialog.
        if(OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.5.0")) {
            new DialogBuilder(this)
                    .title(R.string.revoke_work_flow)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mPresenter.revote(mId, mWorkId, null, null);
                        }
                    })
                    .show();
        }else{
            mMoreActionType = 7;
            getSignAndshowOpinionDialog(null);
        }
    }

    private void showMoreBottomSheet() {
        // Only a pending approval or edit opens the sheet. Each setBottomSheetItemStatus call
        // enables an entry by position from the matching flow node flag.
        if (mCurrentItemStatus == CurrentItemStatus.NEED_APPROVE || mCurrentItemStatus == CurrentItemStatus.NEED_EDIT) {
            new TitleBottomSheet.Builder(this)
                    .setEntityList(mMoreMenuList)
                    .setBottomSheetItemStatus(0, mDetailInfoEntity.mFlowNode.mAllowTransfer)
                    .setBottomSheetItemStatus(1, mDetailInfoEntity.mFlowNode.mUpdateAllowTask)
                    .setBottomSheetItemStatus(2, mDetailInfoEntity.mFlowNode.mAllowForward)
                    .setBottomSheetItemStatus(3, mDetailInfoEntity.mFlowNode.mAllowSign)
                    .setBottomSheetItemStatus(4, mDetailInfoEntity.mFlowNode.mType == 4)
                    .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                        @Override
                        public void itemClick(int itemId, BottomSheetDialog dialog) {
                            switch (itemId) {
                                case MoreMenuId.TRANSFER:
                                    mMoreActionType = 1;
                                    selectMember();
                                    break;
                                case MoreMenuId.EDIT:
                                    setEditStatus(true);
                                    break;
                                case MoreMenuId.SIGN:
                                    // Repeats the sign rules of the bottom-bar button: mode 0 asks
                                    // which sign mode, mode 1 uses action 3, and any other mode
                                    // needs a valid form and uses action 2.
                                    if (mDetailInfoEntity.mSignOperationType == 0) {
                                        showSignDialog();
                                    } else if (mDetailInfoEntity.mSignOperationType == 1) {
                                        mMoreActionType = 3;
                                        selectMember();
                                    } else {
                                        if (isLoadedAndMustInput()) {
                                            mMoreActionType = 2;
                                            selectMember();
                                        }
                                    }
                                    break;
                                case MoreMenuId.REVIEW:
                                    mMoreActionType = 4;
                                    selectMember();
                                    break;
                                case MoreMenuId.LOOK_ROW_DETAIL:
                                    // Opens the source record in its own screen, using the
                                    // template's source id as the row id.
                                    String appId = mDetailInfoEntity.mFlowNode.mAppId;
                                    String worksheetId = mDetailInfoEntity.mTemplateEntity.mSourceId;
                                    Bundler.workSheetRecordDetailFragmentActivity(appId, 1, 2)
                                            .mRowId(worksheetId)
                                            .start(WorkflowDetailActivity.this);
                                    break;

                                default:
                                    break;
                            }
                        }
                    })
                    .show();
        }
    }

    private void setEditStatus(boolean isEdit) {
        // Entering edit mode disables refresh, hides the progress menu and the approve bar, and
        // unlocks the form for direct edits. Leaving it restores the title, theme and bars, and
        // makes the form read-only. onBackPressed and the exit dialog always leave edit mode
        // through here.
        if (isEdit) {
            mSwipeRefresh.setEnabled(false);
            mIsEditApproval = true;
            mToolBar.setNavigationIcon(R.drawable.btn_back_gray);
            mToolBar.setTitleTextColor(Color.BLACK);
            mToolBar.setBackgroundColor(Color.WHITE);
            mToolBar.getContext().setTheme(R.style.ToolBarBlueTheme);
            mToolBar.setTitle(getString(R.string.editing) + "...");
            if (mWorkSheetRowFragment != null) {
                mWorkSheetRowFragment.setCanEditable(true);
                mWorkSheetRowFragment.setIsFromWorkflow(false);
            }
            mMenuProgress.setVisible(false);
            mLlApprove.setVisibility(View.GONE);
            setStatusBar();
        } else {
            mSwipeRefresh.setEnabled(true);
            mIsEditApproval = false;
            updateTheme();
            setTitle();
            mMenuProgress.setVisible(true);
            mLlApprove.setVisibility(View.VISIBLE);
            if (mWorkSheetRowFragment != null) {
                mWorkSheetRowFragment.setIsFromWorkflow(true);
                mWorkSheetRowFragment.setCanEditable(false);
            }
        }
    }

    private void showSignDialog() {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.sign_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position 0 is the sign mode that carries the form: with a form present
                        // it needs valid input, and invalid input returns before the picker opens.
                        // Position 1 is action 3. Any other position calls selectMember with
                        // whatever mMoreActionType already holds.
                        switch (position) {
                            case 0:
                                if (mWorkSheetRowFragment != null) {
                                    if (isLoadedAndMustInput()) {
                                        mMoreActionType = 2;
                                    } else {
                                        return;
                                    }
                                } else {
                                    mMoreActionType = 2;
                                }
                                break;
                            case 1:
                                mMoreActionType = 3;
                                break;
                            default:
                                break;
                        }
                        selectMember();
                    }
                })
                .show();
    }

    private boolean isLoadedAndMustInput() {
        // The checks short-circuit in order: required fields and ranges are checked only after row
        // data has loaded.
        return mWorkSheetRowFragment.getRowDetailData() != null && mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange();
    }

    private void selectMember() {
        // When this version check returns false, no contact is picked and the opinion dialog opens
        // with a null account. Otherwise the address book opens with the current user shielded and
        // the user range for the pending action; its result arrives in onContactSelectResultEvent.
        if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "4.2.0")) {
            getSignAndshowOpinionDialog(null);
        } else {
            Bundler.addressBookSelectActivity(getSelectTypeByActionType(mMoreActionType), WorkflowDetailActivity.class, mWorkId)
                    .mKnowledgeCompanyId(mDetailInfoEntity.mCompanyId)
                    .mShieldContactList(mContactArrayList)
                    .mSelectMode(1)
                    .mWorkFlowUserRangeIds(getWorkFlowUserRangeIds())
                    .start(this);
        }
    }

    private int getSelectTypeByActionType(int moreActionType) {
        // Maps the action to the picker's select type: 1 gives 34, 2 and 3 give 32, 4 gives 33,
        // and anything else, such as 16, gives 17.
        switch (moreActionType) {
            case 1:
                return 34;
            case 2:
            case 3:
                return 32;
            case 4:
                return 33;
        }
        return 17;
    }

    private ArrayList<String> getWorkFlowUserRangeIds() {
        // Builds a new list each call from the range that belongs to the pending action:
        // add-approval ranges for 2 and 3, transfer-approval for 4, transfer-edit for 1, and the
        // range for 16. Any other action, or a missing range, yields an empty list.
        ArrayList<String> userRangeIds = new ArrayList<>();
        if (mMoreActionType == 3 || mMoreActionType == 2) {
            if (mDetailInfoEntity != null && mDetailInfoEntity.mOperationUserRange != null && mDetailInfoEntity.mOperationUserRange.addApprovalUserRanges != null) {
                userRangeIds.addAll(mDetailInfoEntity.mOperationUserRange.addApprovalUserRanges);
            }
        } else if (mMoreActionType == 4) {
            if (mDetailInfoEntity != null && mDetailInfoEntity.mOperationUserRange != null && mDetailInfoEntity.mOperationUserRange.transferApprovalUserRanges != null) {
                userRangeIds.addAll(mDetailInfoEntity.mOperationUserRange.transferApprovalUserRanges);
            }
        } else if (mMoreActionType == 1) {
            if (mDetailInfoEntity != null && mDetailInfoEntity.mOperationUserRange != null && mDetailInfoEntity.mOperationUserRange.transferEditUserRanges != null) {
                userRangeIds.addAll(mDetailInfoEntity.mOperationUserRange.transferEditUserRanges);
            }
        } else if (mMoreActionType == 16) {
            if (mDetailInfoEntity != null && mDetailInfoEntity.mOperationUserRange != null && mDetailInfoEntity.mOperationUserRange.addHuiQianApprovalUserRanges != null) {
                userRangeIds.addAll(mDetailInfoEntity.mOperationUserRange.addHuiQianApprovalUserRanges);
            }
        }

        return userRangeIds;
    }

    private void showOpinionDialog(String accountIds, SignImage signImage) {
        new OpinionBottomDialog.Builder(this)
                .setMoreActionType(mMoreActionType)
                .setCanBack(mMoreActionType == 17 && mDetailInfoEntity.mFlowNode.isCallBack)
                .setBackFlowNodes(mMoreActionType == 17 && mDetailInfoEntity.mFlowNode.isCallBack ? mDetailInfoEntity.backFlowNodes : new ArrayList<>())
                .setFlowNode(mDetailInfoEntity != null ? mDetailInfoEntity.mFlowNode : null)
                .setAccountId(accountIds)
                .setSignImage(signImage)
                .setBtnNames(mDetailInfoEntity.mBtnMap)
                .setProjectId(mDetailInfoEntity.mCompanyId)
                .setDetailInfoEntity(mDetailInfoEntity)
                .setWorkFlowUserRangeIds(getWorkFlowUserRangeIds())
                .setSubmitClickListener(new OpinionBottomDialog.SubmitClickListener() {
                    @Override
                    public void onSubmitClick(int actionType, String accountIds, String opinion, WorkflowFlowNodeEntity selectedEntity, AttachmentUploadInfo uploadInfo, boolean isSign, List<AttachmentUploadInfo> selectAnxxList) {
                        // A chosen signature with upload info goes to the presenter, which uploads
                        // it first. Otherwise the submit is handled here. onSubmitClickHandle
                        // belongs to the view interface, so code outside this class can also enter
                        // it.
                        if (isSign && uploadInfo != null) {
                            mPresenter.updateSignAndSubmitHandle(actionType, accountIds, opinion, selectedEntity, uploadInfo, selectAnxxList);
                        } else {
                            onSubmitClickHandle(actionType, accountIds, opinion, selectedEntity, uploadInfo, selectAnxxList);
                        }
                    }
                })
                .show(this);
    }

    @Override
    public void onSubmitClickHandle(int actionType, String accountIds, String opinion, WorkflowFlowNodeEntity selectedEntity, AttachmentUploadInfo uploadInfo, List<AttachmentUploadInfo> selectAnxxList) {
        switch (actionType) {
            case 0:
                approvalSubmit(opinion, uploadInfo, selectAnxxList);
                break;
            case 1:
                mPresenter.transfer(mId, mWorkId, accountIds, opinion, selectAnxxList);
                break;
            case 2:
                // Sign mode 2 sends the changed-controls JSON and the synced row. Mode 3 below
                // sends neither, passes an empty row string and sets the flag to true.
                if (mWorkSheetRowFragment != null) {
                    String json = mWorkSheetRowFragment.getUpdateControlsJson();
                    if (json.equals("error")) {
                        return;
                    }
                    mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                        @Override
                        public void updateSuccess(boolean syncSuccess, String rowData) {
                            if (syncSuccess) {
                                mPresenter.sign(mId, mWorkId, accountIds, false, json, opinion, uploadInfo, rowData, selectAnxxList);
                            }
                        }
                    });
                }
                break;
            case 3:
                mPresenter.sign(mId, mWorkId, accountIds, true, null, opinion, uploadInfo, "", selectAnxxList);
                break;
            case 6:
                editSubmit();
                break;
            case 4:
                mPresenter.forward(mId, mWorkId, accountIds, opinion);
                break;
            case 7:
                mPresenter.revote(mId, mWorkId, opinion, selectAnxxList);
                break;
            case 5:
                approvalVoteSubmit(opinion, uploadInfo, selectedEntity, selectAnxxList);
                break;
            case 19: {
                mPresenter.taskRevoke(mId, mWorkId, opinion, mDetailInfoEntity.mAllowTaskRevokeBackNodeId, selectAnxxList);
                break;
            }
            case 16:
                mPresenter.addHuiQianSign(mId, mWorkId, accountIds, opinion);
                break;
            case 17:
                approvalVoteSubmit(opinion, uploadInfo, selectedEntity, selectAnxxList);
                break;
            case 13:
                // Stage save syncs the row and then saves the changed-controls JSON without
                // completing the item.
                if (mWorkSheetRowFragment != null) {
                    String json = mWorkSheetRowFragment.getUpdateControlsJson();
                    if (json.equals("error")) {
                        return;
                    }
                    mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                        @Override
                        public void updateSuccess(boolean syncSuccess, String rowData) {
                            if (syncSuccess) {
                                mPresenter.stageSave(mId, mWorkId, json, opinion, uploadInfo, rowData);
                            }
                        }
                    });
                }
                break;
        }
    }

    private void approvalVoteSubmit(String opinion, AttachmentUploadInfo uploadInfo, WorkflowFlowNodeEntity selectedEntity, List<AttachmentUploadInfo> selectAnxxList) {
        // With ignoreRequired, the vote is sent with an empty row string and the form is not
        // touched. Otherwise the JSON is checked for "error" but not sent; only the synced row
        // data goes to vote. Return (17) uses this path too, with selectedEntity carrying the
        // chosen back node.
        if (mDetailInfoEntity != null && mDetailInfoEntity.mFlowNode != null && mDetailInfoEntity.mFlowNode.ignoreRequired) {
            mPresenter.vote(mId, mWorkId, opinion, selectedEntity, uploadInfo, "", selectAnxxList);
        } else if (mWorkSheetRowFragment != null) {
            if (mWorkSheetRowFragment.getUpdateControlsJson().equals("error")) {
                return;
            }
            mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                @Override
                public void updateSuccess(boolean syncSuccess, String rowData) {
                    if (syncSuccess) {
                        mPresenter.vote(mId, mWorkId, opinion, selectedEntity, uploadInfo, rowData, selectAnxxList);
                    }
                }
            });
        }
    }

    private void approvalSubmit(String opinion, AttachmentUploadInfo uploadInfo, List<AttachmentUploadInfo> selectAnxxList) {
        // Pass is sent only after the JSON check and a successful sync. Without a form fragment
        // nothing is sent.
        if (mWorkSheetRowFragment != null) {
            String json = mWorkSheetRowFragment.getUpdateControlsJson();
            if (json.equals("error")) {
                return;
            }
            mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                @Override
                public void updateSuccess(boolean syncSuccess, String rowData) {
                    if (syncSuccess) {
                        mPresenter.pass(mId, mWorkId, json, opinion, uploadInfo, rowData, selectAnxxList);
                    }
                }
            });
        }
    }

    @Override
    public void jumpFlowResult(Boolean result) {

    }

    private void getSignAndshowOpinionDialog(String accountId) {
        // The presenter looks up the last signature and answers through renderLastSign, which
        // opens the opinion dialog with the picked account id, or with null when no contact was
        // picked.
        mPresenter.getSignAndShowDialog(accountId);
    }

    @Override
    public void renderLastSignAndDoAction(SignImage signImage, String accountId, int actionType, NewWorkflowDetailInfoEntity detialEntity) {

    }

    @Override
    public void renderLastSign(SignImage signImage, String accountIds) {
        showOpinionDialog(accountIds, signImage);
    }

    @Override
    public void refreshMenu() {

    }

    @Override
    public void refreshOwnerItem() {

    }

    @Override
    public void changeToOcrBlackMode(boolean isOcrBlack) {

    }

    @Override
    public void getWorkflowRowDetail(WorkSheetAndRowIdData data) {

    }

    @Override
    public void showLoading() {
        // The swipe spinner mirrors the base loading state, so pull-to-refresh and programmatic
        // loads look the same.
        super.showLoading();
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // After this the shared lists are null, so nothing may use them once the activity is
        // destroyed.
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mDetailInfoEntity = null;
        mMoreMenuList.clear();
        mMoreMenuList = null;
        mUpdateItemPositionList.clear();
        mUpdateItemPositionList = null;
        mContactArrayList.clear();
        mContactArrayList = null;
    }

    @Override
    public void onLastSunRowClick() {

    }

    @Override
    public void onNextRowClick() {

    }

    @Override
    public void onNextSunRowClick() {

    }

    @Override
    public void onBackPressed() {
        if (mWorkSheetRowTabFragment != null && mWorkSheetRowTabFragment.isNewConfigHasPermission() && mWorkSheetRowFragment.isEditMode()) {
            mWorkSheetRowFragment.askGiveUpUpdate();
        } else {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                hideLoadingDialog();
            } else if (mIsEditApproval) {
                mWorkSheetRowFragment.giveUpChange();
                setEditStatus(false);
            } else if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
            } else {
                super.onBackPressed();
            }
        }
    }

    private void showEditExitDialog() {
        // Both buttons leave edit mode. Save keeps the last data through exitAndSaveLastData, and
        // give-up discards it.
        new DialogBuilder(this)
                .title(R.string.is_save_wk_field_data)
                .content(R.string.is_save_wk_field_data_tips)
                .positiveText(R.string.save)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .negativeText(R.string.give_up)
                .negativeColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mWorkSheetRowFragment.exitAndSaveLastData();
                        setEditStatus(false);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mWorkSheetRowFragment.giveUpChange();
                        setEditStatus(false);
                    }
                })
                .show();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Events for other screens or other work items fail the check. Only the first selected
        // contact is used; an empty selection throws inside the try and nothing opens.
        if (event.check(WorkflowDetailActivity.class, mWorkId)) {
            try {
                getSignAndshowOpinionDialog(event.mSelectedContactList.get(0).contactId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        String workId = "";
        try {
            workId = mDetailInfoEntity.mCurrentWork.mWorkId;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MDEventBus.getBus().post(new EventRefreshWorkFlowTodoCount(workId));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void showRevokeResult(Boolean result) {
        showRrsult(result);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        finishView();
    }

    @Override
    public void showStopResult(Boolean result) {

    }


    @Override
    public void urgeResult(Boolean result, WorkflowBean workFlowBean) {
        // A successful urge disables the button with a result label until onWindowInitialized
        // re-enables it on the next load.
        if (result) {
            mTvUrge.setText(res().getString(R.string.workflow_urge_result, res().getString(R.string.success)));
            mLlUrge.setEnabled(false);
        }
    }

    public RefreshLayout getmSwipeRefresh() {
        return mSwipeRefresh;
    }

    //0:需要编辑
    //1:已编辑
    //2:需要审批
    //3:已审批
    //4:查看
    @IntDef({CurrentItemStatus.NEED_EDIT, CurrentItemStatus.EDITED, CurrentItemStatus.NEED_APPROVE, CurrentItemStatus.APPROVED,CurrentItemStatus.VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CurrentItemStatus {
        int NEED_EDIT = 0;
        int EDITED = 1;
        int NEED_APPROVE = 2;
        int APPROVED = 3;
        int VIEW = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MoreMenuId.SIGN, MoreMenuId.EDIT, MoreMenuId.TRANSFER, MoreMenuId.REVIEW, MoreMenuId.LOOK_ROW_DETAIL})
    @interface MoreMenuId {
        int TRANSFER = 0;
        int EDIT = 1;
        int REVIEW = 2;
        int SIGN = 3;
        int LOOK_ROW_DETAIL = 4;
    }

    /**
     * Called by the form fragment after it syncs the row. Every caller here ignores a failed sync
     * and makes no presenter call.
     */
    public interface OnWorkSheetRowSubmitListener {
        void updateSuccess(boolean syncSuccess, String rowData);
    }

    /**
     * Called from outside to record whether the record has an image cover; only changeToEditMode
     * reads the value.
     */
    public void setHasImageCover(boolean hasCover) {
        mHasCover = hasCover;
    }

    private void updateTheme() {

    }

}
