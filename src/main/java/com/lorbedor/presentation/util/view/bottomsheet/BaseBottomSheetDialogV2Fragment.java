package com.lorbedor.presentation.util.view.bottomsheet;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorbedor.R;

/**
 * A bottom sheet opened fully at its content's height, over a clear background. Subclasses inflate their own content.
 */
public abstract class BaseBottomSheetDialogV2Fragment extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        openFully(getDialog());
    }

    /**
     * Opens the dialog's sheet fully over a clear background; returns the sheet, or null where the
     * dialog has none.
     */
    static View openFully(Dialog dialog) {
        View bottomSheet = dialog == null ? null : dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return bottomSheet;
    }
}
