package com.lorbedor.presentation.ui.task.draggedViewpager.view;

import android.content.ClipData;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerController;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.OnPageSelectedListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.PageDragSetting;

/**
 * Horizontal pager of pages narrower than the screen, so the neighbours show at the sides. The
 * controller supplies the pages; each page's items go into the view with id dvp_item_container in
 * the page layout. A long press on a page drags the page to another place, a long press on an item
 * drags the item to another place or page. Both are allowed per page by the PageDragSetting, and
 * every step is reported to the MDA_DraggedViewPagerListener.
 */
public class MDA_DraggedViewPager extends HorizontalScrollView {
    private static final float PAGE_WIDTH_RATIO = 0.85f;
    private static final float EDGE_RATIO = 0.1f;
    private static final long EDGE_SCROLL_INTERVAL = 600;

    private LinearLayout mContainer;
    private MDA_DraggedViewPagerController<?, ?> mController;
    private PageDragSetting mPageDragSetting;
    private MDA_DraggedViewPagerListener mDraggedViewPagerListener;
    private OnPageSelectedListener mOnPageSelectedListener;
    private int mCurrentPage;

    private boolean mDragging;
    private boolean mDraggingPage;
    private int mDragPageIndex;
    private int mDragItemIndex;
    private long mLastEdgeScrollTime;

    public MDA_DraggedViewPager(Context context) {
        this(context, null);
    }

