/*
 * Fills one cell of item_app_entities_work_sheet from an AppEntityDataVM: the name text, a round
 * background tinted with the entity's color, and an icon loaded from the entity's icon URL and
 * tinted white. The three view fields are filled by AppEntityDataAdapterItem$$ViewBinder and must
 * be set before bind runs.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.graphics.Bitmap;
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
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

import java.util.List;

public class AppEntityDataAdapterItem extends BaseAdapterItem<AppEntityDataVM> {
    /**
     * Package-private so that AppEntityDataAdapterItem$$ViewBinder, in the same package, can
     * assign and clear it.
     */
    RoundedImageView mIvRoundBg;
    TextView mTvName;
    ImageView mIvIcon;

    public AppEntityDataAdapterItem() {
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
        // An empty name shows an empty name.
        if (!TextUtils.isEmpty(data.displayName)) {
            mTvName.setText(data.displayName);
        } else {
            mTvName.setText("");
        }
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on other strings. An empty or null color skips this step and
        // leaves the background as it was.
        if (!TextUtils.isEmpty(data.iconColor)) {
            mIvRoundBg.setBackground(new ColorDrawable(Color.parseColor(data.iconColor)));
        }
        // The image arrives in the callback, not on return, and R.drawable.ic_default is passed
        // along to ImageLoader.
        ImageLoader.displayImageWithGlide(mIvIcon.getContext(), data.icon, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap resource) {
                // Tinting after the bitmap is set makes every loaded icon white against the
                // colored background.
                mIvIcon.setImageBitmap(resource);
                ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });

    }
}
