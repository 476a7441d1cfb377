/*
 * Shows a single row of square member cells, as many as fit the measured width, each 48dp wide,
 * with the leftover width spread as equal gaps. Measuring creates and reuses the cell views.
 * Layout positions them and fills each one from the data list, and the last cell becomes an add
 * button when adding is allowed. Data arrives through updateView, and cell clicks go to
 * onItemClick, which reports add or member clicks to the adapter's listener.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;

import java.util.ArrayList;
import java.util.List;

public class MemberLayout<T> extends ViewGroup implements MemberLayoutNotifyCallback<T>, OnItemClickListener {

    private final int IMAGE_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
    private final List<CommonMemberItemView> mViewHolderList = new ArrayList<>();
    private int mCount;
    private int mSpace;
    private MemberLayoutAdapter<T> mMemberLayoutAdapter;
    private List<? extends T> mDataList = new ArrayList<>();
    private boolean mAllowAdd = true;

    public MemberLayout(Context context) {
        super(context);
    }

    public MemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a 400px width with 144px cells (48dp at 3x density) gives mCount 2 and
        // mSpace (400-288)/1 = 112, so the cells start at 0 and 256.
        mCount = (getMeasuredWidth() / IMAGE_SIZE);
        mSpace = mCount > 1 ? (getMeasuredWidth() - IMAGE_SIZE * mCount) / (mCount - 1) : 0;

        if (mViewHolderList.size() < mCount) {
            while (mViewHolderList.size() < mCount) {
                CommonMemberItemView viewHolder = new CommonMemberItemView(getContext());
                // Each new cell captures its index once, and cells are only ever appended, so cell
                // i always reports position i.
                final int position = mViewHolderList.size();
                mViewHolderList.add(viewHolder);
                viewHolder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(position);
                    }
                });
            }
        }
        // Children are rebuilt on every measure so exactly the first mCount cached cells are
        // attached; the cached cells beyond that stay detached but kept.
        removeAllViews();
        for (int i = 0; i < mCount; i++) {
            addView(mViewHolderList.get(i), new LayoutParams(IMAGE_SIZE, IMAGE_SIZE));
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The height is pinned to one cell, whatever the height spec asks.
        setMeasuredDimension(getMeasuredWidth(), IMAGE_SIZE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Outside the editor, nothing is positioned or filled until both the data list and the
        // adapter exist.
        if (!isInEditMode()) {
            if (mDataList == null) return;
            if (mMemberLayoutAdapter == null) return;
        }
        for (int i = 0; i < mCount; i++) {
            final CommonMemberItemView viewHolder = mViewHolderList.get(i);
            int left = (IMAGE_SIZE + mSpace) * i;
            viewHolder.layout(left, 0, left + IMAGE_SIZE, IMAGE_SIZE);
            // The last visible cell is the add button regardless of the data, so with adding on at
            // most mCount-1 members can show.
            if (i == mCount - 1 && mAllowAdd) {
                viewHolder.mIvAvatar.setImageResource(R.drawable.btn_message_add_group_members_new);
            } else {
                if (isInEditMode()) {
                    viewHolder.mIvAvatar.setImageResource(R.drawable.default_avatar);
                    if (i == 0)
                        viewHolder.mIvAdmin.setVisibility(View.VISIBLE);
                } else {
                    // The bound uses the adapter's size; through CommonMemberLayout both lists
                    // come from the same setData call. Cells past it are blanked.
                    if (mMemberLayoutAdapter.size() > i) {
                        mMemberLayoutAdapter.displayAvatar(viewHolder.mIvAvatar, mDataList.get(i));
                        viewHolder.mIvAdmin.setVisibility(mMemberLayoutAdapter.displayAdminIcon(mDataList.get(i)) ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolder.mIvAvatar.setImageDrawable(null);
                        viewHolder.mIvAdmin.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void setAdapter(MemberLayoutAdapter<T> memberLayoutAdapter) {
        mMemberLayoutAdapter = memberLayoutAdapter;
        mMemberLayoutAdapter.setMemberLayoutNotifyCallback(this);
    }

    @Override
    public void updateView(List<? extends T> dataList) {
        mDataList = dataList;
        // Only a relayout is requested, and onLayout then redraws the cells from the new list.
        requestLayout();
    }

    @Override
    public void onItemClick(int position) {
        // This mirrors onLayout: the last cell means add when adding is on, and other cells report
        // a member only when data exists at that index.
        if (position == mCount - 1 && mAllowAdd) {
            if (mMemberLayoutAdapter.getMemberLayoutListener() != null)
                mMemberLayoutAdapter.getMemberLayoutListener().onAddClick();
        } else {
            if (mMemberLayoutAdapter.getMemberLayoutListener() != null && mMemberLayoutAdapter.size() > position)
                mMemberLayoutAdapter.getMemberLayoutListener().onMemberClick(mDataList.get(position), position);
        }
    }

    public void setAllowAdd(boolean allowAdd) {
        mAllowAdd = allowAdd;
        requestLayout();
    }
}
