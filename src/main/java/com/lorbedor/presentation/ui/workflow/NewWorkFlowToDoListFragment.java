/*
 * Shows one tab of the workflow to-do list (created by me, to fill in, to approve, to look over;
 * pending or done), loads it through an injected presenter and reacts to that presenter's render
 * callbacks. Row taps open the detail screen or, in batch mode, toggle selection. Agree and refuse
 * buttons fetch the detail, then a signature, then show an opinion dialog whose submit goes back
 * to the presenter. For the approval tab inside NewWorkFlowToDoPagerActivity, the activity's
 * bottom buttons drive batch pass and refuse, sharing mSelectEntities, while mCurrentBatchType and
 * mIsPart pick the presenter call. Event bus messages drop finished rows and keep the header
 * counts in step.
 */
package com.lorbedor.presentation.ui.workflow;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.adapter.NewToDoListAdapterItem;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventEntityReadClear;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoListView;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.workflow.widget.SelectBatchPopwindow;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class NewWorkFlowToDoListFragment extends BaseLoadMoreFragment<NewWorkflowDetailInfoEntityVM> implements INewWorkFlowToDoListView {

    /**
     * Null until the Dagger inject in initInjector; every presenter call depends on that having
     * run.
     */
    @Inject
    INewWorkFlowToDoLisPresenter mPresenter;
    //是否是已处理
    boolean mIsFinished;
    //类型： 0：我创建的；3：待我填写；4：待我审批；5：待查阅
    int mToDoType;

    private TextView mTvAlreadyRead, mTvCount;
    WorkFlowUnreadCount mWorkFlowUnreadCount;
    private WorkFlowFilter mWorkFlowFilter = new WorkFlowFilter();
    private String mKeyWords;
    private View view;
    /**
     * Selected rows in batch mode; addOrRemoveSelectItem keeps out duplicates, and it is cleared
     * when a batch succeeds or selection mode ends.
     */
    private final ArrayList<NewWorkflowDetailInfoEntityVM> mSelectEntities = new ArrayList<>();
    /**
     * Last row tapped; onEventRefreshWorkFlowTodoCount removes it from the list on the pending
     * look-over tab.
     */
    private NewWorkflowDetailInfoEntityVM mClickEntity;
    private NewWorkFlowToDoPagerActivity.OnBatchSelListener onBachSelListener;
    /**
     * Split made by SelectBatchPopwindow for a partial batch: rows that can take the action and
     * rows that can't. renderBatchOfPartResult drops the first from the list and keeps the second
     * selected.
     */
    private ArrayList<NewWorkflowDetailInfoEntityVM> mCanOperateList = new ArrayList<>();
    private ArrayList<NewWorkflowDetailInfoEntityVM> mNotOperateList = new ArrayList<>();
    private boolean mIsBatchSel = false;
    /**
     * True when the current refuse or back acts only on the operable subset, so mCanOperateList
     * replaces mSelectEntities in the batch call and the opinion dialog.
     */
    private boolean mIsPart = false;
    /**
     * Number of loaded rows whose flow node allows batch, recomputed in onLoadFinish.
     */
    private int canSelectNum = 0;
    /**
     * 4 for batch pass, 5 for batch refuse; isNeedSignOrFeedback and onSubmitClickHandle read it,
     * so it must be set before either runs.
     */
    private int mCurrentBatchType;
    /**
     * Row whose agree or refuse button was pressed; its ids feed the single pass and vote calls
     * and the success event.
     */
    private NewWorkflowDetailInfoEntity mActionEntity;
    /**
     * Detail loaded for the opinion dialog; supplies the flow node, the back nodes and the work id
     * posted after a pass or vote.
     */
    private NewWorkflowDetailInfoEntity mDetailInfoEntity;

    @Override
    protected void initInjector() {
        // Both injections must run before the presenter calls below: mPresenter is null until the
        // Dagger inject, and initType reads mToDoType and mIsFinished.
        Bundler.inject(this);
        DaggerWorkflowModuleComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers stay live for
        // the fragment's whole life.
        MDEventBus.getBus().register(this);
        mPresenter.initType(mToDoType, mIsFinished);
        mPresenter.setFilter(mWorkFlowFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mRecyclerView.setBackgroundColor(res().getColor(R.color.bg_chat));
        // Only the finished list gets the 8dp top gap.
        if (mIsFinished) {
            mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8f), 0, 0);
        }
        // setView is called again when the header is rebuilt or the list empties, so this listener
        // and the activity hookup below are set anew each time.
        mAdapter.setOnItemClickListener(new OnItemClickListener<NewWorkflowDetailInfoEntityVM>() {
            @Override
            public void onItemClick(NewWorkflowDetailInfoEntityVM entity, int position) {
                mClickEntity = entity;
                NewWorkflowDetailInfoEntity entity1 = entity.getData();
                // mIsMyCreated is true only for type 0 that isn't finished: type 0 pending gives
                // !(false || false) = true, and type 4 gives false.
                if (!mIsBatchSel) {
                    //打开工作流详情页面
                    Bundler
                            .workflowDetailActivity(entity1.mId, entity1.workId, entity1.status, entity1.currentWorkFlowNodes, entity1)
                            .mNodeType(entity1.flowNodeType)
                            .mIsFinished(mIsFinished)
                            .mIsMyCreated(!(mToDoType != 0 || mIsFinished))
                            .start(getActivity());
                } else {
                    // Rows whose node doesn't allow batch ignore taps in selection mode; the
                    // selection set, the row view and the counts are updated together.
                    if (entity1.mFlowNode.mOpenBatch) {
                        entity.setSelected(!entity.isSelected());
                        addOrRemoveSelectItem(entity);
                        mAdapter.notifyItemChanged(position);
                        refreshSelectNum();
                    }
                }
            }
        });
        // Batch actions are wired only for the approval tab (type 4) inside the pager activity;
        // this is also the only place onBachSelListener is set, and refreshSelectNum calls it.
        if (context() instanceof NewWorkFlowToDoPagerActivity && mToDoType ==4 ){
             onBachSelListener = ((NewWorkFlowToDoPagerActivity) context()).getOnBachSelListener();
              ((NewWorkFlowToDoPagerActivity) context()).setOnStateChangeListener(new NewWorkFlowToDoPagerActivity.OnStateChangeListener() {
                  @Override
                  public void onStateChangeListener(boolean isBatchSel) {
                      // Leaving selection mode unselects every row and empties mSelectEntities.
                      if (!isBatchSel){
                          setIsSelectAll(false);
                      }
                  }

                  @Override
                  public void passClickListener() { //统一通过
                      // An empty selection does nothing.
                      if (mSelectEntities.size()==0){
                          return;
                      }
                      // Set before isNeedSignOrFeedback, which picks the pass rule list from this
                      // value.
                      mCurrentBatchType = 4;
                      ArrayList<Integer> type = isNeedSignOrFeedback(mSelectEntities);
                      // In batch mode, a required signature or a password check goes through the
                      // signature dialog with approval type 0. Only when neither applies does the
                      // batch pass go straight to the presenter.
                      if (mIsBatchSel){
                          if (type.size() != 0){
                              mPresenter.getSignAndShowDialog(null,0);
                              return;
                          }else {
                              if (isNeedValidatePwd(mSelectEntities)){
                                  mPresenter.getSignAndShowDialog(null,0);
                                  return;
                              }
                          }
                      }
                      if (type.size()!=0){
                          mPresenter.getSignAndShowDialog(null,0);
                      }else {
                          // No signature needed: pass all selected rows at once with empty opinion
                          // text.
                          mPresenter.batch(4,mSelectEntities,"",null,4);
                      }
                  }

                  @Override
                  public void refuseClickListener(String or) { //统一否决
                      if (mSelectEntities.size()==0){
                          return;
                      }
                      mCurrentBatchType = 5;
                      // "2" means only part of the selection can be refused, so the popup splits
                      // it first; otherwise the whole selection goes to handleRefuse.
                      if ("2".equals(or)){
                          mIsPart = true;
                          showSelectBatchDialog("refuse");
                      }else {
                          mIsPart = false;
                          handleRefuse(mSelectEntities);
                      }


                  }

                  @Override
                  public void backClickListener(String able) { //统一退回
                      // As with refuse, "2" opens the split popup; this path doesn't set
                      // mCurrentBatchType.
                      if ("2".equals(able)){
                          mIsPart = true;
                          showSelectBatchDialog("back");
                      }else {
                          mIsPart = false;
                      }
                  }
              });

        }
    }

    /**
     * Refuse counterpart of the pass logic: a signature or password need opens the signature
     * dialog with approval type 5; otherwise the presenter refuses the given list, through
     * batchOfPart when mIsPart is set.
     */
    private void handleRefuse(ArrayList<NewWorkflowDetailInfoEntityVM> list) {
        ArrayList<Integer> type = isNeedSignOrFeedback(list);
        if (mIsBatchSel){
            if (type.size() != 0 || isNeedValidatePwd(list)){
                mPresenter.getSignAndShowDialog(null,5);
                return;
            }
        }
        if (type.size()!=0){
            mPresenter.getSignAndShowDialog(null,5);
        }else {
            if (mIsPart){
                mPresenter.batchOfPart(5,list,"",null,4);
            }else {
                mPresenter.batch(5,list,"",null,4);
            }

        }
    }

    private void showSelectBatchDialog(String type) {
        // The popup gets the whole selection and returns the split; both lists are saved for every
        // type, and only "refuse" continues to handleRefuse with the operable list.
        SelectBatchPopwindow popwindow = new SelectBatchPopwindow(getActivity(), mSelectEntities, type, new SelectBatchPopwindow.OnClickListener() {
            @Override
            public void onDoneClickListener(ArrayList<NewWorkflowDetailInfoEntityVM> canOperateList, ArrayList<NewWorkflowDetailInfoEntityVM> cantOperateList) {
                mCanOperateList.clear();
                mNotOperateList.clear();
                mCanOperateList.addAll( canOperateList);
                mNotOperateList.addAll(cantOperateList);
                if ("refuse".equals(type)) {
                    handleRefuse(canOperateList);
                }
            }
        });
        popwindow.show(getRootView());
    }

    /**
     * Returns [1] when any row's node lists 1 among its pass types (mCurrentBatchType 4) or its
     * overrule types (5), else an empty list; any other batch type yields empty. For example, type
     * 4 with pass types [2] and [1,3] gives [1]. Callers only test whether the result is empty.
     */
    private ArrayList<Integer> isNeedSignOrFeedback(List<NewWorkflowDetailInfoEntityVM> list) {
        ArrayList<Integer> type = new ArrayList<>();
        for (NewWorkflowDetailInfoEntityVM vm:list
        ) {
            NewWorkflowDetailInfoEntity entity = vm.getData();
            if (((mCurrentBatchType == 4 && entity.mFlowNode.mAuth.passTypeList.contains(1) && !type.contains(1)) )|| (mCurrentBatchType == 5 && entity.mFlowNode.mAuth.overruleTypeList.contains(1) && !type.contains(1))){
                type.add(1);
            }
            if (type.size() >=2){
                break;
            }
        }
        return type;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        CommonEmptyLayout.EmptyOption option = new CommonEmptyLayout.EmptyOption();
        option.mIconDrawableId(R.drawable.ic_btn_workflow_gray);
        option.mTitle(getString(R.string.current_nothing));
        return option;
    }

    /**
     * For pending lists, rebuilds the count header after the first page. The old header is
     * dropped; when more data exists a fresh one is inflated, filled and added, otherwise the
     * empty view shows. Failures are caught and printed.
     */
    @Override
    public void mFirstLoadIsFinished(boolean isNoMore) {
        super.mFirstLoadIsFinished(isNoMore);
        try {
            if (!mIsFinished) {
                removeNumberView();
                if (!isNoMore) {
                    mAdapter.hideEmpty();
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.item_to_do_top_count, null);
                    // The tag lets removeNumberView tell this header from any other.
                    view.setTag("number");

                    mTvCount = (TextView) view.findViewById(R.id.tv_count);
                    mTvAlreadyRead = (TextView) view.findViewById(R.id.tv_already_read);
                    refreshCountShow();
                    // Re-applies background, padding and listeners before the header is attached.
                    setView();
                    mAdapter.addHeaderView(view);

                    RxViewUtil.clicks(mTvAlreadyRead).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The tap asks the presenter to mark all rows read, with no single row
                            // or position.
                            mPresenter.batchRead(true, null, 0);
                        }
                    });
                } else {
                    mAdapter.showEmpty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //刷新统计界面数量显示融合
    private void refreshCountShow() {
        // Does nothing until the header views exist; after that, each of the four cases reads
        // mWorkFlowUnreadCount, so it must be set by then.
        if (mTvAlreadyRead == null || mTvCount == null) {
            return;
        }
        switch (mToDoType) {
            case 0://我创建的
                // Type 0 hides the read-all button; types 3 and 4 fill the count text but hide it.
                mTvAlreadyRead.setVisibility(View.GONE);
                mTvCount.setText(getString(R.string.num_of_my_create, mWorkFlowUnreadCount.mMyCreateCount));
                break;
            case 3://待我填写
                mTvCount.setText(getString(R.string.num_of_to_do_input, mWorkFlowUnreadCount.mWaitInputCount));
                mTvCount.setVisibility(View.GONE);
                break;
            case 4://待我审批
                mTvCount.setText(getString(R.string.num_of_to_do_approval, mWorkFlowUnreadCount.mWaitApprovalCount));
                mTvCount.setVisibility(View.GONE);
                break;
            case 5://待我查阅
                mTvAlreadyRead.setVisibility(View.VISIBLE);
                // If the count says zero while rows are loaded, it is taken from the list (0 with
                // 6 rows becomes 6) and a refresh event is posted, which this fragment's own
                // onEventRefreshWorkFlowTodoCount also receives.
                if (mWorkFlowUnreadCount.mWaitLook == 0 && mList != null && !mList.isEmpty()) {//纠错
                    mWorkFlowUnreadCount.mWaitLook = mList.size();
                    MDEventBus.getBus().post(new EventRefreshWorkFlowTodoCount(""));
                }
                mTvCount.setText(getString(R.string.num_of_to_look, mWorkFlowUnreadCount.mWaitLook));
                break;
        }
    }

    private void removeNumberView() {
        if (view != null) {
            // Removes only when the adapter's header is the tagged count view.
            if (mAdapter.getHeaderView() != null && "number".equals(mAdapter.getHeaderView().getTag())) {
                mAdapter.removeHeaderView(view);
            }
        }
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // Each row item is told the tab type and the finished flag.
        NewToDoListAdapterItem item = new NewToDoListAdapterItem(mToDoType, mIsFinished);
        item.setOnActionListener(new NewToDoListAdapterItem.OnActionListener() {
            @Override
            public void onReadClick(NewWorkflowDetailInfoEntity entity, int position) {
                mPresenter.batchRead(false, entity, position);
            }

            @Override
            public void onAgreeClick(NewWorkflowDetailInfoEntity entity, int position) {
                // The row is kept so the submit and result steps can use its ids after the detail
                // arrives; 0 and 5 match the pass and vote branches in onSubmitClickHandle.
                mActionEntity = entity;
                mPresenter.getDetailInfo(entity.mId, entity.workId, 0);
            }

            @Override
            public void onRefuseClick(NewWorkflowDetailInfoEntity entity, int position) {
                mActionEntity = entity;
                mPresenter.getDetailInfo(entity.mId, entity.workId, 5);
            }

            @Override
            public void onLongClick(NewWorkflowDetailInfoEntity entity, int position) {
                // A long press opens the batch sheet only inside the pager activity and only while
                // its bottom button group is on; position indexes mList.
                if (context() instanceof NewWorkFlowToDoPagerActivity) {
                    if (! ((NewWorkFlowToDoPagerActivity) context()).getBottomBtnGroupState()){
                        return;
                    }
                    setLongClickDialog(mList.get(position));
                }
            }
        });
        return item;
    }

    //设置长按弹出框并处理弹出框点击事件
    private void setLongClickDialog(NewWorkflowDetailInfoEntityVM vm) {
        // One-entry sheet. Choosing it hides the bottom buttons, pre-selects the pressed row if
        // its node allows batch, turns on selection mode and disables pull-to-refresh.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(R.string.wait_approve)
                .sheet(0, R.drawable.btn_task_all_gray, R.string.batch_selection)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        ((NewWorkFlowToDoPagerActivity) context()).showOrCloseBottomBtnGroup(false);
                        if (vm.getData().mFlowNode.mOpenBatch) {
                            vm.setSelected(true);
                            addOrRemoveSelectItem(vm);
                        }
                        refreshSelectNum();
                        mAdapter.setmIsSelectMode(true);
                        mAdapter.notifyDataSetChanged();
                        mIsBatchSel = true;
                        mRefreshLayout.setEnabled(false);
                    }

                });
        builder.show();
    }

    /**
     * 设置是否全选
     */
    public void setIsSelectAll(boolean isSelectAll) {
        // Select-all adds only batch-enabled rows and leaves the others unchanged, and
        // addOrRemoveSelectItem keeps already selected rows from being added twice. Deselect-all
        // clears every row's flag and then the whole set.
        for (NewWorkflowDetailInfoEntityVM vm : mList
        ) {
            if (isSelectAll) {
                if (vm.getData().mFlowNode.mOpenBatch) {
                    vm.setSelected(true);
                    addOrRemoveSelectItem(vm);
                }
            } else {
                vm.setSelected(false);
            }

        }
        if (!isSelectAll) {
            mSelectEntities.clear();
        }

        mAdapter.notifyDataSetChanged();
        refreshSelectNum();
    }

    public void setIsBatchSel(boolean isBatchSel) {
        if (!isBatchSel) {
            // The iterator's remove drops rows during the walk without a
            // ConcurrentModificationException.
            for (Iterator<NewWorkflowDetailInfoEntityVM> iterator = mSelectEntities.iterator(); iterator.hasNext(); ) {
                NewWorkflowDetailInfoEntityVM vm = iterator.next();
                vm.setSelected(false);
                iterator.remove();
            }
        }
        mIsBatchSel = isBatchSel;
        mAdapter.setmIsSelectMode(isBatchSel);
        // Pull-to-refresh stays off for as long as selection mode is on.
        mRefreshLayout.setEnabled(!isBatchSel);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 添加或移除该Item
     */
    private void addOrRemoveSelectItem(NewWorkflowDetailInfoEntityVM vm) {
        // Mirrors the row's selected flag into mSelectEntities, adding it once if selected and
        // removing it if not; a null row is ignored.
        if (vm == null) {
            return;
        }
        if (vm.isSelected()) {
            if (!mSelectEntities.contains(vm)) {
                mSelectEntities.add(vm);
            }
        } else {
            mSelectEntities.remove(vm);
        }

    }

    /**
     * Counts selected rows whose node has a return or refuse button label and reports them with
     * the selected, loaded and selectable counts. For example, 3 selected where 2 have a refuse
     * label and 1 a return label gives refuseNum 2 and backNum 1.
     */
    private void refreshSelectNum() {
        int refuseNum = 0;
        int backNum = 0;
        for (NewWorkflowDetailInfoEntityVM vm: mSelectEntities
             ) {
            if (!TextUtils.isEmpty(vm.getData().mFlowNode.mBtnMap.mReturnBtnName)){
                backNum ++;
            }
            if (!TextUtils.isEmpty(vm.getData().mFlowNode.mBtnMap.mRefuseBtnName)){
                refuseNum ++;
            }
        }
      // Needs onBachSelListener, which is set only for type 4 in the pager activity.
      onBachSelListener.textChangeListener(mSelectEntities.size(),mList.size(),canSelectNum,refuseNum,backNum);
    }

    //加载完成
    @Override
    public void onLoadFinish() {
        // Reset, then recount over the whole loaded list, so rows from earlier pages are counted
        // again rather than added twice.
        canSelectNum = 0;
        for (NewWorkflowDetailInfoEntityVM vm : mList
        ) {
            if (vm.getData().mFlowNode.mOpenBatch) {
                canSelectNum++;
            }
        }
        // Posts an empty WorkFlowUnreadCount on the bus after every load.
        MDEventBus.getBus().post(new WorkFlowUnreadCount());
        // The activity's counts are refreshed only while selecting.
        if (mIsBatchSel){
            refreshSelectNum();
        }
    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity info, int approvalType) {
        getSignAndshowOpinionDialog(null, approvalType, info);
    }

    private void getSignAndshowOpinionDialog(String accountId, int approvalType, NewWorkflowDetailInfoEntity info) {
        // Stored before the signature request so showOpinionDialog can read it once the signature
        // is rendered.
        mDetailInfoEntity = info;
        mPresenter.getSignAndShowDialog(accountId, approvalType);
    }

    @Override
    public void renderLastSign(SignImage signImage, String accountId, int approvalType) {
        // One signature step serves both modes; mIsBatchSel decides which dialog opens.
        if (mIsBatchSel) {
            showBatchOpinionDialog(approvalType, accountId, signImage);
        } else {
            showOpinionDialog(accountId, approvalType, signImage);
        }
    }

    private void showOpinionDialog(String accountId, int approvalType, SignImage signImage) {
        // Going back to an earlier node is offered only for approval type 17 on a node with
        // isCallBack. For other types the short-circuit leaves mDetailInfoEntity unread there, and
        // an empty back list is passed.
        new OpinionBottomDialog.Builder(getActivity())
                .setMoreActionType(approvalType)
                .setCanBack(approvalType == 17 && mDetailInfoEntity.mFlowNode.isCallBack)
                .setBackFlowNodes(approvalType == 17 && mDetailInfoEntity.mFlowNode.isCallBack ? mDetailInfoEntity.backFlowNodes : new ArrayList<>())
                .setFlowNode(mDetailInfoEntity != null ? mDetailInfoEntity.mFlowNode : null)
                .setAccountId(accountId)
                .setSignImage(signImage)
                .setDetailInfoEntity(mDetailInfoEntity)
                .setSubmitClickListener(new OpinionBottomDialog.SubmitClickListener() {
                    @Override
                    public void onSubmitClick(int approvalType, String content, String signPictureUrl, WorkflowFlowNodeEntity backFlowNode, AttachmentUploadInfo attachmentUploadInfo, boolean isGenerate, List<AttachmentUploadInfo> mAttachmentUploadCoverList) {
                        // A freshly generated signature with an attachment goes through the
                        // presenter's update path first; otherwise the dialog's signPictureUrl
                        // goes straight to onSubmitClickHandle as its content argument.
                        if (isGenerate && attachmentUploadInfo != null) {
                            mPresenter.updateSignAndSubmitHandle(approvalType, signPictureUrl, backFlowNode, attachmentUploadInfo, mAttachmentUploadCoverList);
                        } else {
                            onSubmitClickHandle(approvalType, signPictureUrl, backFlowNode, attachmentUploadInfo, mAttachmentUploadCoverList);
                        }
                    }
                }).show(getActivity());
    }
    /**
     * True as soon as one row needs a password; an empty list gives false.
     */
    private boolean isNeedValidatePwd(ArrayList<NewWorkflowDetailInfoEntityVM> mSelectEntities) {
        for (NewWorkflowDetailInfoEntityVM vm:mSelectEntities
             ) {
            if (vm.getData().needValidatePwd()){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSubmitClickHandle(int approvalType, String content, WorkflowFlowNodeEntity backFlowNode, AttachmentUploadInfo mGenerateSignAttachment, List<AttachmentUploadInfo> mAttachmentUploadCoverList) {
        // In batch mode the dialog's approval type is ignored and mCurrentBatchType decides. 4
        // passes every selected row; 5 refuses the operable subset when partial, or the whole
        // selection otherwise; any other value does nothing.
        if (mIsBatchSel) {
            switch (mCurrentBatchType){
                case 4:
                    mPresenter.batch(4,mSelectEntities,content,mGenerateSignAttachment,4);
                    break;
                case 5:
                    if (mIsPart){
                        mPresenter.batchOfPart(5,mCanOperateList,content,mGenerateSignAttachment,4);
                    }else {
                        mPresenter.batch(5,mSelectEntities,content,mGenerateSignAttachment,4);
                    }
                    break;
            }
        } else {
            // Outside batch mode only 0 (pass) and 5 (vote, with the chosen back node) submit.
            // Both use mActionEntity, so an agree or refuse tap must have set it.
            if (approvalType == 0) {  //审批通过
                approvalSubmit(content, mGenerateSignAttachment, mAttachmentUploadCoverList);
            } else if (approvalType == 5) {//投票
                approvalVoteSubmit(content, mGenerateSignAttachment, backFlowNode, mAttachmentUploadCoverList);
            }
        }
    }

    private void approvalVoteSubmit(String content, AttachmentUploadInfo signInfo, WorkflowFlowNodeEntity backFlowNode, List<AttachmentUploadInfo> mAttachmentUploadCoverList) {
        mPresenter.vote(mActionEntity.mId, mActionEntity.workId, content, backFlowNode, signInfo, mAttachmentUploadCoverList);
    }

    private void approvalSubmit(String content, AttachmentUploadInfo signInfo, List<AttachmentUploadInfo> mAttachmentUploadCoverList) {
        mPresenter.pass(mActionEntity.mId, mActionEntity.workId, "", content, signInfo, mAttachmentUploadCoverList);
    }

    @Override
    public void renderBatchResult(Boolean success) {
        // On success the selection is dropped, the list reloads, the pager activity's bottom
        // buttons return and an empty count object is posted. A failure changes nothing.
        showRrsult(success);
        if (success) {//刷新数据
            mSelectEntities.clear();
            refresh();
            ((NewWorkFlowToDoPagerActivity) context()).showOrCloseBottomBtnGroup(true);
            MDEventBus.getBus().post(new WorkFlowUnreadCount());
        }

    }

    @Override
    public void renderBatchOfPartResult(Boolean success) {
        // Removes the handled rows and keeps the rest selected. For example, with A, B and C
        // selected and split into A, B operable and C not, A and B leave the adapter and C alone
        // stays selected.
        showRrsult(success);
        if (success){
            for (NewWorkflowDetailInfoEntityVM vm: mCanOperateList
                 ) {
                mAdapter.getList().remove(vm);
            }
            mSelectEntities.clear();
            mSelectEntities.addAll(mNotOperateList);
            mAdapter.notifyDataSetChanged();
            mCanOperateList.clear();
            mNotOperateList.clear();
            refreshSelectNum();
            MDEventBus.getBus().post(new WorkFlowUnreadCount());
        }
    }

    @Override
    public void showPassResult(Boolean success) {
        // After the message, the pass is broadcast with the work id, and this fragment's
        // onEventFlowApprovalSubmit drops the matching row; any exception there is caught and
        // printed.
        showRrsult(success);
        try {
            if (mDetailInfoEntity != null) {
                MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only success shows a message and posts EventTodoDetail for mActionEntity's id. Any exception
     * there, such as a null mActionEntity when no row button was pressed, is caught and printed.
     */
    private void showRrsult(Boolean flag) {
        if (flag) {
            try {
                showMsg(R.string.execute_success);
                MDEventBus.getBus().post(new EventTodoDetail(WorkflowDetailActivity.class, null, mActionEntity.mId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showVoteResult(Boolean success) {
        // Same follow-up as showPassResult, for votes.
        showRrsult(success);
        try {
            if (mDetailInfoEntity != null) {
                MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSignResult(Boolean success) {
        showRrsult(success);
    }

    @Override
    public void clearReadSuccess(boolean isClearAll, NewWorkflowDetailInfoEntity entityVM, int position) {
        // Clear-all empties the list, swaps the header for the empty view and zeroes the look-over
        // count.
        if (isClearAll) {//清空成功，删除单号统计显示
            removeNumberView();
            setView();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.showEmpty();
            if (mWorkFlowUnreadCount != null) {
                mWorkFlowUnreadCount.mWaitLook = 0;
            }
        } else {//已读移除成功
            // Single read: the row at position is removed, and the count drops by one but never
            // below zero (1 becomes 0, 0 stays 0). An emptied list loses its header.
            mList.remove(position);
            if (mList.size() == 0) {
                removeNumberView();
                setView();
                mAdapter.showEmpty();
            }
            if (mWorkFlowUnreadCount != null && mWorkFlowUnreadCount.mWaitLook > 0) {
                mWorkFlowUnreadCount.mWaitLook = mWorkFlowUnreadCount.mWaitLook - 1;
            }
            mAdapter.notifyDataSetChanged();
        }
        // Both branches end by redrawing the counts and posting EventEntityReadClear with the same
        // flag.
        refreshCountShow();
        MDEventBus.getBus().post(new EventEntityReadClear(isClearAll));
    }
    @Override
    public void refreshDataByFilter(WorkFlowFilter workFlowFilter) {
        // Same as setFilter: store, hand to the presenter, reload.
        mWorkFlowFilter = workFlowFilter;
        mPresenter.setFilter(workFlowFilter);
        refresh();
    }

    @Subscribe
    public void onEventFlowApprovalSubmit(EventFlowApprovalSubmit eventApprovalSubmit) {
        // Applies to tabs -1, 0, 3 and 4. It removes the first row with the submitted work id and
        // returns at once, so the for-each never reads the list after it changed.
        if (mToDoType == -1 || mToDoType == 4 || mToDoType == 3
                || mToDoType == 0) {
            for (NewWorkflowDetailInfoEntityVM vm : mList
            ) {
                if (vm.getData().workId.equals(eventApprovalSubmit.workId)) {
                    mList.remove(vm);
                    if (mList.size() == 0) {
                        removeNumberView();
                        setView();
                        mAdapter.showEmpty();
                    }
                    mAdapter.notifyDataSetChanged();
                    return;
                }else {
                    if (mList.isEmpty()){
                        mAdapter.showEmpty();
                    }

                }
            }

        }

    }

    @Subscribe
    public void onEventFlowInputSubmit(EventFlowInputSubmit eventFlowInputSubmit) {
        // Same removal for an input submit, limited to tabs -1, 3 and 4.
        if (mToDoType == -1 || mToDoType == 3 || mToDoType == 4) {
            for (NewWorkflowDetailInfoEntityVM vm : mList
            ) {
                if (vm.getData().workId.equals(eventFlowInputSubmit.workId)) {//待我填写
                    mList.remove(vm);
                    if (mList.size() == 0) {
                        removeNumberView();
                        setView();
                        mAdapter.showEmpty();
                    }
                    mAdapter.notifyDataSetChanged();
                    return;
                }else {
                    if (mList.isEmpty()){
                        mAdapter.showEmpty();
                    }
                mAdapter.notifyDataSetChanged();

                }
            }

        }
    }

    @Subscribe
    public void onEventRefreshWorkFlowTodoCount(EventRefreshWorkFlowTodoCount event) {
        // Only the pending look-over tab reacts: the last tapped row is removed (a row not in the
        // list is left alone), and an empty list shows the empty view; exceptions are printed.
        if (mToDoType == 5 && !mIsFinished) {
            try {
                if (mClickEntity != null) {
                    mList.remove(mClickEntity);
                }
                if (mList.size() == 0) {
                    removeNumberView();
                    setView();
                    mAdapter.showEmpty();
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        // Hands the same injected presenter to the base class for loading more.
        return mPresenter;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onBeforeLoadData() {

    }
    /**
     * Stores the counts and redraws the header text from them.
     */
    public void setWorkFlowUnreadCount(WorkFlowUnreadCount readCount) {
        mWorkFlowUnreadCount = readCount;
        refreshCountShow();
    }

    public void setFilter(WorkFlowFilter workFlowFilter) {
        mWorkFlowFilter = workFlowFilter;
        mPresenter.setFilter(workFlowFilter);
        refresh();
    }

    public void setKeyWords(String keyWord) {
        // Reloads only on a real change; TextUtils.equals treats two nulls as equal, so repeated
        // null or identical keywords cause no refresh.
        if (!TextUtils.equals(mKeyWords, keyWord)) {
            mKeyWords = keyWord;
            mPresenter.setKeyWords(keyWord);
            refresh();
        }
    }
    private void showBatchOpinionDialog(int approvalType, String accountId, SignImage signImage) {
        ArrayList<WorkflowFlowNodeEntity> entityList  = new ArrayList<>();
        // Partial batches show the opinion dialog for the operable subset only; the dialog gets
        // each row's flow node.
        ArrayList<NewWorkflowDetailInfoEntityVM> selList = mIsPart?mCanOperateList:mSelectEntities;
        for (NewWorkflowDetailInfoEntityVM vm: selList
                 ) {
                entityList.add(vm.getData().mFlowNode);
        }
        new OpinionBottomDialog.Builder(getActivity())
                .setMoreActionType(approvalType)
                .setAccountId(accountId)
                .setSignImage(signImage)
                .setEntityList(entityList)
                .setSubmitClickListener(new OpinionBottomDialog.SubmitClickListener() {
                    @Override
                    public void onSubmitClick(int approvalType, String content, String signPictureUrl, WorkflowFlowNodeEntity backFlowNode, AttachmentUploadInfo attachmentUploadInfo, boolean isGenerate, List<AttachmentUploadInfo> mAttachmentUploadCoverList) {
                        // Same submit split as the single-row dialog; onSubmitClickHandle takes
                        // its batch branch while mIsBatchSel is still true.
                        if (isGenerate && attachmentUploadInfo != null) {
                            mPresenter.updateSignAndSubmitHandle(approvalType, signPictureUrl, backFlowNode, attachmentUploadInfo, mAttachmentUploadCoverList);
                        } else {
                            onSubmitClickHandle(approvalType, signPictureUrl, backFlowNode, attachmentUploadInfo, mAttachmentUploadCoverList);

                        }

                    }
                }).show(getActivity());
    }
}
