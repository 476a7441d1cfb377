/*
 * Reorders a RecyclerView by drag through ItemTouchHelper: items move in four directions in a grid
 * and only up or down otherwise, and swiping is off. Each move reorders the backing list by
 * adjacent swaps and notifies the adapter. The dragged view is restyled while held and restored on
 * release, when an optional listener is told the drag ended. The adapter and list given must be
 * the ones the RecyclerView shows, since adapter positions index the list.
 */
package com.lorbedor.presentation.util.view.recyclerview;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;

public class DragToSortCallback<T> extends ItemTouchHelper.Callback {

    /**
     * 选中item的背景色
     */
    private int mSelectColor = Color.parseColor("#eaeaea");

    private RecyclerView.Adapter mAdapter;
    private ArrayList<T> mArrayList;
    private OnDragOrSwipeEndListener mOnDragOrSwipeEndListener;



    /**
     * The list is held by reference, and onMove reorders it in place, so the caller's list sees
     * the new order.
     */
    public DragToSortCallback(RecyclerView.Adapter adapter, ArrayList<T> arrayList){
        mAdapter = adapter;
        mArrayList = arrayList;
    }

    public DragToSortCallback(RecyclerView.Adapter adapter, ArrayList<T> arrayList, int selectColor){
        mAdapter = adapter;
        mArrayList = arrayList;
        mSelectColor = selectColor;
    }


    /**
     * 判断拖动和侧滑的方式
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // Grids need horizontal drags to reach neighbours in the same row. A swipe flag of 0 means
        // onSwiped is never triggered.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    /**
     * 拖动移动的时候回调
     *
     * @param recyclerView    拖动的控件
     * @param source          被拖动的ItemView
     * @param target          目的地的ItemView
     */
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // A target equal to the list size points past the data, so the move is refused and nothing
        // changes.
        if (toPosition == mArrayList.size()) {
            return false;
        }

        //拖动之后交换Item位置
        if (fromPosition < toPosition) {
            // Swapping neighbour by neighbour shifts every item in between by one: moving 1 to 3
            // in [A,B,C,D] gives [A,C,B,D], then [A,C,D,B].
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mArrayList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mArrayList, i, i - 1);
            }
        }
        // This reports the single move just made to the list, from the old position to the new
        // one.
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        L.d("fromPosition:" + fromPosition + "    toPosition:" + toPosition);
        return true;
    }

    /**
     * 侧滑时回调
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * 选中状态改变时回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //当视图被选中的时候修改背景色，当状态是拖动状态的时候
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // The dragged item is tinted, raised 2dp, shrunk to 90% and tilted one degree;
            // clearView undoes each of these.
            viewHolder.itemView.setBackgroundColor(mSelectColor);
            viewHolder.itemView.setTranslationZ(DisplayUtil.dp2Px(2));
            viewHolder.itemView.setScaleX(0.9f);
            viewHolder.itemView.setScaleY(0.9f);
            viewHolder.itemView.setRotation(1.0f);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 用户触发了动作并且松开手指，动画结束的时候会调用此方法，在该方法内将改变的状态还原
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores each property set in onSelectedChanged; the background becomes plain white
        // whatever it was before the drag.
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        viewHolder.itemView.setTranslationZ(0);
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        viewHolder.itemView.setRotation(0);
        // Fires after the final order is already in the list, so a listener can save that order
        // here.
        if(mOnDragOrSwipeEndListener != null){
            mOnDragOrSwipeEndListener.onDragSwipeEnd();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        mAdapter = adapter;
    }

    /**
     * Set this together with a matching adapter, since onMove indexes this list with adapter
     * positions.
     */
    public void setArrayList(ArrayList<T> arrayList){
        mArrayList = arrayList;
    }

    public void setOnDragOrSwipeEndListener(OnDragOrSwipeEndListener onDragOrSwipeEndListener){
        mOnDragOrSwipeEndListener = onDragOrSwipeEndListener;
    }

    public interface OnDragOrSwipeEndListener{
        void onDragSwipeEnd();
    }
}
