/*
 * Shows one province or city name in a selectable RecyclerView list. The constructor inflates
 * item_select_area, binds the label and reports row taps with the current layout position. bind
 * sets the name and colors it blue when selected and the main text color otherwise.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectAreaViewHolder extends RecyclerView.ViewHolder {
    public SelectAreaViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_area, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is called without a null check, so the constructor must be given a
                // non-null one.
                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    @BindView(R.id.tv_area_name)
    TextView mTvAreaName;

    public void bind(ProvinceCity provinceCity, boolean isSelcted) {
        mTvAreaName.setText(provinceCity.name);
        // Both states set a color, so a recycled row never keeps the highlight of a previous
        // selection.
        mTvAreaName.setTextColor(ResUtil.getColorRes(isSelcted?R.color.blue_lorbedor:R.color.text_main));
    }
}
