/*
 * Fills one cell of the same item_app_entities_work_sheet layout that AppEntityDataAdapterItem
 * uses, but only the name comes from the entity. The background color and icon are fixed, so every
 * project cell looks the same apart from its name.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

import java.util.List;

public class ProjectEntityDataAdapterItem extends BaseAdapterItem<AppEntityDataVM> {
    /**
     * Package-private so that ProjectEntityDataAdapterItem$$ViewBinder can assign and clear it.
     */
    RoundedImageView mIvRoundBg;
    TextView mTvName;
    ImageView mIvIcon;

    public ProjectEntityDataAdapterItem() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_app_entities_work_sheet;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<AppEntityDataVM> list, AppEntityDataVM item, int position, boolean selected) {
        AppEntityData data = item.getData();
        if (!TextUtils.isEmpty(data.displayName)) {
            mTvName.setText(data.displayName);
        } else {
            mTvName.setText("");
        }
        // A fixed color string; unlike AppEntityDataAdapterItem, this method reads neither
        // data.iconColor nor data.icon.
        mIvRoundBg.setBackground(new ColorDrawable(Color.parseColor("#607D8B")));
        mIvIcon.setImageResource(R.drawable.ic_project);
        // The local icon is tinted white after it is set, matching the loaded icons in
        // AppEntityDataAdapterItem.
        ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
    }
}
