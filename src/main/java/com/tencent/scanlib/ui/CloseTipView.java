package com.tencent.scanlib.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * 没有识别到码时盖在预览上的半透明层, 点击后关闭
 */
public class CloseTipView extends View {

    public CloseTipView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#66000000"));
        setClickable(true);
    }
}
