/*
 * A plain text row whose string is chosen from an integer type code. Codes 2 to 5 each map to one
 * string resource.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetTextviewViewHolder extends RecyclerView.ViewHolder {

    public TextView mTv;


    public WorkSheetTextviewViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_textview, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * A code outside 2 to 5 leaves the text unchanged, so a recycled row would keep its previous
     * text.
     */
    public void bind(int type) {
        switch (type) {
            case 2:
                mTv.setText(R.string.approval_into_work_sheet_member);
                break;
            case 3:
                mTv.setText(R.string.member);

                break;
            case 4:
                mTv.setText(R.string.member_from_apk);
                break;
            case 5:
                mTv.setText(R.string.member_from_apk_bottom_tips);
                break;
        }
    }

    public interface OnClickActionListener {
        void onEditPermissionClick();
    }


}
