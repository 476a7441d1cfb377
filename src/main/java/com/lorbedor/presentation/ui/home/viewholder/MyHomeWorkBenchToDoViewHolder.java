/*
 * A list row for the workbench that shows workflow to-do counts in one of two layouts. The
 * two-argument bind shows a plain row of four counts. The five-argument bind shows four selectable
 * tabs: it highlights the chosen tab, resets the one chosen before, and fills a nested list or an
 * empty view. Tab index and display mode are kept in fields that the "more" click handler reads
 * later. All clicks are wired once in the constructor and passed on to the supplied
 * OnWorkBenchClickListener.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeTodoListChildAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class MyHomeWorkBenchToDoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_more)
    DrawableBoundsTextView mTvMore;
    @BindView(R.id.tv_approval_num)
    TextView mTvApprovalNum;
    @BindView(R.id.ll_approval)
    LinearLayout mLlApproval;
    @BindView(R.id.tv_write_num)
    TextView mTvWriteNum;
    @BindView(R.id.ll_write)
    LinearLayout mLlWrite;
    @BindView(R.id.tv_carbon_num)
    TextView mTvCarbonNum;
    @BindView(R.id.ll_carbon)
    LinearLayout mLlCarbon;
    @BindView(R.id.tv_mycreate_num)
    TextView mTvMycreateNum;
    @BindView(R.id.ll_mycreate)
    LinearLayout mLlMyCreate;
    @BindView(R.id.ll_todo_number_view)
    LinearLayout mLlTodoNumberView;
    @BindView(R.id.tv_approval_select_num)
    TextView mTvApprovalSelectNum;
    @BindView(R.id.tv_approval_select)
    TextView mTvApprovalSelect;
    @BindView(R.id.ll_approval_select)
    LinearLayout mLlApprovalSelect;
    @BindView(R.id.tv_write_select_num)
    TextView mTvWriteSelectNum;
    @BindView(R.id.tv_write_select)
    TextView mTvWriteSelect;
    @BindView(R.id.ll_write_select)
    LinearLayout mLlWriteSelect;
    @BindView(R.id.tv_carbon_select_num)
    TextView mTvCarbonSelectNum;
    @BindView(R.id.tv_carbon_select)
    TextView mTvCarbonSelect;
    @BindView(R.id.ll_carbon_select)
    LinearLayout mLlCarbonSelect;
    @BindView(R.id.tv_mycreate_select_num)
    TextView mTvMyCreateSelectNum;
    @BindView(R.id.tv_mycreate_select)
    TextView mTvMyCreateSelect;
    @BindView(R.id.ll_mycreate_select)
    LinearLayout mLlMycreateSelect;
    @BindView(R.id.ll_todo_select_view)
    LinearLayout mLlTodoSelectView;
    @BindView(R.id.rv_todo)
    RecyclerView mRvTodoRecycleview;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.bottom_space)
    View mViewBottomSpace;
    /**
     * These three arrays run in parallel and are indexed by tab number 0 to 3, in the order listed
     * in the oldSelectNum comment, so one index reaches a tab's container, count text and label
     * text together.
     */
    private final LinearLayout[] llSelectViewArray;
    private final TextView[] selectNumTextViewArray;
    private final TextView[] selectTextViewArray;
    private final MyHomeTodoListChildAdapter mTodoListChildAdapter;
    /**
     * Taken from the parent at construction and used for strings, colours and starting the pager
     * activity.
     */
    private Context mContext;

    /**
     * 当前选中的待办条目，默认为-1（未选中）.
     * 0 : 待我审批
     * 1 : 待我填写
     * 2 : 抄送给我
     * 3 : 我创建的
     */
    private int oldSelectNum = -1;
    /**
     * 待办的显示方式
     */
    private int mTodoDisplay = 0;

    /**
     * Inflates the row without attaching it to the parent, which is left to the RecyclerView, then
     * binds the views and sets up the arrays, the nested list and the click handlers.
     */
    public MyHomeWorkBenchToDoViewHolder(
            ViewGroup rootView, final MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener mWorkBenchClickListener) {
        super(LayoutInflater.from(rootView.getContext())
                .inflate(R.layout.item_workbench_todo, rootView, false));
        ButterKnife.bind(this, itemView);
        mContext = rootView.getContext();

        // The arrays have to be built after ButterKnife.bind; built earlier, they would hold
        // nulls.
        llSelectViewArray = new LinearLayout[]{mLlApprovalSelect, mLlWriteSelect, mLlCarbonSelect, mLlMycreateSelect};
        selectNumTextViewArray = new TextView[]{mTvApprovalSelectNum, mTvWriteSelectNum, mTvCarbonSelectNum, mTvMyCreateSelectNum};
        selectTextViewArray = new TextView[]{mTvApprovalSelect, mTvWriteSelect, mTvCarbonSelect, mTvMyCreateSelect};
        // One child adapter per holder, kept across binds; its item clicks go to the same listener
        // as the row's own clicks.
        mTodoListChildAdapter = new MyHomeTodoListChildAdapter();
        mTodoListChildAdapter.setItemClickListener(mWorkBenchClickListener);
        mRvTodoRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        mRvTodoRecycleview.setAdapter(mTodoListChildAdapter);

        // Subscriptions are made here, once per holder, and not in bind, so rebinding a recycled
        // row adds no duplicate handlers.
        radioGroupClick(mWorkBenchClickListener);
    }

    /**
     * Switches to the summary layout. It leaves mTodoDisplay and oldSelectNum unchanged, so a
     * later "more" click acts on whatever values an earlier bind left (0 and -1 on a fresh
     * holder).
     */
    @SuppressLint("StringFormatInvalid")
    public void bind(@NonNull WorkFlowUnreadCount mWorkFlowUnreadCount, boolean isLastItem) {
        mTvMore.setText(mContext.getString(R.string.task_drop_down_list_finished));
        mLlTodoNumberView.setVisibility(View.VISIBLE);
        mLlTodoSelectView.setVisibility(View.GONE);
        // The spacer is hidden only under the last row.
        mViewBottomSpace.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        mTvApprovalNum.setText(WorkFlowUnreadCount.getWorkFlowCount(mWorkFlowUnreadCount.mWaitApprovalCount));
        mTvWriteNum.setText(WorkFlowUnreadCount.getWorkFlowCount(mWorkFlowUnreadCount.mWaitInputCount));
        mTvCarbonNum.setText(WorkFlowUnreadCount.getWorkFlowCount(mWorkFlowUnreadCount.mWaitLook));
        mTvMycreateNum.setText(WorkFlowUnreadCount.getWorkFlowCount(mWorkFlowUnreadCount.mMyCreateCount));
    }

    /**
     * Switches to the tabbed layout and records the display mode for the "more" handler.
     */
    @SuppressLint("StringFormatInvalid")
    public void bind(@NonNull WorkFlowUnreadCount mWorkFlowUnreadCount, int newSelectNum ,  int todoDisplay,   ArrayList<NewWorkflowDetailInfoEntity> workFlowUnreadItems, boolean isLastItem) {
        mTodoDisplay = todoDisplay;
        mTvMore.setText(mContext.getString(R.string.all));
        mLlTodoNumberView.setVisibility(View.GONE);
        mLlTodoSelectView.setVisibility(View.VISIBLE);
        mViewBottomSpace.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        mTvApprovalSelectNum.setText(
                WorkFlowUnreadCount.getWorkFlowCount(
                        mWorkFlowUnreadCount.mWaitApprovalCount));
        mTvWriteSelectNum.setText(
                WorkFlowUnreadCount.getWorkFlowCount(
                        mWorkFlowUnreadCount.mWaitInputCount));
        mTvCarbonSelectNum.setText(WorkFlowUnreadCount.getWorkFlowCount(mWorkFlowUnreadCount.mWaitLook));
        mTvMyCreateSelectNum.setText(WorkFlowUnreadCount.getWorkFlowCount(mWorkFlowUnreadCount.mMyCreateCount));
        //当前选的条目
        if (newSelectNum>=0 && newSelectNum<llSelectViewArray.length) {
            llSelectViewArray[newSelectNum].setBackgroundResource(R.drawable.shape_8_white);
            selectNumTextViewArray[newSelectNum].setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.cooperation_post, null));//需要染色
            selectTextViewArray[newSelectNum].setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.cooperation_post, null));//需要染色
        }
        //上一次选的条目
        if (newSelectNum != oldSelectNum) {
            if (oldSelectNum>=0 && oldSelectNum<llSelectViewArray.length) {
                llSelectViewArray[oldSelectNum].setBackgroundResource(R.drawable.shape_8_gray_f8);
                selectNumTextViewArray[oldSelectNum].setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.text_33, null));//需要染色
                selectTextViewArray[oldSelectNum].setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.text_33, null));//需要染色
            }
            oldSelectNum = newSelectNum;
        }

        // Null and empty lists are treated alike. The list is made INVISIBLE, not GONE, so it
        // keeps its space, and its adapter is not updated, so the earlier items stay in it while
        // hidden.
        if (workFlowUnreadItems == null || workFlowUnreadItems.size() == 0){
            mRlEmpty.setVisibility(View.VISIBLE);
            mRvTodoRecycleview.setVisibility(View.INVISIBLE);
        }else{
            mRlEmpty.setVisibility(View.INVISIBLE);
            mRvTodoRecycleview.setVisibility(View.VISIBLE);
            mTodoListChildAdapter.setData(workFlowUnreadItems);
        }
    }

    /**
     * Each subscription's result is not kept, so the handlers stay attached for as long as the
     * views exist.
     */
    @SuppressLint("CheckResult")
    private void radioGroupClick(final MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener mWorkBenchClickListener) {
        RxViewUtil.clicks(mTvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // In display mode 0 the click goes to the listener with 4. Otherwise it opens the
                // to-do pager: tab 3 opens parent page 1 with no child index, and any other tab
                // opens parent page 0 with the tab number as child index, so tab 1 gives
                // childIndex 1.
                if(mTodoDisplay == 0) {
                    mWorkBenchClickListener.onProcessToDoClickListener(4);
                }else{
                    if (oldSelectNum ==3) {
                        Bundler.newWorkFlowToDoPagerActivity(null).parentIndex(1).start(mContext);
                    }else{
                        Bundler.newWorkFlowToDoPagerActivity(null).parentIndex(0).childIndex(oldSelectNum).start(mContext);
                    }
                }
            }
        });
        // The summary cells pass 0 to 3, the same order as the tab indexes.
        RxViewUtil.clicks(mLlApproval).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                mWorkBenchClickListener.onProcessToDoClickListener(0);
            }
        });
        RxViewUtil.clicks(mLlWrite).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkBenchClickListener.onProcessToDoClickListener(1);
            }
        });
        RxViewUtil.clicks(mLlCarbon).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkBenchClickListener.onProcessToDoClickListener(2);
            }
        });
        RxViewUtil.clicks(mLlMyCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkBenchClickListener.onProcessToDoClickListener(3);
            }
        });
        // Each tab passes its own index, a second fixed number (approval 4, write 3, carbon 5,
        // my-create 0) and the adapter position. The position is read at click time, so it
        // reflects where the row currently sits.
        RxViewUtil.clicks(mLlApprovalSelect).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkBenchClickListener.onProcessTodoSwitchListener(0,4,getAdapterPosition());
            }
        });
        RxViewUtil.clicks(mLlWriteSelect).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkBenchClickListener.onProcessTodoSwitchListener(1,3,getAdapterPosition());
            }
        });
        RxViewUtil.clicks(mLlCarbonSelect).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkBenchClickListener.onProcessTodoSwitchListener(2,5,getAdapterPosition());
            }
        });
        RxViewUtil.clicks(mLlMycreateSelect).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkBenchClickListener.onProcessTodoSwitchListener(3,0,getAdapterPosition());
            }
        });
    }

}
