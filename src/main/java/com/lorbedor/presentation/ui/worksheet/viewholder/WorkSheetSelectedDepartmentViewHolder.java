/*
 * Shows one selected department as a chip in a list. The constructor inflates the chip layout,
 * binds its two views and sets truncation at the start, so long names keep their ending visible.
 * bind sets the name, tints the background, greys the text of a deleted department and sets the
 * chip height by edit mode.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetSelectedDepartmentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    public WorkSheetSelectedDepartmentViewHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_worksheet_selected_department, container, false));
        ButterKnife.bind(this, itemView);
        mTvValue.setEllipsize(TextUtils.TruncateAt.START);
    }

    public void bind(SelectDepartment itemData, boolean isEdit, boolean isCurrentOrg) {
        mTvValue.setText(itemData.getDepartmentShowName(isCurrentOrg));
        Drawable background = mRlBg.getBackground();
        ImageUtil.changeDrawableColor(background, Color.parseColor("#e9e9e9"));
        // Both color branches run on every bind, so a recycled holder does not keep the previous
        // row's grey.
        mTvValue.setTextColor(ResUtil.getColorRes(itemData.isDelete ? R.color.gray_75 : R.color.text_main));

        ViewGroup.LayoutParams layoutParams = mRlBg.getLayoutParams();
        if (isEdit) {
            // Edit mode uses the smaller 24 dp height and other modes use 32 dp; setLayoutParams
            // is called again so that the layout applies the change.
            layoutParams.height = DisplayUtil.dp2Px(24);
        } else {
            layoutParams.height = DisplayUtil.dp2Px(32);
        }
        mRlBg.setLayoutParams(layoutParams);
    }
}
