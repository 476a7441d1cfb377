package com.lorbedor.presentation.util.view.bottomsheet;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * A bottom sheet opened fully, as tall as the screen below the status bar, over a clear background. Subclasses inflate their own content.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.getLayoutParams().height = DisplayUtil.getScreenHeightPixel() - DisplayUtil.getStatusBarHeight(bottomSheet.getContext());
    }
}
