/*
 * Row of a print-template picker list. The constructor inflates the item layout, lets ButterKnife
 * fill the view fields and forwards each tap on the row to the listener with the row's current
 * position. bind then draws one WorkSheetPrintModel: its name, a selected marker with a matching
 * name color, and a type icon.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectRowPrintViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binder in this package can assign them directly; they stay null until
     * ButterKnife.bind runs in the constructor.
     */
    TextView mTvModelName;
    ImageView mIvSelected;
    ImageView mIvType;

    public SelectRowPrintViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row_print_model, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, and then taps do nothing. getLayoutPosition is read at
                // tap time, so the index is where the row sits now, not where it was when the
                // holder was created.
                if (onRecyclerClickListener != null) {
                    onRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetPrintModel workSheetPrintModel) {
        mTvModelName.setText(workSheetPrintModel.mName);
        // Selection drives both the marker and the name color. A selected model shows the marker
        // with a blue_lorbedor name; an unselected one hides the marker with GONE, so it takes no
        // space, and uses text_main.
        mIvSelected.setVisibility(workSheetPrintModel.mIsSelected ? View.VISIBLE : View.GONE);
        mTvModelName.setTextColor(ResUtil.getColorRes(workSheetPrintModel.mIsSelected ?
                R.color.blue_lorbedor : R.color.text_main));
        // Only types 0, 2, 3, 4 and 5 set an icon; any other type clears the icon so none is
        // carried over from the last item bound to this recycled holder.
        switch (workSheetPrintModel.mType){
            case 0:
                mIvType.setImageResource(R.drawable.ic_print_system_template);
                break;
            case 2:
                mIvType.setImageResource(R.drawable.ic_print_word_template);
                break;
            case 3:
                mIvType.setImageResource(R.drawable.ic_print_qrcode_template);
                break;
            case 4:
                mIvType.setImageResource(R.drawable.ic_print_barcode_template);
                break;
            case 5:
                mIvType.setImageResource(R.drawable.ic_print_excel_template);
                break;
            default:
                mIvType.setImageDrawable(null);
                break;
        }
    }
}
