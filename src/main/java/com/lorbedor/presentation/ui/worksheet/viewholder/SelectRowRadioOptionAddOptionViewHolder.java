/*
 * Row offering to add a new option from the typed keyword. It inflates its layout, binds the views
 * through ButterKnife and reports each tap on the whole row to the listener with its current
 * layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectRowRadioOptionAddOptionViewHolder extends RecyclerView.ViewHolder {

    TextView mTvAddOption;
    LinearLayout mLlAddOption;

    public SelectRowRadioOptionAddOptionViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_option_add_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(String keyWord) {
        // The keyword is the format argument of add_option_by_keywords, so the label repeats the
        // text it was bound with. Rebinding a recycled row with a new keyword replaces the old
        // label.
        mTvAddOption.setText(ResUtil.getStringRes(R.string.add_option_by_keywords, keyWord));
    }
}
