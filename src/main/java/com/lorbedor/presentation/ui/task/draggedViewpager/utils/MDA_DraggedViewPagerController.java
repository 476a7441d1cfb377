package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

import android.view.View;

import com.lorbedor.presentation.ui.task.draggedViewpager.model.Page;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;

import java.util.List;

/**
 * Holds the pages of a dragged view pager and the layouts they are drawn from: pageLayoutRes for a
 * page, itemLayoutRes for each of its items (added to the page's dvp_item_container) and
 * newPageLayoutRes for the view shown while there is no page. Subclasses fill the inflated views.
 */
public abstract class MDA_DraggedViewPagerController<P extends Page<T>, T> {
    private List<P> data;
    private int pageLayoutRes;
    private int itemLayoutRes;
    private int newPageLayoutRes;
    private NewPageClickListener newPageListener;
    private MDA_DraggedViewPager draggedViewPager;

    public MDA_DraggedViewPagerController(List<P> data, int pageLayoutRes, int itemLayoutRes, int newPageLayoutRes) {
        this.data = data;
        this.pageLayoutRes = pageLayoutRes;
        this.itemLayoutRes = itemLayoutRes;
        this.newPageLayoutRes = newPageLayoutRes;
    }

    public abstract void bindPageData(View pageView, int pageIndex);

    public abstract void bindItemData(View itemView, int pageIndex, int itemIndex);

    public List<P> getData() {
        return data;
    }

    public int getPageLayoutRes() {
        return pageLayoutRes;
    }

    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    public int getNewPageLayoutRes() {
        return newPageLayoutRes;
    }

    public MDA_DraggedViewPagerController<P, T> setNewPageListener(NewPageClickListener newPageListener) {
        this.newPageListener = newPageListener;
        return this;
    }

    public NewPageClickListener getNewPageListener() {
        return newPageListener;
    }

    public void setDraggedViewPager(MDA_DraggedViewPager draggedViewPager) {
        this.draggedViewPager = draggedViewPager;
    }

    /**
     * Takes the page at index from and puts it back at index to, the pages between shifting by one.
     * For neighbours this swaps them; after a page was dragged from a to b, swapPages(a, b) puts it
     * back.
     */
    public void swapPages(int to, int from) {
        data.add(to, data.remove(from));
        notifyDataSetChanged();
    }

    /**
     * Takes an item out of one page and inserts it into another (or the same) page; the item index
     * is taken in the target page after the removal.
     */
    public void moveItem(int fromPageIndex, int fromItemIndex, int toPageIndex, int toItemIndex) {
        T item = data.get(fromPageIndex).getData().remove(fromItemIndex);
        data.get(toPageIndex).getData().add(toItemIndex, item);
        if (draggedViewPager != null) {
            draggedViewPager.notifyDataChanged(fromPageIndex);
            if (toPageIndex != fromPageIndex) {
                draggedViewPager.notifyDataChanged(toPageIndex);
            }
        }
    }

    public void notifyDataSetChanged() {
        if (draggedViewPager != null) {
            draggedViewPager.notifyDataSetChanged();
        }
    }

    /**
     * Told when the view shown while there is no page is tapped.
     */
    public interface NewPageClickListener {
        void OnClick();
    }
}
