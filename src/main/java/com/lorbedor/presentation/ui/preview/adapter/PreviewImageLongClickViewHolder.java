/*
 * Inflates one item_select_area row, binds its text view through Butter Knife and reports taps on
 * the whole row, with the row's position, to an optional listener.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class PreviewImageLongClickViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_area_name)
    TextView mTvAreaName;

    public PreviewImageLongClickViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_area, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The position is read when the tap happens, so the reported index follows the
                    // row after items move instead of staying at the index it was created for.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }


    /**
     * Only the text changes on each bind, and the click subscription is set up once in the
     * constructor.
     */
    public void bind(String areaName) {
        mTvAreaName.setText(areaName);
    }
}
