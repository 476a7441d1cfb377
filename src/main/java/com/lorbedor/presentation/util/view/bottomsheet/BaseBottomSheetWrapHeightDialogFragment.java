package com.lorbedor.presentation.util.view.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;

/**
 * {@link BaseV4DialogFragment} as a bottom sheet as tall as its content, opened fully.
 */
public abstract class BaseBottomSheetWrapHeightDialogFragment extends BaseV4DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }

    @Override
    public void onStart() {
        super.onStart();
        BaseBottomSheetDialogV2Fragment.openFully(getDialog());
    }

    /**
     * Hides the soft keyboard where it shows for this dialog.
     */
    public void checkHasKeyBoardShow() {
        View focus = getDialog() != null && getDialog().getWindow() != null ? getDialog().getWindow().getCurrentFocus() : null;
        View target = focus != null ? focus : getRootView();
        if (target == null || getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public final ApplicationComponent getApplicationComponent() {
        return getAppComponent();
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void initData() {
    }
}
