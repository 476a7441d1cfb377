/*
 * Inflates the selected-department row, binds its views through ButterKnife, and fills them from a
 * SelectDepartment. The constructor binds before bind can be called, because bind reads the
 * injected fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class NewDepartSelectedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_child_count)
    DrawableBoundsTextView mTvChildCount;

    public NewDepartSelectedViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_selected_department, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * The child count shows only when showMoreUser is true and mChildDeparts is non-null and
     * non-empty; three children with showMoreUser true shows "3", while null, empty or
     * showMoreUser false hides it with GONE.
     */
    public void bind(SelectDepartment item, boolean showMoreUser) {
        mTvValue.setText(item.departmentName);
        if (showMoreUser && (item.mChildDeparts != null && item.mChildDeparts.size() > 0)) {
            mTvChildCount.setVisibility(View.VISIBLE);
            mTvChildCount.setText(String.valueOf(item.mChildDeparts.size()));
        }else {
            mTvChildCount.setVisibility(View.GONE);
        }
    }
}