    public MDA_DraggedViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDA_DraggedViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setOnDragListener(new OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return handleDrag(event);
            }
        });
    }

    public void setController(MDA_DraggedViewPagerController<?, ?> controller) {
        mController = controller;
        controller.setDraggedViewPager(this);
        notifyDataSetChanged();
    }

    public void setPageDragSetting(PageDragSetting pageDragSetting) {
        mPageDragSetting = pageDragSetting;
    }

    public void setDraggedViewPagerListener(MDA_DraggedViewPagerListener draggedViewPagerListener) {
        mDraggedViewPagerListener = draggedViewPagerListener;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        mOnPageSelectedListener = onPageSelectedListener;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * Rebuilds every page from the controller's data. While there is no page, the controller's new
     * page view is shown instead, if it has one.
     */
    public void notifyDataSetChanged() {
        if (mController == null) {
            return;
        }
        mContainer.removeAllViews();
        int count = mController.getData().size();
        if (count == 0) {
            if (mController.getNewPageLayoutRes() != 0) {
                View newPage = LayoutInflater.from(getContext()).inflate(mController.getNewPageLayoutRes(), mContainer, false);
                newPage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mController.getNewPageListener() != null) {
                            mController.getNewPageListener().OnClick();
                        }
                    }
                });
                mContainer.addView(newPage, pageLayoutParams());
            }
            mCurrentPage = 0;
            return;
        }
        for (int i = 0; i < count; i++) {
            mContainer.addView(createPageView(i), pageLayoutParams());
        }
        if (mCurrentPage >= count) {
            mCurrentPage = count - 1;
        }
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(pageScrollX(mCurrentPage), 0);
            }
        });
    }

    /**
     * Rebuilds only the page at pageIndex; an index outside the pages is ignored.
     */
    public void notifyDataChanged(int pageIndex) {
        if (mController == null || pageIndex < 0 || pageIndex >= mController.getData().size()
                || pageIndex >= mContainer.getChildCount()) {
            return;
        }
        mContainer.removeViewAt(pageIndex);
        mContainer.addView(createPageView(pageIndex), pageIndex, pageLayoutParams());
    }

    private View createPageView(final int pageIndex) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View pageView = inflater.inflate(mController.getPageLayoutRes(), mContainer, false);
        ViewGroup itemContainer = (ViewGroup) pageView.findViewById(R.id.dvp_item_container);
        if (itemContainer != null) {
            itemContainer.removeAllViews();
            int itemCount = mController.getData().get(pageIndex).getData().size();
            for (int i = 0; i < itemCount; i++) {
                final int itemIndex = i;
                final View itemView = inflater.inflate(mController.getItemLayoutRes(), itemContainer, false);
                itemContainer.addView(itemView);
                itemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return startItemDrag(view, pageIndex, itemIndex);
                    }
                });
                mController.bindItemData(itemView, pageIndex, itemIndex);
            }
        }
        pageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return startPageDrag(view, pageIndex);
            }
        });
        mController.bindPageData(pageView, pageIndex);
        return pageView;
    }

    private LinearLayout.LayoutParams pageLayoutParams() {
        return new LinearLayout.LayoutParams(pageWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private int pageWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return (int) (width * PAGE_WIDTH_RATIO);
    }

    /**
     * Scroll position that centres the page, given the side padding set in onSizeChanged.
     */
    private int pageScrollX(int pageIndex) {
        return Math.max(0, pageIndex * pageWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = (w - (int) (w * PAGE_WIDTH_RATIO)) / 2;
        mContainer.setPadding(side, 0, side, 0);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (!mDragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            scrollToPage(nearestPage());
        }
        return handled;
    }

    /**
     * A fling moves one page in its direction instead of scrolling freely.
     */
    @Override
    public void fling(int velocityX) {
        int target = mCurrentPage + (velocityX > 0 ? 1 : velocityX < 0 ? -1 : 0);
        scrollToPage(target);
    }

    private int nearestPage() {
        int width = pageWidth();
        return width == 0 ? 0 : Math.round(getScrollX() / (float) width);
    }

    private int pageCount() {
        return mController == null ? 0 : mController.getData().size();
    }

    private void scrollToPage(int page) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        page = Math.max(0, Math.min(count - 1, page));
        smoothScrollTo(pageScrollX(page), 0);
        if (page != mCurrentPage) {
            mCurrentPage = page;
            if (mOnPageSelectedListener != null) {
                mOnPageSelectedListener.onPageSelected(page);
            }
        }
    }

    private boolean startPageDrag(View view, int pageIndex) {
        if (mPageDragSetting != null && !mPageDragSetting.canBeDragged(pageIndex)) {
            return false;
        }
        mDraggingPage = true;
        mDragPageIndex = pageIndex;
        mDragItemIndex = -1;
        return startDragging(view);
    }

    private boolean startItemDrag(View view, int pageIndex, int itemIndex) {
        if (mPageDragSetting != null && !mPageDragSetting.canBeSwiped(pageIndex)) {
            return false;
        }
        mDraggingPage = false;
        mDragPageIndex = pageIndex;
        mDragItemIndex = itemIndex;
        return startDragging(view);
    }

    @SuppressWarnings("deprecation")
    private boolean startDragging(View view) {
        mDragging = true;
        if (mDraggedViewPagerListener != null) {
            mDraggedViewPagerListener.onDragStarted();
        }
        view.startDrag(ClipData.newPlainText("", ""), new DragShadowBuilder(view), null, 0);
        return true;
    }

    private boolean handleDrag(DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return mDragging;
            case DragEvent.ACTION_DRAG_LOCATION:
                if (mDragging) {
                    onDragMoved(event.getX(), event.getY());
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                if (mDragging) {
                    mDragging = false;
                    if (mDraggedViewPagerListener != null) {
                        mDraggedViewPagerListener.onDragEnded();
                    }
                    scrollToPage(nearestPage());
                }
                return true;
            default:
                return true;
        }
    }

    private void onDragMoved(float x, float y) {
        scrollAtEdge(x);
        int targetPage = pageAt(x + getScrollX());
        if (targetPage < 0) {
            return;
        }
        if (mPageDragSetting != null && !mPageDragSetting.canBeSwiped(targetPage)) {
            return;
        }
        if (mDraggingPage) {
            if (targetPage != mDragPageIndex) {
                int step = targetPage > mDragPageIndex ? 1 : -1;
                int next = mDragPageIndex + step;
                mController.swapPages(next, mDragPageIndex);
                if (mDraggedViewPagerListener != null) {
                    mDraggedViewPagerListener.onPageSwapped(mDragPageIndex, next);
                }
                mDragPageIndex = next;
            }
        } else {
            int targetItem = itemAt(targetPage, y);
            if (targetPage != mDragPageIndex || targetItem != mDragItemIndex) {
                mController.moveItem(mDragPageIndex, mDragItemIndex, targetPage, targetItem);
                if (mDraggedViewPagerListener != null) {
                    mDraggedViewPagerListener.onItemMoved(mDragPageIndex, mDragItemIndex, targetPage, targetItem);
                }
                mDragPageIndex = targetPage;
                mDragItemIndex = targetItem;
            }
        }
    }

    /**
     * Near the left or right edge the pager moves on one page, at most once per interval.
     */
    private void scrollAtEdge(float x) {
        long now = SystemClock.uptimeMillis();
        if (now - mLastEdgeScrollTime < EDGE_SCROLL_INTERVAL) {
            return;
        }
        float edge = getWidth() * EDGE_RATIO;
        if (x < edge && mCurrentPage > 0) {
            mLastEdgeScrollTime = now;
            scrollToPage(mCurrentPage - 1);
        } else if (x > getWidth() - edge && mCurrentPage < pageCount() - 1) {
            mLastEdgeScrollTime = now;
            scrollToPage(mCurrentPage + 1);
        }
    }

    private int pageAt(float containerX) {
        for (int i = 0; i < mContainer.getChildCount() && i < pageCount(); i++) {
            View child = mContainer.getChildAt(i);
            if (containerX >= child.getLeft() && containerX < child.getRight()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index the dragged item takes in the page when dropped at y: the number of the page's other
     * items whose middle lies above y.
     */
    private int itemAt(int pageIndex, float y) {
        View pageView = mContainer.getChildAt(pageIndex);
        ViewGroup itemContainer = pageView == null ? null : (ViewGroup) pageView.findViewById(R.id.dvp_item_container);
        if (itemContainer == null) {
            return 0;
        }
        int[] pagerLocation = new int[2];
        int[] containerLocation = new int[2];
        getLocationOnScreen(pagerLocation);
        itemContainer.getLocationOnScreen(containerLocation);
        float yInContainer = y - (containerLocation[1] - pagerLocation[1]);
        int index = 0;
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            if (pageIndex == mDragPageIndex && i == mDragItemIndex) {
                continue;
            }
            View item = itemContainer.getChildAt(i);
            if ((item.getTop() + item.getBottom()) / 2f < yInContainer) {
                index++;
            }
        }
        return index;
    }
}
