package com.evvazo.multiitem.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.evvazo.multiitem.helper.ItemDragHelper;

/**
 * ItemDragHelper 的拖动回调. 默认实现直接改动 BaseItemAdapter 的数据: 同一列表内移动位置,
 * 跨列表时从原列表移除并插入目标列表
 */
public abstract class OnItemDragListener {

    /**
     * 正在拖动的数据
     */
    protected Object currItemData;

    /**
     * 拖动开始时所在列表在外层列表中的位置
     */
    protected int originalRecyclerPosition = ItemDragHelper.NONE;

    /**
     * 拖动开始时 item 在所在列表中的位置
     */
    protected int originalItemPosition = ItemDragHelper.NONE;

    public void setItemData(Object currItemData) {
        this.currItemData = currItemData;
    }

    public Object getItemData() {
        return currItemData;
    }

    /**
     * 拖动开始时由 ItemDragHelper 记下起始位置
     */
    public void setOriginalPosition(int recyclerPosition, int itemPosition) {
        originalRecyclerPosition = recyclerPosition;
        originalItemPosition = itemPosition;
    }

    /**
     * 拖动开始时回调
     */
    public void onDragStart() {
    }

    /**
     * 松手时回调
     *
     * @param recyclerView   item 最后所在的列表
     * @param recyclerPosition 该列表在外层列表中的位置
     * @param itemPosition   item 在该列表中的位置
     */
    public void onDragFinish(RecyclerView recyclerView, int recyclerPosition, int itemPosition) {
    }

    /**
     * 拖到另一个列表时回调, 返回 false 时不切换
     */
    public boolean onRecyclerChanged(RecyclerView fromView, RecyclerView toView, int fromRecyclerPosition,
                                     int fromItemPosition, int toRecyclerPosition, int toItemPosition) {
        BaseItemAdapter fromAdapter = (BaseItemAdapter) fromView.getAdapter();
        BaseItemAdapter toAdapter = (BaseItemAdapter) toView.getAdapter();
        fromAdapter.removeDataItem(fromItemPosition);
        toAdapter.addDataItem(toItemPosition, currItemData);
        return true;
    }

    /**
     * 在同一列表中移动位置时回调, 返回 false 时不移动
     */
    public boolean onItemChanged(RecyclerView recyclerView, int fromPosition, int toPosition) {
        BaseItemAdapter adapter = (BaseItemAdapter) recyclerView.getAdapter();
        adapter.moveDataItem(fromPosition, toPosition);
        return true;
    }

    /**
     * 列表的缩放比例, 列表被缩放显示时需要返回实际比例
     */
    public float getScale() {
        return 1;
    }

    /**
     * 设置跟随手指的浮动 view 的样式
     */
    public void onDrawFloatView(View floatView) {
        floatView.setScaleX(0.95f);
        floatView.setScaleY(0.95f);
        floatView.setRotation(0.9f);
        floatView.setAlpha(0.8f);
    }
}
