package com.evvazo.multiitem.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.item.ItemDrag;
import com.evvazo.multiitem.listener.OnItemDragListener;

/**
 * 跨列表拖动 item: 外层列表的每个 item 里有一个内层列表, item 可以在内层列表中移动位置,
 * 也可以拖到另一个内层列表. 必须把整个触摸事件序列交给 {@link #onTouch(MotionEvent)}
 */
public class ItemDragHelper {

    public static final int NONE = -1;

    private static final float SCROLL_EDGE = 100;

    private static final int SCROLL_MAX_SPEED = 15;

    private final RecyclerView mOuterRecycler;

    private OnItemDragListener mDragListener;

    private boolean mIsDrag;

    private RecyclerView mLastRecyclerView;

    private int mLastRecyclerPos = NONE;

    private int mLastItemPos = NONE;

    private float mLastTouchRawX;

    private float mLastTouchRawY;

    private ImageView mFloatView;

    private ViewGroup mFloatParent;

    private float mFloatOffsetX;

    private float mFloatOffsetY;

    /**
     * @param outerRecycler 外层列表
     */
    public ItemDragHelper(RecyclerView outerRecycler) {
        mOuterRecycler = outerRecycler;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mDragListener = onItemDragListener;
    }

    /**
     * 开始拖动 viewHolder 的 item; 数据为 ItemDrag 且不允许拖动时不开始
     */
    public void startDrag(BaseViewHolder viewHolder) {
        Object data = viewHolder.getItemData();
        if (mDragListener == null || (data instanceof ItemDrag && !((ItemDrag) data).isCanDrag())) {
            return;
        }
        ViewParent parent = viewHolder.itemView.getParent();
        if (!(parent instanceof RecyclerView)) {
            return;
        }
        RecyclerView innerRecycler = (RecyclerView) parent;
        mLastRecyclerView = innerRecycler;
        mLastRecyclerPos = findOuterPosition(innerRecycler);
        mLastItemPos = viewHolder.getItemPosition();
        mDragListener.setItemData(data);
        mDragListener.setOriginalPosition(mLastRecyclerPos, mLastItemPos);
        mIsDrag = true;
        mDragListener.onDragStart();
        createFloatView(viewHolder.itemView);
    }

