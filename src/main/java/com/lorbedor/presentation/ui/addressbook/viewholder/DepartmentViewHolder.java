/*
 * Parent row of an expandable department list. bind shows the department's name. Whenever the base
 * ParentViewHolder's expanded state is set, setExpanded swaps the arrow icon between the expanded
 * and collapsed drawables.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.model.Department;

public class DepartmentViewHolder extends ParentViewHolder {

    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;
    @BindView(R.id.iv_expand_flag)
    ImageView mIvExpand;

    public DepartmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Department department) {
        mTvDepartName.setText(department.mName);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Calls through first so the base class keeps its own expanded handling, and only the icon
        // swap is added here.
        super.setExpanded(expanded);
        if (expanded) {
            mIvExpand.setImageResource(R.drawable.group_drop_up);
        } else {
            mIvExpand.setImageResource(R.drawable.contacts_department_triangle);
        }
    }
}
