/*
 * Shows one organize role as a text row with a trailing checkmark drawable that appears only while
 * the role is selected; the row needs no view setup beyond binding.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.graphics.drawable.Drawable;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

public class SelectProjectRoleAdapterItem extends BaseAdapterItem<ProjectRoleVM> {

    @BindView(R.id.tv_role_name)
    DrawableBoundsTextView mTvRoleName;

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<ProjectRoleVM> list, ProjectRoleVM projectRoleVM, int position, boolean isOverScroll) {
        ProjectRole data = projectRoleVM.getData();
        mTvRoleName.setText(data.mOrganizeName);
        Drawable ic_choose_svg = projectRoleVM.getData().isSelected ? ResUtil.getDrawableRes(R.drawable.ic_choose_svg) : null;
        // Passing null for the end slot removes any checkmark left over from an earlier bind of
        // this reused view. setCompoundDrawables draws with the drawable's own bounds, so the
        // drawable from ResUtil must already have bounds set to be visible.
        mTvRoleName.setCompoundDrawables(null, null, ic_choose_svg, null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_select_project_role;
    }
}
