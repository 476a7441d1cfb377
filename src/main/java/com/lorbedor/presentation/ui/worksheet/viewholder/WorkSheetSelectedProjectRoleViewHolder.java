/*
 * Shows one selected project role as a chip and reuses the department chip layout. bind writes the
 * role's organize name, tints the background with a fixed color, and sets the height to 24 dp in
 * edit mode or 32 dp otherwise.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetSelectedProjectRoleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    public WorkSheetSelectedProjectRoleViewHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_worksheet_selected_department, container, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ProjectRole itemData, boolean isEdit) {

        // With a null role the text is left as it was, and only the background and height are
        // updated.
        if (itemData != null){
            mTvValue.setText(itemData.mOrganizeName);
        }

        Drawable background = mRlBg.getBackground();
        // The drawable returned by getBackground is the one that gets recolored, so the change
        // shows directly on the chip.
        ImageUtil.changeDrawableColor(background, Color.parseColor("#e9e9e9"));

        ViewGroup.LayoutParams layoutParams = mRlBg.getLayoutParams();
        if (isEdit) {
            layoutParams.height = DisplayUtil.dp2Px(24);
        } else {
            layoutParams.height = DisplayUtil.dp2Px(32);
        }
        mRlBg.setLayoutParams(layoutParams);
    }
}
