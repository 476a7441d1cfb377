/*
 * Shows the workflow items of one worksheet row as a pull-to-refresh list and turns taps on them
 * into presenter calls. The ids arrive as Bundler arguments and the presenter comes from Dagger.
 * The list loads lazily through initLazyData, and the presenter answers through the
 * IRowWokFlowListView callbacks such as renderList. Pass, refuse, return and revoke fetch the
 * detail first, then the last signature, then open OpinionBottomDialog, whose submit goes back to
 * the presenter by action type. Each pass, vote, revoke or submit result, and each matching
 * EventBus submit event, reloads the list; row taps and the single-item auto-open are handed to a
 * WorkSheetRecordDetailFragmentActivity host.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.RowWorkFlowListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IRowWokFlowListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class RowWokFlowListFragment extends LazyBaseFragment implements IRowWokFlowListView {

    @Inject
    IRowWokFlowListPresenter mPresenter;

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector; mAppId also keys the
     * cached app detail in setView.
     */
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;

    /**
     * Set from fragment_row_workflow_list by the view binder and set back to null when it unbinds.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mEmpty;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Passed to the adapter in setView and refilled in place by renderList rather than replaced.
     */
    private ArrayList<NewWorkflowDetailInfoEntity> mDataList = new ArrayList<>();

    private RowWorkFlowListAdapter mAdapter;
    /**
     * Set once checkIntoFirstDetail has opened the only item, so later reloads do not open it
     * again; nothing in this class resets it.
     */
    private boolean mIsIntoDetail = false;
    private NewWorkflowDetailInfoEntity mLastClickEntity;
    private WorkflowProgressFragmentContainer mProgressFragmentContainer;
    private AppDetailData mAppDetail;
    /**
     * Holds a checkIntoFirstDetail request that arrived before the first renderList, so renderList
     * can run it then.
     */
    private boolean mIsNeedCheck;
    private boolean mIsFirstDataLoaded;

    @Override
    protected void initInjector() {
        // Bundler.inject runs first, so the @Arg ids are already set when the rest of the fragment
        // uses them.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // EventBus register throws if this object is already registered; the error is only
        // printed, so setup goes on.
        try {
            MDEventBus.getBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_row_workflow_list;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        // If the app detail is already held under "AppDetailData" plus mAppId, initLazyData skips
        // the request for it.
        Object object = WeakDataHolder.getInstance().getData("AppDetailData" + mAppId);
        if (object != null) {
            try {
                if (object instanceof AppDetailData) {
                    mAppDetail = (AppDetailData) object;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RowWorkFlowListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    private void initClick() {
        // Each pull gesture reloads the list; renderList stops the spinner.
        RxSwipeRefreshLayout.refreshes(mSwipeRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getToDoList();
            }
        });

        mAdapter.setOnRowWorkFlowItemClickListener(new RowWorkFlowListAdapter.OnRowWorkFlowItemClickListener() {
            @Override
            public void onPassClick(int position, NewWorkflowDetailInfoEntity entity, int currentPos) {
                // The last argument is an action type: onSubmitClickHandle maps 0 to pass, 5 and
                // 17 to vote, and 7 to revote.
                mPresenter.getDetailInfo(entity.mId, entity.workId, 0);
            }

            @Override
            public void onRefuseClick(int position, NewWorkflowDetailInfoEntity entity, int currentPos) {
                mPresenter.getDetailInfo(entity.mId, entity.workId, 5);
            }

            @Override
            public void onGoHandleClick(int position, NewWorkflowDetailInfoEntity entity, int currentPos) {
                // Counts as finished when completeDate is non-empty, and as created by the current
                // user when a creator is set and its contactId equals the current user's.
                Bundler.workflowDetailActivity(
                        entity.mId,
                        entity.workId,
                        entity.status,
                        entity.currentWorkFlowNodes,
                        entity
                )
                        .mNodeType(entity.flowNodeType)
                        .mIsFinished(!TextUtils.isEmpty(entity.completeDate))
                        .mIsMyCreated(entity.mCreateAccount != null && entity.mCreateAccount.contactId.equals(mPresenter.getCurUser().contactId))
                        .start(getActivity());
            }

            @Override
            public void onRevokeClick(int position, NewWorkflowDetailInfoEntity entity, int currentPos) {
                // When this check holds, a plain confirm dialog revokes at once with no opinion;
                // otherwise the detail is fetched with type 7 so the revoke goes through the
                // opinion dialog. Both paths use revokeWorkId rather than workId.
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.5.0")) {
                    showRevokeDialog(entity);
                } else {
                    mPresenter.getDetailInfo(entity.mId, entity.revokeWorkId, 7);
                }

            }

            @Override
            public void onUrgeClick(int position, NewWorkflowDetailInfoEntity entity, int currentPos) {
                // The result arrives in urgeResult, which does not reload the list.
                mPresenter.urgeAllWork(entity.mId);
            }

            @Override
            public void onReturnClick(int position, NewWorkflowDetailInfoEntity entity, int currentPos) {
                mPresenter.getDetailInfo(entity.mId, entity.workId, 17);
            }

            @Override
            public void onInnerItemClick(int position, NewWorkflowDetailInfoEntity entity, int currentPos) {
                // Looks the row up again by position instead of using entity. A currentPos of 0 or
                // more picks that child from mCurrents, and a negative one keeps the row; for
                // example, position 2 with currentPos 1 sends mDataList.get(2).mCurrents.get(1).
                NewWorkflowDetailInfoEntity info = mDataList.get(position);
                if (currentPos >= 0) {
                    info = info.mCurrents.get(currentPos);
                }
                // With any other host activity the tap does nothing.
                if (getActivity() != null &&
                        getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
                    ((WorkSheetRecordDetailFragmentActivity) getActivity())
                            .onRowWorkFlowItemClick(info, mAppDetail, currentPos);
                }
            }

            @Override
            public void onReplayApprovalClick(int position, NewWorkflowDetailInfoEntity entity, int currentPos) {
                mPresenter.restart(entity.mId, entity.workId);
            }
        });
    }

    /**
     * 显示撤销对话框
     */
    private void showRevokeDialog(NewWorkflowDetailInfoEntity entity) {
        // Revokes with a null opinion and a null signature list, skipping the detail and signature
        // steps.
        new DialogBuilder(getActivity()).title(R.string.revoke_work_flow).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                mPresenter.revote(entity.mId, entity.revokeWorkId, null, null);
            }
        }).show();
    }

    @Override
    protected void initLazyData() {
        // The list request is sent either way, so both requests may be in flight together.
        if (mAppDetail == null) {
            mPresenter.getAppDetail(mAppId);
        }
        getToDoList();
    }

    public void getToDoList() {
        mPresenter.getToDoList(mWorkSheetId, mRowId);
    }

    @Override
    public void renderAppDetail(AppDetailData appData) {
        mAppDetail = appData;
    }

    @Override
    public void showSubmitResult(Boolean aBoolean) {
        showRrsult(aBoolean);
        getToDoList();
    }

    @Override
    public void renderList(ArrayList<NewWorkflowDetailInfoEntity> entitys) {
        // Marks the first load so checkIntoFirstDetail can act from now on.
        mIsFirstDataLoaded = true;
        if (getActivity() != null &&
                getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
            ((WorkSheetRecordDetailFragmentActivity) getActivity()).clearLastOpen();
        }
        // Stops the spinner whether the load came from a pull or from code.
        mSwipeRefresh.setRefreshing(false);
        mDataList.clear();
        mDataList.addAll(entitys);
        mAdapter.notifyDataSetChanged();
        refreshEmpty();
        // checkIntoFirstDetail clears mIsNeedCheck only when exactly one item is listed and none
        // was opened before, so a pending request stays armed across reloads until then.
        if (mIsNeedCheck) {
            checkIntoFirstDetail();
        }
    }

    private void refreshEmpty() {
        // An empty result shows the empty layout and hides it again once rows exist.
        mEmpty.setVisibility(mDataList == null || mDataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity entity, int resultCode) {
        // Second step of an action: the presenter fetches the last signature and answers in
        // renderLastSign, which opens the opinion dialog. accountId is always null on this path.
        getSignAndshowOpinionDialog(null, resultCode, entity);
    }

    private void getSignAndshowOpinionDialog(final String accountId, final int moreActionType, final NewWorkflowDetailInfoEntity entity) {
        mPresenter.getSignAndShowDialog(accountId, moreActionType, entity);
    }

    @Override
    public void renderLastSign(SignImage signImage, String accountId, int moreActionType, NewWorkflowDetailInfoEntity entity) {
        showOpinionDialog(accountId, moreActionType, signImage, entity);
    }

    /**
     * For type 17 with mFlowNode.isCallBack true, the dialog can go back and gets the entity's
     * backFlowNodes; in every other case it cannot go back and gets an empty list.
     */
    private void showOpinionDialog(String accountId, final int moreActionType, SignImage signImage, final NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        new OpinionBottomDialog.Builder(getActivity())
                .setMoreActionType(moreActionType)
                .setCanBack(moreActionType == 17 && mDetailInfoEntity.mFlowNode.isCallBack)
                .setBackFlowNodes(
                        moreActionType == 17 && mDetailInfoEntity.mFlowNode.isCallBack ?
                                mDetailInfoEntity.backFlowNodes :
                                new ArrayList<WorkflowFlowNodeEntity>()
                )
                .setFlowNode(mDetailInfoEntity != null ? mDetailInfoEntity.mFlowNode : null)
                .setAccountId(accountId)
                .setSignImage(signImage)
                .setDetailInfoEntity(mDetailInfoEntity)
                .setSubmitClickListener(new OpinionBottomDialog.SubmitClickListener() {
                    @Override
                    public void onSubmitClick(int moreActionType, String selectedAccountId, String opinion, WorkflowFlowNodeEntity selectNode, AttachmentUploadInfo attachmentUploadInfo, boolean isChecked, List<AttachmentUploadInfo> signatureList) {
                        // A checked box with an attachment goes to updateSignAndSubmitHandle with
                        // that attachment; every other submit goes straight to
                        // onSubmitClickHandle.
                        if (isChecked && attachmentUploadInfo != null) {
                            mPresenter.updateSignAndSubmitHandle(moreActionType, opinion, selectNode, attachmentUploadInfo, mDetailInfoEntity, signatureList);
                        } else {
                            onSubmitClickHandle(moreActionType, opinion, selectNode, attachmentUploadInfo, mDetailInfoEntity, signatureList);
                        }
                    }
                }).show(getActivity());
    }

    @Override
    public void onSubmitClickHandle(int moreActionType, String opinion, WorkflowFlowNodeEntity selectNode, AttachmentUploadInfo attachmentUploadInfo, NewWorkflowDetailInfoEntity mDetailInfoEntity, List<AttachmentUploadInfo> signatureList) {
        // Types 5 and 17 both call vote; any type other than 0, 5, 7 and 17 sends nothing. Pass
        // sends an empty string as its third argument.
        switch (moreActionType) {
            case 0:
                //通过
                mPresenter.pass(mDetailInfoEntity.mId, mDetailInfoEntity.workId, "", opinion, attachmentUploadInfo, signatureList);
                break;
            case 5:
            case 17:
                //拒绝,退回修改
                mPresenter.vote(mDetailInfoEntity.mId, mDetailInfoEntity.workId,
                        opinion, selectNode, attachmentUploadInfo,
                        signatureList);
                break;
            case 7:
                //撤销
                mPresenter.revote(mDetailInfoEntity.mId, mDetailInfoEntity.workId, opinion, signatureList);
                break;
        }
    }

    @Override
    public void urgeResult(Boolean mUrgeResultEntity, WorkflowBean workflowBean) {
        // Shows a message only on success; false shows nothing and workflowBean is not read.
        if (mUrgeResultEntity) {
            showMsg(res().getString(R.string.workflow_urge_result, res().getString(R.string.success)));
        }
    }

    @Override
    public void showPassResult(Boolean aBoolean) {
        showRrsult(aBoolean);
        getToDoList();
    }

    @Override
    public void showVoteResult(Boolean aBoolean) {
        showRrsult(aBoolean);
        getToDoList();
    }

    @Override
    public void showRevokeResult(Boolean aBoolean) {
        showRrsult(aBoolean);
        getToDoList();
    }

    /**
     * Shows a message only on true; an exception while showing it is printed and swallowed, so the
     * reload the callers run next still happens.
     */
    private void showRrsult(Boolean aBoolean) {
        if (aBoolean) {
            try {
                showMsg(R.string.execute_success);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventFlowApprovalSubmit(EventFlowApprovalSubmit event) {
        // Reloads only when the submitted workId belongs to an item listed here, so events for
        // other rows are ignored.
        if (isCurrentEntity(event.workId)) {
            getToDoList();
        }
    }

    @Subscribe
    public void onEventFlowInputSubmit(EventFlowInputSubmit event) {
        if (isCurrentEntity(event.workId)) {
            getToDoList();
        }
    }

    /**
     * 当前列表是否有需要刷新的
     */
    private boolean isCurrentEntity(String workId) {
        // A null or empty workId never matches, because listed items with an empty workId are
        // skipped.
        if (TextUtils.isEmpty(workId)) {
            workId = "";
        }
        if (mDataList != null) {
            for (NewWorkflowDetailInfoEntity entity : mDataList) {
                if (entity != null && !TextUtils.isEmpty(entity.workId)
                        && entity.workId.equals(workId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector, so the bus stops delivering events to a
        // destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * 如果列表只有一条则自动进入其详情
     */
    public void checkIntoFirstDetail() {
        // Before the first list arrives this only records the request; renderList runs it again
        // later.
        if (!mIsFirstDataLoaded) {
            mIsNeedCheck = true;
            return;
        }
        // Opens the item only when exactly one is listed and none was opened before. For example,
        // a load with one item opens it, but a later reload with one item does not, because
        // mIsIntoDetail is now true.
        if (mDataList != null && mDataList.size() == 1 && !mIsIntoDetail) {
            NewWorkflowDetailInfoEntity entity = mDataList.get(0);
            if (getActivity() != null &&
                    getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
                ((WorkSheetRecordDetailFragmentActivity) getActivity()).smoothToRowList();
                ((WorkSheetRecordDetailFragmentActivity) getActivity())
                        .onRowWorkFlowItemClick(entity, mAppDetail, entity.getLastCurrentsPos());
                // Set only when the host activity took the item, so a load under another host
                // leaves later checks free to open it.
                mIsIntoDetail = true;
            }
            mIsNeedCheck = false;
        }
    }
}
