package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A radio group whose buttons may sit deeper in its layout (in rows, for instance): checking one
 * unchecks the others and is reported through the RadioGroup's own checked-change listener.
 */
public class DeepRadioGroup extends RadioGroup {
    private boolean mChanging;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mChanging || !isChecked) {
                return;
            }
            check(buttonView.getId());
        }
    };

    public DeepRadioGroup(Context context) {
        super(context);
    }

    public DeepRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // RadioGroup itself follows its direct RadioButtons; hook the nested ones.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton) && child instanceof ViewGroup) {
                hookButtons((ViewGroup) child);
            }
        }
    }

    private void hookButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(mChildListener);
                if (((RadioButton) child).isChecked()) {
                    check(child.getId());
                }
            } else if (child instanceof ViewGroup) {
                hookButtons((ViewGroup) child);
            }
        }
    }

    /**
     * Checks the button of that id (at any depth) and unchecks the others.
     */
    @Override
    public void check(int id) {
        mChanging = true;
        super.check(id);
        mChanging = false;
    }
}
