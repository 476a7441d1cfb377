/*
 * Shows a horizontal row of mMaxProgress cells, one per step, and turns cell taps into progress
 * values for a listener. setControl reads the step count and colour setting from the control,
 * hands the control to the adapter and installs spacing between cells. refreshWidth later
 * recomputes that spacing from the measured width. The bar never writes the value back itself; it
 * only reports a new value, and taps are ignored unless setCanEdit(true) was called.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.CustomControlProgressBarItemAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class CustomControlProgressBar extends RecyclerView {

    private final Context mContext;
    private CustomControlProgressBarItemAdapter mAdapter;
    private int mMaxProgress = 10;
    private WorksheetTemplateControl mControl;
    private int mColorType;
    private ItemDecorationAlbumColumns mDivider;
    /**
     * True once a spacing decoration is attached, so the next one replaces it instead of stacking
     * on top of it.
     */
    private boolean addSpace;
    /**
     * Upper limit on the gap between cells, in dp.
     */
    private int mMaxMarginRight = 6;
    private boolean mHasPermissionEdit;
    private OnProgressChangeListener mOnProgressChangeListener;

    public CustomControlProgressBar(Context context) {
        this(context, null);
    }

    public CustomControlProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomControlProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public void setControl(WorksheetTemplateControl control) {
        mControl = control;
        parseFiled();
        if (mAdapter != null) {
            mAdapter.setControl(control);
        }
    }

    private void parseFiled() {
        if (mControl != null) {
            // Fills in the control's mMaxProgress and colour data, which the next lines read.
            mControl.parseSeekBarSetting();
            mMaxProgress = mControl.mMaxProgress;
            mColorType = mControl.mProgressColorItemData.type;
            if (addSpace) {
                removeItemDecoration(mDivider);
            }
            mDivider = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(mMaxMarginRight), mMaxProgress);
            addItemDecoration(mDivider);
            addSpace = true;
        }
    }

    private void initView() {
        setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // mControl is still null at this point; setControl passes the real control to the adapter
        // later.
        mAdapter = new CustomControlProgressBarItemAdapter(mControl);
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!mHasPermissionEdit) {
                    return;
                }
                // The cell at position p means value p + 1; tapping the cell equal to the current
                // value clears it, e.g. value "3" and a tap on position 2 reports 0.
                float value = position + 1;
                float preValue;
                try {
                    // A null or non-numeric stored value counts as 0, since any exception from
                    // parsing falls back to it.
                    preValue = Float.parseFloat(mControl.value);
                } catch (Exception e) {
                    preValue = 0;
                }
                if (value == preValue) {
                    value = 0;
                }
                if (mOnProgressChangeListener != null) {
                    mOnProgressChangeListener.onProgressChange(value);
                }
            }
        });
    }

    /**
     * Needs a measured width, so call it after layout; before that, itemWith is 0 and no gap is
     * added.
     */
    public void refreshWidth() {
        if (mAdapter != null) {
            if (addSpace) {
                removeItemDecoration(mDivider);
            }
            // The gap is whatever is left of each cell beyond 24dp, capped at 6dp. E.g. at density
            // 3, a 900px bar with 10 steps gives 90px cells and 18px spare, so 6dp; 840px gives
            // 12px spare, so 4dp.
            int itemWith = getMeasuredWidth() / mMaxProgress;
            int extraSpace;
            if (itemWith >= DisplayUtil.dp2Px(24)) {
                // 插值大于最大间距就按最大间距来
                if (itemWith - DisplayUtil.dp2Px(24) >= DisplayUtil.dp2Px(mMaxMarginRight)) {
                    // Same value as mMaxMarginRight, in dp.
                    extraSpace = 6;
                } else {
                    // Converted to dp here and back to px below, which can round the gap.
                    extraSpace = DisplayUtil.px2Dp(itemWith - DisplayUtil.dp2Px(24));
                }
            } else {
                extraSpace = 0;
            }
            mDivider = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(extraSpace), mMaxProgress);
            addItemDecoration(mDivider);
            addSpace = true;
        }
    }

    /**
     * Edit permission gates taps in the click listener as well as setting the enabled state.
     */
    public void setCanEdit(boolean canEdit) {
        mHasPermissionEdit = canEdit;
        setEnabled(mHasPermissionEdit);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener) {
        mOnProgressChangeListener = onProgressChangeListener;
    }

    public interface OnProgressChangeListener {
        void onProgressChange(float value);
    }
}
