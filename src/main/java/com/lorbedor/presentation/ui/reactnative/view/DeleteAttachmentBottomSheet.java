/*
 * Bottom sheet that asks the user to confirm deleting a given number of attachments. Its delete
 * button runs the caller's callback and then closes the sheet, while cancel only closes it.
 */
package com.lorbedor.presentation.ui.reactnative.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.res.ResUtilImpl;

public class DeleteAttachmentBottomSheet extends BottomSheetDialog implements View.OnClickListener {

    public interface OnActionCallBack {
        void delete();
    }

    private TextView mTvDelete;
    private TextView mTvCancel;
    private final OnActionCallBack mAction;

    public DeleteAttachmentBottomSheet(Context context, int count, OnActionCallBack action) {
        super(context);
        // buildDialog runs before mAction is assigned. This works because the click listeners read
        // mAction only when a button is tapped, never during construction.
        buildDialog(count);
        mAction = action;
    }

    private void buildDialog(int count) {
        View view = getLayoutInflater().inflate(R.layout.dialog_attachment_delete, null);
        mTvDelete = view.findViewById(R.id.tv_delete);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // count is substituted into the warning text, which is shown on the delete button itself.
        mTvDelete.setText(new ResUtilImpl(view.getContext()).getString(R.string.attachment_delete_warn, count));
        mTvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        setContentView(view);
        setCanceledOnTouchOutside(true);

        // The parent exists only after setContentView has wrapped the view in the sheet's
        // container, so this lookup must come after that call.
        final View parent = (View) view.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes UNSPECIFIED specs and so yields the view's natural height. That
        // height becomes the peek height, letting the whole sheet show without dragging.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        parent.setLayoutParams(params);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets the behaviour to collapsed on dismissal, so a sheet shown again opens at
                // peek height instead of any state it was dragged to.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_delete:
                // The callback runs before dismiss, while the dialog is still on screen.
                mAction.delete();
                dismiss();
                break;
        }
    }
}
