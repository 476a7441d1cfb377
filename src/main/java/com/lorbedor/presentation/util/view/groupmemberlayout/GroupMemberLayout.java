/*
 * Lays out member avatars as a horizontal row of equal squares, each shifted right by item size
 * minus overlap so that neighbours overlap. The adapter passes a list to updateView, which drops
 * all children and requests layout. onMeasure sizes the row from the list length, and onLayout
 * builds or reuses a view for each entry, re-adds it at its index and positions it. setAdapter
 * must run before the adapter's setData, because setAdapter is what registers this layout as the
 * receiver.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RecordListMemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员头像依次重叠排列的布局
 */
public class GroupMemberLayout<T> extends RelativeLayout implements GroupMemberLayoutListener {
    private List<T> mDataList = new ArrayList<>();
    private GroupMemberLayoutAdapter mGroupMemberAdapter;
    private int mItemSize;//单个item的width和height
    private int mItemOverlapWidth;//item之间的重叠宽度
    /**
     * Avatar cache for RecordListMemberEntity items, each view tagged with its mAccountId;
     * updateView does not empty it.
     */
    ArrayList<View> views = new ArrayList<>();

    public GroupMemberLayout(Context context,
                             AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When attrs does not set them, the item size defaults to 120 px and the overlap to 40 px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GroupMemberLayout);
        mItemSize = a.getDimensionPixelOffset(1, 120);
        mItemOverlapWidth = a.getDimensionPixelOffset(0, 40);
        a.recycle();
    }

    public GroupMemberLayout(Context context) {
        this(context, null);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed,
                            int l, int t,
                            int r, int b) {
        layoutItem();
    }

    private void layoutItem() {
        if(mDataList == null)
            return;

        for (int i = 0; i < mDataList.size(); i++) {
            if (mGroupMemberAdapter == null) continue;
            View view;

            // Views for RecordListMemberEntity are cached in views, keyed by mAccountId in the
            // tag, so an avatar is not regenerated on every layout pass; other types reuse the
            // child at their index, which updateView clears, so a view is made on the first pass
            // only.
            if(mDataList.get(i) instanceof RecordListMemberEntity){
                view = null;
                for (View view1 : views){
                    // If several cached views share an account id, the last one found is used.
                    if (view1.getTag().equals(((RecordListMemberEntity) mDataList.get(i)).mAccountId)){
                        view = view1;
                    }
                }
                if(view == null){
                    view = mGroupMemberAdapter.generateItemView();
                    mGroupMemberAdapter.displayAvatar(view, mDataList.get(i));
                    view.setTag(((RecordListMemberEntity) mDataList.get(i)).mAccountId);
                    views.add(view);
                }
            } else {
                view = getChildAt(i);
                if (view == null) {
                    view = mGroupMemberAdapter.generateItemView();
                    mGroupMemberAdapter.displayAvatar(view, mDataList.get(i));
                }
            }

            // Removing the view first lets it be re-inserted at index i, whether it was already a
            // child or newly built; an exception from addView is only printed, and the view is
            // still positioned.
            removeView(view);
            try {
                addView(view, i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With the defaults of 120 and 40, item 2 starts at x = 80 * 2 = 160 and ends at 280;
            // left padding is not applied, only top padding.
            int lt = (mItemSize - mItemOverlapWidth) * i;
            view.layout(lt, getPaddingTop(), mItemSize + lt, getPaddingTop() + mItemSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mDataList == null || mDataList.size() == 0) {
            int center = widthSpec / 2;
            // With no data the width is half the offered width, and the height is still one item
            // plus vertical padding.
            setMeasuredDimension(center, mItemSize + getPaddingBottom() + getPaddingTop());
        } else {
            // Three items at 120 and 40 give a width of 80 * 3 + 40 = 280.
            setMeasuredDimension((mItemSize - mItemOverlapWidth) * mDataList.size() + mItemOverlapWidth, mItemSize + getPaddingBottom() + getPaddingTop());
        }
    }

    public void setAdapter(GroupMemberLayoutAdapter adapter) {
        this.mGroupMemberAdapter = adapter;
        mGroupMemberAdapter.setMemberAvatarListener(this);
    }

    @Override
    public void updateView(List list) {
        mDataList = list;
        removeAllViews();
        requestLayout();
    }
}
