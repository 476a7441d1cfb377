/*
 * Shows a dimming popup listing the worksheet view's calendar time configurations and posts an
 * EventCalendarTagGroupSelected on MDEventBus for the tapped one before closing. The constructor
 * configures the window and calls setView. setView first copies the configs into mDataList through
 * handleData, then binds the adapter to that list. showPop toggles the popup and positions it
 * above the anchor using the item count, while the dismiss listener restores the activity window's
 * alpha and clears the dim flag.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCalendarTagGroupAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventCalendarTagGroupSelected;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class SelectCalendarTagGroupPopWindow extends PopupWindow {
    private final Activity mContext;
    private final WorkSheetView mWorkSheetView;
    private final ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Filled once during construction. The adapter and the click handler both index into it, and
     * showPop uses its size to work out the popup height.
     */
    public ArrayList<WorkSheetCalendarViewTimeConfig> mDataList = new ArrayList<>();
    private SelectCalendarTagGroupAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private final View view;

    public SelectCalendarTagGroupPopWindow(Activity context, ArrayList<WorksheetTemplateControl> templateControls,
                                           WorkSheetView workSheetView) {
        super(context);
        mContext = context;
        mWorkSheetView = workSheetView;
        mControls = templateControls;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the quick-search layout, so that layout must contain a RecyclerView with the id
        // recycler_view.
        view = inflater.inflate(R.layout.pop_quick_search_select_text_filed, null);
        setContentView(view);
        setWidth(DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setClippingEnabled(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);
        this.setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });
        setView(view);
    }

    private void setView(View view) {
        // Runs before the adapter is built so the adapter starts with the full list.
        handleData();
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // An empty id is passed, so no row starts out marked as selected.
        mAdapter = new SelectCalendarTagGroupAdapter(mDataList, mControls, "");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MDEventBus.getBus().post(new EventCalendarTagGroupSelected(mWorkSheetView, mDataList.get(position)));
                dismiss();
            }
        });
    }

    private void handleData() {
        // getCalendarTimeConfigs must not return null, since ArrayList.addAll throws
        // NullPointerException on a null collection.
        mDataList.addAll(mWorkSheetView.getCalendarTimeConfigs());
    }

    public void showPop(View parent, int type) {
        int[] a = new int[2];
        parent.getLocationOnScreen(a);
        if (!isShowing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
            // Show above the anchor, leaving room for one row per item
            int height = DisplayUtil.dp2Px(48) * mDataList.size();
            // Suppose there are 3 items, 48dp is 144 px and 16dp is 48 px. An anchor top at y 1800
            // then gives y = 1800 - 432 - 48 = 1320, so the list's bottom lands about 16dp above
            // the anchor.
            showAtLocation(parent, Gravity.NO_GRAVITY, DisplayUtil.dp2Px(16), a[1] - height - DisplayUtil.dp2Px(16));
        } else {
            this.dismiss();
        }
    }
}
