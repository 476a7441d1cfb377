/*
 * Holds the item list and row layout for a dragged layout. Every mutator edits the very list
 * passed to the constructor, in place, and then has the attached layout rebuild all rows;
 * subclasses fill each row in bindData.
 */
package com.lorbedor.app.views.draggedlinearlayout;

import android.view.View;

import java.util.List;

public abstract class MDA_DraggedLinearLayoutController<T> {
    private List<T> data;
    private int layoutRes;
    private MDA_DraggedLinearLayout draggedLinearLayout;

    public MDA_DraggedLinearLayoutController(List<T> list, int i) {
        this.data = list;
        this.layoutRes = i;
    }

    public T getItem(int i) {
        return data.get(i);
    }

    public void addItem(int i, T t) {
        data.add(i, t);
        notifyDataSetChanged();
    }

    public void removeItem(int i) {
        data.remove(i);
        notifyDataSetChanged();
    }

    public void updateItem(int i, T t) {
        getData().set(i, t);
        notifyDataSetChanged();
    }

    /**
     * The item is removed first, so i2 indexes the shortened list: moving 0 to 2 in [A,B,C,D]
     * gives [B,C,D] and then [B,C,A,D].
     */
    public void moveItem(int i, int i2) {
        data.add(i2, data.remove(i));
        notifyDataSetChanged();
    }

    /**
     * The layout must be attached through setDraggedLinearLayout, which the layout's setController
     * does, before any mutator runs.
     */
    public void notifyDataSetChanged() {
        draggedLinearLayout.notifyDataSetChanged();
    }

    public abstract void bindData(View view, int i);

    public List<T> getData() {
        return this.data;
    }

    public MDA_DraggedLinearLayout getDraggedLinearLayout() {
        return this.draggedLinearLayout;
    }

    public int getLayoutRes() {
        return this.layoutRes;
    }

    public void setDraggedLinearLayout(MDA_DraggedLinearLayout draggedLinearLayout) {
        this.draggedLinearLayout = draggedLinearLayout;
    }
}
