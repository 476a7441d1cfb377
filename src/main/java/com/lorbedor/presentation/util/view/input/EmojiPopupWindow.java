/*
 * Shows one image resource in a popup centred horizontally just above an anchor view. The image is
 * loaded in the constructor and cleared through ImageLoader when the popup is dismissed.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class EmojiPopupWindow extends PopupWindow {
    private View mRootView;
    private Context mContext;
    private int popupWidth;
    private int popupHeight;
    private int resourceId;
    private ImageView iv_face;
    private boolean isBear;

    public EmojiPopupWindow(Context context, int resourceId) {
        super(context);
        this.mContext = context;
        this.resourceId = resourceId;
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_popup_face, null);
        setContentView(mRootView);
        iv_face = mRootView.findViewById(R.id.iv_face);
        ImageLoader.displayImage(context, resourceId, iv_face);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ImageLoader.glideClear(mContext, iv_face);
    }

    public void showUp(View v) {
        // Measuring with 0 specs, which is UNSPECIFIED, yields the content's natural size, and
        // that size is needed before the popup can be placed.
        mRootView.measure(0, 0);
        popupWidth = mRootView.getMeasuredWidth();
        popupHeight = mRootView.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // An anchor at screen x 100 with width 60 and a popup 80 wide gives x = 100 + 30 - 40 =
        // 90; the y value puts the popup's bottom edge at the anchor's top.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
    }
}
