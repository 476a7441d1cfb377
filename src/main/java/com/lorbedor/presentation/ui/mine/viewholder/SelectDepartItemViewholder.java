/*
 * Recycler view holder for one department row in a list grouped by first character. The
 * constructor inflates the row, binds its views, and reports row clicks with the current layout
 * position. bind fills in the name and shows the first-character label only when the row starts a
 * new group.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectDepartItemViewholder extends RecyclerView.ViewHolder {

    TextView mTvFirstChar;
    TextView mTvDepartment;
    View mVDivider;

    public SelectDepartItemViewholder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_department, parent, false));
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

    public void bind(SelectDepartment department, SelectDepartment lastDepartment) {
        mTvDepartment.setText(department.departmentName);
        // Layout position 1 always shows its letter without reading lastDepartment, so
        // lastDepartment may be null there. At any other position lastDepartment must be non-null,
        // and department.firstChar must be non-null, or equals throws.
        if (getLayoutPosition() == 1) {
            mTvFirstChar.setVisibility(View.VISIBLE);
            mTvFirstChar.setText(department.firstChar);
        } else {
            // For example, rows whose firstChar values are A, A, B hide the letter on the second
            // row and show B on the third; the text is also cleared so a recycled row keeps no
            // stale letter.
            if (department.firstChar.equals(lastDepartment.firstChar)) {
                mTvFirstChar.setVisibility(View.GONE);
                mTvFirstChar.setText("");
            } else {
                mTvFirstChar.setVisibility(View.VISIBLE);
                mTvFirstChar.setText(department.firstChar);
            }
        }
    }
}
