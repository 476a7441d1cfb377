/*
 * Inflates one tab row of a department selection path, binds its views, and turns row clicks into
 * OnRecyclerItemClickListener calls carrying the row's layout position. bind draws the tab's label
 * and colour for a given selected state.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewDepartmentSelectTabsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;
    @BindView(R.id.view_split)
    TextView mViewSplit;

    public NewDepartmentSelectTabsViewHolder(ViewGroup parent, final OnRecyclerItemClickListener mOnItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_select_department_tabs, parent, false));
        ButterKnife.bind(this, itemView);
        // A null listener makes clicks do nothing. getLayoutPosition is read at click time, so a
        // recycled row reports its current position.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * A null item stands for the all-departments tab and shows allDepartName instead. Selected
     * tabs hide the split with GONE and use text_main; others show it and use blue_lorbedor.
     */
    public void bind(DepartmentSelectTab item, boolean isSelected, String allDepartName) {
        mViewSplit.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        mTvDepartName.setText(item != null ? item.departmentName : allDepartName);
        mTvDepartName.setTextColor(ResUtil.getColorRes(isSelected ? R.color.text_main : R.color.blue_lorbedor));
    }
}
