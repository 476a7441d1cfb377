package com.lorbedor.presentation.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A popup menu shown at a point (where the user pressed): the menu's visible items as a list.
 */
public class FloatMenu extends PopupWindow {

    /** Tap on one of the menu's items. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private static final int ITEM_PADDING_DP = 12;
    private static final int MIN_WIDTH_DP = 120;

    private final Context mContext;
    private final Menu mMenu;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    @SuppressLint("RestrictedApi")
    public FloatMenu(Context context) {
        super(context);
        mContext = context;
        mMenu = new MenuBuilder(context);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void inflate(int menuRes) {
        new MenuInflater(mContext).inflate(menuRes, mMenu);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    /**
     * Shows the visible items with the menu's top left corner at (x, y) on the screen.
     */
    public void show(View anchor, int x, int y) {
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setMinimumWidth(DisplayUtil.dp2Px(mContext, MIN_WIDTH_DP));
        int padding = DisplayUtil.dp2Px(mContext, ITEM_PADDING_DP);
        for (int i = 0; i < mMenu.size(); i++) {
            final MenuItem item = mMenu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView itemView = new TextView(mContext);
            itemView.setText(item.getTitle());
            itemView.setTextColor(Color.BLACK);
            itemView.setPadding(padding * 2, padding, padding * 2, padding);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onMenuItemClick(item);
                    }
                }
            });
            list.addView(itemView);
        }
        setContentView(list);
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
