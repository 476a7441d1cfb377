package com.lorbedor.app.views.gifview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit box that shows the smiley codes of its text as their pictures; a smiley picked from the
 * smiley panel is inserted at the cursor.
 */
public class MyEditTextEx extends AppCompatEditText implements Drawable.Callback {

    public MyEditTextEx(Context context) {
        super(context);
    }

    public MyEditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void insertGif(Spannable spannable) {
        Spannable expression = ExpressionUtil.getExpressionString(spannable, (int) (getTextSize() * 1.3f), this);
        Editable editable = getText();
        if (editable == null) {
            setText(expression);
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), expression);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }
}
