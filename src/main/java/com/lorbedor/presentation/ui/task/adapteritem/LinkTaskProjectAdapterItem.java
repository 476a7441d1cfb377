/*
 * A list row for a linked project that shows its charge user's avatar, its folder name and a mark
 * when the row is selected.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class LinkTaskProjectAdapterItem extends BaseAdapterItem<ProjectDetailVM> {
    RoundedImageView mIvAvatar;
    TextView mTvTitle;
    ImageView mIvSelected;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_link_project;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<ProjectDetailVM> projectDetailVM, ProjectDetailVM viewModel, int position, boolean isSelectMode) {
        ProjectDetail projectDetail = viewModel.getData();
        // charge_user must not be null. The list, position and select mode are not used.
        ImageLoader.displayAvatar(mView.getContext(), projectDetail.charge_user.avatar, mIvAvatar);
        mTvTitle.setText(projectDetail.folder_name);
        // Set on every bind, so a recycled row never keeps the mark of the project it showed
        // before. GONE removes the mark's space when the row is unselected.
        mIvSelected.setVisibility(viewModel.isSelected() ? View.VISIBLE : View.GONE);
    }
}
