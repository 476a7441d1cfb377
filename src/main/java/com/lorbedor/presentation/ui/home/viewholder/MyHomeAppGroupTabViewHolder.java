/*
 * Shows a group tab row in a RecyclerView by inflating item_my_home_app_group_tab and reporting
 * each tap on the whole row to the listener's onGroupTabClick. A null listener makes taps do
 * nothing.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class MyHomeAppGroupTabViewHolder extends RecyclerView.ViewHolder {

    public MyHomeAppGroupTabViewHolder(ViewGroup parent, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener mOnHomeAppActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_group_tab, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHomeAppActionListener != null) {
                    // No position or data is passed, so the listener can't tell which tab row was
                    // tapped.
                    mOnHomeAppActionListener.onGroupTabClick();
                }
            }
        });
    }
}
