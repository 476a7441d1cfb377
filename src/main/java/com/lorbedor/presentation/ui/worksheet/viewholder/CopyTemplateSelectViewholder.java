/*
 * Shows one template control as a row with its name and a check box, and reports check changes to
 * a listener along with the row's position. The constructor inflates the row layout and binds the
 * views through ButterKnife. bind is then called for each position to copy the control's name and
 * selection state into the recycled row.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class CopyTemplateSelectViewholder extends RecyclerView.ViewHolder {
    TextView mTvName;
    CheckBox mCbChecked;
    private final OnCbCheckedChangeListener mOnCbCheckedChangeListener;

    public CopyTemplateSelectViewholder(ViewGroup viewGroup, OnCbCheckedChangeListener onCbCheckedChangeListener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_copy_template_select, viewGroup, false));
        ButterKnife.bind(this, itemView);
        mOnCbCheckedChangeListener = onCbCheckedChangeListener;
    }


    public void bind(WorksheetTemplateControl control) {
        // An empty name clears the text left in the recycled view.
        if (!TextUtils.isEmpty(control.mControlName)) {
            mTvName.setText(control.mControlName);
        } else {
            mTvName.setText("");
        }
        // The listener from the previous bind is detached before setChecked, so binding does not
        // fire it.
        mCbChecked.setOnCheckedChangeListener(null);
        mCbChecked.setChecked(control.mIsSelected);
        mCbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mOnCbCheckedChangeListener != null) {
                    // getLayoutPosition gives the row's position in the current layout, which can
                    // differ from the adapter position while adapter changes are pending.
                    mOnCbCheckedChangeListener.onCheckChange(getLayoutPosition(), isChecked);
                }
            }
        });
    }

    public interface OnCbCheckedChangeListener {
        void onCheckChange(int position, boolean isCheck);
    }
}
