/*
 * Lists SelectDepartment entries in list order and shows a section letter on the first entry of
 * each run that shares the same firstChar. getItemViewType marks a row as a header when it is
 * first or when its firstChar differs from the previous row's. onBindViewHolder then sets that
 * letter, or an empty string, before binding. Every row uses one DepartmentListViewHolder built
 * with the show-initial, multiple-select and cancel-selected flags and the item click listener,
 * and the adapter also supplies the fast scroller's bubble text.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentListViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class DepartmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter {

    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;
    private final boolean mIsMulitipleSelect;
    private final boolean mIsShowInitial;
    private final Boolean mCanCancelSelected;
    private ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public DepartmentListAdapter(
            ArrayList<SelectDepartment> dataList,
            boolean isShowInitial,
            boolean isMulitipleSelect,
            Boolean canCancelSelected
    ) {
        mDataList = dataList;
        mIsMulitipleSelect = isMulitipleSelect;
        mIsShowInitial = isShowInitial;
        mCanCancelSelected = canCancelSelected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read when a holder is created, so it must be set before the list first
        // lays out.
        return new DepartmentListViewHolder(parent, mIsShowInitial,
                mOnRecyclerItemClickListener, mIsMulitipleSelect, mCanCancelSelected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DepartmentListViewHolder) {
            switch(getItemViewType(position)) {
                case ITEM_TYPE_HEADER:
                    ((DepartmentListViewHolder) holder).setInitialChar(mDataList.get(position).firstChar);
                    break;
                case ITEM_TYPE_NORMAL:
                    ((DepartmentListViewHolder) holder).setInitialChar("");
                    break;
                default:
                    break;
            }
            ((DepartmentListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (mDataList.get(position).firstChar.equals(mDataList.get(position - 1).firstChar)) {
            return ITEM_TYPE_NORMAL;
        }
        return ITEM_TYPE_HEADER;
    }

    @Override
    public String getTextToShowInBubble(int position) {
        // Out-of-range positions from the scroller give an empty bubble instead of an index error.
        if (position < 0 || position >= mDataList.size())
            return "";
        return mDataList.get(position).firstChar;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerViewItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerViewItemClickListener;
    }
}
