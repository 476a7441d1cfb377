package com.evvazo.multiitem.item;

/**
 * 可拖动的 item 数据: 由 ItemDragHelper 询问是否允许拖动, 移动与跨列表移动
 */
public interface ItemDrag {

    /**
     * 是否可以在同一列表中移动位置
     */
    boolean isCanMove();

    /**
     * 是否可以开始拖动
     */
    boolean isCanDrag();

    /**
     * 是否可以拖到另一个列表
     */
    boolean isCanChangeRecycler();
}
