/*
 * Builds a dimming popup that lists the worksheet's text-type filter items. When an item is
 * tapped, it posts an EventQuickSearchTextFiledSelected on MDEventBus carrying the worksheet view,
 * the tapped item and the caller's event bus id, then closes itself. The constructor filters the
 * incoming items, inflates the layout and sizes the window, then calls setView to wire the
 * RecyclerView adapter to that same filtered list. showPop toggles the popup under an anchor view,
 * and the dismiss listener undoes the window dimming.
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
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchSelectTextFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickTextSelectPopWindow extends PopupWindow {
    private final Activity mContext;
    private final WorkSheetView mWorkSheetView;
    /**
     * Holds only the items that passed the text-type check in the constructor; adapter rows and
     * click positions both index into this list.
     */
    private final ArrayList<WorkSheetFilterItem> mFilterItems;
    private final WorkSheetFilterItem mSelectedControlId;
    private final String mEventBusID;
    private final ArrayList<WorksheetTemplateControl> mControls;
    private QuickSearchSelectTextFiledAdapter mAdapter;
    private RecyclerView mRecyclerView;

    public QuickTextSelectPopWindow(Activity context, ArrayList<WorkSheetFilterItem> filterItems, WorkSheetFilterItem selectedControlId, ArrayList<WorksheetTemplateControl> templateControls, WorkSheetView workSheetView, String eventBusID) {
        mContext = context;
        mWorkSheetView = workSheetView;
        mEventBusID = eventBusID;
        mFilterItems = new ArrayList<>();
        // A null filterItems list gives an empty popup rather than a failure. Each item is kept
        // only if WorkSheetControlUtils.isSheetFilterTextType accepts it against the template
        // controls.
        if (filterItems != null) {
            for (WorkSheetFilterItem item : filterItems) {
                if (WorkSheetControlUtils.isSheetFilterTextType(item, templateControls)) {
                    mFilterItems.add(item);
                }
            }
        }
        mSelectedControlId = selectedControlId;
        mControls = templateControls;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_quick_search_select_text_filed, null);
        setContentView(view);
        // Screen width minus 32dp; together with the 16dp x offset in showPop, this leaves a 16dp
        // margin on each side.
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
                // Restores full window alpha and clears FLAG_DIM_BEHIND, so the activity returns
                // to normal whether the popup closes by an item tap, an outside touch or a second
                // showPop call.
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });
        // Must run after mFilterItems and mSelectedControlId are assigned, because the adapter and
        // the click handler read them.
        setView(view);
    }

    private void setView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the selected item's controlId, or an empty string when no item was
        // passed in, so it never gets a null id.
        mAdapter = new QuickSearchSelectTextFiledAdapter(mFilterItems, mControls, mSelectedControlId != null ? mSelectedControlId.controlId : "");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mFilterItems, the same list the adapter displays, so the posted
                // item matches the tapped row.
                MDEventBus.getBus().post(new EventQuickSearchTextFiledSelected(mWorkSheetView, mFilterItems.get(position), mEventBusID));
                dismiss();
            }
        });
    }

    public void showPop(View parent, int type) {
        int[] a = new int[2];
        parent.getLocationOnScreen(a);
        // Acts as a toggle: a call while the popup is already showing closes it instead of showing
        // it again.
        if (!isShowing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);

            // Placed 16dp from the left and 16dp below the anchor's bottom edge. For example, an
            // anchor whose top is at y 400 with a measured height of 120 gives y = 400 + 120 +
            // 16dp in pixels.
            showAtLocation(parent, Gravity.NO_GRAVITY, DisplayUtil.dp2Px(16), a[1] + parent.getMeasuredHeight() + DisplayUtil.dp2Px(16));
        } else {
            this.dismiss();
        }
    }
}
