package com.lorbedor.presentation.util.view.itemlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * A one-line entry of a settings-like list: an icon and a title, set in the layout.
 */
public class ItemLayoutSingleLine extends LinearLayout {

    public ItemLayoutSingleLine(Context context) {
        this(context, null);
    }

    public ItemLayoutSingleLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtil.dp2Px(context, 16);
        setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        TextView title = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemLayoutSingleLine);
        icon.setImageDrawable(a.getDrawable(R.styleable.ItemLayoutSingleLine_il_icon));
        title.setText(a.getText(R.styleable.ItemLayoutSingleLine_il_title));
        a.recycle();
        int iconSize = DisplayUtil.dp2Px(context, 24);
        addView(icon, new LayoutParams(iconSize, iconSize));
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        titleParams.setMarginStart(padding);
        addView(title, titleParams);
    }
}
