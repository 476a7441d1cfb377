/*
 * Gives every RecyclerView item a gap of space pixels on its right and bottom. Left and top stay
 * at zero, because RecyclerView resets the offset rect to zero before it asks each decoration.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowItemRightBottomDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public FlowItemRightBottomDecoration(int space) {
        this.space = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }

}
