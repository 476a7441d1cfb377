/*
 * Checkbox cell of the worksheet table. bind shows the control's value in the checkbox and enables
 * it by permission, while a cover view on the left takes the taps. bind must run before any tap,
 * since the click handler reads the control and outer position it stored.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetTableCheckBoxControlViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.view_left_cover)
    View mViewLeftCover;
    private WorksheetTemplateControl mControl;
    private int mOutPos;

    public WorkSheetTableCheckBoxControlViewHolder(View view, final WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener) {
        super(view, view.getContext());
        LayoutInflater.from(view.getContext()).inflate(R.layout.item_worksheet_table_checkbox_control_type, mRlContent, true);
        ButterKnife.bind(this, view);
        RxViewUtil.clicks(mViewLeftCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A tap counts only when either editable flag is set. The listener is called
                // before the box flips, so it sees the state from before this tap.
                if ((mControl.mCanEditable || mControl.filedPermissionEdit) && onInnerControlClickListener != null) {
                    onInnerControlClickListener.onControlClick(mOutPos, getLayoutPosition(), mControl);
                    mCheckbox.setChecked(!mCheckbox.isChecked());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, int outPos) {
        mControl = control;
        mOutPos = outPos;
        // Only the exact string "1" checks the box; null, empty or any other value leaves it
        // unchecked.
        if (TextUtils.isEmpty(control.value) || !"1".equals(control.value)) {
            mCheckbox.setChecked(false);
        } else {
            mCheckbox.setChecked(true);
        }
        // Called before the two enable calls read filedPermissionEdit, so they see whatever this
        // parse set on the control.
        control.parseFiledPermission(2);
        mCheckbox.setEnabled(control.mCanEditable || control.filedPermissionEdit);
        mViewLeftCover.setEnabled((control.mCanEditable || control.filedPermissionEdit));
        refreshShow(control, mOutPos);
    }
}
