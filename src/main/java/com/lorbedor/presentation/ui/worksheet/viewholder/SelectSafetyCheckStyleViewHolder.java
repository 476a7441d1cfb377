/*
 * Row in a list of security-check styles. The layout is inflated, the views are bound through
 * ButterKnife, and each row tap is reported to the listener with its current position. bind turns
 * a numeric style into its label.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectSafetyCheckStyleViewHolder extends RecyclerView.ViewHolder {

    TextView mTvName;
    ImageView mIvArrow;

    public SelectSafetyCheckStyleViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_safety_stytle, parent, false));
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

    public void bind(int value) {
        // Starting from "" means any value other than 1, 2 or 3 sets empty text, which clears a
        // label a recycled row may still show. For example, 2 shows the gesture_check string and 0
        // shows nothing.
        String name = "";
        switch (value) {
            case 1:
                name = ResUtil.getStringRes(R.string.pwd_check);
                break;
            case 2:
                name = ResUtil.getStringRes(R.string.gesture_check);
                break;
            case 3:
                name = ResUtil.getStringRes(R.string.fingerprint_check);
                break;
        }
        mTvName.setText(name);
    }
}
