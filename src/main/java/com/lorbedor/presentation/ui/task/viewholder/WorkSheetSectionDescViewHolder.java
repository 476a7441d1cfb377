/*
 * Inflates a section-description row, binds its text view with Butter Knife and shows a control's
 * description text. Indented rows get equal left and right padding.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetSectionDescViewHolder extends RecyclerView.ViewHolder {

    TextView mTvDesc;

    public WorkSheetSectionDescViewHolder(ViewGroup parent, boolean indented) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_desc, parent, false));
        // This must run before mTvDesc is used on the next line, because the field is only set by
        // the binder.
        ButterKnife.bind(this, itemView);
        // Indented rows get 16dp, converted to pixels, on the left and right. Top and bottom
        // padding are always set to 0, replacing any padding from the layout.
        mTvDesc.setPadding(indented ? DisplayUtil.dp2Px(16) : 0,
                0,
                indented? DisplayUtil.dp2Px(16) : 0,
                0);
    }

    public void bind(WorksheetTemplateControl control) {
        mTvDesc.setText(control.mDesc);
    }
}
