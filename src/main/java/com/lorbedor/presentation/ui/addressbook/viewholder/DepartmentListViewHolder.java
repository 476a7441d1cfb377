/*
 * Row holder for a department list. The constructor inflates item_department_list into the parent
 * and binds its views. It then shows or hides the initial-letter header for the holder's whole
 * lifetime and subscribes a click handler that reports the row's layout position to an optional
 * listener. Per item, bind fills the name and the selection tick, and setInitialChar fills the
 * header text.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class DepartmentListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;
    @BindView(R.id.tv_initial)
    TextView mTvInitial;

    public DepartmentListViewHolder(ViewGroup parent, boolean showInitialChar, final OnRecyclerItemClickListener onRecyclerItemClickListener, boolean isSingleMode, Boolean excludeRoot) {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView, while the parent
        // still supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department_list, parent, false));
        ButterKnife.bind(this, itemView);
        // Header visibility is fixed here, so with showInitialChar false the initial stays hidden
        // even if setInitialChar is called later.
        if (showInitialChar) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener means clicks are ignored; getLayoutPosition is read at click
                // time, so it matches the row currently shown.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void setInitialChar(String initialChar) {
        mTvInitial.setText(initialChar);
    }

    public void bind(SelectDepartment selectDepartment) {
        mTvDepartName.setText(selectDepartment.departmentName);
        // GONE rather than INVISIBLE, so an unselected row keeps no space for the tick.
        mIvSelected.setVisibility(selectDepartment.isSelected ? View.VISIBLE:View.GONE);
    }
}
