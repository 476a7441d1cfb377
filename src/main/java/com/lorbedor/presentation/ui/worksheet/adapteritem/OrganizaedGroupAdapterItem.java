/*
 * Renders one project role group as a header row that expands to a nested list of its organize
 * roles. setViews builds the nested RecyclerView once, with a vertical layout, 4dp spacing and the
 * child click listener passed to the constructor. bind then shows either the expanded state,
 * feeding the role's organizeRole list to the child adapter, or the collapsed state. Taps on the
 * whole row go to the group listener together with the bound model and position.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.OrganizedChildAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.List;

import rx.functions.Action1;

public class OrganizaedGroupAdapterItem extends BaseAdapterItem<ProjectRoleVM> {

    @BindView(R.id.tv_group_name)
    TextView mTvRoleName;
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    @BindView(R.id.rv_organzies)
    RecyclerView mRvOrganize;

    private OrganizedGroupClickListener mOrganizedGroupClickListener;
    private OrganizedChildAdapter.OrganizedClickListener mOrganizedClickListener;

    private OrganizedChildAdapter mAdapter;

    public OrganizaedGroupAdapterItem(OrganizedGroupClickListener organizedGroupClickListener, OrganizedChildAdapter.OrganizedClickListener organizedClickListener) {
        mOrganizedClickListener = organizedClickListener;
        mOrganizedGroupClickListener = organizedGroupClickListener;
    }

    /**
     * mAdapter exists only after this runs, so bind depends on setViews having been called first
     * on the same item.
     */
    @Override
    public void setViews() {
        mAdapter = new OrganizedChildAdapter();
        mAdapter.setOrganizedClickListener(mOrganizedClickListener);
        mRvOrganize.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        mRvOrganize.setAdapter(mAdapter);
        mRvOrganize.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0f)));
    }

    @Override
    public void bind(List<ProjectRoleVM> list, ProjectRoleVM projectRoleVM, int position, boolean isOverScroll) {
        ProjectRole data = projectRoleVM.getData();
        mTvRoleName.setText(data.mOrgRoleGroupName);
        // Expansion depends only on the role's isSelected flag, and the sign icon switches between
        // the reduce and add drawables to match.
        if (projectRoleVM.getData().isSelected) {
            mRvOrganize.setVisibility(View.VISIBLE);
            mIvSign.setImageDrawable(mView.getContext().getDrawable(R.drawable.icon_reduce_delegation));
            mAdapter.setData(projectRoleVM.getData().organizeRole);
        } else {
            // When the row is collapsed, the child adapter keeps whatever data it last received,
            // because setData is called only in the expanded branch.
            mIvSign.setImageDrawable(mView.getContext().getDrawable(R.drawable.icon_adddelegation));
            mRvOrganize.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(mView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOrganizedGroupClickListener != null) {
                    mOrganizedGroupClickListener.onOrgeanizedGroupClickListener(projectRoleVM, position);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_select_project_group;
    }

    public interface OrganizedGroupClickListener {
        void onOrgeanizedGroupClickListener(ProjectRoleVM projectRoleVM, int position);
    }
}
