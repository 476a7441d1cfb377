package com.lorbedor.app.views.gifview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows the smiley codes of its text, such as "[smile]", as their pictures,
 * sized to the text; animated pictures redraw the view.
 */
public class MyTextViewEx extends AppCompatTextView implements Drawable.Callback {

    public MyTextViewEx(Context context) {
        super(context);
    }

    public MyTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void insertGif(Spannable spannable) {
        setText(ExpressionUtil.getExpressionString(spannable, (int) (getTextSize() * 1.3f), this));
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }
}
