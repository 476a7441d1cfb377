/*
 * Shows one color swatch in a picker, with a check mark on the chosen color. The constructor
 * inflates the row and sends clicks to the listener. bind tints the background and compares the
 * color with the selected one.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetOptionColorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectWorkSheetOptionColorViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_option_color, parent, false));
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


    public void bind(String color, String selectedColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // color must be in a form it accepts, such as "#RRGGBB".
        ImageUtil.changeDrawableColor(mIvBg.getBackground(), Color.parseColor(color));
        // An empty or null selection hides the check. Otherwise the match is an exact string
        // comparison, so "#ff0000" and "#FF0000" count as different colors.
        if (!TextUtils.isEmpty(selectedColor)) {
            mIvSelected.setVisibility(color.equals(selectedColor) ?
                    View.VISIBLE :
                    View.GONE);
        } else {
            mIvSelected.setVisibility(View.GONE);
        }
    }

}
