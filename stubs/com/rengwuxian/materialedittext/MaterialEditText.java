// Stand-in for MaterialEditText (com.rengwuxian.materialedittext). The served 2.1.4 is built on the support library and
// lacks the right inner icon of the changed copy the app used. This one is an AppCompatEditText: the floating label
// is its hint, validation errors use the platform error popup, and the right inner icon is a compound drawable
// whose taps go to InnerRightIconClickListener; the clear button, when shown, empties the field.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.rengwuxian.materialedittext.validation.METValidator;

public class MaterialEditText extends AppCompatEditText {

    public interface InnerRightIconClickListener {
        void click();
    }

    private InnerRightIconClickListener mInnerRightIconClickListener;
    private CharSequence mHelperText;
    private boolean mShowClearButton;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        setHint(floatingLabelText);
    }

    public void setHelperText(CharSequence helperText) {
        mHelperText = helperText;
    }

    public void setShowClearButton(boolean show) {
        mShowClearButton = show;
    }

    public boolean validateWith(METValidator validator) {
        CharSequence text = getText();
        boolean isValid = validator.isValid(text, TextUtils.isEmpty(text));
        if (!isValid) {
            setError(validator.getErrorMessage());
        }
        return isValid;
    }

    public void setInnerIconRight(int drawableRes) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable right = drawableRes > 0 ? ContextCompat.getDrawable(getContext(), drawableRes) : null;
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], right, drawables[3]);
    }

    public void setInnerRightIconClickListener(InnerRightIconClickListener listener) {
        mInnerRightIconClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawablesRelative()[2];
        boolean onRightEnd = event.getX() >= getWidth() - getPaddingRight() - (right != null ? right.getBounds().width() : 0);
        if (event.getAction() == MotionEvent.ACTION_UP && onRightEnd) {
            if (right != null && mInnerRightIconClickListener != null) {
                mInnerRightIconClickListener.click();
                return true;
            }
            if (mShowClearButton && !TextUtils.isEmpty(getText())) {
                setText(null);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
