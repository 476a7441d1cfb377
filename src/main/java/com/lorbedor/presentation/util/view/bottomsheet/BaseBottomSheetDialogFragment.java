package com.lorbedor.presentation.util.view.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * A bottom sheet opened fully, as tall as the screen below the status bar, over a clear background. Subclasses inflate their own content.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        View bottomSheet = BaseBottomSheetDialogV2Fragment.openFully(getDialog());
        if (bottomSheet != null) {
            bottomSheet.getLayoutParams().height = DisplayUtil.getScreenHeightPixel() - DisplayUtil.getStatusBarHeight(bottomSheet.getContext());
        }
    }
}
