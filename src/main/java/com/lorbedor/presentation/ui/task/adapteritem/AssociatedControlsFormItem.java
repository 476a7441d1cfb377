/*
 * Fills one row of a form-style list from an AssociatedControlsVM. The record's name, ext1 and
 * ext2 go into the value, code and time text. The image shows either the record's avatar as a
 * circle or a check mark when the item is selected. The views are the fields assigned by
 * AssociatedControlsFormItem$$ViewBinder.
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

public class AssociatedControlsFormItem extends BaseAdapterItem<AssociatedControlsVM> {
    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    @BindView(R.id.tv_time)
    public TextView mTvTime;

    @Override
    public void bind(List<AssociatedControlsVM> list, AssociatedControlsVM associatedControlsVM, int position, boolean lastItem) {
        mTvValue.setText(associatedControlsVM.getData().name);
        mTvCode.setText(associatedControlsVM.getData().ext1);
        mTvTime.setText(associatedControlsVM.getData().ext2);

        // Both branches set the image, so a reused row never keeps the previous item's selection
        // state.
        if (!associatedControlsVM.isSelected()) {
            ImageLoader.displayCircleImage(mView.getContext(), associatedControlsVM.getData().avatar, R.drawable.default_avatar, mImage);
        } else {
            mImage.setImageResource(R.drawable.ic_choose_svg);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_associated_controls_form;
    }

    @Override
    public void setViews() {

    }
}
