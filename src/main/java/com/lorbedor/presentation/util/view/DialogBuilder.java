package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;

import java.util.Collection;

/**
 * The app's dialog: a confirm and a cancel button in the app's colour unless told otherwise. The
 * builder's setters return this type, so a chain can be kept as a DialogBuilder.
 */
public class DialogBuilder extends MaterialDialog.Builder {

    private CharSequence mValidateErrorText;

    private int mValidateErrorColorRes;

    private CharSequence mValidateRegex;

    public DialogBuilder(Context context) {
        super(context);
        positiveText(R.string.confirm);
        negativeText(R.string.cancel);
        positiveColor(ContextCompat.getColor(context, R.color.blue_lorbedor));
        negativeColor(ContextCompat.getColor(context, R.color.text_gray_3));
    }

    /**
     * Shows the confirm button, with its default text, or takes it away.
     */
    public DialogBuilder showPositiveButton(boolean show) {
        if (show) {
            super.positiveText(R.string.confirm);
        } else {
            super.positiveText(null);
        }
        return this;
    }

    /**
     * Shows the cancel button, with its default text, or takes it away.
     */
    public DialogBuilder showNegativeButton(boolean show) {
        if (show) {
            super.negativeText(R.string.cancel);
        } else {
            super.negativeText(null);
        }
        return this;
    }

    /**
     * Checks the input as it is typed against {@code regex}: while it does not match, the input
     * shows {@code errorText} in the given colour and the confirm button is disabled. A null regex
     * checks nothing. Set it before {@link #input}.
     */
    public DialogBuilder validate(CharSequence errorText, int errorColorRes, CharSequence regex) {
        mValidateErrorText = errorText;
        mValidateErrorColorRes = errorColorRes;
        mValidateRegex = regex;
        return this;
    }

    @Override
    public DialogBuilder input(CharSequence hint, CharSequence prefill, final MaterialDialog.InputCallback callback) {
        if (mValidateRegex == null) {
            super.input(hint, prefill, callback);
            return this;
        }
        final String regex = mValidateRegex.toString();
        final SpannableString errorText = new SpannableString(mValidateErrorText == null ? "" : mValidateErrorText);
        errorText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, mValidateErrorColorRes)), 0, errorText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        alwaysCallInputCallback();
        super.input(hint, prefill, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                boolean valid = input.toString().matches(regex);
                if (dialog.getInputEditText() != null) {
                    dialog.getInputEditText().setError(valid || input.length() == 0 ? null : errorText);
                }
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(valid);
                if (callback != null) {
                    callback.onInput(dialog, input);
                }
            }
        });
        return this;
    }

    @Override
    public DialogBuilder title(int titleRes) {
        super.title(titleRes);
        return this;
    }

    @Override
    public DialogBuilder title(CharSequence title) {
        super.title(title);
        return this;
    }

    @Override
    public DialogBuilder titleColor(int color) {
        super.titleColor(color);
        return this;
    }

    @Override
    public DialogBuilder content(int contentRes) {
        super.content(contentRes);
        return this;
    }

    @Override
    public DialogBuilder content(CharSequence content) {
        super.content(content);
        return this;
    }

    @Override
    public DialogBuilder content(int contentRes, Object... formatArgs) {
        super.content(contentRes, formatArgs);
        return this;
    }

    @Override
    public DialogBuilder items(Collection collection) {
        super.items(collection);
        return this;
    }

    @Override
    public DialogBuilder items(int itemsRes) {
        super.items(itemsRes);
        return this;
    }

    @Override
    public DialogBuilder items(CharSequence... items) {
        super.items(items);
        return this;
    }

    @Override
    public DialogBuilder positiveText(int positiveRes) {
        super.positiveText(positiveRes);
        return this;
    }

    @Override
    public DialogBuilder positiveText(CharSequence message) {
        super.positiveText(message);
        return this;
    }

    @Override
    public DialogBuilder positiveColor(int color) {
        super.positiveColor(color);
        return this;
    }

    @Override
    public DialogBuilder negativeText(int negativeRes) {
        super.negativeText(negativeRes);
        return this;
    }

    @Override
    public DialogBuilder negativeText(CharSequence message) {
        super.negativeText(message);
        return this;
    }

    @Override
    public DialogBuilder negativeColor(int color) {
        super.negativeColor(color);
        return this;
    }

    @Override
    public DialogBuilder customView(int layoutRes, boolean wrapInScrollView) {
        super.customView(layoutRes, wrapInScrollView);
        return this;
    }

    @Override
    public DialogBuilder customView(View view, boolean wrapInScrollView) {
        super.customView(view, wrapInScrollView);
        return this;
    }

    @Override
    public DialogBuilder onPositive(MaterialDialog.SingleButtonCallback callback) {
        super.onPositive(callback);
        return this;
    }

    @Override
    public DialogBuilder onNegative(MaterialDialog.SingleButtonCallback callback) {
        super.onNegative(callback);
        return this;
    }

    @Override
    public DialogBuilder cancelable(boolean cancelable) {
        super.cancelable(cancelable);
        return this;
    }
}
