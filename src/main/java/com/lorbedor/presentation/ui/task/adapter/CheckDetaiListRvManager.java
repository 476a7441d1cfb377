/*
 * Binds one checklist card: its name, checked-count text, percentage label and progress bar, plus
 * a nested RecyclerView of its CheckItemList entries. onBindViewHolder finds the bound holder's
 * views, creates the inner BaseItemAdapter, fills them and wires the listeners. Long-pressing an inner item hands it to the
 * shared ItemDragHelper. Tapping the add-item row reports the card's layout position to the
 * ClickAction.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.adapter.holder.BaseViewHolderManager;
import com.evvazo.multiitem.helper.ItemDragHelper;
import com.evvazo.multiitem.listener.OnItemClickListener;
import com.evvazo.multiitem.listener.OnItemLongClickListener;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;

public class CheckDetaiListRvManager extends BaseViewHolderManager<CheckDetailList> {


    /**
     * View references are looked up again for the bound holder in each onBindViewHolder call.
     */
    TextView mTvCheckListName;
    TextView mTvCheckListItemNum;
    ImageView mIvExpend;
    TextView mTvProgress;
    ProgressBar mPbCheckList;
    RecyclerView mRecyclerView;
    LinearLayout mLlAddCheckItem;

    private BaseItemAdapter mAdapter;
    private final CheckDetailListViewHolder.ClickAction mClickAction;
    private final ItemDragHelper mDragHelper;

    public CheckDetaiListRvManager(ItemDragHelper dragHelper, CheckDetailListViewHolder.ClickAction action) {
        mDragHelper = dragHelper;
        mClickAction = action;
    }

    @Override
    protected void onCreateViewHolder(@NonNull final BaseViewHolder baseViewHolder) {
        super.onCreateViewHolder(baseViewHolder);
        View itemView = baseViewHolder.itemView;
        mTvCheckListName = (TextView) getView(itemView, R.id.et_check_list_name);
        mTvCheckListItemNum = (TextView) getView(itemView, R.id.tv_check_list_item_num);
        mIvExpend = (ImageView) getView(itemView, R.id.iv_expand);
        mTvProgress = (TextView) getView(itemView, R.id.tv_progress);
        mPbCheckList = (ProgressBar) getView(itemView, R.id.pb_check_list);
        mRecyclerView = (RecyclerView) getView(itemView, R.id.recycler_view);
        mLlAddCheckItem = (LinearLayout) getView(itemView, R.id.ll_add_check_item);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, CheckDetailList checkDetailList) {
        View itemView = baseViewHolder.itemView;
        mTvCheckListName = (TextView) getView(itemView, R.id.et_check_list_name);
        mTvCheckListItemNum = (TextView) getView(itemView, R.id.tv_check_list_item_num);
        mIvExpend = (ImageView) getView(itemView, R.id.iv_expand);
        mTvProgress = (TextView) getView(itemView, R.id.tv_progress);
        mPbCheckList = (ProgressBar) getView(itemView, R.id.pb_check_list);
        mRecyclerView = (RecyclerView) getView(itemView, R.id.recycler_view);
        mLlAddCheckItem = (LinearLayout) getView(itemView, R.id.ll_add_check_item);
        // The inner adapter registers CheckListItemRvManager for CheckItemList rows. It passes the
        // card's layout position at bind time as the outer position, no click action, no
        // parent view, and editing turned off.
        mAdapter = new BaseItemAdapter();
        mAdapter.register(CheckItemList.class, new CheckListItemRvManager(baseViewHolder.getLayoutPosition(), null, null, false));
        mTvCheckListName.setText(checkDetailList.name);
        String checkedNum = checkDetailList.getCheckedNum();
        mTvCheckListItemNum.setText(checkedNum);
        // getProgress() drives both the label and the bar; a value of 40 shows "40%" and fills the
        // bar to 40.
        mTvProgress.setText(checkDetailList.getProgress() + "%");
        mPbCheckList.setProgress(checkDetailList.getProgress());
        // Each bind sets a new LinearLayoutManager, replaces the item list and notifies the
        // adapter before attaching it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext()));
        mAdapter.setDataItems(checkDetailList.items);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);
        // Long-pressing an inner item starts a drag of that holder through the ItemDragHelper
        // passed to the constructor.
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            protected void onItemLongClick(BaseViewHolder viewHolder) {
                mDragHelper.startDrag(viewHolder);
            }
        });

        // Taps on inner items have no effect here.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder itemHolder) {

            }
        });
        // The position is read when the click happens, not at bind time; an empty string is passed
        // as the second argument.
        mLlAddCheckItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickAction.onAddCheckItemClick(baseViewHolder.getLayoutPosition(), "");
            }
        });
    }



    @Override
    protected int getItemLayoutId() {
        return R.layout.item_check_detail_list;
    }


}
