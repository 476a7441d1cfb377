/*
 * Row holder showing one department name. The caller supplies an already inflated row, then calls
 * bind with the name and may call setOnDepartmentClickListener. Clicks report the bound name and
 * the current layout position to the listener held in a field, so the listener can be set before
 * or after bind.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnDepartmentClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class DepartmentSelectViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;

    private OnDepartmentClickListener mOnDepartmentClickListener;

    public DepartmentSelectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final String departmentName) {
        mTvDepartName.setText(departmentName);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no listener set, the click does nothing.
                if(mOnDepartmentClickListener != null){
                    mOnDepartmentClickListener.onDepartmentClick(departmentName, getLayoutPosition());
                }
            }
        });
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        mOnDepartmentClickListener = onDepartmentClickListener;
    }
}
