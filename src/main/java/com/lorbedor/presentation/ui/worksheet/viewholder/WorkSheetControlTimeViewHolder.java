/*
 * Shows a time control in a worksheet record row, building on BaseWorkSheetControlViewHolder for
 * the shared parts and adding the value text. The constructor forwards the item click. bind passes
 * the control to the base bind, then shows the value cut to a length chosen by its unit, or a hint
 * when the value is empty. Finally it applies title and value styling from the text actually
 * displayed.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetControlTimeViewHolder extends BaseWorkSheetControlViewHolder {

    /**
     * The layout this row uses, supplied to the base class through this override.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_time_control;
    }

    @BindView(R.id.tv_value)
    TextView mTvValue;

    /**
     * The editable flag from the latest bind; it is only used to pick the hint when the value is
     * empty.
     */
    private boolean mHasPermissionEdit;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public WorkSheetControlTimeViewHolder(ViewGroup parent,
                                          OnRecyclerItemClickListener onRecyclerItemClickListener,
                                          WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, boolean controlPermissionEdit) {
        super.bind(control, false, controlPermissionEdit);
        mHasPermissionEdit = controlPermissionEdit;
        if (!TextUtils.isEmpty(control.value)) {
            try {
                String formatValue = "";
                Integer unit = 1;
                // A null or non-numeric unit makes valueOf throw; the catch below then shows the
                // raw value.
                unit = Integer.valueOf(control.getUnit());

                // unit 1 shows up to 5 characters, unit 6 up to 8
                switch (unit) {
                    case 1:
                        // Example: "09:30:15" with unit 1 is longer than 5 characters, so it shows
                        // "09:30". With unit 6 it fits within 8 and shows whole.
                        if (control.value.length() > 5) {
                            formatValue = control.value.substring(0, 5);
                        } else {
                            formatValue = control.value;
                        }
                        mTvValue.setText(formatValue);
                        break;

                    case 6:
                        if (control.value.length() > 8) {
                            formatValue = control.value.substring(0, 8);
                        } else {
                            formatValue = control.value;
                        }
                        mTvValue.setText(formatValue);
                        break;

                    default:
                        mTvValue.setText(control.value);
                        break;
                }


            } catch (Exception ex) {
                ex.printStackTrace();
                mTvValue.setText(control.value);
            }
        } else {
            // With no value the text is cleared and the hint depends on editing: editors see the
            // control's hint or nothing, and read-only users see the not-filled text.
            mTvValue.setText("");
            if(!TextUtils.isEmpty(control.mHint)) {
                mTvValue.setHint(mHasPermissionEdit ? control.mHint : itemView.getContext().getString(R.string.not_filled));
            } else {
                mTvValue.setHint(mHasPermissionEdit ? "" : itemView.getContext().getString(R.string.not_filled));
            }
        }
        // Styling reads back the displayed text, so it sees the shortened value, or an empty
        // string when only a hint shows.
        WorkSheetControlUtils.setControlTitleValueStytle(control, mTvValue.getText().toString(), mTvValue, true, false, false, false);
    }
}
