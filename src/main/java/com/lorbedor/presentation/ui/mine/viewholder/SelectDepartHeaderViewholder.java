/*
 * Recycler view holder for the header row of the department selection list: it inflates the header
 * layout and passes each click on the whole row to the listener, with the row's current layout
 * position.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectDepartHeaderViewholder extends RecyclerView.ViewHolder {

    public SelectDepartHeaderViewholder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_department_header, parent, false));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, and clicks are then ignored; the position is read at
                // click time, so it reflects moves made after the row was bound.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }
}
