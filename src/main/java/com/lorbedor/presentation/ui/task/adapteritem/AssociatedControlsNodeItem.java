/*
 * Fills one row from an AssociatedControlsVM with a name joined to ext1, the avatar as a circle
 * and, in mImage, an icon that FileUtil picks from ext1. Unlike the other associated-control rows,
 * this one does not show selection.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class AssociatedControlsNodeItem extends BaseAdapterItem<AssociatedControlsVM> {
    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.image_avatar)
    public ImageView mImageAvatar;

    @Override
    public void bind(List<AssociatedControlsVM> list, AssociatedControlsVM associatedControlsVM, int position, boolean lastItem) {
        // Joined with no separator: name "A" and ext1 "B" give "AB", and a null ext1 appends the
        // text "null".
        mTvValue.setText(associatedControlsVM.getData().name + associatedControlsVM.getData().ext1);

        // The avatar loads on every bind and falls back to default_avatar.
        ImageLoader.displayCircleImage(mView.getContext(), associatedControlsVM.getData().avatar, R.drawable.default_avatar, mImageAvatar);
        // When ext1 is empty the type icon is cleared, so a recycled row does not keep the icon
        // it had before.
        if (!TextUtils.isEmpty(associatedControlsVM.getData().ext1)) {
            mImage.setImageResource(FileUtil.getFileTypeImgRes(associatedControlsVM.getData().ext1));
        } else {
            mImage.setImageDrawable(null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_associated_controls_file;
    }

    @Override
    public void setViews() {

    }
}
