/*
 * Shows one quick-input style option, an icon with a label, as a RecyclerView row. The constructor
 * inflates the row, binds both views and forwards clicks with the current layout position to the
 * optional listener; bind picks the icon and string for the given style code.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectQuickInputStyleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_style)
    ImageView mIvStyle;
    @BindView(R.id.tv_style)
    TextView mTvStyle;

    public SelectQuickInputStyleViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_quicnk_input_style, parent, false));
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

    public void bind(int inputStyle) {
        // Codes 2 and 3 share the QR-code icon and text, 1 is location and 4 is clipboard. Any
        // other code leaves both views unchanged, so a recycled row keeps showing its previous
        // item's style.
        switch (inputStyle) {
            case 1:
                mIvStyle.setImageResource(R.drawable.ic_quick_input_location);
                mTvStyle.setText(R.string.quick_input_location);
                break;
            case 3:
            case 2:
                mIvStyle.setImageResource(R.drawable.ic_quick_input_qr_code);
                mTvStyle.setText(R.string.quick_input_qr_code);
                break;
            case 4:
                mIvStyle.setImageResource(R.drawable.ic_quick_input_copyboard);
                mTvStyle.setText(R.string.quick_input_clipboard);
                break;
            default:
                break;
        }

    }
}
