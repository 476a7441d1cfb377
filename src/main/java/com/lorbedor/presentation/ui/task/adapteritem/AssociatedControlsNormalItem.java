/*
 * Fills one row from an AssociatedControlsVM with the record's name and an image that is either
 * the avatar in a circle or a check mark when the item is selected.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class AssociatedControlsNormalItem extends BaseAdapterItem<AssociatedControlsVM> {
    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.image)
    public ImageView mImage;

    @Override
    public void bind(List<AssociatedControlsVM> list, AssociatedControlsVM associatedControlsVM, int position, boolean lastItem) {
        mTvValue.setText(associatedControlsVM.getData().name);
        // Both branches set mImage, so a reused row shows the current item's selection and not
        // that of the item bound before.
        if (!associatedControlsVM.isSelected()) {
            ImageLoader.displayCircleImage(mView.getContext(), associatedControlsVM.getData().avatar, R.drawable.default_avatar, mImage);
        } else {
            mImage.setImageResource(R.drawable.ic_choose_svg);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_associated_controls;
    }

    /**
     * No per-row listeners are attached.
     */
    @Override
    public void setViews() {

    }

}
