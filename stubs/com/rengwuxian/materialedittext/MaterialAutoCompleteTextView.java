// Stand-in for MaterialEditText's MaterialAutoCompleteTextView (served 2.1.4 unusable: support library): an
// AppCompatAutoCompleteTextView whose floating label is its hint.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public MaterialAutoCompleteTextView(Context context) {
        super(context);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        setHint(floatingLabelText);
    }
}
