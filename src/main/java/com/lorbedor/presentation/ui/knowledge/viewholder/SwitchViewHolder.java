/*
 * Row holder exposing a switch icon, its label and its enclosing layout as public fields, so an
 * adapter can set them directly. The click and long-click listeners go to the base holder first,
 * and ButterKnife.bind then fills the fields.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;

public class SwitchViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.btn_switch)
    public ImageView mSwitchBtn;

    @BindView(R.id.tv_switch)
    public TextView mSwitchTv;

    @BindView(R.id.layout_switch)
    public View mSwitchLayout;

    public SwitchViewHolder(View itemView, OnRecyclerItemClickListener clickListener, OnRecyclerItemLongClickListener longClickListener) {
        super(itemView, clickListener, longClickListener);
        // The fields are null until this call returns, so nothing may touch them earlier in the
        // constructor.
        ButterKnife.bind(this, itemView);
    }
}
