/*
 * The trailing "add" row of the flow-node user list: it inflates its layout and sends each tap on
 * the row to the listener's onAddClick. It binds no data and looks up no child views.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFlowNodeUserAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddFlowUserAddViewHolder extends RecyclerView.ViewHolder {

    public AddFlowUserAddViewHolder(ViewGroup parent, final AddFlowNodeUserAdapter.OnAddFlowNodeUserListener onAddFlowNodeUserListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_flownode_user_add, parent, false));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no listener supplied, taps on this row are silently ignored.
                if (onAddFlowNodeUserListener != null) {
                    onAddFlowNodeUserListener.onAddClick();
                }
            }
        });
    }

}