    /**
     * 处理触摸事件; 正在拖动时消耗事件
     */
    public boolean onTouch(MotionEvent event) {
        mLastTouchRawX = event.getRawX();
        mLastTouchRawY = event.getRawY();
        if (!mIsDrag) {
            return false;
        }
        updateFloatView();
        moveIfNecessary();
        scrollIfNecessary();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            stopDrag();
        }
        return true;
    }

    private void stopDrag() {
        mIsDrag = false;
        removeFloatView();
        mDragListener.onDragFinish(mLastRecyclerView, mLastRecyclerPos, mLastItemPos);
    }

    private void moveIfNecessary() {
        float[] outer = getInsideLocation(mOuterRecycler);
        View outerChild = mOuterRecycler.findChildViewUnder(outer[0], outer[1]);
        if (outerChild == null) {
            return;
        }
        int recyclerPos = mOuterRecycler.getChildAdapterPosition(outerChild);
        RecyclerView recyclerView = findRecyclerView(outerChild);
        if (recyclerPos == RecyclerView.NO_POSITION || recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        float[] inner = getInsideLocation(recyclerView);
        View itemView = recyclerView.findChildViewUnder(inner[0], inner[1]);
        int itemPos = itemView == null ? NONE : recyclerView.getChildAdapterPosition(itemView);
        int dataCount = getDataCount(recyclerView);
        Object data = mDragListener.getItemData();

        if (recyclerView != mLastRecyclerView) {
            if (data instanceof ItemDrag && !((ItemDrag) data).isCanChangeRecycler()) {
                return;
            }
            if (itemView == null || itemPos == RecyclerView.NO_POSITION) {
                if (dataCount == 0 || isBelowLastChild(recyclerView, inner[1])) {
                    itemPos = dataCount;
                } else {
                    return;
                }
            } else if (inner[1] > itemView.getTop() + itemView.getHeight() / 2f) {
                itemPos++;
            }
            itemPos = Math.min(itemPos, dataCount);
            if (mDragListener.onRecyclerChanged(mLastRecyclerView, recyclerView, mLastRecyclerPos,
                    mLastItemPos, recyclerPos, itemPos)) {
                mLastRecyclerView = recyclerView;
                mLastRecyclerPos = recyclerPos;
                mLastItemPos = itemPos;
            }
            return;
        }

        if (itemView == null || itemPos == RecyclerView.NO_POSITION || itemPos == mLastItemPos
                || mLastItemPos == NONE || itemPos >= dataCount) {
            return;
        }
        if (data instanceof ItemDrag && !((ItemDrag) data).isCanMove()) {
            return;
        }
        float middle = itemView.getTop() + itemView.getHeight() / 2f;
        boolean passedMiddle = mLastItemPos > itemPos ? inner[1] < middle : inner[1] > middle;
        if (passedMiddle && mDragListener.onItemChanged(recyclerView, mLastItemPos, itemPos)) {
            mLastItemPos = itemPos;
        }
    }

    private static int getDataCount(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseItemAdapter) {
            return ((BaseItemAdapter) adapter).getDataList().size();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static boolean isBelowLastChild(RecyclerView recyclerView, float y) {
        int count = recyclerView.getChildCount();
        if (count == 0) {
            return true;
        }
        return y > recyclerView.getChildAt(count - 1).getBottom();
    }

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsDrag && scrollIfNecessary()) {
                moveIfNecessary();
            }
        }
    };

    /**
     * 手指靠近列表边缘时滚动列表, 并在下一帧继续检查
     */
    private boolean scrollIfNecessary() {
        boolean scrolled = scrollBy(mOuterRecycler);
        if (mLastRecyclerView != null && mLastRecyclerView != mOuterRecycler) {
            scrolled |= scrollBy(mLastRecyclerView);
        }
        mOuterRecycler.removeCallbacks(mScrollRunnable);
        if (scrolled && mIsDrag) {
            ViewCompat.postOnAnimation(mOuterRecycler, mScrollRunnable);
        }
        return scrolled;
    }

    private boolean scrollBy(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        float[] location = getInsideLocation(recyclerView);
        int dx = 0;
        int dy = 0;
        if (layoutManager.canScrollHorizontally()) {
            dx = calcScrollDistance(location[0], recyclerView.getWidth());
        }
        if (layoutManager.canScrollVertically()) {
            dy = calcScrollDistance(location[1], recyclerView.getHeight());
        }
        if (dx == 0 && dy == 0) {
            return false;
        }
        recyclerView.scrollBy(dx, dy);
        return true;
    }

    private int calcScrollDistance(float touch, int size) {
        float edge = SCROLL_EDGE * mDragListener.getScale();
        int maxSpeed = (int) (SCROLL_MAX_SPEED * mDragListener.getScale());
        if (touch < edge) {
            return -(int) (Math.min(1f, (edge - touch) / edge) * maxSpeed);
        } else if (touch > size - edge) {
            return (int) (Math.min(1f, (touch - size + edge) / edge) * maxSpeed);
        }
        return 0;
    }

    /**
     * 触摸点在 recyclerView 内的坐标 (按缩放比例换算, y 限制在上下内边距之间)
     */
    private float[] getInsideLocation(RecyclerView recyclerView) {
        int[] onScreen = new int[2];
        recyclerView.getLocationOnScreen(onScreen);
        float scale = mDragListener.getScale();
        float x = (mLastTouchRawX - onScreen[0]) / scale;
        float y = (mLastTouchRawY - onScreen[1]) / scale;
        int top = recyclerView.getPaddingTop();
        int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        y = Math.min(Math.max(y, top), bottom);
        return new float[]{x, y};
    }

    /**
     * view 本身或其下的第一个 RecyclerView (深度优先)
     */
    protected RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView result = findRecyclerView(group.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 内层列表所在的外层 item 的位置; 内层列表就是外层列表时为 0
     */
    private int findOuterPosition(RecyclerView innerRecycler) {
        if (innerRecycler == mOuterRecycler) {
            return 0;
        }
        View child = innerRecycler;
        ViewParent parent = child.getParent();
        while (parent instanceof View && parent != mOuterRecycler) {
            child = (View) parent;
            parent = child.getParent();
        }
        return parent == mOuterRecycler ? mOuterRecycler.getChildAdapterPosition(child) : NONE;
    }

    // ---------------------------------------------------------------- 浮动 view

    private void createFloatView(View itemView) {
        View root = itemView.getRootView();
        if (!(root instanceof ViewGroup) || itemView.getWidth() <= 0 || itemView.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(itemView.getWidth(), itemView.getHeight(), Bitmap.Config.ARGB_8888);
        itemView.draw(new Canvas(bitmap));
        float scale = mDragListener.getScale();
        mFloatParent = (ViewGroup) root;
        mFloatView = new ImageView(itemView.getContext());
        mFloatView.setImageBitmap(bitmap);
        mFloatView.setScaleType(ImageView.ScaleType.FIT_XY);
        int[] itemOnScreen = new int[2];
        itemView.getLocationOnScreen(itemOnScreen);
        mFloatOffsetX = mLastTouchRawX - itemOnScreen[0];
        mFloatOffsetY = mLastTouchRawY - itemOnScreen[1];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (itemView.getWidth() * scale), (int) (itemView.getHeight() * scale));
        mFloatParent.addView(mFloatView, params);
        mDragListener.onDrawFloatView(mFloatView);
        updateFloatView();
    }

    private void updateFloatView() {
        if (mFloatView == null) {
            return;
        }
        int[] parentOnScreen = new int[2];
        mFloatParent.getLocationOnScreen(parentOnScreen);
        mFloatView.setTranslationX(mLastTouchRawX - mFloatOffsetX - parentOnScreen[0]);
        mFloatView.setTranslationY(mLastTouchRawY - mFloatOffsetY - parentOnScreen[1]);
    }

    private void removeFloatView() {
        if (mFloatView != null && mFloatParent != null) {
            mFloatParent.removeView(mFloatView);
        }
        mFloatView = null;
        mFloatParent = null;
    }
}
